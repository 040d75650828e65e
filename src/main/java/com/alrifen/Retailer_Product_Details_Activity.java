/*
 * Shows one product whose code, name, Base64 image, price and category arrive as intent extras,
 * and lets the user save an order line for it in a local SQLite helper. While the screen is
 * created, the retailer mobile number from default shared preferences is posted to a server
 * script. The JSON reply fills static retailer fields and preference keys, and ADD_Item refuses to
 * save until that reply has set Retailer_Outlet_ID. The line total is quantity times price,
 * computed through BigDecimal, and after a successful insert a confirmation dialog closes the
 * screen on OK. All product and retailer values live in static fields, so every instance in the
 * process shares them.
 */
package com.alrifen;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import android.text.Html;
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
import java.math.BigDecimal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoViewAttacher;

public class Retailer_Product_Details_Activity extends AppCompatActivity {

    /**
     * Code, Item_Name, img, Price and Item_category are overwritten from the extras on every
     * onCreate, so each one holds the product of the most recently created screen.
     */
    public static String Code, Item_Name, Price, img, Item_category, GetBase_Name_get, D_Id_get, GetP_Name, Route_ID_get;
    /**
     * Filled only by the server reply; a null Retailer_Outlet_ID means no outlet is known yet, and
     * ADD_Item then refuses to insert.
     */
    public static String Retailer_inputMobile, Retailer_Route_ID, Retailer_Outlet_ID, Retailer_Outlet_Name, Retailer_Mobile_No;
    public static String DealerName_get, Day_Name_get, Login_Sr_ID_order, ProductName, P_Id, P_Quantity, P_Discount, ii;

    /**
     * Built once per instance from Config.web_app when the object is constructed.
     */
    private String Get_Retailer_ALL_Details_Url = Config.web_app + "Get_Retailer_ALL_Details.php";

    SQLIteDatabase_LocalDB db;
    Button button_add_Item;

    SharedPreferences appData;
    RelativeLayout productImageLayout;
    public static EditText quantity_edit_retailer;
    TextView tv1, tv4, tv5;
    TextView tView;
    /**
     * Holds the total of the last line that was added; it is static, so it is shared across
     * instances.
     */
    static Float total_price = 0.0f;
    Bitmap theImage;
    private ProgressDialog pDialog;

