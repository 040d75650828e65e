/*
 * Checks the launcher by itself: building Landing_Activity sets the server domain and the
 * "Country" preference and starts Login_Activity, which is then built from that intent so its
 * login form and buttons can be checked.
 */
package com.alrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherSetsTheServerAndOpensTheLoginForm() {
        Landing_Activity landing = Robolectric.buildActivity(Landing_Activity.class).setup().get();
        // Country_Domain is a static field that the launcher's setup fills in, so it is read
        // straight from the class.
        assertEquals("http://127.0.0.1:8089", Landing_Activity.Country_Domain);
        assertEquals("UAE", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("Country", ""));
        Intent next = shadowOf(landing).getNextStartedActivity();
        assertEquals(Login_Activity.class.getName(), next.getComponent().getClassName());
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.input_login_email));
        assertNotNull(login.findViewById(R.id.input_login_pass));
        // All four of the login screen's actions (online login, offline login, retailer, sync)
        // must be visible from the start.
        for (int id : new int[]{R.id.btn_login, R.id.btnLogin_offline, R.id.button3_Retailer, R.id.btn_sync_Data}) {
            assertEquals(android.view.View.VISIBLE, ((Button) login.findViewById(id)).getVisibility());
        }
    }
}
