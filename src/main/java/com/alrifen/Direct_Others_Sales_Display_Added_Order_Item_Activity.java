/*
 * Lists the order items saved in the local database for today, the logged-in SR and the chosen
 * customer type, totals their discount and price, and posts them to the server as one order.
 * Show_Order_ALL_details reads the rows and passes each one to tableCreate through static fields.
 * A tapped row opens showLogRowData: its Update path fetches the item price from the server and
 * rewrites the local row, while Delete removes the row, and on success both restart the activity
 * to redraw. submitForm checks the customer fields and builds the order and customer IDs from a
 * counter kept in SharedPreferences. get_Order_From_LocalDB then sends one request per item
 * through Server_Result_PostOrder_From_Local_Db, each carrying the location string that
 * onLocationChanged fills.
 */
package com.alrifen;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Direct_Others_Sales_Display_Added_Order_Item_Activity extends AppCompatActivity  implements LocationListener{

    /**
     * Local store of the pending order items, read by SR ID, customer type and date, and updated
     * or deleted one item at a time.
     */
    SQLIteDatabase_LocalDB db;
    SharedPreferences appData;
    /**
     * get_Order_All is filled at submit time and walked to send one request per item, while
     * get_Order_All_Show feeds the on-screen table; both are cleared after a successful post.
     */
    ArrayList<Order_Info_for_Local_DB> get_Order_All;
    ArrayList<Order_Info_for_Local_DB> get_Order_All_Show;
    Spinner spinner_Payment_Type;
    private ProgressDialog pDialog;
    EditText editText_cs_name, editText_cs_Mobile, editText_received_amnt;
    Button btn_Order, Btn_sms_Send, btn_add_Item;
    ArrayAdapter<String> dataAdapter;
    TextView tv,tv1,tv2,tv3,tv4,tv5;
    TableLayout table;
    /**
     * Show_Order_ALL_details writes the current row's name, quantity, discount and price into
     * item_name_sw, item_qty_sw, P_Discount1 and P_T_Price just before calling tableCreate, which
     * reads them back, so that order of calls must be kept.
     */
    public static String  Get_D_ID, Dealer_mobile_Number, item_qty_sw, item_name_sw,D_Id_get,order_id_get;
    public static String CS_Type_Get,GetBase_Name_get,DealerName_get,Day_Name_get,DealerName;
    public static String Others_CS_ID, OutLet_Name, Outlet_Id, P_Id, P_T_Price, P_Discount,P_Discount1, P_Quantity, Get_Item_Price;
    /**
     * Running totals over the displayed rows; T_P_Amt is also the order total from which the due
     * amount is derived when posting.
     */
    public static Float T_D_Amt, T_P_Amt;
    public static EditText D_Percent,D_amt;
    /**
     * outlet_Location_productive_onLine_order holds the "latitude,longitude" text from
     * onLocationChanged, and payment_Type holds the spinner's current label; both are sent with
     * every item.
     */
    public static String Login_Sr_ID_order,Get_CS_Type, outlet_Location_productive_onLine_order, payment_Type, Send_CS_Name;
    /**
     * Both endpoints are built from Config.web_app: the first receives one POST per order item,
     * the second returns an item's price for an item code.
     */
    String Direct_Sales_Post_Order_Url = Config.web_app + "Direct_Sales_Post_Order.php";
    String Ulr_Get_Item_Price_From_Server = Config.web_app + "Get_Item_Price_From_Server.php";
    public ArrayList<String> Payment_Type = new ArrayList<String>();
    /**
     * order_Unique_ID is set once per submit and shared by all item requests of that submit.
     */
    public static String Send_CS_Mobile, Update_Item_Qty, Update_Item_Discount_Amt, Update_Item_Discount_Percent, order_Unique_ID;
    public static String ProductName, final_counter,ii;
    protected LocationManager locationManager;
    /**
     * Response_Counter limits the success toast to the first successful item of a submit; order_id
     * is the last used order counter, loaded in onCreate and incremented in submitForm.
     */
    public static int Response_Counter=0, order_id;
    int row = 0;
    /**
     * Created anew by every showLogRowData call and read later by goto_update and the price
     * callback, so they always refer to the most recently opened dialog.
     */
    EditText EditTextItem_Qty,EditTextDiscount_Amt,EditTextD_Percent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.direct_sales_display_added_order_item_layout );
        db = new SQLIteDatabase_LocalDB(getApplicationContext());
        appData = PreferenceManager.getDefaultSharedPreferences(this);
        btn_Order = (Button) findViewById(R.id.btn_GoToOrder_New);
        editText_cs_name = (EditText) findViewById(R.id.EditText_cs_Name);
        editText_cs_Mobile = (EditText) findViewById(R.id.EditText_cs_Mobile);
        editText_received_amnt = (EditText) findViewById(R.id.EditText_cash_received);

        editText_cs_name.setText("");
        editText_cs_Mobile.setText("");
        editText_received_amnt.setText("");
        tv1 = (TextView) findViewById(R.id.D_amt);
        tv2 = (TextView) findViewById(R.id.p_amt);
        tv3 = (TextView) findViewById(R.id.textView_U_Name);
        tv4 = (TextView) findViewById(R.id.textView14);
        tv5 = (TextView) findViewById(R.id.textView15);
        // These two labels and the SMS button are hidden; tv4 is only cleared later.
        tv4.setVisibility(View.GONE);
        tv5.setVisibility(View.GONE);
        Btn_sms_Send = (Button) findViewById(R.id.button_SMS);
        Btn_sms_Send.setVisibility(View.GONE);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_New);
        toolbar.setTitle("Sihir > Order From");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        spinner_Payment_Type= (Spinner)findViewById(R.id.spinner_Payment_Type);
        // Any exception in this setup, such as a non-numeric saved counter, is only printed, and
        // the location setup below still runs.
        try {
            Send_CS_Mobile = "";
            Send_CS_Name = "";
            // Missing preference keys yield an empty string here.
            Login_Sr_ID_order = (appData.getString("SR_ID", ""));
            Get_D_ID = (appData.getString("Dealer_Id_Send_Direct", ""));
            Dealer_mobile_Number = (appData.getString("Dealer_mobile_Number_Send_Direct", ""));
            DealerName = (appData.getString("DealerName_Send_Direct", ""));
            Get_CS_Type = (appData.getString("Send_CS_Type", ""));
            // For a Dealer the customer fields are prefilled from the saved dealer name and
            // mobile, so validation passes without typing; other customer types start with empty
            // fields.
            if (Get_CS_Type.equals("Dealer")) {
                editText_cs_name.setText(DealerName);
                editText_cs_Mobile.setText(Dealer_mobile_Number);
            }
            order_id_get = "";
            // The counter is stored as text, possibly zero-padded like "07", which parseInt reads
            // back as 7; with no saved value it starts at 0.
            order_id_get = (appData.getString("Send_Direct_Sales_Order_upload_Counter", "0"));
            order_id = Integer.parseInt(order_id_get);
            // Spinner first, then the header row, then the data rows, which need the SR ID and
            // customer type read above.
            SET_Payment_Type();
            tableheader();
            Show_Order_ALL_details();

        } catch (Exception e) {
            e.printStackTrace();
        }

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        // Updates are requested only when a network provider exists and is enabled, with zero
        // minimum time and distance so every fix is delivered to onLocationChanged until onDestroy
        // removes this listener.
        if (locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER) && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
        // Last known fixes are read from both providers even when no updates were requested above.
        Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        Location location1 = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

        // GPS fix is preferred over the network one
        if (location1 != null) {
            double latitude = location1.getLatitude();
            double longitude = location1.getLongitude();
            new Double(latitude).toString();
            new Double(longitude).toString();
            outlet_Location_productive_onLine_order = "";
            // Passing the last known fix through onLocationChanged fills the location string at
            // once, before any live update arrives.
            onLocationChanged(location1);
        } else if (location != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            new Double(latitude).toString();
            new Double(longitude).toString();
            outlet_Location_productive_onLine_order = "";
            onLocationChanged(location);
        } else {
            // With no last known fix from either provider the user is offered the location
            // settings; the location string is left as it was until a network update arrives.
            showSettingsAlert("GPS");
        }

        btn_Order.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                submitForm();
            }
        });
    }

    /**
     * Runs the three field checks in order and stops at the first one that fails, which marks its
     * field and takes focus. When all pass it disables the order button while the requests run,
     * builds and saves the next order counter, derives the order and customer IDs, then posts the
     * items.
     */
    private void submitForm() {

        if (!Validate_CS_Name()) {
            return;
        } else if (!validate_Mobile()) {
            return;
        } else if (!validate_cash_received()) {
            return;
        } else {
           btn_Order.setEnabled(false);
           // Reset so that the success toast is shown once for this submit.
           Response_Counter=0;
            // yyMMdd gives a six-digit date that becomes part of both generated IDs.
            SimpleDateFormat simpledateformatQ_ = new SimpleDateFormat("yyMMdd");
            String dateQ_ = simpledateformatQ_.format(new java.util.Date());
            // Incremented before the digit count below, so with a saved counter of 0 or more it is
            // at least 1 and log10 stays finite.
            order_id=order_id+1;

            // (int)log10(n)+1 counts the digits of the SR ID: for 12345 log10 is about 4.09,
            // giving 5 digits, so ii becomes "012345"; IDs of any other length are kept as they
            // are. A non-numeric SR ID makes parseInt throw here.
            if (((int) ((Math.log10(Integer.parseInt(Login_Sr_ID_order)))) + 1) == 5) {
                ii = "0" + Login_Sr_ID_order;
            } else {
                ii = Login_Sr_ID_order;
            }

            String order_cn = "" + order_id;
            // Same digit count for the counter: 7 has one digit and becomes "07", while 12 stays
            // "12", so the counter always has at least two digits.
            int size = (int) ((Math.log10(Integer.parseInt(order_cn))) + 1);
            if (size == 1) {
                final_counter = "0" + order_cn;
            } else {
                final_counter = order_cn;
            }
            // The padded counter is committed synchronously before any request, so the next submit
            // uses a new number even if these posts fail.
            SharedPreferences.Editor editor = appData.edit();
            editor.putString("Send_Direct_Sales_Order_upload_Counter", final_counter);
            editor.commit();

            // For counter 7 this is "DOID", then the six date digits, then "07"; the same value is
            // sent as Order_ID with every item.
            order_Unique_ID = "DOID" + dateQ_ + final_counter;
            // A Dealer is identified by the saved dealer ID; any other customer gets a generated
            // ID equal to the order ID with DCID in place of DOID.
            if(Get_CS_Type.equals("Dealer")){
                Others_CS_ID=Get_D_ID;
            }else {
                Others_CS_ID = "DCID" + dateQ_ + final_counter;
            }
            get_Order_From_LocalDB();

        }
    }

    /**
     * Blank or whitespace-only names fail; a filled name clears any earlier error mark.
     */
    private boolean Validate_CS_Name() {
        if (editText_cs_name.getText().toString().trim().isEmpty()) {
            editText_cs_name.setError("Enter Customer Name");
            requestFocus(editText_cs_name);
            return false;
        } else {
            editText_cs_name.setError(null);
        }
        return true;
    }

    /**
     * The soft keyboard is forced visible only when focus actually moved to the field.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Only checks that the mobile field is not blank after trimming; neither the format nor the
     * length of the number is checked.
     */
    private boolean validate_Mobile() {

        if (editText_cs_Mobile.getText().toString().trim().isEmpty()) {
            editText_cs_Mobile.setError("Enter Correct Mobile Number");
            requestFocus(editText_cs_Mobile);
            return false;
        } else {
            editText_cs_Mobile.setError(null);
        }
        return true;
    }

    /**
     * Only non-blank is checked here; the text is parsed as a float later, when each item is
     * posted.
     */
    private boolean validate_cash_received() {
        if (editText_received_amnt.getText().toString().trim().isEmpty()) {
            editText_received_amnt.setError("Enter Received Cash Amount");
            requestFocus(editText_received_amnt);
            return false;
        } else {
            editText_received_amnt.setError(null);
        }
        return true;
    }

    //spinner Payment create method
    public void SET_Payment_Type(){
        // List positions match spinner positions, which onItemSelected uses to look up the chosen
        // label; "Credit " keeps its trailing space and is stored and posted that way.
        Payment_Type.add("Cash");
        Payment_Type.add("Credit ");
        Payment_Type.add("Check");

        dataAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, Payment_Type);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_Payment_Type.setAdapter(dataAdapter);
        spinner_Payment_Type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                payment_Type="";

                payment_Type = Payment_Type.get(position);

                // The choice is also saved under Send_Payment_Type, but the value posted with the
                // order comes from payment_Type itself.
                SharedPreferences.Editor editor = appData.edit();
                editor.putString("Send_Payment_Type", payment_Type);
                editor.commit();

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the network updates requested in onCreate, so the location manager no longer calls
        // back into this finished activity.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        double lat1 = location.getLatitude();
        double lon1 = location.getLongitude();
        // Stored as "latitude,longitude" in Double's default text, e.g. 1.5 and 2.25 give
        // "1.5,2.25"; each later fix overwrites it.
        outlet_Location_productive_onLine_order=lat1 + "," + lon1;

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
 * Builds a two-button dialog named after the given provider: Settings opens the system location
 * settings screen, and Cancel only closes the dialog.
 */
