package com.alrifen;

import android.support.v7.app.AppCompatActivity;

// SHELL: placeholder until its issue's helper writes it; must not remain at the end
public class UAE_Selected_Item_Display_Activity extends AppCompatActivity {
}
