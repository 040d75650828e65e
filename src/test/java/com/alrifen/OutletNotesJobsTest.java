/*
 * Drives the new-outlet, outlet-correction, retailer-login, notebook, task and people-around
 * screens end to end under Robolectric, and checks both what the screens show and the rows
 * BackendServer.rows then returns for plain SQL. The helpers grant permissions, a camera feature
 * and a last-known GPS fix, then walk through Flow from day start or check-in into each screen.
 * They type into fields by id, find onClick-wired buttons by their visible text, and answer camera
 * requests with a small bitmap. Screen work finishes asynchronously, so each step waits with
 * Flow.waitFor on a toast, dialog, spinner, table or stored value before it asserts.
 */
package com.alrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** New outlet, outlet correction, retailer login for an outlet, notes and tasks, people around. */
@RunWith(RobolectricTestRunner.class)
public class OutletNotesJobsTest {

    /** A phone that gave the app its permissions, with a camera and a GPS fix. */
    static void device() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants fine and coarse location together with the camera, so runtime permission checks
        // in the screens pass without a prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.CAMERA);
        // The camera feature flag is set separately from the permission, because code may check
        // for camera hardware before it asks to use it.
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA, true);
        // The latitude set here is the value the new-outlet test expects in GPS_Lat_Location, so
        // the stored coordinates come from this last-known fix.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.2711);
        fix.setLongitude(55.3075);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /**
     * Counts as loaded only when an adapter is set and it holds at least one item. An adapter over
     * an empty list still reads as not loaded, so a wait keeps polling until the asynchronous data
     * arrives.
     */
    static boolean loaded(Activity a, int spinnerId) {
        Spinner s = (Spinner) a.findViewById(spinnerId);
        return s.getAdapter() != null && s.getCount() > 0;
    }

    /**
     * Replaces the whole field text. Passing an empty string clears the field, which the tests use
     * to trigger validation errors.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The view showing exactly this text (buttons wired with android:onClick carry no id). */
    static View withText(View root, String text) {
        // Depth-first search in child order that returns the first view whose full text equals the
        // argument exactly. A Button is a TextView, so buttons match too. It returns null when
        // nothing matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static void click(Activity a, String text) {
        View v = withText(a.getWindow().getDecorView(), text);
        // Asserting here makes a missing label fail with its text instead of a
        // NullPointerException at performClick.
        assertNotNull("no view showing " + text, v);
        v.performClick();
    }

    static void camera(Activity a) {
        // Takes the most recent startActivityForResult request and answers it with RESULT_OK and
        // an 8x8 bitmap under the "data" extra. It must follow the click that opened the camera;
        // with no pending request, the intent lookup fails.
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
    }

    static String toast() {
        // Only the latest toast is visible here; an earlier one is replaced by the next. That is
        // why one test checks for a specific message with showedToast instead.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens a main-menu entry once the dashboard has its answers (its callbacks need their screen). */
    static void open(MainActivity main, int entry) {
        // Chart data being present is the sign that the dashboard's callbacks have finished.
        // Clicking a menu item before then would let those callbacks run against a screen that is
        // no longer in front.
        Flow.waitFor(() -> ((com.github.mikephil.charting.charts.BarChart) main.findViewById(R.id.chart)).getData() != null);
        shadowOf(main).clickMenuItem(entry);
        // Idling the main looper runs the work posted by the menu click, such as starting the next
        // activity, before the caller looks for it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Main menu → New Outlet, with zone and base loaded from the stand-in. */
    static MainActivity newOutletForm() {
        device();
        MainActivity main = Flow.startDay();
        open(main, 5);
        // The zone and base spinners fill asynchronously, and a submit before they load would have
        // no zone or base to store.
        Flow.waitFor(() -> loaded(main, R.id.spinner_Zone) && loaded(main, R.id.spinner_Base));
        return main;
    }

    @Test
    public void newOutlet_isStoredOnTheRouteAndReturnsToTheMainMenu() {
        MainActivity main = newOutletForm();
        type(main, R.id.Site_name, "Palm Grocery");
        type(main, R.id.mobile_no, "0551000999");
        type(main, R.id.address, "Shop 9, Deira");
        type(main, R.id.txtOwnerName, "Omar Said");
        type(main, R.id.txtHouseNo, "12345 67890");
        type(main, R.id.VAT_TRN, "100200300499903");
        main.findViewById(R.id.Outlet_image).performClick();
        camera(main);
        // The save runs asynchronously, so the success toast is the signal to read the database.
        main.findViewById(R.id.button_submit_new_outlet).performClick();
        Flow.waitFor(() -> "Open New OutLet Successful".equals(toast()));

        // Flow.next checks that the form hands back to the main screen after a successful save.
        Flow.next(main, MainActivity.class);
        List<Map<String, String>> rows = backend.BackendServer.rows(
                "SELECT Route_ID, Zone_Code, Base_ID, Outlet_Owner_Name, Site_Payment_Type, GPS_Lat_Location, OutLet_Picture"
                        + " FROM outlet WHERE Outlet_Name_Only = ?", "Palm Grocery");
        // Exactly one row proves that a single submit stores the outlet once.
        assertEquals(1, rows.size());
        assertEquals("RT1", rows.get(0).get("Route_ID"));
        assertEquals("Z1", rows.get(0).get("Zone_Code"));
        assertEquals("B1", rows.get(0).get("Base_ID"));
        assertEquals("Omar Said", rows.get(0).get("Outlet_Owner_Name"));
        // No payment type is entered anywhere on the form, yet "Cash" is stored, so the form
        // supplies it as a default.
        assertEquals("Cash", rows.get(0).get("Site_Payment_Type"));
        assertEquals("25.2711", rows.get(0).get("GPS_Lat_Location"));
        // The photo column is only checked for being non-empty; the camera bitmap is stored in
        // some encoded form.
        assertTrue(rows.get(0).get("OutLet_Picture").length() > 0);
    }

    @Test
    public void newOutlet_refusesAMissingNameOrPhoto() {
        MainActivity main = newOutletForm();
        main.findViewById(R.id.button_submit_new_outlet).performClick();
        // An empty form is rejected at the outlet name first, with the error set on that field
        // rather than shown as a toast.
        assertEquals("Enter Outlet Name", ((EditText) main.findViewById(R.id.Site_name)).getError().toString());

        type(main, R.id.Site_name, "No Photo Store");
        type(main, R.id.mobile_no, "0551000998");
        type(main, R.id.address, "Deira");
        type(main, R.id.txtOwnerName, "Ali");
        type(main, R.id.txtHouseNo, "1");
        type(main, R.id.VAT_TRN, "1");
        main.findViewById(R.id.button_submit_new_outlet).performClick();
        // Every text field is filled but no camera result was delivered, so the photo check is
        // what refuses the submit.
        assertEquals("Please take Outlet Image !", toast());
        // A rejected submit stores nothing under that name.
        assertEquals(0, backend.BackendServer.rows("SELECT 1 FROM outlet WHERE Outlet_Name_Only = ?", "No Photo Store").size());
    }

    /** Day started, checked in at the outlet, its notebook open from the outlet menu. */
    static Note_Book_Main_Fragment_Activity notebook(String outletId) {
        device();
        Flow.startDay();
        // The notebook is reached only through an outlet check-in, which is why device() runs
        // first for its location fix.
        Structure_Menu_Button_Picture_Activity menu = Flow.checkIn(outletId);
        menu.findViewById(R.id.btn_task).performClick();
        return Flow.next(menu, Note_Book_Main_Fragment_Activity.class);
    }

    static int indexOf(Spinner s, String item) {
        // Compares with equals against getItemAtPosition, so the spinner items must be Strings
        // that equal the label. A missing item throws AssertionError so the test fails with a
        // readable message.
        for (int i = 0; i < s.getCount(); i++) if (item.equals(s.getItemAtPosition(i))) return i;
        throw new AssertionError("no " + item + " in the list");
    }

    /** The table row whose first cell shows this text. */
    static TableRow row(TableLayout table, String first) {
        // Assumes every child of the table is a TableRow whose first cell is a TextView; any other
        // child makes the cast fail. It returns null when no row matches, and the tests use that
        // null to prove a row was removed.
        for (int i = 0; i < table.getChildCount(); i++) {
            TableRow r = (TableRow) table.getChildAt(i);
            if (first.equals(((TextView) r.getChildAt(0)).getText().toString())) return r;
        }
        return null;
    }

    @Test
    public void outletCorrection_changesOwnerAndMobileOrAsksForTheNumber() {
        // The check-in is at one outlet, but the correction picks another and its row changes. So
        // the spinner lists outlets beyond the checked-in one.
        Note_Book_Main_Fragment_Activity book = notebook("1101");
        book.findViewById(R.id.button_Correction_number).performClick();
        Correction_Outlet_Mobile_Number_Activity fix = Flow.next(book, Correction_Outlet_Mobile_Number_Activity.class);
        Flow.waitFor(() -> loaded(fix, R.id.spinner_Outlet_list));
        Spinner outlets = (Spinner) fix.findViewById(R.id.spinner_Outlet_list);
        outlets.setSelection(indexOf(outlets, "City Cafeteria"));
        // Idling lets the selection listener run, and that listener fills in the selected outlet's
        // stored mobile number.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("0551000103", ((EditText) fix.findViewById(R.id.mobile_no)).getText().toString());

        // An empty number is refused with an error on the field before any save.
        type(fix, R.id.mobile_no, "");
        fix.findViewById(R.id.button_submit_outlet_Number).performClick();
        assertEquals("Enter Correct Number", ((EditText) fix.findViewById(R.id.mobile_no)).getError().toString());

        type(fix, R.id.edt_owner_name, "Manoj K. Pillai");
        type(fix, R.id.mobile_no, "0557770103");
        fix.findViewById(R.id.button_submit_outlet_Number).performClick();
        // The success message appears in an alert dialog, so the wait matches its exact text, line
        // break included, inside the dialog's own view tree.
        Flow.waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && withText(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(),
                        "Congratulation !\nOutlet Info Change Successful") != null);
        List<Map<String, String>> rows = backend.BackendServer.rows(
                "SELECT Outlet_Owner_Name, Outlet_Mobile_No FROM outlet WHERE Outlet_ID = '1103'");
        assertEquals("Manoj K. Pillai", rows.get(0).get("Outlet_Owner_Name"));
        assertEquals("0557770103", rows.get(0).get("Outlet_Mobile_No"));
    }

    @Test
    public void retailerLoginForAnOutlet_isCreatedAndThenAccepted() {
        Note_Book_Main_Fragment_Activity book = notebook("1101");
        book.findViewById(R.id.button_open_outlet).performClick();
        Open_New_User_Outlet_Activity user = Flow.next(book, Open_New_User_Outlet_Activity.class);
        Flow.waitFor(() -> loaded(user, R.id.spinner_Outlet_retailer));
        Spinner outlets = (Spinner) user.findViewById(R.id.spinner_Outlet_retailer);
        outlets.setSelection(indexOf(outlets, "Fresh Mart Supermarket"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("0551000102", ((EditText) user.findViewById(R.id.mobile_no)).getText().toString());
        // The password is generated and shown in the form before submit, and the confirmation
        // dialog must repeat it, so it is read here first.
        String password = ((EditText) user.findViewById(R.id.gen_password)).getText().toString();
        user.findViewById(R.id.button_submit_outlet_User).performClick();
        Flow.waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && withText(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(),
                        "Create User Successful !\nUser Name : 0551000102 \nPassword : " + password) != null);
        List<Map<String, String>> rows = backend.BackendServer.rows(
                "SELECT Outlet_ID, Group_ID, Route_ID FROM retailer_user WHERE Retailer_Mobile = '0551000102'");
        // The login is stored under the selected outlet's id, not the checked-in one, together
        // with the group G1.
        assertEquals("1102", rows.get(0).get("Outlet_ID"));
        assertEquals("G1", rows.get(0).get("Group_ID"));

        // Logging in with the mobile number and generated password proves the new account is
        // accepted. The next started activity is then checked to be the order screen.
        Retailer_Login_Activity login = DirectRetailerJobsTest.retailerLogin("0551000102", password);
        Flow.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Flow.next(login, Retailer_Order_From_Activity.class);
    }

    @Test
    public void newNote_reachesTheStandInAndIsDoneFromTheTaskList() {
        Note_Book_Main_Fragment_Activity book = notebook("1101");
        book.findViewById(R.id.btn_new_Note).performClick();
        Retailer_Complain_Activity note = Flow.next(book, Retailer_Complain_Activity.class);
        // A new note defaults its type to Outlet.
        assertEquals("Outlet", ((Spinner) note.findViewById(R.id.spinner_type)).getSelectedItem());
        type(note, R.id.editText, "Cooler repair");
        type(note, R.id.editText2, "The cooler door does not close");
        note.findViewById(R.id.btn_Note_take_picture).performClick();
        camera(note);
        ((CheckBox) note.findViewById(R.id.ch_reminder)).setChecked(true);
        type(note, R.id.ed_date, "2026-12-20");
        type(note, R.id.ed_time, "10:30");
        // The save button is wired by android:onClick and has no id, so it is found by its label.
        click(note, "Complain Save");
        Flow.waitFor(() -> "Note Data Save Successful".equals(toast()));
        // After a successful save the subject field is cleared, so the form is ready for another
        // note.
        assertEquals("", ((EditText) note.findViewById(R.id.editText)).getText().toString());
        List<Map<String, String>> rows = backend.BackendServer.rows("SELECT ID, SR_ID, OutLet_ID, Outlet_Name, Other_Type, Reminder_CHK,"
                + " Reminder_Date, Reminder_Time, Note_Picture FROM note WHERE Note_Subject = 'Cooler repair'");
        assertEquals(1, rows.size());
        Map<String, String> saved = rows.get(0);
        // The note carries SR_ID 1001 and the checked-in outlet's id and name, none of which were
        // typed on the form.
        assertEquals("1001", saved.get("SR_ID"));
        assertEquals("1101", saved.get("OutLet_ID"));
        assertEquals("Al Noor Grocery", saved.get("Outlet_Name"));
        // A ticked reminder is stored as "Yes", with the typed date and time kept as plain
        // strings.
        assertEquals("Yes", saved.get("Reminder_CHK"));
        assertEquals("2026-12-20", saved.get("Reminder_Date"));
        assertEquals("10:30", saved.get("Reminder_Time"));
        assertTrue(saved.get("Note_Picture").length() > 0);

        book.findViewById(R.id.btn_Task).performClick();
        Note_Book_Task_Activity tasks = Flow.next(book, Note_Book_Task_Activity.class);
        click(tasks, "Search Note Task");
        TableLayout table = (TableLayout) tasks.findViewById(R.id.view_table_Note);
        // Task rows are keyed by the note's database ID in their first cell, so the saved ID is
        // read back from the database to find the row.
        Flow.waitFor(() -> row(table, saved.get("ID")) != null);
        assertEquals("The cooler door does not close", ((TextView) row(table, saved.get("ID")).getChildAt(2)).getText().toString());
        ((CheckBox) row(table, saved.get("ID")).getChildAt(4)).setChecked(true);
        tasks.findViewById(R.id.btn_Note_task_save).performClick();
        // showedToast looks through all toasts shown, not just the latest, so a later toast cannot
        // hide this one.
        Flow.waitFor(() -> ShadowToast.showedToast("Note Status Done"));
        // A note marked done leaves the list, and its status becomes Y in the database.
        assertEquals(null, row(table, saved.get("ID")));
        assertEquals("Y", backend.BackendServer.rows("SELECT Note_Status FROM note WHERE ID = ?", saved.get("ID")).get(0).get("Note_Status"));
    }

    @Test
    public void tasks_showNoDataFoundWhenTheGroupHasNoNotes() {
        // Logs in as another user whose group has no notes. The task screen is then built
        // directly, without a day start or check-in.
        Flow.loginOnline("1002", "5678");
        Note_Book_Task_Activity tasks = org.robolectric.Robolectric.buildActivity(Note_Book_Task_Activity.class).setup().get();
        click(tasks, "Search Note Task");
        Flow.waitFor(() -> "No Data Found".equals(toast()));
        // An empty result shows a toast and adds no rows to the table.
        assertEquals(0, ((TableLayout) tasks.findViewById(R.id.view_table_Note)).getChildCount());
    }

    @Test
    public void outletPendingTasks_listTheOutletsNotesAndMarkThemDone() {
        Note_Book_Main_Fragment_Activity book = notebook("1103");
        book.findViewById(R.id.btn_new_Note).performClick();
        Retailer_Complain_Activity note = Flow.next(book, Retailer_Complain_Activity.class);
        type(note, R.id.editText, "Price board");
        type(note, R.id.editText2, "Put up the new price board");
        click(note, "Complain Save");
        Flow.waitFor(() -> "Note Data Save Successful".equals(toast()));
        String id = backend.BackendServer.rows("SELECT ID FROM note WHERE Note_Subject = 'Price board'").get(0).get("ID");
        type(note, R.id.editText, "Shelf talker");
        type(note, R.id.editText2, "Fix the shelf talker on the cooler");
        click(note, "Complain Save");
        // The second save shows the same toast text as the first, so the latest toast would
        // already match. The wait therefore counts database rows instead.
        Flow.waitFor(() -> backend.BackendServer.rows("SELECT ID FROM note WHERE Note_Subject = 'Shelf talker'").size() == 1);
        String other = backend.BackendServer.rows("SELECT ID FROM note WHERE Note_Subject = 'Shelf talker'").get(0).get("ID");

        // The order screen is built directly and its pending-task button opens the outlet's
        // pending notes.
        New_Order_Activity_By_Image order = org.robolectric.Robolectric.buildActivity(New_Order_Activity_By_Image.class).setup().get();
        order.findViewById(R.id.btn_pending_task).performClick();
        Note_Book_Outlet_Pending_Task_Activity pending = Flow.next(order, Note_Book_Outlet_Pending_Task_Activity.class);
        TableLayout table = (TableLayout) pending.findViewById(R.id.view_table_Note);
        Flow.waitFor(() -> row(table, id) != null);
        // The second cell shows the outlet name of the checked-in outlet where the note was
        // written.
        assertEquals("City Cafeteria", ((TextView) row(table, id).getChildAt(1)).getText().toString());
        ((CheckBox) row(table, id).getChildAt(4)).setChecked(true);
        pending.findViewById(R.id.btn_Note_task_save).performClick();
        Flow.waitFor(() -> "Done Note Status".equals(toast()));
        assertEquals("Y", backend.BackendServer.rows("SELECT Note_Status FROM note WHERE ID = ?", id).get(0).get("Note_Status"));
        // Waiting for the other note's row first shows the list has been reloaded. Only then is
        // the row of the note marked done checked to be gone.
        Flow.waitFor(() -> row(table, other) != null);
        assertEquals(null, row(table, id));
    }

    @Test
    public void peopleAround_findsRetailersAndCallsOrTextsOne() {
        device();
        Flow.startDay();
        Structure_Menu_Button_Picture_Activity menu = Flow.checkIn("1101");
        menu.findViewById(R.id.btn_people).performClick();
        People_Around_Activity people = Flow.next(menu, People_Around_Activity.class);
        Flow.waitFor(() -> loaded(people, R.id.spinner_Base) && loaded(people, R.id.spinner_Group));
        // a company without groups leaves no group of the company picked before
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(people);
        Spinner company = (Spinner) people.findViewById(R.id.spinner_Company);
        Spinner group = (Spinner) people.findViewById(R.id.spinner_Group);
        // Picking a group stores its id in default SharedPreferences under the key read back next.
        group.setSelection(indexOf(group, "Beverages"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("G2", prefs.getString("People_Around_Group_Id", ""));
        company.setSelection(indexOf(company, "Rifen Trading"));
        // The default given here is the old id, so the wait ends only when an empty string is
        // actually stored, not when the key is missing.
        Flow.waitFor(() -> "".equals(prefs.getString("People_Around_Group_Id", "G2")));
        company.setSelection(0);
        // Switching back to the first company reloads its groups and bases. Three entries in the
        // group spinner marks that reload as done.
        Flow.waitFor(() -> group.getCount() == 3 && loaded(people, R.id.spinner_Base));
        Spinner type = (Spinner) people.findViewById(R.id.spinner_people_type);
        type.setSelection(indexOf(type, "Retailer"));
        // Idling runs the type spinner's listener so the chosen type is recorded before Go To Data
        // is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(people, "Go To Data");

        People_Around_Dispaly_All_Data_Activity list = Flow.next(people, People_Around_Dispaly_All_Data_Activity.class);
        assertEquals("Retailer List", ((TextView) list.findViewById(R.id.textView_type)).getText().toString());
        android.widget.ListView rows = (android.widget.ListView) list.findViewById(R.id.list);
        Flow.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        // The row view is built straight from the adapter, because the ListView lays out no
        // children under Robolectric without a measure pass.
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("Outlet:1101", ((TextView) first.findViewById(R.id.text1)).getText().toString());
        first.findViewById(R.id.List_layout).performClick();

        People_Around_Data_Details_For_Call_Activity person = Flow.next(list, People_Around_Data_Details_For_Call_Activity.class);
        assertEquals("Name: Al Noor Grocery", ((TextView) person.findViewById(R.id.tv_people_name)).getText().toString());
        assertEquals("Mobile: 0551000101", ((TextView) person.findViewById(R.id.tv_people_mobile)).getText().toString());
        assertEquals("Type: Retailer", ((TextView) person.findViewById(R.id.tv_people_type)).getText().toString());
        // Without the CALL_PHONE permission the call button only opens the dialer with the number
        // filled in.
        person.findViewById(R.id.btn_people_call).performClick();
        Intent call = shadowOf(person).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:0551000101", call.getDataString());
        // Once CALL_PHONE is granted, the same button places the call directly with ACTION_CALL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        person.findViewById(R.id.btn_people_call).performClick();
        assertEquals(Intent.ACTION_CALL, shadowOf(person).getNextStartedActivity().getAction());
        // The SMS button opens a text message to the same number through an smsto: address.
        person.findViewById(R.id.btn_people_sms).performClick();
        Intent sms = shadowOf(person).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:0551000101", sms.getDataString());
    }
}
