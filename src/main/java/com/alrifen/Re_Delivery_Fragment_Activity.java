/*
 * Drives a redelivery screen for undelivered orders: the user picks a date, searches outlets for
 * the SR_ID stored in preferences, picks an outlet and an order, and sees the remaining quantities
 * and prices in a table before sending the delivery. Control passes through a chain of
 * asynchronous POST requests: the outlet search fills the outlet spinner, an outlet selection
 * requests order IDs, and an order selection requests order details. The details response empties
 * and refills the local Delivery_Order_Table and the on-screen rows and totals. The Delivery
 * button then reads that table back and posts one request per product. Selection and response
 * state sits in static fields shared by these callbacks, so each step relies on the fields the
 * step before it wrote.
 */
package com.alrifen;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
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
 * Views are looked up through the host activity rather than the inflated view, so they resolve
 * only once the inflated layout is in the activity's hierarchy, as it is by onActivityCreated.
 */
public class Re_Delivery_Fragment_Activity extends Fragment {
    /**
     * One progress dialog field serves every request: each request's onStart replaces it and
     * onFinish dismisses whatever it holds at that moment.
     */
    private ProgressDialog pDialog;
    /**
     * Local database helper; the details step fills Delivery_Order_Table through it and the
     * Delivery button reads that table back.
     */
    SQLIteDatabase_LocalDB db;
    SharedPreferences appData;
    /**
     * Today's date, captured once in onActivityCreated, is the starting point of every date picker
     * that DateDialog opens.
     */
    private int year;
    private int month;
    private int day;
    private Calendar cal;
    /**
     * Endpoints are formed by appending a script name to Config.web_app; all four are called with
     * POST form parameters.
     */
    String Search_For_Order_Details_Url = Config.web_app + "Re_Delivery_Search_For_Order_Details.php";
    String Search_For_OutLet_Name_Url = Config.web_app + "Re_Delivery_Search_For_OutLet_Name.php";
    String Send_Delivery_Order_Url = Config.web_app + "Re_Delivery_Send_Delivery_Order.php";
    String Search_For_Order_ID = Config.web_app + "Re_Delivery_Search_For_Order_ID.php";
    /**
     * Outlet spinner and order spinner; each gets a fresh adapter over a live list whenever a
     * response arrives.
     */
    Spinner spinnerP_Order_ID,spinnerP_Outlet_name;
    /**
     * These static fields are shared state between the asynchronous steps: the details response
     * writes dealer, outlet and product values, and the delivery send reads the dealer and outlet
     * values back, so after a multi-item response they hold the last item's values.
     */
    public static String DealerName_get,Login_Sr_ID_Delivery,Outlet_Id,OutLet_Name,P_Id,P_Qy,P_Class_name,
            P_name,PCategoryName,ProductName,GetOrder_Id,Get_D_Name,Get_D_ID,Send_P_Qty, Rest_de_P_Qty;
    /**
     * Send_Geo_Location starts empty and is filled only by an order details response; the Check
     * Location button treats the empty string as no outlet loaded.
     */
    public static String Total_Order_Quantity,FirstTime_Delivery_P_Qty,Rest_Delivery_P_Qty,Send_Geo_Location="";
    /**
     * Reset to 0 on each Delivery click so that only the first successful item response shows a
     * toast.
     */
    public static int Response_Counter;
    public static EditText Edt_Date,pQty;
    /**
     * Running sum of the item-price share of the remaining quantities; after a details response it
     * is the payable amount.
     */
    public static Float tp_only=0.0f;
    Button btn_add_Order_ID,btn_Delivery;
    public static String D_date;
    /**
     * Rows read back from the local table when Delivery is pressed.
     */
    ArrayList<Order_Info_for_Local_DB1> get_Order_All_Show;

    /**
     * Reused for both spinners; whichever SET_ method ran last owns it.
     */
    ArrayAdapter dataAdapter;

    /**
     * Backing lists of the spinner adapters; the responses append to them and then rebuild the
     * adapter so the spinner shows the new entries.
     */
    public ArrayList<String> All_Order_ID = new ArrayList<String> ();
    public ArrayList<String> OrderWise_Outlet_name = new ArrayList<String> ();

