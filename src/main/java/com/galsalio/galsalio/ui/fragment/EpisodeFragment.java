/*
 * Shows the episode list of one season of a series inside MoviePlayerActivity and starts episode
 * downloads. newInstance packs the series detail, season, movie id and source into the arguments,
 * and onActivityCreated reads them back. initView then wires the host activity's shared
 * EpisodeAdapter, and loadMflxEps fetches the season's episodes and hands them to that adapter.
 * Picking another season from the popup replaces season_data and reloads the list. Download
 * updates arrive as EventBus Message events and are matched to list rows by each row's yid, so the
 * list, the adapter and the download handlers all share mPageDataList and madapter.
 */
package com.galsalio.galsalio.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.b.utils.ThreadUtils;
import com.galsalio.galsalio.base.BaseFragment;
import com.galsalio.galsalio.data.bean.MovieDetailResponse3;
import com.galsalio.galsalio.data.bean.MovieDetailResponse4;
import com.galsalio.galsalio.data.bean.MovieHomeBean;
import com.galsalio.galsalio.data.bean.MovieShareBean;
import com.galsalio.galsalio.data.event.EpisodeLoadEvent;
import com.galsalio.galsalio.data.event.SeasonBeanEvent;
import com.galsalio.galsalio.downservice.movieservice.DownloadInfo;
import com.galsalio.galsalio.downservice.movieservice.MovieDownloadManager;
import com.galsalio.galsalio.mvc.model.EpisodeItemBean;
import com.galsalio.galsalio.ui.activity.MoviePlayerActivity;
import com.galsalio.galsalio.ui.activity.SearchContainerActivity;
import com.galsalio.galsalio.ui.adapter.EpisodeAdapter;
import com.galsalio.galsalio.ui.adapter.TitleListAdapter;
import com.galsalio.galsalio.ui.dialogs.StorageSettingsDialog;
import com.galsalio.galsalio.ui.popwindow.PopupWindowBuilder;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.UiHelper;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EpisodeFragment extends BaseFragment implements View.OnClickListener {


    private String movid;
    /**
     * Argument keys shared by newInstance and onActivityCreated. Both sides must use the same
     * constant for each value, or the fragment reads null, or 0 for the source.
     */
    public static String TTDETAILBEAN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String TTSHAREBEAN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String SEASON_Data = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String SEASON_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String MOVID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String SOURCE = StringDecoder.decode(new byte[]{}, new byte[]{});


    @BindView(R.id.dkfi)
    View ly_all;

    @BindView(R.id.disU)
    RecyclerView rcyv;

    @BindView(R.id.dADr)
    public TextView tv_Season_now;

    @BindView(R.id.dKuO)
    public LinearLayout ly_season_select;

    @BindView(R.id.dIsc)
    TextView toolbar_title;

    @BindView(R.id.dera)
    ImageView iv_back;

    private String seasonname;

    @BindView(R.id.dGYB)
    TextView tv_manage_task;

    @BindView(R.id.dIjQ)
    TextView tv_download_all;


    /**
     * Set in goDownload before the ad and quota checks. It names the episode last tried for
     * download even when a dialog or another screen follows instead of a task.
     */
    public MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3 currentDownBean;

    @BindView(R.id.dEOe)
    LinearLayout control_progress_bar;
    @BindView(R.id.dEZh)
    Button btn_retry;


    /**
     * Episodes of the season now shown; null until the first load succeeds. Each successful load
     * replaces it, and the download event handlers search it by yid to find the row to refresh.
     */
    private List<MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3> mPageDataList;

    /**
     * Series detail from the arguments. Its ssn_list backs both the season popup and the
     * last-season check in loadMflxEps.
     */
    public MovieDetailResponse4 ttDetailBean;
    /**
     * Season now shown. It starts from the arguments and is replaced whenever a season is picked
     * in the popup.
     */
    private MovieDetailResponse4.MovieTVSeriesMyflixerDetailBean4 season_data;
    private String season_title;
    private EpisodeAdapter madapter;
    private MovieShareBean ttShareBean;
    /**
     * Source code from the arguments, 0 when absent. It is forwarded to the event reports and to
     * the login dialog.
     */
    private int mSource;

    public EpisodeFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.l6setup_frames;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The isRegistered check keeps a repeat call from registering twice. The matching
        // unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // These reads expect the arguments built by newInstance, so the fragment must be created
        // through that method.
        ttDetailBean = (MovieDetailResponse4) getArguments().getSerializable(EpisodeFragment.TTDETAILBEAN);
        season_data = (MovieDetailResponse4.MovieTVSeriesMyflixerDetailBean4) getArguments().getSerializable(SEASON_Data);
        season_title = getArguments().getString(SEASON_TITLE);
        movid = getArguments().getString(MOVID);
        mSource = getArguments().getInt(SOURCE, 0);
        // initView uses the host activity, so it only runs while the fragment is attached.
        if (isAdded()) {
            initView();
        }
    }


    private void initView() {
        try {
            // The adapter belongs to the host MoviePlayerActivity and is not created here. If the
            // host has none yet, setup stops and no episodes are loaded.
            madapter = ((MoviePlayerActivity) getActivity()).mAdapter;
            if (null == madapter) {
                return;
            }
            toolbar_title.setText(ttDetailBean.data.title);
            if (ttDetailBean != null)
                ly_season_select.setVisibility(View.VISIBLE);
            ly_all.setVisibility(View.GONE);
            ly_season_select.setOnClickListener(this);
            tv_Season_now.setText(season_title);
            //list
            rcyv.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Tapping an episode's more action first runs the download gate. It then reports the
            // click with the row position and current list size, and redraws every row.
            madapter.setOnMoreClick(new EpisodeAdapter.OnMoreClickListener() {
                @Override
                public void onMoreClick(MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3 item, int position) {
                    goDownload(item);
                    EventReporter.reportExtendedStatsE(movid, ttDetailBean.data.title, mSource, 50,
                            item.id + "", item.title,
                            3, 2,
                            seasonname, position, mPageDataList.size());
                    madapter.notifyDataSetChanged();
                }
            });
            rcyv.setAdapter(madapter);
            // The first load uses the season passed in the arguments.
            loadMflxEps(season_data.id + "", season_title);

        } catch (Exception e) {
        }
    }

    public void setShareBean(MovieShareBean shareBean) {
        this.ttShareBean = shareBean;
    }

    /**
     * The way to build this fragment. Every value that initView and loadMflxEps need travels in
     * the arguments Bundle, which the system keeps when it recreates the fragment.
     */
    public static EpisodeFragment newInstance(String movId, MovieDetailResponse4 bean, MovieDetailResponse4.MovieTVSeriesMyflixerDetailBean4 episodejson,
                                              String episode, int mSource) {
        Bundle args = new Bundle();
        EpisodeFragment fragment = new EpisodeFragment();
        args.putSerializable(TTDETAILBEAN, bean);
        args.putSerializable(SEASON_Data, episodejson);
        args.putString(SEASON_TITLE, episode);
        args.putString(MOVID, movId);
        args.putInt(SOURCE, mSource);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated, so the bus stops delivering download
        // Messages once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 加载剧集
     */
    private void loadMflxEps(final String seasonid, final String seasonName) {
        // The season name is kept for later event reports. The spinner shows and retry hides while
        // the request runs. The old list is emptied first, so download events find no stale rows
        // in the meantime.
        seasonname = seasonName;
        tv_Season_now.setText(seasonName);
        control_progress_bar.setVisibility(View.VISIBLE);
        btn_retry.setVisibility(View.GONE);
        if (mPageDataList != null) {
            mPageDataList.clear();
        }
        // On failure, an EpisodeLoadEvent with no response and a false flag goes out on RxBus, and
        // the retry button replaces the spinner.
        HttpApi.fetchCollection(seasonid, new ResponseCallback() {
            @Override
            public void onFailed(int code, String message) {
                RxBus.getInstance().post(new EpisodeLoadEvent(null, seasonid, seasonName, false));
                control_progress_bar.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int code, String result) {
                control_progress_bar.setVisibility(View.GONE);
                MovieDetailResponse3 responseNew = JsonUtils.fromJson2(result, MovieDetailResponse3.class);
                // The list reference is replaced, not refilled, so the list cleared before the
                // request is not reused.
                mPageDataList = responseNew.data.eps_list;
                RxBus.getInstance().post(new EpisodeLoadEvent(responseNew, seasonid, seasonName, true));
                // Each episode gets a fresh EpisodeItemBean. Its yid is the episode id, "@@", the
                // movie id and two fixed suffixes, so for episode 42 of movie m7 it begins 42@@m7.
                // The download handlers compare this yid to movieId, so both sides must build the
                // same form.
                for (int i = 0; i < mPageDataList.size(); i++) {
                    MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3 data = mPageDataList.get(i);
                    EpisodeItemBean itemBean = new EpisodeItemBean();
                    itemBean.yid = data.id + "@@" + movid + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
                    data.itemBean = itemBean;
                }

                // isSame is 0 when the shown season is the last entry of ssn_list and 1 otherwise,
                // comparing ids only. With seasons 11, 12 and 13, showing 13 gives 0 and showing
                // 12 gives 1.
                int isSame = 0;
                List<MovieDetailResponse4.MovieTVSeriesMyflixerDetailBean4> ssnList = ttDetailBean.data.ssn_list;
                if (ssnList.get(ssnList.size() - 1).id == season_data.id) {
                    isSame = 0;
                } else {
                    isSame = 1;
                }
                // The adapter receives the new list, the current season and the flag, then redraws
                // every row.
                madapter.setDatas(mPageDataList, season_data, isSame);

                madapter.notifyDataSetChanged();
                System.out.println();

            }
        });
    }


    /**
     * Builds a popup that lists every season in ssn_list, anchored to the season selector.
     */
    private void showPop(int gravity, View anchor) {
        final View popView = LayoutInflater.from(getActivity()).inflate(R.layout.d6side_tube, null);
        PopupWindow popup = new PopupWindowBuilder(gravity, popView, anchor).build();
        ListView listView = popView.findViewById(R.id.dJCd);
        TitleListAdapter adapter = new TitleListAdapter(getContext());
        listView.setAdapter(adapter);
        adapter.setItems(ttDetailBean.data.ssn_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            private MovieDetailResponse4.MovieTVSeriesMyflixerDetailBean4 season;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a season makes it current and announces it on RxBus as a
                // SeasonBeanEvent. It then reloads that season's episodes and closes the popup.
                season_data = ttDetailBean.data.ssn_list.get(position);
                RxBus.getInstance().post(new SeasonBeanEvent(season_data));
                loadMflxEps(season_data.id + "", season_data.title);
                popup.dismiss();
            }
        });
        UiHelper.fitListViewHeight(listView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the season selector is handled here; it opens the season popup with gravity 0.
            case R.id.dKuO:
                showPop(0, ly_season_select);
                break;
        }
    }

    @Override
    protected void setViewText() {
        // Labels come from StringDecoder's string table by index. The second label joins two
        // entries with a space.
        tv_download_all.setText(StringDecoder.getStrings().getString(146));
        tv_manage_task.setText(StringDecoder.getStrings().getString(530) + ' ' + StringDecoder.getStrings().getString(670));

    }

    @Subscribe
    public void onEvent(Message event) {
        // A Message is handled only when arg1 is 1002 and the host activity is on top; all others
        // are ignored. Code 16 updates progress, 18 redraws the whole list, and 5, 6, 7 and 17
        // refresh the status of a single row.
        if (UiHelper.isActivityOnTop(getActivity()) && event != null && event.arg1 == 1002) {
            switch (event.what) {
                case 17:
                    upDataUi((DownloadInfo) event.obj);
                    break;
                case 18:
                    upDataUi2((DownloadInfo) event.obj);
                    break;
                case 16:
                    upDateProgress((DownloadInfo) event.obj);
                    break;
                case 6:
                    upDataUi((DownloadInfo) event.obj);
                    break;
                case 5:
                    upDataUi((DownloadInfo) event.obj);
                    break;
                case 7:
                    upDataUi((DownloadInfo) event.obj);
                    break;
            }
        }
    }


    private void employSpace(MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3 episodesBean, String size, String free) {
        // The dialog gets mode 2 in landscape and 1 otherwise, together with the formatted
        // shortfall. The low-storage report that follows carries the series, episode and season
        // ids and titles.
        new StorageSettingsDialog(getActivity(), new StorageSettingsDialog.SubmitListener() {

            @Override
            public void onSubmit() {

            }
        }, getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 1, free).show();
        EventReporter.reportLowStorage(movid, ttDetailBean.data.title, StringDecoder.decode(new byte[]{}, new byte[]{}),
                "1", StringDecoder.decode(new byte[]{}, new byte[]{}),
                5, 12, episodesBean.id + "", episodesBean.title, season_data.id + "", season_data.title);

    }


    private void goDownload(MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3 episodesBean) {
        // The expected size comes from the share bean. HD is used when it has both a link and a
        // size; otherwise SD under the same rule. With neither, size stays empty and the storage
        // check is skipped.
        String size = "";
        if (ttShareBean != null) {
            MovieShareBean.MovieTVSeriesMyflixerDetailShareBean2 shareBeanData = ttShareBean.data;
            if (shareBeanData != null) {
                MovieHomeBean.MovieDetailBean3 hd = shareBeanData.hd;

                MovieHomeBean.MovieDetailBean3 sd = shareBeanData.sd;
                if (hd != null && !TextUtils.isEmpty(hd.link) && !TextUtils.isEmpty(hd.size))
                    size = hd.size;
                else if (sd != null && !TextUtils.isEmpty(sd.link) && !TextUtils.isEmpty(sd.size)) {
                    size = sd.size;
                }

            }
        }

        if (!TextUtils.isEmpty(size)) {
            // need is size divided by 1024, compared with the available space. For size "2048",
            // need is 2.0; with 1 available, free formats as "1.00" and the storage dialog shows
            // instead of the download.
            double need = Double.parseDouble(size) / 1024;
            long avaLiv = ScreenUtils2.getAvailableSpace();
            DecimalFormat df = new DecimalFormat("##0.00");
            String free = df.format(need - avaLiv);
            if (avaLiv < need) {
                employSpace(episodesBean, size, free);
                return;
            }
        }


        if (getActivity() != null) {
            // Recorded before any gate, so it names the attempted episode whatever the outcome.
            currentDownBean = episodesBean;
            // Past the storage check, the download is gated by the ad mode and the remaining count
            // from AdManager. A count of 3 or more blocks a direct download in every mode but
            // any-ad-enabled.
            int mgold = AdManager.getInstance().getRemainingCountC();
            // In any-ad-enabled mode the download starts with no count check.
            if (AdManager.getInstance().isAnyAdEnabled()) {
                addDLTask(episodesBean);
            } else if (AdManager.getInstance().isTypeTwo()) {
                // Type two first needs a login, otherwise the login dialog shows. It then needs a
                // count under 3, otherwise SearchContainerActivity opens with 10.
                if (UserSession.isLoggedIn()) {
                    if (mgold < 3) {
                        addDLTask(episodesBean);
                    } else
                        SearchContainerActivity.startActivity(getActivity(), 10);
                } else
                    ((MoviePlayerActivity) getActivity()).showLoginDialog("7", mSource);
            } else if (AdManager.getInstance().isTypeOne() || AdManager.getInstance().isHundredType() || AdManager.getInstance().isTypeThree()) {
                // Types one, three and hundred: a count of 2 starts the download; a count of 3
                // opens SearchContainerActivity with 10.
                if (mgold < 3) {
                    addDLTask(episodesBean);
                } else
                    SearchContainerActivity.startActivity(getActivity(), 10);
            } else {
                // In every other mode, a count under 3 or an unlocked host starts the download;
                // otherwise the lock dialog shows.
                if (mgold < 3) {
                    addDLTask(episodesBean);
                } else {
                    if (((MoviePlayerActivity) getActivity()).unLockDown) {
                        addDLTask(episodesBean);
                    } else ((MoviePlayerActivity) getActivity()).showLockDialog("2");
                }

            }
        }

    }

    private void upDataUi(DownloadInfo info) {
        // Bus events are handled on the posting thread, so the row update is moved to the main
        // thread. It finds the first row whose yid equals movieId, marks it type 3 with the
        // event's status, and redraws only that row with a payload.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (info != null && mPageDataList != null && mPageDataList.size() > 0) {
                    for (int i = 0; i < mPageDataList.size(); i++) {
                        EpisodeItemBean bean = mPageDataList.get(i).itemBean;
                        if (TextUtils.equals(bean.yid, info.movieId)) {
                            bean.setDownType(3);
                            bean.setDownStatus(info.status);
                            madapter.notifyItemChanged(i, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Matches rows the same way as upDataUi but redraws the whole list; used for event code 18.
     */
    private void upDataUi2(DownloadInfo info) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (info != null) {
                    if (mPageDataList != null && mPageDataList.size() > 0) {
                        for (int i = 0; i < mPageDataList.size(); i++) {
                            EpisodeItemBean bean = mPageDataList.get(i).itemBean;
                            if (TextUtils.equals(bean.yid, info.movieId)) {
                                bean.setDownType(3);
                                bean.setDownStatus(info.status);
                                madapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Copies total size and progress into the matching row and forces status 2. A row already at
     * status 300 is skipped, so a late progress event cannot overwrite that status.
     */
    private void upDateProgress(DownloadInfo info) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (info != null && mPageDataList != null && mPageDataList.size() > 0) {
                    for (int i = 0; i < mPageDataList.size(); i++) {
                        EpisodeItemBean bean = mPageDataList.get(i).itemBean;
                        if (TextUtils.equals(bean.yid, info.movieId) && bean.getDownStatus() != 300) {
                            bean.setDownType(3);
                            bean.setTotalSize(info.totalSize);
                            bean.setProgress(info.progress);
                            bean.setDownStatus(2);
                            madapter.notifyItemChanged(i, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            break;
                        }
                    }
                }
            }
        });
    }


    /**
     * Queues one episode with the series, season and episode ids plus the cover and titles. The
     * manager's boolean result is shown as a toast only when the host is a MoviePlayerActivity.
     */
    public void addDLTask(MovieDetailResponse3.MovieTVSeriesMyflixerDetailEPSBeanNew3 episodesBean) {
        boolean addSingle = MovieDownloadManager.getInstance().addSingleTask(getContext(), movid, season_data.id + "", episodesBean.id + "", ttDetailBean.data.cover, ttDetailBean.data.title, season_data.title, episodesBean.title);
        if (getActivity() != null && getActivity() instanceof MoviePlayerActivity) {
            ((MoviePlayerActivity) getActivity()).showDToast(addSingle);
        }
    }


    /**
     * Reports a button press with no episode, position 0 and the current list size. Any exception,
     * such as one from a list not yet loaded, is dropped.
     */
    private void sendPoint(int btn_id) {
        try {
            EventReporter.reportExtendedStatsE(movid, ttDetailBean.data.title, mSource, btn_id, "", "",
                    3, 2, seasonname, 0, mPageDataList.size());
        } catch (Exception e) {
        }
    }

}
