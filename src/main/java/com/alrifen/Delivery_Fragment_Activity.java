/*
 * Drives a delivery screen where a sales user picks a date, finds outlets with undelivered orders,
 * picks an order, reviews its items and sends the delivery. A search button starts a chain of
 * three HTTP requests: outlet names, then order IDs for the chosen outlet, then item details for
 * the chosen order. Each step's spinner selection triggers the next request. The details step
 * rebuilds the item table, copies each row into a local SQLite table, and draws a totals row. Row
 * edits and deletes act on that local copy and redraw from it. The delivery button posts each
 * stored item back to the server.
 */
package com.alrifen;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that owns the delivery workflow; many of its fields are static, so their values outlive
 * a single instance of the fragment and are shared by every instance.
 */
public class Delivery_Fragment_Activity extends Fragment {
    /**
     * Quantity field of the row dialog; it is recreated on each dialog and read later by
     * goto_update, so it must be set before an update runs.
     */
    EditText EditTextItem_Qty;
    private ProgressDialog pDialog;
    SharedPreferences appData;
    /**
     * Today's year, month and day, captured in onActivityCreated, used as the starting values of
     * the date picker; month is zero-based as Calendar returns it.
     */
    private int year;
    private int month;
    private int day;
    private Calendar cal;
    /**
     * Only tv_pamt is assigned here; it shows the payable amount, or "0" or blank after a reset.
     */
    TextView tv1, tv4, tv_pamt;
    Button btn_add_Order_ID, btn_Delivery;
    /**
     * Server endpoints are built by appending a script name to the shared Config.web_app base.
     */
    String Search_For_Order_Details_Url = Config.web_app + "Search_For_Order_Details.php";
    String Search_For_OutLet_Name_Url = Config.web_app + "Search_For_OutLet_Name.php";
    String Send_Delivery_Order_Url = Config.web_app + "Send_Delivery_Order.php";
    String Search_For_Order_ID = Config.web_app + "Search_For_Order_ID.php";

    /**
     * Delivery date field, in "yyyy-M-d" form, whose text is sent as S_Date by the order ID and
     * details requests.
     */
    public static EditText Edt_Date, pQty;

    /**
     * Details of the last order row parsed from the server; Server_Send_Delivery_Order reads the
     * dealer, outlet and order fields from here, so a fresh details load must happen before
     * sending.
     */
    public static String Get_D_ID, Get_D_Name, Outlet_Id, P_Id, P_Class_name, P_Item_name, P_Qty, GetOrder_Id, P_Qy, ProductName, Delivery_Status;
    /**
     * Outlet name chosen in the outlet spinner; the details handler later overwrites it with the
     * name returned for each item.
     */
    public static String OutLet_Name;
    ArrayAdapter dataAdapter;
    /**
     * Backing lists of the two spinners; their adapters wrap these lists, so the lists are cleared
     * before each new request to drop old entries.
     */
    public ArrayList<String> All_Order_ID = new ArrayList<>();
    public ArrayList<String> OrderWise_Outlet_name = new ArrayList<>();
    /**
     * D_date holds the date text sent by the outlet lookup; it is refreshed on start-up and after
     * every date pick.
     */
    public static String PCategoryName, DealerName_get, D_date, Delivery_Status_N, Rest_de_P_Qty, Rest_de_P_Qty_N;
    public static int Rest_Delivery_P_Qty_N;
    /**
     * SR_ID read from default shared preferences; it is empty when no value is stored.
     */
    public static String Login_Sr_ID_Delivery;
    /**
     * Rows read back from the local delivery table: the first list holds all items of the current
     * outlet, the second holds the single item being updated.
     */
    ArrayList<Order_Info_for_Local_DB1> get_Order_All_Show, get_delivery_Order_Update_All_Show;
    SQLIteDatabase_LocalDB db;
    /**
     * Location text of the current order's outlet; empty means no order is loaded, and the Check
     * Location button then shows a warning instead of opening the map screen.
     */
    public static String Send_Geo_Location = "";
    /**
     * Item table and totals table; both stay null until tableCreate and table_total first look
     * them up, which is why the clears are wrapped in try blocks.
     */
    TableLayout table, table2;
    /**
     * The first four totals belong to the table built from the server response; the "_dl" set
     * belongs to tables rebuilt from the local database after an edit or delete.
     */
    Float tp_all = 0.0f, tp_only = 0.0f, td = 0.0f, tqty = 0.0f,
            tp_all_dl = 0.0f, tp_only_dl = 0.0f, td_dl = 0.0f, tqty_dl = 0.0f;
    /**
     * Counts successful delivery responses so that only the first item's success shows a toast; it
     * is reset to 0 on each press of the delivery button.
     */
    public static int Response_Counter;
    public static String Update_Item_Qty;
    public static int restq_N;

