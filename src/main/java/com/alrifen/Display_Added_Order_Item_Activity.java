/*
 * Shows the SR's order lines stored locally for today and one outlet, builds a PDF cash memo from
 * them, and uploads each line to the server. onCreate first copies the session values (SR, dealer,
 * route, outlet) from default SharedPreferences into static fields. It then rebuilds the free-item
 * rows for every ordered product, and Show_Order_ALL_details fills the on-screen table and writes
 * the memo file in the same pass. Tapping a row opens an edit dialog whose update or delete
 * changes the local database and restarts the activity, so everything is recomputed. The order
 * button takes a location, then posts each paid line and each free line asynchronously; the first
 * successful response opens the SMS dialog, which leads to the damage-item question.
 */
package com.alrifen;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsManager;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chapter;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.Section;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Display_Added_Order_Item_Activity extends AppCompatActivity implements LocationListener {

    /**
     * Default SharedPreferences: read for the session values in onCreate, and written for the
     * payment type, the upload counter and the upload signal.
     */
    SharedPreferences appData;
    public static int order_id;
    public static String order_id_get;
    public static String Get_SR_Mobile;
    public static String Get_Base_Name;
    public static String Route_ID_get;
    public static String Get_Route_Name;
    public static String D_Id_get;
    /**
     * Rebuilt as the SR id followed by a yyMMddHHmmss timestamp whenever either memo builder runs
     * with items, so posts carry the ID from the most recent build.
     */
    public static String order_Unique_ID;
    public static String Get_Dealer_Name;
    public static String Get_Dealer_Mobile;
    public static String Get_OutLet_Name;
    public static String Get_Outlet_Mobile_Number;
    public static String Get_Outlet_Id;
    /**
     * Set to "Send_Order" and saved to preferences when either button of the SMS dialog is
     * pressed; reset to "" in onCreate.
     */
    public static String Send_Order_upload_Signal;
    Button btn_Order,btn_add_Item;
    ArrayList<Order_Info_for_Local_DB> get_Order_All;
    ArrayList<Order_Info_for_Local_DB> get_Damage_Order_All;
    SQLIteDatabase_LocalDB db;

    //***************Show_Item_Order************************
    public static String Outlet_name_sw, item_name_sw, item_qty_sw, P_Discount1;
    public static final String d_amnt="0";
    public static String ii;
    public static String P_T_Price,P_Discount;
    public static final String T_P="0";
    /**
     * T_P_Amt sums line prices, T_D_Amt sums the stored discount column shown as GST, and P_QTY
     * sums quantities; all three are reset to zero at the start of each memo build.
     */
    public static Float T_P_Amt;
    /**
     * D_amount and total_price hold the results of goto_update and are written to the database as
     * their Float.toString text.
     */
    Float D_amount;
    Float total_price;
    public static Float  P_QTY;
    public static Float T_D_Amt;
    int row=0;
    TextView tv,tv1,tv2,tv3,tv4,tv10,tv11;
    /**
     * Gross after the last processed line, e.g. prices 250 and 100 with discounts 12.5 and 5 give
     * 367.5; it is copied into Net_Pable_amonut for display.
     */
    public static Float total_amnt=0f;
    public static Float Net_Pable_amonut;

    /**
     * table holds the on-screen item rows and table2 the totals row; each is looked up in
     * tableCreate and table_total, so they stay null until a memo build with items has run, and
     * are emptied after a successful upload.
     */
    TableLayout table,table2,view_table_Total;

    //******************pdf Memo Create****************************
    private Calendar cal;
    private int day;
    private int month;
    private int year;
    EditText tv_Delivery_Date;
    /**
     * Mirrors the delivery-date field; set in onCreate and onPopulateSet, and read by the memo
     * header and by each post.
     */
    public static String Delivery_Date;
    /**
     * Set by the spinner listener, including the selection the spinner reports when its adapter is
     * first attached, and compared against the exact option text in
     * Server_Result_PostOrder_From_Local_Db.
     */
    public static String payment_Type_Order;

    private ProgressDialog pDialog;
    /**
     * Receives one form post per order line, paid or free; the handler expects a JSON reply with a
     * "message" field.
     */
    String Post_Order_Url=Config.web_app+ "Products_Order.php";
    String Ulr_Get_Item_Price_From_Server = Config.web_app+"Get_Item_Price_From_Server.php";
    String Ulr_Server_FOC_Get_Free_Item = Config.web_app+"FOC_Get_Free_Item.php";
    public static String Login_Sr_ID_order;

    ArrayList<Order_Info_for_Local_DB> get_Buy_Item_Order_All_Show;
    public static String ProductName,GetP_Name,P_Id,P_Quantity;
    ArrayList<Order_Info_for_Local_DB1> FOC_Free_Item_Order_All_Show,get_FOC_Free_Item_Order_All_Show;
    public static String GetBase_Name_get,DealerName_get,send_ProductName, outlet_Location_productive_onLine_order;
    public static String Day_Name_get,OutLet_Name,Outlet_Id;
    /**
     * Reset to 0 in Save_FOC_To_Server and raised by the first successful post response, so only
     * that response opens the SMS dialog and saves the counter.
     */
    public static int Response_Counter;

    String Ulr_Upload_Memo_to_Server = Config.web_app+"aa.php";
    /**
     * Written to preferences under the upload-counter key on the first successful post of an
     * upload.
     */
    public static String final_counter;
    public static Float Damage_T_P_Amt,Damage_P_QTY;
    ArrayList<Order_Info_for_Local_DB> get_FOC_Item_Order_All;
    TextView tv5;
    /**
     * Absolute memo path: external storage, the dated folder, then the outlet id as file name, so
     * each build overwrites the one file per outlet per day.
     */
    public static String FILE;

    /**
     * Filled just before each post: from the cheque dialog for cheque payments, otherwise the date
     * becomes the order date and number and amount stay empty.
     */
    public static String Check_Num,Check_dd,Check_am;
    /**
     * Spinner options; their list order is the position passed to onItemSelected.
     */
    public ArrayList<String> Payment_Type = new ArrayList<String>();
    Spinner spinner_Payment_Type;
    ArrayAdapter dataAdapter;
    public static EditText D_amt, D_Percent, pQty;
    EditText EditTextD_Percent, EditTextDiscount_Amt,EditTextD_Ut_Mobile,EditTextItem_Qty;
    Calendar caln = Calendar.getInstance();
    /**
     * Computed when the activity instance is created, so a session that crosses midnight keeps
     * writing and reading the memo under the earlier day's folder while the order queries use the
     * current date.
     */
    String currDate = new SimpleDateFormat("yyyy-MM-dd").format(caln.getTime());
    /**
     * Created in onCreate if absent, because FileOutputStream does not create parent directories.
     */
    File myDirectory = new File(Environment.getExternalStorageDirectory(),"Sihir_online/"+currDate);
    /**
     * Static fields replaced each time showDialog_Cheque builds its form; they are null until that
     * dialog has been shown once.
     */
    public static EditText EditText_Cheque_Date,EditText_Cheque_Number,EditText_Cheque_Amount;
    public static String Update_Item_Qty;

    /**
     * The memo fonts are static and shared; the memo builders call setColor on Column_head and
     * subFont, which changes them for every later use in the process.
     */
    private static Font Font_2 = new Font(Font.FontFamily.TIMES_ROMAN, 22,
            Font.BOLD);

    private static Font catFont = new Font(Font.FontFamily.TIMES_ROMAN, 18,
            Font.BOLD);
    private static Font subFont  = new Font(Font.FontFamily.TIMES_ROMAN, 16,
            Font.BOLD);

    private static Font smallBold = new Font(Font.FontFamily.TIMES_ROMAN, 12,
            Font.BOLD);

    private static Font Column_head  = new Font(Font.FontFamily.TIMES_ROMAN, 14,
            Font.BOLD);

    /**
     * Lets one tap of the order button start the upload; reset to 0 in onCreate, so a restarted
     * activity allows one more.
     */
    public static int submit_counter = 0;

    /**
     * Obtained only when the order button runs get_Order_From_LocalDB; onDestroy unregisters only
     * if it was set.
     */
    protected LocationManager locationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_added_order_item_layout);

        db = new SQLIteDatabase_LocalDB(getApplicationContext());
        appData = PreferenceManager.getDefaultSharedPreferences(this);
        btn_Order = (Button) findViewById(R.id.btn_GoToOrder_Online_order);
        tv1 = (TextView)findViewById(R.id.D_amt);
        tv2 = (TextView)findViewById(R.id.p_amt);
        tv3 = (TextView)findViewById(R.id.textView_U_Name);
        tv4 = (TextView)findViewById(R.id.textView14);
        tv10 = (TextView)findViewById(R.id.qty);
        tv11 = (TextView)findViewById(R.id.p_payable_amnt);
        tv_Delivery_Date = (EditText) findViewById(R.id.editText_Delivery_Date);
        spinner_Payment_Type = (Spinner) findViewById(R.id.spinner_Payment_Type_Order);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_New);
        toolbar.setTitle("Show Added Order Item");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Any exception inside this block skips its remaining setup steps, but the button
        // listeners after it are still attached.
        try{

            // The memo is written into this folder below; opening the output stream fails if the
            // folder is missing.
            if(!myDirectory.exists()) {
                myDirectory.mkdirs();
            }

            Get_OutLet_Name= "";
            Get_Outlet_Mobile_Number = "";
            Send_Order_upload_Signal="";

            // Every session value uses a "" default, so a missing key gives an empty string rather
            // than null.
            Login_Sr_ID_order = appData.getString("SR_ID", "");
            Get_SR_Mobile = appData.getString("Send_SR_Mobile", "");

            Get_Base_Name = appData.getString("Base_Name_Send", "");
            Route_ID_get = appData.getString("New_send_Route_ID", "");
            Get_Route_Name = appData.getString("New_send_Route_Name", "");
            D_Id_get = appData.getString("D_ID_Send", "");
            Get_Dealer_Name = appData.getString("D_Name_Send", "");
            Get_Dealer_Mobile = appData.getString("Dealer_Mobile_Send", "");

            Get_Outlet_Id = appData.getString("Send_Order_online_Outlet_id", "");

            Get_OutLet_Name = appData.getString("Send_Order_online_OutLet_Name", "");
            Get_Outlet_Mobile_Number = appData.getString("Send_Order_online_Outlet_Mobile_Number","");

            // With no outlet name there is nothing to order for, so the order button is hidden.
            if(Get_OutLet_Name.equals("")){
                btn_Order.setVisibility(View.GONE);
            }
            try
            {
                // Free-item rows are derived data: the table is emptied and its AUTOINCREMENT
                // counter in sqlite_sequence reset, then get_Item_ID_For_FOC inserts fresh rows
                // from today's order lines, before the memo is built below.
                submit_counter = 0;
                btn_Order.setEnabled(true);
                SQLiteDatabase database = db.getWritableDatabase();
                database.execSQL("delete from "+ "FOC_Free_Item_Order_Table;");
                database.execSQL("delete from sqlite_sequence where name='FOC_Free_Item_Order_Table';");
                get_Item_ID_For_FOC();
            }catch(Exception e){e.printStackTrace();}

            order_id_get = "";
            order_id_get = appData.getString("Send_Order_upload_Counter", "0");
            // A non-numeric stored counter throws here; the outer catch absorbs it, skipping the
            // payment spinner, header, dates and memo.
            order_id = Integer.parseInt(order_id_get);
            SET_Payment_Type();
            tableheader();
            // Today's day, zero-based month and year seed both date pickers.
            cal = Calendar.getInstance();
            day = cal.get(Calendar.DAY_OF_MONTH);
            month = cal.get(Calendar.MONTH);
            year = cal.get(Calendar.YEAR);
            // The default delivery date is two days ahead, written as yyyy-M-d without zero
            // padding, the same form onPopulateSet writes; month 3 day 7 appears as "-3-7" at the
            // end.
            DateFormat inputFormat = new SimpleDateFormat("yyyy-M-d");
            Calendar today = Calendar.getInstance();
            today.add(Calendar.DAY_OF_MONTH, 2);
            String date = inputFormat.format(today.getTime());

            tv_Delivery_Date.setText(""+date);
            // Moves the cursor to the end of the prefilled text.
            tv_Delivery_Date.setSelection(tv_Delivery_Date.getText().length());

            Delivery_Date = tv_Delivery_Date.getText().toString();
            tv_Delivery_Date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DateDialog();
                }
            });

            try {
                // Writes the memo once on start. Show_Order_ALL_details also adds the on-screen
                // rows and the totals row while filling the PDF, so running it again would add
                // those rows a second time.
                FILE = Environment.getExternalStorageDirectory() + "/Sihir_online/" + currDate + "/"+ Get_Outlet_Id + ".pdf";

                Document document = new Document();
                PdfWriter.getInstance(document, new FileOutputStream(FILE));
                document.open();
                Show_Order_ALL_details(document);
                document.close();
            }catch (Exception e){e.printStackTrace();}
        }catch (Exception e){ e.printStackTrace(); }

        btn_Order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // submit_counter blocks repeated taps from posting the order twice, and the button
                // is disabled as well.
                if (submit_counter == 0) {
                    submit_counter++;
                    get_Order_From_LocalDB();
                    btn_Order.setEnabled(false);
                }
            }
        });

        Button button_Memo_Show = (Button) findViewById(R.id.button_Memo_Show);
        button_Memo_Show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                try {
                    // Turns Bluetooth on if it is off, rebuilds the PDF with
                    // Show_Order_ALL_details1, which leaves the on-screen table untouched, then
                    // opens it. getDefaultAdapter returns null on a device without Bluetooth; the
                    // catch absorbs that and the viewer still opens the file written in onCreate.
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    if(!adapter.isEnabled()){
                        adapter.enable();
                    }

                    FILE = Environment.getExternalStorageDirectory() + "/Sihir_online/" + currDate + "/" + Get_Outlet_Id + ".pdf";

                    Document document = new Document();
                    PdfWriter.getInstance(document, new FileOutputStream(FILE));
                    document.open();
                    Show_Order_ALL_details1(document);
                    document.close();

                }catch (Exception e){e.printStackTrace();}
                ShowPdf_Memo();
            }
        });


        Button button_go_to_Cash = (Button) findViewById(R.id.btn_go_to_Cash);
        button_go_to_Cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cash screen replaces this one; finish removes this activity from the back
                // stack.
                Intent i = new Intent(getApplicationContext(),Cash_Receive_Activity.class);
                startActivity(i);
                finish();
            }
        });


    }

    /**
     * Looks up today's order lines for the current SR and outlet and asks Get_FOC_Free_Item for
     * the free goods each product and quantity earns. With no lines it hides the totals area,
     * shows a toast, and disables and blanks the order button, the same empty handling the memo
     * builders use.
     */
    public void get_Item_ID_For_FOC(){

        // Today's date as yyyy-MM-dd, the form passed to the local order query.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());

        get_Buy_Item_Order_All_Show = db.get_Order_Info(Login_Sr_ID_order,Get_Outlet_Id,formattedDate);
        int total_item = get_Buy_Item_Order_All_Show.size();
        if(total_item > 0){

            for (int i = 0; i < total_item; i++) {

                Get_FOC_Free_Item(get_Buy_Item_Order_All_Show.get(i).getP_Id().toString(),
                        get_Buy_Item_Order_All_Show.get(i).getP_Qty().toString());
            }
        }else {
            LinearLayout li=(LinearLayout)findViewById(R.id.total);
            li.setVisibility(View.GONE);
            Toast toast=Toast.makeText(getApplicationContext(),"No Item In Add List",Toast.LENGTH_LONG);
            View v=toast.getView();
            v.setBackgroundResource(R.drawable.textinputborder);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.setView(v);
            toast.show();
            btn_Order.setEnabled(false);
            btn_Order.setText("");

        }


    }

    /**
     * Queries the free-item rules for the current dealer, the bought product id and its quantity,
     * and stores each match as a free line with price and discount "0", linked back to the bought
     * product through free_P_Id. Because onCreate empties the table first, each start holds only
     * the free lines for the current quantities.
     */
    public void Get_FOC_Free_Item(final String free_P_Id, final String get_P_Qty){

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());

        FOC_Free_Item_Order_All_Show = db.get_Free_Item_Info(D_Id_get,free_P_Id,get_P_Qty);
        int total_item = FOC_Free_Item_Order_All_Show.size();
        if(total_item > 0){

            for (int i = 0; i < total_item; i++) {

                String Free_P_Id = FOC_Free_Item_Order_All_Show.get(i).getFree_P_Id().toString();
                String Free_P_Name = FOC_Free_Item_Order_All_Show.get(i).getFree_P_Name().toString();
                String Free_P_Item = FOC_Free_Item_Order_All_Show.get(i).getFree_P_Item().toString();
                String Free_P_Qty = FOC_Free_Item_Order_All_Show.get(i).getFree_P_Qty().toString();
                // These locals shadow the static fields of the same names; the statics keep the
                // last memo line's values.
                String P_T_Price = "0";
                String P_Discount = "0";

                db.Insert_FOC_Free_Item_Info_IN_Locally(Login_Sr_ID_order,D_Id_get,Get_Dealer_Name,Get_Outlet_Id,Get_OutLet_Name,free_P_Id,Free_P_Id,Free_P_Name,Free_P_Item,Free_P_Qty,P_T_Price,P_Discount,Route_ID_get);

            }
        }
    }

    /**
     * Posts the memo PDF for the current outlet and day as the multipart field "memo". If the file
     * is missing, params.put throws FileNotFoundException, which is ignored, and the request is
     * still sent without the file; responses are only logged.
     */
    public void Server_Upload_memo(){

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        File memoDirectory;
        // adding file to parameter
        try {

            memoDirectory = new File(Environment.getExternalStorageDirectory() + "/Sihir_online/"+currDate + File.separator);
            File memoFile = new File(memoDirectory+"/"+Get_Outlet_Id+".pdf");
            params.put("memo", memoFile);
        } catch (FileNotFoundException e) {
        }
        // execute HTTP post request
        client.post(Ulr_Upload_Memo_to_Server, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String res) {

                Log.d("Rs service_ReloadSqlDB res ",res);

            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                Log.d(" RS onFailure ",throwable.toString());
            }

        });
    }


    /**
     * Opens at the date captured in onCreate rather than the date currently in the field;
     * DatePicker months are zero-based, hence the +1.
     */
    public void DateDialog(){
        DatePickerDialog.OnDateSetListener listener=new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year1,
                                  int monthOfYear, int dayOfMonth) {
                onPopulateSet(year1, monthOfYear+1, dayOfMonth);
            }
        };
        DatePickerDialog dpDialog=new DatePickerDialog(this, listener, year, month, day);
        dpDialog.show();
    }

    /**
     * Writes the picked date as year-month-day without padding and keeps Delivery_Date in step
     * with the field, so later memo builds and posts use it; it also clears any error mark.
     */
    private void onPopulateSet(int year1, int month1, int day) {
        tv_Delivery_Date.setText(year1+"-"+month1+"-"+day);
        Delivery_Date = tv_Delivery_Date.getText().toString();
        tv_Delivery_Date.setError(null);
    }
    /**
     * Appends the given number of single-space paragraphs; zero or a negative count appends
     * nothing.
     */
    private static void addEmptyLine(Paragraph paragraph, int number) {
        for (int i = 0; i < number; i++) {
            paragraph.add(new Paragraph(" "));
        }
    }

    /**
     * Rebuilds the same path as FILE and asks an installed PDF viewer to open it;
     * FLAG_ACTIVITY_NO_HISTORY keeps the viewer out of the back stack. If no app handles
     * application/pdf, startActivity throws ActivityNotFoundException.
     */
    private void ShowPdf_Memo(){

        File memoDirectory = new File(Environment.getExternalStorageDirectory() + "/Sihir_online/"+currDate + File.separator);
        File memoFile = new File(memoDirectory+"/"+Get_Outlet_Id+".pdf");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(memoFile), "application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);

    }


    /**
     * Appends the four options to the instance list and is called once per instance from onCreate.
     * "Credit " keeps its trailing space in the stored preference value. Only the two cheque
     * options are compared elsewhere, and selecting either opens the cheque dialog.
     */
    public void SET_Payment_Type(){

        Payment_Type.add("Cash");
        Payment_Type.add("Credit ");
        Payment_Type.add("Cheque");
        Payment_Type.add("Cheque + Cash");

        dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item,Payment_Type);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_Payment_Type.setAdapter(dataAdapter);

        spinner_Payment_Type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Turns the selected item's text white; getChildAt(0) can be null before layout,
                // so the cast is wrapped.
                try{
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                }catch (Exception e){e.printStackTrace();}

                // Clears cheque inputs from an earlier selection; before the cheque dialog has
                // been shown these fields are null, and the exception is caught.
                try{
                    payment_Type_Order="";

                    EditText_Cheque_Date.setText("");
                    EditText_Cheque_Amount.setText("");
                }catch (Exception e){e.printStackTrace();}
                payment_Type_Order = Payment_Type.get(position);
                // The chosen type is also saved to preferences under its own key.
                SharedPreferences.Editor editor = appData.edit();
                editor.putString("Send_Payment_Type_oder_damage", payment_Type_Order);
                editor.commit();

                if(payment_Type_Order.equals("Cheque + Cash") || payment_Type_Order.equals("Cheque")) {
                    showDialog_Cheque();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Starts at the same date as the delivery picker; the result goes into the cheque date field.
     */
    public void DateDialog_Cheque(){
        DatePickerDialog.OnDateSetListener listener=new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year1,
                                  int monthOfYear, int dayOfMonth) {
                onPopulateSet_Cheque(year1, monthOfYear+1, dayOfMonth);
            }
        };
        DatePickerDialog dpDialog=new DatePickerDialog(this, listener, year, month, day);
        dpDialog.show();
    }

    private void onPopulateSet_Cheque(int year1, int month1, int day) {
        EditText_Cheque_Date.setText(year1+"-"+month1+"-"+day);
    }

    /**
     * Builds the cheque form in code and assigns new EditTexts to the static fields each time it
     * opens, so the post reads the latest form. Done only dismisses the dialog and nothing is
     * validated; the date field is not focusable, so it is filled only through the picker.
     */
    public void showDialog_Cheque()
    {
        DialogInterface.OnClickListener listener =new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        };
        AlertDialog.Builder dialog=new AlertDialog.Builder(this);
        LinearLayout r=new LinearLayout(this);
        r.setOrientation(LinearLayout.VERTICAL);

        TextView title=new TextView(this);
        title.setText("Cheque Details!");
        title.setGravity(Gravity.CENTER);
        title.setCompoundDrawablePadding(20);
        title.setTextColor(Color.parseColor("#FFFFFF"));
        title.setPadding(10, 10, 10, 10);
        title.setBackgroundColor(Color.parseColor("#8c78d9"));
        title.setTextSize(18);

        TextView msg=new TextView(this);
        msg.setTypeface(Typeface.SERIF);
        msg.setText("Please Type Cheque Date and Amount");
        msg.setTextColor(Color.parseColor("#000000"));
        msg.setPadding(20, 20, 20, 20);
        msg.setBackgroundColor(Color.parseColor("#F5F5F5"));
        msg.setTextSize(15);

        r.addView(title);
        r.addView(msg);


        LinearLayout l1=new LinearLayout(this);
        l1.setOrientation(LinearLayout.HORIZONTAL);

        TextView l2=new TextView(this);
        l2.setText("Type Cheque Date: ");
        l2.setTextColor(Color.BLUE);
        l2.setPadding(20,10,5,10);

        EditText_Cheque_Date=new EditText(this);
        EditText_Cheque_Date.setPadding(0,10,10,10);
        EditText_Cheque_Date.setTextColor(Color.RED);
        EditText_Cheque_Date.setWidth(165);
        EditText_Cheque_Date.setHint("Type Date");
        EditText_Cheque_Date.setFocusable(false);

        l1.addView(l2);
        l1.addView(EditText_Cheque_Date);

        EditText_Cheque_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateDialog_Cheque();
            }
        });

        LinearLayout l4=new LinearLayout(this);
        l4.setOrientation(LinearLayout.HORIZONTAL);

        TextView l5=new TextView(this);
        l5.setText("Type Cheque Number: ");
        l5.setTextColor(Color.BLUE);
        l5.setPadding(20,10,5,10);

        EditText_Cheque_Number =new EditText(this);
        EditText_Cheque_Number.setPadding(0,10,10,10);
        EditText_Cheque_Number.setTextColor(Color.RED);
        EditText_Cheque_Number.setWidth(150);
        EditText_Cheque_Number.setInputType(InputType.TYPE_CLASS_TEXT);
        EditText_Cheque_Number.setHint("Type Number");

        l4.addView(l5);
        l4.addView(EditText_Cheque_Number);

        LinearLayout l6=new LinearLayout(this);
        l6.setOrientation(LinearLayout.HORIZONTAL);

        TextView l7=new TextView(this);
        l7.setText("Type Cheque Amount: ");
        l7.setTextColor(Color.BLUE);
        l7.setPadding(20,10,5,10);

        EditText_Cheque_Amount =new EditText(this);
        EditText_Cheque_Amount.setPadding(0,10,10,10);
        EditText_Cheque_Amount.setTextColor(Color.RED);
        EditText_Cheque_Amount.setWidth(150);
        // TYPE_CLASS_NUMBER without the decimal flag gives a digits-only keyboard.
        EditText_Cheque_Amount.setInputType(InputType.TYPE_CLASS_NUMBER);
        EditText_Cheque_Amount.setHint("Type Amount");

        l6.addView(l7);
        l6.addView(EditText_Cheque_Amount);

        r.addView(l1);
        r.addView(l4);
        r.addView(l6);


        dialog.setView(r);


        dialog.setPositiveButton(Html.fromHtml("<b>Done<b>"), listener);

        dialog.show();
    }

    /**
     * Stores the fix as "latitude,longitude" using Double.toString; the last stored value is what
     * each post sends as Outlet_Location.
     */
    @Override
    public void onLocationChanged(Location location) {

        double latitude=location.getLatitude();
        double longitude=location.getLongitude();

        String msg = new Double(latitude).toString() + "," + new Double(
                longitude).toString();
        outlet_Location_productive_onLine_order= msg;

    }

    /**
     * Stops the location updates that the order button registered, so the manager stops calling
     * this finished activity.
     */
    @Override
    protected void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public void onProviderDisabled(String provider) {
        Log.d("Latitude", "disable");
    }

    @Override
    public void onProviderEnabled(String provider) {
        Log.d("Latitude", "enable");
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Log.d("Latitude", "status");
    }




    /**
     * Offers the system location settings; showing it does not stop the upload that called it.
     */
    public void showSettingsAlert(String provider) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        alertDialog.setTitle(provider + " SETTINGS");
        alertDialog
                .setMessage(
                        provider
                                + " is not enabled! Want to go to settings menu?");
        alertDialog.setPositiveButton("Settings",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                });

        alertDialog.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        alertDialog.show();
    }

    //******************Create TableView Start***********************

    private void tableheader() {

        // Builds the header row of the on-screen item table. A width of 0 with equal weights makes
        // the six columns share the row evenly; one GradientDrawable is shared by all six cells.
        TableLayout view_table_Total = (TableLayout)findViewById(R.id.header_table);
        TableRow header_total = new TableRow(this);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#088A4B")); // Header color
        gd.setCornerRadius(1);
        gd.setStroke(1, 0xFF9900FF);

        TextView item = new TextView(this);
        item.setText("Name");
        item.setTextColor(Color.parseColor("#FFC104"));
        item.setGravity(Gravity.CENTER);
        TableRow.LayoutParams llp1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        llp1.weight = 0.17f;

        item.setLayoutParams(llp1);
        item.setBackground(gd);

        TextView qty = new TextView(this);
        qty.setText("Qty");
        qty.setTextColor(Color.parseColor("#FFC104"));
        qty.setGravity(Gravity.CENTER);

        TableRow.LayoutParams llp2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        llp2.weight = 0.17f;

        qty.setLayoutParams(llp2);
        qty.setBackground(gd);

        TextView rate = new TextView(this);
        rate.setText("Rate");
        rate.setTextColor(Color.parseColor("#FFC104"));
        rate.setGravity(Gravity.CENTER);
        TableRow.LayoutParams llp3 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        llp3.weight = 0.17f;
        rate.setLayoutParams(llp3);
        rate.setBackground(gd);


        TextView gst = new TextView(this);
        gst.setText("GST");
        gst.setTextColor(Color.parseColor("#FFC104"));
        gst.setGravity(Gravity.CENTER);
        TableRow.LayoutParams llp5 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        llp5.weight = 0.17f;
        gst.setLayoutParams(llp5);
        gst.setBackground(gd);


        TextView damount = new TextView(this);
        damount.setText("D.Amt");
        damount.setTextColor(Color.parseColor("#FFC104"));
        damount.setGravity(Gravity.CENTER);
        TableRow.LayoutParams llp4 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        llp4.weight = 0.17f;
        damount.setLayoutParams(llp4);
        damount.setBackground(gd);

        TextView tamount = new TextView(this);
        tamount.setText("T.Amt");
        tamount.setTextColor(Color.parseColor("#FFC104"));
        tamount.setGravity(Gravity.CENTER);
        TableRow.LayoutParams llp6 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        llp6.weight = 0.17f;
        tamount.setLayoutParams(llp6);
        tamount.setBackground(gd);

        header_total.addView(item);
        header_total.addView(qty);
        header_total.addView(rate);
        header_total.addView(gst);
        header_total.addView(damount);
        header_total.addView(tamount);

        view_table_Total.addView(header_total);
    }

    /**
     * Memo builder for the memo button: it repeats the PDF part of Show_Order_ALL_details without
     * adding on-screen rows, though it still hides the totals area and writes tv3 and tv11. Its
     * footer is left-aligned, and Net_Pable_amonut is assigned here only when free lines exist;
     * otherwise the footer prints the value left by the last Show_Order_ALL_details run.
     */
    public void Show_Order_ALL_details1(Document document) throws DocumentException {

        T_D_Amt=0.0f;
        T_P_Amt=0.0f;
        P_QTY=0.0f;

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(calendar.getTime());

        get_Buy_Item_Order_All_Show = db.get_Order_Info(Login_Sr_ID_order,Get_Outlet_Id,formattedDate);
        int total_item = get_Buy_Item_Order_All_Show.size();
        if(total_item > 0){

            // A new order ID is made on each call, so showing the memo replaces the ID from
            // onCreate, and later posts carry the new one.
            SimpleDateFormat formatter = new SimpleDateFormat("yyMMddHHmmss");
            String date = formatter.format(new Date());
            order_Unique_ID = Login_Sr_ID_order+date;

            LinearLayout li=(LinearLayout)findViewById(R.id.total);
            li.setVisibility(View.GONE);


            Paragraph preface = new Paragraph("Cash Memo",catFont);
            preface.setAlignment(Element.ALIGN_CENTER);


            // If adding to the document throws, the method returns at once and the memo gets
            // nothing further.
            try {
                Paragraph preface1234 = new Paragraph("Example Trading Co",Font_2);
                preface1234.setAlignment(Element.ALIGN_CENTER);
                document.add(preface1234);
            }catch(Exception e){ return;}

            // Three columns sized 43/4/43 fill row by row: the left column gets base, SR ID,
            // outlet, order ID, outlet mobile and order date; the right gets route, SR mobile,
            // dealer, dealer mobile and delivery date; the empty cells form the narrow gap.
            PdfPTable table2 = new PdfPTable(3);
            table2.setWidthPercentage(80);


            PdfPCell cellb = new PdfPCell(new Phrase("Base:" + Get_Base_Name, Column_head));
            cellb.setHorizontalAlignment(Element.ALIGN_LEFT);
            cellb.setPaddingLeft(50);
            cellb.setBorder(Rectangle.NO_BORDER);
            table2.addCell(cellb);
            table2.addCell(getCell("",PdfPCell.ALIGN_LEFT));

            PdfPCell cellt = new PdfPCell(new Phrase("Route:" + Get_Route_Name, Column_head));
            cellt.setHorizontalAlignment(Element.ALIGN_LEFT);
            cellt.setBorder(Rectangle.NO_BORDER);

            table2.addCell(cellt);
            table2.addCell(getCell1("SR ID:" + Login_Sr_ID_order, PdfPCell.ALIGN_LEFT));
            table2.addCell(getCell("",PdfPCell.ALIGN_LEFT));

            table2.addCell(getCell("SR Mobile:" + Get_SR_Mobile,PdfPCell.ALIGN_LEFT));
            table2.addCell(getCell1("Outlet:" + Get_OutLet_Name,PdfPCell.ALIGN_LEFT));
            table2.addCell(getCell("",PdfPCell.ALIGN_LEFT));

            table2.addCell(getCell("Dealer:" + Get_Dealer_Name,PdfPCell.ALIGN_LEFT));
            table2.addCell(getCell1("Order Id:"+order_Unique_ID,PdfPCell.ALIGN_LEFT));
            table2.addCell(getCell("",PdfPCell.ALIGN_LEFT));

            table2.addCell(getCell("Dealer Mobile:"+Get_Dealer_Mobile,PdfPCell.ALIGN_LEFT));
            table2.addCell(getCell1("Outlet Mobile:"+Get_Outlet_Mobile_Number,PdfPCell.ALIGN_LEFT));
            table2.addCell(getCell("",PdfPCell.ALIGN_LEFT));

            table2.addCell(getCell("Delivery Date:"+ Delivery_Date,PdfPCell.ALIGN_LEFT));
            table2.addCell(getCell1("Order Date:"+formattedDate,PdfPCell.ALIGN_LEFT));
            table2.addCell(getCell("",PdfPCell.ALIGN_LEFT));

            table2.addCell(getCell("",PdfPCell.ALIGN_LEFT));
            table2.addCell(getCell("",PdfPCell.ALIGN_LEFT));
            table2.addCell(getCell("",PdfPCell.ALIGN_LEFT));

            table2.setWidths(new float[]{43, 4, 43});
            preface.add(table2);
            preface.setAlignment(Element.ALIGN_CENTER);

            Paragraph paragraph = new Paragraph();
            addEmptyLine(paragraph, 1);
            preface.add(paragraph);

            // The preface, now holding the header table, serves as chapter title and section
            // title; only the section is added to the document.
            Chapter catPart1 = new Chapter(new Paragraph(preface), 1);
            Section subCatPart = catPart1.addSection(preface);

            // Five columns: serial, item, quantity, rate and amount; setHeaderRows(1) repeats the
            // first row on each new page.
            PdfPTable table = new PdfPTable(5); //number of coulum in memo table
            table.setWidthPercentage(60); // memo table width
            Column_head.setColor(BaseColor.BLACK);


            PdfPCell c=new PdfPCell(new Phrase("SI", Column_head));
            c.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(c);

            c=new PdfPCell(new Phrase("Item Name", Column_head));
            c.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(c);

            c=new PdfPCell(new Phrase("Qty",Column_head));
            c.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(c);

            c=new PdfPCell(new Phrase("Rate",Column_head));
            c.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(c);

            c=new PdfPCell(new Phrase("Amount",Column_head));
            c.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(c);

            table.setWidths(new float[]{15, 30, 15, 15, 20});// column width
            table.setHeaderRows(1);
            Float p_total=0.0f;
            btn_Order.setEnabled(true);
            for (int i = 0; i < total_item; i++){

                Outlet_name_sw = get_Buy_Item_Order_All_Show.get(i).getOut_Name();
                item_name_sw = get_Buy_Item_Order_All_Show.get(i).getP_Name().toString();
                item_qty_sw = get_Buy_Item_Order_All_Show.get(i).getP_Qty().toString();
                P_Discount1 = get_Buy_Item_Order_All_Show.get(i).getP_Discount();
                P_T_Price = get_Buy_Item_Order_All_Show.get(i).getP_T_Price();

                // Parsing the stored discount, price and quantity text throws on a null or
                // non-numeric value, which the callers' catch blocks absorb.
                Float P_Discounts = Float.parseFloat(P_Discount1);
                Float P_Total_Price=Float.parseFloat(P_T_Price);
                float p_Quantity=Float.parseFloat(item_qty_sw);

                // The rate is derived, not stored: line price divided by quantity, e.g. 250 for 10
                // units gives 25.0000.
                Float p_Rate=(P_Total_Price/p_Quantity);
                p_total = p_total + P_Total_Price;

                String p_id = get_Buy_Item_Order_All_Show.get(i).getP_Id().toString();
                // The GST total is the sum of the stored discount column, and the gross adds it to
                // the price sum, e.g. price 250 with discount 12.5 gives 262.5.
                T_D_Amt= T_D_Amt+P_Discounts;
                T_P_Amt=T_P_Amt+P_Total_Price;
                P_QTY=P_QTY + p_Quantity;


                total_amnt = T_D_Amt+T_P_Amt;


                tv3.setText("Outlet= "+Outlet_name_sw);

                PdfPCell br = new PdfPCell(new Phrase());
                // Serial numbers start at 1 for paid lines.
                PdfPCell co = new PdfPCell(new Phrase("" + (i+1)));
                co.setHorizontalAlignment(Element.ALIGN_CENTER);
                co.setBorderColor(BaseColor.BLACK);
                table.addCell(co);


                br = new PdfPCell(new Phrase());
                co = new PdfPCell(new Phrase(item_name_sw));
                co.setHorizontalAlignment(Element.ALIGN_CENTER);
                co.setBorderColor(BaseColor.BLACK);
                table.addCell(co);

                co = new PdfPCell(new Phrase(item_qty_sw));
                co.setHorizontalAlignment(Element.ALIGN_CENTER);
                co.setBorderColor(BaseColor.BLACK);
                table.addCell(co);

                // String.format without a Locale uses the device default, so some locales print a
                // comma as the decimal separator.
                String check2=String.format("%.4f", p_Rate);

                co = new PdfPCell(new Phrase(" " + check2));
                co.setHorizontalAlignment(Element.ALIGN_CENTER);
                co.setBorderColor(BaseColor.BLACK);
                table.addCell(co);

                String check3=String.format("%.4f", P_Total_Price);
                co = new PdfPCell(new Phrase("" + check3));
                co.setHorizontalAlignment(Element.ALIGN_CENTER);
                co.setBorderColor(BaseColor.BLACK);
                table.addCell(co);


            }

            // Free lines follow a blank full-width spacer and a title row, both spanning all five
            // columns; they are numbered from 1 again and show 0 for rate and amount.
            get_FOC_Item_Order_All = db.get_FOC_Order_Info(Login_Sr_ID_order,Get_Outlet_Id,formattedDate);
            int total_Free_item = get_FOC_Item_Order_All.size();
            if(total_Free_item > 0){

                PdfPCell cm=new PdfPCell(new Phrase(""));
                cm.setHorizontalAlignment(Element.ALIGN_CENTER);
                cm.setColspan(5);
                cm.setBorderColor(BaseColor.WHITE);
                table.addCell(cm);

                // setColor changes the shared static font, which then stays blue.
                subFont.setColor(BaseColor.BLUE);
                cm=new PdfPCell(new Phrase("Free Item Info",subFont));
                cm.setHorizontalAlignment(Element.ALIGN_CENTER);
                cm.setColspan(5);
                cm.setBorderColorTop(BaseColor.RED);
                cm.setBorderColor(BaseColor.WHITE);
                table.addCell(cm);

                for (int ij = 0; ij < total_Free_item; ij++) {

                    String Free_Products_item = get_FOC_Item_Order_All.get(ij).getP_Item().toString();
                    String Free_Products_qty = get_FOC_Item_Order_All.get(ij).getP_Qty().toString();

                    PdfPCell fs = new PdfPCell(new Phrase());
                    PdfPCell fo = new PdfPCell(new Phrase("" + (ij + 1)));
                    fo.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table.addCell(fo);


                    fs = new PdfPCell(new Phrase());
                    fo = new PdfPCell(new Phrase(Free_Products_item));
                    fo.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table.addCell(fo);

                    fo = new PdfPCell(new Phrase(Free_Products_qty));
                    fo.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table.addCell(fo);

                    fo = new PdfPCell(new Phrase(" "+0));
                    fo.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table.addCell(fo);

                    fo = new PdfPCell(new Phrase("" + 0));
                    fo.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table.addCell(fo);


                }

                Net_Pable_amonut = total_amnt;
                String net_amonut=String.format("%.4f", Net_Pable_amonut);
                tv11.setText("Net Payable Amount="+net_amonut);
            }




            paragraph = new Paragraph();

            subCatPart.add(table);

            document.add(subCatPart);

            document.left();

            // Footer: Total Amount is the price sum, Total GST the discount sum, and Net Payable
            // their sum.
            String tt = String.format("%.4f", p_total);
            Paragraph preface23 = new Paragraph("Total Amount = "+tt, smallBold);
            preface23.setAlignment(Element.ALIGN_LEFT);
            preface23.setIndentationLeft(100);
            String tt1 = String.format("%.4f", T_D_Amt);
            Paragraph preface33 = new Paragraph("Total GST = "+tt1, smallBold);
            preface33.setAlignment(Element.ALIGN_LEFT);
            preface33.setIndentationLeft(100);
            String tt2= String.format("%.4f", Net_Pable_amonut);
            Paragraph preface34 = new Paragraph("Net Payable Amount = "+tt2, smallBold);
            preface34.setAlignment(Element.ALIGN_LEFT);
            preface34.setIndentationLeft(100);
            document.add(preface23);
            document.add(preface33);
            document.add(preface34);
        }
        else {
            LinearLayout li=(LinearLayout)findViewById(R.id.total);
            li.setVisibility(View.GONE);
            Toast toast=Toast.makeText(getApplicationContext(),"No Item In Add List",Toast.LENGTH_LONG);
            View v=toast.getView();
            v.setBackgroundResource(R.drawable.textinputborder);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.setView(v);
            toast.show();
            btn_Order.setEnabled(false);
            btn_Order.setText("");
        }
    }

    /**
     * Called once from onCreate. For each of today's lines it adds an on-screen row through
     * tableCreate and a PDF row, then adds the totals row through table_total and writes the PDF
     * footer. The static item fields it sets in the loop are what tableCreate reads, so each
     * line's fields are assigned before its tableCreate call.
     */
    public void Show_Order_ALL_details(Document document) throws DocumentException {

        T_D_Amt=0.0f;
        T_P_Amt=0.0f;
        P_QTY=0.0f;
        // The totals labels are cleared first, so an empty order list leaves them blank.
        tv1.setText("");
        tv2.setText("");


        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(calendar.getTime());

        get_Buy_Item_Order_All_Show = db.get_Order_Info(Login_Sr_ID_order,Get_Outlet_Id,formattedDate);
        int total_item = get_Buy_Item_Order_All_Show.size();
        if(total_item > 0){

            SimpleDateFormat formatter = new SimpleDateFormat("yyMMddHHmmss");
            String date = formatter.format(new Date());
            order_Unique_ID = Login_Sr_ID_order+date;

            LinearLayout li=(LinearLayout)findViewById(R.id.total);
            li.setVisibility(View.GONE);

            Paragraph preface = new Paragraph("Cash Memo",catFont);
            preface.setAlignment(Element.ALIGN_CENTER);



            try {
                Paragraph preface1234 = new Paragraph("Example Trading Co",Font_2);
                preface1234.setAlignment(Element.ALIGN_CENTER);
                document.add(preface1234);
            }catch(Exception e){ return;}

            PdfPTable table2 = new PdfPTable(3);
            table2.setWidthPercentage(80);


            PdfPCell cellb = new PdfPCell(new Phrase("Base:" + Get_Base_Name, Column_head));
            cellb.setHorizontalAlignment(Element.ALIGN_LEFT);
            cellb.setPaddingLeft(50);
            cellb.setBorder(Rectangle.NO_BORDER);
            table2.addCell(cellb);
            table2.addCell(getCell("",PdfPCell.ALIGN_LEFT));

            PdfPCell cellt = new PdfPCell(new Phrase("Route:" + Get_Route_Name, Column_head));
            cellt.setHorizontalAlignment(Element.ALIGN_LEFT);
            cellt.setBorder(Rectangle.NO_BORDER);

            table2.addCell(cellt);
            table2.addCell(getCell1("SR ID:" + Login_Sr_ID_order, PdfPCell.ALIGN_LEFT));
            table2.addCell(getCell("",PdfPCell.ALIGN_LEFT));

            table2.addCell(getCell("SR Mobile:" + Get_SR_Mobile,PdfPCell.ALIGN_LEFT));
            table2.addCell(getCell1("Outlet:" + Get_OutLet_Name,PdfPCell.ALIGN_LEFT));
            table2.addCell(getCell("",PdfPCell.ALIGN_LEFT));

            table2.addCell(getCell("Dealer:" + Get_Dealer_Name,PdfPCell.ALIGN_LEFT));
            table2.addCell(getCell1("Order Id:"+order_Unique_ID,PdfPCell.ALIGN_LEFT));
            table2.addCell(getCell("",PdfPCell.ALIGN_LEFT));

            table2.addCell(getCell("Dealer Mobile:"+Get_Dealer_Mobile,PdfPCell.ALIGN_LEFT));
            table2.addCell(getCell1("Outlet Mobile:"+Get_Outlet_Mobile_Number,PdfPCell.ALIGN_LEFT));
            table2.addCell(getCell("",PdfPCell.ALIGN_LEFT));

            table2.addCell(getCell("Delivery Date:"+ Delivery_Date,PdfPCell.ALIGN_LEFT));
            table2.addCell(getCell1("Order Date:"+formattedDate,PdfPCell.ALIGN_LEFT));
            table2.addCell(getCell("",PdfPCell.ALIGN_LEFT));

            table2.addCell(getCell("",PdfPCell.ALIGN_LEFT));
            table2.addCell(getCell("",PdfPCell.ALIGN_LEFT));
            table2.addCell(getCell("",PdfPCell.ALIGN_LEFT));

            table2.setWidths(new float[]{43, 4, 43});
            preface.add(table2);
            preface.setAlignment(Element.ALIGN_CENTER);

            Paragraph paragraph = new Paragraph();
            addEmptyLine(paragraph, 1);
            preface.add(paragraph);

            Chapter catPart1 = new Chapter(new Paragraph(preface), 1);
            Section subCatPart = catPart1.addSection(preface);

            PdfPTable table = new PdfPTable(5); //number of coulum in memo table
            table.setWidthPercentage(60); // memo table width
            Column_head.setColor(BaseColor.BLACK);


            PdfPCell c=new PdfPCell(new Phrase("SI", Column_head));
            c.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(c);

            c=new PdfPCell(new Phrase("Item Name", Column_head));
            c.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(c);

            c=new PdfPCell(new Phrase("Qty",Column_head));
            c.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(c);

            c=new PdfPCell(new Phrase("Rate",Column_head));
            c.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(c);

            c=new PdfPCell(new Phrase("Amount",Column_head));
            c.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(c);

            table.setWidths(new float[]{15, 30, 15, 15, 20});// column width
            table.setHeaderRows(1);
            Float p_total=0.0f;
            btn_Order.setEnabled(true);
            String d = "";
            String t = "";
            for (int i = 0; i < total_item; i++){

                Outlet_name_sw = get_Buy_Item_Order_All_Show.get(i).getOut_Name();
                item_name_sw = get_Buy_Item_Order_All_Show.get(i).getP_Name().toString();
                item_qty_sw = get_Buy_Item_Order_All_Show.get(i).getP_Qty().toString();
                P_Discount1 = get_Buy_Item_Order_All_Show.get(i).getP_Discount();
                P_T_Price = get_Buy_Item_Order_All_Show.get(i).getP_T_Price();

                Float P_Discounts = Float.parseFloat(P_Discount1);
                Float P_Total_Price=Float.parseFloat(P_T_Price);
                float p_Quantity=Float.parseFloat(item_qty_sw);

                Float p_Rate=(P_Total_Price/p_Quantity);

                p_total = p_total + P_Total_Price;

                String p_id = get_Buy_Item_Order_All_Show.get(i).getP_Id().toString();

                T_D_Amt= T_D_Amt+P_Discounts;
                T_P_Amt=T_P_Amt+P_Total_Price;
                P_QTY=P_QTY + p_Quantity;


                total_amnt = T_D_Amt+T_P_Amt;

                // Locale.US here so these strings can be parsed back by Float.parseFloat, which
                // accepts only a dot; the gross string a uses the default locale and is only
                // displayed.
                d = String.format(Locale.US, "%.4f", T_D_Amt);
                t = String.format(Locale.US, "%.4f", T_P_Amt);
                String a = String.format("%.4f", total_amnt);

                tv3.setText("Outlet= "+Outlet_name_sw);
                tv1.setText("GST.Amt= "+d);
                tv2.setText("Gross= "+a);

                // The rate is rounded to four places before it reaches the row, e.g. 100 over 3
                // units is 33.333332 and becomes 33.3333; that rounded rate is what an update
                // later multiplies by the new quantity.
                String check=String.format(Locale.US, "%.4f", p_Rate);
                float helper = Float.parseFloat(check);
                // tableCreate reads the static item fields assigned at the top of this pass.
                tableCreate(p_id,helper);

                PdfPCell br = new PdfPCell(new Phrase());
                PdfPCell co = new PdfPCell(new Phrase("" + (i+1)));
                co.setHorizontalAlignment(Element.ALIGN_CENTER);
                co.setBorderColor(BaseColor.BLACK);
                table.addCell(co);


                br = new PdfPCell(new Phrase());
                co = new PdfPCell(new Phrase(item_name_sw));
                co.setHorizontalAlignment(Element.ALIGN_CENTER);
                co.setBorderColor(BaseColor.BLACK);
                table.addCell(co);

                co = new PdfPCell(new Phrase(item_qty_sw));
                co.setHorizontalAlignment(Element.ALIGN_CENTER);
                co.setBorderColor(BaseColor.BLACK);
                table.addCell(co);

                String check2=String.format("%.4f", p_Rate);
                co = new PdfPCell(new Phrase(" " + check2));
                co.setHorizontalAlignment(Element.ALIGN_CENTER);
                co.setBorderColor(BaseColor.BLACK);
                table.addCell(co);

                String check3=String.format("%.4f", P_Total_Price);
                co = new PdfPCell(new Phrase("" + check3));
                co.setHorizontalAlignment(Element.ALIGN_CENTER);
                co.setBorderColor(BaseColor.BLACK);
                table.addCell(co);

            }

            // Net payable is the gross after the last line.
            Net_Pable_amonut=total_amnt;
            String net_amonut=String.format("%.4f", Net_Pable_amonut);
            tv11.setText("Net Payable Amount="+net_amonut);


            // d and t hold the totals after the last line, rounded to four places; this branch
            // runs only with at least one line, so they are never the initial "".
            Float helper = Float.parseFloat(d);
            Float helper2 = Float.parseFloat(t);
            table_total(P_QTY,helper,helper2);


            paragraph = new Paragraph();

            get_FOC_Item_Order_All = db.get_FOC_Order_Info(Login_Sr_ID_order,Get_Outlet_Id,formattedDate);
            int total_Free_item = get_FOC_Item_Order_All.size();
            if(total_Free_item > 0){

                PdfPCell cm=new PdfPCell(new Phrase(""));
                cm.setHorizontalAlignment(Element.ALIGN_CENTER);
                cm.setColspan(5);
                cm.setBorderColor(BaseColor.WHITE);
                table.addCell(cm);

                subFont.setColor(BaseColor.BLUE);
                cm=new PdfPCell(new Phrase("Free Item Info",subFont));
                cm.setHorizontalAlignment(Element.ALIGN_CENTER);
                cm.setColspan(5);
                cm.setBorderColorTop(BaseColor.RED);
                cm.setBorderColor(BaseColor.WHITE);
                table.addCell(cm);


                for (int ij = 0; ij < total_Free_item; ij++) {

                    String Free_Products_item = get_FOC_Item_Order_All.get(ij).getP_Item().toString();
                    String Free_Products_qty = get_FOC_Item_Order_All.get(ij).getP_Qty().toString();

                    PdfPCell fs = new PdfPCell(new Phrase());
                    PdfPCell fo = new PdfPCell(new Phrase("" + (ij + 1)));
                    fo.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table.addCell(fo);


                    fs = new PdfPCell(new Phrase());
                    fo = new PdfPCell(new Phrase(Free_Products_item));
                    fo.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table.addCell(fo);

                    fo = new PdfPCell(new Phrase(Free_Products_qty));
                    fo.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table.addCell(fo);

                    fo = new PdfPCell(new Phrase(" "+0));
                    fo.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table.addCell(fo);

                    fo = new PdfPCell(new Phrase("" + 0));
                    fo.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table.addCell(fo);
                }
            }

            subCatPart.add(table);
            document.add(subCatPart);

            String tt = String.format("%.4f", p_total);
            Paragraph preface23 = new Paragraph("Total Amount = "+tt, smallBold);
            preface23.setAlignment(Element.ALIGN_CENTER);
            preface23.setIndentationLeft(100);
            String tt1 = String.format("%.4f", T_D_Amt);
            Paragraph preface33 = new Paragraph("Total GST = "+tt1, smallBold);
            preface33.setAlignment(Element.ALIGN_CENTER);
            preface33.setIndentationLeft(100);
            String tt2 = String.format("%.4f", Net_Pable_amonut);
            Paragraph preface34 = new Paragraph("Net Payable Amount = "+tt2, smallBold);
            preface34.setAlignment(Element.ALIGN_CENTER);
            preface34.setIndentationLeft(100);

            document.add(preface23);
            document.add(preface33);
            // An empty paragraph sits between the GST and net payable lines in this footer.
            document.add(paragraph);
            document.add(preface34);
        }

        else {
            LinearLayout li=(LinearLayout)findViewById(R.id.total);
            li.setVisibility(View.GONE);
            Toast toast=Toast.makeText(getApplicationContext(),"No Item In Add List",Toast.LENGTH_LONG);
            View v=toast.getView();
            v.setBackgroundResource(R.drawable.textinputborder);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.setView(v);
            toast.show();
            btn_Order.setEnabled(false);
            btn_Order.setText("");
        }
    }

    /**
     * Borderless cell with no left padding, used for the gap and right columns of the memo header.
     */
    public PdfPCell getCell(String text, int alignment) {
        PdfPCell cell = new PdfPCell(new Phrase(text));
        cell.setPaddingLeft(0);
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }

    /**
     * Borderless cell with 50 points of left padding, used for the left column entries of the memo
     * header.
     */
    public PdfPCell getCell1(String text, int alignment) {
        PdfPCell cell = new PdfPCell(new Phrase(text));
        cell.setPaddingLeft(50);
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }

    /**
     * Adds one totals row under the item table: label, quantity sum, GST sum, a fixed 0.0000 and
     * price sum. The Floats are shown with Float.toString, so 262.5 appears as "262.5" rather than
     * with four decimals.
     */
    private void table_total(Float total_qty,Float gst_total,Float Prices) {
        table2 = (TableLayout)findViewById(R.id.total_table);
        TableRow header_total = new TableRow(this);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#088A4B")); // Header color
        gd.setCornerRadius(1);
        gd.setStroke(1, 0xFF9900FF);

        TextView client_code = new TextView(this);
        client_code.setText("Total");
        client_code.setTextColor(Color.parseColor("#FFC104"));
        client_code.setGravity(Gravity.CENTER);
        TableRow.LayoutParams llp1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        llp1.weight = 0.2f;
        client_code.setLayoutParams(llp1);
        client_code.setBackground(gd);

        TextView total = new TextView(this);
        total.setText(""+total_qty);
        total.setTextColor(Color.parseColor("#FFC104"));
        total.setGravity(Gravity.CENTER);

        TableRow.LayoutParams llp2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        llp2.weight = 0.2f;
        total.setLayoutParams(llp2);
        total.setBackground(gd);

        TextView amount = new TextView(this);
        amount.setText(""+gst_total);
        amount.setTextColor(Color.parseColor("#FFC104"));
        amount.setGravity(Gravity.CENTER);
        TableRow.LayoutParams llp3 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        llp3.weight = 0.2f;
        amount.setLayoutParams(llp3);
        amount.setBackground(gd);

        TextView last_month = new TextView(this);
        last_month.setText("0.0000");
        last_month.setTextColor(Color.parseColor("#FFC104"));
        last_month.setGravity(Gravity.CENTER);
        TableRow.LayoutParams llp5 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        llp5.weight = 0.2f;
        last_month.setLayoutParams(llp5);
        last_month.setBackground(gd);

        TextView this_month = new TextView(this);
        this_month.setText(""+Prices);
        this_month.setTextColor(Color.parseColor("#FFC104"));
        this_month.setGravity(Gravity.CENTER);
        TableRow.LayoutParams llp4 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        llp4.weight = 0.2f;
        this_month.setLayoutParams(llp4);
        this_month.setBackground(gd);


        header_total.addView(client_code);
        header_total.addView(total);
        header_total.addView(amount);
        header_total.addView(last_month);
        header_total.addView(this_month);

        table2.addView(header_total);
    }

    /**
     * Adds one on-screen row for the line whose values the caller just stored in the static fields
     * and makes the row open the edit dialog. The values the click needs are copied into final
     * locals because the statics change on the next loop pass, while the click can come much
     * later.
     */
    private void tableCreate(final String item_id,Float rate) {

        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#ffffff"));
        gd.setCornerRadius(5);
        gd.setStroke(1, 0xFF9900FF);

        table =(TableLayout)findViewById(R.id.view_table);
        TableRow rows = new TableRow(this);

        TextView para = new TextView(this);
        para.setTextColor(Color.BLACK);
        para.setGravity(Gravity.CENTER);
        TableRow.LayoutParams lp1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        para.setLayoutParams(lp1);
        // Setting the weight after setLayoutParams still takes effect, since the view keeps this
        // same params object and reads it at layout time.
        lp1.weight = 0.17f;

        TextView para1 = new TextView(this);
        para1.setTextColor(Color.BLACK);
        para1.setGravity(Gravity.CENTER);
        TableRow.LayoutParams lp2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        para1.setLayoutParams(lp2);
        lp2.weight = 0.17f;

        TextView para2 = new TextView(this);
        para2.setTextColor(Color.BLACK);
        para2.setGravity(Gravity.CENTER);
        TableRow.LayoutParams lp3 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        para2.setLayoutParams(lp3);
        lp3.weight = 0.17f;

        TextView para3 = new TextView(this);
        para3.setTextColor(Color.BLACK);
        para3.setGravity(Gravity.CENTER);
        TableRow.LayoutParams lp5 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        para3.setLayoutParams(lp5);
        lp5.weight = 0.17f;

        TextView para4 = new TextView(this);
        para4.setTextColor(Color.BLACK);
        para4.setGravity(Gravity.CENTER);
        TableRow.LayoutParams lp6 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        para4.setLayoutParams(lp6);
        lp6.weight = 0.17f;

        TextView para5 = new TextView(this);
        para5.setTextColor(Color.BLACK);
        para5.setGravity(Gravity.CENTER);
        TableRow.LayoutParams lp4 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        para5.setLayoutParams(lp4);
        lp4.weight = 0.17f;

        para.setBackground(gd);
        para1.setBackground(gd);
        para2.setBackground(gd);
        para3.setBackground(gd);
        para4.setBackground(gd);
        para5.setBackground(gd);


        // Discount and line total are reformatted to four places; parseFloat throws on null or
        // non-numeric stored text.
        String c = String.format("%.4f", Float.parseFloat(P_Discount1));
        String p = String.format("%.4f", Float.parseFloat(P_T_Price));
        String p_Rate = String.format("%.4f", rate);

        // Cells follow the header: name, quantity, rate, the discount under GST, a fixed 0.0000
        // under D.Amt, and the line total under T.Amt.
        para.setText("" + item_name_sw);
        para1.setText("" + item_qty_sw);
        para2.setText("" + p_Rate);
        para3.setText(""+c);
        para4.setText("0.0000");
        para5.setText(""+p);

        final String item_namee = item_name_sw;
        final String item_qtyy = item_qty_sw;

        // discount per unit, passed to the edit dialog
        Float d1 = 0.0f;
        Float q1;
        // If the quantity text cannot be parsed, q1 takes the 0.0 held in d1.
        try {
            q1 = Float.parseFloat(item_qtyy);
        } catch (NumberFormatException e3) {
            e3.printStackTrace();
            q1 = d1;
        }
        try {
            // Per-unit discount, e.g. 12.5000 over 10 units gives 1.25, passed on as the text
            // "1.25".
            d1 = Float.parseFloat(c) / q1;
        } catch (NumberFormatException e3) {
            e3.printStackTrace();
        }
        String dd = Float.toString(d1);


        final  String dd1 = dd;
        final String MRP_Rate = p_Rate;

        rows.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Hands the per-unit discount and the rounded rate to the dialog; goto_update
                // multiplies both by the edited quantity.
                showLogRowData(item_id,item_namee,item_qtyy,dd1,MRP_Rate);

            }
        });

        rows.addView(para);
        rows.addView(para1);
        rows.addView(para2);
        rows.addView(para3);
        rows.addView(para4);
        rows.addView(para5);

        table.addView(rows);

    }

    //*******Delete Update Show*****************************
    public void delete_row(String item_id){

        String dd = PreferenceManager.getDefaultSharedPreferences(this).getString("item_id_Dialog","");
        // Deletes the bought line for this SR, product and outlet. When a row was removed, that
        // product's free lines go too and the activity restarts, so onCreate rebuilds free items,
        // the table and the memo from what remains.
        final int deleteStatus = db.delete_Item_Order(Login_Sr_ID_order, item_id,Get_Outlet_Id);
        Log.d("Rs deleted :","" +deleteStatus +" Login_Sr_ID_order:" +Login_Sr_ID_order+" item_id:" +item_id+" Get_OutLet_Name:" +Get_OutLet_Name);
        if (deleteStatus > 0) {
            db.delete_FOC_Item_Order(Login_Sr_ID_order, item_id,Get_Outlet_Id);
            Toast toast = Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG);
            View view = toast.getView();
            view.setBackgroundResource(R.drawable.textinputborder);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view);
            toast.show();

            startActivity(new Intent(Display_Added_Order_Item_Activity.this,Display_Added_Order_Item_Activity.class));
            finish();

        } else {
            Toast.makeText(getApplicationContext(), "Not Deleted", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads the quantity from the edit dialog and recomputes discount and price from per-unit
     * values: per-unit discount 1.25, rate 25 and new quantity 8 store discount 10.0 and price
     * 200.0. The saved price is quantity times the four-place rate, so it can differ slightly from
     * the old price for the same quantity.
     */
    public void goto_update(String item_id,String discount_d_Amount,String Cost_Rate){

        Update_Item_Qty="";
        Update_Item_Qty = EditTextItem_Qty.getText().toString();
        // An empty or non-numeric quantity in the dialog shows a message and returns here, before
        // any database update.
        Float P_Quantity_F;
        try {
            P_Quantity_F = Float.parseFloat(Update_Item_Qty);
        } catch (NumberFormatException e) {
            Toast.makeText(getApplicationContext(), "Not Updated", Toast.LENGTH_LONG).show();
            return;
        }
        Log.d("Rs item_id :",item_id+" / item_qty Update: " +" " +Update_Item_Qty);

        // Rows built by tableCreate pass Float.toString text, which is never empty, so the second
        // branch runs only for a caller passing "".
        if(!discount_d_Amount.equals("")) {
            Float d_amt = Float.parseFloat(discount_d_Amount);
            Float rate = Float.parseFloat(Cost_Rate);
            Float d_Amount = d_amt * P_Quantity_F;
            Float total_price = P_Quantity_F * rate;

            D_amount = d_Amount;
            this.total_price = total_price;


        }else {

            Float rate = Float.parseFloat(Cost_Rate);
            D_amount = 0.0f;
            Float total_price = P_Quantity_F * rate;
            this.total_price = total_price;

        }

        // Stored as Float.toString text, e.g. "200.0", which the memo builders parse back.
        String item_qty_ut = Update_Item_Qty;
        String d_Amount_ut = ""+D_amount;
        String total_price_ut = ""+total_price;
        final int updateStatus = db.Update_Item_Qty_And_Price(item_id,item_qty_ut,total_price_ut,d_Amount_ut,Get_Outlet_Id);
        // After an update the product's free lines are removed and the activity restarts; onCreate
        // then computes free items for the new quantity.
        if (updateStatus > 0) {
            db.delete_FOC_Item_Order(Login_Sr_ID_order, item_id,Get_Outlet_Id);
            Toast toast = Toast.makeText(getApplicationContext(), "Updated Successful!", Toast.LENGTH_LONG);
            View view = toast.getView();
            view.setBackgroundResource(R.drawable.textinputborder);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view);
            toast.show();
            go();

        } else {
            Toast.makeText(getApplicationContext(), "Not Updated", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Restarts this screen so every derived view and the memo are rebuilt from the database.
     */
    void go() {
        startActivity(new Intent(Display_Added_Order_Item_Activity.this,Display_Added_Order_Item_Activity.class));
        finish();
    }

    /**
     * Update runs goto_update and Delete runs delete_row; Cancel matches no case, so the dialog
     * just closes. The quantity field is the EditTextItem_Qty that goto_update reads; the percent
     * field is disabled and not read.
     */
    public void showLogRowData(final String item_id,final String itemName,final String itemQty,final String d_amt,final String MRP_Rate){

        DialogInterface.OnClickListener listener =new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i){
                    case DialogInterface.BUTTON_NEGATIVE:
                        delete_row(item_id);
                        break;
                    case DialogInterface.BUTTON_POSITIVE:
                        goto_update(item_id,d_amt,MRP_Rate);
                        break;
                }
            }
        };
        AlertDialog.Builder dialog=new AlertDialog.Builder(this);
        LinearLayout r=new LinearLayout(this);
        r.setOrientation(LinearLayout.VERTICAL);

        TextView title=new TextView(this);
        title.setText("Order Details!");
        title.setGravity(Gravity.CENTER);
        title.setCompoundDrawablePadding(20);
        title.setTextColor(Color.parseColor("#FFFFFF"));
        title.setPadding(10, 10, 10, 10);
        title.setBackgroundColor(Color.parseColor("#8ec63f"));
        title.setTextSize(18);


        TextView l1=new TextView(this);
        l1.setText("Item_Code: "+item_id);
        l1.setPadding(20,10,10,10);

        TextView l2=new TextView(this);
        l2.setText("Item_Name: "+itemName);
        l2.setPadding(20,10,10,10);


        LinearLayout l3=new LinearLayout(this);
        l3.setOrientation(LinearLayout.HORIZONTAL);

        TextView l4=new TextView(this);
        l4.setText("Item_Qty: ");
        l4.setPadding(20,10,5,10);

        EditTextItem_Qty=new EditText(this);
        EditTextItem_Qty.setText(itemQty);
        EditTextItem_Qty.setPadding(5,10,10,10);
        EditTextItem_Qty.setWidth(140);
        EditTextItem_Qty.setSelection(EditTextItem_Qty.getText().length());

        l3.addView(l4);
        l3.addView(EditTextItem_Qty);


        LinearLayout l5=new LinearLayout(this);
        l5.setOrientation(LinearLayout.HORIZONTAL);

        TextView l6=new TextView(this);
        l6.setText("D.Percent in Total Amt % : ");
        l6.setPadding(20,10,10,10);

        EditTextD_Percent=new EditText(this);
        EditTextD_Percent.setPadding(5,10,0,10);
        EditTextD_Percent.setWidth(120);
        EditTextD_Percent.setSelection(EditTextD_Percent.getText().length());
        EditTextD_Percent.setEnabled(false);
        EditTextD_Percent.setHint("Type");

        l5.addView(l6);
        l5.addView(EditTextD_Percent);

        r.addView(title);

        r.addView(l1);
        r.addView(l2);
        r.addView(l3);

        r.addView(l5);

        dialog.setView(r);
        dialog.setPositiveButton(Html.fromHtml("<b>Update<b>"), listener);
        dialog.setNegativeButton(Html.fromHtml("<b>Delete<b>"), listener);
        dialog.setNeutralButton(Html.fromHtml("<b>Cancel<b>"), listener);
        dialog.show();
    }

    /**
     * Registers for GPS and network updates (1 ms, 0 m), takes the last known fix with GPS
     * preferred, then posts every line for today. With no fix the settings alert appears, but the
     * posts still go out with whatever the location field already holds. The posts are
     * asynchronous; Save_FOC_To_Server runs straight after queuing them and resets
     * Response_Counter, which the response handlers read later on the main thread.
     */
    public void get_Order_From_LocalDB(){

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER, 1, 0, this);
        locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER, 1, 0, this);

        Location location1 = locationManager
                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        Location gpslocation = locationManager
                .getLastKnownLocation(LocationManager.GPS_PROVIDER);

        if (gpslocation != null) {
            outlet_Location_productive_onLine_order="";
            onLocationChanged(gpslocation);
        } else if (location1 != null) {
            outlet_Location_productive_onLine_order="";
            onLocationChanged(location1);
        } else {
            showSettingsAlert("GPS");
        }

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());

        get_Order_All = db.get_Order_Info(Login_Sr_ID_order,Get_Outlet_Id,formattedDate);

        int total_item = get_Order_All.size();

        for (int i = 0; i < total_item; i++){

            // Local names do not match the getters: P_Id holds the SR id, P_Name the product id,
            // P_Item the product name, P_Qty the getP_Item value, and Add_Qty the quantity;
            // Server_Result_PostOrder_From_Local_Db maps them to form fields in that order.
            String P_Id = get_Order_All.get(i).getSR_Id().toString();
            String D_Id = get_Order_All.get(i).getD_Id().toString();
            String D_Name = get_Order_All.get(i).getD_Name().toString();
            String Out_Id = get_Order_All.get(i).getOut_Id();
            String Out_Name = get_Order_All.get(i).getOut_Name();
            String P_Name = get_Order_All.get(i).getP_Id().toString();
            String P_Item = get_Order_All.get(i).getP_Name().toString();
            String P_Qty = get_Order_All.get(i).getP_Item().toString();
            String Add_Qty = get_Order_All.get(i).getP_Qty().toString();

            String Route_ID = get_Order_All.get(i).getRoute_id();
            String p_Discount = get_Order_All.get(i).getP_Discount();
            String p_T_Price = get_Order_All.get(i).getP_T_Price();

            // A non-numeric value makes these parses throw, so neither this line nor any later one
            // is posted.
            Float P_Discounts = Float.parseFloat(P_Discount1);
            Float P_Total_Price=Float.parseFloat(p_T_Price);
            float p_Quantity=Float.parseFloat(Add_Qty);

            // Collects "name-quantity," pairs that send_SMS puts into the text message.
            tv4.append(P_Item+"-"+Add_Qty+",");

            Server_Result_PostOrder_From_Local_Db(P_Id,D_Id,D_Name,Out_Id,Out_Name,P_Name,P_Item,P_Qty,Add_Qty,p_Discount,p_T_Price,Route_ID);
        }

        Save_FOC_To_Server();

    }

    /**
     * Builds the message from the outlet name, order ID, item list and the totals labels, and
     * sends it to the number typed in the SMS dialog. It then clears those labels and asks about
     * damage items. Any exception, such as SmsManager rejecting an empty number, skips the rest,
     * including the damage question.
     */
    public void send_SMS() {
        try {

            String Mobile = EditTextD_Ut_Mobile.getText().toString();

            tv5 = (TextView) findViewById(R.id.textView5);
            tv5.setText("");


            // tv4 and tv10 hold the appended item and free-item lists; tv1, tv2 and tv11 hold the
            // GST, gross and net payable labels.
            tv5.setText(Get_OutLet_Name+ "\nOrder ID:" + order_Unique_ID + "\nItem-Qty=" + tv4.getText().toString() + "\n" + tv1.getText().toString() + "," + tv2.getText().toString() + "," + tv11.getText().toString() + "\n" + tv10.getText().toString());

            String sms_returnd_message = tv5.getText().toString();

            int size = sms_returnd_message.length();
            String sms_latest = sms_returnd_message;

            // send the text in parts of 159 characters
            for (int bytee = 0; bytee < size; bytee += 159) {
                String sms_rest;
                // Worked case: a 400-character text sends parts 0-159, 159-318 and 318-400.
                // sms_latest holds the part for this pass and sms_rest the remainder for the next.
                if (sms_latest.length() > 159) {
                    sms_latest = sms_returnd_message.substring(bytee, (bytee + 159));
                    sms_rest = sms_returnd_message.substring((bytee + 159), size);
                } else {
                    sms_rest = sms_latest;
                }
                System.out.println("Rs " + sms_latest);
                System.out.println("Rs " + sms_latest.length());
                System.out.println("Rs tv4 " + tv4.getText().toString());


                SmsManager sms = SmsManager.getDefault();


                // No sent or delivery intents are passed, so the outcome of each part is not
                // reported back.
                sms.sendTextMessage(Mobile, null, sms_latest, null, null);

                sms_latest = sms_rest;
            }

            Toast toast = Toast.makeText(getApplicationContext(), "Send SMS Success", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();


            // Cleared after sending because tv4 and tv10 are appended to, and a later message
            // would otherwise repeat this one's lists.
            tv5.setText("");
            tv4.setText("");// p name and qty
            tv3.setText("");
            tv1.setText("");
            tv2.setText("");
            tv10.setText("");
            tv11.setText("");


            Return_Dialog();

        }catch (Exception e){e.printStackTrace();}
    }


    /**
     * Sends one order line as a form post with the session's order ID, delivery date, payment
     * type, location and cheque data. The response handler runs on the main thread; a "Send Order
     * Successful" message removes that line from the local table, and the first such response of
     * an upload opens the SMS dialog.
     */
    public void Server_Result_PostOrder_From_Local_Db(final String P_Id,final String D_Id,final String D_Name,final String Out_Id,final String Out_Name,final String P_Name,final String P_Item,final String P_Qty,final String Add_Qty,final String p_Discount,final String p_T_Price,final String Route_ID){

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String order_date = df.format(c.getTime());
        String order_DateTime = df2.format(c.getTime());
        Check_dd="";Check_am="";Check_Num="";
        // payment_Type_Order is set by the spinner listener during onCreate; the cheque fields
        // read here come from the most recent cheque dialog.
        if(payment_Type_Order.equals("Cheque + Cash")||payment_Type_Order.equals("Cheque")) {
            Check_dd = EditText_Cheque_Date.getText().toString();
            Check_Num = EditText_Cheque_Number.getText().toString();
            Check_am = EditText_Cheque_Amount.getText().toString();
        }else{
            // For non-cheque payments the cheque date is the order date, and number and amount are
            // sent empty.
            Check_dd=order_date;
            Check_am ="";
            Check_Num ="";
        }

        Log.d("Rs res ///",""+Check_dd+"///// "+Check_am+"////"+Check_Num);
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        params.put("Order_Time",""+order_DateTime);
        params.put("date", order_date);
        params.put("Delivery_Date",Delivery_Date);
        params.put("Order_ID",""+order_Unique_ID);
        params.put("SR_ID",P_Id);
        params.put("Payment_Type",payment_Type_Order);
        params.put("D_ID",D_Id);
        params.put("D_Name",D_Name);
        params.put("OutLet_ID",Out_Id);
        params.put("OutLet_Name",Out_Name);
        params.put("Outlet_Mobile_Number",Get_Outlet_Mobile_Number);
        params.put("P_ID",P_Name);
        params.put("P_Name",P_Item);
        // P_Category carries the argument named P_Qty, while the quantity goes in P_Qty from
        // Add_Qty.
        params.put("P_Category",P_Qty);
        params.put("P_Qty",Add_Qty);
        params.put("P_Discount",""+p_Discount);
        params.put("P_Total_Price",""+p_T_Price);
        params.put("Route_id",""+Route_ID);
        params.put("Outlet_Location",""+outlet_Location_productive_onLine_order);
        params.put("Cheque_Date",""+Check_dd);
        params.put("Cheque_Number",""+Check_Num);
        params.put("Cheque_Amount",""+Check_am);


        client.post(Post_Order_Url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String res) {

                Log.d("Rs  res ",res);
                // JSON Parsing of data
                String message = "";
                try {
                    JSONObject obj = new JSONObject(res);
                    message = obj.getString("message");
                    // Only this exact message counts as success; any other text, or a reply that
                    // is not JSON, leaves the line stored locally.
                    if(message.equals("Send Order Successful")) {

                        // Response_Counter turns the first success of an upload into the one SMS
                        // dialog and counter save; later successes skip this block.
                        if(Response_Counter == 0) {
                            Response_Counter++;
                            showDialog_SMS(message);
                            SharedPreferences.Editor editor = appData.edit();
                            editor.putString("Send_Order_upload_Counter", final_counter);
                            editor.commit();
                        }
                        // Runs on every success. table and table2 were set while the on-screen
                        // rows were built in onCreate.
                        btn_Order.setEnabled(false);
                        btn_Order.setText("");

                        table.removeAllViews();
                        table2.removeAllViews();

                        // Each successful line response deletes its own local order row, so lines
                        // whose posts fail stay stored, and the damage orders again.
                        db.delete_Item_Order(P_Id, P_Name, Out_Id);
                        db.delete_Damage_Order();
                        get_Order_All.clear();
                        get_Buy_Item_Order_All_Show.clear();

                    }
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }

            // Failures are only logged; the line stays in the local table, and with submit_counter
            // already used it can only be posted again after the activity restarts.
            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                Log.d(" RS onFailure ",throwable.toString());
            }

        });
    }

    /**
     * Posts each of today's free lines for the SR and outlet through the same order endpoint,
     * adding "item-quantity," pairs after "Free-Item=" in tv10 for the SMS. It then clears the
     * list and deletes the free lines locally at once, whether or not their posts succeed.
     */
    public void Save_FOC_To_Server(){


        // Reset here, after the paid posts are queued and before any response handler can run on
        // the main thread, so the first success among paid and free lines sees 0.
        Response_Counter  = 0;

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());

        get_FOC_Item_Order_All = db.get_FOC_Order_Info(Login_Sr_ID_order,Get_Outlet_Id,formattedDate);

        int total_item = get_FOC_Item_Order_All.size();
        if(total_item > 0){

            tv10.append("Free-Item=");

            for (int i = 0; i < total_item; i++) {

                String P_Id = get_FOC_Item_Order_All.get(i).getSR_Id().toString();
                String D_Id = get_FOC_Item_Order_All.get(i).getD_Id().toString();
                String D_Name = get_FOC_Item_Order_All.get(i).getD_Name().toString();
                String Out_Id = get_FOC_Item_Order_All.get(i).getOut_Id();
                String Out_Name = get_FOC_Item_Order_All.get(i).getOut_Name();
                String P_Name = get_FOC_Item_Order_All.get(i).getP_Id().toString();
                String P_Item = get_FOC_Item_Order_All.get(i).getP_Name().toString();
                String P_Qty = get_FOC_Item_Order_All.get(i).getP_Item().toString();
                String Add_Qty = get_FOC_Item_Order_All.get(i).getP_Qty().toString();

                String Route_ID = get_FOC_Item_Order_All.get(i).getRoute_id();
                String p_Discount = get_FOC_Item_Order_All.get(i).getP_Discount();
                String p_T_Price = get_FOC_Item_Order_All.get(i).getP_T_Price();

                // A non-numeric price, discount or quantity throws, stopping before this line is
                // posted and before the local delete below.
                Float P_Discounts = Float.parseFloat(p_Discount);
                Float P_Total_Price = Float.parseFloat(p_T_Price);
                float p_Quantity = Float.parseFloat(Add_Qty);

                tv10.append(P_Qty+"-"+Add_Qty+ ",");

                // free items are sent with their item text as name and their name as category
                Server_Result_PostOrder_From_Local_Db(P_Id, D_Id, D_Name, Out_Id, Out_Name, P_Name, P_Qty, P_Item, Add_Qty, p_Discount, p_T_Price,Route_ID);
            }
        }
        get_FOC_Item_Order_All.clear();
        db.delete_FOC_Free_Item_Order(Login_Sr_ID_order,Get_Outlet_Id);

    }
    /**
     * Deletes Memo.pdf at the external storage root, not the dated memo files this screen writes.
     */
    public void delete_menu() {

        DeleteRecursive(new File(Environment.getExternalStorageDirectory()+"/Memo.pdf"));
    }

    /**
     * Deletes children before their directory, because File.delete fails on a non-empty directory;
     * a plain file is deleted directly. The results of delete are not checked.
     */
    public void DeleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                DeleteRecursive(child);

        fileOrDirectory.delete();
    }

    /**
     * Opens the damage screen and finishes this one, so back does not return here.
     */
    void go_damage() {
        startActivity(new Intent(this,Damage_Activity_With_Image.class));
        finish();
    }

    /**
     * Yes opens the damage screen and finishes this one; No just finishes. A back press or outside
     * touch can still dismiss the dialog without either action.
     */
    public void Return_Dialog()
    {
        DialogInterface.OnClickListener listener =new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i){
                    case DialogInterface.BUTTON_POSITIVE:
                        go_damage();

                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        finish();
                        break;
                }
            }
        };
        AlertDialog.Builder dialog=new AlertDialog.Builder(this);
        LinearLayout r=new LinearLayout(this);
        r.setOrientation(LinearLayout.VERTICAL);

        TextView title=new TextView(this);
        title.setText("Order Details!");
        title.setGravity(Gravity.CENTER);
        title.setCompoundDrawablePadding(20);
        title.setTextColor(Color.parseColor("#FFFFFF"));
        title.setPadding(10, 10, 10, 10);
        title.setBackgroundColor(Color.parseColor("#f26522"));
        title.setTextSize(18);

        TextView msg=new TextView(this);
        msg.setTypeface(Typeface.SERIF);
        msg.setText("Are You Have Any Damage Item ?");
        msg.setTextColor(Color.parseColor("#000000"));
        msg.setPadding(20, 20, 20, 20);
        msg.setBackgroundColor(Color.parseColor("#F5F5F5"));
        msg.setTextSize(15);

        r.addView(title);
        r.addView(msg);

        dialog.setView(r);

        dialog.setPositiveButton(Html.fromHtml("<b>Yes<b>"), listener);
        dialog.setNegativeButton(Html.fromHtml("<b>No<b>"), listener);

        dialog.show();
    }

    /**
     * Both buttons save the "Send_Order" signal. Send SMS texts the number in the editable field,
     * which starts as the outlet's stored number; No goes straight to the damage question.
     * send_SMS also ends with that question, so both paths reach it unless sending throws.
     */
    public void showDialog_SMS(String msgg)
    {
        DialogInterface.OnClickListener listener =new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i){
                    case DialogInterface.BUTTON_POSITIVE:
                        Send_Order_upload_Signal="Send_Order";
                        SharedPreferences.Editor editor = appData.edit();
                        editor.putString("Send_Order_upload_Signal", Send_Order_upload_Signal);
                        editor.commit();
                        send_SMS();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        Send_Order_upload_Signal="Send_Order";
                        SharedPreferences.Editor editor1 = appData.edit();
                        editor1.putString("Send_Order_upload_Signal", Send_Order_upload_Signal);
                        editor1.commit();
                        Return_Dialog();
                        break;
                }
            }
        };
        AlertDialog.Builder dialog=new AlertDialog.Builder(this);
        LinearLayout r=new LinearLayout(this);
        r.setOrientation(LinearLayout.VERTICAL);

        TextView title=new TextView(this);
        title.setText("Outlet Recomandation!");
        title.setGravity(Gravity.CENTER);
        title.setCompoundDrawablePadding(20);
        title.setTextColor(Color.parseColor("#FFFFFF"));
        title.setPadding(10, 10, 10, 10);
        title.setBackgroundColor(Color.parseColor("#f26522"));
        title.setTextSize(18);

        TextView msg=new TextView(this);
        msg.setTypeface(Typeface.SERIF);
        msg.setText(msgg+"!\nAre You Want to Send SMS ?\nTo This Number : "+Get_Outlet_Mobile_Number+" ?");
        msg.setTextColor(Color.parseColor("#000000"));
        msg.setPadding(20, 20, 20, 20);
        msg.setBackgroundColor(Color.parseColor("#F5F5F5"));
        msg.setTextSize(15);

        r.addView(title);
        r.addView(msg);


        LinearLayout l1=new LinearLayout(this);
        l1.setOrientation(LinearLayout.HORIZONTAL);

        TextView l2=new TextView(this);
        l2.setText("Type Correct Number: ");
        l2.setTextColor(Color.BLUE);
        l2.setPadding(20,10,5,10);

        // send_SMS reads this field as the destination, so an edited number overrides the stored
        // one.
        EditTextD_Ut_Mobile=new EditText(this);
        EditTextD_Ut_Mobile.setText(Get_Outlet_Mobile_Number);
        EditTextD_Ut_Mobile.setPadding(0,10,10,10);
        EditTextD_Ut_Mobile.setTextColor(Color.RED);
        EditTextD_Ut_Mobile.setSelection(EditTextD_Ut_Mobile.getText().length());

        l1.addView(l2);
        l1.addView(EditTextD_Ut_Mobile);

        r.addView(l1);


        dialog.setView(r);

        dialog.setPositiveButton(Html.fromHtml("<b>Send SMS<b>"), listener);
        dialog.setNegativeButton(Html.fromHtml("<b>No<b>"), listener);

        dialog.show();
    }

}
