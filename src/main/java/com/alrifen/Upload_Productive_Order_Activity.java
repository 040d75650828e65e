/*
 * Lists orders kept in the local SQLite store that have not been sent yet, for the logged-in SR
 * and a chosen date, and posts them row by row to the server. The search button fills the outlet
 * spinner from two parallel DB lists. Choosing an outlet sets the static Outlet_id and fills the
 * item table and the GST and price totals. The upload button then reads every stored row for that
 * SR, outlet and date and sends one POST per row. Replies are counted against the row count, and
 * the table is cleared and the rows deleted locally only when all of them succeed.
 */
package com.alrifen;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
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

/**
 * Much of the screen state sits in public static fields (Outlet_id, the outlet lists, the SR id,
 * the totals), so their values outlive a single instance of this activity for as long as the class
 * stays loaded.
 */
public class Upload_Productive_Order_Activity extends AppCompatActivity {
    SharedPreferences appData;
    Spinner spinnerP_Order_ID,spinnerP_Outlet_name;

    Button btn_Upload_Order,Btn_SMS_Upload,btn_search_Not_Upload,button_SMS_Upload;

    SQLIteDatabase_LocalDB db;
    Check chk;
    public static String OutLet_Name,P_Class_name,P_Id,P_Item_name,P_Qty,P_Qy,DealerName_get,Delivery_Status;
    ArrayAdapter dataAdapter;
    public static String order_id1,Outlet_id;
    /**
     * Index-aligned pair filled by set_outletNae: position i in the name list and in the ID list
     * must describe the same outlet, because onItemSelected reads both lists at the spinner
     * position.
     */
    public static ArrayList<String> OrderWise_Outlet_ID=new ArrayList<String>();
    public static ArrayList<String> OrderWise_Outlet_name =new ArrayList<String>();
    public static String PCategoryName,ProductName,Get_D_ID,Get_D_Name,order_Unique_ID,Outlet_name,Outlet_Mobile,Outlet_Id,ii,Ddd_date,Rest_de_P_Qty,final_counter;
    public static int order_id_upload;
    public static String Login_Sr_ID_upload_order;
    public static EditText pQty;
    TextView tv1,tv2,tv3,tv4,tv5;
    public static EditText Edt_Date_Upload_order;
    private Calendar cal;
    private int day;
    private int month;
    private int year;
    public static String Send_P_Qty,GetOrder_Id;
    TableLayout table;

