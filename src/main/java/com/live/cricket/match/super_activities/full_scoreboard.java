/*
 * Shows the full scorecard with one tab per innings. onCreate copies the matchID extra into the
 * static MatchID before creating the four innings fragments, then fills a pager with them in order
 * and links the tab strip to it. MatchID is static, so it keeps the most recently opened match's
 * id until another full_scoreboard is created. It is null when the extra is missing.
 */
package com.live.cricket.match.super_activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.cricket.match.Frag_activities.bat_bowl_ining_1;
import com.live.cricket.match.Frag_activities.bat_bowl_ining_2;
import com.live.cricket.match.Frag_activities.bat_bowl_ining_3;
import com.live.cricket.match.Frag_activities.bat_bowl_ining_4;
import com.live.cricket.match.MatchesSchedule.Adapter.MatchSchedulePagerAdapter;
import com.live.cricket.match.R;

/**
 * The full scorecard of one match: a tab per innings. The innings fragments read the match id
 * from MatchID.
 */
public class full_scoreboard extends AppCompatActivity {

    public static String MatchID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_scoreboard);

        // Assigned before the innings fragments are constructed below, so they find the new id
        // whenever they read it.
        MatchID = getIntent().getStringExtra("matchID");

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("Full Scoreboard");

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewpager);
        // Reuses the schedule screen's pager adapter, so only the visible innings tab is resumed.
        MatchSchedulePagerAdapter pager = new MatchSchedulePagerAdapter(getSupportFragmentManager());
        pager.addFragment(new bat_bowl_ining_1(), "1st Innings");
        pager.addFragment(new bat_bowl_ining_2(), "2nd Innings");
        pager.addFragment(new bat_bowl_ining_3(), "3rd Innings");
        pager.addFragment(new bat_bowl_ining_4(), "4th Innings");
        viewPager.setAdapter(pager);
        // setupWithViewPager names the tabs from getPageTitle, so the tab order is the addFragment
        // order above.
        tabLayout.setupWithViewPager(viewPager);
    }
}
