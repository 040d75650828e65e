/*
 * Feeds DpCategoryClass items to a ListView, one row per item, each showing the category name. A
 * tap on a row starts DpCategorySubActivity with that name under the Category_Name extra, which is
 * the key DpCategorySubActivity reads. The list passed in is held by reference and must not be
 * null, since getCount calls size on it.
 */
package com.alrifen.spacial_foc;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrifen.R;

import java.util.ArrayList;

public class DpCategoryAdapter extends BaseAdapter {
    /**
     * The inflater is static, so every constructor call replaces the single inflater that all
     * instances share.
     */
    private static LayoutInflater inflater = null;
    ArrayList<DpCategoryClass> userClassArray = new ArrayList<DpCategoryClass>();
    Context context;
    public DpCategoryAdapter(Context context, ArrayList<DpCategoryClass> userClassArray) {

        this.context = context;
        this.userClassArray = userClassArray;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }
    @Override
    public int getCount() {
        return userClassArray.size();
    }

    @Override
    public Object getItem(int position) {
        return (Object)position;
    }

    @Override
    public long getItemId(int position) {
        return (long)position;
    }

    public class Holder
    {
        TextView tvCategory;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();
        View rowView;

            rowView = inflater.inflate(R.layout.dp_category_listview , null);
            holder.tvCategory = (TextView) rowView.findViewById(R.id.tvCategory);
            holder.tvCategory.setText(userClassArray.get(position).getCategory_Name());
            Log.e("DETA",userClassArray.get(position).getCategory_Name());
            // Copied to a final local so the click listener keeps the name belonging to this row's
            // position.
            final String Category_Name = userClassArray.get(position).getCategory_Name();

            rowView.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View view) {
                                               Log.e("Particular user Data into: ", Category_Name);
                                               Intent i = new Intent(context, DpCategorySubActivity.class);
                                               i.putExtra("Category_Name", Category_Name);
                                               context.startActivity(i);
                                           }

                                       });


        return rowView;
    }
}
