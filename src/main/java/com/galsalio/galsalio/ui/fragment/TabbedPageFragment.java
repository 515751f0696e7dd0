/*
 * Fetches the home tab configuration once and turns it into a tab strip with a pager of child
 * fragments, one per configured tab entry. Loading starts either in onActivityCreated, when the
 * launch argument asks for it, or on the first lazyLoad after the view exists. On success the raw
 * response is parsed for optional page data, then the tab list is built, then a guide image dialog
 * may be offered once per content combination. The flag field holds the id of the selected tab and
 * goes into every page-show event, whether that event comes from a visibility change or a page
 * swipe.
 */
package com.galsalio.galsalio.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.base.BaseLazyFragment;
import com.galsalio.galsalio.data.bean.FilterResponse;
import com.galsalio.galsalio.data.bean.FlexTabResponse;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.ui.activity.SearchMovieActivity;
import com.galsalio.galsalio.ui.adapter.SimpleTabPagerAdapter;
import com.galsalio.galsalio.ui.dialogs.AdRemovalDialog;
import com.galsalio.galsalio.ui.dialogs.FlexPickerDialog;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class TabbedPageFragment extends BaseLazyFragment {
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
    @BindView(R.id.dFpp)
    IconImageView iv_show_all_tab;

    /**
     * Filled only for response flags "3" and "5"; otherwise it stays null and is passed that way
     * to movie tabs.
     */
    MovieListResponse2 pageData;
    /**
     * frags and titles are parallel: index i is the fragment and label of tab i, and both only
     * grow, since initTabView appends without clearing.
     */
    private ArrayList<Fragment> frags = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Kept for selection marks, the picker dialog and title lookup; null until a successful
     * response with at least one tab entry.
     */
    private List<FilterResponse.DataBean.FlexBean> flexBeanList;

    public static final String FEATUREFRAGMENTPAGE = "4";
    public static final String ALLMOVIEPAGE = "2";
    private static final String COLLECTIONSPAGE = "5";
    public static final String TRAILERPAGE = "7";
    private static final String STARTPAGE = "6";

    public static final String COMMONPAGE_C = "10";

    public static final String COMMONPAGE_F = "9";

    public static final String COMMONPAGE = "8";

    /**
     * Starts at 4 so a show event sent before any tab is selected reports the featured page.
     */
    private int flag = Integer.parseInt(FEATUREFRAGMENTPAGE);

    /**
     * Set true as soon as a fetch begins, which stops lazyLoad from starting a second one; a retry
     * calls loadData directly and bypasses it.
     */
    private boolean load = false;
    private boolean forceLoad;
    private FlexPickerDialog pickerDialog;
    /**
     * Set in onActivityCreated; lazyLoad does nothing until then because the bound views may not
     * exist yet.
     */
    private boolean viewCreated = false;

    public static TabbedPageFragment newInstance(boolean load) {
        Bundle args = new Bundle();
        // The boolean is read back in onActivityCreated under a key produced by the same decode
        // call, and decides whether loading waits for lazyLoad.
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), load);
        TabbedPageFragment fragment = new TabbedPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.q24paths_tooltip;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, a show event is sent with the current tab id.
        if (isVisibleToUser) {
            pointShowSh();
        }
    }

    public void startOpenPage(int pos) {
        // Ignored when the views are not bound yet, so calling it early has no effect.
        if (mViewPager != null) {
            mViewPager.setCurrentItem(pos);
        }
    }


    private void pointShowSh() {
        EventReporter.reportIntTextIntB(1, StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
    }

    /**
     * Clears every selection mark and then marks the entry at nowPage, so exactly one entry is
     * selected; nowPage must be a valid index into flexBeanList.
     */
    private void dealPageSelect(int nowPage) {
        for (int i = 0; i < flexBeanList.size(); i++) {
            flexBeanList.get(i).setSelect(false);
        }
        flexBeanList.get(nowPage).setSelect(true);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void dealWithPageData(String data, String flag) {
        // The raw response is parsed again here because the page payload is read as a nested
        // string field, not as part of FlexTabResponse.
        JSONObject dataObj = JSON.parseObject(data);
        String dataString = dataObj.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only flags "3" and the collections value "5" produce page data; any other flag leaves
        // pageData untouched.
        if (TextUtils.equals(flag, "3") || TextUtils.equals(flag, COLLECTIONSPAGE)) {
            pageData = JsonUtils.fromJson2(dataString, MovieListResponse2.class);
        }
    }

    /**
     * 创建标签
     */
    private void initTabView(List<FilterResponse.DataBean.FlexBean> flexBeanList) {
        // A null or empty list leaves the pager without an adapter and creates no tabs.
        if (flexBeanList != null && flexBeanList.size() > 0) {
            this.flexBeanList = flexBeanList;
            // The first entry is marked selected to match the pager's initial page 0.
            flexBeanList.get(0).setSelect(true);
            for (int i = 0; i < flexBeanList.size(); i++) {
                titles.add(flexBeanList.get(i).getTitle());
                // Each dp_type picks the child fragment type; titles and frags stay index-aligned
                // only when every entry has one of the handled types. Only the first tab gets true
                // for the boolean argument, and each fragment also gets a decoded prefix joined to
                // its title.
                switch (flexBeanList.get(i).getDp_type()) {
                    case "2":
                        frags.add(FilterVideoListFragment.newInstance(2, i == 0, StringDecoder.decode(new byte[]{}, new byte[]{}) + flexBeanList.get(i).getTitle()));
                        break;
                    case "4":
                        frags.add(MovieTabFragment.newInstance(i == 0, pageData, StringDecoder.decode(new byte[]{}, new byte[]{}) + flexBeanList.get(i).getTitle()));
                        break;
                    case "5":
                        frags.add(FeedFragment.newInstance(i == 0, StringDecoder.decode(new byte[]{}, new byte[]{}) + flexBeanList.get(i).getTitle()));
                        break;
                    case "6":
                        frags.add(StarListFragment.newInstance(i == 0, StringDecoder.decode(new byte[]{}, new byte[]{}) + flexBeanList.get(i).getTitle(), "1"));
                        break;
                    case "7":
                        frags.add(TrailerListFragment.newInstance(i == 0, StringDecoder.decode(new byte[]{}, new byte[]{}) + flexBeanList.get(i).getTitle()));
                        break;
                    case "8":
                        frags.add(TabListFragment.newInstance(flexBeanList.get(i).getApi(), i == 0, StringDecoder.decode(new byte[]{}, new byte[]{}) + flexBeanList.get(i).getTitle(), flexBeanList.get(i).getParams()));
                        break;
                    case "9":
                        frags.add(VideoSectionFragment.newInstance(flexBeanList.get(i).getApi(), i == 0, StringDecoder.decode(new byte[]{}, new byte[]{}) + flexBeanList.get(i).getTitle(), flexBeanList.get(i).getParams()
                                , flexBeanList.get(i).getBgcolor()));
                        break;
                    case "10":
                        frags.add(TabListFragment.newInstance(flexBeanList.get(i).getApi(), i == 0, StringDecoder.decode(new byte[]{}, new byte[]{}) + flexBeanList.get(i).getTitle()));
                        break;

                }
            }

            SimpleTabPagerAdapter simpleTabPagerAdapter = new SimpleTabPagerAdapter(getChildFragmentManager(), frags, titles);
            // 添加Tab标签
            for (int i = 0; i < titles.size(); i++) {
                mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
            }
            // 将ViewPager与TabLayout绑定在一起
            mTabLayout.setupWithViewPager(mViewPager);
            // Keeping as many offscreen pages as there are tabs keeps every child fragment alive
            // once created.
            mViewPager.setOffscreenPageLimit(flexBeanList.size());
            mViewPager.setAdapter(simpleTabPagerAdapter);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (TabbedPageFragment.this.flexBeanList != null && TabbedPageFragment.this.flexBeanList.size() > 0) {
                        dealPageSelect(position);
                        // The tab's id string becomes the reported flag, e.g. selecting position 2
                        // whose entry id is "8" makes flag 8 before the show event is sent.
                        flag = Integer.parseInt(TabbedPageFragment.this.flexBeanList.get(position).getId());
                    } else {
                        // Without a tab list the raw position is used as the flag instead.
                        flag = position;
                    }
                    pointShowSh();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }


    @Override
    protected void setViewText() {
        iv_show_all_tab.setMyImageDrawable(50);
    }

    @Override
    protected void lazyLoad() {
        // Both guards must pass: the view must exist and no fetch may have started yet.
        if (!viewCreated) return;
        if (load) return;
        initView();
        loadData();
    }

    private void initView() {
        // A retry hides the button, shows the spinner again and refetches; it is only visible
        // after a failure.
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_retry.setVisibility(View.GONE);
                ly_progress.setVisibility(View.VISIBLE);
                loadData();
            }
        });
        iv_show_all_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportTextPairE(getTabFragmentPageName(), "12");
                // The picker gets the current tab list and moves the pager to whatever position
                // the user picks, which in turn fires onPageSelected.
                pickerDialog = new FlexPickerDialog(getActivity(), flexBeanList, new FlexPickerDialog.PickListener() {
                    @Override
                    public void onPicked(int pos) {
                        pickerDialog.dismiss();
                        mViewPager.setCurrentItem(pos);
                    }
                });
                pickerDialog.show();
            }
        });
    }

    private void loadData() {
        // Marking the load as started first, before the request, blocks a repeat from lazyLoad
        // while the request is pending.
        load = true;
        forceLoad = false;
        fl_loading.setVisibility(View.VISIBLE);
        ly_progress.setVisibility(View.VISIBLE);
        // Captured once so each callback can report elapsed milliseconds, e.g. a reply after 1.2
        // seconds reports "1200".
        long startTime = System.currentTimeMillis();
        HttpApi.fetchHomeConfig(new ResponseCallback() {
            @Override
            public void onFailed(int code, String reason) {
                long cost = System.currentTimeMillis() - startTime;
                // Code -2 is reported as kind "2" without a reason; any other failure is kind "4"
                // with the server reason.
                if (code == -2) {
                    EventReporter.reportTextQuadB("2", "", StringDecoder.decode(new byte[]{}, new byte[]{}), cost + "");
                } else {
                    EventReporter.reportTextQuadB("4", reason, StringDecoder.decode(new byte[]{}, new byte[]{}), cost + "");
                }
                // The loading frame stays visible on failure because it hosts the retry button.
                fl_loading.setVisibility(View.VISIBLE);
                ly_progress.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int code, String result) {
                long cost = System.currentTimeMillis() - startTime;
                FlexTabResponse res = JsonUtils.fromJson2(result, FlexTabResponse.class);
                // Both a response that fails to parse and one without data are reported as kind
                // "3" and offer retry.
                if (res != null) {
                    if (res.getData() != null) {
                        //停止加载
                        fl_loading.setVisibility(View.GONE);
                        //先处理页面的数据
                        dealWithPageData(result, res.getData().getFlag());
                        // initTabView hands pageData to movie tabs, so it has to run after
                        // dealWithPageData.
                        initTabView(res.getData().getFlex());
                        showPlayGuide(res.getData().getType(), res.getData().getGuide_img(), res.getData().getId(), res.getData().getS_id(), res.getData().getE_id(), cost);
                    } else {
                        EventReporter.reportTextQuadB("3", "", StringDecoder.decode(new byte[]{}, new byte[]{}), cost + "");
                        ly_progress.setVisibility(View.GONE);
                        btn_retry.setVisibility(View.VISIBLE);
                    }
                } else {
                    EventReporter.reportTextQuadB("3", "", StringDecoder.decode(new byte[]{}, new byte[]{}), cost + "");
                    ly_progress.setVisibility(View.GONE);
                    btn_retry.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void showPlayGuide(String type, String guide_img, String id, String sid, String eid, long cost) {
        // Without a guide image the event is reported with outcome "2" and no dialog is shown.
        if (TextUtils.isEmpty(guide_img)) {
            EventReporter.reportTextQuintetC("1", "", StringDecoder.decode(new byte[]{}, new byte[]{}), cost + "", "2");
            return;
        }
        // The guide is shown once per id, sid and eid combination: e.g. id "12", sid "3", eid "45"
        // give "12345", and if that matches the stored value the guide is skipped.
        String spValue = id + sid + eid;
        if (getActivity() == null || getActivity().isFinishing() || TextUtils.equals(spValue, SpUtils2.getString(getContext(), PreferenceKeys.KEY_LAST_PLAY_GUIDE, "0"))) {
            EventReporter.reportTextQuintetC("1", "", StringDecoder.decode(new byte[]{}, new byte[]{}), cost + "", "2");
            return;
        }
        ImageLoader.load(getActivity(), guide_img, new ImageLoader.ImageLoadCallback() {
            @Override
            public void onError() {
            }

            @Override
            public void onLoaded(Bitmap bitmap) {
                // The combination is stored only after the image loads, so a failed image load
                // lets the guide be tried again on the next fetch.
                SpUtils2.putString(getContext(), PreferenceKeys.KEY_LAST_PLAY_GUIDE, spValue);
                AdRemovalDialog adRemovalDialog = new AdRemovalDialog(getActivity(), bitmap);
                adRemovalDialog.setActionListener(() -> {
                    EventReporter.reportEightText(StringDecoder.decode(new byte[]{}, new byte[]{}), "6", id, "", "10", "", "", "");
                    // Both the word and numeric forms of a type lead to the same target; list
                    // types open the search screen with the id, "tid"/"2" plays with season and
                    // episode ids, and "mid"/"1" plays a single title. Any other type only reports
                    // the click.
                    switch (type) {
                        case "mlist":
                        case "3":
                            SearchMovieActivity.startMyActivity(getActivity(), id, "", StringDecoder.decode(new byte[]{}, new byte[]{}), "1", "1", StringDecoder.decode(new byte[]{}, new byte[]{}));
                            break;
                        case "tlist":
                        case "4":
                            SearchMovieActivity.startMyActivity(getActivity(), id, "", StringDecoder.decode(new byte[]{}, new byte[]{}), "1", "1", StringDecoder.decode(new byte[]{}, new byte[]{}));
                            break;
                        case "tid":
                        case "2":
                            //播放专辑集
                            NavigationHelper.playAndFinish(getActivity(), id, sid, eid, 9, 2, "", 4, "", "", false);
                            break;
                        case "mid":
                        case "1":
                            //播放单片
                            NavigationHelper.playDownloadedAndFinish(getActivity(), id, "", 1, 9, "", "", false);
                            break;
                    }
                });
                // Outcome "1" marks that the dialog was actually shown.
                EventReporter.reportTextQuintetC("1", "", StringDecoder.decode(new byte[]{}, new byte[]{}), cost + "", "1");
                adRemovalDialog.show();
            }
        });
    }

    /***
     * 获取当前显示的Tab 页面
     */
    public int getTabFragmentPage() {
        // Returns 0 before the views are bound.
        if (mViewPager != null) {
            return mViewPager.getCurrentItem();
        }
        return 0;
    }

    /***
     * 获取当前显示的Tab 页面标题
     */
    public String getTabFragmentPageName() {
        // Any failure during lookup, such as the pager index being outside the tab list, yields an
        // empty title instead of an exception.
        try {
            if (mViewPager != null) {
                if (flexBeanList != null && flexBeanList.size() > 0) {
                    return flexBeanList.get(mViewPager.getCurrentItem()).getTitle();
                }
            }
        } catch (Exception e) {
        }

        return "";
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the view as ready before the forced load so that a later lazyLoad sees both this
        // and the load flag.
        viewCreated = true;
        forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A forced load sets up listeners and fetches at once; later lazyLoad calls then return
        // early because the load flag is already set.
        if (forceLoad) {
            initView();
            loadData();
        }
    }
}