    /**
     * Running totals for the selected outlet, reset to 0 at the start of Search_order_Details;
     * T_D_Amt sums the GST column and T_P_Amt sums the Total Price column.
     */
    public static Float T_D_Amt,T_P_Amt;
    private ProgressDialog pDialog;
    /**
     * Response_Counter limits the success toast to one per Upload click. Upload_Success_Counter
     * counts confirmed rows against Upload_Expected_Count, which get_Order_From_LocalDB sets to
     * the number of rows it sends.
     */
    public static int Response_Counter=0;
    private int Upload_Success_Counter=0,Upload_Expected_Count=0;
    /**
     * Single endpoint that receives every row upload, built from Config.web_app when the instance
     * is created.
     */
    String Post_OffLine_Order_Url= Config.web_app+"Post_OffLine_Order.php";
    ArrayList<Order_Info_for_Local_DB> get_Order_info;
    public ArrayList<String> All_Order_ID=new ArrayList<String>();
    /**
     * Rows being sent. These come from a different query than get_Order_info, so the list on
     * screen and the list uploaded are read separately.
     */
    ArrayList<Order_Info_for_Local_DB>  get_Order_For_Upload;
    protected LocationManager locationManager;
    public static String outlet_Location_upload_order;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_order_fragment_layout);
        Toolbar toolbar =  findViewById(R.id.toolbar_upload_order);
        toolbar.setTitle("Salesdesk > Upload Order");
        setSupportActionBar((Toolbar) toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        try
        {
            // tv1 shows the GST total and tv2 the combined total; Search_order_Details fills both.
            tv1 = findViewById(R.id.D_amt_up);
            tv2 =  findViewById(R.id.p_amt_up);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        appData = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        db = new SQLIteDatabase_LocalDB(getApplicationContext());
        Edt_Date_Upload_order=findViewById(R.id.edt_Not_Upload_order_date);

        chk=new Check(getApplicationContext());
        spinnerP_Outlet_name = (Spinner) findViewById(R.id.spinner_OutLet_name_Not_Upload);
        try {
            // The stored SR id scopes every query and upload on this screen. The header row is
            // built once here in its own TableLayout, so later table.removeAllViews() calls leave
            // it in place.
            Login_Sr_ID_upload_order = appData.getString("SR_ID", "");
            tableheader();
        } catch (Exception e) {
            e.printStackTrace();
        }

        btn_search_Not_Upload=findViewById(R.id.btn_search_Not_Upload);
        btn_search_Not_Upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderWise_Outlet_name.clear();
                set_outletNae();
            }
        });

        btn_Upload_Order=findViewById( R.id.btn_Upload_Order);
        btn_Upload_Order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting here makes the success toast appear once per click, not once per
                // session.
                Response_Counter=0;
                if (chk.isConnectedToInternet())
                {
                    // This checks only the date field. An outlet must already be chosen in the
                    // spinner, because the upload query uses the static Outlet_id that
                    // onItemSelected sets.
                    if (!validateQty()) {
                        return;
                    }
                    get_Order_From_LocalDB();
                }
                else
                {
                    try
                    {
                        // table is assigned only in tableCreate, so before any row has been drawn
                        // it is null and the catch absorbs the resulting exception.
                        table.removeAllViews();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    Toast.makeText(getApplicationContext(),"No Internet Connection", Toast.LENGTH_LONG).show();
                }
            }
        });
        //------------------------DATE PICKER CODE------------------------

        cal = Calendar.getInstance();
        // These are captured once. DateDialog opens on them every time and onPopulateSet never
        // updates them, so the picker always starts on today's date rather than the last pick.
        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);
        // The yyyy-M-d pattern writes month and day without leading zeros, the same shape
        // onPopulateSet builds, so the default text and a picked date reach the DB queries in one
        // format.
        DateFormat df = new SimpleDateFormat("yyyy-M-d");
        Date date = new Date();
        Edt_Date_Upload_order.setText(df.format(date) + "");

        Edt_Date_Upload_order.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                DateDialog();
            }
        });
        // ===================END  DATE PICKER CODE ================================
    }
    // ========================VALIDATION METHOD==================================
    private boolean validateQty() {
        // The text is trimmed, so a field holding only spaces also fails. The error is shown on
        // the field and focus moves there.
        if (Edt_Date_Upload_order.getText().toString().trim().isEmpty()) {
            Edt_Date_Upload_order.setError("Enter Date");
            requestFocus(Edt_Date_Upload_order);
            return false;
        }
        return true;
    }
    private void requestFocus(View view) {
        // The soft keyboard is forced visible only when the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public void DateDialog()
    {
        DatePickerDialog.OnDateSetListener listener=new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day)
            {
                // DatePicker months are 0-based, so adding 1 turns the picker's 0 for January into
                // 1 in the stored text.
                onPopulateSet(year, month+1, day);
            }
        };
        DatePickerDialog dpDialog =new DatePickerDialog(this, listener, year, month, day);
        dpDialog.show();
    }
    private void onPopulateSet(int year, int month, int day)
    {
        Edt_Date_Upload_order.setText(year + "-" + month + "-" + day);
        Ddd_date=Edt_Date_Upload_order.getText().toString();
        // Clears any Enter Date error that validateQty left on the field.
        Edt_Date_Upload_order.setError(null);
    }