    Spinner spinnerP_Order_ID, spinnerP_Outlet_name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates the delivery layout; every view lookup happens later in onActivityCreated
        // through the activity, after this view is attached.
        return inflater.inflate(R.layout.delivery_layout, container, false);

    }

    /**
     * Wires the screen once the host activity exists: it loads preferences and the local database,
     * finds views, builds the header row, sets button listeners and fills the date field with
     * today.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appData = PreferenceManager.getDefaultSharedPreferences(getActivity());
        db = new SQLIteDatabase_LocalDB(getActivity());
        tv_pamt = (TextView) getActivity().findViewById(R.id.textView_tv_Payable_amount);
        Edt_Date = (EditText) getActivity().findViewById(R.id.edt_Delivery_order_date);
        spinnerP_Order_ID = (Spinner) getActivity().findViewById(R.id.spinner_order_ID);
        spinnerP_Outlet_name = (Spinner) getActivity().findViewById(R.id.spinner_OutLet_name);


        // The header is built inside the try, so a failure while building it is printed and the
        // rest of setup continues.
        try {
            Login_Sr_ID_Delivery = appData.getString("SR_ID", "");
            tableheader();
        } catch (Exception e) {
            e.printStackTrace();
        }
        btn_add_Order_ID = (Button) getActivity().findViewById(R.id.btn_search_delivery);
        btn_add_Order_ID.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Delivery_Fragment_Activity.this.FieldValidation_for_Order();
            }
        });

        // Only looked up here; its click listener is attached in tableCreate, so it does nothing
        // until at least one item row has been drawn.
        btn_Delivery = (Button) getActivity().findViewById(R.id.btn_Delivery_Order);

        Button button_Damage = (Button) getActivity().findViewById(R.id.button_Damage);
        // Saves the current date text under "Set_Date" before opening the damage screen, so that
        // screen can read the same date from preferences.
        button_Damage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                SharedPreferences.Editor spEditor = appData.edit();

                spEditor.putString("Set_Date", Edt_Date.getText().toString());
                spEditor.commit();

                Intent nextScreen = new Intent(getActivity(), Damage_Delivery_Activity.class);
                startActivity(nextScreen);
            }
        });

        Button button_Check_Location = (Button) getActivity().findViewById(R.id.button_Check_Location);
        button_Check_Location.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Send_Geo_Location is filled only by the details response, so this branch blocks
                // opening the location screen before an order is loaded or after an empty outlet
                // search.
                if (Send_Geo_Location.equals("")) {
                    Toast toast = Toast.makeText(getActivity(),
                            "No Outlet Selected For Order Delivery\n Search Outlet For Order Delivery"
                            , Toast.LENGTH_LONG);
                    toast.show();

                } else {


                    // Passes the outlet name and location through shared preferences; commit
                    // writes synchronously, so the values are stored before the next activity
                    // starts.
                    SharedPreferences.Editor spEditor = appData.edit();
                    spEditor.putString("Send_OutLet_Name", OutLet_Name.toString());
                    spEditor.putString("Send_Geo_Location", Send_Geo_Location.toString());
                    spEditor.commit();

                    Intent nextScreen = new Intent(getActivity(), Check_Location_Activity_UseGps.class);
                    startActivity(nextScreen);
                }
            }
        });


        // The picker's defaults come from this Calendar, while the field text below is formatted
        // from a separate Date; both read the current time.
        cal = Calendar.getInstance();
        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);

        // "yyyy-M-d" prints month and day without leading zeros, the same shape onPopulateSet
        // writes after a pick.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-M-d");
        Date date = new Date();

        Edt_Date.setText("" + dateFormat.format(date));
        D_date = Edt_Date.getText().toString();

        Edt_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateDialog();
            }
        });


    }

    // ****** Click Date Show AND Set ***********//
    public void DateDialog() {

        // The listener receives a zero-based month, so one is added before the field is written;
        // picking the third month gives selectedMonth 2 and the text shows 3.
        DatePickerDialog.OnDateSetListener datePickerListener
                = new DatePickerDialog.OnDateSetListener() {

            // when a date is picked, below method will be called.
            public void onDateSet(DatePicker view, int selectedYear,
                                  int selectedMonth, int selectedDay) {
                int s_m = selectedMonth + 1;
                onPopulateSet(selectedYear, s_m, selectedDay);
            }

        };
        // Opens on the date captured at start-up, not on the date currently in the field.
        DatePickerDialog taskdate = new DatePickerDialog(getActivity(), datePickerListener, year, month, day);
        taskdate.show();
    }

    /**
     * Writes the picked date as year-month-day without padding, copies it to D_date for the outlet
     * lookup, and clears any earlier "Enter Date" error.
     */
    private void onPopulateSet(int year, int month, int date) {
        Edt_Date.setText(year + "-" + month + "-" + date + "");
        D_date = Edt_Date.getText().toString();
        Edt_Date.setError(null);
    }

    /**
     * Runs only the date check; it returns the same way whether the check passes or fails.
     */
    public void FieldValidation_for_delivery() {

        if (!validateQty()) {
            return;
        }
    }

    /**
     * Entry point of the search button: an empty date stops here with an error on the field;
     * otherwise the outlet list is emptied before the outlet request, so stale names are not kept
     * when new ones are appended.
     */
    public void FieldValidation_for_Order() {

        if (!validateQty()) {
            return;
        }
        OrderWise_Outlet_name.clear();
        Server_Result_Outlet_name();

    }

    // *********** method For Date Validation Checking **************//
    private boolean validateQty() {

        // Despite its name, this checks that the date field has non-blank text; whitespace-only
        // counts as empty.
        if (Edt_Date.getText().toString().trim().isEmpty()) {
            Edt_Date.setError("Enter Date");
            requestFocus(Edt_Date);
            return false;
        } else {
            Edt_Date.setError(null);
        }
        return true;
    }

    private void requestFocus(View view) {
        // The keyboard is forced visible only if the field actually took focus.
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        }
    }

    public void onStart() {
        super.onStart();


    }

    /**
     * Asks the server for outlets with orders for this SR_ID and D_date. Success with names fills
     * the outlet spinner; an empty array resets the whole screen to the no-order state.
     */
    public void Server_Result_Outlet_name() {
        // These totals are reset here as well as in the details request; tp_only is reset only
        // there.
        tp_all = 0.0f;
        td = 0.0f;
        tqty = 0.0f;

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("SR_ID", Login_Sr_ID_Delivery.toString());
        params.put("S_Date", D_date.toString());

        client.post(Search_For_OutLet_Name_Url, params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onStart() {
                        // The dialog is stored in a shared field, so onFinish dismisses whichever
                        // dialog the latest request created.
                        pDialog = new ProgressDialog(getActivity());
                        pDialog.setMessage("Sending Request..");
                        pDialog.setIndeterminate(false);
                        pDialog.setCancelable(true);
                        pDialog.show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        pDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(String content) {
                        Log.d("Rs service_ReloadSqlDB res ", content);
                        try {
                            // The response must be a JSON array; anything else lands in the
                            // JSONException branch, which only logs.
                            JSONArray jsonArray = new JSONArray(content);

                            if (jsonArray.length() > 0) {

                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject obj = jsonArray.getJSONObject(i);

                                    // The adapter is rebuilt after every appended name, so when
                                    // the loop ends the spinner shows the full list.
                                    OrderWise_Outlet_name.add(obj.getString("OutLet_Name"));
                                    SET_OutLetName();
                                }
                            } else {
                                // Clearing the location also blocks the Check Location button
                                // until a new order is loaded.
                                Send_Geo_Location = "";
                                Toast toast = Toast.makeText(getActivity(), "No Un Delivery Order in List", Toast.LENGTH_LONG);
                                toast.show();

                                // Both spinners are re-bound to empty lists and the delivery
                                // button is disabled, so nothing from the previous search can be
                                // selected or sent.
                                OrderWise_Outlet_name.clear();
                                All_Order_ID.clear();
                                SET_Order_ID("");
                                btn_Delivery.setEnabled(false);
                                SET_OutLetName();
                                tv_pamt.setText("0");

                                // The tables may still be null if no order was ever shown, so the
                                // clears are guarded.
                                try {
                                    table2.removeAllViews();
                                    table.removeAllViews();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                        } catch (JSONException e) {
                            Log.d("Response Data Status:", e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        super.onFailure(error);
                        Log.d(" RS onFailure ", error.toString());
                    }

                });
    }


    /**
     * Binds the outlet list to its spinner. Selecting an outlet records OutLet_Name, clears both
     * tables, empties the order-ID list and requests that outlet's order IDs, so each selection
     * restarts the lower half of the chain.
     */
    public void SET_OutLetName() {


        // Spinner adapter and click listener
        dataAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, OrderWise_Outlet_name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerP_Outlet_name.setAdapter(dataAdapter);
        // The listener is attached again on every rebuild; the newest one replaces the previous
        // one.
        spinnerP_Outlet_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                ((TextView) arg0.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));

                // Reads the name by position from the same list the adapter wraps, so the index
                // always matches a displayed entry.
                OutLet_Name = "";

                OutLet_Name = OrderWise_Outlet_name.get(position);

                try {
                    btn_Delivery.setEnabled(true);
                    table.removeAllViews();
                    table2.removeAllViews();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Cleared before the request because the order-ID handler only appends.
                All_Order_ID.clear();
                Server_Result_OrderID(OutLet_Name);

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    /**
     * Requests the order IDs of one outlet for the SR_ID and the date currently in the field;
     * results are appended to All_Order_ID and bound to the order spinner.
     */
    public void Server_Result_OrderID(String Outlet_name) {

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("SR_ID", Login_Sr_ID_Delivery.toString());
        params.put("OutLet_Name", Outlet_name);
        // Uses the live field text rather than D_date; the two match because every date change
        // updates both.
        params.put("S_Date", Edt_Date.getText().toString());

        client.post(Search_For_Order_ID, params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onStart() {
                        pDialog = new ProgressDialog(getActivity());
                        pDialog.setMessage("Sending Request..");
                        pDialog.setIndeterminate(false);
                        pDialog.setCancelable(true);
                        pDialog.show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        pDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(String content) {
                        Log.d("Rs service_ReloadSqlDB res ", content);
                        try {
                            JSONArray jsonArray = new JSONArray(content);

                            // With results, the spinner is re-bound after each ID, like the outlet
                            // list; with none, it is bound to an empty list and a toast reports no
                            // orders.
                            if (jsonArray.length() > 0) {

                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject obj = jsonArray.getJSONObject(i);

                                    All_Order_ID.add(obj.getString("Order_ID"));
                                    // =======================spinner Order ID
                                    SET_Order_ID(Outlet_name);

                                }
                            } else {

                                All_Order_ID.clear();
                                SET_Order_ID(Outlet_name);


                                Toast toast = Toast.makeText(getActivity(), "No Order Found In List", Toast.LENGTH_LONG);
                                toast.show();

                            }

                        } catch (JSONException e) {
                            Log.d("Response Data Status:", e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        super.onFailure(error);
                        Log.d(" RS onFailure ", error.toString());
                    }

                });
    }

    /**
     * Binds the order-ID list to its spinner. Choosing an ID blanks all per-order statics, stores
     * the ID in GetOrder_Id, clears the tables and loads that order's details for the given
     * outlet.
     */
    public void SET_Order_ID(final String Outlet_name) {


        // Spinner adapter and click listener
        dataAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, All_Order_ID);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerP_Order_ID.setAdapter(dataAdapter);
        spinnerP_Order_ID.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {


                // Fields are blanked first so that, if the details request fails, no values from
                // the previous order remain for a later send.
                GetOrder_Id = "";
                // ************** reset variables ******************//
                Get_D_ID = "";
                Get_D_Name = "";
                Outlet_Id = "";
                OutLet_Name = "";
                P_Id = "";
                P_Class_name = "";
                P_Item_name = "";
                P_Qty = "";
                P_Qy = "";


                ((TextView) arg0.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));

                try {

                    // Inside the try so that an out-of-range position is only printed; the details
                    // request below still runs.
                    GetOrder_Id = All_Order_ID.get(position);

                    btn_Delivery.setEnabled(true);

                    // ******* all table view clear ***********//
                    table.removeAllViews();
                    table2.removeAllViews();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Server Result Order
                Server_Result_Order_Details(Outlet_name);

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    /**
     * Loads one order's item lines. It clears the local delivery table, posts the order query,
     * then for each returned line sums totals, draws a table row and stores the line locally. The
     * totals row and payable amount follow once all lines are processed.
     */
    public void Server_Result_Order_Details(String Outlet_name) {


        // Emptying the local table first means the local rows always describe only the most
        // recently loaded order; the edit, delete and send paths all read from it.
        try {
            // ============== reset variables ============//
            tp_all = 0.0f;
            tp_only = 0.0f;
            td = 0.0f;
            tqty = 0.0f;
            // ================= clear Delivery_Order_Table ==============//
            SQLiteDatabase db_del = this.db.getWritableDatabase();
            db_del.execSQL("delete from Delivery_Order_Table");
            db_del.execSQL("TRUNCATE table Delivery_Order_Table");
            db_del.close();


        } catch (SQLException e) {

            e.printStackTrace();
        }

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("SR_ID", Login_Sr_ID_Delivery);
        params.put("OutLet_Name", Outlet_name);
        // GetOrder_Id comes from the order spinner, so this call relies on SET_Order_ID having run
        // first.
        params.put("Order_ID", GetOrder_Id);
        params.put("S_Date", Edt_Date.getText().toString());

        client.post(Search_For_Order_Details_Url, params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onStart() {
                        pDialog = new ProgressDialog(getActivity());
                        pDialog.setMessage("Sending Request..");
                        pDialog.setIndeterminate(false);
                        pDialog.setCancelable(true);
                        pDialog.show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        pDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(String content) {
                        Log.d("Rs service_ReloadSqlDB res ", content);
                        try {
                            JSONArray jsonArray = new JSONArray(content);


                            // An empty array skips the loop, yet the totals row and payable amount
                            // are still drawn, showing zeros.
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject obj = jsonArray.getJSONObject(i);

                                // ************** set variables ******************//
                                Get_D_ID = obj.getString("Dealer_ID");
                                Get_D_Name = obj.getString("Dealer_Name");
                                Outlet_Id = obj.getString("OutLet_ID");
                                OutLet_Name = obj.getString("OutLet_Name");
                                P_Id = obj.getString("Product_id");
                                P_Class_name = obj.getString("Product_Catagory");
                                P_Item_name = obj.getString("Product_Class_Name");
                                P_Qty = obj.getString("Product_Order_Quantity");
                                // Any non-empty location here enables the Check Location button.
                                Send_Geo_Location = obj.getString("Get_Location");

                                // Example: Product_Order_Quantity 5, Discount 10 and
                                // Total_Item_Price 90 give allprice_dis 100, a unit rate of 20,
                                // tp_only plus 90, tp_all plus 100, td plus 10 and tqty plus 5.
                                String discount = obj.getString("Discount");
                                String total_Item_Price = obj.getString("Total_Item_Price");
                                String Item_Stock_B_Qty = obj.getString("Item_Stock_B_Qty");

                                Float f_pqty = Float.parseFloat(P_Qty);
                                Float D = Float.parseFloat(discount);
                                Float f_tprice = Float.parseFloat(total_Item_Price);

                                // Adding the discount back gives the undiscounted line amount,
                                // which the table shows as the item total, while tp_only keeps the
                                // discounted sum used as the payable amount.
                                Float allprice_dis = f_tprice + D;
                                tp_only = tp_only + f_tprice;
                                tp_all = tp_all + allprice_dis;
                                td = td + D;
                                tqty = tqty + f_pqty;

                                // Float division, so an order quantity of 0 yields Infinity or NaN
                                // instead of an exception.
                                Float uprice = allprice_dis / f_pqty;
                                // the local DB gets the unrounded values
                                String uprice2 = "" + uprice;
                                String allprice_dis2 = "" + allprice_dis;
                                // ======================== Decimel Number Control ===============//
                                uprice = Float.parseFloat(String.format(Locale.US, "%.4f", uprice));
                                allprice_dis = Float.parseFloat(String.format(Locale.US, "%.4f", allprice_dis));

                                // The row is drawn from the rounded numbers, while the insert
                                // below gets the unrounded strings.
                                tableCreate(P_Id, P_Item_name, Item_Stock_B_Qty, P_Qty, uprice, allprice_dis);

                                // === insert into sqLIte DB ========//
                                db.Insert_Delivery_Order_Table_Locally(Login_Sr_ID_Delivery,
                                        Outlet_Id, P_Id, P_Class_name, P_Item_name, Item_Stock_B_Qty, P_Qty, uprice2, discount, allprice_dis2);


                            }

                            // ******* Payabel Amount *************//
                            // ======================== Decimel Number Control ===============//
                            Float tp_all_f = Float.parseFloat(String.format(Locale.US, "%.4f", tp_all));
                            // tp_only is the discounted total, so the payable label shows the
                            // amount after discounts; the totals row gets the undiscounted sum.
                            Float tp_only_f = Float.parseFloat(String.format(Locale.US, "%.4f", tp_only));
                            table_total(tqty, td, tp_all_f);
                            tv_pamt.setText("Payable Amount:" + tp_only_f);

                        } catch (JSONException e) {
                            Log.d("Response Data Status:", e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        super.onFailure(error);
                        Log.d(" RS onFailure ", error.toString());
                    }

                });
    }


    // ============= total row for delivery items ==================//
    private void table_total(Float tqty, Float D, Float tp_all) {

        // Looked up on every call, which also sets the table2 field the clear-and-reset paths rely
        // on.
        table2 = (TableLayout) getActivity().findViewById(R.id.total_table_delivery);
        // Builds one five-cell totals row of equal 0.2 weights: a "Total" label, a blank cell,
        // total quantity, total discount prefixed "D=" and the undiscounted amount.
        TableRow rowt = new TableRow(getActivity());
        //************** background color and corner radius *******///
        GradientDrawable gt = new GradientDrawable();
        // One drawable is shared by all five cells, so they share the same fill and border.
        gt.setColor(Color.parseColor("#088A4B")); // Changes this drawbale to use a single color instead of a gradient
        gt.setCornerRadius(1);
        gt.setStroke(1, Color.parseColor("#9900FF"));
        // TextView View
        TextView t1v = new TextView(getActivity());
        t1v.setText("Total");
        t1v.setTextColor(Color.parseColor("#FFC104"));
        t1v.setGravity(Gravity.CENTER);

        // A width of 0 together with a weight lets the row split its width by weight.
        TableRow.LayoutParams t1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        t1.weight = 0.2f;
        t1v.setLayoutParams(t1);
        t1v.setBackground(gt);
        // ==========BLANK
        TextView t2v = new TextView(getActivity());
        t2v.setText("");
        t2v.setTextColor(Color.parseColor("#FFC104"));
        t2v.setGravity(Gravity.CENTER);

        TableRow.LayoutParams t2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        t2.weight = 0.2f;
        t2v.setLayoutParams(t2);
        t2v.setBackground(gt);

        TextView t3v = new TextView(getActivity());
        t3v.setText("" + tqty);
        t3v.setTextColor(Color.parseColor("#FFC104"));
        t3v.setGravity(Gravity.CENTER);

        TableRow.LayoutParams t3 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        t3.weight = 0.2f;
        t3v.setLayoutParams(t3);
        t3v.setBackground(gt);

        TextView t4v = new TextView(getActivity());
        t4v.setText("D=" + D);
        t4v.setTextColor(Color.parseColor("#FFC104"));
        t4v.setGravity(Gravity.CENTER);

        TableRow.LayoutParams t4 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        t4.weight = 0.2f;
        t4v.setLayoutParams(t4);
        t4v.setBackground(gt);

        TextView t5v = new TextView(getActivity());
        t5v.setText("" + tp_all);
        t5v.setTextColor(Color.parseColor("#FFC104"));
        t5v.setGravity(Gravity.CENTER);

        TableRow.LayoutParams t5 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        t5.weight = 0.2f;
        t5v.setLayoutParams(t5);
        t5v.setBackground(gt);


        rowt.addView(t1v);
        rowt.addView(t2v);
        rowt.addView(t3v);
        rowt.addView(t4v);
        rowt.addView(t5v);

        // Appends rather than replaces; callers clear table2 before drawing a new total, otherwise
        // totals rows stack up.
        table2.addView(rowt);

    }


    /**
     * Posts one delivered item with the per-order statics filled by the details load; called once
     * per stored item, so several requests run at once.
     */
    public void Server_Send_Delivery_Order(String PID, String Pname, String Itemname, String qty, Float priceALL) {
        //********************** send delivery to server *************************//

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("Order_ID", GetOrder_Id);
        params.put("SR_ID", Login_Sr_ID_Delivery);
        params.put("D_ID", Get_D_ID);
        params.put("D_Name", Get_D_Name);
        params.put("OutLet_ID", Outlet_Id);
        params.put("OutLet_Name", OutLet_Name);
        params.put("P_ID", PID);
        params.put("P_Class_name", Pname);
        params.put("P_Item_Name", Itemname);
        params.put("P_Qty", qty);
        // priceALL arrives already net of the item's discount from the delivery button's loop.
        params.put("Payable_Amount", "" + priceALL);


        client.post(Send_Delivery_Order_Url, params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(String content) {
                        Log.d("Rs service_ReloadSqlDB res ", content);
                        try {
                            JSONObject jsonObject = new JSONObject(content);
                            // Only the exact message text "Send Delivery Successful" counts as
                            // success; any other message is ignored without feedback.
                            String Status_sting = jsonObject.getString("message");
                            if (Status_sting.equals("Send Delivery Successful")) {
                                // Several items succeed one by one; the counter lets only the
                                // first success show a toast.
                                if (Response_Counter == 0) {
                                    Toast toast = Toast.makeText(getActivity(), Status_sting, Toast.LENGTH_LONG);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                    Response_Counter++;

                                }
                                // Every success clears the tables and disables the button, so
                                // repeat presses are blocked after the first item comes back.
                                table.removeAllViews();
                                table2.removeAllViews();
                                tv_pamt.setText("");

                                btn_Delivery.setEnabled(false);
                            }


                        } catch (JSONException e) {
                            Log.d("Response Data Status:", e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        super.onFailure(error);
                        Log.d(" RS onFailure ", error.toString());
                    }

                });
    }

    //=====================tableheader==============//
    private void tableheader() {

        // Builds the six-column header once at start-up: five columns of 0.16 and one of 0.2 add
        // up to the row's weight sum of 1.
        TableLayout table0 = (TableLayout) getActivity().findViewById(R.id.header_table);
        TableRow row = new TableRow(getActivity());
        //************** Header background color and corner radius *******///
        GradientDrawable gh = new GradientDrawable();
        gh.setColor(Color.parseColor("#088A4B")); // Changes this drawbale to use a single color instead of a gradient
        gh.setCornerRadius(1);
        gh.setStroke(1, Color.parseColor("#9900FF"));

        TextView h1 = new TextView(getActivity());
        h1.setText("Code");
        h1.setTextColor(Color.parseColor("#FFC104"));
        h1.setGravity(Gravity.CENTER);

        TableRow.LayoutParams h11 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        h11.weight = 0.16f;
        h1.setLayoutParams(h11);
        h1.setBackground(gh);

        TextView h2 = new TextView(getActivity());
        h2.setText("Name");
        h2.setTextColor(Color.parseColor("#FFC104"));
        h2.setGravity(Gravity.CENTER);

        TableRow.LayoutParams h22 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        h22.weight = 0.16f;
        h2.setLayoutParams(h22);
        h2.setBackground(gh);

        TextView h3 = new TextView(getActivity());
        h3.setText("Stk.Qty");
        h3.setTextColor(Color.parseColor("#FFC104"));
        h3.setGravity(Gravity.CENTER);

        TableRow.LayoutParams h33 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        h33.weight = 0.16f;
        h3.setLayoutParams(h33);
        h3.setBackground(gh);

        TextView h4 = new TextView(getActivity());
        h4.setText("Or.Qty");
        h4.setTextColor(Color.parseColor("#FFC104"));
        h4.setGravity(Gravity.CENTER);

        TableRow.LayoutParams h44 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        h44.weight = 0.16f;
        h4.setLayoutParams(h44);
        h4.setBackground(gh);

        TextView h44u = new TextView(getActivity());
        h44u.setText("Rate");
        h44u.setTextColor(Color.parseColor("#FFC104"));
        h44u.setGravity(Gravity.CENTER);

        TableRow.LayoutParams h44uu = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        h44uu.weight = 0.16f;
        h44u.setLayoutParams(h44uu);
        h44u.setBackground(gh);

        TextView h5 = new TextView(getActivity());
        h5.setText("T.Amount");
        h5.setTextColor(Color.parseColor("#FFC104"));
        h5.setGravity(Gravity.CENTER);

        TableRow.LayoutParams h55 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        h55.weight = 0.2f;
        h5.setLayoutParams(h55);
        h5.setBackground(gh);

        // With the weight sum fixed at 1, each cell takes exactly its weight as a share of the row
        // width.
        row.setWeightSum(1);
        row.addView(h1);
        row.addView(h2);
        row.addView(h3);
        row.addView(h4);
        row.addView(h44u);
        row.addView(h5);

        // Appended to a separate header table, so clearing the item tables never removes the
        // header.
        table0.addView(row);


    }

    // ============= table view for Delivery item all ==================//
    private void tableCreate(String item_id, final String item_namee, String Item_Stock_B_Qty, final String item_qtyy, Float unit_price, Float price) {
        //************** cell background color and corner radius *******///
        GradientDrawable gt = new GradientDrawable();
        // Draws one item row into the item table and sets that row's click to open the edit
        // dialog; each call also re-binds the delivery button, so the button works only after at
        // least one row exists.
        gt.setColor(Color.parseColor("#ffffff")); // Changes this drawbale to use a single color instead of a gradient
        gt.setCornerRadius(5);
        gt.setStroke(1, Color.parseColor("#9900FF"));
        // Looked up on every call, which also sets the table field that the clear paths rely on.
        table = (TableLayout) getActivity().findViewById(R.id.view_table);
        TableRow row = new TableRow(getActivity());

        // == item id
        TextView t1v = new TextView(getActivity());
        t1v.setTextColor(Color.BLACK);
        t1v.setGravity(Gravity.CENTER);

        TableRow.LayoutParams t1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        t1v.setLayoutParams(t1);
        t1.weight = 0.16f;

        // == item name
        TextView t11v = new TextView(getActivity());
        t11v.setTextColor(Color.BLACK);
        t11v.setGravity(Gravity.CENTER);

        TableRow.LayoutParams t11 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        t11v.setLayoutParams(t11);
        t11.weight = 0.16f;

        // == stock qty
        TextView t111v = new TextView(getActivity());
        t111v.setTextColor(Color.parseColor("#9b0c79"));
        t111v.setGravity(Gravity.CENTER);
        t111v.setTypeface(null, Typeface.BOLD);

        TableRow.LayoutParams t111 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        t111v.setLayoutParams(t111);
        t111.weight = 0.16f;
        // == order qty
        TextView t112v = new TextView(getActivity());
        t112v.setTextColor(Color.BLACK);
        t112v.setGravity(Gravity.CENTER);

        TableRow.LayoutParams t112 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        t112v.setLayoutParams(t112);
        t112.weight = 0.16f;
        // == rate
        TextView t113v = new TextView(getActivity());
        t113v.setTextColor(Color.BLACK);
        t113v.setGravity(Gravity.CENTER);

        TableRow.LayoutParams t113 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        t113v.setLayoutParams(t113);
        t113.weight = 0.16f;
        // == Payment_Amount
        TextView pamv = new TextView(getActivity());
        // Setting a number input type on a plain TextView does not make the cell editable; edits
        // happen only through the row dialog.
        pamv.setInputType(InputType.TYPE_CLASS_NUMBER);
        pamv.setTextColor(Color.BLACK);
        pamv.setGravity(Gravity.CENTER);

        TableRow.LayoutParams pam = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        pamv.setLayoutParams(pam);
        pam.weight = 0.2f;

        //***************** Background COLOR
        t1v.setBackground(gt);
        t11v.setBackground(gt);
        t111v.setBackground(gt);
        t112v.setBackground(gt);
        t113v.setBackground(gt);
        pamv.setBackground(gt);

        t1v.setText("" + item_id);
        t11v.setText("" + item_namee);
        t111v.setText("" + Item_Stock_B_Qty);
        t112v.setText("" + item_qtyy);
        t113v.setText("" + unit_price);
        pamv.setText("" + price);


        // Captures this row's id, name and order quantity, so the dialog opens with the quantity
        // the row was drawn with.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogRowData(item_id, item_namee, item_qtyy);

            }
        });
        // Weights 0.16 times five plus 0.2 add up to 1, matching the header columns.
        row.setWeightSum(1);
        row.addView(t1v);
        row.addView(t11v);
        row.addView(t111v);
        row.addView(t112v);
        row.addView(t113v);
        row.addView(pamv);

        table.addView(row);


        // Re-fetched and re-bound on every row; each bind replaces the last, so only one listener
        // is active.
        btn_Delivery = (Button) getActivity().findViewById(R.id.btn_Delivery_Order);

        btn_Delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset so the first success of this batch shows its toast.
                Response_Counter = 0;

                // The local rows are looked up by today's date in "yyyy-MM-dd" form, not by the
                // date chosen in the field.
                Calendar c = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String formattedDate = df.format(c.getTime());

                // Reads what the details load and any later edits wrote, so deleted or changed
                // items are sent as they now stand.
                get_Order_All_Show = db.get_Delivery_Order_Info(Login_Sr_ID_Delivery, Outlet_Id, formattedDate);

                int size = get_Order_All_Show.size();
                if (size > 0) {


                    for (int i = 0; i < size; i++) {
                        String p_id = get_Order_All_Show.get(i).getP_Id().toString();
                        String p_name = get_Order_All_Show.get(i).getP_Name().toString();
                        String p_item = get_Order_All_Show.get(i).getP_Item().toString();
                        String p_qty_1 = get_Order_All_Show.get(i).getP_Qty().toString();
                        String p_dis = get_Order_All_Show.get(i).getP_Discount();
                        String p_tprice = get_Order_All_Show.get(i).getP_T_Price();
                        // The stored total minus the stored discount gives the net amount per
                        // item; with a stored 100 and discount 10 the request sends 90.0.
                        Float d_1 = Float.parseFloat(p_dis);
                        Float tprice = Float.parseFloat(p_tprice);
                        Float priceALL = tprice - d_1;

                        // One request per item, all started without waiting on each other.
                        Server_Send_Delivery_Order(p_id, p_name, p_item, p_qty_1, priceALL);

                    }
                } else {
                    // Shown when the local table has no rows for this SR_ID, outlet and today's
                    // date.
                    Toast toast = Toast.makeText(getActivity(), "Not Data Found", Toast.LENGTH_LONG);
                    toast.show();// display the text of the toast
                }
            }
        });


    }

    // ============Delete Item ===========//
    public void delete_row(String item_id) {
        // Deletes one item from the local table for the current SR_ID and outlet; x is the row
        // count the helper returns, and 0 means nothing matched.
        int x = db.delete_Delivery_Item_Order(Login_Sr_ID_Delivery, item_id, Outlet_Id);
        Log.d("Rs deleted :", "" + x + " Login_Sr_ID_Delivery:" + Login_Sr_ID_Delivery + " item_id:" + item_id + " Outlet_Id:" + Outlet_Id);

        if (x > 0) {

            // Resets the "_dl" totals and clears both tables before redrawing; the try absorbs
            // tables that were never created.
            try {
                // ============== reset variables ============//
                tp_all_dl = 0.0f;
                tp_only_dl = 0.0f;
                td_dl = 0.0f;
                tqty_dl = 0.0f;
                table.removeAllViews();
                table2.removeAllViews();
                tv_pamt.setText("");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // ********* Data Table Item delete and table View ***************//

            Calendar c = Calendar.getInstance();
            // Uses today's date, the same key the delivery button queries with.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String formattedDate = df.format(c.getTime());

            // Every remaining local row is redrawn, so the table always reflects the database
            // after the delete.
            get_Order_All_Show = db.get_Delivery_Order_Info(Login_Sr_ID_Delivery, Outlet_Id, formattedDate);

            Log.d("Rs Delete get_Order_All_Show :", get_Order_All_Show + " / Delete get_Order_All_Show :  " + get_Order_All_Show);

            int size = get_Order_All_Show.size();
            if (size > 0) {


                for (int i = 0; i < size; i++) {
                    String p_id = get_Order_All_Show.get(i).getP_Id().toString();
                    String p_item = get_Order_All_Show.get(i).getP_Item().toString();
                    String Item_Stock_B_Qty = get_Order_All_Show.get(i).getItem_Stock_B_Qty();
                    String p_qty_1 = get_Order_All_Show.get(i).getP_Qty().toString();
                    String p_dis = get_Order_All_Show.get(i).getP_Discount();
                    String p_tprice = get_Order_All_Show.get(i).getP_T_Price();
                    // d_1 is quantity, d_2 discount and d_3 the stored total; the payable sum adds
                    // total minus discount, while the shown totals add the stored total.
                    Float d_1 = Float.parseFloat(p_qty_1);
                    Float d_2 = Float.parseFloat(p_dis);
                    Float d_3 = Float.parseFloat(p_tprice);
                    // Unlike go1, these values are not rounded before display.
                    Float ttu_price = d_3;
                    tp_only_dl = tp_only_dl + d_3 - d_2;
                    tp_all_dl = tp_all_dl + ttu_price;
                    td_dl = td_dl + d_2;
                    tqty_dl = tqty_dl + d_1;

                    // The rate is recomputed as total divided by quantity; stored total 100 and
                    // quantity 5 show 20.0.
                    Float f_price = ttu_price / d_1;

                    tableCreate(p_id, p_item, Item_Stock_B_Qty, p_qty_1, f_price, ttu_price);

                }
                // Drawn only when rows remain; if the last item was deleted, the tables stay empty
                // and the toast below explains why.
                table_total(tqty_dl, td_dl, tp_all_dl);
                tv_pamt.setText("Payable Amount:" + tp_only_dl);
            } else {
                Toast toast = Toast.makeText(getActivity(), "Not Data Found", Toast.LENGTH_LONG);
                toast.show();// display the text of the toast
            }
        } else {
            Toast toast = Toast.makeText(getActivity(), "Not Deleted", Toast.LENGTH_LONG);
            toast.show();// display the text of the toast
        }

    }

    // ==============go_update_item
    public void goto_update(String item_id) {

        // Takes the quantity typed in the row dialog, so showLogRowData must have created
        // EditTextItem_Qty before this runs.
        Update_Item_Qty = "";

        Update_Item_Qty = EditTextItem_Qty.getText().toString();

        Log.d("Rs item_id :", item_id + " / item_qty Update:  " + Update_Item_Qty);

        // ********* load current item values ***************//
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());

        // Reads the stored rate, discount and quantity of this one item; with several matches, the
        // loop keeps the last.
        get_delivery_Order_Update_All_Show = db.get_Delivery_Order_Update_Info(Login_Sr_ID_Delivery, Outlet_Id, formattedDate, item_id);
        int size = get_delivery_Order_Update_All_Show.size();

        // Empty defaults, kept only when no row matched; the size check below returns before they
        // would be parsed.
        String T_Rate = "";
        String T_Tdiscount = "";
        String T_qty = "";

        if (size > 0) {

            for (int i = 0; i < size; i++) {

                T_Rate = get_delivery_Order_Update_All_Show.get(i).getRate();
                T_Tdiscount = get_delivery_Order_Update_All_Show.get(i).getP_Discount();
                T_qty = get_delivery_Order_Update_All_Show.get(i).getP_Qty();

            }
        }

        // A blank quantity or a missing local row stops the update with "Not Updated".
        if (Update_Item_Qty.trim().isEmpty() || size == 0) {
            Toast toast = Toast.makeText(getActivity(), "Not Updated", Toast.LENGTH_LONG);
            toast.show();
            return;
        }

        // ********************* New discount *********************//
        Float f_QQtyy = Float.parseFloat(Update_Item_Qty);
        // The discount is rescaled in proportion: stored discount 10 over quantity 5 is 2 per
        // unit, so a new quantity of 3 gives 6.0000.
        Float f_Tdiscount = Float.parseFloat(T_Tdiscount);
        Float f_T_qty = Float.parseFloat(T_qty);
        Float New_d = f_Tdiscount / f_T_qty;

        New_d = f_QQtyy * New_d;
        Float f_uprice = Float.parseFloat(T_Rate);
        // The new total is the stored rate times the new quantity, for example 20 times 3 gives
        // "60.0000"; both strings use Locale.US so the '.' separator survives.
        String New_dd = String.format(Locale.US, "%.4f", New_d);
        String New_pp = String.format(Locale.US, "%.4f", f_uprice * f_QQtyy);
        New_dd = "" + New_dd;
        New_pp = "" + New_pp;


        // Writes the new quantity, price and discount for this item and outlet; x counts the
        // updated rows.
        int x = db.Update_Delivery_Item_Qty_And_Price(item_id, Update_Item_Qty, New_pp, New_dd, Outlet_Id);
        if (x > 0) {
            Toast toast = Toast.makeText(getActivity(), "Updated Successful!",
                    Toast.LENGTH_LONG);
            // ++++++++++++++++++++++++++++++ Toast image
            View toast2 = toast.getView();
            toast2.setBackgroundResource(R.drawable.textinputborder);
            toast.setGravity(Gravity.CENTER, 0, 0);

            toast.setView(toast2);
            toast.show();// display the text of the toast

            // Redraws the table from the local database so the new quantity and amounts appear at
            // once.
            go1();
        } else {
            Toast toast = Toast.makeText(getActivity(), "Not Updated", Toast.LENGTH_LONG);
            toast.show();// display the text of the toast
        }

    }

    /**
     * Rebuilds the item table and totals from the local rows of the current outlet and today's
     * date, the same way as delete_row, but rounding discount, total and rate to four decimals
     * before display.
     */
    void go1() {
        // The try absorbs tables that were never created before they are cleared.
        try {
            // ============== reset variables ============//
            tp_all_dl = 0.0f;
            tp_only_dl = 0.0f;
            td_dl = 0.0f;
            tqty_dl = 0.0f;
            table.removeAllViews();
            table2.removeAllViews();
            tv_pamt.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // ********* reload table view ***************//

        Calendar c = Calendar.getInstance();
        // Today's date, in the same format the stored rows are queried by everywhere else.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());

        // An empty result leaves the tables cleared and shows "Not Data Found".
        get_Order_All_Show = db.get_Delivery_Order_Info(Login_Sr_ID_Delivery, Outlet_Id, formattedDate);

        Log.d("Rs Delete get_Order_All_Show :", get_Order_All_Show + " / Delete get_Order_All_Show :  " + get_Order_All_Show);

        int size = get_Order_All_Show.size();
        if (size > 0) {


            for (int i = 0; i < size; i++) {
                String p_id = get_Order_All_Show.get(i).getP_Id().toString();
                String p_item = get_Order_All_Show.get(i).getP_Item().toString();

                String Item_Stock_B_Qty = get_Order_All_Show.get(i).getItem_Stock_B_Qty();

                String p_qty_1 = get_Order_All_Show.get(i).getP_Qty().toString();
                String p_dis = get_Order_All_Show.get(i).getP_Discount();
                String p_tprice = get_Order_All_Show.get(i).getP_T_Price();
                Float d_1 = Float.parseFloat(p_qty_1);
                Float d_2 = Float.parseFloat(p_dis);
                Float d_3 = Float.parseFloat(p_tprice);

                // ttu_price keeps the unrounded total for the rate division below, while
                // ttu_price_f is the rounded total for display and sums.
                Float ttu_price = d_3;
                // Four-decimal strings with Locale.US so parseFloat can read them back; 6.00001
                // becomes 6.0.
                String d_22 = String.format(Locale.US, "%.4f", d_2);
                String d_33 = String.format(Locale.US, "%.4f", d_3);
                String ttu_price22 = String.format(Locale.US, "%.4f", ttu_price);
                d_2 = Float.parseFloat(d_22);
                d_3 = Float.parseFloat(d_33);
                Float ttu_price_f = Float.parseFloat(ttu_price22);

                // Payable adds rounded total minus rounded discount; with stored 60 and discount 6
                // this adds 54.
                tp_only_dl = tp_only_dl + d_3 - d_2;
                tp_all_dl = tp_all_dl + ttu_price_f;
                td_dl = td_dl + d_2;
                tqty_dl = tqty_dl + d_1;

                // unit price from the unrounded total
                Float f_price = ttu_price / d_1;
                // A quantity of 0 makes f_price Infinity or NaN, which String.format prints as
                // text that parseFloat still reads back.
                String f_price22 = String.format(Locale.US, "%.4f", f_price);
                f_price = Float.parseFloat(f_price22);

                // The row shows the rounded rate and total.
                tableCreate(p_id, p_item, Item_Stock_B_Qty, p_qty_1, f_price, ttu_price_f);

            }
            // The totals row uses the undiscounted sum, while the label shows the discounted
            // payable.
            table_total(tqty_dl, td_dl, tp_all_dl);
            tv_pamt.setText("Payable Amount:" + tp_only_dl);
        } else {
            Toast toast = Toast.makeText(getActivity(), "Not Data Found", Toast.LENGTH_LONG);
            toast.show();// display the text of the toast
        }
    }


    // *********** showLogRowData for update and delete ***************//
    public void showLogRowData(final String item_id, String item_namee, String item_qtyy) {
        // Dialog buttons map to actions: positive updates the item from the typed quantity,
        // negative deletes it, neutral only closes the dialog.
        DialogInterface.OnClickListener diaListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        goto_update(item_id);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        delete_row(item_id);
                        break;
                    case DialogInterface.BUTTON_NEUTRAL:
                        break;
                }

            }
        };


        // Builds the dialog body in code: a title bar, item code, item name and an editable
        // quantity field.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(getActivity());
        title.setText("Order Details!");
        title.setGravity(Gravity.CENTER);
        title.setCompoundDrawablePadding(20);
        title.setTextColor(Color.parseColor("#FFFFFF"));
        title.setPadding(10, 10, 10, 10);
        title.setBackgroundColor(Color.parseColor("#f26522"));
        title.setTextSize(18);

        TextView item_id_tv = new TextView(getActivity());
        item_id_tv.setText("Item_Code: " + item_id);
        item_id_tv.setPadding(20, 10, 10, 10);

        TextView item_name_tv = new TextView(getActivity());
        item_name_tv.setText("Item_Name: " + item_namee);
        item_name_tv.setPadding(20, 10, 10, 10);

        LinearLayout ln_edittex = new LinearLayout(getActivity());
        ln_edittex.setOrientation(LinearLayout.HORIZONTAL);

        TextView item_qty_tv = new TextView(getActivity());
        item_qty_tv.setText("Item_Qty: ");
        item_qty_tv.setPadding(20, 10, 10, 10);

        // Stored in a field rather than kept local because goto_update reads it after the dialog's
        // button is pressed.
        EditTextItem_Qty = new EditText(getActivity());
        EditTextItem_Qty.setText(item_qtyy);
        EditTextItem_Qty.setPadding(20, 10, 10, 10);
        EditTextItem_Qty.setWidth(100);
        // Places the cursor after the current quantity text.
        EditTextItem_Qty.setSelection(EditTextItem_Qty.getText().length());

        ln_edittex.addView(item_qty_tv);
        ln_edittex.addView(EditTextItem_Qty);

        linearLayout.addView(title);
        linearLayout.addView(item_id_tv);
        linearLayout.addView(item_name_tv);
        linearLayout.addView(ln_edittex);


        builder.setView(linearLayout);

        // Html.fromHtml turns the tags into a bold button label.
        builder.setPositiveButton(Html.fromHtml("<b>Update<b>"),
                diaListener);
        builder.setNegativeButton(Html.fromHtml("<b>Delete<b>"),
                diaListener);
        builder.setNeutralButton(Html.fromHtml("<b>Cancel<b>"), diaListener);
        builder.show();
    }


    // *********** showLogRowData 2 for delete method ***************//
    public void showLogRowData_2(final String item_id, String item_namee, String item_qtyy) {
        // Variant of the row dialog that offers only Delete and Cancel; with no positive button
        // set, the positive case is never reached.
        DialogInterface.OnClickListener diaListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Only the negative button changes data, by deleting the item.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        delete_row(item_id);
                        break;
                    case DialogInterface.BUTTON_NEUTRAL:
                        break;
                }

            }
        };


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(getActivity());
        title.setText("Order Details!");
        title.setGravity(Gravity.CENTER);
        title.setCompoundDrawablePadding(20);
        title.setTextColor(Color.parseColor("#FFFFFF"));
        title.setPadding(10, 10, 10, 10);
        title.setBackgroundColor(Color.parseColor("#f26522"));
        title.setTextSize(18);

        TextView item_id_tv = new TextView(getActivity());
        item_id_tv.setText("Item_Code: " + item_id);
        item_id_tv.setPadding(20, 10, 10, 10);

        TextView item_name_tv = new TextView(getActivity());
        item_name_tv.setText("Item_Name: " + item_namee);
        item_name_tv.setPadding(20, 10, 10, 10);

        LinearLayout ln_edittex = new LinearLayout(getActivity());
        ln_edittex.setOrientation(LinearLayout.HORIZONTAL);

        TextView item_qty_tv = new TextView(getActivity());
        item_qty_tv.setText("Item_Qty: ");
        item_qty_tv.setPadding(20, 10, 10, 10);

        EditTextItem_Qty = new EditText(getActivity());
        EditTextItem_Qty.setText(item_qtyy);
        EditTextItem_Qty.setPadding(20, 10, 10, 10);
        EditTextItem_Qty.setWidth(100);
        EditTextItem_Qty.setSelection(EditTextItem_Qty.getText().length());

        ln_edittex.addView(item_qty_tv);
        ln_edittex.addView(EditTextItem_Qty);

        linearLayout.addView(title);
        linearLayout.addView(item_id_tv);
        linearLayout.addView(item_name_tv);
        linearLayout.addView(ln_edittex);


        builder.setView(linearLayout);

        // The quantity field is shown but never read on this path.
        builder.setNegativeButton(Html.fromHtml("<b>Delete<b>"),
                diaListener);
        builder.setNeutralButton(Html.fromHtml("<b>Cancel<b>"), diaListener);
        builder.show();

    }

    /**
     * Adds a "Search" menu item whose action view is a SearchView styled with white hint and text.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {


        // Search menu item
        MenuItem item_order_entry = menu.add("Search");
        item_order_entry.setIcon(R.drawable.sms_icon);
        // Shown in the action bar when space allows, otherwise in the overflow menu.
        item_order_entry.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        SearchView sv = new SearchView(getActivity());
        // Finds the SearchView's inner text field through the platform id
        // "android:id/search_src_text" so its hint and text colours can be set.
        TextView searchTextView = (TextView) sv.findViewById(sv
                .getContext()
                .getResources()
                .getIdentifier("android:id/search_src_text", null,
                        null));
        searchTextView.setHint("Search category...");
        searchTextView.setHintTextColor(getResources().getColor(R.color.white));
        searchTextView.setTextColor(getResources().getColor(R.color.white));
        // Text changes are reported as handled and do nothing; a submit only logs a new empty list
        // and returns false, leaving the default submit handling to run.
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            public boolean onQueryTextChange(String newText) {
                return true;
            }

            public boolean onQueryTextSubmit(String query) {
                Log.e("Search list", new ArrayList<>().toString());

                return false;
            }
        });

        // Returning false lets the SearchView run its default close handling.
        SearchView.OnCloseListener close = new SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {

                return false;
            }
        };
        sv.setOnCloseListener(close);
        // Attaches the SearchView as the menu item's action view.
        item_order_entry.setActionView(sv);

    }

}
