/*
 * A menu screen whose buttons each open another activity: retailer complaint, task, new outlet and
 * mobile number correction. The new-outlet button is made invisible, so it keeps its space in the
 * layout but cannot be seen or tapped. The system back key is swallowed, so the toolbar's up
 * arrow, which calls finish(), is the only way back shown here.
 */
package com.alrifen;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

public class Note_Book_Main_Fragment_Activity extends AppCompatActivity {
    Button btn_new_note,btn_Task,button_open_outlet,button_Correction_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.note_book_main_layout);

        Toolbar toolbar_Todays_getway=(Toolbar) findViewById(R.id.toolbar);
        toolbar_Todays_getway.setTitle("Sihir >Note book");
        setSupportActionBar(toolbar_Todays_getway);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar_Todays_getway.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_new_note=(Button)findViewById(R.id.btn_new_Note);
        btn_Task=(Button)findViewById(R.id.btn_Task);
        button_open_outlet=(Button)findViewById(R.id.button_open_outlet);
        // INVISIBLE rather than GONE keeps the button's space in the layout. Invisible views
        // receive no touches, so the listener set below cannot fire until the button is made
        // visible.
        button_open_outlet.setVisibility(View.INVISIBLE);
        button_Correction_number=(Button)findViewById(R.id.button_Correction_number);
        // Only this button is set to bold from code; the others keep their layout typeface.
        button_Correction_number.setTypeface(Typeface.DEFAULT_BOLD);

        btn_new_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each button starts its target as a new activity on top of this one; no extras
                // are passed.
                Intent intent=new Intent(Note_Book_Main_Fragment_Activity.this,Retailer_Complain_Activity.class);
                startActivity(intent);
            }
        });

        btn_Task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Note_Book_Main_Fragment_Activity.this,Note_Book_Task_Activity.class);
                startActivity(intent);
            }
        });
        button_open_outlet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Note_Book_Main_Fragment_Activity.this,Open_New_User_Outlet_Activity.class);
                startActivity(intent);
            }
        });
        button_Correction_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Note_Book_Main_Fragment_Activity.this,Correction_Outlet_Mobile_Number_Activity.class);
                startActivity(intent);
            }
        });
    }
    @Override
    public void onBackPressed()
    {
        // Returning without calling super.onBackPressed() means the back key does nothing on this
        // screen.
        return;
    }
}
