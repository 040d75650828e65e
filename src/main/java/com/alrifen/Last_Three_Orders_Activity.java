/*
 * Shows an outlet's last orders as an editable table and copies them into the local order list.
 * The orders come from a web service and are cached in a local SQLite table. onCreate reads the
 * sales rep, route, dealer and outlet from default shared preferences, draws the header and starts
 * Server_Result_Get_Last_Order. That method refills the cache, builds one row per cached record
 * with tableCreate and fills the two total labels. Tapping a row opens showLogRowData: Update
 * fetches a fresh price and runs goto_update, Delete runs delete_row, and both redraw through
 * go_To_DisPlay_Updated_Data. The add button runs Show_Order_ALL_details, whose confirmation
 * empties the cache and closes the screen.
 */
package com.alrifen;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Last_Three_Orders_Activity extends AppCompatActivity {

    /**
     * Running totals of the GST column and of the line totals across the shown rows. They are
     * static, so they outlive the activity, and every load path resets them to zero before
     * summing.
     */
    public static Float All_D = 0.0f, All_tp = 0.0f;
    public static int order_id1;
    public static EditText D_amt, pQty, D_Percent;
    /**
     * Several of these are filled from shared preferences in onCreate (sales rep, route, dealer,
     * outlet), others by the update path. Being static, they are shared by every instance of this
     * screen.
     */
    public static String send_ProductName, order_id_get,  GetBase_Name_get, ii, GetP_Name,Get_Outlet_Id, Get_OutLet_Name,
            Get_Item_Price, final_counter, Route_ID_get, D_Id_get, DealerName_get,
            P_Id, PCategoryName, ProductName,  order_Unique_ID, P_Quantity, P_Discount,   OutLet_Name,Login_Sr_ID_order, Update_Item_Qty,Update_Item_Discount_Percent,Update_Item_Discount_Amt,Outlet_Id,
    Day_Name_get;
    /**
     * Last line total and GST amount computed by goto_update, kept static like the other shared
     * values.
     */
    static Float total_price = 0.0f, D_amount = 0.0f;
    /**
     * tv1 shows the GST or discount total, tv2 the price total and tv3 the outlet name.
     */
    TextView tv, tv1, tv2, tv3;
    Button btn_add_Item, Add_to_OrderList;
    /**
     * EditTextItem_Qty is created anew by each showLogRowData dialog. goto_update reads the
     * quantity from it, so an update only works after that dialog has been shown.
     */
    EditText EditTextItem_Qty,EditText_Discount_Amt;
    EditText EditTextD_Percent;
    SQLIteDatabase_LocalDB db;
    SharedPreferences appData;
    /**
     * Progress dialog shared by both web requests; each request's onStart replaces it and its
     * onFinish dismisses whichever one the field holds then.
     */
    private ProgressDialog pDialog;
    /**
     * Data-row table; it is only looked up inside tableCreate, so it stays null until the first
     * row is drawn, which is why the removeAllViews calls on it sit in try blocks.
     */
    TableLayout table;
    /**
     * Endpoint URLs are formed by appending a script name to the Config.web_app base.
     */
    String Post_Order_Url = Config.web_app + "Products_Order.php";
    String Ulr_Get_Item_Price_From_Server = Config.web_app + "Get_Item_Price_From_Server.php";
    String Ulr_Get_Last_Order_Item_id_Name_From_Server = Config.web_app + "Last_Three_Orders_Outlet_Wise.php";

    /**
     * Holds the rows read from the local cache for the current outlet and date. It stays empty
     * until Server_Result_Get_Last_Order or the add button reads the cache.
     */
    ArrayList<Order_Info_for_Local_DB> get_last_Three_Order_All = new ArrayList<Order_Info_for_Local_DB>();

    /**
     * Sets up the screen and starts the server load. The add button listener is attached after the
     * try block, so it is registered even if reading preferences or starting the request throws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.last_three_order_item_layout);
        // One local database helper serves both the last-orders cache and the order list.
        db = new SQLIteDatabase_LocalDB(this.getApplicationContext());
        appData = PreferenceManager.getDefaultSharedPreferences(this);
        Add_to_OrderList = (Button) findViewById(R.id.btn_Add_to_OrderList_last);
        tv1 = (TextView) findViewById(R.id.D_amt);
        tv2 = (TextView) findViewById(R.id.p_amt);
        tv3 = (TextView) findViewById(R.id.textView_U_Name);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_New);
        toolbar.setTitle("Fieldline > Last Three Order");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow only closes this screen; the cache is left untouched.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });


        try {
            // Missing preference keys fall back to empty strings, and those empty strings are then
            // sent to the server unchanged.
            Login_Sr_ID_order = appData.getString("SR_ID", "");
            Route_ID_get = appData.getString("New_send_Route_ID", "");
            D_Id_get = appData.getString("D_ID_Send", "");
            DealerName_get = appData.getString("D_Name_Send", "");

            Get_Outlet_Id = appData.getString("Send_Order_online_Outlet_id", "");
            Get_OutLet_Name = appData.getString("Send_Order_online_OutLet_Name", "");

            tv1.setText("");
            tv2.setText("");
            tv3.setText("OutLet Name: " + Get_OutLet_Name);
            // The header goes into its own table (header_table), built before the request starts
            // so it shows while the response is pending; data rows go into view_table.
            tableheader();
            Server_Result_Get_Last_Order();

        } catch (Exception e) {
            e.printStackTrace();
        }

        Add_to_OrderList.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Show_Order_ALL_details();
            }
        });
    }

    // table view header
    private void tableheader() {
        //header
        TableLayout displaytable = (TableLayout) findViewById(R.id.header_table);
        // Builds the fixed header row. The column weights 0.2, 0.25, 0.15, 0.15 and 0.25 add up to
        // 1 and match those in tableCreate, so header and data columns line up.
        TableRow row = new TableRow(this);
        // A single border drawable is shared by all five header cells.
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.parseColor("#088A4B"));
        border.setCornerRadius(1);
        border.setStroke(1, Color.parseColor("#9900FF"));

        final TextView Order_Date = new TextView(this);
        Order_Date.setText("Order_Date");
        Order_Date.setTextColor(Color.parseColor("#FFC104"));
        Order_Date.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        // A width of 0 with a weight lets the weight alone split the row width; 0.2 gives this
        // column a fifth of it.
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 0.2f;
        Order_Date.setLayoutParams(layoutParams);
        Order_Date.setBackground(border);

        final TextView p_Code_Name = new TextView(this);
        p_Code_Name.setText("Item Cd-Name");
        p_Code_Name.setTextColor(Color.parseColor("#FFC104"));
        p_Code_Name.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        TableRow.LayoutParams layoutParams2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        layoutParams2.weight = 0.25f;
        p_Code_Name.setLayoutParams(layoutParams2);
        p_Code_Name.setBackground(border);


        final TextView tv_QTY = new TextView(this);
        tv_QTY.setText("Qty");
        tv_QTY.setTextColor(Color.parseColor("#FFC104"));
        tv_QTY.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        TableRow.LayoutParams l3 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        l3.weight = 0.15f;
        tv_QTY.setLayoutParams(l3);
        tv_QTY.setBackground(border);

        // This column shows the value stored in the cache's discount column, which the server load
        // fills with the computed GST.
        final TextView tv_GST = new TextView(this);
        tv_GST.setText("GST");
        tv_GST.setTextColor(Color.parseColor("#FFC104"));
        tv_GST.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        TableRow.LayoutParams l4 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        l4.weight = 0.15f;
        tv_GST.setLayoutParams(l4);
        tv_GST.setBackground(border);

        final TextView TotalPrice = new TextView(this);
        TotalPrice.setText("Total Price");
        TotalPrice.setTextColor(Color.parseColor("#FFC104"));
        TotalPrice.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        TableRow.LayoutParams l5 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        l5.weight = 0.25f;
        TotalPrice.setLayoutParams(l5);
        TotalPrice.setBackground(border);

        row.addView(Order_Date);
        row.addView(p_Code_Name);
        row.addView(tv_QTY);
        row.addView(tv_GST);
        row.addView(TotalPrice);

        displaytable.addView(row);
    }

    /**
     * Copies every cached row for this outlet and today's date into the local order table. Each
     * row gets the session's sales rep, dealer, outlet and route.
     */
    public void Show_Order_ALL_details() {
        String LoopItem = null;

        Calendar cal = Calendar.getInstance();
        String CurrentNewDate = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
        // The cleared list is then replaced by the list the database returns, rather than
        // refilled.
        get_last_Three_Order_All.clear();
        get_last_Three_Order_All = db.get_Last_Three_Order_Table_Info(Get_Outlet_Id, CurrentNewDate);

        int rowCount = get_last_Three_Order_All.size();

        for (int i = 0; i < rowCount; i++) {
            int id = get_last_Three_Order_All.get(i).getId();
            LoopItem = Integer.toString(id).toString();
            String UsedItemCode = get_last_Three_Order_All.get(i).getP_Id().toString();
            String Item_Code_Name = get_last_Three_Order_All.get(i).getP_Name().toString();
            String Item_name = get_last_Three_Order_All.get(i).getP_Item().toString();
            String Item_qtyy = get_last_Three_Order_All.get(i).getP_Qty().toString();
            String discount = get_last_Three_Order_All.get(i).getP_Discount();
            String tPrice = get_last_Three_Order_All.get(i).getP_T_Price();

            // The cached item value is passed before the cached name, the reverse of the order in
            // which they are read above.
            int Add_Order_list_temp = db.Insert_Order_Info_IN_Locally(Login_Sr_ID_order, D_Id_get, DealerName_get, Get_Outlet_Id, Get_OutLet_Name,
                    UsedItemCode, Item_name, Item_Code_Name, Item_qtyy, discount, tPrice, Route_ID_get);

            // Only a return of exactly 1 counts as success. Each successful row clears the shown
            // table and opens its own confirmation dialog, so several rows give several stacked
            // dialogs; each failed row shows a toast.
            if (Add_Order_list_temp == 1) {
                try {
                    // The table is still null if no row was ever drawn; the catch absorbs that
                    // case.
                    table.removeAllViews();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Dialog();
            } else {
                Toast.makeText(getApplicationContext(), "Add Order Fail!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Confirms the add. Its Ok button empties the cache, resets the table's autoincrement counter
     * in sqlite_sequence so new ids start from 1 again, and closes the screen.
     */
    void Dialog() {

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        SQLiteDatabase db1 = db.getWritableDatabase();
                        db1.execSQL("delete from Last_Three_Order_Table;");
                        db1.execSQL("delete from sqlite_sequence where name="+"'Last_Three_Order_Table'"+";");
                        finish();

                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(
                Last_Three_Orders_Activity.this);
        LinearLayout parent = new LinearLayout(this);
        parent.setOrientation(LinearLayout.VERTICAL);

        final TextView title = new TextView(Last_Three_Orders_Activity.this);
        title.setText("Confirmation Box!");
        title.setGravity(Gravity.CENTER);
        title.setCompoundDrawablePadding(20);
        title.setTextColor(Color.parseColor("#FFFFFF"));
        title.setPadding(20, 10, 10, 10);
        title.setBackgroundColor(Color.parseColor("#83BB66"));
        title.setTextSize(22);

        final TextView msg = new TextView(Last_Three_Orders_Activity.this);
        msg.setTypeface(Typeface.SERIF);
        msg.setText("Add To Order List Successfully!");
        msg.setTextColor(Color.parseColor("#000000"));
        msg.setPadding(20, 20, 20, 20);
        msg.setBackgroundColor(Color.parseColor("#F5F5F5"));
        msg.setTextSize(15);

        parent.addView(title);
        parent.addView(msg);

        builder.setView(parent);
        // Only a positive button is added, so closing the dialog another way leaves the cache in
        // place and the screen open.
        builder.setPositiveButton(Html.fromHtml("<b>Ok<b>"), dialogClickListener);
        builder.show();

    }

    /**
     * Appends one data row to view_table and stores that table in the table field for later
     * clearing. The click handler captures the item code, both name values, the quantity and the
     * GST string for showLogRowData; tPrice and orderDate are only displayed.
     */
    private void tableCreate(final String item_id, final String item_cls, final String item_namee, final String item_qtyy,
                             final String discount, String tPrice, String orderDate) {

        // A new border drawable is made per row and shared by that row's five cells.
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.parseColor("#ffffff")); //white background
        border.setCornerRadius(5);
        border.setStroke(1, Color.parseColor("#9900FF"));

        table = (TableLayout) findViewById(R.id.view_table);
        TableRow row = new TableRow(this);

        final TextView Order_Date = new TextView(this);
        Order_Date.setTextColor(Color.parseColor("#000000"));
        Order_Date.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        Order_Date.setLayoutParams(layoutParams);
        // The weight is set after the params are attached; the view keeps that same params object,
        // so the weight still takes effect at layout.
        layoutParams.weight = 0.2f;

        final TextView p_Code_Name = new TextView(this);
        p_Code_Name.setTextColor(Color.parseColor("#000000"));
        p_Code_Name.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        TableRow.LayoutParams layoutParams2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        p_Code_Name.setLayoutParams(layoutParams2);
        layoutParams2.weight = 0.25f;

        final TextView tv_QTY = new TextView(this);
        tv_QTY.setTextColor(Color.parseColor("#000000"));
        tv_QTY.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        TableRow.LayoutParams l3 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        tv_QTY.setLayoutParams(l3);
        l3.weight = 0.15f;

        final TextView tv_GST = new TextView(this);
        tv_GST.setTextColor(Color.parseColor("#000000"));
        tv_GST.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        TableRow.LayoutParams l4 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        tv_GST.setLayoutParams(l4);
        l4.weight = 0.15f;

        final TextView TotalPrice = new TextView(this);
        TotalPrice.setTextColor(Color.parseColor("#000000"));
        TotalPrice.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        TableRow.LayoutParams l5 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        TotalPrice.setLayoutParams(l5);
        l5.weight = 0.25f;

        Order_Date.setBackground(border);
        p_Code_Name.setBackground(border);
        tv_QTY.setBackground(border);
        tv_GST.setBackground(border);
        TotalPrice.setBackground(border);

        // Concatenating with an empty string turns a null argument into the text "null" instead of
        // throwing.
        Order_Date.setText("" + orderDate);
        // The code cell joins the item code and the third argument (the cached item value) with a
        // dash.
        p_Code_Name.setText(item_id + " - " + item_namee);
        tv_QTY.setText("" + item_qtyy);
        tv_GST.setText("" + discount);
        TotalPrice.setText("" + tPrice);

        row.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showLogRowData(item_id, item_cls, item_namee, item_qtyy,discount);
            }
        });


        row.addView(Order_Date);
        row.addView(p_Code_Name);
        row.addView(tv_QTY);
        row.addView(tv_GST);
        row.addView(TotalPrice);

        table.addView(row);
    }

    /**
     * Removes one item from the cache by item code and outlet, then redraws from the cache when
     * the count is positive. The count is logged with the rep, item and outlet for tracing.
     */
    public void delete_row(String item_id) {
        int ress = db.delete_Item_Last_Three_Order(item_id, Get_Outlet_Id);
        Log.d("Rs deleted :", ress + " Login_Sr_ID_order:" + Login_Sr_ID_order + " item_id:" + item_id + " Get_Outlet_Id:" + Get_Outlet_Id);

        if (ress > 0) {
            Toast toast1 = Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG);
            View view = toast1.getView();
            view.setBackgroundResource(R.drawable.textinputborder);
            toast1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
            toast1.setView(view);
            toast1.show();

            go_To_DisPlay_Updated_Data();
        } else {
            Toast.makeText(getApplicationContext(), "Not Deleted", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Recalculates the line total using the fresh server price and saves it. An empty or
     * non-numeric quantity shows a message and updates nothing.
     */
    public void goto_update(String item_id, String item_price, String discount) {
        // The quantity comes from the EditText of the latest showLogRowData dialog. The raw string
        // is what gets saved, while the parsed float is used for the arithmetic.
        Update_Item_Qty = "";
        Update_Item_Qty = EditTextItem_Qty.getText().toString();

        Float item_qtyy_f;
        try {
            item_qtyy_f = Float.parseFloat(Update_Item_Qty);
        } catch (NumberFormatException e) {
            Toast.makeText(getApplicationContext(), "Not Updated", Toast.LENGTH_LONG).show();
            return;
        }
        Float item_price_f = Float.parseFloat(item_price);
        String Dis_A_new="";

        // items that carry GST get 6% of the total price
        if (!discount.equals("0.000000")) {
            // Example: a quantity of 4 at a price of 25.5 gives a total of 102.0 and GST of 102.0
            // × 6 / 100, about 6.12.
            Float Total_Price = item_qtyy_f * item_price_f;
            D_amount = (Total_Price * 6.0f) / 100;
            total_price = Total_Price;
            // String.valueOf gives the short float form (for example "6.12"), not the six-decimal
            // form used in the zero branch.
            Dis_A_new = String.valueOf(D_amount);
        } else {
            Float Total_Price = item_qtyy_f * item_price_f;
            D_amount = 0f;
            total_price = Total_Price;
            // Stored in the "%.6f" form that the check above compares against.
            Dis_A_new = String.format(Locale.US, "%.6f", D_amount);
        }

        // The saved total is quantity times price only; the GST goes into its own column.
        String UpdatedTotal = String.valueOf(total_price);

        Log.d("Rs item_id :", item_id + " / item_qty Update:  " + Update_Item_Qty);

        // Saves the quantity, new total and GST for this item and outlet; a positive count
        // triggers a full redraw from the cache.
        int ress = db.Update_Last_Order_Table(item_id, Update_Item_Qty, UpdatedTotal, Dis_A_new,Get_Outlet_Id);
        if (ress > 0) {
            Toast toast1 = Toast.makeText(getApplicationContext(), "Updated Successful!", Toast.LENGTH_LONG);
            View view = toast1.getView();
            view.setBackgroundResource(R.drawable.textinputborder);
            toast1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
            toast1.setView(view);
            toast1.show();
            go_To_DisPlay_Updated_Data();
        } else {
            Toast.makeText(getApplicationContext(), "Not Updated", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Rebuilds the table from the cache for this outlet and today's date, and recomputes both
     * totals from the stored columns.
     */
    public void go_To_DisPlay_Updated_Data() {
        try {
            // The table is null if nothing was drawn yet; the catch absorbs that.
            table.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar cal = Calendar.getInstance();
        String CurrentNewDate = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
        get_last_Three_Order_All.clear();
        get_last_Three_Order_All = db.get_Last_Three_Order_Table_Info(Get_Outlet_Id, CurrentNewDate);
        int rowCount = get_last_Three_Order_All.size();
        // Totals restart at zero so that repeated redraws do not add onto earlier sums.
        All_D = 0.0f;
        All_tp = 0.0f;
        for (int i = 0; i < rowCount; i++) {

            String UsedItemCode = get_last_Three_Order_All.get(i).getP_Id().toString();
            String Item_Code_Name = get_last_Three_Order_All.get(i).getP_Name().toString();
            String Item_name = get_last_Three_Order_All.get(i).getP_Item().toString();
            String Item_qtyy = get_last_Three_Order_All.get(i).getP_Qty().toString();
            String discount1 = get_last_Three_Order_All.get(i).getP_Discount();
            String tPrice = get_last_Three_Order_All.get(i).getP_T_Price();
            String Order_Date = get_last_Three_Order_All.get(i).getOrder_Date();

            // Both stored values must parse as floats. A value that does not parse throws
            // NumberFormatException, which nothing in this method catches.
            Float discount = Float.parseFloat(discount1);
            Float TotalPrice = Float.parseFloat(tPrice);

            All_D += discount;
            All_tp += TotalPrice;

            tableCreate(UsedItemCode, Item_Code_Name, Item_name, Item_qtyy, discount1, tPrice, Order_Date);
        }

        tv1.setText("");
        tv2.setText("");
        // Here the price label is the sum of the line totals alone, with GST under the D.Amt
        // label. Example: rows of 100.0 and 50.0 with GST 6.0 and 3.0 show Total D.Amt=9.0 and
        // Total P.Amt=150.0.
        tv1.setText("Total D.Amt=" + All_D );
        tv2.setText("Total P.Amt=" + All_tp );
    }

    /**
     * Posts the item code to the price script. On success it hands the last returned Item_Price,
     * together with the row's stored GST string, to goto_update.
     */
    public void Get_Item_Price_From_Server(final String item_id, final String d_amt) {
        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("Item_Code", item_id);

        client.post(Ulr_Get_Item_Price_From_Server, params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // Initiated the progress dialog
                pDialog = new ProgressDialog(Last_Three_Orders_Activity.this);
                pDialog.setMessage("Sending Request...");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
            }

            @Override
            public void onFinish() { // Dismiss the progress dialog when the request ends
                super.onFinish();
                pDialog.dismiss();
            }

            @Override
            public void onSuccess(String service_ReloadDB) {
                Log.d("Rs service_ReloadSqlDB res ", service_ReloadDB);
                JSONArray jArray;

                try {
                    // A body that is not a JSON array throws JSONException, which is logged below,
                    // and no update happens.
                    jArray = new JSONArray(service_ReloadDB);

                    // If the array holds several objects, the last price wins. If it is empty,
                    // the price stays empty and the update stops at parsing it.
                    Get_Item_Price = "";
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject obj = jArray.getJSONObject(i);

                        Get_Item_Price = obj.getString("Item_Price");
                    }

                    goto_update(item_id, Get_Item_Price, d_amt);

                } catch (JSONException | NumberFormatException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // A failed request is only logged; the row and the cache stay unchanged.
                super.onFailure(error);
                Log.d(" RS onFailure ", error.toString());
            }
        });
    }

    /**
     * Opens the added-order list screen and closes this one, so back navigation from there does
     * not return here.
     */
    void go() {

        Intent intent9 = new Intent(this, Display_Added_Order_Item_Activity.class);
        startActivity(intent9);
        finish();
    }

    /**
     * Shows a row's details with an editable quantity. Update starts the price fetch and update,
     * Delete removes the row, and Cancel does nothing.
     */
    public void showLogRowData(final String item_id, final String item_cls, final String item_name, final String item_qty
            ,final String d_amt) {

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // The stored GST string is passed through so goto_update can tell whether
                        // the item carries GST.
                        Get_Item_Price_From_Server(item_id,d_amt );
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        delete_row(item_id);
                        break;
                    case DialogInterface.BUTTON_NEUTRAL:
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(Last_Three_Orders_Activity.this);
        LinearLayout parent = new LinearLayout(this);
        parent.setOrientation(LinearLayout.VERTICAL);

        final TextView title = new TextView(Last_Three_Orders_Activity.this);
        title.setText("Order Details!");
        title.setGravity(Gravity.CENTER);
        title.setCompoundDrawablePadding(20);
        title.setTextColor(Color.parseColor("#FFFFFF"));
        title.setPadding(10, 10, 10, 10);
        title.setBackgroundColor(Color.parseColor("#f26522"));
        title.setTextSize(18);

        final TextView msg = new TextView(Last_Three_Orders_Activity.this);
        msg.setText("Item_Code: " + item_id);
        msg.setPadding(20, 10, 10, 10);

        final TextView msg2 = new TextView(Last_Three_Orders_Activity.this);
        msg2.setText("Item_Class_Name: " + item_cls);
        msg2.setPadding(20, 10, 10, 10);

        final TextView msg3 = new TextView(Last_Three_Orders_Activity.this);
        msg3.setText("Item_Name: " + item_name);
        msg3.setPadding(20, 10, 10, 10);

        // linear layout for qty edittext
        LinearLayout Layout = new LinearLayout(Last_Three_Orders_Activity.this);
        Layout.setOrientation(LinearLayout.HORIZONTAL);

        final TextView msg4 = new TextView(Last_Three_Orders_Activity.this);
        msg4.setText("Item_Qty: ");
        msg4.setPadding(20, 10, 10, 10);

        // Each dialog replaces the shared EditTextItem_Qty field, so goto_update reads the field
        // of the most recently opened dialog.
        EditTextItem_Qty = new EditText(this);
        EditTextItem_Qty.setText(item_qty);
        EditTextItem_Qty.setPadding(20, 10, 10, 10);
        EditTextItem_Qty.setWidth(100);
        // Places the cursor after the prefilled quantity.
        EditTextItem_Qty.setSelection(EditTextItem_Qty.getText().length());

        Layout.addView(msg4);
        Layout.addView(EditTextItem_Qty);

        parent.addView(title);
        parent.addView(msg);
        parent.addView(msg2);
        parent.addView(msg3);
        parent.addView(Layout);

        builder.setView(parent);
        builder.setPositiveButton(Html.fromHtml("<b>Update<b>"), dialogClickListener);
        builder.setNegativeButton(Html.fromHtml("<b>Delete<b>"), dialogClickListener);
        builder.setNeutralButton(Html.fromHtml("<b>Cancel<b>"), dialogClickListener);
        builder.show();
    }

    /**
     * Loads this rep's last orders for the outlet from the server. A non-empty array replaces the
     * whole cache, and the screen is then drawn from the cache rather than straight from the
     * response. An empty array disables the add button and shows a notice.
     */
    public void Server_Result_Get_Last_Order() {

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        // Both values come from shared preferences read in onCreate.
        params.put("SR_ID", Login_Sr_ID_order);
        params.put("Outlet_ID", Get_Outlet_Id);
        client.post(Ulr_Get_Last_Order_Item_id_Name_From_Server, params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // Initiated the progress dialog
                pDialog = new ProgressDialog(Last_Three_Orders_Activity.this);
                pDialog.setMessage("Sending Request..");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
            }

            @Override
            public void onFinish() { // Dismiss the progress dialog when the request ends
                super.onFinish();
                pDialog.dismiss();
            }

            @Override
            public void onSuccess(String service_ReloadDB) {
                Log.d("Rs RES RES res ", service_ReloadDB);
                JSONArray jArray;
                try {
                    jArray = new JSONArray(service_ReloadDB);

                    if (jArray.length() > 0) {
                        // The whole cache table is emptied, not just this outlet's rows, and its
                        // autoincrement counter is reset before the new rows go in.
                        SQLiteDatabase db1 = db.getWritableDatabase();
                        db1.execSQL("delete from Last_Three_Order_Table;");
                        db1.execSQL("delete from sqlite_sequence where name="+"'Last_Three_Order_Table'"+";");
                        All_D = 0.0f;
                        All_tp = 0.0f;
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject obj = jArray.getJSONObject(i);

                            String MRecord = obj.getString("Product_id");
                            String P_Code_Name = obj.getString("Product_Catagory");
                            String ItemName = obj.getString("Product_Name");
                            String ItemQty = obj.getString("Product_Quantity");
                            String discount1 = obj.getString("Discount");
                            String tPrice = obj.getString("Total_Item_Price");
                            String Order_Date = obj.getString("Order_Date");
                            String gst_new = obj.getString("Get_Gst");
                            // If either number fails to parse, TotalPrice stays 0, so that row
                            // gets zero GST and adds nothing to the totals.
                            Float discount=0.0f;
                            Float TotalPrice=0.0f;
                            Float D_Amt_Total=0.0f;

                            try {
                                discount = Float.valueOf(discount1);
                                TotalPrice = Float.parseFloat(tPrice);
                            } catch (NumberFormatException nfe) {
                                nfe.printStackTrace();
                            }
                            // items that carry GST get 6% of the total price
                            if (!gst_new.equals("0.000000")) {
                                // Example: a total of 250.0 with a non-zero Get_Gst gives 250.0 ×
                                // 6 / 100 = 15.0.
                                D_Amt_Total = (TotalPrice * 6.0f) / 100;
                            }
                            All_D += D_Amt_Total;
                            All_tp += TotalPrice;

                            // The server's Discount value is overwritten by the computed GST in
                            // six-decimal US form, for example "15.000000" or "0.000000". That
                            // zero form is what goto_update compares against.
                            discount1 = String.format(Locale.US, "%.6f", D_Amt_Total);

                            // tPrice is cached exactly as the server sent it, not as the parsed
                            // float.
                            db.Insert_Last_Three_Order_Table_Locally(Get_Outlet_Id, MRecord, P_Code_Name, ItemName, ItemQty,
                                    discount1, tPrice, Order_Date);
                        }

                        Calendar cal = Calendar.getInstance();
                        String CurrentNewDate = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
                        // The read-back asks for this outlet and today's date in yyyy-MM-dd form.
                        // The totals were summed from the response above, not from these rows.
                        get_last_Three_Order_All = db.get_Last_Three_Order_Table_Info(Get_Outlet_Id, CurrentNewDate);
                        int rowCount = get_last_Three_Order_All.size();
                        for (int i = 0; i < rowCount; i++) {
                            String UsedItemCode = get_last_Three_Order_All.get(i).getP_Id().toString();
                            String Item_Code_Name = get_last_Three_Order_All.get(i).getP_Name().toString();
                            String Item_name = get_last_Three_Order_All.get(i).getP_Item().toString();
                            String Item_qtyy = get_last_Three_Order_All.get(i).getP_Qty().toString();
                            String discount_ne = get_last_Three_Order_All.get(i).getP_Discount();
                            String tPrice = get_last_Three_Order_All.get(i).getP_T_Price();
                            String OrderDate = get_last_Three_Order_All.get(i).getOrder_Date();
                            tableCreate(UsedItemCode, Item_Code_Name, Item_name, Item_qtyy, discount_ne, tPrice, OrderDate);
                        }

                        tv1.setText("");
                        tv2.setText("");

                        // The price label adds the GST to the summed totals. Example: totals of
                        // 250.0 and 100.0 with GST only on the first give Total GST=15.000000 and
                        // Total P.Amt=365.000000. These use the default locale, unlike the
                        // Locale.US cached values, so the decimal mark can differ.
                        String Total_D = String.format("%.6f", All_D);
                        String Total_P = String.format("%.6f", All_D+All_tp);
                        tv1.setText("Total GST=" + Total_D );
                        tv2.setText("Total P.Amt=" + Total_P );

                    } else  {
                        // With no data the add button is disabled and its text blanked, while the
                        // old cache is left as it was.
                        Add_to_OrderList.setEnabled(false);
                        Add_to_OrderList.setText("");

                        Toast toast1 = Toast.makeText(getApplicationContext(), "Data Not Found",
                                Toast.LENGTH_LONG);
                        View view = toast1.getView();
                        view.setBackgroundResource(R.drawable.textinputborder);
                        toast1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                        toast1.setView(view);
                        toast1.show();
                        All_D = 0.0f;
                        All_tp = 0.0f;
                        tv1.setText("");
                        tv2.setText("");
                    }

                } catch (JSONException e) {
                    // A missing field throws JSONException partway through the loop, which can
                    // leave the cache emptied and only partly refilled, since rows are inserted
                    // one at a time.
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // A failed request is only logged; the table and the cache keep their previous
                // contents.
                super.onFailure(error);
                Log.d(" RS onFailure ", error.toString());
            }
        });
    }


}
