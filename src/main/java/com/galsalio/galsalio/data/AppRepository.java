/*
 * Gives the app one shared AppContract. Each method forwards unchanged to a single
 * AppLocalDataSource built over the App instance and the LiteOrmHelper database. Callers get the
 * local source's Observables as they are, so subscription timing, threading and error handling
 * follow AppLocalDataSource.
 */
package com.galsalio.galsalio.data;

import com.galsalio.galsalio.data.bean.SearchResponse;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.data.bean.NoticeListResponse;
import com.galsalio.galsalio.data.bean.NoticeResponse;
import com.galsalio.galsalio.data.bean.SearchResponse.SearceAllSearchMovieDetail;
import com.galsalio.galsalio.data.db.LiteOrmHelper;

import java.io.File;
import java.util.List;

import rx.Observable;

public class AppRepository implements AppContract{

    /**
     * volatile makes the fully constructed repository visible to other threads once the reference
     * is set; the unlocked first check in getInstance relies on this.
     */
    private static volatile AppRepository sInstance;

    /**
     * The only delegate. It is fixed at construction, so every call reaches the same local source
     * and database handle.
     */
    private AppLocalDataSource mLocalDataSource;

    /**
     * Private, so instances come only from getInstance; LiteOrmHelper.getInstance supplies the
     * database handle for all local queries.
     */
    private AppRepository() {
        mLocalDataSource = new AppLocalDataSource(App.getInstance(),
                LiteOrmHelper.getInstance());
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check under the class lock stops two threads that both saw null from each building a
     * repository.
     */
    public static AppRepository getInstance() {
        if (sInstance == null) {
            synchronized (AppRepository.class) {
                if (sInstance == null) {
                    sInstance = new AppRepository();
                }
            }
        }
        return sInstance;
    }

    /**
     * Each override returns the local Observable without adding schedulers or caching, so nothing
     * runs until the caller subscribes.
     */
    @Override
    public Observable<List<NoticeListResponse.DataBean>> noticeList() {
        return mLocalDataSource.noticeList();
    }

    @Override
    public Observable<List<NoticeResponse.DataBean>> noticeListNew() {
        return mLocalDataSource.noticeListNew();
    }

    @Override
    public Observable<List<SearceAllSearchMovieDetail>> widgetList() {
        return mLocalDataSource.widgetList();
    }

    @Override
    public Observable<File> saveImageToLocal2(String coverUrl, String path) {
        return mLocalDataSource.saveImageToLocal2(coverUrl, path);
    }

    @Override
    public Observable<List<NoticeResponse.DataBean>> updateNoticeNew(List<NoticeResponse.DataBean> noticeNewList) {
        return mLocalDataSource.updateNoticeNew(noticeNewList);
    }

    @Override
    public Observable<List<NoticeResponse.DataBean>> updateNoticeNew2(List<NoticeResponse.DataBean> noticeNewList) {
        return mLocalDataSource.updateNoticeNew2(noticeNewList);
    }

    @Override
    public Observable<List<NoticeResponse.DataBean>> noticeListNew(List<NoticeResponse.DataBean> noticeNewList) {
        return mLocalDataSource.noticeListNew(noticeNewList);
    }

    @Override
    public Observable<List<NoticeResponse.DataBean>> clearNoticesUnreadNew() {
        return mLocalDataSource.clearNoticesUnreadNew();
    }

    @Override
    public Observable<NoticeResponse.DataBean> updateNoticeNew(NoticeResponse.DataBean noticeNewBean) {
        return mLocalDataSource.updateNoticeNew(noticeNewBean);
    }

    @Override
    public Observable<NoticeResponse.DataBean> deleteNoticeNew(NoticeResponse.DataBean noticeNewBean) {
        return mLocalDataSource.deleteNoticeNew(noticeNewBean);
    }

    @Override
    public Observable<List<NoticeResponse.DataBean>> deleteNoticeNew(List<NoticeResponse.DataBean> noticeNewList) {
        return mLocalDataSource.deleteNoticeNew(noticeNewList);
    }

    @Override
    public Observable<List<NoticeResponse.DataBean>> insertNoticesNew(List<NoticeResponse.DataBean> noticeNewList) {
        return mLocalDataSource.insertNoticesNew(noticeNewList);
    }

    @Override
    public Observable<List<SearceAllSearchMovieDetail>> insertWidget(List<SearceAllSearchMovieDetail> systemNoticeList) {
        return mLocalDataSource.insertWidget(systemNoticeList);
    }

    @Override
    public Observable<List<SearceAllSearchMovieDetail>> deleteWidget(List<SearceAllSearchMovieDetail> systemNoticeList) {
        return mLocalDataSource.deleteWidget(systemNoticeList);
    }

    @Override
    public Observable<List<SearceAllSearchMovieDetail>> updateWidget(List<SearceAllSearchMovieDetail> systemNoticeList) {
        return mLocalDataSource.updateWidget(systemNoticeList);
    }
}
