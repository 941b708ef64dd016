package vi.tnt.studio.hotspotpro.wifi;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * A class for Android Wifi Hotspot Setting.
 * You can start or stop a hotspot instance through the hidden WifiManager API.
 */

public class WifiApManager {
    private Context context;
    private final WifiManager wifiManager;

    /**
     * Constructor
     * @param context the context used to obtain the WifiManager
     */
    public WifiApManager(Context context) {
        this.context = context;
        this.wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Get the current state of Hotspot.
     * @return a WifiApState instance describing the current state
     */
    public WifiApState getState(){
        WifiApState state;

        try {
            // This hidden method is looked up by reflection. Any lookup or call failure returns
            // FAILED.
            Method method = wifiManager.getClass().getMethod("getWifiApState");

            int tmp = ((Integer) method.invoke(wifiManager));
            // States may be reported with an offset of 10
            if (tmp >= 10) {
                tmp = tmp - 10;
            }

            state = WifiApState.class.getEnumConstants()[tmp];
        } catch (Exception e) {
            Log.e(this.getClass().toString(), "", e);
            state = WifiApState.WIFI_AP_STATE_FAILED;
        }

        return state;
    }

    /**
     * Starts or stops a Wi-Fi Hotspot with a designated configuration.
     * @param config a WifiConfiguration instance
     * @param enabled whether the hotspot should be enabled
     * @return true if the operation succeeded
     */
    public boolean setEnabled(WifiConfiguration config, boolean enabled){
        boolean result;
        try {
            if(enabled){
                // Client Wi-Fi is switched off before enabling the hotspot. Disabling does not
                // switch it back on.
                wifiManager.setWifiEnabled(false);
            }

            Method method = wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
            result = (Boolean) method.invoke(wifiManager, config, enabled);
        }
        catch (Exception e) {
            Log.e(this.getClass().toString(), "", e);
            result = false;
        }

        return result;
    }

    /*
    * To check the WiFi hotspot is enabled or not.
    */
    public boolean isEnabled() {
        return getState() == WifiApState.WIFI_AP_STATE_ENABLED;
    }
}
