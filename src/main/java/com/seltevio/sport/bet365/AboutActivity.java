/*
 * Inflates activity_about and sets its version label to "Version " plus the versionName of this
 * app's own package, read with flag 0, which asks for no extra package details.
 */
package com.seltevio.sport.bet365;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the app's name and version.
 */
public class AboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.about_version)).setText("Version " + version);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup throws, the label keeps whatever text the layout gives it.
            e.printStackTrace();
        }
    }
}
