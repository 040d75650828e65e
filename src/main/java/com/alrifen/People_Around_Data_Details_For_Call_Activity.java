/*
 * Shows one contact handed over in intent extras and lets the SR phone or text that number.
 * onCreate reads the four extras once into fields and fills the labels. The two button listeners
 * later build tel: and smsto: URIs from the stored Mobile, so the number dialled is always the
 * number shown.
 */
package com.alrifen;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

/**
 * One person found by People Around (extras ID, Name, Mobile, People_type from
 * People_Around_CustomAdapter_Listview): shows the contact and calls or texts the mobile. The call
 * is placed directly when the app holds CALL_PHONE, otherwise the dialer opens with the number.
 */
public class People_Around_Data_Details_For_Call_Activity extends AppCompatActivity {
    /**
     * Filled once in onCreate from the launching intent; each one is an empty string when its
     * extra is absent.
     */
    String ID, Name, Mobile, People_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.people_around_data_details_for_call_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_people_details);
        toolbar.setTitle("Sirir >People Around Details");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Bundle extras = getIntent().getExtras();
        ID = extras.getString("ID", "");
        Name = extras.getString("Name", "");
        // Trimmed so that leading or trailing spaces do not end up in the tel: and smsto: URIs
        // built below.
        Mobile = extras.getString("Mobile", "").trim();
        People_type = extras.getString("People_type", "");

        ((TextView) findViewById(R.id.tv_people_type)).setText("Type: " + People_type);
        ((TextView) findViewById(R.id.tv_people_id)).setText((People_type.equals("Retailer") ? "Outlet: " : "ID: ") + ID);
        ((TextView) findViewById(R.id.tv_people_name)).setText("Name: " + Name);
        ((TextView) findViewById(R.id.tv_people_mobile)).setText("Mobile: " + Mobile);

        findViewById(R.id.btn_people_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission is checked on every tap, so a grant made while the screen is open
                // takes effect at once. ACTION_DIAL needs no permission and only prefills the
                // dialer, while ACTION_CALL places the call itself and is refused by the system
                // without CALL_PHONE.
                boolean canCall = ContextCompat.checkSelfPermission(People_Around_Data_Details_For_Call_Activity.this,
                        Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
                startActivity(new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + Mobile)));
            }
        });
        findViewById(R.id.btn_people_sms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to the number,
                // with no message text filled in.
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Mobile)));
            }
        });
    }
}
