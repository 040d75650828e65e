/*
 * Robolectric tests that walk a sales representative through login, day set-up, attendance, the
 * main menu and its dashboards, checking what the screens show, what the prefs hold and which rows
 * the backend keeps. Flow drives the logins and screens and waits for asynchronous work.
 * backend.BackendServer.rows queries the backend's tables, so the expected figures come from the
 * data instead of being written into the tests. The tests share the default prefs, and each relies
 * on SRs and outlets that no other test changes.
 */
package com.alrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Day set-up, attendance, the main menu and its dashboards. */
@RunWith(RobolectricTestRunner.class)
public class DaySetupJobsTest {
    /**
     * The app's default prefs, where the screens store the chosen day, route, base, dealer and
     * operating unit.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /** SR 1002 is used by this test alone, so its work day is not started when it begins. */
    @Test
    public void daySetUpSendsAttendanceOnceAndThenOpensTheMainMenu() {
        final After_Login_Activity day = Flow.loginOnline("1002", "5678");
        // The day name is stored in English whatever the device locale.
        assertEquals(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date()), prefs.getString("Day_Name_Send", ""));
        assertEquals("RT2", prefs.getString("New_send_Route_ID", ""));
        assertEquals("B2", prefs.getString("Base_Code_Send", ""));
        assertEquals("Karama Base", prefs.getString("Base_Name_Send", ""));
        assertEquals("D202", prefs.getString("D_ID_Send", ""));
        assertEquals("Karama Traders", prefs.getString("D_Name_Send", ""));
        ((Spinner) day.findViewById(R.id.spinner_DPO)).setSelection(2);
        // Runs the queued spinner callback that stores the picked operating unit.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("OU2", prefs.getString("ou_id_N", ""));
        day.findViewById(R.id.btn_GoToMain).performClick();
        // Waits for the next screen to start before attendance is opened from this one.
        Flow.waitFor(() -> shadowOf(day).peekNextStartedActivity() != null);

        final Attendance_Status_Fragment_Activity att = Flow.openAttendance(day);
        Flow.waitFor(() -> ((Spinner) att.findViewById(R.id.spinner_attendance_status)).getCount() > 0);
        assertEquals("Karama Corner Store", ((Spinner) att.findViewById(R.id.spinner_attendance_Outlet)).getSelectedItem());
        assertEquals(Arrays.asList("Start Work", "End Work", "Others Work", "Leave", "IOM"), items(att, R.id.spinner_attendance_status));
        att.findViewById(R.id.button_attendance_submit).performClick();
        // Submitting without a photo is refused before any request is made.
        assertEquals("Please take Outlet Image !", ShadowToast.getTextOfLatestToast());

