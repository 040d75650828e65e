/*
 * Shows one product and turns the user's entry into a local order line. onCreate reads the product
 * from intent extras and the dealer, outlet and route from default shared preferences. It then
 * starts Server_Result_Item_Stock_List, whose success handler starts Server_Result_Check_FOC, so
 * stock, GST flag and pricing arrive in that order. The user types either a piece count or a
 * carton count, and text watchers echo the entry as cartons and pieces. The add button is refused
 * until the GST flag (and, for outlet type "2", the wholesale percentage) has loaded. ADD_Item or
 * ADD_Item1 then prices the line, adds 6% GST when flagged and inserts the row through
 * SQLIteDatabase_LocalDB; most state sits in public static fields.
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
import java.io.InputStream;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Most fields are static, so their values outlive this screen and stay visible to other classes
 * until overwritten by the next product opened.
 */
public class Product_Details_Activity_Online extends AppCompatActivity {
    /**
     * Last stock figure read from the stock response, kept as raw text and possibly the string
     * "null".
     */
    public static String P_Quantity;
    public static TextView tv1, tView, tv4, tv5, tv6;
    public static ImageView label_tv,imageView;
    public static String Price,ProductName;
    public static EditText edt_carton,edt_quantity;
    public static EditText D_Amount,D_Percent;
    public static String Code,Item_category;
    public static TextView tv_factor,textView_Added_Factor;
    /**
     * Item_Factor is the pieces-per-carton count from the intent; Item_GST is "Y" when 6% GST
     * applies and stays null until the stock response sets it.
     */
    public static String Item_Factor,Item_GST;
    public static String GetBase_Name_get,Day_Name_get,Login_Sr_ID_order,Route_ID_get,D_Id_get,DealerName_get;
    public static String Get_Outlet_Id,Get_OutLet_Name,Get_Outlet_type,Login_Type;
    /**
     * For outlet type "2", ITEM_MRP is the displayed unit price and ITEM_WS_Price is a percentage
     * taken off the line value; both come from the FOC response.
     */
    public static String ITEM_MRP,ITEM_WS_Price;
    /**
     * Results of the most recent pricing in ADD_Item or ADD_Item1: line total after discount, its
     * GST and the discount amount.
     */
    static Float total_price,GST_AMT,D_amount;
    SQLIteDatabase_LocalDB db;
    public static String P_Id,P_Discount;
    public static String GetP_Name;
    SharedPreferences appData;
    public static int counter;
    String img;
    Button button_add_Item,button_check_foc;
    private ProgressDialog pDialog;
    String Item_Name;
    Bitmap theImage;
    RelativeLayout productImageLayout;
    PhotoViewAttacher mAttacher;
    /**
     * Both endpoints are relative to Config.web_app and are posted to as form parameters.
     */
    private String Ulr_Item_Stock_List     = Config.web_app+"Item_Stock_List.php";
    private String Ulr_Get_FOC_Program_Outlet_AND_Item_Wise     = Config.web_app+"Check_FOC_OR_Modern_Trade_Single_Item_Wise.php";

    /**
     * Matrix object for storing the image transformation in.
     */
    Matrix matrix = new Matrix();

    /**
     * Matrix object for storing image transformations that has occurred before the current one.
     */
    Matrix savedMatrix = new Matrix();

    /**
     * Points that are used for transforming an image.
     * start - Is where the first finger touches the screen.
     * mid - Is in the middle of the 2 fingers.
     */
    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    float oldDist = 1f;
    int mode = 0;

