/*
 * Shows a sales rep's pending retailer orders one outlet at a time, lets the rep discount or
 * remove each line, and posts the result to the server. On start it fetches the outlets with
 * orders for the logged-in rep into a spinner. Choosing an outlet wipes the local
 * Retailer_Order_Confirm_Table, fetches that outlet's order lines, stores them locally and draws
 * them as table rows. Tapping a row opens a dialog whose Update or Delete changes the local rows,
 * and the table and totals are then rebuilt from the database. Submit reads the local rows back
 * and posts each line separately, along with static fields filled from the last fetched line.
 */
package com.alrifen;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The static fields are shared by every instance of this fragment and outlive it. The submit path
 * reads several of them, so an outlet's details must have been fetched before Submit sends
 * anything meaningful.
 */
public class Retailer_Order_Get_All_Info_Activity extends Fragment {
    /**
     * Returns each product line of one outlet's order for the rep, as a JSON array read by
     * Server_Result_Order_Details.
     */
    String Get_Retailer_Order_Details_For_Edit_Url = Config.web_app + "Search_Retailer_Order_Details_For_Edit.php";
    /**
     * Returns the outlets that hold orders for the rep, as a JSON array of objects with Outlet_ID
     * and Outlet_Name.
     */
    String Search_Retailer_For_OutLet_Name_Url = Config.web_app + "Search_Retailer_For_OutLet_Name.php";
    /**
     * Takes one order line per POST and answers with a JSON object whose message field decides
     * whether the screen is cleared.
     */
    String Send_Retailer_Order_Verify_Url = Config.web_app + "Send_Retailer_Order_Verify.php";
    /**
     * Set from the spinner position; OutLet_ID is the key passed to the order-details request.
     */
    public static String OutLet_ID;
    public static String OutLet_Name;
    /**
     * Both fetch handlers use this one field. Each onStart replaces it, and each onFinish
     * dismisses whatever dialog it holds at that moment.
     */
    private ProgressDialog pDialog;
    private ProgressDialog pDialog_retailer;
    SharedPreferences appData;
    SQLIteDatabase_LocalDB db;
    Spinner spinnerP_Outlet_name;
    Spinner spinnerP_Order_ID;
    /**
     * Read from default shared preferences in onActivityCreated. SR_ID goes out with every
     * request, and both dealer values are sent with each submitted line.
     */
    public static String Login_Sr_ID_Get, Dealer_ID_Get, Dealer_Name_Get;
    ArrayAdapter dataAdapter;
    TextView gorse_Amount, To_Dis, Net_Pay;
    TextView tv_retailer_mobile;
    TableLayout table;
    Button btn_add_Order_ID;
    Button btn_Submit_order;
    /**
     * Lines read back from the local table at submit time; it is cleared after a successful reply.
     */
    ArrayList<Order_Info_for_Local_DB1> get_All_Retailer_Order_Show_submit;
    /**
     * Reset to 0 at each submit so that only the first successful line reply shows a toast.
     */
    public static int Response_Counter;
    /**
     * Each parsed JSON row overwrites these Get_/P_ statics, so after a fetch they hold the values
     * of the last row. Get_Outlet_ID keys every local query, update and delete, and Get_Group_ID,
     * Get_Outlet_Name and Get_Outlet_Mobile go out with every submitted line.
     */
    public static String Get_Group_ID;
    public static String Get_Order_ID;
    public static String Get_SR_ID;
    public static String P_Product_ID;
    public static String P_Product_Name;
    public static String P_Product_Category;
    public static String P_Product_Quantity;
    public static String Get_Outlet_ID;
    public static String Get_Outlet_Name;
    public static String Get_Outlet_Mobile;
    public static String Get_Total_Item_Price;
    public static String Get_Date;
    public static String Get_Route_ID;
    public static String Update_Item_Qty;
    /**
     * Mirrors the delivery-date field text. It is set when the default is written and again
     * whenever the picker changes it.
     */
    public static String Delivery_Date;
    /**
     * Results of the latest goto_update: that line's net price and its discount. Both are rounded
     * to four decimals in the discount branches.
     */
    static Float total_price = 0F;
    static Float D_amount = 0F;
    /**
     * Running sums of net price and discount while the table is rebuilt from the database; they
     * are zeroed before each rebuild.
     */
    Float tp_only_dl;
    Float td_dl;

    /**
     * Today's date, captured once in onActivityCreated and used only as the picker's starting
     * date.
     */
    private Calendar cal;
    private int day;
    private int month;
    private int year;
    public static EditText tv_Delivery_Date;
    TextView tv1, tv2, tv3;
    public static EditText pQty;
    /**
     * Lines read back from the local table after an update or delete, used to redraw rows and
     * totals.
     */
    ArrayList<Order_Info_for_Local_DB1> get_All_Retailer_Order_Show;

    /**
     * A new pair is created by each showLogRowData call, and goto_update reads them. The dialog
     * must therefore be built before an update runs.
     */
    EditText EditTextD_Percent;
    EditText EditTextDiscount_Amt;

