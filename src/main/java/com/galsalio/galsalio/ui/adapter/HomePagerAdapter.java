/*
 * Gives the screen its own name for a TabPagerAdapter, passing the fragments and titles straight
 * through.
 */
package com.galsalio.galsalio.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The tab pages under the name its screen uses; see TabPagerAdapter.
 */
public class HomePagerAdapter extends TabPagerAdapter {

    public HomePagerAdapter(FragmentManager fm, List<? extends Fragment> frags, List<String> titles) {
        super(fm, frags, titles);
    }
}
