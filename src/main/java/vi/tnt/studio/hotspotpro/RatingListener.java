/*
 * Handles the object built in MainActivity.onBackPressed. a() and b() both set the
 * "hotspot"/"rated" flag so that object is not built again. a() then opens the app's store page,
 * and b() finishes the activity.
 */
package vi.tnt.studio.hotspotpro;

import a.a.a.a.k;

import android.content.Intent;
import android.net.Uri;

import vi.tnt.studio.hotspotpro.wifi.SettingsStore;

class RatingListener implements k {
    final MainActivity activity;

    RatingListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        SettingsStore.putBoolean(activity,
                "hotspot", "rated", true);
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=vi.tnt.studio.hotspotpro")));
    }

    @Override
    public void b() {
        SettingsStore.putBoolean(activity,
                "hotspot", "rated", true);
        activity.finish();
    }
}