    PhotoViewAttacher mAttacher;
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.retailer_image_zoom_layout);

        button_add_Item = (Button) findViewById(R.id.button_add_Item_retailer);
        db = new SQLIteDatabase_LocalDB(getApplicationContext());

        appData = PreferenceManager.getDefaultSharedPreferences(this);
        productImageLayout = (RelativeLayout) findViewById(R.id.mainSlidingImage);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarzoom);
        toolbar.setTitle("Sirir > Retailer Product Details");
        setSupportActionBar(toolbar);
        // getSupportActionBar is set on the previous line, so it is not null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow simply finishes this screen and returns to whatever started it.
                finish();

            }
        });

        try {

            // A missing key yields an empty string, and that empty value is still posted as the
            // mobile number.
            Retailer_inputMobile = appData.getString("Retailer_inputMobile", "");
            // Fires an asynchronous POST; onCreate does not wait for it, so Retailer_Outlet_ID is
            // cleared first and stays null until the response arrives.
            Retailer_Outlet_ID = null;
            // The request is asynchronous, so the rest of onCreate, including the product display,
            // runs before any reply arrives.
            Server_Retailer_ALL_Details();

        } catch (Exception e) {
            e.printStackTrace();
        }

        Bundle bundle = getIntent().getExtras();
        Code = bundle.getString("code");
        Item_Name = bundle.getString("name");


        img = bundle.getString("image");
        Price = bundle.getString("price");
        Item_category = bundle.getString("category");

        imageView = (ImageView) findViewById(R.id.productActiveImage);


        // An empty image string shows the bundled placeholder drawable instead of decoding.
        if (img.isEmpty()) {
            imageView.setImageResource(R.drawable.sp1);
        } else {

            byte[] imgbytes = img.getBytes();
            // Flag 0 is Base64.DEFAULT. If the decoded bytes are not a valid image, decodeStream
            // returns null and the view is left without a bitmap.
            byte[] byteimage = Base64.decode(imgbytes, 0);
            ByteArrayInputStream ims = new ByteArrayInputStream(byteimage);
            theImage = BitmapFactory.decodeStream(ims);
            imageView.setImageBitmap(theImage);
        }

        button_add_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty or whitespace-only input marks the field with an error and stops here;
                // otherwise ADD_Item does the outlet check and the insert.
                if (!validateQty()) {
                    return;
                }
                ADD_Item();
            }
        });


        final TextView zoomlabel = (TextView) findViewById(R.id.labelzoom);
        zoomlabel.setText(Item_Name);

        mAttacher = new PhotoViewAttacher(imageView);
        // PhotoViewAttacher adds pinch-zoom and pan to imageView, starting from the layout's
        // current transform matrix.
        mAttacher.setDisplayMatrix(productImageLayout.getMatrix());


        tv1 = (TextView) findViewById(R.id.textView1);
        tv1.setText(Code);

        tView = (TextView) findViewById(R.id.textView02);
        tView.setText(Item_Name);

        tv4 = (TextView) findViewById(R.id.textView_price1);
        tv4.setText(Price);

        tv5 = (TextView) findViewById(R.id.textView_Stock);

        TextView tv6 = (TextView) findViewById(R.id.textView04);
        tv6.setText(Item_category);

        quantity_edit_retailer = (EditText) findViewById(R.id.quantity_edit_retailer);


    }

    /**
     * Posts Retailer_inputMobile as the Retailer_Mobile form field. The reply sets the static
     * retailer fields and three preference keys that later screens can read.
     */
    public void Server_Retailer_ALL_Details() {

        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("Retailer_Mobile", Retailer_inputMobile);
        client.post(Get_Retailer_ALL_Details_Url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(String response) {
                // called when response HTTP status is "200 OK"
                Log.d("Rs service_ReloadSqlDB res ", response);

                try {
                    // The body must be a top-level JSON array; anything else throws here, before
                    // the fields below are cleared, so they keep their earlier values.
                    JSONArray jsonArray = new JSONArray(response);

                    // Cleared before the loop so values from an earlier request cannot survive a
                    // reply that has no rows.
                    Retailer_Route_ID = null;
                    Retailer_Outlet_ID = null;
                    Retailer_Outlet_Name = null;
                    Retailer_Mobile_No = null;

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        // Every row overwrites the same static fields, so only the last element of
                        // the array survives; an empty array leaves the fields null.
                        Retailer_Route_ID = jsonObject.getString("Route_ID");
                        Retailer_Outlet_ID = jsonObject.getString("Outlet_ID");
                        Retailer_Outlet_Name = jsonObject.getString("Outlet_Name");
                        Retailer_Mobile_No = jsonObject.getString("Mobile_No");

                    }

                    // Runs even when the loop found no rows, so the stored keys are then set
                    // to null.
                    SharedPreferences.Editor editor = appData.edit();

                    // Mobile_No is parsed but not stored; only route, outlet ID and outlet name
                    // are saved. A missing key in any row throws out of the loop first, so nothing
                    // is written to preferences.
                    editor.putString("Send_Retailer_Route_ID", Retailer_Route_ID);
                    editor.putString("Send_Retailer_Outlet_ID", Retailer_Outlet_ID);
                    editor.putString("Send_Retailer_Outlet_Name", Retailer_Outlet_Name);
                    // commit writes synchronously and returns only after the preferences are
                    // stored.
                    editor.commit();


                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }


            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                Log.d(" RS onFailure ", throwable.toString());
            }

        });

    }


    /**
     * Checks only that the text is not blank; the numeric parse happens later in ADD_Item.
     */
    private boolean validateQty() {
        if (quantity_edit_retailer.getText().toString().trim().isEmpty()) {
            quantity_edit_retailer.setError("Enter Number Qty");
            requestFocus(quantity_edit_retailer);
            return false;
        }

        return true;
    }

    private void requestFocus(View view) {
        // The soft keyboard is forced visible only when the view actually takes focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Worked example: quantity "3" and price "12.5" become Floats whose toString gives "3.0" and
     * "12.5". Their BigDecimal product is 37.50, floatValue gives 37.5, and tp is "37.5", which is
     * stored alongside the raw quantity text.
     */
    public void ADD_Item() {

        // Guards against adding before the server reply has arrived, or after it failed or
        // returned no rows.
        if (Retailer_Outlet_ID == null) {
            Toast.makeText(getApplicationContext(), "Add Order Fail!",
                    Toast.LENGTH_LONG).show();
            return;
        }

        String Item_qty = quantity_edit_retailer.getText().toString();
        Float qty = Float.parseFloat(Item_qty);
        Float price = Float.parseFloat(Price);
        // Building each BigDecimal from Float.toString keeps the short decimal text; new
        // BigDecimal(0.1f) would carry the float's full binary expansion into the product.
        total_price = new BigDecimal(qty.toString()).multiply(new BigDecimal(price.toString())).floatValue();
        String tp = "" + total_price;

        // Only a return value of 1 counts as success; any other value shows the failure toast.
        if (db.Insert_Retailer_Sales_Order_Info_IN_Locally(Retailer_Outlet_ID, Code, Item_Name, Item_category, Item_qty,
                tp) == 1) {

            Log.d("Rs Pdetails_Offline res "
                    , "Retailer_Outlet_ID  >>>> " + Retailer_Outlet_ID + " Code  " + Code + " Item_Name " + Item_Name + " Item_category " + Item_category + " P_Quantity  " + Item_qty + " T_P  " + tp);


            try {
                // The field is cleared before the dialog appears, so a stale quantity is not left
                // behind on the screen.
                quantity_edit_retailer.setText("");

            } catch (Exception e) {
                e.printStackTrace();
            }

            Dialog();

        } else {
            Toast.makeText(getApplicationContext(), "Add Order Fail!",
                    Toast.LENGTH_LONG).show();

        }


    }

    /**
     * Same custom title and message layout as Dialog, but with an "already in cart" message, and
     * its OK button only dismisses the dialog.
     */
    void Dialog2() {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(this);
        title.setText("Confirmation Box!");
        title.setGravity(Gravity.CENTER);
        title.setCompoundDrawablePadding(20);
        title.setTextColor(Color.parseColor("#FFFFFF"));
        title.setPadding(20, 10, 10, 10);
        title.setBackgroundColor(Color.parseColor("#83BB66"));
        title.setTextSize(22);

        TextView msg = new TextView(this);
        msg.setTypeface(Typeface.SERIF);
        msg.setText("Already Add to Cart List!");
        msg.setTextColor(Color.parseColor("#000000"));
        msg.setPadding(20, 20, 20, 20);
        msg.setBackgroundColor(Color.parseColor("#F5F5F5"));
        msg.setTextSize(15);
        layout.addView(title);
        layout.addView(msg);
        builder.setView(layout);
        builder.setPositiveButton(Html.fromHtml("<b>Ok<b>"), listener);
        builder.show();
    }

    /**
     * Builds the title bar and message as code-made TextViews in a vertical layout instead of
     * using the builder's own title.
     */
    void Dialog() {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button is registered, so OK is the only case that closes the
                // screen.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        finish();
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(this);
        title.setText("Confirmation Box!");
        title.setGravity(Gravity.CENTER);
        title.setCompoundDrawablePadding(20);
        title.setTextColor(Color.parseColor("#FFFFFF"));
        title.setPadding(20, 10, 10, 10);
        title.setBackgroundColor(Color.parseColor("#83BB66"));
        title.setTextSize(22);

        TextView msg = new TextView(this);
        msg.setTypeface(Typeface.SERIF);
        msg.setText("Add Item Successfully!");
        msg.setTextColor(Color.parseColor("#000000"));
        msg.setPadding(20, 20, 20, 20);
        msg.setBackgroundColor(Color.parseColor("#F5F5F5"));
        msg.setTextSize(15);
        layout.addView(title);
        layout.addView(msg);
        builder.setView(layout);
        // Html.fromHtml renders the button label in bold.
        builder.setPositiveButton(Html.fromHtml("<b>Ok<b>"), listener);
        builder.show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    int mode = NONE;
    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    float oldDist = 1f;
    /**
     * Assigned in onCreate and wrapped by mAttacher; being static, it points at the view of the
     * last created instance.
     */
    public static ImageView imageView;

}
