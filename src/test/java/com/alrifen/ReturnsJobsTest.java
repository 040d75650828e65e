/*
 * Drives the app's damage return, delivery, re-delivery, damage delivery and cash screens end to
 * end under Robolectric, checking both what each screen shows and the rows that reach the
 * BackendServer tables. Each test starts a day through Flow, reaches its screen by clicking as a
 * user would, either from the outlet check-in menu or the dashboard menu, then fills fields and
 * dialogs and waits for the results before asserting. The private helpers at the end hold the
 * shared steps: opening screens, picking dates, pressing dialog buttons, and reading text out of
 * tables and dialogs by walking the view tree. Most actions are followed by idling the main looper
 * so that work they post runs before the next assertion. Refusal tests read a backend row count
 * before and after to prove nothing was sent.
 */
package com.alrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * Damage return, delivery, re-delivery, damage delivery, cash receipt and cash transactions.
 * The stand-in's seed holds SR 1001's open work at Star Mini Mart (1104): order ORD-1001-D of 12 Jan waiting for
 * delivery, ORD-1001-R of 13 Jan partly delivered, a damage of 12 Jan waiting to be replaced, a cash receipt of 12 Jan.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnsJobsTest {

    /**
     * Adds two damage lines, deletes one from the list, then sends the rest and checks the single
     * line that arrives under the GRV number typed in.
     */
    @Test
    public void damageReturnListsDeletesAndSendsTheLinesWithTheGrvNumber() {
        Flow.startDay();
        Structure_Menu_Button_Picture_Activity menu = Flow.checkIn("1101");
        menu.findViewById(R.id.btn_return).performClick();
        Damage_Activity_With_Image damage = Flow.next(menu, Damage_Activity_With_Image.class);
        addDamage(damage, 0, "2");   // Choco Biscuit, 2 cartons of 24
        addDamage(damage, 1, "1");   // Cream Cracker, 1 carton of 12
        // Both additions must be held locally before the list is opened, one row per product.
        assertEquals(2, new SQLIteDatabase_LocalDB(damage).get_Damage_Order_Info().size());

        damage.findViewById(R.id.btn_damage_Added_Show).performClick();
        Damage_Display_Added_Damage_Item_Activity list = Flow.next(damage, Damage_Display_Added_Damage_Item_Activity.class);
        TableLayout rows = list.findViewById(R.id.view_table);
        // The table holds only line rows here, so two rows means two damage lines.
        assertEquals(2, rows.getChildCount());
        // Worked number: the gross of both lines is 9, and after the Cream Cracker line is deleted
        // it drops to 5, so that line was worth 4.
        assertEquals("Gross Amount=9.0000", text(list, R.id.p_payable_amnt));
        // Row 1 is the second line added; tapping it opens a dialog whose negative button deletes
        // the line.
        rows.getChildAt(1).performClick();
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Data Deleted", ShadowToast.getTextOfLatestToast());
        // The list screen opens itself again after a delete, so the fresh instance is fetched and
        // the old reference is dropped.
        list = Flow.next(list, Damage_Display_Added_Damage_Item_Activity.class);
        assertEquals(1, ((TableLayout) list.findViewById(R.id.view_table)).getChildCount());
        assertEquals("Gross Amount=5.0000", text(list, R.id.p_payable_amnt));

        ((EditText) list.findViewById(R.id.edt_GRV_Number)).setText("GRV-T21");
        // The date field only takes input through its picker, so the date is set by the helper
        // rather than typed.
        pickDate(list.findViewById(R.id.edt_GRV_date), 2026, 12, 1);
        list.findViewById(R.id.button_Damage_Submit).performClick();
        // Sending is asynchronous; the test waits until the latest dialog reports success.
        Flow.waitFor(() -> dialogText().contains("Send Damage Successful"));
        // Joins each sent line to its header so the GRV date stored on the header can be checked
        // against the line.
        List<Map<String, String>> sent = BackendServer.rows("SELECT l.P_ID, l.P_Qty, l.P_Total_Price, l.Dealer_ID, l.OutLet_ID,"
                + " h.party_grv_date FROM damage_line l JOIN grv_header h ON h.GRV_Order_Id = l.GRV_Order_Id WHERE h.party_GRV_number = 'GRV-T21'");
        assertEquals(1, sent.size());
        assertEquals("P001", sent.get(0).get("P_ID"));
        // Worked number: 2 cartons of 24 pieces are sent as 48 pieces.
        assertEquals("48", sent.get(0).get("P_Qty"));
        assertEquals("5", sent.get(0).get("P_Total_Price"));
        assertEquals("DPO11", sent.get(0).get("Dealer_ID"));   // the sub-DPO picked at day start
        assertEquals("1101", sent.get(0).get("OutLet_ID"));
        assertEquals("2026-12-01", sent.get(0).get("party_grv_date"));
        // A successful send clears the local damage lines, so nothing is left to send twice.
        assertEquals(0, new SQLIteDatabase_LocalDB(list).get_Damage_Order_Info().size());
    }

    /**
     * Submitting without a GRV number must leave the form open and send nothing.
     */
    @Test
    public void damageListRefusesToSendWithoutGrvNumber() {
        Flow.startDay();
        Structure_Menu_Button_Picture_Activity menu = Flow.checkIn("1101");
        menu.findViewById(R.id.btn_return).performClick();
        Damage_Activity_With_Image damage = Flow.next(menu, Damage_Activity_With_Image.class);
        addDamage(damage, 0, "1");
        damage.findViewById(R.id.btn_damage_Added_Show).performClick();
        Damage_Display_Added_Damage_Item_Activity list = Flow.next(damage, Damage_Display_Added_Damage_Item_Activity.class);
        // The header count is read before the attempt so any new header would show up as a change.
        String before = BackendServer.rows("SELECT COUNT(*) AS n FROM grv_header").get(0).get("n");
        pickDate(list.findViewById(R.id.edt_GRV_date), 2026, 12, 1);
        list.findViewById(R.id.button_Damage_Submit).performClick();
        assertEquals("Need GRV Number", ((EditText) list.findViewById(R.id.edt_GRV_Number)).getError().toString());
        // The submit button stays enabled so the user can fill the number in and try again.
        assertTrue(list.findViewById(R.id.button_Damage_Submit).isEnabled());
        // Idling the looper lets any posted send run before the count is compared, so a late send
        // would still fail the test.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, BackendServer.rows("SELECT COUNT(*) AS n FROM grv_header").get(0).get("n"));
        // The refused line is still held locally.
        assertEquals(1, new SQLIteDatabase_LocalDB(list).get_Damage_Order_Info().size());
    }

    /** The older damage list (what the damage list's go() opens after a price update): edits a line and sends it line by line. */
    @Test
    public void olderDamageListEditsALineAndSendsIt() {
        Flow.startDay();
        Structure_Menu_Button_Picture_Activity menu = Flow.checkIn("1101");
        menu.findViewById(R.id.btn_return).performClick();
        Damage_Activity_With_Image damage = Flow.next(menu, Damage_Activity_With_Image.class);
        // One damage line of 2 cartons is stored locally, which the older list then reads.
        addDamage(damage, 0, "2");
        Damage_Display_Added_Damage_Item_Activity_From_Drawer_Not_Use list =
                Robolectric.buildActivity(Damage_Display_Added_Damage_Item_Activity_From_Drawer_Not_Use.class).setup().get();
        TableLayout rows = list.findViewById(R.id.view_table);
        // This table has no header row, so the single line is at row 0.
        assertEquals(1, rows.getChildCount());
        rows.getChildAt(0).performClick();
        ((EditText) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class)).setText("24");
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        Flow.waitFor(() -> "Updated Successful!".equals(ShadowToast.getTextOfLatestToast()));
        // After the update the screen opens again, so the newest instance is taken before reading
        // or sending.
        list = Flow.next(list, Damage_Display_Added_Damage_Item_Activity_From_Drawer_Not_Use.class);
        assertEquals("24", new SQLIteDatabase_LocalDB(list).get_Damage_Order_Info().get(0).getP_Qty());
        // Worked number: the total is recomputed from the new quantity, 24 pieces at 2.5 each
        // giving 60.0.
        assertEquals("60.0", new SQLIteDatabase_LocalDB(list).get_Damage_Order_Info().get(0).getP_T_Price());   // 24 x 2.5
        list.findViewById(R.id.button_Damage_Submit).performClick();
        Flow.waitFor(() -> dialogText().contains("Send Damage Successful"));
        // The sent line is found by the edited values, so a line sent with the old quantity would
        // not match.
        List<Map<String, String>> sent = BackendServer.rows("SELECT * FROM damage_line WHERE OutLet_ID = '1101' AND P_Qty = 24 AND P_Total_Price = 60");
        assertEquals(1, sent.size());
        // The outlet name is looked up and sent along with the outlet ID.
        assertEquals("Al Noor Grocery", sent.get(0).get("OutLet_Name"));
        assertEquals(0, new SQLIteDatabase_LocalDB(list).get_Damage_Order_Info().size());
    }

    /**
     * Searches the delivery orders of one day, checks the lines and the map of the selected
     * outlet, then delivers the order and checks the backend.
     */
    @Test
    public void deliverySendsTheStoredOrderAndItsMapShowsTheOutlet() {
        MainActivity main = Flow.startDay();
        // Entry 3 of the dashboard menu opens Delivery.
        TableLayout lines = searchOrders(main, 3, 12);
        // The order lines arrive asynchronously; the search is done once both lines are shown.
        Flow.waitFor(() -> lines.getChildCount() == 2);
        assertEquals("Star Mini Mart", ((Spinner) main.findViewById(R.id.spinner_OutLet_name)).getSelectedItem());
        assertEquals("ORD-1001-D", ((Spinner) main.findViewById(R.id.spinner_order_ID)).getSelectedItem());
        assertEquals("P001", cell(lines, 0, 0));
        assertEquals("24", cell(lines, 0, 3));
        // Worked number: the two lines of 58 and 18 add up to a payable amount of 76.0.
        assertEquals("Payable Amount:76.0", text(main, R.id.textView_tv_Payable_amount));

        // Location permissions are granted before the map screen opens so it can ask for location
        // updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        main.findViewById(R.id.button_Check_Location).performClick();
        Check_Location_Activity_UseGps map = Flow.next(main, Check_Location_Activity_UseGps.class);
        // The map fragment's map is read to inspect the markers and lines the screen drew.
        GoogleMap google = ((MapFragment) map.getFragmentManager().findFragmentById(R.id.map)).getMap();
        // The first marker is the outlet, placed at its stored latitude and longitude.
        Marker outlet = google.getMarkers().get(0);
        assertEquals("Star Mini Mart", outlet.getTitle());
        assertEquals(25.276, outlet.getPosition().latitude, 1e-9);
        assertEquals(55.311, outlet.getPosition().longitude, 1e-9);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(25.27);
        here.setLongitude(55.30);
        // A GPS fix is fed to the location service, and idling lets the screen's listener react to
        // it.
        shadowOf((LocationManager) map.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idle();
        // The fix adds a second marker for the user's position and one polyline between the two.
        assertEquals(2, google.getMarkers().size());
        assertEquals("Now here You", google.getMarkers().get(1).getTitle());
        assertEquals(1, google.getPolylines().size());

        // Delivering sends the order shown in the spinner.
        main.findViewById(R.id.btn_Delivery_Order).performClick();
        Flow.waitFor(() -> "Send Delivery Successful".equals(ShadowToast.getTextOfLatestToast()));
        // The lines may still be arriving after the toast, so the test waits for both before
        // reading them.
        Flow.waitFor(() -> BackendServer.rows("SELECT * FROM delivery_line WHERE Order_ID = 'ORD-1001-D'").size() == 2);
        Map<String, String> line = BackendServer.rows("SELECT * FROM delivery_line WHERE Order_ID = 'ORD-1001-D' AND P_ID = 'P001'").get(0);
        assertEquals("24", line.get("P_Qty"));
        // The amount sent for P001 is the net 58, not the gross.
        assertEquals("58", line.get("Amount"));
        assertEquals("1104", line.get("OutLet_ID"));
        // All lines of the order share one status once it is delivered.
        assertEquals("Delivered", BackendServer.rows("SELECT DISTINCT Status FROM order_line WHERE Order_ID = 'ORD-1001-D'").get(0).get("Status"));
    }

    /**
     * Searching with an empty date must be refused before any outlets are loaded.
     */
    @Test
    public void deliveryRefusesToSearchWithoutDate() {
        MainActivity main = Flow.startDay();
        openMenu(main, 3);
        EditText date = main.findViewById(R.id.edt_Delivery_order_date);
        // The field is cleared so the search sees no date.
        date.setText("");
        main.findViewById(R.id.btn_search_delivery).performClick();
        assertEquals("Enter Date", date.getError().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // A null adapter shows the outlet spinner was never filled, so no search ran.
        assertEquals(null, ((Spinner) main.findViewById(R.id.spinner_OutLet_name)).getAdapter());
    }

    /**
     * Editing a line and deleting another must take the discount off only once in the payable
     * amount.
     */
    @Test
    public void deliveryEditsCountTheDiscountOnce() {
        MainActivity main = Flow.startDay();
        TableLayout lines = searchOrders(main, 3, 15);
        Flow.waitFor(() -> lines.getChildCount() == 2);
        lines.getChildAt(0).performClick();
        ((EditText) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class)).setText("");
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Not Updated", ShadowToast.getTextOfLatestToast());
        lines.getChildAt(1).performClick();   // P003
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, lines.getChildCount());
        // P001 keeps its gross of 60.0 in the row; the payable amount takes the discount of 2 off
        // it once, giving 58.0 rather than 56.0.
        assertEquals("60.0", cell(lines, 0, 5));   // P001: 58 net of a discount of 2
        assertEquals("Payable Amount:58.0", text(main, R.id.textView_tv_Payable_amount));
    }

    /**
     * Re-delivery shows only what is still owed on a partly delivered order and sends that as a
     * re-delivery line.
     */
    @Test
    public void reDeliverySendsWhatIsLeftOfThePartlyDeliveredOrder() {
        MainActivity main = Flow.startDay();
        // Entry 4 of the dashboard menu opens Re-Delivery.
        TableLayout lines = searchOrders(main, 4, 13);
        Flow.waitFor(() -> lines.getChildCount() == 1);
        assertEquals("ORD-1001-R", ((Spinner) main.findViewById(R.id.spinner_order_ID)).getSelectedItem());
        assertEquals("18.0", cell(lines, 0, 3));   // 48 ordered, 30 delivered before
        main.findViewById(R.id.btn_Delivery_Order).performClick();
        Flow.waitFor(() -> "Send Delivery Successful".equals(ShadowToast.getTextOfLatestToast()));
        // Re-delivery lines are told apart from first deliveries by Is_Redelivery = 1.
        Flow.waitFor(() -> BackendServer.rows("SELECT * FROM delivery_line WHERE Order_ID = 'ORD-1001-R' AND Is_Redelivery = 1").size() == 1);
        Map<String, String> line = BackendServer.rows("SELECT * FROM delivery_line WHERE Order_ID = 'ORD-1001-R' AND Is_Redelivery = 1").get(0);
        assertEquals("18", line.get("P_Qty"));
        // Worked number: 18 pieces are sent with an amount of 18.
        assertEquals("18", line.get("Amount"));
        // Once the rest is sent, the whole order is marked Delivered.
        assertEquals("Delivered", BackendServer.rows("SELECT DISTINCT Status FROM order_line WHERE Order_ID = 'ORD-1001-R'").get(0).get("Status"));
    }

    /**
     * For a discounted line left partly undelivered, the row total must match the totals table.
     */
    @Test
    public void reDeliveryRowOfADiscountedLineMatchesTheTotal() {
        MainActivity main = Flow.startDay();
        TableLayout lines = searchOrders(main, 4, 14);
        Flow.waitFor(() -> lines.getChildCount() == 1);
        assertEquals("ORD-1001-P", ((Spinner) main.findViewById(R.id.spinner_order_ID)).getSelectedItem());
        assertEquals("12.0", cell(lines, 0, 3));   // 24 ordered (58 net of a discount of 2), 12 delivered before
        // Worked number: half of the 24 pieces remain, and the row shows 30.0, half the line's
        // gross of 60.
        assertEquals("30.0", cell(lines, 0, 5));
        // Column 4 of the totals table must carry the same text as the row's total column.
        assertEquals(cell(main.findViewById(R.id.total_table_delivery), 0, 4), cell(lines, 0, 5));
    }

    /**
     * Damage delivery lists the outlet's waiting damage for the day searched and sends the
     * quantity handed back.
     */
    @Test
    public void damageDeliveryHandsBackHalfOfTheDamagedGoods() {
        MainActivity main = Flow.startDay();
        openMenu(main, 3);
        // Only the date is set; damage delivery is opened from the delivery screen with that date
        // instead of through a search.
        pickDate(main.findViewById(R.id.edt_Delivery_order_date), 2026, 1, 12);
        main.findViewById(R.id.button_Damage).performClick();
        Damage_Delivery_Activity damage = Flow.next(main, Damage_Delivery_Activity.class);
        // The picked date is shown without zero padding, so the month reads 1 after the picker's
        // zero-based month is turned back.
        assertEquals("Date: 2026-1-12", text(damage, R.id.textView_date));
        TableLayout lines = damage.findViewById(R.id.table_damage_delivery);
        Flow.waitFor(() -> lines.getChildCount() == 1);
        assertEquals("Star Mini Mart", ((Spinner) damage.findViewById(R.id.spinner_OutLet_name_dm_delivery)).getSelectedItem());
        assertEquals("Non-Sellable", ((Spinner) damage.findViewById(R.id.spinner_delivery_Damage_Type)).getSelectedItem());
        // Column 2 holds the damaged quantity of 4 and column 3 the 2 to hand back, half of it.
        assertEquals("4", cell(lines, 0, 2));
        assertEquals("2", cell(lines, 0, 3));
        damage.findViewById(R.id.btn_Delivery_Damage_Order).performClick();
        Flow.waitFor(() -> "Send Delivery Successful".equals(ShadowToast.getTextOfLatestToast()));
        Flow.waitFor(() -> BackendServer.rows("SELECT * FROM damage_delivery_line WHERE OutLet_ID = '1104'").size() == 1);
        Map<String, String> line = BackendServer.rows("SELECT * FROM damage_delivery_line WHERE OutLet_ID = '1104'").get(0);
        assertEquals("P003", line.get("P_ID"));
        assertEquals("2", line.get("P_Qty"));
        // Once sent, the damage line of that GRV is marked Delivered = 1 on the backend.
        assertEquals("1", BackendServer.rows("SELECT Delivered FROM damage_line WHERE GRV_Order_Id = 'GRV-1001-1'").get(0).get("Delivered"));
    }

    /**
     * Receiving cash stores a receipt with the SR, group and outlet, and the outlet's balance
     * falls by the amount.
     */
    @Test
    public void cashReceiptIsStoredAndLowersTheBalance() {
        Flow.startDay();
        Structure_Menu_Button_Picture_Activity menu = Flow.checkIn("1101");
        Cash_Receive_Activity cash = openCash(menu, "Star Mini Mart");
        // The balance is read before paying so the drop can be checked on reopening.
        float before = Float.parseFloat(text(cash, R.id.tv_balance));
        ((EditText) cash.findViewById(R.id.edt_receive_cash_amount)).setText("25");
        cash.findViewById(R.id.btn_Cash_Receive_Submit).performClick();
        Flow.waitFor(() -> "Cash Received Successful".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submit clears the amount field.
        assertEquals("", text(cash, R.id.edt_receive_cash_amount));
        assertEquals(1, BackendServer.rows("SELECT * FROM cash_receipt WHERE Outlet_ID = '1104' AND Paid_Amount = 25 AND SR_ID = '1001'"
                + " AND Group_ID = 'G1' AND Outlet_Name = 'Star Mini Mart'").size());
        Cash_Receive_Activity again = openCash(menu, "Star Mini Mart");
        // Worked number: paying 25 lowers the balance to the old balance minus 25, compared within
        // 1e-3 since both sides are floats.
        assertEquals(before - 25, Float.parseFloat(text(again, R.id.tv_balance)), 1e-3);
    }

    /**
     * Submitting with no amount is refused and no receipt is stored.
     */
    @Test
    public void cashReceiptRefusesAnEmptyAmount() {
        Flow.startDay();
        Structure_Menu_Button_Picture_Activity menu = Flow.checkIn("1101");
        Cash_Receive_Activity cash = openCash(menu, "Star Mini Mart");
        String before = BackendServer.rows("SELECT COUNT(*) AS n FROM cash_receipt").get(0).get("n");
        cash.findViewById(R.id.btn_Cash_Receive_Submit).performClick();
        assertEquals("Enter Cash Amount", ((EditText) cash.findViewById(R.id.edt_receive_cash_amount)).getError().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // The count is compared after idling so a late send would still fail the test.
        assertEquals(before, BackendServer.rows("SELECT COUNT(*) AS n FROM cash_receipt").get(0).get("n"));
    }

    /**
     * The cash report lists one outlet's receipts between two dates with their total.
     */
    @Test
    public void cashTransactionsListTheOutletsReceiptsBetweenTheDates() {
        Flow.startDay();
        Structure_Menu_Button_Picture_Activity menu = Flow.checkIn("1101");
        Cash_Receive_Activity cash = openCash(menu, "Star Mini Mart");
        ((EditText) cash.findViewById(R.id.editText3)).setText("2026-1-1");
        ((EditText) cash.findViewById(R.id.editText4)).setText("2026-1-31");
        cash.findViewById(R.id.btn_Cash_Transaction_Show).performClick();
        Cash_Transaction_Details_Activity report = Flow.next(cash, Cash_Transaction_Details_Activity.class);
        TableLayout table = report.findViewById(R.id.view_table_cash_transaction);
        // The total is filled in last, so a non-empty total means the table is complete.
        Flow.waitFor(() -> text(report, R.id.tv_cash_transaction_total).length() > 0);
        assertEquals(2, table.getChildCount());   // header and the receipt of 12 Jan
        // Dates come back zero padded on the report even though the range was typed without
        // padding.
        assertEquals("2026-01-12", cell(table, 1, 0));
        assertEquals("Star Mini Mart", cell(table, 1, 1));
        assertEquals("150", cell(table, 1, 3));
        // With one receipt of 150 the total equals that receipt.
        assertEquals("Total Cash Received: 150.0", text(report, R.id.tv_cash_transaction_total));
    }

    /** Taps the product picture at `cell` of the damage grid and records it as `cartons` of non-sellable damage. */
    private static void addDamage(Damage_Activity_With_Image damage, int cell, String cartons) {
        // The grid is filled asynchronously, so the test waits until it has an adapter and enough
        // children to hold the cell asked for.
        GridView grid = damage.findViewById(R.id.gridView_damage);
        Flow.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > cell);
        // The tap must land on the picture view inside the grid cell, not on the cell itself.
        grid.getChildAt(cell).findViewById(R.id.imageView_Im).performClick();
        Damage_Product_Details_Activity details = Flow.next(damage, Damage_Product_Details_Activity.class);
        Spinner reasons = details.findViewById(R.id.spinner_Damage_Reason);
        // The reason spinner is loaded asynchronously; three entries means it is ready.
        Flow.waitFor(() -> reasons.getAdapter() != null && reasons.getCount() == 3);
        // The without-VAT option is chosen so the line is priced without VAT.
        details.findViewById(R.id.radio_Without_Vat_Reference).performClick();
        ((EditText) details.findViewById(R.id.quantity_edit_carton)).setText(cartons);
        details.findViewById(R.id.button_add_Item_damage).performClick();
        // Adding shows a confirmation dialog, and pressing its positive button closes the details
        // screen.
        assertTrue(dialogText().contains("Add Item Successfully!"));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(details.isFinishing());
    }

    /** Opens the cash screen from the outlet menu and picks the outlet once the route's outlets are loaded. */
    private static Cash_Receive_Activity openCash(Structure_Menu_Button_Picture_Activity menu, String outlet) {
        menu.findViewById(R.id.btn_cash).performClick();
        Cash_Receive_Activity cash = Flow.next(menu, Cash_Receive_Activity.class);
        Spinner outlets = cash.findViewById(R.id.spinner_Outlet_damage);
        // Both the outlet list and a first balance must be loaded before picking, or the selection
        // would be lost when the list loads.
        Flow.waitFor(() -> position(outlets, outlet) >= 0 && text(cash, R.id.tv_balance).length() > 0);
        // A short settle lets the rest of the loading finish before the outlet is changed.
        settle();
        outlets.setSelection(position(outlets, outlet));
        // Idling lets the selection listener run and request that outlet's balance.
        shadowOf(Looper.getMainLooper()).idle();
        Flow.waitFor(() -> text(cash, R.id.tv_balance).length() > 0);
        return cash;
    }

    /** Lets the requests in flight be answered, as a user waits for a screen to finish loading. */
    private static void settle() {
        // Idles the main looper over and over for 700 ms of wall-clock time, so replies that
        // arrive on other threads during that time get their posted work run.
        for (long end = System.currentTimeMillis() + 700; System.currentTimeMillis() < end; ) shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives the first item whose text contains the given text, or -1 if none does; items are cast
     * to String, so the spinner must hold strings.
     */
    private static int position(Spinner spinner, String text) {
        // A contains match lets an item carry more than the outlet name, such as an ID.
        for (int i = 0; i < spinner.getCount(); i++) if (((String) spinner.getItemAtPosition(i)).contains(text)) return i;
        return -1;
    }

    /** Opens Delivery (3) or Re-Delivery (4), searches the orders of that day of January 2026 and gives their lines. */
    private static TableLayout searchOrders(MainActivity main, int entry, int day) {
        openMenu(main, entry);
        // The month passed here is one-based; pickDate turns it into the picker's zero-based
        // month.
        pickDate(main.findViewById(R.id.edt_Delivery_order_date), 2026, 1, day);
        main.findViewById(R.id.btn_search_delivery).performClick();
        // The lines table is returned at once and fills later, so callers wait on its child count.
        return main.findViewById(R.id.view_table);
    }

    /**
     * Opens the dashboard menu entry given by number after letting the dashboard's own loading
     * finish.
     */
    private static void openMenu(MainActivity main, int entry) {
        settle();   // the dashboard's own requests
        shadowOf(main).clickMenuItem(entry);
        // Idling lets the menu action start its screen before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a date field and sets its date picker to the day given. */
    private static void pickDate(View field, int year, int month, int day) {
        // Tapping the field opens its picker, which is then the latest dialog.
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 12 becomes 11 and 1 becomes 0.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date-set listener write the date into the field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses the given button of the latest dialog, which must be an AlertDialog, and idles so
     * its listener runs.
     */
    private static void clickDialog(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** All the text the latest dialog shows. */
    private static String dialogText() {
        // With no dialog shown yet an empty string is returned, so waits that poll this never
        // throw.
        if (ShadowDialog.getLatestDialog() == null) return "";
        StringBuilder sb = new StringBuilder();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /**
     * Appends each TextView's text with a newline in depth-first order; a view that is both is
     * read and then searched, so buttons and nested text are all included.
     */
    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    /**
     * Returns the first view of the given type in a depth-first search, the root first, or null
     * when there is none.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Row and column are child indexes of the table and row, so a header row, where a table has
     * one, counts as row 0; each cell must be a TextView.
     */
    private static String cell(TableLayout table, int row, int column) {
        return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    /**
     * Reads the text of any TextView on the screen, including EditText fields.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
