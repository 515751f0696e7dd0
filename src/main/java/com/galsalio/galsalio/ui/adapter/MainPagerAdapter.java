/*
 * Gives the screen its own name for a TabPagerAdapter whose pages have no titles.
 */
package com.galsalio.galsalio.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pages of the main screen (and of the player's side panel); they carry no titles.
 */
public class MainPagerAdapter extends TabPagerAdapter {

    public MainPagerAdapter(FragmentManager fm, List<? extends Fragment> pages) {
        // Passes null as the titles list, so every page is built without a title.
        super(fm, pages, null);
    }
}
