/*
 * Turns three parallel string lists (ID, Name, Mobile) into list rows and opens a detail screen
 * when a row is tapped. The row count comes from ID, and each row reads the same index from all
 * three lists. The people type given at construction picks the ID label and is sent with the other
 * row values to the detail screen.
 */
package com.alrifen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class People_Around_CustomAdapter_Listview extends BaseAdapter {
    SharedPreferences appData;
    //Assign customer info array
    private ArrayList<String> ID;
    private ArrayList<String> Name;
    private ArrayList<String> Mobile;

    private ArrayList<String> i_code;
    private ArrayList<String> i_price;
    public static String People_type;
    private String peopleType;
    private Context context;
    /**
     * The lists are held by reference, not copied. The people type is kept both in the static
     * People_type and in the instance field peopleType, and getView reads only the instance field.
     */
    public People_Around_CustomAdapter_Listview(Context context, ArrayList<String> ID,
                                                  ArrayList<String> Name, ArrayList<String> Mobile,String People_type) {
        this.context = context;
        this.ID = ID;
        this.Name = Name;
        this.Mobile = Mobile;
        this.People_type= People_type;
        this.peopleType = People_type;
    }
    @Override
    public int getCount() {
        // The count comes from ID alone, so Name and Mobile must be at least as long for getView's
        // index reads to succeed.
        return ID.size();
    }

    @Override
    public Object getItem(int position) {
        return ID.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; the string ID is available through getItem instead.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        String id, name, mobile;
        // A recycled row view is reused as is; only a null convertView inflates list_item.
        if (convertView == null) {
            vi = new View(context);
            vi = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        }
        LinearLayout List_layout = (LinearLayout) vi.findViewById(R.id.List_layout);

        TextView tv_ID = (TextView) vi.findViewById(R.id.text1);
        TextView tv_Name = (TextView) vi.findViewById(R.id.text);
        TextView tv_Mobile = (TextView) vi.findViewById(R.id.text3);

        id = ID.get(position);
        name = Name.get(position);
        mobile = Mobile.get(position);

        // This is an exact, case-sensitive match: only "Retailer" labels the ID as Outlet, and any
        // other type, such as "Dealer", gets ID:.
        if(peopleType.equals("Retailer")){
            tv_ID.setText("Outlet:"+id);
            tv_Name.setText("Name:"+name);
            tv_Mobile.setText("Mobile:"+mobile);
        }else{

            tv_ID.setText("ID:"+id);
            tv_Name.setText("Name:"+name);
            tv_Mobile.setText("Mobile:"+mobile);

        }

        // A fresh listener is set on every bind, so a recycled view always carries the values of
        // the row it now shows.
        List_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go_next_activity_intent = new Intent(context, People_Around_Data_Details_For_Call_Activity.class);
                go_next_activity_intent.putExtra("ID", id);
                go_next_activity_intent.putExtra("Name", name);
                go_next_activity_intent.putExtra("Mobile", mobile);
                go_next_activity_intent.putExtra("People_type", peopleType);

                context.startActivity(go_next_activity_intent);
            }
        });


        return vi;
    }
}
