/*
 * Shows the sample-order items stored locally for today against one outlet, lets the user change a
 * row's quantity or delete it, and then posts every item to the server under one generated order
 * ID. onCreate reads the sales rep, dealer and outlet from default SharedPreferences, then
 * Show_Order_ALL_details loads today's rows, builds the order ID and fills the item and total
 * tables. It also sets up the payment-type spinner and a default delivery date. Tapping a row
 * opens an edit dialog whose update or delete writes to the local database and restarts this
 * activity so the tables are rebuilt. The order button takes a location fix, then sends one POST
 * per item; the first success response opens an SMS dialog that can text an order summary to the
 * outlet. Many values travel between methods through public static fields, so the order of calls
 * matters.
 */
package com.alrifen;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsManager;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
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

import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity registers itself as the LocationListener in get_Order_From_LocalDB, so location
 * fixes arrive in onLocationChanged below and are stored in a static string for the POST.
 */
public class Display_Added_Order_Item_Activity_Sample_Order extends AppCompatActivity implements LocationListener {
    /**
     * Both lists hold today's local order rows for this rep and outlet. The first is loaded for
     * posting and the second for display, and both are cleared after a success response.
     */
    ArrayList<Order_Info_for_Local_DB> get_Order_All, get_Buy_Item_Order_All_Show;
    /**
     * These are static, so their values outlive this instance. Each restart through go() or
     * delete_row runs onCreate again, which reloads the outlet and rep values from preferences.
     */
    public static String order_id_get, order_Unique_ID, outlet_Location_productive_onLine_order, Login_Sr_ID_order, Get_OutLet_Name, Get_Outlet_Id, Get_Outlet_Mobile_Number;
    public static String Get_Base_Name, Get_Route_Name;
    /**
     * These hold the item currently being processed by the display loop in Show_Order_ALL_details.
     * tableCreate reads them instead of taking them as parameters, so they must be set just before
     * each tableCreate call.
     */
    public static String D_Id_get, DealerName_get, Get_Dealer_Name, Get_Dealer_Mobile, GetP_Name, GetBase_Name_get, Outlet_name_sw, item_name_sw, item_qty_sw, P_Discount1, P_T_Price;
    public static String Day_Name_get, Delivery_Date, OutLet_Name, Outlet_Id, P_Discount, P_Id, P_Quantity, ProductName, send_ProductName, final_counter, payment_Type_Order;

