/*
 * Shows one product for a sample order and saves the entered quantity as a line in the local order
 * table. onCreate reads the session, dealer and outlet values from default SharedPreferences and
 * the item fields from the intent extras. It then posts the item code and dealer id to the stock
 * endpoint, which fills the stock and sold counts and the Item_GST flag. The piece and carton
 * fields are kept mutually exclusive by click listeners, and text watchers echo the entry as
 * cartons and pieces. The add button routes to ADD_Item for pieces or ADD_Item1 for cartons; both
 * compute discount, total and GST, insert the row and show a dialog whose OK finishes the
 * activity.
 */
package com.alrifen;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoViewAttacher;
import java.util.Locale;

public class Product_Details_Activity_Sample_Order extends AppCompatActivity {
    SQLIteDatabase_LocalDB db;
    private ProgressDialog pDialog;

    private String Ulr_Item_Stock_List = Config.web_app+"Item_Stock_List.php";
    private String Ulr_Get_FOC_Program_Outlet_AND_Item_Wise = Config.web_app+"Check_FOC_OR_Modern_Trade_Single_Item_Wise.php";
    /**
     * Public static, so these views and the values below outlive this instance and are shared by
     * every callback and watcher in the class and by any other class that reads them.
     */
    public static TextView tv1, tView, tv4, tv5, tv6, tv_factor, textView_Added_Factor;

    public static String P_Quantity,P_Price,P_Id;
    String  img, Item_Name;
    public static String Item_GST;
    public static String Code, ProductName, Price, Item_category, Item_Factor;
    public static EditText edt_carton, edt_quantity,D_Amount,D_Percent;
    public static String Get_OutLet_Name, Get_Outlet_Id, Get_Outlet_type,GetP_Name,
            DealerName_get, D_Id_get, Day_Name_get, GetBase_Name_get, Route_ID_get, Login_Sr_ID_order;
    public static String ITEM_MRP, ITEM_WS_Price,P_Discount;
    /**
     * Results of the last ADD_Item or ADD_Item1 call; boxed Float, so they stay null until one of
     * those methods assigns them.
     */
    static Float D_amount, total_price, GST_AMT;

    public static ImageView imageView, label_tv;
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    public static int counter = 0;
    Button button_add_Item, button_check_foc;
    Bitmap theImage;
    PhotoViewAttacher mAttacher;
    SharedPreferences appData;
    RelativeLayout productImageLayout;
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    float oldDist = 1f;
    int mode = NONE;

    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private boolean validate_Carton_Qty() {
        if (edt_carton.getText().toString().trim().isEmpty()) {
            edt_carton.setError("Enter Carton Qty");
            requestFocus(edt_carton);
            return false;
        }
        return true;
    }

    private boolean validateQty() {
        if (edt_quantity.getText().toString().trim().isEmpty()) {
            edt_quantity.setError("Enter Number Qty");
            requestFocus(edt_quantity);
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_zoom_layout);

        edt_carton = (EditText) findViewById(R.id.quantity_edit_carton);
        edt_quantity = (EditText) findViewById(R.id.quantity_edit_qty);
        tv_factor = (TextView) findViewById(R.id.textView_factor);
        textView_Added_Factor = (TextView) findViewById(R.id.textView_Added_Factor);

        // Places the cursor after any existing text in the piece field.
        edt_quantity.setSelection(edt_quantity.getText().length());

        label_tv = (ImageView) findViewById(R.id.label_tv);

        button_add_Item = (Button) findViewById(R.id.button_add_Item);
        button_check_foc = (Button) findViewById(R.id.button_check_foc);

        D_Amount = (EditText)findViewById(R.id.d_amount);
        // Both discount fields are disabled and their rows hidden below, so in this screen they
        // normally stay empty and ADD_Item/ADD_Item1 take their no-discount branch unless the
        // outlet type is "2".
        D_Amount.setEnabled(false);

        D_Percent = (EditText)findViewById(R.id.D_Percent);
        D_Percent.setEnabled(false);

        LinearLayout layout = (LinearLayout)findViewById(R.id.layout_dscnt);
        LinearLayout layout1 = (LinearLayout)findViewById(R.id.layout_dPercnt);

        layout.setVisibility(View.GONE);
        layout1.setVisibility(View.GONE);

        db = new SQLIteDatabase_LocalDB(getApplicationContext());

        appData = PreferenceManager.getDefaultSharedPreferences(this);
        productImageLayout = (RelativeLayout) findViewById(R.id.mainSlidingImage);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarzoom);
        toolbar.setTitle("Sirir > Product Details");
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

