/*
 * Keeps two parallel lists that addFragment grows together, so index i in getItem and getPageTitle
 * names the same page. All pages should be added before the adapter is given to a ViewPager,
 * because getCount simply returns the fragment list's size.
 */
package com.live.cricket.match.MatchesSchedule.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of titled fragments, shown in the order they are added; the titles label the tabs.
 */
public class MatchSchedulePagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> titleList = new ArrayList<>();

    public MatchSchedulePagerAdapter(FragmentManager fm) {
        // With this behaviour only the page on screen reaches the resumed state; neighbouring
        // pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        titleList.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