    private final TextWatcher Item_Factor_Clear = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            textView_Added_Factor.setVisibility(View.VISIBLE);
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable editable) {
            if (editable.length() == 0) {
                textView_Added_Factor.setVisibility(View.GONE);
            } else {
                edt_carton.setText("");

            }

        }
    };
    private final TextWatcher Item_Quantity_Clear = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            textView_Added_Factor.setVisibility(View.VISIBLE);
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable editable) {
            if (editable.length() == 0) {
                textView_Added_Factor.setVisibility(View.GONE);
            } else {
                edt_quantity.setText("");

            }

        }
    };
    /**
     * Shows the live carton/piece breakdown of the piece count typed into edt_quantity.
     */
    private final TextWatcher Item_Qty_Watcher = new TextWatcher() {
        // Runs before afterTextChanged on every edit, so the hint is made visible first and hidden
        // again there if the field ended up empty.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            textView_Added_Factor.setVisibility(View.VISIBLE);
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Splits the typed piece count into whole cartons of tv_factor pieces plus a rounded
        // remainder, e.g. 25 with factor 12 gives floor(25/12) = 2 cartons and 25 % 12 = 1, shown
        // as "2 Carton 1 Piece".
        public void afterTextChanged(Editable editable) {
            if (editable.length() == 0) {
                textView_Added_Factor.setVisibility(View.GONE);
            } else {
                textView_Added_Factor.setText("");
                String mgetqty = edt_quantity.getText().toString();
                String mgetfactoqty = tv_factor.getText().toString();
                final Float M_getqty = Float.parseFloat(mgetqty);
                final Float M_getfactoqty = Float.parseFloat(mgetfactoqty);

                // Below one carton's worth the number is echoed as pieces only, e.g. 7 with factor
                // 12 gives "You Type : 7 Piece".
                if (M_getqty < M_getfactoqty){
                    textView_Added_Factor.setText("You Type : "+edt_quantity.getText()+" Piece" );
                } else if(M_getqty == M_getfactoqty){
                    if(M_getqty % M_getfactoqty == 0){
                        final int CTN_CTY = (int) Math.floor(M_getqty/M_getfactoqty);
                        final Float PCS_QTY = M_getqty % M_getfactoqty;
                        int PCS_Round = Math.round(PCS_QTY);
                        textView_Added_Factor.setText("You Type : "+CTN_CTY+" Carton "+PCS_QTY+" Piece" );
                    }
                }else {
                    final int CTN_CTY = (int) Math.floor(M_getqty/M_getfactoqty);
                    final float PCS_QTY = M_getqty % M_getfactoqty;
                    int PCS_Round = Math.round(PCS_QTY);
                    textView_Added_Factor.setText("You Type : "+CTN_CTY+" Carton "+PCS_Round+" Piece" );
                }
            }

        }
    };
    /**
     * Echoes the carton count typed into edt_carton; no conversion to pieces happens here.
     */
    private final TextWatcher Item_Factor_Watcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            textView_Added_Factor.setVisibility(View.VISIBLE);
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable editable) {
            if (editable.length() == 0) {
                textView_Added_Factor.setVisibility(View.GONE);
            } else {
                textView_Added_Factor.setText(("You Type: "+edt_carton.getText()+" Carton"));
            }

        }
    };

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout supplies every view looked up below, including the zoomable product image and
        // both quantity fields.
        setContentView(R.layout.image_zoom_layout);

        edt_carton = (EditText) findViewById(R.id.quantity_edit_carton);
        edt_quantity = (EditText) findViewById(R.id.quantity_edit_qty);

        tv_factor = (TextView) findViewById(R.id.textView_factor);

        textView_Added_Factor= (TextView) findViewById(R.id.textView_Added_Factor);


        // Puts the cursor after any existing text in the piece field.
        edt_quantity.setSelection(edt_quantity.getText().length());
        label_tv = (ImageView) findViewById(R.id.label_tv);

        button_add_Item = (Button) findViewById(R.id.button_add_Item);
        button_check_foc = (Button)findViewById(R.id.button_check_foc);

        // Discount fields are disabled and their rows hidden, so the user cannot type a discount
        // here, though ADD_Item and ADD_Item1 still read their text.
        D_Amount = (EditText) findViewById(R.id.d_amount);
        D_Amount.setEnabled(false);
        D_Percent = (EditText) findViewById(R.id.D_Percent);
        D_Percent.setEnabled(false);
        LinearLayout layout_dscnt = (LinearLayout)findViewById( R.id.layout_dscnt);
        LinearLayout layout_dPercnt = (LinearLayout)findViewById( R.id.layout_dPercnt);
        layout_dscnt.setVisibility(View.GONE);
        layout_dPercnt.setVisibility(View.GONE);

        // Local SQLite helper used for both the FOC program rows and the order rows.
        db = new SQLIteDatabase_LocalDB(getApplicationContext());
        appData =
                PreferenceManager.getDefaultSharedPreferences(Product_Details_Activity_Online.this);


        productImageLayout = (RelativeLayout) findViewById(R.id.mainSlidingImage);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarzoom);
        toolbar.setTitle("Brightway > Product Details");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Session values saved by earlier screens; a missing key yields "". D_Id_get is sent as
        // the dealer in both requests, and Get_Outlet_type "2" switches pricing to the wholesale
        // percentage.
        try {
            GetBase_Name_get = appData.getString("Base_Name_Send", "");
            Day_Name_get = appData.getString("Day_Name_Send", "");
            Login_Sr_ID_order = appData.getString("SR_ID", "");
            Route_ID_get = appData.getString("New_send_Route_ID", "");
            D_Id_get = appData.getString("D_ID_Send", "");
            DealerName_get = appData.getString("D_Name_Send", "");

            Get_Outlet_Id = appData.getString("Send_Order_online_Outlet_id", "");
            Get_OutLet_Name = appData.getString("Send_Order_online_OutLet_Name", "");
            Get_Outlet_type = appData.getString("Send_Order_online_Outlet_type", "");

        }catch (Exception e){
            e.printStackTrace();
        }


        // The extras must contain "Login_Type", because it is compared with equals below without a
        // null check.
        Bundle bundle = getIntent().getExtras();

        byte[] byteArray = getIntent().getByteArrayExtra("image_Online");

        Code = bundle.getString("code");
        Item_Name = bundle.getString("name");
        img = bundle.getString("image");
        Price = bundle.getString("price");
        Item_category = bundle.getString("category");
        Item_Factor = bundle.getString("item_factor");
        Login_Type = bundle.getString("Login_Type");

        TextView tv_pro_price = (TextView) findViewById(R.id.labelzoom);
        imageView = (ImageView) findViewById(R.id.productActiveImage);

        // Picks the image source: raw bytes from "image_Online" for the locally used online login,
        // a placeholder drawable when the "image" extra is empty, otherwise that extra decoded
        // from Base64 with default flags.
        if(Login_Type.equals("Login_Online_Use_Locally")) {
            img="";
            Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArray));
            imageView.setImageBitmap(bitmap);

            mAttacher = new PhotoViewAttacher(imageView);
            mAttacher.setDisplayMatrix(productImageLayout.getMatrix());

        }else if (img.isEmpty()) {

            imageView.setImageResource(R.drawable.sp1);

        } else {

            InputStream stream =new ByteArrayInputStream(Base64.decode(img.getBytes(), 0));
            theImage = BitmapFactory.decodeStream(stream);
            imageView.setImageBitmap(theImage);

        }

        // Because these are static, values left by a previously opened product would otherwise
        // satisfy the add-button guard before this item's responses arrive.
        ITEM_WS_Price = null;
        Item_GST = null;
        // Starts the stock request; its success handler chains the FOC request, which fills the
        // price fields.
        Server_Result_Item_Stock_List(Code);


        button_add_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               final String Get_QTY= edt_quantity.getText().toString();
                final String Get_CTN_QTY = edt_carton.getText().toString();

                // Blocks adding until the stock response has set the GST flag, and for outlet type
                // "2" until the FOC response has set the wholesale percentage (or "0" when none
                // came back).
                if(Item_GST == null || (Get_Outlet_type.equals("2") && ITEM_WS_Price == null)){
                    Toast.makeText(getApplicationContext(),"Item Details Not Loaded Yet!",Toast.LENGTH_LONG).show();
                }else if(!Get_QTY.equals("")){
                    ADD_Item();

                }else if(!Get_CTN_QTY.equals("")){
                    ADD_Item1();
                }else{
                  Toast.makeText(getApplicationContext(),"Item Qty Or Carton Qty Empty!",Toast.LENGTH_LONG).show();
                }

            }
        });

        tv_pro_price.setText(Item_Name);
        // Attaches pinch-zoom and pan handling to the product image, whichever source supplied it.
        mAttacher = new PhotoViewAttacher(imageView);
        mAttacher.setDisplayMatrix(productImageLayout.getMatrix());
        tv1 = (TextView) findViewById(R.id.textView1);
        tv1.setText(Code);

        tView = (TextView) findViewById(R.id.textView02);
        tView.setText(Item_Name);
        tv4 = (TextView) findViewById(R.id.textView_price1);
        // tv4 starts with the intent price; the FOC response may replace it with the MRP, and
        // ADD_Item and ADD_Item1 read the unit price back from this view.
        tv4.setText(Price);

        tv5 = (TextView) findViewById(R.id.textView_Stock);
        tv6 = (TextView) findViewById(R.id.textView_Sold_item);

        TextView tv7 = (TextView) findViewById(R.id.textView04);
        tv7.setText(Item_category);
        // Same view id as tv_factor, so the factor shown here is the value the watcher and
        // ADD_Item1 parse.
        TextView tv8 = (TextView) findViewById(R.id.textView_factor);
        tv8.setText(Item_Factor);

        // Tapping one quantity field clears the other, so only one entry mode holds text; the
        // clear also fires that field's watcher, which hides the hint.
        edt_quantity.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                edt_carton.setText("");
            }
        });

        edt_carton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                edt_quantity.setText("");
            }
        });

        edt_quantity.addTextChangedListener( Item_Qty_Watcher);
        edt_carton.addTextChangedListener(Item_Factor_Watcher);


        // Opens the free-of-charge lookup screen for this item, passing its code and name.
        button_check_foc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent= new Intent(getApplicationContext(),Check_FOC_Single_Item_Wise.class);
                intent.putExtra("Buy_Item_Code",Code);
                intent.putExtra("Buy_Item_Name",Item_Name);

                startActivity(intent);
            }
        });

    }

    /**
     * Posts the item code and dealer id and expects a JSON array. Each element overwrites stock,
     * sold count and GST flag, so the last element wins. The JSON text "null" is shown as "0". An
     * empty array leaves Item_GST null, which keeps the add button refusing, yet the FOC request
     * still starts.
     */
    public void Server_Result_Item_Stock_List(final String Item_Code){
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("Item_Code", Item_Code);
        mRequestParams.put("Dealer_Code", D_Id_get);

        client.post(Ulr_Item_Stock_List, mRequestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // The progress dialog opened here is closed by the handlers of
                // Server_Result_Check_FOC, not by this request.
                pDialog = new ProgressDialog(Product_Details_Activity_Online.this);
                pDialog.setMessage("Sending Request..");
                pDialog.setIndeterminate(false);
                pDialog.setCancelable(true);
                pDialog.show();
            }

            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);
                try {
                    JSONArray jArray = new JSONArray(response);
                    for (int i=0;i<jArray.length();i++) {

                        JSONObject jResult = jArray.getJSONObject(i);

                        P_Quantity = "";
                        P_Quantity = jResult.getString("Item_Stock_Qty");
                        String Get_Sold_Item = jResult.getString("Soled_Item_Qty");


                        if(P_Quantity.equals("null")){
                            tv5.setText("0");
                        }else{
                            tv5.setText(P_Quantity);
                        }
                        Item_GST = jResult.getString("Item_GST");

                        if(Get_Sold_Item.equals("null")){
                            tv6.setText("0");
                        }else{
                            tv6.setText(Get_Sold_Item);
                        }
                    }


                    // Chained here so the FOC request runs only after the stock data has been
                    // applied.
                    Server_Result_Check_FOC();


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

    /**
     * Posts dealer, outlet type and item code to the FOC/modern-trade endpoint. Rows with
     * Outlet_Type "2" set the MRP and wholesale percentage and show the MRP. Other rows restore
     * the intent price in tv4 and are saved as FOC program rows in the local database.
     */
    public void Server_Result_Check_FOC(){
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("Send_Dealer_ID", D_Id_get);
        mRequestParams.put("Send_Outlet_type", Get_Outlet_type);
        mRequestParams.put("Send_Item_ID", Code);
        client.post(Ulr_Get_FOC_Program_Outlet_AND_Item_Wise, mRequestParams, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(String response) {
                Log.d("Rs service_ReloadSqlDB res ", response);
                try {
                    JSONArray jArray = new JSONArray(response);


                    // An empty array means no program: ITEM_WS_Price becomes "0" so type "2"
                    // outlets can add at no discount, and tv4 shows the intent price.
                    if(jArray.length() > 0){
                        for (int i=0;i<jArray.length();i++) {

                            JSONObject jResult = jArray.getJSONObject(i);
                            if (jResult.getString("Outlet_Type").equals("2")) {
                                ITEM_MRP = jResult.getString("ITEM_MRP");
                                ITEM_WS_Price = jResult.getString("ITEM_WS_Price");
                                tv4.setText(ITEM_MRP);

                            } else {
                                tv4.setText(Price);
                                String BUY_Item_ID = jResult.getString("Buy_Item_ID");
                                String ITEM_FQNTY = jResult.getString("ITEM_FQNTY");
                                String ITEM_TQNTY = jResult.getString("ITEM_TQNTY");
                                String Free_Item_ID = jResult.getString("Free_Item_ID");
                                String Category_Name = jResult.getString("Category_Name");
                                String Free_Item_Name = jResult.getString("Free_Item_Name");
                                String Free_Item_Qty = jResult.getString("Free_Item_Qty");

                                db.Insert_FOC_Program_IN_Locally(D_Id_get,
                                        BUY_Item_ID,
                                        ITEM_FQNTY,
                                        ITEM_TQNTY,
                                        Free_Item_ID,
                                        Category_Name,
                                        Free_Item_Name,
                                        Free_Item_Qty);
                            }
                        }

                        pDialog.dismiss();

                    }else{
                        ITEM_WS_Price="0";
                        tv4.setText(Price);
                        pDialog.dismiss();

                    }

                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // Any request failure is reported to the user as no FOC program for the item.
                Toast.makeText(getApplicationContext(),"No FOC Program For This Item!",Toast.LENGTH_LONG).show();
                pDialog.dismiss();

                Log.d(" RS onFailure ", error.toString());
            }
        });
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

    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

    }

    /**
     * Opens the list of order items added so far and closes this screen so back does not return
     * here.
     */
    public void Display_Order_Item(View view){
        startActivity(new Intent(Product_Details_Activity_Online.this,Display_Added_Order_Item_Activity.class));
        finish();
    }

    /**
     * Prices the piece count in edt_quantity and inserts one order row. Pricing mode is picked in
     * order: outlet type "2", then a fixed per-unit discount, then a percentage discount, else
     * none. GST is 6% of the discounted total when Item_GST is "Y".
     */
    public void ADD_Item() {




        try {

            final String mgetcode = Code;
            final String mgetname = Item_Name;
            final String mgetcategory = Item_category;
            String Get_D_Amount=D_Amount.getText().toString();
            String Get_D_Percent= D_Percent.getText().toString();


            // The quantity is stored as the typed text, e.g. "5", while its float value drives the
            // arithmetic.
            final String mgetqty = edt_quantity.getText().toString();

            final Float M_getqty = Float.parseFloat(mgetqty);
            final String TOT_QTY=""+mgetqty;

            // The price is read back from tv4, so it is whatever the FOC response last displayed
            // (MRP for outlet type "2"), rounded to 4 decimals with a point separator.
            String mgetprice_formating = String.format(Locale.US, "%.4f", Float.parseFloat(tv4.getText().toString()));
            // M_getprice is tv4's value rounded to 4 decimals, e.g. "20" becomes 20.0000 and then
            // 20.0.
            Float M_getprice=Float.parseFloat(mgetprice_formating);
            String TOT_Price=""+M_getprice;





            // Wholesale case uses the unrounded tv4 price: WS 10, qty 5, price 20 gives discount
            // 10 × (5 × 20) / 100 = 10 and total 100 − 10 = 90.
            if(Get_Outlet_type.equals("2")){
                Float Per_Price=Float.parseFloat(ITEM_WS_Price);
                Float caluationPrice=Float.parseFloat(tv4.getText().toString());

                Float Cal_Per_Price= (Per_Price*(M_getqty*caluationPrice))/100;
                Float caluationPrice_Qty_Price=(M_getqty*caluationPrice)-Cal_Per_Price;
                String Get_FG=String.format(Locale.US, "%.4f",Cal_Per_Price);
                D_amount=Float.parseFloat(Get_FG);
                total_price=caluationPrice_Qty_Price;

            }else if(!Get_D_Amount.equals("")) {
                // Fixed discount per unit: amount 2, qty 5, price 20 gives discount 2 × 5 = 10 and
                // total 100 − 10 = 90.
                Float Fixed_Amt = Float.parseFloat(Get_D_Amount);
                Float Cal_fixed_Price = (Fixed_Amt) * (M_getqty);
                Float caluationPrice_Qty_Price = (M_getqty * M_getprice) - Cal_fixed_Price;

                D_amount=Cal_fixed_Price;
                total_price=caluationPrice_Qty_Price;

            }else if(!Get_D_Percent.equals("")){
                // Percentage discount: 5, qty 5, price 20 gives discount (100 × 5) / 100 = 5 and
                // total 95.
                Float Fixed_Amt = Float.parseFloat(Get_D_Percent);
                Float Cal_fixed_Price = ((M_getqty*M_getprice)*Fixed_Amt)/100;
                Float caluationPrice_Qty_Price = (M_getqty * M_getprice) - Cal_fixed_Price;
                D_amount=Cal_fixed_Price;
                total_price=caluationPrice_Qty_Price;

            }else{
                total_price=(M_getqty * M_getprice);
                D_amount=0f;

            }


            // Item_GST is non-null here because the add-button guard checked it, e.g. a total of
            // 90 gives GST 5.4.
            if(Item_GST.equals("Y")){

                 GST_AMT=(total_price*6f)/100f;

            }else{
                GST_AMT=0f;

            }

              String GST_PS=""+GST_AMT;
              String GST_BATCH=""+GST_AMT;

            // The total is stored as float text, e.g. "90.0".
            String TO_Total_Amt=""+total_price;



                // The order row carries the GST amount and discounted total; a return of 1 is
                // treated as success and anything else as a duplicate of an existing line.
                long result = db.Insert_Order_Info_IN_Locally(Login_Sr_ID_order,
                        D_Id_get,
                        DealerName_get,
                        Get_Outlet_Id,
                        Get_OutLet_Name,
                        mgetcode,
                        mgetname,
                        mgetcategory,
                        TOT_QTY,
                        GST_BATCH,
                        TO_Total_Amt,
                        Route_ID_get);
                // On success the piece and discount fields are cleared before the confirmation
                // dialog, whose OK button closes this screen.
                if(result == 1){
                    try {
                        edt_quantity.setText("");
                        D_Percent.setText("");
                        D_Amount.setText("");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    Dialog();

                }else{
                    Toast.makeText(getApplicationContext(),"Already Added Same Item Same Quantity!!",Toast.LENGTH_LONG).show();

                }


        }catch (NumberFormatException e){
            e.printStackTrace();
        }
    }

    /**
     * Same pricing, GST and insert as ADD_Item, but the piece count is derived from cartons times
     * the factor shown in tv_factor.
     */
    public void ADD_Item1() {




        try {

            final String mgetcode = Code;
            final String mgetname = Item_Name;
            final String mgetcategory = Item_category;


            String mgetcartonqty = edt_carton.getText().toString();
            String mgetFactoQty = tv_factor.getText().toString();

            String Get_D_Amount=D_Amount.getText().toString();
            String Get_D_Percent= D_Percent.getText().toString();


            final Float M_getCartonqty = Float.parseFloat(mgetcartonqty);
            final Float M_getFactoqty = Float.parseFloat(mgetFactoQty);


            String mgetprice_formating = String.format(Locale.US, "%.4f", Float.parseFloat(tv4.getText().toString()));
            Float M_getprice=Float.parseFloat(mgetprice_formating);

            // E.g. 3 cartons with factor 12 gives 36 pieces, which replaces the piece count in
            // every pricing branch.
            Float Convert_To_Qty = M_getCartonqty * M_getFactoqty;

            if(Get_Outlet_type.equals("2")){
                Float Per_Price=Float.parseFloat(ITEM_WS_Price);
                Float caluationPrice=Float.parseFloat(tv4.getText().toString());

                Float Cal_Per_Price= (Per_Price*(Convert_To_Qty*caluationPrice))/100;
                Float caluationPrice_Qty_Price=(Convert_To_Qty*caluationPrice)-Cal_Per_Price;
                String Get_FG=String.format(Locale.US, "%.4f",Cal_Per_Price);
                D_amount=Float.parseFloat(Get_FG);
                total_price=caluationPrice_Qty_Price;

            }else if(!Get_D_Amount.equals("")) {
                Float Fixed_Amt = Float.parseFloat(Get_D_Amount);
                Float Cal_fixed_Price = (Fixed_Amt) * (Convert_To_Qty);
                Float caluationPrice_Qty_Price = (Convert_To_Qty * M_getprice) - Cal_fixed_Price;

                D_amount=Cal_fixed_Price;
                total_price=caluationPrice_Qty_Price;

            }else if(!Get_D_Percent.equals("")){
                Float Fixed_Amt = Float.parseFloat(Get_D_Percent);
                Float Cal_fixed_Price = ((Convert_To_Qty*M_getprice)*Fixed_Amt)/100;
                Float caluationPrice_Qty_Price = (Convert_To_Qty * M_getprice) - Cal_fixed_Price;
                D_amount=Cal_fixed_Price;
                total_price=caluationPrice_Qty_Price;

            }else{
                total_price=(Convert_To_Qty * M_getprice);
                D_amount=0f;

            }


            if(Item_GST.equals("Y")){

                GST_AMT=(total_price*6f)/100f;

            }else{
                GST_AMT=0f;

            }

            String GST_PS=""+GST_AMT;
            String GST_BATCH=""+GST_AMT;

            String TO_Total_Amt=""+total_price;


            // The stored quantity is rounded to a whole number of pieces, e.g. 1.5 cartons × 5 =
            // 7.5 is stored as "8", while the price was computed on 7.5.
            final String TOT_QTY=""+Math.round(Convert_To_Qty);
            long result = db.Insert_Order_Info_IN_Locally(Login_Sr_ID_order,
                    D_Id_get,
                    DealerName_get,
                    Get_Outlet_Id,
                    Get_OutLet_Name,
                    mgetcode,
                    mgetname,
                    mgetcategory,
                    TOT_QTY,
                    GST_BATCH,
                    TO_Total_Amt,
                    Route_ID_get);
            if(result == 1){
                try {
                    edt_quantity.setText("");
                    D_Percent.setText("");
                    D_Amount.setText("");
                }catch (Exception e){
                    e.printStackTrace();
                }

                Dialog();


            }else{
                Toast.makeText(getApplicationContext(),"Already Added Same Item Same Quantity!!",Toast.LENGTH_LONG).show();

            }


        }catch (NumberFormatException e){
            e.printStackTrace();
        }
    }

    void Dialog2(){
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(Product_Details_Activity_Online.this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(this);
        tv.setText("Confirmation Box!");
        tv.setGravity(Gravity.CENTER);
        tv.setCompoundDrawablePadding(20);
        tv.setTextColor(Color.parseColor("#FFFFFF"));
        tv.setPadding(20, 10, 10, 10);
        tv.setBackgroundColor(Color.parseColor("#83BB66"));
        tv.setTextSize(22);
        TextView tv_content = new TextView(Product_Details_Activity_Online.this);
        tv_content.setTypeface(Typeface.SERIF);
        tv_content.setText("Already Add to Cart List!");
        tv_content.setTextColor(Color.parseColor("#000000"));
        tv_content.setPadding(20, 20, 20, 20);
        tv_content.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tv_content.setTextSize(15);

        layout.addView(tv);
        layout.addView(tv_content);

        builder.setView(layout);

        builder.setPositiveButton(Html.fromHtml("<b>Ok<b>"), dialogClickListener);

        builder.show();

    }

    /**
     * Success dialog with a custom green title and message. Its OK button finishes the activity,
     * while dismissing it with back leaves the screen open.
     */
    void Dialog(){
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        finish();
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(Product_Details_Activity_Online.this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(this);
        tv.setText("Confirmation Box!");
        tv.setGravity(Gravity.CENTER);
        tv.setCompoundDrawablePadding(20);
        tv.setTextColor(Color.parseColor("#FFFFFF"));
        tv.setPadding(20, 10, 10, 10);
        tv.setBackgroundColor(Color.parseColor("#83BB66"));
        tv.setTextSize(22);
        TextView tv_content = new TextView(Product_Details_Activity_Online.this);
        tv_content.setTypeface(Typeface.SERIF);
        tv_content.setText("Add Item Successfully!");
        tv_content.setTextColor(Color.parseColor("#000000"));
        tv_content.setPadding(20, 20, 20, 20);
        tv_content.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tv_content.setTextSize(15);

        layout.addView(tv);
        layout.addView(tv_content);

        builder.setView(layout);

        builder.setPositiveButton(Html.fromHtml("<b>Ok<b>"), dialogClickListener);

        builder.show();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    static final int NONE       = 0; // No Interaction
    static final int DRAG = 1;

    static final int ZOOM = 2;
}
