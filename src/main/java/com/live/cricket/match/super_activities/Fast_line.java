/*
 * Shows a live scoreboard for one match and a chat room for that match. The match is chosen by the
 * series and match ids in the launching intent, and the chat is stored in Firebase Realtime
 * Database. onCreate binds the views, loads the ads, fetches the score once through
 * new_score_board and then again every five seconds from a Handler runnable that clears the shared
 * ball list before each fetch; onDestroy stops that loop. Each response fills the score views and
 * rebuilds the horizontal ball list. When the list size differs from ballcount, the latest ball is
 * shown and, unless muted, spoken with Speakerbox. Chat messages are pushed under the match id
 * node and read back by a listener tied to onResume and onPause. Sign-up and login dialogs use
 * Firebase Auth and store the email and name in AppPreference, and a non-empty stored email
 * decides whether the chat box or the sign-up card is shown.
 */
package com.live.cricket.match.super_activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.live.cricket.match.AdManager.AdManager;
import com.live.cricket.match.AdManager.AdManager_fb;
import com.live.cricket.match.AdManager.BannerAd_admob;
import com.live.cricket.match.App.ApplicationController;
import com.live.cricket.match.App.Constants;
import com.live.cricket.match.Chatt_Module.AppPreference;
import com.live.cricket.match.Chatt_Module.Message;
import com.live.cricket.match.Chatt_Module.MessageAdapter;
import com.live.cricket.match.R;
import com.live.cricket.match.floatingView.FloatingScoreService;
import com.live.cricket.match.score.scoreadapter;
import com.live.cricket.match.score.scoremodel;
import com.mapzen.speakerbox.Speakerbox;

import dmax.dialog.SpotsDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view references, refresh counters and chat and auth handles are instance fields. The Volley
 * and Firebase callbacks, click listeners and lifecycle methods below all read and write this same
 * state on the main thread.
 */
public class Fast_line extends AppCompatActivity {
    /**
     * Score views are bound in onCreate. Both score_board and new_score_board write to them, so
     * whichever response arrived last decides their text.
     */
    TextView nonstricker, bow_ovruns, tvrunsscore, wickets, score_team1, score_team2, sname, scnd_sname, bowler_ ;
    ImageView iv_send_message, iv_log_out, speakerImage;
    TextView tvovers,match_status, crr, rrr, patnership, stricker, kt,tv_over_summary;
    String name, mid, matchDesc, currentrr, requiredrr, datapath, battingTeamScore;
    String flag1, flag2;
    String matchId, SeriesId, cur_status;
    private FrameLayout adContainerView;
    /**
     * Rebuilt by score_board on each response and filled from the texts it has just put into the
     * views.
     */
    Constants constants;
    /**
     * Replaced after every ball that new_score_board parses.
     */
    scoreadapter adapter;
    private AlertDialog dialog;
    /**
     * Holds one of two strings, "Speaker" or "Mute", and the speaker icon flips between them.
     * Every speech call in new_score_board runs only while it equals "Speaker"; the score text and
     * colours update either way.
     */
    String isMute = "Speaker";
    AnimationSet animation;
    /**
     * Over number from the feed minus one, printed before the dot in the batting score. Feed
     * number 18 with ball 4 makes the text end in (17.4).
     */
    int over;
    /**
     * Last ball number parsed. It survives between refreshes, so the branch without commentary can
     * still print the last known over.ball; both this and over stay 0 until a ball has been
     * parsed.
     */
    int ballNumber ;
    /**
     * Source of the interstitial that onBackPressed shows.
     */
    AdManager adManager;
    AdManager_fb adManager_fb;
    private InterstitialAd mInterstitialAd;
    com.facebook.ads.InterstitialAd mInterstitialAd_fb;
    /**
     * The pin card starts the floating score service. The chat card and the sign-up card are
     * swapped depending on whether a login email is stored.
     */
    CardView cv_pin_score,cv_chat_layout,cv_sign_up;
    Speakerbox speakerbox;
    String six;
    EditText et_message;
    /**
     * Results of the balls in the current over, in the order built by the loop in new_score_board.
     * The refresh runnable clears it before each timed fetch, and its size is compared with
     * ballcount to detect a new ball.
     */
    List<scoremodel> list = new ArrayList<>();
    /**
     * ballcount is the size the list had when the last ball was announced; a different size on a
     * later refresh triggers the next announcement.
     */
    int ballcount = 0, comment = 0,wide =0;
    RecyclerView rec_score;
    /**
     * Request code sent with the overlay-permission settings screen in askPermission.
     */
    private static final int SYSTEM_ALERT_WINDOW_PERMISSION = 2084;
    /**
     * isFallOfWicket and ballType are overwritten by every comment of every parsed ball. After a
     * refresh they describe the final comment of the ball at index 0, which the announcement logic
     * reads.
     */
    Boolean isFallOfWicket = false;
    String ballType = "";
    Button btnSignIn,btnSignUp;

    private FirebaseDatabase mFirebaseDatabase;
    /**
     * Root of the realtime database. Chat messages live under the child named by matchId, and
     * registration writes each user under their uid at this same root.
     */
    private DatabaseReference mDatabaseReference;
    private RecyclerView rvMessage;
    private MessageAdapter messageAdapter;
    private final List<Message> messagesList = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;

    private FirebaseAuth mFirebaseAuth;
    private DatabaseReference firebaseDB;
    /**
     * Replaced on each register or login tap; the completion callbacks dismiss whichever instance
     * is current at that moment.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Filled on every send tap, before the sign-in check, and copied into the pushed message.
     */
    private String saveCurrentDate,saveCurrentTime;

