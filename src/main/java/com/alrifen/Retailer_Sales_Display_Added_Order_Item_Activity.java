/*
 * Shows the order lines stored in the local database for one outlet on today's date, lets the user
 * change a line's quantity or delete it, and uploads the order to the server. onCreate loads the
 * retailer, route, group and outlet identifiers from default shared preferences into static
 * fields, asks the server whether the retailer has an order today, then draws a header row and one
 * table row per stored line. Tapping a row opens a dialog: Update fetches the item's unit price
 * and rewrites quantity and total locally, Delete removes the line, and both restart the activity
 * to redraw. The order button builds an order ID from today's date and a stored counter, then
 * posts each line in its own request, deleting each line locally once the server confirms it.
 */
package com.alrifen;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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

public class Retailer_Sales_Display_Added_Order_Item_Activity extends AppCompatActivity {
    /**
     * Server endpoints built on Config.web_app: one order line is posted per request, an item code
     * is posted to get its price list back, and a retailer mobile plus a date is posted to learn
     * whether an order already exists for that day.
     */
    String Retailer_Sales_Post_Order_Url =Config.web_app+ "Retailer_Sales_Post_Order.php";
    String Ulr_Get_Item_Price_From_Server =Config.web_app+ "Get_Item_Price_From_Server.php";
    String Check_Date_Url=Config.web_app+"Retailer_Check_Date_For_Order_Counter.php";

    Button Btn_sms_Send;
    TableLayout table;
    /**
     * Scratch values for the row being drawn; Show_Order_ALL_details sets them and tableCreate
     * reads them right after, so the two calls must stay paired inside the same loop pass.
     */
    public static String item_name_sw,item_qty_sw,P_T_Price;
    SharedPreferences appData;
    /**
     * Loaded from preferences in onCreate and reused by every request the activity sends; being
     * static, they are shared by every instance of this class.
     */
    public static  String Retailer_inputMobile,Retailer_Group_ID,Retailer_Route_ID,Retailer_Outlet_ID,Retailer_Outlet_Name,Update_Item_Qty,Get_Item_Price,order_id_get_retailer,Send_CS_Mobile ,Send_CS_Name;
    public static String ProductName;
    private ProgressDialog pDialog;
    public static EditText pQty, D_amt;
    public static EditText D_Percent;
    public static String P_Id,P_Discount,P_Discount1 ,OutLet_Name,Outlet_Id;
    public static String D_Id_get;
    public static String P_Quantity;
    public static String Dealer_mobile_Number, DealerName_get, DealerName;
    public static String Get_D_ID;
    public static String ii;
    /**
     * Replaced by each showLogRowData call, so goto_update reads the quantity box of the most
     * recently opened dialog.
     */
    EditText EditTextItem_Qty ;
    /**
     * Running sum of the line totals shown at the top; reset to zero at the start of each redraw.
     */
    public static Float T_P_Amt;
    SQLIteDatabase_LocalDB  db;
    /**
     * get_Order_All holds the rows being uploaded and get_Order_All_Show the rows on screen; both
     * come from the same query and both are cleared after a confirmed upload.
     */
    ArrayList<Order_Info_for_Local_DB> get_Order_All,get_Order_All_Show;
    Button  btn_add_Item,btn_Order;
    TextView tv, tv2,tv1,tv3,tv4,tv5;
    ArrayAdapter dataAdapter;
    public static String payment_Type,GetBase_Name_get,Day_Name_get,Others_CS_ID;

