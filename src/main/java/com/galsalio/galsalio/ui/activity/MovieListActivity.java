/*
 * Shows a paged list of movies or TV shows that can be narrowed by sort order, genre, release
 * period and country, under a collapsing header that describes the list. The intent extras read in
 * onCreate fix the list id and video type, and the video type decides which HttpApi endpoint
 * loadData calls and which filter and item fields it reads from the response. Each response
 * rebuilds the four filter adapters through setSelectData and, on page 1, fills the header through
 * setHeaderMessage. Picking a filter in the shared popup stores its id, resets mPage to 1 and
 * reloads, while loading more increments mPage and appends to movieTabBeanList. The header values
 * kept in view tags are later reused by saveTopic to store the subscription.
 */
package com.galsalio.galsalio.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ads2.BannerAdManager;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.base.BaseActivity;
import com.galsalio.galsalio.data.bean.FilterConfigBean;
import com.galsalio.galsalio.data.bean.MovieListResponse;
import com.galsalio.galsalio.data.bean.FilterItem;
import com.galsalio.galsalio.data.bean.MovieListResponse2.DataBeanX.DataBean.Movies20Bean;
import com.galsalio.galsalio.data.bean.HistoryItem;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.ui.adapter.FilterAdapter;
import com.galsalio.galsalio.ui.adapter.TitleSelectAdapter;
import com.galsalio.galsalio.ui.adapter.MovieListAdapter4;
import com.galsalio.galsalio.ui.popwindow.FilterPopupWindow;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.TextFormatter;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.ShareUtils;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 电影/电视剧列表页，支持排序、类型、年份、地区筛选
 */
