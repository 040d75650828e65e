/*
 * Shows a grid of items from six parallel lists, one cell per position, with a name and a picture
 * decoded from stored bytes. It follows the same cell reuse and click wiring as the offline grid.
 * It keeps no tax list, opens the online detail screen and adds a fixed login type to the launch.
 */
package com.alrifen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

public class GridView_ListAdapter_Online extends BaseAdapter {
	
	Context context;
	ArrayList<String> Item_Code;
	ArrayList<String> Item_Category;
	ArrayList<String> Item_Name;
	ArrayList<String> Item_Price;
	ArrayList<String> Item_Factor;
	ArrayList<byte[]> Item_Image;
	SharedPreferences appData;
	public static String Login_Type;

	/*****************
	 * CONSTRUCTOR
	 *****************/
	public GridView_ListAdapter_Online(Context context, ArrayList<String> Item_Codes,
	      ArrayList<String> Item_Category,ArrayList<String> Item_Names,
	      ArrayList<String> Item_Prices,ArrayList<String> Item_Factor,ArrayList<byte[]> Item_Images)
	{
		this.context = context;
		this.Item_Code = Item_Codes;
		this.Item_Category = Item_Category;
		this.Item_Name = Item_Names;
		this.Item_Price = Item_Prices;
		this.Item_Factor = Item_Factor;
		this.Item_Image = Item_Images;
	}

	@Override
	public int getCount() {
		// Row count comes from the code list alone, so the name, image, price, factor and category
		// lists need at least as many entries at the same positions.
		return Item_Code.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	public class Holder
	{
		TextView textviewid;
		TextView textviewname;
		TextView textviewphone_number;
		TextView textview_Item_Name;
		ImageView imageView;
	}
		
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		Holder holder=null;
				
		if (convertView==null)
		{
			LayoutInflater inflater= (LayoutInflater) context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
			// Cells reuse the offline grid layout and its view ids; a new cell is inflated once
			// and its Holder is stored in the tag for later binds.
			convertView = inflater.inflate(R.layout.gridviewdatalayout_offline, null);
		    holder = new Holder();
		    holder.textview_Item_Name = (TextView) convertView.findViewById(R.id.textView2);			//Item Name
		    holder.imageView = (ImageView) convertView.findViewById(R.id.imageView4);
		    convertView.setTag(holder);
		}
		else
		{
			holder = (Holder) convertView.getTag();
		}
			
		byte[] outImage=Item_Image.get(position);
		ByteArrayInputStream imageStream = new ByteArrayInputStream(outImage);
		// The picture is decoded on every bind; bytes that are not an image yield null, which
		// leaves the picture empty.
		Bitmap theImage= BitmapFactory.decodeStream(imageStream);
		
		holder.textview_Item_Name.setText(Item_Name.get(position));
		holder.imageView.setImageBitmap(theImage);
		
		// Captured per bind so that a recycled cell's replaced listener carries the row it now
		// shows rather than the one it showed before.
		final byte I_IMAGE[] = Item_Image.get(position);
		final String NAME = Item_Name.get(position);
		final String CODE = Item_Code.get(position);
		final String PRICE = Item_Price.get(position);
		final String ITEM_FACTOR = Item_Factor.get(position);
		final String ITEM_Category = Item_Category.get(position);
		
		holder.imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Intent i=new Intent(context, Product_Details_Activity_Online.class);
				// Extras differ from the offline grid: a fixed login type is added, the picture
				// goes under "image_Online" rather than "image", and no tax value is sent.
				i.putExtra("Login_Type", "Login_Online_Use_Locally");
				i.putExtra("code", CODE);
				i.putExtra("name", NAME);
				i.putExtra("image_Online", I_IMAGE);
				i.putExtra("price", PRICE);
				i.putExtra("category", ITEM_Category);
				i.putExtra("item_factor", ITEM_FACTOR);
				
				context.startActivity(i);
			}
		});
		
		return convertView;
	}

	}
