/*
 * Feeds a product grid from five parallel string lists indexed by position, with the count taken
 * from the image list, so the other lists must be at least as long. getView inflates or reuses a
 * cell, decodes the Base64 image, shows the default sp1 drawable when the string is empty, and
 * sets the name. Tapping the image opens a product details screen chosen by the "Retailer_order"
 * preference. The code, name, image, price and category are passed under the same keys the details
 * screen reads in onCreate.
 */
package com.alrifen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

public class Direct_Sales_MainFragment_CustomAdapter_Gridview extends BaseAdapter {
    private Context context;
    private ArrayList<String> Direct_others_images; //for Images
    private ArrayList<String> Direct_others_names,Direct_others_i_code; //for Names and Codes
    private ArrayList<String> Direct_others_P_Cat,Direct_others_i_price; //for Categories and Prices

    SharedPreferences appData;

    /**
     * The parameter order is code, images, P_Cat, names, price, which differs from the field
     * order; callers must pass lists in this order or values land in the wrong extras. The lists
     * are kept by reference, not copied.
     */
    public Direct_Sales_MainFragment_CustomAdapter_Gridview(Context c,
                                          ArrayList<String> code,ArrayList<String> images, ArrayList<String> P_Cat, ArrayList<String> names,ArrayList<String> price) {
        context = c;
        Direct_others_images = images;
        Direct_others_P_Cat = P_Cat;
        Direct_others_names = names;
        Direct_others_i_code = code;
        Direct_others_i_price = price;
    }

    @Override
    public int getCount() {
        return Direct_others_images.size();

    }

    @Override
    public Object getItem(int position) {
        return Direct_others_images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        View view = convertView;
        // A recycled convertView is reused when offered, so the image, name and click listener are
        // all reset below for the new position.
        if (convertView == null) {
            new View(context);

            view = LayoutInflater.from(context).inflate(R.layout.mainfragment_customeadapter_layout, parent, false);



        }
        // The preference is read only when the image is tapped, so the setting at tap time, not at
        // bind time, decides which screen opens.
        appData = PreferenceManager.getDefaultSharedPreferences(context);
        ImageView imageView = (ImageView)view.findViewById(R.id.imageView_Im);
        TextView textView_Name = (TextView)view.findViewById(R.id.textView_Name);
        // These locals are captured by the click listener, so each bind gives the cell a listener
        // carrying that position's data.
        String getImage_Direct_others = Direct_others_images.get(position);
        String name_Direct_others = Direct_others_names.get(position);
        String code_Direct_others = Direct_others_i_code.get(position);
        String price_Direct_others = Direct_others_i_price.get(position);
        String category_Direct_others = Direct_others_P_Cat.get(position);

        byte[] imageAsBytes = Base64.decode(getImage_Direct_others.getBytes(), 0);
        Bitmap bitImage = BitmapFactory.decodeStream(new ByteArrayInputStream(imageAsBytes));

        if (getImage_Direct_others.isEmpty()) {
            imageView.setImageResource(R.drawable.sp1);
        } else {
            imageView.setImageBitmap(bitImage);
        }

        textView_Name.setText(Direct_others_names.get(position));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String StrWh = "";
                try {
                    StrWh = appData.getString("Retailer_order", "");


                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Only the exact value "Retailer" goes to the retailer screen; any other value,
                // including the empty default, opens the direct-others screen.
                if (StrWh.equals("Retailer")) {
                    Intent intent = new Intent(context, Retailer_Product_Details_Activity.class);

                    intent.putExtra("code",code_Direct_others);
                    intent.putExtra("name",name_Direct_others);
                    intent.putExtra("image",getImage_Direct_others);
                    intent.putExtra("price",price_Direct_others);
                    intent.putExtra("category",category_Direct_others);

                    context.startActivity(intent);

                } else {

                    Intent intent = new Intent(context, Direct_Others_Sales_Product_Details_Activity.class);

                    intent.putExtra("code",code_Direct_others);
                    intent.putExtra("name",name_Direct_others);
                    intent.putExtra("image",getImage_Direct_others);
                    intent.putExtra("price",price_Direct_others);
                    intent.putExtra("category",category_Direct_others);

                    context.startActivity(intent);

                }

            }
        });


        return view;

    }
}
