/*
 * Shows the damage items stored in the local database as a table with a totals row, lets the user
 * change a row's quantity or delete it, and submits every stored item to the server one request at
 * a time. onCreate loads the seller, dealer, outlet and payment type from default shared
 * preferences into static fields. It then builds the payment spinner and the header, and draws one
 * row per stored item. Tapping a row opens a dialog. Its Update button reprices the item, using a
 * fixed price for one code or a price fetched from the server, and its Delete button removes the
 * item; both reload the screen by restarting this activity. Many values pass between methods
 * through static fields, so they must be set before the call that reads them.
 */
package com.alrifen;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Damage_Display_Added_Damage_Item_Activity_From_Drawer_Not_Use extends AppCompatActivity {

    /**
     * Endpoint that receives one damage item per POST from
     * Server_Result_Damage_Order_Submit_From_Drawer, built from Config.web_app plus a script name.
     */
    String Damage_Order_Submit_From_Drawer_Url = Config.web_app + "Damage_Order_Submit_From_Drawer1.php";

    /**
     * Endpoint queried by Get_Item_Price_From_Server with an Item_Code parameter; the handler
     * parses its reply as a JSON array of objects carrying an Item_Price field.
     */
    String Ulr_Get_Item_Price_From_Server = Config.web_app + "Get_Item_Price_From_Server1.php";

    /**
     * payment_Type_damage is loaded from preferences in onCreate, replaced by the spinner
     * selection, and sent as Payment_Type with every submitted item.
     */
    public static String final_counter,outlet_Location_productive_onLine_order,payment_Type_damage;
    public static String GetP_Name;
    /**
     * Reset to 0 on each submit click; the first success response raises it to 1, so only one
     * result dialog appears even though each item gets its own request.
     */
    public static int Response_Counter;
    /**
     * Created in onStart and dismissed in onFinish of the price request, so it exists only while a
     * price lookup runs.
     */
    private ProgressDialog pDialog;
    public static String Day_Name_get,Login_Sr_ID_order,Route_ID_get,D_Id_get,DealerName_get;
    public static String OutLet_Name,GetBase_Name_get,Outlet_Id,P_Discount;
    public static String send_ProductName;

    public static String ProductName, P_Quantity,order_Unique_ID;
    public static int order_id;
    public static String ii;
    SQLIteDatabase_LocalDB db;
    /**
     * get_Order_All holds the rows read at submit time, and get_Damage_Order_All_Show holds the
     * rows read when the table was drawn; the submit loop reads note and type from the second list
     * by the same index.
     */
    ArrayList<Order_Info_for_Local_DB> get_Order_All,get_Damage_Order_All_Show;

    // Button
    Button button_Damage_Submit,btn_add_Item;
    // TextView
    TextView tv,tv1,tv2,tv3,tv4,tv5;
    TextView tv10,tv11;

    // Spinner_Payment_Type_damage
    ArrayAdapter dataAdapter;
    Spinner spinner_Payment_Type_damage;
    /**
     * Backing list for the payment spinner; SET_Payment_Type gives it exactly one entry, the
     * payment type from preferences.
     */
    public ArrayList<String> Payment_Type_damage = new ArrayList<String>();

    /**
     * Data-row table, looked up again on each tableCreate call and emptied by the submit success
     * handler.
     */
    TableLayout table;

    /**
     * Set by the price response; when the array has several objects, the last one's Item_Price is
     * kept.
     */
    public static String Get_Item_Price;

    // EditText
    public static EditText D_Percent, D_amt,pQty;
    /**
     * Created by showLogRowData for each row dialog and read back by goto_update, so goto_update
     * can only run after such a dialog exists.
     */
    EditText EditTextItem_Qty;
    EditText EditTextDiscount_Amt, EditTextD_Percent;

    // for the totals table
    TableLayout table2;
    TableLayout view_table_Total;


    public static String P_Id,P_T_Price_Damage;
    /**
     * Running quantity and amount totals, reset and summed in Show_Damage_Order_ALL_details before
     * being passed to table_total.
     */
    public static Float P_QTY_Damage,T_P_Amt_Damage;


    int row = 0;

    public static String Get_Dealer_ID;
    public static String Get_Dealer_Name;
    public static String Get_Dealer_Mobile;
    public static String Get_Outlet_Id,Get_OutLet_Name,Get_Outlet_Mobile_Number;
    /**
     * Per-row values written by Show_Damage_Order_ALL_details just before each tableCreate call,
     * which reads item_name_Damage and item_qty_Damage from here rather than taking them as
     * arguments; Damage_Note is also read when building submit parameters.
     */
    public static String item_Class_Damage,item_name_Damage,item_qty_Damage,Damage_Note;
    /**
     * Set for each item before its submit request is built and sent as Damage_Type.
     */
    public static String Damage_Type;
    public static String Damage_Reminder;
    public static String Update_Item_Qty,Update_Item_Discount_Percent,Update_Item_Discount_Amt;

    /**
     * Default shared preferences, the source of the seller, dealer, outlet and payment values read
     * in onCreate.
     */
    SharedPreferences appData;
    protected LocationManager locationManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.damage_display_added_item_layout);
        db=new SQLIteDatabase_LocalDB(getApplicationContext());

        appData = PreferenceManager.getDefaultSharedPreferences(this);

        button_Damage_Submit=(Button)findViewById(R.id.button_Damage_Submit);
        spinner_Payment_Type_damage=(Spinner) findViewById(R.id.spinner_Payment_Type_Damage_Order);
        tv3=(TextView)findViewById(R.id.textView_U_Name);
        tv11=(TextView)findViewById(R.id.p_payable_amnt);

        //  toolbar Start/////////////////
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar_damage);
        toolbar.setTitle("Marlo > Damage Order");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //ToolBar End //////////////////////////

        // Call toolbar onClick
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow only finishes this activity; no other screen is started.
                finish();

            }
        });


        try {

            // Static outlet fields are cleared first. Each getString below falls back to an empty
            // string when its key is absent, so a missing key leaves these fields empty rather
            // than null.
            Get_Outlet_Id = "";
            Get_OutLet_Name = "";
            Get_Outlet_Mobile_Number = "";

            Login_Sr_ID_order = appData.getString("SR_ID", "");
            Get_Dealer_ID = appData.getString("D_ID_Send", "");
            Get_Dealer_Name = appData.getString("D_Name_Send", "");
            Get_Dealer_Mobile = appData.getString("Dealer_Mobile_Send", "");

            Get_Outlet_Id = appData.getString("Send_Damage_Outlet_Id", "");
            Get_OutLet_Name = appData.getString("Send_Damage_OutLet_Name", "");
            Get_Outlet_Mobile_Number = appData.getString("Send_Damage_Outlet_Mobile_Number", "");
            // The stored payment type becomes the single spinner entry built in SET_Payment_Type,
            // so it must be read before that call.
            payment_Type_damage = appData.getString("Send_Payment_Type_oder_damage", "");

            tv3.setText(Get_OutLet_Name);
            Damage_Reminder = "";
            Damage_Reminder = appData.getString("Send_Order_For_Damage_Reminder","");

            // Create Payment Type Spinner
            SET_Payment_Type();

            // for header table
            tableheader();

            // Call Function For Item Show
            try {

                // Item loading has its own try block. A bad stored row, such as a price that
                // Float.parseFloat rejects, stops only the remaining rows, while the header and
                // the rows already added stay on screen.
                Show_Damage_Order_ALL_details(Get_Outlet_Id);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // The listener is attached outside the try blocks, so submitting still works when the
        // display setup threw.
        button_Damage_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset before sending, so the first successful response of this click shows the
                // result dialog.
                Response_Counter = 0;
                get_Order_From_LocalDB();

            }
        });

    }

    /**
     * Fills the spinner from the payment type loaded in onCreate. Each selection writes the chosen
     * entry back to the static payment_Type_damage that submit requests send.
     */
    public void SET_Payment_Type()
    {

        // Added once per activity instance, so the list holds one element; an empty preference
        // value gives one blank entry.
        Payment_Type_damage.add(payment_Type_damage);

        // Creating adapter for spinner
        dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Payment_Type_damage);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spinner_Payment_Type_damage.setAdapter(dataAdapter);

        spinner_Payment_Type_damage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // getChildAt(0) can return null when the spinner has no child view yet. The try
                // block keeps the resulting NullPointerException from skipping the assignment
                // below.
                try {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                } catch (Exception e)
                {
                    e.printStackTrace();

                }
                payment_Type_damage = "";
                // With a single entry, position is 0 and this stores the same value that was
                // loaded from preferences.
                payment_Type_damage = Payment_Type_damage.get(position);

            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Builds the header row of header_table. Each of the five cells has zero width and weight 0.2,
     * so the weights split the row width into five equal columns, matching the data and totals
     * rows.
     */
    private void tableheader() {
        TableLayout tbl = (TableLayout)findViewById(R.id.header_table);
        TableRow tr_head = new TableRow(this);
        // One drawable instance serves as the background of all five header cells.
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#088A4B")); // Changes this drawbale to use a single color instead of a gradient
        gd.setCornerRadius(1);
        gd.setStroke(1, Color.parseColor("#9900FF"));

        TextView name = new TextView(this);
        name.setText("Name");
        name.setTextColor(Color.parseColor("#FFC104"));
        name.setGravity(Gravity.CENTER);
        TableRow.LayoutParams name_params = new TableRow.LayoutParams(
                0,
                TableRow.LayoutParams.MATCH_PARENT);
        name_params.weight = 0.2f;
        name.setLayoutParams(name_params);
        name.setBackground(gd);

        TextView qty = new TextView(this);
        qty.setText("Qty");
        qty.setTextColor(Color.parseColor("#FFC104"));
        qty.setGravity(Gravity.CENTER);
        TableRow.LayoutParams qty_params = new TableRow.LayoutParams(
                0,
                TableRow.LayoutParams.MATCH_PARENT);
        qty_params.weight = 0.2f;
        qty.setLayoutParams(qty_params);
        qty.setBackground(gd);

        TextView rate = new TextView(this);
        rate.setText("Rate");
        rate.setTextColor(Color.parseColor("#FFC104"));
        rate.setGravity(Gravity.CENTER);
        TableRow.LayoutParams rate_params = new TableRow.LayoutParams(
                0,
                TableRow.LayoutParams.MATCH_PARENT);
        rate_params.weight = 0.2f;
        rate.setLayoutParams(rate_params);
        rate.setBackground(gd);

        TextView note = new TextView(this);
        note.setText("Note");
        note.setTextColor(Color.parseColor("#FFC104"));
        note.setGravity(Gravity.CENTER);
        TableRow.LayoutParams note_params = new TableRow.LayoutParams(
                0,
                TableRow.LayoutParams.MATCH_PARENT);
        note_params.weight = 0.2f;
        note.setLayoutParams(note_params);
        note.setBackground(gd);

        TextView amt = new TextView(this);
        amt.setText("T.Amt");
        amt.setTextColor(Color.parseColor("#FFC104"));
        amt.setGravity(Gravity.CENTER);
        TableRow.LayoutParams amt_params = new TableRow.LayoutParams(
                0,
                TableRow.LayoutParams.MATCH_PARENT);
        amt_params.weight = 0.2f;
        amt.setLayoutParams(amt_params);
        amt.setBackground(gd);

        // Adding textview to respective rows.
        tr_head.addView(name);
        tr_head.addView(qty);
        tr_head.addView(rate);
        tr_head.addView(note);
        tr_head.addView(amt);

        tbl.addView(tr_head);
    }


    /**
     * Reads every stored damage item through db.get_Damage_Order_Info, draws one row per item,
     * keeps the gross amount label current and appends a totals row after the last item.
     */
    public void Show_Damage_Order_ALL_details(String outletId)
    {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
        String formattoday = df1.format(c.getTime());

        Float Total_Price = 0.0f;

        // Kept in a field because get_Order_From_LocalDB later reads notes and types from this
        // list by index.
        get_Damage_Order_All_Show = db.get_Damage_Order_Info();
        int Total_d_order_Item = get_Damage_Order_All_Show.size();

        Log.d("Rs deleted :", "get_Damage_Order_Info " +get_Damage_Order_All_Show);

        // Totals restart from zero here, so a repeated call does not add onto earlier static sums.
        P_QTY_Damage = 0.0f;
        T_P_Amt_Damage = 0.0f;

        if (Total_d_order_Item > 0) {

            for (int i = 0; i < Total_d_order_Item; i++) {

                // These assignments fill static fields that tableCreate reads, so they must happen
                // before the tableCreate call in the same iteration.
                item_Class_Damage = get_Damage_Order_All_Show.get(i).getP_Name().toString();
                item_name_Damage = get_Damage_Order_All_Show.get(i).getP_Item().toString();
                item_qty_Damage = get_Damage_Order_All_Show.get(i).getP_Qty().toString();
                Damage_Type = get_Damage_Order_All_Show.get(i).getDamage_Type();
                P_T_Price_Damage = get_Damage_Order_All_Show.get(i).getP_T_Price();

                // Price and quantity are stored as strings. A value that Float.parseFloat rejects
                // throws NumberFormatException, which ends the loop before the totals row is
                // added.
                Float single_price = Float.parseFloat(P_T_Price_Damage);
                Float single_qty = Float.parseFloat(item_qty_Damage);

                // The stored price is the line total, so the unit rate is derived by division:
                // total "300" and quantity "4" give 75.0. Float division by a zero quantity does
                // not throw; it yields Infinity or NaN in the Rate column.
                Float rate = single_price/single_qty;

                Total_Price = Total_Price + single_price;

                String item_id = get_Damage_Order_All_Show.get(i).getP_Id().toString();
                Damage_Note = get_Damage_Order_All_Show.get(i).getDamage_Note().toString();

                T_P_Amt_Damage = T_P_Amt_Damage + single_price;
                P_QTY_Damage = P_QTY_Damage + single_qty;

                // Rewritten on every pass, so after the loop the label shows the full sum; line
                // totals of 300 and 150 leave it reading Gross Amount=450.0.
                tv11.setText("Gross Amount="+T_P_Amt_Damage);
                tableCreate(item_id,rate,Damage_Note);
            }

            // The totals row is added only when at least one item exists.
            table_total(P_QTY_Damage,T_P_Amt_Damage );

        }
        else {

            // With no stored items, only a centered toast appears, and neither data rows nor a
            // totals row are drawn.
            Toast toast = Toast.makeText(getApplicationContext(),
                    "No Item In Add List", Toast.LENGTH_LONG);
            View view_t = toast.getView();
            view_t.setBackgroundResource(R.drawable.textinputborder);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view_t);
            toast.show();

        }

    }

    /**
     * Appends one row to total_table, styled like the header. The summed quantity goes under Qty
     * and the summed amount under T.Amt, while the Rate and Note cells stay blank. Float values
     * print through Float.toString, so a total of 4 shows as 4.0.
     */
    private void table_total(Float quantity,Float price) {
        table2 = (TableLayout)findViewById(R.id.total_table);
        TableRow tr = new TableRow(this);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#088A4B")); // Changes this drawbale to use a single color instead of a gradient
        gd.setCornerRadius(1);
        gd.setStroke(1, Color.parseColor("#9900FF"));

        TextView name = new TextView(this);
        name.setText("Total");
        name.setTextColor(Color.parseColor("#FFC104"));
        name.setGravity(Gravity.CENTER);
        TableRow.LayoutParams name_params = new TableRow.LayoutParams(
                0,
                TableRow.LayoutParams.MATCH_PARENT);
        name_params.weight = 0.2f;
        name.setLayoutParams(name_params);
        name.setBackground(gd);

        TextView qty = new TextView(this);
        qty.setText(quantity+"");
        qty.setTextColor(Color.parseColor("#FFC104"));
        qty.setGravity(Gravity.CENTER);
        TableRow.LayoutParams qty_params = new TableRow.LayoutParams(
                0,
                TableRow.LayoutParams.MATCH_PARENT);
        qty_params.weight = 0.2f;
        qty.setLayoutParams(qty_params);
        qty.setBackground(gd);

        TextView rate = new TextView(this);
        rate.setText("");
        rate.setTextColor(Color.parseColor("#FFC104"));
        rate.setGravity(Gravity.CENTER);
        TableRow.LayoutParams rate_params = new TableRow.LayoutParams(
                0,
                TableRow.LayoutParams.MATCH_PARENT);
        rate_params.weight = 0.2f;
        rate.setLayoutParams(rate_params);
        rate.setBackground(gd);

        TextView note = new TextView(this);
        note.setText("");
        note.setTextColor(Color.parseColor("#FFC104"));
        note.setGravity(Gravity.CENTER);
        TableRow.LayoutParams note_params = new TableRow.LayoutParams(
                0,
                TableRow.LayoutParams.MATCH_PARENT);
        note_params.weight = 0.2f;
        note.setLayoutParams(note_params);
        note.setBackground(gd);

        TextView amt = new TextView(this);
        amt.setText(price+"");
        amt.setTextColor(Color.parseColor("#FFC104"));
        amt.setGravity(Gravity.CENTER);
        TableRow.LayoutParams amt_params = new TableRow.LayoutParams(
                0,
                TableRow.LayoutParams.MATCH_PARENT);
        amt_params.weight = 0.2f;
        amt.setLayoutParams(amt_params);
        amt.setBackground(gd);

        // Adding textview to respective rows.
        tr.addView(name);
        tr.addView(qty);
        tr.addView(rate);
        tr.addView(note);
        tr.addView(amt);

        table2.addView(tr);
    }

    /**
     * Appends one data row to view_table. item_id, rate and note arrive as arguments, while the
     * name, quantity and line total come from the static fields set just before the call.
     */
    private void tableCreate(final String item_id,Float rate,String note) {

        GradientDrawable gd1 = new GradientDrawable();
        gd1.setColor(Color.parseColor("#ffffff")); // Changes this drawbale to use a single color instead of a gradient
        gd1.setCornerRadius(5);
        gd1.setStroke(1, Color.parseColor("#9900FF"));

        table = (TableLayout)findViewById(R.id.view_table);
        TableRow tr = new TableRow(this);

        TextView name = new TextView(this);
        name.setTextColor(Color.BLACK);
        name.setGravity(Gravity.CENTER);

        TableRow.LayoutParams name_params = new TableRow.LayoutParams(
                0,
                TableRow.LayoutParams.MATCH_PARENT);
        name.setLayoutParams(name_params);
        // The weight is set after setLayoutParams, but on the same params object, so it still
        // applies when the row is measured.
        name_params.weight = 0.2f;

        TextView qty = new TextView(this);
        qty.setTextColor(Color.BLACK);
        qty.setGravity(Gravity.CENTER);
        TableRow.LayoutParams qty_params = new TableRow.LayoutParams(
                0,
                TableRow.LayoutParams.MATCH_PARENT);
        qty.setLayoutParams(qty_params);
        qty_params.weight = 0.2f;

        TextView rate_text = new TextView(this);
        rate_text.setTextColor(Color.BLACK);
        rate_text.setGravity(Gravity.CENTER);
        TableRow.LayoutParams rate_params = new TableRow.LayoutParams(
                0,
                TableRow.LayoutParams.MATCH_PARENT);
        rate_text.setLayoutParams(rate_params);
        rate_params.weight = 0.2f;

        TextView note_text = new TextView(this);
        note_text.setTextColor(Color.BLACK);
        note_text.setGravity(Gravity.CENTER);
        TableRow.LayoutParams note_params = new TableRow.LayoutParams(
                0,
                TableRow.LayoutParams.MATCH_PARENT);
        note_text.setLayoutParams(note_params);
        note_params.weight = 0.2f;

        TextView amt = new TextView(this);
        amt.setTextColor(Color.BLACK);
        amt.setGravity(Gravity.CENTER);
        TableRow.LayoutParams amt_params = new TableRow.LayoutParams(
                0,
                TableRow.LayoutParams.MATCH_PARENT);
        amt.setLayoutParams(amt_params);
        amt_params.weight = 0.2f;

        // One white drawable is shared by the five cells of this row, and a new one is made for
        // each row.
        name.setBackground(gd1);
        qty.setBackground(gd1);
        rate_text.setBackground(gd1);
        note_text.setBackground(gd1);
        amt.setBackground(gd1);
        // Values are to be filled.
        name.setText("" + item_name_Damage);
        qty.setText("" + item_qty_Damage);
        rate_text.setText("" + rate);
        note_text.setText("" + note);
        amt.setText("" + P_T_Price_Damage);

        // The static values are copied into finals because the next row overwrites them; the click
        // listener must keep this row's name and quantity.
        final String item_namee = item_name_Damage;
        final String item_qtyy = item_qty_Damage;

        // row select listener
        tr.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Tapping a row opens the update and delete dialog for that row's item.
                showLogRowData(item_id,item_namee,item_qtyy);
            }
        });

        // Adding textview to respective rows.
        tr.addView(name);
        tr.addView(qty);
        tr.addView(rate_text);
        tr.addView(note_text);
        tr.addView(amt);

        table.addView(tr);
    }

    /**
     * Deletes one item, matched by the current seller, item and outlet. On success it restarts
     * this activity so the tables are rebuilt from the database; a count of zero only shows a
     * toast.
     */
    public void delete_row(String item_id)
    {
        int Row_Deleted = db.delete_Item_Damage_Order(Login_Sr_ID_order,item_id,Get_Outlet_Id);

        Log.d("Rs deleted :", "" + Row_Deleted+" Login_Sr_ID_order:"+Login_Sr_ID_order+" item_id:"+item_id+" Get_OutLet_Name:"+Get_OutLet_Name);

        if (Row_Deleted > 0)
        {

            Toast toast = Toast.makeText(getApplicationContext(),
                    "Data Deleted", Toast.LENGTH_LONG);
            View view_t = toast.getView();
            view_t.setBackgroundResource(R.drawable.textinputborder);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view_t);
            toast.show();

            // Starting a new instance and finishing this one refreshes the screen, because the new
            // onCreate re-reads preferences and redraws every remaining row.
            Intent b = new Intent(Damage_Display_Added_Damage_Item_Activity_From_Drawer_Not_Use.this,Damage_Display_Added_Damage_Item_Activity_From_Drawer_Not_Use.class);
            startActivity(b);
            finish();
        }
        else {
            Toast.makeText(getApplicationContext(), "Not Deleted", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads the quantity typed in the row dialog, then either prices the item locally or hands off
     * to the server lookup. Both paths end in db.Update_Damage_Item_Qty_And_Price and, on success,
     * a screen restart through go.
     */
    public void goto_update(String item_id)
    {
        Update_Item_Qty="";
        Update_Item_Qty = EditTextItem_Qty.getText().toString();

        Log.d("Rs item_id :", item_id+" / item_qty Update:  "+ Update_Item_Qty );

        // Item code 1234 uses a fixed price, all others ask the server
        if (item_id.equals("1234"))
        {
            // Example: quantity "3" gives 3 * 150 = 450, which is stored as the string "450".
            int Server_Update_Price = 150;

            String Item_T_Price;
            try {
                // Only whole numbers pass Integer.parseInt, so "2.5" or an empty box throws
                // NumberFormatException and the update is abandoned with a toast.
                Item_T_Price = String.valueOf((Integer.parseInt(Update_Item_Qty) * Server_Update_Price) );
            } catch (NumberFormatException e) {
                Toast.makeText(getApplicationContext(), "Not Updated", Toast.LENGTH_LONG).show();
                return;
            }

            // The update is matched by item and outlet; a return of zero means no stored row
            // matched and nothing changed.
            int updated = db.Update_Damage_Item_Qty_And_Price(item_id, Update_Item_Qty,Item_T_Price,Get_Outlet_Id);

            if (updated > 0) {
                Toast toast = Toast.makeText(getApplicationContext(),
                        "Updated Successful!", Toast.LENGTH_LONG);
                View view_t = toast.getView();
                view_t.setBackgroundResource(R.drawable.textinputborder);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(view_t);
                toast.show();
                go();
            } else {
                Toast.makeText(getApplicationContext(), "Not Updated", Toast.LENGTH_LONG).show();
            }
        }
        else {
            // The price lookup is asynchronous, so this method returns before the database
            // changes, and the response handler completes the update.
            Get_Item_Price_From_Server(item_id, Update_Item_Qty);
        }

    }

    /**
     * Posts the item code to the price endpoint. Inside the success handler it multiplies the
     * typed quantity by the returned price and writes both values to the local database.
     */
    public void Get_Item_Price_From_Server(final String item_id,final String Update_Item_Qty) {

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        params.put("Item_Code", item_id);

        client.post(Ulr_Get_Item_Price_From_Server, params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // called before request is started

                // Creating ProgressDialog
                pDialog = new ProgressDialog(Damage_Display_Added_Damage_Item_Activity_From_Drawer_Not_Use.this);
                // Setting Progress Dialog Message
                pDialog.setMessage("Sending Request...");

                pDialog.setIndeterminate(false);
                // Showing Progress Dialog
                pDialog.setCancelable(true);
                pDialog.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success or failure, so the progress dialog is dismissed on
                // both paths, including the early return for an empty array.
                pDialog.dismiss();
            }

            @Override
            public void onSuccess(String response1) {
                Log.d("Rs service_ReloadSqlDB res ", response1);
                try {
                    // Extract JSON array from the response
                    JSONArray arr = new JSONArray(response1);

                    // If no of array elements is not zero
                    if (arr.length() != 0) {
                        // Loop through each array element and read its item price
                        for (int i = 0; i < arr.length(); i++) {
                            // Each pass overwrites Get_Item_Price, so the last object in the array
                            // decides the price.
                            Get_Item_Price = arr.getJSONObject(i).getString("Item_Price");

                        }
                    } else {
                        // An empty array means no price came back, so nothing is written and the
                        // user is told the update was not made.
                        Toast.makeText(getApplicationContext(), "Not Updated", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // The integer quantity times a float price is float multiplication: quantity
                    // "3" and price "12.5" give 37.5, which is stored as "37.5".
                    float Server_Update_Price = Float.parseFloat(Get_Item_Price);

                    String Item_T_Price = String.valueOf((Integer.parseInt(Update_Item_Qty) * Server_Update_Price));

                    int updated = db.Update_Damage_Item_Qty_And_Price(item_id, Update_Item_Qty,Item_T_Price,Get_Outlet_Id);

                    if (updated > 0) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "Updated Successful!", Toast.LENGTH_LONG);
                        View view_t = toast.getView();
                        view_t.setBackgroundResource(R.drawable.textinputborder);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.setView(view_t);
                        toast.show();
                        go();
                    } else {
                        Toast.makeText(getApplicationContext(), "Not Updated", Toast.LENGTH_LONG).show();
                    }

                } catch (NumberFormatException e) {
                    // Reached when the quantity is not a whole number or the returned price is not
                    // numeric; the stored row is left unchanged.
                    Toast.makeText(getApplicationContext(), "Not Updated", Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    // A malformed reply or a missing Item_Price key is only logged, and the user
                    // sees no message in that case.
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }

            }

            @Override
            public void onFailure(Throwable e) {
                // called when the request fails
                super.onFailure(e);
                // Network or server failures are only logged, and the row keeps its old quantity
                // and price.
                Log.d(" RS onFailure ", e.toString());

            }
        });

    }

    /**
     * Refreshes the screen after an update by starting a new instance of this activity and
     * finishing the current one, the same way delete_row does.
     */
    void  go()
    {
        Intent b = new Intent(Damage_Display_Added_Damage_Item_Activity_From_Drawer_Not_Use.this,Damage_Display_Added_Damage_Item_Activity_From_Drawer_Not_Use.class);
        startActivity(b);
        finish();
    }

    /**
     * Builds a dialog that shows the item code and name next to an editable quantity box. Update
     * calls goto_update and Delete calls delete_row, both with the item_id captured from the
     * tapped row.
     */
    public void showLogRowData(final String item_id,String item_Name,String item_Qty)
    {
        DialogInterface.OnClickListener listener=new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int choice)
            {
                // The Cancel button reaches this switch with BUTTON_NEUTRAL, which matches no
                // case, so the dialog closes and nothing changes.
                switch (choice)
                {
                    case DialogInterface.BUTTON_POSITIVE: {

                        goto_update(item_id);
                        break;

                    }
                    case DialogInterface.BUTTON_NEGATIVE: {

                        delete_row(item_id);

                        break;

                    }

                }

            }
        };

        AlertDialog.Builder builder=new AlertDialog.Builder(this);

        LinearLayout lytop = new LinearLayout(this);
        lytop.setOrientation(LinearLayout.VERTICAL);
        TextView tvTherapyDetails = new TextView(this);
        tvTherapyDetails.setText("Order Details!");
        tvTherapyDetails.setGravity(17);
        tvTherapyDetails.setCompoundDrawablePadding(20);
        tvTherapyDetails.setTextColor(Color.parseColor("#FFFFFF"));
        tvTherapyDetails.setPadding(10, 10, 10, 10);
        tvTherapyDetails.setBackgroundColor(Color.parseColor("#f26522"));
        tvTherapyDetails.setTextSize(18.0f);

        TextView textview = new TextView(this);
        textview.setText("Item_Code: " + item_id);
        textview.setPadding(20, 10, 10, 10);

        // display package
        TextView Item_Name = new TextView(this);
        Item_Name.setText("Item_Name: " + item_Name);
        Item_Name.setPadding(20, 10, 10, 10);

        // display package
        TextView Text_Qty = new TextView(this);
        Text_Qty.setText("Item_Qty: ");
        Text_Qty.setPadding(20, 10, 10, 10);

        LinearLayout Qty_Row =  new LinearLayout(this);
        Qty_Row.setOrientation(LinearLayout.HORIZONTAL);

        // Stored in a field rather than a local so goto_update can read the edited quantity when
        // Update is pressed; each new dialog replaces the previous box.
        EditTextItem_Qty = new EditText(this);
        EditTextItem_Qty.setText(item_Qty);
        EditTextItem_Qty.setPadding(20, 10, 10, 10);
        EditTextItem_Qty.setWidth(100);


        // Moves the cursor after the prefilled quantity so typing appends to it.
        EditTextItem_Qty.setSelection(EditTextItem_Qty.getText().length());

        Qty_Row.addView(Text_Qty);
        Qty_Row.addView(EditTextItem_Qty);

        //layout linear.
        lytop.addView(tvTherapyDetails);
        lytop.addView(textview);
        lytop.addView(Item_Name);
        lytop.addView(Qty_Row);

        builder.setView(lytop);

        builder.setPositiveButton(Html.fromHtml("<b>Update<b>"),listener);
        builder.setNegativeButton(Html.fromHtml("<b>Delete<b>"),listener);
        builder.setNeutralButton(Html.fromHtml("<b>Cancel<b>"),listener);
        builder.show();

    }

    //Function1 //Get_Order_From_LocalDB

    public void get_Order_From_LocalDB()
    {
        // Runs from the submit button: reads every stored item and posts each one through its own
        // request. Several items therefore produce several independent requests, and their
        // responses are handled separately.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
        String formattoday = df1.format(c.getTime());

        Float single_price = 0.0f;
        Float single_qty = 0.0f;
        Float Total_Price = 0.0f;
        Float Total_Quantity = 0.0f;
        Damage_Type = "";

        // Read fresh from the database, so the request values come from the stored rows as they
        // are at submit time.
        get_Order_All = db.get_Damage_Order_Info();
        int Total_Product_Based_Order = get_Order_All.size();

        for (int i = 0; i < Total_Product_Based_Order; i++) {

            String item_id = get_Order_All.get(i).getP_Id().toString();
            String item_Class = get_Order_All.get(i).getP_Name().toString();
            String item_name = get_Order_All.get(i).getP_Item().toString();
            String item_qty = get_Order_All.get(i).getP_Qty().toString();
            String item_price = get_Order_All.get(i).getP_Rate().toString();
            String total_price = get_Order_All.get(i).getP_T_Price();
            // Note and type come from the list loaded when the table was drawn, at the same index.
            // This loop therefore needs that list loaded with at least as many entries as
            // get_Order_All, or get throws IndexOutOfBoundsException.
            Damage_Note = get_Damage_Order_All_Show.get(i).getDamage_Note().toString();
            Damage_Type = get_Damage_Order_All_Show.get(i).getDamage_Type();

            single_price = Float.parseFloat(total_price);
            single_qty = Float.parseFloat(item_qty);

            Total_Price = Total_Price + single_price;
            Total_Quantity = Total_Quantity + single_qty;

            // Damage_Note and Damage_Type were just set as statics, and this call reads them while
            // building its parameters before returning. Each request therefore carries its own
            // item's values, even though the next iteration overwrites the fields.
            Server_Result_Damage_Order_Submit_From_Drawer(item_id,item_Class,item_name,item_qty,total_price);

        }
    }

    // Get Result from server
    public void Server_Result_Damage_Order_Submit_From_Drawer(final String item_id,final String item_Class,final String item_name,final String item_qty,final String total_price)
    {

        // Posts one item with the seller, dealer, outlet and payment details held in static
        // fields. On a success message it removes that item from the local database.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
        String formattoday = df1.format(c.getTime());

        SimpleDateFormat dff1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String sqldate1 = dff1.format(c.getTime());


        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        // For the parameters built with a "" prefix, a null field is turned into the text "null"
        // by string concatenation before it is added.
        params.put("SR_ID", Login_Sr_ID_order);
        params.put("Damage_Type", Damage_Type);
        params.put("Dealer_ID", ""+Get_Dealer_ID);
        params.put("Dealer_Name", ""+Get_Dealer_Name);
        params.put("OutLet_ID", Get_Outlet_Id);
        params.put("OutLet_Name", Get_OutLet_Name);
        params.put("P_ID", item_id);
        params.put("P_Class", (String) item_Class);
        params.put("P_Item", (String) item_name);
        params.put("P_Qty", (String) item_qty);
        params.put("P_Total_Price", ""+ total_price);
        params.put("Damage_Note", ""+ Damage_Note);
        params.put("Payment_Type", ""+payment_Type_damage);

        client.post(Damage_Order_Submit_From_Drawer_Url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response1) {
                Log.d("Rs service_ReloadSqlDB res ", response1);

                try {

                    JSONObject serverResponse = new JSONObject(response1);

                    String message = serverResponse.getString("message");

                    String response = message;

                    // Call showDialog_SMS
                    if (message.equals("Send Damage Successful")) {

                        // Several item requests can succeed, and the shared counter lets only the
                        // first one open the result dialog.
                        if (Response_Counter == 0) {
                            Response_Counter = Response_Counter + 1;
                            showDialog_SMS(response);

                        }
                        // call for clear List and off button
                        button_Damage_Submit.setEnabled(false);
                        // The button is disabled and blanked so the items cannot be submitted a
                        // second time from this screen.
                        button_Damage_Submit.setText("");

                        // The first success clears the data rows; the header and totals live in
                        // separate tables and stay visible.
                        table.removeAllViews();

                        // Each success deletes only its own item, so items whose requests failed
                        // remain stored for a later submit.
                        db.delete_Item_Damage_Order(Login_Sr_ID_order, item_id, Get_Outlet_Id);
                        // The send loop has already finished when responses arrive, so clearing
                        // this list does not affect which items were posted.
                        get_Order_All.clear();


                    }
                } catch (JSONException e) {
                    // A reply that is not JSON, or that lacks a message key, is only logged, and
                    // the item stays in the local database.
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // called when the request fails
                super.onFailure(e);
                // A failed request leaves its item stored, and the user gets no message about it.
                Log.d(" RS onFailure ", e.toString());

            }
        });

    }

