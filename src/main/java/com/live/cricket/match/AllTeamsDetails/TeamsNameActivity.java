/*
 * Shows a hard-coded list of international cricket teams in a RecyclerView, along with a loading
 * dialog, an adaptive banner and an interstitial ad. onCreate puts the team rows into
 * recyclerViewItem, the shared list the adapter reads, and InitializeRecyclerView binds that list
 * and closes the dialog. NumberOfItemsInList holds the team count, which this activity and the
 * adapter both use to work out where native ads fall. Going back tries to show whatever
 * interstitial AdManager has loaded by then.
 */
package com.live.cricket.match.AllTeamsDetails;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.live.cricket.match.AdManager.AdManager_fb;
import com.live.cricket.match.AdManager.BannerAd_admob;
import com.live.cricket.match.R;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

public class TeamsNameActivity extends AppCompatActivity {

    private AlertDialog dialog;
    private Toolbar mToolbar;
    private TeamsNameAdapter teamAdapter;
    private AdLoader adLoader;
    private InterstitialAd mInterstitialAd;
    private FrameLayout adContainerView;
    Context context;
    com.facebook.ads.InterstitialAd mInterstitialAd_fb;
    AdManager adManager;
    AdManager_fb adManager_fb;
    RecyclerView recyclerView;
    private List<TeamsNameModel> modelList;
    /**
     * Holds a mix of TeamsNameModel rows and UnifiedNativeAd objects. The adapter holds this same
     * list, so inserts here change what it shows once it is rebuilt.
     */
    private List<Object> recyclerViewItem = new ArrayList<>();
    /**
     * Counts teams only, not ads, and feeds the ad-slot arithmetic here and in the adapter.
     */
    private int NumberOfItemsInList = 0;
    private int NUMBER_OF_ADS = 1;

