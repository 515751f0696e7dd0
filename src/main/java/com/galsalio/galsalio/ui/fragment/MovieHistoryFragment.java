/*
 * Shows the user's watch history in a three-column grid. loadData merges play history from
 * MovieRecordManager with download history converted by MovieListUtil, and getAlsoLikeData asks
 * the server for per-movie extras before the list reaches SearchResultAdapter3 through dataList.
 * loadData clears dataList first, and only the network callbacks in getAlsoLikeData refill it.
 * loadData runs on every resume, retry, deletion and RxBus loading-done event. The host turns
 * selection mode on and off with setSelect and learns through an IntValueListener whether any
 * history exists. Logged-out users get a one-time login dialog, then a login banner.
 */
package com.galsalio.galsalio.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ads2.BannerAdManager;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ConfigKeys;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.base.BaseFragment;
import com.galsalio.galsalio.data.bean.RecommendResponse;
import com.galsalio.galsalio.data.bean.WatchHistory;
import com.galsalio.galsalio.data.bean.WatchHistory;
import com.galsalio.galsalio.downservice.movieservice.MovieDownloadManager;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.ui.activity.MovieHistoryActivity;
import com.galsalio.galsalio.ui.adapter.SearchResultAdapter3;
import com.galsalio.galsalio.ui.dialogs.ChoiceDialog;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.MovieListUtil;
import com.galsalio.galsalio.util.IntValueListener;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.NavigationHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MovieHistoryFragment extends BaseFragment{

    @BindView(R.id.disU)
    RecyclerView rcyv;

    @BindView(R.id.dJmU)
    LinearLayout ll_x_no;

    @BindView(R.id.dKYQ)
    RelativeLayout ll_x_no_banner;

    @BindView(R.id.dbqN)
    TextView tv_x_login;

    @BindView(R.id.dLfR)
    TextView tv_x_login_banner;

    @BindView(R.id.djTh)
    TextView tv_x_title1;

    @BindView(R.id.dBnM)
    TextView tv_x_title1_banner;

    @BindView(R.id.dNIl)
    TextView tv_x_title2;

    @BindView(R.id.dlfg)
    LinearLayout ly_button;

    @BindView(R.id.dbxK)
    TextView tv_delete;

    @BindView(R.id.dGYA)
    TextView tv_select_all;

    @BindView(R.id.delV)
    View ly_progress;

    @BindView(R.id.dDvs)
    LinearLayout banner_container;

    @BindView(R.id.dEZh)
    Button btnRetry;

    /**
     * Read from the fragment arguments in onViewCreated, then passed to the adapter and to every
     * history-state report.
     */
    private String mSource;
    /**
     * Starts as "2" and is set to "1" once any fetched entry has an update value other than empty
     * or "0"; nothing sets it back, so later reports keep "1".
     */
    private String update_show = "2";

    private SearchResultAdapter3 radioAdapter;

    /**
     * The list handed to the adapter: emptied at the start of each loadData and filled only inside
     * the fetch callbacks.
     */
    private List<WatchHistory> dataList;

    /**
     * Set by the host; loadData passes it 1 when history entries exist and 0 when there are none.
     */
    IntValueListener commonClickListener;

    public void setCommonClickListener(IntValueListener listener) {
        this.commonClickListener = listener;
    }

    /**
     * Creates dataList and radioAdapter, so it must run before loadData; onViewCreated calls it,
     * which comes before onResume in the fragment lifecycle.
     */
    private void initview(){

        tv_x_title1.setText(StringDecoder.getInstance().getText(1311));
        tv_x_title2.setText(StringDecoder.getInstance().getText(1309));
        tv_x_title1_banner.setText(StringDecoder.getInstance().getText(1301));
        tv_delete.setText(StringDecoder.getInstance().getText(661));
        tv_select_all.setText(StringDecoder.getInstance().getText(540));

        dataList = new ArrayList<>();

        // The grid takes no focus and does not scroll nested, and setHasFixedSize tells it that
        // adapter changes do not resize the RecyclerView itself.
        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true); // 固定大小
        rcyv.setNestedScrollingEnabled(false);
        // Keeps up to 300 item views cached off-screen, and gives the list its own recycled-view
        // pool.
        rcyv.setItemViewCacheSize(300); // view的缓存
        rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());

        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);

        rcyv.setLayoutManager(layoutManager);
        radioAdapter = new SearchResultAdapter3(mActivity, mSource);
        rcyv.setAdapter(radioAdapter);
        // Runs only when haveSelect is true: it scans every entry and shows text 246 if all are
        // selected, otherwise 540. For example, with 3 entries and 2 selected the label becomes
        // 540; when haveSelect is false the label is left unchanged.
        radioAdapter.setClickCallBack(new SearchResultAdapter3.OnSelectChangeListener() {
            @Override
            public void onSelectChanged(boolean haveSelect) {
                if(haveSelect){
                    List<WatchHistory> datas = radioAdapter.getDatas();
                    if(datas!=null){
                        if(datas.size()>0){
                            boolean have_no_select = false;
                            for(WatchHistory videoBean:datas){
                                if(!videoBean.isSelect){
                                    have_no_select = true;
                                }
                            }
                            if(have_no_select){
                                tv_select_all.setText(StringDecoder.getInstance().getText(540));
                            }
                            else{
                                tv_select_all.setText(StringDecoder.getInstance().getText(246));
                            }
                        }
                    }
                }
            }
        });

        // Toggles selection: if any entry is unselected, all become selected and the label shows
        // 246; if all are already selected, all are cleared and the label shows 540. A null or
        // empty list changes nothing.
        tv_select_all.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                List<WatchHistory> datas = radioAdapter.getDatas();
                if(datas!=null){
                    if(datas.size()>0){
                        boolean have_no_select = false;
                        for(WatchHistory videoBean:datas){
                            if(!videoBean.isSelect){
                                have_no_select = true;
                            }
                        }
                        if(have_no_select){
                            for(WatchHistory videoBean:datas){
                                videoBean.isSelect = true;
                            }
                            radioAdapter.notifyDataSetChanged();
                            tv_select_all.setText(StringDecoder.getInstance().getText(246));
                        }
                        else{
                            for(WatchHistory videoBean:datas){
                                videoBean.isSelect = false;
                            }
                            radioAdapter.notifyDataSetChanged();
                            tv_select_all.setText(StringDecoder.getInstance().getText(540));
                        }
                    }
                }
            }
        });

        // Splits the selected entries into play records and download records and removes both in
        // one deleteAllHistory call. It then re-reads both histories even if nothing was selected.
        tv_delete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                List<WatchHistory> datas = radioAdapter.getDatas();
                if(datas!=null){
                    if(datas.size()>0){
                        ArrayList<WatchHistory> delete_playList = new ArrayList<WatchHistory>();
                        ArrayList<WatchHistory> delete_historyList = new ArrayList<WatchHistory>();
                        for(WatchHistory videoBean:datas){
                            if(videoBean.isSelect){
                                // Entries without a movieId are left out of both delete lists.
                                if(TextUtils.isEmpty(videoBean.movieId))continue;
                                // videofrom 0 marks a play-history entry; any other value is
                                // converted back to a download record before deletion.
                                if(videoBean.videofrom==0)
                                    delete_playList.add(videoBean);
                                else
                                    delete_historyList.add(MovieListUtil.toDownloadRecord(videoBean));
                            }
                        }
                        MovieRecordManager.getInstance().deleteAllHistory(delete_playList, delete_historyList);
                    }

                }
                // Reads the histories again after deletion: if both are empty the hosting activity
                // is finished, otherwise the grid is rebuilt through loadData.
                ArrayList<WatchHistory> playList = MovieRecordManager.getInstance().getPlayHistory();
                ArrayList<WatchHistory> downloadList = MovieDownloadManager.getInstance().getHistory();

                ArrayList<WatchHistory> downloadN2List = MovieListUtil.toVideoBeans(downloadList);


                // nothing left to show: close the page
                if((playList==null || playList.size()<1) && (downloadN2List==null || downloadN2List.size()<1)
                        && getActivity()!=null){
                    getActivity().finish();
                }
                else{
                    loadData();
                }
            }

        });

        // Login link inside the empty-history view; reports click source "11" before opening
        // login.
        tv_x_login.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                EventReporter.reportLoginClick("11", "1");
                NavigationHelper.openLogin(getActivity(), "27", "");
            }
        });
        // Login link on the banner; reports click source "10".
        tv_x_login_banner.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                EventReporter.reportLoginClick("10", "1");
                NavigationHelper.openLoginFromBanner(getActivity(), "26", 0);
            }
        });
    }

    /**
     * Builds a comma-separated id string in which every id has its suffix stripped and is followed
     * by a comma. For example, ids A and B give "A,B,". Progress stays visible until either
     * callback hides it.
     */
    private void getAlsoLikeData(final List<WatchHistory> items){

        ly_progress.setVisibility(View.VISIBLE);
        StringBuilder splitMovieIdString = new StringBuilder("");
        for(WatchHistory item : items){
            splitMovieIdString.append(MovieDownloadManager.getInstance().stripSuffix(item.movieId));
            splitMovieIdString.append(",");
        }
        HttpApi.fetchRecent(splitMovieIdString.toString() , new ResponseCallback() {
            @Override
            public void onFailed(int code, String msg) {
                if(ly_progress!=null)ly_progress.setVisibility(View.GONE);
                dataList.addAll(items);
                setDataNotify();
                EventReporter.reportHistoryState(mSource, update_show);
            }

            @Override
            public void onSuccess(int code, String msg) {
                if(ly_progress!=null)ly_progress.setVisibility(View.GONE);
                    for(WatchHistory item : items){
                        if(!TextUtils.isEmpty(msg)){
                            try {
                                JSONObject dataObj = JSON.parseObject(msg).getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                JSONObject currMovieObj = dataObj.getJSONObject(MovieDownloadManager.getInstance().stripSuffix(item.movieId));
                                String s_quality = currMovieObj.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                String s_update = currMovieObj.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                String s_new_flag = currMovieObj.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                String s_ss_eps = currMovieObj.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                item.s_quality = s_quality;
                                item.s_new_flag = s_new_flag;
                                item.s_ss_eps = s_ss_eps;
                                item.s_update = s_update;
                                // Any update value other than empty or "0", for example "3", sets
                                // update_show to "1"; "0" leaves it as it was.
                                if(!TextUtils.isEmpty(s_update) && !TextUtils.equals(s_update, "0")){
                                    update_show = "1";
                                }
                            }
                            catch (Exception e) {

                            }
                        }
                    }

                    // When the response carries data_2, two synthetic entries follow the history
                    // entries: first one with dataType 2, then one with dataType 1 holding the
                    // recommended items.
                    RecommendResponse recommendResponse = JsonUtils.fromJson2(msg, RecommendResponse.class);
                    if (recommendResponse != null) {
                        if(recommendResponse.getData_2()!=null){
                            WatchHistory mMultiData = new WatchHistory();
                            mMultiData.dataType = 2;
                            items.add(mMultiData);
                            mMultiData = new WatchHistory();
                            mMultiData.dataType = 1;
                            mMultiData.youMayAlsoLike = new ArrayList<>();
                            mMultiData.youMayAlsoLike.addAll(recommendResponse.getData_2());
                            items.add(mMultiData);
                        }
                    }
                    dataList.addAll(items);
                    setDataNotify();
                    EventReporter.reportHistoryState(mSource, update_show);

            }
        });

    }

    /**
     * Stores source under a decoded key; onViewCreated reads it back with the same call.
     */
    public static MovieHistoryFragment newInstance(String source) {
        Bundle args = new Bundle();
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        MovieHistoryFragment fragment = new MovieHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.dEZh)
    public void retryClick() {
        loadData();
    }

    /**
     * Rebuilds the screen from the two local histories. With entries, it hides the empty view,
     * reports 1 to the listener and starts the fetch. With none, it shows the empty view, reports
     * 0 and sends the history state at once, because no fetch will report it.
     */
    private void loadData(){
        dataList.clear();
        ArrayList<WatchHistory> playList;
        playList = MovieRecordManager.getInstance().getPlayHistory();
        ArrayList<WatchHistory> downloadN0List = MovieDownloadManager.getInstance().getHistory();
        ArrayList<WatchHistory> downloadN2List = MovieListUtil.toVideoBeans(downloadN0List);

        List<WatchHistory> mergeList = new ArrayList<WatchHistory>();
        if(playList!=null)
            mergeList.addAll(playList);
        if(downloadN2List!=null)
            mergeList.addAll(downloadN2List);
        int tmp = mergeList.size();
        if(tmp>0){
            if(getActivity()!=null && getActivity() instanceof MovieHistoryActivity)
                ((MovieHistoryActivity)getActivity()).view_flag.setVisibility(View.VISIBLE);
            // The merged list is passed through MovieListUtil.prepareList before any entries are
            // sent to the server.
            MovieListUtil.prepareList(mergeList);
            showLogin();
            ll_x_no.setVisibility(View.GONE);
            if(commonClickListener!=null){
                commonClickListener.onValue(1);
            }
            // Only the first 100 entries are fetched and displayed. For example, 150 merged
            // entries give a 100-entry sublist, and the other 50 are not shown.
            if(tmp > 100){
                List<WatchHistory> sublist = mergeList.subList(0, 100);
                getAlsoLikeData(sublist);
            }
            else{
                getAlsoLikeData(mergeList);
            }
        }
        else{
            if(getActivity()!=null && getActivity() instanceof MovieHistoryActivity)
                ((MovieHistoryActivity)getActivity()).view_flag.setVisibility(View.GONE);
            EventReporter.reportHistoryState(mSource, update_show);
            if(commonClickListener!=null){
                commonClickListener.onValue(0);
            }
            ll_x_no.setVisibility(View.VISIBLE);
        }

        // A logged-in user never sees the empty-history login view, and the login-show report "11"
        // is sent only while that view is still visible.
        if(UserSession.isLoggedIn()){
            ll_x_no.setVisibility(View.GONE);
        }
        if(ll_x_no.getVisibility()==View.VISIBLE){
            EventReporter.reportLoginShow("11");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(getArguments()!=null)
            mSource = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        initview();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.b15prompt_encoding;
    }

    @Override
    public void setViewText() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getActivity()!=null){
            BannerAdManager.getInstance().showBanner(banner_container, getActivity());
        }
        loadData();
    }

    /**
     * Switches the adapter's selection mode, clears every entry's isSelect, resets the select-all
     * label to 540, and shows the delete/select-all bar only while selection mode is on.
     */
    public void setSelect(boolean is_select){
        List<WatchHistory> datas = radioAdapter.getDatas();
        radioAdapter.setSelectType(is_select);
        if(datas!=null){
            if(datas.size()>0){
                for(WatchHistory videoBean:datas){
                    videoBean.isSelect = false;
                }
                radioAdapter.notifyDataSetChanged();
            }
        }
        tv_select_all.setText(StringDecoder.getInstance().getText(540));

        if (is_select){
            ly_button.setVisibility(View.VISIBLE);
        }
        else{
            ly_button.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if(getActivity()!=null){
                BannerAdManager.getInstance().showBanner(banner_container, getActivity());
            }
        }
        else{
            if(getActivity()!=null){
                if(banner_container!=null)
                    BannerAdManager.getInstance().stopBannerRefresh();
            }
        }
    }

    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o != null && o.equals(ConfigKeys.EVENT_LOADING_START)) {
                    ll_x_no.setVisibility(View.GONE);
                    ll_x_no_banner.setVisibility(View.GONE);
                    showProgressDialog();
                }
                else if (o != null && o.equals(StringConstants.EVENT_LOADING_DONE)) {
                    dismissProgressDialog();
                    loadData();
                }
            }
        }).subscribe(RxBus.defaultSubscriber());
    }

    /**
     * Does nothing for logged-in users. The preference defaults to true and is written as false
     * before the dialog opens, so the dialog appears at most once; every later call reports "10"
     * and shows the login banner instead.
     */
    private void showLogin(){
        if(UserSession.isLoggedIn()){
            return;
        }
        // the login dialog is shown only once, afterwards the banner is used
        if(SpUtils2.getBoolean(getActivity(), StringConstants.KEY_FIRST_LOGIN_DIALOG, true)){
            SpUtils2.putBoolean(getActivity(), StringConstants.KEY_FIRST_LOGIN_DIALOG, false);
            new ChoiceDialog(getActivity(), StringDecoder.getInstance().getText(1301), "9", new ChoiceDialog.ChoiceListener() {
                @Override
                public void onThirdChoice() {
                    NavigationHelper.openLogin(getActivity(), "25", "");
                }
                @Override
                public void onFirstChoice() {
                    NavigationHelper.openLoginOption(getActivity(), "25");
                }
            }).show();
        }
        else{
            EventReporter.reportLoginShow("10");
            ll_x_no_banner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hands dataList to the adapter and redraws the whole grid.
     */
    private void setDataNotify(){
        radioAdapter.setDatas(dataList);
        radioAdapter.notifyDataSetChanged();
    }
}
