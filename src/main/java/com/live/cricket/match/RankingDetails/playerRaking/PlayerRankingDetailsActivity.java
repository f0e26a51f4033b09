/*
 * Runs the player ranking screen. It starts the ads SDK, prepares an interstitial and a banner,
 * copies the launch intent's extras into the shared common fields, and builds a tab pager of
 * ranking fragments. Each fragment reads common.gender, common.type and common.PlayerType when it
 * builds its request, so those fields must be set before AddFragments runs and before any tab
 * creates its view. On back navigation the prepared interstitial is shown if one is ready.
 */
package com.live.cricket.match.RankingDetails.playerRaking;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.MenuItem;
import android.widget.FrameLayout;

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

public class PlayerRankingDetailsActivity extends AppCompatActivity {
    ViewPager viewPager;

    private InterstitialAd mInterstitialAd;
    private FrameLayout adContainerView;
    AdManager adManager;

    TabLayout tabLayout;
    /**
     * Holds the "status" extra, which is only used as the toolbar title.
     */
    String status;
    private Toolbar mToolbar;

    //Fb Ads
    com.facebook.ads.InterstitialAd mInterstitialAd_fb;
    AdManager_fb adManager_fb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_fragment);
        InitializeAds(this);

        // AdManager is given the application context, not the activity. onBackPressed later asks
        // it for a ready interstitial through getAd.
        adManager = new AdManager(getApplicationContext());
        adManager.createAd();


        adContainerView = findViewById(R.id.adView_container);
        Display display = getWindowManager().getDefaultDisplay();
        BannerAd_admob bannerAd_admob = new BannerAd_admob(this, display);
        bannerAd_admob.createAd();
        // The banner is built here but attached to the container only from onAdLoaded, so the
        // container stays empty if loading fails.
        AdView adV= bannerAd_admob.loadAd();
        adV.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // If onAdLoaded runs again after the banner is attached, addView would throw
                // IllegalStateException because the view already has a parent. The check skips
                // that case.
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

        //getting intent data
        status = getIntent().getStringExtra("status");
        // These extras go into static shared fields because the ranking fragments read them from
        // there. A missing "gender" extra leaves common.gender null, and AddFragments then throws
        // at its equals call.
        common.gender = getIntent().getStringExtra("gender");
        common.type = getIntent().getStringExtra("type");
        common.PlayerType = getIntent().getStringExtra("playerType");

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(status);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must come after the common fields are set, since it branches on common.gender.
        AddFragments();

    }

    private void AddFragments() {
        //For tabs
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewpager);

        MatchSchedulePagerAdapter adapter = new MatchSchedulePagerAdapter(getSupportFragmentManager());

        // Only the exact, case-sensitive value "womens" gets two tabs (T-20 and ODI). Any other
        // non-null gender also gets a Test tab.
        if (common.gender.equals("womens")) {
            adapter.addFragment(new PlayerRankingT20(), "T-20");
            adapter.addFragment(new PlayerRankingOdi(), "ODI");
        } else {
            adapter.addFragment(new PlayerRankingT20(), "T-20");
            adapter.addFragment(new PlayerRankingOdi(), "ODI");
            adapter.addFragment(new PlayerRankingTest(), "Test");
        }

        viewPager.setAdapter(adapter);
        // Must follow setAdapter, because setupWithViewPager builds the tabs from the pager's
        // adapter and keeps tab selection and paging in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    //toolbar home button click
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes the screen, but the call still falls through to super, whose result is
            // returned.
            finish();
        }
        return super.onOptionsItemSelected(item);

    }

    //backpress
    @Override
    public void onBackPressed() {
        // getAd may return null when no interstitial is ready. In both branches the back press
        // goes ahead, so the interstitial is shown and this screen closes in the same call.
        mInterstitialAd = adManager.getAd();
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    //Initialize Ads
    private void InitializeAds(Context context) {
        // The completion callback is empty, so onCreate goes on creating ads without waiting for
        // initialization to finish.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


    }
}
