/*
 * Lets the SR set a new password at first login. The Save button checks that the two fields match
 * and writes the password to the local database for the SR id left in
 * Login_Activity.SR_ID_pass_Change, then opens After_Login_Activity.
 */
package com.alrifen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * First-login password change: keeps the new password in the offline login table for the SR in
 * Login_Activity.SR_ID_pass_Change, then goes on as a changed login does.
 */
public class Change_Password_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_password_layout);
        final EditText newPass = (EditText) findViewById(R.id.edt_new_password);
        final EditText confirmPass = (EditText) findViewById(R.id.edt_confirm_password);
        Button save = (Button) findViewById(R.id.btn_change_password);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pass = newPass.getText().toString().trim();
                // Both values are trimmed before comparing, so surrounding spaces never count; an
                // empty password is refused with the same message as a mismatch.
                if (pass.isEmpty() || !pass.equals(confirmPass.getText().toString().trim())) {
                    Toast.makeText(getApplicationContext(), "Password Not Match", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The password is saved only to the local table; nothing here sends it to the
                // server.
                new SQLIteDatabase_LocalDB(Change_Password_Activity.this).Update_SR_Pass(Login_Activity.SR_ID_pass_Change, pass);
                startActivity(new Intent(Change_Password_Activity.this, After_Login_Activity.class));
                // Finishing removes this screen from the back stack, so Back from the next screen
                // does not return to it.
                finish();
            }
        });
    }
}
