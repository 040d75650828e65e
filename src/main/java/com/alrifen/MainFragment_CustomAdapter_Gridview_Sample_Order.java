/*
 * Shows one grid cell per product, with its image and name, and opens a detail screen with that
 * product's data when the image is tapped. The constructor's six lists are parallel: the same
 * position in each describes one product, and getCount uses the image list's size, so every other
 * list must be at least that long. getView inflates a cell or reuses a recycled one, fills it from
 * the lists, and attaches the click listener. The target screen comes from detailsActivity, so a
 * subclass can override that method to send taps to another activity.
 */
package com.alrifen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

public class MainFragment_CustomAdapter_Gridview_Sample_Order extends BaseAdapter {

    private Context context;
    private ArrayList<String> images;
    private ArrayList<String> names;
    private ArrayList<String> P_Cat;
    private ArrayList<String> i_code;
    private ArrayList<String> i_price;
    private ArrayList<String> Item_Factor;

    /**
     * Keeps references to the caller's lists rather than copies, so changes the caller makes to
     * them show up the next time a cell is drawn.
     */
    public MainFragment_CustomAdapter_Gridview_Sample_Order(Context applicationContext, ArrayList<String> i_code, ArrayList<String> images,  ArrayList<String> P_Cat, ArrayList<String> names, ArrayList<String> i_price, ArrayList<String> Item_Factor) {

        this.context = applicationContext;
        this.images = images;
        this.P_Cat = P_Cat;
        this.names = names;
        this.i_code = i_code;
        this.i_price = i_price;
        this.Item_Factor = Item_Factor;
    }

    @Override
    public int getCount() {
        return images.size(); // returns total of items in the list
    }

    @Override
    public Object getItem(int position) {
        return images.get(position); // returns list item at the specified position
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View grid;

        // A null convertView means there is no recycled cell to reuse, so the layout is inflated
        // with attachToRoot false and the grid attaches it itself.
        if(convertView==null){

            grid = new View(context);
            grid = LayoutInflater.from(context).inflate(R.layout.mainfragment_customeadapter_layout,parent,false);

        }else {
            grid = (View)convertView;
        }

        ImageView imageView = (ImageView)grid.findViewById(R.id.imageView_Im);
        TextView textView = (TextView) grid.findViewById(R.id.textView_Name);

        // All six values are read by the same position, so an index past the end of any list
        // throws here.
        String getImage = images.get(position);
        final String name = names.get(position);
        final String code = i_code.get(position);
        final String price = i_price.get(position);
        final String category = P_Cat.get(position);
        final String item_factor = Item_Factor.get(position);

        // The stored image is Base64 text; it is decoded to bytes and then to a Bitmap.
        Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(Base64.decode(getImage.getBytes(),Base64.DEFAULT)));


        // The placeholder shows when this row's image string is empty.
        if(getImage.isEmpty()) {
            imageView.setImageResource(R.drawable.sp1);
        }else {
            imageView.setImageBitmap(bitmap);
        }

        textView.setText(names.get(position));


        // The listener captures this cell's values, so each tap sends the data of the product the
        // cell was bound to, even after views are recycled.
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Each value is sent as a string extra under a fixed key, and the detail screen
                // reads them back by those keys.
                Intent i = new Intent(context, detailsActivity());
                i.putExtra("code", code);
                i.putExtra("name",name);
                i.putExtra("image",getImage);
                i.putExtra("price",price);
                i.putExtra("category",category);
                i.putExtra("item_factor",item_factor);
                context.startActivity(i);


            }
        });

        return grid;
    }



    // the product screen a picked cell opens
    protected Class<?> detailsActivity() {
        // Default target for taps; overriding this is the only way to change which activity the
        // cell opens.
        return Product_Details_Activity_Sample_Order.class;
    }
}
