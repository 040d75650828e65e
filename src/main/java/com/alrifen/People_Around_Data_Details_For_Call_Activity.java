package com.alrifen;

import android.support.v7.app.AppCompatActivity;

// SHELL: placeholder until its issue's helper writes it; must not remain at the end
public class People_Around_Data_Details_For_Call_Activity extends AppCompatActivity {
}
