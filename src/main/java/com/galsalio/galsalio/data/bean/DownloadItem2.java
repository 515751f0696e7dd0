/*
 * A download entry that is not mapped to a table; besides its own copies of title, status and
 * progress, it can point to a DownloadItem through mBean or a DownloadItem3 through ttBean.
 * isSelect is a plain flag kept beside the data.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class DownloadItem2 implements Serializable {
    public String title;
    public String downPosterUrl;
    public int downStatus;
    private String address;
    /**
     * loadingLength, totalSize, progress and speed have getters but no setters, so within this
     * class only setData writes them.
     */
    private long loadingLength;
    private long totalSize;
    private int progress;
    public boolean isSelect;
    public int type;
    private long speed;
    public String error_Analytical_Info;
    private String tvId;
    public int videofrom;
    public DownloadItem mBean;
    public DownloadItem3 ttBean;
    public String listTitle;
    private String list_id;
    public String fileName;
    public String downUrl;
    public String path;
    private String movie_id;

    public String getTitle() {
        return title;
    }

    public int getDownStatus() {
        return downStatus;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public String getAddress() {
        return address;
    }

    public long getLoadingLength() {
        return loadingLength;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public int getProgress() {
        return progress;
    }

    public long getSpeed() {
        return speed;
    }

    public String getTvId() {
        return tvId;
    }

    public String getList_id() {
        return list_id;
    }

    public String getMovie_id() {
        return movie_id;
    }
    
    /**
     * The same six-field overwrite as DownloadItem.setData, but it reads from another
     * DownloadItem2, not from the item held in mBean or ttBean.
     */
    public void setData(DownloadItem2 other) {
        this.downStatus = other.downStatus;
        this.loadingLength = other.loadingLength;
        this.totalSize = other.totalSize;
        this.progress = other.progress;
        this.speed = other.speed;
        this.error_Analytical_Info = other.error_Analytical_Info;
    }
}
