/*
 * Shows one saved list in a single RecyclerView, chosen by a page type passed in the arguments.
 * onActivityCreated reads the type, and initView creates only the layout manager and adapter for
 * that type. loadData then fetches the matching list from MovieRecordManager and hands it to that
 * adapter. It runs on every onResume and whenever RxBus delivers an event equal to
 * StringConstants.text158.
 */
package com.galsalio.galsalio.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.BaseFragment;
import com.galsalio.galsalio.data.bean.DownloadRecord;
import com.galsalio.galsalio.data.bean.CollectItem;
import com.galsalio.galsalio.data.bean.HistoryItem;
import com.galsalio.galsalio.data.bean.FavoriteMovie;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.ui.adapter.TrailerAdapter;
import com.galsalio.galsalio.ui.adapter.ShortAdapter;
import com.galsalio.galsalio.ui.adapter.FavoriteAdapter;
import com.galsalio.galsalio.ui.adapter.CollectedAdapter;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.RxBus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MyListFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.g9ignored_interface;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void lazyLoad() {


    }

    /**
     * Page types by code: COLLECTION uses FavoriteAdapter with getFavorites, REMINDME uses
     * TrailerAdapter with getDownloadList, TOPIC uses CollectedAdapter with getSubscriptions, and
     * SHORT uses ShortAdapter with getCollectedMovies. Any other value creates no adapter and
     * loads nothing.
     */
    public static final int COLLECTION = 0;
    public static final int REMINDME = 1;
    public static final int TOPIC = 2;
    public static final int SHORT = 3;

    /**
     * It is 0 (COLLECTION) until onActivityCreated reads the arguments.
     */
    private int mPageType;

    @BindView(R.id.dawo)
    RecyclerView recyclerView;


    /**
     * At most one of the four adapters is ever created: the one for mPageType.
     */
    private CollectedAdapter collectedAdapter;
    private ArrayList<HistoryItem> topicData;
    /**
     * These lists hold the most recent load; trailerData is filled from getDownloadList, and
     * favoriteData from getFavorites.
     */
    public List<CollectItem> trailerData;
    public List<DownloadRecord> favoriteData;
    private ArrayList<FavoriteMovie> shortData;

    TrailerAdapter trailerAdapter;
    FavoriteAdapter favoriteAdapter;
    ShortAdapter shortAdapter;

    private void initView() {
        if (mPageType == COLLECTION) {
            // Three of the four types use a three-column grid; only TOPIC uses a vertical list.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            favoriteAdapter = new FavoriteAdapter(getActivity());
            recyclerView.setAdapter(favoriteAdapter);
        } else if (mPageType == REMINDME) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            trailerAdapter = new TrailerAdapter(getActivity());
            recyclerView.setAdapter(trailerAdapter);
        } else if (mPageType == TOPIC) {
            LinearLayoutManager managerC = new LinearLayoutManager(getContext());
            managerC.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(managerC);
            collectedAdapter = new CollectedAdapter(getActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            recyclerView.setAdapter(collectedAdapter);
        } else if (mPageType == SHORT) {//小视频
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            shortAdapter = new ShortAdapter(getActivity());
            recyclerView.setAdapter(shortAdapter);
        }
    }

    /**
     * Each branch calls only the show method whose adapter initView created for the same type, so
     * none of them meets a null adapter.
     */
    private void loadData() {
        if (mPageType == COLLECTION) {
            showCData();
        } else if (mPageType == REMINDME) {
            showRData();
        } else if (mPageType == TOPIC) {
            showCollectedData();
        } else if (mPageType == SHORT) {
            showShortData();
        }
    }

    /**
     * The type is stored under a key from StringDecoder.decode, and onActivityCreated reads it
     * with the same decode call.
     */
    public static MyListFragment newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), pageType);
        MyListFragment fragment = new MyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showCData() {
        favoriteData = MovieRecordManager.getInstance().getFavorites();
        // The raw cast succeeds only if getFavorites returns an ArrayList instance; any other List
        // type throws ClassCastException here.
        ArrayList<DownloadRecord> downloadRecords = (ArrayList)favoriteData;
        favoriteAdapter.setData(downloadRecords);
        favoriteAdapter.notifyDataSetChanged();
    }

    private void showCollectedData() {
        // getSubscriptions already returns an ArrayList<HistoryItem>, so no cast is needed.
        topicData = MovieRecordManager.getInstance().getSubscriptions();
        ArrayList<HistoryItem> topicHistoryDaoList = topicData;
        collectedAdapter.setDatas(topicHistoryDaoList);
        collectedAdapter.notifyDataSetChanged();
    }


    private void showRData() {
        trailerData = MovieRecordManager.getInstance().getDownloadList();
        // As in showCData, this depends on getDownloadList returning an ArrayList.
        ArrayList<CollectItem> collectItems = (ArrayList)trailerData;
        trailerAdapter.setData(collectItems);
        trailerAdapter.notifyDataSetChanged();
    }

    private void showShortData() {
        shortData = MovieRecordManager.getInstance().getCollectedMovies();
        ArrayList<FavoriteMovie> shortDaoList = shortData;
        shortAdapter.setData(shortDaoList);
        shortAdapter.notifyDataSetChanged();
    }

    /**
     * initView runs here, before the first onResume, so the adapter exists by the time loadData
     * first runs.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPageType = getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        initView();
    }

    /**
     * Reloading on each resume makes changes made on other screens show up when the user comes
     * back.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    protected Subscription subscribeEvents() {
        // observeOn moves delivery to the main thread, where adapter updates must happen. Only an
        // event equal to StringConstants.text158 triggers a reload; every other event is ignored.
        return RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o != null) {
                            if (o.equals(StringConstants.text158))
                                loadData();
                        }
                    }
                })
                .subscribe(RxBus.defaultSubscriber());
    }


}
