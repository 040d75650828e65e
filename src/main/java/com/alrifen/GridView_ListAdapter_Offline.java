/*
 * Shows a grid of items from seven parallel lists, one cell per position, each with a name and a
 * picture decoded from stored bytes. getCount takes its size from the code list, so every other
 * list must hold at least as many entries in the same order. getView reuses recycled cells through
 * a Holder kept in the view tag. On each bind it puts a click listener on the picture that opens
 * the offline detail screen with that row's values.
 */
package com.alrifen;

import android.content.Context;
import android.content.Intent;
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

public class GridView_ListAdapter_Offline extends BaseAdapter {
		
	Context context;
	ArrayList<String> Item_Code;
	ArrayList<String> Item_Category;
	ArrayList<String> Item_Name;
	ArrayList<String> Item_Price;
	ArrayList<String> Item_Factor;
	ArrayList<String> Item_GST;
	ArrayList<byte[]> Item_Image;

	/*****************
	 * CONSTRUCTOR
	 *****************/
	public GridView_ListAdapter_Offline(Context context, ArrayList<String> Item_Codes,
	      ArrayList<String> Item_Category,ArrayList<String> Item_Names,
	      ArrayList<String> Item_Prices,ArrayList<String> Item_Factor,
	      ArrayList<String> Item_GST,ArrayList<byte[]> Item_Images)
	{
		this.context = context;
		this.Item_Code = Item_Codes;
		this.Item_Category = Item_Category;
		this.Item_Name = Item_Names;
		this.Item_Price = Item_Prices;
		this.Item_Factor = Item_Factor;
		this.Item_GST = Item_GST;
		this.Item_Image = Item_Images;
	}

	@Override
	public int getCount() {
		// The code list alone sets the row count, so a shorter name, image or other list makes
		// getView throw IndexOutOfBoundsException at the first missing position.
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
				
		// Only a new cell is inflated and has its views looked up; a recycled cell brings its
		// Holder back through the tag set below, so both branches leave holder filled.
		if (convertView==null)
		{
			LayoutInflater inflater= (LayoutInflater) context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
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
		// The picture is decoded again on every bind; if the bytes are not a valid image,
		// decodeStream returns null and the picture is cleared.
		Bitmap theImage= BitmapFactory.decodeStream(imageStream);
		
		holder.textview_Item_Name.setText(Item_Name.get(position));
		holder.imageView.setImageBitmap(theImage);
		
		// Values are copied into finals so the listener keeps this row's data. A recycled cell
		// gets a new listener on each bind, which replaces the old one, so a tap opens the item
		// the cell currently shows.
		final byte I_IMAGE[] = Item_Image.get(position);
		final String NAME = Item_Name.get(position);
		final String CODE = Item_Code.get(position);
		final String PRICE = Item_Price.get(position);
		final String ITEM_FACTOR = Item_Factor.get(position);
		final String ITEM_GST = Item_GST.get(position);
		final String ITEM_Category = Item_Category.get(position);
		
		holder.imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Intent i=new Intent(context, Product_Details_Activity_Offline.class);
				i.putExtra("code", CODE);
				i.putExtra("name", NAME);
				i.putExtra("image", I_IMAGE);
				i.putExtra("price", PRICE);
				i.putExtra("item_factor", ITEM_FACTOR);
				i.putExtra("item_gst", ITEM_GST);
				i.putExtra("category", ITEM_Category);
				
				context.startActivity(i);
			}
		});
		
		return convertView;
	}

	}
