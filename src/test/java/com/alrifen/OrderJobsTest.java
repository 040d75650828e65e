/*
 * Robolectric tests that place orders for SR 1003 from the order form, the promotion slab screens,
 * the MSP form and the cart, and check the local cart lines, the totals the cart shows and the
 * rows the backend stores. The helpers set up the day in the prefs, check in at an outlet, tick
 * items, pick slabs and read the cart straight from the local database. Each test starts from the
 * menu's Order button and ends at a screen, a toast or a stored row. The expected amounts are
 * worked from the seeded prices, carton sizes and 5 % VAT.
 */
package com.alrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.alrifen.spacial_foc.DpCategoryActivity;
import com.alrifen.spacial_foc.DpCategorySubActivity;
import com.alrifen.spacial_foc.DpSubCategoryActivity;
import com.alrifen.special_order_discount.OrderLevelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Order form, promotion slabs, cart and submit; MSP order, order-level discount, special free goods. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * SR 1003 logged in with its day set up (the prefs those screens write), checked in at one of its route's outlets
     * (RT3: 1301, and 1302 with an MSP list still to order, used by these tests alone), the menu's Order button pressed.
     */
    static Activity orderButton(String outletId) {
        // Starts the app first, then writes the values that day set-up would leave in the prefs.
        Flow.launch();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("SR_ID", "1003")
                .putString("Send_SR_Group_ID", "G1").putString("New_send_Route_ID", "RT3").putString("ou_id_N", "OU1")
                .putString("D_ID_Send", "D201").putString("D_Name_Send", "Deira Distribution LLC").commit();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the launcher's login screen
        Structure_Menu_Button_Picture_Activity menu = Flow.checkIn(outletId);
        menu.findViewById(R.id.btn_order).performClick();
        // Returns the menu; the caller takes the next started screen, which depends on the outlet.
        return menu;
    }

    static UAE_New_Order_Form_UAE_Activity form(String outletId) {
        // Outlet 1301 opens the regular form, while 1302 opens the MSP form instead.
        return Flow.next(orderButton(outletId), UAE_New_Order_Form_UAE_Activity.class);
    }

    /** Picks the category in the spinner and ticks the item's box in the grid. */
    static void tick(UAE_New_Order_Form_UAE_Activity form, String category, String code) {
        ((Spinner) form.findViewById(R.id.spinner_uae_order_category)).setSelection(form.Category_List.indexOf(category));
        // Lets the spinner's selection callback refill the grid before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = form.findViewById(R.id.gridView_uae_order);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each grid item is a product code; a code that is not in the chosen category ticks
            // nothing.
            if (code.equals(grid.getAdapter().getItem(i))) grid.getAdapter().getView(i, null, grid).findViewById(R.id.checkBox).performClick();
        }
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs the work the button queued, so its result is visible to the test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<Order_Info_for_Local_DB2> cart() {
        // Reads the same local table that the cart screen shows.
        return new SQLIteDatabase_LocalDB(RuntimeEnvironment.getApplication()).add_Show_Data();
    }

    static Order_Info_for_Local_DB2 line(String code) {
        for (Order_Info_for_Local_DB2 l : cart()) if (l.getP_Id().equals(code)) return l;
        // Fails the test when the code has no line, instead of returning null.
        throw new AssertionError(code + " not in the cart");
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the slab list's only promotion group and clicks its first slab. */
    static void pickFirstSlab(Activity slabScreen, int listId) {
        final ExpandableListView list = slabScreen.findViewById(listId);
        Flow.waitFor(() -> list.getExpandableListAdapter() != null);
        list.expandGroup(0);
        // Flat position 1 is the group's first child once group 0 is expanded, because position 0
        // is the group header.
        list.performItemClick(new View(slabScreen), 1, 0);
    }

    /** The cart with one plain carton of P005 (price 1, VAT 5 %) from outlet 1301. */
    static UAE_Selected_Item_Display_Activity plainCart() {
        UAE_New_Order_Form_UAE_Activity form = form("1301");
        tick(form, "Snacks", "P005");
        form.findViewById(R.id.btn_uae_order_show_added).performClick();
        return Flow.next(form, UAE_Selected_Item_Display_Activity.class);
    }

    @Test
    public void plainItemIsOrderedSentAndTheOutletChecksOut() {
        UAE_New_Order_Form_UAE_Activity form = form("1301");
        tick(form, "Snacks", "P005");
        GridView grid = form.findViewById(R.id.gridView_uae_order);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.Item_icon).performClick();
        // Tapping the item's icon opens the image screen with the item's name.
        assertEquals("Potato Chips 50g", text(Flow.next(form, UAE_ImageView_Activity.class), R.id.textView02));
        form.findViewById(R.id.btn_uae_order_show_added).performClick();
        UAE_Selected_Item_Display_Activity cart = Flow.next(form, UAE_Selected_Item_Display_Activity.class);
        // One ticked carton of P005 is 48 pieces.
        assertEquals("48", line("P005").getP_Qty());
        // 1.00 plus 5 % VAT.
        assertEquals("Net Payable: 1.05", text(cart, R.id.tv_uae_payable_amt));

        cart.findViewById(R.id.btn_uae_send_order).performClick();
        Flow.waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null);
        assertEquals("Send Order Successful", ShadowToast.getTextOfLatestToast());
        List<Map<String, String>> rows = backend.BackendServer.rows(
                "SELECT P_ID, P_Qty, P_Total_Price FROM order_line WHERE Order_ID = ? AND OutLet_ID = '1301' AND SR_ID = '1003'",
                UAE_Selected_Item_Display_Activity.order_Unique_ID);
        assertEquals(1, rows.size());
        assertEquals("P005", rows.get(0).get("P_ID"));
        assertEquals("48", rows.get(0).get("P_Qty"));
        // The stored net amount, with no discounts here.
        assertEquals("1", rows.get(0).get("P_Total_Price"));
        // A fully sent order leaves the local cart empty.
        assertTrue(cart().isEmpty());

        Structure_Menu_Button_Picture_Activity menu = Flow.next(cart, Structure_Menu_Button_Picture_Activity.class);
        // Check-out is allowed now that the order has been sent.
        menu.findViewById(R.id.btn_check_out).performClick();
        Flow.waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        Flow.next(menu, Check_Outlet_Activity.class);
    }

    @Test
    public void focSlabAddsTheBuyItemAndItsFreeItem() {
        UAE_New_Order_Form_UAE_Activity form = form("1301");
        tick(form, "Biscuits", "P001");
        UAE_Get_FOC_Slab_Activity foc = Flow.next(form, UAE_Get_FOC_Slab_Activity.class);
        pickFirstSlab(foc, R.id.simpleExpandableListView_single);
        // The first slab fills in 10 cartons, which is 240.0 pieces at 24 a carton.
        assertEquals("10", ((EditText) foc.findViewById(R.id.tv_buy_ctn)).getText().toString());
        assertEquals("240.0", ((EditText) foc.findViewById(R.id.tv_buy_pcs)).getText().toString());

        foc.findViewById(R.id.btn_Add_To_Order_Single).performClick();
        assertEquals("Add To Order...  Success !", ShadowToast.getTextOfLatestToast());
        Flow.next(foc, UAE_New_Order_Form_UAE_Activity.class);
        assertEquals("240.0", line("P001").getP_Qty());
        // 10 cartons at 2.5 each.
        assertEquals("25.0", line("P001").getP_T_Price());
        assertEquals("12.0", line("P002").getP_Qty());
        // The slab's free item becomes a second line of 12 pieces at no charge.
        assertEquals("0.0", line("P002").getP_T_Price());
    }

    @Test
    public void focSlabWantsASlabFirstAndPricesLoosePiecesWithTheirVat() {
        UAE_New_Order_Form_UAE_Activity form = form("1301");
        tick(form, "Biscuits", "P001");
        UAE_Get_FOC_Slab_Activity foc = Flow.next(form, UAE_Get_FOC_Slab_Activity.class);
        final ExpandableListView list = foc.findViewById(R.id.simpleExpandableListView_single);
        Flow.waitFor(() -> list.getExpandableListAdapter() != null);
        foc.findViewById(R.id.btn_Add_To_Order_Single).performClick();
        // Adding with no slab picked is refused, and nothing reaches the cart.
        assertEquals("Please Select Favorite Slab....", ShadowToast.getTextOfLatestToast());
        assertTrue(cart().isEmpty());

        pickFirstSlab(foc, R.id.simpleExpandableListView_single);
        ((EditText) foc.findViewById(R.id.tv_buy_ctn)).setText("0");
        ((EditText) foc.findViewById(R.id.tv_buy_pcs)).setText("120");
        foc.findViewById(R.id.btn_Add_To_Order_Single).performClick();
        UAE_New_Order_Form_UAE_Activity again = Flow.next(foc, UAE_New_Order_Form_UAE_Activity.class);
        again.findViewById(R.id.btn_uae_order_show_added).performClick();
        UAE_Selected_Item_Display_Activity cart = Flow.next(again, UAE_Selected_Item_Display_Activity.class);
        // 120 pcs = 5 ctn x 2.5 = 12.50, plus 5 % VAT
        assertEquals("12.5", line("P001").getP_T_Price());
        // 12.50 plus 0.625 VAT is 13.125, shown rounded as 13.13.
        assertEquals("Net Payable: 13.13", text(cart, R.id.tv_uae_payable_amt));
    }

    /** Types cartons into the slab screen's first buy row and presses "Check Buy". */
    static void buy(Activity slabScreen, String cartons) {
        TableLayout buyRows = slabScreen.findViewById(R.id.view_table_Buy);
        ((EditText) ((TableRow) buyRows.getChildAt(0)).getChildAt(1)).setText(cartons);
        slabScreen.findViewById(R.id.btn_Check_Buy).performClick();
    }

    @Test
    public void discountSlabGivesItsPercentOnTheCartons() {
        UAE_New_Order_Form_UAE_Activity form = form("1301");
        tick(form, "Biscuits", "P002");
        UAE_Get_Discount_Slab_Activity slab = Flow.next(form, UAE_Get_Discount_Slab_Activity.class);
        pickFirstSlab(slab, R.id.simpleExpandableListView_multiple);
        buy(slab, "12");
        Flow.next(slab, UAE_New_Order_Form_UAE_Activity.class);
        // 12 ctn x 4.0 = 48.0, 5 % off = 2.4
        assertEquals("144.0", line("P002").getP_Qty());
        assertEquals("48.0", line("P002").getP_T_Price());
        assertEquals("2.4", line("P002").getPromo_discount());
    }

    @Test
    public void discountSlabRefusesAnEmptyQuantity() {
        UAE_New_Order_Form_UAE_Activity form = form("1301");
        tick(form, "Biscuits", "P002");
        UAE_Get_Discount_Slab_Activity slab = Flow.next(form, UAE_Get_Discount_Slab_Activity.class);
        pickFirstSlab(slab, R.id.simpleExpandableListView_multiple);
        buy(slab, "");
        // An empty quantity reads as 0.0, below the slab's 10.0, so nothing is added.
        assertEquals("You Select Slab = >10.0\nYou ADD Qty= 0.0", ShadowToast.getTextOfLatestToast());
        assertTrue(cart().isEmpty());
    }

    @Test
    public void valueSlabTakesItsAmountOffTheOrderValue() {
        UAE_New_Order_Form_UAE_Activity form = form("1301");
        tick(form, "Snacks", "P006");
        UAE_Get_Value_Slab_Activity slab = Flow.next(form, UAE_Get_Value_Slab_Activity.class);
        pickFirstSlab(slab, R.id.simpleExpandableListView_multiple);
        buy(slab, "10");
        Flow.next(slab, UAE_New_Order_Form_UAE_Activity.class);
        // 10 ctn x 3.5 = 35 AED, within the 20 AED slab: 5 AED off
        assertEquals("35.0", line("P006").getP_T_Price());
        assertEquals("5.0", line("P006").getPromo_discount());
    }

    @Test
    public void editingALineRepricesItsQuantity() {
        UAE_Selected_Item_Display_Activity cart = plainCart();
        TableLayout table = cart.findViewById(R.id.view_table_uae_selected);
        // Child 0 is the header, so child 1 is the P005 line.
        table.getChildAt(1).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Typed after the dialog opens, because the cart reads the field only when Update is
        // pressed.
        cart.EditTextItem_Qty.setText("96");
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Updated Successful!", ShadowToast.getTextOfLatestToast());
        UAE_Selected_Item_Display_Activity again = Flow.next(cart, UAE_Selected_Item_Display_Activity.class);
        assertEquals("96", line("P005").getP_Qty());
        // 96 pieces is two cartons at 1.00, and 5 % VAT makes 2.10.
        assertEquals("Total Amount: 2.00", text(again, R.id.tv_uae_total_amt));
        assertEquals("Net Payable: 2.10", text(again, R.id.tv_uae_payable_amt));
    }

    @Test
    public void mspOutletGetsTheMspFormAndItsTickedItemsAreSent() {
        MSP_UAE_New_Order_Form_UAE_Activity msp = Flow.next(orderButton("1302"), MSP_UAE_New_Order_Form_UAE_Activity.class);
        GridView grid = msp.findViewById(R.id.gridView_msp_order);
        // Outlet 1302's MSP list holds two items, and only the first is ticked.
        assertEquals(2, grid.getAdapter().getCount());
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.checkBox).performClick();
        msp.findViewById(R.id.btn_msp_add_to_order).performClick();
        UAE_Selected_Item_Display_Activity cart = Flow.next(msp, UAE_Selected_Item_Display_Activity.class);
        // the list's 10 ctn of P001 at 2.5, plus 5 % VAT; the unticked P005 stays out
        assertEquals(1, cart().size());
        assertEquals("Net Payable: 26.25", text(cart, R.id.tv_uae_payable_amt));
        cart.findViewById(R.id.btn_uae_send_order).performClick();
        Flow.waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null);
        List<Map<String, String>> rows = backend.BackendServer.rows("SELECT P_ID, P_Qty, P_Total_Price FROM order_line WHERE Order_ID = ?",
                UAE_Selected_Item_Display_Activity.order_Unique_ID);
        assertEquals(1, rows.size());
        assertEquals("P001", rows.get(0).get("P_ID"));
        // The list's 10 cartons are sent as 240 pieces.
        assertEquals("240", rows.get(0).get("P_Qty"));
        // Net 25 with no discounts; VAT is not part of the sent total.
        assertEquals("25", rows.get(0).get("P_Total_Price"));
    }

    @Test
    public void orderLevelDiscountComesBackToTheCart() {
        UAE_Selected_Item_Display_Activity cart = plainCart();
        cart.findViewById(R.id.btn_uae_order_level).performClick();
        OrderLevelActivity level = Flow.next(cart, OrderLevelActivity.class);
        // The order-level screen receives the cart's net payable.
        assertEquals("Total Amount: 1.05", text(level, R.id.tvTotalAmount));
        ((EditText) level.findViewById(R.id.etPrice)).setText(".");
        level.findViewById(R.id.btnSaveOrderDiscount).performClick();
        // A lone dot is not a price and is refused.
        assertEquals("Enter a valid price", ShadowToast.getTextOfLatestToast());
        ((EditText) level.findViewById(R.id.etPrice)).setText("0.4");
        level.findViewById(R.id.btnSaveOrderDiscount).performClick();
        level.findViewById(R.id.btnOrderFinalize).performClick();
        UAE_Selected_Item_Display_Activity again = Flow.next(level, UAE_Selected_Item_Display_Activity.class);
        // 1.00 - 0.40 SP discount + 5 % VAT on the rest
        assertEquals("SP Discount: 0.40", text(again, R.id.tv_uae_sp_discount));
        // 0.60 left after the discount, plus 0.03 VAT.
        assertEquals("Net Payable: 0.63", text(again, R.id.tv_uae_payable_amt));
        // Once a special is applied, its button is hidden.
        assertEquals(View.GONE, again.findViewById(R.id.btn_uae_order_level).getVisibility());
    }

    @Test
    public void specialFreeGoodsAreAddedToTheCart() {
        UAE_Selected_Item_Display_Activity cart = plainCart();
        cart.findViewById(R.id.btn_uae_special_foc).performClick();
        DpCategoryActivity categories = Flow.next(cart, DpCategoryActivity.class);
        final ListView list = categories.findViewById(R.id.lvDpCategory);
        Flow.waitFor(() -> list.getAdapter() != null);
        list.getAdapter().getView(1, null, list).performClick(); // Biscuits, Juice, Snacks
        DpCategorySubActivity subs = Flow.next(categories, DpCategorySubActivity.class);
        final ListView subList = subs.findViewById(R.id.lvDpCategory);
        Flow.waitFor(() -> subList.getAdapter() != null);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < subList.getAdapter().getCount(); i++) {
            View row = subList.getAdapter().getView(i, null, subList);
            names.add(((TextView) row.findViewById(R.id.tvCategory)).getText().toString());
            if (names.get(i).equals("Fruit Juice")) row.performClick();
        }
        // The Juice category has a single subcategory.
        assertEquals(Arrays.asList("Fruit Juice"), names);
        DpSubCategoryActivity items = Flow.next(subs, DpSubCategoryActivity.class);
        final ListView itemList = items.findViewById(R.id.lvDpSubList);
        Flow.waitFor(() -> itemList.getAdapter() != null);
        itemList.getAdapter().getView(0, null, itemList).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etDiscount)).setText("2");
        ((EditText) dialog.findViewById(R.id.etPrice)).setText("1.5"); // no part pieces: left at 0
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Saving returns to the cart with the free line added.
        items.findViewById(R.id.btnSave).performClick();
        UAE_Selected_Item_Display_Activity again = Flow.next(items, UAE_Selected_Item_Display_Activity.class);
        // 2 free cartons of 24 Mango Juice
        assertEquals("48", line("P003").getP_Qty());
        assertEquals("0.0", line("P003").getP_T_Price());
        // A free line adds nothing to the payable.
        assertEquals("Net Payable: 1.05", text(again, R.id.tv_uae_payable_amt));
        // The special free goods also block a second special.
        assertEquals(View.GONE, again.findViewById(R.id.btn_uae_special_foc).getVisibility());
    }
}
