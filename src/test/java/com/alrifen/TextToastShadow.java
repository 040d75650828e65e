/*
 * Robolectric shadow that gives each toast a TextView on demand, so getView() returns a view
 * instead of null; tests must list it as a Toast shadow for it to take effect.
 */
package com.alrifen;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * On a device, a text toast of an app targeting SDK 29 has a view (Toast.getView()), which the
 * screens restyle before showing; Robolectric's toast has none. This gives it one.
 */
@Implements(Toast.class)
public class TextToastShadow extends ShadowToast {

    @Implementation
    @Override
    protected View getView() {
        // The view is made on the first call and stored through setView, so every later call
        // returns that same TextView.
        if (super.getView() == null) {
            super.setView(new TextView(RuntimeEnvironment.getApplication()));
        }
        return super.getView();
    }
}
