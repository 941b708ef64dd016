package a.a.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

/** Stand-in for a rating-dialog library: a dialog whose rate and cancel buttons call its k. */
public class g extends AlertDialog {
    private k listener;

    g(Context context, String title, int titleColor, String message,
            String rateText, int rateColor, String cancelText) {
        super(context);
        SpannableString coloredTitle = new SpannableString(title);
        coloredTitle.setSpan(new ForegroundColorSpan(titleColor), 0, title.length(), 0);
        setTitle(coloredTitle);
        setMessage(message);
        setButton(BUTTON_POSITIVE, rateText, (dialog, which) -> listener.a());
        setButton(BUTTON_NEGATIVE, cancelText, (dialog, which) -> listener.b());
        setOnShowListener(dialog -> getButton(BUTTON_POSITIVE).setTextColor(rateColor));
    }

    public void a(k listener) {
        this.listener = listener;
    }
}
