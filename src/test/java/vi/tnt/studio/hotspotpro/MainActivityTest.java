package vi.tnt.studio.hotspotpro;

import static android.net.wifi.WifiManager.WIFI_AP_STATE_DISABLED;
import static android.net.wifi.WifiManager.WIFI_AP_STATE_ENABLED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.AlertDialog;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import device.HotspotWifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import vi.tnt.studio.hotspotpro.wifi.SettingsStore;
import vi.tnt.studio.hotspotpro.wifi.WifiApManager;
import vi.tnt.studio.hotspotpro.wifi.WifiApState;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private HotspotWifiManager device;
    private MainActivity activity;

    /** Launches MainActivity, as a launcher would, on the device stand-in. */
    private void launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        device = new HotspotWifiManager(controller.get());
        ShadowContextImpl context = Shadow.extract(controller.get().getBaseContext());
        context.setSystemService(Context.WIFI_SERVICE, device);
        activity = controller.setup().get();
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private String stored(String key) {
        return SettingsStore.getString(activity, "hotspot", key);
    }

    private String startedUri() {
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    /** Two back presses in a row, however long ago the last press of an earlier test was. */
    private void pressBackTwice() {
        // The time of the last back press is a static field and so outlives a single test. Zeroing
        // it makes the next press count as a first press, which shows the toast instead of pairing
        // with an earlier press.
        ReflectionHelpers.setStaticField(MainActivity.class, "lastBackPressTime", 0L);
        activity.onBackPressed();
        assertEquals("Press again to quit!", getTextOfLatestToast());
        activity.onBackPressed();
    }

    private void clickRating(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // AlertDialog buttons deliver their clicks through a message on the main looper, so idling
        // it runs the listener before the test checks the result.
        shadowOf(activity.getMainLooper()).idle();
    }

    @Test
    public void launchRefillsFieldsOnlyWhenBothValuesAreStored() {
        Context app = RuntimeEnvironment.getApplication();
        SettingsStore.putString(app, "hotspot", "name", "Home");
        // With only the name stored the form stays empty, because both values must be present
        // before anything is refilled.
        launch();
        assertEquals("", field(R.id.wifi_name).getText().toString());

        SettingsStore.putString(app, "hotspot", "password", "secret123");
        launch();
        assertNotNull(activity.getSupportActionBar());
        assertEquals("Home", field(R.id.wifi_name).getText().toString());
        assertEquals("secret123", field(R.id.wifi_pass).getText().toString());
    }

    @Test
    public void startOpensHotspotOnlyWithBothFields() {
        launch();
        field(R.id.wifi_name).setText("Home");
        activity.findViewById(R.id.btnStart).performClick();
        // A missing password stops the start before anything is stored or the access point
        // changes.
        assertEquals("Please enter wifi name / password", getTextOfLatestToast());
        assertEquals("", stored("name"));
        assertEquals(WIFI_AP_STATE_DISABLED, device.getWifiApState());

        field(R.id.wifi_pass).setText("secret123");
        activity.findViewById(R.id.btnStart).performClick();
        assertEquals("Wifi Hotspot Opened", getTextOfLatestToast());
        assertEquals(WIFI_AP_STATE_ENABLED, device.getWifiApState());
        assertEquals("Home", device.apConfig.SSID);
        assertEquals("secret123", device.apConfig.preSharedKey);
        assertTrue(device.apConfig.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK));
        // Client Wi-Fi must be off once the hotspot is open.
        assertFalse(device.isWifiEnabled());
        assertEquals("Home", stored("name"));
        assertEquals("secret123", stored("password"));
    }

    @Test
    public void stopClosesHotspotOnlyWhenEnabled() {
        launch();
        activity.findViewById(R.id.btnStop).performClick();
        // With the access point already disabled, stop shows no toast at all; null means no toast
        // has been shown in this test.
        assertNull(getTextOfLatestToast());

        device.setWifiApEnabled(new WifiConfiguration(), true);
        activity.findViewById(R.id.btnStop).performClick();
        assertEquals("Wifi Hotspot stopped", getTextOfLatestToast());
        assertEquals(WIFI_AP_STATE_DISABLED, device.getWifiApState());
    }

    @Test
    public void stateFollowsDeviceAndFailsWithoutHiddenCalls() {
        activity = Robolectric.setupActivity(MainActivity.class);
        field(R.id.wifi_name).setText("Home");
        field(R.id.wifi_pass).setText("secret123");
        activity.findViewById(R.id.btnStart).performClick();
        assertEquals("Wifi Hotspot not opened", getTextOfLatestToast());

        launch();
        WifiApManager manager = new WifiApManager(activity);
        assertEquals(WifiApState.WIFI_AP_STATE_DISABLED, manager.getState());
        assertTrue(manager.setEnabled(new WifiConfiguration(), true));
        assertTrue(manager.isEnabled());
    }

    @Test
    public void doubleBackOpensRatingUntilRatedThenLeaves() {
        launch();
        pressBackTwice();
        // While "rated" is unset, the second press of a pair shows the rating dialog instead of
        // finishing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());

        SettingsStore.putBoolean(activity, "hotspot", "rated", true);
        // Once "rated" is set, the next back press finishes the activity instead of showing the
        // dialog.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ratingButtonsStoreRated() {
        launch();
        pressBackTwice();
        // The positive button marks the app as rated and opens its store page.
        clickRating(AlertDialog.BUTTON_POSITIVE);
        assertTrue(SettingsStore.getBoolean(activity, "hotspot", "rated"));
        assertEquals("market://details?id=vi.tnt.studio.hotspotpro", startedUri());

        // The flag is cleared so that the dialog shows again. The negative button also marks the
        // app as rated, but it finishes the activity instead of opening the store.
        SettingsStore.putBoolean(activity, "hotspot", "rated", false);
        pressBackTwice();
        clickRating(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(SettingsStore.getBoolean(activity, "hotspot", "rated"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuItemsOpenTheStore() {
        launch();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Each menu action is fired through the toolbar's menu and starts a view of a market: URI.
        toolbar.getMenu().performIdentifierAction(R.id.action_more_apps, 0);
        assertEquals("market://developer?id=Sample+Studio", startedUri());
        toolbar.getMenu().performIdentifierAction(R.id.action_rating_app, 0);
        assertEquals("market://details?id=vi.tnt.studio.hotspotpro", startedUri());
    }
}
