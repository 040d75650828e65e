/*
 * Robolectric tests that drive the outlet-visit screens end to end: picking an outlet from today's
 * list, checking in, using the outlet menu, and checking out with or without an order. Each test
 * starts the sales day with Flow.startDay, moves from screen to screen with Flow.next, and polls
 * with Flow.waitFor wherever a screen fills itself in asynchronously. Each test checks results in
 * three places: the views on screen, rows in the app's local SQLite tables read through local, and
 * rows on the backend read through backend.BackendServer.rows. The row and status helpers read
 * adapter rows, so they need loaded to have run first.
 */
package com.alrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Pick today's outlet and check in, the outlet menu, check out, non-productive visit. */
@RunWith(RobolectricTestRunner.class)
public class OutletVisitJobsTest {

    /**
     * A missing id gives a NullPointerException from getText, and a view that is not a TextView
     * gives a ClassCastException, so either one fails the test.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static List<Map<String, String>> local(Activity a, String sql) {
        List<Map<String, String>> out = new java.util.ArrayList<>();
        // Each call opens its own database helper, and try-with-resources closes both the cursor
        // and the helper, so a query never leaves the database open behind it.
        try (SQLIteDatabase_LocalDB db = new SQLIteDatabase_LocalDB(a); Cursor c = db.getReadableDatabase().rawQuery(sql, null)) {
            while (c.moveToNext()) {
                Map<String, String> row = new java.util.HashMap<>();
                // Every value is read with getString, so numbers come back as text ("2.25", not
                // 2.25). With select *, each of the table's columns becomes a key.
                for (int i = 0; i < c.getColumnCount(); i++) row.put(c.getColumnName(i), c.getString(i));
                out.add(row);
            }
        }
        // An empty result gives an empty list, so callers that call get(0) fail with
        // IndexOutOfBoundsException instead of getting null.
        return out;
    }

    /** The outlet list's row for this Site_ID, as the list shows it. */
    static View row(Check_Outlet_Activity list, String siteId) {
        ListView rows = list.findViewById(R.id.list);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // The adapter's items are the Site_ID strings themselves. Calling getView with a null
            // convertView builds a new row view each time, and clicking that view runs the row's
            // own listener.
            if (siteId.equals(rows.getAdapter().getItem(i))) return rows.getAdapter().getView(i, null, rows);
        }
        throw new AssertionError("no row for " + siteId);
    }

    static String status(Check_Outlet_Activity list, String siteId) {
        return ((TextView) row(list, siteId).findViewById(R.id.Visited_Status)).getText().toString();
    }

    static Check_Outlet_Activity loaded(Check_Outlet_Activity list) {
        // The list sets its adapter only after its data has loaded, so polling for a non-null
        // adapter keeps row and status from reading an empty list.
        Flow.waitFor(() -> ((ListView) list.findViewById(R.id.list)).getAdapter() != null);
        return list;
    }

    /** Every text a dialog or screen shows, one a line. */
    static String texts(View v) {
        // Buttons and EditTexts extend TextView, so their labels and contents are collected as
        // well, and a TextView is never searched for children.
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder s = new StringBuilder();
        // The walk is depth-first in child order, so texts come out in layout order. Views that
        // are neither TextViews nor groups add nothing.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    static String today() {
        // Uses the zero-padded yyyy-MM-dd form in the default time zone. The server queries below
        // compare Checkout_Date and Visit_Date against this string.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    @Test
    public void orderButton_listsTodaysOutlets_searchPicksOne_checkInFillsTheLocalTablesAndOpensTheMenu() {
        MainActivity main = Flow.startDay();
        // The dashboard text starts with "Sales :" only after the day's data has arrived. Opening
        // the menu before that would act on a screen that is not ready.
        Flow.waitFor(() -> text(main, R.id.text2).startsWith("Sales :"));
        shadowOf(main).clickMenuItem(2);
        // Runs the main-looper work posted by the menu click so the Order button is in place
        // before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.button_Order).performClick();
        Check_Outlet_Activity list = loaded(Flow.next(main, Check_Outlet_Activity.class));
        assertEquals("Not Visited", status(list, "1104"));
        assertEquals("Site Name: Star Mini Mart", ((TextView) row(list, "1104").findViewById(R.id.text)).getText().toString());

        // Index 3 of the toolbar's menu is taken to be the search item, and its action view is the
        // SearchView.
        SearchView search = (SearchView) ((Toolbar) list.findViewById(R.id.toolbar_people_around)).getMenu()
                .getItem(3).getActionView();
        // Passing true submits the query. A word that matches no outlet shows a toast naming the
        // word instead of emptying the list.
        search.setQuery("zzz", true);
        Flow.waitFor(() -> "No Data Found Using this zzz Word".equals(ShadowToast.getTextOfLatestToast()));
        search.setQuery("fresh", true);
        // The filtered result replaces the adapter, so the test waits again before counting.
        // "fresh" must leave only outlet 1102.
        loaded(list);
        assertEquals(1, ((ListView) list.findViewById(R.id.list)).getAdapter().getCount());
        row(list, "1102").findViewById(R.id.List_layout).performClick();

        CheckIn_Main_Activity card = Flow.next(list, CheckIn_Main_Activity.class);
        // The overdue amount comes from a later load. The regex then requires a leading digit of 1
        // to 9, so a zero balance would fail.
        Flow.waitFor(() -> text(card, R.id.textView_Overdue).length() > 0);
        assertTrue(text(card, R.id.textView_Overdue).matches("Over Due: [1-9][0-9.]* AED"));
        assertEquals("Fresh Mart Supermarket", text(card, R.id.tv_Out_name1));
        assertEquals("Modern Trade", text(card, R.id.tv_Chanel));
        assertEquals("Credit", text(card, R.id.TV_payment_type));
        assertEquals("20000", text(card, R.id.tv_Credit_Limit));
        assertEquals("1500", text(card, R.id.tv_Balance));
        assertEquals(":100200300400103", text(card, R.id.tv_Vat_TRN));

        card.findViewById(R.id.btn_check_in).performClick();
        // Check-in finishes the card before it opens the outlet menu, so waiting on isFinishing
        // orders the next Flow.next correctly.
        Flow.waitFor(card::isFinishing);
        Structure_Menu_Button_Picture_Activity menu = Flow.next(card, Structure_Menu_Button_Picture_Activity.class);
        assertEquals("Outlet Id: 1102", text(menu, R.id.textView_out_id));
        assertEquals("OutLet Name: Fresh Mart Supermarket", text(menu, R.id.textView_out_name));
        // the outlet's own (modern-trade) price list, its products, the promotions incl. the one only for 1102
        assertEquals("2.25", local(menu, "select Price from Sync_t_prices_detail where Item_ID='P001'").get(0).get("Price"));
        // Six price rows and six products show that check-in copied only this outlet's own price
        // list into the local tables.
        assertEquals(6, local(menu, "select * from Sync_t_prices_detail").size());
        assertEquals(6, local(menu, "select * from Sync_Product_Info_Table").size());
        assertEquals(1, local(menu, "select * from Sync_T_Promotion_Table where Promotion_ID='PR5'").size());
        assertEquals("PR5", local(menu, "select Promotion_ID from Sync_Item_Promo_Df_Discount_Locally where Item_Code='P005'").get(0).get("Promotion_ID"));
        assertEquals(0, local(menu, "select * from MSP_Item_MSP_Locally_New").size());
    }

    @Test
    public void checkIn_outletWithoutPriceList_showsTheNoticeAndStays() {
        Flow.startDay();
        // Builds the outlet list directly, without going through the main menu; only the day
        // having started matters here.
        Check_Outlet_Activity list = loaded(org.robolectric.Robolectric.buildActivity(Check_Outlet_Activity.class).setup().get());
        row(list, "1104").findViewById(R.id.List_layout).performClick();
        CheckIn_Main_Activity card = Flow.next(list, CheckIn_Main_Activity.class);
        // Throws away intents started earlier so that the assertNull below sees only an intent the
        // check-in click might start.
        shadowOf(card).clearNextStartedActivities();
        card.findViewById(R.id.btn_check_in).performClick();
        // Searches every text in the dialog's decor view, because the notice's text sits in an
        // inner view.
        Flow.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Customer Don't have Price List!"));
        assertFalse(card.isFinishing());
        assertNull(shadowOf(card).getNextStartedActivity());
        // A refused check-in writes no price rows, so the local table stays empty.
        assertEquals(0, local(card, "select * from Sync_t_prices_detail").size());
    }

    @Test
    public void outletMenu_eachButtonOpensItsScreen_backAsksForCheckOut() {
        Flow.startDay();
        Structure_Menu_Button_Picture_Activity menu = Flow.checkIn("1101");
        // Check-in at 1101 also copies that outlet's two MSP1 rows into the local MSP table.
        assertEquals(2, local(menu, "select * from MSP_Item_MSP_Locally_New where MSP_ID='MSP1'").size());
        Object[][] buttons = {{R.id.btn_order, UAE_New_Order_Form_UAE_Activity.class}, {R.id.btn_cash, Cash_Receive_Activity.class},
                {R.id.btn_task, Note_Book_Main_Fragment_Activity.class}, {R.id.btn_report, Report_Main_Fragment_Activity.class},
                {R.id.btn_return, Damage_Activity_With_Image.class}, {R.id.btn_people, People_Around_Activity.class}};
        for (Object[] b : buttons) {
            menu.findViewById((Integer) b[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the intent its own click started.
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(((Class<?>) b[1]).getName(), started.getComponent().getClassName());
        }
        menu.findViewById(R.id.btn_info).performClick();
        assertEquals("Temporary Block This", ShadowToast.getTextOfLatestToast());
        // With the visit open, back does not finish the menu; it only shows a toast asking for
        // check-out.
        menu.onBackPressed();
        assertEquals("Please Check Out", ShadowToast.getTextOfLatestToast());
        assertFalse(menu.isFinishing());
    }

    @Test
    public void checkOut_afterAnOrderWasSent_returnsToTheListWithTheOutletVisited() {
        Flow.startDay();
        Structure_Menu_Button_Picture_Activity menu = Flow.checkIn("1101");
        String checkOuts = "SELECT * FROM outlet_checkout WHERE SR_ID='1001' AND Outlet_ID='1101' AND Route_ID='RT1' AND Checkout_Date=?";
        // Counts today's checkouts before the click, so rows left by earlier runs on the same day
        // do not break the final before + 1 check.
        int before = backend.BackendServer.rows(checkOuts, today()).size();
        // what the order screen leaves once its order is sent
        PreferenceManager.getDefaultSharedPreferences(menu).edit().putString("Send_Order_upload_Signal", "Send_Order").commit();
        menu.findViewById(R.id.btn_check_out).performClick();
        // Check-out starts the list screen asynchronously, so the test polls
        // peekNextStartedActivity, which leaves the intent queued for Flow.next.
        Flow.waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        Check_Outlet_Activity list = loaded(Flow.next(menu, Check_Outlet_Activity.class));
        assertEquals("Visited", status(list, "1101"));
        assertEquals(before + 1, backend.BackendServer.rows(checkOuts, today()).size());
    }

    @Test
    public void checkOut_withoutAnOrder_opensTheNonProductiveForm_whichStoresTheVisit() {
        Flow.startDay();
        Structure_Menu_Button_Picture_Activity menu = Flow.checkIn("1105");
        menu.findViewById(R.id.btn_check_out).performClick();
        // Without the "Send_Order" signal the menu finishes at once and opens the non-productive
        // form instead.
        assertTrue(menu.isFinishing());
        NON_Productive_Order_Fragment_Activity form = Flow.next(menu, NON_Productive_Order_Fragment_Activity.class);
        Spinner reasons = form.findViewById(R.id.spinner_Non_productive_order);
        // The reasons spinner and the header text are filled by a load. Four reasons are expected.
        Flow.waitFor(() -> reasons.getCount() == 4 && "Outlet Not Visited".equals(text(form, R.id.textView3)));
        assertEquals("OutLet_Name : Gulf Bakery", text(form, R.id.textVie_name));
        reasons.setSelection(1);
        // Runs the selection listener, which writes the chosen reason into textVie_reason.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Reason : Owner Not Available", text(form, R.id.textVie_reason));
        form.findViewById(R.id.btn_SubmitOrder).performClick();
        Flow.waitFor(() -> "Submit Order Successful".equals(ShadowToast.getTextOfLatestToast()));
        Check_Outlet_Activity list = loaded(Flow.next(form, Check_Outlet_Activity.class));
        assertEquals("Visited", status(list, "1105"));
        List<Map<String, String>> stored = backend.BackendServer.rows("SELECT * FROM non_productive_visit WHERE SR_ID='1001'"
                + " AND OutLet_ID='1105' AND Visit_Date=? AND Source='ONLINE'", today());
        assertEquals(1, stored.size());
        // Spinner position 1 is stored with Reason_id "2" and the reason text, under today's date
        // and Source ONLINE.
        assertEquals("2", stored.get(0).get("Reason_id"));
        assertEquals("Owner Not Available", stored.get(0).get("Reason"));
        assertEquals("Gulf Bakery", stored.get(0).get("OutLet_Name"));
        assertEquals("RT1", stored.get(0).get("Route_ID"));
    }
}
