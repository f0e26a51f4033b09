/*
 * Shows commentary in tabs, with a ViewPager of per-innings commentary fragments linked to a
 * TabLayout. A match whose name contains "Test" gets four tabs, and any other match gets two. The
 * branch and the tab titles come from static fields on IndividualMatchDetailsActivity, which must
 * be set before this view is created.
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
import com.live.cricket.match.ScheduleDetails.CommentaryFragment.CommentaryAwayTeam1;
import com.live.cricket.match.ScheduleDetails.CommentaryFragment.CommentaryAwayTeam2;
import com.live.cricket.match.ScheduleDetails.CommentaryFragment.CommentaryHomeTeam1;
import com.live.cricket.match.ScheduleDetails.CommentaryFragment.CommentaryHomeTeam2;
import com.live.cricket.match.ScheduleDetails.IndividualMatchDetailsActivity;

public class CommentryFragment extends Fragment {


    ViewPager viewPager;
    TabLayout tabLayout;


    /**
     * Page fragments read their data from the activity's static fields, not from this Bundle.
     */
    public static CommentryFragment newInstance(String LocalId,String VisitorId) {
        CommentryFragment fragment = new CommentryFragment();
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

        View view = inflater.inflate(R.layout.fragment_commentry, container, false);

        addFragments(view);

        return view;
    }

    /**
     * The child fragment manager ties the pages' lifecycles to this fragment instead of the
     * activity.
     */
    private void addFragments(View view) {
        tabLayout = view.findViewById(R.id.tabLayoutScore);
        viewPager = view.findViewById(R.id.viewpagerScore);
        MatchSchedulePagerAdapter pagerAdapter = new MatchSchedulePagerAdapter(getChildFragmentManager());

        // contains is case-sensitive. With short names H and A, a name containing "Test" gives
        // tabs "1st H", "1st A", "2nd H", "2nd A", while any other name, including one with
        // lowercase "test", gives just "H" and "A".
        if(IndividualMatchDetailsActivity.matchName.contains("Test")) {

            pagerAdapter.addFragment(new CommentaryHomeTeam1(), "1st " + IndividualMatchDetailsActivity.shortNameHome);
            pagerAdapter.addFragment(new CommentaryAwayTeam1(), "1st " + IndividualMatchDetailsActivity.shortNameAway);
            pagerAdapter.addFragment(new CommentaryHomeTeam2(), "2nd " + IndividualMatchDetailsActivity.shortNameHome);
            pagerAdapter.addFragment(new CommentaryAwayTeam2(), "2nd " + IndividualMatchDetailsActivity.shortNameAway);

        }
        else
        {
            pagerAdapter.addFragment(new CommentaryHomeTeam1(), IndividualMatchDetailsActivity.shortNameHome);
            pagerAdapter.addFragment(new CommentaryAwayTeam1(), IndividualMatchDetailsActivity.shortNameAway);
        }


        viewPager.setAdapter(pagerAdapter);

        // The tabs are built from the pager's pages and the titles passed to addFragment, so the
        // adapter is filled and set first.
        tabLayout.setupWithViewPager(viewPager);

        // Opens on the home team's first innings tab.
        viewPager.setCurrentItem(0);
    }
}
