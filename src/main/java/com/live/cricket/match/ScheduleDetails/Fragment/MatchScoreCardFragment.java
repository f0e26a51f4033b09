/*
 * Shows a match scorecard in tabs, with a ViewPager of per-innings scorecard fragments linked to a
 * TabLayout. A match whose name contains "Test" gets four innings tabs, and any other match gets
 * two. The tab titles use short team names from static fields on IndividualMatchDetailsActivity,
 * which must be set before onCreateView runs.
 */
package com.live.cricket.match.ScheduleDetails.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.cricket.match.MatchesSchedule.Adapter.MatchSchedulePagerAdapter;
import com.live.cricket.match.R;
import com.live.cricket.match.ScheduleDetails.IndividualMatchDetailsActivity;
import com.live.cricket.match.ScheduleDetails.MatchScoreCardDetails.FragmentInnings2Team1;
import com.live.cricket.match.ScheduleDetails.MatchScoreCardDetails.FragmentInnings2Team2;
import com.live.cricket.match.ScheduleDetails.MatchScoreCardDetails.FragmentInningsTeam1;
import com.live.cricket.match.ScheduleDetails.MatchScoreCardDetails.FragmentInningsTeam2;

public class MatchScoreCardFragment extends Fragment {

    TabLayout tabLayout;
     ViewPager viewPager;

    public MatchScoreCardFragment() {
        // Required empty public constructor
    }

    /**
     * The scorecard pages get their data from the activity's static fields, not from this Bundle.
     */
    public static MatchScoreCardFragment newInstance(String LocalId,String VisitorId) {
        MatchScoreCardFragment fragment = new MatchScoreCardFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_score_card, container, false);

        addFragments(view);

        return view;
    }

    private void addFragments(View view) {
        tabLayout = view.findViewById(R.id.tabLayoutScore);
        viewPager = view.findViewById(R.id.viewpagerScore);
        // Pages go through the child fragment manager because they live inside this fragment.
        MatchSchedulePagerAdapter pagerAdapter = new MatchSchedulePagerAdapter(getChildFragmentManager());

        // Tab order does not follow the class names. The home 1st innings tab uses
        // FragmentInnings2Team1, away 1st uses FragmentInningsTeam1, home 2nd uses
        // FragmentInningsTeam2, and away 2nd uses FragmentInnings2Team2. Change tabs by this
        // mapping, not by the names.
        if(IndividualMatchDetailsActivity.matchName.contains("Test")) {

            pagerAdapter.addFragment(new FragmentInnings2Team1(), "1st " + IndividualMatchDetailsActivity.shortNameHome);
            pagerAdapter.addFragment(new FragmentInningsTeam1(), "1st " + IndividualMatchDetailsActivity.shortNameAway);
            pagerAdapter.addFragment(new FragmentInningsTeam2(), "2nd " + IndividualMatchDetailsActivity.shortNameHome);
            pagerAdapter.addFragment(new FragmentInnings2Team2(), "2nd " + IndividualMatchDetailsActivity.shortNameAway);

        }
        else
        {
            // Non-Test matches reuse the first two classes, so the home tab shows
            // FragmentInnings2Team1 and the away tab FragmentInningsTeam1.
            pagerAdapter.addFragment(new FragmentInnings2Team1(), IndividualMatchDetailsActivity.shortNameHome);
            pagerAdapter.addFragment(new FragmentInningsTeam1(), IndividualMatchDetailsActivity.shortNameAway);
        }


        viewPager.setAdapter(pagerAdapter);

        // Linking after the adapter is set gives one tab per page, using the titles passed to
        // addFragment.
        tabLayout.setupWithViewPager(viewPager);

        // Opens on the home team's first tab.
        viewPager.setCurrentItem(0);
    }
}
