package device;

import android.content.Context;
import android.net.wifi.IWifiManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;

/**
 * Stand-in for a device whose WifiManager has the hidden hotspot calls, which SDK 35 lacks: it keeps
 * the configuration and state that setWifiApEnabled is given. Client Wi-Fi stays Robolectric's.
 */
public class HotspotWifiManager extends WifiManager {
    public WifiConfiguration apConfig;
    private int apState = WIFI_AP_STATE_DISABLED;

    public HotspotWifiManager(Context context) {
        super(context, new IWifiManager.Default(), Looper.getMainLooper());
    }

    public boolean setWifiApEnabled(WifiConfiguration config, boolean enabled) {
        apConfig = config;
        apState = enabled ? WIFI_AP_STATE_ENABLED : WIFI_AP_STATE_DISABLED;
        return true;
    }

    /**
     * Only disabled or enabled here, whereas a device also reports enabling, disabling and failed
     * states.
     */
    @Override
    public int getWifiApState() {
        return apState;
    }
}
