/*
 * Shows a vertical, one-page-at-a-time feed of short videos in a RecyclerView and plays the
 * selected page with a single VideoPlayer that is rebuilt on every page change. Items come either
 * from the collected-movie list (type 1) or from a paged replies endpoint keyed by a sid, and more
 * pages are requested as playback nears the end of the list. On each page change the listener
 * reports how long the previous item played, saves history for views over ten seconds, asks the
 * video cache to prefetch the next real item and shut down the previous one, then starts playback.
 * Marker items with a decoded type are mixed in before every fourth item when the banner ad
 * manager reports a loaded ad and AdManager reports no ad enabled.
 */
package com.galsalio.galsalio.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.playersdk.common.PlayerOptions;
import com.android.playersdk.common.PlayerType;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.jeffmony.videocache.VideoProxyCacheManager;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ads2.BannerAdManager;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.b.utils.ThreadUtils;
import com.galsalio.galsalio.base.BaseLazyFragment;
import com.galsalio.galsalio.data.bean.HistoryRecord;
import com.galsalio.galsalio.data.bean.MovieListBean;
import com.galsalio.galsalio.data.bean.FavoriteMovie;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.ui.adapter.VideoAdapter;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.SpUtils;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;
import com.galsalio.galsalio.view.OnViewPagerListener;
import com.galsalio.galsalio.view.ViewPagerLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.player.core.VideoPlayer;

public class ShortVideoFragment extends BaseLazyFragment {


    @BindView(R.id.dera)
    IconImageView iv_back;
    @BindView(R.id.dIAa)
    RecyclerView recy;

    private VideoAdapter madapter;
    private VideoPlayer player;
    private int mCurPos;
    private boolean isShowFirst = true;

    /**
     * Source and list type come from the arguments; type 1 selects the collected-movie list and
     * also stops startPlay from saving the last-viewed sid.
     */
    private int mSource;
    private int mtype;
    private long startTime;
    private int mIndex;

    /**
     * Second-resolution time at which startPlay began the current page; onPageSelected subtracts
     * it from the current time to get the seconds watched.
     */
    private long startOneTime;
    /**
     * Item last passed to startPlay, so while onPageSelected runs it still holds the page being
     * left, which is what duration reporting and history need.
     */
    private MovieListBean.MovieItem currentItem;
    private MovieListBean databean;
    private String msid;
    /**
     * Sid of the last load-more request, so repeated near-end page changes with the same last sid
     * do not fetch the same page again.
     */
    String nowSid = "";
    /**
     * Set once markers have been mixed into the list, so the page listener stops calling
     * addADData.
     */
    private boolean isADDADData = false;


    @Override
    protected int getLayoutId() {
        return R.layout.s14ding_host;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // Keys come from StringDecoder, as in newInstance; missing keys give 0 or null, and a
            // null sid makes loadData fall back to the saved last sid.
            mSource = getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mtype = getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            msid = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        startTime = System.currentTimeMillis() / 1000;
        // initView must run first because the load callbacks add items to the adapter it creates.
        initView();
        loadData();
    }


    @Override
    protected void setViewText() {
        iv_back.setMyImageDrawable(184);
    }

