/*
 * Runs once at launch: copies the country settings from resources into the static Country_Domain
 * and the Country preference, then starts the login screen and finishes.
 */
package com.alrifen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;

/**
 * Launcher. Chooses the country's server before anything loads Config, which copies
 * Country_Domain once, and opens the login screen.
 */
public class Landing_Activity extends AppCompatActivity {

    // scheme and host of the country's server, without a trailing slash (setting: R.string.country_domain)
    public static String Country_Domain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before anything touches Config, which reads it only once.
        Country_Domain = getString(R.string.country_domain);
        SharedPreferences appData = PreferenceManager.getDefaultSharedPreferences(this);
        appData.edit().putString("Country", getString(R.string.country)).apply();
        startActivity(new Intent(Landing_Activity.this, Login_Activity.class));
        // Finished so that Back from the login screen leaves the app instead of coming back here.
        finish();
    }
}
