/*
 * Stores notices and search-result movie items in a LiteOrm database and saves remote images to
 * local files, serving as the local AppContract implementation. Each Observable here except
 * updateWidget's is built with Observable.create, so no query or write happens until something
 * subscribes; the work runs on the subscribing thread, and each new subscription repeats it.
 * Whole-table reads emit null instead of an empty list, and notice reads come back sorted by push
 * time. The list-based notice writers change rows, then re-query the full table, so subscribers
 * receive the stored state rather than just the rows passed in.
 */
package com.galsalio.galsalio.data;

import com.galsalio.galsalio.data.bean.SearchResponse;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.data.bean.NoticeListResponse;
import com.galsalio.galsalio.data.bean.NoticeResponse;
import com.galsalio.galsalio.data.bean.SearchResponse.SearceAllSearchMovieDetail;
import com.galsalio.galsalio.util.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.Subscriber;

class AppLocalDataSource implements AppContract {

    /**
     * Single database handle used by every Observable below; all reads and writes in this class go
     * through it.
     */
    private LiteOrm mLiteOrm;

    /**
     * Takes the database handle that the Observables built here query when they are subscribed.
     */
    public AppLocalDataSource(Context context, LiteOrm liteOrm) {
        mLiteOrm = liteOrm;
    }

    /**
     * Copies oldPath in 1024-byte chunks to newPath plus a name decoded by StringDecoder, first
     * creating newPath and its parents as directories if absent. Any exception is printed and
     * swallowed, and a missing oldPath writes nothing, so callers learn of failure only by
     * checking whether the target file exists afterwards, as saveImageToLocal2 does.
     */
    public void copyFile(String oldPath, String newPath) {
        try {
            File file = new File(newPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            File oldFile = new File(oldPath);
            if (oldFile.exists()) {
                InputStream inStream = new FileInputStream(oldPath);
                FileOutputStream fs = new FileOutputStream(newPath + StringDecoder.decode(new byte[]{}, new byte[]{}));
                byte[] buffer = new byte[1024];
                int length;
                int byteSum = 0;
                // read returns -1 at end of stream; a 2500-byte source is read as 1024, 1024 and
                // 452 bytes, printing the running totals 1024, 2048 and 2500.
                while ((length = inStream.read(buffer)) != -1) {
                    byteSum += length;
                    System.out.println(byteSum);
                    fs.write(buffer, 0, length);
                }
                fs.flush();
                fs.close();
                inStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads every NoticeListResponse row and emits the list once, followed by completion. An empty
     * table emits a single null item, so subscribers must null-check rather than test for an empty
     * list.
     */
    @Override
    public Observable<List<NoticeListResponse.DataBean>> noticeList() {
        return Observable.create(new Observable.OnSubscribe<List<NoticeListResponse.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<NoticeListResponse.DataBean>> observableEmitter) {
                List<NoticeListResponse.DataBean> noticeList = mLiteOrm.query(NoticeListResponse.DataBean.class);
                if (noticeList.isEmpty()) {
                    observableEmitter.onNext(null);
                    observableEmitter.onCompleted();
                } else {
                    // newest push time first
                    Collections.sort(noticeList, new Comparator<NoticeListResponse.DataBean>() {
                        @Override
                        public int compare(NoticeListResponse.DataBean bean, NoticeListResponse.DataBean bean1) {
                            // Returns -1 when the first bean's push time is larger, so it sorts
                            // ahead: times 5 and 9 come out as 9, then 5. Equal times return 0,
                            // and because Collections.sort is stable, such rows keep their query
                            // order.
                            if (bean.getPush_time() > bean1.getPush_time()) {
                                return -1;
                            }
                            if (bean.getPush_time() < bean1.getPush_time()) {
                                return 1;
                            }
                            return 0;
                        }
                    });
                    observableEmitter.onNext(noticeList);
                    observableEmitter.onCompleted();
                }
            }
        });
    }

    /**
     * Same read, sort and null-on-empty rule as noticeList, but over NoticeResponse rows, the
     * table that the other notice methods here update, delete and insert into.
     */
    @Override
    public Observable<List<NoticeResponse.DataBean>> noticeListNew() {
        return Observable.create(new Observable.OnSubscribe<List<NoticeResponse.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<NoticeResponse.DataBean>> observableEmitter) {
                List<NoticeResponse.DataBean> noticeList = mLiteOrm.query(NoticeResponse.DataBean.class);
                if (noticeList.isEmpty()) {
                    observableEmitter.onNext(null);
                    observableEmitter.onCompleted();
                } else {
                    // newest push time first
                    Collections.sort(noticeList, new Comparator<NoticeResponse.DataBean>() {
                        @Override
                        public int compare(NoticeResponse.DataBean bean, NoticeResponse.DataBean bean1) {
                            if (bean.getPush_time() > bean1.getPush_time()) {
                                return -1;
                            }
                            if (bean.getPush_time() < bean1.getPush_time()) {
                                return 1;
                            }
                            return 0;
                        }
                    });
                    observableEmitter.onNext(noticeList);
                    observableEmitter.onCompleted();
                }
            }
        });
    }

