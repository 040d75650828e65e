/*
 * Backs a list of items from parallel string lists: each row shows the item code and name, an
 * image from external storage, and a checkbox tied to the local database under one MSP id. getView
 * reads each row's checked flag and promotion data from SQLIteDatabase_LocalDB, and clicking the
 * checkbox writes the checked or unchecked status back. Check_Discount_Promotion_Dialog asks the
 * user to pick Discount or FOC. Discount computes the amounts and inserts an order line locally.
 * FOC hands off to go_FOC_Slab_Details, which opens a slab activity chosen by promotion type.
 * Static fields carry state shared by every instance, such as the MSP id and the last row's
 * promotion id.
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
import android.preference.PreferenceManager;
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

public class MSP_GridView_ListAdapter_Online_2 extends BaseAdapter {

	/**
	 * Reassigned to a new helper on every getView call, so the checkbox listeners and the dialog
	 * use whichever instance was created last.
	 */
	SQLIteDatabase_LocalDB db;
	ViewHolder viewHolder;
	ArrayList<String> Item_Code, Item_Category, Item_Name, Item_gst, Item_Vat_Per,
	                  Item_Price, Item_Factor;
	ArrayList<byte[]> Item_Image;
	Context context;
	/**
	 * Holds one checked flag per row, indexed by position; its length is fixed to the item count
	 * given to the constructor.
	 */
	boolean checkBoxState[];
	/**
	 * Static, so one set of values is shared by every adapter; gst is read in the Discount
	 * calculation as the tax percentage.
	 */
	public static float P_price, gst, p_qty, D_amnt, DF_per;
	SharedPreferences appData;
	/**
	 * Both are static: Item_Promotion_id is overwritten with the promotion id of the row bound
	 * most recently, and Send_MSP_To_Server_Ok caches the preference read in getView.
	 */
	public static String Item_Promotion_id = "", Send_MSP_To_Server_Ok;
	/**
	 * Static, so the constructor's assignment through this replaces the value for every existing
	 * adapter as well.
	 */
	public static String MSP_ID;
	
	/**
	 * Caches a row's child views on the row via setTag, so findViewById runs only when a row is
	 * first inflated.
	 */
	static class ViewHolder
	{
		TextView tv_Name, tv_category, quantity, tv_code,Price;
		ImageView Item_icon;
		Button Item_FOC_icon;
		CheckBox checkBox;
		Button dis;
	}
	
	public MSP_GridView_ListAdapter_Online_2(Context con,ArrayList<String> code,
			ArrayList<String> Category, ArrayList<String> mname,
			ArrayList<String> gst, ArrayList<String> Vat_Per,ArrayList<String> Price,
			ArrayList<String> Item_Factor,String Mid) {
		context        = con;
		Item_Code      = code;
		this.Item_Category  = Category;
		this.Item_Name      = mname;
		this.Item_gst       = gst;
		this.Item_Vat_Per   = Vat_Per;
	    this.Item_Price     = Price;
		this.Item_Factor    = Item_Factor;
		this.MSP_ID         = Mid;

	    // All parallel lists are indexed by the same position, so each is expected to be at least
	    // as long as code.
	    checkBoxState    = new boolean[code.size()];
	}

	@Override
	public int getCount() {  

		return Item_Code.size();
	}

	@Override
	public Object getItem(int position) {
		return Item_Code.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Reuses convertView when the list supplies one, then rebinds the image, text, checkbox state
	 * and click listener for the given position on every call.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		if (convertView == null) 
		{
			// Declaring Your View and Variables
			viewHolder = new ViewHolder();
			appData = PreferenceManager.getDefaultSharedPreferences(context);

			// Read only when a new row is inflated; recycled rows keep the last value stored in
			// the static field.
			Send_MSP_To_Server_Ok = appData.getString("Send_MSP_To_Server_Ok", "");

			LayoutInflater inflater = LayoutInflater.from(context);
			convertView         = inflater.inflate(R.layout.uae_list_item_check_outlet, parent, false);
			viewHolder.Item_icon   = convertView.findViewById(R.id.Item_icon);
			viewHolder.Item_FOC_icon   = convertView.findViewById(R.id.Item_FOC_icon);
			// The FOC and discount buttons in this layout are hidden for every row.
			viewHolder.Item_FOC_icon.setVisibility(View.GONE);
			viewHolder.tv_Name = convertView.findViewById(R.id.text_item_name);
			viewHolder.checkBox = convertView.findViewById(R.id.checkBox);
			viewHolder.dis    = convertView.findViewById(R.id.btn_dis);
			viewHolder.dis.setVisibility(View.GONE);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();

		}

		db             = new SQLIteDatabase_LocalDB(context);
		String name    = Item_Name.get(position);
		String Gst     = Item_gst.get(position);
		String Vat     = Item_Vat_Per.get(position);
		String code    = Item_Code.get(position);
		String price   = Item_Price.get(position);
		String category     = Item_Category.get(position);
		String item_factor  = Item_Factor.get(position);
		String mspid        = MSP_ID;

		// These lookups run on each bind, so a scrolling list queries the database several times
		// per row.
		String Item_Promotion_Id = db.get_Promotion_ID(code);
		String Item_Deafult_Dis1        = db.get_Default_Discount(code);
		Item_Promotion_id = "";
		Item_Promotion_id = Item_Promotion_Id;
		String promoType = db.getPromoType(Item_Promotion_Id);

		// Images are looked up as fms_image/<code>.jpg under external storage; a missing file or
		// one BitmapFactory cannot decode falls back to the sp1 drawable.
		File f = new File(Environment.getExternalStorageDirectory(), "fms_image");
		File f2 = new File(f+"/"+code+".jpg") ;

		if (f2.isFile())
		{
			Bitmap d = BitmapFactory.decodeFile(f2.getPath());
			if (d != null) {
				// Scales to exactly 150 by 120 without filtering, ignoring the source aspect
				// ratio.
				Bitmap bitmapResized = Bitmap.createScaledBitmap(d, 150, 120, false);
				viewHolder.Item_icon.setImageBitmap(bitmapResized);
			} else {
				viewHolder.Item_icon.setImageResource(R.drawable.sp1);
			}
		}
		else
		{
			viewHolder.Item_icon.setImageResource(R.drawable.sp1);

		}

		// Reset on every bind because a recycled view may have had its checkbox hidden for an
		// earlier row.
		viewHolder.checkBox.setVisibility(View.VISIBLE);
		// A database value of 1 marks the row checked; any other value leaves the stored flag for
		// that position unchanged.
		if((db.Checked_Selected_Item(code))== 1)
		{
			viewHolder.checkBox.setChecked(true);
			checkBoxState[position] = true;
			//If Click On Send MSP To Server  Hide The Checkbox

			if(Send_MSP_To_Server_Ok.equals("Send_MSP_To_Server"))
			{
				Log.d("Rs  checkBox Send_MSP_To_Server_Ok w2", Send_MSP_To_Server_Ok);
				viewHolder.checkBox.setVisibility(View.GONE);
			}


		}

	    Log.d("Rs  Vat Vat Vat AAA", Vat);
	    Log.d("Rs  Gst NNN", Gst);
	    Log.d("Rs  code NNN", code);
	    Log.d("Rs  price NNN", price);
	    Log.d("Rs  item_factor NNN", item_factor);
	    Log.d("Rs Item_DeafultDis1 NNN", Item_Deafult_Dis1);
	    Log.d("Rs  promoType NNN ", promoType);
		viewHolder.tv_Name.setText(code+ "\n" + name);
		// Applies the per-position flag so a recycled view does not keep the checked state of the
		// row it showed before.
		viewHolder.checkBox.setChecked(checkBoxState[position]);
		viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				CheckBox cb = (CheckBox) v;
				
				if (cb.isChecked()) 
				{
					// The flag becomes true only when the database update returns 1; otherwise it
					// is recorded as false even though the box was ticked.
					if(db.update_MSP_Checked_Status(code,mspid) == 1)
					{
						checkBoxState[position] = true;
					}
					else{
						checkBoxState[position] = false;
					}

				} 
				else 
				{
					// Unchecking clears the flag first, then removes the checked status in the
					// database without looking at the result.
					checkBoxState[position] = false;
					db.update_MSP_Un_Checked_Status(code,mspid);

				}
			}
		});

		viewHolder.Item_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		return convertView;
	}

	/**
	 * Starts one of three slab activities with the same row extras, matching promoType
	 * case-insensitively; any other type starts nothing.
	 */
	void go_FOC_Slab_Details(String code, String name, String Item_Promotion_Id,
							 String price, String category, String item_factor,
							 String promoType, String Gst, String Vat)
	{
		if (promoType.equalsIgnoreCase("FOC")) {
			Intent intent = new Intent(context, UAE_Get_FOC_Slab_Activity.class);
			intent.putExtra("code", code);
			intent.putExtra("name", name);
			intent.putExtra("Item_Promotion_Id", Item_Promotion_Id);
			intent.putExtra("price", price);
			intent.putExtra("category", category);
			intent.putExtra("item_factor", item_factor);
			intent.putExtra("Gst", Gst);
			intent.putExtra("Vat", Vat);
			context.startActivity(intent);
		} else if (promoType.equalsIgnoreCase("Discount")) {
			Intent intent = new Intent(context, UAE_Get_Discount_Slab_Activity.class);
			intent.putExtra("code", code);
			intent.putExtra("name", name);
			intent.putExtra("Item_Promotion_Id", Item_Promotion_Id);
			intent.putExtra("price", price);
			intent.putExtra("category", category);
			intent.putExtra("item_factor", item_factor);
			intent.putExtra("Gst", Gst);
			intent.putExtra("Vat", Vat);
			context.startActivity(intent);
		} else if (promoType.equalsIgnoreCase("Value")) {
			Log.d("Rs Promotion_id ", Item_Promotion_Id + " ? AND promoType " + promoType);
			Intent intent = new Intent(context, UAE_Get_Value_Slab_Activity.class);
			intent.putExtra("code", code);
			intent.putExtra("name", name);
			intent.putExtra("Item_Promotion_Id", Item_Promotion_Id);
			intent.putExtra("price", price);
			intent.putExtra("category", category);
			intent.putExtra("Gst", Gst);
			intent.putExtra("Vat", Vat);
			intent.putExtra("item_factor", item_factor);
			context.startActivity(intent);
		}

	}

	/**
	 * Builds a custom title and body view and routes the Discount and FOC buttons through one
	 * listener that switches on the button pressed.
	 */
	public void Check_Discount_Promotion_Dialog(final String code, final String name,
												final String Gst, final String Item_Promotion_Id,
												final String price, final String category,
												final String item_factor, final String Item_Deafult_Dis1,
												final String promoType, final String Vat)
	{
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				switch (which)
				{
					case DialogInterface.BUTTON_POSITIVE:
						//Auto Insert Discount
						float Final_Tota_Vat = 0;
						// An unparsable Vat leaves the tax rate at 0 rather than aborting the
						// insert.
						try {
							Final_Tota_Vat = Float.parseFloat(Vat);
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
						float Dis_Per = 0, fQuanity= 0, dis_Amt = 0;
						try {
							// Worked example: price "10", default discount "5", static gst 0 and
							// Vat "5" give a discount of 0.5 and a total of 9.5. The net is 9.5
							// and the VAT 0.475. An empty default discount skips the discount, and
							// an unparsable price leaves both amounts at 0.
							fQuanity      = Float.parseFloat(price) * 1;

							if(!Item_Deafult_Dis1.equals(""))
							{
								Dis_Per      = Float.parseFloat(Item_Deafult_Dis1);

								dis_Amt      = ((fQuanity * Dis_Per) /100);

							}

						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
						//Add Price
						float fTotal = fQuanity - dis_Amt;

						//Add Vat or Gst
						float VatAmt = ((MSP_GridView_ListAdapter_Online_2.gst * fQuanity) / 100);

						//Add Price + Vat + Gst
						float fNetAmt = fTotal + VatAmt;
						float vat_Amt = (fNetAmt * Final_Tota_Vat) / 100;

						String matriDis = "0.0",Final_Total_Vat = "0.0" ;
						String Item_Dis = Float.toString(dis_Amt);
						String Item_DisPer = Float.toString(Dis_Per);
						String Quanity = Float.toString(fQuanity);

						Final_Total_Vat = Float.toString(vat_Amt);
						Log.d("Rs  res ", code);


						// matriDis is always sent as "0.0"; the toast appears only when the insert
						// reports 1.
						if ((db.Uae_Insert_Order_Info_IN_Locally(code, category, name, price, item_factor, matriDis, Quanity, Item_Dis, Item_DisPer, Gst, Final_Total_Vat, Vat)) == 1)
						{
							Toast.makeText(context, "Add Item SuccessFully!", Toast.LENGTH_LONG).show();
						}
						break;
					case DialogInterface.BUTTON_NEGATIVE:
						//FOC button clicked

						go_FOC_Slab_Details(code, name,  Item_Promotion_Id,
								price,  category, item_factor,
								promoType,  Gst,  Vat);
						break;
				}
			}
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The dialog cannot be dismissed with Back or an outside touch, so the user has to choose
		// one of the two buttons.
		builder.setCancelable(false);

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);

		TextView tvTitle = new TextView(context);
		tvTitle.setText("Choose Option!");
		tvTitle.setGravity(Gravity.CENTER);
		tvTitle.setCompoundDrawablePadding(20);
		tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
		tvTitle.setPadding(10, 10, 10, 10);
		tvTitle.setBackgroundColor(Color.parseColor("#f26522"));
		tvTitle.setTextSize(18);

		TextView body = new TextView(context);
		body.setTypeface(Typeface.SERIF);
		body.setText("This Item Contains Discount And FOC!\nWhich You want ?");
		body.setTextColor(Color.parseColor("#000000"));
		body.setPadding(20,20,20,20);
		body.setBackgroundColor(Color.parseColor("#F5F5F5"));
		body.setTextSize(15);

		layout.addView(tvTitle);
		layout.addView(body);
		builder.setView(layout);
		// Positive is Discount and negative is FOC, matching the cases handled in the listener.
		builder.setPositiveButton(Html.fromHtml("<b>Discount<b>"), dialogClickListener);
		builder.setNegativeButton(Html.fromHtml("<b>FOC<b>"), dialogClickListener);

		builder.show();

	}


}
