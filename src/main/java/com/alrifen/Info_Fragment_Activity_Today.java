package com.alrifen;

import android.support.v4.app.Fragment;

// SHELL: placeholder until its issue's helper writes it; must not remain at the end
public class Info_Fragment_Activity_Today extends Fragment {
}
