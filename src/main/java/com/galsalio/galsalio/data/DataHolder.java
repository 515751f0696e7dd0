/*
 * Keeps process-wide in-memory state: a general key-to-object map, download records keyed by tag
 * id and by URL key, SearchPoint objects keyed by search word, and the current search word. The
 * one instance comes from the synchronized getInstance; the other methods take no lock, and
 * nothing here is persisted.
 */
package com.galsalio.galsalio.data;

import com.galsalio.galsalio.data.bean.DownVideoBean;
import com.galsalio.galsalio.data.bean.DownloadItem;

import java.util.HashMap;
import java.util.Map;

public class DataHolder {

    private Map<String, Object> data;

    Map<Long, DownVideoBean> downVideoMap = new HashMap<>();
    private static DataHolder instance = null;
    Map<String,DownloadItem> taskDownMap = new HashMap<>();
    Map<String,SearchPoint> searchPointMap = new HashMap<>();

    /**
     * Returns the live map, not a copy, so changes made by callers alter the holder's state; the
     * same holds for the other map getters.
     */
    public Map<Long, DownVideoBean> getDownVideoBeanMap() {
        return downVideoMap;
    }
    /**
     * Keyed by downTagId, so a bean whose id is already present replaces the earlier one.
     */
    public void addDownMap(DownVideoBean videoBean) {
        downVideoMap.put(videoBean.downTagId,videoBean);
    }

    public void removeMap(long downTagId) {
        downVideoMap.remove(downTagId);
    }
    public void removeTaskDownMap(String urlKey) {
        taskDownMap.remove(urlKey);
    }
    public void removeSearchPointMap(String word) {
        searchPointMap.remove(word);
    }

    public Map<String, DownloadItem> getTaskDownMap() {
        return taskDownMap;
    }

    private String searchWord = "";

    public Map<String, SearchPoint> getSearchPointMap() {
        return searchPointMap;
    }

    public void putSearchPoint(SearchPoint searchPoint) {
       searchPointMap.put(searchPoint.getWord(), searchPoint);
    }
    /**
     * Get-or-create: an unknown word gets a new SearchPoint with that word, stored before it is
     * returned, so repeated calls for the same word share one object.
     */
    public SearchPoint getSearchPoint(String  searchword) {
        SearchPoint item = searchPointMap.get(searchword);
        if(item==null)
        {
            item = new SearchPoint();
            item.setWord(searchword);
            searchPointMap.put(searchword, item);
        }
        return item;
    }
    /**
     * Stores a new empty DownloadItem and replaces any item already under urlKey, so
     * getTaskDownSize grows only for new keys.
     */
    public void addTaskDownMap(String urlKey) {
        DownloadItem downloadItem = new DownloadItem();
        taskDownMap.put(urlKey,downloadItem);
    }

    public int getTaskDownSize() {
        return taskDownMap.size();
    }

    private DataHolder() {

        data = new HashMap<String, Object>();
        downVideoMap = new HashMap<Long, DownVideoBean>();
        taskDownMap = new HashMap<String,DownloadItem>();
    }

    public static synchronized DataHolder getInstance() {
        if (instance == null) {
            instance = new DataHolder();
        }
        return instance;
    }

    public void save(String key, Object obj) {
        data.put(key, obj);
    }

    public String getSearchWord() {
        return this.searchWord;
    }
    public void setSearchWord(String word) {

        this.searchWord = word;
    }

    /**
     * Returns null both for an absent key and for a key stored with a null value.
     */
    public Object retrieve(String key) {
        Object obj = data.get(key);
        if (obj == null) {
            return null;
        } else {
            return obj;
        }
    }

    public void remove(String key) {
        if (data.containsKey(key)) {
            data.remove(key);
        }
    }
}
