/*
 * Robolectric tests drive the picture-based ordering screens end to end: each test reaches an
 * outlet through the shared helpers, opens the picture grid, adds a product through a details
 * screen, then checks the cart, the send step, the SMS and the rows the backend received. The
 * helpers must run in order: start the day and choose the outlet, then call orderScreen, then
 * addFirstPicture, since each one reads views of the screen the step before it opened. Dialogs are
 * answered through press, which also drains the main looper so their listeners finish before the
 * next assertion. viewText flattens a view tree into newline-joined text so that tests can search
 * screens and dialogs by substring.
 */
package com.alrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import backend.BackendServer;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/** Order by product pictures, the order cart, the sample order. */
@RunWith(RobolectricTestRunner.class)
public class PictureOrderJobsTest {

    /**
     * The day started and outlet 1101 picked in today's outlet list (its card open, not checked in: the local
     * product list is empty, so the order screen takes its pictures from the server).
     */
    static void atOutlet() {
        Flow.startDay();
        Check_Outlet_Activity list = Robolectric.buildActivity(Check_Outlet_Activity.class).setup().get();
        ListView rows = list.findViewById(R.id.list);
        // The loop below reads the adapter, so it must not run until the list has one.
        Flow.waitFor(() -> rows.getAdapter() != null);
        int row = 0;
        while (!"1101".equals(rows.getAdapter().getItem(row))) row++;
        // A row view is built with getView and the layout inside it is clicked, so the listener on
        // that inner layout runs rather than a ListView item click.
        rows.getAdapter().getView(row, null, rows).findViewById(R.id.List_layout).performClick();
        // Flow.next returns the screen started from the list, here the outlet's check-in card.
        Flow.next(list, CheckIn_Main_Activity.class);
    }

    /** Checked in at 1101 and the master data synced from the login screen: the order screen works from local tables. */
    static void checkedInAndSynced() {
        Flow.startDay();
        Flow.checkIn("1101");
        // The sync runs after the check-in and before any order screen opens, so that screen finds
        // its local tables filled.
        OfflineJobsTest.syncFromLoginScreen();
    }

    /**
     * The cast fails if the id names a view that is not a TextView.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String today() {
        // Uses the default time zone; the same yyyy-MM-dd string keys the local order lookup and
        // names the memo's folder, so a run that crosses midnight could see two values.
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }

    /** The order screen with the first category's pictures shown. */
    static New_Order_Activity_By_Image orderScreen() {
        // setup() carries the activity through create, start and resume before the grid is read.
        New_Order_Activity_By_Image order = Robolectric.buildActivity(New_Order_Activity_By_Image.class).setup().get();
        GridView grid = order.findViewById(R.id.gridView1);
        // The first category should hold exactly two pictures; any other count keeps the condition
        // false.
        Flow.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        return order;
    }

    /** Taps the first picture (Choco Biscuit, P001) and adds qty pieces once stock and free goods are loaded. */
    static Product_Details_Activity addFirstPicture(New_Order_Activity_By_Image order, String qty) {
        // The plain picture in the cell opens the offline details screen.
        return addFirstPicture(order, qty, R.id.imageView_Im, Product_Details_Activity.class);
    }