    public static String outlet_Location_productive_onLine_order;
    Spinner spinner_Payment_Type;
    public ArrayList<String> Payment_Type = new ArrayList<String>();
    public static  String order_retailer_ID;
    /**
     * Numeric form of the stored order counter, parsed in onCreate and raised by one on each
     * submit.
     */
    public static int order_id_retailer;
    /**
     * Reset to 0 by submitForm so only the first successful line response of an order shows a
     * toast, although every line gets its own response.
     */
    public static  int Response_Counter_retailer;
    /**
     * Counter text after padding to at least two digits, saved to preferences and appended to the
     * date to form the order ID.
     */
    public static String  final_counter_retailer;
    int row=0;
    protected LocationManager locationManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.retailer_display_added_order_item_layout);
        db = new SQLIteDatabase_LocalDB( getApplicationContext());

        appData = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        btn_Order =(Button)findViewById(R.id.btn_send_retailer_order);
        tv2 =(TextView)findViewById(R.id.p_amt);
        tv3 =(TextView)findViewById(R.id.textView_U_Name);





        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_retailer);
        toolbar.setTitle("Northwind > Display Added Order");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Any exception here, such as a non-numeric stored counter, is printed and the remaining
        // setup steps are skipped; the order button listener below is still attached.
        try {
            Retailer_inputMobile=appData.getString("Retailer_inputMobile","");

            Retailer_Group_ID=appData.getString("Send_Retailer_Order_Get_ALL_Group_ID","");
            Retailer_Route_ID=appData.getString("Send_Retailer_Route_ID","");
            Retailer_Outlet_ID=appData.getString("Send_Retailer_Outlet_ID","");
            Retailer_Outlet_Name=appData.getString("Send_Retailer_Outlet_Name","");
            Log.d("Rs  item_name_sw ", "Retailer_inputMobile " + Retailer_inputMobile + " Retailer_Group_ID " + Retailer_Group_ID+ " Retailer_Route_ID > "+Retailer_Route_ID + " Retailer_Outlet_ID " + Retailer_Outlet_ID + " Retailer_Outlet_Name "+Retailer_Outlet_Name);

            order_id_get_retailer ="";

            // Defaults to "0" when nothing has been saved yet; a stored "07" parses to 7.
            order_id_get_retailer=appData.getString("Send_Retailer_Order_upload_Counter","0");
            order_id_retailer =Integer.parseInt(order_id_get_retailer);

            // Asynchronous: if the server answers "No", the reset of the stored counter lands
            // after order_id_retailer was already parsed above, so it only affects the next time
            // this screen is created.
            Server_Result_Check_Date();

            tableheader();
            Show_Order_ALL_details();


        }catch (Exception e){

            e.printStackTrace();
        }

        btn_Order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitForm(); }
        });





    }

    /**
     * Builds the order ID and starts the upload. Tdate is eight digits in yyyyMMdd form; with a
     * counter of 6 it becomes 7, is padded to "07", and the ID is those eight digits followed by
     * "07".
     */
    private void submitForm() {
        String Tdate = new SimpleDateFormat("yyyyMMdd").format(new Date());
        Response_Counter_retailer=0;
        order_id_retailer =order_id_retailer+1;
        String Scounter = order_id_retailer +"";
        final int intValue2 = Integer.parseInt(Scounter);
        // Number of decimal digits of the counter: 7 gives log10 about 0.85, cast to 0, plus 1 is
        // 1; 12 gives 1.08, cast to 1, plus 1 is 2.
        final int Ldigit2 = (int) Math.log10(intValue2) + 1;
        // single-digit counters get a leading zero
        if (Ldigit2 == 1) {
            final_counter_retailer = "0" + Scounter;
        } else {
            final_counter_retailer = Scounter;
        }

        // The new counter is saved before any line is sent, so a later submit continues from it
        // even if uploads fail.
        SharedPreferences.Editor editor = appData.edit();
        editor.putString("Send_Retailer_Order_upload_Counter", final_counter_retailer);
        editor.commit();

        order_retailer_ID = Tdate +""+ final_counter_retailer;

        // order_retailer_ID must be set before this call, because every posted line reads it.
        get_Order_From_LocalDB();

    }

    /**
     * Builds the fixed header in its own table; the column order and weights 0.25, 0.25, 0.15,
     * 0.25 match those used by tableCreate so the header lines up with the body rows.
     */
    private void tableheader() {
        TableLayout tableLayout=(TableLayout)findViewById(R.id.header_table);

        TableRow rowHeader = new TableRow(this);
        // One drawable serves as the background of all four header cells.
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#088A4B")); // Changes this drawable to use a single color instead of a gradient
        gd.setCornerRadius(1);
        gd.setStroke(1, Color.parseColor("#9900FF"));

        TextView txtHeaderLabel = new TextView(this);
        txtHeaderLabel.setText("Item Code");
        txtHeaderLabel.setTextColor(Color.parseColor("#FFC104"));
        txtHeaderLabel.setGravity(Gravity.CENTER);
        TableRow.LayoutParams lp1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        lp1.weight = 0.25f;
        txtHeaderLabel.setLayoutParams(lp1);
        txtHeaderLabel.setBackground(gd);

        TextView txtHeaderLabel2 = new TextView(this);
        txtHeaderLabel2.setText("Item Name");
        txtHeaderLabel2.setTextColor(Color.parseColor("#FFC104"));
        txtHeaderLabel2.setGravity(Gravity.CENTER);
        TableRow.LayoutParams lp2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        lp2.weight = 0.25f;
        txtHeaderLabel2.setLayoutParams(lp2);
        txtHeaderLabel2.setBackground(gd);

        TextView txtHeaderLabel3 = new TextView(this);
        txtHeaderLabel3.setText("Item Qty");
        txtHeaderLabel3.setTextColor(Color.parseColor("#FFC104"));
        txtHeaderLabel3.setGravity(Gravity.CENTER);
        TableRow.LayoutParams lp3 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        lp3.weight = 0.15f;
        txtHeaderLabel3.setLayoutParams(lp3);
        txtHeaderLabel3.setBackground(gd);

        TextView txtHeaderLabel4 = new TextView(this);
        txtHeaderLabel4.setText("Total Price");
        txtHeaderLabel4.setTextColor(Color.parseColor("#FFC104"));
        txtHeaderLabel4.setGravity(Gravity.CENTER);
        TableRow.LayoutParams lp4 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        lp4.weight = 0.25f;
        txtHeaderLabel4.setLayoutParams(lp4);
        txtHeaderLabel4.setBackground(gd);
        rowHeader.addView(txtHeaderLabel);
        rowHeader.addView(txtHeaderLabel2);
        rowHeader.addView(txtHeaderLabel3);
        rowHeader.addView(txtHeaderLabel4);
        tableLayout.addView(rowHeader);

    }

    /**
     * Reads today's lines for the current outlet and draws them. Line totals are parsed as floats
     * and summed, e.g. "120.0" and "35.5" give 155.5. With no lines the user gets a toast and the
     * order button is disabled and blanked.
     */
    public void Show_Order_ALL_details(){
       T_P_Amt =0.0f;
        tv2.setText("");

        Calendar c = Calendar.getInstance();
        // The yyyy-MM-dd date is the same key used by get_Order_From_LocalDB, so the rows shown
        // are the rows that get uploaded.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());


        get_Order_All_Show =db.get_Retailer_Order_Info(Retailer_Outlet_ID,formattedDate);

        int data_counter =get_Order_All_Show.size();
        if(data_counter>0){
btn_Order.setEnabled(true);
        for ( int i=0;i<data_counter;i++){
            item_name_sw =get_Order_All_Show.get(i).getP_Name().toString();
            item_qty_sw=get_Order_All_Show.get(i).getP_Qty().toString();
            P_T_Price =get_Order_All_Show.get(i).getP_T_Price();
            // A non-numeric stored total throws here; when called from onCreate that is caught
            // there and the rest of the table is not drawn.
            Float P_Price =Float.parseFloat(P_T_Price);
            String item_id_sw = get_Order_All_Show.get(i).getP_Id().toString();

            T_P_Amt =T_P_Amt + P_Price;
            tv3.setText("Outlet= "+Retailer_Outlet_Name);
            tv2.setText("Total P.Amt= "+T_P_Amt);



            // Must come after the static fields above are set for this row, since tableCreate
            // reads them rather than taking them as arguments.
            tableCreate(item_id_sw);


        }

        }
else {

            Context context = getApplicationContext();
            CharSequence text = "No Item In Add List";
            int duration = Toast.LENGTH_LONG;
            Toast toast = Toast.makeText(context, text, duration);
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
     * Appends one data row to the body table with cells ordered code, name, quantity, total,
     * matching the header order.
     */
    private void tableCreate(final String item_id) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#ffffff")); // Changes this drawable to use a single color instead of a gradient
        gd.setCornerRadius(5);
        gd.setStroke(1, Color.parseColor("#9900FF"));


        table = (TableLayout) findViewById(R.id.view_table);
        TableRow row = new TableRow(this);


        TextView name = new TextView(this);
        name.setTextColor(Color.BLACK);
        name.setGravity(Gravity.CENTER);
        TableRow.LayoutParams lp1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        name.setLayoutParams(lp1);
        // The weight is set on the same params object already handed to the view, so it still
        // takes effect when the row is laid out.
        lp1.weight = 0.25f;

        TextView qty = new TextView(this);
        qty.setTextColor(Color.BLACK);
        qty.setGravity(Gravity.CENTER);
        TableRow.LayoutParams lp2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        qty.setLayoutParams(lp2);
        lp2.weight = 0.15f;

        TextView id = new TextView(this);
        id.setTextColor(Color.BLACK);
        id.setGravity(Gravity.CENTER);
        TableRow.LayoutParams lp3 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        id.setLayoutParams(lp3);
        lp3.weight = 0.25f;


        TextView price = new TextView(this);
        price.setTextColor(Color.BLACK);
        price.setGravity(Gravity.CENTER);
        TableRow.LayoutParams lp4 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        price.setLayoutParams(lp4);
        lp4.weight = 0.25f;

        name.setBackground(gd);
        qty.setBackground(gd);
        id.setBackground(gd);
        price.setBackground(gd);



        name.setText(item_name_sw + "");
        qty.setText(item_qty_sw + "");
        id.setText(item_id + "");
        price.setText(P_T_Price + "");

        // Copies the shared static values into locals so the click handler keeps this row's data
        // after the next row overwrites the statics.
        final  String item_namee=item_name_sw;
        final String item_qtyy =item_qty_sw;
        final String P_T =P_T_Price;
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogRowData(item_id,item_namee,item_qtyy,P_T);
            }
        });



        row.addView(id);
        row.addView(name);
        row.addView(qty);
        row.addView(price);

        table.addView(row);

    }


    /**
     * Deletes the line for this outlet and item code. When at least one row is removed the
     * activity restarts to redraw from the database; a count of zero only shows "Not Deleted".
     */
    public void delete_row( String item_id) {
        int status = db.delete_Item_Retailer_Order(Retailer_Outlet_ID, item_id);
        Log.d("Rs deleted :", status + " Retailer_Outlet_ID:"+ Retailer_Outlet_ID + " item_id:"+ item_id);
        if (status > 0) {

            Context context = getApplicationContext();

            CharSequence text = "Data Deleted";
            int duration = Toast.LENGTH_LONG;
            Toast toast = Toast.makeText(context, text, duration);
            View view = toast.getView();
            view.setBackgroundResource(R.drawable.textinputborder);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view);

            toast.show();
            // Starts a new instance and finishes this one, so the back stack holds a single copy
            // of the screen.
            Intent si = new Intent(Retailer_Sales_Display_Added_Order_Item_Activity.this, Retailer_Sales_Display_Added_Order_Item_Activity.class);
            startActivity(si);
            finish();

        } else {
            Toast.makeText(getApplicationContext(), "Not Deleted", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Passes the quantity text as typed; empty or non-numeric input fails parsing in the price
     * response handler and shows "Not Updated".
     */
    public void goto_update(final String item_id) {
        Update_Item_Qty="";

        Update_Item_Qty =EditTextItem_Qty.getText().toString();
        Log.d("Rs item_id :", item_id+" / item_qty Update:  "+ Update_Item_Qty);

        Get_Item_Price_From_Server(item_id,Update_Item_Qty);
    }

    /**
     * Posts the item code, takes the price from the returned JSON array, multiplies it by the new
     * quantity and stores both locally. For example a price of "12.5" and a quantity of "4" store
     * a total of "50.0".
     */
    public void Get_Item_Price_From_Server(final String item_id, final String Update_Item_Qty) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("Item_Code", item_id);
        client.post(Ulr_Get_Item_Price_From_Server, params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // The progress dialog is shown when the request starts and dismissed in onFinish,
                // which runs after both success and failure.
                pDialog = new ProgressDialog(Retailer_Sales_Display_Added_Order_Item_Activity.this);
                pDialog.setMessage("Sending Request...");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
            }

            @Override
            public void onFinish() {
                // Completed the request (either success or failure)
                super.onFinish();
                pDialog.dismiss();
            }

            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);
                try {
                    JSONArray arr = new JSONArray(response);
                    for (int i = 0; i < arr.length(); i++) {


                        JSONObject temp = arr.getJSONObject(i);


                        // Each element overwrites the value, so the price of the last array
                        // element is the one used.
                        Get_Item_Price= temp.getString("Item_Price");


                    }


                    Float item_Price = Float.parseFloat(Get_Item_Price);

                    Float item_QTY = Float.parseFloat(Update_Item_Qty);

                    Float total_P = item_QTY * item_Price;

                    String total_Price = total_P + "";


                    // The local update is keyed only by item code, together with the new quantity
                    // and the recomputed total.
                    int status =db.Retailer_Update_Item_Qty_And_Price(item_id,Update_Item_Qty, total_Price);
                    if(status>0){

                        //custom toast
                        Context context = getApplicationContext();
                        CharSequence text = "Updated Successful!";
                        int duration = Toast.LENGTH_LONG;
                        Toast toast = Toast.makeText(context, text, duration);
                        View view = toast.getView();
                        view.setBackgroundResource(R.drawable.textinputborder);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.setView(view);

                        toast.show();
                        // Restarts the activity so the table and the overall total are rebuilt
                        // from the updated rows.
                        go();

                    }else{

                        Toast.makeText(getApplicationContext(), "Not Updated", Toast.LENGTH_LONG).show();

                    }


                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                } catch (NumberFormatException e) {
                    Log.d("Response Data Status:", e.toString());
                    Toast.makeText(getApplicationContext(), "Not Updated", Toast.LENGTH_LONG).show();
                }
            }

            // Failures are only logged; the progress dialog still closes through onFinish.
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                Log.d(" RS onFailure ", e.toString());

            }
        });
    }

