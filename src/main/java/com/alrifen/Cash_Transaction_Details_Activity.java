package com.alrifen;

import android.support.v7.app.AppCompatActivity;

// SHELL: placeholder until its issue's helper writes it; must not remain at the end
public class Cash_Transaction_Details_Activity extends AppCompatActivity {
}