    LinearLayout main_layout,prograss;

    /**
     * Created on the main thread in onCreate, so the refresh runnable also runs there. onDestroy
     * clears every callback posted to it.
     */
    private Handler handler;
    /** The chat listener added in onResume, removed again in onPause. */
    private ValueEventListener chatListener;
    /**
     * Sets up the views, ads, click listeners, sign-in state and the refresh loop. The score URL,
     * the chat node and the overlay extras all come from the matchID and seriesID extras read
     * here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_line);
        // Stops the screen from sleeping while this window is visible, so the score can be
        // followed without touching the device.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The loading dialog stays up only while the setup below runs. It is dismissed before the
        // first score response arrives, and score_board also dismisses it if it is still showing.
        dialog = new SpotsDialog.Builder().setContext(this).setTheme(R.style.Custom).build();
        dialog.show();

        // Speakerbox turns the short announcement strings used in new_score_board into speech.
        speakerbox = new Speakerbox(this.getApplication());

        tvrunsscore = findViewById(R.id.tv_runs_score);
        // This local hides the AnimationSet field of the same name. The zoom animation runs once,
        // on the big result text.
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom);
        tvrunsscore.startAnimation(animation);

        // Creating the interstitial at start-up gives it time to load before onBackPressed asks
        // adManager for it.
        adManager = new AdManager(getApplicationContext());
        adManager.createAd();

        adContainerView = findViewById(R.id.adView_container);

        Display display = getWindowManager().getDefaultDisplay();
        BannerAd_admob bannerAd = new BannerAd_admob(this, display);
        bannerAd.createAd();
        AdView adV = bannerAd.loadAd();
        adV.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner joins the container only once it has loaded, and only the first time,
                // so a failed load leaves the container empty.
                if (adV.getParent() == null) adContainerView.addView(adV);
            }


            // Load failures are ignored: the container stays empty and no retry is made here.
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }
        });


        // The launching intent must carry an extras bundle with matchID and seriesID. These two
        // values feed new_score_board, name the chat node and are passed to the floating score
        // service.
        matchId = getIntent().getExtras().getString("matchID");
        SeriesId = getIntent().getExtras().getString("seriesID");

        rvMessage = findViewById(R.id.rv_chat);
        // With a fixed size, the chat list does not re-measure itself when its contents change.
        rvMessage.setHasFixedSize(true);

        linearLayoutManager = new LinearLayoutManager(this);

        // The adapter starts with an empty list; the database listener attached in onResume fills
        // it through updateList.
        messageAdapter = new MessageAdapter(Collections.emptyList(), this);
        linearLayoutManager = new LinearLayoutManager(this);
        rvMessage.setLayoutManager(linearLayoutManager);
        rvMessage.setAdapter(messageAdapter);



        mFirebaseDatabase = FirebaseDatabase.getInstance();
        mDatabaseReference = mFirebaseDatabase.getReference(); // Parent Node


        Toolbar toolbar = findViewById(R.id.toolbar);
        // The pin and logout controls live inside the toolbar layout, so they are looked up
        // through the toolbar.
        cv_pin_score = toolbar.findViewById(R.id.cv_pin_score);
        iv_log_out = toolbar.findViewById(R.id.iv_logout);

        main_layout = findViewById(R.id.main_layout);
        cv_chat_layout = findViewById(R.id.cv_chat_layout);
        cv_sign_up = findViewById(R.id.cv_sign_up);
        et_message = findViewById(R.id.et_message);
        iv_send_message = findViewById(R.id.iv_send_message);
        btnSignIn = findViewById(R.id.btn_sign_in);
        btnSignUp = findViewById(R.id.btn_sign_up);

        // matchid, with a lower-case i, is a different extra from matchID above. Its value, mid,
        // is used only to build the score_board URL.
        datapath = getIntent().getExtras().getString("datapath");
        cur_status = getIntent().getExtras().getString("status");
        matchDesc = getIntent().getExtras().getString("matchDesc");
        mid = getIntent().getExtras().getString("matchid");
        flag1 = getIntent().getExtras().getString("flagTeam1");
        flag2 = getIntent().getExtras().getString("flagTeam2");

        tvovers = findViewById(R.id.over);
        score_team1 = findViewById(R.id.team_fast_1);
        sname = findViewById(R.id.team_name);
        scnd_sname = findViewById(R.id.team2_name);
        score_team2 = findViewById(R.id.team_fast_2);
        match_status = findViewById(R.id.match_status);
        crr = findViewById(R.id.crr);
        rrr = findViewById(R.id.rrr);
        patnership = findViewById(R.id.partnership);
        stricker = findViewById(R.id.striker);
        nonstricker = findViewById(R.id.nonstriker);
        bowler_ = findViewById(R.id.bowler);
        bow_ovruns = findViewById(R.id.overs_runs);
        wickets = findViewById(R.id.wickets);
        kt = findViewById(R.id.match_kt);
        tv_over_summary = findViewById(R.id.tv_over_summary);

        setSupportActionBar(toolbar);

        // setSupportActionBar above is what makes getSupportActionBar return a bar here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        rec_score = findViewById(R.id.recycler_score);
        // Ball results scroll horizontally in a single row.
        rec_score.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        speakerImage = findViewById(R.id.speaker);

        speakerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only "Mute" and "Speaker" ever occur, so each tap swaps both the icon and the
                // state.
                if(isMute.equals("Mute"))
                {
                    speakerImage.setImageResource(R.drawable.ic_speakers);
                    isMute = "Speaker";
                }
                else if(isMute.equals("Speaker"))
                {
                    speakerImage.setImageResource(R.drawable.ic_mute);
                    isMute = "Mute";
                }
            }
        });

        dialog.dismiss();

        // The first fetch runs at once; the timed loop below makes its first fetch five seconds
        // later.
        new_score_board(SeriesId,matchId);

        try {
            AppPreference appPreference = new AppPreference(getApplicationContext());
            // A non-empty stored email means an earlier login, and only then is the chat box
            // shown. With an empty email nothing changes here and the layout's own visibility
            // applies.
            if (!TextUtils.isEmpty(appPreference.getEmail())) {
                cv_chat_layout.setVisibility(View.VISIBLE);
                cv_sign_up.setVisibility(View.GONE);
            }
        }catch (NullPointerException e) {
            // If reading the preferences throws a NullPointerException, the screen falls back to
            // the sign-up card.
            cv_sign_up.setVisibility(View.VISIBLE);
            cv_chat_layout.setVisibility(View.GONE);
        }
        catch (Exception e)
        {
            Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();
        }

        // Refresh the score every 5 seconds, until the screen is destroyed
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // Clearing before each fetch keeps the list to the balls of the latest response,
                // so its size can be compared with ballcount.
                list.clear();
                new_score_board(SeriesId,matchId);
                // The runnable reposts itself, which gives one fetch every five seconds until
                // onDestroy removes it.
                handler.postDelayed(this, 5000);
            }
        }, 5000);

        iv_send_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar now = Calendar.getInstance();
                // This pattern gives the month abbreviation, day and year; the time pattern below
                // uses a 12-hour clock with an AM/PM marker. Both use the device's default locale
                // and time zone.
                SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
                saveCurrentDate = dateFormat.format(now.getTime());

                SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
                saveCurrentTime = timeFormat.format(now.getTime());

                AppPreference appPreference = new AppPreference(getApplicationContext());
                // With no stored email the message is not sent and the typed text stays in the
                // box; the registration dialog opens instead.
                if (TextUtils.isEmpty(appPreference.getEmail())) {
                    showdialog_reg();
                } else {
                    String message = et_message.getText().toString().trim();
                    // Text that is empty after trimming, such as only spaces, sends nothing.
                    if (!TextUtils.isEmpty(message)) {
                        et_message.setText("");
                        Map<String, String> messageAndTime = new HashMap<>();
                        messageAndTime.put("sender",appPreference.getName());
                        messageAndTime.put("message", message);
                        messageAndTime.put("time", saveCurrentTime);
                        messageAndTime.put("date", saveCurrentDate);
                        // push() creates a child under a new unique key that sorts in creation
                        // order, so the listener in onResume reads messages in the order they were
                        // sent. The completion result is only logged.
                        mDatabaseReference.child(matchId).push().setValue(messageAndTime)
                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                        if (task.isSuccessful()) {
                                            Log.d("SendMessage", "Ss");
                                        } else {
                                            Log.d("SendMessage", "failed ");
                                        }
                                    }
                                });
                    }
                }


            }
        });

        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showdialog_login();
            }
        });

        btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showdialog_reg();
            }
        });

        cv_pin_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From API level M on, the overlay permission must first be granted in the system
                // settings. Below M it is granted at install, so the service is started directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getApplicationContext())) {
                    askPermission();
                }
                else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                {
                    // The floating service receives the same series and match ids, under the keys
                    // mid and sid.
                    Intent intent =new Intent(Fast_line.this, FloatingScoreService.class);

                    intent.putExtra("mid",matchId);
                    intent.putExtra("sid",SeriesId);

                    startService(intent);
                }
                else if (Settings.canDrawOverlays(Fast_line.this)) {

                    Intent intent = new Intent(Fast_line.this, FloatingScoreService.class);

                    intent.putExtra("mid", matchId);
                    intent.putExtra("sid", SeriesId);

                    startService(intent);
                } else {
                    askPermission();
                    Toast.makeText(Fast_line.this, "You need System Alert Window Permission to do this", Toast.LENGTH_SHORT).show();
                }
            }
        });

        iv_log_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the stored preferences is what hides the chat box again. The next send
                // tap then finds no email and opens registration.
                AppPreference appPreference = new AppPreference(getApplicationContext());
                if (!TextUtils.isEmpty(appPreference.getEmail())) {
                    appPreference.clear();
                    cv_sign_up.setVisibility(View.VISIBLE);
                    cv_chat_layout.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Logout", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(
                            getApplicationContext(),
                            "You are not signed in",
                            Toast.LENGTH_SHORT).show();
                }

            }
        });

    }


    /**
     * Opens the system screen where the user can let this package draw over other apps. After
     * granting it, the user taps the pin again to start the overlay.
     */
    private void askPermission(){
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, SYSTEM_ALERT_WINDOW_PERMISSION);
    }
    /**
     * Attaches the chat listener while the screen is in the foreground; onPause detaches this same
     * listener object.
     */
    @Override
    protected void onResume() {
        super.onResume();

        chatListener = mDatabaseReference
                .child(matchId)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // Every change delivers the whole match node, so the list is rebuilt from
                        // all its children and handed over in one piece rather than appended to.
                        List<Message> updatedList = new ArrayList<>();
                        for (DataSnapshot postSnapshot : snapshot.getChildren()) {
                            // Each child's sender, message, time and date fields are mapped onto a
                            // Message object.
                            Message message = postSnapshot.getValue(Message.class);

                            updatedList.add(message);
                        }
                        messageAdapter.updateList(updatedList);
                        // The scroll is aimed at the end of the list so that the latest message
                        // comes into view.
                        rvMessage.smoothScrollToPosition(rvMessage.getAdapter().getItemCount());
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
    }


    /**
     * Shows the registration dialog. A valid form creates a Firebase Auth account, stores the name
     * under the new user's uid and then swaps to the login dialog. Nothing is written to
     * AppPreference here, so chat stays locked until the user logs in.
     */
    void showdialog_reg()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layoutview = getLayoutInflater().inflate(R.layout.dialog_reg, null);
        builder.setView(layoutview);
        AlertDialog alertDialog = builder.create();
        EditText editname = layoutview.findViewById(R.id.edt_name);
        EditText editemail = layoutview.findViewById(R.id.edt_email);
        EditText editpass = layoutview.findViewById(R.id.edt_password);

        Button btnregister = layoutview.findViewById(R.id.btn_register);

        btnregister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The auth instance, database root and progress dialog are fetched or built on
                // each tap and kept in fields, so the completion callback can use them.
                mFirebaseAuth = FirebaseAuth.getInstance();
                firebaseDB = FirebaseDatabase.getInstance().getReference();

                mProgressDialog = new ProgressDialog(Fast_line.this);
                mProgressDialog.setTitle("Register");
                mProgressDialog.setMessage("Please wait....");

                // name is the activity field, which the completion callback reads again when it
                // stores the name.
                name = editname.getText().toString().trim();
                String email = editemail.getText().toString().trim();
                String password = editpass.getText().toString().trim();

                // invalid is set to true by any failed check. The request below is sent only while
                // it is still false.
                boolean invalid = false;

                if (TextUtils.isEmpty(name)) {
                    invalid = true;
                    editname.setError("required");
                }

                if (TextUtils.isEmpty(email)) {
                    invalid = true;
                    editemail.setError("required");
                }
                if (TextUtils.isEmpty(password)) {
                    invalid = true;
                    editpass.setError("required");
                }
                // This check also runs on an empty password, so its "Short" error replaces
                // "required". Passwords of one to five characters, such as abc12, fail here;
                // Firebase Auth itself rejects email passwords shorter than six characters.
                if (password.length() < 6) {
                    invalid = true;
                    editpass.setError("Short");
                }

                if (!invalid) {
                    mProgressDialog.show();
                    mFirebaseAuth.createUserWithEmailAndPassword(email, password)
                            .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                                @Override
                                public void onComplete(@NonNull Task<AuthResult> task) {
                                    if (task.isSuccessful()) {
                                        // After a successful create call the new account is the
                                        // signed-in user, so getCurrentUser returns it.
                                        String user_id = mFirebaseAuth.getCurrentUser().getUid();
                                        DatabaseReference current_user = firebaseDB.child(user_id);
                                        // The stored name gets a leading @, so a typed abc is
                                        // saved as @abc. Login later reads this value back as the
                                        // chat sender name.
                                        current_user.child("name").setValue("@"+name);

                                        mProgressDialog.dismiss();
                                        Toast.makeText(Fast_line.this, "Registered", Toast.LENGTH_SHORT).show();
                                        // The login dialog opens before this registration dialog
                                        // closes.
                                        showdialog_login();
                                        alertDialog.cancel();
                                    } else {
                                        mProgressDialog.dismiss();
                                        Toast.makeText(Fast_line.this, "Register user failed", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                }


            }
        });

        TextView textlogin = layoutview.findViewById(R.id.tv_login);
        textlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link switches to the login dialog and closes the registration one.
                showdialog_login();
                alertDialog.cancel();
            }
        });

        alertDialog.show();
    }

    /**
     * Shows the login dialog, which only checks that both fields are non-empty. A successful
     * sign-in shows the chat box, saves the uid and starts a listener on the user's node that
     * writes the email and name into AppPreference.
     */
    void showdialog_login()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layoutview = getLayoutInflater().inflate(R.layout.activity_login, null);
        builder.setView(layoutview);
        AlertDialog alertDialog = builder.create();
        EditText editemail = layoutview.findViewById(R.id.edt_email);
        EditText editpass = layoutview.findViewById(R.id.edt_password);
        Button btnLogin = layoutview.findViewById(R.id.btn_login);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kept in the field so the completion callback can read the signed-in user.
                mFirebaseAuth = FirebaseAuth.getInstance();

                mProgressDialog = new ProgressDialog(Fast_line.this);
                mProgressDialog.setTitle("Login");
                mProgressDialog.setMessage("Please wait..");

                String email = editemail.getText().toString().trim();
                String password = editpass.getText().toString().trim();

                boolean invalid = false;

                if (TextUtils.isEmpty(email)) {
                    invalid = true;
                    editemail.setError("required");
                }


                if (TextUtils.isEmpty(password)) {
                    invalid = true;
                    editpass.setError("required");
                }

                if (!invalid) {
                    mProgressDialog.show();
                    mFirebaseAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                mProgressDialog.dismiss();
                                // INVISIBLE keeps the sign-up card's space in the layout, unlike
                                // the GONE used in onCreate and in logout.
                                cv_sign_up.setVisibility(View.INVISIBLE);
                                cv_chat_layout.setVisibility(View.VISIBLE);

                                String logged_user_id = mFirebaseAuth.getCurrentUser().getUid();
                                // The uid goes into a separate preferences file, USER_NAME, under
                                // the key User_id.
                                SharedPreferences sharedPreferences = getSharedPreferences("USER_NAME", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("User_id",logged_user_id);
                                editor.apply();

                                FirebaseDatabase database = FirebaseDatabase.getInstance();
                                DatabaseReference firebaseDb = database.getReference();
                                DatabaseReference current_user = firebaseDb.child(logged_user_id);

                                // This listener stays attached, so it fires once with the current
                                // data and again on each later change to the user node. Because it
                                // is asynchronous, AppPreference gets the email only after the
                                // first callback, and a send tap before then still opens
                                // registration.
                                firebaseDb.child(logged_user_id).addValueEventListener(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                        // The name stored at registration, with its @ prefix,
                                        // becomes the sender of later chat messages.
                                        name = dataSnapshot.child("name").getValue(String.class);
                                        AppPreference appPreference = new AppPreference(Fast_line.this);
                                        appPreference.setEmail(email);
                                        appPreference.setName(name);
                                    }

                                    @Override
                                    public void onCancelled(@NonNull DatabaseError error) {
                                        Log.w("This  is testing", "onCancelled", error.toException());

                                    }
                                });


                                // The toast and the closing of the dialog do not wait for the name
                                // lookup above.
                                Toast.makeText(Fast_line.this, "Successfully Login", Toast.LENGTH_SHORT).show();

                                alertDialog.cancel();
                            } else {
                                mProgressDialog.dismiss();
                                Toast.makeText(Fast_line.this, "User Login failed", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });

        alertDialog.show();


    }
    /**
     * Fetches a mini-commentary JSON document for the mid extra and copies it into the views and
     * into a new Constants object. Any key read with getString or getJSONObject must exist: a
     * missing one throws, the catch below shows a toast, and views updated before that point keep
     * their new text.
     */
    public void score_board() {
        String url = "http://mapps.cricbuzz.com/cbzios/match/" + mid + "/mini-commentary";
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            //Making instance of Json Object that
                            //will get full response that as String
                            JSONObject data = new JSONObject(response);
                            // A new Constants is made for each response, so it carries no values
                            // over from the previous one.
                            constants = new Constants();
                            constants.matchId = data.getString("match_id");
                            constants.crr = data.getString("crr");
                            if(data.has("rrr"))
                            {
                                constants.rrr = data.getString("rrr");
                                rrr.setText(constants.rrr);
                            }

                            constants.patnership = data.getString("prtshp");
                            if(data.has("last_wkt_name")) {
                                String last_wkt_name = data.getString("last_wkt_name");
                                String last_wkt_score = data.getString("last_wkt_score");
                                kt.setText("Last wicket " + last_wkt_name + " " + last_wkt_score);
                                constants.last_wicket = kt.getText().toString();
                            }

                            JSONObject headerObj = data.getJSONObject("header");
                            constants.match_status = headerObj.getString("status");

                                // The run rate, status and partnership appear only after the
                                // header has parsed, so a missing header leaves their old text in
                                // place.
                                crr.setText(constants.crr);
                                match_status.setText(constants.match_status);
                                patnership.setText(constants.patnership);
                            if(data.has("bat_team")) {
                                JSONObject batTeam = data.getJSONObject("bat_team");
                                if(batTeam.has("innings")) {
                                    JSONArray inningsArray = batTeam.getJSONArray("innings");
                                    constants.team1_sName = batTeam.getString("name");
                                    sname.setText(constants.team1_sName + ": ");
                                    // Only the first element of innings is read.
                                    JSONObject batObj = inningsArray.getJSONObject(0);
                                    constants.batteamid = batObj.getString("id");
                                    constants.batteamscore = batObj.getString("score");
                                    constants.wktbat = batObj.getString("wkts");
                                    constants.overs = batObj.getString("overs");
                                    // For example, score 145, wkts 3 and overs 18.2 give
                                    // 145/3(18.2). The Constants field then copies that view text.
                                    score_team1.setText(constants.batteamscore + "/" + constants.wktbat + "(" + constants.overs + ")");
                                    constants.score_team = score_team1.getText().toString();
                                }
                            }
                                if(data.has("bow_team"))
                                {

                                JSONObject bowTeam = data.getJSONObject("bow_team");
                                constants.team2_sName = bowTeam.getString("name");
                                scnd_sname.setText(constants.team2_sName + ": ");
                                if(bowTeam.has("innings")) {
                                    JSONArray bowArray = bowTeam.getJSONArray("innings");
                                    // isNull(0) is true for an empty array as well as for a null
                                    // first element, so an empty innings list leaves the second
                                    // score unchanged.
                                    if(!bowArray.isNull(0)) {
                                        JSONObject innBowObj = bowArray.getJSONObject(0);
                                        if(innBowObj.has("score")) {
                                            constants.score_team2 = innBowObj.getString("score");
                                            constants.wktbow = innBowObj.getString("wkts");
                                            constants.balwteem_ovr = innBowObj.getString("overs");

                                            score_team2.setText(constants.score_team2 + "/" + constants.wktbow + "(" + constants.balwteem_ovr + ")");
                                            constants.score_team2 = score_team2.getText().toString();
                                        }
                                    }

                                }
                            }

                            if(data.has("batsman")) {
                                JSONArray batsmen = data.getJSONArray("batsman");
                                for (int i = 0; i < batsmen.length(); i++) {
                                    JSONObject batsmanObj = batsmen.getJSONObject(i);
                                    // A strike value of "1" marks the striker, shown with a star,
                                    // as in A* 34(20). Every other entry writes the non-striker
                                    // line, so with more than two entries the last one wins.
                                    if (batsmanObj.getString("strike").equals("1")) {
                                        String batsman1 = batsmanObj.getString("name");
                                        String score = batsmanObj.getString("r");
                                        String balls = batsmanObj.getString("b");
                                        stricker.setText(batsman1 + "* " + score + "(" + balls + ")");
                                        constants.stricker = stricker.getText().toString();
                                    } else {
                                        String batsman2 = batsmanObj.getString("name");
                                        String score2 = batsmanObj.getString("r");
                                        String balls2 = batsmanObj.getString("b");
                                        nonstricker.setText(batsman2 + " " + score2 + "(" + balls2 + ")");
                                        constants.nonstricker = nonstricker.getText().toString();
                                    }
                                }
                            }

                            if(data.has("bowler")) {
                                JSONArray bowlers = data.getJSONArray("bowler");
                                // Only the first bowler entry is shown. Its runs and overs read
                                // like 28(3.4), and its wickets like 2 (W).
                                JSONObject bowler = bowlers.getJSONObject(0);
                                String bowlerName = bowler.getString("name");
                                String overs = bowler.getString("o");
                                String runs = bowler.getString("r");
                                String wkts = bowler.getString("w");

                                bowler_.setText(bowlerName);
                                bow_ovruns.setText(runs + "(" + overs + ")");
                                wickets.setText(wkts + " (W)");

                                constants.bowler = bowler_.getText().toString();
                                constants.bow_ovruns = bow_ovruns.getText().toString();
                                constants.wickets = wickets.getText().toString();
                            }
                            if(data.has("comm_lines")) {
                                JSONArray commLines = data.getJSONArray("comm_lines");
                                // Only the first commentary line is used. Each o_summary entry is
                                // prefixed with three spaces, so ["1","4","W"] becomes "   1   4
                                // W".
                                JSONObject commline = commLines.getJSONObject(0);
                                StringBuilder stringBuilder=new StringBuilder();
                                JSONArray oSum = commline.getJSONArray("o_summary");
                                for(int i =0; i<oSum.length();i++) {
                                    stringBuilder.append("   ");
                                    stringBuilder.append(oSum.get(i));
                                }
                                tv_over_summary.setText(stringBuilder.toString());
                                constants.overSummary = tv_over_summary.getText().toString();
                            }

                            // The loading dialog is closed after a parsed response as well as on
                            // both failure paths.
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String message = null;
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (error instanceof NetworkError) {
                            message = "Cannot connect to Internet...Please check your connection!";
                        } else if (error instanceof ServerError) {
                            message = "The server could not be found. Please try again after some time!!";
                        } else if (error instanceof AuthFailureError) {
                            message = "Cannot connect to Internet...Please check your connection!";
                        } else if (error instanceof ParseError) {
                            message = "Parsing error! Please try again after some time!!";
                        } else if (error instanceof NoConnectionError) {
                            message = "Cannot connect to Internet...Please check your connection!";
                        } else if (error instanceof TimeoutError) {
                            message = "Connection TimeOut! Please check your internet connection.";
                        }


                        Toast.makeText(getApplicationContext(),
                                message + "no internet", Toast.LENGTH_LONG).show();
                    }
                });
        // Requests go through the app-wide Volley queue from ApplicationController, under the tag
        // string_req.
        ApplicationController.getInstance().addToRequestQueue(stringRequest,"string_req");
    }

    /**
     * Fetches the match detail JSON for the given series and match ids; the timed loop calls it
     * every five seconds. It updates the run rates, team scores, batters and bowler, and rebuilds
     * the ball list from the first over in the commentary. It announces a ball whenever the list
     * size differs from ballcount, and any exception ends the update with a toast while views
     * already set stay as they are.
     */
    public void new_score_board(String seriesId , String matchID)
    {
        String url = "http://origin-apinew.cricket.com.au/matches/"+seriesId+"/"+matchID+"/detail";
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {


                            //Making instance of Json Object that
                            //will get full response that as String
                            JSONObject data = new JSONObject(response);
                            JSONObject metaData = data.getJSONObject("meta");
                            // getString returns a JSON boolean as the text "true" or "false".
                            // Unless it is "true", both run-rate views keep whatever the last
                            // refresh showed; a missing rate key is shown as 0.0.
                            String hasCommentary = metaData.getString("hasCommentary");
                            if(hasCommentary.equals("true")) {
                                 if(metaData.has("currentRunRate"))
                                 {
                                     currentrr = metaData.getString("currentRunRate");
                                 }
                                 else{
                                     currentrr = "0.0";
                                 }
                                 if(metaData.has("requiredRunRate"))
                                 {
                                     requiredrr = metaData.getString("requiredRunRate");
                                 }
                                 else
                                 {
                                     requiredrr = "0.0";
                                 }

                                    crr.setText(currentrr);
                                    rrr.setText(requiredrr);
                            }
                             if(data.has("matchDetail"))
                             {
                                 JSONObject matchDetail = data.getJSONObject("matchDetail");
                                 if(matchDetail.has("teamBatting"))
                                 {
                                     JSONObject teamBatting = matchDetail.getJSONObject("teamBatting");
                                     // battingTeamScore is a field that outlives this response.
                                     // Both the ball loop and the no-commentary branch below
                                     // format it, so they rely on it having been set here, now or
                                     // on an earlier refresh.
                                     battingTeamScore = teamBatting.getString("score");
                                     String shortBatting = teamBatting.getString("shortName");
                                        sname.setText(shortBatting + ": ");
                                 }
                                 if(matchDetail.has("teamBowling"))
                                 {
                                     JSONObject teamBowling = matchDetail.getJSONObject("teamBowling");
                                     String bowlingTeamScore = teamBowling.getString("score");
                                     String shortBowling = teamBowling.getString("shortName");

                                     scnd_sname.setText(shortBowling + ": ");
                                     // A score containing a dash is split and its two parts are
                                     // swapped around a slash, so "3-145" is shown as 145/3. A
                                     // score without a dash is shown as given.
                                     if (bowlingTeamScore.contains("-") && bowlingTeamScore.length() > 1) {
                                         String arr[] = bowlingTeamScore.split("-");

                                         score_team2.setText(arr[1] + "/" + arr[0]);
                                     } else
                                     {
                                         score_team2.setText(bowlingTeamScore);
                                     }

                                 }
                                 if(matchDetail.has("currentBatters"))
                                 {
                                     JSONArray currentBatters = matchDetail.getJSONArray("currentBatters");
                                     for(int i =0; i< currentBatters.length();i++)
                                     {
                                         JSONObject batter = currentBatters.getJSONObject(i);
                                         String facing = batter.getString("isFacing");
                                         String batsmanSR = batter.getString("strikeRate");
                                         // isFacing is compared as text. "true" marks the striker,
                                         // shown as A * 34 (20); every other batter overwrites the
                                         // non-striker line.
                                         if(facing.equals("true"))
                                         {
                                             String batsman1 = batter.getString("name");
                                             String score = batter.getString("runs");
                                             String balls = batter.getString("ballsFaced");
                                             stricker.setText(batsman1+" * "+score+" ("+balls+")");
                                         }
                                         else
                                         {
                                             String batsman2 = batter.getString("name");
                                             String score2 = batter.getString("runs");
                                             String balls2 = batter.getString("ballsFaced");
                                             nonstricker.setText(batsman2+" "+score2+" ("+balls2+")");
                                         }
                                     }
                                 }
                                 if(matchDetail.has("bowler"))
                                 {
                                     JSONObject bowlerObj = matchDetail.getJSONObject("bowler");
                                     // This local hides the activity field name, so parsing the
                                     // bowler never touches the chat name stored at login.
                                     String name = bowlerObj.getString("name");
                                     String wkts = bowlerObj.getString("wickets");
                                     String runs = bowlerObj.getString("runsAgainst");
                                     String bowlerOver = bowlerObj.getString("bowlerOver");
                                     bowler_.setText(name);
                                     // Runs come first, then overs in brackets: runsAgainst 28 and
                                     // bowlerOver 3.4 give 28 (3.4).
                                     bow_ovruns.setText(runs+" ("+bowlerOver+")");
                                     wickets.setText(wkts + " (W)");
                                 }
                                 if(matchDetail.has("matchSummary"))
                                 {
                                     JSONObject matchSummary = matchDetail.getJSONObject("matchSummary");
                                     if(matchSummary.has("homeTeam"))
                                     {
                                         JSONObject homeTeam = matchSummary.getJSONObject("homeTeam");
                                     }
                                     if (matchSummary.has("awayTeam"))
                                     {
                                         JSONObject awayTeam = matchSummary.getJSONObject("awayTeam");
                                     }
                                 }
                             }

                            if(data.has("commentary"))
                            {
                                JSONObject commentaryObj = data.getJSONObject("commentary");
                                JSONArray innings = commentaryObj.getJSONArray("innings");
                                // Only index 0 of innings is read, and below only index 0 of its
                                // overs array, so the ball list covers a single over.
                                for(int i =0; i<1;i++)
                                {
                                    JSONObject innObj = innings.getJSONObject(i);
                                    six = "true";
                                    if(innObj.has("overs")) {
                                        JSONArray oversarr = innObj.getJSONArray("overs");
                                        for (int m = 0; m < 1; m++) {
                                            JSONObject overObj = oversarr.getJSONObject(m);
                                            if(overObj.has("number")) {
                                                String number = overObj.getString("number");
                                                tvovers.setText("Over:- " + number);
                                                // The over number is reduced by one before display,
                                                // so number 18 with ball 4 gives 17.4.
                                                over = Integer.parseInt(number);
                                                over = over - 1;
                                            }
                                            if(overObj.has("balls")) {
                                                JSONArray balls = overObj.getJSONArray("balls");
                                                int index = balls.length();
                                                // Walks the balls from the last array index down to
                                                // 0. As a result, list holds them in reverse of the
                                                // feed order. When the loop ends, ballNumber,
                                                // isFallOfWicket and ballType hold the values of the
                                                // ball at index 0. The announcement below and
                                                // list.get(list.size() - 1) both refer to that same
                                                // ball.
                                                for (int k = balls.length()-1; k >= 0;k--) {
                                                    JSONObject ball = balls.getJSONObject(k);
                                                    if(ball.has("ballNumber"))
                                                    {
                                                        ballNumber = ball.getInt("ballNumber");
                                                        // This uses the same dash swap as the bowling side:
                                                        // "3-145", over 17 and ball 4 give 145/3 (17.4).
                                                        // Because the loop writes this text for every ball,
                                                        // the text left at the end belongs to index 0.
                                                        if (battingTeamScore.contains("-")) {
                                                            String arr[] = battingTeamScore.split("-");

                                                            score_team1.setText(arr[1] + "/" + arr[0] + " (" +over+"."+ballNumber + ")");
                                                        } else {
                                                            score_team1.setText(battingTeamScore + " (" + over + "." + ballNumber + ")");
                                                        }

                                                        String result = ball.getString("result");
                                                        // Only balls that carry a ballNumber are added, so
                                                        // list.size() counts just those balls. A new adapter
                                                        // over the same list is set after each addition.
                                                        list.add(new scoremodel(result));

                                                            adapter = new scoreadapter(list);
                                                            adapter.notifyDataSetChanged();
                                                            rec_score.setAdapter(adapter);

                                                        JSONArray comments = ball.getJSONArray("comments");
                                                        for(int j =0; j<comments.length();j++)
                                                        {
                                                            // Each comment overwrites both flags, and a missing
                                                            // key resets them, so the last comment of a ball
                                                            // decides its wicket flag and ball type.
                                                            JSONObject comment = comments.getJSONObject(j);
                                                            if(comment.has("isFallOfWicket"))
                                                            {
                                                                isFallOfWicket = comment.getBoolean("isFallOfWicket");
                                                            }
                                                            else{
                                                                isFallOfWicket = false;
                                                            }
                                                            if(comment.has("ballType"))
                                                            {
                                                                ballType = comment.getString("ballType");
                                                            }
                                                            else {
                                                                ballType = "";
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // A changed size means the over's ball array grew or was replaced.
                                // Going from 3 balls to 4 announces the new ball, and a new over
                                // that drops from 6 to 1 announces too. An equal count announces
                                // nothing, even if a result changed.
                                if(ballcount != list.size()) {
                                    // The wicket is checked first, so a ball flagged as both a
                                    // wicket and a wide is announced as Out.
                                    if (isFallOfWicket) {

                                        if (isMute.equals("Speaker")) {
                                            speakerbox.play("Out");
                                        }
                                        tvrunsscore.setText("Out");
                                        tvrunsscore.setTextColor(getResources().getColor(R.color.red));
                                        ballcount = list.size();
                                    }
                                    else if(ballType.equals("Wide"))
                                    {
                                        if (isMute.equals("Speaker")) {
                                            speakerbox.play("Wide");
                                        }
                                        tvrunsscore.setText("Wide");
                                        tvrunsscore.setTextColor(getResources().getColor(R.color.dark_blue));
                                        ballcount = list.size();
                                    }

                                    else
                                        {
                                        // Results are matched as the exact strings 0 to 7. Any
                                        // other result still turns the text green and updates
                                        // ballcount, but leaves the old text and speaks nothing.
                                        tvrunsscore.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
                                        if (list.get(list.size() - 1).getResult().equals("0")) {
                                            tvrunsscore.setText("0 runs");
                                            if (isMute.equals("Speaker")) {
                                                speakerbox.play("dot ball zero run");
                                            }
                                        } else if (list.get(list.size() - 1).getResult().equals("1")) {
                                            if (isMute.equals("Speaker")) {
                                                speakerbox.play("Single single one run");
                                            }

                                            tvrunsscore.setText("1 runs");
                                        } else if (list.get(list.size() - 1).getResult().equals("2")) {
                                            if (isMute.equals("Speaker")) {
                                                speakerbox.play("Double double two runs");
                                            }
                                            tvrunsscore.setText("2 runs");
                                        } else if (list.get(list.size() - 1).getResult().equals("3")) {
                                            if (isMute.equals("Speaker")) {
                                                speakerbox.play("Three runs");
                                            }
                                            tvrunsscore.setText("3 runs");
                                        } else if (list.get(list.size() - 1).getResult().equals("4")) {
                                            if (isMute.equals("Speaker")) {
                                                speakerbox.play("its four");
                                            }
                                            tvrunsscore.setText("4 runs");
                                        } else if (list.get(list.size() - 1).getResult().equals("5")) {
                                            if (isMute.equals("Speaker")) {
                                                speakerbox.play("Five runs");
                                            }
                                            tvrunsscore.setText("5 runs");
                                        } else if (list.get(list.size() - 1).getResult().equals("6")) {
                                            if (isMute.equals("Speaker")) {
                                                speakerbox.play("its Six");
                                            }
                                            tvrunsscore.setText("6 runs");
                                        } else if (list.get(list.size() - 1).getResult().equals("7")) {
                                            if (isMute.equals("Speaker")) {
                                                speakerbox.play("seven runs");
                                            }
                                            tvrunsscore.setText("7 runs");
                                        }
                                        ballcount = list.size();
                                    }
                                }
                            }
                            else
                            {
                                    // Without a commentary object only the batting score is
                                    // refreshed, reusing over and ballNumber from an earlier
                                    // response. Before any ball has been seen both are 0, giving
                                    // text such as 145/3 (0.0).
                                    if (battingTeamScore.contains("-")) {
                                        String arr[] = battingTeamScore.split("-");

                                        score_team1.setText(arr[1] + "/" + arr[0] + " (" +over+"."+ballNumber + ")");
                                    } else {
                                        score_team1.setText(battingTeamScore + " (" + over + "." + ballNumber + ")");
                                    }
                            }

                        } catch (Exception e) {
                            // The catch covers JSON errors and any other runtime exception raised
                            // during the update; the fields and views set before it keep their
                            // values.
                            e.printStackTrace();
                            Toast.makeText(Fast_line.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Network errors are ignored here; the next tick of the refresh loop simply
                    // tries again.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        ApplicationController.getInstance().addToRequestQueue(stringRequest,"string_req");

    }

    /**
     * When adManager returns an interstitial it is shown, and the activity closes in both cases;
     * with no ad the activity just closes.
     */
    @Override
    public void onBackPressed() {
                mInterstitialAd = adManager.getAd();
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                    super.onBackPressed();
                    finish();
                }
                else
                {
                    super.onBackPressed();
                    finish();
                }

    }

    /**
     * Uses the same node and the same listener object that onResume added, because removal matches
     * on that instance.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mDatabaseReference.child(matchId).removeEventListener(chatListener);
    }

    /**
     * Passing null removes every pending callback on the handler, which stops the self-reposting
     * refresh runnable. Without this, fetches would go on after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Starts the Google Mobile Ads SDK with the given context; the completion callback does
     * nothing.
     */
    private void InitializeAds(Context context){
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }

        });
    }


}
