/*
 * Declares the data-layer operations, each returning an rx.Observable: reading, inserting,
 * updating and deleting lists of SearchResponse.SearceAllSearchMovieDetail items for the widget,
 * saving an image given by a URL and a module string to a File, and reading, inserting, updating,
 * deleting and clearing unread state on notices. The interface is package-private, so only code in
 * the data package can implement or refer to it.
 */
package com.galsalio.galsalio.data;

import com.galsalio.galsalio.data.bean.SearchResponse;
import com.galsalio.galsalio.data.bean.NoticeResponse;
import com.galsalio.galsalio.data.bean.NoticeListResponse;

import java.io.File;
import java.util.List;

import rx.Observable;

interface AppContract {
    Observable<List<SearchResponse.SearceAllSearchMovieDetail>> widgetList();


    Observable<List<SearchResponse.SearceAllSearchMovieDetail>> insertWidget(List<SearchResponse.SearceAllSearchMovieDetail> ms);

    Observable<List<SearchResponse.SearceAllSearchMovieDetail>> updateWidget(List<SearchResponse.SearceAllSearchMovieDetail> ms);

    Observable<List<SearchResponse.SearceAllSearchMovieDetail>> deleteWidget(List<SearchResponse.SearceAllSearchMovieDetail> ms);


    Observable<File> saveImageToLocal2(String url, String module);

    Observable<List<NoticeListResponse.DataBean>> noticeList();
    Observable<List<NoticeResponse.DataBean>> noticeListNew(List<NoticeResponse.DataBean> res);

    Observable<List<NoticeResponse.DataBean>> noticeListNew();

    Observable<List<NoticeResponse.DataBean>> insertNoticesNew(List<NoticeResponse.DataBean> notices);


    /**
     * Needs its own name because a list overload of updateNoticeNew with the same parameter type
     * already exists, and Java cannot overload on return or name alone.
     */
    Observable<List<NoticeResponse.DataBean>> updateNoticeNew2(List<NoticeResponse.DataBean> notices);

    Observable<NoticeResponse.DataBean> updateNoticeNew(NoticeResponse.DataBean notice);

    Observable<List<NoticeResponse.DataBean>> updateNoticeNew(List<NoticeResponse.DataBean> notices);



    Observable<NoticeResponse.DataBean> deleteNoticeNew(NoticeResponse.DataBean notice);
    Observable<List<NoticeResponse.DataBean>> deleteNoticeNew(List<NoticeResponse.DataBean> notices);
    Observable<List<NoticeResponse.DataBean>> clearNoticesUnreadNew();

}