    TextView tv1,tv4,tv_pamt;
   public static  String Delivery_Status;
    TableLayout table2,table;
    /**
     * Per-search accumulators: tp_all is the gross remaining amount, td the discount part of it,
     * tqty the total remaining quantity; the details step zeroes them before each request.
     */
    Float tp_all=0.0f,td=0.0f,tqty=0.0f;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.delivery_layout,container,false);

    };
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // SR_ID comes from default shared preferences; when none is stored the empty default is
        // what every request sends.
        appData = PreferenceManager.getDefaultSharedPreferences(getActivity());
        db = new SQLIteDatabase_LocalDB(getActivity());

        // Date field; its text, or the D_date copy of it, is sent as S_Date by every request.
        Edt_Date = (EditText) getActivity().findViewById(R.id.edt_Delivery_order_date);
        tv_pamt = (TextView) getActivity().findViewById(R.id.textView_tv_Payable_amount);

        Button B_Damage=(Button)  getActivity().findViewById(R.id.button_Damage);
        // The Damage button of the shared layout is hidden on this screen.
        B_Damage.setVisibility(View.GONE);

        spinnerP_Order_ID = (Spinner) getActivity().findViewById(R.id.spinner_order_ID);
        spinnerP_Outlet_name = (Spinner) getActivity().findViewById(R.id.spinner_OutLet_name);

        try{
            // The header row is built once here; the data tables below it are filled later by
            // tableCreate and table_total.
            Login_Sr_ID_Delivery = appData.getString("SR_ID", "");
            tableheader();
        }catch (Exception ex){ex.printStackTrace();}

        btn_add_Order_ID = (Button)getActivity().findViewById(R.id.btn_search_delivery);
        btn_add_Order_ID.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A search first checks the date, then runs the outlet request that starts the
                // spinner chain.
                FieldValidation_for_Order();
            }
        });

        // Looked up here so the outlet and order steps can enable or disable it; its click
        // listener is attached only in tableCreate, so only once a detail row has been built.
        btn_Delivery=(Button)  getActivity().findViewById(R.id.btn_Delivery_Order);

        Button btn_check_location = (Button)  getActivity().findViewById(R.id.button_Check_Location);
        btn_check_location.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Because only an order details response fills Send_Geo_Location, an empty value
                // means no outlet's details have been loaded yet.
                if (Send_Geo_Location.equals("")){
                    Toast.makeText(getActivity(),"No Outlet Selected For Order Delivery\n" +
                            " Search Outlet For Order Delivery",Toast.LENGTH_LONG).show();
                }
                else {
                    // Outlet name and location are handed over through default shared preferences
                    // under fixed keys; commit writes synchronously, so both are stored before
                    // startActivity runs.
                    SharedPreferences.Editor edit_location = appData.edit();
                    edit_location.putString("Send_OutLet_Name", OutLet_Name.toString());
                    edit_location.putString("Send_Geo_Location", Send_Geo_Location.toString());
                    edit_location.commit();

                    Intent i_send_to_check_location = new Intent(getActivity(), Check_Location_Activity_UseGps.class);

                    startActivity(i_send_to_check_location);
                }
            }
        });

        cal = Calendar.getInstance();
        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);

        // The default text uses yyyy-M-d without zero padding, the same shape onPopulateSet
        // writes, so S_Date keeps one form whether or not the picker was used.
        DateFormat df1 = new SimpleDateFormat("yyyy-M-d");
        Date d = new Date();
        Edt_Date.setText("" + df1.format(d));
        // D_date mirrors the field text; the outlet search sends D_date while later steps read the
        // field directly, so both must be updated together.
        D_date=Edt_Date.getText().toString();

        Edt_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateDialog();
            }
        });

    }

    /**
     * Opens a picker preset to the date captured at creation, not to the last picked date; the
     * chosen date goes to onPopulateSet.
     */
    public void DateDialog(){

        DatePickerDialog.OnDateSetListener listener=new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int yr, int month, int day) {
                // DatePicker months are 0-based, so month index 2 is written as 3.
                onPopulateSet(yr,month+1,day);
            }
        };
        DatePickerDialog dpDialog=new DatePickerDialog(getActivity(), listener, year, month, day);
        dpDialog.show();
    }

    /**
     * Writes the picked date as year-month-day without zero padding, updates D_date to match and
     * clears any empty-date error set by validateQty.
     */
    private void onPopulateSet(int year,int month,int day){
        Edt_Date.setText(year + "-" + month + "-" + day);
        D_date=Edt_Date.getText().toString();
        Edt_Date.setError(null);

    }

    public void FieldValidation_for_delivery() {

        if (!validateQty()) {
            return;
        }
    }
    /**
     * Runs the outlet search only when the date field is filled. The outlet list is emptied right
     * after the request is queued; the response is handled later through the handler, so the names
     * from it are added to an empty list.
     */
    public void FieldValidation_for_Order() {

        if (!validateQty()) {
            return;
        }

        Server_Result_OutLet_Name();
        OrderWise_Outlet_name.clear();
    }

    /**
     * Checks only that the date field is non-empty after trimming; on failure it sets an error on
     * the field, focuses it and returns false.
     */
    private boolean validateQty() {
        if (Edt_Date.getText().toString().trim().isEmpty()) {
            Edt_Date.setError("Enter Date");
            requestFocus(Edt_Date);
            return false;
        } else {
            Edt_Date.setError(null);
        }
        return true;
    }

    /**
     * If the view accepted focus, the window is asked to keep the soft keyboard visible.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onStart() {

        super.onStart();
    }

    /**
     * First step of the chain: posts SR_ID and the selected date and fills the outlet spinner. It
     * also zeroes the running totals, which the details step zeroes again before use.
     */
    public void Server_Result_OutLet_Name() {
        tp_all=0.0f;
        td=0.0f;
        tqty=0.0f;

        // Instantiate the cusom HttpClient
        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("SR_ID", Login_Sr_ID_Delivery.toString());
        params.put("S_Date", D_date.toString());
        client.post(Search_For_OutLet_Name_Url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {
                // A new progress dialog is created per request here and dismissed in onFinish,
                // which the handler calls after either success or failure.
                pDialog = new ProgressDialog(getActivity());
                pDialog.setMessage("Sending Request..");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
            }
            public void onFinish() {
                // Hide Progress Dialog
                super.onFinish();
                pDialog.dismiss();

            }

            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);
                try {
                    JSONArray obj = new JSONArray(response);
                    // For a non-empty array each outlet name is appended and the adapter rebuilt
                    // after every append, so after the loop the spinner shows all names. The
                    // detail table is cleared each pass; before any row exists table is null and
                    // the resulting exception is caught.
                    if(obj.length()>0){
                        for(int i=0;i<obj.length();i++){
                            JSONObject json_Data = obj.getJSONObject(i);
                            OrderWise_Outlet_name.add(json_Data.getString("OutLet_Name"));

                            SET_OutLetName();
                            try {
                                table.removeAllViews();
                            }catch(Exception ex){ex.printStackTrace();}

                        }
                    }else{
                        // An empty array resets the screen to a no-orders state: payable text,
                        // stored location, both spinners and both tables are cleared, and Delivery
                        // stays disabled until an outlet or order is selected again.
                        tv_pamt.setText("0");
                        Send_Geo_Location="";
                        Toast.makeText(getActivity(),"No Un Delivery Order in List",Toast.LENGTH_LONG).show();
                        OrderWise_Outlet_name.clear();
                        SET_OutLetName();
                        All_Order_ID.clear();
                        // An empty outlet name is passed because no outlet is selected; with the
                        // list empty no order can be picked.
                        SET_Order_ID("");
                        btn_Delivery.setEnabled(false);
                        try {
                            table2.removeAllViews();
                            table.removeAllViews();
                        }catch(Exception ex){ex.printStackTrace();}
                    }
                } catch (JSONException e) {
                    // A response that is not a JSON array, or an item without OutLet_Name, is only
                    // logged; the spinner keeps the names added before the error.
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                Log.d(" RS onFailure ",error.toString());
            }
        });

    }

    /**
     * Binds the outlet spinner to OrderWise_Outlet_name. Selecting an outlet stores its name,
     * re-enables Delivery, clears both tables and the order ID list, then requests that outlet's
     * order IDs. A spinner normally reports its first item as selected after a new adapter is set,
     * so the chain usually continues without a tap.
     */
    public void SET_OutLetName(){

        dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, OrderWise_Outlet_name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerP_Outlet_name.setAdapter(dataAdapter);
        spinnerP_Outlet_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {

                ((TextView)arg0.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                // The selected item view is recoloured white first; the outlet name is then taken
                // by position from the same list the adapter shows.
                OutLet_Name="";
                OutLet_Name=OrderWise_Outlet_name.get(arg2);
                try {
                    btn_Delivery.setEnabled(true);
                    table.removeAllViews();
                    table2.removeAllViews();
                }catch(Exception ex){ex.printStackTrace();}
                All_Order_ID.clear();
                // Second step of the chain.
                Server_Result_OrderID(OutLet_Name);
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }
    /**
     * Posts SR_ID, the outlet name and the date text and fills the order ID spinner; OutLet is
     * final so the response handler can pass it on to SET_Order_ID.
     */
    public void Server_Result_OrderID(final String OutLet) {
        // Instantiate the cusom HttpClient
        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("SR_ID", Login_Sr_ID_Delivery.toString());
        params.put("OutLet_Name", OutLet);
        params.put("S_Date", Edt_Date.getText().toString());

        client.post(Search_For_Order_ID, params, new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {
                pDialog = new ProgressDialog(getActivity());
                pDialog.setMessage("Sending Request..");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
            }
            public void onFinish() {
                // Hide Progress Dialog
                super.onFinish();
                pDialog.dismiss();

            }

            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);
                try {
                    JSONArray obj = new JSONArray(response);

                    // Each order ID is appended and the adapter rebuilt per item; an empty array
                    // leaves the spinner empty, so no order selection and no details request
                    // follow.
                    if(obj.length()>0){
                        for(int i=0;i<obj.length();i++){
                            JSONObject json_Data = obj.getJSONObject(i);
                            All_Order_ID.add(json_Data.getString("Order_ID"));
                            SET_Order_ID(OutLet);
                        }
                    }else{
                        All_Order_ID.clear();
                        SET_Order_ID(OutLet);
                    }
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                Log.d(" RS onFailure ",error.toString());
            }
        });

    }

    /**
     * Binds the order spinner. A selection blanks the shared order and product fields, stores the
     * chosen order ID, re-enables Delivery, clears both tables and requests that order's details.
     */
    public void SET_Order_ID(final String Selected_OutLet_Name){

        dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, All_Order_ID);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerP_Order_ID.setAdapter(dataAdapter);
        spinnerP_Order_ID.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                ((TextView) arg0.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));

                // OutLet_Name is among the blanked fields, which is why the details request uses
                // Selected_OutLet_Name captured from the earlier step instead of the field.
                GetOrder_Id = "";
                Get_D_ID = "";
                Get_D_Name = "";
                Outlet_Id = "";
                OutLet_Name = "";
                P_Id = "";
                P_Class_name = "";
                P_name = "";
                Rest_Delivery_P_Qty = "";
                P_Qy = "";

                GetOrder_Id = All_Order_ID.get(arg2);

                try {
                    btn_Delivery.setEnabled(true);
                    table.removeAllViews();
                    table2.removeAllViews();
                }catch(Exception ex){ex.printStackTrace();}
                // Third step; the details response fills OutLet_Name and the other blanked fields
                // again.
                Server_Result_Order_Details(Selected_OutLet_Name);
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }


    /**
     * Zeroes the totals, empties the local Delivery_Order_Table, then posts SR_ID, outlet name,
     * order ID and date. The response yields one table row and one local record per product, then
     * a totals row and the payable text.
     */
    public void Server_Result_Order_Details(final String out_name) {

        try {
            tp_all=0.0f;
            tp_only=0.0f;
            td=0.0f;
            tqty=0.0f;
            // The local table is emptied before the request so the Delivery button sends only
            // products from the latest details response; a SQLException is printed and the request
            // still goes out.
            SQLiteDatabase d = db.getWritableDatabase();
            d.execSQL("delete from Delivery_Order_Table");
            d.execSQL("TRUNCATE table Delivery_Order_Table");
            d.close();
        }catch(SQLException sl){
            sl.printStackTrace();
        }

        // Instantiate the cusom HttpClient
        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("SR_ID",Login_Sr_ID_Delivery);
        params.put("OutLet_Name",out_name);
        params.put("Order_ID",GetOrder_Id);
        params.put("S_Date",Edt_Date.getText().toString());

        client.post(Search_For_Order_Details_Url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {
                pDialog = new ProgressDialog(getActivity());
                pDialog.setMessage("Sending Request..");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
            }
            public void onFinish() {
                // Hide Progress Dialog
                super.onFinish();
                pDialog.dismiss();

            }

            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);
                try {
                    JSONArray obj = new JSONArray(response);


                    // An empty array skips the loop, so a totals row of zeros is still added and
                    // the payable text shows 0.0.
                    for(int i=0;i<obj.length();i++){
                        JSONObject json_Data = obj.getJSONObject(i);
                        // Each item overwrites the shared dealer, outlet and geo location fields,
                        // so after the loop they hold the last item's values, which the delivery
                        // send and the location button later use.
                        Get_D_ID = json_Data.getString("Dealer_ID");
                        Get_D_Name = json_Data.getString("Dealer_Name");
                        Outlet_Id = json_Data.getString("OutLet_ID");
                        OutLet_Name = json_Data.getString("OutLet_Name");
                        P_Id = json_Data.getString("Product_id");
                        P_Class_name = json_Data.getString("Product_Catagory");
                        P_name = json_Data.getString("Product_Class_Name");
                        Total_Order_Quantity = json_Data.getString("Total_Order_Quantity");
                        FirstTime_Delivery_P_Qty = json_Data.getString("Previous_Delivery_Quantity");
                        Send_Geo_Location = json_Data.getString("Get_Location");


                        String Product_Status=json_Data.getString("Total_Item_Price");
                        String stock_b_qty=json_Data.getString("Item_Stock_B_Qty");
                        String u_discount=json_Data.getString("Discount");

                        // Example: Total_Item_Price 100, Discount 10, Total_Order_Quantity 10,
                        // Previous_Delivery_Quantity 4. The remaining quantity is 6, total_price
                        // 110, the unit price 11, the row total 66, the discount share 6 and the
                        // item price share 60, so tp_all gains 66, tp_only gains 60 and td becomes
                        // 6.
                        Float get_product_status=Float.parseFloat(Product_Status);
                        Float Order_Qty=Float.parseFloat(Total_Order_Quantity);
                        Float Delivery_Qty=Float.parseFloat(FirstTime_Delivery_P_Qty);
                        // Quantity still left to deliver after earlier deliveries
                        Float Rest_Delivery_Qty=Order_Qty-Delivery_Qty;

                        Rest_Delivery_P_Qty=""+Rest_Delivery_Qty;
                        Float Discount_total=Float.parseFloat(u_discount);
                        // The full price is the item price plus the discount; dividing it over the
                        // ordered quantity gives the unit price, and an ordered quantity of 0
                        // gives Infinity or NaN under float rules.
                        Float total_price=Discount_total+get_product_status;

                        tqty=tqty+Rest_Delivery_Qty;

                        // Prices are scaled to the remaining quantity rather than the ordered one,
                        // so only what is left to deliver is charged.
                        Float forP_1_Unit_price=total_price / Order_Qty;
                        Float forP_1_Total_price=forP_1_Unit_price*Rest_Delivery_Qty;

                        // Rounding goes through String.format with Locale.US so the decimal
                        // separator is a dot, which Float.parseFloat needs to read the text back.
                        Float get_float1_dynamic = Float.parseFloat(String.format(Locale.US, "%.4f", forP_1_Unit_price ));
                        Float get_float2_dynamic = Float.parseFloat(String.format(Locale.US, "%.4f", forP_1_Total_price));

                        // dis_area is the discount share of the remaining quantity; it is added to
                        // td here, td is overwritten below, and dis_area itself is what gets
                        // stored locally.
                        Float dis_area=(Discount_total/Order_Qty)* Rest_Delivery_Qty;
                        td=td+ dis_area;

                        tp_all=tp_all + forP_1_Total_price;

                        Float tpa=(get_product_status/Order_Qty)* Rest_Delivery_Qty;
                        tp_only=tp_only+tpa;
                        // td is recomputed from the two running sums on each pass, so after the
                        // loop it equals the total gross minus the total item price share, the
                        // total discount for the remaining quantities.
                        td=tp_all-tp_only;



                        // Row total shown in the table is the rounded remaining total, which
                        // already includes the discount share. With the numbers above, 66. It
                        // differs from both the payable amount and the value stored locally.
                        Float get_Product_QTxPrice = Float.parseFloat(String.format(Locale.US, "%.4f", get_float2_dynamic));

                        // Stored values are the unrounded floats turned into text, such as 11.0,
                        // 6.0 and 60.0 in the example; the Delivery button later parses the last
                        // two back.
                        String forP_1_Unit_Sprice = "" + forP_1_Unit_price;
                        String forP_dis_Stotal = "" + dis_area;
                        String forP_1_Total_Sprice = "" + tpa;

                        // The displayed rate and row total are rounded to four decimals, and the
                        // quantity column shows the remaining quantity rather than the ordered
                        // one.
                        tableCreate(P_Id, P_name, stock_b_qty, Rest_Delivery_P_Qty, get_float1_dynamic, get_Product_QTxPrice);
                        // One insert per product builds the local list the Delivery button sends;
                        // the stored total is the item price share, without the discount share.
                        db.Insert_Delivery_Order_Table_Locally(Login_Sr_ID_Delivery, Outlet_Id, P_Id, P_Class_name, P_name, stock_b_qty,  Rest_Delivery_P_Qty, forP_1_Unit_Sprice,forP_dis_Stotal, forP_1_Total_Sprice);
                    }

                    // Totals are rounded only for display; the accumulators keep full float
                    // precision.
                    Float forP_1_Total_table= Float.parseFloat(String.format(Locale.US, "%.4f", tp_all ));
                    Float forP_1_Total_table_only= Float.parseFloat(String.format(Locale.US, "%.4f", tp_only ));

                    // The totals row shows the remaining quantity, the total discount and the
                    // gross total; the payable text shows the total without the discount share, 60
                    // in the example above.
                    table_total(tqty,td,forP_1_Total_table);
                    tv_pamt.setText("Payable Amount:"+forP_1_Total_table_only);
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                Log.d(" RS onFailure ",error.toString());
            }
        });
    }

    /**
     * Adds one totals row with five equal cells: a label, a blank, the quantity sum, the discount
     * prefixed with D= and the gross total. It appends without clearing, so callers clear table2
     * before a new search; the lookup here is also what assigns table2 for those later clears.
     */
    private void table_total(Float t_p, Float td, Float tp) {

        table2 = (TableLayout) getActivity().findViewById(R.id.total_table_delivery);
        TableRow row = new TableRow(getActivity());
        // One drawable is shared by all five cells, so any change to it shows on every cell.
        GradientDrawable gdDefault = new GradientDrawable();
        gdDefault.setColor(Color.parseColor("#088A4B"));
        gdDefault.setCornerRadius(1);
        gdDefault.setStroke(1, Color.parseColor("#9900FF"));

        TextView pro_code = new TextView(getActivity());
        pro_code.setText("Total");
        pro_code.setTextColor(Color.parseColor("#FFC104"));
        pro_code.setGravity(Gravity.CENTER);
        TableRow.LayoutParams pro_code_para = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        pro_code_para.weight = (float) 0.2;
        pro_code.setLayoutParams(pro_code_para);
        pro_code.setBackground(gdDefault);

        TextView pro_name = new TextView(getActivity());
        pro_name.setText("");
        pro_name.setTextColor(Color.parseColor("#FFC104"));
        pro_name.setGravity(Gravity.CENTER);
        TableRow.LayoutParams pro_name_para = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        pro_name_para.weight = (float) 0.2;
        pro_name.setLayoutParams(pro_name_para);
        pro_name.setBackground(gdDefault);

        TextView pro_qty = new TextView(getActivity());
        pro_qty.setText(""+t_p);
        pro_qty.setTextColor(Color.parseColor("#FFC104"));
        pro_qty.setGravity(Gravity.CENTER);
        TableRow.LayoutParams pro_qty_para = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        pro_qty_para.weight = (float) 0.2;
        pro_qty.setLayoutParams(pro_qty_para);
        pro_qty.setBackground(gdDefault);

        TextView pro_price1 =new TextView(getActivity());
        pro_price1.setText("D="+td);
        pro_price1.setTextColor(Color.parseColor("#FFC104"));
        pro_price1.setGravity(Gravity.CENTER);
        TableRow.LayoutParams pro_price1_para = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        pro_price1_para.weight = (float) 0.2;
        pro_price1.setLayoutParams(pro_price1_para);
        pro_price1.setBackground(gdDefault);

        TextView pro_price =new TextView(getActivity());
        pro_price.setText("" + tp);
        pro_price.setTextColor(Color.parseColor("#FFC104"));
        pro_price.setGravity(Gravity.CENTER);
        TableRow.LayoutParams pro_price_para = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        pro_price_para.weight = (float) 0.2;
        pro_price.setLayoutParams(pro_price_para);
        pro_price.setBackground(gdDefault);

        row.addView(pro_code);
        row.addView(pro_name);
        row.addView(pro_qty);

        row.addView(pro_price1);
        row.addView(pro_price);
        table2.addView(row);
    }

    /**
     * Posts one product of the current order, taking the order, dealer and outlet values from the
     * static fields left by the last details response. RestQ is sent as Rest_Delivery_Qty_Amount;
     * the Delivery button passes the stored item price share there.
     */
    public void Server_Send_Delivery_Order(final String pId, final String pClass_name, final String pname, final String pqty,final Float RestQ) {

        Send_P_Qty=""+pqty;

        // Instantiate the cusom HttpClient
        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("Order_ID", GetOrder_Id);
        params.put("SR_ID", Login_Sr_ID_Delivery);
        params.put("D_ID", Get_D_ID);
        params.put("D_Name", Get_D_Name);
        params.put("OutLet_ID", Outlet_Id);
        params.put("OutLet_Name", OutLet_Name);
        params.put("P_ID",pId);
        params.put("P_Class_name",pClass_name);
        params.put("P_Item_Name",pname);
        params.put("P_Qty",Send_P_Qty);
        params.put("Rest_Delivery_Qty_Amount",""+RestQ);

        client.post(Send_Delivery_Order_Url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(String response) {

                Log.d("Rs service_ReloadSqlDB res ", response);
                try {
                    JSONObject obj = new JSONObject(response);
                    String execution_result = obj.getString("message");
                    // Only this exact message counts as success; any other message leaves the
                    // screen as it is.
                    if (execution_result.equals("Send Delivery Successful")){
                       // Only the first successful item of a delivery shows the toast
                       if (Response_Counter==0){
                           Toast toast =Toast.makeText(getActivity(), execution_result, Toast.LENGTH_LONG);
                           toast.setGravity(Gravity.CENTER,0,0);
                           toast.show();
                           Response_Counter++;
                       }

                        // Each successful item clears both tables and disables and blanks the
                        // Delivery button, so the first success resets the screen and later ones
                        // repeat the same reset.
                        table.removeAllViews();
                        table2.removeAllViews();
                        btn_Delivery.setEnabled(false);
                        btn_Delivery.setText("");
                        tv_pamt.setText("");
                    }
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                Log.d(" RS onFailure ",error.toString());
            }
        });
    }

    /**
     * Builds the fixed header row once: five columns at weight 0.16 and the total column at 0.2,
     * summing to 1.0 with weightSum 1. Widths are 0 so the weights alone decide column width;
     * tableCreate uses the same weights so data rows line up under the header.
     */
    private void tableheader(){

        TableLayout table3 = (TableLayout) getActivity().findViewById(R.id.header_table);
        TableRow row = new TableRow(getActivity());
        GradientDrawable gdDefault = new GradientDrawable();

        gdDefault.setColor(Color.parseColor("#088A4B"));
        gdDefault.setCornerRadius(1);
        gdDefault.setStroke(1, Color.parseColor("#9900FF"));

        TextView code = new TextView(getActivity());
        code.setText("Code");
        code.setTextColor(Color.parseColor("#FFC104"));
        code.setGravity(Gravity.CENTER);
        TableRow.LayoutParams code_para = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        code_para.weight = (float) 0.16;
        code.setLayoutParams(code_para);
        code.setBackground(gdDefault);

        TextView name = new TextView(getActivity());
        name.setText("Name");
        name.setTextColor(Color.parseColor("#FFC104"));
        name.setGravity(Gravity.CENTER);
        TableRow.LayoutParams name_para=new TableRow.LayoutParams(0,TableRow.LayoutParams.MATCH_PARENT);
        name_para.weight=(float)0.16;
        name.setLayoutParams(name_para);
        name.setBackground(gdDefault);

        TextView S_Qty=new TextView(getActivity());
        S_Qty.setText("Stk.Qty");
        S_Qty.setTextColor(Color.parseColor("#FFC104"));
        S_Qty.setGravity(Gravity.CENTER);
        TableRow.LayoutParams S_Qty_para = new TableRow.LayoutParams(0,TableRow.LayoutParams.MATCH_PARENT);
        S_Qty_para.weight=(float)0.16;
        S_Qty.setLayoutParams(S_Qty_para);
        S_Qty.setBackground(gdDefault);

        TextView O_Qty =new TextView(getActivity());
        O_Qty.setText("Or.Qty");
        O_Qty.setTextColor(Color.parseColor("#FFC104"));
        O_Qty.setGravity(Gravity.CENTER);
        TableRow.LayoutParams  O_Qty_para=new TableRow.LayoutParams(0,TableRow.LayoutParams.MATCH_PARENT);
        O_Qty_para.weight=(float)0.16;
        O_Qty.setLayoutParams(O_Qty_para);
        O_Qty.setBackground(gdDefault);

        TextView rate =new TextView(getActivity());
        rate.setText("Rate");
        rate.setTextColor(Color.parseColor("#FFC104"));
        rate.setGravity(Gravity.CENTER);
        TableRow.LayoutParams  rate_para=new TableRow.LayoutParams(0,TableRow.LayoutParams.MATCH_PARENT);
        rate_para.weight=(float)0.16;
        rate.setLayoutParams(rate_para);
        rate.setBackground(gdDefault);

        TextView total_price =new TextView(getActivity());
        total_price.setText("T.Amount");
        total_price.setTextColor(Color.parseColor("#FFC104"));
        total_price.setGravity(Gravity.CENTER);
        TableRow.LayoutParams total_price_pra=new TableRow.LayoutParams(0,TableRow.LayoutParams.MATCH_PARENT);
        total_price_pra.weight=(float)0.2;
        total_price.setLayoutParams(total_price_pra);
        total_price.setBackground(gdDefault);

        row.setWeightSum(1);
        row.addView(code);
        row.addView(name);
        row.addView(S_Qty);
        row.addView(O_Qty);
        row.addView(rate);
        row.addView(total_price);
        table3.addView(row);

    }

    /**
     * Appends one product row to view_table and attaches the Delivery button's click listener;
     * each row replaces the listener with an equivalent one, so one listener is active whatever
     * the row count.
     */
    private void tableCreate(final String pId,final String pName,final String PStock_Qty,final String RestQty,final Float P_Price,final Float TAmount){

        GradientDrawable p_o = new GradientDrawable();
        p_o.setColor(Color.parseColor("#ffffff")); // white background
        p_o.setCornerRadius(5);
        p_o.setStroke(1, Color.parseColor("#9900FF"));

        // table is assigned only here, so it stays null until the first detail row is built.
        table = (TableLayout) getActivity().findViewById(R.id.view_table);
        TableRow row = new TableRow(getActivity());

        final TextView Id = new TextView(getActivity());
        Id.setTextColor(Color.BLACK);
        Id.setGravity(Gravity.CENTER);
        TableRow.LayoutParams Id_pera = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        Id.setLayoutParams(Id_pera);
        // The weight is set after setLayoutParams and still applies, because the view keeps the
        // same params object that is changed afterwards.
        Id_pera.weight = (float) 0.16;

        TextView pro_name = new TextView(getActivity());
        pro_name.setTextColor(Color.BLACK);
        pro_name.setGravity(Gravity.CENTER);
        TableRow.LayoutParams pro_name_para = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        pro_name.setLayoutParams(pro_name_para);
        pro_name_para.weight = (float) 0.16;

        TextView stock_qty = new TextView(getActivity());
        stock_qty.setTextColor(Color.parseColor("#9b0c79"));
        stock_qty.setGravity(Gravity.CENTER);
        stock_qty.setTypeface(null, Typeface.BOLD);
        TableRow.LayoutParams stock_qty_para = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        stock_qty.setLayoutParams(stock_qty_para);
        stock_qty_para.weight = (float) 0.16;

        TextView order_qty = new TextView(getActivity());
        order_qty.setTextColor(Color.BLACK);
        order_qty.setGravity(Gravity.CENTER);
        TableRow.LayoutParams order_qty_para = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        order_qty.setLayoutParams(order_qty_para);
        order_qty_para.weight = (float) 0.16;

        TextView price = new TextView(getActivity());
        price.setTextColor(Color.BLACK);
        price.setGravity(Gravity.CENTER);
        TableRow.LayoutParams price_para = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        price.setLayoutParams(price_para);
        price_para.weight = (float) 0.16;

        TextView total_price = new TextView(getActivity());
        total_price.setInputType(InputType.TYPE_CLASS_NUMBER);
        total_price.setTextColor(Color.BLACK);
        total_price.setGravity(Gravity.CENTER);
        TableRow.LayoutParams total_price_para = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        total_price.setLayoutParams(total_price_para);
        total_price_para.weight = (float) 0.2;

        Id.setBackground(p_o);
        pro_name.setBackground(p_o);
        stock_qty.setBackground(p_o);
        order_qty.setBackground(p_o);
        price.setBackground(p_o);
        total_price.setBackground(p_o);

        Id.setText("" + pId);
        pro_name.setText("" + pName);
        stock_qty.setText("" + PStock_Qty);
        order_qty.setText("" + RestQty);
        price.setText("" + P_Price);
        total_price.setText("" + TAmount);

        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        btn_Delivery=(Button)  getActivity().findViewById(R.id.btn_Delivery_Order);
        btn_Delivery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Resetting the counter lets the first success of this click show its toast.
                Response_Counter=0;
                Calendar c = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String formattedDate = df.format(c.getTime());

                // Rows are read back by SR_ID, the outlet ID from the last details response and
                // today's device date formatted yyyy-MM-dd, not the date chosen in the field.
                get_Order_All_Show = db.get_Delivery_Order_Info(Login_Sr_ID_Delivery, Outlet_Id,formattedDate);

                // One request is sent per stored product, all started at once without waiting for
                // replies; an empty result only shows a toast.
                if (get_Order_All_Show.size() > 0) {
                    for (int i = 0; i < get_Order_All_Show.size(); i++) {
                        Order_Info_for_Local_DB1 values = get_Order_All_Show.get(i);
                        String get_P_Id = values.getP_Id().toString();
                        String get_P_Class_name = values.getP_Name().toString();
                        String get_P_name = values.getP_Item().toString();
                        String get_p_Qty = values.getP_Qty().toString();
                        String get_p_Discount = values.getP_Discount();
                        String get_p_T_Price = values.getP_T_Price();

                        // The stored discount and total are parsed back from their text form, and
                        // the total is what goes on as RestQ.
                        Float get_Discount_total=Float.parseFloat(get_p_Discount);
                        Float get_Price_total=Float.parseFloat(get_p_T_Price);
                        Float total_price_dis=get_Price_total - get_Discount_total;

                        Server_Send_Delivery_Order(get_P_Id, get_P_Class_name, get_P_name, get_p_Qty,get_Price_total);

                    }
                } else {
                    Toast.makeText(getActivity(), "Not Data Found", Toast.LENGTH_LONG).show();
                }
            }
        });

        // weightSum 1 matches the header row, so the 0.16 and 0.2 weights give the same column
        // widths as the header.
        row.setWeightSum(1);
        row.addView(Id);
        row.addView(pro_name);
        row.addView(stock_qty);
        row.addView(order_qty);
        row.addView(price);
        row.addView(total_price);
        table.addView(row);

    }
}
