/*
 * Lists the outlets whose non-productive visit records are still held only in the local SQLite
 * store, for the SR ID saved in shared preferences and a chosen date, and sends those records to
 * the server. Pressing search fills a spinner from two parallel lists of outlet names and IDs, and
 * only then attaches the upload click listener, so search must run before any upload. Choosing a
 * spinner entry sets the static outlet ID, name and reason shown in the three labels. Upload reads
 * that outlet's pending rows for the date and posts each one as a separate AsyncHttpClient
 * request. It counts confirmed replies so that the local rows are deleted only after all of them
 * succeed.
 */
package com.alrifen;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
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

public class Upload_Non_Productive_Order_Activity extends AppCompatActivity {

   public static EditText Edt_Date_Upload_order,pQty;
        Button btn_Upload_Order;
        TextView tv1,tv2,tv3,tv4,tv5;
        TableLayout table;
        Button Btn_SMS_Upload,btn_search_Not_Upload;
        /**
         * Outlet names and IDs are parallel lists: the spinner position indexes both, so entry i
         * of each must describe the same outlet. set_outletNae replaces both with new lists from
         * the local DB.
         */
        public static ArrayList<String> OrderWise_Outlet_name =new ArrayList<>();
    public static ArrayList<String> OrderWise_Outlet_ID =new ArrayList<>();
    public static ArrayList<String> NON_Productive_Reason =new ArrayList<>();

        public static  String order_Unique_ID;
        public static String GetOrder_Id,Send_P_Qty;
        public static String Login_Sr_ID_upload_order,Ddd_date;


        Spinner spinnerP_Order_ID;
        public static String OutLet_Id,OutLet_Name,Non_Productive_Reason_OffLine_for_upload;
        Spinner spinnerP_Outlet_name;

        SharedPreferences appData;
        Check chk;
        ArrayAdapter<String> dataAdapter;
        public static String Outlet_name,final_counter;
        public static String P_Id,P_Item_name,P_Class_name,P_Qy,P_Qty;
        public static String DealerName_get;
        public static String Get_D_Name,Get_D_ID;
        SQLIteDatabase_LocalDB db;
    /**
     * Rows read for the current upload click; cleared after the last confirmed reply has triggered
     * deletion.
     */
    ArrayList<Order_Info_for_Local_DB1> get_Order_For_Upload;

    private ProgressDialog pDialog;
        // URL to post offline non-productive orders
        String Post_OffLine_Order_Url = Config.web_app + "Post_OffLine_Non_Productive_Order.php";
    /**
     * Today's day, month and year, captured once in onCreate; the date picker always opens on
     * these values, not on the date last chosen.
     */
    private Calendar cal;
    private int day;
    private int month;
    private int year;


    public static String order_id1,Delivery_Status,ProductName,Rest_de_P_Qty;
        public static String ii,Outlet_Mobile;
        Button button_SMS_Upload;

    protected LocationManager locationManager;
    /**
     * Static, so it is shared by every instance of this screen; each upload click resets it.
     */
    public static int Response_Counter=0;
    /**
     * Upload_Expected_Count is the number of rows posted by the last click and
     * Upload_Success_Counter the confirmed replies so far; the local rows are deleted when they
     * become equal. A failed reply never increments the counter, so a batch with any failure keeps
     * its rows.
     */
    private int Upload_Success_Counter=0,Upload_Expected_Count=0;
    public static int order_id_upload;