    // List of native ads that have been successfully loaded.
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_team);

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Teams");

        dialog = new SpotsDialog.Builder()
                .setContext(this)
                .setTheme(R.style.Custom)
                .build();
        dialog.show();

        InitializeAds(this);
        // The application context is used for the toasts AdManager shows. Its constructor already
        // starts a load, so this createAd call starts a second one.
        adManager = new AdManager(getApplicationContext());
        adManager.createAd();
        adContainerView = findViewById(R.id.adView_container);
        // The default display supplies the screen width that BannerAd_admob turns into the
        // banner's adaptive width.
        Display display = getWindowManager().getDefaultDisplay();
        BannerAd_admob admob = new BannerAd_admob(this, display);
        admob.createAd();
        // loadAd returns the banner detached from any parent, and it joins the container only
        // after a successful load.
        AdView adV = admob.loadAd();
        adV.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                // The parent check stops a later onAdLoaded call from adding the same view twice,
                // which Android would reject.
                if (adV.getParent() == null) adContainerView.addView(adV);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            }

            @Override
            public void onAdOpened() {
            }
        });


        // Team ids are not consecutive: 12 and 14 are absent, and Afghanistan is 95. The adapter
        // passes each id to TeamPlayerActivity as the team_id extra.
        modelList=new ArrayList<>();
        modelList.add(new TeamsNameModel("Australia","https://www.cricket.com.au/-/media/Logos/Teams/International/Australia.ashx",1,"",""));
        modelList.add(new TeamsNameModel("England","https://www.cricket.com.au/-/media/Logos/Teams/International/England.ashx",2,"",""));
        modelList.add(new TeamsNameModel("India","https://www.cricket.com.au/-/media/Logos/Teams/International/India.ashx",3,"",""));
        modelList.add(new TeamsNameModel("New Zealand","https://www.cricket.com.au/-/media/Logos/Teams/International/New%20Zealand.ashx",4,"",""));
        modelList.add(new TeamsNameModel("Pakistan","https://www.cricket.com.au/-/media/Logos/Teams/International/Pakistan.ashx",5,"",""));
        modelList.add(new TeamsNameModel("South Africa","https://upload.wikimedia.org/wikipedia/commons/thumb/a/af/Flag_of_South_Africa.svg/125px-Flag_of_South_Africa.svg.png",6,"",""));
        modelList.add(new TeamsNameModel("Sri Lanka","https://www.cricket.com.au/-/media/Logos/Teams/International/Sri%20Lanka.ashx",7,"",""));
        modelList.add(new TeamsNameModel("West Indies","https://www.cricket.com.au/-/media/Logos/Teams/International/West%20Indies.ashx",8,"",""));
        modelList.add(new TeamsNameModel("Zimbabwe","https://www.cricket.com.au/-/media/Logos/Teams/International/Zimbabwe.ashx",9,"",""));
        modelList.add(new TeamsNameModel("Bangladesh","https://www.cricket.com.au/-/media/Logos/Teams/International/Bangladesh.ashx",10,"",""));
        modelList.add(new TeamsNameModel("Canada","https://www.cricket.com.au/-/media/Logos/Teams/International/Canada.ashx",11,"",""));
        modelList.add(new TeamsNameModel("Kenya","https://www.cricket.com.au/-/media/Logos/Teams/International/Kenya.ashx",13,"",""));
        modelList.add(new TeamsNameModel("ScotLand","https://www.cricket.com.au/-/media/Logos/Teams/International/ScotLand.ashx",15,"",""));
        modelList.add(new TeamsNameModel("UAE","https://www.cricket.com.au/-/media/Logos/Teams/International/United%20Arab%20Emirates.ashx",16,"",""));
        modelList.add(new TeamsNameModel("Afghanistan","https://www.cricket.com.au/-/media/Logos/Teams/International/Afghanistan.ashx",95,"",""));
        NumberOfItemsInList += modelList.size();

        recyclerViewItem.addAll(modelList);

        InitializeRecyclerView();
    }

    private void InitializeRecyclerView() {

        // A new adapter is built on each call, so calling this again after recyclerViewItem
        // changes rebinds the whole list.
        teamAdapter = new TeamsNameAdapter(this, recyclerViewItem, NumberOfItemsInList);

        recyclerView=findViewById(R.id.team_recycler);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        recyclerView.setAdapter(teamAdapter);


        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * If AdManager has a loaded ad it is shown, and back handling then continues in both branches,
     * so the activity finishes as usual.
     */
    @Override
    public void onBackPressed(){
        // getAd returns null until a load succeeds, or after a failure, and that sends this to the
        // plain back path.
        mInterstitialAd = adManager.getAd();
        if(mInterstitialAd!=null) {
            mInterstitialAd.show(this);
            super.onBackPressed();
        }else {
            super.onBackPressed();
        }
    }

    private void InitializeAds(Context context) {
        // Starts the Mobile Ads SDK. The completion listener does nothing, so the ad loads below
        // start without waiting for it.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

    }

    /**
     * Inserts the loaded native ads into the list at every fifth position.
     */
    private void insertAdsInMenuItems() {

        // Without loaded native ads, the list and the adapter stay as they are.
        if (mNativeAds.size() <= 0) {
            return;
        }
        if (NumberOfItemsInList > 0) {
            // One extra slot is made per five teams. For 15 teams, offset is 3 and main is 18, so
            // i runs to 17 and inserts happen at 5, 10 and 15.
            int offset = NumberOfItemsInList / 5;
            int main = NumberOfItemsInList + offset;
            for (int i = 0; i < main; i++) {
                // Every loaded ad is inserted at each matching i. With two ads, both land at index
                // 5 and one pushes the other down, before the next slot is reached.
                for (UnifiedNativeAd item : mNativeAds) {
                    // Index 0 is skipped so the list never starts with an ad, even though 0 % 5 is
                    // 0.
                    if (i == 0) {

                    } else if (i % 5 == 0) {
                        recyclerViewItem.add(i, item);
                    }
                }
            }
        }

        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        InitializeRecyclerView();
    }

}
