/*
 * Tests the login screen's jobs against the backend server: online login, refusals, the version
 * check, master-data sync, offline login, and the notification, GPS and sync-account parts that
 * login sets up. Results are read from three places: the default shared preferences, the app's
 * local SQLite database through one, and the server's tables through BackendServer.rows. Sync
 * needs an online login first, because the "Sync Data" button refuses until then. The version test
 * changes the server's app_version row and restores it in finally, since the server and its data
 * last across tests.
 */
package com.alrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.support.design.widget.TextInputLayout;
import android.widget.Spinner;

import com.alrifen.DataStore.DataContract;
import com.alrifen.GPSTracker.GPSTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Online login with its refusals and the version check, sync of master data, offline login, background parts. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * This single application object serves all the lookups here: preferences, the local database
     * and system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void onlineLoginOpensTheDaySetUpAndRecordsTheLogin() {
        After_Login_Activity day = Flow.loginOnline("1001", "1234");
        assertFalse(day.isFinishing());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals("1001", prefs.getString("SR_ID", ""));
        assertEquals("Ahmed Khan", prefs.getString("SR_EMP_Name", ""));
        // The Login_Table row is joined with '|', so a single query checks the ID, the password
        // and the access level together.
        assertEquals("1001|1234|1", one("select SR_ID || '|' || SR_Password || '|' || SR_Access from Login_Table"));
        // The login must have written the device ID and the app's version code to the server's row
        // for SR 1001.
        Map<String, String> sr = backend.BackendServer.rows("SELECT device_IMEI, Version_Code FROM sr_user WHERE SR_ID = '1001'").get(0);
        assertEquals("9774d56d682e549c", sr.get("device_IMEI"));
        assertEquals("1", sr.get("Version_Code"));
    }

    @Test
    public void loginFormRefusesAnEmptyIdAndAWrongPassword() {
        final Login_Activity login = loginScreen();
        login.inputEmail.setText("");
        login.inputPassword.setText("1234");
        login.findViewById(R.id.btn_login).performClick();
        // An empty ID is refused by the form before any request is sent, so the error can be read
        // at once, with no wait.
        assertEquals("Enter Valid ID", ((TextInputLayout) login.findViewById(R.id.input_layout_email_login)).getError().toString());

        login.inputEmail.setText("1001");
        login.inputPassword.setText("9999");
        login.findViewById(R.id.btn_login).performClick();
        // A wrong password is refused only when the server answers, so the toast has to be waited
        // for.
        Flow.waitFor(() -> "Invalid ID or Password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void versionCheckPassesTheCurrentVersionAndStopsALowerOne() {
        ActivityController<Login_Activity> current = Robolectric.buildActivity(Login_Activity.class, loginIntent()).setup();
        current.pause().stop().restart().start().resume();   // back to the foreground: checked again, "Update checking...."
        // The latest dialog is the "checking" dialog that this return to the foreground has just
        // shown.
        final Dialog checking = ShadowDialog.getLatestDialog();
        assertTrue(checking.isShowing());
        // The dialog closes when the server answers. With Min_Version_Code at 1, the version that
        // the first test saw stored (1) passes, so no update dialog appears.
        Flow.waitFor(() -> !checking.isShowing());
        assertNull(updateDialog());

        // The UPDATE is wrapped in SELECT ... FROM FINAL TABLE so that it can run through rows.
        // With a minimum of 2, the app's version 1 is too low.
        backend.BackendServer.rows("SELECT * FROM FINAL TABLE (UPDATE app_version SET Min_Version_Code = 2)");
        try {
            final Login_Activity login = Robolectric.buildActivity(Login_Activity.class, loginIntent()).setup().get();
            // A newly built login screen runs the version check on create, so the update dialog
            // appears without a lifecycle round trip.
            Flow.waitFor(() -> updateDialog() != null);
            assertEquals("Please Update Application", shadowOf(updateDialog()).getMessage().toString());
            // The dialog cannot be cancelled, so the user can't dismiss it and go on with an old
            // version.
            assertFalse(shadowOf(updateDialog()).isCancelable());
            login.inputEmail.setText("1001");
            login.inputPassword.setText("1234");
            login.findViewById(R.id.btn_login).performClick();
            // With the minimum still too high, an online login is also refused, with its own
            // toast.
            Flow.waitFor(() -> "Please Update Your Apps".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(login).getNextStartedActivity());
        } finally {
            // Run in finally so that the minimum is restored even when an assertion fails, because
            // later tests in the same JVM use the same server data.
            backend.BackendServer.rows("SELECT * FROM FINAL TABLE (UPDATE app_version SET Min_Version_Code = 1)");
        }
    }

    @Test
    public void syncButtonFillsTheLocalTablesAfterAnOnlineLogin() {
        Login_Activity before = loginScreen();
        before.findViewById(R.id.btn_sync_Data).performClick();
        // Before any online login, the sync is refused at once with a toast.
        assertEquals("Please Sync Data After First Time Online Login !", ShadowToast.getTextOfLatestToast());

        Flow.loginOnline("1001", "1234");
        // The sync runs from a new login screen, after loginOnline has stored the SR's login and
        // preferences.
        sync();
        assertEquals("1", one("select count(*) from Distribution_Info_Table where Dealer_ID = 'D201'"));
        assertEquals("4", one("select count(*) from Non_Productive_Reason_Table"));
        assertEquals("7", one("select count(*) from GroupWiseRoute where Route_ID = 'RT1'"));
        assertEquals("2", one("select count(*) from Group_Master_Table"));
        // The outlet count is compared with the server's own count for route RT1, read through the
        // alias N, rather than with a fixed number.
        assertEquals(backend.BackendServer.rows("SELECT COUNT(*) AS N FROM outlet WHERE Route_ID = 'RT1'").get(0).get("N"),
                one("select count(*) from RouteWise_Outlet_Table"));
        assertEquals("6", one("select count(*) from Product_Info_Table"));
    }

    @Test
    public void offlineLoginShowsTodaysBaseDealerAndRouteFromTheLocalTables() {
        Flow.loginOnline("1001", "1234");
        // Offline login reads only the local tables, so the sync has to fill them first.
        Login_Activity login = sync();
        login.inputEmail.setText("1001");
        login.inputPassword.setText("0000");
        login.findViewById(R.id.btnLogin_offline).performClick();
        // The offline check is local, so the toast is already shown when the click returns, and
        // there is no wait.
        assertEquals("Login Failed ! ID or Pass not Match Or Need First time Login Online", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        login.inputPassword.setText("1234");
        login.findViewById(R.id.btnLogin_offline).performClick();
        assertEquals("Login SuccessFul", ShadowToast.getTextOfLatestToast());
        After_OffLine_Login_Activity offline = Flow.next(login, After_OffLine_Login_Activity.class);
        // Idling lets the spinners fill one from another: base, then dealer, then route.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Deira Base", selected(offline, R.id.spinner_base));
        assertEquals("Deira Distribution LLC", selected(offline, R.id.spinner_dealer));
        assertEquals("Deira Route", selected(offline, R.id.spinner_Route));

        ((Spinner) offline.findViewById(R.id.spinner_base)).setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Nahda Base", selected(offline, R.id.spinner_base));
        assertEquals(1, ((Spinner) offline.findViewById(R.id.spinner_dealer)).getCount());
        assertEquals("Nahda Trading Co", selected(offline, R.id.spinner_dealer));
        assertEquals("Nahda Route", selected(offline, R.id.spinner_Route));
        // The route of the chosen base is stored for the offline work as send_Route_ID_offline.
        assertEquals("RT4", PreferenceManager.getDefaultSharedPreferences(app).getString("send_Route_ID_offline", ""));
    }

    @Test
    public void backgroundPartsRunAsTheOnlineLoginStartsThem() {
        NotificationManager notifications = (NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // The static count is set before the service starts, and the service's notification shows
        // it as its number.
        Service_Notification_To_SR.count = 3;
        Robolectric.buildService(Service_Notification_To_SR.class).create().startCommand(0, 1);
        assertEquals(3, shadowOf(notifications).getAllNotifications().get(0).number);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.2);
        fix.setLongitude(55.3);
        // The fix must be in place before GPSTracker is created below, because the service reads
        // it when it starts.
        shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Flow.loginOnline("1001", "1234");
        assertEquals(0, Service_Notification_To_SR.count);   // the login screen clears the badge
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());

        Intent gps = null;
        // This drains every service that login started, and keeps the last intent that targets
        // GPSTracker.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(GPSTracker.class.getName())) gps = i;
        }
        assertNotNull("GPSTracker not started", gps);
        // The static location is reset first, so that the check below shows this service run set
        // it.
        GPSTracker.location = null;
        // The service is built from the login's own intent, so any extras it carries are kept.
        Robolectric.buildService(GPSTracker.class, gps).create().startCommand(0, 1);
        assertEquals(25.2, GPSTracker.location.getLatitude(), 1e-9);

        // Online login registers exactly one account of type "com.alrifen", marks it syncable for
        // DataContract.AUTHORITY, and turns on automatic sync.
        Account[] accounts = AccountManager.get(app).getAccountsByType("com.alrifen");
        assertEquals(1, accounts.length);
        assertEquals(1, ContentResolver.getIsSyncable(accounts[0], DataContract.AUTHORITY));
        assertTrue(ContentResolver.getSyncAutomatically(accounts[0], DataContract.AUTHORITY));
    }

    // --- steps

    /** The launcher's intent for the login screen, on a device with its ANDROID_ID. */
    private static Intent loginIntent() {
        // The ANDROID_ID must be set before launch, since the login screen that is built from the
        // returned intent sends it.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        Flow.launch();
        // launch does not return the launcher, so the Login_Activity intent it started is taken
        // from the application's queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Login_Activity loginScreen() {
        return Robolectric.buildActivity(Login_Activity.class, loginIntent()).setup().get();
    }

    /** Back on the login screen, "Sync Data" until "Data Sync Complete" shows. */
    private static Login_Activity sync() {
        Login_Activity login = loginScreen();
        login.findViewById(R.id.btn_sync_Data).performClick();
        // The sync's answers arrive through the main looper, so the wait idles it until the
        // completion toast shows.
        Flow.waitFor(() -> "Data Sync Complete".equals(ShadowToast.getTextOfLatestToast()));
        return login;
    }

    private AlertDialog updateDialog() {
        // Every dialog shown so far is searched by its title, not only the latest one. The result
        // is null when none is titled "Update Available".
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && "Update Available".equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))) return (AlertDialog) d;
        }
        return null;
    }

    private String one(String sql) {
        // A new database helper is opened on each call, and try-with-resources closes the cursor.
        // The result is the first column of the first row, or null when there are no rows.
        try (Cursor c = new SQLIteDatabase_LocalDB(app).getReadableDatabase().rawQuery(sql, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private static String selected(android.app.Activity screen, int spinnerId) {
        // String.valueOf turns a missing selection into "null", so a failed assertion shows that
        // text rather than throwing.
        return String.valueOf(((Spinner) screen.findViewById(spinnerId)).getSelectedItem());
    }
}
