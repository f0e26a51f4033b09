/*
 * Fetches one team's players as JSON over HTTP and shows them in a three-column grid, with a
 * loading dialog and a banner ad. onCreate reads the team id and name from the launching Intent,
 * sets up the toolbar and grid, then calls JSonParse, which queues a GET on the shared Volley
 * queue. The response listener turns each player object into a TeamPlayerModel, stamping the same
 * teamName on every one, and hands the finished list to a TeamPlayerAdapter. The profile String
 * fields are scratch slots that each loop pass overwrites. Nothing appears in the grid until the
 * whole response has been parsed.
 */
package com.live.cricket.match.AllTeamsDetails.TeamPlayers;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.live.cricket.match.AdManager.AdManager;
import com.live.cricket.match.AdManager.AdManager_fb;
import com.live.cricket.match.AdManager.BannerAd_admob;
import com.live.cricket.match.App.ApplicationController;
import com.live.cricket.match.R;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamPlayerActivity extends AppCompatActivity
{
    private TeamPlayerAdapter adapter;
    private RecyclerView player_recycler;
    /**
     * Created empty in onCreate before JSonParse runs, filled only by the response callback, then
     * passed by reference to the adapter.
     */
    private List<TeamPlayerModel> list;

    /**
     * Taken from the ApplicationController singleton instead of being built here, so every screen
     * adds requests to one queue.
     */
    private RequestQueue requestQueue;

    private Toolbar mToolbar;
    private FrameLayout adContainerView;

    // for loading dialog

    private AlertDialog dialog;

    // team whose players are listed
    private String teamId;
    /**
     * The "" default is replaced in onCreate by the Intent's "teamName" extra, which is null when
     * the launcher did not supply it.
     */
    private String teamName = "";

    // player profile
    String imageUrl="",playerId="",full_name ="",firstName="",lastName ="",battingStyle="";
    /**
     * These per-player fields are reused for every array element; each key check below also has an
     * else that resets its field to "", so a player missing a key never inherits the previous
     * player's value.
     */
    String bowlingStyle="",playerType="",dob="",testDebutDate="",odiDebutDate="",t20DebutDate="";
    String bio="",didYouKnow="",height="",Class="";


    AdManager adManager;
    AdManager_fb adManager_fb;
    InterstitialAd mInterstitialAd_fb;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        // loading dialog
        dialog = new SpotsDialog.Builder().setContext(this).setTheme(R.style.Custom).build();
        // Shown before the request is queued. Every outcome dismisses it: a parsed response, a
        // JSON error, a network error, or leaving the screen first.
        dialog.show();


        // Mobile Ads initialization starts before the banner below is built; its completion
        // listener is empty, so nothing waits for it.
        InitializeAds(this);

        adContainerView = findViewById(R.id.adView_container);

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // The up arrow enabled here reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Players");

        // Must be read before JSonParse, which concatenates it into the URL; a missing extra is
        // null and becomes the text "null" in the path.
        teamId = getIntent().getStringExtra("team_id");
        teamName = getIntent().getStringExtra("teamName");

        player_recycler = findViewById(R.id.player_recycler);
        // Three cells per row; each cell is inflated by the adapter from player_custom_layout.
        player_recycler.setLayoutManager(new GridLayoutManager(this,3));
        player_recycler.setHasFixedSize(true);

        // Must exist before the request is queued, since the response callback adds to it.
        list = new ArrayList<>();
        requestQueue = ApplicationController.getInstance().getRequestQueue();

        // Returns at once after queuing; the list and adapter are filled later, when Volley
        // delivers the response on the main thread.
        JSonParse();


        //google Banner AD-mob
        Display display = getWindowManager().getDefaultDisplay();
        final BannerAd_admob adV = new BannerAd_admob(this,display);
        adV.createAd();
        final AdView mAdView = adV.loadAd();
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // A later onAdLoaded for the same AdView would find it already attached; the
                // parent check skips the second addView, which throws for a child that already has
                // a parent.
                if (mAdView.getParent() == null) adContainerView.addView(mAdView);
            }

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

    }

    private void JSonParse()
    {
        // For teamId "12" the path ends in /teams/12/players.
        final String JSON_URL = "http://api.cricket.com.au/teams/"+ teamId +"/players";

        // GET with a null body; both listeners below run on the main thread, so they may touch the
        // views and the dialog directly.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,JSON_URL,null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response)
                    {
                        try
                        {
                            // Expects {"teamPlayers":{"players":[...]}}; if either key is missing,
                            // getJSONObject or getJSONArray throws JSONException and control jumps
                            // to the catch with no players added.
                            JSONObject teamPlayers = response.getJSONObject("teamPlayers");
                            JSONArray jsonArray = teamPlayers.getJSONArray("players");

                            for (int i=0;i<jsonArray.length();i++)
                            {
                                // A non-object element throws JSONException here, which ends the
                                // loop and goes to the catch.
                                JSONObject object = jsonArray.getJSONObject(i);

                                if(object.has("playerId"))
                                {
                                    // getString also accepts a number and returns its text, so a
                                    // playerId of 4321 becomes "4321".
                                    playerId = object.getString("playerId");

                                }
                                else
                                {
                                     playerId = "";
                                }

                                if(object.has("fullName"))
                                {
                                    full_name = object.getString("fullName");

                                }
                                else
                                {
                                    full_name = "";
                                }

                                if(object.has("firstName"))
                                {
                                    firstName = object.getString("firstName");

                                }

                                else
                                {
                                    firstName = "";
                                }

                                if(object.has("lastName"))
                                {
                                    lastName = object.getString("lastName");

                                }
                                else
                                {
                                    lastName = "";
                                }

                                if(object.has("battingStyle"))
                                {
                                    battingStyle = object.getString("battingStyle");

                                }
                                else
                                {
                                    battingStyle = "";
                                }

                                if(object.has("bowlingStyle"))
                                {
                                    bowlingStyle = object.getString("bowlingStyle");

                                }
                                else
                                {
                                    bowlingStyle = "";
                                }

                                if(object.has("playerType"))
                                {
                                    playerType = object.getString("playerType");

                                }

                                else
                                {
                                    playerType = "";
                                }

                                if(object.has("dob"))
                                {
                                    dob = object.getString("dob");

                                }
                                else
                                {
                                    dob = "";
                                }

                                if(object.has("testDebutDate"))
                                {
                                    testDebutDate = object.getString("testDebutDate");

                                }
                                else
                                {
                                    testDebutDate = "";
                                }

                                if(object.has("odiDebutDate"))
                                {
                                    odiDebutDate = object.getString("odiDebutDate");

                                }

                                else
                                {
                                    odiDebutDate = "";
                                }

                                if(object.has("t20DebutDate"))
                                {
                                    t20DebutDate = object.getString("t20DebutDate");

                                }
                                else
                                {
                                    t20DebutDate = "";
                                }

                                if(object.has("bio"))
                                {
                                    bio = object.getString("bio");

                                }
                                else
                                {
                                    bio = "";
                                }

                                if(object.has("didYouKnow"))
                                {
                                    didYouKnow = object.getString("didYouKnow");

                                }

                                else
                                {
                                    didYouKnow = "";
                                }

                                if(object.has("height"))
                                {
                                    height = object.getString("height");

                                }
                                else
                                {
                                    height = "";
                                }

                                // The JSON key is "class"; its value ends up in the model's aClass
                                // field.
                                if(object.has("class"))
                                {
                                    Class = object.getString("class");

                                }
                                else
                                {
                                    Class = "";
                                }


                                // Player image
                                if(object.has("imageURL"))
                                {
                                    imageUrl = object.getString("imageURL");
                                }
                                else {
                                    // An empty URL is what TeamPlayerAdapter checks to show its
                                    // ic_team placeholder instead of starting a Picasso load.
                                    imageUrl = "";
                                }



                                // Logs the scratch fields for this player only; Class and imageUrl
                                // are left out of the line.
                                Log.d("Players",playerId + " "+ full_name + " " + firstName + " "+ lastName + " " + battingStyle + " "+ bowlingStyle + " "+ playerType + " " + dob + " " + testDebutDate + " " + odiDebutDate + " " + t20DebutDate + " " + bio +
                                        didYouKnow + " "+ height + "\n");

                                // The argument order follows the model constructor: name first,
                                // image URL second, then the remaining fields, with teamName from
                                // the Intent last.
                                list.add(new TeamPlayerModel(full_name,imageUrl,playerId,firstName,lastName,battingStyle,bowlingStyle,playerType,dob,testDebutDate,odiDebutDate,t20DebutDate,
                                        bio,didYouKnow,height,Class,teamName));

                            }
                            // Built once, after the loop, so the grid first appears already
                            // holding every parsed player.
                            adapter = new TeamPlayerAdapter(list);
                            player_recycler.setAdapter(adapter);

                            // The isShowing guard makes the dismiss harmless if the dialog is
                            // already gone.
                            if (dialog.isShowing())
                            {
                                dialog.dismiss();
                            }
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                            if (dialog.isShowing())
                            {
                                dialog.dismiss();
                            }

                            // The exception message, such as the name of the missing key, is shown
                            // in a long toast.
                            Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();
                        }

                    }
                },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
            // Covers network failures, HTTP errors and bodies Volley could not parse as a JSON
            // object.
            error.printStackTrace();
                if (dialog.isShowing())
                {
                    dialog.dismiss();
                }

                // VolleyError.toString gives the error's class name followed by any message.
                Toast.makeText(getApplicationContext(),error.toString(),Toast.LENGTH_LONG).show();
            }
        });

        // Nothing is sent until the request is added; the queue then runs it on a background
        // thread.
        requestQueue.add(request);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy()
    {
        // Leaving while the list still loads must not leave the dialog's window behind.
        if (dialog.isShowing())
        {
            dialog.dismiss();
        }
        // Dismissing before super keeps the dialog from outliving the activity window it was built
        // on.
        super.onDestroy();
    }

    private void InitializeAds(Context context)
    {
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
       switch (item.getItemId())
       {
           // Home finishes the activity; with no break, control then reaches the super call, whose
           // result is returned.
           case android.R.id.home:
               finish();
       }

        return super.onOptionsItemSelected(item);
    }
}
