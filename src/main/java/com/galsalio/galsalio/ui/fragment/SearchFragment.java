/*
 * A search screen that shows the ten most recent stored search keywords as clickable labels, with
 * five ranked-list pages in tabs below them. onViewCreated reads a source code from the host
 * activity's intent, builds the history section, then the pager, and reports a page view. Label
 * taps and the rank-list pages both forward choices to the TagClickListener. The rank-list pages
 * get that listener when they are built, so setListener has to be called before the view is first
 * created. The clear button deletes the stored keywords and rebuilds the history section through
 * the same getHistory path.
 */
package com.galsalio.galsalio.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.BaseFragment;
import com.galsalio.galsalio.data.DataHolder;
import com.galsalio.galsalio.data.bean.SearchHistory;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.ui.adapter.CollectionPagerAdapter;
import com.galsalio.galsalio.ui.adapter.TagItemAdapter;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchFragment extends BaseFragment {

    TagItemAdapter historyAdapter;
    /**
     * The trimmed, newest-first copy that the labels are drawn from; initHistory creates it, so
     * getHistory must not run before initHistory.
     */
    List<SearchHistory> historyLists;
    @BindView(R.id.ddeO)
    TextView tv_history;
    @BindView(R.id.daHw)
    ImageView tv_jiantou;
    @BindView(R.id.dEgV)
    com.galsalio.galsalio.view.FlowLabelLayout flowLayout;
    @BindView(R.id.dbdp)
    LinearLayout llHistory;
    @BindView(R.id.dfHm)
    TabLayout mTabLayout;
    @BindView(R.id.djGj)
    ViewPager mViewPager;
    @BindView(R.id.dDbN)
    LinearLayout ly_tab_bg;
    private CollectionPagerAdapter adapter;
    private RankListFragment allFragment;
    private RankListFragment typeFourFragment;
    private RankListFragment typeOneFragment;
    private RankListFragment typeThreeFragment;
    private RankListFragment typeTwoFragment;
    /**
     * Passed by reference into each RankListFragment when it is built, so a listener set later
     * only reaches the history label clicks.
     */
    private TagClickListener listener;
    /**
     * Stays 0 when the intent lacks the extra, and onViewCreated then reports source 1 instead.
     */
    private int mSource;
    private String[] titles;
    /**
     * Filled once per fragment instance; initView skips refilling it when the view is recreated
     * because allFragment is already set.
     */
    ArrayList<Fragment> frags = new ArrayList<>();

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    /**
     * Showing sets the arrow to INVISIBLE so it keeps its space, while hiding uses GONE; only the
     * delayed line check in getHistory makes the arrow visible.
     */
    private void toShowHistory(boolean isShow) {
        if (isShow) {
            llHistory.setVisibility(View.VISIBLE);
            flowLayout.setVisibility(View.VISIBLE);
            tv_jiantou.setVisibility(View.INVISIBLE);
            ly_tab_bg.setVisibility(View.VISIBLE);
        } else {
            llHistory.setVisibility(View.GONE);
            flowLayout.setVisibility(View.GONE);
            tv_jiantou.setVisibility(View.GONE);
            ly_tab_bg.setVisibility(View.GONE);
        }

    }

    @Override
    protected void setViewText() {
        tv_history.setText(StringDecoder.getInstance().getString(284));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.u9betrayed_long;
    }

    private void getHistory() {
        // Sets the max-lines value back to the one the arrow click uses, so a section collapsed
        // earlier opens fully before the new labels are laid out.
        flowLayout.setMaxLines(0);
        List<SearchHistory> history = MovieRecordManager.getInstance().getSearchKeywords();

        if (history != null && history.size() > 0) {
            toShowHistory(true);
            historyLists.clear();
            // Reverses the order so the last stored entries come first; with 15 stored keywords,
            // the loop below takes entries 15 down to 6.
            Collections.reverse(history);
            if (history.size() >= 10) {
                for (int x = 0; x < 10; x++) {
                    historyLists.add(history.get(x));
                }
            } else {
                historyLists.addAll(history);
            }
        } else {
            toShowHistory(false);
        }

        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < historyLists.size(); i++) {
            list.add(historyLists.get(i).getText());
        }

        // Each label's text is the entry's text, in the same newest-first order as historyLists.
        flowLayout.setLabels(list);
        flowLayout.setOnLabelClickListener(new com.galsalio.galsalio.view.FlowLabelLayout.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                String str = label.getText().toString();
                // The event is reported even when no listener is set, but the search type and
                // search point are only changed when one is present.
                EventReporter.reportSearchEvent(6, mSource, str + "", -1, 5);
                if (listener != null) {
                    SearchHomeFragment.search_text_type = 5;
                    DataHolder.getInstance().getSearchPoint(str).setType(2);
                    listener.onTagClickListener(str, 5);
                }
            }
        });

        // Waits 500 ms so the labels have been laid out before the line count is read; the null
        // check covers a view that was unbound in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (flowLayout != null && flowLayout.getLines() > 2) {
                    flowLayout.setMaxLines(2);
                    tv_jiantou.setVisibility(View.VISIBLE);
                    tv_jiantou.getLayoutParams();
                    // 重新设置margin
                    ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) tv_jiantou.getLayoutParams();
                    // Gives the arrow the height of the first label and pushes it down by that
                    // height; for example, with a 40 px label and a 10 px top margin, the top
                    // margin becomes 50 px.
                    margin.height= flowLayout.getChildAt(0).getMeasuredHeight();
                    margin.setMargins(margin.leftMargin, margin.height + margin.topMargin, margin.rightMargin, margin.bottomMargin);
                    tv_jiantou.setLayoutParams(margin);

                }
            }
        }, 500);


        // Expanding resets the line limit, hides the arrow again and reports event 14 with the
        // screen's source.
        tv_jiantou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flowLayout.setMaxLines(0);
                tv_jiantou.setVisibility(View.INVISIBLE);
                EventReporter.reportSearchEvent(14, mSource, "", -1, 0);
            }
        });
    }


    private void initHistory() {

        // A fresh list is needed here because getHistory clears and refills historyLists but never
        // creates it.
        historyLists = new ArrayList<>();
        getHistory();
    }

    /**
     * The toast depends on the boolean that clearSearchKeywords returns, and the history section
     * is redrawn whether or not the clear succeeded.
     */
    private void clearHitory() {
        if (MovieRecordManager.getInstance()
                .clearSearchKeywords()) {
            ToastUtils.showToast(getActivity(), StringDecoder.getInstance().getString(398));
        } else {
            ToastUtils.showToast(getActivity(), StringDecoder.getInstance().getString(343));
        }
        getHistory();
    }

    @OnClick({R.id.dnxZ})
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.dnxZ:
                // Hides the arrow before the redraw; it comes back only if the delayed check finds
                // more than two lines.
                tv_jiantou.setVisibility(View.GONE);
                clearHitory();
                break;
        }
    }

    private void initView() {
        // Builds the pages and titles only once per instance, while the adapter below is rebuilt
        // on each view creation with the child fragment manager.
        if (allFragment == null) {
            String t0 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String t1 = StringDecoder.getInstance().getString(124);
            String t2 = StringDecoder.getInstance().getString(204);
            String t3 = StringDecoder.getInstance().getString(731);
            String t4 = StringDecoder.getInstance().getString(739);

            // Only the first page gets type 5 and the true flag; frags holds the pages in the
            // order 5, 1, 2, 4, 3, so title t3 labels the type-4 page.
            allFragment = new RankListFragment(listener, 5, true);
            typeOneFragment = new RankListFragment(listener, 1, false);
            typeTwoFragment = new RankListFragment(listener, 2, false);
            typeFourFragment = new RankListFragment(listener, 4, false);
            typeThreeFragment = new RankListFragment(listener, 3, false);
            titles = new String[]{t0, t1, t2, t3, t4};
            frags.add(allFragment);
            frags.add(typeOneFragment);
            frags.add(typeTwoFragment);
            frags.add(typeFourFragment);
            frags.add(typeThreeFragment);
        }


        adapter = new CollectionPagerAdapter(getChildFragmentManager(), frags, titles);
        // TabLayout watches the pager for an adapter, so setting the adapter afterwards still
        // fills in the tabs from the adapter's titles.
        mTabLayout.setupWithViewPager(mViewPager);
        // With five pages and a limit of five on each side, every page stays alive while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int i) {
            }

            public void onPageScrolled(int i, float f, int i2) {
            }

            public void onPageSelected(int i) {
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before initHistory and initView, so mSource is already set when label clicks report
        // it.
        mSource = getActivity().getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        initHistory();
        initView();
        if (mSource != 0) {
            EventReporter.reportPageShow(mSource, "");
        } else {
            EventReporter.reportPageShow(1, "");
        }
    }

    public void setListener(TagClickListener listener) {
        this.listener = listener;
    }

    public interface TagClickListener {
        /**
         * Receives the chosen keyword and a search-type code; history label clicks pass 5.
         */
        void onTagClickListener(String str, int i);
    }

}
