/*
 * Lists the orders saved on the device that have not yet been sent for the logged-in sales rep and
 * a chosen date, and uploads them to the web server. The search button loads the outlets with
 * unsent orders into a spinner. Choosing an outlet fills a table and two total labels from the
 * local database. The upload button posts each unsent row of that outlet as its own HTTP request,
 * and counters set at the start of the upload detect the last confirmation, when the local rows
 * are deleted and the screen is cleared. Many fields are static, so the rep id, chosen outlet and
 * response counter are shared by every instance and live as long as the process.
 */
package com.alrifen;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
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

import org.json.JSONException;
import org.json.JSONObject;

public class Upload_Order_Fragment_Activity extends Fragment {
    public static EditText pQty;
    /**
     * The order date text used as the filter in every local database query this class makes.
     */
    public static EditText Edt_Date_Upload_order;
    public static String order_Unique_ID;
    public static String Login_Sr_ID_upload_order;
    public static String outlet_Location_upload_order;
    public static String Ddd_date;
    public static int order_id_upload;
    public static String order_id1;
    protected LocationManager locationManager;

    public static String PCategoryName;
    public static String ProductName;
    public static String OutLet_Name;
    public static String Outlet_Id;
    public static String DealerName_get;
    public static String Get_D_Name;
    public static String Get_D_ID;
    public static String P_Id;
    public static String P_Class_name;
    public static String P_Item_name;
    public static String Outlet_Mobile;

    public static String P_Qty;
    public static String P_Qy;
    public static String Rest_de_P_Qty;
    public static String Send_P_Qty;
    public static String GetOrder_Id;

    public static String ii;
    public static String final_counter;
    /**
     * Reset to 0 on each upload click and raised by the first successful response, so each click
     * shows the success toast at most once however many rows succeed.
     */
    public static int Response_Counter = 0;
    /**
     * Upload_Expected_Count is the number of rows posted by the current click and
     * Upload_Success_Counter counts their confirmed responses; the screen and local rows are
     * cleared only when the two meet.
     */
    private int Upload_Success_Counter = 0, Upload_Expected_Count = 0;
    public static String Delivery_Status;
    public static String Outlet_name;
    /**
     * Running sums of the rounded discount and total price of the shown rows, reset at the start
     * of each outlet search.
     */
    public static  int T_D_Amt;
    public static  int T_P_Amt;


    /**
     * Only tv1 and tv2 are bound here, to the discount and price total labels in
     * onActivityCreated; the table builders declare their own local tv1 to tv4 that hide these
     * fields.
     */
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    TextView tv5;


    /**
     * Parallel lists: the same index gives the name and id of one outlet, and the spinner position
     * indexes both.
     */
    public static ArrayList<String> OrderWise_Outlet_name = new ArrayList<String>();
    public static ArrayList<String> OrderWise_Outlet_ID = new ArrayList<String>();
    public static String Outlet_id;
    public ArrayList<String> All_Order_ID = new ArrayList<String>();

    /**
     * Assigned only in tableCreate, so it stays null until the first row is drawn; a
     * removeAllViews call before that throws inside the surrounding try blocks, which catch it.
     */
    TableLayout table;
    /**
     * get_Order_info holds the rows shown for the chosen outlet; get_Order_For_Upload holds the
     * rows being posted by the current upload click.
     */
    ArrayList<Order_Info_for_Local_DB> get_Order_info;
    ArrayList<Order_Info_for_Local_DB> get_Order_For_Upload;

    /**
     * Used only for the connectivity test made before an upload.
     */
    Check chk;
    SharedPreferences appData;
    SQLIteDatabase_LocalDB db;
    /**
     * Check_Date_Url serves Server_Result_Check_Date; Post_OffLine_Order_Url receives one order
     * row per request.
     */
    String Check_Date_Url = Config.web_app + "Check_Date_For_Order_Counter_Decrise.php";
    String Post_OffLine_Order_Url = Config.web_app + "Post_OffLine_Order.php";

    Spinner spinnerP_Outlet_name;
    Spinner spinnerP_Order_ID;
    Button btn_search_Not_Upload;
    Button btn_Upload_Order;
    Button Btn_SMS_Upload;
    Button button_SMS_Upload;