    public static String outlet_Location_upload_order;




        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.upload_non_productive_order_layout);

        final Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar_upload_order);
        toolbar.setTitle("Sirir > Upload Order");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Upload_Non_Productive_Order_Activity.this.finish();
            }
        });

            appData = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        db=new SQLIteDatabase_LocalDB(getApplicationContext());
        Edt_Date_Upload_order=(EditText)findViewById(R.id.edt_Not_Upload_order_date);

        tv1 = (TextView) findViewById(R.id.textVie_ID);
        tv2 = (TextView) findViewById(R.id.textVie_name);
        tv3 = (TextView) findViewById(R.id.textVie_reason);

        chk=new Check(getApplicationContext());

        spinnerP_Outlet_name=(Spinner)findViewById(R.id.spinner_OutLet_name_Not_Upload_non_P);


        try {
            // A missing SR_ID gives an empty string, which is then passed to every local query and
            // every upload.
            Login_Sr_ID_upload_order =appData.getString("SR_ID","");

        } catch (Exception e) {
            e.printStackTrace();
        }

        btn_search_Not_Upload =(Button)findViewById(R.id.btn_search_Non_Productive_Upload);

            btn_search_Not_Upload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These clears act on the lists from the previous search; set_outletNae then
                    // assigns new list objects returned by the DB.
                    OrderWise_Outlet_name.clear();
                    OrderWise_Outlet_ID.clear();
                    NON_Productive_Reason.clear();

                    set_outletNae();




                }
            });






        btn_Upload_Order = (Button) findViewById(R.id.btn_Upload_Non_Productive_Order);

            cal = Calendar.getInstance();
            day = cal.get(Calendar.DAY_OF_MONTH);
            month = cal.get(Calendar.MONTH);
            year = cal.get(Calendar.YEAR);

            // set current date into the date field
            DateFormat df = new SimpleDateFormat("yyyy-M-d");
            Date date = new Date();
            // The pattern has no zero padding, so month 3 and day 5 print as 3 and 5, matching the
            // text onPopulateSet writes after a pick; this text is the date key for every local
            // query.
            Edt_Date_Upload_order.setText("" + df.format(date));


            Edt_Date_Upload_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    DateDialog();

                }
            });



        }




    /**
     * Checks only that the date field is non-blank; on failure it marks the field with an error,
     * moves focus there and makes the upload click return early.
     */
    private boolean validateQty() {
        if (Edt_Date_Upload_order.getText().toString().trim().isEmpty()) {
            Edt_Date_Upload_order.setError("Enter Date");
            requestFocus(Edt_Date_Upload_order);
            return false;
        }


        return true;
    }

    /**
     * Forces the soft keyboard visible only when the view actually accepted focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    public void DateDialog(){

        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener(){
            @Override
            public void onDateSet(DatePicker view, int  year, int month, int day) {
                // DatePicker months are zero-based, so a picked month of 2 is written as 3.
                onPopulateSet(year, month+1, day);
            }
        }; DatePickerDialog dpDialog=new DatePickerDialog(this, dateSetListener, year, month, day);

        dpDialog.show();
    }

    private void onPopulateSet(int year, int month, int day) {

        // Ddd_date keeps a copy of the same text; clearing the error removes any "Enter Date" mark
        // left by validateQty.
        Edt_Date_Upload_order.setText(year + "-" + month + "-" + day);
        Ddd_date=Edt_Date_Upload_order.getText().toString();

        Edt_Date_Upload_order.setError(null);


    }


        /**
         * Queries pending outlet names and IDs for the SR and the date text, then either disables
         * the upload button or fills the spinner. The upload click listener is attached after both
         * branches, so it is attached again on every search.
         */
        public void set_outletNae(){

            OrderWise_Outlet_name = db.Get_Un_Upload_Non_Productive_Outlet_NameList(Login_Sr_ID_upload_order,Edt_Date_Upload_order.getText().toString());
            OrderWise_Outlet_ID   = db.Get_Un_Upload_Non_Productive_Outlet_ID_List(Login_Sr_ID_upload_order,Edt_Date_Upload_order.getText().toString());



            if(OrderWise_Outlet_name.size()<1){

                try {
                    // The button is disabled and its text emptied, so no upload can start for a
                    // date with no pending outlets.
                    btn_Upload_Order.setEnabled(false);

                    btn_Upload_Order.setText("");
                    table.removeAllViews();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                Toast.makeText(getApplication(), "No Order Found in List", Toast.LENGTH_LONG).show();


                OrderWise_Outlet_name.clear();

            }

            else {
                btn_Upload_Order.setEnabled(true);
                btn_Upload_Order.setText("Upload Order");

                // The adapter wraps the name list itself, so the spinner shows names in the order
                // the DB returned them.
                dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, OrderWise_Outlet_name);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerP_Outlet_name.setAdapter(dataAdapter);



                spinnerP_Outlet_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                        ((TextView) arg0.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));


                        // Values are blanked first so that, if a lookup throws, the labels and the
                        // next upload use empty strings instead of the previous outlet's values.
                        OutLet_Id="";
                        OutLet_Name="";
                        Non_Productive_Reason_OffLine_for_upload="";





                        try {
                            OutLet_Name=OrderWise_Outlet_name.get(position);
                            OutLet_Id  =OrderWise_Outlet_ID.get(position);
                            // The reason is looked up by outlet ID and the current date text, not
                            // taken from the list.
                            Non_Productive_Reason_OffLine_for_upload=db.Get_Non_Productive_Reason_List_for_Upload(OutLet_Id,Edt_Date_Upload_order.getText().toString());



                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        tv1.setText("OutLet_Id:"+OutLet_Id);
                        tv2.setText("OutLet_Name:"+OutLet_Name);
                        tv3.setText("Reason:"+Non_Productive_Reason_OffLine_for_upload);

                        Log.d("Rs tester tester ","OutLet_Name >>>> "+OutLet_Name+" OutLet_Id > "+OutLet_Id+" Reason >"+Non_Productive_Reason_OffLine_for_upload);


                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });

            }

            btn_Upload_Order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Resetting here lets the first successful reply of this batch show its toast.
                    Response_Counter=0;

                    // Connectivity is checked before the date; without a connection only a toast
                    // appears and nothing is read from the DB.
                    if (chk.isConnectedToInternet()) {if (!validateQty()) {return;}



                        // Uses OutLet_Id from the last spinner selection, which is empty if that
                        // selection's lookup failed.
                        get_Order_From_LocalDB(OutLet_Id);

                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_LONG).show();


                    }

                }
            });


        }


    /**
     * Both counters are set before any request is sent, so every asynchronous reply compares
     * against the full batch size. With zero rows nothing is posted and nothing is deleted.
     */
    public void get_Order_From_LocalDB(String OutLet_ID){


        get_Order_For_Upload=db.get_All_Un_Upload_Non_Productive_Order_Info(Login_Sr_ID_upload_order,OutLet_ID,Edt_Date_Upload_order.getText().toString());
        Upload_Expected_Count=get_Order_For_Upload.size();
        Upload_Success_Counter=0;
        for (int n = 0; n < get_Order_For_Upload.size(); n++) {
            String  dId =get_Order_For_Upload.get(n).getD_Id().toString();
            String  dName =get_Order_For_Upload.get(n).getD_Name().toString();
            String  out_Id =get_Order_For_Upload.get(n).getOut_Id();
            String  out_Name =get_Order_For_Upload.get(n).getOut_Name();
            String  outLet_Mobile_Number =get_Order_For_Upload.get(n).getOutLet_Mobile_Number();
            String  pName =get_Order_For_Upload.get(n).getP_Name().toString();
            String  pItem =get_Order_For_Upload.get(n).getP_Item().toString();
            String  route_ID =get_Order_For_Upload.get(n).getRoute_ID();
            String  outlet_Location =get_Order_For_Upload.get(n).getOutlet_Location();
            String  order_Date =get_Order_For_Upload.get(n).getOrder_Date();
            String  order_time =get_Order_For_Upload.get(n).getOrder_time();

            // One request per row; the requests run concurrently and their replies may arrive in
            // any order.
            Server_Result_PostOrder_From_Local_Db(Login_Sr_ID_upload_order,dId,dName,out_Id,out_Name,outLet_Mobile_Number,pName,pItem,route_ID,outlet_Location,order_Date,order_time);

        }

    }


    /**
     * Sends one non-productive record in the order format, with Order_ID, P_ID, quantity,
     * discount, total price and delivery date fixed at "0". Only the SR ID, outlet ID and order
     * date are final, because the reply handler reuses them for deletion.
     */
    public void Server_Result_PostOrder_From_Local_Db(final String Get_sr_ID, String get_d_id, String get_d_name, final String get_outlet_id, String get_outlet_name, String get_mobile, String get_P_name, String get_P_item, String get_routeLISt, String get_outlet_loc_list, final String get_order_date, String get_order_time){




        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        params.put("Order_ID", "0");
        params.put("SR_ID",     Get_sr_ID);
        params.put("D_ID", get_d_id);
        params.put("D_Name",   get_d_name);
        params.put("OutLet_ID", get_outlet_id);
        params.put("OutLet_Name",  get_outlet_name);
        params.put("Outlet_Mobile_Number",  get_mobile);
        params.put("P_ID", "0");
        // The row's item value is sent as P_Name and its name value as P_Category.
        params.put("P_Name",get_P_item);
        params.put("P_Category",  get_P_name);
        params.put("P_Qty", "0");
        params.put("P_Discount", "0");
        params.put("P_Total_Price", "0");
        // Concatenating with "" turns a null into the text "null" instead of leaving the parameter
        // empty.
        params.put("Route_ID", ""+get_routeLISt);
        params.put("Outlet_Location", ""+get_outlet_loc_list);
        params.put("Order_date",  ""+get_order_date);
        params.put("Delivery_Date",  "0");
        params.put("Order_date_Time",  ""+get_order_time);




        client.post(Post_OffLine_Order_Url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);
                try {

                    // A reply that is not JSON or lacks a message field throws JSONException and
                    // is only logged, so it never counts toward the batch.
                    JSONObject json = new JSONObject(response);

                    final String message = json.getString("message");

                    // Any other message is ignored: the counter does not move and the rows stay
                    // for a later upload.
                    if(message.equals("Send Order Successful")) {

                        // Response_Counter is reset to 0 before each upload, so only the first
                        // successful reply of a batch shows a toast; the rows are deleted only
                        // once every reply has succeeded.
                        if(Response_Counter==0){
                            Toast toast = Toast.makeText(getApplication(), message, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            Response_Counter=Response_Counter+1;
                        }

                        // With three rows posted, the first two confirmations return here (1<3,
                        // 2<3); the third makes the counter 3 and falls through to deletion.
                        if(++Upload_Success_Counter<Upload_Expected_Count) return;
                        try {
                            // Clears the selected outlet's labels; the spinner still lists the
                            // outlet until search is pressed again.
                            tv1.setText("");
                            tv2.setText("");
                            tv3.setText("");
                            // Deletion is keyed by SR, outlet and order date rather than by row,
                            // so it waits until every row sent by this click is confirmed.
                            db.delete_Non_P_Order_Last_Upload(Get_sr_ID, get_outlet_id, get_order_date.toString());
                            get_Order_For_Upload.clear();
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

}
