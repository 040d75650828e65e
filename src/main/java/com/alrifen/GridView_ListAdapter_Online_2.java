/*
 * Shows a list of items as rows with an image, code and name, a promotion badge, a
 * default-discount badge and a checkbox, and keeps a local order database in step with which boxes
 * are ticked. Ticking a row does one of three things. It adds a priced order line through
 * SQLIteDatabase_LocalDB, opens the slab activity that matches the item's promotion type, or, when
 * the item has both a promotion and a default discount, asks in a dialog which one to apply.
 * Unticking deletes the item's order line and, when it is linked to a tag, the tagged buy and free
 * rows. getView reassigns the shared db field and the static Item_Promotion_id and gst on every
 * bind, and the dialog's Discount button relies on db having been set by an earlier bind.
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
import android.os.Environment;
import android.text.Html;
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

import java.io.File;
import java.util.ArrayList;

/**
 * Adapter over parallel per-item lists; row i takes element i of every list.
 */
public class GridView_ListAdapter_Online_2 extends BaseAdapter {

    Context context;
    /**
     * Parallel lists indexed by row position; getCount uses only Item_Code, so each other list
     * must be at least that long or getView throws IndexOutOfBoundsException.
     */
    ArrayList<String> Item_Code, Item_Category, Item_Name, Item_gst,
            Item_Vat_Per, Item_Price, Item_Factor;
    ArrayList<byte[]> Item_Image;
    /**
     * Item_Promotion_id is static, so after a pass of getView it holds the promotion id of
     * whichever row was bound last, for every adapter instance.
     */
    public static String Login_Type, Item_Promotion_id = "";
    SharedPreferences appData;
    /**
     * One tick flag per row, indexed by position, so a recycled row view can be restored to the
     * state of the row it now shows.
     */
    boolean[] checkBoxState;
    /**
     * Reassigned on every getView call; the click listeners capture final locals rather than this
     * field, so later rebinding does not change what an earlier listener acts on.
     */
    ViewHolder viewHolder;
    /**
     * Replaced with a new helper on each getView; Check_Discount_Promotion_Dialog uses whichever
     * instance was set last.
     */
    SQLIteDatabase_LocalDB db;
    /**
     * These are shared by every adapter instance; gst holds the GST of the row bound most
     * recently, so the checkbox handlers use their own row's Gst instead.
     */
    public static float gst, p_qty, P_price, D_amnt, DF_per;

    /**
     * The lists are kept as the same objects the caller passed in; the tick array is sized from
     * the code list at this point and starts all false.
     */
    public GridView_ListAdapter_Online_2(Context context,
                                         ArrayList<String> Item_code, ArrayList<String> category,
                                         ArrayList<String> Item_name, ArrayList<String> gst, ArrayList<String> vat,
                                         ArrayList<String> price, ArrayList<String> factor) {
        super();
        this.context = context;
        this.Item_Code = Item_code;
        this.Item_Category = category;
        this.Item_Name = Item_name;
        this.Item_gst = gst;
        this.Item_Vat_Per = vat;
        this.Item_Price = price;
        this.Item_Factor = factor;
        this.checkBoxState = new boolean[Item_code.size()];
    }

    @Override
    public int getCount() {
        // Row count comes from the code list alone.
        return Item_Code.size();
    }

