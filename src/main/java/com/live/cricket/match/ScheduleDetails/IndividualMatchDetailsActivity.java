/*
 * Shows the details of one cricket match. onCreate reads the match IDs and team names from the
 * launching intent into static fields, sets up a banner and an interstitial ad, and then sends one
 * Volley request for the full scorecard. The response handler writes player-of-the-match totals,
 * the not-out partners, the batsman with the highest fowOrder, the next batsman and the current
 * bowler into static fields of common. Only after that does it build the tabbed pager. Those
 * common fields outlive the activity, so onBackPressed clears them before it leaves, and it shows
 * an interstitial if one is loaded.
 */
package com.live.cricket.match.ScheduleDetails;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.live.cricket.match.AdManager.AdManager;
import com.live.cricket.match.AdManager.AdManager_fb;
import com.live.cricket.match.AdManager.BannerAd_admob;
import com.live.cricket.match.App.ApplicationController;
import com.live.cricket.match.Common.common;
import com.live.cricket.match.MatchesSchedule.Adapter.MatchSchedulePagerAdapter;
import com.live.cricket.match.MatchesSchedule.Fragment.MatchNewsFragment;
import com.live.cricket.match.R;
import com.live.cricket.match.ScheduleDetails.Fragment.CommentryFragment;
import com.live.cricket.match.ScheduleDetails.Fragment.MatchScoreCardFragment;
import com.live.cricket.match.ScheduleDetails.Fragment.MatchSummaryFragment;

import org.json.JSONArray;
import org.json.JSONObject;

public class IndividualMatchDetailsActivity extends AppCompatActivity {
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * These fields are static, so every instance shares them and they stay set after this activity
     * is gone. Each onCreate overwrites them from its own intent.
     */
    public static String matchName,awayTeam,homeTeam;
    /**
     * status decides which set of tabs AddFragments creates, and seriesId and matchId form the
     * scorecard request URL.
     */
    public static String matchId, seriesId,AwayId,HomeId,status,shortNameHome , shortNameAway;
    private Toolbar mToolbar;
    private RequestQueue requestQueue;


    private FrameLayout adContainerView;
    private InterstitialAd mInterstitialAd;
    AdManager adManager;
    AdManager_fb adManager_fb;

    com.facebook.ads.InterstitialAd mInterstitialAd_fb;