    ArrayAdapter dataAdapter;

    private ProgressDialog pDialog;

    //Calendar
    private int year;
    private int month;
    private int day;
    /**
     * Together with year, month and day, captures today once in onActivityCreated; month keeps
     * Calendar's zero-based value, which DatePickerDialog takes as its initial month.
     */
    private Calendar cal;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.upload_order_fragment_layout, container, false);
        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every lookup here goes through getActivity().findViewById, so this must run after the
        // activity's view already contains this fragment's layout.
        try {
            tv1 = (TextView) getActivity().findViewById(R.id.D_amt_up);
            tv2 = (TextView) getActivity().findViewById(R.id.p_amt_up);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The login rep id is read from the default preferences under "SR_ID"; when it is absent
        // the queries receive an empty string.
        appData = PreferenceManager.getDefaultSharedPreferences(getActivity());

        db = new SQLIteDatabase_LocalDB(getActivity());
        Edt_Date_Upload_order = (EditText) getActivity().findViewById(R.id.edt_Not_Upload_order_date);

        chk = new Check(getActivity());

        spinnerP_Outlet_name = (Spinner) getActivity().findViewById(R.id.spinner_OutLet_name_Not_Upload);

        try {
            Login_Sr_ID_upload_order = appData.getString("SR_ID", "");

            // Adds one header row each time this method runs.
            tableheader();

        } catch (Exception e) {
            e.printStackTrace();
        }
        btn_search_Not_Upload = (Button) getActivity().findViewById(R.id.btn_search_Not_Upload);
        btn_search_Not_Upload.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                OrderWise_Outlet_name.clear();
                set_outletNae();
            }
        });

        btn_Upload_Order = (Button) getActivity().findViewById(R.id.btn_Upload_Order);
        btn_Upload_Order.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Reset before the connectivity check so that the first success of this click
                // shows the toast.
                Response_Counter = 0;
                if (chk.isConnectedToInternet()) {
                    // Only checks that the date box is not empty; the date text itself is not
                    // parsed.
                    if (!validateQty()) {
                        return;
                    }
                    get_Order_From_LocalDB();

                }
                else {
                    // Offline: the shown rows are cleared and nothing is posted.
                    try{
                        table.removeAllViews();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    Toast.makeText(getActivity(),"No Internet Connection",Toast.LENGTH_LONG).show();

                }
            }


        });



        //Date
        cal = Calendar.getInstance();
        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);

        // "yyyy-M-d" writes no zero padding, for example 2015-6-5, the same form onPopulateSet
        // writes, so the date text handed to the local queries has one form whichever way it was
        // set.
        DateFormat df = new SimpleDateFormat("yyyy-M-d");
        Date date = new Date();
        Edt_Date_Upload_order.setText("" + df.format(date));

        Edt_Date_Upload_order.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DateDialog();
            }
        });


    }

    /**
     * Returns false and marks the date box with an error when it is blank.
     */
    private boolean validateQty() {
        if (Edt_Date_Upload_order.getText().toString().trim().isEmpty()) {
            Edt_Date_Upload_order.setError("Enter Date");
            requestFocus(Edt_Date_Upload_order);
            return false;
        }
        return true;
    }

    private void requestFocus(View view) {
        // Forces the soft keyboard visible only when the view actually took the focus.
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    //Response for Date Check from server
    public void Server_Result_Check_Date() {
        // This pattern pads with zeros and ends with a dash, for example 2015-06-05-, unlike the
        // "yyyy-M-d" text in the date box.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-");
        String currentDate = dateFormat.format(new Date()); // Find todays date

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        params.put("SR_ID", Login_Sr_ID_upload_order);
        params.put("S_Date", currentDate);

        client.post(Check_Date_Url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);

                try {

                    JSONObject json = new JSONObject(response);
                    String status = json.getString("message");

                    // A "No" message resets the stored upload counter to "0"; any other message
                    // leaves it unchanged.
                    if (status.equals("No")) {

                        // commit writes the preference synchronously before returning.
                        SharedPreferences.Editor edit = appData.edit();
                        edit.putString("Send_Order_upload_Counter", "0");
                        edit.commit();

                    }
                } catch (JSONException e) {
                    // A response that is not JSON or lacks "message" is only logged.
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

    //Date Picker
    public void DateDialog() {
        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker picker, int selectedYear, int selectedMonth, int selectedDay) {
                // the picker's month is zero-based
                onPopulateSet(selectedYear, selectedMonth + 1, selectedDay);
            }
        };
        // The picker opens at the date captured in onActivityCreated, not at the date currently in
        // the box.
        DatePickerDialog dpDialog = new DatePickerDialog(getActivity(), dateListener, year, month, day);
        dpDialog.show();
    }

    //Input Date TextView Auto Filed Date From Date Picker
    private void onPopulateSet(int year, int month, int day) {
        // month arrives here already converted to 1-based by the date listener.
        Edt_Date_Upload_order.setText(year + "-" + month + "-" + day);  // for example, 2015-6-15
        Ddd_date = Edt_Date_Upload_order.getText().toString();
        // Clears the error that validateQty may have set.
        Edt_Date_Upload_order.setError(null);

    }

    //outlet name show
    public void set_outletNae() {

        Log.d("Rs ddd res ", "Login_Sr_ID_upload_order  >>>> " + Login_Sr_ID_upload_order + "> Edt_Date_Upload_order " + Edt_Date_Upload_order.getText().toString());

        // Both queries take the same rep and date filters; since one spinner position indexes both
        // results, they must come back in the same order and count.
        OrderWise_Outlet_name = db.Get_Un_Upload_Outlet_NameList(Login_Sr_ID_upload_order,Edt_Date_Upload_order.getText().toString());
        OrderWise_Outlet_ID = db.Get_Un_Upload_Outlet_ID_List(Login_Sr_ID_upload_order,Edt_Date_Upload_order.getText().toString());
        // With no outlets the upload button is disabled and blanked and any shown rows are
        // cleared.
        if (OrderWise_Outlet_name.size() < 1) {

            try {
                btn_Upload_Order.setEnabled(false);
                btn_Upload_Order.setText("");
                table.removeAllViews();
            }catch (Exception e){
                e.printStackTrace();
            }

            Toast.makeText(getActivity(),"No Order Found in List",Toast.LENGTH_LONG).show();
            OrderWise_Outlet_name.clear();


        }
        else {

            btn_Upload_Order.setEnabled(true);
            btn_Upload_Order.setText("Upload Order");

            //display a list of item
            dataAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, OrderWise_Outlet_name);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerP_Outlet_name.setAdapter(dataAdapter);
            spinnerP_Outlet_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));

                    OutLet_Name = "";
                    OutLet_Name = OrderWise_Outlet_name.get(position);
                    // Outlet_id is kept in a static field because the upload click reads it later
                    // to choose which rows to post.
                    Outlet_id = OrderWise_Outlet_ID.get(position);
                    Log.d("Rs ddd res ", "OutLet_Name  >>>> " + OutLet_Name);

                    try {
                        table.removeAllViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Selecting an outlet, including the automatic first selection after
                    // setAdapter, redraws the table for it.
                    Search_order_Details(Outlet_id);

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }





    }

    public void Search_order_Details(String Outlet_ID) {

         T_D_Amt = 0;
         T_P_Amt = 0;

        // The labels are blanked before the query so an outlet with no rows shows no old totals.
        tv1.setText("");
        tv2.setText("");


        get_Order_info = db.get_Un_Upload_Order_Info(Login_Sr_ID_upload_order, Outlet_ID,Edt_Date_Upload_order.getText().toString());

        int leng = get_Order_info.size();

        if (leng > 0) {

            btn_Upload_Order.setEnabled(true);
            btn_Upload_Order.setText("Upload Order");
            // Each row is rounded, added to the totals and drawn in the order the database
            // returned it.
            for (int i = 0; i < leng; i++) {

                String p_Name = get_Order_info.get(i).getP_Item().toString();
                String p_Qty = get_Order_info.get(i).getP_Qty().toString();
                String p_DisCount = get_Order_info.get(i).getP_Discount().toString();
                String p_Total_Price = get_Order_info.get(i).getP_T_Price();

                // The totals are whole numbers; the stored amounts are decimal texts such as "25.0".
                int d_amt = Math.round(Float.parseFloat(p_DisCount));
                // Each amount is rounded before it is summed, so two rows of "12.5" give 13 + 13 =
                // 26 rather than 25.
                int tp_amt = Math.round(Float.parseFloat(p_Total_Price));

                 T_D_Amt = T_D_Amt + d_amt;
                 T_P_Amt = T_P_Amt + tp_amt;

                // Rewritten on every pass, so after the loop the labels show the full sums.
                tv1.setText("Total D.Amt= "+T_D_Amt);
                tv2.setText("Total P.Amt= "+T_P_Amt);


                tableCreate(p_Name, p_Qty, p_DisCount, p_Total_Price);

            }



        }else {
            tv1.setText("");
            tv2.setText("");
            btn_Upload_Order.setEnabled(false);
            btn_Upload_Order.setText("");
            Toast.makeText(getActivity(),"No Order Found in List",Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Builds the single header row in header_table with the same column weights tableCreate uses,
     * so header and data columns line up.
     */
    private void tableheader() {
        TableLayout tl = (TableLayout) getActivity().findViewById(R.id.header_table);

        TableRow tr = new TableRow(getActivity());


        // One drawable is shared by all four header cells.
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#088A4B")); // Changes this drawbale to use a single color instead of a gradient
        gd.setCornerRadius(1);

        gd.setStroke(1, Color.parseColor("#9900FF"));


        TextView tv1 = new TextView(getActivity());
        tv1.setText("Item Name");
        tv1.setTextColor(Color.parseColor("#FFC104"));
        tv1.setGravity(Gravity.CENTER);
        TableRow.LayoutParams tv1param = new TableRow.LayoutParams(0,
                TableRow.LayoutParams.MATCH_PARENT);
        // With width 0 every column's width comes from its weight; the weights sum to 0.8, so this
        // column takes 0.25 / 0.8 = 31.25% of the row.
        tv1param.weight = 0.25f;
        tv1.setLayoutParams(tv1param);
        tv1.setBackground(gd);


        TextView tv2 = new TextView(getActivity());
        tv2.setText("Qty");
        tv2.setTextColor(Color.parseColor("#FFC104"));
        tv2.setGravity(Gravity.CENTER);

        TableRow.LayoutParams tv2param = new TableRow.LayoutParams(0,
                TableRow.LayoutParams.MATCH_PARENT);
        tv2param.weight = 0.15f;
        tv2.setLayoutParams(tv2param);
        tv2.setBackground(gd);

        TextView tv3 = new TextView(getActivity());
        tv3.setText("D.Amt");
        tv3.setTextColor(Color.parseColor("#FFC104"));
        tv3.setGravity(Gravity.CENTER);
        TableRow.LayoutParams tv3param = new TableRow.LayoutParams(0,
                TableRow.LayoutParams.MATCH_PARENT);
        tv3param.weight = 0.15f;
        tv3.setLayoutParams(tv3param);
        tv3.setBackground(gd);


        TextView tv4 = new TextView(getActivity());
        tv4.setText("Total Price");
        tv4.setTextColor(Color.parseColor("#FFC104"));
        tv4.setGravity(Gravity.CENTER);
        TableRow.LayoutParams tv4param = new TableRow.LayoutParams(0,
                TableRow.LayoutParams.MATCH_PARENT);
        tv4param.weight = 0.25f;
        tv4.setLayoutParams(tv4param);
        tv4.setBackground(gd);


        tr.addView(tv1);
        tr.addView(tv2);
        tr.addView(tv3);
        tr.addView(tv4);

        tl.addView(tr);
    }

    /**
     * Appends one data row to view_table per call; rows accumulate until removeAllViews is called.
     */
    private void tableCreate(String p_Name, String p_Qty, String p_DisCount, String p_Total_Price) {

        GradientDrawable gd2 = new GradientDrawable();
        gd2.setColor(Color.parseColor("#ffffff")); // Changes this drawbale to use a single color instead of a gradient
        gd2.setCornerRadius(5);
        gd2.setStroke(1, Color.parseColor("#9900FF"));


        TableRow tr;

        // Looked up again on every call and stored in the field that the clearing code uses.
        table = (TableLayout) getActivity().findViewById(R.id.view_table);


        tr = new TableRow(getActivity());

        TextView tv1 = new TextView(getActivity());
        tv1.setTextColor(Color.BLACK);
        tv1.setGravity(Gravity.CENTER);
        TableRow.LayoutParams tv1param = new TableRow.LayoutParams(0,
                TableRow.LayoutParams.MATCH_PARENT);
        tv1.setLayoutParams(tv1param);
        // The weight is set after setLayoutParams, but it is the same params object, so the value
        // is in place when the row is measured.
        tv1param.weight = 0.25f;


        TextView tv2 = new TextView(getActivity());
        tv2.setTextColor(Color.BLACK);
        tv2.setGravity(Gravity.CENTER);
        TableRow.LayoutParams tv2param = new TableRow.LayoutParams(0,
                TableRow.LayoutParams.MATCH_PARENT);
        tv2.setLayoutParams(tv2param);
        tv2param.weight = 0.15f;

        TextView tv3 = new TextView(getActivity());
        tv3.setTextColor(Color.BLACK);
        tv3.setGravity(Gravity.CENTER);
        TableRow.LayoutParams tv3param = new TableRow.LayoutParams(0,
                TableRow.LayoutParams.MATCH_PARENT);
        tv3.setLayoutParams(tv3param);
        tv3param.weight = 0.15f;


        TextView tv4 = new TextView(getActivity());
        tv4.setInputType(InputType.TYPE_CLASS_NUMBER);
        tv4.setTextColor(Color.BLACK);
        tv4.setGravity(Gravity.CENTER);
        TableRow.LayoutParams tv4param = new TableRow.LayoutParams(0,
                TableRow.LayoutParams.MATCH_PARENT);
        tv4.setLayoutParams(tv4param);
        tv4param.weight = 0.25f;


        // One drawable is shared by all four cells of the row.
        tv1.setBackground(gd2);
        tv2.setBackground(gd2);
        tv3.setBackground(gd2);
        tv4.setBackground(gd2);

        // String concatenation turns a null value into the text "null".
        tv1.setText(""+p_Name);
        tv2.setText(""+p_Qty);
        tv3.setText(""+p_DisCount);
        tv4.setText(""+p_Total_Price);

        tr.addView(tv1);
        tr.addView(tv2);
        tr.addView(tv3);
        tr.addView(tv4);

        table.addView(tr);


    }


    //Get DB Order Information
    public void get_Order_From_LocalDB() {

        // Uses the outlet last chosen in the spinner; if none was chosen since the search,
        // Outlet_id keeps whatever value it had from before.
        get_Order_For_Upload = db.get_All_Un_Upload_Order_Info(Login_Sr_ID_upload_order, Outlet_id,Edt_Date_Upload_order.getText().toString());
        int length = get_Order_For_Upload.size();
        // Set before any request is made; with no rows nothing is posted and nothing is cleared.
        Upload_Expected_Count = length;
        Upload_Success_Counter = 0;
        for (int i = 0; i < length; i++) {

            String Order_ID = get_Order_For_Upload.get(i).getOrder_Ref_ID().toString();
            String D_ID = get_Order_For_Upload.get(i).getD_Id().toString();
            String D_Name = get_Order_For_Upload.get(i).getD_Name().toString();
            String OutLet_ID = get_Order_For_Upload.get(i).getOut_Id();
            // Outlet_name is a static field overwritten on every pass, so it ends with the last
            // row's outlet name.
            Outlet_name = get_Order_For_Upload.get(i).getOut_Name();
            String P_ID = get_Order_For_Upload.get(i).getP_Id().toString();
            String P_Name = get_Order_For_Upload.get(i).getP_Name().toString();
            String P_Category = get_Order_For_Upload.get(i).getP_Item().toString();
            String P_Qty = get_Order_For_Upload.get(i).getP_Qty().toString();
            String P_Discount = get_Order_For_Upload.get(i).getP_Discount();
            String P_Total_Price = get_Order_For_Upload.get(i).getP_T_Price();
            String Route_ID = get_Order_For_Upload.get(i).getRoute_id();
            String Outlet_Location = get_Order_For_Upload.get(i).getLocation();
            Outlet_Mobile = get_Order_For_Upload.get(i).getMobile_Number();
            String Order_date = get_Order_For_Upload.get(i).getDate();
            String Delivery_Date = get_Order_For_Upload.get(i).getDelivery_Date();
            String Order_date_Time = get_Order_For_Upload.get(i).getOrder_time();

            // One asynchronous request per row; responses may arrive in any order.
            Server_Result_PostOrder_From_Local_Db(Login_Sr_ID_upload_order, Order_ID, D_ID, D_Name, OutLet_ID, Outlet_name, P_ID, P_Name, P_Category, Outlet_Mobile, P_Qty, P_Discount, P_Total_Price, Route_ID, Outlet_Location, Order_date, Delivery_Date, Order_date_Time);

        }

    }

    //Post Order Information From Mobile Data to Server by Sr ID
    public void Server_Result_PostOrder_From_Local_Db(String Sr_ID, String Order_ID, String D_ID, String D_Name, String OutLet_ID, String Outlet_Name_DB, String P_ID,
                                                      String P_Category, String P_Name, String Outlet_Mobile, String P_Qty, String P_Discount, String P_Total_Price, String Route_ID,
                                                      String Outlet_Location, String Order_date, String Delivery_Date, String Order_date_Time) {

        // A new client is created for every posted row.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        // Values joined with "" are sent as the text "null" when they are null.
        params.put("Order_ID", "" + Order_ID);
        params.put("SR_ID", Sr_ID);
        params.put("D_ID", D_ID);
        params.put("D_Name", D_Name);
        params.put("OutLet_ID", OutLet_ID);
        params.put("OutLet_Name", Outlet_Name_DB);
        params.put("Outlet_Mobile_Number", Outlet_Mobile);

        params.put("P_ID", P_ID);
        params.put("P_Name", P_Name);
        params.put("P_Category", P_Category);

        params.put("P_Qty", P_Qty);
        params.put("P_Discount", "" + P_Discount);
        params.put("P_Total_Price", "" + P_Total_Price);
        params.put("Route_ID", "" + Route_ID);
        params.put("Outlet_Location", "" + Outlet_Location);

        params.put("Order_date", "" + Order_date);
        params.put("Delivery_Date", "" + Delivery_Date);
        params.put("Order_date_Time", "" + Order_date_Time);

        // The post returns at once; the handler below runs when this row's response arrives.
        client.post(Post_OffLine_Order_Url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(String response) {

                Log.d("Rs service_ReloadSqlDB res ", response);

                try {

                    JSONObject json = new JSONObject(response);
                    String status = json.getString("message");

                    // Only this exact message counts as success; any other message adds nothing to
                    // the success counter.
                    if (status.equals("Send Order Successful")) {

                        if (Response_Counter == 0) {
                            Toast toast = Toast.makeText(getActivity(), status, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            Response_Counter++;
                        }

                        // With 3 rows posted, the first two confirmations return here and only the
                        // third goes on to clear the screen and the local rows.
                        if (++Upload_Success_Counter < Upload_Expected_Count) return;
                        try {
                            // The delete uses this call's own rep, outlet name and order date
                            // arguments, that is, those of the row whose confirmation arrived
                            // last.
                            btn_Upload_Order.setEnabled(false);
                            btn_Upload_Order.setText("");
                            table.removeAllViews();
                            tv1.setText("");
                            tv2.setText("");
                            // Once every row sent by this click is confirmed, deletes every
                            // not-uploaded row for this SR, outlet and order date.
                            db.delete_Order_Last_Upload(Sr_ID,Outlet_Name_DB,Order_date.toString()); // delete just upload order
                            // Empties the in-memory list of rows posted by this click.
                            get_Order_For_Upload.clear();
                        }catch (Exception e){
                            e.printStackTrace();
                        }



                    }
                } catch (JSONException e) {
                    // An unreadable response is only logged and does not count as a success.
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }

            }

            @Override
            public void onFailure(Throwable error) {
                // A failed request is only logged; the success count then stays short of the
                // expected count, so the screen and local rows are left as they are.
                super.onFailure(error);
                Log.d(" RS onFailure ", error.toString());

            }

        });

    }
}
