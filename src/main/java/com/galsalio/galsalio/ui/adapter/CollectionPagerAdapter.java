/*
 * Passes fragments and a title array to TabPagerAdapter. Arrays.asList wraps the array as a
 * fixed-size list view of that same array.
 */
package com.galsalio.galsalio.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Arrays;
import java.util.List;

/**
 * The tab pages under the name its screen uses; see TabPagerAdapter.
 */
public class CollectionPagerAdapter extends TabPagerAdapter {

    public CollectionPagerAdapter(FragmentManager fm, List<? extends Fragment> frags, String[] titles) {
        super(fm, frags, Arrays.asList(titles));
    }
}