public class MovieListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.demm)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dawo)
    RecyclerView rvMovieTv;
    @BindView(R.id.dera)
    ImageView iv_back;
    @BindView(R.id.dhQr)
    TextView tv_bar_title;
    @BindView(R.id.dhgW)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.dCHu)
    ImageView iv_search;
    @BindView(R.id.ddMU)
    LinearLayout ll_filter;
    @BindView(R.id.dKPP)
    IconImageView iv_top_collected;
    @BindView(R.id.dFOE)
    IconImageView iv_top_share;
    @BindView(R.id.dndF)
    ImageView iv_sort;
    @BindView(R.id.dCJY)
    LinearLayout ll_sort;
    @BindView(R.id.dKjY)
    TextView tv_sort;
    @BindView(R.id.dlzj)
    ImageView iv_genres;
    @BindView(R.id.dAlN)
    LinearLayout ll_genres;
    @BindView(R.id.djEr)
    TextView tv_genres;
    @BindView(R.id.dMOU)
    ImageView iv_release;
    @BindView(R.id.dCnG)
    LinearLayout ll_release;
    @BindView(R.id.dFlc)
    TextView tv_release;
    @BindView(R.id.dJpC)
    ImageView iv_country;
    @BindView(R.id.doKN)
    LinearLayout ll_country;
    @BindView(R.id.doqj)
    TextView tv_country;
    @BindView(R.id.dDvs)
    LinearLayout adContainer;
    @BindView(R.id.delV)
    LinearLayout lyProgress;
    @BindView(R.id.dEZh)
    Button btnRetry;

    @BindView(R.id.dERQ)
    FrameLayout fl_header_con;

    private MovieListAdapter4 mVerAdapter;
    private View headerView;
    /**
     * One popup shared by all four filter tabs; it is created once in initFilterView, and its
     * dismiss listener restores every tab label and arrow through resetTvIv.
     */
    private FilterPopupWindow instance;

    private String title;
    private String movieListID;
    private String videoType;
    private String itemType;
    /**
     * The "1" default is overwritten in onCreate by the intent extra, which is null when the extra
     * is absent; goshare parses this value with Integer.valueOf.
     */
    private String source = "1", tabName;
    /**
     * "1" when videoType equals VIDEO_MOVIE and "2" otherwise, set in onCreate and passed to the
     * adapter and every event report.
     */
    private String listType = "1";
    private View mViewFilter;

    /**
     * Current filter ids sent with each request; each is replaced by the id of the item picked in
     * its adapter, and setSelectData shows the default label for the "100" id on every tab except
     * sort.
     */
    private String orderby = "1";
    private String pubdate = "100";
    private String genre = "100";
    private String cntyno = "100";
    /**
     * Page number sent with each request: 1 replaces movieTabBeanList on success, and any higher
     * page appends to it; mPageSize stays 30.
     */
    private int mPage = 1;
    private int mPageSize = 30;

    /**
     * Compared with the videoType extra to choose the endpoint in loadData and the listType in
     * onCreate; a videoType matching neither constant sends no request.
     */
    public static String VIDEO_TV = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String VIDEO_MOVIE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private FilterAdapter mAdapterCountry;
    private TitleSelectAdapter mdapter2;
    private FilterAdapter mdapter3;
    private FilterAdapter mdapter4;
    /**
     * Rows accumulated across pages; the same list is handed to the adapter on every response and
     * goshare reads its first two titles.
     */
    private List<Movies20Bean> movieTabBeanList = new ArrayList<>();
    RecyclerView rv_filter_one, rv_filter_three;
    private TextView tv_share;
    private TextView tv_collected;
    private ImageView iv_share, iv_collected;
    private ImageView iv_topic_cover;
    /**
     * Besides showing text, the cover, count, description and views views carry the raw page-1
     * values in their tags, which saveTopic reads back.
     */
    private TextView tv_header_title, tv_header_des, tv_header_views, tv_header_counts;
    private View fr_view;
    private View ly_share_or_collected_view;
    private View ly_share, ly_collected;
    private ImageView iv_header_back;
    private ImageView iv_header_search;
    private View bg_mengceng, bg_mengceng2;
    private boolean isClickFilter;

    /**
     * Opens the filter list of the home tab page (0 movies, else TV shows); the extras go in the order
     * onCreate reads them: title, list id, video type, item type, source, tab name.
     */
    public static void startMyActivity(Activity activity, int tabPage) {
        Intent intent = new Intent(activity, MovieListActivity.class);
        // Title, list id, item type and tab name go as empty strings; only the video type and the
        // fixed source "1" carry values.
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), tabPage == 0 ? VIDEO_MOVIE : VIDEO_TV);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        intent.putExtra(StringDecoder.transform(StringDecoder.decode(new byte[]{}, new byte[]{})), "1");
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        activity.startActivity(intent);
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {
        iv_top_share.setMyImageDrawable(58);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.p18titles_scale;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestFeature has to run before any content view is set, so the window setup is done
        // ahead of super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // On API 21 and up the layout is drawn under a transparent status bar, letting the
            // collapsing header reach the top edge.
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        movieListID = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        videoType = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        itemType = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        source = getIntent().getStringExtra(StringDecoder.transform(StringDecoder.decode(new byte[]{}, new byte[]{})));
        tabName = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // initView works on the bound views, so it follows super.onCreate; the first request
        // starts with scrollToTop false because the list is still empty.
        initView();
        loadData(false);
        // listType is derived only after the first request has been started; the response
        // callbacks pass it to the adapter.
        listType = TextUtils.equals(videoType, VIDEO_MOVIE) ? "1" : "2";
        EventReporter.reportTopicOpen(listType, source, movieListID, tabName);
    }

    private void initView() {
        // The bar title starts invisible and fades in only as the app bar collapses, see the
        // offset listener below.
        tv_bar_title.setAlpha(0f);
        tv_bar_title.setText(title);
        initFilterView();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // 禁用刷新，只支持加载更多
        smartRefreshLayout.setEnableRefresh(false);
        // Inflated without a parent; initHeaderView attaches it to fl_header_con after finding its
        // child views.
        headerView = LayoutInflater.from(this).inflate(R.layout.a24content_until, null);
        IconImageView itemShare = headerView.findViewById(R.id.dicT);
        itemShare.setMyImageDrawable(379);
        initHeaderView();

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvMovieTv.setLayoutManager(layoutManager);
        mVerAdapter = new MovieListAdapter4(this, tabName);
        rvMovieTv.setAdapter(mVerAdapter);
        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 down to minus the total scroll range, so the ratio is
                // 0 when expanded and 1 when collapsed; for example an offset of -150 with a range
                // of 300 gives alpha 0.5, leaving the header and the bar title both half visible.
                float alpha = Math.abs(verticalOffset / ((float) appBarLayout.getTotalScrollRange()));
                fl_header_con.setAlpha(1 - alpha);
                tv_bar_title.setAlpha(alpha);
            }
        });

    }

    /**
     * Builds the filter popup and its four adapters: sort uses a vertical list, and genre, release
     * and country share a three-column grid, with each tab swapping in its own adapter before
     * showing the same popup.
     */
    private void initFilterView() {
        mAdapterCountry = new FilterAdapter(this);
        mdapter2 = new TitleSelectAdapter(this);
        mdapter3 = new FilterAdapter(this);
        mdapter4 = new FilterAdapter(this);
        mViewFilter = LayoutInflater.from(this).inflate(R.layout.s24message_been, null);
        rv_filter_one = mViewFilter.findViewById(R.id.dLwt);
        rv_filter_three = mViewFilter.findViewById(R.id.dCaQ);
        tv_sort.setText(StringDecoder.getInstance().getString(406));
        tv_genres.setText(StringDecoder.getInstance().getString(432));
        tv_release.setText(StringDecoder.getInstance().getString(576));
        tv_country.setText(StringDecoder.getInstance().getString(678));
        rv_filter_one.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_filter_three.setLayoutManager(new GridLayoutManager(this, 3));
        // The guard keeps a single popup and a single dismiss listener for the activity.
        if (instance == null) {
            instance = new FilterPopupWindow(mViewFilter, ll_filter);
            instance.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    resetTvIv();
                }
            });
        }
        // Each tab highlights its own label and arrow before showing the popup; the highlight
        // lasts until the popup is dismissed and resetTvIv runs.
        ll_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_sort.setTextColor(getResources().getColor(R.color.aFg));
                iv_sort.setImageDrawable(AppCompatResources.getDrawable(UiHelper.getContext(), R.drawable.r21control_unnerved));
                rv_filter_one.setVisibility(View.VISIBLE);
                rv_filter_three.setVisibility(View.GONE);
                rv_filter_one.setAdapter(mdapter2);
                if (instance != null) {
                    instance.show();
                }
            }
        });

        ll_genres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_genres.setTextColor(getResources().getColor(R.color.aFg));
                iv_genres.setImageDrawable(AppCompatResources.getDrawable(UiHelper.getContext(), R.drawable.r21control_unnerved));
                rv_filter_three.setAdapter(mdapter4);
                rv_filter_three.setVisibility(View.VISIBLE);
                rv_filter_one.setVisibility(View.GONE);
                if (instance != null) {
                    instance.show();
                }
            }
        });
        ll_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_release.setTextColor(getResources().getColor(R.color.aFg));
                iv_release.setImageDrawable(AppCompatResources.getDrawable(UiHelper.getContext(), R.drawable.r21control_unnerved));
                rv_filter_three.setAdapter(mdapter3);
                rv_filter_three.setVisibility(View.VISIBLE);
                rv_filter_one.setVisibility(View.GONE);
                if (instance != null) {
                    instance.show();
                }
            }
        });
        ll_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_country.setTextColor(getResources().getColor(R.color.aFg));
                iv_country.setImageDrawable(AppCompatResources.getDrawable(UiHelper.getContext(), R.drawable.r21control_unnerved));
                rv_filter_three.setAdapter(mAdapterCountry);
                rv_filter_three.setVisibility(View.VISIBLE);
                rv_filter_one.setVisibility(View.GONE);
                if (instance != null) {
                    instance.show();
                }
            }
        });
        // A tap on the popup content outside the two lists hides both lists without dismissing the
        // popup.
        mViewFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv_filter_one.setVisibility(View.GONE);
                rv_filter_three.setVisibility(View.GONE);
            }
        });
        // Every filter listener stores the picked id, resets mPage to 1 and reloads with
        // scrollToTop true; loadData dismisses the popup, which in turn resets the tab styling.
        mAdapterCountry.setItemClickLister(new FilterAdapter.FilterItemClickListener() {
            @Override
            public void onFilterSelected(FilterItem item) {
                mPage = 1;
                cntyno = item.id;
                loadData(true);
            }
        });
        mdapter2.setItemClickLister(new TitleSelectAdapter.ItemSelectListener() {
            @Override
            public void onItemSelected(FilterItem item) {
                orderby = item.id;
                mPage = 1;
                loadData(true);
            }
        });
        mdapter3.setItemClickLister(new FilterAdapter.FilterItemClickListener() {
            @Override
            public void onFilterSelected(FilterItem item) {
                pubdate = item.id;
                mPage = 1;
                loadData(true);
            }
        });
        mdapter4.setItemClickLister(new FilterAdapter.FilterItemClickListener() {
            @Override
            public void onFilterSelected(FilterItem item) {
                genre = item.id;
                mPage = 1;
                loadData(true);
            }
        });

    }

    /**
     * Finds the header views, hides the back, search, share and collect controls, and sets the
     * collect text and top icon from the current subscription state of movieListID.
     */
    private void initHeaderView() {
        iv_header_back = headerView.findViewById(R.id.dcle);
        iv_header_search = headerView.findViewById(R.id.dbaH);
        iv_topic_cover = headerView.findViewById(R.id.dIbK);
        tv_header_title = headerView.findViewById(R.id.dJEt);
        tv_header_des = headerView.findViewById(R.id.dDid);
        tv_header_views = headerView.findViewById(R.id.ddXd);
        tv_header_counts = headerView.findViewById(R.id.dDLu);
        fr_view = headerView.findViewById(R.id.dlyq);
        ly_share_or_collected_view = headerView.findViewById(R.id.djBb);
        ly_share = headerView.findViewById(R.id.dfGj);
        ly_collected = headerView.findViewById(R.id.dFHn);
        tv_share = headerView.findViewById(R.id.damD);
        tv_collected = headerView.findViewById(R.id.dgBt);
        iv_share = headerView.findViewById(R.id.doJj);
        iv_collected = headerView.findViewById(R.id.dDnc);
        bg_mengceng = headerView.findViewById(R.id.dIrh);
        bg_mengceng2 = headerView.findViewById(R.id.dbyA);
        // Back, search, one overlay, fr_view and the share/collect row are hidden here; their
        // listeners are still set, so the share and collect actions also run from the top bar
        // icons via onClick.
        iv_header_back.setVisibility(View.GONE);
        bg_mengceng.setVisibility(View.GONE);
        bg_mengceng2.setVisibility(View.VISIBLE);
        iv_header_search.setVisibility(View.GONE);
        fr_view.setVisibility(View.GONE);
        ly_share_or_collected_view.setVisibility(View.GONE);
        iv_header_back.setOnClickListener(view -> {
            onBackPressed();
        });
        if (MovieRecordManager.getInstance().isSubscribed(movieListID)) {
            tv_collected.setText(StringDecoder.getInstance().getString(237));
            iv_top_collected.setMyImageDrawable(327);
        } else {
            tv_collected.setText(StringDecoder.getInstance().getString(410));
            iv_top_collected.setMyImageDrawable(8);
        }
        tv_share.setText(StringDecoder.getInstance().getString(331));
        // Adds the header built in initView to the collapsing container; headerView has to be
        // inflated before this method runs.
        fl_header_con.addView(headerView);
        ly_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goshare();
            }
        });
        ly_collected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveTopic();
            }
        });
    }

    /**
     * Starts a request for the current filters and mPage; scrollToTop is true only after a filter
     * change, so new results begin at the first row.
     */
    private void loadData(final boolean scrollToTop) {
        // Shows the progress view, hides retry and dismisses any open filter popup before the
        // request starts.
        lyProgress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        rvMovieTv.setVisibility(View.VISIBLE);
        if (instance != null) {
            instance.dismiss();
        }
        if (TextUtils.equals(videoType, VIDEO_MOVIE)) {
            // The movie branch posts type "1" and reads mlist_filter and filter_minfo; the TV
            // branch below posts "2" and reads tlist_filter and filter_tinfo, and otherwise does
            // the same work.
            HttpApi.uploadPlay(movieListID, orderby, "1", genre, pubdate, cntyno, mPage, mPageSize, new ResponseCallback() {
                @Override
                public void onSuccess(int code, String response) {
                    finishRefresh();
                    finishLoadMore();
                    // The list is cleared only when a page-1 response arrives, so until then a
                    // filter change keeps showing the previous rows.
                    if (mPage == 1) {
                        movieTabBeanList.clear();
                    }
                    lyProgress.setVisibility(View.GONE);
                    MovieListResponse data = JsonUtils.fromJson2(response, MovieListResponse.class);
                    if (data != null && data.getData() != null) {
                        setHeaderMessage(data.getData());
                        setSelectData(data.getData().getMlist_filter());
                        List<Movies20Bean> tabListBeans = data.getData().getFilter_minfo();
                        if (tabListBeans != null && tabListBeans.size() > 0) {
                            // Non-empty pages are appended; an empty page still resets the adapter
                            // with the current list, which shows an empty list after a page-1
                            // reset.
                            setDataNotify(tabListBeans, scrollToTop);
                        } else {
                            mVerAdapter.setDatas(movieTabBeanList, videoType, itemType, movieListID, orderby, genre, pubdate, cntyno, "", listType, source);
                            mVerAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An unparseable response or one without data hides the list and offers
                        // retry, leaving mPage as it was.
                        rvMovieTv.setVisibility(View.GONE);
                        btnRetry.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailed(int code, String errorMsg) {
                    // On failure the list stays visible with its old rows and only the retry
                    // button is added.
                    finishRefresh();
                    finishLoadMore();
                    lyProgress.setVisibility(View.GONE);
                    if(btnRetry != null)
                        btnRetry.setVisibility(View.VISIBLE);
                }
            });
        } else if (TextUtils.equals(videoType, VIDEO_TV)) {
            HttpApi.uploadPlayInfo(movieListID, orderby, "2", genre, pubdate, cntyno, mPage, mPageSize, new ResponseCallback() {
                @Override
                public void onSuccess(int code, String response) {
                    finishRefresh();
                    finishLoadMore();
                    if (mPage == 1) {
                        movieTabBeanList.clear();
                    }
                    lyProgress.setVisibility(View.GONE);
                    MovieListResponse data = JsonUtils.fromJson2(response, MovieListResponse.class);
                    if (data != null && data.getData() != null) {
                        setHeaderMessage(data.getData());
                        setSelectData(data.getData().getTlist_filter());
                        List<Movies20Bean> tabListBeans = data.getData().getFilter_tinfo();
                        if (tabListBeans != null && tabListBeans.size() > 0) {
                            setDataNotify(tabListBeans, scrollToTop);
                        } else {
                            mVerAdapter.setDatas(movieTabBeanList, videoType, itemType, movieListID, orderby, genre, pubdate, cntyno, "", listType, source);
                            mVerAdapter.notifyDataSetChanged();
                        }
                    } else {
                        rvMovieTv.setVisibility(View.GONE);
                        btnRetry.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailed(int code, String errorMsg) {
                    finishRefresh();
                    finishLoadMore();
                    lyProgress.setVisibility(View.GONE);
                    if(btnRetry != null)
                        btnRetry.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Appends the page to the shared list and hands the whole list, together with the current
     * filter ids, to the adapter before notifying it.
     */
    private void setDataNotify(List<Movies20Bean> tabListBeans, boolean scrollToTop) {
        movieTabBeanList.addAll(tabListBeans);
        mVerAdapter.setDatas(movieTabBeanList, videoType, itemType, movieListID, orderby, genre, pubdate, cntyno, "", listType, source);
        rvMovieTv.scrollBy(0, 1);
        mVerAdapter.notifyDataSetChanged();
        // Only filter changes pass true; load-more keeps the scroll position so appended rows
        // follow the current view.
        if (scrollToTop) {
            rvMovieTv.scrollToPosition(0);
        }
    }

    /**
     * For each filter group, marks the first item whose id equals the current value as selected
     * and puts its title on the tab, then replaces each adapter's data with the fresh group. Items
     * that match no current id keep the isselect value they had in the parsed response.
     */
    private void setSelectData(FilterConfigBean.MovieOrTVScreenBean2 movie_tv_screen) {
        for (FilterItem bean : movie_tv_screen.country) {
            if (bean.id.equals(cntyno)) {
                bean.isselect = true;
                // The "100" id shows the tab's default label instead of the item title; the sort
                // tab has no such branch and always shows the title of the matched item.
                if (TextUtils.equals(bean.id, "100")) {
                    tv_country.setText(StringDecoder.getInstance().getString(678));
                } else {
                    tv_country.setText(bean.title);
                }
                break;
            }
        }
        for (FilterItem bean : movie_tv_screen.orderby) {
            if (bean.id.equals(orderby)) {
                bean.isselect = true;
                tv_sort.setText(bean.title);
                break;
            }
        }
        for (FilterItem bean : movie_tv_screen.pub) {
            if (bean.id.equals(pubdate)) {
                bean.isselect = true;
                if (TextUtils.equals(bean.id, "100")) {
                    tv_release.setText(StringDecoder.getInstance().getString(576));
                } else {
                    tv_release.setText(bean.title);
                }
                break;
            }
        }
        for (FilterItem bean : movie_tv_screen.genre) {
            if (bean.id.equals(genre)) {
                bean.isselect = true;
                if (TextUtils.equals(bean.id, "100")) {
                    tv_genres.setText(StringDecoder.getInstance().getString(432));
                } else {
                    tv_genres.setText(bean.title);
                }
                break;
            }
        }

        mAdapterCountry.setDatas(movie_tv_screen.country);
        mdapter2.setDatas(movie_tv_screen.orderby);
        mdapter3.setDatas(movie_tv_screen.pub);
        mdapter4.setDatas(movie_tv_screen.genre);
    }

    /**
     * Fills the header only for page 1, so loading more pages leaves it untouched; the raw values
     * go into view tags so saveTopic can build its record without another request.
     */
    private void setHeaderMessage(MovieListResponse.DataBean data) {
        if (mPage == 1) {
            iv_topic_cover.setTag(data.getCover());
            tv_header_counts.setTag(data.getTotal());
            tv_header_des.setTag(data.getDesc());
            tv_header_views.setTag(data.getBrowser());
            ImageLoader.load(this, iv_topic_cover, data.getCover(), R.drawable.b1fetched_recommend);
            tv_header_title.setText(title);
            tv_header_des.setText(data.getDesc());
            // The count is shown as the total followed by a suffix string, and the views line is
            // formatted from a template with the browser count.
            tv_header_counts.setText(data.getTotal() + " " + StringDecoder.getInstance().getString(124));
            tv_header_views.setText(TextFormatter.format(StringDecoder.getInstance().getString(338), data.getBrowser()));
        }
    }

    /**
     * Moves to the next page and appends it; nothing here resets mPage when that request fails.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPage++;
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        loadData(false);
    }

    /**
     * One handler for the top bar buttons bound by id: retry, search, collect, share and back.
     */
    @OnClick({R.id.dCHu, R.id.dKPP, R.id.dFOE, R.id.dera, R.id.dEZh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dEZh:  //重试
                // Retry always starts again from page 1, so a successful retry replaces whatever
                // rows were shown.
                mPage = 1;
                loadData(false);
                break;
            case R.id.dCHu: //搜索按钮
                // Search passes the list id, title, types, source and tab name so the search stays
                // within this list.
                SearchMovieActivity.startMyActivity(this, movieListID, title, videoType, itemType, source, true, tabName);
                break;
            case R.id.dKPP: //收藏按钮
                saveTopic();
                break;
            case R.id.dFOE: //分享按钮
                goshare();
                break;
            case R.id.dera:
                finish();
                break;
        }
    }

    /**
     * Reports the share action, then shares only when rows are loaded, using the first two titles
     * joined by "@"; with one row its title is used twice, for example "A@A".
     */
    private void goshare() {
        EventReporter.reportTopicAction(source, movieListID, 6, "", "", "", listType);
        if (movieTabBeanList != null && movieTabBeanList.size() > 0) {
            String arange = "";
            if (movieTabBeanList.size() == 1) {
                Movies20Bean bean = movieTabBeanList.get(0);
                arange = bean.getTitle() + "@" + bean.getTitle();
            } else {
                Movies20Bean bean = movieTabBeanList.get(0);
                Movies20Bean bean1 = movieTabBeanList.get(1);
                arange = bean.getTitle() + "@" + bean1.getTitle();
            }
            // source comes from the intent extra, so it must be a numeric string for this parse to
            // succeed.
            int infotype2 = Integer.valueOf(source);
            ShareUtils.shareTopic(this, "top", movieListID, arange, infotype2);
        }
    }

    /**
     * Does nothing until a page-1 response has set the count tag in setHeaderMessage; after that
     * it builds a record from the tagged header values and the intent fields.
     */
    private void saveTopic() {
        if (tv_header_counts.getTag() == null) {
            return;
        }
        String picUrl = (String) iv_topic_cover.getTag();
        // The tag holds the boxed total from setHeaderMessage, which this cast unboxes.
        int count = (int) tv_header_counts.getTag();
        String des = (String) tv_header_des.getTag();
        String views = (String) tv_header_views.getTag();
        HistoryItem historyItem = new HistoryItem();
        historyItem.movieId = movieListID;
        historyItem.title = title;
        historyItem.info_type_2 = videoType;
        historyItem.data_type = itemType;
        historyItem.total = count;
        historyItem.desc = des;
        historyItem.browser = views;
        historyItem.postUrl = picUrl;
        MovieRecordManager.getInstance().saveSubscription(historyItem, true, false);
        // The UI follows the state MovieRecordManager reports after the save: subscribed reports
        // event 7, stores the collected flag and posts the collected event, otherwise event 8 is
        // reported and the uncollected text and icon are restored.
        if (MovieRecordManager.getInstance().isSubscribed(movieListID)) {
            EventReporter.reportTopicAction(source, movieListID, 7, "", "", "", listType);
            tv_collected.setText(StringDecoder.getInstance().getString(237));
            iv_top_collected.setMyImageDrawable(327);
            SpUtils2.putBoolean(UiHelper.getContext(), StringConstants.KEY_TOPIC_COLLECTED, true);
            // 通知其他页面已收藏
            RxBus.getDefault().post(StringConstants.EVENT_TOPIC_COLLECTED);
        } else {
            EventReporter.reportTopicAction(source, movieListID, 8, "", "", "", listType);
            tv_collected.setText(StringDecoder.getInstance().getString(410));
            iv_top_collected.setMyImageDrawable(8);

        }
    }

    /**
     * The null checks keep these calls harmless when a callback arrives while smartRefreshLayout
     * is null.
     */
    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    private void finishLoadMore() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the banner into adContainer on every resume, including returns from search or
        // share.
        BannerAdManager.getInstance().showBanner(adContainer, this);
    }

    /**
     * Runs on every popup dismiss, including the one loadData triggers, and returns all four tabs
     * to the normal arrow and text color whichever tab was open.
     */
    private void resetTvIv() {
        iv_sort.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.x25palettes_error));
        iv_genres.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.x25palettes_error));
        iv_release.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.x25palettes_error));
        iv_country.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.x25palettes_error));
        tv_sort.setTextColor(getResources().getColor(R.color.ahY));
        tv_genres.setTextColor(getResources().getColor(R.color.ahY));
        tv_release.setTextColor(getResources().getColor(R.color.ahY));
        tv_country.setTextColor(getResources().getColor(R.color.ahY));
    }
}
