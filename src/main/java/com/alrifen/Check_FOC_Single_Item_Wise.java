package com.alrifen;

import android.support.v7.app.AppCompatActivity;

// SHELL: placeholder until its issue's helper writes it; must not remain at the end
public class Check_FOC_Single_Item_Wise extends AppCompatActivity {
}
