/*
 * Shows a paged list of videos for one list id, loaded by a request chosen from the video type,
 * and filters the loaded rows locally by a typed keyword. loadData picks the request, and its
 * callbacks pass each page to setDataNotify, which grows movieTabBeanList and rebinds the adapter.
 * For UPDATE_MODULE the SearchLoadCallback and MovieListCallback pair does this instead. mPage,
 * mPageSize and movieTabBeanList are shared with those two classes, and each page-1 response
 * clears the list before adding rows. While a keyword is typed, the adapter shows
 * searchMovieTabBeanList, and refresh and load-more do nothing until that list is emptied.
 */
package com.galsalio.galsalio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.base.BaseActivity;
import com.galsalio.galsalio.data.bean.PlayHistoryBundle;
import com.galsalio.galsalio.data.bean.DownloadRecord;
import com.galsalio.galsalio.data.bean.CollectItem;
import com.galsalio.galsalio.data.bean.MovieListResponse;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.data.bean.MovieTabBean;
import com.galsalio.galsalio.data.bean.WatchHistory;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.downservice.movieservice.MovieDownloadManager;
import com.galsalio.galsalio.ui.adapter.AdCardAdapter;
import com.galsalio.galsalio.ui.widget.SearchEditText;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.TextFormatter;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.UiHelper;
import com.galsalio.galsalio.util.MovieListUtil;
import com.galsalio.galsalio.b.account.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own refresh and load-more listener; initView registers it on the SmartRefreshLayout.
 */
