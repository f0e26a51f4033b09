/*
 * Hosts three match-list tabs, Up-Coming, In-Progress and Completed, under a toolbar with an up
 * arrow. onCreate starts the Mobile Ads SDK, creates an AdManager for an interstitial, builds the
 * tabs, and requests a banner. The banner is added to its container only once it has loaded.
 * Pressing back fetches the interstitial from the AdManager, shows it if one exists, and then
 * leaves the screen.
 */
package com.live.cricket.match.MatchesSchedule;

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
import com.live.cricket.match.AdManager.BannerAd_admob;
import com.live.cricket.match.MatchesSchedule.Adapter.MatchSchedulePagerAdapter;
import com.live.cricket.match.MatchesSchedule.Fragment.CompletedMatchesFragment;
import com.live.cricket.match.MatchesSchedule.Fragment.InProgressMatchesFragment;
import com.live.cricket.match.MatchesSchedule.Fragment.UpcomingMatchesFragment;
import com.live.cricket.match.R;

public class MatchSchedulesMainActivity extends AppCompatActivity {


    private Toolbar mToolbar;
    TabLayout tabLayout;
    ViewPager viewPager;

    AdView adView;
    private FrameLayout adContainerView;
    private InterstitialAd mInterstitialAd;

    /**
     * Shared between onCreate, where it is created, and onBackPressed, where its interstitial is
     * taken.
     */
    AdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series);
        // Starts SDK initialization before any ad objects are created below.
        InitializeAds(this);

        // Created with the application context instead of this activity.
        adManager=new AdManager(getApplicationContext());
        adManager.createAd();



        adContainerView = findViewById(R.id.adView_container);

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setTitle("Matches Schedule");
        // getSupportActionBar is non-null here only because setSupportActionBar ran just above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AddFragments();

        ////////////////////// Ad Manager AdMob//////////////////////////////////////////////

        adContainerView = findViewById(R.id.adView_container);
        Display display = getWindowManager().getDefaultDisplay();
         // Receives the default display, which BannerAd_admob uses when building the banner.
         BannerAd_admob bannerAdAdmob=new BannerAd_admob(this,display);
        bannerAdAdmob.createAd();
        AdView adV=bannerAdAdmob.loadAd();

        adV.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The parent check keeps addView from throwing IllegalStateException if onAdLoaded
                // runs again after the view is already attached.
                if (adV.getParent() == null) adContainerView.addView(adV);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Called when an ad request fails.
            }

            @Override
            public void onAdOpened() {
                // Called when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdClicked() {
                // Called when the user clicks on an ad.
            }

            @Override
            public void onAdClosed() {
                // Called when the user is about to return
                // to the app after tapping on an ad.
            }
        });


        //////////////////////////////////////////////////////////////////////////////////////


    }

    private void AddFragments()
    {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewpager);

        // Tabs appear in the order they are added here, and each title becomes that tab's label.
        MatchSchedulePagerAdapter adapter = new MatchSchedulePagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new UpcomingMatchesFragment(),"Up-Coming");
        adapter.addFragment(new InProgressMatchesFragment(),"In-Progress");
        adapter.addFragment(new CompletedMatchesFragment(),"Completed");

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The up arrow finishes the activity like back, but without the interstitial step that
        // onBackPressed adds.
        if(id == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Show interstitial if it has finished loading. Otherwise, proceed
        // immediately.
        mInterstitialAd = adManager.getAd();
        // Both branches call super.onBackPressed, so the activity always finishes. When an ad is
        // present it is shown first, as an overlay over what comes next.
        if (mInterstitialAd!= null) {
            mInterstitialAd.show(this);
            super.onBackPressed();
        } else {
            // The ad hasn't been preloaded, so just move on.
            super.onBackPressed();
        }
    }


    /**
     * Uses an empty completion callback, so nothing here waits for initialization to finish.
     */
    private  void InitializeAds(Context context){
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }
}