/**
 * Replaces this screen with a fresh instance so onCreate rebuilds everything from the database.
 */
void go(){

    Intent si = new Intent(Retailer_Sales_Display_Added_Order_Item_Activity.this, Retailer_Sales_Display_Added_Order_Item_Activity.class);
    startActivity(si);
    finish();
}



    /**
     * Opens a dialog showing the line's code and name with an editable quantity; one listener
     * serves all three buttons by checking which was pressed, and Cancel just closes the dialog.
     */
    public void showLogRowData( final String item_id, final String itemName, final String itemQty,final  String itemPrice) {
        DialogInterface.OnClickListener dl = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                    goto_update(item_id);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:

                        delete_row(item_id);
                        break;


                    case DialogInterface.BUTTON_NEUTRAL:
                        break;
                }
            }
        };
        AlertDialog.Builder adb = new AlertDialog.Builder(Retailer_Sales_Display_Added_Order_Item_Activity.this);
        LinearLayout lay = new LinearLayout(Retailer_Sales_Display_Added_Order_Item_Activity.this);

        lay.setOrientation(lay.VERTICAL);
        TextView tv = new TextView(Retailer_Sales_Display_Added_Order_Item_Activity.this);
        tv.setText("Order Details!");
        tv.setGravity(Gravity.CENTER);
        tv.setCompoundDrawablePadding(20);
        tv.setTextColor(Color.parseColor("#FFFFFF"));

        tv.setPadding(10, 10, 10, 10);
        tv.setBackgroundColor(Color.parseColor("#f26522"));

        tv.setTextSize(18);


        TextView tv2 = new TextView(Retailer_Sales_Display_Added_Order_Item_Activity.this);
        tv2.setText("Item_Code: " + item_id);


        tv2.setPadding(20, 10, 10, 10);

        TextView tv3 = new TextView(Retailer_Sales_Display_Added_Order_Item_Activity.this);
        tv3.setText("Item_Name: " + itemName);
        tv3.setPadding(20, 10, 10, 10);

        LinearLayout linear = new LinearLayout(Retailer_Sales_Display_Added_Order_Item_Activity.this);
        linear.setOrientation(linear.HORIZONTAL);
        TextView tv4 = new TextView(Retailer_Sales_Display_Added_Order_Item_Activity.this);
        tv4.setText("Item_Qty: ");
        tv4.setPadding(20, 10, 10, 10);
        // Kept in a field rather than a local so goto_update can read the edited quantity once
        // Update is pressed.
        EditTextItem_Qty = new EditText(Retailer_Sales_Display_Added_Order_Item_Activity.this);
        EditTextItem_Qty.setText(itemQty);
        EditTextItem_Qty.setPadding(20, 10, 10, 10);
        EditTextItem_Qty.setWidth(100);
        // Places the cursor after the existing quantity so the user can edit it straight away.
        EditTextItem_Qty.setSelection(EditTextItem_Qty.getText().length());
        linear.addView(tv4);
        linear.addView(EditTextItem_Qty);



        lay.addView(tv);
        lay.addView(tv2);
        lay.addView(tv3);
        lay.addView(linear);

        adb.setView(lay);
        adb.setPositiveButton(Html.fromHtml("<b>" + "Update" + "<b>"), dl);
        adb.setNegativeButton(Html.fromHtml("<b>" + "Delete" + "<b>"), dl);
        adb.setNeutralButton(Html.fromHtml("<b>" + "Cancel" + "<b>"), dl);
        adb.show();

    }


    /**
     * Reloads today's lines for the outlet and sends each as its own request without waiting for
     * replies; all requests carry the same Order_ID set by submitForm.
     */
    public void get_Order_From_LocalDB(){

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());


        get_Order_All =db.get_Retailer_Order_Info(Retailer_Outlet_ID,formattedDate);

        int data_counter =get_Order_All.size();
        for ( int i=0;i<data_counter;i++){
            Server_Result_PostOrder_From_Local_Db(get_Order_All.get(i).getP_Id().toString(),get_Order_All.get(i).getP_Name().toString(),get_Order_All.get(i).getP_Item().toString(),get_Order_All.get(i).getP_Qty().toString(),get_Order_All.get(i).getP_T_Price() );

        }

    }



    /**
     * Posts one order line together with the retailer, route, group and outlet fields; the line's
     * item value is sent under the key P_Category. Only a reply whose message is exactly "Send
     * Order Successful" is acted on; any other message is ignored.
     */
    public void Server_Result_PostOrder_From_Local_Db(final String P_ID,final String P_Name, final String P_Item, final String P_Qty, final String P_T_Price ) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());
        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate1 = df1.format(c.getTime());

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("date", formattedDate);
        params.put("Retailer_Group_ID",""+Retailer_Group_ID);
        params.put("Order_ID",""+order_retailer_ID);
        params.put("Retailer_Outlet_ID",Retailer_Outlet_ID);
        params.put("Retailer_Outlet_Name",Retailer_Outlet_Name);
        params.put("Retailer_inputMobile",  Retailer_inputMobile);
        params.put("P_ID",P_ID);
        params.put("P_Name",P_Name);
        params.put("P_Category", P_Item);
        params.put("P_Qty", P_Qty);
        params.put("P_Total_Price",""+P_T_Price);
        params.put("Retailer_Route_ID",""+Retailer_Route_ID);

        client.post(Retailer_Sales_Post_Order_Url, params, new AsyncHttpResponseHandler() {
            @Override

            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);
                try {
                    JSONObject obj = new JSONObject(response);
                    String status = obj.getString("message");
                    if(status.equals("Send Order Successful")){

                        // show the server message only once per submitted order
                        if(Response_Counter_retailer==0){
                            Toast toast = Toast.makeText(getApplicationContext(), status, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            Response_Counter_retailer++;
                        }

                        // Each confirmed line clears the whole display and both lists, while other
                        // lines may still be in flight; their own handlers delete their rows when
                        // they succeed.
                        btn_Order.setEnabled(false);
                        btn_Order.setText("");
                        tv2.setText("");
                        tv3.setText("");
                        table.removeAllViews();
                        // Only confirmed lines are removed, so lines whose upload failed stay in
                        // the local database and reappear when the screen is reopened.
                        db.delete_Item_Retailer_Order(Retailer_Outlet_ID,P_ID);
                        get_Order_All.clear();
                        get_Order_All_Show.clear();


                    }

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
     * Asks the server whether the retailer's mobile has an order for today's date. A message of
     * "No" stores "0" as the counter, so the next created screen parses 0 and its next submit
     * produces "01"; any other message leaves the counter unchanged.
     */
    public void Server_Result_Check_Date() {
       Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());


        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("Retailer_Mobile", Retailer_inputMobile );
        params.put("S_Date", formattedDate);
        client.post(Check_Date_Url, params, new AsyncHttpResponseHandler() {
            @Override

            public void onSuccess(String response) {
                Log.d("Rs Send_Order_online_Counter upload res ", response+" Retailer_inputMobile > "+ Retailer_inputMobile);
                try {
                    JSONObject obj = new JSONObject(response);
                    String DstatusAll = obj.getString("message");
                    // reset the order counter when the server reports no order for today
                    if(DstatusAll.equals("No")){
                        SharedPreferences.Editor editor = appData.edit();
                        editor.putString("Send_Retailer_Order_upload_Counter", "0");
                        editor.commit();


                    }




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





}