    static <T extends android.app.Activity> T addFirstPicture(New_Order_Activity_By_Image order, String qty, int imageId, Class<T> screen) {
        GridView grid = order.findViewById(R.id.gridView1);
        // The first cell is built anew, and the clicked view decides which details screen opens:
        // for example, imageView4 opens Product_Details_Activity_Online in the synced test.
        grid.getAdapter().getView(0, null, grid).findViewById(imageId).performClick();
        T details = Flow.next(order, screen);
        // The stock text shows that the product data has loaded, and the closed latest dialog
        // shows that loading has ended. This needs some dialog to have been shown, since
        // getLatestDialog is dereferenced.
        Flow.waitFor(() -> !text(details, R.id.textView_Stock).isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        ((TextView) details.findViewById(R.id.quantity_edit_qty)).setText(qty);
        // The quantity was written just before, so the add reads it.
        details.findViewById(R.id.button_add_Item).performClick();
        return details;
    }

    @Test
    public void pictureOrder_addsTheLineAndShowsTheItemsFreeGoodsAndPendingNotes() {
        atOutlet();
        New_Order_Activity_By_Image order = orderScreen();
        // The notes are opened before any product is added, and the same order screen object is
        // used again afterwards.
        order.findViewById(R.id.btn_pending_task).performClick();
        Note_Book_Outlet_Pending_Task_Activity notes = Flow.next(order, Note_Book_Outlet_Pending_Task_Activity.class);
        // The whole table is searched as text because the note rows are filled in after the screen
        // opens.
        Flow.waitFor(() -> viewText(notes.findViewById(R.id.view_table_Note)).contains("Ask for a second shelf for biscuits"));

        Product_Details_Activity details = addFirstPicture(order, "12");
        // One row for codes 1001 and 1101 and today's date: adding 12 pieces wrote exactly one
        // local order line.
        assertEquals(1, new SQLIteDatabase_LocalDB(details).get_Order_Info("1001", "1101", today()).size());

        details.findViewById(R.id.button_check_foc).performClick();
        Check_FOC_Single_Item_Wise foc = Flow.next(details, Check_FOC_Single_Item_Wise.class);
        ListView slabs = foc.findViewById(R.id.listView_foc);
        // Two slabs are listed; the first covers 12 to 23 pieces, so the 12 just added falls
        // within it.
        assertEquals(2, slabs.getAdapter().getCount());
        assertEquals("Buy 12 - 23 : Free Cream Cracker 200g x 1", slabs.getAdapter().getItem(0));
    }

    @Test
    public void orderCart_editsPaysByChequeSendsWithMemoAndSms() throws Exception {
        checkedInAndSynced();
        New_Order_Activity_By_Image order = orderScreen();
        // After the sync, imageView4 in the first cell leads to the online details screen.
        addFirstPicture(order, "12", R.id.imageView4, Product_Details_Activity_Online.class);
        order.findViewById(R.id.btn_GoToOrder_new).performClick();
        Display_Added_Order_Item_Activity cart = Flow.next(order, Display_Added_Order_Item_Activity.class);

        // edit the line: 24 pieces
        TableLayout lines = cart.findViewById(R.id.view_table);
        // Clicking the row opens the edit dialog behind cart.EditTextItem_Qty, which is filled
        // before the positive button saves.
        lines.getChildAt(0).performClick();
        cart.EditTextItem_Qty.setText("24");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Updated Successful!", ShadowToast.getTextOfLatestToast());
        // Saving starts a new cart, so the later steps work on cart2.
        Display_Added_Order_Item_Activity cart2 = Flow.next(cart, Display_Added_Order_Item_Activity.class);

        // pay by cheque
        ((Spinner) cart2.findViewById(R.id.spinner_Payment_Type_Order)).setSelection(2);
        // The cheque fields are statics of the cart that exist only after choosing cheque shows
        // its dialog, so the test waits for one of them before writing.
        Flow.waitFor(() -> Display_Added_Order_Item_Activity.EditText_Cheque_Number != null);
        Display_Added_Order_Item_Activity.EditText_Cheque_Date.setText("2026-12-20");
        Display_Added_Order_Item_Activity.EditText_Cheque_Number.setText("CHQ77");
        Display_Added_Order_Item_Activity.EditText_Cheque_Amount.setText("60");
        press(DialogInterface.BUTTON_POSITIVE);

        cart2.findViewById(R.id.btn_GoToOrder_Online_order).performClick();
        // The send ends in an alert with the success text; its positive button then sends the SMS.
        Flow.waitFor(() -> dialogText(ShadowAlertDialog.getLatestAlertDialog()).contains("Send Order Successful"));
        press(DialogInterface.BUTTON_POSITIVE);

        assertEquals("Send SMS Success", ShadowToast.getTextOfLatestToast());
        assertEquals("Send_Order", PreferenceManager.getDefaultSharedPreferences(cart2).getString("Send_Order_upload_Signal", ""));
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("0551000101", sms.getDestinationAddress());
        assertTrue(sms.getText().endsWith("-3,")); // the SMS ends with the free goods: 3 pieces

        // The memo is a PDF named after the outlet, in a folder named after today's date under
        // external storage.
        File memo = new File(Environment.getExternalStorageDirectory(), "Sihir_online/" + today() + "/1101.pdf");
        // ISO-8859-1 maps each byte to one char, so the header test reads the raw bytes.
        assertTrue(new String(Files.readAllBytes(memo.toPath()), "ISO-8859-1").startsWith("%PDF"));
        assertTrue(PdfTextExtractor.getTextFromPage(new PdfReader(memo.getPath()), 1).contains("Route:Deira Route"));

        // order_Unique_ID is a static that the cart set for the order it sent.
        List<Map<String, String>> sent = BackendServer.rows("SELECT P_ID, P_Qty, Payment_Type, Cheque_Number FROM order_line"
                + " WHERE Order_ID = ? ORDER BY P_ID", Display_Added_Order_Item_Activity.order_Unique_ID);
        // Two rows, the edited line and its free goods, ordered by P_ID so that P001 comes first.
        assertEquals(2, sent.size());
        assertEquals("P001", sent.get(0).get("P_ID"));
        assertEquals("Cheque", sent.get(0).get("Payment_Type"));
        assertEquals("CHQ77", sent.get(0).get("Cheque_Number"));
        assertEquals("P002", sent.get(1).get("P_ID")); // the free goods of 24 pieces
        // Sending leaves no local order line for the outlet today.
        assertEquals(0, new SQLIteDatabase_LocalDB(cart2).get_Order_Info("1001", "1101", today()).size());

        // the outlet's last orders now hold this one; "Add to Order" puts its lines back in the cart
        order.findViewById(R.id.bnt_last_order).performClick();
        Last_Three_Orders_Activity last = Flow.next(order, Last_Three_Orders_Activity.class);
        Flow.waitFor(() -> viewText(last.findViewById(R.id.view_table)).contains("P001 - Choco Biscuit 100g"));
        // a line without GST keeps none when its quantity is changed twice
        for (String qty : new String[]{"48", "24"}) {
            TableLayout rows = last.findViewById(R.id.view_table);
            // The row is found by its text each pass, not by a fixed index.
            for (int i = 0; i < rows.getChildCount(); i++) if (viewText(rows.getChildAt(i)).contains("P001")) rows.getChildAt(i).performClick();
            last.EditTextItem_Qty.setText(qty);
            // The count is taken before the press so that the wait ends only on a toast raised by
            // this save; the text check alone would pass on the previous pass's identical toast.
            final int toasts = ShadowToast.shownToastCount();
            press(DialogInterface.BUTTON_POSITIVE);
            Flow.waitFor(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals("Updated Successful!", ShadowToast.getTextOfLatestToast());
        }
        // The shown total is still 0.0 after both edits.
        assertEquals("Total D.Amt=0.0", text(last, R.id.D_amt));
        last.findViewById(R.id.btn_Add_to_OrderList_last).performClick();
        // Add to Order writes the line back to the local Order_Table with the final 24 pieces,
        // giving exactly one matching row.
        assertEquals("1", OfflineJobsTest.one("select count(*) from Order_Table where P_ID = 'P001' and P_Qty = '24'"));
    }

    @Test
    public void directSaleCart_sendsTheLinesAndTheSms() {
        atOutlet();
        New_Order_Activity_By_Image order = orderScreen();
        // The offline add puts the line in Order_Table before the direct-sale cart is built.
        addFirstPicture(order, "12");
        // nothing opens this cart: it is started by its intent, over the same Order_Table
        Direct_Sale_Display_Added_Order_Item_Activity cart =
                Robolectric.buildActivity(Direct_Sale_Display_Added_Order_Item_Activity.class).setup().get();
        // The cart reads Order_Table during setup, so the added product is listed.
        assertTrue(viewText(cart.findViewById(R.id.view_table)).contains("Choco Biscuit 100g"));
        cart.findViewById(R.id.btn_GoToOrder_New).performClick();
        // This send reports with a toast rather than a dialog, so the wait checks the toast text.
        Flow.waitFor(() -> "Send Order Successful".equals(ShadowToast.getTextOfLatestToast()));
        cart.findViewById(R.id.button_SMS).performClick();
        assertEquals("Send SMS Success", ShadowToast.getTextOfLatestToast());
        assertEquals("0551000101", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        // The backend row is found by the cart's static order id and the DIRECT_SALE type; it
        // holds the 12 pieces added.
        assertEquals("12", BackendServer.rows("SELECT P_Qty FROM order_line WHERE Order_ID = ? AND Order_Type = 'DIRECT_SALE'",
                Direct_Sale_Display_Added_Order_Item_Activity.order_Unique_ID).get(0).get("P_Qty"));
    }

    @Test
    public void sampleOrder_fromTheMainMenuReachesTheServer() {
        atOutlet();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Flow.waitFor(() -> text(main, R.id.text2).startsWith("Sales")); // the dashboard has loaded
        shadowOf(main).clickMenuItem(11); // "Sample Order"
        // Idling runs the work posted by the menu click, so the sample grid appears inside main.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        GridView grid = main.findViewById(R.id.gridView1);
        // The wait also needs the stored outlet id to equal 1101, so the screen has finished
        // loading before a picture is picked.
        Flow.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2
                && "1101".equals(PreferenceManager.getDefaultSharedPreferences(main).getString("Send_Order_online_Outlet_id", "")));
        // Position 1 is the second picture, whose product P002 is checked in the backend below.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.imageView_Im).performClick();
        Product_Details_Activity_Sample_Order details = Flow.next(main, Product_Details_Activity_Sample_Order.class);
        Flow.waitFor(() -> !text(details, R.id.textView_Stock).isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        ((TextView) details.findViewById(R.id.quantity_edit_qty)).setText("6");
        details.findViewById(R.id.button_add_Item).performClick();

        // the app was started anew after today's seventh order was sent
        Display_Added_Order_Item_Activity_Sample_Order.order_id = 0;
        // The static reset just above and a counter of 07 give the state after seven sends; the
        // cart takes the next number, so the order id ends in 08.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("Send_Order_upload_Counter", "07").commit();
        main.findViewById(R.id.btn_GoToOrder_new).performClick();
        Display_Added_Order_Item_Activity_Sample_Order cart = Flow.next(main, Display_Added_Order_Item_Activity_Sample_Order.class);
        assertTrue(viewText(cart.findViewById(R.id.view_table)).contains("Cream Cracker 200g"));
        assertTrue(Display_Added_Order_Item_Activity_Sample_Order.order_Unique_ID.endsWith("08"));
        cart.findViewById(R.id.btn_GoToOrder_Online_order).performClick();
        Flow.waitFor(() -> dialogText(ShadowAlertDialog.getLatestAlertDialog()).contains("Send Order Successful"));
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("0551000101", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        List<Map<String, String>> sent = BackendServer.rows("SELECT P_ID, P_Qty FROM order_line WHERE Order_ID = ? AND Order_Type = 'SAMPLE'",
                Display_Added_Order_Item_Activity_Sample_Order.order_Unique_ID);
        assertEquals("P002", sent.get(0).get("P_ID"));
        assertEquals("6", sent.get(0).get("P_Qty"));

        // a second order in the same run asks for the SMS again and saves the next counter
        final android.app.AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.imageView_Im).performClick();
        Product_Details_Activity_Sample_Order details2 = Flow.next(main, Product_Details_Activity_Sample_Order.class);
        Flow.waitFor(() -> !text(details2, R.id.textView_Stock).isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        ((TextView) details2.findViewById(R.id.quantity_edit_qty)).setText("6");
        details2.findViewById(R.id.button_add_Item).performClick();
        main.findViewById(R.id.btn_GoToOrder_new).performClick();
        Flow.next(main, Display_Added_Order_Item_Activity_Sample_Order.class).findViewById(R.id.btn_GoToOrder_Online_order).performClick();
        // The first success alert is excluded, so the wait ends only on the second send's own
        // alert and not on the one still on screen.
        Flow.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != first
                && dialogText(ShadowAlertDialog.getLatestAlertDialog()).contains("Send Order Successful"));
        // The counter moves from 08 to 09 for the second order and is already saved before its
        // alert is dismissed.
        assertEquals("09", PreferenceManager.getDefaultSharedPreferences(main).getString("Send_Order_upload_Counter", ""));
        press(DialogInterface.BUTTON_POSITIVE);

        // the app opened again (a new process: the screen's statics are unset): today's order counter is kept
        String counter = PreferenceManager.getDefaultSharedPreferences(main).getString("Send_Order_upload_Counter", "");
        // With this static null, the reopened sample screen cannot use a value left by the earlier
        // run.
        New_Sample_Order_Activity_By_Image.Login_Sr_ID_order_online = null;
        MainActivity main2 = Robolectric.buildActivity(MainActivity.class).setup().get();
        Flow.waitFor(() -> text(main2, R.id.text2).startsWith("Sales"));
        shadowOf(main2).clickMenuItem(11);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        GridView grid2 = main2.findViewById(R.id.gridView1);
        Flow.waitFor(() -> grid2.getAdapter() != null && grid2.getAdapter().getCount() == 2);
        // The counter read before reopening must be unchanged, so loading the screen again keeps
        // today's counter.
        assertEquals(counter, PreferenceManager.getDefaultSharedPreferences(main2).getString("Send_Order_upload_Counter", ""));
    }

    @Test
    public void orderCart_lastLineDeleted_saysNoItemInAddList() {
        atOutlet();
        New_Order_Activity_By_Image order = orderScreen();
        addFirstPicture(order, "12");
        order.findViewById(R.id.btn_GoToOrder_new).performClick();
        Display_Added_Order_Item_Activity full = Flow.next(order, Display_Added_Order_Item_Activity.class);
        ((TableLayout) full.findViewById(R.id.view_table)).getChildAt(0).performClick();
        press(DialogInterface.BUTTON_NEGATIVE); // Delete
        assertEquals("Data Deleted", ShadowToast.getTextOfLatestToast());
        // Deleting starts a new cart. That cart finds no lines, shows the toast and disables
        // sending.
        Display_Added_Order_Item_Activity cart = Flow.next(full, Display_Added_Order_Item_Activity.class);
        assertEquals("No Item In Add List", ShadowToast.getTextOfLatestToast());
        assertTrue(!cart.findViewById(R.id.btn_GoToOrder_Online_order).isEnabled());
    }

    /** Presses a button of the dialog on screen (its listener runs through the main looper). */
    static void press(int which) {
        // A dialog must be on screen, since the latest alert's button is dereferenced.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        // Idling runs the listener before the caller checks toasts or the next screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String dialogText(android.app.Dialog d) {
        // The whole window is read, including title, message and buttons, so a substring check
        // finds the text wherever it sits.
        return viewText(d.getWindow().getDecorView());
    }

    static String viewText(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    static void collect(View v, StringBuilder b) {
        // Buttons are TextViews too and add their labels. Each ViewGroup is walked depth first in
        // child order, and every text, even an empty one, ends with a newline.
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), b);
    }
}
