/*
 * Tests the offline path. An SR works one online day, so the check-in fills the product tables,
 * then syncs master data, logs in offline, and stores orders or non-productive visits in the local
 * database. After that the SR starts an online day again and uploads them from the main menu. The
 * static steps build on one another in that order and are visible to the whole package;
 * PictureOrderJobsTest.press answers dialogs here. Results are read from the local tables through
 * one and from the server through BackendServer.rows. today() gives the date in the same
 * yyyy-MM-dd form that the memo folder and the server's visit date use.
 */
package com.alrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Environment;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import backend.BackendServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Offline order, offline non-productive visit, and their upload. */
@RunWith(RobolectricTestRunner.class)
public class OfflineJobsTest {

    /**
     * An SR who worked online (day started, checked in at 1101: the product list of the check-in), synced the
     * master data from the login screen and then logged in offline: the offline order screen.
     */
    static Order_Activity_Offline_New_By_Image offlineOrderScreen() {
        Flow.startDay();
        // The online check-in at 1101 is what fills the local price and product tables that the
        // offline order screen lists.
        Flow.checkIn("1101");
        // The sync runs after the online day, so the master data it stores is the state the
        // offline login reads.
        Login_Activity login = syncFromLoginScreen();
        login.inputEmail.setText("1001");
        login.inputPassword.setText("1234");
        // The password matches the one stored by the online login, so the offline login succeeds.
        login.findViewById(R.id.btnLogin_offline).performClick();
        After_OffLine_Login_Activity day = Flow.next(login, After_OffLine_Login_Activity.class);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.2711);
        fix.setLongitude(55.3075);
        shadowOf((android.location.LocationManager) day.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix); // the device has a GPS fix
        // Idling lets the offline day screen fill its spinners before "Next" reads them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        day.findViewById(R.id.btn_GoToMain).performClick();
        Order_Activity_Offline_New_By_Image order = Flow.next(day, Order_Activity_Offline_New_By_Image.class);
        // Idling lets the order screen start loading its product grid before the caller waits on
        // it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return order;
    }

    /** Back on the login screen, "Sync Data" until "Data Sync Complete" shows. */
    static Login_Activity syncFromLoginScreen() {
        Flow.launch();
        // launch has already started the server and drained the last test. A second launcher is
        // built here because next needs the activity that started the login screen.
        Login_Activity login = Flow.next(Robolectric.buildActivity(Landing_Activity.class).setup().get(), Login_Activity.class);
        login.findViewById(R.id.btn_sync_Data).performClick();
        // The sync's answers arrive through the main looper, so waitFor idles it until the
        // completion toast shows.
        Flow.waitFor(() -> "Data Sync Complete".equals(ShadowToast.getTextOfLatestToast()));
        return login;
    }

    static String one(String sql, String... args) {
        // args are bound to the ? placeholders in order. The result is the first column of the
        // first row, or null when there are no rows.
        try (Cursor c = new SQLIteDatabase_LocalDB(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(sql, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    static String today() {
        // The date is today's, formatted in the JVM's default time zone.
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }

    /** Stores one offline order line (10 pieces of the first picture) for the first outlet; returns the cart. */
    static Display_Added_Order_Item_Activity_OffLine storeOfflineOrder(Order_Activity_Offline_New_By_Image order) {
        GridView grid = order.findViewById(R.id.gridView_Offline);
        // The wait lasts until the grid's adapter exists and has at least one product picture.
        Flow.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        // A fresh view is built for the first item, and its image is clicked as a tap would click
        // it.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.imageView4).performClick();
        Product_Details_Activity_Offline details = Flow.next(order, Product_Details_Activity_Offline.class);
        ((TextView) details.findViewById(R.id.quantity_edit_qty)).setText("10");
        // Adding the item writes its row to OffLine_Order_Table at once, so the count is checked
        // without a wait.
        details.findViewById(R.id.button_add_Item).performClick();
        assertEquals("1", one("select count(*) from OffLine_Order_Table"));

        order.findViewById(R.id.btn_GoToOrder_offline).performClick();
        Display_Added_Order_Item_Activity_OffLine cart = Flow.next(order, Display_Added_Order_Item_Activity_OffLine.class);
        // Storing works on the local tables alone, so the success toast is already there when the
        // click returns.
        cart.findViewById(R.id.btn_Store_Order_Offline).performClick();
        assertEquals("Store Order Successfully", ShadowToast.getTextOfLatestToast());
        return cart;
    }

    /** Records a non-productive visit at the route's second outlet with the second reason. */
    static void storeNonProductiveVisit(Order_Activity_Offline_New_By_Image order) {
        order.findViewById(R.id.button_Non_Productive_order).performClick();
        NON_Productive_Order_Activity_OffLine visit = Flow.next(order, NON_Productive_Order_Activity_OffLine.class);
        ((Spinner) visit.findViewById(R.id.spinner_Outlet_order_offline)).setSelection(1);
        ((Spinner) visit.findViewById(R.id.spinner_product_order_offline)).setSelection(1);
        // Idling lets the selection listeners of the outlet and reason spinners run before save
        // reads them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        visit.findViewById(R.id.button_Non_Productive_order_Save).performClick();
        assertEquals("Submit Order Successfully", ShadowToast.getTextOfLatestToast());
    }

    /** Back online: the day started again and the main menu's upload entry (8: "Upload Order", 9: by date). */
    static MainActivity uploadMenu(int entry) {
        MainActivity main = Flow.startDay();
        // The wait lasts until text2 shows text starting with "Sales", which means the dashboard's
        // data has been loaded.
        Flow.waitFor(() -> ((TextView) main.findViewById(R.id.text2)).getText().toString().startsWith("Sales"));
        // clickMenuItem takes a menu item id, and the entry number is passed as that id.
        shadowOf(main).clickMenuItem(entry);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void offlineOrder_storedLocallyWithMemoAndSms() throws Exception {
        Display_Added_Order_Item_Activity_OffLine cart = storeOfflineOrder(offlineOrderScreen());
        // This answers the dialog that follows storing with its positive button. The SMS and the
        // memo checked below come from that answer.
        PictureOrderJobsTest.press(DialogInterface.BUTTON_POSITIVE);
        // The SMS must go to the number stored for outlet 1101.
        assertEquals("0551000101", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        // The static order_Unique_ID has to match the Order_ID of the one stored row.
        assertEquals(Display_Added_Order_Item_Activity_OffLine.order_Unique_ID, one("select Order_ID from OffLine_Order_Table"));
        // The memo path is Sihir_Offline/<today>/<outlet>.pdf under external storage. File.length
        // gives 0 for a missing file, so this checks both that the file exists and that it is not
        // empty.
        File memo = new File(Environment.getExternalStorageDirectory(), "Sihir_Offline/" + today() + "/1101.pdf");
        assertTrue(memo.length() > 0);
    }

    @Test
    public void offlineNonProductiveVisit_storedWithReasonAndLocation() {
        storeNonProductiveVisit(offlineOrderScreen());
        // Position 1 of each spinner gives outlet 1102 and the second reason. The location is
        // "lat,lon", taken from the fix that offlineOrderScreen set.
        assertEquals("1102|Owner Not Available|25.2711,55.3075",
                one("select Outlet_ID || '|' || P_Name || '|' || Outlet_Location from OffLine_Non_Productive_Order_Table"));
    }

    @Test
    public void upload_storedOrderReachesTheServerAndLeavesTheDevice() {
        storeOfflineOrder(offlineOrderScreen());
        MainActivity main = uploadMenu(8);
        main.findViewById(R.id.button_open_p_Order).performClick();
        Upload_Productive_Order_Activity upload = Flow.next(main, Upload_Productive_Order_Activity.class);
        // The search lists the orders that have not been uploaded, and idling lets that list fill
        // before upload.
        upload.findViewById(R.id.btn_search_Not_Upload).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The Order_ID is read before upload, because a successful upload deletes the local row.
        String orderId = one("select Order_ID from OffLine_Order_Table");
        upload.findViewById(R.id.btn_Upload_Order).performClick();
        Flow.waitFor(() -> "Send Order Successful".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", one("select count(*) from OffLine_Order_Table"));
        // On the server, the order line for that ID has type OFFLINE and the 10 pieces that were
        // stored.
        assertEquals("10", BackendServer.rows("SELECT P_Qty FROM order_line WHERE Order_ID = ? AND Order_Type = 'OFFLINE'", orderId).get(0).get("P_Qty"));
    }

    @Test
    public void uploadByDate_storedOrderReachesTheServerAndLeavesTheDevice() {
        storeOfflineOrder(offlineOrderScreen());
        // Entry 9 shows the by-date upload inside MainActivity itself, so its buttons are found on
        // main and no new screen is started.
        MainActivity main = uploadMenu(9);
        main.findViewById(R.id.btn_search_Not_Upload).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The Order_ID is read before upload for the same reason: the local row is deleted when
        // the upload succeeds.
        String orderId = one("select Order_ID from OffLine_Order_Table");
        main.findViewById(R.id.btn_Upload_Order).performClick();
        Flow.waitFor(() -> "Send Order Successful".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", one("select count(*) from OffLine_Order_Table"));
        assertEquals("10", BackendServer.rows("SELECT P_Qty FROM order_line WHERE Order_ID = ? AND Order_Type = 'OFFLINE'", orderId).get(0).get("P_Qty"));
    }

    @Test
    public void uploadNonProductive_storedVisitReachesTheServerAndLeavesTheDevice() {
        storeNonProductiveVisit(offlineOrderScreen());
        MainActivity main = uploadMenu(8);
        main.findViewById(R.id.button_open_Non_p_Order).performClick();
        Upload_Non_Productive_Order_Activity upload = Flow.next(main, Upload_Non_Productive_Order_Activity.class);
        upload.findViewById(R.id.btn_search_Non_Productive_Upload).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        upload.findViewById(R.id.btn_Upload_Non_Productive_Order).performClick();
        Flow.waitFor(() -> "Send Order Successful".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", one("select count(*) from OffLine_Non_Productive_Order_Table"));
        // The server row is found by outlet 1102, source OFFLINE and today's date, and its reason
        // must be the one chosen offline.
        assertEquals("Owner Not Available", BackendServer.rows("SELECT Reason FROM non_productive_visit WHERE OutLet_ID = '1102'"
                + " AND Source = 'OFFLINE' AND Visit_Date = ?", today()).get(0).get("Reason"));
    }

    @Test
    public void upload_withoutADate_saysEnterDate() {
        // No order is stored in this test, so launch alone is enough to start the server and drain
        // the last test before uploadMenu starts the day.
        Flow.launch();
        MainActivity main = uploadMenu(8);
        main.findViewById(R.id.button_open_p_Order).performClick();
        Upload_Productive_Order_Activity upload = Flow.next(main, Upload_Productive_Order_Activity.class);
        EditText date = upload.findViewById(R.id.edt_Not_Upload_order_date);
        // With an empty date, upload is refused by an error on the date field itself, not by a
        // toast.
        date.setText("");
        upload.findViewById(R.id.btn_Upload_Order).performClick();
        assertEquals("Enter Date", String.valueOf(date.getError()));
    }

    @Test
    public void upload_withNothingStored_saysNoOrderFoundInList() {
        Flow.launch();
        MainActivity main = uploadMenu(8);
        main.findViewById(R.id.button_open_p_Order).performClick();
        Upload_Productive_Order_Activity upload = Flow.next(main, Upload_Productive_Order_Activity.class);
        upload.findViewById(R.id.btn_search_Not_Upload).performClick();
        // With nothing stored, the search shows this toast at once, with no server request.
        assertEquals("No Order Found in List", ShadowToast.getTextOfLatestToast());
        // The upload button stays disabled while the search has found no orders.
        assertTrue(!upload.findViewById(R.id.btn_Upload_Order).isEnabled());
    }
}