// Function To Show Alert Dialog

    public void showDialog_SMS(final String response)
    {
        // Shows the server's message in a dialog whose only button, OK, closes this activity.
        DialogInterface.OnClickListener listener=new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int choice) {
                switch (choice) {

                    case DialogInterface.BUTTON_POSITIVE: {

                        // Finishing here ends the screen once the first successful submit has been
                        // acknowledged.
                        finish();

                        break;
                    }

                }
            }
        };

        AlertDialog.Builder builder=new AlertDialog.Builder(this);

        //LinearLayout for dialog box.
        LinearLayout ly = new LinearLayout(this);
        ly.setOrientation(LinearLayout.VERTICAL);

        TextView tvTherapyDetails = new TextView(this);
        tvTherapyDetails.setText("Order Details!");
        tvTherapyDetails.setGravity(17);
        tvTherapyDetails.setCompoundDrawablePadding(20);
        tvTherapyDetails.setTextColor(Color.parseColor("#FFFFFF"));
        tvTherapyDetails.setPadding(10, 10, 10, 10);
        tvTherapyDetails.setBackgroundColor(Color.parseColor("#f26522"));
        tvTherapyDetails.setTextSize(18.0f);

        TextView textview = new TextView(this);
        textview.setTypeface(Typeface.SERIF);
        textview.setText(response);
        textview.setTextColor(Color.parseColor("#000000"));
        textview.setPadding(20, 20, 20, 20); // in pixels (left, top, right, bottom)
        textview.setBackgroundColor(Color.parseColor("#F5F5F5"));
        textview.setTextSize(15.0f);

        //layout linear.
        ly.addView(tvTherapyDetails);
        ly.addView(textview);

        builder.setView(ly);
        builder.setPositiveButton(Html.fromHtml("<b>ok<b>"),listener);
        builder.show();
    }

    @Override
    public void onBackPressed() {
        // The default back handling already finishes the activity; the explicit finish call adds
        // no further step.
        super.onBackPressed();
        finish();
    }

}
