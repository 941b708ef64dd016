/*
 * Single screen where the user enters a hotspot name and password, which are saved under the
 * "hotspot" settings group, and where the access point is turned on or off through WifiApManager.
 * onCreate must run first: it creates the manager and wires both buttons to onClick, which reads
 * the fields and builds a WPA-PSK configuration. The same group holds a "rated" flag that
 * onBackPressed checks on a quick second press and that RatingListener sets.
 */
package vi.tnt.studio.hotspotpro;

import a.a.a.a.g;
import a.a.a.a.j;

import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import vi.tnt.studio.hotspotpro.wifi.SettingsStore;
import vi.tnt.studio.hotspotpro.wifi.WifiApManager;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText wifiName;
    private EditText wifiPassword;
    private Button startButton;
    private Button stopButton;

    private WifiApManager hotspotManager;

    /**
     * Static, so the timestamp outlives this activity instance; it starts at 0, so the first press
     * normally takes the toast branch.
     */
    private static long lastBackPressTime;

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms counts as an exit: a press at 10000 and another at 11500
        // gives 12000 > 11500, so this branch runs, but at 12500 it would not.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            // Until the "rated" flag is set, the exit press does not leave. It shows the object
            // returned by builder.a(), with a RatingListener attached.
            if (!SettingsStore.getBoolean(this, "hotspot", "rated")) {
                j builder = new j(MainActivity.this, getString(R.string.rating_app) + " "
                        + getString(R.string.app_name), getString(R.string.rating_app));
                builder.b(getResources().getColor(R.color.like_facebook));
                builder.a(getString(R.string.msg_rating));
                builder.a(getResources().getColor(R.color.like_facebook));
                builder.b(getString(android.R.string.cancel));
                g dlg = builder.a();
                dlg.a(new RatingListener(this));
                dlg.show();
            } else {
                super.onBackPressed();
            }
        } else {
            Toast.makeText(this, "Press again to quit!", Toast.LENGTH_SHORT).show();
        }
        // Updated on every press, including the exit path, so each press restarts the 2000 ms
        // window.
        lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    public void onClick(View view) {
        if (view == startButton) {
            String ssid = wifiName.getText().toString();
            String password = wifiPassword.getText().toString();

            // Both fields must be non-empty, and the values are saved before the attempt, so they
            // are kept even if the hotspot does not start.
            if (!ssid.isEmpty() && !password.isEmpty()) {
                SettingsStore.putString(this, "hotspot", "name", ssid);
                SettingsStore.putString(this, "hotspot", "password", password);

                // This configuration allows both WPA and RSN with CCMP and TKIP ciphers, using the
                // entered password as the pre-shared key.
                WifiConfiguration apconfig = new WifiConfiguration();
                apconfig.SSID = ssid;
                apconfig.preSharedKey = password;
                apconfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                apconfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                apconfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                apconfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                apconfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                apconfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                apconfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                apconfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                // Passing true first turns ordinary Wi-Fi off. The call then returns the hidden
                // API's result, or false if the reflective call throws.
                if (hotspotManager.setEnabled(apconfig, true)) {
                    Toast.makeText(this, "Wifi Hotspot Opened", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "Wifi Hotspot not opened", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, "Please enter wifi name / password", Toast.LENGTH_LONG).show();
            }
        } else if (view == stopButton) {
            // This acts only when getState reports WIFI_AP_STATE_ENABLED, and it passes a null
            // configuration for the stop call.
            if (hotspotManager.isEnabled()) {
                if (hotspotManager.setEnabled(null, false)) {
                    Toast.makeText(this, "Wifi Hotspot stopped", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "Wifi Hotspot not stopped", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        AdView adView = findViewById(R.id.adView);
        // The emulator is registered as a test device for this ad request.
        adView.loadAd(new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build());

        // Created before the listeners are attached, since onClick uses it.
        hotspotManager = new WifiApManager(this);

        wifiName = findViewById(R.id.wifi_name);
        wifiPassword = findViewById(R.id.wifi_pass);

        startButton = findViewById(R.id.btnStart);
        stopButton = findViewById(R.id.btnStop);

        String name = SettingsStore.getString(this, "hotspot", "name");
        String password = SettingsStore.getString(this, "hotspot", "password");
        // The fields are prefilled only when both a saved name and a saved password are non-empty.
        if (!name.isEmpty() && !password.isEmpty()) {
            wifiName.setText(name);
            wifiPassword.setText(password);
        }

        startButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_more_apps) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://developer?id=Sample+Studio")));
        } else if (id == R.id.action_rating_app) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=vi.tnt.studio.hotspotpro")));
        }

        // Both store links still fall through to the superclass handler, whose result is returned.
        return super.onOptionsItemSelected(item);
    }
}
