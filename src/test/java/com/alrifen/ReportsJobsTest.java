/*
 * Robolectric tests of the report hub and the reports it opens, each read back for SR 1004 from
 * seeded server data: orders, a delivery, a non-productive visit and a GRV at outlet 1201 on the
 * 1st of this month, and two more orders on the last day of last month. hub starts the day as SR
 * 1004, checks in at 1201 and opens the hub. Each test then opens reports from the hub or its
 * sub-screens, waits for a total or a row count to appear, and compares table text built by rows
 * or list text built by row. D1 and D0 are fixed once when the class loads, and the tests enter
 * them into date fields in the unpadded form ymd produces. The find and click helpers locate
 * buttons by their label. pickDate and answer drive dialogs, then idle the main looper so their
 * listeners run before the next step.
 */
package com.alrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.alrifen.grv_summary.Grv_OrderSummeryActivity;
import com.alrifen.grv_summary.Grv_SummeryDetailsActivity;
import com.alrifen.order_summery.OrderSummeryActivity;
import com.alrifen.order_summery.OrderSummeryDetailsActivity;
import com.alrifen.sr_invoice_report.Sr_InvoiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * The report hub and its reports, read back from what the stand-in holds for SR 1004 (seeded in
 * backend.sql: on the 1st of this month two orders, a delivery, a non-productive visit and a GRV at Karama Corner
 * Store; on the last day of last month two more orders). No other test uses SR 1004.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsJobsTest {

    /** The 1st of this month and the day before it, as the screens write dates (yyyy-M-d). */
    static final Calendar D1 = Calendar.getInstance(), D0 = Calendar.getInstance();
    static {
        // Only the day is changed, so D1 keeps the current time of day.
        D1.set(Calendar.DAY_OF_MONTH, 1);
        D0.setTime(D1.getTime());
        // D0 starts as a copy of D1, and Calendar.add rolls the month and year back as well, so D0
        // is always the last day of the previous month, even across a year boundary.
        D0.add(Calendar.DAY_OF_MONTH, -1);
    }

    static String ymd(Calendar c) {
        // Calendar months are 0-based, hence the + 1, and nothing is zero-padded: month index 2,
        // day 5 gives "year-3-5".
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of a table's rows, cells joined with "|". */
    static String rows(Activity a, int id) {
        StringBuilder sb = new StringBuilder();
        TableLayout t = a.findViewById(id);
        for (int i = 0; i < t.getChildCount(); i++) {
            TableRow r = (TableRow) t.getChildAt(i);
            // Assumes every child is a TableRow and every cell a TextView. Cells a, b, c give
            // "a|b|c\n", and an empty cell stays as an empty slot between bars.
            for (int j = 0; j < r.getChildCount(); j++) sb.append(((TextView) r.getChildAt(j)).getText()).append(j + 1 < r.getChildCount() ? "|" : "\n");
        }
        return sb.toString();
    }

    /** The texts a list row shows, in layout order, joined with "|". */
    static String row(ListView list, int position) {
        StringBuilder sb = new StringBuilder();
        // A null convertView makes the adapter build a new view for that position, unattached to
        // the list.
        collect(list.getAdapter().getView(position, null, list), sb);
        return sb.toString();
    }

    static void collect(View v, StringBuilder sb) {
        // Unlike rows, empty texts are skipped, and the bar goes before each text except the
        // first, so no bar leads or trails.
        if (v instanceof TextView && ((TextView) v).length() > 0) sb.append(sb.length() > 0 ? "|" : "").append(((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    /** The first view of this type (and label, if given) under v. */
    static <T extends View> T find(View v, Class<T> type, String label) {
        // A label given with a type that is not a TextView would fail on the cast. A null label
        // matches the first view of that type, in depth-first order.
        if (type.isInstance(v) && (label == null || label.contentEquals(((TextView) v).getText()))) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type, label);
            if (found != null) return found;
        }
        // Reached when nothing under v matches.
        return null;
    }

    static void click(Activity a, String label) {
        // Looks through the whole window from its decor view, which also finds buttons inside
        // fragments.
        find(a.getWindow().getDecorView(), Button.class, label).performClick();
    }

    /** SR 1004 starts the day, checks in at Karama Corner Store and presses the outlet menu's Report button. */
    static Report_Main_Fragment_Activity hub() {
        // Signs in as SR 1004, which no other test uses, so rows written elsewhere never show in
        // these reports.
        Flow.startDay("1004", "4321", 2);
        Structure_Menu_Button_Picture_Activity menu = Flow.checkIn("1201");
        menu.findViewById(R.id.btn_report).performClick();
        Report_Main_Fragment_Activity hub = Flow.next(menu, Report_Main_Fragment_Activity.class);
        // The hub loads data when it opens. Settling first keeps its progress dialog from being
        // taken as a later screen's dialog.
        settle();
        return hub;
    }

    /** Waits until the screen's progress dialog is gone (its request answered). */
    static void settle() {
        Flow.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    static void pickDate(Activity a, int editId, Calendar c) {
        a.findViewById(editId).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog takes a 0-based month, the same as Calendar.MONTH, so no + 1 is needed
        // here.
        d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the date-set listener, which writes the picked date into the field.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void answer(int which) {
        // The latest dialog must be an AlertDialog, or the cast fails.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(which).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void dailySrReportsShowTheDaysVisitsUndeliveredLinesAndItems() {
        Report_Main_Fragment_Activity hub = hub();
        // The hub's date field starts at today in the same unpadded form.
        assertEquals(ymd(Calendar.getInstance()), Report_Main_Fragment_Activity.Edt_Date.getText().toString());
        // Edt_Date is static, and the reports read it when opened, so setting it switches every
        // following report to the 1st.
        Report_Main_Fragment_Activity.Edt_Date.setText(ymd(D1));

        hub.findViewById(R.id.btn_NoN_Productive_Order).performClick();
        NoN_Productive_Order_Report np = Flow.next(hub, NoN_Productive_Order_Report.class);
        Flow.waitFor(() -> ((TableLayout) np.findViewById(R.id.view_table_NON)).getChildCount() > 0);
        // The first cell is any number; the rest must be the single seeded visit and its reason.
        assertTrue(rows(np, R.id.view_table_NON), rows(np, R.id.view_table_NON).matches("\\d+\\|1201\\|Karama Corner Store\\|Enough Stock\n"));

        hub.findViewById(R.id.btn_UN_Delivery_Order).performClick();
        Un_Dlivered_Order_Report un = Flow.next(hub, Un_Dlivered_Order_Report.class);
        Flow.waitFor(() -> !"".equals(text(un, R.id.tv_T_Value_un)));
        assertEquals("ORD-1004-A|Karama Corner Store|Mineral Water 500ml|24.0|12.0\n"
                + "ORD-1004-B|Karama Corner Store|Mineral Water 500ml|48.0|24.0\n", rows(un, R.id.view_table_UnDelivered_Order));
        // 12.0 + 24.0 from the two undelivered lines gives a total of 36.0.
        assertEquals("36.0", text(un, R.id.tv_T_Value_un));

        hub.findViewById(R.id.btn_Productive_Item_Report).performClick();
        Item_Report items = Flow.next(hub, Item_Report.class);
        click(items, "Go To Order");
        Item_Wise_Ordered_Activity ordered = Flow.next(items, Item_Wise_Ordered_Activity.class);
        Flow.waitFor(() -> !"".equals(text(ordered, R.id.tv_T_Value_Order)));
        assertEquals("4.0", text(ordered, R.id.textViewd_Discount_Order));
        // The three order lines add up to 116.0, which ties in with the totals of the outlet and
        // class reports below.
        assertEquals("116.0", text(ordered, R.id.tv_T_Value_Order));
        click(items, "Go To Delivered");
        Item_Wise_Delivery_Activity delivered = Flow.next(items, Item_Wise_Delivery_Activity.class);
        Flow.waitFor(() -> !"".equals(text(delivered, R.id.tv_T_Value)));
        // The single delivery, 48 cans worth 80, makes the delivered total 80.0.
        assertEquals("P101|Cola Can 330ml|48|80\n", rows(delivered, R.id.view_table_Item_delivery));
        assertEquals("80.0", text(delivered, R.id.tv_T_Value));
    }

    @Test
    public void reportAskedWithoutItsDateIsRefused() {
        Report_Main_Fragment_Activity hub = hub();
        Report_Main_Fragment_Activity.Edt_Date.setText("");
        hub.findViewById(R.id.btn_NoN_Productive_Order).performClick();
        hub.findViewById(R.id.btn_Productive_Item_Report).performClick();
        // The hub sets the "Date Empty" error on its static date field.
        assertEquals("Date Empty", String.valueOf(Report_Main_Fragment_Activity.Edt_Date.getError()));
        // Neither report opened, since no activity was started.
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void outletWiseReportsShowOneOutletsOrdersAndDeliveries() {
        Report_Main_Fragment_Activity hub = hub();
        hub.findViewById(R.id.btn_outlet_wise_Report).performClick();
        OutLet_Report outlets = Flow.next(hub, OutLet_Report.class);
        // The outlet report is ready once it has stored the checked-in outlet's name in
        // preferences.
        Flow.waitFor(() -> "Karama Corner Store".equals(PreferenceManager.getDefaultSharedPreferences(outlets)
                .getString("OutLet_Name_Send_outlet", "")));
        ((EditText) outlets.findViewById(R.id.edt_Report_outlet_date)).setText(ymd(D1));
        outlets.findViewById(R.id.btn_outlet_date_report).performClick();
        Outlet_date_main day = Flow.next(outlets, Outlet_date_main.class);
        // "Go To Delivered" is pressed twice, each time waiting until the total is no longer "0",
        // before its rows are read.
        click(day, "Go To Delivered");
        Flow.waitFor(() -> !"0".equals(text(day, R.id.tv_T_Value_Order)));
        click(day, "Go To Delivered");
        Flow.waitFor(() -> !"0".equals(text(day, R.id.tv_T_Value_Order)));
        assertEquals("Karama Corner Store|Cola Can 330ml|48|80\n", rows(day, R.id.view_table_outlet));
        // The header table keeps a single row.
        assertEquals(1, ((TableLayout) day.findViewById(R.id.header_table_outlet)).getChildCount());
        click(day, "Go To Order");
        Flow.waitFor(() -> !"0".equals(text(day, R.id.tv_T_Value_Order)));
        // Orders are listed by class: 84.0 + 12.0 + 24.0 = 116.0.
        assertEquals("ORD-1004-A|Karama Corner Store|Soft Drinks|48|84.0\nORD-1004-A|Karama Corner Store|Water|24|12.0\n"
                + "ORD-1004-B|Karama Corner Store|Water|48|24.0\n", rows(day, R.id.view_table_outlet));
        assertEquals("116.0", text(day, R.id.tv_T_Value_Order));
        // Switching back to delivered replaces the rows, so the table shows only the delivery
        // again.
        click(day, "Go To Delivered");
        Flow.waitFor(() -> !"0".equals(text(day, R.id.tv_T_Value_Order)));
        assertEquals("Karama Corner Store|Cola Can 330ml|48|80\n", rows(day, R.id.view_table_outlet));
        assertEquals("80.0", text(day, R.id.tv_T_Value_Order));

        outlets.findViewById(R.id.btn_outlet_long_report).performClick();
        Outlet_Wise_Long_Report_Activity range = Flow.next(outlets, Outlet_Wise_Long_Report_Activity.class);
        ((EditText) range.findViewById(R.id.edt_Report_outlet_from_date)).setText(ymd(D1));
        range.findViewById(R.id.btn_outlet_Order_Report).performClick();
        Outlet_Wise_Order_Report ordered = Flow.next(range, Outlet_Wise_Order_Report.class);
        Flow.waitFor(() -> !"".equals(text(ordered, R.id.tv_T_Value_Order)));
        assertEquals("ORD-1004-A|Karama Corner Store|Soft Drinks|48|84.0\nORD-1004-A|Karama Corner Store|Water|24|12.0\n"
                + "ORD-1004-B|Karama Corner Store|Water|48|24.0\n", rows(ordered, R.id.view_table_Item_Order));
        assertEquals("116.0", text(ordered, R.id.tv_T_Value_Order));
        range.findViewById(R.id.btn_outlet_Delivery_Report).performClick();
        Outlet_Wise_Delivery_Report delivered = Flow.next(range, Outlet_Wise_Delivery_Report.class);
        Flow.waitFor(() -> !"".equals(text(delivered, R.id.tv_T_Value)));
        assertEquals("Karama Corner Store|Cola Can 330ml|48|80\n", rows(delivered, R.id.view_table_Item_delivery));
        assertEquals("80.0", text(delivered, R.id.tv_T_Value));
    }

    @Test
    public void classAndItemSummariesAddUpTheRange() {
        Report_Main_Fragment_Activity hub = hub();
        hub.findViewById(R.id.btn_Item_Class_Report_Delivery_Order).performClick();
        Item_AND_Class_Main_Class_Activity menu = Flow.next(hub, Item_AND_Class_Main_Class_Activity.class);
        ((EditText) menu.findViewById(R.id.edt_Report_class_from_date)).setText(ymd(D1));

        menu.findViewById(R.id.btn_Class_Productive_Order_Report).performClick();
        Product_Class_Name_Wise_Order_Report classOrders = Flow.next(menu, Product_Class_Name_Wise_Order_Report.class);
        Flow.waitFor(() -> !"".equals(text(classOrders, R.id.tv_T_Value_order)));
        // The class rows show 80 and 36 while the footer total reads 116.0.
        assertEquals("Soft Drinks|48|80\nWater|72|36\n116.0", rows(classOrders, R.id.view_table_Class_Order) + text(classOrders, R.id.tv_T_Value_order));

        menu.findViewById(R.id.btn_Class_Productive_Delivery_Report).performClick();
        Product_Class_Name_Wise_Delivery_Report classDeliveries = Flow.next(menu, Product_Class_Name_Wise_Delivery_Report.class);
        Flow.waitFor(() -> !"".equals(text(classDeliveries, R.id.tv_T_Value_Delivery)));
        assertEquals("Soft Drinks|48|80\n80.0", rows(classDeliveries, R.id.view_table_Class_Delivery) + text(classDeliveries, R.id.tv_T_Value_Delivery));

        menu.findViewById(R.id.btn_Item_Order_Report).performClick();
        Product_Item_Name_Wise_Order_Report itemOrders = Flow.next(menu, Product_Item_Name_Wise_Order_Report.class);
        Flow.waitFor(() -> !"".equals(text(itemOrders, R.id.tv_T_Value_order_item)));
        // Item rows sum the same two classes: 48 cans worth 80 and 72 bottles of water worth 36.
        assertEquals("Cola Can 330ml|48|80\nMineral Water 500ml|72|36\n116.0", rows(itemOrders, R.id.view_table_Class_Order) + text(itemOrders, R.id.tv_T_Value_order_item));

        menu.findViewById(R.id.btn_Item_Delivery_Report).performClick();
        Product_Item_Name_Wise_Delivery_Report itemDeliveries = Flow.next(menu, Product_Item_Name_Wise_Delivery_Report.class);
        Flow.waitFor(() -> !"".equals(text(itemDeliveries, R.id.tv_T_Value_Delivery)));
        assertEquals("Cola Can 330ml|48|80\n80.0", rows(itemDeliveries, R.id.view_table_Class_Delivery) + text(itemDeliveries, R.id.tv_T_Value_Delivery));
    }

    static String local(Activity a, String sql) {
        StringBuilder sb = new StringBuilder();
        SQLIteDatabase_LocalDB db = new SQLIteDatabase_LocalDB(a);
        try (Cursor c = db.getReadableDatabase().rawQuery(sql, null)) {
            while (c.moveToNext()) sb.append(c.getString(0)).append(c.isLast() ? "" : ",");
        } finally {
            // The helper is closed in finally, even when the query throws.
            db.close();
        }
        return sb.toString();
    }

    @Test
    public void orderSummaryCancelsAnOrderWithAReasonAndGrvSummaryShowsTheReturn() {
        Report_Main_Fragment_Activity hub = hub();
        // The local reasons table holds three reasons in this order. Spinner position 2 further
        // down picks Duplicate Order.
        assertEquals("Customer Cancelled,Wrong Item Ordered,Duplicate Order", local(hub, "SELECT Reason_Name FROM Cancel_Order_Reason_Table"));
        hub.findViewById(R.id.btn_order_summery).performClick();
        OrderSummeryActivity summary = Flow.next(hub, OrderSummeryActivity.class);
        settle();
        pickDate(summary, R.id.edt_Report_order_date, D0);
        // Start and end are both D0, so the search finds the two orders from the last day of last
        // month, worth 54.0 together.
        pickDate(summary, R.id.edt_Report_order_end_date, D0);
        summary.findViewById(R.id.btnSearchOrder).performClick();
        ListView list = summary.findViewById(R.id.lvOrderSummery);
        Flow.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("Summation Of Total Order Amt:54.0", text(summary, R.id.lvOrder_Summery));

        shadowOf(list).performItemClick(0);
        // Clicking an order opens a dialog whose positive button opens its details.
        answer(DialogInterface.BUTTON_POSITIVE);
        OrderSummeryDetailsActivity details = Flow.next(summary, OrderSummeryDetailsActivity.class);
        ListView lines = details.findViewById(R.id.lvOrderSummeryDetails);
        Flow.waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 1);
        assertEquals(new java.text.SimpleDateFormat("dd-MM-yyyy").format(D0.getTime()), text(details, R.id.tvDate));
        // The single line shows the product name, then the code, quantity and amounts.
        assertEquals("Cola Can 330ml\nP101|24|42|0|42.0|0|0", row(lines, 0));

        shadowOf(list).performItemClick(1);
        // Negative on the order's dialog, then positive on the dialog that follows, leads to a
        // dialog with a reason spinner.
        answer(DialogInterface.BUTTON_NEGATIVE);
        answer(DialogInterface.BUTTON_POSITIVE);
        // The reason spinner is the first Spinner in that dialog's views. Position 2 is the third
        // reason.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Spinner.class, null).setSelection(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        answer(DialogInterface.BUTTON_POSITIVE);
        Flow.waitFor(() -> "Order Cancel Successful".equals(ShadowToast.getTextOfLatestToast()));
        // Cancelling takes 12.0 off the summary, from 54.0 down to 42.0.
        Flow.waitFor(() -> "Summation Of Total Order Amt:42.0".equals(text(summary, R.id.lvOrder_Summery)));
        List<Map<String, String>> d = backend.BackendServer.rows("SELECT DISTINCT Status, Cancel_Order_Reason_ID FROM order_line WHERE Order_ID = 'ORD-1004-D'");
        // All of the order's lines carry the same Cancelled status and reason ID 3, so DISTINCT
        // leaves one row.
        assertEquals("[{Status=Cancelled, Cancel_Order_Reason_ID=3}]", d.toString());

        hub.findViewById(R.id.btn_GRV_summery).performClick();
        Grv_OrderSummeryActivity grv = Flow.next(hub, Grv_OrderSummeryActivity.class);
        settle();
        // Only the start date is picked. The search returns the single GRV of the 1st.
        pickDate(grv, R.id.edt_Report_order_date, D1);
        grv.findViewById(R.id.btnSearchOrder).performClick();
        ListView grvs = grv.findViewById(R.id.lvOrderSummery_GRV);
        Flow.waitFor(() -> grvs.getAdapter() != null && grvs.getAdapter().getCount() == 1);
        // The GRV total is shown with four decimal places.
        assertEquals("Summation Of Total GRV Order Amt:10.5000", text(grv, R.id.lvOrder_Summery));
        shadowOf(grvs).performItemClick(0);
        Grv_SummeryDetailsActivity grvDetails = Flow.next(grv, Grv_SummeryDetailsActivity.class);
        ListView items = grvDetails.findViewById(R.id.lvOrderSummeryDetails);
        Flow.waitFor(() -> items.getAdapter() != null && items.getAdapter().getCount() == 1);
        assertEquals(new java.text.SimpleDateFormat("dd-MM-yyyy").format(D1.getTime()), text(grvDetails, R.id.tvDate));
        // The GRV line shows the code, quantity, value, reason code, reason text and expiry.
        assertEquals("Cola Can 330ml\nP101|6|10.5|2|Expired|2026-10-31", row(items, 0));
    }

    @Test
    public void invoiceAndOutletInfoScreensStartedByTheirIntents() {
        Flow.launch();
        // Writes the SR, outlet and outlet fields straight into preferences, so both screens can
        // open without a check-in.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("SR_ID", "1004").putString("Check_OutLet_Id", "1201")
                .putString("Check_Outlet_name_Only", "Karama Corner Store").putString("Check_outlet_mobile", "0551000201")
                .putString("Check_outlet_type", "1").commit();
        Sr_InvoiceActivity invoices = Robolectric.buildActivity(Sr_InvoiceActivity.class).setup().get();
        ListView list = invoices.findViewById(R.id.lvSrInvoice);
        Flow.waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        // Only one of SR 1004's orders appears as an invoice, valued 80.
        assertEquals("ORD-1004-A|1201|Karama Corner Store|80", row(list, 0));

        New_Report_Info_Activity info = Robolectric.buildActivity(New_Report_Info_Activity.class).setup().get();
        // Outlet type "1" is shown as General Trade.
        assertEquals("1201 Karama Corner Store 0551000201 General Trade", text(info, R.id.tv_Out_Id_1) + " " + text(info, R.id.tv_Out_name1)
                + " " + text(info, R.id.tv_Out_mobile1) + " " + text(info, R.id.tv_Out_type1));
        while (shadowOf(info).getNextStartedActivity() != null) continue;
        click(info, "Go To Check");
        Intent next = shadowOf(info).getNextStartedActivity();
        // "Go To Check" opens the attendance status screen.
        assertEquals(Attendance_Status_Fragment_Activity.class.getName(), next.getComponent().getClassName());
    }
}
