/*
 * Row type for the download_item table that records one download: identity (movie id, video type,
 * title, file name), source and target (downUrl, path, address), and live progress (status, loaded
 * and total length, percent, speed, error text). setData is the merge step: it copies only the six
 * progress fields from another item, so the receiver's identity, paths and primary key stay as
 * they were.
 */
package com.galsalio.galsalio.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;

@Table("download_item")
public class DownloadItem implements Serializable {
    /**
     * Public fields sit beside private ones that have accessors; some public fields such as
     * downUrl and type also have setters, so both ways of writing reach the same value.
     */
    public String fileName;
    private String movie_id;
    private String videoType;
    public String downUrl;
    public int type;
    public int videoFormat;
    public String downPosterUrl;
    private String spare3;
    public String path;
    public int videofrom;
    public int downStatus;
    private boolean read;
    private long spare2;
    private String address;
    public String title;
    /**
     * An int percent kept beside long byte counts; with loadingLength 512 and totalSize 2048 the
     * share would be 25, but this class never derives it, and setProgress stores whatever value it
     * is given.
     */
    private int progress;
    public long loadingLength;
    /**
     * speed is public with a getter but no setter, so it changes only through setData or a direct
     * field write.
     */
    public long speed;
    /**
     * AUTO_INCREMENT lets the database assign id on insert; a new object holds 0 here before it is
     * saved.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public long id;
    private long totalSize;
    public String error_Analytical_Info;
    public int playingType;
    private long spare1;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setMovie_id(String movie_id) {
        this.movie_id = movie_id;
    }

    public String getMovie_id() {
        return movie_id;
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

    public String getSpare3() {
        return spare3;
    }

    public void setSpare3(String spare3) {
        this.spare3 = spare3;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public int getDownStatus() {
        return downStatus;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public long getSpeed() {
        return speed;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setSpare1(long spare1) {
        this.spare1 = spare1;
    }
    
    /**
     * Overwrites rather than merges: downStatus, loadingLength, totalSize, progress, speed and
     * error_Analytical_Info each take the other item's value even when it is 0 or null. A null
     * other throws NullPointerException at the first read.
     */
    public void setData(DownloadItem other) {
        this.downStatus = other.downStatus;
        this.loadingLength = other.loadingLength;
        this.totalSize = other.totalSize;
        this.progress = other.progress;
        this.speed = other.speed;
        this.error_Analytical_Info = other.error_Analytical_Info;
    }
}