public void showSettingsAlert(String provider) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(provider + " SETTINGS");
        alertDialog.setMessage(provider + " is not enabled! Want to go to settings menu?");
        alertDialog.setPositiveButton("Settings",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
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

    /**
     * Adds one header row to the separate header table. The zero widths with weights .25, .15, .15
     * and .25 split the row by weight, and tableCreate uses the same weights so that the data
     * cells line up under these headers.
     */
    private void tableheader() {
        TableLayout thLayout;
        thLayout = (TableLayout) findViewById(R.id.header_table);
        TableRow row = new TableRow(this);
        // One drawable is shared as the background of all four header cells.
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#088A4B"));
        gd.setCornerRadius(1);
        gd.setStroke(1, Color.parseColor("#9900FF"));
        // column 1
        TextView oname = new TextView(this);
        oname.setText("Item Name");
        oname.setTextColor(Color.parseColor("#FFC104"));
        oname.setGravity(Gravity.CENTER);
        TableRow.LayoutParams lpoName = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        lpoName.weight = .25f;
        oname.setLayoutParams(lpoName);
        oname.setBackground(gd);

        // column 2
        TextView item_qty = new TextView(this);
        item_qty.setText("Qty");
        item_qty.setTextColor(Color.parseColor("#FFC104"));
        item_qty.setGravity(Gravity.CENTER);
        TableRow.LayoutParams lpuPrice = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        lpuPrice.weight = .15f;
        item_qty.setLayoutParams(lpuPrice);
        item_qty.setBackground(gd);

        // column 3
        TextView D_Amt = new TextView(this);
        D_Amt.setText("D.Amt");
        D_Amt.setTextColor(Color.parseColor("#FFC104"));
        D_Amt.setGravity(Gravity.CENTER);
        TableRow.LayoutParams lpDisAmt = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        lpDisAmt.weight = .15f;
        D_Amt.setLayoutParams(lpDisAmt);
        D_Amt.setBackground(gd);

        // column 4
        TextView Total_Price = new TextView(this);
        Total_Price.setText("Total Price");
        Total_Price.setTextColor(Color.parseColor("#FFC104"));
        Total_Price.setGravity(Gravity.CENTER);
        TableRow.LayoutParams lpPrice = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        lpPrice.weight = .25f;
        Total_Price.setLayoutParams(lpPrice);
        Total_Price.setBackground(gd);
        row.addView(oname);
        row.addView(item_qty);
        row.addView(D_Amt);
        row.addView(Total_Price);
        thLayout.addView(row);
    }

    /**
     * Totals restart at zero and the table is filled from today's rows, with the date formatted as
     * yyyy-MM-dd, for the current SR and customer type. Each discount and price is parsed as a
     * float and added up, so a non-numeric stored value throws out to onCreate's catch and stops
     * the loop.
     */
    public void Show_Order_ALL_details(){
        T_P_Amt = T_D_Amt =0.f;
        tv1.setText("");
        tv2.setText("");
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = sdf.format(cal.getTime());
        get_Order_All_Show = db.get_Direct_Order_Info(Login_Sr_ID_order,Get_CS_Type,formattedDate);
        int size = get_Order_All_Show.size();
        if(size>0){
            btn_Order.setEnabled(true);
            for (int i = 0; i < size; i++) {
                // Set for each row; tableCreate reads these static fields, so they must be
                // assigned before it is called.
                CS_Type_Get = get_Order_All_Show.get(i).getCS_Type();
                item_name_sw =get_Order_All_Show.get(i).getP_Name().toString();
                item_qty_sw = get_Order_All_Show.get(i).getP_Qty().toString();
                P_Discount1 = get_Order_All_Show.get(i).getP_Discount();
                P_T_Price = get_Order_All_Show.get(i).getP_T_Price();
                Float d_amt_get = Float.parseFloat(P_Discount1);
                Float p_amt_get = Float.parseFloat(P_T_Price);
                String item_id=get_Order_All_Show.get(i).getP_Id().toString();
                T_D_Amt = T_D_Amt + d_amt_get;
                T_P_Amt=T_P_Amt + p_amt_get;
                // Labels are rewritten on each pass, so after the loop they show the last row's
                // customer type and the final totals, e.g. rows priced 90 and 45 give "Total
                // P.Amt= 135.0".
                tv3.setText("Outlet= "+CS_Type_Get);
                tv1.setText("Total D.Amt= " + T_D_Amt);
                tv2.setText("Total P.Amt= " + T_P_Amt);
                tableCreate(item_id);

            }

        }else {
            // With no rows the order button is disabled and its text blanked, so nothing can be
            // submitted.
            Toast toast = Toast.makeText(getApplicationContext(), "No Item In Add List", Toast.LENGTH_LONG);
            View view1 = toast.getView();
            view1.setBackgroundResource(R.drawable.textinputborder);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view1);
            toast.show();
            btn_Order.setEnabled(false);
            btn_Order.setText("");
        }
    }

    /**
     * Builds one data row from the static row fields, with cells weighted like the header. It also
     * precomputes the per-unit discount and the discount percent that the edit dialog shows when
     * the row is tapped.
     */
    private void tableCreate(final String item_id){
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#ffffff"));
        gd.setCornerRadius(5);
        gd.setStroke(1, Color.parseColor("#9900FF"));

        table = (TableLayout) findViewById(R.id.view_table);
        TableRow row = new TableRow(this);

        // column 1

        final TextView oNameW = new TextView(this);
        oNameW.setTextColor(Color.BLACK);
        oNameW.setGravity(Gravity.CENTER);
        TableRow.LayoutParams lpoNameW = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        oNameW.setLayoutParams(lpoNameW);
        lpoNameW.weight=.25f;

        // column 2

        final TextView orderQty = new TextView(this);
        orderQty.setTextColor(Color.BLACK);
        orderQty.setGravity(Gravity.CENTER);
        TableRow.LayoutParams lpordQty = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        orderQty.setLayoutParams(lpordQty);
        lpordQty.weight=.15f;

        // column 3

        final TextView disAmt = new TextView(this);
        disAmt.setTextColor(Color.BLACK);
        disAmt.setGravity(Gravity.CENTER);
        TableRow.LayoutParams lpDisAmt = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        disAmt.setLayoutParams(lpDisAmt);
        lpDisAmt.weight=.15f;

        // column 4

        final TextView total_Price = new TextView(this);
        total_Price.setTextColor(Color.BLACK);
        total_Price.setGravity(Gravity.CENTER);
        TableRow.LayoutParams lptPrice = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        total_Price.setLayoutParams(lptPrice);
        lptPrice.weight=.25f;
        oNameW.setBackground(gd);
        orderQty.setBackground(gd);
        disAmt.setBackground(gd);
        total_Price.setBackground(gd);

        oNameW.setText(""+item_name_sw);
        orderQty.setText(""+item_qty_sw);
        disAmt.setText(""+P_Discount1);
        total_Price.setText(""+P_T_Price);
        String item_namee=item_name_sw;
        final String item_qtyy=item_qty_sw;
        final String dalsPer_item_d_amt=P_Discount1;
        String total_price=P_T_Price;

        Float dalsPer_amt, Percent_of_uOrderAmt;
        // Both start at 0, so a value that fails to parse stays 0 instead of ending the row.
        Float num=0.f, dse=0.f;

        try {
            num = Float.parseFloat(dalsPer_item_d_amt);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            dse = Float.parseFloat(item_qtyy);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            // The per-unit discount is the stored line discount divided by the quantity: a
            // discount of 10 on quantity 5 gives 2.0, which fills the dialog's per-item discount
            // field.
            dalsPer_amt = num/dse;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            dalsPer_amt= 0.f;
        }

        final  String dd = Float.toString(dalsPer_amt);

        // Read float data D_amt get
        Float dmt = Float.parseFloat(dalsPer_item_d_amt);

        // Read float data P_amt get
        Float pmt = Float.parseFloat(total_price);

        try {
            // The stored price is after discount, so dmt + pmt is the undiscounted line total:
            // discount 10 and price 90 give 10*100/100 = 10.0 percent.
            Percent_of_uOrderAmt = dmt * 100 / (dmt + pmt);
        } catch (Exception e) {
            Percent_of_uOrderAmt = 0.f;
            e.printStackTrace();
        }
        final String d_Percent = Float.toString(Percent_of_uOrderAmt);

        // Values are captured in locals, so each row's click opens the dialog with its own item;
        // the static fields are overwritten by later rows.
        row.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showLogRowData(item_id,item_namee,item_qtyy, dd,d_Percent);
            }
        });

        row.addView(oNameW);
        row.addView(orderQty);
        row.addView(disAmt);
        row.addView(total_Price);
        table.addView(row);
    }

    /**
     * Removes the local row that matches the SR, the item and the customer type. When something
     * was deleted the activity restarts itself so the table and totals are rebuilt from the
     * database; otherwise only a toast is shown.
     */
    public void delete_row(String item_idd){
        PreferenceManager.getDefaultSharedPreferences(this).getString("item_id_Dialog", "");
        int Row;
        Row = db.delete_Item_Direct_Order(Login_Sr_ID_order, item_idd, Get_CS_Type);
        Log.d("Rs deleted :", Row + " Login_Sr_ID_order:" + Login_Sr_ID_order + " item_id:" + item_idd + " Get_OutLet_Name:" + Send_CS_Name);
        if (Row > 0) {
            Toast msg = Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG);
            View view2 = msg.getView();
            view2.setBackgroundResource(R.drawable.textinputborder);
            msg.setGravity(Gravity.CENTER, 0, 0);
            msg.setView(view2);
            msg.show();
            Intent refrc = new Intent(this, Direct_Others_Sales_Display_Added_Order_Item_Activity.class);
            startActivity(refrc);
            finish();
        } else {
            Toast msg = Toast.makeText(getApplicationContext(), "Not Deleted", Toast.LENGTH_LONG);
            msg.show();
        }

    }

    /**
     * Reads the new quantity from the dialog opened by showLogRowData and asks the server for the
     * item's current price; the local row changes only in that request's success callback.
     */
    public void goto_update(String item_id){

        Update_Item_Qty="";
        Update_Item_Qty=EditTextItem_Qty.getText().toString();
        Log.d("Rs item_id :",item_id+" / item_qty Update:  "+ Update_Item_Qty);
       Get_Item_Price_From_Server(item_id,Update_Item_Qty);

    }

    /**
     * Posts the item code and shows a progress dialog while the request runs. On success it
     * recomputes the line from the server price and the dialog fields, then writes the quantity,
     * total and discount to the local database.
     */
    public void Get_Item_Price_From_Server(final String item_id, final String Update_Item_Qty) {

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("Item_Code",item_id);
        client.post(Ulr_Get_Item_Price_From_Server, params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // Show Progress Dialog
                pDialog = new ProgressDialog(Direct_Others_Sales_Display_Added_Order_Item_Activity.this);
                pDialog.setMessage("Sending Request...");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
            }

            @Override
            public void onFinish() {
                // Hide Progress Dialog
                super.onFinish();
                pDialog.dismiss();
            }

            @Override
            public void onSuccess(String res) {
                Log.d("Rs service_ReloadSqlDB res ", res);
                try {
                    JSONArray arr = new JSONArray(res);
                    // Each entry overwrites Get_Item_Price, so when there are several entries the
                    // last one's price is used.
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject object = arr.getJSONObject(i);
                        Get_Item_Price = object.getString("Item_Price");
                    }

                    Float Item_Price = Float.parseFloat(Get_Item_Price);
                    Float qty = Float.parseFloat(Update_Item_Qty);
                    Update_Item_Discount_Amt=EditTextDiscount_Amt.getText().toString();
                    Update_Item_Discount_Percent=EditTextD_Percent.getText().toString();
                    Float Totalqty;
                    Float discount,t_Price;

                    // A per-item discount amount takes priority over a percent. For price 50,
                    // quantity 4 and amount 2: discount 2*4 = 8, gross 200, total 192. With only
                    // 10 percent: gross 200, discount 20, total 180. With both fields empty the
                    // total equals the gross.
                    if (!Update_Item_Discount_Amt.equals("")){
                       discount=Float.parseFloat(Update_Item_Discount_Amt) * qty;
                        Totalqty = qty * Item_Price;
                        t_Price=Totalqty-discount;
                    }else if(!Update_Item_Discount_Percent.equals("")){
                        Float d_Percent = Float.valueOf(Update_Item_Discount_Percent);
                        Totalqty = qty * Item_Price;
                       discount=(Totalqty*d_Percent)/100;
                        t_Price=Totalqty-discount;
                    }else {
                        Totalqty = qty * Item_Price;
                        discount=0.f;
                        t_Price=Totalqty;
                    }
                    // Stored as Float text, e.g. "8.0" and "192.0".
                    String Send_disCount = "" + discount;
                    String Send_Total = "" + t_Price;

                    // The row is matched by item ID and customer type, and the count of changed
                    // rows decides the toast.
                    int S_Row = db.Direct_Update_Item_Qty_And_Price(item_id, Update_Item_Qty, Send_Total,Send_disCount,Get_CS_Type);
                    if (S_Row > 0) {
                        Toast msg = Toast.makeText(getApplicationContext(), "Updated Successful!", Toast.LENGTH_LONG);
                        View view2 = msg.getView();
                        view2.setBackgroundResource(R.drawable.textinputborder);
                        msg.setGravity(Gravity.CENTER, 0, 0);
                        msg.setView(view2);
                        msg.show();
                        // Restarting the activity reloads the table with the updated line and
                        // totals.
                        Direct_Others_Sales_Display_Added_Order_Item_Activity.this.go();
                    } else {
                        Toast msg = Toast.makeText(getApplicationContext(), "Not Updated", Toast.LENGTH_LONG);
                        msg.show();
                    }

                } catch (NumberFormatException e) {
                    Log.d("Response Data Status:", e.toString());
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }

            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                Log.d(" RS onFailure ", e.toString());
            }
        });
    }

    /**
     * Reopens this activity and finishes the current one, so the new instance rebuilds the table
     * from the database.
     */
    void go(){
        Intent refrc = new Intent(this, Direct_Others_Sales_Display_Added_Order_Item_Activity.class);
        startActivity(refrc);
        finish();
    }

    /**
     * Opens an edit dialog for one table row with editable quantity, per-item discount amount and
     * discount percent. Update passes the item to goto_update and Delete passes it to delete_row;
     * Cancel has no case in the listener, so it only closes the dialog.
     */
    public void showLogRowData(final String item_id, final String item_name, String item_qty, String dalsPer_item_d_amt,String dalsPer_item_d_per){

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        goto_update(item_id);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        delete_row(item_id);
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout HDialoglayout = new LinearLayout(this);
        HDialoglayout.setOrientation(LinearLayout.VERTICAL);
        TextView HtvTittle = new TextView(this);
        HtvTittle.setText("Order Details!");
        HtvTittle.setGravity(Gravity.CENTER);
        HtvTittle.setCompoundDrawablePadding(20);
        HtvTittle.setTextColor(Color.parseColor("#FFFFFF"));
        HtvTittle.setPadding(10, 10, 10, 10);
        HtvTittle.setBackgroundColor(Color.parseColor("#f26522"));
        HtvTittle.setTextSize(18);
        TextView HtvItem_code = new TextView(this);
        HtvItem_code.setText("Item_Code: " + item_id);
        HtvItem_code.setPadding(20, 10, 10, 10);
        TextView HtvItem_name= new TextView(this);
        HtvItem_name.setText("Item_Name: " + item_name);
        HtvItem_name.setPadding(20, 10, 10, 10);

        // create new line row
        LinearLayout item_Qty_Width = new LinearLayout(this);
        item_Qty_Width.setOrientation(LinearLayout.HORIZONTAL);
        TextView HtvItem_Qty  = new TextView(this);
        HtvItem_Qty .setText("Item_Qty: ");
        HtvItem_Qty .setPadding(20, 10, 10, 10);
        // Editable Quantity
        EditTextItem_Qty = new EditText(this);
        EditTextItem_Qty.setText(item_qty);
        EditTextItem_Qty.setPadding(20, 10, 10, 10);
        EditTextItem_Qty.setWidth(100);

        EditTextItem_Qty.setSelection(EditTextItem_Qty.getText().length());
        item_Qty_Width.addView(HtvItem_Qty);
        item_Qty_Width.addView(EditTextItem_Qty);
        // Editable line Item Qty

        // create new line row
        LinearLayout Item_Discount_Amt;
        Item_Discount_Amt = new LinearLayout(this);
        Item_Discount_Amt.setOrientation(LinearLayout.HORIZONTAL);

        TextView HtvItem_d_Amt = new TextView(this);
        HtvItem_d_Amt.setText("Discount Amt Per Item: ");
        HtvItem_d_Amt.setPadding(20, 10, 10, 10);

        // Editable Discount Amount
        EditTextDiscount_Amt = new EditText(this);
        EditTextDiscount_Amt.setText(dalsPer_item_d_amt);
        EditTextDiscount_Amt.setPadding(20, 10, 10, 10);
        EditTextDiscount_Amt.setWidth(100);

        EditTextDiscount_Amt.setSelection(EditTextDiscount_Amt.getText().length());
        Item_Discount_Amt.addView(HtvItem_d_Amt);
        Item_Discount_Amt.addView(EditTextDiscount_Amt);
        // Editable line Discount Amount

        // create  row D.Percent quantity
        LinearLayout D_Percent_Item;
        D_Percent_Item = new LinearLayout(this);
        D_Percent_Item.setOrientation(LinearLayout.HORIZONTAL);

        TextView HtvD_Percent = new TextView(this);
        HtvD_Percent.setText("D.Percent in Total Amt % : ");
        HtvD_Percent.setPadding(20, 10, 10, 10);

        // Editable Discount Percent
        EditTextD_Percent = new EditText(this);
        EditTextD_Percent.setText(dalsPer_item_d_per);
        EditTextD_Percent.setPadding(20, 10, 10, 10);
        EditTextD_Percent.setWidth(100);
        EditTextD_Percent.setSelection(EditTextD_Percent.getText().length());
        D_Percent_Item.addView(HtvD_Percent);
        D_Percent_Item.addView(EditTextD_Percent);
        // Editable line D.Percent quantity row

        EditTextItem_Qty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditTextDiscount_Amt.setText("");
                EditTextD_Percent.setText("");
            }
        });


        HDialoglayout.addView(HtvTittle);
        HDialoglayout.addView(HtvItem_code);
        HDialoglayout.addView(HtvItem_name);
        HDialoglayout.addView(item_Qty_Width);
        HDialoglayout.addView(Item_Discount_Amt);
        HDialoglayout.addView(D_Percent_Item);
        builder.setView(HDialoglayout);
        builder.setPositiveButton(Html.fromHtml("<b>Update<b>")  , dialogClickListener);
        builder.setNegativeButton(Html.fromHtml("<b>Delete<b>")  , dialogClickListener);
        builder.setNeutralButton(Html.fromHtml("<b>Cancel<b>") , dialogClickListener);
        builder.show();
    }

    /**
     * Re-reads today's rows for this SR and customer type and starts one POST per row without
     * waiting for any response, so the requests run concurrently and their replies may arrive in
     * any order.
     */
    public void get_Order_From_LocalDB(){

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = sdf.format(cal.getTime());
        get_Order_All = db.get_Direct_Order_Info(Login_Sr_ID_order,Get_CS_Type,formattedDate);
        int size = get_Order_All.size();
        tv4.setText("");
        for (int i = 0; i < size; i++) {
            String SR_Id = get_Order_All.get(i).getSR_Id().toString();
            String d_id = get_Order_All.get(i).getD_Id().toString();
            String d_name = get_Order_All.get(i).getD_Name().toString();
            String p_Id = get_Order_All.get(i).getP_Id().toString();
            String p_Name = get_Order_All.get(i).getP_Name().toString();
            String p_category = get_Order_All.get(i).getP_Item().toString();
            String p_Qty = get_Order_All.get(i).getP_Qty().toString();
            String route_id = get_Order_All.get(i).getRoute_id();
            String p_Discount = get_Order_All.get(i).getP_Discount();
            String p_T_amt = get_Order_All.get(i).getP_T_Price();
            Server_Result_PostOrder_From_Local_Db(SR_Id, d_id, d_name, p_Id, p_Name, p_category, p_Qty, p_Discount,p_T_amt, route_id);

        }
    }

    /**
     * Sends one order line together with the customer, payment, location and amount fields that
     * are shared by the whole submit.
     */
    public void Server_Result_PostOrder_From_Local_Db(final String SR_ID, final String D_ID, final String D_Name,final String P_Id, final String P_Name, final String P_Category, final String P_Qty,final String P_Discount,final  String P_T_Amt, final String Route_id) {

        Calendar cal=Calendar.getInstance();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        String Sdate=sdf.format(cal.getTime());
        SimpleDateFormat sdfTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String orderTime = sdfTime.format(cal.getTime());
        // Due is the order total from Show_Order_ALL_details minus the cash received: a total of
        // 500 and 300 received give "200.0". Every item's request carries the same order-level
        // received and due amounts.
        Float Received_Amnt = Float.parseFloat(editText_received_amnt.getText().toString());
        Float end_Due =Float.parseFloat(""+T_P_Amt)-Received_Amnt;
        String Due_Amnt=""+end_Due;
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("Order_Time",""+orderTime);
        params.put("date", Sdate);
        // Order_ID and OutLet_ID come from submitForm and are the same for every item of one
        // submit.
        params.put("Order_ID", ""+order_Unique_ID);
        params.put("SR_ID", SR_ID);
        params.put("D_ID", D_ID);
        params.put("D_Name", D_Name);
        params.put("OutLet_ID", Others_CS_ID);
        params.put("OutLet_Name", editText_cs_name.getText().toString());
        params.put("Customer_Mobile", editText_cs_Mobile.getText().toString());
        params.put("P_ID", P_Id);
        params.put("P_Name", P_Name);
        params.put("P_Category", P_Category);
        params.put("P_Qty", P_Qty);
        params.put("Payment_Type",payment_Type);
        params.put("Received_Amount", editText_received_amnt.getText().toString());
        params.put("Due_Amount",""+Due_Amnt);
        params.put("P_Discount",""+P_Discount);
        params.put("P_Total_Price",""+P_T_Amt);
        params.put("Route_id",""+Route_id);
        params.put("Outlet_Location", ""+outlet_Location_productive_onLine_order);
        client.post(Direct_Sales_Post_Order_Url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(String res) {
                Log.d("Rs service_ReloadSqlDB res ", res);
                try {
                    JSONObject Jobj = new JSONObject(res);
                    String message = Jobj.getString("message");
                    // Only this exact message counts as success; any other message turns the order
                    // button back on so the order can be sent again.
                    if (message.equals("Send Order Successful")) {

                        // only the first successful item response shows a toast
                        if (Response_Counter == 0) {
                            Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            Response_Counter++;
                        }
                        // Form and table are cleared on every successful response; the header
                        // table is a separate view and stays.
                        btn_Order.setEnabled(false);
                        btn_Order.setText("");
                        tv1.setText("");
                        tv2.setText("");
                        tv3.setText("");
                        editText_cs_name.setText("");
                        editText_cs_Mobile.setText("");
                        editText_received_amnt.setText("");
                        table.removeAllViews();
                        // Runs on each successful item response and removes only this item's local
                        // row, so items whose posts fail stay stored.
                        db.delete_Item_Direct_Order(SR_ID, P_Id, Get_CS_Type);
                        get_Order_All.clear();
                        get_Order_All_Show.clear();

                    } else {
                        btn_Order.setEnabled(true);
                    }
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                    btn_Order.setEnabled(true);
                }

            }

            @Override
            public void onFailure(Throwable e) {
                // A failed request turns the order button back on, while items already sent stay
                // deleted from the local store.
                super.onFailure(e);
                Log.d(" RS onFailure ", e.toString());
                btn_Order.setEnabled(true);

            }
        });
    }


}
