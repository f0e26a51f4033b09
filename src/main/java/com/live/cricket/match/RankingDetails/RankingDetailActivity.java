/*
 * Ranking screen that sets up ads, reads its settings from the launching intent and shows team
 * ranking tabs in a pager. onCreate creates the interstitial manager and the banner, then copies
 * the intent's gender and type into the shared static fields of common. After that it builds the
 * tabs. The tab set depends on common.gender, so those fields must be written before AddFragments
 * runs. Going back shows an interstitial if one is ready, then always closes the screen.
 */
package com.live.cricket.match.RankingDetails;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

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
import com.live.cricket.match.Common.common;
import com.live.cricket.match.MatchesSchedule.Adapter.MatchSchedulePagerAdapter;
import com.live.cricket.match.R;
import com.live.cricket.match.RankingDetails.teamRanking.TeamRankingOdi;
import com.live.cricket.match.RankingDetails.teamRanking.TeamRankingT20;
import com.live.cricket.match.RankingDetails.teamRanking.TeamRankingTest;

public class RankingDetailActivity extends AppCompatActivity {
    AdManager adManager;
    AdManager_fb adManager_fb;
    String status;
    TabLayout tabLayout;
    ViewPager viewPager;
    private Toolbar mToolbar;

    private InterstitialAd mInterstitialAd;

    private FrameLayout adContainerView;
    com.facebook.ads.InterstitialAd mInterstitialAd_fb;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking_detail);

        // The manager has to exist before onBackPressed runs, since that method asks it for a
        // ready interstitial without a null check on the manager.
        adManager = new AdManager(getApplicationContext());
        adManager.createAd();

        InitializeAds(this);
        adContainerView = findViewById(R.id.adView_container);

        Display display = getWindowManager().getDefaultDisplay();
        // The banner helper gets this activity and the default display, and loadAd returns the
        // AdView that the listener below is attached to.
        BannerAd_admob ad = new BannerAd_admob(this, display);
        ad.createAd();
        AdView adV = ad.loadAd();
        adV.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                if (adV.getParent() == null) adContainerView.addView(adV);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });

        // status becomes the toolbar title. gender and type go into static fields of common, so
        // they outlive this activity and stay visible to other code after it closes.
        status = getIntent().getStringExtra("status");
        common.gender = getIntent().getStringExtra("gender");
        common.type = getIntent().getStringExtra("type");

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(status);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AddFragments();
    }

    /**
     * Builds the pager adapter from the already stored common.gender. This assumes the gender
     * extra was present; a null value would throw on equals.
     */
    private void AddFragments() {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewpager);

        // Creating the MatchSchedulePagerAdapter instance
        MatchSchedulePagerAdapter pager = new MatchSchedulePagerAdapter(getSupportFragmentManager());

        //Add fragment
        if (common.gender.equals("womens")) {
            // The text "womens" gives two tabs, T-20 and ODI. Any other value also adds a Test
            // tab, for three.
            pager.addFragment(new TeamRankingT20(), "T-20");
            pager.addFragment(new TeamRankingOdi(), "ODI");
        }
        else {
            pager.addFragment(new TeamRankingT20(), "T-20");
            pager.addFragment(new TeamRankingOdi(), "ODI");
            pager.addFragment(new TeamRankingTest(), "Test");
        }

        // Adding the Adapter to the ViewPager
        viewPager.setAdapter(pager);
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen, and the event is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // getAd can return null when no interstitial is ready. Both branches call
        // super.onBackPressed, so the screen closes either way, and the ad is only shown first
        // when it exists.
        mInterstitialAd = adManager.getAd();
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
            super.onBackPressed();
        }
        else
            super.onBackPressed();


    }

    /**
     * The completion callback is empty, so nothing in this activity waits for initialization
     * before requesting ads.
     */
    private void InitializeAds(Context context) {
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
    }
}