       try {

           // Each key falls back to an empty string, so a missing preference yields "" rather than
           // null; the outlet type read here decides the pricing branch in ADD_Item and ADD_Item1.
           GetBase_Name_get = appData.getString("Base_Name_Send", "");
           Day_Name_get = appData.getString("Day_Name_Send", "");
           Login_Sr_ID_order = appData.getString("SR_ID", "");
           Route_ID_get = appData.getString("New_send_Route_ID", "");

           D_Id_get = appData.getString("D_ID_Send", "");
           DealerName_get = appData.getString("D_Name_Send", "");

           Get_Outlet_Id = appData.getString("Send_Order_online_Outlet_id", "");
           Get_OutLet_Name = appData.getString("Send_Order_online_OutLet_Name", "");
           Get_Outlet_type = appData.getString("Send_Order_online_Outlet_type", "");

       }catch (Exception e) {
            e.printStackTrace();
       }

        //Receive the item values passed in the intent
        Bundle extras = getIntent().getExtras();
        // Item code, name, image, price, category and carton factor arrive as string extras; the
        // factor is later parsed as a float by the watcher and by ADD_Item1, so it must be
        // numeric.
        Code = extras.getString("code");
        Item_Name = extras.getString("name");
        img = extras.getString("image");
        Price = extras.getString("price");
        Item_category = extras.getString("category");
        Item_Factor = extras.getString("item_factor");

        imageView = (ImageView) findViewById(R.id.productActiveImage);

        //Get stock and sold count of a particular item
        Server_Result_Item_Stock_List(Code);

        // An empty image string shows the bundled placeholder; otherwise the string is treated as
        // Base64 image bytes and decoded into a bitmap.
        if (img.isEmpty()) {
            imageView.setImageResource(R.drawable.sp1);
        } else {
            theImage = BitmapFactory.decodeStream(new ByteArrayInputStream(Base64.decode(img.getBytes(), Base64.DEFAULT)));
            imageView.setImageBitmap(theImage);
        }

        button_add_Item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String Qty = edt_quantity.getText().toString();
                String Carton = edt_carton.getText().toString();

