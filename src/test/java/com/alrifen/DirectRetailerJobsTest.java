/*
 * Robolectric tests for what a retailer does from its own login (ordering from the product grid,
 * sending complaints) and what an SR does with those orders and with direct sales, store stock and
 * the web DO page. The static helpers chain screens together: retailerLogin leads to retailerCart,
 * which leads to retailerOrders, and verifyRetailerOrder and sellToOthers build on directSales, so
 * other tests can reuse whole journeys. The shared state is the application's default preferences,
 * which the app uses to remember session details such as the retailer's outlet. Clearing them
 * stands for moving to a second phone. Results are checked against rows of backend.BackendServer
 * and against static order-number fields the screens expose.
 */
package com.alrifen;

import static com.alrifen.OutletNotesJobsTest.device;
import static com.alrifen.OutletNotesJobsTest.loaded;
import static com.alrifen.OutletNotesJobsTest.toast;
import static com.alrifen.OutletNotesJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;

/** Direct sales, store stock, retailer mode, retailer complaint, retailer order verification, web DO. */
@RunWith(RobolectricTestRunner.class)
public class DirectRetailerJobsTest {

    /**
     * Today's date in the same yyyy-MM-dd form the queries compare with Order_Date.
     */
    static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }

    /**
     * True only once the grid has an adapter with at least one product; the grid fills from a
     * server answer, so callers poll this.
     */
    static boolean gridLoaded(Activity a) {
        GridView grid = (GridView) a.findViewById(R.id.gridView1);
        return grid.getAdapter() != null && grid.getAdapter().getCount() > 0;
    }

    /**
     * The click goes to the image inside the view the adapter builds for position 0, so the
     * adapter's own click handling opens the product details.
     */
    static void pickFirstProduct(Activity a) {
        GridView grid = (GridView) a.findViewById(R.id.gridView1);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.imageView_Im).performClick();
    }

    /** Launcher → login screen → its retailer button → retailer login with the given mobile and password. */
    static Retailer_Login_Activity retailerLogin(String mobile, String password) {
        // The server is started before the landing screen, since the login screens reach it as
        // soon as the buttons are pressed.
        backend.BackendServer.start();
        Landing_Activity landing = Robolectric.buildActivity(Landing_Activity.class).setup().get();
        Login_Activity login = Flow.next(landing, Login_Activity.class);
        login.findViewById(R.id.button3_Retailer).performClick();
        Retailer_Login_Activity retailer = Flow.next(login, Retailer_Login_Activity.class);
        type(retailer, R.id.input_retailer_Mobile, mobile);
        type(retailer, R.id.input_retailer_pass, password);
        retailer.findViewById(R.id.btn_login_retailer).performClick();
        return retailer;
    }

    /** A phone of its own for the next user: nothing is kept from the earlier user's session. */
    static void anotherDevice() {
        // commit() writes synchronously, so the cleared preferences are in place before the next
        // login begins.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
    }

    /** The seed retailer of outlet 1101 orders 10 of the first product of its group's first category. */
    static void retailerOrders() {
        // Outlet 1101's seed retailer, the account most tests here order with.
        retailerOrders("0551000101", "1111", "1101");
    }

    static void retailerOrders(String mobile, String password, String outlet) {
        Retailer_Sales_Display_Added_Order_Item_Activity cart = retailerCart(mobile, password, outlet);
        cart.findViewById(R.id.btn_send_retailer_order).performClick();
        // The send is asynchronous; its success toast marks the order as stored on the server.
        Flow.waitFor(() -> "Send Order Successful".equals(toast()));
    }

    /** The retailer's cart holding 10 of the first product, not yet sent. */
    static Retailer_Sales_Display_Added_Order_Item_Activity retailerCart(String mobile, String password, String outlet) {
        Retailer_Login_Activity login = retailerLogin(mobile, password);
        // Login is answered asynchronously; the order grid opens only after a valid answer.
        Flow.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Retailer_Order_From_Activity form = Flow.next(login, Retailer_Order_From_Activity.class);
        Flow.waitFor(() -> gridLoaded(form));
        pickFirstProduct(form);
        Retailer_Product_Details_Activity details = Flow.next(form, Retailer_Product_Details_Activity.class);
        // The details screen stores the retailer's outlet id after its own load, so the quantity
        // is added only once the outlet is known.
        Flow.waitFor(() -> outlet.equals(PreferenceManager.getDefaultSharedPreferences(details).getString("Send_Retailer_Outlet_ID", "")));
        type(details, R.id.quantity_edit_retailer, "10");
        details.findViewById(R.id.button_add_Item_retailer).performClick();

        form.findViewById(R.id.btn_GoToOrder_retailer).performClick();
        Retailer_Sales_Display_Added_Order_Item_Activity cart = Flow.next(form, Retailer_Sales_Display_Added_Order_Item_Activity.class);
        // One table row for the single product added.
        assertEquals(1, ((TableLayout) cart.findViewById(R.id.view_table)).getChildCount());
        return cart;
    }

    @Test
    public void retailerMode_ordersFromTheGridAndTheOrderWaitsForVerification() {
        retailerOrders();
        List<Map<String, String>> rows = backend.BackendServer.rows("SELECT OutLet_ID, P_Qty, P_Total_Price, Status, SR_ID FROM order_line"
                + " WHERE Order_Type = 'RETAILER' AND Outlet_Mobile_Number = ? AND P_ID = 'P001' AND Order_Date = ?", "0551000101", today());
        assertEquals(1, rows.size());
        assertEquals("1101", rows.get(0).get("OutLet_ID"));
        assertEquals(10.0, Double.parseDouble(rows.get(0).get("P_Qty")), 0.001);
        // 10 units for 25.0 means P001 costs 2.5 per unit, the same price the direct-sale tests
        // below rely on.
        assertEquals(25.0, Double.parseDouble(rows.get(0).get("P_Total_Price")), 0.001);
        // A retailer's order is stored as "Unverified" under SR 1001 until an SR confirms it.
        assertEquals("Unverified", rows.get(0).get("Status"));
        assertEquals("1001", rows.get(0).get("SR_ID"));
    }

    @Test
    public void retailerLogin_refusesAWrongPasswordOrMobileWithTheServersMessage() {
        Retailer_Login_Activity wrongPass = retailerLogin("0551000101", "9999");
        Flow.waitFor(() -> "Invalid Mobile Number or Password".equals(toast()));
        // A refused login starts no other screen.
        assertNull(shadowOf(wrongPass).getNextStartedActivity());
        // Clears the first refusal's toast so the next wait sees a fresh message, not the old one.
        ShadowToast.reset();
        Retailer_Login_Activity wrongMobile = retailerLogin("0550000000", "1111");
        Flow.waitFor(() -> "Invalid Mobile Number or Password".equals(toast()));
        assertNull(shadowOf(wrongMobile).getNextStartedActivity());
    }

    @Test
    public void retailerComplaint_reachesTheStandInAsANote() {
        Retailer_Login_Activity login = retailerLogin("0551000101", "1111");
        Flow.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Retailer_Order_From_Activity form = Flow.next(login, Retailer_Order_From_Activity.class);
        Flow.waitFor(() -> gridLoaded(form));
        form.findViewById(R.id.btn_retailer_complain).performClick();
        Retailer_Complain_Activity complain = Flow.next(form, Retailer_Complain_Activity.class);
        // The complaint screen loads the retailer's outlet id first; saving before it is stored
        // would leave the note without an outlet.
        Flow.waitFor(() -> "1101".equals(PreferenceManager.getDefaultSharedPreferences(complain).getString("Send_Retailer_Outlet_ID", "")));
        type(complain, R.id.editText, "Late delivery");
        type(complain, R.id.editText2, "Last order came two days late");
        OutletNotesJobsTest.click(complain, "Complain Save");
        Flow.waitFor(() -> "Note Data Save Successful".equals(toast()));
        // The complaint is stored as a note for group G1 with Other_Type 'Outlet', matched here by
        // its subject and text.
        List<Map<String, String>> rows = backend.BackendServer.rows("SELECT OutLet_ID, Outlet_Name FROM note WHERE Note_Subject = ?"
                + " AND Note_Text = ? AND Group_ID = 'G1' AND Other_Type = 'Outlet'", "Late delivery", "Last order came two days late");
        assertEquals(1, rows.size());
        assertEquals("1101", rows.get(0).get("OutLet_ID"));
        assertEquals("Al Noor Grocery", rows.get(0).get("Outlet_Name"));
    }

    /** The SR's day started and today's retailer order of this mobile confirmed on Retailer Order Verify. */
    static void verifyRetailerOrder(MainActivity main, String mobile) {
        // Menu entry 12 is Retailer Order Verify, the screen that lists today's retailer orders
        // waiting for the SR.
        OutletNotesJobsTest.open(main, 12);
        Flow.waitFor(() -> ((TableLayout) main.findViewById(R.id.view_table)).getChildCount() > 0);
        // The mobile shown is trimmed before comparing, so surrounding spaces in the view do not
        // matter.
        assertEquals(mobile, ((TextView) main.findViewById(R.id.retailer_mobile)).getText().toString().trim());
        main.findViewById(R.id.btn_confirm_Order_retailer).performClick();
        Flow.waitFor(() -> "Send Order Successful".equals(toast()));
    }

    /** Two retailers' phones number their first order of the day alike; both orders are kept and verified apart. */
    @Test
    public void verifyRetailerOrder_marksTheOrderVerified() {
        retailerOrders();
        // The order number the first phone gave its order, read from the cart screen's static
        // field.
        String number = Retailer_Sales_Display_Added_Order_Item_Activity.order_retailer_ID;
        anotherDevice();
        retailerOrders("0551000501", "5555", "1501");
        // After the preferences are cleared, the second phone produces the same number, so the
        // order number alone cannot tell the two orders apart.
        assertEquals(number, Retailer_Sales_Display_Added_Order_Item_Activity.order_retailer_ID);
        device();
        verifyRetailerOrder(Flow.startDay(), "0551000101");
        // SR 1005 verifies the second retailer's order; each SR must confirm only the order of its
        // own retailer.
        verifyRetailerOrder(Flow.startDay("1005", "5151", 1), "0551000501");
        List<Map<String, String>> rows = backend.BackendServer.rows("SELECT OutLet_ID, Status, SR_ID FROM order_line"
                + " WHERE Order_Type = 'RETAILER' AND Order_ID = ? AND P_ID = 'P001' ORDER BY OutLet_ID", number);
        assertEquals(2, rows.size());
        assertEquals("1101", rows.get(0).get("OutLet_ID"));
        // Confirming moves a line from "Unverified" to "Pending" and keeps the SR it was stored
        // under.
        assertEquals("Pending", rows.get(0).get("Status"));
        assertEquals("1001", rows.get(0).get("SR_ID"));
        assertEquals("1501", rows.get(1).get("OutLet_ID"));
        assertEquals("Pending", rows.get(1).get("Status"));
        assertEquals("1005", rows.get(1).get("SR_ID"));
    }

    /** The latest dialog's text box showing this text. */
    static TextView dialogBox(String text) {
        // Finds the view showing this text anywhere in the latest alert dialog's window.
        return (TextView) OutletNotesJobsTest.withText(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), text);
    }

    /** On a phone whose locale writes a decimal comma, Update in the verify dialog stores the line; a lone "." discount is refused. */
    @Test
    public void verifyRetailerOrder_updatesUnderADecimalCommaAndRefusesALoneDot() {
        retailerOrders();
        device();
        MainActivity main = Flow.startDay();
        OutletNotesJobsTest.open(main, 12);
        TableLayout table = (TableLayout) main.findViewById(R.id.view_table);
        Flow.waitFor(() -> table.getChildCount() > 0);
        Locale before = Locale.getDefault();
        try {
            // In the GERMANY locale the decimal separator is a comma, so numbers formatted or
            // parsed with the default locale change form.
            Locale.setDefault(Locale.GERMANY);
            table.getChildAt(0).performClick();
            // Accepts the dialog with its values untouched; under a comma locale this must still
            // save the line.
            PictureOrderJobsTest.press(DialogInterface.BUTTON_POSITIVE);
            assertEquals("Updated Successful!", toast());
        } finally {
            // The default locale is global to the JVM, so it is restored even if an assertion
            // fails, before the rest of this test runs.
            Locale.setDefault(before);
        }
        table.getChildAt(0).performClick();
        // The box showing "0" is the discount; a lone "." is not a number and must be refused.
        dialogBox("0").setText(".");
        PictureOrderJobsTest.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Invalid Discount", toast());
    }

    /** Update with the quantity cleared is refused and the cart line keeps its quantity. */
    @Test
    public void retailerCart_updateWithTheQuantityClearedKeepsTheLine() {
        Retailer_Sales_Display_Added_Order_Item_Activity cart = retailerCart("0551000101", "1111", "1101");
        TableRow line = (TableRow) ((TableLayout) cart.findViewById(R.id.view_table)).getChildAt(0);
        line.performClick();
        // The box showing "10" is the quantity; clearing it leaves nothing to store.
        dialogBox("10").setText("");
        PictureOrderJobsTest.press(DialogInterface.BUTTON_POSITIVE);
        Flow.waitFor(() -> "Not Updated".equals(toast()));
        // Column 2 of the cart line still shows the quantity of 10 after the refused update.
        assertEquals("10", ((TextView) line.getChildAt(2)).getText().toString());
    }

    /** Main menu → Direct Sales → sale type (0 Dealer, 1 Others) → Next. */
    static void directSales(MainActivity main, int type) {
        // Menu entry 7 is Direct Sales; idling after each step lets the fragment and its spinner
        // listener run before the next action.
        OutletNotesJobsTest.open(main, 7);
        shadowOf(Looper.getMainLooper()).idle();
        ((Spinner) main.findViewById(R.id.spinner_Sale_Type)).setSelection(type);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.button_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** On a phone where a retailer ordered before, the SR's direct sale still opens the direct-sale screens. */
    @Test
    public void directSaleToOthers_sendsTheOrderWithTheCustomer() {
        // A retailer session is opened on this phone and left behind, so the SR's direct sale runs
        // with the retailer's details still stored.
        Retailer_Login_Activity retailer = retailerLogin("0551000101", "1111");
        Flow.waitFor(() -> shadowOf(retailer).peekNextStartedActivity() != null);
        Retailer_Order_From_Activity retailerGrid = Flow.next(retailer, Retailer_Order_From_Activity.class);
        Flow.waitFor(() -> gridLoaded(retailerGrid));
        device();
        sellToOthers(Flow.startDay(), "Walk-in Karim", "0509990001");
        List<Map<String, String>> rows = backend.BackendServer.rows("SELECT OutLet_ID, P_ID, P_Qty, P_Total_Price, Due_Amount, Order_Type"
                + " FROM order_line WHERE OutLet_Name = ? AND Customer_Mobile = ?", "Walk-in Karim", "0509990001");
        assertEquals(1, rows.size());
        // A customer sold to directly gets a generated outlet id beginning with "DCID".
        assertTrue(rows.get(0).get("OutLet_ID").startsWith("DCID"));
        assertEquals("P001", rows.get(0).get("P_ID"));
        assertEquals(10.0, Double.parseDouble(rows.get(0).get("P_Total_Price")), 0.001);
        // 4 units at 2.5 make 10.0; the customer paid 6, so 4.0 is still due.
        assertEquals(4.0, Double.parseDouble(rows.get(0).get("Due_Amount")), 0.001);
        assertEquals("DIRECT_OTHERS", rows.get(0).get("Order_Type"));

        // a second SR's phone numbers its first direct sale of the day alike; both sales are kept
        String number = Direct_Others_Sales_Display_Added_Order_Item_Activity.order_Unique_ID;
        anotherDevice();
        sellToOthers(Flow.startDay("1005", "5151", 1), "Walk-in Rana", "0509990002");
        // The second phone numbers its first direct sale the same, so both rows are found under
        // one Order_ID and told apart by SR_ID.
        assertEquals(number, Direct_Others_Sales_Display_Added_Order_Item_Activity.order_Unique_ID);
        rows = backend.BackendServer.rows("SELECT SR_ID, OutLet_Name FROM order_line WHERE Order_ID = ? AND Order_Type = 'DIRECT_OTHERS'"
                + " ORDER BY SR_ID", number);
        assertEquals(2, rows.size());
        assertEquals("1001", rows.get(0).get("SR_ID"));
        assertEquals("Walk-in Karim", rows.get(0).get("OutLet_Name"));
        assertEquals("1005", rows.get(1).get("SR_ID"));
        assertEquals("Walk-in Rana", rows.get(1).get("OutLet_Name"));
    }

    /** A quick double tap on the order button sends the order once. */
    @Test
    public void directSaleToOthers_doubleTapSendsOneOrder() {
        device();
        sellToOthers(Flow.startDay(), "Walk-in Hadi", "0509990003", 2);
        // Lets a second order's answer arrive, if one was sent, before the rows are counted.
        Flow.settlePreviousTest();   // a second order's answer, if one was sent, arrives too
        assertEquals(1, backend.BackendServer.rows("SELECT Order_ID FROM order_line WHERE OutLet_Name = ? AND Customer_Mobile = ?",
                "Walk-in Hadi", "0509990003").size());
    }

    static void sellToOthers(MainActivity main, String customer, String mobile) {
        sellToOthers(main, customer, mobile, 1);
    }

    /** Direct Sales to Others: 4 of the first product sold to this customer, who pays 6; the order button is tapped this often. */
    static void sellToOthers(MainActivity main, String customer, String mobile, int taps) {
        directSales(main, 1);
        Flow.waitFor(() -> gridLoaded(main));
        pickFirstProduct(main);
        Direct_Others_Sales_Product_Details_Activity details = Flow.next(main, Direct_Others_Sales_Product_Details_Activity.class);
        type(details, R.id.quantity_edit_qty, "4");
        details.findViewById(R.id.button_add_Item).performClick();

        main.findViewById(R.id.btn_Direct_Others_Sale).performClick();
        Direct_Others_Sales_Display_Added_Order_Item_Activity cart = Flow.next(main, Direct_Others_Sales_Display_Added_Order_Item_Activity.class);
        type(cart, R.id.EditText_cs_Name, customer);
        type(cart, R.id.EditText_cs_Mobile, mobile);
        type(cart, R.id.EditText_cash_received, "6");
        android.view.View order = cart.findViewById(R.id.btn_GoToOrder_New);
        // With taps = 2 the second tap is skipped if the first one disabled the button, so only
        // one order should reach the server.
        for (int i = 0; i < taps; i++) if (order.isEnabled()) order.performClick();   // a tap reaches only an enabled button
        Flow.waitFor(() -> "Send Order Successful".equals(toast()));
    }

    @Test
    public void directSaleToDealer_sendsTheOrderToThePickedDealer() {
        device();
        MainActivity main = Flow.startDay();
        directSales(main, 0);
        // Both the dealer and product spinners fill from separate server answers; adding a line
        // needs both.
        Flow.waitFor(() -> loaded(main, R.id.spinner_dealer) && loaded(main, R.id.spinner_product_Item_Direct));
        type(main, R.id.edtx_qnty_dealer_sale, "3");
        main.findViewById(R.id.btn_Add_dealer_sale).performClick();
        assertEquals(1, ((TableLayout) main.findViewById(R.id.view_table)).getChildCount());
        main.findViewById(R.id.btn_GoToOrder_all_direct).performClick();

        Direct_Others_Sales_Display_Added_Order_Item_Activity cart = Flow.next(main, Direct_Others_Sales_Display_Added_Order_Item_Activity.class);
        // For a dealer sale the customer name is filled in with the picked dealer, the first in
        // the list.
        assertEquals("Deira Distribution LLC", ((TextView) cart.findViewById(R.id.EditText_cs_Name)).getText().toString());
        type(cart, R.id.EditText_cash_received, "7.5");
        cart.findViewById(R.id.btn_GoToOrder_New).performClick();
        Flow.waitFor(() -> "Send Order Successful".equals(toast()));
        List<Map<String, String>> rows = backend.BackendServer.rows("SELECT P_ID, P_Qty, P_Total_Price FROM order_line"
                + " WHERE Order_Type = 'DIRECT_OTHERS' AND OutLet_ID = 'D201' AND Customer_Mobile = '042000201' AND Received_Amount = 7.5");
        assertEquals(1, rows.size());
        assertEquals("P001", rows.get(0).get("P_ID"));
        assertEquals(7.5, Double.parseDouble(rows.get(0).get("P_Total_Price")), 0.001);
    }

    @Test
    public void storeStock_loadsDealersAndProductsButStaysBlocked() {
        device();
        MainActivity main = Flow.startDay();
        OutletNotesJobsTest.open(main, 6);
        Flow.waitFor(() -> loaded(main, R.id.spinner_dealer_stock) && loaded(main, R.id.spinner_product_Item_stock));
        assertEquals("Deira Distribution LLC", ((Spinner) main.findViewById(R.id.spinner_dealer_stock)).getSelectedItem());
        type(main, R.id.edtx_qnty_stock, "5");
        main.findViewById(R.id.btn_Add_stock).performClick();
        // Both Add and Store answer with the block message even after the dealers and products
        // have loaded.
        assertEquals("This Service Temporary Block", toast());
        main.findViewById(R.id.btn_Store_stock).performClick();
        assertEquals("This Service Temporary Block", toast());
    }

    @Test
    public void webDo_opensTheIndexPageThatTheStandInServes() throws Exception {
        device();
        MainActivity main = Flow.startDay();
        // Menu entry 10 opens the web DO screen, whose WebView loads a page from the local server.
        OutletNotesJobsTest.open(main, 10);
        shadowOf(Looper.getMainLooper()).idle();
        String url = shadowOf((WebView) main.findViewById(R.id.wvHome)).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:8089/index.php", url);
        // The page is also fetched directly, which confirms the server serves the address the
        // WebView was given.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            // The "\\A" delimiter makes the Scanner return the whole response body as one token.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("Today's Orders"));
        }
        // Loading the page must leave the main activity running.
        assertFalse(main.isFinishing());
    }
}
