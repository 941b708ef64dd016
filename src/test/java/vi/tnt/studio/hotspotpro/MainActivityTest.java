package vi.tnt.studio.hotspotpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.EditText;

import device.HotspotWifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;

import vi.tnt.studio.hotspotpro.wifi.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private HotspotWifiManager device;

    /** Launches MainActivity, as a launcher would, on the device stand-in. */
    private MainActivity launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        device = new HotspotWifiManager(controller.get());
        ShadowContextImpl context = Shadow.extract(controller.get().getBaseContext());
        context.setSystemService(Context.WIFI_SERVICE, device);
        return controller.setup().get();
    }

    private static String text(MainActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launchRefillsFieldsOnlyWhenBothValuesAreStored() {
        Context app = RuntimeEnvironment.getApplication();
        SettingsStore.putString(app, "hotspot", "name", "Home");
        MainActivity activity = launch();
        assertEquals("", text(activity, R.id.wifi_name));

        SettingsStore.putString(app, "hotspot", "password", "secret123");
        activity = launch();
        assertNotNull(activity.getSupportActionBar());
        assertEquals("Home", text(activity, R.id.wifi_name));
        assertEquals("secret123", text(activity, R.id.wifi_pass));
    }
}
