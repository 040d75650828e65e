/*
 * Shows the product list of an order screen as rows with an image, the code and name, a free-goods
 * badge, a discount badge and a checkbox; ticking the box adds the item to the local order.
 * Prices, item factors and promotion types come from the local database, looked up by item code,
 * while names, images, tax values, promotion ids and default discounts come from parallel lists
 * passed to the constructor. Ticking chooses one of four paths: a dialog when the item has both a
 * promotion and a default discount; a free-goods or discount slab screen when it has only a
 * promotion; a local insert with the discount when it has only a discount; or a plain local insert
 * when it has neither. Unticking deletes the item from the local order and, when it is tied to a
 * free-goods tag, every row linked to that tag. Per-position tick state is held in checkBoxState
 * so recycled rows show the right box.
 */
package com.alrifen;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

public class MainFragment_CustomAdapter_Gridview_UAE extends BaseAdapter {

    public int visibleStatus=0;
    View grid;
    ViewHolder viewHolder;
    SQLIteDatabase_LocalDB db;
    SharedPreferences appData;
    /**
     * One flag per item code, indexed by list position; it is the source the row checkbox is set
     * from on each bind.
     */
    boolean[] checkBoxState ;
    private Context context;
    private ArrayList<String> images;
    private ArrayList<String> names;
    private ArrayList<String> gst;
    private ArrayList<String> P_Cat;
    private ArrayList<String> i_code;
    private ArrayList<String> i_price;
    /**
     * Shared static, overwritten on every getView call, so after a scroll it holds the promotion
     * id of the row bound most recently, not of any row the user picked.
     */
    public static String Item_Promotion_id="";
    public static String Outlet_id;
    public static String Outlet_type;
    public static String Outlet_Mobile_Number;
    public static String OutLet_Name;
    public static String final_counter;
    /**
     * Static price and discount values used only by the branch for items with no promotion and no
     * discount; they are shared by every adapter instance.
     */
    public static float p_qty;
    public static float P_price;
    public static float D_amnt;
    public static float DF_per;
    private ArrayList<String> Item_Factor;
    private ArrayList<String> Item_Deafult_Dis;
    private ArrayList<String> Item_Promotion_ID;
    /**
     * The lists must be parallel with i_code: getCount and checkBoxState are both sized from
     * i_code, so every other list needs at least that many entries.
     */
    public MainFragment_CustomAdapter_Gridview_UAE(Context applicationContext, ArrayList<String> i_code, ArrayList<String> images, ArrayList<String> P_Cat, ArrayList<String> names, ArrayList<String> gst, ArrayList<String> Item_Promotion_ID, ArrayList<String> Item_Deafult_Dis){

        this.context = applicationContext;
        this.images = images;
        this.P_Cat = P_Cat;
        this.names = names;
        this.gst = gst;
        this.i_code = i_code;
        this.i_price = i_price;
        this.Item_Deafult_Dis = Item_Deafult_Dis;
        this.Item_Promotion_ID = Item_Promotion_ID;
        this.checkBoxState = new boolean[i_code.size()];
    }



    @Override
    public int getCount() {
        return i_code.size(); // returns total of items in the list
    }

