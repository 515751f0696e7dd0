/*
 * Row type for download_item3: a download record that also carries tvId, list_id and listTitle to
 * place it within a list, plus an int isPlayNowUrlType. As in DownloadItem, identity and paths are
 * kept apart from the progress fields, and setData copies only the six progress fields from
 * another DownloadItem3, leaving tvId, list_id, paths and id untouched.
 */
package com.galsalio.galsalio.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;

@Table("download_item3")
public class DownloadItem3 implements Serializable {
    /**
     * listTitle, tvId, fileName and downUrl are public and can be written directly, while list_id
     * and videoType change only through their setters.
     */
    public String listTitle;
    public String fileName;
    public String tvId;
    private String videoType;
    public String downUrl;
    public int type;
    public int videoFormat;
    private String list_id;
    public String downPosterUrl;
    private String spare3;
    public String path;
    public int downStatus;
    public String title;
    private boolean read;
    private long spare2;
    private String address;
    private int progress;
    public boolean isSelect;
    /**
     * loadingLength and totalSize are private here, unlike the public fields in DownloadItem, so
     * code that handles both classes must go through the accessors on this one.
     */
    private long loadingLength;
    private long totalSize;
    /**
     * speed has a getter but no setter; inside this class only setData writes it, so a new row
     * reports 0 until it is merged from another item.
     */
    private long speed;
    public String error_Analytical_Info;
    private String stringSpare1;
    /**
     * The database assigns id on insert through AUTO_INCREMENT; setData never copies it, so
     * merging progress keeps each row's own key.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public long id;
    public int playingType;
    public int isPlayNowUrlType;
    public int videofrom;
    private long spare1;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setTvId(String tvId) {
        this.tvId = tvId;
    }

    public String getTvId() {
        return tvId;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getList_id() {
        return list_id;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    public String getSpare3() {
        return spare3;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public int getDownStatus() {
        return downStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setSpare2(long spare2) {
        this.spare2 = spare2;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getLoadingLength() {
        return loadingLength;
    }

    public void setLoadingLength(long loadingLength) {
        this.loadingLength = loadingLength;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getSpeed() {
        return speed;
    }

    public String getStringSpare1() {
        return stringSpare1;
    }

    public void setSpare1(long spare1) {
        this.spare1 = spare1;
    }
    
    /**
     * Values are copied even when they are 0 or null, so an item with no progress yet resets the
     * receiver's counters; a null other throws NullPointerException at the first read.
     */
    public void setData(DownloadItem3 other) {
        this.downStatus = other.downStatus;
        this.loadingLength = other.loadingLength;
        this.totalSize = other.totalSize;
        this.progress = other.progress;
        this.speed = other.speed;
        this.error_Analytical_Info = other.error_Analytical_Info;
    }
}
