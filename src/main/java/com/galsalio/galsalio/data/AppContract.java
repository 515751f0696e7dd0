package com.galsalio.galsalio.data;

import com.galsalio.galsalio.data.bean.NoticeResponse;
import com.galsalio.galsalio.data.bean.NoticeListResponse;
import com.galsalio.galsalio.data.bean.SearchMovieResponse;

import java.io.File;
import java.util.List;

import rx.Observable;

interface AppContract {
    Observable<List<SearchMovieResponse.SearchMovieDetailBean2>> widgetList();


    Observable<List<SearchMovieResponse.SearchMovieDetailBean2>> insertWidget(List<SearchMovieResponse.SearchMovieDetailBean2> ms);

    Observable<List<SearchMovieResponse.SearchMovieDetailBean2>> updateWidget(List<SearchMovieResponse.SearchMovieDetailBean2> ms);

    Observable<List<SearchMovieResponse.SearchMovieDetailBean2>> deleteWidget(List<SearchMovieResponse.SearchMovieDetailBean2> ms);


    Observable<File> saveImageToLocal2(String url, String module);

    Observable<List<NoticeListResponse.DataBean>> noticeList();
    Observable<List<NoticeResponse.DataBean>> noticeListNew(List<NoticeResponse.DataBean> res);

    Observable<List<NoticeResponse.DataBean>> noticeListNew();

    Observable<List<NoticeResponse.DataBean>> insertNoticesNew(List<NoticeResponse.DataBean> notices);


    Observable<List<NoticeResponse.DataBean>> updateNoticeNew2(List<NoticeResponse.DataBean> notices);

    Observable<NoticeResponse.DataBean> updateNoticeNew(NoticeResponse.DataBean notice);

    Observable<List<NoticeResponse.DataBean>> updateNoticeNew(List<NoticeResponse.DataBean> notices);



    Observable<NoticeResponse.DataBean> deleteNoticeNew(NoticeResponse.DataBean notice);
    Observable<List<NoticeResponse.DataBean>> deleteNoticeNew(List<NoticeResponse.DataBean> notices);
    Observable<List<NoticeResponse.DataBean>> clearNoticesUnreadNew();

}