    @Override
    public Object getItem(int position) {
        return i_code.get(position); // returns list item at the specified position
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches a row's child views in the row's tag, so they are not looked up again each time the
     * row is recycled.
     */
    static class ViewHolder {

          TextView tv_Name;
          ImageView Item_icon;
          Button Item_FOC_icon;
          Button dis;
          TextView Price;
          TextView quantity;
          TextView tv_category;
          CheckBox checkBox;
          TextView tv_code;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if(convertView==null){

            viewHolder = new ViewHolder();
            // Only the icon, free-goods button, name text, checkbox and discount button are looked
            // up; the holder's other fields stay null.
            convertView = LayoutInflater.from(context).inflate(R.layout.uae_list_item_check_outlet, parent, false);
            viewHolder.Item_icon = (ImageView) convertView.findViewById(R.id.Item_icon);
            viewHolder.Item_FOC_icon = (Button) convertView.findViewById(R.id.Item_FOC_icon);
            viewHolder.tv_Name = (TextView) convertView.findViewById(R.id.text_item_name);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
            viewHolder.dis = (Button) convertView.findViewById(R.id.btn_dis);

            convertView.setTag(viewHolder);


        }else {
            viewHolder = (ViewHolder) convertView.getTag();

        }

        // A new database helper is made on every bind and stored in the field, so the listeners
        // and the dialog use whichever helper was made last.
        db = new SQLIteDatabase_LocalDB(context);

        final String getImage = images.get(position);
        final String name = names.get(position);
        final String Gst = gst.get(position);
        final String code = i_code.get(position);
        final String category = P_Cat.get(position);
        final String Item_Deafult_Dis1 = Item_Deafult_Dis.get(position);
        final String Item_Promotion_Id = Item_Promotion_ID.get(position);
        Item_Promotion_id="";
        Item_Promotion_id = Item_Promotion_ID.get(position);
        Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(Base64.decode(getImage.getBytes(),Base64.DEFAULT)));
        if(getImage.equals("")){
            viewHolder.Item_icon.setImageResource(R.drawable.sp1);
        }
        else
        {
            viewHolder.Item_icon.setImageBitmap(bitmap);
        }
        // An item already marked as selected in the database is ticked and recorded as such; any
        // other value leaves the stored flag as it was.
        int Selected = db.get_Selected_Item(code);
        if(Selected==1){
            viewHolder.checkBox.setChecked(true);
            checkBoxState[position]=true;
        }

        // Price and item factor come from the database by item code, not from the constructor's
        // lists.
        final String price = db.get_Item_Price(code);
        final String item_factor = db.get_Item_Factor(code);



        // The promotion type decides later whether a tap opens the free-goods or the discount slab
        // screen.
        final String promoType = db.getPromoType(Item_Promotion_Id);

        Log.d("Rs  code ",code);
        Log.d("Rs  price ",price);
        Log.d("Rs  item_factor ",item_factor);
        Log.d("Rs  Item_Deafult_Dis1 ",Item_Deafult_Dis1);
        Log.d("Rs  promoType ",promoType);



        // An empty promotion id hides the free-goods badge by making its background transparent;
        // any other value shows it.
        if (Item_Promotion_id.equals("")){
            viewHolder.Item_FOC_icon.setBackgroundResource(android.R.color.transparent);
        }else {
            viewHolder.Item_FOC_icon.setBackgroundResource(R.drawable.foc);

        }

        // An empty default discount hides the badge; otherwise the value is shown with a percent
        // sign, so "10" becomes "10%".
        if(Item_Deafult_Dis1.equals("")){
            viewHolder.dis.setBackgroundResource(android.R.color.transparent);
            viewHolder.dis.setText("");
        }else {

            viewHolder.dis.setBackgroundResource(R.drawable.dddd);
            viewHolder.dis.setText(""+Item_Deafult_Dis1+"%");

        }



        viewHolder.tv_Name.setText(code+"\n"+name);
        // Applied on every bind because a recycled checkbox still holds the state of the row it
        // last showed.
        viewHolder.checkBox.setChecked(checkBoxState[position]);
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isChecked already reflects the new state after the tap, so true means the user
                // has just ticked the box.
                if(((CheckBox) v).isChecked()){

                    // An item with both a promotion and a default discount needs a choice, so the
                    // dialog decides which of the two applies.
                    if(!Item_Promotion_Id.equals("") && !Item_Deafult_Dis1.equals("")){

                        Check_Discount_Promotion_Dialog( code,name,Gst,Item_Promotion_Id,price,category,item_factor,Item_Deafult_Dis1,promoType);

                    }else if(!Item_Promotion_Id.equals("")){
                        // The comparison ignores case, so "foc" and "FOC" both open the free-goods
                        // slab screen; any other type opens the discount slab screen.
                        if(promoType.equalsIgnoreCase("FOC")){
                            Log.d("Rs  Promotion_id ",Item_Promotion_Id);
                            Intent i = new Intent(context, UAE_Get_FOC_Slab_Activity.class);
                            i.putExtra("code", code);
                            i.putExtra("name", name);
                            i.putExtra("Item_Promotion_Id",Item_Promotion_Id);
                            i.putExtra("price",price);
                            i.putExtra("category",category);
                            i.putExtra("item_factor",item_factor);
                            context.startActivity(i);

                        }else {
                            Log.d("Rs Promotion_id AND promoType",Item_Promotion_Id +" ? "+ promoType);
                            Intent i = new Intent(context, UAE_Get_Discount_Slab_Activity.class);
                            i.putExtra("code", code);
                            i.putExtra("name", name);
                            i.putExtra("Item_Promotion_Id",Item_Promotion_Id);
                            i.putExtra("price",price);
                            i.putExtra("category",category);
                            i.putExtra("item_factor",item_factor);
                            context.startActivity(i);
                        }


                    }else {

                        if(!Item_Deafult_Dis1.equals("")){

                            // These locals hide the static fields of the same names, so this
                            // branch never changes the shared statics.
                            float P_Price = 0.0f;float D_amnt = 0.0f; float DF_per = 0.0f;

                            try {

                                // Worked example: price "50" and discount "10" give P_Price 50.0,
                                // DF_per 10.0 and D_amnt 50.0 * 10.0 / 100 = 5.0, stored as
                                // "50.0", "10.0" and "5.0".
                                P_Price = 1 * Float.parseFloat(price);

                                if(!Item_Deafult_Dis1.equals("")) {
                                    DF_per = Float.parseFloat(Item_Deafult_Dis1);
                                    D_amnt = (P_Price * DF_per) / 100;
                                }


                            } catch (NumberFormatException e) {
                                // A price or discount that does not parse leaves the values
                                // already set, which start at 0.0, and the insert still runs with
                                // them.
                                e.printStackTrace();
                            }

                            final String res_Into_P_price = Float.toString(P_Price);
                            final String res_Into_D_amnt = Float.toString(D_amnt);
                            final String res_Into_DF_per = Float.toString(DF_per);
                            Log.d("Rs  res discount ",code);
                            // A result of 1 means the row was added; any other result shows no
                            // message and leaves the box ticked.
                            int res = db.Uae_Insert_Order_Info_IN_Locally(code,category,name,price,item_factor, "0.0",res_Into_P_price, res_Into_D_amnt, res_Into_DF_per, Gst,"","");
                            if (res == 1) {
                                Toast.makeText(context, "Add Item SuccessFully!", Toast.LENGTH_LONG).show();
                            }

                        }
                        else {

                            // Marked ticked before the insert and reset below if the insert does
                            // not return 1.
                            checkBoxState[position]=true;

                            // The static price/discount fields keep their previous values if parsing fails
                            try {
                                // Parsed only so that a non-numeric item factor throws and skips
                                // the price assignment; the result is discarded.
                                Float.parseFloat(item_factor);
                                P_price = 1 * Float.parseFloat(price);

                                if(!Item_Deafult_Dis1.equals("")) {
                                    DF_per = Float.parseFloat(Item_Deafult_Dis1);
                                    D_amnt = (P_price * DF_per) / 100;
                                }
                                else {

                                    // This branch only runs when the default discount is empty, so
                                    // this else is the path taken and the discount always ends up
                                    // as zero.
                                    DF_per = 0;D_amnt = 0;
                                }


                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                            final String res_Into_P_price = Float.toString(P_price);
                            final String res_Into_D_amnt = Float.toString(D_amnt);
                            final String res_Into_DF_per = Float.toString(DF_per);
                            Log.d("Rs  res none ",code);
                            int res = db.Uae_Insert_Order_Info_IN_Locally(code,category,name,price,item_factor, "0",res_Into_P_price, res_Into_D_amnt, res_Into_DF_per, Gst,"","");
                            // Any result other than 1 is reported as a duplicate: the box is
                            // unticked, its flag cleared, and a centred message shown on a
                            // bordered background.
                            if (res != 1) {
                                ((CheckBox) v).setChecked(false);
                                checkBoxState[position]=false;
                                Toast toast = Toast.makeText(context, "Already Added Same Item Same Quantity!", Toast.LENGTH_LONG);
                                View view = toast.getView();
                                view.setBackgroundResource(R.drawable.textinputborder);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.setView(view);
                                toast.show();
                            }


                        }



                    }


                }else {

                    // Unticking clears the flag first, so the row shows unticked even if the
                    // delete finds nothing.
                    checkBoxState[position]=false;



                    // Both tag lookups run before the delete result is checked, because the tag
                    // rows are only removed when the delete returned 1.
                    int res = db.Uae_delete_Non_P_Order_Last_Upload(code);
                    int Item_ID = db.Check_Item_ID_From_Buy_Tag_Table(code);
                    String Tag = db.Check_Get_FOC_Item_Tag(code);
                    if(res == 1){
                        // When the item is a buy item under a free-goods tag, every order and tag
                        // row sharing that tag is removed, including the free items it earned.
                        if(Item_ID == 1)
                        {
                            db.delete_All_Item_Tag_Promo_Discount_From_Order_Table(Tag);
                            db.delete_BUY_Item_From_Order_Table(Tag);
                            db.delete_BUY_Item_From_FOC_Tag_Table(Tag);
                            db.delete_Free_Item_From_Order_table(Tag);
                            db.delete_FREE_Item_FOC_Tag_Table(Tag);
                        }

                    }

                }

            }
        });



        // Tapping the image opens a full image view with the item's Base64 image and details.
        viewHolder.Item_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                Intent i = new Intent(context, UAE_ImageView_Activity.class);
                i.putExtra("code", code);
                i.putExtra("name", name);
                i.putExtra("image", getImage);
                i.putExtra("price",price);
                i.putExtra("category",category);
                i.putExtra("item_factor",item_factor);
                context.startActivity(i);


            }
        });


        return convertView;


    }

    /**
     * Picks the slab screen by promotion type the same way as a row tap, but also passes the tax
     * value under the "Gst" key.
     */
    void go_FOC_Slab_Details(String code,String name,String Item_Promotion_Id,String price,String category,String item_factor, String promoType,String gst){

        if(promoType.equalsIgnoreCase("FOC")){
            Intent i = new Intent(context, UAE_Get_FOC_Slab_Activity.class);
            i.putExtra("code", code);
            i.putExtra("name", name);
            i.putExtra("Item_Promotion_Id",Item_Promotion_Id);
            i.putExtra("price",price);
            i.putExtra("category",category);
            i.putExtra("item_factor",item_factor);
            i.putExtra("Gst",gst);
            context.startActivity(i);

        }else {

            Intent i = new Intent(context, UAE_Get_Discount_Slab_Activity.class);
            i.putExtra("code", code);
            i.putExtra("name", name);
            i.putExtra("Item_Promotion_Id",Item_Promotion_Id);
            i.putExtra("price",price);
            i.putExtra("category",category);
            i.putExtra("item_factor",item_factor);
            i.putExtra("Gst",gst);
            context.startActivity(i);

        }
    }

    /**
     * Asks whether to apply the item's default discount or its promotion; the choice is taken by
     * the button pressed.
     */
    public void Check_Discount_Promotion_Dialog(final String code, final String name, final String Gst, final String Item_Promotion_Id, final String price, final String category, final String item_factor, final String Item_Deafult_Dis1, final String promoType){

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // Same calculation as the discount-only path: price "20" with discount "5"
                        // gives P_Price 20.0, D_amnt 1.0 and DF_per 5.0.
                        float P_Price = 0.0f;float D_amnt = 0.0f; float DF_per = 0.0f;

                        try {

                            P_Price = 1 * Float.parseFloat(price);

                            if(!Item_Deafult_Dis1.equals("")) {
                                DF_per = Float.parseFloat(Item_Deafult_Dis1);
                                D_amnt = (P_Price * DF_per) / 100;
                            }



                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                        final String res_Into_P_price = Float.toString(P_Price);
                        final String res_Into_D_amnt = Float.toString(D_amnt);
                        final String res_Into_DF_per = Float.toString(DF_per);
                        Log.d("Rs  res ",code);
                        int res = db.Uae_Insert_Order_Info_IN_Locally(code,category,name,price,item_factor, "0.0",res_Into_P_price, res_Into_D_amnt, res_Into_DF_per, Gst,"","");
                        if (res == 1) {
                            Toast.makeText(context, "Add Item SuccessFully!", Toast.LENGTH_LONG).show();
                        }
                        break;

                    // The FOC button goes to the slab screen for the promotion, where the type can
                    // still choose the discount slab screen.
                    case DialogInterface.BUTTON_NEGATIVE:
                        go_FOC_Slab_Details( code, name, Item_Promotion_Id, price, category, item_factor, promoType,Gst);
                        break;

                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // With cancelling off, the back key and outside taps do not close the dialog, so one of
        // the two buttons must be pressed.
        builder.setCancelable(false);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        final TextView tv1 = new TextView(context);
        tv1.setText("Choose Option!");
        tv1.setGravity(Gravity.CENTER);
        tv1.setCompoundDrawablePadding(20);
        tv1.setTextColor(Color.parseColor("#FFFFFF"));
        tv1.setPadding(10, 10, 10, 10);
        tv1.setBackgroundColor(Color.parseColor("#f26522"));
        tv1.setTextSize(18.0f);

        final TextView tv = new TextView(context);
        tv.setTypeface(Typeface.SERIF);
        tv.setText("This Item Contains Discount And FOC!\nWhich You want ?");
        tv.setTextColor(Color.parseColor("#000000"));
        tv.setPadding(20, 20, 20, 20);
        tv.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tv.setTextSize(15.0f);

        linearLayout.addView(tv1);
        linearLayout.addView(tv);
        builder.setView(linearLayout);

        // The labels are rendered from bold HTML markup; the positive button applies the discount,
        // the negative one the promotion.
        builder.setPositiveButton(Html.fromHtml("<b>Discount<b>"), dialogClickListener);
        builder.setNegativeButton(Html.fromHtml("<b>FOC<b>"), dialogClickListener);
        builder.show();

    }

}
