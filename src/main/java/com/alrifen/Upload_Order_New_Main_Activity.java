/*
 * Shows a menu with two buttons, one opening the screen for uploading productive orders and one
 * the screen for non-productive orders, each started as a new activity.
 */
package com.alrifen;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class Upload_Order_New_Main_Activity extends Fragment {

    Button button_open_p_Order,button_open_Non_p_Order;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.upload_order_new_main_layout, container, false);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The buttons are found through the activity's view, so this lookup must run after the
        // fragment's layout is attached.
        button_open_p_Order = (Button) getActivity().findViewById(R.id.button_open_p_Order);
        button_open_p_Order.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Each tap starts a new instance of the productive-order upload activity.
                Intent p = new Intent(getActivity(),Upload_Productive_Order_Activity.class);
                startActivity(p);
            }
        });

        button_open_Non_p_Order = (Button) getActivity().findViewById(R.id.button_open_Non_p_Order);
        button_open_Non_p_Order.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Each tap starts a new instance of the non-productive-order upload activity.
                Intent up = new Intent(getActivity(),Upload_Non_Productive_Order_Activity.class);
                startActivity(up);
            }
        });
    }


}