    private void initView() {
        iv_back.setVisibility(View.GONE);
        madapter = new VideoAdapter(mSource, getActivity());
        // Pages the list vertically and reports page changes through the listener below, which
        // drives playback.
        ViewPagerLayoutManager mLayoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        recy.setLayoutManager(mLayoutManager);
        recy.setAdapter(madapter);
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {

            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                try {
                    // Position 0 has no previous page, so duration and history are skipped; a
                    // marker page releases the player and returns, skipping prefetch, startPlay
                    // and addADData.
                    if (position > 0) {
                        MovieListBean.MovieItem item = madapter.getdata().get(position);
                        if (item.type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            releasePlayer();
                            return;
                        } else {
                            // Measures currentItem, still the page being left; e.g. a start of 100
                            // and an end of 115 gives 15 seconds, which is reported and, being
                            // over 10, saved to history.
                            long endOneTime = System.currentTimeMillis() / 1000;
                            EventReporter.reportPlayDuration(currentItem.link, currentItem.id, endOneTime - startOneTime, 0, currentItem.sid);
                            if (endOneTime - startOneTime > 10) {
                                saveHistoryTime(currentItem);
                            }
                        }
                    }
                    // preload the following video into the cache
                    if (madapter.getdata().size() > position) {
                        List<MovieListBean.MovieItem> datas = madapter.getdata();
                        MovieListBean.MovieItem item = datas.get(position + 1);
                        // When the next item is a marker, the real item after it is prefetched
                        // instead; any exception from these lookups is swallowed by the catch
                        // below.
                        if (item.type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            if (madapter.getdata().size() > position + 1) {
                                MovieListBean.MovieItem data = madapter.getdata().get(position + 2);
                                VideoProxyCacheManager.getInstance().startRequestVideoInfo(data.link, null, null);
                            }
                        } else {
                            VideoProxyCacheManager.getInstance().startRequestVideoInfo(item.link, null, null);
                        }
                    }
                    // release the cache of the previous video
                    if (position - 1 >= 0) {
                        MovieListBean.MovieItem item = madapter.getdata().get(position - 1);
                        // Skips over a marker so the cache of the real item two back is shut down
                        // instead.
                        if (item.type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            if (position - 2 >= 0) {
                                MovieListBean.MovieItem data = madapter.getdata().get(position - 2);

                                VideoProxyCacheManager.getInstance().stopCacheAndShutdown(data.link);
                            }
                        } else {
                            VideoProxyCacheManager.getInstance().stopCacheAndShutdown(item.link);
                        }
                    }
                } catch (Exception e) {
                }
                // Runs even when the cache steps throw, so a failure there does not stop playback.
                startPlay(position);

                // Once a banner ad has loaded, the next page change rebuilds the existing list
                // with markers, at most until isADDADData is set.
                if (BannerAdManager.getInstance().adLoaded) {
                    if (!isADDADData) {
                        addADData();
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the whole adapter list with a marker before every fourth item: items 0..7 become
     * 0,1,2,M,3,4,5,6,M,7. It returns without setting isADDADData when any ad is enabled, so the
     * listener tries again on the next page change.
     */
    private void addADData() {
        List<MovieListBean.MovieItem> listAd = new ArrayList<>();
        boolean isAd = AdManager.getInstance().isAnyAdEnabled();
        if (isAd) {
            return;
        }
        for (int i = 0; i < madapter.getdata().size(); i++) {
            MovieListBean.MovieItem data = madapter.getdata().get(i);
            if (!isAd) {
                if ((i + 1) % 4 == 0) {
                    MovieListBean.MovieItem bean = new MovieListBean().new MovieItem();
                    bean.type = StringDecoder.decode(new byte[]{}, new byte[]{});
                    listAd.add(bean);
                    listAd.add(data);
                } else {
                    listAd.add(data);
                }
            } else {
                listAd.add(data);
            }

        }
        isADDADData = true;
        madapter.setDatas(listAd);
        madapter.notifyDataSetChanged();
    }

    /**
     * 初始化播放器
     */
    private void initExoPlayer() {
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

        // A new player is built for each page with repeat-one mode and autoplay, so the video
        // loops and starts once prepared.
        player = new VideoPlayer(getActivity(), PlayerType.EXO_PLAYER);
        player.getExoPlayer().setRepeatMode(Player.REPEAT_MODE_ONE);
        PlayerOptions options = new PlayerOptions();
        options.setAutoPlay(true);
        player.setOptions(options);
    }

    /**
     * 初始化attach上播放器
     *
     * @param url
     */
    private void initPlayer(String url) {
        // Failures setting the source or preparing are ignored, leaving the page without playback.
        try {
            player.setDataSource(getActivity(), Uri.parse(url), null);
            player.prepare();
        } catch (Exception e) {


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player when the fragment is destroyed.
        releasePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadData() {

            // Sends the collected movie ids, formatted by Arrays.toString as e.g. "[a, b]", to
            // fetchItemInfo; other types load replies by sid.
            if (mtype == 1) {
                ArrayList<FavoriteMovie> listData = MovieRecordManager.getInstance().getCollectedMovies();
                String[] ssitem = new String[listData.size()];
                for (int i = 0; i < listData.size(); i++) {
                    ssitem[i] = listData.get(i).movieId;
                }
                HttpApi.fetchItemInfo(Arrays.toString(ssitem), new ResponseCallback() {
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onSuccess(int code, String data) {
                        // The parsed bean is kept in databean; a null bean or an empty list adds
                        // nothing to the adapter.
                        databean = JsonUtils.fromJson2(data, MovieListBean.class);
                        if (null != databean && null != databean.data && databean.data.size() > 0) {
                            setData(databean.data);
                        }
                    }
                });
            } else {
                // Without a sid argument the sid last saved by startPlay is used; the second
                // argument reduces to "2" only when msid is non-empty, otherwise "1".
                String msidneed = TextUtils.isEmpty(msid) ? (String) SpUtils.get(UiHelper.getContext(), StringConstants.KEY_LAST_VIDEO_SID, "") : msid;
                HttpApi.fetchReplies(msidneed, (!TextUtils.isEmpty(msidneed) || !TextUtils.isEmpty(msid)) && !TextUtils.isEmpty(msid) ? "2" : "1", new ResponseCallback() {
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        System.out.println();
                    }

                    @Override
                    public void onSuccess(int code, String data) {
                        databean = JsonUtils.fromJson2(data, MovieListBean.class);

                        if (null != databean && null != databean.data && databean.data.size() > 0) {

                            setData2(databean.data);
                        }
                    }
                });
            }


    }

    /**
     * Requests the page after the given sid, for non-collection lists only; startPlay calls this
     * on every page within four of the end, and nowSid keeps a repeated sid from being requested
     * twice.
     */
    private void moreLoadData(String msid) {
        if (mtype != 1) {
            if(TextUtils.equals(nowSid,msid)){
                return;
            }
            nowSid = msid;
            HttpApi.fetchReplies(msid, "1", new ResponseCallback() {
                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    System.out.println();
                }

                @Override
                public void onSuccess(int code, String data) {
                    MovieListBean shotMovieBean = JsonUtils.fromJson2(data, MovieListBean.class);
                    if (shotMovieBean != null && shotMovieBean.data != null && shotMovieBean.data.size() > 0) {
                        setData2(shotMovieBean.data);
                    }
                }
            });
        }


    }

    /**
     * Appends the collected items and scrolls to the first one whose sid equals msid; if none
     * matches, mIndex keeps its earlier value, 0 on first load.
     */
    private void setData(List<MovieListBean.MovieItem> data) {
        int isHasIndex = -1;
        for (int i = 0; i < data.size(); i++) {
            MovieListBean.MovieItem value = data.get(i);
            if (isHasIndex < 0) {
                if (TextUtils.equals(msid, value.sid)) {
                    mIndex = i;
                    isHasIndex = mIndex;
                }
            }

        }
        madapter.addDatas(data);
        madapter.notifyDataSetChanged();
        recy.scrollToPosition(mIndex);

    }

    /**
     * Appends a reply page, inserting markers as addADData does when a banner ad has loaded and no
     * ad is enabled; the count restarts for each page, so a page of 5 becomes 0,1,2,M,3,4.
     */
    private void setData2(List<MovieListBean.MovieItem> data) {
        boolean idAdLoad = BannerAdManager.getInstance().adLoaded;
        boolean isAd = AdManager.getInstance().isAnyAdEnabled();
        if (idAdLoad) {
            if (!isAd) {
                List<MovieListBean.MovieItem> listAd = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    MovieListBean.MovieItem item = data.get(i);
                    if (!isAd) {
                        if ((i + 1) % 4 == 0) {
                            MovieListBean.MovieItem bean = new MovieListBean().new MovieItem();
                            bean.type = StringDecoder.decode(new byte[]{}, new byte[]{});
                            listAd.add(bean);
                            listAd.add(item);
                        } else {
                            listAd.add(item);
                        }
                    } else {
                        listAd.add(item);
                    }
                }
                madapter.addDatas(listAd);
                isADDADData = true;
            } else {
                madapter.addDatas(data);
            }

        } else {
            madapter.addDatas(data);
        }
        madapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Public hooks that pause or resume the current page's player; they do nothing while no player
     * exists.
     */
    public void onVideoPlayPause() {
        if (player != null) {
            player.pause();
        }
    }

    public void onVideoPlayStart() {

        if (player != null) {
            player.start();
        }

    }

    /**
     * Positions at or past the list size are ignored; otherwise the start time and currentItem are
     * set before any load-more or playback step.
     */
    private void startPlay(int position) {
        if (null == madapter.getdata() || madapter.getdata().size() <= position) {
            return;
        }
        startOneTime = System.currentTimeMillis() / 1000;
        currentItem = madapter.getdata().get(position);
        // close to the end of the list: request more items
        if (((madapter.getdata().size() - 1) - position) < 4) {
            // If the last item is a marker, the real item before it supplies the sid; e.g. 10
            // items at position 6 gives 9 - 6 = 3, below 4, so more are loaded.
            MovieListBean.MovieItem lastItem = madapter.getdata().get(madapter.getdata().size() - 1);
            if (lastItem.type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                moreLoadData(madapter.getdata().get(madapter.getdata().size() - 2).sid);
            } else {
                moreLoadData(lastItem.sid);
            }

        }
        // Collection lists do not overwrite the saved sid that loadData falls back to.
        if (mtype != 1) {
            SpUtils.put(UiHelper.getContext(), StringConstants.KEY_LAST_VIDEO_SID, currentItem.sid);
        }

        // Marker pages return here without a new player or a play-start report.
        if (currentItem.type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return;
        } else {
            releasePlayer();
            initExoPlayer();
            // The view holder comes from the tag of the RecyclerView's first attached child; the
            // new ExoPlayer is attached to its view before the source is set, and a null tag
            // leaves it unattached.
            VideoAdapter.HistoryHolder hisholder = (VideoAdapter.HistoryHolder) recy.getChildAt(0).getTag();
            if (null != hisholder) {
                String url = currentItem.link;
                hisholder.my_rlview.setPlayer(player.getExoPlayer());
                initPlayer(url);
                mCurPos = position;
                isShowFirst = false;
            }
        }
        EventReporter.reportPlayStart(mSource, currentItem.link, currentItem.id, currentItem.sid, 2);
    }

    /**
     * Stops, releases and clears the player, so later calls and the pause and resume hooks see
     * null.
     */
    private void releasePlayer() {
        if (null != player) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Writes the history record on a pool thread; the item reference is captured, so reassigning
     * currentItem afterwards does not change what is saved.
     */
    private void saveHistoryTime(MovieListBean.MovieItem bitem) {
        ThreadUtils.runOnPool(new Runnable() {
            @Override
            public void run() {
                HistoryRecord history = new HistoryRecord();
                history.movieId = bitem.sid;
                history.postUrl = bitem.cover;
                history.title = bitem.title;
                history.rate = "0";
                history.videofrom = 3;
                MovieRecordManager.getInstance().saveRecentRecord(history, true);
            }
        });
    }

    /**
     * Stores type, source and sid under decoded keys that onViewCreated reads back.
     */
    public static ShortVideoFragment newInstance(String sid, int source, int type) {
        Bundle args = new Bundle();
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), sid);
        ShortVideoFragment fragment = new ShortVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
