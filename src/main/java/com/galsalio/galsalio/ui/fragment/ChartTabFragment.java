/*
 * Builds a tabbed chart screen with one MovieListFragment2 page for each sub-channel passed in,
 * and links a TabLayout to a ViewPager. newInstance packs the ids, an initial movie list and the
 * sub-channel list into arguments, and onActivityCreated unpacks them. When the force flag is set,
 * the tabs are built at once; otherwise lazyLoad builds them later, after the view exists.
 * Building sets the load flag, so lazyLoad does not build a second time. Selecting a page updates
 * sid and chartName and reports an event, and the build itself reports a show event.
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
import com.galsalio.galsalio.data.bean.ChannelResponse;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.ui.activity.TopicTabActivity;
import com.galsalio.galsalio.ui.adapter.TabPagerAdapter;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class ChartTabFragment extends BaseLazyFragment {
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

    private String source;
    /**
     * sid starts as the preselected sub-channel id from the arguments and then follows the
     * selected page; chartName is set only while building the tabs and when a page is selected.
     */
    private String tabId, tabName, sid, chartName;

    /**
     * frags and titles are parallel lists indexed by tab position, and both are emptied at the
     * start of every build.
     */
    ArrayList<Fragment> frags = new ArrayList<>();
    private List<String> titles = new ArrayList<>();//标题集合

    /**
     * The initial movies go only to the page whose sid matches, so that page can show data without
     * its own first fetch.
     */
    private ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> mListData;
    private ArrayList<ChannelResponse.ConfBean.SubBean> mSubData;
    /**
     * load becomes true once the tabs are built; viewCreated becomes true in onActivityCreated, so
     * lazyLoad cannot touch views before they are bound.
     */
    private boolean load = false;
    private boolean viewCreated = false;
    private boolean forceLoad;

    @Override
    protected int getLayoutId() {
        return R.layout.b19billows_uses;
    }

    private void initTabView() {
        titles.clear();
        frags.clear();
        // The flags are set before building, so a lazyLoad arriving during or after the build sees
        // load as true and skips the build.
        load = true;
        forceLoad = false;

        fl_loading.setVisibility(View.GONE);
        // startItem stays 0 when no sub-channel matches sid. For example, with sids a, b, c and
        // sid b, page 1 gets mListData and is selected; with sid z, page 0 is selected.
        int startItem = 0;
        if (mSubData != null && mSubData.size() > 0) {

            for (int i = 0; i < mSubData.size(); i++) {
                titles.add(mSubData.get(i).getTitle());
                if (TextUtils.equals(sid, mSubData.get(i).getSid())) {
                    frags.add(MovieListFragment2.newInstance(mSubData.get(i).getTitle(), tabId, mSubData.get(i).getSid(), true, mListData, 1));
                    startItem = i;
                } else {
                    // Pages that do not match get no preloaded data, and the fourth argument is
                    // true only for position 0. So with no match, the first page is still the one
                    // flagged.
                    frags.add(MovieListFragment2.newInstance(mSubData.get(i).getTitle(), tabId, mSubData.get(i).getSid(), i == 0, null, 1));
                }
            }
            //创建适配器
            TabPagerAdapter mAdapter = new TabPagerAdapter(getChildFragmentManager(), frags, titles);
            for (int i = 0; i < titles.size(); i++) {
                mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
            }
            //给ViewPager设置适配器
            mTabLayout.setupWithViewPager(mViewPager);
            // The offscreen limit equals the page count, so with 4 sub-channels every page
            // fragment is kept alive while swiping.
            mViewPager.setOffscreenPageLimit(mSubData.size());
            mViewPager.setAdapter(mAdapter);
            // sid and chartName are normalised to the start page before the show event is
            // reported, so an unmatched sid is replaced by the first sub-channel's id.
            chartName = mSubData.get(startItem).getTitle();
            sid = mSubData.get(startItem).getSid();
            mViewPager.setCurrentItem(startItem);
            // The listener is added after setCurrentItem, so the initial selection does not
            // produce a page-selected report.
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    if (mSubData != null && mSubData.size() >= i) {
                        sid = mSubData.get(i).getSid();
                        chartName = mSubData.get(i).getTitle();
                        // This report uses TopicTabActivity's static tabId and tabName, not this
                        // fragment's own fields.
                        EventReporter.reportTextQuintetD("2", TopicTabActivity.tabId, TopicTabActivity.tabName, sid, chartName);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
        // The see-all label is hidden whether or not any sub-channels were given.
        tv_see_all_top.setVisibility(View.GONE);

        iv_close_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        // The show event is reported only when the host activity's getId1 equals this tabId. If
        // getActivity is null or is not a TopicTabActivity, the exception path reports it anyway.
        try {
            //上报
            if (TextUtils.equals(((TopicTabActivity) getActivity()).getId1(), tabId)) {
                pointShowSh();
            }
        } catch (Exception ignore) {
            pointShowSh();
        }
    }


    /**
     * isForUserClick is stored as the force flag, which makes onActivityCreated build the tabs
     * immediately instead of waiting for lazyLoad.
     */
    public static ChartTabFragment newInstance(String source, String tabName, String tabId,
                                               String sid, boolean isForUserClick, ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> mListData,
                                               ArrayList<ChannelResponse.ConfBean.SubBean> subData) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabId);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), sid);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        b.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isForUserClick);
        b.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), mListData);
        b.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), subData);
        ChartTabFragment f = new ChartTabFragment();
        f.setArguments(b);
        return f;
    }

    /**
     * 上报show_sh点
     */
    private void pointShowSh() {
        // This reads fields filled in onActivityCreated and initTabView, so a call made earlier
        // would send nulls.
        EventReporter.reportTextQuintetE(source, tabId, tabName, sid, chartName);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        if (getArguments() != null) {
            tabId = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sid = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            source = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mListData = (ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean>) getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mSubData = (ArrayList<ChannelResponse.ConfBean.SubBean>) getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        // A forced build happens here. Otherwise the tabs wait for lazyLoad.
        if (forceLoad)
            initTabView();
    }

    @Override
    protected void lazyLoad() {
        // Both guards are needed: the views and arguments must be ready, and a forced build must
        // not be repeated.
        if (viewCreated && !load)
            initTabView();

    }

    @Override
    protected void setViewText() {
        tv_see_all_top.setText(StringDecoder.getInstance().getString(238));
    }
}