                // The piece quantity is checked first, so if both fields hold text the piece path
                // wins and the carton entry is ignored.
                if (!Qty.equals("")) {
                ADD_Item();
                } else if (!Carton.equals("")) {
                    ADD_Item1();
                } else {
                    Toast.makeText(getApplicationContext(),"Item Qty Or Carton Qty Empty!",Toast.LENGTH_LONG).show();
                }
            }
        });

        TextView label = (TextView) findViewById(R.id.labelzoom);
        label.setText(Item_Name);
        // Attaches pinch-zoom handling to the product image, starting from the layout's current
        // transform matrix.
        mAttacher = new PhotoViewAttacher(imageView);
        mAttacher.setDisplayMatrix(productImageLayout.getMatrix());

        tv1 = (TextView) findViewById(R.id.textView1);
        tv1.setText(Code);

        tView = (TextView) findViewById(R.id.textView02);
        tView.setText(Item_Name);

        tv4 = (TextView) findViewById(R.id.textView_price1);
        // The unit price shown starts at "0"; ADD_Item and ADD_Item1 parse this view as the unit
        // price in the outlet-type "2" branch.
        tv4.setText("0");

        tv5 = (TextView) findViewById(R.id.textView_Stock);
        tv6 = (TextView) findViewById(R.id.textView_Sold_item);

        TextView tV = (TextView) findViewById(R.id.textView04);
        tV.setText(Item_category);

        // This local shadows the static field set earlier, but both point to the same view, so the
        // watchers reading the static field see this factor text.
        TextView tv_factor = (TextView) findViewById(R.id.textView_factor);
        tv_factor.setText(Item_Factor);
        edt_quantity.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Tapping the piece field clears the carton field, and the next listener does the
                // reverse, so normally only one of the two holds a value when the add button is
                // pressed.
                edt_carton.setText("");
            }
        });

        edt_carton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                edt_quantity.setText("");
            }
        });

        edt_quantity.addTextChangedListener(Item_Qty_Watcher);
        edt_carton.addTextChangedListener(Item_Factor_Watcher);

        button_check_foc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The FOC button only shows a centered toast; it sends no request.
                Toast Custom_Toast = Toast.makeText(Product_Details_Activity_Sample_Order.this.getApplication(),"This Button Block here",Toast.LENGTH_LONG);
                Custom_Toast.setGravity(Gravity.CENTER, 0, 0);
                Custom_Toast.show();
            }
        });
    }
    /**
     * Posts Item_Code and Dealer_Code to the stock list endpoint and writes the reply into the
     * stock and sold views and into Item_GST.
     */
    public void Server_Result_Item_Stock_List(final String Code){

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams rs_params = new RequestParams();
        rs_params.put("Item_Code",Code);
        rs_params.put("Dealer_Code",D_Id_get);

        client.post(Ulr_Item_Stock_List,rs_params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {

                // A new cancelable progress dialog is created per request, so the user can close
                // it by hand as well.
                pDialog = new ProgressDialog(Product_Details_Activity_Sample_Order.this);
                pDialog.setMessage("Sending Request..");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
            }

            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ",response);
                try {

                    JSONArray rs_array = new JSONArray(response);

                    // Each object in the array overwrites the same fields and views, so with
                    // several objects the last one decides the shown counts and the GST flag.
                    for(int count=0; count<rs_array.length(); ++count){

                        JSONObject rs_object = rs_array.getJSONObject(count);
                        P_Quantity="";
                        P_Quantity = rs_object.getString("Item_Stock_Qty");
                        String S_Item_Sold_Count = rs_object.getString("Soled_Item_Qty");
                        Item_GST = rs_object.getString("Item_GST");

                        // getString turns a JSON null into the text "null", which is shown as "0"
                        // instead.
                        if(P_Quantity.equals("null")){
                            tv5.setText("0");
                        } else {
                            tv5.setText(P_Quantity);
                        }
                        if (S_Item_Sold_Count.equals("null")){
                            tv6.setText("0");
                        } else {
                            tv6.setText(S_Item_Sold_Count);
                        }
                    }
                    // Dismissed only after the whole array parses; a parse error or a failed
                    // request logs and leaves the dialog to be closed by the user.
                    pDialog.dismiss();
                }catch (JSONException es){
                    Log.d("Response Data Status:",es.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                Log.d(" RS onFailure ",error.toString());
            }
        });
    }
    private final TextWatcher Item_Factor_Clear = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            textView_Added_Factor.setVisibility(View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 0) {
                textView_Added_Factor.setVisibility(View.GONE);
            } else {
                edt_carton.setText("");
            }
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    };

    private final TextWatcher Item_Quantity_Clear = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            textView_Added_Factor.setVisibility(View.VISIBLE);
        }
        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 0) {
                textView_Added_Factor.setVisibility(View.GONE);
            } else {
                edt_quantity.setText("");
            }
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    };
    /**
     * Watches the piece field and rewrites the helper label as the typed count split into cartons
     * and pieces using the factor view.
     */
    private final TextWatcher Item_Qty_Watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            textView_Added_Factor.setVisibility(View.VISIBLE);
        }
        @Override
        public void afterTextChanged(Editable s) {

            // An empty field hides the label; any text shows it again through onTextChanged before
            // this runs.
            if (s.length() == 0) {
                textView_Added_Factor.setVisibility(View.GONE);
            } else {
                textView_Added_Factor.setText("");

                String Number_Qty = edt_quantity.getText().toString();
                String Carton_Qty_Value = tv_factor.getText().toString();
                Float phonePriceFloat = Float.parseFloat(Number_Qty);
                Float person1 = Float.parseFloat(Carton_Qty_Value);

                // Fewer pieces than one carton are echoed as pieces only; for example 5 with a
                // factor of 12 shows "You Type : 5 Piece".
                if (phonePriceFloat < person1) {

                    textView_Added_Factor.setText("You Type : "+edt_quantity.getText()+" Piece");
                } else if(phonePriceFloat == person1) {
                    Float C4 = phonePriceFloat/person1;
                    if (phonePriceFloat%person1 ==0) {

                        int Up = (int) Math.floor(C4);
                        Float Low = phonePriceFloat % person1;
                        int Low1 = Math.round(Low);
                        textView_Added_Factor.setText("You Type : "+Up+" Carton "+ Low+" Piece");
                    }
                }else {
                    // Cartons are the floored quotient and pieces the remainder; for 25 pieces
                    // with a factor of 12, 25/12 floors to 2 and 25%12 is 1, giving "2 Carton 1
                    // Piece".
                    Float C4 = phonePriceFloat/person1;
                    Float C5 = phonePriceFloat%person1;
                    int Up = (int) Math.floor(C4);
                    int Low2 = Math.round(C5);
                    textView_Added_Factor.setText("You Type : "+Up+" Carton "+Low2+" Piece");
                }
            }
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    };
    /**
     * Watches the carton field and echoes the typed carton count in the helper label, hiding the
     * label when the field is emptied.
     */
    private final TextWatcher Item_Factor_Watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            textView_Added_Factor.setVisibility(View.VISIBLE);
        }
        @Override
        public void afterTextChanged(Editable s) {

            if (s.length() == 0) {
                textView_Added_Factor.setVisibility(View.GONE);
            } else {
                textView_Added_Factor.setText("You Type: "+edt_carton.getText()+" Carton");
            }
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    };
    // Called when button to display data is clicked
    public void Display_Order_Item(View view) {
        // Opens the list of added order items and closes this screen so Back does not return here.
        startActivity(new Intent(Product_Details_Activity_Sample_Order.this,Display_Added_Order_Item_Activity.class));
        finish();
    }
    /**
     * Adds a line for a piece quantity: parses the piece field, picks one pricing branch, applies
     * GST and inserts the row.
     */
    public void ADD_Item() {
        try {
                String Number_Qty = edt_quantity.getText().toString();
                String Discount_Amount = D_Amount.getText().toString();
                String Discount_Percentage = D_Percent.getText().toString();

                Float f_qty = Float.parseFloat(Number_Qty);
                // The stored quantity is the piece count formatted to two decimals, for example
                // "5.00".
                String N_f_qty = String.format("%.2f",f_qty);

                // This local Price is zero and shadows the static Price field from the intent
                // extras, so the discount-amount, discount-percent and plain branches below all
                // multiply by zero.
                Float Price = Float.parseFloat("0");
                Price = Float.parseFloat(String.format(Locale.US, "%.4f", Price));
                 String DP = ""+Price;

                // Outlet type "2" treats ITEM_WS_Price as a percentage off the gross amount; with
                // 10, 5 pieces and a unit price of 20, the gross is 100, the discount is 10 and
                // the total is 90.
                if(Get_Outlet_type.equals("2")){

                    Float DAmnt = Float.parseFloat(ITEM_WS_Price);
                    Float M_Price = Float.parseFloat(tv4.getText().toString());

                    Float TotalDiscountAmnt = (DAmnt*(f_qty*M_Price))/100;
                    Float Total_Price = (f_qty*M_Price) - TotalDiscountAmnt;
                    // The discount is rounded to four decimals via a US-locale string so the
                    // decimal point parses back, while the total keeps full float precision.
                    D_amount = Float.parseFloat(String.format(Locale.US, "%.4f", TotalDiscountAmnt));
                    total_price = Total_Price;

                } else if(!Discount_Amount.equals("")){

                    Float D_A = Float.parseFloat(Discount_Amount);
                    // A discount amount is per piece: 2 off across 5 pieces makes a discount of
                    // 10.
                    Float D_Amt = D_A*f_qty;
                    Float T_pr = (Price*f_qty) - D_Amt;
                    D_amount = D_Amt;
                    total_price = T_pr;
                } else if(!Discount_Percentage.equals("")){
                    Float D_P = Float.parseFloat(Discount_Percentage);
                    Float D_Amt = ((Price*f_qty)*D_P)/100;
                    Float T_pr = (Price * f_qty) - D_Amt;
                    D_amount = D_Amt;
                    total_price = T_pr;
                }
                else {

                    Float D_Amount = 0.00f;
                    D_amount = D_Amount;
                    total_price = (Price*f_qty);
                }
                // "Y".equals stays false when Item_GST is still null, so GST is added only after
                // the stock reply marked the item; 6 percent of a total of 90 gives 5.4.
                if ("Y".equals(Item_GST)){
                    GST_AMT=(total_price*6)/100;
                }else {
                    GST_AMT=0.00f;
                }
                String P_GST_AMT= ""+GST_AMT;
                String total_price1= ""+total_price;
                // The quantity, GST and total are passed as strings; a return value of 1 is
                // treated as a successful insert and anything else as failure.
                int check = db.Insert_Order_Info_IN_Locally(Login_Sr_ID_order,D_Id_get,DealerName_get, Get_Outlet_Id, Get_OutLet_Name, Code, Item_Name, Item_category, N_f_qty, P_GST_AMT, total_price1,Route_ID_get);
                if(check==1){
                    try {

                        // Clearing the piece field fires the watcher with an empty value, which
                        // hides the helper label.
                        edt_quantity.setText("");
                        D_Percent.setText("");
                        D_Amount.setText("");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // The success dialog's OK button finishes the activity, returning to the
                    // previous screen.
                    Dialog();
                }
                else{
                    Toast.makeText(getApplicationContext(),"Add Order Fail!",Toast.LENGTH_LONG).show();
                }

        }catch (NumberFormatException n){
            n.printStackTrace();
        }

    }

    /**
     * Adds a line for a carton quantity: the carton count is multiplied by the carton factor, and
     * the same pricing, GST and insert steps as ADD_Item then run on that piece total.
     */
    public void ADD_Item1() {
        try {
            String Carton_qty = edt_carton.getText().toString();
            String Number_qty = tv_factor.getText().toString();
            String Discount_Amount = D_Amount.getText().toString();
            String Discount_Percentage = D_Percent.getText().toString();

            Float f_qty = Float.parseFloat(Carton_qty);
            // Despite its name, carton_qty holds the pieces-per-carton factor read from the factor
            // view.
            Float carton_qty = Float.parseFloat(Number_qty);

                // As in ADD_Item, this local Price is zero and shadows the static field, so only
                // the outlet-type "2" branch uses a real unit price.
                Float Price = Float.parseFloat("0");
                Price = Float.parseFloat(String.format(Locale.US, "%.4f", Price));

            // Total pieces: for example 3 cartons with a factor of 12 make 36 pieces, which is the
            // quantity stored and priced.
            Float TotalNumQty = f_qty*carton_qty;

            if(Get_Outlet_type.equals("2")){

                Float DAmnt = Float.parseFloat(ITEM_WS_Price);
                Float M_Price = Float.parseFloat(tv4.getText().toString());

                Float D_Amnt = (DAmnt*(TotalNumQty*M_Price))/100; //Discount amount of all items
                Float Total_Price = (TotalNumQty*M_Price) - D_Amnt; //Total after discount
                D_amount = Float.parseFloat(String.format(Locale.US, "%.4f", D_Amnt));
                total_price = Total_Price;

            } else if(!Discount_Amount.equals("")){

                Float D_A = Float.parseFloat(Discount_Amount);
                Float D_Amt = D_A*TotalNumQty;
                Float T_pr = (Price*TotalNumQty) - D_Amt;
                D_amount = D_Amt;
                total_price = T_pr;
            } else if(!Discount_Percentage.equals("")){
                Float D_P = Float.parseFloat(Discount_Percentage);
                Float D_Amt = ((Price*TotalNumQty)*D_P)/100;
                Float T_pr = (Price * TotalNumQty) - D_Amt;
                D_amount = D_Amt;
                total_price = T_pr;
            }
            else {

                Float D_Amount = 0.00f;
                D_amount = D_Amount;
                total_price = (Price*TotalNumQty);
            }
            if ("Y".equals(Item_GST)){
                GST_AMT=(total_price*6)/100;
            }else {
                GST_AMT=0.00f;
            }

            String P_GST_AMT= ""+GST_AMT;
            String total_price1= ""+total_price;
            // The stored quantity is the piece total, not the carton count; 36 pieces become
            // "36.00".
            String NQ = String.format("%.2f",TotalNumQty);
                int check = db.Insert_Order_Info_IN_Locally(Login_Sr_ID_order,D_Id_get,DealerName_get, Get_Outlet_Id, Get_OutLet_Name, Code, Item_Name, Item_category, NQ, P_GST_AMT, total_price1,Route_ID_get);
                if(check==1){
                    try {

                        // After a carton add, this clears the piece field and the discount fields;
                        // the carton field keeps its text.
                        edt_quantity.setText("");
                        D_Percent.setText("");
                        D_Amount.setText("");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    Dialog();
                }else{
                        Toast.makeText(getApplicationContext(),"Add Order Fail!",Toast.LENGTH_LONG).show();
                    }
        }catch (NumberFormatException n){
            n.printStackTrace();
        }
    }

    //if any Item stay alredy in list. then show this alert window
    void Dialog2(){
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener(){

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        };
        // Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder builder = new AlertDialog.Builder(Product_Details_Activity_Sample_Order.this);
        LinearLayout db_layout = new LinearLayout(Product_Details_Activity_Sample_Order.this);
        db_layout.setOrientation(LinearLayout.VERTICAL);
        // TextView Design
        TextView tv_0 = new TextView(Product_Details_Activity_Sample_Order.this);
        tv_0.setText("Confirmation Box!");
        tv_0.setGravity(Gravity.CENTER);
        tv_0.setCompoundDrawablePadding(20);
        tv_0.setTextColor(Color.parseColor("#FFFFFF"));
        tv_0.setPadding(20, 10, 10, 10);
        tv_0.setBackgroundColor(Color.parseColor("#83BB66"));
        tv_0.setTextSize(22);

        // TextView Design
        TextView tv_1 = new TextView(Product_Details_Activity_Sample_Order.this);
        tv_1.setTypeface(Typeface.SERIF);
        tv_1.setText("Already Add to Cart List!");
        tv_1.setTextColor(Color.parseColor("#000000"));
        tv_1.setPadding(20, 20, 20, 20);
        tv_1.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tv_1.setTextSize(15);
        db_layout.addView(tv_0);
        db_layout.addView(tv_1);

        builder.setView(db_layout);
        builder.setPositiveButton(Html.fromHtml("<b>Ok<b>"),dialogClickListener);
        builder.show();
    }
    /**
     * Builds the same styled notice as Dialog2 but for a successful add; pressing OK finishes the
     * activity, ending the add flow started by ADD_Item or ADD_Item1.
     */
    void Dialog(){
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener(){

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    // Only the positive button is set on this dialog, so this is the one case
                    // handled; dismissing it any other way leaves the activity open.
                    case DialogInterface.BUTTON_POSITIVE:
                        finish();
                        break;
                }
            }
        };
        // Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder builder = new AlertDialog.Builder(Product_Details_Activity_Sample_Order.this);
        LinearLayout db_layout = new LinearLayout(Product_Details_Activity_Sample_Order.this);
        db_layout.setOrientation(LinearLayout.VERTICAL);

        // TextView Design
        TextView tv_0 = new TextView(Product_Details_Activity_Sample_Order.this);
        tv_0.setText("Confirmation Box!");
        tv_0.setGravity(Gravity.CENTER);
        tv_0.setCompoundDrawablePadding(20);
        tv_0.setTextColor(Color.parseColor("#FFFFFF"));
        tv_0.setPadding(20, 10, 10, 10);
        tv_0.setBackgroundColor(Color.parseColor("#83BB66"));
        tv_0.setTextSize(22);

        // TextView Design
        TextView tv_1 = new TextView(Product_Details_Activity_Sample_Order.this);
        tv_1.setTypeface(Typeface.SERIF);
        tv_1.setText("Add Item Successfully!");
        tv_1.setTextColor(Color.parseColor("#000000"));
        tv_1.setPadding(20, 20, 20, 20);
        tv_1.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tv_1.setTextSize(15);
        db_layout.addView(tv_0);
        db_layout.addView(tv_1);
        builder.setView(db_layout);

        builder.setPositiveButton(Html.fromHtml("<b>Ok<b>"),dialogClickListener);
        builder.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