public class SearchMovieActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.dama)
    ImageView im_back;
    @BindView(R.id.demm)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dawo)
    RecyclerView rvMovieTv;
    @BindView(R.id.dmdj)
    TextView tv_search_txt;
    @BindView(R.id.dITQ)
    SearchEditText et_search;
    @BindView(R.id.dnhd)
    TextView tv_cancel;
    @BindView(R.id.dCHu)
    ImageView iv_search;
    /**
     * Retry button, shown when a first page is empty or a request fails, and hidden at the start
     * of each loadData.
     */
    @BindView(R.id.dEZh)
    Button btnRetry;
    @BindView(R.id.dIqN)
    TextView tv_search_title;
    /**
     * Progress overlay shown by loadData and hidden by each success and failure path.
     */
    @BindView(R.id.delV)
    LinearLayout lyProgress;
    private AdCardAdapter mVerAdapter;
    /**
     * Defaults to "1", but onCreate replaces it with the intent extra, which is null when that
     * extra is absent.
     */
    private String source = "1";
    private String title;
    private String movieListID;
    private String videoType;
    private String itemType;
    private String tabName;
    /**
     * Current page, counted from 1; package-private because SearchLoadCallback and
     * MovieListCallback read it. Refresh, retry and showSearchStatus reset it to 1, and load-more
     * increments it.
     */
    int mPage = 1;
    /**
     * Rows per request. showSearchStatus raises it to 100 and nothing sets it back, so later loads
     * in this activity keep that size.
     */
    int mPageSize = 30;
    /**
     * Type constants compared with the videoType extra to choose the request in loadData, the
     * listType code and the event category.
     */
    public static String VIDEO_MOVIE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String VIDEO_TV = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String Z_MOVIE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String START_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String UPDATE_MODULE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Row type of the block dataFiltering builds: 6 by default, 8 once onCreate sees START_TYPE,
     * which matches the row type loadData uses for that list.
     */
    private int searchDataType = 6;
    /**
     * Read from the intent. When true, the screen opens straight into search mode with the back
     * icon hidden, and cancel closes the activity.
     */
    private boolean isShowMovie;
    /**
     * List code passed to the adapter and the open event: "1", "2" or "5" by video type, staying
     * "1" for any other type.
     */
    private String listType = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.y12admirer_regain;
    }

    @Override
    protected String pageName() {
        return null;
    }

    /**
     * Holds the one filtered block while a keyword is active. Its size also acts as the flag that
     * disables refresh and load-more, because dataFiltering always adds a block, even with zero
     * matches.
     */
    private List<MovieTabBean> searchMovieTabBeanList = new ArrayList<>();
    /**
     * Package-private so MovieListCallback can clear it. Page 1 builds two or three entries and
     * later pages add to them; see setDataNotify.
     */
    List<MovieTabBean> movieTabBeanList = new ArrayList<>();

    /**
     * Returns the adapter to the full list with an empty keyword. Emptying searchMovieTabBeanList
     * here is what lets refresh and load-more fetch again.
     */
    private void clearSearchData() {
        tv_search_txt.setVisibility(View.GONE);
        searchMovieTabBeanList.clear();
        mVerAdapter.setDatas(movieTabBeanList, videoType, itemType, movieListID, listType, "");
        rvMovieTv.scrollBy(0, 1);
        mVerAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on every text change with the whole field text. A blank or whitespace-only keyword
     * restores the full list; otherwise every loaded block is scanned for rows whose title or star
     * name contains the keyword, ignoring case.
     */
    private void dataFiltering(String keyword) {
        if (TextUtils.isEmpty(keyword.trim())) {
            clearSearchData();
            return;
        }
        tv_cancel.setVisibility(View.VISIBLE);

        tv_search_txt.setVisibility(View.VISIBLE);
        searchMovieTabBeanList.clear();
        String res = TextFormatter.format(StringDecoder.getInstance().getString(665), keyword);
        tv_search_txt.setText(res);
        // The result always goes into one new block of searchDataType that replaces any earlier
        // result, so the adapter gets a single list.
        MovieTabBean searchBean = new MovieTabBean();
        searchBean.type = searchDataType;
        searchBean.featureData = new ArrayList<>();
        if (movieTabBeanList.size() > 0) {
            for (MovieTabBean bean : movieTabBeanList) {
                // The type 2 spacer that setDataNotify adds has no featureData and is skipped by
                // this check.
                if (bean.featureData != null && bean.featureData.size() > 0) {
                    for (MovieListResponse2.DataBeanX.DataBean.Movies20Bean movies20Bean : bean.featureData) {
                        // Both sides are lowercased, so keyword "ab" matches the title "Cab Ride"
                        // through "cab ride".
                        if (!TextUtils.isEmpty(movies20Bean.getTitle()) && movies20Bean.getTitle().toLowerCase().contains(keyword.toLowerCase())) {
                            searchBean.featureData.add(movies20Bean);
                            // Skipping the star-name test after a title match keeps a row from
                            // being added twice when both fields contain the keyword.
                            continue;
                        }
                        if (!TextUtils.isEmpty(movies20Bean.getStar_name()) && movies20Bean.getStar_name().toLowerCase().contains(keyword.toLowerCase())) {
                            searchBean.featureData.add(movies20Bean);
                        }

                    }
                }
            }
        }

        searchMovieTabBeanList.add(searchBean);

        // The keyword goes to the adapter with the filtered block; the full-list paths pass an
        // empty string instead.
        mVerAdapter.setDatas(searchMovieTabBeanList, videoType, itemType, movieListID, listType, keyword);
        mVerAdapter.notifyDataSetChanged();

    }


    /**
     * Stops the load-more indicator. The null check makes the call harmless if the layout field is
     * not bound.
     */
    final void finishLoadMore() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Stops the pull-to-refresh indicator, with the same null check as finishLoadMore.
     */
    final void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }


    /**
     * Runs after onCreate has read the extras, because it uses title, tabName and source. It must
     * also run before loadData, since the load path and its callbacks rebind mVerAdapter.
     */
    private void initView() {
        tv_search_txt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_search_txt.getPaint().setAntiAlias(true);
        tv_search_title.setText(title);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        rvMovieTv.setFocusableInTouchMode(false);
        rvMovieTv.setFocusable(false);
        rvMovieTv.setHasFixedSize(true);
        rvMovieTv.setNestedScrollingEnabled(false);
        rvMovieTv.setItemViewCacheSize(300);
        rvMovieTv.setRecycledViewPool((new RecyclerView.RecycledViewPool()));
        LinearLayoutManager staggeredGridLayoutManager = new LinearLayoutManager(this);
        rvMovieTv.setLayoutManager(staggeredGridLayoutManager);
        // Created before the text listener is added, because any text change calls dataFiltering,
        // which rebinds this adapter.
        mVerAdapter = new AdCardAdapter(this, tabName, source);
        rvMovieTv.setAdapter(mVerAdapter);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Reads the whole field after each edit, so typing, pasting and deleting are all
            // handled alike. Setting the text to "" from the cancel paths also lands here and
            // restores the full list.
            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                dataFiltering(keyword);
            }
        });

        et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Reports category "3" for START_TYPE, "2" for VIDEO_TV and "1" otherwise.
                // hasFocus is not checked, so this fires on both gaining and losing focus.
                EventReporter.reportIntAndTextB(2, TextUtils.equals(videoType, START_TYPE) ? "3" : (TextUtils.equals(videoType, VIDEO_TV) ? "2" : "1"));
            }
        });
        et_search.setOnCancelClickListener(new SearchEditText.CancelClickListener() {
            @Override
            public void onCancelClick() {
                // Clearing the text fires afterTextChanged, which restores the full list through
                // clearSearchData.
                et_search.setText("");
            }
        });
        et_search.setHint(TextFormatter.format(StringDecoder.getInstance().getString(464), title));
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchStatus();

            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In direct-search mode, cancel closes the screen. Otherwise it leaves search
                // mode, and clearing the text first restores the full list before the field is
                // hidden.
                if (isShowMovie) {
                    finish();
                } else {
                    tv_cancel.setVisibility(View.GONE);
                    if (et_search != null) {
                        et_search.setText("");
                        UiHelper.hideKeyboard(SearchMovieActivity.this, et_search);
                        // INVISIBLE keeps the field's space in the layout. It also makes
                        // onBackPressed fall through to the default handling from now on.
                        et_search.setVisibility(View.INVISIBLE);
                    }
                    iv_search.setVisibility(View.VISIBLE);
                    tv_search_title.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    protected void setViewText() {
        tv_cancel.setText(StringDecoder.getInstance().getString(589));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate, because a window feature must be requested before any
        // content is added to the window.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // From Lollipop on, content is laid out under a transparent status bar. The translucent
        // flag is cleared and the draws-system-bar-backgrounds flag is added, which
        // setStatusBarColor needs in order to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        // Extras are read after super.onCreate and before initView, which uses title, tabName and
        // source.
        title = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        movieListID = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        videoType = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        itemType = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        source = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tabName = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        isShowMovie = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        initView();
        // Direct-search mode loads through showSearchStatus, with page size 100 and the keyboard
        // opened once rows arrive. Otherwise the first page loads with the default size of 30.
        if (isShowMovie) {
            im_back.setVisibility(View.GONE);
            showSearchStatus();
        } else {
            loadData(false);
        }
        // These assignments come after the first loadData call; setDataNotify reads listType and
        // dataFiltering reads searchDataType whenever they run.
        if (TextUtils.equals(videoType, VIDEO_MOVIE)) {
            listType = "1";
        } else if (TextUtils.equals(videoType, VIDEO_TV)) {
            listType = "2";
        } else if (TextUtils.equals(videoType, Z_MOVIE)) {
            listType = "5";
        }
        EventReporter.reportTextQuad(listType, source, movieListID, tabName);
        if (TextUtils.equals(videoType, START_TYPE)) {
            searchDataType = 8;
        }

    }


    /**
     * Routes VIDEO_MOVIE and VIDEO_TV lists to MovieListActivity and every other type to this
     * activity, with the same six extras. This overload never puts isShowMovie, so this screen
     * opens in list mode.
     */
    public static void startMyActivity(Context context, String title, String movieListID, String videoType, String movieid, String source, String tabName) {
        UserSession.setLaunchFlag(0);
        if (TextUtils.equals(videoType, VIDEO_MOVIE) || TextUtils.equals(videoType, VIDEO_TV)) {
            Intent intent = new Intent(context, MovieListActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), movieListID);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), videoType);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), movieid);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, SearchMovieActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), movieListID);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), videoType);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), movieid);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
            context.startActivity(intent);
        }

    }

    /**
     * Always opens this activity, whatever the video type, and adds the isShowMovie flag. Unlike
     * the other overload, it leaves the launch flag untouched.
     */
    public static void startMyActivity(Context context, String title, String movieListID, String videoType, String movieid, String source, boolean isShowMovie, String tabName) {
        Intent intent = new Intent(context, SearchMovieActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), movieListID);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), videoType);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), movieid);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isShowMovie);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        context.startActivity(intent);
    }

    /**
     * While the search field is visible, back acts like the cancel button: it closes the screen in
     * direct-search mode, and otherwise it only leaves search mode.
     */
    @Override
    public void onBackPressed() {
        if (et_search.getVisibility() == View.VISIBLE) {
            tv_cancel.performClick();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * While a filtered result is shown there is no server paging: the indicator is stopped and
     * mPage is left alone. Otherwise the next page is requested and setDataNotify appends it.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (searchMovieTabBeanList.size() > 0) {
            finishLoadMore();
            return;
        }
        mPage++;
        loadData(false);
    }

    /**
     * Refresh restarts at page 1. Each page-1 response clears movieTabBeanList before adding rows,
     * so the list is replaced rather than extended.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (searchMovieTabBeanList.size() > 0) {
            finishRefresh();
            return;
        }
        mPage = 1;
        loadData(false);
    }

    /**
     * Shows the progress overlay, hides retry and sends one request chosen by videoType; any other
     * type sends no request. Movie, TV and START_TYPE lists read movies_info, tvshow_info and
     * stars_info from the same response class. isShowKeyboard is passed through to setDataNotify.
     */
    private void loadData(boolean isShowKeyboard) {
        lyProgress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        rvMovieTv.setVisibility(View.VISIBLE);
        if (TextUtils.equals(videoType, VIDEO_MOVIE)) {
            // Reply handling is the same in all three request branches apart from the list read
            // and the row type; MovieListCallback repeats it for UPDATE_MODULE.
            HttpApi.fetchItemPage(movieListID, mPage, mPageSize, new ResponseCallback() {
                @Override
                public void onSuccess(int statusCode, String response) {
                    finishRefresh();
                    finishLoadMore();
                    // Clearing on page 1 happens before parsing, so a refresh replaces rows
                    // instead of stacking them.
                    if (mPage == 1) {
                        movieTabBeanList.clear();
                    }
                    lyProgress.setVisibility(View.GONE);
                    MovieListResponse movieListResponse = JsonUtils.fromJson2(response, MovieListResponse.class);
                    if (movieListResponse != null && movieListResponse.getData() != null) {
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies1Bean = movieListResponse.getData().getMovies_info();
                        // An empty page after the first leaves the shown rows untouched; only an
                        // empty first page swaps the list for the retry button.
                        if (movies1Bean != null && movies1Bean.size() > 0) {
                            setDataNotify(movies1Bean, 6, isShowKeyboard);
                        } else {
                            if (mPage == 1) {
                                rvMovieTv.setVisibility(View.GONE);
                                btnRetry.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // A missing body or data object shows retry on any page.
                        rvMovieTv.setVisibility(View.GONE);
                        btnRetry.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    finishRefresh();
                    finishLoadMore();
                    lyProgress.setVisibility(View.GONE);
                    if (btnRetry != null) {
                        btnRetry.setVisibility(View.VISIBLE);
                    }


                }
            });
        } else if (TextUtils.equals(videoType, VIDEO_TV)) {
            HttpApi.fetchItemList(movieListID, mPage, mPageSize, new ResponseCallback() {
                @Override
                public void onSuccess(int statusCode, String response) {
                    finishRefresh();
                    finishLoadMore();
                    if (mPage == 1) {
                        movieTabBeanList.clear();
                    }
                    lyProgress.setVisibility(View.GONE);
                    MovieListResponse movieListResponse = JsonUtils.fromJson2(response, MovieListResponse.class);
                    if (movieListResponse != null && movieListResponse.getData() != null) {
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies1Bean = movieListResponse.getData().getTvshow_info();
                        if (movies1Bean != null && movies1Bean.size() > 0) {
                            setDataNotify(movies1Bean, 6, isShowKeyboard);
                        } else {
                            if (mPage == 1) {
                                rvMovieTv.setVisibility(View.GONE);
                                btnRetry.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        rvMovieTv.setVisibility(View.GONE);
                        btnRetry.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    finishRefresh();
                    finishLoadMore();
                    lyProgress.setVisibility(View.GONE);
                    if (btnRetry != null) {
                        btnRetry.setVisibility(View.VISIBLE);
                    }


                }
            });
        } else if (TextUtils.equals(videoType, START_TYPE)) {
            HttpApi.fetchNotices(movieListID, mPage, mPageSize, new ResponseCallback() {
                @Override
                public void onSuccess(int statusCode, String response) {
                    finishRefresh();
                    finishLoadMore();
                    if (mPage == 1) {
                        movieTabBeanList.clear();
                    }
                    lyProgress.setVisibility(View.GONE);
                    MovieListResponse movieListResponse = JsonUtils.fromJson2(response, MovieListResponse.class);
                    if (movieListResponse != null && movieListResponse.getData() != null) {
                        // Star lists read stars_info and use row type 8, which matches
                        // searchDataType for START_TYPE.
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies1Bean = movieListResponse.getData().getStars_info();
                        if (movies1Bean != null && movies1Bean.size() > 0) {
                            setDataNotify(movies1Bean, 8, isShowKeyboard);
                        } else {
                            if (mPage == 1) {
                                rvMovieTv.setVisibility(View.GONE);
                                btnRetry.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        rvMovieTv.setVisibility(View.GONE);
                        btnRetry.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    finishRefresh();
                    finishLoadMore();
                    lyProgress.setVisibility(View.GONE);
                    if (btnRetry != null) {
                        btnRetry.setVisibility(View.VISIBLE);
                    }


                }
            });

        } else if (TextUtils.equals(videoType, UPDATE_MODULE)) {
            // Builds the request body from local records on an io thread, then passes the bundle
            // to SearchLoadCallback on the main thread. SearchLoadCallback sends it with the
            // current page.
            Observable
                    .create(new Observable.OnSubscribe<PlayHistoryBundle>() {
                        @Override
                        public void call(Subscriber<? super PlayHistoryBundle> sub) {
                            PlayHistoryBundle bundle = new PlayHistoryBundle();
                            // movie id -> save time in seconds, collected from downloads, favorites and play history
                            HashMap<String, String> commonMap = new HashMap<>();
                            // Local records are read only for page 1; later pages emit a bundle
                            // whose map was never set.
                            if (mPage == 1) {
                                ArrayList<CollectItem> downloadItemArrayList = MovieRecordManager.getInstance().getDownloadList();
                                if (downloadItemArrayList != null) {
                                    for (CollectItem item : downloadItemArrayList) {
                                        // The cap is checked before each put, so the map can reach
                                        // 101 entries: at 100 the check passes, the put makes 101,
                                        // and the next check stops the loop. A repeated movie id
                                        // overwrites the earlier time, so later sources win.
                                        if (commonMap.size() > 100) {
                                            break;
                                        }
                                        // Keys are download ids passed through stripSuffix. Values
                                        // are save times in whole seconds, written as strings; for
                                        // example, 1,234,567 ms becomes "1234" by integer
                                        // division.
                                        commonMap.put(MovieDownloadManager.getInstance().stripSuffix(item.movieId), (item.savedate.getTime() / 1000 - 0) + "");
                                    }
                                }


                                ArrayList<DownloadRecord> favoritesList = MovieRecordManager.getInstance().getFavorites();
                                if (favoritesList != null) {
                                    for (DownloadRecord record : favoritesList) {
                                        if (commonMap.size() > 100) {
                                            break;
                                        }
                                        // Only favorites with videofrom 2 or a matching path are
                                        // added, keyed and valued the same way as downloads.
                                        if (record.videofrom == 2 || TextUtils.equals(record.path, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                            commonMap.put(MovieDownloadManager.getInstance().stripSuffix(record.movieId), (record.savedate.getTime() / 1000 - 0) + "");
                                        }


                                    }

                                }
                                // Play history and converted download history are merged and
                                // sorted by MovieListUtil.sortHistory, and the loop below relies
                                // on that order when picking yMid.
                                ArrayList<WatchHistory> mixList = new ArrayList<>();
                                ArrayList<WatchHistory> saveHistrySongList = MovieRecordManager.getInstance().getPlayHistory();
                                ArrayList<WatchHistory> downloadHistoryList = MovieListUtil.toHistoryItems(MovieDownloadManager.getInstance().getHistory());
                                if (saveHistrySongList != null) {
                                    mixList.addAll(saveHistrySongList);
                                }
                                if (downloadHistoryList != null) {
                                    mixList.addAll(downloadHistoryList);
                                }
                                if (mixList.size() > 0) {
                                    MovieListUtil.sortHistory(mixList);
                                    for (WatchHistory item : mixList) {
                                        // yMid is the first item in sorted order with more than
                                        // 60,000 ms of progress that is not videofrom 3, and it is
                                        // never replaced. This check comes before the cap test, so
                                        // yMid is still chosen after the map is full.
                                        if (item.playProgress > 60 * 1000) {
                                            if (item.videofrom != 3) {
                                                if (TextUtils.isEmpty(bundle.getyMid())) {
                                                    bundle.setyMid(item.movieId);
                                                }
                                            }
                                        }
                                        // This uses continue rather than break, so the loop keeps
                                        // running for yMid once the map holds more than 100
                                        // entries.
                                        if (commonMap.size() > 100) {
                                            continue;
                                        }
                                        // videofrom 3 items are added with no progress or age
                                        // limit. Their ids are used without stripSuffix, as are
                                        // all history ids.
                                        if (item.videofrom == 3) {
                                            commonMap.put(item.movieId, (item.savedate.getTime() / 1000 - 0) + "");
                                            continue;
                                        }

                                        // Items with 60 seconds of progress or less, and videofrom
                                        // values other than 0 and 2, are not added.
                                        if (item.playProgress > 60 * 1000) {
                                            if (item.videofrom == 0) {
                                                // Age limits are in milliseconds. 45 days is
                                                // 45*24*60*60*1000 = 3,888,000,000, which is above
                                                // the int maximum of 2,147,483,647, so the L keeps
                                                // the product in long arithmetic. For videofrom 2
                                                // the limit is 21 days, 1,814,400,000 ms.
                                                if ((System.currentTimeMillis() - item.savedate.getTime()) < 45 * 24 * 60 * 60 * 1000L) {
                                                    commonMap.put(item.movieId, (item.savedate.getTime() / 1000 - 0) + "");
                                                    continue;
                                                }
                                            }
                                            else if (item.videofrom == 2) {
                                                if ((System.currentTimeMillis() - item.savedate.getTime()) < 21 * 24 * 60 * 60 * 1000L) {
                                                    commonMap.put(item.movieId, (item.savedate.getTime() / 1000 - 0) + "");
                                                    continue;
                                                }
                                            }


                                        }


                                    }
                                }

                                bundle.setHashMap(commonMap);

                            }
                            // Emits exactly one bundle and completes, so SearchLoadCallback.call
                            // runs once per loadData.
                            sub.onNext(bundle);
                            sub.onCompleted();
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SearchLoadCallback(this, isShowKeyboard));
        }

    }

    /**
     * Merges one page of rows into movieTabBeanList and rebinds the adapter with an empty keyword.
     * On page 1 the rows are split into a top block of the first 9, a type 2 spacer with no rows,
     * and a block of the rest; with fewer than 9 rows there is no third block. Later pages append
     * to the third entry when the list has exactly three, and otherwise add a type 7 block.
     */
    final void setDataNotify(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies1Bean, int type, boolean isShowKeyboard) {
        if (mPage == 1) {
            // Example: 30 rows give a block of 9, the spacer, and a block of 21. With exactly 9
            // rows the third block exists but is empty, and later pages still append to it.
            if (movies1Bean.size() >= 9) {
                MovieTabBean topBean = new MovieTabBean();
                topBean.type = type;
                topBean.featureData = new ArrayList<>();
                topBean.featureData.addAll(movies1Bean.subList(0, 9));
                movieTabBeanList.add(topBean);
                MovieTabBean midBean = new MovieTabBean();
                midBean.type = 2;
                movieTabBeanList.add(midBean);
                MovieTabBean restBean = new MovieTabBean();
                restBean.type = type;
                restBean.featureData = new ArrayList<>();
                restBean.featureData.addAll(movies1Bean.subList(9, movies1Bean.size()));
                movieTabBeanList.add(restBean);
            } else {
                MovieTabBean topBean = new MovieTabBean();
                topBean.type = type;
                topBean.featureData = new ArrayList<>();
                topBean.featureData.addAll(movies1Bean);
                movieTabBeanList.add(topBean);
                MovieTabBean midBean = new MovieTabBean();
                midBean.type = 2;
                movieTabBeanList.add(midBean);
            }
        } else {
            // Example: if page 1 had 5 rows, the list has two entries, so page 2 adds a type 7
            // block as the third entry and page 3 appends to that block. If page 1 had 30 rows,
            // page 2's 30 rows go into the rest block, which then holds 51.
            if (movieTabBeanList.size() == 3) {
                movieTabBeanList.get(2).featureData.addAll(movies1Bean);
            } else {
                MovieTabBean moreBean = new MovieTabBean();
                moreBean.type = 7;
                moreBean.featureData = new ArrayList<>();
                moreBean.featureData.addAll(movies1Bean);
                movieTabBeanList.add(moreBean);
            }
        }
        mVerAdapter.setDatas(movieTabBeanList, videoType, itemType, movieListID, listType, "");
        rvMovieTv.scrollBy(0, 1);
        mVerAdapter.notifyDataSetChanged();
        // Only the showSearchStatus path passes true, so the keyboard opens after its rows are
        // bound rather than when the search field first appears.
        if (isShowKeyboard) {
            UiHelper.focusAndToggleKeyboard(et_search);

        }
    }


    @OnClick({R.id.dama, R.id.dmdj,R.id.dEZh})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dama) {
            finish();
        } else if (id == R.id.dmdj) {
            EventReporter.reportIntTwoText(3, TextUtils.equals(videoType, START_TYPE) ? "3" : (TextUtils.equals(videoType, VIDEO_TV) ? "2" : "1"), et_search.getText() + "");
            UiHelper.hideKeyboard(SearchMovieActivity.this, et_search);
            NavigationHelper.openActivityWithIdAndSearch(this, 8, et_search.getText() + "");
        } else if (id == R.id.dEZh) {
            mPage = 1;
            loadData(false);
        }
    }

    /**
     * Switches the header to the search field and reloads from page 1 with 100 rows per page,
     * opening the keyboard once rows arrive. Called by the search icon and by direct-search mode
     * in onCreate.
     */
    private void showSearchStatus() {
        et_search.setVisibility(View.VISIBLE);
        tv_search_title.setVisibility(View.GONE);
        iv_search.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.VISIBLE);
        mPage = 1;
        mPageSize = 100;
        loadData(true);
    }


}