    public static String FILE;
    public static EditText pQty;
    public static EditText D_Percent;
    public static EditText D_amt;
    /**
     * These are running totals over the displayed items. Show_Order_ALL_details resets them to
     * zero first, because static values would otherwise carry over from an earlier instance.
     */
    public static Float Net_Pable_amonut, P_QTY, T_P_Amt, T_D_Amt, Damage_P_QTY, Damage_T_P_Amt;
    /**
     * This is the order counter parsed from the preference "Send_Order_upload_Counter". It is
     * incremented once per display that has items, and the new value is saved back only after a
     * confirmed upload.
     */
    public static int order_id;
    public static String Route_ID_get, ii, Get_Item_Price;
    SharedPreferences appData;
    Button btn_Order;
    Button btn_add_Item;
    private ProgressDialog pDialog;
    SQLIteDatabase_LocalDB db;
    /**
     * These are iText font definitions (Times Roman, bold, at 18, 16, 12 and 14 points) for
     * building PDF paragraphs.
     */
    private static Font catFont = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.BOLD);
    private static Font subFont = new Font(Font.FontFamily.TIMES_ROMAN, 16, Font.BOLD);
    private static Font smallBold = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD);
    private static Font Column_head = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.BOLD);

    TextView tv, tv1, tv2, tv3, tv4, tv5, tv10, tv11;
    EditText tv_Delivery_Date;
    private Calendar cal;
    private int day;
    private int month;
    private int year;
    EditText EditTextItem_Qty, EditTextDiscount_Amt, EditTextD_Percent, EditTextD_Ut_Mobile;
    public static String Update_Item_Qty;
    Spinner spinner_Payment_Type;
    ArrayAdapter dataAdapter;
    public ArrayList<String> Payment_Type = new ArrayList<>();
    Float total_price;
    Float D_amount;
    /**
     * This is the discount total plus the price total, recomputed after each item in the display
     * loop.
     */
    public static Float total_amnt = 0f;
    protected LocationManager locationManager;
    Calendar caln = Calendar.getInstance();
    /**
     * The date string is fixed when the activity object is constructed, so the folder path below
     * uses the creation day, not the day of later calls.
     */
    String currDate = new SimpleDateFormat("yyyy-MM-dd").format(caln.getTime());
    TableLayout view_table_Total, table;
    TableLayout table2;
    /**
     * This is a per-day folder under external storage, named with currDate in yyyy-MM-dd form.
     */
    File myDirectory = new File(android.os.Environment.getExternalStorageDirectory(), "Mal_SS Automation/" + currDate);


    /**
     * Each endpoint is the base address in Config.web_app followed by a script name. Only
     * Post_Order_Url is used by the posting code.
     */
    String Post_Order_Url = Config.web_app + "Products_Sample_Order.php";
    String Ulr_Get_Item_Price_From_Server = Config.web_app + "Get_Item_Price_From_Server.php";
    String Ulr_Server_FOC_Get_Free_Item = Config.web_app + "FOC_Get_Free_Item.php";
    String Ulr_Upload_Memo_to_Server = Config.web_app + "aa.php";

    /**
     * This gate is reset to 0 on each tap of the order button. The first success response raises
     * it, so the SMS dialog and the counter save happen once per tap, even though each item gets
     * its own response.
     */
    public static int Response_Counter = 0;

    int row = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_added_sample_order_item_layout);
        // The local database helper is created before anything reads it. Show_Order_ALL_details,
        // the update and delete paths and the posting code all query or change rows through it.
        db = new SQLIteDatabase_LocalDB(getApplicationContext());
        appData = PreferenceManager.getDefaultSharedPreferences(this);

        btn_Order = (Button) findViewById(R.id.btn_GoToOrder_Online_order);

        tv1 = (TextView) findViewById(R.id.D_amt);
        tv2 = (TextView) findViewById(R.id.p_amt);
        tv3 = (TextView) findViewById(R.id.textView_U_Name);
        tv4 = (TextView) findViewById(R.id.textView14);
        tv10 = (TextView) findViewById(R.id.qty);
        tv11 = (TextView) findViewById(R.id.p_payable_amnt);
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
        try {
            Get_OutLet_Name = "";
            Get_Outlet_Mobile_Number = "";
            // Empty strings are the defaults for missing keys. Later code parses the rep ID as an
            // integer, and with no stored ID that parse throws inside Show_Order_ALL_details,
            // where the inner try catches it.
            Login_Sr_ID_order = appData.getString("SR_ID", "");
            Get_Base_Name = appData.getString("Base_Name_Send", "");
            Route_ID_get = appData.getString("New_send_Route_ID", "");

            D_Id_get = appData.getString("D_ID_Send", "");
            Get_Dealer_Name = appData.getString("D_Name_Send", "");
            Get_Dealer_Mobile = appData.getString("Dealer_Mobile_Send", "");

            Get_Outlet_Id = appData.getString("Send_Order_online_Outlet_id", "");
            Get_OutLet_Name = appData.getString("Send_Order_online_OutLet_Name", "");
            Get_Outlet_Mobile_Number = appData.getString("Send_Order_online_Outlet_Mobile_Number", "");

            // Without an outlet name there is nothing to order against, so the order button is
            // removed from the layout.
            if (Get_OutLet_Name.equals("")) {
                btn_Order.setVisibility(View.GONE);
            }
            order_id_get = "";
            order_id_get = appData.getString("Send_Order_upload_Counter", "0");
            // A non-numeric stored counter throws here. The outer catch would then skip the table
            // display, the spinner, the header and the delivery-date setup.
            order_id = Integer.parseInt(order_id_get);
            // This call needs order_id, Login_Sr_ID_order and Get_Outlet_Id, which are all set
            // above. Its own try keeps a failure in it from skipping the spinner, header and date
            // setup that follow.
            try {
                Show_Order_ALL_details();
            } catch (Exception e) {
                e.printStackTrace();
            }
            SET_Payment_Type();
            // The header row goes into a separate header_table layout, so calling it after the
            // item rows have been added does not change the column order.
            tableheader();


            // These fields give the date picker its initial date, which is today, whatever date
            // the delivery field currently shows.
            cal = Calendar.getInstance();
            day = cal.get(Calendar.DAY_OF_MONTH);
            month = cal.get(Calendar.MONTH);
            year = cal.get(Calendar.YEAR);

            // The unpadded pattern matches the text that onPopulateSet writes. For example, the
            // fifth day of the third month gives "yyyy-3-5", not "yyyy-03-05".
            String pattern = "yyyy-M-d";
            SimpleDateFormat df = new SimpleDateFormat(pattern);

            // Default delivery date is two days from today
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, 2);
            String todate1 = df.format(c.getTime());

            tv_Delivery_Date.setText("" + todate1);
            tv_Delivery_Date.setSelection(tv_Delivery_Date.getText().length());
            // Delivery_Date is the static value sent with every item POST. It is updated here and
            // in onPopulateSet, never read back from the field at send time.
            Delivery_Date = tv_Delivery_Date.getText().toString();
            tv_Delivery_Date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DateDialog();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        btn_Order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting the gate here lets this tap's first success response open the SMS
                // dialog again.
                Response_Counter = 0;
                get_Order_From_LocalDB();
            }
        });


        Button Memo_Show, go_to_Damage, btn_go_to_Cash;
        Memo_Show = (Button) findViewById(R.id.button_Memo_Show);
        go_to_Damage = (Button) findViewById(R.id.button_go_to_Damage);
        btn_go_to_Cash = (Button) findViewById(R.id.btn_go_to_Cash);
        // The memo, damage and cash buttons stay in the layout but are hidden, so their space is
        // kept and they cannot be tapped.
        Memo_Show.setVisibility(View.INVISIBLE);
        go_to_Damage.setVisibility(View.INVISIBLE);
        btn_go_to_Cash.setVisibility(View.INVISIBLE);

    }

    /**
     * The date picker opens on the date captured in onCreate. A confirmed choice goes through
     * onPopulateSet.
     */
    public void DateDialog() {
        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // DatePicker months are zero-based, so 0 becomes 1 before the text is built.
                onPopulateSet(year, monthOfYear + 1, dayOfMonth);
            }
        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, dateListener, year, month, day);

        datePickerDialog.show();
    }

    /**
     * This writes the picked date as year-month-day without zero padding and copies it into
     * Delivery_Date. It also clears any error shown on the field.
     */
    private void onPopulateSet(final int year, final int month, final int day) {
        tv_Delivery_Date.setText(year + "-" + month + "-" + day);
        Delivery_Date = tv_Delivery_Date.getText().toString();
        tv_Delivery_Date.setError(null);
    }

    /**
     * This appends the given count of single-space paragraphs to an iText Paragraph, so a count of
     * 2 adds two blank lines. A count of zero or less adds nothing.
     */
    private static void addEmptyLine(Paragraph paragraph, int number) {
        for (int i = 0; i < number; i++) {
            paragraph.add(new Paragraph(" "));
        }
    }

    /**
     * The list order fixes the spinner positions: 0 Free, 1 Cash, 2 Credit, 3 Check. The text,
     * including the trailing space in "Credit ", is sent as Payment_Type exactly as listed.
     */
    public void SET_Payment_Type() {
        Payment_Type.add("Free");
        Payment_Type.add("Cash");
        Payment_Type.add("Credit ");
        Payment_Type.add("Check");

        dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Payment_Type);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_Payment_Type.setAdapter(dataAdapter);
        spinner_Payment_Type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The selected view can be missing during layout, so recoloring it is wrapped to
                // keep the selection handling below running.
                try {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The choice is kept in the static field used by the POST and saved under a
                // preference key. The spinner also reports its initial selection, which sets Free
                // before the user picks anything.
                payment_Type_Order = "";
                payment_Type_Order = Payment_Type.get(position);
                SharedPreferences.Editor editor = appData.edit();
                editor.putString("Send_Payment_Type_oder_damage", payment_Type_Order);
                editor.commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void onLocationChanged(Location location) {
        double outlet_Location_Lat = location.getLatitude();
        double outlet_Location_longitude = location.getLongitude();
        String Outlet_Id_localdb_LatLog = Double.valueOf(outlet_Location_Lat).toString();
        String Outlet_Id_localdb_LogLat = Double.valueOf(outlet_Location_longitude).toString();


        String Final_location_for_oulet_localdb = Outlet_Id_localdb_LatLog + "," + Outlet_Id_localdb_LogLat;

        outlet_Location_productive_onLine_order = Final_location_for_oulet_localdb;
    }

    @Override
    protected void onDestroy() {
        // Updates are removed only if they were ever requested. The manager is assigned only in
        // get_Order_From_LocalDB, so without this check it would be null here.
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
     * The positive button opens the system location-source settings screen. The negative button
     * only dismisses the dialog.
     */
    public void showSettingsAlert(String provider) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        alertDialog.setTitle(provider + " SETTINGS");

        alertDialog
                .setMessage(provider + " is not enabled! Want to go to settings menu?");

        alertDialog.setPositiveButton("Settings",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        Display_Added_Order_Item_Activity_Sample_Order.this.startActivity(intent);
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
     * This builds the single header row: Name, Qty, Rate, GST.Amt and T.Amt. The GST.Amt column
     * shows each item's stored discount value.
     */
    private void tableheader() {
        TableLayout headertable = (TableLayout) findViewById(R.id.header_table);
        TableRow row = new TableRow(this);

        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#088A4B")); // Changes this drawbale to use a single color instead of a gradient
        gd.setCornerRadius(1);
        gd.setStroke(1, Color.parseColor("#9900FF"));


        final TextView code = new TextView(this);
        code.setText("Name");

        code.setTextColor(Color.parseColor("#FFC104"));
        code.setGravity(Gravity.CENTER);
        // A width of 0 with weight 0.20 on all five cells splits the row into equal fifths. The
        // data rows and the total row use the same weights so their columns line up.
        TableRow.LayoutParams params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 0.20f;
        code.setLayoutParams(params);
        code.setBackground(gd);


        final TextView name = new TextView(this);
        name.setText("Qty");
        name.setTextColor(Color.parseColor("#FFC104"));
        name.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params1 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params1.weight = 0.20f;
        name.setLayoutParams(params1);
        name.setBackground(gd);

        final TextView Rate = new TextView(this);
        Rate.setText("Rate");
        Rate.setTextColor(Color.parseColor("#FFC104"));
        Rate.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params2 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params2.weight = 0.20f;
        Rate.setLayoutParams(params2);
        Rate.setBackground(gd);

        final TextView text3 = new TextView(this);
        text3.setText("GST.Amt");
        text3.setTextColor(Color.parseColor("#FFC104"));
        text3.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params3 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params3.weight = 0.20f;
        text3.setLayoutParams(params3);
        text3.setBackground(gd);


        final TextView text4 = new TextView(this);
        text4.setText("T.Amt");
        text4.setTextColor(Color.parseColor("#FFC104"));
        text4.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params4 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params4.weight = 0.20f;
        text4.setLayoutParams(params4);
        text4.setBackground(gd);


        row.addView(code);
        row.addView(name);
        row.addView(Rate);
        row.addView(text3);
        row.addView(text4);


        headertable.addView(row);
    }

    /**
     * This loads today's rows for the current rep and outlet, builds order_Unique_ID, and then
     * adds one table row per item plus a total row. It needs Login_Sr_ID_order, Get_Outlet_Id and
     * order_id to be set first.
     */
    public void Show_Order_ALL_details() {
        Float Total_Price = 0.0f, Total_P_Qty = 0.0f;

        // This resets the static totals, because a restarted activity would otherwise keep adding
        // to the previous instance's sums.
        T_P_Amt = Total_Price;
        T_D_Amt = Total_Price;
        P_QTY = Total_P_Qty;

        tv1.setText("");
        tv2.setText("");

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String currentdate = df.format(c.getTime());
        // The query is limited to rows dated today in yyyy-MM-dd form, so items from earlier days
        // are neither shown nor posted.
        get_Buy_Item_Order_All_Show = db.get_Order_Info(Login_Sr_ID_order, Get_Outlet_Id, currentdate);

        int size = get_Buy_Item_Order_All_Show.size();

        if (size > 0) {
            String Order_id_encode = "";
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMdd");
            Date date = new Date();
            Order_id_encode = dateFormat.format(date);

            // The counter goes up once per display that has items. The new value is written to
            // preferences only in the success handler, so restarting without a confirmed upload
            // reuses the same counter.
            order_id++;

            // Order ID: SR id padded to 6 digits, date, and a counter of at least 2 digits
            int C_digit = (int) (Math.log10(Integer.parseInt(Login_Sr_ID_order)) + 1);
            if (C_digit == 5) {
                ii = "0" + Login_Sr_ID_order;
            } else {
                ii = Login_Sr_ID_order;
            }
            final_counter = order_id + "";
            // A one-digit counter gets a leading zero, so 4 becomes "04". A counter of 13 stays
            // "13", and values above 99 keep all their digits.
            int digit = (int) (Math.log10(Integer.parseInt(final_counter)) + 1);
            if (digit == 1) {
                final_counter = "0" + final_counter;
            }

            // This joins the padded rep ID, today's yyMMdd and the counter, so rep 12345 with
            // counter 4 gives "012345" + yyMMdd + "04". Every item POST in this order carries this
            // ID.
            order_Unique_ID = ii + Order_id_encode + final_counter;

            btn_Order.setEnabled(true);
            String Net_Payable = "";

            // Each pass sets the static per-item fields that tableCreate reads, so they have to be
            // set before that call.
            for (int i = 0; i < size; i++) {
                String P_id = null;

                Outlet_name_sw = get_Buy_Item_Order_All_Show.get(i).getOut_Name();
                item_name_sw = get_Buy_Item_Order_All_Show.get(i).getP_Name().toString();
                item_qty_sw = get_Buy_Item_Order_All_Show.get(i).getP_Qty().toString();
                P_Discount1 = get_Buy_Item_Order_All_Show.get(i).getP_Discount();
                P_T_Price = get_Buy_Item_Order_All_Show.get(i).getP_T_Price();

                Float discount = Float.parseFloat(P_Discount1);
                Float Price = Float.parseFloat(P_T_Price);
                Float qty = Float.parseFloat(item_qty_sw);

                // The stored total price is divided by quantity to get a unit rate, so 250 for 10
                // units gives 25.0. A quantity of 0 gives Infinity under float division, not an
                // exception.
                Float Price_For_Unit = Price / qty;

                Total_Price = Total_Price + Price;
                P_id = get_Buy_Item_Order_All_Show.get(i).getP_Id().toString();

                T_D_Amt = T_D_Amt + discount;
                T_P_Amt = T_P_Amt + Price;
                P_QTY = P_QTY + qty;

                // The payable total is the sum of the discount and price columns. For example, a
                // price of 100 with a discount of 5 gives 105.
                total_amnt = T_D_Amt + T_P_Amt;

                tv3.setText("Outlet= " + Outlet_name_sw);

                // The unit rate is rounded to four decimals through a US-locale format and a
                // parse, so 8.333333 becomes 8.3333 before it is shown and passed on as the row's
                // edit rate.
                tableCreate(P_id, Float.parseFloat(String.format(Locale.US, "%.4f", Price_For_Unit)));
            }

            // The final running sum becomes the net payable amount, which is also copied into the
            // SMS summary through tv11.
            Net_Pable_amonut = total_amnt;

            Net_Payable = String.format("%.4f", Net_Pable_amonut);


            tv11.setText("Net Payable Amount=" + Net_Payable);


            // The totals are rounded to four decimals through US-locale formatting and parsing
            // before the total row is built.
            String Total_D_Amt = String.format(Locale.US, "%.4f", T_D_Amt);
            String Total_T_P_Amt = String.format(Locale.US, "%.4f", T_P_Amt);

            Float t_D = Float.parseFloat(Total_D_Amt);
            Float t_P_q = Float.parseFloat(Total_T_P_Amt);

            table_total(P_QTY, t_D, t_P_q);

        } else {
            ((LinearLayout) findViewById(R.id.total)).setVisibility(View.GONE);
            // With no items the totals panel is hidden and the order button is disabled and
            // blanked, so no POST can start.
            Toast toast = Toast.makeText(getApplicationContext(), "No Item In Add List", Toast.LENGTH_LONG);
            View view = toast.getView();
            view.setBackgroundResource(R.drawable.textinputborder);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view);
            toast.show();

            btn_Order.setEnabled(false);
            btn_Order.setText("");
        }

    }

    /**
     * This adds one total row to total_table: quantity sum, an empty rate cell, the discount sum
     * and the price sum. It uses the same equal-fifth weights as the header.
     */
    private void table_total(Float Total_P_Qty, Float Total_dis, Float Total_Price) {
        table2 = (TableLayout) findViewById(R.id.total_table);
        TableRow trow = new TableRow(this);

        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#088A4B")); // Changes this drawbale to use a single color instead of a gradient
        gd.setCornerRadius(1);
        gd.setStroke(1, Color.parseColor("#9900FF"));


        final TextView code = new TextView(this);
        code.setText("Total");

        code.setTextColor(Color.parseColor("#FFC104"));
        code.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 0.20f;
        code.setLayoutParams(params);
        code.setBackground(gd);


        final TextView name = new TextView(this);
        name.setText("" + Total_P_Qty);
        name.setTextColor(Color.parseColor("#FFC104"));
        name.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params1 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params1.weight = 0.20f;
        name.setLayoutParams(params1);
        name.setBackground(gd);

        final TextView Rate = new TextView(this);
        // A summed rate means nothing, so the rate column is left blank in the total row.
        Rate.setText("");
        Rate.setTextColor(Color.parseColor("#FFC104"));
        Rate.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params2 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params2.weight = 0.20f;
        Rate.setLayoutParams(params2);
        Rate.setBackground(gd);

        final TextView text3 = new TextView(this);
        text3.setText("" + Total_dis);
        text3.setTextColor(Color.parseColor("#FFC104"));
        text3.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params3 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params3.weight = 0.20f;
        text3.setLayoutParams(params3);
        text3.setBackground(gd);


        final TextView text4 = new TextView(this);
        text4.setText("" + Total_Price);
        text4.setTextColor(Color.parseColor("#FFC104"));
        text4.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params4 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params4.weight = 0.20f;
        text4.setLayoutParams(params4);
        text4.setBackground(gd);


        trow.addView(code);
        trow.addView(name);
        trow.addView(Rate);
        trow.addView(text3);
        trow.addView(text4);


        table2.addView(trow);
    }

    /**
     * This builds one clickable row from the static item fields and the rounded unit rate. It
     * works out a per-unit discount and binds both unit values into the row's edit dialog.
     */
    private void tableCreate(final String item_id, Float MRP_Rate) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#ffffff")); // Changes this drawbale to use a single color instead of a gradient
        gd.setCornerRadius(5);
        gd.setStroke(1, Color.parseColor("#9900FF"));

        table = (TableLayout) findViewById(R.id.view_table);
        TableRow trow = new TableRow(this);
        final TextView code = new TextView(this);
        code.setTextColor(Color.BLACK);
        code.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        code.setLayoutParams(params);
        // The weight is set after setLayoutParams, but the view holds this same params object and
        // reads the weight at layout time, so the value still applies.
        params.weight = 0.20f;
        final TextView name = new TextView(this);
        name.setTextColor(Color.BLACK);
        name.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params1 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        name.setLayoutParams(params1);
        params1.weight = 0.20f;

        final TextView Rate = new TextView(this);
        Rate.setTextColor(Color.BLACK);
        Rate.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params2 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        Rate.setLayoutParams(params2);
        params2.weight = 0.20f;

        final TextView text3 = new TextView(this);
        text3.setTextColor(Color.BLACK);
        text3.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params3 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        text3.setLayoutParams(params3);
        params3.weight = 0.20f;

        final TextView text4 = new TextView(this);
        text4.setTextColor(Color.BLACK);
        text4.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params4 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        text4.setLayoutParams(params4);
        params4.weight = 0.20f;


        code.setBackground(gd);
        name.setBackground(gd);
        Rate.setBackground(gd);
        text3.setBackground(gd);
        text4.setBackground(gd);

        // P_Discount1 was set by the display loop for this item, and here it is rounded to four
        // decimals in US format.
        String q = String.format(Locale.US, "%.4f", Float.parseFloat(P_Discount1));

        Float TPrice = Float.parseFloat(P_T_Price);

        String price = String.format("%.4f", TPrice);
        String A = String.format("%.4f", MRP_Rate);

        code.setText("" + item_name_sw);
        name.setText("" + item_qty_sw);
        Rate.setText("" + A);
        text3.setText("" + q);
        text4.setText("" + price);
        String item_namee = item_name_sw;
        String item_qtyy = item_qty_sw;

        // Discount per unit, passed to the edit dialog
        Float Discount_Unit_Rate = 0f;
        // L stays 0 if the quantity text fails to parse. The float division below would then yield
        // Infinity or NaN rather than throw.
        Float L = 0f;
        try {
            L = Float.parseFloat(item_qtyy);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


        try {
            // The per-unit discount is the rounded discount divided by quantity, so 5.0000 over 10
            // gives 0.5. This is passed as D to the update path.
            Discount_Unit_Rate = Float.parseFloat(q) / L;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String D = Float.toString(Discount_Unit_Rate);


        // The listener captures this row's own id, name, quantity, unit discount and unit rate.
        // Later passes of the loop change the static fields but not these captured values.
        trow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showLogRowData(item_id, item_namee, item_qtyy, D, A);
            }
        });
        trow.addView(code);
        trow.addView(name);
        trow.addView(Rate);
        trow.addView(text3);
        trow.addView(text4);

        table.addView(trow);
    }

    /**
     * This deletes the item's local order row and, when a row was removed, its FOC rows. It then
     * restarts the activity so the tables are rebuilt from the database.
     */
    public void delete_row(String item_id) {
        PreferenceManager.getDefaultSharedPreferences(Display_Added_Order_Item_Activity_Sample_Order.this).getString("item_id_Dialog", "");


        // The order row is matched by rep, item and outlet ID. A result of 0 means nothing
        // matched, and the "Not Deleted" path is taken.
        int is_item_delete_or_not = db.delete_Item_Order(Login_Sr_ID_order, item_id, Get_Outlet_Id);
        Log.d("Rs deleted :", "" + is_item_delete_or_not + " Login_Sr_ID_order:" + Login_Sr_ID_order + " item_id:" + item_id + " Get_OutLet_Name:" + Get_OutLet_Name);
        if (is_item_delete_or_not > 0) {

            // The FOC rows tied to the item are cleared only after the order row itself is gone.
            // They are matched by outlet name.
            db.delete_FOC_Item_Order(Login_Sr_ID_order, item_id, Get_OutLet_Name);

            Toast toast = Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG);
            View view = toast.getView();
            view.setBackgroundResource(R.drawable.textinputborder);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view);
            toast.show();

            // Restarting the same activity and finishing this one makes onCreate reload the tables
            // and totals from the database instead of patching the views.
            startActivity(new Intent(Display_Added_Order_Item_Activity_Sample_Order.this, Display_Added_Order_Item_Activity_Sample_Order.class));
            finish();

        } else {

            Toast.makeText(getApplicationContext(), "Not Deleted", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * This reads the new quantity from the dialog field created in showLogRowData, so it must run
     * only from that dialog. It then recomputes the line totals from the unit values bound to the
     * row.
     */
    public void goto_update(String item_id, String D, String item_price) {
        Update_Item_Qty = "";
        Update_Item_Qty = EditTextItem_Qty.getText().toString();
        // An empty or non-numeric quantity shows a message and returns here, before any database
        // update.
        Float Float_qty;
        try {
            Float_qty = Float.parseFloat(Update_Item_Qty);
        } catch (NumberFormatException e) {
            Toast.makeText(getApplicationContext(), "Not Updated", Toast.LENGTH_LONG).show();
            return;
        }
        // item_price is the four-decimal unit rate from tableCreate, not the row's total price.
        String PrePrice = item_price;

        Log.d("Rs item_id :", item_id + " / item_qty Update:  " + Update_Item_Qty);

        if (!D.equals("")) {
            Float dis_Rate_Price_for_DP = Float.parseFloat(D);
            Float MRP_Rates = Float.parseFloat(PrePrice);

            // Both totals scale with the new quantity. With a unit discount of 0.5, a rate of 25
            // and a new quantity of 4, the discount becomes 2.0 and the price becomes 100.0.
            Float discount_amount_good = dis_Rate_Price_for_DP * Float_qty;
            Float price_amount_good = Float_qty * MRP_Rates;
            D_amount = discount_amount_good;
            total_price = price_amount_good;

        } else {
            Float MRP_Rates = Float.parseFloat(PrePrice);
            D_amount = 0.0f;
            total_price = Float_qty * MRP_Rates;

        }

        // The quantity is stored with two decimals, so 4 becomes "4.00". The amounts are stored
        // using Float's default string form.
        String Q = String.format("%.2f", Float_qty);
        String D_amount = "" + this.D_amount;
        String total_price = "" + this.total_price;

        // The update is matched by item ID and outlet name, and a result of 0 rows leads to the
        // "Not Updated" message.
        int deletw_row = db.Update_Item_Qty_And_Price(item_id, Q, total_price, D_amount, Get_OutLet_Name);

        if (deletw_row > 0) {

            // The item's FOC rows are removed after a successful update.
            db.delete_FOC_Item_Order(Login_Sr_ID_order, item_id, Get_OutLet_Name);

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
     * This restarts the activity so the tables and totals are rebuilt from the updated database.
     */
    void go() {
        startActivity(new Intent(Display_Added_Order_Item_Activity_Sample_Order.this, Display_Added_Order_Item_Activity_Sample_Order.class));
        finish();
    }

    /**
     * This opens the row dialog with an editable quantity. Update sends the bound unit discount
     * and unit rate to goto_update, and Delete calls delete_row for the item.
     */
    public void showLogRowData(final String item_id, final String item_name_sw, final String item_qty_sw, final String D_Item_Price, final String Item_Price) {

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel uses the same listener but matches no case, so it only dismisses the
                // dialog.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        goto_update(item_id, D_Item_Price, Item_Price);
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        delete_row(item_id);
                        break;
                }
            }
        };

        AlertDialog.Builder Alart = new AlertDialog.Builder(this);
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        final TextView tv = new TextView(this);
        tv.setText("Order Details!");
        tv.setGravity(Gravity.CENTER);
        tv.setCompoundDrawablePadding(20);
        tv.setTextColor(Color.parseColor("#FFFFFF"));
        tv.setPadding(10, 10, 10, 10);
        tv.setBackgroundColor(Color.parseColor("#8ec63f"));
        tv.setTextSize(18f);
        final TextView tv1 = new TextView(this);
        tv1.setText("Item_Code: " + item_id);
        tv1.setPadding(20, 10, 10, 10);
        final TextView tv2 = new TextView(this);
        tv2.setText("Item_Name: " + item_name_sw);
        tv2.setPadding(20, 10, 10, 10);

        LinearLayout tv3_qty = new LinearLayout(this); // Item Qty
        tv3_qty.setOrientation(LinearLayout.HORIZONTAL);
        TextView tv3 = new TextView(this); // Item Qty
        tv3.setText("Item_Qty: ");
        tv3.setPadding(20, 10, 5, 10);
        // The new field is kept in a member variable because goto_update reads its text after the
        // dialog closes. Each new dialog replaces the previous field.
        EditTextItem_Qty = new EditText(this);
        EditTextItem_Qty.setText(item_qty_sw);
        EditTextItem_Qty.setPadding(5, 10, 10, 10);
        EditTextItem_Qty.setWidth(140);
        EditTextItem_Qty.setSelection(EditTextItem_Qty.getText().length());
        tv3_qty.addView(tv3);
        tv3_qty.addView(EditTextItem_Qty);

        LinearLayout linearLayout = new LinearLayout(this); // D.Percent
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvD_Persent = new TextView(this); // D.Percent
        tvD_Persent.setText("D.Percent in Total Amt % : ");
        tvD_Persent.setPadding(20, 10, 10, 10);
        // The discount-percent field is shown and kept in a member, but the update path computes
        // the discount only from the row's unit value.
        EditTextD_Percent = new EditText(this);
        EditTextD_Percent.setPadding(5, 10, 0, 10);
        EditTextD_Percent.setWidth(120);
        EditTextD_Percent.setSelection(EditTextD_Percent.getText().length());
        EditTextD_Percent.setHint("Type");

        linearLayout.addView(tvD_Persent);
        linearLayout.addView(EditTextD_Percent);


        ll.addView(tv);
        ll.addView(tv1);
        ll.addView(tv2);
        ll.addView(tv3_qty);
        ll.addView(linearLayout);
        Alart.setView(ll);
        Alart.setPositiveButton(Html.fromHtml("<b>Update<b>"), dialogClickListener);
        Alart.setNegativeButton(Html.fromHtml("<b>Delete<b>"), dialogClickListener);
        Alart.setNeutralButton(Html.fromHtml("<b>Cancel<b>"), dialogClickListener);
        Alart.show();

    }


    /**
     * This takes a location fix and then posts each of today's stored items as its own request.
     * All the items share order_Unique_ID and the current payment type and delivery date.
     */
    public void get_Order_From_LocalDB() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Both providers are asked for updates at a 1 ms interval and 0 m distance, so any new fix
        // replaces the stored location until onDestroy removes the listener.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1, 0, this);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 0, this);

        Location l2, l4;

        l2 = locationManager
                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        l4 = locationManager
                .getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // The last known GPS fix is preferred over the network fix. Either one is passed through
        // onLocationChanged to fill the location string sent with each item.
        if (l4 != null) {
            double lat = l4.getLatitude();
            double lng = l4.getLongitude();
            Double latitude = new Double(lat);
            Double longitude = new Double(lng);
            String lat_long = latitude.toString();
            String longi = longitude.toString();
            outlet_Location_productive_onLine_order = "";
            onLocationChanged(l4);

        } else if (l2 != null) {
            double lat = l2.getLatitude();
            double lng = l2.getLongitude();
            Double latitude = new Double(lat);
            Double longitude = new Double(lng);
            String lat_long = latitude.toString();
            String longi = longitude.toString();
            outlet_Location_productive_onLine_order = "";
            onLocationChanged(l2);

        }
        else{
            // With no cached fix from either provider, the settings dialog is shown, but posting
            // still goes ahead with the location string left as it was before.
            showSettingsAlert("GPS");

        }

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String currentdate = df.format(c.getTime());
        // The rows are reloaded with the same rep, outlet and today's-date filter as the display,
        // so the posted items match the table the user saw.
        get_Order_All = db.get_Order_Info(Login_Sr_ID_order, Get_Outlet_Id, currentdate);

        int size = get_Order_All.size();

        // One request is made per row, and the responses can come back in any order.
        for (int i = 0; i <= size - 1; i++) {
            String SR_ID = get_Order_All.get(i).getSR_Id().toString();
            String D_ID = get_Order_All.get(i).getD_Id().toString();
            String D_Name = get_Order_All.get(i).getD_Name().toString();
            String OUT_ID = get_Order_All.get(i).getOut_Id();
            String OutLet_Name = get_Order_All.get(i).getOut_Name();
            String P_ID = get_Order_All.get(i).getP_Id().toString();
            String P_Name = get_Order_All.get(i).getP_Name().toString();
            String P_Category = get_Order_All.get(i).getP_Item().toString();
            String P_Qty = get_Order_All.get(i).getP_Qty().toString();
            String Route_id = get_Order_All.get(i).getRoute_id();

            String P_Discount0 = get_Order_All.get(i).getP_Discount();
            String P_T_Price0 = get_Order_All.get(i).getP_T_Price();

            Float discount = Float.parseFloat(P_Discount1);
            Float Price = Float.parseFloat(P_T_Price0);
            Float qty = Float.parseFloat(P_Qty);
            Float Price_For_Unit = (Price + discount) / qty;


            // Each item is appended as "name-qty," for the SMS summary. This text builds up across
            // taps until send_SMS clears it.
            tv4.append(P_Name + "-" + P_Qty + ",");

            Server_Result_PostOrder_From_Local_Db(SR_ID, D_ID, D_Name, OUT_ID, OutLet_Name, P_ID, P_Name, P_Category, P_Qty, P_Discount0, P_T_Price0, Route_id);

        }

    }


    /**
     * This builds the order summary from the outlet name, order ID, item list and amount labels,
     * sends it to the number typed in the SMS dialog, and then clears the labels and closes the
     * activity. Any exception, such as a missing number field or a send failure, is caught and
     * only logged.
     */
    public void send_SMS() {
        try {

            // The number comes from the editable field in showDialog_SMS, which starts as the
            // outlet's stored mobile number, so the user's correction is used.
            String phone = EditTextD_Ut_Mobile.getText().toString();
            tv5 = (TextView) findViewById(R.id.textView5);
            tv5.setText("");
            tv5.setText(Get_OutLet_Name + "\n" + "Order ID:" + order_Unique_ID + "\n" + "Item-Qty=" + tv4.getText().toString() + "\n" + tv1.getText().toString() + "," + tv2.getText().toString() + "," + tv11.getText().toString() + "\n" + tv10.getText().toString());

            String Send_Message = tv5.getText().toString();
            int startIndex = 0;
            int endIndex = Send_Message.length();

            // Send the message in parts of at most 159 characters
            String splits = Send_Message;
            // This sends the message in 159-character slices. For example, a 400-character message
            // goes out as parts of 159, 159 and 82 characters, and the loop stops once startIndex
            // reaches 477, which is past the length.
            while (startIndex < endIndex) {
                String value = "";
                if (splits.length() > 159) {
                    value = Send_Message.substring(startIndex, startIndex + 159);
                    splits = Send_Message.substring(startIndex + 159, endIndex);
                } else {
                    value = splits;
                }
                System.out.println("Rs " + value);
                System.out.println("Rs " + value.length());
                System.out.println("Rs tv4 " + tv4.getText().toString());

                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendTextMessage(phone, null, value, null, null);
                // The start index moves forward by a fixed 159 whether or not the last slice was
                // shorter, which ends the loop after the final short part.
                startIndex += 159;

            }


            Toast toast = Toast.makeText(getApplicationContext(), "Send SMS Success", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            tv5.setText("");

            // The summary labels are cleared so that no text from this order carries into a later
            // one.
            tv4.setText("");
            tv3.setText("");
            tv1.setText("");
            tv2.setText("");
            tv10.setText("");
            tv11.setText("");
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * This posts one item with the shared order fields. On a confirmed success response it clears
     * the tables and deletes the item's local order row along with the outlet's FOC rows and the
     * damage rows.
     */
    public void Server_Result_PostOrder_From_Local_Db(final String SR_ID, String D_ID, String D_Name, String OUT_ID, String OutLet_Name, String P_ID, String P_Name, String P_Category, String P_Qty, String P_Discount, String P_T_Price, String Route_id) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String Order_Date = df.format(c.getTime());
        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String Order_time = df1.format(c.getTime());

        // Each item gets its own client and request, so several requests can be in flight at once.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("Order_Time", Order_time + "");
        params.put("date", Order_Date);
        params.put("Delivery_Date", Delivery_Date);
        // Every item of this order sends the same order_Unique_ID, which was built when the table
        // was displayed.
        params.put("Order_ID", order_Unique_ID + "");

        params.put("SR_ID", SR_ID);
        params.put("Payment_Type", payment_Type_Order);
        params.put("D_ID", D_ID);
        params.put("D_Name", D_Name);
        params.put("OutLet_ID", OUT_ID);
        params.put("OutLet_Name", OutLet_Name);
        params.put("Outlet_Mobile_Number", Get_Outlet_Mobile_Number);
        params.put("P_ID", P_ID);
        params.put("P_Name", P_Name);
        params.put("P_Category", P_Category);
        params.put("P_Qty", P_Qty);
        params.put("P_Discount", "" + P_Discount);
        params.put("P_Total_Price", "" + P_T_Price);
        params.put("Route_id", "" + Route_id);
        // Prefixing with an empty string turns a missing location into the text "null" instead of
        // leaving it absent.
        params.put("Outlet_Location", "" + outlet_Location_productive_onLine_order);

        client.post(Post_Order_Url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);

                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // A response without a "message" key throws JSONException, which is logged
                    // below, and the local rows are kept.
                    String Child = jsonObj.getString("message");
                    if (Child.equals("Send Order Successful")) {

                        // Only the first successful response after an order tap shows the SMS dialog and
                        // saves the counter
                        if (Response_Counter == 0) {
                            Response_Counter++;
                            showDialog_SMS(Child);

                            SharedPreferences.Editor editor = appData.edit();
                            // The counter is saved only on the first confirmed item, so the next
                            // display increments from this order's counter.
                            editor.putString("Send_Order_upload_Counter", final_counter);
                            editor.commit();
                        }


                        // The order button is disabled and blanked after a confirmed response, so
                        // the order cannot be sent a second time from this screen.
                        btn_Order.setEnabled(false);
                        btn_Order.setText("");


                        // Both tables are emptied on each success. The header table is separate
                        // and keeps its row.
                        table.removeAllViews();

                        table2.removeAllViews();

                        // This item's local order row and the FOC and damage rows are deleted only after the server
                        // confirms with this exact message. Any other message or a failed request
                        // leaves them stored so they can be sent again.
                        db.delete_Item_Order(SR_ID, P_ID, OUT_ID);
                        db.delete_FOC_Free_Item_Order(SR_ID, OUT_ID);
                        db.delete_Damage_Order();
                        get_Order_All.clear();
                        get_Buy_Item_Order_All_Show.clear();

                    }

                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // A failed request is only logged. The item's local rows stay stored, and no retry
                // is made here.
                super.onFailure(e);
                Log.d(" RS onFailure ", e.toString());
            }
        });
    }



    /**
     * This removes Memo.pdf from the root of external storage through the recursive delete.
     */
    public void delete_menu() {
        File target = new File(Environment.getExternalStorageDirectory() + "/Memo.pdf");
        DeleteRecursive(target);
    }

    /**
     * This deletes depth-first, removing children before their directory, because File.delete does
     * not remove a directory that still has entries. A plain file is deleted directly.
     */
    public void DeleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                DeleteRecursive(child);
            }
        }

        // File.delete reports failure by returning false, and that result is ignored here.
        fileOrDirectory.delete();
    }


    /**
     * This shows the server message with the outlet's stored number in an editable field. Send SMS
     * calls send_SMS, which reads that field, and No closes the activity.
     */
    public void showDialog_SMS(String Child) {

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        send_SMS();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        finish();
                        break;


                }
            }
        };

        AlertDialog.Builder Alart = new AlertDialog.Builder(this);
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        final TextView tv = new TextView(this);
        tv.setText("Order Details!");
        tv.setGravity(Gravity.CENTER);
        tv.setCompoundDrawablePadding(20);
        tv.setTextColor(Color.parseColor("#FFFFFF"));
        tv.setPadding(10, 10, 10, 10);
        tv.setBackgroundColor(Color.parseColor("#f26522"));
        tv.setTextSize(18f);

        final TextView msg = new TextView(this);
        msg.setTypeface(Typeface.SERIF);
        msg.setText(Child + "!\nAre You Want to Send SMS ?\nTo This Number : " + Get_Outlet_Mobile_Number + " ?");
        msg.setTextColor(Color.parseColor("#000000"));
        msg.setPadding(20, 20, 20, 20);
        msg.setBackgroundColor(Color.parseColor("#F5F5F5"));
        msg.setTextSize(15f);
        ll.addView(tv);
        ll.addView(msg);


        LinearLayout mobile_no = new LinearLayout(this); // Mobile No
        mobile_no.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvD_Mobile_NO = new TextView(this); // Mobile No
        tvD_Mobile_NO.setText("Type Correct Number: ");
        tvD_Mobile_NO.setTextColor(Color.BLUE);
        tvD_Mobile_NO.setPadding(20, 10, 5, 10);
        // The field is stored in a member so that send_SMS can read the number the user may have
        // corrected.
        EditTextD_Ut_Mobile = new EditText(this);
        EditTextD_Ut_Mobile.setText(Get_Outlet_Mobile_Number);
        EditTextD_Ut_Mobile.setPadding(0, 10, 10, 10);
        EditTextD_Ut_Mobile.setTextColor(Color.RED);
        EditTextD_Ut_Mobile.setSelection(EditTextD_Ut_Mobile.getText().length());
        mobile_no.addView(tvD_Mobile_NO);
        mobile_no.addView(EditTextD_Ut_Mobile);
        ll.addView(mobile_no);

        Alart.setView(ll);
        Alart.setPositiveButton(Html.fromHtml("<b>Send SMS<b>"), dialogClickListener);
        Alart.setNegativeButton(Html.fromHtml("<b>No<b>"), dialogClickListener);
        Alart.show();

    }

}
