/*
 * Hosts a tabbed player profile whose onCreate sets up ads and the toolbar, builds a ViewPager
 * with four fragments, and then copies the player's attributes from the launching Intent's extras
 * into fields. The fragments read those fields back through the public sent getters, so those
 * getters return null for any extra the caller did not supply. The banner slot shows an AdMob
 * banner when it loads and falls back to a Facebook banner when it fails. Pressing back shows a
 * preloaded AdMob interstitial when one is ready and then finishes the activity.
 */
package com.live.cricket.match.AllTeamsDetails.PlayerProfile;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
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
import com.live.cricket.match.AdManager.BannerAd_fb;
import com.live.cricket.match.AllTeamsDetails.PlayerProfile.Fragment.PlayerInfo;
import com.live.cricket.match.AllTeamsDetails.PlayerProfile.Fragment.PlayerODIDetail;
import com.live.cricket.match.AllTeamsDetails.PlayerProfile.Fragment.PlayerT20Detail;
import com.live.cricket.match.AllTeamsDetails.PlayerProfile.Fragment.PlayerTestDetail;
import com.live.cricket.match.MatchesSchedule.Adapter.MatchSchedulePagerAdapter;
import com.live.cricket.match.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class IndividualPlayerProfileActivity extends AppCompatActivity {
    private Toolbar mToolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private RequestQueue requestQueue;
    private JSONObject ob;
    private JSONArray jsonArray;
    private JSONObject player;
    private JSONObject wicketStat, extras, howOUts;
    private JSONObject batStat20, bowlStat20, FieldStat20, obhighScore;
    private String Url, dob, playerName, image, height, firstname, lastname, bio, teamName;
    private String bowlingstyle, battingstyle, test, odi, t20, matchTypeName, matchTypeId, caughtAndBowled, bowled, lbw, stumped, handledBall, retired, hitWicket, obstructingField, retiredHurt, caught, absent, bestInning, bestMatch, numberOfMatches, strikeRate, scoringRate, averageBowl, Aclass, economyRate;
    private String timeOut = "";
    private String wickets;
    private String maidens;
    private String overs;
    private String runsbowl;
    private String noBalls = "";
    private String wides;
    private String ballsFaced;
    private String notOuts;
    private String fiveWickets;
    private String tenWickets;
    private String runs;
    private String highScoreRuns;
    private String innings;
    private String inningsBowl;
    private String average;
    private String ducks;
    private String fours;
    private String sixes;
    private String hitBallTwice;
    private String centuries;
    private String fifties;
    private String balls;
    private String debutDate;
    private String didyouknow;
    private String isNotOut;

    private TextView tvPlayerName, tvcaught, tvbowledWicket, tvcaughtAndBowled, tvlbw, tvlbwwicket, tvhitwicket, tvhandledball, tvstumped, tvstumpingfield, tvretired, tvretiredHurt, tvtimeOut, tvabsent, tvObstructingField, tvBestMatch, tvnotout, tvrunout, tvhitBallTwice, tvhitWicket2, tvruns, tvinnings, tvCatches, tvInningsField, tvcaughtWicket, tvrunsbowl, tvInningsBowl, tvisnotout, tvducks, tvaverage, tvstrikeRate, tvballface, tvScoringRate, tvfour, tvsixes, tvcenturies, tvfifties, tvwicket, tvovers, tvballs, tvMaidens, tvwides, tvnoBalls, tvBestInnings, tvAverageBowl, tvEconomyRate, tvBowled, tvFiveWicket, tvTenWicket, tvruns2, tvNumberMatches, tvCaughtAndBowled, TvCaughtAndBowledwicket, Tvstumpedwicket;

    private String playerId;
    private String playerid;
    private String playername;

    /**
     * Each sent getter returns a field copied from the Intent in onCreate, or null when that extra
     * was not supplied, because getStringExtra returns null for a missing key.
     */
    public String sentId() {
        return playerid;
    }

    public String sentName() {
        return playername;
    }

    public String sentTeam() {
        return teamName;
    }

    public String sentType() {
        return type;
    }

    public String sentBattingStyle() {
        return battingstyle;
    }

    public String sentBowlingStyle() {
        return bowlingstyle;
    }

    public String sentHeight() {
        return height;
    }

    public String sentBio() {
        return bio;
    }

    public String sentImage() {
        return image;
    }
    public String sentnotout()
    {
        return notOuts;
    }

    /**
     * Container into which whichever banner loads successfully is added.
     */
    private FrameLayout adContainerView;
    private String type;

    /**
     * The two interstitial managers are created in onCreate, which preloads an ad, and are queried
     * later in onBackPressed.
     */
    AdManager adManager;
    AdManager_fb adManager_fb;
    private InterstitialAd mInterstitialAd;
    com.facebook.ads.InterstitialAd mInterstitialAd_fb;
    String inningsField;
    String catches;
    String runOuts;
    String wicketbowled;
    String wicketcaught;
    String wicketcaughtAndBowled;
    String wicketlbw;
    String wicketstumped;
    String wickethitwicket="";
    String stumpings="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_profile);
        // The Mobile Ads SDK is initialized before any ad objects are built; its completion
        // callback does nothing, so loading does not wait for it.
        InitializeAds(this);
        adManager = new AdManager(getApplicationContext());
        adManager.createAd();
        adManager_fb = new AdManager_fb(getApplicationContext());
        adManager_fb.createAd();
        BannerAd_fb bannerAd_fb = new BannerAd_fb(this);
        bannerAd_fb.createAd();
        adContainerView = findViewById(R.id.adView_container);
        adContainerView = findViewById(R.id.adView_container);
        Display display = getWindowManager().getDefaultDisplay();
        BannerAd_admob ad_admob = new BannerAd_admob(this, display);
        ad_admob.createAd();
        AdView adV = ad_admob.loadAd();
        // Show the AdMob banner when it loads, otherwise fall back to the Facebook banner
        adV.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The parent check keeps the same AdView from being added twice if onAdLoaded
                // fires again, since addView throws when a child already has a parent.
                if (adV.getParent() == null) adContainerView.addView(adV);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On AdMob failure the Facebook banner is loaded into the same container instead.
                bannerAd_fb.loadAd(adContainerView);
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
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // The up arrow enabled here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Players Details");
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewpager);

        // The order of addFragment calls fixes the tab order: Info, T-20, ODI, TEST.
        MatchSchedulePagerAdapter adapter = new MatchSchedulePagerAdapter(getSupportFragmentManager());

        adapter.addFragment(new PlayerInfo(), "Info");
        adapter.addFragment(new PlayerT20Detail(), "T-20");
        adapter.addFragment(new PlayerODIDetail(), "ODI");
        adapter.addFragment(new PlayerTestDetail(), "TEST");

        viewPager.setAdapter(adapter);
        // Tabs are generated from the adapter's pages, so switching tabs and swiping stay in sync.
        tabLayout.setupWithViewPager(viewPager);
        // The extras are copied after the adapter is attached. The fragments read these fields
        // through the getters when their views are created, not here. The keys must match exactly
        // the names the launching activity used, including their mixed capitalisation.
        playerid = getIntent().getStringExtra("playerId");
        // The playerName extra is stored in playername, which is the field sentName returns.
        playername = getIntent().getStringExtra("playerName");
        firstname = getIntent().getStringExtra("firstname");
        lastname = getIntent().getStringExtra("lastname");
        battingstyle = getIntent().getStringExtra("BattingStyle");
        bowlingstyle = getIntent().getStringExtra("BowlingStyle");
        test = getIntent().getStringExtra("TestDebut");
        odi = getIntent().getStringExtra("odiDebut");
        t20 = getIntent().getStringExtra("t20Debut");
        bio = getIntent().getStringExtra("Bio");
        didyouknow = getIntent().getStringExtra("didYouknow");
        height = getIntent().getStringExtra("Height");
        Aclass = getIntent().getStringExtra("aclass");
        dob = getIntent().getStringExtra("Dob");
        type = getIntent().getStringExtra("playerType");
        image = getIntent().getStringExtra("playerimage");
        teamName = getIntent().getStringExtra("teamName");

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes the activity directly, so it skips the interstitial that
        // onBackPressed would show.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Both managers are asked for their preloaded ad, but only the AdMob interstitial decides
        // what happens.
        mInterstitialAd = adManager.getAd();
        mInterstitialAd_fb = adManager_fb.getAd();

        if (mInterstitialAd != null) {
            // The interstitial is shown, and then the activity finishes straight away, so the ad
            // appears over whatever screen comes next.
            mInterstitialAd.show(IndividualPlayerProfileActivity.this);
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
    /**
     * Starts the Mobile Ads SDK with a callback that ignores the initialization status.
     */
    private void InitializeAds(Context context) {
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
    }
}
