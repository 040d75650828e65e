/*
 * Shows the damage items held in the local database as a table, and sends them to the server as
 * one damage order. onCreate reads the outlet, SR and `ou_id` values from default shared
 * preferences and fills the depot spinner. It then draws a header row and one row per stored item,
 * followed by a totals row. Tapping a row opens a dialog whose Delete button removes that item and
 * restarts the screen. Submitting first checks the GRV number and date, then turns every stored
 * row into a JSON object and posts the array with Volley. On the exact success message the local
 * rows and the on-screen table are cleared. Several static fields carry values between methods, so
 * the order in which they are written and read matters.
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
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.itextpdf.text.Font;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Damage_Display_Added_Damage_Item_Activity extends AppCompatActivity {
    /**
     * Full submit endpoint: `Config.web_app` followed by the script name.
     * Server_Result_Damage_Order_Submit_From_Drawer posts the order here.
     */
    String Damage_Order_Submit_From_Drawer_Url = Config.web_app + "Damage_Order_Submit_From_Drawer_2.php";
    /**
     * Price lookup endpoint that Get_Item_Price_From_Server posts an `Item_Code` to.
     */
    String Ulr_Get_Item_Price_From_Server = Config.web_app + "Get_Item_Price_From_Server.php";

    protected LocationManager locationManager;

    SQLIteDatabase_LocalDB db;

    /**
     * Set to 0 on each submit click and raised on the first success reply, so the success dialog
     * opens only once per submit.
     */
    public static int Response_Counter;
    public static String final_counter;
    public static String ii;
    public static String P_Discount;
    public static String Get_Outlet_Mobile_Number;
    public static String Get_OutLet_Name;
    public static String Get_Dpo_Name;
    public static String Get_Dpo_Code;
    public static String OutLet_Name;
    public static String Get_Dealer_ID;
    public static String Get_Dealer_Name;
    public static String Get_Dealer_Mobile;
    public static String Get_Outlet_Id;
    public static String Login_Sr_ID_order;
    public static String DealerName_get;
    public static String Route_ID_get;
    public static String Outlet_Id;
    public static String Update_Item_Qty;
    /**
     * The `item_*_Damage` fields are rewritten for each row in Show_Damage_Order_ALL_details, and
     * tableCreate reads them for the row being built. They are static, so after the loop they hold
     * the last row's values.
     */
    public static String item_Class_Damage;
    public static String item_name_Damage;
    public static String item_qty_Damage;
    public static String payment_Type_Order;
    public static String send_ProductName;
    public static String ProductName;
    public static String Day_Name_get;
    public static String GetP_Name;
    public static String GetBase_Name_get;
    public static int order_id;
    public static String ou_id;
    public static String order_Unique_ID;
    public static String Get_Item_Price;
    public static String P_Quantity;
    public static String P_Id;
    public static EditText D_amt, D_Percent;
    public static String Update_Item_Discount_Amt;
    public static String Update_Item_Discount_Percent;
    public static String FILE;
    /**
     * Running totals of pieces and amount, reset to zero at the start of each listing.
     */
    public static Float P_QTY_Damage;
    public static Float T_P_Amt_Damage;
    ArrayList<Order_Info_for_Local_DB> get_Order_All;
    public static String Order_Ref_No;
    public static String D_date;
    public static String D_Id_get;
    /**
     * Stored total price string of the current row; tableCreate shows it in the T.Amt column.
     */
    public static String P_T_Price_Damage;
    public static String Damage_Note;
    public static String Damage_Reminder;
    public static String Send_Payment_Type_oder_damage;
    public static String Damage_Type;
    public static EditText pQty;
    public static EditText edt_GRV_Number;
    public static EditText edt_GRV_date;
    ArrayList<Order_Info_for_Local_DB> get_Damage_Order_All_Show;
    SharedPreferences appData;
    EditText EditTextItem_Qty, EditTextDiscount_Amt, EditTextD_Percent;
    ArrayAdapter dataAdapter;
    Spinner spinner_Payment_Type_damage;

    TableLayout table, table2;

    TextView tv, tv1, tv2, tv3, tv5, tv10, tv4, tv11;

    TableLayout view_table_Total;

    Button btn_add_Item, button_Damage_Submit;
    /**
     * Button label saved before the button is blanked, so restore_Damage_Submit can put it back
     * after a failed send.
     */
    CharSequence submit_Button_Text;

    public ArrayList<String> Payment_Type = new ArrayList<String>();
    public ArrayList<String> Dpo_Code = new ArrayList<String>();
    public ArrayList<String> Dpo_Name = new ArrayList<String>();
    public ArrayList<String> Payment_Type_damage = new ArrayList<String>();

    /**
     * Folder under external storage, created in onCreate if it does not exist yet.
     */
    File myDirectory = new File(Environment.getExternalStorageDirectory(), "SS Automation");
    private static Font catFont = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.BOLD);
    private static Font subFont = new Font(Font.FontFamily.TIMES_ROMAN, 16, Font.BOLD);
    private static Font smallBold = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD);
    int row = 0;

    private ProgressDialog pDialog;

    //date picker
    private int year, month, day;
    /**
     * Today's day, month and year are captured in onCreate and used as the date picker's starting
     * date. The month is zero-based, as Calendar returns it.
     */
    private Calendar cal;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.damage_display_added_item_layout);

        db = new SQLIteDatabase_LocalDB(getApplicationContext());

        appData = PreferenceManager.getDefaultSharedPreferences(this);
        spinner_Payment_Type_damage = (Spinner) findViewById(R.id.spinner_Payment_Type_Damage_Order);
        button_Damage_Submit = (Button) findViewById(R.id.button_Damage_Submit);

        tv3 = (TextView) findViewById(R.id.textView_U_Name);
        tv11 = (TextView) findViewById(R.id.p_payable_amnt);
        edt_GRV_Number = (EditText) findViewById(R.id.edt_GRV_Number);
        edt_GRV_date = (EditText) findViewById(R.id.edt_GRV_date);
        // Not focusable, so a tap fires the click listener and opens the date picker instead of
        // the keyboard. The field can therefore only be filled by picking a date.
        edt_GRV_date.setFocusable(false);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_damage);

        toolbar.setTitle("Sihir > Damage Order1");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The toolbar's up arrow only closes the screen; nothing is submitted or deleted.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Any exception while loading preferences or building the table is printed, and onCreate
        // still goes on to set up the date and the listeners below.
        try {

            //for file directory
            if (!myDirectory.exists()) {
                myDirectory.mkdirs();
            }

            // Each value comes from default preferences with an empty-string default, so a missing
            // key gives "" rather than null. The outlet id read here scopes deletes and updates,
            // and it is sent with every submitted row.
            Get_Outlet_Id = "";
            Get_OutLet_Name = "";
            Get_Outlet_Mobile_Number = "";
            ou_id = "";
            ou_id = appData.getString("ou_id_N", "");
            Login_Sr_ID_order = appData.getString("SR_ID", "");

            Get_Dealer_ID = appData.getString("D_ID_Send", "");
            Get_Dealer_Name = appData.getString("D_Name_Send", "");

            Get_Dealer_Mobile = appData.getString("Dealer_Mobile_Send", "");
            Get_Outlet_Id = appData.getString("Send_Damage_Outlet_Id", "");
            Get_OutLet_Name = appData.getString("Send_Damage_OutLet_Name", "");
            Get_Outlet_Mobile_Number = appData.getString("Send_Damage_Outlet_Mobile_Number", "");

            // set values
            tv3.setText(Get_OutLet_Name);

            //get payment type
            Send_Payment_Type_oder_damage = appData.getString("Put_Site_Payment_Type", "");
            Damage_Reminder = "";
            Damage_Reminder = appData.getString("Send_Order_For_Damage_Reminder", "");


            //spiner call
            SET_Payment_Type();


            // The header goes into its own table before the item rows, so the columns line up.
            tableheader();
            // A bad stored row, for example a non-numeric quantity, ends the listing here. Rows
            // added before it stay visible, but the totals are not drawn.
            try {

                Show_Damage_Order_ALL_details(Get_Outlet_Id);

            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        //for current date
        cal = Calendar.getInstance();
        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);
        new SimpleDateFormat("yyyy-M-d");
        new Date();


        edt_GRV_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DateDialog();

            }
        });


        // The GRV number is checked first; the date is checked only if a number is present, so at
        // most one error is shown per tap.
        button_Damage_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!validate_GRV_Number()) {
                    return;
                }
                if (!validate_GRV_date()) {
                    return;
                }
                Response_Counter = 0;
                submit_Button_Text = button_Damage_Submit.getText();
                // The button is disabled and blanked while the request runs so it cannot be tapped
                // twice. It is re-enabled only on failure.
                button_Damage_Submit.setEnabled(false);
                button_Damage_Submit.setText("");

                // get damage order info from local db
                get_Order_From_LocalDB();
            }
        });
    }


    /**
     * Trims before checking, so a number made only of spaces counts as empty. On failure it shows
     * the error on the field and moves focus there.
     */
    private boolean validate_GRV_Number() {
        if (edt_GRV_Number.getText().toString().trim().isEmpty()) {
            edt_GRV_Number.setError("Need GRV Number");
            requestFocus(edt_GRV_Number);
            return false;
        }
        return true;

    }

    /**
     * Same check for the date field. The field is filled only through the picker, so it stays
     * empty until a date is chosen.
     */
    private boolean validate_GRV_date() {
        if (edt_GRV_date.getText().toString().trim().isEmpty()) {
            edt_GRV_date.setError(" Need GRV date");
            requestFocus(edt_GRV_date);
            return false;
        }
        return true;

    }

    /**
     * Forces the keyboard open only when the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    //date picker dialog
    public void DateDialog() {


        // DatePicker reports zero-based months, so 1 is added to give the calendar month number.
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                onPopulateSet(year, month + 1, dayOfMonth);
            }
        };

        // Starts at the year, month and day saved in onCreate.
        DatePickerDialog dpDialog = new DatePickerDialog(this, listener, year, month, day);
        dpDialog.show();
    }

    /**
     * Writes the date with no zero padding: month 3 and day 5 give "Y-3-5", not "Y-03-05". This
     * text is what submit sends as GRV_date. Setting a date also clears any earlier validation
     * error.
     */
    private void onPopulateSet(int year, int month, int dayOfMonth) {
        edt_GRV_date.setText(year + "-" + month + "-" + dayOfMonth);
        D_date = edt_GRV_date.getText().toString();
        edt_GRV_date.setError(null);
    }

    /**
     * Names and codes come from two separate database calls and are matched only by position. Both
     * lists must have the same length and order, or the wrong code is sent for a name.
     */
    public void SET_Payment_Type() {

        Dpo_Name = db.Get_Depo_Name();
        Dpo_Code = db.Get_Depo_Code();

        // The spinner shows only the names; the codes are looked up by the same index when an item
        // is selected.
        dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Dpo_Name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_Payment_Type_damage.setAdapter(dataAdapter);

        spinner_Payment_Type_damage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {
                // If recolouring the selected text fails, the exception is printed and the
                // selection is still recorded below.
                try {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Get_Dpo_Name = "";
                Get_Dpo_Code = "";

                // Keeps the name and code at the chosen index together. The code is later sent as
                // Dealer_ID for every row.
                Get_Dpo_Name = Dpo_Name.get(pos);
                Get_Dpo_Code = Dpo_Code.get(pos);
                Log.d("Get Dpo_Name", Get_Dpo_Name);
                Log.d("Get Dpo_Code", Get_Dpo_Code);

            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });


    }


    /**
     * Builds the six header cells with weights 0.25, 0.13, 0.13, 0.13, 0.16 and 0.2, which add up
     * to 1.0. tableCreate uses the same weights so the data cells sit under their headers.
     */
    private void tableheader() {

        TableLayout t = (TableLayout) findViewById(R.id.header_table);

        TableRow tr = new TableRow(this);

        TextView Pname = new TextView(this);

        Pname.setText("Name");
        Pname.setTextColor(Color.parseColor("#FFC104"));
        Pname.setGravity(Gravity.CENTER);
        // Width 0 combined with a weight lets each cell take its share of the row width, not its
        // text width.
        TableRow.LayoutParams params1 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params1.weight = (float) 0.25;
        Pname.setLayoutParams(params1);
        Pname.setBackgroundResource(R.drawable.header_row_border);


        TextView Pqty1 = new TextView(this);

        Pqty1.setText("Ctn");
        Pqty1.setTextColor(Color.parseColor("#FFC104"));
        Pqty1.setGravity(Gravity.CENTER);

        TableRow.LayoutParams params2 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params2.weight = (float) 0.13;
        Pqty1.setLayoutParams(params2);
        Pqty1.setBackgroundResource(R.drawable.header_row_border);


        TextView Pqty2 = new TextView(this);

        Pqty2.setText("Pcs");
        Pqty2.setTextColor(Color.parseColor("#FFC104"));
        Pqty2.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params3 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params3.weight = (float) 0.13;
        Pqty2.setLayoutParams(params3);
        Pqty2.setBackgroundResource(R.drawable.header_row_border);


        TextView Pqty3 = new TextView(this);

        Pqty3.setText("Rate");
        Pqty3.setTextColor(Color.parseColor("#FFC104"));
        Pqty3.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params4 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params4.weight = (float) 0.13;
        Pqty3.setLayoutParams(params4);
        Pqty3.setBackgroundResource(R.drawable.header_row_border);


        TextView Pqty5 = new TextView(this);

        Pqty5.setText("Ex.Date");
        Pqty5.setTextColor(Color.parseColor("#FFC104"));
        Pqty5.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params6 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params6.weight = (float) 0.16;
        Pqty5.setLayoutParams(params6);
        Pqty5.setBackgroundResource(R.drawable.header_row_border);


        TextView Pqty6 = new TextView(this);

        Pqty6.setText("T.Amt");
        Pqty6.setTextColor(Color.parseColor("#FFC104"));
        Pqty6.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params7 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params7.weight = (float) 0.2;
        Pqty6.setLayoutParams(params7);
        Pqty6.setBackgroundResource(R.drawable.header_row_border);


//add to row
        tr.addView(Pname);
        tr.addView(Pqty1);
        tr.addView(Pqty2);
        tr.addView(Pqty3);
        tr.addView(Pqty5);
        tr.addView(Pqty6);
        t.addView(tr);
    }

    //show damage from local db
    public void Show_Damage_Order_ALL_details(String Outlet_Id_Get) {

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        df.format(c.getTime());


        // All stored damage rows are read in one call, and the list is kept in a field so a
        // successful submit can clear it.
        get_Damage_Order_All_Show = db.get_Damage_Order_Info();
        int aa = get_Damage_Order_All_Show.size();

        Log.d("Rs deleted :", "get_Damage_Order_Info " + get_Damage_Order_All_Show);


        // Totals start at zero on every call, so listing again does not add to an earlier run.
        Float Lc_MRP = 0f;
        T_P_Amt_Damage = 0f;


        P_QTY_Damage = 0f;


        Float Lc_qty = 0f;
        Float Lc_Factor = 0f;
        Float Lc_price = 0f;
        Float Lc_pac = 0f;
        Float Lc_pac_rem = 0f;

        String Get_item_id_Damage;

        if (aa > 0) {

            for (int i = 0; i < aa; i++) {


                // Written to static fields because tableCreate reads the name, and later the total
                // price, from them rather than from its arguments.
                item_Class_Damage = get_Damage_Order_All_Show.get(i).getP_Name().toString();
                item_name_Damage = get_Damage_Order_All_Show.get(i).getP_Item().toString();
                String item_price = get_Damage_Order_All_Show.get(i).getP_Rate().toString();

                item_qty_Damage = get_Damage_Order_All_Show.get(i).getP_Qty().toString();

                String P_Factor_Damage = get_Damage_Order_All_Show.get(i).getFactor().toString();

                Damage_Type = get_Damage_Order_All_Show.get(i).getDamage_Type();
                P_T_Price_Damage = get_Damage_Order_All_Show.get(i).getP_T_Price();

                // Float.parseFloat throws on non-numeric text, which ends the loop at this row.
                // The exception is caught in onCreate.
                Lc_MRP = Float.parseFloat(P_T_Price_Damage);

                Lc_qty = Float.parseFloat(item_qty_Damage);
                Lc_price = Float.parseFloat(item_price);
                Lc_Factor = Float.parseFloat(P_Factor_Damage);

                // split the quantity into full cartons and leftover pieces
                Lc_pac_rem = Lc_qty % Lc_Factor;
                Lc_pac = (Lc_qty - Lc_pac_rem) / Lc_Factor;
                Lc_pac_rem = (float) Math.floor(Lc_pac_rem);


                // The gross amount adds up each row's stored total price; it is not recomputed
                // from rate times quantity.
                T_P_Amt_Damage = T_P_Amt_Damage + Lc_MRP;


                Get_item_id_Damage = get_Damage_Order_All_Show.get(i).getP_Id().toString();

                Damage_Note = get_Damage_Order_All_Show.get(i).getDamage_Note().toString();


                // Total quantity counts loose pieces, not cartons.
                P_QTY_Damage = P_QTY_Damage + Lc_qty;

                // Must come after the static name and total price fields are set for this row,
                // because tableCreate reads them.
                tableCreate(Get_item_id_Damage, Lc_price, Lc_pac, Lc_pac_rem, Damage_Note);

            }

            String totalAmountString = "";

            // Four decimal places in the default locale, so 12.5 is shown as "12.5000".
            totalAmountString = String.format("%.4f", T_P_Amt_Damage);


            tv11.setText("Gross Amount=" + totalAmountString);
            // The totals row is added only when at least one item exists.
            table_total(P_QTY_Damage, T_P_Amt_Damage);

        } else {
            // With no stored rows, only this centred toast appears, and neither the gross amount
            // nor the totals row is drawn.
            Toast toast = Toast.makeText(getApplicationContext(), "No Item In Add List", Toast.LENGTH_LONG);

            View view = toast.getView();

            //To change the Background of Toast
            view.setBackgroundResource(R.drawable.textinputborder);
            toast.setGravity(Gravity.CENTER, 0, 0);

            toast.setView(view);

            toast.show();
        }

    }

    /**
     * Appends one row to the totals table on each call. Only the "Total" label and the formatted
     * amount are added to the row.
     */
    private void table_total(Float Lc_qty_, Float lc_mrp_) {
        table2 = (TableLayout) findViewById(R.id.total_table);
        TableRow tn = new TableRow(this);

        TextView Pname = new TextView(this);

        Pname.setText("Total");
        Pname.setTextColor(Color.parseColor("#FFC104"));
        Pname.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params1 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params1.weight = (float) 0.2;
        Pname.setLayoutParams(params1);
        Pname.setBackgroundResource(R.drawable.header_row_border);


        TextView Pqty1 = new TextView(this);

        Pqty1.setText("Pcs" + Lc_qty_);
        Pqty1.setTextColor(Color.parseColor("#FFC104"));
        Pqty1.setGravity(Gravity.CENTER);

        TableRow.LayoutParams params2 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params2.weight = (float) 0.2;
        Pqty1.setLayoutParams(params2);
        Pqty1.setBackgroundResource(R.drawable.header_row_border);


        TextView Pqty4 = new TextView(this);
        String totalAmountString = "";
        // Same four-decimal format as the gross amount text, so the two values match.
        totalAmountString = String.format("%.4f", lc_mrp_);

        Pqty4.setText("T Amount = " + totalAmountString);
        Pqty4.setTextColor(Color.parseColor("#FFC104"));
        Pqty4.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params5 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params5.weight = (float) 0.2;
        Pqty4.setLayoutParams(params5);
        Pqty4.setBackgroundResource(R.drawable.header_row_border);


        //add to row; the piece count cell is not shown

        tn.addView(Pname);
        tn.addView(Pqty4);

        table2.addView(tn);
    }

    /**
     * Appends one data row to the item table, using the same column weights as the header.
     */
    private void tableCreate(String item_id, Float Lc_Price, Float lc_pac, Float lc_rem, String damage_note) {

        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor("#ffffff"));
        shape.setCornerRadius(5);
        shape.setStroke(1, Color.parseColor("#9900FF"));

        table = (TableLayout) findViewById(R.id.view_table);
        TableRow tr = new TableRow(this);

        TextView Pname = new TextView(this);
        Pname.setTextColor(Color.BLACK);

        Pname.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params2 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        // The params object is attached before its weight is set. This still works because the
        // view keeps a reference to the same object, and the weight is read at layout time.
        Pname.setLayoutParams(params2);
        params2.weight = (float) 0.25;


        TextView Pqty1 = new TextView(this);

        Pqty1.setTextColor(Color.BLACK);


        Pqty1.setGravity(Gravity.CENTER);

        TableRow.LayoutParams params3 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        Pqty1.setLayoutParams(params3);
        params3.weight = (float) 0.13;


        TextView Pqty2 = new TextView(this);


        Pqty2.setTextColor(Color.BLACK);
        Pqty2.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params4 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        Pqty2.setLayoutParams(params4);
        params4.weight = (float) 0.13;


        TextView Pqty3 = new TextView(this);


        Pqty3.setTextColor(Color.BLACK);
        Pqty3.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params5 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        Pqty3.setLayoutParams(params5);
        params5.weight = (float) 0.13;


        TextView PqtyGRV = new TextView(this);


        PqtyGRV.setTextColor(Color.BLACK);
        PqtyGRV.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params333 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        PqtyGRV.setLayoutParams(params333);
        params333.weight = (float) 0.16;


        TextView Pqty4 = new TextView(this);


        Pqty4.setTextColor(Color.BLACK);
        Pqty4.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params6 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        Pqty4.setLayoutParams(params6);
        params6.weight = (float) 0.2;


        Pname.setBackgroundResource(R.drawable.row_border);
        Pqty1.setBackgroundResource(R.drawable.row_border);
        Pqty2.setBackgroundResource(R.drawable.row_border);
        Pqty3.setBackgroundResource(R.drawable.row_border);
        PqtyGRV.setBackgroundResource(R.drawable.row_border);
        Pqty4.setBackgroundResource(R.drawable.row_border);


        // Float values print with a decimal part, so 2 cartons is shown as "2.0". The name and the
        // total come from the static fields set just before the call.
        Pname.setText("" + item_name_Damage);
        Pqty1.setText("" + lc_pac);
        Pqty2.setText("" + lc_rem);
        Pqty3.setText("" + Lc_Price);
        PqtyGRV.setText("" + damage_note);
        Pqty4.setText("" + P_T_Price_Damage);


        // Copies are taken now so each row's click handler keeps its own name and quantity. The
        // static fields change again for the next row.
        final String item_namee = item_name_Damage;
        final String item_qtyy = item_qty_Damage;


        // Tapping a row opens the details dialog, which offers deletion by item id.
        tr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogRowData(item_id, item_namee, item_qtyy);
            }
        });