    /**
     * Parallel lists: the same index holds one outlet's ID and name. The spinner shows the names,
     * and the selected position picks the ID.
     */
    public ArrayList<String> OrderWise_Outlet_ID = new ArrayList<String>();
    public ArrayList<String> OrderWise_Outlet_name = new ArrayList<String>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.get_retailer_order_layout, container, false);
        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appData = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The accumulators start at zero so the first rebuild's totals begin clean.
        tp_only_dl = 0F;
        td_dl = 0F;
        db = new SQLIteDatabase_LocalDB(getActivity());
        spinnerP_Outlet_name = (Spinner) getActivity().findViewById(R.id.spinner_OutLet_name);
        tv_Delivery_Date = (EditText) getActivity().findViewById(R.id.editText_Delivery_Date);
        gorse_Amount = (TextView) getActivity().findViewById(R.id.Total_gorse_Amount);
        To_Dis = (TextView) getActivity().findViewById(R.id.Discount_amt);
        Net_Pay = (TextView) getActivity().findViewById(R.id.payable_amt);
        tv_retailer_mobile = (TextView) getActivity().findViewById(R.id.retailer_mobile);

        try {
            Login_Sr_ID_Get = appData.getString("SR_ID", "");
            Dealer_ID_Get = appData.getString("D_ID_Send", "");
            Dealer_Name_Get = appData.getString("D_Name_Send", "");

            OrderWise_Outlet_ID.clear();
            OrderWise_Outlet_name.clear();

            // Only queues the outlet request; the spinner fills later in its success callback.
            Server_Result_Outlet_name();

            // Draws the header into its own header_table. Clearing view_table for new rows
            // therefore never removes the header.
            tableheader();

        } catch (Exception e) {
            e.printStackTrace();
        }

        btn_Submit_order = (Button) getActivity().findViewById(R.id.btn_confirm_Order_retailer);
        btn_Submit_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a connection, only a centered toast is shown and no line is sent.
                Check checkNetwork = new Check(getActivity());
                if (!checkNetwork.isConnectedToInternet()) {

                    Toast toast = Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_LONG);
                    View view = toast.getView();
                    view.setBackgroundResource(R.drawable.textinputborder);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setView(view);
                    toast.show();
                } else {
                    Send_Verified_Order_to_Server();
                }

            }
        });

        // Seeds the date picker with today, although the field itself starts one day later.
        cal = Calendar.getInstance();
        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);

        // The default delivery date is tomorrow in yyyy-M-d form, without zero padding: month 3
        // and day 5 print as 3 and 5, not 03 and 05.
        String strDate = "";
        DateFormat df = new SimpleDateFormat("yyyy-M-d");

        Calendar c = java.util.Calendar.getInstance();
        c.add(Calendar.DATE, 1);

        String mDay = df.format(c.getTime());
        strDate = "" + mDay;
        tv_Delivery_Date.setText("" + strDate);
        // Puts the cursor after the text.
        tv_Delivery_Date.setSelection(tv_Delivery_Date.getText().length());
        // Stored now so that submit has a delivery date even if the picker is never opened.
        Delivery_Date = tv_Delivery_Date.getText().toString();

        tv_Delivery_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DateDialog();

            }
        });


        tv_retailer_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_CALL places the call directly and needs the CALL_PHONE permission. The
                // trimmed field text is prefixed with + to form the tel: URI.
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:+" + tv_retailer_mobile.getText().toString().trim()));
                startActivity(intent);

            }
        });


    }

    /**
     * Opens the picker at the captured today values, not at the date currently in the field.
     */
    public void DateDialog() {

        DatePickerDialog.OnDateSetListener pDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, so 1 is added before formatting; a picked
                // January arrives as 0 and is written as 1.
                onPopulateSet(year, monthOfYear + 1, dayOfMonth);
            }
        };

        DatePickerDialog pDialog = new DatePickerDialog(getActivity(), pDateSetListener, year, month, day);
        pDialog.show();

    }

    /**
     * Writes the picked date in the same unpadded year-month-day form as the default, keeps
     * Delivery_Date in step, and clears any error mark on the field.
     */
    private void onPopulateSet(int year, int month, int day) {

        tv_Delivery_Date.setText(year + "-" + month + "-" + day);
        Delivery_Date = tv_Delivery_Date.getText().toString();
        tv_Delivery_Date.setError(null);
    }

    public void onStart() {
        super.onStart();

    }

    /**
     * Loads the rep's outlets into the parallel lists, then into the spinner. The lists are
     * cleared first so a repeat call does not append duplicates.
     */
    public void Server_Result_Outlet_name() {

        try {

            OrderWise_Outlet_ID.clear();
            OrderWise_Outlet_name.clear();

        } catch (Exception e) {
            e.printStackTrace();
        }

        AsyncHttpClient client = new AsyncHttpClient();//This is Asynchronous
        RequestParams params1 = new RequestParams();

        // The server filters outlets only by the rep's SR_ID.
        params1.put("SR_ID", Login_Sr_ID_Get);

        client.post(Search_Retailer_For_OutLet_Name_Url, params1, new AsyncHttpResponseHandler() {
            // Shows a cancelable progress dialog while the request runs.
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
                // Called after both success and failure, so the dialog closes either way.
                pDialog.dismiss();
            }

            @Override
            public void onSuccess(String response1) {
                // called when response HTTP status is "200 OK"
                Log.d("Rs service_ReloadSqlDB Retailer AAA ", response1);

                try {
                    // A reply that is not a JSON array is only logged in the catch below; the
                    // screen shows no message.
                    JSONArray jsonArr = new JSONArray(response1);
                    if (jsonArr.length() > 0) {

                        // The ID and name are appended together to keep both lists index-aligned.
                        // The spinner adapter is rebuilt after each append, so the last rebuild
                        // covers every outlet.
                        for (int i = 0; i < jsonArr.length(); i++) {

                            //  Get Object for each JSON node.
                            JSONObject jsonObj1 = jsonArr.getJSONObject(i);
                            //  Fetch node values
                            OrderWise_Outlet_ID.add(jsonObj1.getString("Outlet_ID"));
                            OrderWise_Outlet_name.add(jsonObj1.getString("Outlet_Name"));

                            SET_OutLetName();

                        }

                    } else {


                        // With no outlets, the lists stay empty, submit is disabled, the spinner
                        // gets an empty adapter and any drawn rows are removed.
                        Toast.makeText(getActivity(), "No Order in List", Toast.LENGTH_LONG).show();

                        OrderWise_Outlet_ID.clear();
                        OrderWise_Outlet_name.clear();

                        btn_Submit_order.setEnabled(false);

                        SET_OutLetName();

                        try {

                            // table is assigned only in tableCreate, so before any row has been
                            // drawn it is null; the catch absorbs the resulting exception.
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
                // called when response HTTP status is "4XX" (eg. 401, 403, 404)
                super.onFailure(error);
                // A failed request is only logged, and the spinner stays as it was.
                Log.d(" RS onFailure ", "" + error.toString());

            }

        });


    }

    /**
     * Builds a new adapter over the name list and attaches the selection listener that loads an
     * outlet's order. Setting an adapter with items makes the spinner report position 0, so the
     * first outlet loads without a tap.
     */
    public void SET_OutLetName() {

        dataAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, OrderWise_Outlet_name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerP_Outlet_name.setAdapter(dataAdapter);
        spinnerP_Outlet_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));

                // Resets the shared statics so values from the previously shown outlet cannot
                // reach a submit while the new fetch is pending.
                OutLet_Name = "";
                OutLet_ID = "";
                Get_Group_ID = "";
                Get_Order_ID = "";
                P_Product_ID = "";
                P_Product_Name = "";
                P_Product_Category = "";
                P_Product_Quantity = "";
                Get_Outlet_ID = "";
                Get_Outlet_Name = "";
                Get_Outlet_Mobile = "";
                Get_Total_Item_Price = "";
                Get_Date = "";
                Get_Route_ID = "";
                tv_retailer_mobile.setText("");

                try {

                    // Removes the previous outlet's rows; the null case before any rows exist is
                    // caught.
                    table.removeAllViews();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The same position indexes both lists, which keeps the name and ID paired.
                OutLet_Name = OrderWise_Outlet_name.get(position);
                OutLet_ID = OrderWise_Outlet_ID.get(position);
                Server_Result_Order_Details(OutLet_ID);

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }


    /**
     * Replaces the local order lines with one outlet's lines from the server and draws them. The
     * local table and its autoincrement counter in sqlite_sequence are wiped synchronously before
     * the request, so the table holds only this outlet's lines and row ids restart.
     */
    public void Server_Result_Order_Details(String Outlet) {

        SQLiteDatabase db_DELETE = db.getWritableDatabase();

        db_DELETE.execSQL("delete from Retailer_Order_Confirm_Table;");
        db_DELETE.execSQL("delete from sqlite_sequence where name='Retailer_Order_Confirm_Table';");

        AsyncHttpClient client1 = new AsyncHttpClient();//This is Asynchronous
        RequestParams params1 = new RequestParams();

        params1.put("SR_ID", Login_Sr_ID_Get);
        // The server is asked for lines of this rep at the chosen outlet.
        params1.put("OutLet_ID", Outlet);

        client1.post(Get_Retailer_Order_Details_For_Edit_Url, params1, new AsyncHttpResponseHandler() {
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
            public void onSuccess(String response1) {
                // called when response HTTP status is "200 OK"
                Log.d("Rs service_ReloadSqlDB res ", response1);

                try {
                    JSONArray jsonArr = new JSONArray(response1);
                    // Sum of the line totals, which becomes the gross and the net amount.
                    Float S_T_P = 0F;
                    if (jsonArr.length() > 0) {

                        // Submit is enabled only when lines arrive; the empty branch leaves it in
                        // its current state.
                        btn_Submit_order.setEnabled(true);

                        for (int i = 0; i < jsonArr.length(); i++) {


                            //  Get Object for each JSON node.
                            JSONObject jsonObj1 = jsonArr.getJSONObject(i);
                            //  Fetch node values

                            Get_Group_ID = jsonObj1.getString("Group_ID");
                            Get_SR_ID = jsonObj1.getString("SR_ID");
                            Get_Order_ID = jsonObj1.getString("Order_ID");
                            P_Product_ID = jsonObj1.getString("Product_ID");
                            P_Product_Name = jsonObj1.getString("Product_Name");
                            P_Product_Category = jsonObj1.getString("Product_Category");
                            P_Product_Quantity = jsonObj1.getString("Product_Quantity");
                            Get_Outlet_ID = jsonObj1.getString("Outlet_ID");
                            Get_Outlet_Name = jsonObj1.getString("Outlet_Name");
                            Get_Outlet_Mobile = jsonObj1.getString("Outlet_Mobile");
                            Get_Total_Item_Price = jsonObj1.getString("Total_Item_Price");
                            Get_Date = jsonObj1.getString("Date");
                            Get_Route_ID = jsonObj1.getString("Route_ID");

                            // The unit rate is derived from the line total, for example 250 over a
                            // quantity of 10 gives 25. This is float division, so a quantity of 0
                            // yields Infinity, or NaN for 0 over 0, instead of throwing; a
                            // non-numeric string throws NumberFormatException.
                            Float Get_Qty = Float.parseFloat(P_Product_Quantity);
                            Float Get_T_Price = Float.parseFloat(Get_Total_Item_Price);
                            Float Get_P = Get_T_Price / Get_Qty;
                            // Accumulates the undiscounted line totals.
                            S_T_P += Get_T_Price;

                            // Each line is stored with discount "0", so every fetched line starts
                            // undiscounted. This local row is what later updates, deletes and
                            // submits work from.
                            db.Insert_Retailer_Order_Confirm_Table_IN_Locally(Get_SR_ID, Get_Order_ID, Get_Outlet_ID, P_Product_ID, P_Product_Category, P_Product_Name, P_Product_Quantity, "0", Get_Total_Item_Price, Get_Route_ID, Get_Date);

                            // The row shows the derived unit rate, a zero discount and the
                            // server's total price string.
                            tableCreate(P_Product_ID, P_Product_Quantity, Get_P, "0", Get_Total_Item_Price);


                        }

                        // The mobile number comes from the last row. Gross and net are equal
                        // because no discount exists yet.
                        tv_retailer_mobile.setText("" + Get_Outlet_Mobile);
                        gorse_Amount.setText("Gorse Amount:" + S_T_P);
                        To_Dis.setText("Total Discount Amount:" + 0);
                        Net_Pay.setText("Net Payable Amount:" + S_T_P);

                    } else {

                        // With no lines, the phone and total labels are emptied.
                        tv_retailer_mobile.setText("");
                        gorse_Amount.setText("");
                        To_Dis.setText("");
                        Net_Pay.setText("");

                    }

                } catch (JSONException e) {
                    // A parse error stops the loop; rows already inserted and drawn before it
                    // stay.
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // called when response HTTP status is "4XX" (eg. 401, 403, 404)
                super.onFailure(error);
                Log.d(" RS onFailure ", "" + error.toString());

            }

        });

    }

    /**
     * Posts every local line for the rep and current outlet, one request each. The lookup date is
     * today in yyyy-MM-dd, a different format from the delivery date. All requests are started in
     * this loop without waiting for replies, and nothing is sent when no rows match.
     */
    public void Send_Verified_Order_to_Server() {

        // Lets the first successful reply of this batch show its toast.
        Response_Counter = 0;

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String Date = sdf.format(calendar.getTime());


        get_All_Retailer_Order_Show_submit = db.get_Retailer_Item_Order_Info(Login_Sr_ID_Get, Get_Outlet_ID, Date);//Get Header And Details
        int len = get_All_Retailer_Order_Show_submit.size();

        if (len > 0) {

            for (int i = 0; i < len; i++) {

                // Each line's order ID, outlet, product fields, discount, total and route come
                // from the local row.
                Server_Retailer_Order_Verify(get_All_Retailer_Order_Show_submit.get(i).getOrder_ID().toString(), get_All_Retailer_Order_Show_submit.get(i).getOut_Id().toString(), get_All_Retailer_Order_Show_submit.get(i).getP_Id().toString(), get_All_Retailer_Order_Show_submit.get(i).getP_Name().toString(), get_All_Retailer_Order_Show_submit.get(i).getP_Item().toString(), get_All_Retailer_Order_Show_submit.get(i).getP_Qty().toString(), get_All_Retailer_Order_Show_submit.get(i).getP_Discount(), get_All_Retailer_Order_Show_submit.get(i).getP_T_Price(), get_All_Retailer_Order_Show_submit.get(i).getRoute_ID());

            }

        }

    }

    /**
     * Sends one order line. The group ID, outlet name and outlet mobile are taken from the statics
     * left by the last fetch, not from the row, and the dealer and rep values come from
     * preferences.
     */
    public void Server_Retailer_Order_Verify(String Order_id, String Outlet_Id, String P_ID, String P_Name, String P_Class, String P_Qty, String Dis_amount, String T_price, String Route_ID) {

        // This local dialog is created but never shown.
        ProgressDialog pDialog = new ProgressDialog(getActivity());

        AsyncHttpClient client = new AsyncHttpClient();//This is Asynchronous
        RequestParams params = new RequestParams();

        params.put("Group_ID", Get_Group_ID);
        params.put("Order_ID", Order_id);
        params.put("SR_ID", Login_Sr_ID_Get);
        params.put("Dealer_ID", Dealer_ID_Get);
        params.put("Dealer_Name", Dealer_Name_Get);
        params.put("OutLet_ID", Outlet_Id);
        params.put("OutLet_Name", Get_Outlet_Name);
        params.put("Outlet_Mobile", Get_Outlet_Mobile);
        params.put("P_ID", P_ID);
        params.put("P_Class_name", P_Name);
        params.put("P_Item_Name", P_Class);
        params.put("P_Qty", P_Qty);
        params.put("Discount", Dis_amount);
        params.put("Total_Item_Price", T_price);
        params.put("Route_ID", Route_ID);
        // Sends the delivery date as currently shown in the field.
        params.put("Delivery_Date", Delivery_Date.toString());

        client.post(Send_Retailer_Order_Verify_Url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                // called when response HTTP status is "200 OK"
                Log.d("Rs service_ReloadSqlDB res ", response);
                try {
                    JSONObject jsonRootObject = new JSONObject(response);
                    String message = jsonRootObject.getString("message");

                    // Only this exact message counts as success; any other message leaves the
                    // screen unchanged.
                    if (message.equals("Send Order Successful")) {

                        // Each successful line triggers the clearing below, but only the first one
                        // in a batch shows the toast.
                        if (Response_Counter == 0) {
                            Toast toast = Toast.makeText(getActivity(), "" + message, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            Response_Counter++;
                        }

                        // The sending loop has already finished on the main thread by the time
                        // this callback runs, so clearing the list does not cut it short.
                        get_All_Retailer_Order_Show_submit.clear();
                        table.removeAllViews();
                        tv_retailer_mobile.setText("");
                        gorse_Amount.setText("");
                        To_Dis.setText("");
                        Net_Pay.setText("");

                        // Submit stays disabled until another outlet fetch returns lines.
                        btn_Submit_order.setEnabled(false);


                    }


                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // called when response HTTP status is "4XX" (eg. 401, 403, 404)
                super.onFailure(error);
                Log.d(" RS onFailure ", "" + error.toString());

            }

        });


    }

    /**
     * Builds the fixed header row of five columns. Each column has width 0 and weight 0.2 against
     * a weight sum of 1, so each takes a fifth of the row. One background drawable is shared by
     * all five cells.
     */
    private void tableheader() {

        TableLayout tableLayout_header = (TableLayout) getActivity().findViewById(R.id.header_table);
        TableRow tableRow_header = new TableRow(getActivity());
        GradientDrawable textViewd_header = new GradientDrawable();
        textViewd_header.setColor(Color.parseColor("#088A4B"));
        textViewd_header.setCornerRadius(1);
        textViewd_header.setStroke(1, Color.parseColor("#9900FF"));

        TextView textView1_header = new TextView(getActivity());
        textView1_header.setText("Item Code");
        textView1_header.setTextColor(Color.parseColor("#FFC104"));
        textView1_header.setGravity(Gravity.CENTER);
        // A width of 0 lets the weight alone decide the column width.
        TableRow.LayoutParams params1_header = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params1_header.weight = 0.2f;
        textView1_header.setLayoutParams(params1_header);
        textView1_header.setBackground(textViewd_header);

        TextView textView2_header = new TextView(getActivity());
        textView2_header.setText("Item Qty");
        textView2_header.setTextColor(Color.parseColor("#FFC104"));
        textView2_header.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params2_header = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params2_header.weight = 0.2f;
        textView2_header.setLayoutParams(params2_header);
        textView2_header.setBackground(textViewd_header);

        TextView textView3_header = new TextView(getActivity());
        textView3_header.setText("Item Rate");
        textView3_header.setTextColor(Color.parseColor("#FFC104"));
        textView3_header.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params3_header = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params3_header.weight = 0.2f;
        textView3_header.setLayoutParams(params3_header);
        textView3_header.setBackground(textViewd_header);

        TextView textView4_header = new TextView(getActivity());
        textView4_header.setText("D.Amt");
        textView4_header.setTextColor(Color.parseColor("#FFC104"));
        textView4_header.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params4_header = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params4_header.weight = 0.2f;
        textView4_header.setLayoutParams(params4_header);
        textView4_header.setBackground(textViewd_header);

        TextView textView5_header = new TextView(getActivity());
        textView5_header.setText("T.Price");
        textView5_header.setTextColor(Color.parseColor("#FFC104"));
        textView5_header.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params5_header = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params5_header.weight = 0.2f;
        textView5_header.setLayoutParams(params5_header);
        textView5_header.setBackground(textViewd_header);

        // With a weight sum of 1, the five 0.2 weights fill the row exactly.
        tableRow_header.setWeightSum(1);

        tableRow_header.addView(textView1_header);
        tableRow_header.addView(textView2_header);
        tableRow_header.addView(textView3_header);
        tableRow_header.addView(textView4_header);
        tableRow_header.addView(textView5_header);

        // Each call appends another header row, so the header is drawn once per onActivityCreated.
        tableLayout_header.addView(tableRow_header);


    }

    /**
     * Appends one order line to view_table and makes it tappable. table is looked up again on each
     * call, and that is how the field used for clearing gets its value.
     */
    private void tableCreate(String item_id, String item_qtyy, Float item_rate, String d_amouunt, String t_price) {

        GradientDrawable textViewd = new GradientDrawable();
        textViewd.setColor(Color.parseColor("#ffffff"));
        textViewd.setCornerRadius(5);
        textViewd.setStroke(1, Color.parseColor("#9900FF"));

        table = (TableLayout) getActivity().findViewById(R.id.view_table);
        TableRow tableRow = new TableRow(getActivity());

        TextView textView1 = new TextView(getActivity());
        textView1.setTextColor(Color.parseColor("#000000"));
        textView1.setGravity(Gravity.CENTER);
        // The weight is set after setLayoutParams on the same params object, so it still applies
        // at the next layout pass.
        TableRow.LayoutParams params1 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        textView1.setLayoutParams(params1);
        params1.weight = 0.2f;

        TextView textView2 = new TextView(getActivity());
        textView2.setTextColor(Color.parseColor("#000000"));
        textView2.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params2 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        textView2.setLayoutParams(params2);
        params2.weight = 0.2f;


        TextView textView3 = new TextView(getActivity());
        textView3.setTextColor(Color.parseColor("#000000"));
        textView3.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params3 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        textView3.setLayoutParams(params3);
        params3.weight = 0.2f;


        TextView textView4 = new TextView(getActivity());
        textView4.setTextColor(Color.parseColor("#000000"));
        textView4.setGravity(Gravity.CENTER);
        TableRow.LayoutParams paramstv4 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        textView4.setLayoutParams(paramstv4);
        paramstv4.weight = 0.2f;


        TextView textView5 = new TextView(getActivity());
        textView5.setInputType(InputType.TYPE_CLASS_NUMBER);
        textView5.setTextColor(Color.parseColor("#000000"));
        textView5.setGravity(Gravity.CENTER);
        TableRow.LayoutParams paramstv5 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        textView5.setLayoutParams(paramstv5);
        paramstv5.weight = 0.2f;


        textView1.setBackground(textViewd);
        textView2.setBackground(textViewd);
        textView3.setBackground(textViewd);
        textView4.setBackground(textViewd);
        textView5.setBackground(textViewd);


        textView1.setText("" + item_id);
        textView2.setText("" + item_qtyy);
        // The rate is printed with Float.toString, so 250 over 3 shows as 83.333336.
        textView3.setText("" + item_rate);
        textView4.setText("" + d_amouunt);
        textView5.setText("" + t_price);

        // Copied into finals so the click listener opens the dialog with this row's values.
        final String item_IDs = item_id;
        final String item_QTY = item_qtyy;
        final String Rate = "" + item_rate;

        tableRow.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog's Update and Delete act on this row's item ID.
                        showLogRowData(item_IDs, item_QTY, Rate);

                    }

                });


        tableRow.setWeightSum(1);

        tableRow.addView(textView1);
        tableRow.addView(textView2);
        tableRow.addView(textView3);
        tableRow.addView(textView4);
        tableRow.addView(textView5);


        table.addView(tableRow);


    }

    /**
     * Computes the line's discount and net price from the dialog fields, stores them locally and
     * redraws the table. A per-item amount takes precedence over the percent, and if both are
     * empty there is no discount. For quantity 10 and rate 25: an amount of 2 gives a discount of
     * 20 and a net of 230, and 10 percent gives 25 and 225.
     */
    public void goto_update(final String Item_ID, String Item_Qty, String rate) {

        Float Discount_Amount, Payable_Price, unit_rate, item_qty;

        // The quantity and rate strings come from the tapped row; the rate may be Infinity or NaN
        // if the quantity was 0.
        item_qty = Float.parseFloat(Item_Qty);
        unit_rate = Float.parseFloat(rate);

        String t_discount_amt = EditTextDiscount_Amt.getText().toString();
        String t_dis_p_amt = EditTextD_Percent.getText().toString();

        // The amount field is prefilled with "0", so the percent is used only after the amount
        // field is emptied; tapping the percent field empties it.
        if (!t_discount_amt.equals("")) {

            Float Get_D_amt;
            try {
                // Bad input shows a toast and returns before anything is stored.
                Get_D_amt = Float.parseFloat(t_discount_amt);
            } catch (NumberFormatException e) {
                Toast.makeText(getActivity(), "Invalid Discount", Toast.LENGTH_LONG).show();
                return;
            }
            // The amount applies per unit: quantity 10 with 2 per item gives 20.
            Discount_Amount = item_qty * Get_D_amt;
            Payable_Price = (item_qty * unit_rate) - Discount_Amount;

            // Rounding to four decimals through a formatted string trims float noise before
            // storing. String.format uses a fixed locale, so the decimal separator is always a
            // dot that Float.parseFloat accepts.
            String D_amt = String.format(Locale.US, "%.4f", Discount_Amount);
            String T_P = String.format(Locale.US, "%.4f", Payable_Price);

            Float D_F_amt = Float.parseFloat(D_amt);
            Float T_F_P = Float.parseFloat(T_P);

            D_amount = D_F_amt;
            total_price = T_F_P;

        } else {

            if (!t_dis_p_amt.equals("")) {

                Float Get_D_p_amt;
                try {
                    Get_D_p_amt = Float.parseFloat(t_dis_p_amt);
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), "Invalid Discount", Toast.LENGTH_LONG).show();
                    return;
                }
                // The percent applies to the whole line: quantity 10, rate 25 and 10 percent give
                // 250 times 10 over 100, which is 25.
                Discount_Amount = ((item_qty * unit_rate) * Get_D_p_amt) / 100;
                Payable_Price = (item_qty * unit_rate) - Discount_Amount;

                String D_amt = String.format(Locale.US, "%.4f", Discount_Amount);
                String T_P = String.format(Locale.US, "%.4f", Payable_Price);

                Float D_F_amt = Float.parseFloat(D_amt);
                Float T_F_P = Float.parseFloat(T_P);

                D_amount = D_F_amt;
                total_price = T_F_P;


            } else {

                // With both fields empty, the net is the full quantity times rate.
                Float Get_D_amt = 0F;
                D_amount = Get_D_amt;
                total_price = item_qty * unit_rate;

            }


        }
        // Float.toString yields the strings written to the database.
        String d_amt = D_amount + "";
        String t_pp = total_price + "";


        d_amt = d_amt + "";
        t_pp = t_pp + "";


        // The update is keyed by item ID and the current outlet, and a positive row count means a
        // line changed.
        if (db.Update_Retailer_Order_Item_Qty_And_Price(Item_ID, d_amt, t_pp, Get_Outlet_ID) > 0) {


            Toast toast = Toast.makeText(getActivity(), "Updated Successful!", Toast.LENGTH_LONG);
            View view = toast.getView();
            view.setBackgroundResource(R.drawable.textinputborder);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view);
            toast.show();

            try {

                // The accumulators are zeroed so the rebuilt totals do not add to the old ones.
                tp_only_dl = 0F;
                td_dl = 0F;
                table.removeAllViews();

            } catch (Exception e) {
                e.printStackTrace();
            }


            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String Date = sdf.format(calendar.getTime());
            // Reads the updated lines back for today's date and redraws them with fresh totals.
            get_All_Retailer_Order_Show = db.get_Retailer_Item_Order_Info(Login_Sr_ID_Get, Get_Outlet_ID, Date);//Get Header And Details
            int len = get_All_Retailer_Order_Show.size();

            if (len > 0) {

                for (int i = 0; i < len; i++) {

                    String Item_id = get_All_Retailer_Order_Show.get(i).getP_Id().toString();
                    String item_Name = get_All_Retailer_Order_Show.get(i).getP_Item().toString();
                    String Item_qty = get_All_Retailer_Order_Show.get(i).getP_Qty().toString();
                    String Disc_amt = get_All_Retailer_Order_Show.get(i).getP_Discount();
                    String t_price = get_All_Retailer_Order_Show.get(i).getP_T_Price();

                    Float qq = Float.parseFloat(Item_qty);
                    Float qdd = Float.parseFloat(Disc_amt);
                    Float qtp = Float.parseFloat(t_price);

                    // The stored price is net of discount, so the unit rate adds the discount
                    // back: 230 plus 20 over 10 gives 25.
                    Float unit_p = (qtp + qdd) / qq;

                    tp_only_dl += qtp;
                    td_dl += qdd;
                    tableCreate(Item_id, Item_qty, unit_p, Disc_amt, t_price);


                }

                // Totals are shown with four decimals; gross is net plus discount, for example 230
                // plus 20 gives 250.0000.
                DecimalFormat f = new DecimalFormat("#0.0000");

                gorse_Amount.setText("" + "Gorse Amount:" + f.format(tp_only_dl + td_dl));
                To_Dis.setText("" + "Total Discount Amount:" + f.format(td_dl));
                Net_Pay.setText("" + "Net Payable Amount:" + f.format(tp_only_dl));

            } else {

                Toast.makeText(getActivity(), "Not Data Found", Toast.LENGTH_LONG).show();
            }

        } else {

            // Shown whenever no local row changed.
            Toast.makeText(getActivity(), "Not Deleted", Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Removes one line for the rep and current outlet from the local table, then redraws the rows
     * and totals the same way goto_update does.
     */
    public void delete_row(final String Item_ID) {


        if (db.delete_Retailer_Item_Order(Login_Sr_ID_Get, Item_ID, Get_Outlet_ID) > 0) {

            try {

                tp_only_dl = 0F;
                td_dl = 0F;
                table.removeAllViews();

            } catch (Exception e) {
                e.printStackTrace();
            }

            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String Date = sdf.format(calendar.getTime());
            get_All_Retailer_Order_Show = db.get_Retailer_Item_Order_Info(Login_Sr_ID_Get, Get_Outlet_ID, Date);//Get Header And Details
            int len = get_All_Retailer_Order_Show.size();

            if (len > 0) {

                for (int i = 0; i < len; i++) {

                    String Item_id = get_All_Retailer_Order_Show.get(i).getP_Id().toString();
                    String item_Name = get_All_Retailer_Order_Show.get(i).getP_Item().toString();
                    String Item_qty = get_All_Retailer_Order_Show.get(i).getP_Qty().toString();
                    String Disc_amt = get_All_Retailer_Order_Show.get(i).getP_Discount();
                    String t_price = get_All_Retailer_Order_Show.get(i).getP_T_Price();


                    Float qq = Float.parseFloat(Item_qty);
                    Float qdd = Float.parseFloat(Disc_amt);
                    Float qtp = Float.parseFloat(t_price);

                    // stored total price is already net of discount, so the unit rate adds it back
                    Float unit_p = (qtp + qdd) / qq;

                    // Sums the net prices and discounts for the totals.
                    tp_only_dl += qtp;
                    td_dl += qdd;
                    tableCreate(Item_id, Item_qty, unit_p, Disc_amt, t_price);


                }

                // Unlike goto_update, these totals use Float.toString, so the number of decimals
                // varies.
                gorse_Amount.setText("Gorse Amount:" + (tp_only_dl + td_dl) + "");
                To_Dis.setText("Total Discount Amount:" + td_dl + "");
                Net_Pay.setText("Net Payable Amount:" + tp_only_dl + "");

            } else {

                // When the last line is removed, the table is empty and the total labels keep
                // their previous text.
                Toast.makeText(getActivity(), "Not Data Found", Toast.LENGTH_LONG).show();
            }


        } else {

            Toast.makeText(getActivity(), "Not Deleted", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Builds the row dialog: the item code, the quantity and two discount fields. Update runs
     * goto_update, Delete runs delete_row, and Cancel does nothing. The discount fields are stored
     * in instance fields so goto_update can read them after the dialog closes.
     */
    public void showLogRowData(final String item_id, final String item_qty, final String Rate) {

        DialogInterface.OnClickListener dialogClickListener_Count = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {

                    case DialogInterface.BUTTON_POSITIVE:


                        // Reads the discount fields, which are still set from this dialog.
                        goto_update(item_id, item_qty, Rate);


                        break;

                    case DialogInterface.BUTTON_NEGATIVE:


                        // Deletes at once without a second confirmation.
                        delete_row(item_id);


                        break;

                    case DialogInterface.BUTTON_NEUTRAL:

                        // Cancel only closes the dialog.
                        break;


                }
            }
        };


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LinearLayout NPN = new LinearLayout(getActivity());
        NPN.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(getActivity());
        title.setText("Order Details!");
        title.setGravity(Gravity.CENTER);
        title.setCompoundDrawablePadding(20);
        title.setTextColor(Color.parseColor("#FFFFFF"));
        title.setPadding(10, 10, 10, 10);
        title.setBackgroundColor(Color.parseColor("#f26522"));
        title.setTextSize(18F);

        TextView nms = new TextView(getActivity());
        nms.setText("Item_Code: " + item_id);
        nms.setPadding(20, 10, 10, 10);

        LinearLayout NPN_qty = new LinearLayout(getActivity());
        NPN_qty.setOrientation(LinearLayout.HORIZONTAL);

        TextView nms_qty = new TextView(getActivity());
        nms_qty.setText("Item Quantity: ");
        nms_qty.setPadding(20, 10, 10, 10);

        final TextView nmms_qty = new TextView(getActivity());
        nmms_qty.setText(item_qty);
        nmms_qty.setPadding(20, 10, 10, 10);

        // Discount amount per item

        LinearLayout NPN_amt = new LinearLayout(getActivity());
        NPN_amt.setOrientation(LinearLayout.HORIZONTAL);

        TextView nms_amt = new TextView(getActivity());
        nms_amt.setText("Discount Amt Per Item: ");
        nms_amt.setPadding(20, 10, 10, 10);

        // Prefilled with "0", so a plain Update stores a zero discount.
        EditTextDiscount_Amt = new EditText(getActivity());
        EditTextDiscount_Amt.setText("0");
        EditTextDiscount_Amt.setPadding(20, 10, 10, 10);
        EditTextDiscount_Amt.setWidth(100);

        NPN_amt.addView(nms_amt);
        NPN_amt.addView(EditTextDiscount_Amt);

        // Discount percent of total amount

        LinearLayout NPN_P = new LinearLayout(getActivity());
        NPN_P.setOrientation(LinearLayout.HORIZONTAL);

        TextView nms_P = new TextView(getActivity());
        nms_P.setText("D.Percent in Total Amt % : ");
        nms_P.setPadding(20, 10, 10, 10);

        EditTextD_Percent = new EditText(getActivity());
        // Starts empty, so the percent path is skipped unless the rep types here and the amount
        // field is empty.
        EditTextD_Percent.setText("");
        EditTextD_Percent.setPadding(20, 10, 10, 10);
        EditTextD_Percent.setWidth(100);

        EditTextD_Percent.requestFocus();

        // Tapping either field clears the other, so only one kind of discount is entered at a
        // time.
        EditTextDiscount_Amt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditTextD_Percent.setText("");
            }
        });

        EditTextD_Percent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditTextDiscount_Amt.setText("");
            }
        });

        NPN_P.addView(nms_P);
        NPN_P.addView(EditTextD_Percent);

        NPN_qty.addView(nms_qty);
        NPN_qty.addView(nmms_qty);


        NPN.addView(title);
        NPN.addView(nms);
        NPN.addView(NPN_qty);
        NPN.addView(NPN_amt);
        NPN.addView(NPN_P);

        builder.setView(NPN);

        // Html.fromHtml renders the button labels in bold.
        builder.setPositiveButton(Html.fromHtml("<b>Update<b>"), dialogClickListener_Count);
        builder.setNegativeButton(Html.fromHtml("<b>Delete<b>"), dialogClickListener_Count);
        builder.setNeutralButton(Html.fromHtml("<b>Cancel<b>"), dialogClickListener_Count);

        builder.show();
    }


}
