/*
 * Hosts two pages, a MovieListFragment and a MovieFilterFragment, in a ViewPager with matching
 * tabs. onActivityCreated marks the view as created and builds the pages. lazyLoad then calls the
 * list page's own lazyLoad at most once, and only after that setup. Each time the fragment becomes
 * visible it posts a TabShownEvent, and the first time it also reports a tab-show event.
 */
package com.galsalio.galsalio.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.BaseFragment;
import com.galsalio.galsalio.data.event.TabShownEvent;
import com.galsalio.galsalio.ui.adapter.TabPagerAdapter;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class TabbedMovieFragment extends BaseFragment{

    @BindView(R.id.dfHm)
    TabLayout mTabLayout;
    @BindView(R.id.djGj)
    ViewPager mViewPager;
    ArrayList<Fragment> frags = new ArrayList<>();
    MovieListFragment sFragmentAll;

    private List<String> titles = new ArrayList<>();

    private boolean load = false;
    private boolean viewCreated =  false;
    boolean isReport = true;
    /**
     * Clears both lists first so a repeat call does not append a second set of titles and pages.
     */
    private void initView() {
        titles.clear();
        frags.clear();
        titles.add(StringDecoder.getInstance().getString(1216));
        titles.add(StringDecoder.getInstance().getString(1323));

        // Kept in a field because lazyLoad passes its call on to this page.
        sFragmentAll = MovieListFragment.newInstance(100, false,"1");
        MovieFilterFragment filterFragment = MovieFilterFragment.newInstance(1, false,"1");

        frags.add( sFragmentAll);
        frags.add(filterFragment);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), frags, titles);
        for (int i = 0; i < titles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }
        mTabLayout.setupWithViewPager(mViewPager);
        // The offscreen limit equals the page count, 2, so both pages stay loaded when the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(titles.size());
        mViewPager.setAdapter(pagerAdapter);
    }

    public static TabbedMovieFragment newInstance(boolean showRefresh) {
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), showRefresh);
        TabbedMovieFragment fragment = new TabbedMovieFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setViewText() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.l24comment_logged;
    }

    @Override
    protected void lazyLoad() {
        // Needs the view created and sFragmentAll built. load is set first so every later call
        // does nothing.
        if(viewCreated){
            if(!load){
                if(sFragmentAll!=null){
                    load = true;
                    sFragmentAll.lazyLoad();
                }

            }
        }
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        initView();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The TabShownEvent below is posted on every visible call, unlike the one-time report.
        if(isVisibleToUser){
            // report only the first time the tab becomes visible
            if(isReport){
                EventReporter.reportTabShow("1");
                isReport = false;
            }
           RxBus.getInstance().post(new TabShownEvent());

        }
    }
}
