/*
 * Fetches cricket matches from a remote JSON API with Volley and shows them in a RecyclerView,
 * with banner, interstitial and native ad handling around the list. onCreate sets up the toolbar,
 * ads, the RecyclerView, a loading spinner and one request queue, then calls JsonFetchData. Its
 * listener turns each match into a LiveModel row, appends it to the shared list and attaches a new
 * LiveAdapterNew. getSeriesID and FetchFromSeries form a second path: series list, then one
 * request per in-progress series, with completed matches appended to the same list. Parsing uses
 * instance fields as scratch, and Volley delivers every listener on the main thread.
 */
package com.live.cricket.match.Frag_activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.live.cricket.match.AdManager.AdManager;
import com.live.cricket.match.AdManager.BannerAd_admob;
import com.live.cricket.match.Common.common;
import com.live.cricket.match.R;
import com.live.cricket.match.adapters.LiveAdapterNew;
import com.live.cricket.match.model.LiveModel;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs as an activity with its own layout, toolbar and request queue; all state below lives for
 * one instance of it.
 */
public class LiveMatchesListFragment extends AppCompatActivity {

    public static final  int NUMBER_OF_ADS = 1;

    private FrameLayout adContainerView;

    private JSONObject matchList;
    private JSONArray matches;
    RecyclerView recyclerView_live;
    LiveAdapterNew adapter;
    /**
     * Scratch fields for the match being parsed. Each listener overwrites them for each match and
     * then copies them into a LiveModel. They are not cleared between matches, so an optional
     * block missing from a match leaves what an earlier match wrote.
     */
    private   String homeTeamLogo,awayTeamLogo;
    private  JSONObject object,homeTeam,awayTeam,Scores;
    private  String awayScore,homeScore,awayOvers,homeOvers,inProgressSeriesId,shieldImage,locationName,id,seriesname;
    private String seriesId,matchId,matchSummaryText,
            name,homeTeamid,homeTeamName,awayTeamId,awayTeamName,status="",nextUrl,shortNameAway,shortNameHome,matchName;
    private JSONObject series,venue;
    /**
     * Counts the LiveModel rows added by either fetch path; it is passed to each new adapter and
     * sets the spacing of native ads. Nothing resets it, so it grows across responses.
     */
    private  int NumberOfItemsInList;
    /**
     * One queue per activity, created in onCreate before any fetch, since every fetch method adds
     * its request here.
     */
    private RequestQueue requestQueue;
    private AlertDialog dialog;

    private AdLoader adLoader;
    /**
     * Native ads to interleave with the rows; insertAdsInMenuItems returns at once while this is
     * empty.
     */
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    /**
     * Typed as Object so that native ads and LiveModel rows can share one adapter list. Both fetch
     * paths append to it and neither clears it.
     */
    List<Object> list;

    Toolbar mToolbar;


    private InterstitialAd mInterstitialAd;
    InterstitialAd mInterstitial; AdManager adManager;
    private static String ADMOB_AD_UNIT_ID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // setContentView must run before every findViewById below, or those lookups return null.
        setContentView(R.layout.livematch_layout);
        MobileAds.initialize(this);
        InitializeAds();

        mToolbar=findViewById(R.id.toolbar);
        // The toolbar has to be installed as the action bar first, or getSupportActionBar returns
        // null on the next line.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("Live Line");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Built on the application context and asked to prepare an ad now, so that onBackPressed
        // can fetch it later through getAd.
        adManager=new AdManager(getApplicationContext());
        adManager.createAd();

        adContainerView = findViewById(R.id.adView_container);

        adContainerView = findViewById(R.id.adView_container);


        Display display = getWindowManager().getDefaultDisplay();

        // The banner helper is built with this activity and the default display, then created and
        // loaded; loadAd returns the AdView that the listener below adds to the layout.
        BannerAd_admob admob=new BannerAd_admob(this,display);

//        Banner ad use following

        admob.createAd();

        final AdView adV = admob.loadAd();

