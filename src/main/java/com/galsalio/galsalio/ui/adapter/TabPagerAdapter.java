/*
 * Serves a fixed list of fragments to a ViewPager, one page per fragment, each titled from a
 * parallel list of strings.
 */
package com.galsalio.galsalio.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a tabbed screen: one fragment per tab, the tab's title from the titles list.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> frags;
    private final List<String> titles;

    public TabPagerAdapter(FragmentManager fm, List<? extends Fragment> frags, List<String> titles) {
        // With this behavior only the page on screen reaches RESUMED; pages kept beside it stay at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.frags = frags;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return frags.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list alone, so the title list may be shorter.
        return frags.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title list, or a position past its end, gives an empty title. For example, 3
        // fragments and 2 titles leave the third tab blank.
        return titles != null && position < titles.size() ? titles.get(position) : "";
    }
}
