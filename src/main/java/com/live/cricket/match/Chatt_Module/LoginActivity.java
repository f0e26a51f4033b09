/*
 * Signs a user in with email and password through Firebase Authentication, then copies the user's
 * email and name into AppPreference and opens MainActivity. onCreate wires the views and the auth
 * instance; onClick validates the two fields and starts the sign-in; the completion callback reads
 * the user's node from the Realtime Database and saves the name. That database read is
 * asynchronous, so MainActivity starts before the name has necessarily been saved.
 */
package com.live.cricket.match.Chatt_Module;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.live.cricket.match.R;
import com.live.cricket.match.super_activities.MainActivity;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener{

    private FirebaseAuth mFirebaseAuth;
    private EditText edtEmail,edtPassword;
    private Button btnLogin;
    private ProgressDialog mProgressDialog;
    /**
     * Set from the signed-in account's UID once sign-in succeeds; it is also the key under which
     * the user's database record is read.
     */
    String user_id;

    private DatabaseReference firebaseDB;


    /**
     * Filled from the database snapshot; stays null when the record has no name child.
     */
    String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setTitle("Login");
        mProgressDialog.setMessage("Please wait..");

        edtEmail = findViewById(R.id.edt_email);
        edtPassword = findViewById(R.id.edt_password);
        btnLogin = findViewById(R.id.btn_login);

        mFirebaseAuth = FirebaseAuth.getInstance();

        btnLogin.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Only the login button is handled; clicks from any other view pass through the switch
        // with no effect.
        switch (v.getId()){

            case R.id.btn_login:
               // Final because the inner database listener captures it to save into preferences.
               final String email = edtEmail.getText().toString().trim();
                String password = edtPassword.getText().toString().trim();

                // The flag lets both empty fields be marked in one pass before any network call is
                // made.
                boolean error = false;

                if(TextUtils.isEmpty(email)){
                    edtEmail.setError("required");
                    error = true;
                }

                if(TextUtils.isEmpty(password)){
                    edtPassword.setError("required");
                    error = true;
                }
                if(!error) {
                    mProgressDialog.show();

                    mFirebaseAuth.signInWithEmailAndPassword(email, password)
                            .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                                @Override
                                public void onComplete(Task<AuthResult> task) {
                                    if (task.isSuccessful()) {
                                        mProgressDialog.dismiss();
                                        Toast.makeText(LoginActivity.this, "Login", Toast.LENGTH_SHORT).show();

                                        // getCurrentUser is read only in the success branch, where
                                        // the sign-in has just set a user.
                                        user_id = mFirebaseAuth.getCurrentUser().getUid();
                                        DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference();

                                        DatabaseReference currentUserDb = rootRef.child(user_id);
                                        // The record is looked up directly under the database root
                                        // by UID. addValueEventListener stays attached, so
                                        // onDataChange runs for the first read and again whenever
                                        // that node changes, each time rewriting both preferences.
                                        rootRef.child(user_id).addValueEventListener(new ValueEventListener() {
                                            @Override
                                            public void onDataChange(DataSnapshot dataSnapshot)
                                            {
                                                // getValue returns null when the name child is
                                                // missing, and storing null through setName makes
                                                // getName() return null afterwards.
                                                name = dataSnapshot.child("name").getValue(String.class);

                                                AppPreference appPreference = new AppPreference(LoginActivity.this);

                                                appPreference.setEmail(email);
                                                appPreference.setName(name);

                                            }
                                            // A failed or denied read only logs the error;
                                            // preferences keep whatever they held before.
                                            @Override
                                            public void onCancelled(DatabaseError error)
                                            {
                                                // Failed to read value
                                                Log.w("This  is testing", "onCancelled", error.toException());
                                            }
                                        });

                                        Toast.makeText(LoginActivity.this, "Successfully Login", Toast.LENGTH_SHORT).show();
                                        startActivity(new Intent(LoginActivity.this, MainActivity.class));


                                        // finish() removes this screen from the back stack, so
                                        // Back from MainActivity does not return to the login
                                        // form.
                                        finish();
                                    } else {
                                        // The task's failure cause is not shown; every failed
                                        // sign-in gets the same message.
                                        mProgressDialog.dismiss();
                                        Toast.makeText(LoginActivity.this, "Login user failed", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }
                break;


        }
    }
}