//-------------SPINNER HERE---------------------------------

    public void set_outletNae()
    {
        Log.d("Rs ddd res ", "Login_Sr_ID_upload_order  >>>> "+Login_Sr_ID_upload_order+"> Edt_Date_Upload_order "+Edt_Date_Upload_order.getText().toString());
        // Names and IDs come from two separate queries with the same SR and date arguments. The
        // spinner relies on them returning the same count in the same order.
        OrderWise_Outlet_name = db.Get_Un_Upload_Outlet_NameList(Login_Sr_ID_upload_order,Edt_Date_Upload_order.getText().toString());
        OrderWise_Outlet_ID = db.Get_Un_Upload_Outlet_ID_List(Login_Sr_ID_upload_order,Edt_Date_Upload_order.getText().toString());

        // With no outlets, upload is disabled and the old rows are removed, so nothing stale stays
        // on screen.
        if(OrderWise_Outlet_name.size()<1)
        {
            try
            {
                btn_Upload_Order.setEnabled(false);
                btn_Upload_Order.setText("");
                table.removeAllViews();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            Toast.makeText(getApplication(), "No Order Found in List", Toast.LENGTH_LONG).show();
            OrderWise_Outlet_name.clear();
            OrderWise_Outlet_ID.clear();
        }
        else
        {
            btn_Upload_Order.setEnabled(true);
            btn_Upload_Order.setText("Upload Order");

            // Creating adapter for spinner
            dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, OrderWise_Outlet_name);
            // Drop down layout style - list view with radio button
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // attaching data adapter to spinner
            spinnerP_Outlet_name.setAdapter(dataAdapter);
            spinnerP_Outlet_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                    OutLet_Name = "";
                    Outlet_id = "";
                    // The same position indexes both lists, relying on the alignment set up in
                    // set_outletNae.
                    OutLet_Name = OrderWise_Outlet_name.get(position);
                    Outlet_id = OrderWise_Outlet_ID.get(position);
                    Log.d("Rs ddd res ", "Outlet_id  >>>> "+Outlet_id);

                    try
                    {
                        // tableCreate only appends rows, so the previous outlet's rows are removed
                        // before Search_order_Details draws new ones.
                        table.removeAllViews();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    Search_order_Details(Outlet_id);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }


    public void Search_order_Details(String outletId)
    {
        // Totals restart at 0 for each outlet, so switching outlets does not add onto the previous
        // sums.
        T_P_Amt=T_D_Amt=(float)0.0;
        tv1.setText("");
        tv2.setText("");
       get_Order_info = db.get_Un_Upload_Order_Info(Login_Sr_ID_upload_order,outletId,Edt_Date_Upload_order.getText().toString());
       int count = get_Order_info.size();
        if(count>0)
       {
           btn_Upload_Order.setEnabled(true);
           btn_Upload_Order.setText("Upload Order");
            for(int i=0;i<count;i++)
            {
               String P_Item = get_Order_info.get(i).getP_Item().toString();
               String P_Qty = get_Order_info.get(i).getP_Qty().toString();
               // This local holds the row's getP_Discount value. It is shown in the GST column and
               // summed into T_D_Amt.
               String P_Total_Price = get_Order_info.get(i).getP_Discount().toString();

               String p_Price = get_Order_info.get(i).getP_T_Price();
               // Float.parseFloat throws NumberFormatException for a non-numeric value, and
               // nothing in this method catches it.
               Float D_amt=Float.parseFloat(P_Total_Price);
               Float p_amt=Float.parseFloat(p_Price);

               T_D_Amt=T_D_Amt+D_amt;
               T_P_Amt=T_P_Amt+p_amt;

               tv1.setText("Total GST= "+T_D_Amt);
               // The label shows GST plus price. For example, rows with GST 5 and 3 and prices 100
               // and 60 end as Total GST= 8.0 and Total P.Amt= 168.0. Both labels are rewritten on
               // every pass, so the last pass leaves the full sums.
               tv2.setText("Total P.Amt= "+(T_D_Amt+T_P_Amt));

               tableCreate(P_Item,P_Qty,P_Total_Price,p_Price);
            }

       }
       else
       {
           // No rows for this outlet and date, so the totals are blanked and upload is disabled.
           tv1.setText("");
           tv2.setText("");
           btn_Upload_Order.setEnabled(false);
           btn_Upload_Order.setText("");
           Toast.makeText(getApplication(), "No Order Found in List", Toast.LENGTH_LONG).show();
       }
    }
    private void tableheader()
    {
        // The header lives in header_table, apart from view_table, so clearing the body keeps the
        // column titles.
        TableLayout tableheader=findViewById(R.id.header_table);
        TableRow row1=new TableRow(this);
        GradientDrawable gd1 = new GradientDrawable();
        gd1.setColor(Color.parseColor("#088A4B")); // Changes this drawbale to use a single color instead of a gradient
        gd1.setCornerRadius(1);
        gd1.setStroke(1, Color.parseColor("#9900FF"));

        TextView tv_itemName_h=new TextView(this);
        tv_itemName_h.setText("Item Name");
        tv_itemName_h.setTextColor(Color.parseColor("#FFC104"));
        tv_itemName_h.setGravity(Gravity.CENTER);
        // A width of 0 with a weight gives each column its share of the row: 0.25, 0.15, 0.15 and
        // 0.25. tableCreate uses the same weights, so body cells line up under these titles.
        TableRow.LayoutParams params1=new TableRow.LayoutParams(0,TableLayout.LayoutParams.MATCH_PARENT);
        params1.weight=(float) 0.25;
        tv_itemName_h.setLayoutParams(params1);
        tv_itemName_h.setBackground(gd1);

        TextView tv_oder_qty_h =new TextView(this);
        tv_oder_qty_h .setText("Qty");
        tv_oder_qty_h .setTextColor(Color.parseColor("#FFC104"));
        tv_oder_qty_h .setGravity(Gravity.CENTER);
        TableRow.LayoutParams params2=new TableRow.LayoutParams(0,TableLayout.LayoutParams.MATCH_PARENT);
        params2.weight=(float) 0.15;
        tv_oder_qty_h .setLayoutParams(params2);
        tv_oder_qty_h .setBackground(gd1);

        TextView tv_P_Discount_h=new TextView(this);
        tv_P_Discount_h.setText("GST");
        tv_P_Discount_h.setTextColor(Color.parseColor("#FFC104"));
        tv_P_Discount_h.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params3=new TableRow.LayoutParams(0,TableLayout.LayoutParams.MATCH_PARENT);
        params3.weight=(float) 0.15;
        tv_P_Discount_h .setLayoutParams(params3);
        tv_P_Discount_h .setBackground(gd1);

        TextView tv_P_Price_h=new TextView(this);
        tv_P_Price_h.setText("Total Price");
        tv_P_Price_h.setTextColor(Color.parseColor("#FFC104"));
        tv_P_Price_h.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params4=new TableRow.LayoutParams(0,TableLayout.LayoutParams.MATCH_PARENT);
        params4.weight=(float) 0.25;
        tv_P_Price_h.setLayoutParams(params4);
        tv_P_Price_h.setBackground(gd1);


        row1.addView(tv_itemName_h);
        row1. addView(tv_oder_qty_h);
        row1.addView(tv_P_Discount_h);
        row1.addView(tv_P_Price_h);

        tableheader.addView(row1);
    }
    private void tableCreate(String P_Item,String P_Qty,String P_Discount,String P_Total_P)
    {

        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#ffffff")); // Changes this drawbale to use a single color instead of a gradient
        gd.setCornerRadius(5);
        gd.setStroke(1, Color.parseColor("#9900FF"));
        // This lookup is what assigns the table field that the other methods clear. It stays unset
        // until the first row is drawn.
        table=  findViewById(R.id.view_table);

        TableRow row=new TableRow(this);
        TextView tv_P_Item=new TextView(this);
        tv_P_Item.setTextColor(Color.parseColor("#000000"));
        tv_P_Item.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params=new TableRow.LayoutParams(0,TableLayout.LayoutParams.MATCH_PARENT);
        tv_P_Item.setLayoutParams(params);
        // The weight is set after setLayoutParams, but on the same params object the view holds,
        // so it still applies when the row is laid out.
        params.weight=(float) 0.25;


        TextView tv_P_Qty=new TextView(this);
        tv_P_Qty.setTextColor(Color.parseColor("#000000"));
        tv_P_Qty.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params11=new TableRow.LayoutParams(0,TableLayout.LayoutParams.MATCH_PARENT);
        tv_P_Qty.setLayoutParams(params11);
        params11.weight=(float) 0.15;



        TextView tv_P_Discount=new TextView(this);
        tv_P_Discount.setTextColor(Color.parseColor("#000000"));
        tv_P_Discount.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params23=new TableRow.LayoutParams(0,TableLayout.LayoutParams.MATCH_PARENT);
        tv_P_Discount.setLayoutParams(params23);
        params23.weight=(float) 0.15;

        TextView tv_P_Total_price=new TextView(this);
        tv_P_Total_price.setInputType(InputType.TYPE_CLASS_NUMBER);
        tv_P_Total_price.setTextColor(Color.parseColor("#000000"));
        tv_P_Total_price.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params3=new TableRow.LayoutParams(0,TableLayout.LayoutParams.MATCH_PARENT);
        tv_P_Total_price.setLayoutParams(params3);
        params3.weight=(float) 0.25;

        tv_P_Item.setBackground(gd);
        tv_P_Qty.setBackground(gd);
        tv_P_Discount .setBackground(gd);
        tv_P_Total_price.setBackground(gd);

        // The "" + prefix renders a null value as the text null instead of failing.
        tv_P_Item.setText(""+P_Item);
        tv_P_Qty.setText(""+P_Qty);
        tv_P_Discount.setText(""+P_Discount);
        tv_P_Total_price.setText(""+P_Total_P);

        row.addView(tv_P_Item);
        row.addView(tv_P_Qty);
        row.addView(tv_P_Discount);
        row.addView(tv_P_Total_price );
        table.addView(row);
    }




//======================GET ORDER FROM SQI LITE DB AND UPLOAD ON SERVER================




    public void  get_Order_From_LocalDB()
    {
        // Uses the static Outlet_id from the last spinner selection and the current date text. The
        // row count is stored before any request starts, so each reply can tell whether it is the
        // last one.
        get_Order_For_Upload = db.get_All_Un_Upload_Order_Info(Login_Sr_ID_upload_order,Outlet_id,Edt_Date_Upload_order.getText().toString());
        // With zero rows nothing is sent and no reply ever arrives, so the screen stays unchanged.
        int count=get_Order_For_Upload.size();
        Upload_Expected_Count=count;
        Upload_Success_Counter=0;
        // One asynchronous POST is started per row in this loop without waiting for earlier
        // replies, so replies can come back in any order.
        for(int i=0;i<count;i++)
        {
            String Order_ID=get_Order_For_Upload.get(i).getOrder_Ref_ID().toString();
            String D_Id=get_Order_For_Upload.get(i).getD_Id().toString(); // controler Id
            String D_Name=get_Order_For_Upload.get(i).getD_Name().toString();// controler name

            String OUT_Id=get_Order_For_Upload.get(i).getOut_Id();// OUTLET ID
            String OUT_Name=get_Order_For_Upload.get(i).getOut_Name();// OUTLET name

            String P_Id=get_Order_For_Upload.get(i).getP_Id().toString();
            String P_Name=get_Order_For_Upload.get(i).getP_Name().toString();
            String P_Item=get_Order_For_Upload.get(i).getP_Item().toString();
            String P_Qty=get_Order_For_Upload.get(i).getP_Qty().toString();
            String P_Rate=get_Order_For_Upload.get(i).getP_Rate().toString(); // item rate

            String Payment_Type=get_Order_For_Upload.get(i).getPayment_Type().toString();

            String Cheque_Date=get_Order_For_Upload.get(i).getCheque_Date().toString();
            String Cheque_Number=get_Order_For_Upload.get(i).getCheque_Number().toString();
            String Cheque_Amount=get_Order_For_Upload.get(i).getCheque_Amount().toString();

            String P_Discount=get_Order_For_Upload.get(i).getP_Discount();
            String P_T_Price=get_Order_For_Upload.get(i).getP_T_Price();

            String route_id=get_Order_For_Upload.get(i).getRoute_id();

            String location=get_Order_For_Upload.get(i).getLocation();
            String MobileNumber=get_Order_For_Upload.get(i).getMobile_Number();
            String date=get_Order_For_Upload.get(i).getDate();
            String delivery_Date=get_Order_For_Upload.get(i).getDelivery_Date();
            String Order_time=get_Order_For_Upload.get(i).getOrder_time();


            // Arguments are positional: the row's P_Name fills the P_Category parameter and its
            // P_Item fills the P_Name parameter, so the server receives them under those keys.
            Server_Result_PostOrder_From_Local_Db(Login_Sr_ID_upload_order,Order_ID,D_Id,D_Name,OUT_Id,OUT_Name,P_Id,P_Name,P_Item,P_Qty,P_Rate,Payment_Type,
                    Cheque_Date,Cheque_Number,Cheque_Amount,P_Discount,P_T_Price,route_id,location,MobileNumber,date,delivery_Date,Order_time);
        }
    }
    public void Server_Result_PostOrder_From_Local_Db(final String SR_ID, String Order_ID, String D_ID, String D_Name, String OUT_ID, String OUT_Name, String P_Id,
                                                      String P_Category, String P_Name, String P_Qty,String Item_Rate,String Payment_type, String Cheque_date,String Cheque_number, String Cheque_amount,
                                                      String P_Discount,String P_Total_Price,String Route_id, String location, String Mobile_number, String date,String Delivery_date, String Order_time)
    {
        // Each row gets its own client. The params map the row's fields onto the keys the endpoint
        // reads. Values written with "" + are sent as the text null when the field is null.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("Order_Time",""+Order_time);
        params.put("date",date);
        params.put("Delivery_Date",Delivery_date);
        params.put("Order_ID",""+Order_ID);
        params.put("SR_ID",SR_ID);
        params.put("Payment_Type",Payment_type);
        params.put("D_ID",D_ID);
        params.put("D_Name",D_Name);
        params.put("OutLet_ID",OUT_ID);
        params.put("OutLet_Name",OUT_Name);
        params.put("Outlet_Mobile_Number",Mobile_number);
        params.put("P_ID",P_Id);
        params.put("P_Name",P_Name);
        params.put("P_Category",P_Category);
        params.put("P_Qty",P_Qty);
        params.put("P_Discount",""+P_Discount);
        params.put("P_Total_Price",""+P_Total_Price);

        params.put("Route_id",""+Route_id);
        params.put("Outlet_Location",""+location);

        params.put("Cheque_Date",""+Cheque_date);
        params.put("Cheque_Number",""+Cheque_number);
        params.put("Cheque_Amount",""+Cheque_amount);
        params.put("Item_Rate",""+Item_Rate);

        client.post(Post_OffLine_Order_Url,params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);
                try {
                    JSONObject jObj = new JSONObject(response);
                    // getString throws JSONException when the reply has no message key. That path
                    // only logs, so the row is not counted as confirmed.
                    String result = jObj.getString("message");

                    // Any other message leaves the counters unchanged, so the final delete never
                    // runs for this click and the local rows stay for another attempt.
                    if(result.equals("Send Order Successful")){
                        // Response_Counter is reset to 0 on each Upload click, so with one request
                        // per row only the first successful reply shows the toast; the table is
                        // cleared and the rows deleted only once every reply has succeeded.
                        if(Response_Counter==0)
                        {
                            Toast t = Toast.makeText(getApplication(),result,Toast.LENGTH_LONG);
                            t.setGravity(Gravity.CENTER, 0, 0);
                            t.show();
                            Response_Counter++;
                        }
                        // With three rows, Upload_Expected_Count is 3. The pre-increment makes the
                        // first two replies return at 1 and 2, and the third reaches 3 and falls
                        // through to clear and delete.
                        if(++Upload_Success_Counter<Upload_Expected_Count) return;
                        try
                        {
                            btn_Upload_Order.setEnabled(false);
                            btn_Upload_Order.setText("");
                            table.removeAllViews();
                            tv1.setText("");
                            tv2.setText("");
                            String OUT_NAME=OUT_Name;
                            // Once every row sent by this click is confirmed, a delete keyed by
                            // SR_ID, outlet name and the row's date, not by Order_ID, removes the
                            // stored rows for that outlet and date together.
                            db.delete_Order_Last_Upload(SR_ID,OUT_NAME,date.toString());
                            // The upload list is emptied after the delete. A later click re-reads
                            // the DB rather than reusing these rows.
                            get_Order_For_Upload.clear();

                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                }
                catch (JSONException e)
                {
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
