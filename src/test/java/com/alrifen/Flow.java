/*
 * Drives the app's screens under Robolectric the way a user would, so that all the test classes
 * share one path through the early screens. Both launch and loginOnline start the backend server
 * and drain the previous test's late answers before they build Landing_Activity. Each later step
 * (startDay, openAttendance, takePhoto, checkIn) starts from the activity the step before it
 * returned, and uses next to follow the intent that activity started. Server answers arrive on the
 * main looper, so every wait goes through waitFor, which idles that looper between checks. The
 * steps must run in this order: checkIn expects the signed-in day and main menu that startDay
 * leaves behind.
 */
package com.alrifen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * What the tests share: the backend stand-in, the launcher, and waiting for server answers.
 * Each job's steps through the earlier screens are added here once, by the job that owns them.
 */
public class Flow {

    /** Starts the backend stand-in (once per JVM) and runs the launcher, so Config gets the stand-in's address. */
    public static void launch() {
        backend.BackendServer.start();
        // The drain must come before the new launcher is built. Once this test's activities have
        // set the static view fields, a late answer would write into them.
        settlePreviousTest();
        Robolectric.buildActivity(Landing_Activity.class).setup();
    }

    /**
     * Answers to requests of the previous test's screens can still arrive on the main looper; many screens keep their
     * views in static fields, so a late answer would fill this test's screens. Let them arrive and run first.
     */
    static void settlePreviousTest() {
        // The window has a fixed length and does not end when the looper is empty. Answers come
        // from other threads and can be posted after an idle, so the loop keeps idling every 20 ms
        // for about 15 rounds.
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            } catch (RuntimeException lateAnswerOfAGoneScreen) {
                // the previous test's screen is gone; what it would have done no longer matters
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, and any late answers not yet posted stay
                // undrained.
                return;
            }
        }
    }

    /** Runs the main looper until the condition holds (Volley and loopj answer through it); fails after 15 s. */
    public static void waitFor(Callable<Boolean> condition) {
        // The 15 s deadline is measured from this call. The condition is checked after each idle,
        // so a condition that already holds returns after one idle, without any sleep.
        long deadline = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                // The timeout is checked only after the condition has failed, so a condition that
                // becomes true in the last round still passes.
                if (System.currentTimeMillis() > deadline) fail("timed out waiting");
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // Exceptions thrown by the condition, and an interrupt during sleep, are wrapped as
            // AssertionError. The AssertionError from fail is an Error, not an Exception, so it
            // passes this catch unwrapped.
            throw new AssertionError(e);
        }
    }

    /** The screen that the activity started last, built and shown as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Robolectric removes the intent from the queue when it is read here, so a second call on
        // the same activity sees the following start, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        // The check compares fully qualified class names, so two screens with the same simple name
        // in different packages still count as different.
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " but " + intent.getComponent().getClassName() + " was started");
        }
        // The new activity is built with the very intent that was started, so its extras reach it
        // as they would on a device.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Online login from the launcher: types the ID and password on Login_Activity and returns the day set-up
     * screen it opens, once that screen's first requests are answered (Login_Table and the SR's prefs stored,
     * DPO, sub-DPO, route, base and dealer lists filled).
     */
    public static After_Login_Activity loginOnline(String srId, String password) {
        backend.BackendServer.start();
        settlePreviousTest();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;   // screens left by earlier steps
        // a device has an ANDROID_ID, which the login sends as device_IMEI; Robolectric's is unset
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // The launcher is built here rather than through launch, because next needs this
        // Landing_Activity instance to read the intent it started.
        Landing_Activity landing = Robolectric.buildActivity(Landing_Activity.class).setup().get();
        final Login_Activity login = next(landing, Login_Activity.class);
        login.inputEmail.setText(srId);
        login.inputPassword.setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // The login starts the day screen only after the server answers. peek leaves the intent in
        // the queue so that next can take it on the following line.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        final After_Login_Activity day = next(login, After_Login_Activity.class);
        // Waiting for the DPO, route and dealer spinners to have items means their list requests
        // have been answered. The other lists named above are not checked here.
        waitFor(() -> loaded(day, R.id.spinner_DPO) && loaded(day, R.id.spinner_Route) && loaded(day, R.id.spinner_dealer));
        return day;
    }

    /**
     * The work day started for the stand-in's seed SR 1001: logged in, first sub-DPO picked, "Next", and (when
     * today's "Start Work" is not yet sent) attendance sent for the route's first outlet with a camera photo and
     * a GPS fix. Returns the main menu.
     */
    public static MainActivity startDay() {
        // Spinner position 1 is the first sub-DPO, which assumes position 0 is not a sub-DPO.
        return startDay("1001", "1234", 1);
    }

    /** startDay() for another seed SR and sub-DPO (the reports read SR 1004's history at Karama, sub-DPO 2). */
    public static MainActivity startDay(String srId, String password, int subDpo) {
        final After_Login_Activity day = loginOnline(srId, password);
        ((Spinner) day.findViewById(R.id.spinner_DPO)).setSelection(subDpo);
        // Idling lets the spinner's selection listener run before "Next" reads the choice.
        shadowOf(Looper.getMainLooper()).idle();
        day.findViewById(R.id.btn_GoToMain).performClick();
        waitFor(() -> shadowOf(day).peekNextStartedActivity() != null);
        // If the day screen went straight to a screen other than attendance (today's "Start Work"
        // already sent), the attendance steps are skipped and that start must be MainActivity.
        if (!shadowOf(day).peekNextStartedActivity().getComponent().getClassName().equals(Attendance_Status_Fragment_Activity.class.getName())) {
            return next(day, MainActivity.class);
        }
        final Attendance_Status_Fragment_Activity att = openAttendance(day);
        waitFor(() -> loaded(att, R.id.spinner_attendance_status));
        Spinner status = (Spinner) att.findViewById(R.id.spinner_attendance_status);
        // The loop keeps the last position whose text is "Start Work". If no item matches, the
        // spinner keeps its current selection.
        for (int i = 0; i < status.getCount(); i++) if ("Start Work".equals(status.getItemAtPosition(i))) status.setSelection(i);
        shadowOf(Looper.getMainLooper()).idle();
        // The photo is taken before submit, so the picture is already held by the screen when the
        // attendance is sent.
        takePhoto(att, R.id.btn_attendance_take_picture);
        att.findViewById(R.id.button_attendance_submit).performClick();
        // Submitting waits for the server's answer, and only then does the attendance screen start
        // the main menu.
        waitFor(() -> shadowOf(att).peekNextStartedActivity() != null);
        return next(att, MainActivity.class);
    }

    /** Follows `from` into the attendance screen as on a device that gave the app its permissions and a GPS fix. */
    public static Attendance_Status_Fragment_Activity openAttendance(Activity from) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Granting these permissions makes every permission check pass, so the screen never shows
        // a permission request.
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This reports that the device has a camera, so that a camera feature check finds it.
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA, true);
        // The fix is stored as the GPS provider's last known location, so a last-location query
        // for GPS returns these coordinates with no update needed.
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.2711);
        fix.setLongitude(55.3075);
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
        return next(from, Attendance_Status_Fragment_Activity.class);
    }

    /** Presses a screen's camera button and hands back a picture as the camera app would. */
    public static void takePhoto(Activity screen, int cameraButtonId) {
        screen.findViewById(cameraButtonId).performClick();
        // Reading the camera intent also removes it from the queue, so it cannot be mistaken for a
        // screen in a later call to next.
        Intent camera = shadowOf(screen).getNextStartedActivity();   // the camera app, answered below
        // An 8x8 bitmap under the "data" extra matches the form of the thumbnail result that an
        // image-capture activity returns.
        Intent result = new Intent().putExtra("data", android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888));
        // receiveResult finds the request code under which the screen started this camera intent,
        // and passes RESULT_OK and the picture to its onActivityResult.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, result);
    }

    /**
     * From the state startDay() leaves: opens today's outlet list (what the dashboard's Order button opens), taps the
     * outlet with this Site_ID, presses "Check in" and returns the outlet menu once the five-step sync has filled the
     * local price, promotion, product and MSP tables and the menu's own MSP sync is answered. Seed outlets with prices:
     * 1101 (MSP list sent), 1102 (modern trade), 1103 (MSP list to order), 1105 (kept unvisited for the non-productive
     * visit test); 1104 has none.
     */
    public static Structure_Menu_Button_Picture_Activity checkIn(String outletId) {
        // The outlet list is built directly, with no intent, rather than by pressing the
        // dashboard's button.
        final Check_Outlet_Activity list = Robolectric.buildActivity(Check_Outlet_Activity.class).setup().get();
        final android.widget.ListView rows = (android.widget.ListView) list.findViewById(R.id.list);
        waitFor(() -> rows.getAdapter() != null);
        int row = 0;
        while (!outletId.equals(rows.getAdapter().getItem(row))) row++;
        // getView builds a fresh row view for the position found. Clicking its List_layout runs
        // that row's click handler just as a tap would.
        rows.getAdapter().getView(row, null, rows).findViewById(R.id.List_layout).performClick();
        final CheckIn_Main_Activity card = next(list, CheckIn_Main_Activity.class);
        card.findViewById(R.id.btn_check_in).performClick();
        // The check-in screen finishes itself after its sync, and only then is the menu it started
        // ready to read.
        waitFor(card::isFinishing);
        Structure_Menu_Button_Picture_Activity menu = next(card, Structure_Menu_Button_Picture_Activity.class);
        final android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(menu);
        // "0" is both the default and the value before the sync. The wait ends once the menu's MSP
        // sync has stored a different value under MSP_UAE_New_Order.
        waitFor(() -> !"0".equals(prefs.getString("MSP_UAE_New_Order", "0")));
        // This clears any starts the menu made on its own, so the caller's next sees only what its
        // own taps start.
        shadowOf(menu).clearNextStartedActivities();
        return menu;
    }

    /**
     * A spinner counts as loaded only once it has an adapter with at least one item. An adapter
     * that is set but still empty does not count.
     */
    private static boolean loaded(Activity screen, int spinnerId) {
        Spinner s = (Spinner) screen.findViewById(spinnerId);
        return s.getAdapter() != null && s.getCount() > 0;
    }
}
