/*
 * Holds one episode item's id (yid) plus download type, status, total size and progress. All four
 * can be set, but only the status has a getter in this class.
 */
package com.galsalio.galsalio.mvc.model;

import java.io.Serializable;

public class EpisodeItemBean implements Serializable {
    public String yid;
    private int downType;
    private int downStatus;
    private long totalSize;
    private int progress;

    public void setDownType(int downType) {
        this.downType = downType;
    }

    public int getDownStatus() {
        return downStatus;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
