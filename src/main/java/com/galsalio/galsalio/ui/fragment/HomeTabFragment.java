/*
 * Builds the home screen as a tabbed pager whose tabs come from the server. When it loads, it
 * gathers local download, favorite and play-history records on an IO thread into a size-capped map
 * of movie id to saved time in seconds, then sends that map with HttpApi.reportPlayback. On
 * success, dealWithPageData parses the extra page payload first, initTabView then creates one
 * child fragment per flex entry, and a push dialog or the guide image dialog may follow. The load,
 * viewCreated and forceLoad flags decide when initView and loadData run. initView also checks the
 * first billing purchase for a resubscribe prompt.
 */
package com.galsalio.galsalio.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.android.billingclient.api.Purchase;
import com.google.android.material.tabs.TabLayout;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.billing.BillingManager;
import com.galsalio.galsalio.billing.ResultCallback;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.base.BaseLazyFragment;
import com.galsalio.galsalio.data.bean.FilterResponse;
import com.galsalio.galsalio.data.bean.PlayHistoryBundle;
import com.galsalio.galsalio.data.bean.DownloadRecord;
import com.galsalio.galsalio.data.bean.CollectItem;
import com.galsalio.galsalio.data.bean.FilterConfigBean;
import com.galsalio.galsalio.data.bean.HomePageResponse;
import com.galsalio.galsalio.data.bean.PushInfo;
import com.galsalio.galsalio.data.bean.WatchHistory;
import com.galsalio.galsalio.data.bean.ProductDetail;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.data.event.RefreshEvent;
import com.galsalio.galsalio.downservice.movieservice.MovieDownloadManager;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.ui.activity.SearchMovieActivity;
import com.galsalio.galsalio.ui.adapter.HomePagerAdapter;
import com.galsalio.galsalio.ui.dialogs.ResubscribeDialog;
import com.galsalio.galsalio.ui.dialogs.ActivePeriodDialog;
import com.galsalio.galsalio.ui.dialogs.AdRemovalDialog;
import com.galsalio.galsalio.ui.dialogs.SubscribeDialog;
import com.galsalio.galsalio.ui.dialogs.FlexPickerDialog;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.StoragePaths;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.MovieListUtil;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.SpUtils;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.TimeUtils;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.UiHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HomeTabFragment extends BaseLazyFragment {

    /**
     * Each flex entry's getDp_type() is matched against these in initTabView to choose the child
     * fragment class. COMMONPAGE and COMMONPAGE_C both build a TabListFragment. COMMONPAGE_F and
     * COMMONPAGE_TV both build a VideoSectionFragment, but on selection only COMMONPAGE_TV pages
     * recolor the bars. FEATUREFRAGMENTPAGE and COLLECTIONSPAGE are also compared with the
     * response flag in dealWithPageData.
     */
    private static final String COLLECTIONSPAGE = "5";
    private static final String FEATUREFRAGMENTPAGE = "3";
    private static final String STARTPAGE = "6";
    private static final String TRAILERPAGE = "7";
    private static final String COMMONPAGE = "8";
    private static final String COMMONPAGE_F = "9";
    private static final String COMMONPAGE_C = "10";
    private static final String COMMONPAGE_TV = "11";

    /**
     * Serves two roles: as a dp_type it builds a FilterVideoListFragment, and as the response flag
     * it makes dealWithPageData parse the payload into homeConfig instead of featureData.
     */
    private static final String ALLMOVIEPAGE = "1";

    @BindView(R.id.djGj)
    ViewPager mViewPager;
    @BindView(R.id.dfHm)
    TabLayout mTabLayout;
    @BindView(R.id.delV)
    LinearLayout ly_progress;
    @BindView(R.id.deHq)
    FrameLayout fl_loading;
    @BindView(R.id.dEZh)
    Button btn_retry;
    @BindView(R.id.dFpp)
    IconImageView iv_show_all_tab;
    @BindView(R.id.ddcz)
    FrameLayout ll_tab;


    /**
     * Starts as R.color.aev in initView and is replaced on page selection by a COMMONPAGE_TV
     * entry's parsed bgcolor, so it tracks the bar color currently shown.
     */
    public int mCurrentColor;
    /**
     * frags and titles are filled in the same loop and handed to HomePagerAdapter; once frags is
     * non-empty, initTabView returns at once, so the tabs are built only once per fragment
     * instance. titles gets an entry for every flex item, but frags only gets one for a dp_type
     * that matches a case.
     */
    ArrayList<Fragment> frags = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * Must be set before initTabView runs, because MovieHomeFragment.newInstance receives it;
     * loadData's success path keeps that order. It stays null when the response flag is neither
     * FEATUREFRAGMENTPAGE nor COLLECTIONSPAGE.
     */
    MovieListResponse2 featureData;

    FilterConfigBean homeConfig;
    /**
     * Holds the same list object that initTabView received from the response; the select flags set
     * on it change those beans. FlexPickerDialog gets this list too, and it is null until the
     * first successful load.
     */
    private List<FilterResponse.DataBean.FlexBean> flexBeanList;
    private FlexPickerDialog flexPicker;

    /**
     * Page id sent by pointShowSh. It starts at 3, and onPageSelected replaces it with
     * Integer.parseInt of the entry's id, so ids must be numeric text or parseInt throws
     * NumberFormatException.
     */
    private int flag = 3;
    /**
     * load becomes true at the start of loadData and is not reset here, so lazyLoad starts loading
     * at most once; the retry button calls loadData directly. viewCreated stops lazyLoad from
     * running before onActivityCreated. forceLoad holds the argument read in onActivityCreated.
     */
    private boolean load = false;
    private boolean viewCreated = false;
    private boolean forceLoad;

    /**
     * Each of these starts as "2" and only becomes "1" in dealWithPageData; nothing here sets them
     * back. All four values are passed to reportSourceStateDetails after a successful load.
     */
    private String isHaveLikeList = "2";
    private String update_trailer = "2";
    private String update_cam = "2";
    private String update_show = "2";

    /**
     * Shows the push dialog and records when it was shown.
     */
    private void ShowPlayGuide2(List<PushInfo.PUshBean> pushBeans) {
        if (pushBeans != null && pushBeans.size() > 0) {
            ActivePeriodDialog adRemovalDialog = new ActivePeriodDialog(getActivity(), pushBeans);
            adRemovalDialog.show();
            // The show time is written only when the list is non-empty and the dialog has been
            // shown, stored in milliseconds from the device clock.
            SpUtils.putLong(UiHelper.getAppContext(), StringConstants.PUSH_DIALOG_SHOW_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Parses the raw response again with fastjson and reads a nested object's string field, so
     * data is replaced by a second JSON text that is then bound to a bean chosen by flag. If the
     * nested object is absent, the chained getString call is made on null and throws.
     */
    private void dealWithPageData(String data, String flag) {
        JSONObject resu = JSON.parseObject(data);
        data = resu.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.equals(flag, FEATUREFRAGMENTPAGE) || TextUtils.equals(flag, COLLECTIONSPAGE)) {
            featureData = JsonUtils.fromJson2(data, MovieListResponse2.class);
            if (featureData != null && featureData.getKws() != null) {
                // Keywords are appended to nameList and inserted at the front of urlList, then a
                // RefreshEvent tells subscribers to re-read them. Each call adds them again,
                // because nothing here removes earlier entries.
                StoragePaths.nameList.addAll(featureData.getKws());
                StoragePaths.urlList.addAll(0, featureData.getKws());
                RxBus.getInstance().post(new RefreshEvent());

            }
            if (featureData != null) {
                List<MovieListResponse2.DataBeanX> dataBeanXList = featureData.getData();
                if (dataBeanXList != null) {
                    // Scans every section. One matching the first key sets isHaveLikeList to "1".
                    // For one matching the second key, only the first DataBean's Movies_20 list is
                    // checked: an m_type_2 matching one key sets update_cam when update is "1" and
                    // update_trailer when update is "2", and a match on the other key sets
                    // update_show.
                    for (MovieListResponse2.DataBeanX dataBeanX : dataBeanXList) {
                        if (TextUtils.equals(dataBeanX.getSecname(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            isHaveLikeList = "1";
                        } else
                            if (TextUtils.equals(dataBeanX.getSecname(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                List<MovieListResponse2.DataBeanX.DataBean> dataBeans = dataBeanX.getData();
                                if (dataBeans != null && dataBeans.size() > 0) {
                                    List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies20BeanS = dataBeans.get(0).getMovies_20();
                                    if (movies20BeanS != null && movies20BeanS.size() > 0) {
                                        for (MovieListResponse2.DataBeanX.DataBean.Movies20Bean movies20Bean : movies20BeanS) {
                                            if (TextUtils.equals(movies20Bean.getM_type_2(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                                if (TextUtils.equals(movies20Bean.getUpdate(), "1")) {
                                                    update_cam = "1";
                                                } else
                                                    if (TextUtils.equals(movies20Bean.getUpdate(), "2")) {
                                                        update_trailer = "1";
                                                    }
                                            } else if (TextUtils.equals(movies20Bean.getM_type_2(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                                update_show = "1";
                                            }
                                        }
                                    }


                                }

                            }

                    }


                }
            }
        } else if (TextUtils.equals(flag, ALLMOVIEPAGE)) {
            homeConfig = JsonUtils.fromJson2(data, FilterConfigBean.class);
        }
    }

    /**
     * Precondition: the views are bound. The first entry is marked selected and its title stored
     * in StoragePaths.lastUrl before any page-change event, because onPageSelected only sets these
     * when the user changes page.
     */
    private void initTabView(List<FilterResponse.DataBean.FlexBean> datas) {

        if (frags != null && frags.size() > 0) {
            return;
        }
        if (datas != null && datas.size() > 0) {
            flexBeanList = datas;
            flexBeanList.get(0).setSelect(true);
            StoragePaths.lastUrl = flexBeanList.get(0).getTitle();
            for (int i = 0; i < datas.size(); i++) {
                titles.add(datas.get(i).getTitle());
                switch (datas.get(i).getDp_type()) {
                    case ALLMOVIEPAGE:
                        // i == 0 tells only the first page's fragment that it is the page shown at
                        // start.
                        frags.add(FilterVideoListFragment.newInstance(100, i == 0, datas.get(i).getTitle()));
                        break;
                    case FEATUREFRAGMENTPAGE:
                        //feature
                        frags.add(MovieHomeFragment.newInstance(i == 0, featureData, datas.get(i).getTitle()));
                        break;
                    case COLLECTIONSPAGE:
                        //feed
                        frags.add(FeedFragment.newInstance(i == 0, datas.get(i).getTitle()));
                        break;
                    case STARTPAGE:
                        //star
                        frags.add(StarListFragment.newInstance(i == 0, datas.get(i).getTitle(), "0"));
                        break;
                    case TRAILERPAGE:
                        //trailer
                        frags.add(TrailerListFragment.newInstance(i == 0, datas.get(i).getTitle()));
                        break;
                    case COMMONPAGE:
                        frags.add(TabListFragment.newInstance(datas.get(i).getApi(), i == 0, datas.get(i).getTitle(), datas.get(i).getParams()));
                        break;
                    case COMMONPAGE_F:
                    case COMMONPAGE_TV:
                        frags.add(VideoSectionFragment.newInstance(datas.get(i).getApi(), i == 0, datas.get(i).getTitle(), datas.get(i).getParams(), datas.get(i).getBgcolor()));
                        break;
                    case COMMONPAGE_C:
                        frags.add(TabListFragment.newInstance(datas.get(i).getApi(), i == 0, datas.get(i).getTitle(), datas.get(i).getParams()));
                        break;

                }
            }

            // The adapter reads pages by index from frags, so position p in onPageSelected is
            // assumed to match flexBeanList.get(p).
            HomePagerAdapter adapter = new HomePagerAdapter(getChildFragmentManager(), frags, titles);
            for (int i = 0; i < titles.size(); i++) {
                mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
            }
            mTabLayout.setupWithViewPager(mViewPager);

            // Sets the offscreen limit to the entry count, so every created page fragment stays
            // attached while swiping instead of being destroyed and rebuilt. For example, with 8
            // entries the limit is 8.
            mViewPager.setOffscreenPageLimit(datas.size());

            mViewPager.setAdapter(adapter);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The RefreshEvent goes out before the list check, so subscribers are notified
                    // even when flexBeanList is null.
                    RxBus.getInstance().post(new RefreshEvent());

                    if (flexBeanList != null && flexBeanList.size() > 0) {
                        StoragePaths.lastUrl = flexBeanList.get(position).getTitle();
                        dealPageSelect(position);
                        flag = Integer.parseInt(flexBeanList.get(position).getId());
                        // A COMMONPAGE_TV page with a non-empty bgcolor repaints the tab area, the
                        // TabLayout and MainActivity's toolbar. Color.parseColor accepts forms
                        // such as #RRGGBB or #AARRGGBB and throws IllegalArgumentException
                        // otherwise. Every other page resets all three to R.color.aev, so leaving
                        // a colored page always restores the default. The cast needs the host
                        // activity to be MainActivity.
                        if (TextUtils.equals(flexBeanList.get(position).getDp_type(), COMMONPAGE_TV) && !TextUtils.isEmpty(flexBeanList.get(position).getBgcolor())) {
                            mCurrentColor = Color.parseColor(flexBeanList.get(position).getBgcolor());

                            ll_tab.setBackgroundColor(Color.parseColor(flexBeanList.get(position).getBgcolor()));
                            mTabLayout.setBackgroundColor(Color.parseColor(flexBeanList.get(position).getBgcolor()));
                            ((MainActivity) mActivity).toolbar.setBackgroundColor(Color.parseColor(flexBeanList.get(position).getBgcolor()));
                        } else {
                            mCurrentColor = getResources().getColor(R.color.aev);
                            mTabLayout.setBackgroundColor(getResources().getColor(R.color.aev));
                            ll_tab.setBackgroundColor(getResources().getColor(R.color.aev));

                            ((MainActivity) mActivity).toolbar.setBackgroundColor(getResources().getColor(R.color.aev));
                        }
                    } else {
                        // Without flex data, the raw page index is reported instead of a server
                        // id.
                        flag = position;
                    }
                    // Called after flag is updated, so the event carries the newly selected page's
                    // id.
                    pointShowSh();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }
    }

    /**
     * Clears every select flag and then sets one, so exactly one entry is marked selected.
     * Requires a non-null list and a position in range; onPageSelected checks the list first.
     */
    private void dealPageSelect(int position) {
        for (int i = 0; i < flexBeanList.size(); i++) {
            flexBeanList.get(i).setSelect(false);
        }
        flexBeanList.get(position).setSelect(true);
    }

    /**
     * Runs before loadData on both load paths. The retry button swaps itself for the progress bar
     * and calls loadData again, which goes around the load flag. A picked index moves the
     * ViewPager, and that fires onPageSelected, so colors and reporting stay in one place.
     */
    private void initView() {
        mCurrentColor = getResources().getColor(R.color.aev);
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
                flexPicker = new FlexPickerDialog(getActivity(), flexBeanList, new FlexPickerDialog.PickListener() {
                    @Override
                    public void onPicked(int item) {
                        flexPicker.dismiss();
                        mViewPager.setCurrentItem(item);

                    }
                });
                flexPicker.show();
            }
        });
        // Runs on each initView call, independently of the page request, and may show a dialog
        // before the tabs exist.
        showGuideReSubDialog();

    }

    /**
     * load is set before the async work starts, so a lazyLoad arriving while the request is in
     * flight does not start a second one. The map builder runs on Schedulers.io; the result is
     * handled on the main thread.
     */
    private void loadData() {
        load = true;
        Observable.create(new Observable.OnSubscribe<PlayHistoryBundle>() {
            @Override
            public void call(Subscriber<? super PlayHistoryBundle> subscriber) {
                PlayHistoryBundle historyBundle = new PlayHistoryBundle();
                HashMap<String, String> hashMap = new HashMap<>();
                ArrayList<CollectItem> downloadList = MovieRecordManager.getInstance().getDownloadList();
                if (downloadList != null) {

                    for (CollectItem collectItem : downloadList) {
                        // The cap is checked before each put, so the map can reach 101 entries: at
                        // size 100 the check fails, the put makes 101, and only the next check
                        // stops the loop. Keys pass through stripSuffix, so an id with and without
                        // the suffix counts once, and a later source overwrites an earlier value
                        // for the same key.
                        if (hashMap.size() > 100) {
                            break;
                        }
                        // Values are the saved time in whole seconds as text; integer division
                        // drops the milliseconds, so a savedate of 5000123 ms becomes "5000".
                        hashMap.put(MovieDownloadManager.getInstance().stripSuffix(collectItem.movieId), (collectItem.savedate.getTime() / 1000 - 0) + "");

                    }
                }

                ArrayList<DownloadRecord> favorites = MovieRecordManager.getInstance().getFavorites();
                if (favorites != null) {
                    for (DownloadRecord record : favorites) {
                        if (hashMap.size() > 100) {
                            break;
                        }
                        // Only favorites with videofrom 2, or whose path equals the decoded value,
                        // are added to the map.
                        if (record.videofrom == 2 || TextUtils.equals(record.path, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            hashMap.put(MovieDownloadManager.getInstance().stripSuffix(record.movieId), (record.savedate.getTime() / 1000 - 0) + "");
                        }
                    }

                }


                // Play history and the download manager's history are merged and sorted by
                // MovieListUtil.sortRecords, and the scan below follows that order. yMid takes the
                // first record in that order with more than 60000 ms of progress and videofrom
                // other than 3; the isEmpty check keeps later records from overwriting it.
                ArrayList<WatchHistory> watchRecordList1 = new ArrayList<>();

                ArrayList<WatchHistory> playHistory = MovieRecordManager.getInstance().getPlayHistory();
                ArrayList<WatchHistory> watchRecordList2 = MovieListUtil.toRecordList(MovieDownloadManager.getInstance().getHistory());

                if (playHistory != null) {
                    watchRecordList1.addAll(playHistory);
                }
                if (watchRecordList2 != null) {
                    watchRecordList1.addAll(watchRecordList2);
                }
                if (watchRecordList1.size() > 0) {
                    MovieListUtil.sortRecords(watchRecordList1);
                    for (WatchHistory record :watchRecordList1) {
                        if (record.playProgress > 60 * 1000 && record.videofrom != 3 && TextUtils.isEmpty(historyBundle.getyMid())) {
                            historyBundle.setyMid(record.movieId);
                        }
                        // keep scanning for yMid even when the map is full
                        if (hashMap.size() > 100) {
                            continue;
                        }
                        // videofrom 3 records are added whatever their progress. Others need over
                        // 60 s of progress, plus a recent save: within 45 days for videofrom 0, or
                        // within 21 days for videofrom 2. The 45L literal keeps the product long:
                        // 45*24*60*60*1000 is 3888000000, which is more than Integer.MAX_VALUE
                        // (2147483647) and would overflow as int.
                        if (record.videofrom == 3) {
                            hashMap.put(record.movieId, (record.savedate.getTime() / 1000 - 0) + "");
                            continue;
                        }
                        if (record.playProgress > 60 * 1000) {
                            if (record.videofrom == 0 && System.currentTimeMillis() - record.savedate.getTime() < 45L * 24 * 60 * 60 * 1000) {
                                hashMap.put(record.movieId, (record.savedate.getTime() / 1000 - 0) + "");
                            } else if (record.videofrom == 2 && System.currentTimeMillis() - record.savedate.getTime() < 21L * 24 * 60 * 60 * 1000) {
                                hashMap.put(record.movieId, (record.savedate.getTime() / 1000 - 0) + "");
                            }
                        }

                    }
                }
                historyBundle.setHashMap(hashMap);
                // Emits exactly one bundle and then completes, so the Action1 below runs once per
                // loadData call.
                subscriber.onNext(historyBundle);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PlayHistoryBundle>() {
                    @Override
                    public void call(PlayHistoryBundle playHistoryBundle) {
                        // now marks the request start for the duration values reported later.
                        // timestamp uses the device clock in seconds, while time formats
                        // ScreenUtils2's server seconds; the 1000L literal keeps that
                        // multiplication in long.
                        forceLoad = false;

                        fl_loading.setVisibility(View.VISIBLE);
                        ly_progress.setVisibility(View.VISIBLE);
                        long now = System.currentTimeMillis();
                        long timestamp = System.currentTimeMillis() / 1000;
                        String time = TimeUtils.formatGmt8Date(ScreenUtils2.getServerTimeSeconds() * 1000L);
                        String json = JsonUtils.mapToJson(playHistoryBundle.getHashMap());
                        HttpApi.reportPlayback(playHistoryBundle.getyMid(), json, timestamp, time, new ResponseCallback() {
                            @Override
                            public void onFailed(int code, String msg) {
                                long duration = System.currentTimeMillis() - now;
                                // A code of -2 is reported as case "2" without the message; any
                                // other failure is reported as "4" with msg. Both then show the
                                // retry button in place of the progress bar.
                                if (code == -2) {
                                    EventReporter.reportTextQuadB( "2", "", StringDecoder.decode(new byte[]{}, new byte[]{}), duration + "");
                                } else {
                                    EventReporter.reportTextQuadB( "4", msg, StringDecoder.decode(new byte[]{}, new byte[]{}), duration + "");
                                }
                                fl_loading.setVisibility(View.VISIBLE);
                                ly_progress.setVisibility(View.GONE);
                                btn_retry.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onSuccess(int code, String message) {
                                long duration = System.currentTimeMillis() - now;
                                // A response counts as usable only when it parses and has a data
                                // object; otherwise case "3" is reported and retry is offered.
                                // dealWithPageData must run before initTabView so that
                                // MovieHomeFragment receives featureData.
                                HomePageResponse pageResponse = JsonUtils.fromJson2(message, HomePageResponse.class);
                                if (pageResponse != null && pageResponse.getData() != null) {
                                    fl_loading.setVisibility(View.GONE);

                                    dealWithPageData(message, pageResponse.getData().getFlag());
                                    initTabView(pageResponse.getData().getFlex());
                                    // A non-empty push list shows that dialog and reports state 1;
                                    // otherwise state 2 is reported and the guide image path in
                                    // showPlayGuide runs, so at most one of the two dialogs is
                                    // shown per load.
                                    if (pageResponse.getData().push != null && pageResponse.getData().push.size() > 0) {
                                        ShowPlayGuide2(pageResponse.getData().push);
                                        EventReporter.reportSourceStateDetails(1, "3", "", StringDecoder.decode(new byte[]{}, new byte[]{}), isHaveLikeList, update_trailer, update_cam, update_show);
                                    } else {
                                        EventReporter.reportSourceStateDetails(2, "3", "", StringDecoder.decode(new byte[]{}, new byte[]{}), isHaveLikeList, update_trailer, update_cam, update_show);
                                        showPlayGuide(pageResponse.getData().getType(), pageResponse.getData().getGuide_img(), pageResponse.getData().getId(), pageResponse.getData().getS_id(), pageResponse.getData().getE_id(), duration);
                                    }
                                } else {
                                    EventReporter.reportTextQuadB( "3", "", StringDecoder.decode(new byte[]{}, new byte[]{}), duration + "");
                                    ly_progress.setVisibility(View.GONE);
                                    btn_retry.setVisibility(View.VISIBLE);
                                }
                            }
                        });

                    }
                });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.r4should_bounce;
    }

    /**
     * The visible flag is stored under the same decoded key that onActivityCreated reads; true
     * makes the fragment load as soon as its activity is created instead of waiting for lazyLoad.
     */
    public static HomeTabFragment newInstance(boolean visible) {
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), visible);
        HomeTabFragment fragment = new HomeTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void pointShowSh() {
        // Reports whatever flag holds right now: 3 until a page is selected, then the selected
        // entry's numeric id.
        EventReporter.reportIntTextIntB(1, StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
    }

    private void showPlayGuide(String type, String guide_img, String id, String s_id, String e_id, long duration) {
        // The first home load ever only sets FIRST_HOME_LOAD to 1 and returns, so the guide dialog
        // can appear from the second load on. Every path that shows no dialog reports a last
        // argument of "2"; only a shown dialog reports "1".
        if (SpUtils2.getInt2(getContext(), StringConstants.FIRST_HOME_LOAD, 0) == 0) {
            EventReporter.reportTextQuintetC( "1", "", StringDecoder.decode(new byte[]{}, new byte[]{}), duration + "", "2");
            SpUtils2.putInt2(getContext(), StringConstants.FIRST_HOME_LOAD, 1);
            return;
        } else {
            if (TextUtils.isEmpty(guide_img)) {
                EventReporter.reportTextQuintetC( "1", "", StringDecoder.decode(new byte[]{}, new byte[]{}), duration + "", "2");
                return;
            }
            // The three ids are joined without a separator and compared with the stored
            // TG_SHOW_FLAG, whose default is "0", so each guide is shown once. For example,
            // "1","23","" and "12","3","" both give "123" and count as the same guide. The dialog
            // also requires a live activity and StoragePaths.initialized to be false.
            String tg_show_flag = id + s_id + e_id;

            if (getActivity() != null && !getActivity().isFinishing() && !StoragePaths.initialized) {
                if (!TextUtils.equals(tg_show_flag, SpUtils2.getString2(getContext(), StringConstants.TG_SHOW_FLAG, "0"))) {

                    // The flag is stored only after the bitmap loads. Because onError does
                    // nothing, a failed image reports nothing and lets a later load try again.
                    ImageLoader.loadBitmap(getActivity(), guide_img, new ImageLoader.ImageLoadCallback() {
                        @Override
                        public void onLoaded(Bitmap bitmap) {
                            SpUtils2.putString2(getContext(), StringConstants.TG_SHOW_FLAG, tg_show_flag);
                            AdRemovalDialog adRemovalDialog = new AdRemovalDialog(getActivity(), bitmap);
                            adRemovalDialog.setActionListener(() -> {
                                EventReporter.reportPlayClick(StringDecoder.decode(new byte[]{}, new byte[]{}), "6", id, "", "10", "", "", "", "", "", "", "", "1");

                                // Types "1" and "2" start playback, "2" also passing s_id and
                                // e_id; "3" and "4" make the same search-activity call. Any other
                                // type reports the click but does not navigate.
                                switch (type) {
                                    case "1":
                                        NavigationHelper.playDownloadedAndFinish(getActivity(), id, "", 1, 18, "", "", false);

                                        break;
                                    case "2":
                                        NavigationHelper.playAndFinish(getActivity(), id, s_id, e_id, 18, 2, "", 4, "", "", false);

                                        break;
                                    case "3":
                                        SearchMovieActivity.startMyActivity(getActivity(), id, "", StringDecoder.decode(new byte[]{}, new byte[]{}), "1", "1", StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        break;
                                    case "4":
                                        SearchMovieActivity.startMyActivity(getActivity(), id, "", StringDecoder.decode(new byte[]{}, new byte[]{}), "1", "1", StringDecoder.decode(new byte[]{}, new byte[]{}));

                                        break;
                                }

                            });
                            EventReporter.reportTextQuintetC( "1", "", StringDecoder.decode(new byte[]{}, new byte[]{}), duration + "", "1");
                            adRemovalDialog.show();
                        }

                        @Override
                        public void onError() {

                        }
                    });
                } else {
                    EventReporter.reportTextQuintetC( "1", "", StringDecoder.decode(new byte[]{}, new byte[]{}), duration + "", "2");

                }
            } else {
                EventReporter.reportTextQuintetC( "1", "", StringDecoder.decode(new byte[]{}, new byte[]{}), duration + "", "2");

            }
        }


    }


    public int getTabFragmentPage() {
        // Returns 0 until the ViewPager is bound, the same value as the first page.
        if (mViewPager != null) {
            return mViewPager.getCurrentItem();
        }
        return 0;
    }

    public String getTabFragmentPageName(){
        // Returns "" before flex data exists. The catch also turns an out-of-range current item
        // into "".
        try {
            if (mViewPager != null && flexBeanList!=null && flexBeanList.size()>0) {
                return flexBeanList.get(mViewPager.getCurrentItem()).getTitle();
            }
        } catch (Exception e) {

        }
        return "";
    }

    @Override
    protected void lazyLoad() {
        // Needs onActivityCreated to have run, so the views and arguments are ready; load keeps a
        // second visibility change from reloading.
        if (viewCreated && !load) {
            initView();
            loadData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;

        Bundle bundle = this.getArguments();
        // The assignment inside the condition stores the argument in forceLoad and tests it at the
        // same time. getArguments() is used without a null check, so the fragment needs to be
        // created through newInstance.
        if (forceLoad = bundle.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            initView();
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible it reports the page id and posts a RefreshEvent;
        // this can run before any data has loaded, in which case flag is still 3.
        if (isVisibleToUser) {
            pointShowSh();

            RxBus.getInstance().post(new RefreshEvent());

        }
    }

    @Override
    protected void setViewText() {
        iv_show_all_tab.setMyImageDrawable(50);
    }

    public void showGuideReSubDialog() {
        // Looks only at the first purchase returned, and only when it is not auto-renewing. Its
        // first product id is lowercased before the contains checks. The first group of checks
        // applies to logged-in users with vipActive and to logged-out users when that id contains
        // the first key: each period shows a ResubscribeDialog for the matching family_adfree id.
        // This method reads GUIDE_RESUB_SHOW_TIME but does not store a new time itself.
        BillingManager.getInstance().fetchSubscriptions(new ResultCallback() {
            @Override
            public void onSuccess(Object returnObj) {
                if (returnObj != null) {
                    List<Purchase> purchases = (List<Purchase>) returnObj;
                    if (purchases.size() > 0) {
                        Purchase purchase = purchases.get(0);
                        if (purchase != null) {
                            if (!purchase.isAutoRenewing()) {
                                String sku = ((String) purchase.getProducts().get(0)).toLowerCase();
                                long purchaseTime = purchase.getPurchaseTime();
                                if ((UserSession.isLoggedIn() && UserSession.getSession().vipActive) || !UserSession.isLoggedIn()) {
                                    if (sku.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                        if (sku.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                            // Each branch waits a minimum time after purchase and
                                            // a gap since the last recorded show. Here the
                                            // purchase must be over 5 days old (432000000 ms) with
                                            // more than 1 day since the last show; the next branch
                                            // uses 21 and 2 days, and the last uses 330 and 3
                                            // days. 330*24*60*60*1000 is 28512000000, which needs
                                            // the long literal to avoid int overflow.
                                            if (System.currentTimeMillis() > purchaseTime + 5L * 24 * 60 * 60 * 1000) {
                                                long guide_resub_show_time = SpUtils2.getLong2(App.getAppContext(), StringConstants.GUIDE_RESUB_SHOW_TIME, 0L);
                                                if (System.currentTimeMillis() - guide_resub_show_time > 24L * 60 * 60 * 1000) {
                                                    ResubscribeDialog adFreeDialog = new ResubscribeDialog(getActivity(), UiHelper.getString3(R.string.family_adfree_week_id));
                                                    adFreeDialog.show();
                                                }

                                            }
                                        } else if (sku.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                            if (System.currentTimeMillis() > purchaseTime + 21L * 24 * 60 * 60 * 1000) {
                                                long guide_resub_show_time = SpUtils2.getLong2(App.getAppContext(), StringConstants.GUIDE_RESUB_SHOW_TIME, 0L);
                                                if (System.currentTimeMillis() - guide_resub_show_time > 2 * 24L * 60 * 60 * 1000) {
                                                    ResubscribeDialog adFreeDialog = new ResubscribeDialog(getActivity(), UiHelper.getString3(R.string.family_adfree_month_id));
                                                    adFreeDialog.show();
                                                }
                                            }
                                        } else if (sku.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                            if (System.currentTimeMillis() > purchaseTime + 330L * 24 * 60 * 60 * 1000) {
                                                long guide_resub_show_time = SpUtils2.getLong2(App.getAppContext(), StringConstants.GUIDE_RESUB_SHOW_TIME, 0L);
                                                if (System.currentTimeMillis() - guide_resub_show_time > 3 * 24L * 60 * 60 * 1000) {
                                                    ResubscribeDialog adFreeDialog = new ResubscribeDialog(getActivity(), UiHelper.getString3(R.string.family_adfree_year_id));
                                                    adFreeDialog.show();
                                                }
                                            }
                                        }
                                    } else {
                                        // The second group of checks uses the same period windows.
                                        // Instead of showing a dialog straight away, it loads the
                                        // product list to decide which dialog to open.
                                        if (sku.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                            if (System.currentTimeMillis() > purchaseTime + 5L * 24 * 60 * 60 * 1000) {
                                                long guide_resub_show_time = SpUtils2.getLong2(App.getAppContext(), StringConstants.GUIDE_RESUB_SHOW_TIME, 0L);
                                                if (System.currentTimeMillis() - guide_resub_show_time > 24L * 60 * 60 * 1000) {
                                                    BillingManager.getInstance().loadPurchases(new BillingManager.ProductsCallback() {
                                                        // containResub is a field of this callback instance
                                                        // and starts false each time a new callback is
                                                        // created. If the week resub product is in the list,
                                                        // a ResubscribeDialog for week_id is shown;
                                                        // otherwise a SubscribeDialog offers week_resub
                                                        // itself. The month and year branches below follow
                                                        // the same pattern with their own ids.
                                                        boolean containResub = false;

                                                        @Override
                                                        public void onProductsLoaded(List<ProductDetail> productList) {
                                                            for (ProductDetail productDetail : productList) {
                                                                if (TextUtils.equals(productDetail.getProductId(), UiHelper.getString3(R.string.week_resub))) {
                                                                    containResub = true;
                                                                    break;
                                                                }
                                                            }

                                                            if (containResub) {
                                                                ResubscribeDialog adFreeDialog = new ResubscribeDialog(getActivity(), UiHelper.getString3(R.string.week_id));
                                                                adFreeDialog.show();
                                                            } else {
                                                                SubscribeDialog subscribeDialog = new SubscribeDialog(getActivity(), UiHelper.getString3(R.string.week_resub));
                                                                subscribeDialog.show();
                                                            }
                                                        }
                                                    });


                                                }
                                            }
                                        } else if (sku.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                            if (System.currentTimeMillis() > purchaseTime + 21L * 24 * 60 * 60 * 1000) {
                                                long guide_resub_show_time = SpUtils2.getLong2(App.getAppContext(), StringConstants.GUIDE_RESUB_SHOW_TIME, 0L);
                                                if (System.currentTimeMillis() - guide_resub_show_time > 2 * 24L * 60 * 60 * 1000) {
                                                    BillingManager.getInstance().loadPurchases(new BillingManager.ProductsCallback() {
                                                        boolean containResub = false;

                                                        @Override
                                                        public void onProductsLoaded(List<ProductDetail> productList) {
                                                            for (ProductDetail productDetail : productList) {
                                                                if (TextUtils.equals(productDetail.getProductId(), UiHelper.getString3(R.string.month_resub))) {
                                                                    containResub = true;
                                                                    break;
                                                                }
                                                            }

                                                            if (containResub) {
                                                                ResubscribeDialog adFreeDialog = new ResubscribeDialog(getActivity(), UiHelper.getString3(R.string.month_id));
                                                                adFreeDialog.show();
                                                            } else {
                                                                SubscribeDialog subscribeDialog = new SubscribeDialog(getActivity(), UiHelper.getString3(R.string.month_resub));
                                                                subscribeDialog.show();
                                                            }
                                                        }
                                                    });


                                                }
                                            }
                                        } else if (sku.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                            if (System.currentTimeMillis() > purchaseTime + 330L * 24 * 60 * 60 * 1000) {
                                                long guide_resub_show_time = SpUtils2.getLong2(App.getAppContext(), StringConstants.GUIDE_RESUB_SHOW_TIME, 0L);
                                                if (System.currentTimeMillis() - guide_resub_show_time > 3 * 24L * 60 * 60 * 1000) {
                                                    BillingManager.getInstance().loadPurchases(new BillingManager.ProductsCallback() {
                                                        boolean containResub = false;

                                                        @Override
                                                        public void onProductsLoaded(List<ProductDetail> productList) {
                                                            for (ProductDetail productDetail : productList) {
                                                                if (TextUtils.equals(productDetail.getProductId(), UiHelper.getString3(R.string.year_resub))) {
                                                                    containResub = true;
                                                                    break;
                                                                }
                                                            }

                                                            if (containResub) {
                                                                ResubscribeDialog adFreeDialog = new ResubscribeDialog(getActivity(), UiHelper.getString3(R.string.year_id));
                                                                adFreeDialog.show();
                                                            } else {
                                                                SubscribeDialog subscribeDialog = new SubscribeDialog(getActivity(), UiHelper.getString3(R.string.year_resub));
                                                                subscribeDialog.show();
                                                            }
                                                        }
                                                    });


                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Object errorObj) {
            }
        });
    }
}