//add to row
        tr.addView(Pname);
        tr.addView(Pqty1);
        tr.addView(Pqty2);
        tr.addView(Pqty3);
        tr.addView(PqtyGRV);
        tr.addView(Pqty4);

        // The `table` field is reassigned on every call; a successful submit clears its rows
        // through it.
        table.addView(tr);


    }

    /**
     * The delete is matched on the SR id, the item id and the outlet id, and the database call
     * returns a count.
     */
    public void delete_row(String item_id) {
        int Result = db.delete_Item_Damage_Order(Login_Sr_ID_order, item_id, Get_Outlet_Id);
        Log.d("Rs deleted :", Result + " Login_Sr_ID_order:" + Login_Sr_ID_order + " item_id:" + item_id + " Get_OutLet_Name:" + Get_OutLet_Name);

        if (Result > 0) {
            Toast toast = Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG);

            View view = toast.getView();

            //To change the Background of Toast
            view.setBackgroundResource(R.drawable.textinputborder);
            toast.setGravity(Gravity.CENTER, 0, 0);

            toast.setView(view);

            toast.show();
            // After a delete the screen is restarted rather than edited in place, so the rows,
            // gross amount and totals are rebuilt from the database.
            Intent newactivit = new Intent(this, Damage_Display_Added_Damage_Item_Activity.class);
            startActivity(newactivit);
            finish();
        } else {
            Toast.makeText(getApplicationContext(), "Not Deleted", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Reads the quantity from the field that showLogRowData creates. That dialog must have been
     * built first, or the field is not set. The value is only logged here.
     */
    public void goto_update(String item_id) {

        Update_Item_Qty = "";
        Update_Item_Qty = EditTextItem_Qty.getText().toString();
        Log.d("Rs item_id :", item_id + " / item_qty Update:  " + Update_Item_Qty);


    }

    /**
     * Posts the item code and expects a JSON array of objects with an `Item_Price` field. It
     * multiplies that price by the quantity passed in, writes the new quantity and total to the
     * local row, and on success moves on through go().
     */
    public void Get_Item_Price_From_Server(final String item_id, final String item_qty) {
        final AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("Item_Code", item_id);
        client.post(Ulr_Get_Item_Price_From_Server, params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // Show the progres dialog
                pDialog = new ProgressDialog(Damage_Display_Added_Damage_Item_Activity.this);
                pDialog.setMessage("Sending Request...");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();


            }

            @Override
            public void onFinish() {
                // Dismiss the progress bar when the request is finished or has failed
                super.onFinish();
                pDialog.dismiss();
            }

            @Override
            public void onSuccess(String response) {

                Log.d("Rs res ", response);
                try {

                    JSONArray jsonArray = new JSONArray(response);

                    // Each element overwrites the price, so the last element wins. An empty array
                    // leaves the static price as it was, either null or the value from an earlier
                    // call.
                    for (int i = 0; i < jsonArray.length(); i++) {


                        JSONObject itemobj = jsonArray.getJSONObject(i);
                        Get_Item_Price = itemobj.getString("Item_Price");

                    }

                    float sss = 0;
                    // A missing or empty price leaves the unit price at 0, so the stored total
                    // becomes 0.
                    if (Get_Item_Price != null && !Get_Item_Price.isEmpty()) {
                        sss = Float.parseFloat(Get_Item_Price);


                    }
                    float fPrice = 0;
                    Float ssd;
                    // A non-numeric quantity throws NumberFormatException, which the handler below
                    // turns into a "Not Updated" toast.
                    ssd = Float.parseFloat(item_qty);

                    // For example, quantity "3" and price "12.5" give 37.5, which is stored as
                    // "37.5".
                    fPrice = ssd * sss;

                    String Final_price = "" + fPrice;

                    int update_status = 0;
                    // The update is matched on the item id and the outlet id, and returns the
                    // number of changed rows.
                    update_status = db.Update_Damage_Item_Qty_And_Price(item_id, item_qty, Final_price, Get_Outlet_Id);

                    if (update_status > 0) {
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

                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                } catch (NumberFormatException e) {
                    Toast.makeText(getApplicationContext(), "Not Updated", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // Only logged here; onFinish still closes the progress dialog.
                super.onFailure(error);
                Log.d(" RS onFailure ", error.toString());
            }
        });


    }

    /**
     * Opens the named activity and closes this one, so back navigation does not return here.
     */
    void go() {
        Intent newactivit = new Intent(this, Damage_Display_Added_Damage_Item_Activity_From_Drawer_Not_Use.class);
        startActivity(newactivit);
        finish();
    }

    /**
     * Shows the item code and name with Delete and Cancel buttons. Both buttons toggle the soft
     * keyboard; only Delete also removes the row.
     */
    public void showLogRowData(final String item_id, final String item_name, final String item_qty) {

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_NEUTRAL:
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm2.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                        delete_row(item_id);
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(this);
        tv.setText("Order Details!");
        tv.setGravity(Gravity.CENTER);
        tv.setCompoundDrawablePadding(20);
        tv.setTextColor(Color.parseColor("#FFFFFF"));
        tv.setPadding(10, 10, 10, 10);
        tv.setBackgroundColor(Color.parseColor("#f26522"));
        tv.setTextSize(18);

        TextView Item_Code = new TextView(this);
        Item_Code.setText("Item_Code: " + item_id);
        Item_Code.setPadding(20, 10, 10, 10);

        TextView Item_Name = new TextView(this);
        Item_Name.setText("Item_Name: " + item_name);
        Item_Name.setPadding(20, 10, 10, 10);

        LinearLayout ll_iQty = new LinearLayout(this);
        ll_iQty.setOrientation(LinearLayout.HORIZONTAL);
        TextView side_item_Qty = new TextView(this);
        side_item_Qty.setText("Item_Qty: ");
        side_item_Qty.setPadding(20, 10, 10, 10);

        // Kept in a field so goto_update can read it. It is disabled, so the quantity cannot be
        // edited.
        EditTextItem_Qty = new EditText(this);
        EditTextItem_Qty.setText(item_qty);
        EditTextItem_Qty.setPadding(20, 10, 10, 10);
        EditTextItem_Qty.setWidth(100);
        EditTextItem_Qty.setEnabled(false);

        ll_iQty.addView(side_item_Qty);
        ll_iQty.addView(EditTextItem_Qty);

        // the quantity row is built but not added to the dialog
        layout.addView(tv);
        layout.addView(Item_Code);
        layout.addView(Item_Name);

        builder.setView(layout);
        // Html.fromHtml makes the button labels bold; Delete is the negative button and Cancel the
        // neutral one.
        builder.setNegativeButton(Html.fromHtml("<b>Delete<b>"), dialogClickListener);
        builder.setNeutralButton(Html.fromHtml("<b>Cancel<b>"), dialogClickListener);
        builder.show();


    }

    //get Order from local db in order to get order summery after submit
    public void get_Order_From_LocalDB() {

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        df.format(c.getTime());

        Float Lc_DO_Amt = 0f;
        Float Lc_Total_Amt = 0f;
        Float postpaid_total_order_time_rmb = 0f;
        // Reset here and then overwritten by each row, so after the loop it holds the last row's
        // type.
        Damage_Type = "";

        // Read again from the database instead of reusing the displayed list, so deletes made
        // since the screen opened are taken into account.
        get_Order_All = db.get_Damage_Order_Info();

        int aa = get_Order_All.size();
        String Pid = "", Pname = "", PQty = "", Prate = "", TPrice = "", Reason_ID = "";
        JSONArray jsonArray = new JSONArray();
        // With no stored rows the loop adds nothing, and an empty array is still posted.
        for (int i = 0; i < aa; i++) {

            // A new map for each row, so the rows' objects do not share entries.
            Map<String, String> params = new HashMap<>();

            Pid = get_Order_All.get(i).getP_Id().toString();
            Pname = get_Order_All.get(i).getP_Name().toString();


            get_Order_All.get(i).getP_Item().toString();
            PQty = get_Order_All.get(i).getP_Qty().toString();
            Prate = get_Order_All.get(i).getP_Rate().toString();

            TPrice = get_Order_All.get(i).getP_T_Price();
            Damage_Note = get_Order_All.get(i).getDamage_Note().toString();

            Damage_Type = get_Order_All.get(i).getDamage_Type();
            Reason_ID = get_Order_All.get(i).getDamage_reason_id();
            String order_Ref_ID = get_Order_All.get(i).getOrder_Ref_ID();
            String discount_ratio = get_Order_All.get(i).getdiscount_ratio();


            // The SR id, depot code, outlet id, ou_id and GRV values are the same for the whole
            // order and are repeated in every row object.
            params.put("SR_ID", Login_Sr_ID_order);
            params.put("Damage_Type", Damage_Type);
            // Dealer_ID is the depot code chosen in the spinner, not the dealer id read from
            // preferences.
            params.put("Dealer_ID", Get_Dpo_Code);
            params.put("OutLet_ID", Get_Outlet_Id);
            params.put("P_ID", Pid);
            params.put("P_Qty", PQty);
            params.put("P_Rate", Prate);


            params.put("P_Total_Price", TPrice);
            params.put("Damage_Note", Damage_Note);
            params.put("Damage_reason_id", Reason_ID);
            params.put("ou_id", ou_id);
            // Read from the fields at send time; the click handler has already checked that both
            // are non-empty.
            params.put("GRV_Number", edt_GRV_Number.getText().toString());
            params.put("GRV_date", edt_GRV_date.getText().toString());
            params.put("Order_Ref_No", order_Ref_ID.toString());
            params.put("discount_ratio", discount_ratio.toString());


            // Each map becomes one object in the array, in the order the database returned the
            // rows.
            jsonArray.put(new JSONObject(params));

        }

        // Sends the complete array in a single request.
        Server_Result_Damage_Order_Submit_From_Drawer(jsonArray);


    }


    /**
     * Opens a progress dialog and posts the array's JSON text as the single form field "data". A
     * new Volley queue is made for each submit.
     */
    public void Server_Result_Damage_Order_Submit_From_Drawer(final JSONArray jsonArray) {
        pDialog = new ProgressDialog(Damage_Display_Added_Damage_Item_Activity.this);
        pDialog.setMessage("Sending Request..");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest sr = new StringRequest(Request.Method.POST, Damage_Order_Submit_From_Drawer_Url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Rs Ulr_Check_pas res ", response);
                String RespondServer = "";
                try {
                    // The reply must be a JSON object with a "message" string. Anything else goes
                    // to the JSONException path.
                    JSONObject jsonResponse = new JSONObject(response);
                    RespondServer = jsonResponse.getString("message");

                    // Only this exact message text counts as success. Any other message, an error
                    // response or unparseable JSON leaves the local rows in place, closes the
                    // progress dialog and enables the button again so the order can be resent.
                    if (RespondServer.equals("Send Damage Successful")) {

                        // Only the first success reply closes the progress dialog and shows the
                        // server message.
                        if (Response_Counter == 0) {
                            Response_Counter++;
                            pDialog.dismiss();
                            showDialog_SMS(RespondServer);

                        }
                        // After success the button stays disabled and blank, so the rows that were
                        // just cleared cannot be sent again from this screen.
                        button_Damage_Submit.setEnabled(false);
                        button_Damage_Submit.setText("");

                        // The item table, the local rows and both in-memory lists are cleared, so
                        // nothing from this order is left to submit.
                        table.removeAllViews();
                        db.delete_Damage_Order();
                        get_Order_All.clear();
                        get_Damage_Order_All_Show.clear();
                    } else {
                        // An empty message is replaced with a default text, so the toast never
                        // shows blank.
                        restore_Damage_Submit(RespondServer.isEmpty() ? "Damage order not sent" : RespondServer);
                    }
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                    restore_Damage_Submit("Damage order not sent");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are logged, the progress dialog is closed and the button is enabled again.
                Log.d("login_error", error.toString());
                restore_Damage_Submit("Damage order not sent, please try again");
            }
        }) {


            // Volley form-encodes this map as the POST body.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("data", jsonArray.toString());

                return params;
            }
        };
        // Adding request to request queue
        sr.setRetryPolicy(new DefaultRetryPolicy(
                35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(sr);

    }

    /**
     * Requires that a submit has already created pDialog and saved submit_Button_Text. It closes
     * the dialog, restores the button label, enables the button and shows the given message.
     */
    private void restore_Damage_Submit(String message) {
        pDialog.dismiss();
        button_Damage_Submit.setEnabled(true);
        button_Damage_Submit.setText(submit_Button_Text);
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the server's message under an "Order Details!" title. OK closes the activity; closing
     * the dialog any other way leaves the screen open with the button disabled.
     */
    public void showDialog_SMS(final String sendanyMSG) {

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        //yes button clicked
                        finish();
                        break;


                }
            }
        };


        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(this);
        tv.setText("Order Details!");
        tv.setGravity(Gravity.CENTER);
        tv.setCompoundDrawablePadding(20);
        tv.setTextColor(Color.parseColor("#FFFFFF"));
        tv.setPadding(10, 10, 10, 10);
        tv.setBackgroundColor(Color.parseColor("#f26522"));
        tv.setTextSize(18);

        TextView Item_DO = new TextView(this);
        Item_DO.setTypeface(Typeface.SERIF);
        Item_DO.setText(sendanyMSG);

        Item_DO.setTextColor(Color.parseColor("#000000"));

        Item_DO.setPadding(20, 20, 20, 20);
        Item_DO.setBackgroundColor(Color.parseColor("#F5F5F5"));
        Item_DO.setTextSize(15);


        layout.addView(tv);
        layout.addView(Item_DO);

        builder.setView(layout);
        builder.setPositiveButton(Html.fromHtml("<b>ok<b>"), dialogClickListener);

        builder.show();


    }

    /**
     * Back leaves without submitting, and the stored damage rows stay in the local database for
     * the next visit.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