    @Override
    public Object getItem(int i) {
        // The item for a position is its code string.
        return Item_Code.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A null view means a fresh row: inflate it once and cache its children in a ViewHolder on
        // the tag, so recycled rows skip findViewById.
        if (view == null) {
            viewHolder = new ViewHolder();

            LayoutInflater vi = LayoutInflater.from(context);
            // attachToRoot is false because the list view adds the returned row itself.
            view = vi.inflate(R.layout.uae_list_item_check_outlet, viewGroup,
                    false);

            viewHolder.Item_icon = (ImageView) view
                    .findViewById(R.id.Item_icon);
            viewHolder.Item_FOC_icon = (Button) view
                    .findViewById(R.id.Item_FOC_icon);
            viewHolder.tv_Name = (TextView) view
                    .findViewById(R.id.text_item_name);
            viewHolder.checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            viewHolder.dis = (Button) view.findViewById(R.id.btn_dis);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Local database helper used for the lookups below and by this row's click handlers.
        db = new SQLIteDatabase_LocalDB(context);

        {
            // Copying this row's values into final locals lets the anonymous listeners below keep
            // acting on this item even after the view is recycled for another position.
            final int position = i;
            final String name = Item_Name.get(i);
            final String Gst = Item_gst.get(i);
            final String Vat_Per = Item_Vat_Per.get(i);
            final String code = Item_Code.get(i);
            final String price = Item_Price.get(i);
            final String category = Item_Category.get(i);
            final String item_factor = Item_Factor.get(i);
            // Both lookups are keyed by item code; an empty string means the item has no promotion
            // or no default discount, and every later check compares with "".
            final String Item_Promotion_Id = db.get_Promotion_ID(code);
            final String Item_Deafult_Dis1 = db.get_Default_Discount(code);

            // Static and shared: each bind overwrites it with the current row's promotion id.
            Item_Promotion_id = "";
            Item_Promotion_id = Item_Promotion_Id;

            // The promotion type string picks the slab activity: "FOC", "Discount" or "Value",
            // compared ignoring case.
            final String promoType = db.getPromoType(Item_Promotion_Id);

            // item image from external storage, default image when missing
            File fn2 = new File(
                    Environment.getExternalStorageDirectory(),
                    "fms_image");

            // Images are looked up by item code, for example code A12 maps to fms_image/A12.jpg
            // under external storage.
            File file_name2 = new File(fn2, code + ".jpg");

            if (file_name2.isFile()) {
                Bitmap bitmap = BitmapFactory.decodeFile(file_name2
                        .getPath());
                // decodeFile returns null for a file it cannot decode, so both a missing file and
                // an unreadable one fall back to the sp1 drawable.
                if (bitmap != null) {
                    // Scales to a fixed 150 by 120 pixels without filtering; the source aspect
                    // ratio is not kept.
                    Bitmap bMap4 = Bitmap.createScaledBitmap(bitmap, 150, 120,
                            false);
                    viewHolder.Item_icon.setImageBitmap(bMap4);
                } else {
                    viewHolder.Item_icon.setImageResource(R.drawable.sp1);
                }
            } else {
                viewHolder.Item_icon.setImageResource(R.drawable.sp1);
            }

            // Float.parseFloat throws NumberFormatException for a non-numeric GST string, which
            // ends this bind.
            gst = Float.parseFloat(Gst);

            // A row the database reports as selected (value 1) is marked ticked; a row not
            // selected keeps whatever flag it already had.
            if (db.get_Selected_Item(code) == 1) {
                viewHolder.checkBox.setChecked(true);
                checkBoxState[position] = true;
            }

            Log.d("Rs  Vat Vat Vat AAA", Vat_Per);
            Log.d("Rs  Gst NNN", Gst);
            Log.d("Rs  code NNN", code);
            Log.d("Rs  price NNN", price);
            Log.d("Rs  item_factor NNN", item_factor);
            Log.d("Rs Item_DeafultDis1 NNN", Item_Deafult_Dis1);
            Log.d("Rs  promoType NNN ", promoType);

            // The promotion badge gets the dddd background and the text "Promo" only when the item
            // has a promotion id.
            if (Item_Promotion_id.equals("")) {

                viewHolder.Item_FOC_icon
                        .setBackgroundResource(android.R.color.transparent);
            } else {

                viewHolder.Item_FOC_icon.setBackgroundResource(R.drawable.dddd);
                viewHolder.Item_FOC_icon.setText("Promo");
            }

            // The discount badge shows the stored percentage, for example "5" becomes "5%".
            if (Item_Deafult_Dis1.equals("")) {
                viewHolder.dis.setBackgroundResource(android.R.color.transparent);
                viewHolder.dis.setText("");
            } else {
                viewHolder.dis.setBackgroundResource(R.drawable.dddd);
                viewHolder.dis.setText(Item_Deafult_Dis1 + "%");
            }

            // The code and the name go on two lines of the same text view.
            viewHolder.tv_Name.setText(code + "\n" + name);
            // Restores the tick from the array so a recycled view shows this position's state.
            viewHolder.checkBox.setChecked(checkBoxState[position]);

            // The listener is replaced on every bind; onClick runs after the box toggles, so
            // isChecked reports the new state.
            viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    final float vat = Float.parseFloat(Vat_Per);

                    if (((CheckBox) view).isChecked()) {

                        // An item with both a promotion and a default discount goes to the chooser
                        // dialog instead of adding anything directly.
                        if (!Item_Promotion_Id.equals("")
                                && !Item_Deafult_Dis1.equals("")) {
                            Check_Discount_Promotion_Dialog(code, name, Gst, Item_Promotion_Id, price, category, item_factor, Item_Deafult_Dis1, promoType, Vat_Per);

                        } else if (!Item_Promotion_Id.equals("")) {
                            // A promotion type other than FOC, Discount or Value starts no
                            // activity and adds nothing.
                            if (promoType.equalsIgnoreCase("FOC")) {
                                Log.d("Rs " + " Promotion_id ", Item_Promotion_Id);
                                // The slab activity receives the item's details as string extras
                                // under these keys.
                                Intent in = new Intent(context,
                                        UAE_Get_FOC_Slab_Activity.class);
                                in.putExtra("code", code);
                                in.putExtra("name", name);
                                in.putExtra("Item_Promotion_Id", Item_Promotion_Id);
                                in.putExtra("price", price);
                                in.putExtra("category", category);
                                in.putExtra("Gst", Gst);
                                in.putExtra("Vat", Vat_Per);
                                in.putExtra("item_factor", item_factor);
                                context.startActivity(in);

                            } else if (promoType.equalsIgnoreCase("Discount")) {
                                Log.d("Rs Promotion_id ", Item_Promotion_Id + " ? AND promoType " + promoType);
                                Intent in = new Intent(context, UAE_Get_Discount_Slab_Activity.class);

                                in.putExtra("code", code);
                                in.putExtra("name", name);
                                in.putExtra("Item_Promotion_Id", Item_Promotion_Id);

                                in.putExtra("price", price);
                                in.putExtra("category", category);
                                in.putExtra("Gst", Gst);
                                in.putExtra("Vat", Vat_Per);
                                in.putExtra("item_factor", item_factor);
                                context.startActivity(in);

                            } else if (promoType.equalsIgnoreCase("Value")) {
                                Log.d("Rs Promotion_id ", Item_Promotion_Id + " ? AND promoType " + promoType);
                                Intent in = new Intent(context, UAE_Get_Value_Slab_Activity.class);

                                in.putExtra("code", code);
                                in.putExtra("name", name);
                                in.putExtra("Item_Promotion_Id", Item_Promotion_Id);

                                in.putExtra("price", price);
                                in.putExtra("category", category);
                                in.putExtra("Gst", Gst);
                                in.putExtra("Vat", Vat_Per);
                                in.putExtra("item_factor", item_factor);
                                context.startActivity(in);

                            }

                        } else {
                            // No promotion: the line is priced here and inserted directly.
                            float P_Total_amnt, NetTotal, ppaa,
                                    Item_T_amnt;

                            // Worked case: price 100, discount 10, GST 5, VAT 5 gives D_amnt 10,
                            // ppaa 90, GST 5 on the undiscounted price, total 95, and a VAT amount
                            // of 95 * 5 / 100 = 4.75.
                            if (!Item_Deafult_Dis1.equals("")) {
                                float P_price = 0;
                                float D_amnt = 0;
                                float valgg = 0;
                                try {
                                    P_price = (float) (Float.parseFloat(price) * 1.0);

                                    if (!Item_Deafult_Dis1.equals("")) {
                                        valgg = Float
                                                .parseFloat(Item_Deafult_Dis1);
                                        D_amnt = P_price * valgg / 100.0f;
                                    }
                                } catch (NumberFormatException nfe) {
                                    nfe.printStackTrace();
                                }

                                ppaa = P_price - D_amnt;
                                Float gst_res = (P_price * Float.parseFloat(Gst) / 100);

                                P_Total_amnt = (float) (ppaa + gst_res);
                                NetTotal = P_Total_amnt;
                                Item_T_amnt = NetTotal * vat / 100.0f;

                                // The undiscounted price, not the net total, is what is stored as
                                // the total amount string.
                                String P_Total_amnt_str = Float.toString(P_price);
                                String Discount_amnt_str = Float.toString(D_amnt);
                                String Discount_per_str = Float.toString(valgg);
                                String Item_Total_amnt = Float.toString(Item_T_amnt);

                                Log.d("Rs  res discount ", code);
                                // A result of 1 is treated as a successful insert.
                                int result_ins = db
                                        .Uae_Insert_Order_Info_IN_Locally(code,
                                                category, name, price, item_factor,
                                                "0.0", P_Total_amnt_str,
                                                Discount_amnt_str, Discount_per_str,
                                                Gst, Item_Total_amnt, Vat_Per);
                                if (result_ins == 1) {

                                    Toast.makeText(context,
                                            "Add Item SuccessFully!",
                                            Toast.LENGTH_LONG).show();
                                }
                            } else {

                                // Marked ticked before the insert and cleared again below if the
                                // insert does not return 1.
                                checkBoxState[position] = true;

                                float valgg = 0;

                                try {
                                    // rejects a non-numeric factor
                                    Float.parseFloat(item_factor);
                                    // Here P_price, D_amnt and DF_per are the static fields of the
                                    // class, not locals, so they are shared across all rows and
                                    // instances.
                                    P_price = (float) (Float.parseFloat(price) * 1.0);

                                    if (!Item_Deafult_Dis1.equals("")) {
                                        valgg = Float.parseFloat(Item_Deafult_Dis1);
                                        D_amnt = P_price * valgg / 100.0f;

                                        DF_per = valgg;
                                    } else {

                                        D_amnt = 0;
                                        DF_per = 0;
                                    }

                                } catch (NumberFormatException nfe) {
                                    nfe.printStackTrace();
                                }

                                // Example: price 50, GST 5, VAT 5 with no discount gives ppaa 50,
                                // GST 2.5, total 52.5, and a VAT amount of 2.625.
                                ppaa = P_price - D_amnt;
                                Float gst_res = (P_price * Float.parseFloat(Gst) / 100);

                                P_Total_amnt = ppaa + gst_res;
                                NetTotal = P_Total_amnt;
                                Item_T_amnt = NetTotal * vat / 100.0f;

                                String res = Float.toString(Item_T_amnt);
                                String P_Total_amnt_str = Float.toString(P_price);
                                String Discount_amnt_str = Float.toString(D_amnt);
                                String Discount_per_str = Float.toString(DF_per);
                                // This string is built from D_amnt, which is 0 on this path, so
                                // "0.0" is passed as the sixth insert argument, as in the other
                                // branches.
                                String Gst_amnt_str = Float.toString(D_amnt);

                                Log.d("Rs  res none ", code);

                                int result_ins = db
                                        .Uae_Insert_Order_Info_IN_Locally(code,
                                                category, name, price, item_factor,
                                                Gst_amnt_str, P_Total_amnt_str,
                                                Discount_amnt_str, Discount_per_str,
                                                Gst, res, Vat_Per);
                                // A result other than 1 is shown as a duplicate: the box is
                                // unticked and its flag cleared.
                                if (result_ins == 1) {

                                } else {
                                    ((CheckBox) view).setChecked(false);
                                    checkBoxState[position] = false;

                                    Toast toast = Toast
                                            .makeText(
                                                    context,
                                                    "Already Added Same Item Same Quantity!",
                                                    Toast.LENGTH_LONG);
                                    View tost = toast.getView(); // This'll return
                                    // the default
                                    // View of the Toast.

                                    tost.setBackgroundResource(R.drawable.textinputborder);

                                    // The toast gets the textinputborder background and appears
                                    // centred on screen.
                                    toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL,
                                            0, 0); // centers the toast
                                    toast.setView(tost);
                                    toast.show();
                                }
                            }

                        }

                    } else {
                        // Unticking clears the flag before the deletes run.
                        checkBoxState[position] = false;

                        // delete quantity table based on item code
                        int qty_status_del = 0, promo = 0;
                        // Deletes the item's order line and checks whether the code is in the
                        // buy-tag table.
                        qty_status_del = db.Uae_delete_Non_P_Order_Last_Upload(code);

                        promo = db.Check_Item_ID_From_Buy_Tag_Table(code);
                        String tag = db.Check_Get_FOC_Item_Tag(code);

                        // Tagged rows are deleted only when both the order-line delete and the
                        // buy-tag check return 1; the tag fetched above selects the buy, free and
                        // discount rows to remove.
                        if ((qty_status_del == 1) && (promo == 1)) {
                            db.delete_All_Item_Tag_Promo_Discount_From_Order_Table(tag);
                            db.delete_BUY_Item_From_Order_Table(tag);
                            db.delete_BUY_Item_From_FOC_Tag_Table(tag);

                            db.delete_Free_Item_From_Order_table(tag);
                            db.delete_FREE_Item_FOC_Tag_Table(tag);
                        }

                    }
                }
            });

            // Tapping the image opens the image screen for this item; the "image" extra is always
            // sent as an empty string.
            viewHolder.Item_icon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    Intent in = new Intent(context, UAE_ImageView_Activity.class);
                    in.putExtra("code", code);
                    in.putExtra("name", name);
                    in.putExtra("image", "");
                    in.putExtra("price", price);
                    in.putExtra("category", category);
                    in.putExtra("item_factor", item_factor);
                    context.startActivity(in);
                }
            });
        }

        return view;
    }

    /**
     * Opens the slab activity for the promotion type with the item's details as extras; a type
     * that matches none of the three does nothing.
     */
    void go_FOC_Slab_Details(String code, String name,
                             String Item_Promotion_Id, String price, String category,
                             String item_factor, String promoType, String Gst, String Vat) {
        if (promoType.equalsIgnoreCase("FOC")) {
            Intent in = new Intent(context, UAE_Get_FOC_Slab_Activity.class);

            in.putExtra("code", code);
            in.putExtra("name", name);
            in.putExtra("Item_Promotion_Id", Item_Promotion_Id);

            in.putExtra("price", price);
            in.putExtra("category", category);
            in.putExtra("item_factor", item_factor);
            in.putExtra("Gst", Gst);
            in.putExtra("Vat", Vat);
            context.startActivity(in);

        } else if (promoType.equalsIgnoreCase("Discount")) {
            Intent in = new Intent(context, UAE_Get_Discount_Slab_Activity.class);

            in.putExtra("code", code);
            in.putExtra("name", name);
            in.putExtra("Item_Promotion_Id", Item_Promotion_Id);

            in.putExtra("price", price);
            in.putExtra("category", category);
            in.putExtra("item_factor", item_factor);
            in.putExtra("Gst", Gst);
            in.putExtra("Vat", Vat);
            context.startActivity(in);

        } else if (promoType.equalsIgnoreCase("Value")) {
            Log.d("Rs Promotion_id ", Item_Promotion_Id + " ? AND promoType " + promoType);
            Intent in = new Intent(context, UAE_Get_Value_Slab_Activity.class);

            in.putExtra("code", code);
            in.putExtra("name", name);
            in.putExtra("Item_Promotion_Id", Item_Promotion_Id);

            in.putExtra("price", price);
            in.putExtra("category", category);
            in.putExtra("Gst", Gst);
            in.putExtra("Vat", Vat);
            in.putExtra("item_factor", item_factor);
            context.startActivity(in);

        }
    }

    /**
     * Asks whether to apply the default discount or the promotion; the dialog itself does not
     * change the checkbox or the tick array.
     */
    public void Check_Discount_Promotion_Dialog(final String code,
                                                final String name, final String Gst,
                                                final String Item_Promotion_Id, final String price,
                                                final String category, final String item_factor,
                                                final String Item_Deafult_Dis1,
                                                final String promoType, final String Vat) {

        // One listener serves both buttons; which tells them apart.
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:

                        // Prices the line the same way as the direct default-discount path:
                        // discount from the default percentage, GST on the undiscounted price, VAT
                        // on the net total.
                        final float vat = Float.parseFloat(Vat);
                        float P_Total_amnt, D_amnt = 0, NetTotal, ppaa, Item_T_amnt;

                        float P_price = 0;
                        float Df = 0;
                        try {
                            P_price = (float) (Float.parseFloat(price) * 1.0);
                            if (!Item_Deafult_Dis1.equals("")) {
                                Df = Float.parseFloat(Item_Deafult_Dis1);
                                D_amnt = P_price * Df / 100.0f;
                            }
                        } catch (NumberFormatException nfe) {
                            nfe.printStackTrace();
                        }

                        ppaa = P_price - D_amnt;
                        // Uses the GST passed in as Gst for this item.
                        Float gst_res = (P_price * Float.parseFloat(Gst) / 100);

                        P_Total_amnt = (float) (ppaa + gst_res);
                        NetTotal = P_Total_amnt;
                        Item_T_amnt = NetTotal * vat / 100.0f;

                        String res = Float.toString(Item_T_amnt);
                        String P_Total_amnt_str = Float.toString(P_price);
                        String Discount_amnt_str = Float.toString(D_amnt);
                        String Discount_per_str = Float.toString(Df);

                        Log.d("Rs  res ", code);
                        // Uses the db field, so getView must have run at least once before this
                        // button is pressed.
                        int result_ins = db.Uae_Insert_Order_Info_IN_Locally(
                                code, category, name, price, item_factor, "0.0",
                                P_Total_amnt_str, Discount_amnt_str,
                                Discount_per_str, Gst, res, Vat);
                        if (result_ins == 1) {
                            Toast.makeText(context, "Add Item SuccessFully!",
                                    Toast.LENGTH_LONG).show();
                        }

                        break;

                    case DialogInterface.BUTTON_NEGATIVE:

                        // The button labelled FOC hands over to the slab activity for the stored
                        // promotion type, which may also be Discount or Value.
                        go_FOC_Slab_Details(code, name, Item_Promotion_Id,
                                price, category, item_factor, promoType, Gst, Vat);
                        break;

                }
            }


        };
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(context);
        // Not cancellable, so it closes only through one of the two buttons.
        builderSingle.setCancelable(false);
        // A custom view stacks a title strip above the question text.
        LinearLayout llPositiveButton = new LinearLayout(context);
        llPositiveButton.setOrientation(LinearLayout.VERTICAL);

        TextView positiveButton = new TextView(context);
        positiveButton.setText("Choose Option!");
        positiveButton.setGravity(Gravity.CENTER);
        positiveButton.setCompoundDrawablePadding(20);
        positiveButton.setTextColor(Color.parseColor("#FFFFFF"));
        positiveButton.setPadding(10, 10, 10, 10);
        positiveButton.setBackgroundColor(Color.parseColor("#f26522"));
        positiveButton.setTextSize(18);

        TextView positiveButton1 = new TextView(context);
        positiveButton1.setTypeface(Typeface.SERIF);
        positiveButton1.setText("This Item Contains Discount And FOC!\nWhich You want ?");
        positiveButton1.setTextColor(Color.parseColor("#000000"));
        positiveButton1.setPadding(20, 20, 20, 20);
        positiveButton1.setBackgroundColor(Color.parseColor("#F5F5F5"));
        positiveButton1.setTextSize(15);
        llPositiveButton.addView(positiveButton);
        llPositiveButton.addView(positiveButton1);
        builderSingle.setView(llPositiveButton);
        // Html.fromHtml makes the button labels bold.
        builderSingle.setPositiveButton(Html.fromHtml("<b>Discount<b>"),
                dialogClickListener);
        builderSingle.setNegativeButton(Html.fromHtml("<b>FOC<b>"),
                dialogClickListener);

        builderSingle.show();

    }


    /**
     * Holds the child views looked up once per inflated row; it is stored in the row's tag and
     * read back when the row is recycled.
     */
    static class ViewHolder {
        ImageView Item_icon;
        Button Item_FOC_icon;
        TextView quantity, Price;
        TextView tv_Name, tv_category, tv_code;
        CheckBox checkBox;
        Button dis;
    }
}
