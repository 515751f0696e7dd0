/*
 * Converts lists between the app's bean types and sorts them newest first. A conversion to another
 * type sends each object through Gson's JSON tree, so fields with matching JSON names carry over
 * and the rest keep their defaults. Conversions within one type only copy the list. Every sort
 * method uses one comparator that reads a public savedate field by reflection.
 */
package com.galsalio.galsalio.util;

import com.galsalio.galsalio.data.bean.HistoryItem;
import com.galsalio.galsalio.data.bean.HomeItem;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.data.bean.NoticeResponse;
import com.galsalio.galsalio.data.bean.WatchHistory;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * List conversions between the history/record/list beans: a bean of another type gets the
 * fields of the same name; sorting puts the newest (savedate) first.
 */
public class MovieListUtil {

    private static final Gson GSON = new Gson();

    /**
     * Serializes src to a JSON tree and reads that tree back as type. Any field that src lacks
     * stays at type's default, and nested objects come out as new copies too.
     */
    private static <T> T copy(Object src, Class<T> type) {
        return GSON.fromJson(GSON.toJsonTree(src), type);
    }

    private static <T> ArrayList<T> copyAll(List<?> list, Class<T> type) {
        ArrayList<T> result = new ArrayList<>();
        if (list != null) {
            for (Object o : list) {
                // Null entries are dropped, so the result can be shorter than the input.
                if (o != null) {
                    result.add(copy(o, type));
                }
            }
        }
        return result;
    }

    private static <T> ArrayList<T> same(List<T> list) {
        // Returns a new ArrayList of the same items, never null. Adding or removing items leaves
        // the caller's list alone, while the items themselves stay shared.
        return list == null ? new ArrayList<T>() : new ArrayList<>(list);
    }

    private static long savedTime(Object o) {
        if (o == null) {
            return 0L;
        }
        try {
            // getField finds only public fields, inherited ones included. A missing field, a value
            // that is not a Date, or a null date all read as 0.
            Field f = o.getClass().getField("savedate");
            Object v = f.get(o);
            return v instanceof Date ? ((Date) v).getTime() : 0L;
        } catch (Exception e) {
            return 0L;
        }
    }

    private static <T> void newestFirst(List<T> list) {
        if (list == null) {
            return;
        }
        Collections.sort(list, new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                // Comparing b with a puts larger times first. Items with time 0 end up last, and
                // Collections.sort is stable, so items with equal times keep their order. For
                // times 5, 0 and 9 the result is 9, 5, 0.
                return Long.compare(savedTime(b), savedTime(a));
            }
        });
    }

    public static List<NoticeResponse.DataBean> convertNotices(List<?> list) {
        return copyAll(list, NoticeResponse.DataBean.class);
    }

    public static <T> ArrayList<T> toRecordList(List<T> list) {
        return same(list);
    }

    public static <T> ArrayList<T> toWatchRecords(List<T> list) {
        return same(list);
    }

    public static <T> ArrayList<T> toHistoryItems(List<T> list) {
        return same(list);
    }

    public static <T> ArrayList<T> toVideoBeans(List<T> list) {
        return same(list);
    }

    public static WatchHistory toRecord(Object item) {
        return copy(item, WatchHistory.class);
    }

    public static <T> T toDownloadRecord(T item) {
        // Returns the same object, not a copy.
        return item;
    }

    public static WatchHistory toPlayRecord(Object item) {
        return copy(item, WatchHistory.class);
    }

    public static ArrayList<HistoryItem> toHistoryList(List<?> list) {
        return copyAll(list, HistoryItem.class);
    }

    public static List<HistoryItem> convertToHistory(List<?> list) {
        return copyAll(list, HistoryItem.class);
    }

    public static ArrayList<HomeItem> buildItems(List<?> list) {
        return copyAll(list, HomeItem.class);
    }

    public static List<MovieListResponse2.DataBeanX.DataBean> toItems(List<?> list) {
        return copyAll(list, MovieListResponse2.DataBeanX.DataBean.class);
    }

    public static List<MovieListResponse2.DataBeanX.DataBean> toMovieItems(List<?> list) {
        // Only calls toItems, as toDataBeans below does too.
        return toItems(list);
    }

    public static List<MovieListResponse2.DataBeanX.DataBean> toDataBeans(List<?> list) {
        return toItems(list);
    }

    public static <T> void sortRecords(List<T> list) {
        newestFirst(list);
    }

    public static <T> void sortByDate(List<T> list) {
        newestFirst(list);
    }

    public static <T> void sortHistory(List<T> list) {
        newestFirst(list);
    }

    public static <T> void sortList(List<T> list) {
        newestFirst(list);
    }

    public static <T> void processHistory(List<T> list) {
        newestFirst(list);
    }

    public static <T> void prepareList(List<T> list) {
        newestFirst(list);
    }
}
