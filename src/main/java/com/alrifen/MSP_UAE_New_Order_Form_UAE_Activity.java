package com.alrifen;

import android.support.v7.app.AppCompatActivity;

// SHELL: placeholder until its issue's helper writes it; must not remain at the end
public class MSP_UAE_New_Order_Form_UAE_Activity extends AppCompatActivity {
}
