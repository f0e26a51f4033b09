/*
 * Shows the detail screen for one series, with a collapsing toolbar above two tabs, "Fixture" and
 * "Match News". onCreate builds the tabs, styles the toolbar, then reads the series fields from
 * the launching intent and shows the name and date range. The intent values stay in fields and are
 * exposed through public getters.
 */
package com.live.cricket.match.MatchesSchedule;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.live.cricket.match.MatchesSchedule.Adapter.MatchSchedulePagerAdapter;
import com.live.cricket.match.MatchesSchedule.Fragment.MatchNewsFragment;
import com.live.cricket.match.MatchesSchedule.Fragment.MatchScheduleDetailFragment;
import com.live.cricket.match.R;

public class MatchScheduleDetailsActivity extends AppCompatActivity{
    /**
     * Filled from the launching intent's extras in onCreate; each field stays null if its extra is
     * absent.
     */
    String imageurl,name,startDate,endDate,id,status;
    ImageView imageLogo;
    TextView tvName,tvDate;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    NestedScrollView nestedScrollView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_detail);
        // The pager and tabs are set up before the intent extras are read into the fields.
        AddFragments();

        collapsingToolbarLayout=findViewById(R.id.collapsing);
        nestedScrollView=findViewById(R.id.nesteScrollView);
        // Makes the scroll view's child stretch to the viewport height, so the pager area fills
        // the screen even when its content is short.
        nestedScrollView.setFillViewport(true);
        collapsingToolbarLayout.setTitle("Schedule Detail");

        collapsingToolbarLayoutStyle();



        // The keys match those put by MatchScheduleAdapterWithAds when a series row is tapped.
        imageurl=getIntent().getStringExtra("imageUrl");
        name=getIntent().getStringExtra("name");
        startDate=getIntent().getStringExtra("startdate");
        endDate=getIntent().getStringExtra("enddate");
        id=getIntent().getStringExtra("id");
        status=getIntent().getStringExtra("status");


        tvDate=findViewById(R.id.tv_date);
        tvName=findViewById(R.id.tv_name);
        imageLogo=findViewById(R.id.shieldImage);

        tvName.setText(name);
        // A missing extra would appear here as the text "null", because string concatenation turns
        // null into "null".
        tvDate.setText(startDate+"- "+endDate);
    }
    private void AddFragments()
    {
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpagerdetail);
        MatchSchedulePagerAdapter adapter = new MatchSchedulePagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new MatchScheduleDetailFragment(),"Fixture");
        adapter.addFragment(new MatchNewsFragment(),"Match News");
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Opens on the first tab added, "Fixture".
        viewPager.setCurrentItem(0);

    }

    private void collapsingToolbarLayoutStyle()
    {
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppbar);
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppbar);
        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(R.color.text_color));


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow closes this activity; other items fall through to the default
        // handling.
        if(id == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Returns the series id read in onCreate, or null if called before onCreate has read it.
     */
    public String getIdFromActivity()
    {
        return  id;

    }

    public String getNameFromActivity(){
        return name;
    }
    public String getShieldLogoFromActivity(){
        return imageurl;
    }

    public String getStatus()
    {
        return status;

    }

}
