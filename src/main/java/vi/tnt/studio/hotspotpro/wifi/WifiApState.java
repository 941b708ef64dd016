/*
 * Hotspot states in the ordinal order that WifiApManager.getState indexes by.
 */
package vi.tnt.studio.hotspotpro.wifi;

public enum WifiApState {
    WIFI_AP_STATE_DISABLING,
    WIFI_AP_STATE_DISABLED,
    WIFI_AP_STATE_ENABLING,
    WIFI_AP_STATE_ENABLED,
    WIFI_AP_STATE_FAILED
}