        adV.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

            }

            // The banner is attached to its container only once an ad has loaded, and only the
            // first time. A failed load leaves the container empty.
            @Override
            public void onAdLoaded() {
                if (adV.getParent() == null) adContainerView.addView(adV);

            }

            @Override
            public void onAdOpened() {

            }
        });

        recyclerView_live=findViewById(R.id.recycler_main);
        recyclerView_live.setLayoutManager(new LinearLayoutManager(LiveMatchesListFragment.this, RecyclerView.VERTICAL, false));
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring its parent.
        recyclerView_live.setHasFixedSize(true);


        // Must exist before JsonFetchData runs, because its listener appends to it.
        list=new ArrayList<>();
        // Spinner shown for the whole fetch. The response paths that parse successfully or report
        // zero live matches close it, and so does a failed request.
        dialog = new SpotsDialog.Builder().setContext(LiveMatchesListFragment.this).setTheme(R.style.Custom).build();
        dialog.show();

        requestQueue= Volley.newRequestQueue(LiveMatchesListFragment.this);

        JsonFetchData();

        InitializeAds();

    }
    /**
     * Inserts every native ad at each index that is a nonzero multiple of five. offset adds one
     * slot per five rows so the loop also covers the grown list. With 12 rows and one ad, offset
     * is 2 and i runs from 0 to 13, so the ad goes in at index 5 and again at 10, giving 14
     * entries. With several ads, each is inserted at the same index in turn and pushes the earlier
     * ones down. Index 0 is skipped, so the list never begins with an ad.
     */
    private void insertAdsInMenuItems() {
        if (mNativeAds.size() <= 0) {
            return;
        }

        int amount = NumberOfItemsInList;

        if (NumberOfItemsInList > 0) {

            int offset = (amount/5);
            for (int i = 0; i < NumberOfItemsInList+offset; i++) {
                for (final UnifiedNativeAd ad : mNativeAds) {
                    if (i != 0 && i % 5 == 0) {
                        list .add(i,ad);
                    }
                }
            }

        }


    }


    /**
     * Fetches the match feed and fills list with one LiveModel per match that carries
     * matchSummaryText. Volley delivers the listeners on the main thread, so they touch views
     * directly. A match missing a required key is skipped; any other exception inside the
     * listener abandons the whole response: no rows are shown and the spinner stays open.
     */
    private void JsonFetchData()
    {


        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, "http://origin-apinew.cricket.com.au/matches", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try{

                    // getString coerces a number, so a numeric zero count also equals "0". A
                    // missing meta or count throws into the outer catch.
                    JSONObject meta= response.getJSONObject("meta");
                    String count=meta.getString("inProgressMatchCount");

                    if (count.equals("0"))
                    {
                        // The spinner closes before the notice appears; this branch attaches no
                        // adapter, so the list stays empty.
                        dialog.dismiss();
                        AlertDialog.Builder builder = new AlertDialog.Builder(LiveMatchesListFragment.this);
                        builder.setMessage("There is no Live Match")
                                .setCancelable(false)
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    // This parameter shadows the dialog field, so cancel closes
                                    // the notice and not the spinner. Because setCancelable is
                                    // false, the Ok button is the only way to close it.
                                    public void onClick(DialogInterface dialog, int id) {

                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                    else{

                        // If matchList or matches is absent, nothing is parsed and the spinner
                        // stays open.
                        if (response.has("matchList")){
                            matchList=response.getJSONObject("matchList");
                            if (matchList.has("matches")){

                                matches=matchList.getJSONArray("matches");
                                for (int i=0;i<matches.length();i++){
                                    try {
                                        // id, series, its id and name, and the match name and
                                        // status are required: getString and getJSONObject throw
                                        // on an absent key, and the inner catch then drops only
                                        // this match.
                                        object=matches.getJSONObject(i);
                                        matchId=object.getString("id");
                                        series=object.getJSONObject("series");
                                        id=series.getString("id");
                                        seriesname=series.getString("name");

                                        name=object.getString("name");
                                        status=object.getString("status");
                                        if (object.has("homeTeam")){

                                            homeTeam=object.getJSONObject("homeTeam");
                                            // The loop runs once per key of homeTeam but reads the
                                            // same keys on every pass, so it ends with the values
                                            // of a single read. An empty object leaves the fields
                                            // unchanged.
                                            for (int j=0; j<homeTeam.length();j++){
                                                homeTeamid=homeTeam.getString("id");
                                                homeTeamName=homeTeam.getString("name");
                                                shortNameHome=homeTeam.getString("shortName");
                                                if (homeTeam.has("logoUrl")){
                                                    homeTeamLogo=homeTeam.getString("logoUrl");
                                                }
                                                else{
                                                    homeTeamLogo="";
                                                }
                                            }
                                        }
                                        if (object.has("awayTeam")){
                                            awayTeam=object.getJSONObject("awayTeam");
                                            // Same per-key loop as for homeTeam; an absent id,
                                            // name or shortName throws and drops the match.
                                            for (int j=0;j<awayTeam.length();j++){
                                                awayTeamId=awayTeam.getString("id");
                                                awayTeamName=awayTeam.getString("name");
                                                shortNameAway=awayTeam.getString("shortName");

                                                if (awayTeam.has("logoUrl")){
                                                    awayTeamLogo=awayTeam.getString("logoUrl");
                                                }
                                                else {
                                                    awayTeamLogo="";
                                                }

                                            }
                                        }


                                        // Only matches with matchSummaryText become rows; the
                                        // others are read and discarded. When the scores block is
                                        // absent, all four score fields become empty strings.
                                        if (object.has("matchSummaryText")){
                                            matchSummaryText=object.getString("matchSummaryText");
                                            if (object.has("scores")){
                                                Scores=object.getJSONObject("scores");
                                                for (int j=0;j<Scores.length();j++){
                                                    homeScore=Scores.getString("homeScore");
                                                    homeOvers=Scores.getString("homeOvers");
                                                    awayScore=Scores.getString("awayScore");
                                                    awayOvers=Scores.getString("awayOvers");

                                                }
                                            }
                                            else{
                                                homeScore="";
                                                homeOvers="";
                                                awayScore="";
                                                awayOvers="";
                                            }
                                            // The fifteenth argument carries the series name here,
                                            // while FetchFromSeries passes the venue name in the
                                            // same slot.
                                            list.add(new LiveModel(id,matchId,name,homeTeamName,homeTeamLogo,homeTeamid,awayTeamName,awayTeamLogo,awayTeamId,matchSummaryText,homeScore,homeOvers,awayScore,awayOvers,seriesname,shortNameHome,shortNameAway,status));
                                            NumberOfItemsInList=NumberOfItemsInList+1;
                                        }
                                    } catch (JSONException e) {
                                        // A match missing a required key is left out; the others
                                        // are still listed.
                                        e.printStackTrace();
                                    }

                                }
                                // The spinner is dismissed and the adapter attached only after
                                // every match has been read. Each response builds a new adapter over
                                // the shared list.
                                dialog.dismiss();
                                adapter=new LiveAdapterNew(LiveMatchesListFragment.this,list,NumberOfItemsInList);
                                recyclerView_live.setAdapter(adapter);
                            }

                        }

                    }





                }
                catch (Exception e){
                    // Reached on a missing key outside the matches (getString and getJSONObject throw
                    // for absent names) or on a null field. Rows added before the failure stay in
                    // list but no adapter is attached, so nothing appears.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Logged, and the spinner closed, leaving the list empty.
                error.printStackTrace();
                dialog.dismiss();
            }
        });

        // This only queues the request; the listeners above run later, once a response or an error
        // arrives.
        requestQueue.add(jsonObjectRequest);
    }
    /**
     * Requests the series list and calls FetchFromSeries for each series whose status is
     * INPROGRESS, so one response can start several match requests. Errors are ignored, and
     * nothing here touches the spinner.
     */
    private void getSeriesID()
    {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, "http://origin-apinew.cricket.com.au/series", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    JSONObject seriesList=response.getJSONObject("seriesList");
                    JSONArray seriesArray=seriesList.getJSONArray("series");
                    for (int i=0;i<seriesArray.length();i++)
                    {
                        // Reuses the object and status fields of the match parsers. Volley runs
                        // each listener to completion on the main thread, so no other listener
                        // writes them partway through this loop.
                        object=seriesArray.getJSONObject(i);
                        status=object.getString("status");

                        if (status.equals("INPROGRESS"))
                        {
                            // An INPROGRESS series without an id throws here, which ends the loop
                            // and skips every later series.
                            inProgressSeriesId=object.getString("id");
                            FetchFromSeries(inProgressSeriesId);
                        }
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        requestQueue.add(jsonObjectRequest);
    }
    /**
     * Requests the matches of one series, appends a row for each COMPLETED match to the shared
     * list, then attaches a new adapter over the whole list. Several of these requests can be in
     * flight, and each response appends to the same list and replaces the adapter, so the view
     * shows rows from every response so far.
     */
    private void FetchFromSeries(String id)
    {
        seriesId=id;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, "http://origin-apinew.cricket.com.au/matches/"+id, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try{
                    matchList=response.getJSONObject("matchList");
                    matches=matchList.getJSONArray("matches");
                    for (int i=0;i<matches.length();i++){
                        try {
                            object=matches.getJSONObject(i);
                            matchId=object.getString("id");
                            matchName=object.getString("name");
                            status=object.getString("status");
                            // Only COMPLETED matches become rows here; any other status skips the
                            // remaining reads for that match.
                            if (status.equals("COMPLETED")){
                                matchSummaryText=object.getString("matchSummaryText");

                                // Both dates are required and pass through common.formatdate, but
                                // only startDate is used: an empty summary becomes "Match Will be
                                // from " followed by the formatted start.
                                String startDate=object.getString("startDateTime");
                                String endDate=object.getString("endDateTime");
                                startDate=common.formatdate(startDate);
                                endDate=common.formatdate(endDate);

                                if (matchSummaryText.equals("")){
                                    matchSummaryText="Match Will be from "+startDate;
                                }
                                if (object.has("venue")){
                                    venue=object.getJSONObject("venue");
                                    // As with the team blocks, this per-key loop gives the same
                                    // result as one read of name. With no venue block, the
                                    // location becomes an empty string.
                                    for (int j=0;j<venue.length();j++){
                                        locationName=venue.getString("name");

                                    }
                                }
                                else{
                                    locationName="";
                                }

                                if (object.has("homeTeam")){
                                    homeTeam=object.getJSONObject("homeTeam");
                                    for (int j=0;j<homeTeam.length();j++){
                                        homeTeamName=homeTeam.getString("name");
                                        // In this path shortName is optional and falls back to
                                        // "unknown", while name and id stay required.
                                        if (homeTeam.has("shortName"))
                                        {
                                            shortNameHome=homeTeam.getString("shortName");
                                        }
                                        else{
                                            shortNameHome="unknown";

                                        }
                                        homeTeamid=homeTeam.getString("id");
                                        if (homeTeam.has("logoUrl")){
                                            homeTeamLogo=homeTeam.getString("logoUrl");
                                        }
                                        else
                                        {
                                            homeTeamLogo="";
                                        }

                                    }
                                }
                                if (object.has("awayTeam")){
                                    awayTeam=object.getJSONObject("awayTeam");
                                    for (int j=0;j<awayTeam.length();j++){
                                        awayTeamName=awayTeam.getString("name");
                                        if (awayTeam.has("shortName"))
                                        {
                                            shortNameAway=awayTeam.getString("shortName");
                                        }
                                        else
                                        {
                                            shortNameAway="unknown";
                                        }

                                        awayTeamId=awayTeam.getString("id");
                                        if (awayTeam.has("logoUrl")){
                                            awayTeamLogo=awayTeam.getString("logoUrl");
                                        }
                                        else{
                                            awayTeamLogo="";
                                        }

                                    }
                                }

                                // Unlike JsonFetchData, scores are read once with no per-key loop,
                                // and all four keys are required when the block is present.
                                if (object.has("scores")){
                                    Scores=object.getJSONObject("scores");
                                    homeScore=Scores.getString("homeScore");
                                    homeOvers=Scores.getString("homeOvers");
                                    awayScore=Scores.getString("awayScore");
                                    awayOvers=Scores.getString("awayOvers");
                                }
                                else{
                                    homeScore="";
                                    homeOvers="";
                                    awayScore="";
                                    awayOvers="";
                                }

                                // The spinner closes when the first completed match is added; a
                                // series with no completed match leaves it as it was.
                                dialog.dismiss();

                                list.add(new LiveModel(seriesId,matchId,matchName,homeTeamName,homeTeamLogo,homeTeamid,awayTeamName,awayTeamLogo,awayTeamId,matchSummaryText,homeScore,homeOvers,awayScore,awayOvers,locationName,shortNameHome,shortNameAway,status));
                                NumberOfItemsInList=NumberOfItemsInList+1;


                            }
                        } catch (JSONException e) {
                            // A match missing a required key is left out; the others are still
                            // listed.
                            e.printStackTrace();
                        }

                    }

                    // Attached even when this response added no row; the adapter then holds the
                    // list and count built by earlier responses.
                    adapter=new LiveAdapterNew(LiveMatchesListFragment.this,list,NumberOfItemsInList);
                    recyclerView_live.setAdapter(adapter);
                }
                catch (Exception e){
                    // Reached when matchList or matches is missing; the list and adapter then stay
                    // unchanged for this response.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override

            public void onErrorResponse(VolleyError error) {
                // Only logged; the spinner and the list stay as they are.
                error.printStackTrace();
            }
        });

        requestQueue.add(jsonObjectRequest);
    }


    /**
     * Starts the Mobile Ads SDK with an empty completion callback. onCreate calls it once before
     * setting up the toolbar and once after queuing the fetch, besides the plain initialize call.
     */
    private void InitializeAds() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });



    }

    @Override
    public void onBackPressed() {


        // adManager was asked in onCreate to prepare an ad. A null result means none is ready, and
        // back navigation then goes ahead without one.
        mInterstitialAd=adManager.getAd();

        if (mInterstitialAd!=null)
        {
            // The interstitial is shown, and super.onBackPressed runs right after it, so the
            // activity finishes behind the ad.
            mInterstitialAd.show(this);
            super.onBackPressed();
        }
        else{
            super.onBackPressed();
        }

    }

}