    /**
     * Merges the stored NoticeResponse rows with the caller's noticeNewList in memory, without
     * writing anything, and emits the combined list newest first. If both are empty, the
     * subscriber gets null. addAll does not drop duplicates, so a bean that is both stored and
     * passed in appears twice.
     */
    @Override
    public Observable<List<NoticeResponse.DataBean>> noticeListNew(final List<NoticeResponse.DataBean> noticeNewList) {
        return Observable.create(new Observable.OnSubscribe<List<NoticeResponse.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<NoticeResponse.DataBean>> observableEmitter) {
                List<NoticeResponse.DataBean> noticeList = mLiteOrm.query(NoticeResponse.DataBean.class);
                if (noticeList != null){
                    noticeList.addAll(noticeNewList);
                }
                if (noticeList.isEmpty()) {
                    observableEmitter.onNext(null);
                    observableEmitter.onCompleted();
                } else {
                    // newest push time first
                    Collections.sort(noticeList, new Comparator<NoticeResponse.DataBean>() {
                        @Override
                        public int compare(NoticeResponse.DataBean bean, NoticeResponse.DataBean bean1) {
                            if (bean.getPush_time() > bean1.getPush_time()) {
                                return -1;
                            }
                            if (bean.getPush_time() < bean1.getPush_time()) {
                                return 1;
                            }
                            return 0;
                        }
                    });
                    observableEmitter.onNext(noticeList);
                    observableEmitter.onCompleted();
                }
            }
        });
    }

    /**
     * Marks each given notice with unread 1 and commentReadStatus 1, writes it with
     * ConflictAlgorithm.Replace, then re-reads the whole NoticeResponse table and emits it.
     * Subscribers therefore receive all stored notices, not only those passed in. A null or empty
     * query result triggers onError with a message from StringDecoder.
     */
    @Override
    public Observable<List<NoticeResponse.DataBean>> updateNoticeNew(final List<NoticeResponse.DataBean> noticeNewList) {
        return Observable.create(new Observable.OnSubscribe<List<NoticeResponse.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<NoticeResponse.DataBean>> observableEmitter) {
                // The flags are set on the caller's own bean objects, so the passed-in list also
                // shows the new values afterwards.
                for (NoticeResponse.DataBean noticeBean : noticeNewList) {
                    noticeBean.setUnread(1);
                    noticeBean.setCommentReadStatus(1);
                    mLiteOrm.update(noticeBean, ConflictAlgorithm.Replace);
                }
                List<NoticeResponse.DataBean> noticeListNew = mLiteOrm.query(NoticeResponse.DataBean.class);
                if (noticeListNew == null || noticeListNew.size() <= 0) {
                    observableEmitter.onError(new Exception(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                observableEmitter.onNext(noticeListNew);
                observableEmitter.onCompleted();
            }
        });
    }

    /**
     * Same flow as the list form of updateNoticeNew, but it sets only commentReadStatus to 1 and
     * leaves unread as it was.
     */
    @Override
    public Observable<List<NoticeResponse.DataBean>> updateNoticeNew2(final List<NoticeResponse.DataBean> noticeNewList) {
        return Observable.create(new Observable.OnSubscribe<List<NoticeResponse.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<NoticeResponse.DataBean>> observableEmitter) {
                for (NoticeResponse.DataBean noticeBean : noticeNewList) {
                    noticeBean.setCommentReadStatus(1);
                    mLiteOrm.update(noticeBean, ConflictAlgorithm.Replace);
                }
                List<NoticeResponse.DataBean> noticeListNew = mLiteOrm.query(NoticeResponse.DataBean.class);
                if (noticeListNew == null || noticeListNew.size() <= 0) {
                    observableEmitter.onError(new Exception(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                observableEmitter.onNext(noticeListNew);
                observableEmitter.onCompleted();
            }
        });
    }

    /**
     * Resets unread to 0 on every stored NoticeResponse row, with one update per row, then emits
     * the re-queried table; an empty table reaches onError.
     */
    @Override
    public Observable<List<NoticeResponse.DataBean>> clearNoticesUnreadNew() {
        return Observable.create(new Observable.OnSubscribe<List<NoticeResponse.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<NoticeResponse.DataBean>> observableEmitter) {
                List<NoticeResponse.DataBean> noticeList = mLiteOrm.query(NoticeResponse.DataBean.class);
                for (NoticeResponse.DataBean noticeBean : noticeList) {
                    noticeBean.setUnread(0);
                    mLiteOrm.update(noticeBean, ConflictAlgorithm.Replace);
                }
                List<NoticeResponse.DataBean> noticeListNew = mLiteOrm.query(NoticeResponse.DataBean.class);
                if (noticeListNew == null || noticeListNew.size() <= 0) {
                    observableEmitter.onError(new Exception(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                observableEmitter.onNext(noticeListNew);
                observableEmitter.onCompleted();
            }
        });
    }

    /**
     * Deletes each given notice as an entity and signals only completion, emitting no list despite
     * the declared item type. A null or empty list skips the loop and completes at once.
     */
    @Override
    public Observable<List<NoticeResponse.DataBean>> deleteNoticeNew(final List<NoticeResponse.DataBean> noticeNewList) {
        return Observable.create(new Observable.OnSubscribe<List<NoticeResponse.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<NoticeResponse.DataBean>> observableEmitter) {
                if (noticeNewList != null && noticeNewList.size() > 0) {
                    for (int i = 0; i < noticeNewList.size(); i++) {
                        mLiteOrm.delete((Object) noticeNewList.get(i));
                    }
                }
                observableEmitter.onCompleted();
            }
        });
    }

    /**
     * Sets unread to 1 on one notice and writes it with LiteOrm's default update. update returns
     * the number of affected rows: a positive count emits the same bean, while 0, meaning no row
     * changed, goes to onError.
     */
    @Override
    public Observable<NoticeResponse.DataBean> updateNoticeNew(final NoticeResponse.DataBean noticeNewBean) {
        return Observable.create(new Observable.OnSubscribe<NoticeResponse.DataBean>() {
            @Override
            public void call(Subscriber<? super NoticeResponse.DataBean> observableEmitter) {
                noticeNewBean.setUnread(1);
                if (mLiteOrm.update(noticeNewBean) > 0) {
                    observableEmitter.onNext(noticeNewBean);
                } else {
                    observableEmitter.onError(new Exception(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                observableEmitter.onCompleted();
            }
        });
    }

    /**
     * Deletes one notice and emits it when delete reports at least one removed row; a count of 0
     * goes to onError.
     */
    @Override
    public Observable<NoticeResponse.DataBean> deleteNoticeNew(final NoticeResponse.DataBean noticeNewBean) {
        return Observable.create(new Observable.OnSubscribe<NoticeResponse.DataBean>() {
            @Override
            public void call(Subscriber<? super NoticeResponse.DataBean> observableEmitter) {
                if (mLiteOrm.delete(noticeNewBean) > 0) {
                    observableEmitter.onNext(noticeNewBean);
                } else {
                    observableEmitter.onError(new Exception(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                observableEmitter.onCompleted();
            }
        });
    }

    /**
     * Inserts each given notice with ConflictAlgorithm.Abort, which in SQLite stops an insert that
     * would break a constraint instead of overwriting the existing row. The method then emits the
     * whole re-queried NoticeResponse table, or an error when that table is empty.
     */
    @Override
    public Observable<List<NoticeResponse.DataBean>> insertNoticesNew(final List<NoticeResponse.DataBean> noticeNewList) {
        return Observable.create(new Observable.OnSubscribe<List<NoticeResponse.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<NoticeResponse.DataBean>> observableEmitter) {
                try {
                    for (NoticeResponse.DataBean noticeBean : noticeNewList) {
                        mLiteOrm.insert(noticeBean, ConflictAlgorithm.Abort);
                    }
                    List<NoticeResponse.DataBean> noticeListNew = mLiteOrm.query(NoticeResponse.DataBean.class);
                    if (noticeListNew == null || noticeListNew.size() <= 0) {
                        observableEmitter.onError(new Exception(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    observableEmitter.onNext(noticeListNew);
                    observableEmitter.onCompleted();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Same insert-then-requery flow as insertNoticesNew, but for SearceAllSearchMovieDetail rows;
     * an exception from an insert or from the query is forwarded to onError.
     */
    @Override
    public Observable<List<SearceAllSearchMovieDetail>> insertWidget(final List<SearceAllSearchMovieDetail> systemNoticeList) {
        return Observable.create(new Observable.OnSubscribe<List<SearceAllSearchMovieDetail>>() {
            @Override
            public void call(Subscriber<? super List<SearceAllSearchMovieDetail>> observableEmitter) {
                try {
                    for (SearceAllSearchMovieDetail systemNoticeBean : systemNoticeList) {
                        mLiteOrm.insert(systemNoticeBean, ConflictAlgorithm.Abort);
                    }
                    List<SearceAllSearchMovieDetail> systemNoticeListNew = mLiteOrm.query(SearceAllSearchMovieDetail.class);
                    if (systemNoticeListNew == null || systemNoticeListNew.size() <= 0) {
                        observableEmitter.onError(new Exception(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    observableEmitter.onNext(systemNoticeListNew);
                    observableEmitter.onCompleted();
                } catch (Exception e) {
                    observableEmitter.onError(e);
                }
            }
        });
    }

    /**
     * Deletes the given movie items one at a time and signals completion without emitting a list;
     * null or empty input just completes.
     */
    @Override
    public Observable<List<SearceAllSearchMovieDetail>> deleteWidget(final List<SearceAllSearchMovieDetail> systemNoticeList) {
        return Observable.create(new Observable.OnSubscribe<List<SearceAllSearchMovieDetail>>() {
            @Override
            public void call(Subscriber<? super List<SearceAllSearchMovieDetail>> observableEmitter) {

                if (systemNoticeList != null && systemNoticeList.size() > 0) {
                    for (int i = 0; i < systemNoticeList.size(); i++) {
                        mLiteOrm.delete((Object) systemNoticeList.get(i));
                    }
                }
                observableEmitter.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<SearceAllSearchMovieDetail>> updateWidget(final List<SearceAllSearchMovieDetail> systemNoticeList) {
        return null;
    }

    /**
     * Emits all stored SearceAllSearchMovieDetail rows in query order, unsorted, or a single null
     * when the table is empty.
     */
    @Override
    public Observable<List<SearceAllSearchMovieDetail>> widgetList() {
        return Observable.create(new Observable.OnSubscribe<List<SearceAllSearchMovieDetail>>() {
            @Override
            public void call(Subscriber<? super List<SearceAllSearchMovieDetail>> observableEmitter) {
                List<SearceAllSearchMovieDetail> systemNoticeList = mLiteOrm.query(SearceAllSearchMovieDetail.class);
                if (systemNoticeList.isEmpty()) {
                    observableEmitter.onNext(null);
                    observableEmitter.onCompleted();
                } else {
                    observableEmitter.onNext(systemNoticeList);
                    observableEmitter.onCompleted();
                }
            }
        });
    }

    /**
     * Downloads coverUrl through Glide, copies the downloaded file with copyFile, and emits the
     * file at path plus a decoded name if it exists. FutureTarget.get blocks until the download
     * finishes, so this Observable should be subscribed off the main thread.
     */
    @Override
    public Observable<File> saveImageToLocal2(final String coverUrl, final String path) {
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> observableEmitter) {
                try {
                    // download at original size, then copy into the target folder
                    File imageFile = Glide.with(App.getInstance().getApplicationContext())
                            .downloadOnly()
                            .load(coverUrl)
                            .submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                    // copyFile swallows its own errors, so success is judged only by whether the
                    // expected output file exists afterwards.
                    copyFile(imageFile.getAbsolutePath(), path);
                    File file = new File(path +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (file.exists()){
                        observableEmitter.onNext(file);
                    }else {
                        observableEmitter.onError(new Exception(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    observableEmitter.onError(e);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    observableEmitter.onError(e);
                }
                observableEmitter.onCompleted();
            }
        });
    }
}
