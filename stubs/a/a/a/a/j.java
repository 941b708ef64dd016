package a.a.a.a;

import android.content.Context;

/** Stand-in for a rating-dialog library: collects the texts and colours of a g dialog. */
public class j {
    private final Context context;
    private final String title;
    private final String rateText;
    private String message;
    private String cancelText;
    private int titleColor;
    private int rateColor;

    public j(Context context, String title, String rateText) {
        this.context = context;
        this.title = title;
        this.rateText = rateText;
    }

    public void b(int color) {
        titleColor = color;
    }

    public void a(String message) {
        this.message = message;
    }

    public void a(int color) {
        rateColor = color;
    }

    public void b(String cancelText) {
        this.cancelText = cancelText;
    }

    public g a() {
        return new g(context, title, titleColor, message, rateText, rateColor, cancelText);
    }
}