    /**
     * Both counters start at 0 for each new activity instance, and the response handler never
     * resets them. A second response in the same instance would be compared against values left by
     * the first.
     */
    int highestFowOrder = 0;
    int nextPlayerIndex = 0;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_live_detail);

        // The queue is taken from the application controller rather than created here, and
        // FetchBatsmanData adds its request to it.
        requestQueue = ApplicationController.getInstance().getRequestQueue();

        // MobileAds is initialized before the AdManager and the banner are created. The completion
        // callback is empty, so nothing here waits for it.
        InitializeAds(this);

        adManager = new AdManager(getApplicationContext());
        // The interstitial is requested now so that onBackPressed can show it later. That method
        // checks getAd() for null before showing anything.
        adManager.createAd();


        adContainerView=findViewById(R.id.adView_container);

        Display display = getWindowManager().getDefaultDisplay();

        BannerAd_admob bannerAd_admob = new BannerAd_admob(IndividualMatchDetailsActivity.this, display);
        bannerAd_admob.createAd();
        AdView adV = bannerAd_admob.loadAd();
        adV.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The parent check stops the banner from being added a second time if onAdLoaded
                // fires again, because adding a view that already has a parent throws
                // IllegalStateException.
                if (adV.getParent() == null) adContainerView.addView(adV);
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


        matchName = getIntent().getStringExtra("name");
        seriesId = getIntent().getStringExtra("seriesid");
        matchId = getIntent().getStringExtra("matchid");
        AwayId=getIntent().getStringExtra("awayTeamid");
        HomeId=getIntent().getStringExtra("homeTeamid");
        shortNameHome = getIntent().getStringExtra("shortHome");
        shortNameAway = getIntent().getStringExtra("shortAway");

        // The intent must carry shortAway. If it is missing, shortNameAway is null and equals
        // throws NullPointerException here. An away code of "CHE" is replaced by "CSK" before
        // display.
        if(shortNameAway.equals("CHE")){
            shortNameAway = "CSK";
        }
        status = getIntent().getStringExtra("status");
        awayTeam = getIntent().getStringExtra("AwayName");
        homeTeam = getIntent().getStringExtra("HomeName");
        // The series, match and team IDs are written through a new common instance before the
        // request starts.
        common mycommon = new common();
        mycommon.Sid = seriesId;
        mycommon.Mid = matchId;
        mycommon.Awayid = AwayId;
        mycommon.Homeid = HomeId;
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(matchName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The request is started last, after seriesId and matchId have been set. The pager is not
        // built here but in the response handler.
        FetchBatsmanData();

    }


    private void FetchBatsmanData() {
        // The URL is formed by appending seriesId and matchId as path segments. A null value would
        // appear in it as the text "null".
        String url = "http://origin-apinew.cricket.com.au/scorecards/full/"+seriesId+"/"+matchId;
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            common.totalRuns = 0;
                            common.totalWicket = 0;
                            // All the parsing below, including the fullScorecard block, sits
                            // inside this check. A response without fullScorecardAwards therefore
                            // leaves every player field as it was and only rebuilds the tabs.
                            if(response.has("fullScorecardAwards")) {
                                JSONObject fullScorecardAwards = response.getJSONObject("fullScorecardAwards");
                                if(fullScorecardAwards.has("manOfTheMatchName")) {
                                    common.namePlayer = fullScorecardAwards.getString("manOfTheMatchName");
                                    // manOfTheMatchId is read after checking only for
                                    // manOfTheMatchName. If the ID is missing, getString throws
                                    // JSONException, which jumps to the catch and skips the rest
                                    // of the parsing.
                                    common.PlayerId2 = fullScorecardAwards.getString("manOfTheMatchId");
                                }

                                //batting results
                                if(fullScorecardAwards.has("manOfMatchBattingResults")) {
                                    JSONArray manOfMatchBattingResults = fullScorecardAwards.getJSONArray("manOfMatchBattingResults");
                                    // Example: entries with runs "45" and "" give totalRuns 45 + 0
                                    // = 45. A non-numeric value makes parseInt throw
                                    // NumberFormatException, which ends the parsing at the catch
                                    // below.
                                    for (int k = 0; k < manOfMatchBattingResults.length(); k++) {
                                        JSONObject battingresult = manOfMatchBattingResults.getJSONObject(k);

                                        String tempruns = battingresult.getString("runs");
                                        // An empty runs string counts as 0, and so does an empty
                                        // wickets value below.
                                        if(tempruns.equals(""))
                                            tempruns = "0";
                                        // totalRuns and totalWicket add onto the static totals,
                                        // which are zeroed at the start of each response.
                                        common.totalRuns = common.totalRuns + Integer.parseInt(tempruns);
                                    }
                                }

                                //bowling result
                                if(fullScorecardAwards.has("manOfMatchBowlngResults")) {
                                    // The key is read exactly as spelled,
                                    // "manOfMatchBowlngResults". Wickets are summed the same way
                                    // as runs, so "2" and "1" give totalWicket 3.
                                    JSONArray manOfMatchBowlingResults = fullScorecardAwards.getJSONArray("manOfMatchBowlngResults");
                                    for (int k = 0; k < manOfMatchBowlingResults.length(); k++) {
                                        JSONObject bowlingResult = manOfMatchBowlingResults.getJSONObject(k);
                                        String tempWickets = bowlingResult.getString("wickets");
                                        if(tempWickets.equals(""))
                                            tempWickets = "0";
                                        common.totalWicket = common.totalWicket + Integer.parseInt(tempWickets);
                                    }
                                }


                                //for current batsman and previous players score
                                if(response.has("fullScorecard")) {
                                    JSONObject fullScorecard = response.getJSONObject("fullScorecard");
                                    JSONArray inningsarr = fullScorecard.getJSONArray("innings");
                                    int partnerCount = 0;
                                    // The loop bound of 1 reads only the first innings. An empty
                                    // innings array makes getJSONObject(0) throw JSONException,
                                    // which ends at the catch.
                                    for (int i = 0; i < 1; i++) {
                                        JSONObject inning = inningsarr.getJSONObject(i);
                                        String teamName = inning.getString("name");
                                        JSONArray batsmanArray = inning.getJSONArray("batsmen");
                                        for (int j = 0; j < batsmanArray.length(); j++) {
                                            JSONObject batsman = batsmanArray.getJSONObject(j);
                                            String nextPlayername = batsman.getString("name");
                                            String howout = batsman.getString("howOut");
                                            // The comparison is exact and case-sensitive, so only
                                            // a howOut value of exactly "not out" fills a partner
                                            // slot.
                                            if (howout.equals("not out")) {
                                                // The first "not out" batsman fills the first
                                                // partner slot. partnerCount never goes past 1, so every
                                                // later "not out" batsman overwrites the second
                                                // slot.
                                                if (partnerCount == 0) {
                                                    partnerCount++;
                                                    common.partnerfirst = batsman.getString("name");
                                                    common.partnerfirstOver = batsman.getString("balls");
                                                    common.partnerfirstruns = batsman.getString("runs");
                                                    if(batsman.has("imageURL")) {
                                                        common.partnerfirstlogo = batsman.getString("imageURL");
                                                    }else
                                                    common.partnerfirstlogo = "";
                                                    common.partnerfirstSR = batsman.getString("strikeRate");
                                                } else if (partnerCount == 1) {
                                                    common.partnersecond = batsman.getString("name");
                                                    common.partnersecondOvers  = batsman.getString("balls");
                                                    common.partnersecondruns = batsman.getString("runs");
                                                    if(batsman.has("imageURL")){
                                                            common.partnersecondlogo =batsman.getString("imageURL");
                                                    }else
                                                        common.partnersecondlogo = "";
                                                    common.partnersecondSR = batsman.getString("strikeRate");
                                                }
                                            }
                                            //for previous player score
                                            int fowOrder = batsman.getInt("fowOrder");
                                            if(fowOrder==9){
                                                common.linearNextPlayer = String.valueOf(fowOrder);
                                            }
                                            if(fowOrder == 10){
                                                common.linearPartnership = String.valueOf(fowOrder);
                                            }

                                            // Keeps the batsman with the highest fowOrder seen so
                                            // far. highestFowOrder is an instance field, so the maximum
                                            // carries over for the life of this activity.
                                            if (highestFowOrder < fowOrder) {
                                                highestFowOrder = fowOrder;
                                                common.Playername = batsman.getString("name");
                                                if(batsman.has("imageURL"))
                                                    common.imageUrl = batsman.getString("imageURL");
                                                else
                                                    common.imageUrl = "";
                                                common.runs = batsman.getString("runs");
                                                common.balls = batsman.getString("balls");
                                                common.strikeRate = batsman.getString("strikeRate");
                                                common.fours = batsman.getString("fours");
                                                common.sixes = batsman.getString("sixes");
                                                common.howOut = batsman.getString("howOut");
                                            }
                                            //for next player
                                            if (fowOrder==0 && batsman.getString("howOut").equals("") && nextPlayerIndex==0) {
                                                nextPlayerIndex = j;
                                                common.nextPlayerName = nextPlayername;
                                                // substring(8) drops the first eight characters of
                                                // the innings name. A name shorter than eight
                                                // characters throws StringIndexOutOfBoundsException,
                                                // which is caught below.
                                                common.nextPlayerTeam = teamName.substring(8);
                                                if(batsman.has("imageURL"))
                                                    common.nextPlayerImage = batsman.getString("imageURL");
                                                else
                                                    common.nextPlayerImage = "";
                                            }
                                            // The batsman is matched against the manOfTheMatchId
                                            // read above. countryLogo receives the full innings
                                            // name string, not an image URL.
                                            if(batsman.getString("id").equals(common.PlayerId2)){
                                                common.countryLogo = teamName;
                                                if(batsman.has("imageURL"))
                                                    common.PlayerLogo = batsman.getString("imageURL");
                                                else
                                                    common.PlayerLogo = "";
                                            }

                                        }


                                        //bowling
                                        JSONArray bowlersarr = inning.getJSONArray("bowlers");
                                        for(int k=0; k<bowlersarr.length(); k++){
                                            JSONObject bowler = bowlersarr.getJSONObject(k);
                                            String bowlerName = bowler.getString("name");
                                            String bowlerId = bowler.getString("id");
                                            String oversbowled = bowler.getString("overs");
                                            // Only bowlers whose overs string does not end in "0"
                                            // are kept. Each qualifying bowler overwrites the
                                            // previous one, so the last one in the array wins.
                                            // Example: "4.0" and "10" are skipped, while "3.4" and
                                            // "7" qualify.
                                            if(!(oversbowled.endsWith("0"))){
                                                common.bowlername = bowler.getString("name");
                                                if(bowler.has("imageURL"))
                                                    common.bowlerPic = bowler.getString("imageURL");
                                                else
                                                    common.bowlerPic = "";
                                                common.bowlerruns = bowler.getString("runsConceded");
                                                common.bowlerwicket = bowler.getString("wickets");
                                                common.bowlerovers = bowler.getString("overs");
                                                common.bowlerecon = bowler.getString("economy");
                                            }

                                            // This runs after the batting loop, so when the same
                                            // ID appears as both a batsman and a bowler, the
                                            // bowler's image is the one left in PlayerLogo.
                                            if(bowlerId.equals(common.PlayerId2)){
                                                if(bowler.has("imageURL"))
                                                    common.PlayerLogo = bowler.getString("imageURL");
                                                else
                                                    common.PlayerLogo = "";
                                            }
                                        }

                                    }
                                }
                            }
                        }
                        catch (Exception e){
                            // Any JSON or number parsing error lands here. Fields set before the
                            // failure keep their new values, the rest keep their old ones, and the
                            // tabs are still built.
                            e.printStackTrace();
                        }
                        // AddFragments runs after the try/catch whether parsing succeeded or not,
                        // so the pager appears as soon as any response arrives.
                        AddFragments();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error only the stack trace is printed. AddFragments is not
                // called, so no tabs are set up.
                error.printStackTrace();
            }
        });

        requestQueue.add(objectRequest);
    }


    /**
     * Each call builds a new adapter. It runs from the response listener, after the common fields
     * for that response have been written, so the fragments are created after those values are
     * set.
     */
    private void AddFragments(){

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewpager);

        MatchSchedulePagerAdapter mySchedulePagerAdapter = new MatchSchedulePagerAdapter(getSupportFragmentManager());

        // status must be non-null here. Any value other than "UPCOMING" gets four pages (summary,
        // scorecard, commentary and news), while "UPCOMING" gets only summary and news.
        if(!status.equals("UPCOMING")){
            mySchedulePagerAdapter.addFragment(new MatchSummaryFragment(),"Summary");
            mySchedulePagerAdapter.addFragment(new MatchScoreCardFragment(),"scorecard");
            mySchedulePagerAdapter.addFragment(new CommentryFragment(),"Commentry");
            mySchedulePagerAdapter.addFragment(new MatchNewsFragment(),"news");
        }
        else {
            mySchedulePagerAdapter.addFragment(new MatchSummaryFragment(),"Summary");
            mySchedulePagerAdapter.addFragment(new MatchNewsFragment(),"news");
        }
        viewPager.setAdapter(mySchedulePagerAdapter);
        // The tabs are linked after the adapter is set, so they reflect the pages that adapter
        // holds.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish() closes the activity without going through onBackPressed. On this path the
            // common fields are not cleared and no interstitial is shown.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed(){
        // Resets the fields filled by the response handler to empty strings and both totals to 0,
        // so the next response starts from these values.
        common.imageUrl = "";
        common.Playername = "";
        common.howOut = "";
        common.runs = "";
        common.balls = "";
        common.fours = "";
        common.sixes = "";
        common.strikeRate = "";
        common.nextPlayerName = "";
        common.nextPlayerTeam = "";
        common.nextPlayerImage = "";
        common.partnerfirst = "";
        common.partnerfirstSR = "";
        common.partnerfirstruns = "";
        common.partnerfirstlogo = "";
        common.partnerfirstOver = "";
        common.partnersecondlogo = "";
        common.partnersecondSR = "";
        common.partnersecondruns = "";
        common.partnersecond = "";
        common.partnersecondOvers="";
        common.totalRuns = 0;
        common.totalWicket = 0;
        common.namePlayer = "";
        common.countryLogo = "";
        common.PlayerLogo="";
        common.PlayerId2 = "";
        common.bowlername="";
        common.bowlerPic="";
        common.bowlerecon="";
        common.bowlerruns="";
        common.bowlerwicket="";
        common.bowlerovers="";


        // Both branches end in super.onBackPressed, so the activity closes whether or not an
        // interstitial is ready. When getAd returns an ad, it is shown first.
        mInterstitialAd = adManager.getAd();
        if (mInterstitialAd != null) {
            mInterstitialAd.show(IndividualMatchDetailsActivity.this);
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    private void InitializeAds(Context context) {
        // Starts Google Mobile Ads initialization with the given context. The completion status is
        // ignored.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
    }

}