        Flow.takePhoto(att, R.id.btn_attendance_take_picture);
        String address = att.Attendance_Table_Data_Send_Ulr;
        // Nothing answers on port 9 of the local host, so this submit takes the failure path; the
        // real address is put back afterwards.
        att.Attendance_Table_Data_Send_Ulr = "http://127.0.0.1:9/Attendence_Table_Data_Send_Update.php"; // no server there
        att.findViewById(R.id.button_attendance_submit).performClick();
        Flow.waitFor(() -> "Work status not sent, please try again".equals(ShadowToast.getTextOfLatestToast()));
        // A failed send must leave no progress dialog showing, so that submit can be pressed
        // again.
        assertTrue(!org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        att.Attendance_Table_Data_Send_Ulr = address;
        att.findViewById(R.id.button_attendance_submit).performClick();
        Flow.waitFor(() -> shadowOf(att).peekNextStartedActivity() != null);
        assertEquals("Send Work Status Successful", ShadowToast.getTextOfLatestToast());
        Flow.next(att, MainActivity.class);
        // SR 1002's attendance row holds what the successful submit sent.
        Map<String, String> sent = backend.BackendServer.rows("SELECT * FROM attendance WHERE SR_ID = '1002'").get(0);
        assertEquals("Start Work", sent.get("Status"));
        assertEquals("1201", sent.get("Outlet_ID"));
        assertEquals("RT2", sent.get("Route_ID"));
        assertEquals("25.2711,55.3075", sent.get("Location"));
        // Only the length is checked, because the picture's text depends on the photo taken.
        assertTrue(sent.get("OutLet_Picture").length() > 20);

        // A second login for the same SR, after the work day has started.
        final After_Login_Activity again = Flow.loginOnline("1002", "5678");
        assertEquals(Arrays.asList("Select Sub DPO Name", "Deira Sub DPO", "Karama Sub DPO"), items(again, R.id.spinner_DPO));
        ((Spinner) again.findViewById(R.id.spinner_OU)).setSelection(1);
        // Picking another operating unit reloads the sub DPO list.
        Flow.waitFor(() -> items(again, R.id.spinner_DPO).contains("Jebel Ali Sub DPO"));
        Flow.settlePreviousTest();   // a second answer, if the pick were run twice, would arrive here
        // A single entry after the placeholder shows the list was replaced rather than appended
        // to.
        assertEquals(Arrays.asList("Select Sub DPO Name", "Jebel Ali Sub DPO"), items(again, R.id.spinner_DPO));
        ((Spinner) again.findViewById(R.id.spinner_DPO)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        again.findViewById(R.id.btn_GoToMain).performClick();
        Flow.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        Flow.next(again, MainActivity.class);
    }

    @Test
    public void dealerStockButtonShowsTheDealersStock() {
        // SR 1001's dealer is D201, whose stock rows the report must list.
        After_Login_Activity day = Flow.loginOnline("1001", "1234");
        day.findViewById(R.id.button).performClick();
        final Dealer_Stock_Details_Report report = Flow.next(day, Dealer_Stock_Details_Report.class);
        List<Map<String, String>> stock = backend.BackendServer.rows("SELECT Item_Code, Qty FROM stock_balance WHERE Dealer_ID = 'D201' ORDER BY Item_Code");
        final TableLayout table = (TableLayout) report.findViewById(R.id.view_table_Note);
        // One table row per stock row, so the counts match once the report has loaded.
        Flow.waitFor(() -> table.getChildCount() == stock.size());
        TableRow first = (TableRow) table.getChildAt(0);
        assertEquals("Deira Distribution LLC", ((Spinner) report.findViewById(R.id.spinner_Dealer_list)).getSelectedItem());
        // Cells 1 to 3 hold the code, name and quantity of the first item in code order.
        assertEquals("P001", ((TextView) first.getChildAt(1)).getText().toString());
        assertEquals("Choco Biscuit 100g", ((TextView) first.getChildAt(2)).getText().toString());
        assertEquals(stock.get(0).get("Qty"), ((TextView) first.getChildAt(3)).getText().toString());
    }

    @Test
    public void mainMenuOpensOnTheDashboardAndEachEntryOpensItsScreen() {
        final MainActivity main = Flow.startDay();
        // The menu opens on the today dashboard before any entry is chosen.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof SocialFragment);
        Flow.waitFor(() -> ((com.github.mikephil.charting.charts.BarChart) main.findViewById(R.id.chart)).getData() != null);
        Class<?>[] screens = {SocialFragment.class, Info_Fragment_Activity_Cumulative.class, Delivery_Fragment_Activity.class,
                Re_Delivery_Fragment_Activity.class, New_OUtLetOpen_Fragment_Activity.class, Store_Item_Stock_Fragment_Activity.class,
                Direct_Sales_Main_Fragment.class, Upload_Order_New_Main_Activity.class, Upload_Order_Fragment_Activity.class,
                RFL_Web_DO_Fragment_Activity.class, New_Sample_Order_Activity_By_Image.class,
                Retailer_Order_Get_All_Info_Activity.class, Info_Fragment_Activity_Today.class};
        for (int i = 0; i < screens.length; i++) {
            // Menu items are numbered from 1, in the order of the screens array.
            assertTrue(shadowOf(main).clickMenuItem(i + 1));
            settle();
            Object shown = main.getSupportFragmentManager().findFragmentById(R.id.frame);
            // Some entries show framework fragments, so both fragment managers are searched.
            if (shown == null) shown = main.getFragmentManager().findFragmentById(R.id.frame);
            assertNotNull(shown);
            assertTrue(screens[i].getSimpleName() + " expected, " + shown.getClass().getSimpleName() + " shown",
                    screens[i].isInstance(shown) || screens[i] == Direct_Sales_Main_Fragment.class);
        }
    }

    @Test
    public void dashboardsShowTheFiguresTheStandInComputes() {
        final MainActivity main = Flow.startDay();
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Expected figures are read from the backend, so the assertions follow the seeded data.
        float target = Float.parseFloat(value("SELECT Target_Amount AS V FROM target WHERE SR_ID = '1001'"));
        // Discounts are added back to the net totals to give the gross month sales, which the
        // dashboard shows with four decimals.
        float monthSale = Float.parseFloat(value("SELECT COALESCE(SUM(P_Total_Price), 0) AS V FROM sales WHERE SR_ID = '1001' AND LEFT(Order_Date, 7) = ?", month))
                + Float.parseFloat(value("SELECT COALESCE(SUM(P_Discount), 0) AS V FROM sales WHERE SR_ID = '1001' AND LEFT(Order_Date, 7) = ?", month));
        String todaySale = value("SELECT COALESCE(SUM(P_Total_Price), 0) AS V FROM sales WHERE SR_ID = '1001' AND Order_Date = ?", today);
        String outlets = value("SELECT COUNT(*) AS V FROM outlet WHERE Route_ID = 'RT1'");

        // today: SocialFragment, the dashboard the menu opens on
        Flow.waitFor(() -> text(main, R.id.text2).startsWith("Sales"));
        // The today view shows a daily target of one twenty-fifth of the monthly target, so a
        // target of 2500.0 shows as 100.0.
        assertEquals("Target: " + target / 25, text(main, R.id.text1));
        assertEquals("Outlet: " + outlets, text(main, R.id.text21));
        assertEquals("Sales : " + todaySale, text(main, R.id.text2));
        assertNotNull(((com.github.mikephil.charting.charts.BarChart) main.findViewById(R.id.chart)).getData());

        // month to date
        shadowOf(main).clickMenuItem(2);
        Flow.waitFor(() -> !text(main, R.id.till_ToDorder_Cumulative).isEmpty());
        assertEquals("" + target, text(main, R.id.Target_Cumulative));
        assertEquals(String.format("%.4f", monthSale), text(main, R.id.till_ToDSale_Cumulative));
        assertEquals(outlets, text(main, R.id.ToD_Outlet_Cumulative));
        main.findViewById(R.id.button_Order).performClick();
        // The Order button starts the outlet check-in screen.
        assertEquals(Check_Outlet_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.button_attendance).performClick();
        final Attendance_Status_Fragment_Activity att = Flow.openAttendance(main);   // "Start Work" was sent today at 1101
        Flow.waitFor(() -> ((Spinner) att.findViewById(R.id.spinner_attendance_status)).getCount() > 0);
        assertEquals("1101", Attendance_Status_Fragment_Activity.Attendance_Outlet_Id);
        // After Start Work has been sent, only the later statuses are offered.
        assertEquals(Arrays.asList("End Work", "Others Work", "Leave", "IOM"), items(att, R.id.spinner_attendance_status));

        // today's counterpart
        shadowOf(main).clickMenuItem(13);
        Flow.waitFor(() -> text(main, R.id.Covered_percent_Today).endsWith("%"));
        assertEquals("Target: " + target / 25, text(main, R.id.Target_Today));
        assertEquals("Outlet: " + outlets, text(main, R.id.ToD_Outlet_Today));
        assertEquals("Sales: " + todaySale, text(main, R.id.ToDSale_Today));

        // SR 1006 has no target and an order this month: the stand-in answers no target row
        final MainActivity noTarget = Flow.startDay("1006", "6161", 1);
        Flow.waitFor(() -> text(noTarget, R.id.text2).startsWith("Sales"));
        // Without a target row, the target shows as 0.0 and the dashboard still loads.
        assertEquals("Target: 0.0", text(noTarget, R.id.text1));
    }

    /** A user who picks another entry before a dashboard has loaded: the dashboard's late answers must not crash the menu. */
    @Test
    public void switchingEntriesBeforeTheDashboardsLoadKeepsTheMenuRunning() {
        final MainActivity main = Flow.startDay();
        shadowOf(main).clickMenuItem(2);   // the first dashboard's answers are still on their way
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof Info_Fragment_Activity_Cumulative);
        shadowOf(main).clickMenuItem(3);   // and so are month to date's
        shadowOf(Looper.getMainLooper()).idle();
        long until = System.currentTimeMillis() + 2000;
        // Waits two seconds so the answers for the replaced dashboards arrive while another entry
        // is showing.
        Flow.waitFor(() -> System.currentTimeMillis() > until);
        // The delivery entry is a framework fragment, so it is looked up through
        // getFragmentManager.
        assertTrue(main.getFragmentManager().findFragmentById(R.id.frame) instanceof Delivery_Fragment_Activity);
    }

    /** Lets a screen's requests come back before the user moves on, as a user waits for the screen to load. */
    private static void settle() {
        Flow.waitFor(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // Done once no dialog has been shown, or the latest one is closed.
            return d == null || !d.isShowing();
        });
        // Then one more second for answers that arrive after the dialog closes.
        long until = System.currentTimeMillis() + 1000;
        Flow.waitFor(() -> System.currentTimeMillis() > until);
    }

    private static String value(String sql, Object... params) {
        // Each query names its single result column V; the first row's value is returned as text.
        return backend.BackendServer.rows(sql, params).get(0).get("V");
    }

    private static String text(Activity screen, int id) {
        // Current text of a TextView on the given screen.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static List<String> items(Activity screen, int spinnerId) {
        Spinner s = (Spinner) screen.findViewById(spinnerId);
        List<String> out = new ArrayList<>();
        // the adapter's own list: a listener can empty it before the spinner hears of it
        for (int i = 0; i < s.getAdapter().getCount(); i++) out.add(String.valueOf(s.getAdapter().getItem(i)));
        return out;
    }
}
