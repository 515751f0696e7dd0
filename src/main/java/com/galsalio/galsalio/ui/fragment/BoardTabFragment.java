/*
 * Shows a row of tabs, one per sub-category in the passed list, where each tab holds a
 * MovieListFragment2 page, plus a "see all" link and a close button. newInstance packs ids, two
 * ints and two serializable lists into the arguments, and onActivityCreated reads them back into
 * fields before calling initTabView. initTabView builds parallel title and fragment lists, links
 * the TabLayout to the ViewPager and selects the page whose sid equals subId. Page changes,
 * becoming visible and the "see all" click each send a stats event through EventReporter built
 * from the current field values.
 */
package com.galsalio.galsalio.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.BaseLazyFragment;
import com.galsalio.galsalio.data.bean.MovieConfig;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.ui.activity.TopicTabActivity;
import com.galsalio.galsalio.ui.adapter.TabPagerAdapter;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.EventReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * 点击全部按钮复用 TopicTabActivity，
 * Tab 复用 MovieListFragment2
 */

public class BoardTabFragment extends BaseLazyFragment {
    @BindView(R.id.dfHm)
    TabLayout mTabLayout;
    @BindView(R.id.djGj)
    ViewPager mViewPager;
    @BindView(R.id.deHq)
    FrameLayout fl_loading;
    @BindView(R.id.delV)
    LinearLayout ly_progress;
    @BindView(R.id.dEZh)
    Button btn_retry;
    @BindView(R.id.doPJ)
    TextView tv_see_all_top;
    @BindView(R.id.dCdd)
    ImageView iv_tr;
    @BindView(R.id.dMjk)
    ImageView iv_close_tab;

    private String categoryId;
    /**
     * Starts as the sub-category to open first and is then replaced by the sid of each selected
     * page, so the "see all" click and later stats events use the tab currently shown.
     */
    private String subId;
    private String movieId;
    /**
     * Set only in initTabView from the tab matching the initial subId; it stays null when no tab
     * matches.
     */
    private String boardName;
    private String title;
    private int source;
    private int movieType;
    /**
     * Preloaded movies, handed only to the page whose sid matches the initial subId.
     */
    private ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> mListData;
    private ArrayList<MovieConfig.ConfBean.SubBean> mSubData;

    /**
     * frags and titles are parallel: index i in both belongs to the same element of mSubData.
     */
    ArrayList<Fragment> frags = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * Each value is stored under a key from StringDecoder.decode, and onActivityCreated reads it
     * back with the same decode call, so a key changed here must be changed there too. Both lists
     * go in as Serializable and are cast back to these ArrayList types when read.
     */
    public static BoardTabFragment newInstance(String categoryId, String subId, int source, int movieType, String movieId, String title,
                                               ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> mDatas,
                                               ArrayList<MovieConfig.ConfBean.SubBean> moveData) {
        Bundle args = new Bundle();
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), movieId);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), categoryId);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), subId);
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), movieType);
        args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), mDatas);
        args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), moveData);

        BoardTabFragment boardTabFragment = new BoardTabFragment();
        boardTabFragment.setArguments(args);
        return boardTabFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.b19billows_uses;
    }

    /**
     * The label text comes from the StringDecoder text table at index 238.
     */
    @Override
    protected void setViewText() {
        tv_see_all_top.setText(StringDecoder.getInstance().getText(238));
    }

    /**
     * Left empty: the tabs are built in onActivityCreated from the arguments, so nothing is loaded
     * when the fragment first becomes visible.
     */
    @Override
    protected void lazyLoad() {

    }

    private void initTabView() {
        // Cleared first so that the parallel lists hold only the entries built from mSubData.
        titles.clear();
        frags.clear();
        // The data already arrived in the arguments, so the loading overlay is hidden straight
        // away.
        fl_loading.setVisibility(View.GONE);
        int pos = -1;
        // When mSubData is null or empty, no tabs or pages are made, but the "see all" and close
        // controls below are still shown and wired.
        if (mSubData != null && mSubData.size() > 0) {
            for (int i = 0; i < mSubData.size(); i++) {
                titles.add(mSubData.get(i).getTitle());
                // TextUtils.equals also counts two nulls as equal. Example: subId "b" and sids a,
                // b, c give page 1 the preloaded list with true as the fourth argument. Page 0
                // gets null with true (because i is 0), page 2 gets null with false, and pos ends
                // as 1.
                if (TextUtils.equals(subId, mSubData.get(i).getSid())) {
                    frags.add(MovieListFragment2.newInstance(mSubData.get(i).getTitle(), categoryId, mSubData.get(i).getSid(), true, mListData, 0));
                    // If several sids match, the last match decides the starting page.
                    pos = i;
                } else {
                    frags.add(MovieListFragment2.newInstance(mSubData.get(i).getTitle(), categoryId, mSubData.get(i).getSid(), i == 0, null, 0));
                }

            }
            TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), frags,titles);
            for (int i = 0; i < titles.size(); i++) {
                mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
            }
            // Links tab taps and page swipes so that selecting one moves the other.
            mTabLayout.setupWithViewPager(mViewPager);
            // A limit equal to the page count keeps every page's fragment alive, so switching tabs
            // never rebuilds a page.
            mViewPager.setOffscreenPageLimit(mSubData.size());
            mViewPager.setAdapter(adapter);
            // pos stays -1 when no sid matched; the pager then stays on page 0.
            if (pos != -1) {
                boardName = mSubData.get(pos).getTitle();
                mViewPager.setCurrentItem(pos);
            }
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    pointShowSh();
                    if (mSubData == null || mSubData.size() < i) {
                        return;
                    }
                    // Keeps subId on the selected tab for the "see all" click and later stats
                    // events.
                    subId = mSubData.get(i).getSid();
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        }
        // Shown whether or not any tabs were built.
        tv_see_all_top.setVisibility(View.VISIBLE);
        iv_close_tab.setVisibility(View.VISIBLE);
        tv_see_all_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //统计
                EventReporter.reportExtendedStatsA(movieId, title, source, 44, "", "", movieType, 0, "", "1", boardName, subId);
                // Opens the topic screen for this category, scoped to the sub-category of the tab
                // now selected.
                TopicTabActivity.startActivity(getActivity(),"2",categoryId,subId);
            }
        });
        iv_close_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity() returns null once the fragment is detached, so the click is
                // ignored then.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

    }

    /**
     * Sends the same arguments as the "see all" event except 42 in place of 44, read from the
     * fields at the moment of the call.
     */
    private void pointShowSh() {
        EventReporter.reportExtendedStatsA(movieId, title, source, 42, "", "", movieType, 0, "", "1", boardName, subId);
    }

    /**
     * The bound views must exist here, since initTabView uses them right after the arguments are
     * read.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            movieId = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            title = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            source = getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            movieType = getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            categoryId = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            subId = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The unchecked casts rely on newInstance having stored ArrayLists of exactly these
            // element types. With no arguments at all, every field stays null or 0 and initTabView
            // builds no tabs.
            mListData = (ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean>) getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mSubData = ( ArrayList<MovieConfig.ConfBean.SubBean>) getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        initTabView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            pointShowSh();
        }
    }


}
