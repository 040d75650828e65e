/*
 * Shows the details of one product, taken from intent extras: code, name, image, price, category
 * and factor. It loads the picture <code>.jpg from the fms_image folder on external storage,
 * scales it to a fixed size, and falls back to a drawable when the file is absent or cannot be
 * decoded. A PhotoViewAttacher on the image view adds zoom and pan gestures. The back key does
 * nothing here; the toolbar arrow instead starts the standard order form and finishes this screen.
 */
package com.alrifen;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

import uk.co.senab.photoview.PhotoViewAttacher;

public class UAE_ImageView_Activity extends AppCompatActivity
{
    SQLIteDatabase_LocalDB db;
    SharedPreferences appData;

    public static EditText edt_carton,edt_quantity,D_Amount,D_Percent;
    public static int counter;
    public static ImageView imageView,label_tv;
    public static TextView tv1,tView,tv4,tv5,tv6,tv_factor,textView_Added_Factor;
    PhotoViewAttacher mAttacher;
    public static String GetP_Name,D_Id_get,GetBase_Name_get,Day_Name_get,Login_Sr_ID_order;

    public static String Get_Outlet_type, Get_OutLet_Name,Get_Outlet_Id;
    public static String Code,ProductName,Price,P_Id,P_Quantity,Item_category;
    public static String ITEM_WS_Price,ITEM_MRP;
    public static String P_Price,P_Discount,DealerName_get,Item_Factor,Item_GST;
    public static String Route_ID_get;

    private ProgressDialog pDialog;
    private String Ulr_Item_Stock_List= Config.web_app+"Item_Stock_List.php";

    private String Ulr_Get_FOC_Program_Outlet_AND_Item_Wise= Config.web_app+"Check_FOC_OR_Modern_Trade_Single_Item_Wise.php";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uae_image_view_layout);
        label_tv = (ImageView) findViewById(R.id.label_tv_uae);

        db = new SQLIteDatabase_LocalDB(getApplicationContext());
        appData = PreferenceManager.getDefaultSharedPreferences(this);

        productImageLayout = (RelativeLayout) findViewById(R.id.mainSlidingImage_uae);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarzoom);
        toolbar.setTitle("Sihir > Product Details");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The toolbar arrow starts a new order form activity rather than returning to an earlier
        // one, and then finishes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent a = new Intent(getApplicationContext(), UAE_New_Order_Form_UAE_Activity.class);
                startActivity(a);
                finish();
            }
        });// added back button to image view
        // getExtras returns null when the intent carries no extras, and the next line would then
        // throw, so the screen needs at least one extra. A missing individual key simply reads as
        // null.
        Bundle bundle = getIntent().getExtras();
        Code = bundle.getString("code");
        Item_Name = bundle.getString("name");
        img = bundle.getString("image");
        Price = bundle.getString("price");
        Item_category = bundle.getString("category");
        Item_Factor = bundle.getString("item_factor");

        imageView = (ImageView) findViewById(R.id.Uae_Image);

        // Example: code 1001 looks for fms_image/1001.jpg under external storage. A null code
        // gives the name null.jpg.
        String ae_img = Code + ".jpg";

        File sd = Environment.getExternalStorageDirectory();
        File dest = new File(sd, "fms_image");
        File file = new File(dest, ae_img);

        // isFile is false both for a missing path and for a directory with that name, and both
        // cases show the placeholder.
        if (file.isFile())
        {
            // decodeFile returns null for an unreadable file, and the placeholder is shown
            // instead.
            Bitmap b = BitmapFactory.decodeFile(file.getPath());
            if (b != null)
            {
                // Scales to 258 by 373 pixels without filtering, regardless of the source's aspect
                // ratio.
                Bitmap out = Bitmap.createScaledBitmap(b, 258, 373, false);
                imageView.setImageBitmap(out);
            }
            else
            {
                imageView.setImageResource(R.drawable.sp1);
            }
        }
        else
        {
            imageView.setImageResource(R.drawable.sp1);
        }

        TextView textView01 = (TextView) findViewById(R.id.labelzoom);
        textView01.setText(Item_Name);

        // The attacher wraps imageView for pinch zoom and pan. Its display matrix starts from the
        // layout's own transform matrix, which is the identity unless the layout has been moved,
        // scaled or rotated.
        mAttacher = new PhotoViewAttacher(imageView);
        mAttacher.setDisplayMatrix(productImageLayout.getMatrix());

        tv1 = (TextView) findViewById(R.id.textView1);
        tv1.setText(Code);

        tView = (TextView) findViewById(R.id.textView02);
        tView.setText(Item_Name);

        tv4 = (TextView) findViewById(R.id.textView_price1);
        tv4.setText(Price);

        // The stock and sold fields are bound, but onCreate gives them no text.
        tv5 = (TextView) findViewById(R.id.textView_Stock);

        tv6 = (TextView) findViewById(R.id.textView_Sold_item);

        // The factor and category labels are local views, unlike tv1 to tv6, which are static
        // fields.
        TextView tv7 = (TextView) findViewById(R.id.textView_factor);
        tv7.setText(Item_Factor);

        TextView tv8 = (TextView) findViewById(R.id.textView04);
        tv8.setText(Item_category);
    }

    Bitmap theImage;

    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;

    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();

    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    float oldDist = 1f;

    int mode = NONE;
    RelativeLayout productImageLayout;
    String img;

    Button button_check_foc,button_add_Item;
    String Item_Name;

    @Override
    public void onBackPressed()
    {
        // Back is disabled; the toolbar navigation returns to the order form
    }

}
