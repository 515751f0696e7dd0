/*
 * Holds one card's display and playback values as public fields that callers set directly; unset
 * values default to zero or null.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class MovieCardItem implements Serializable {
    public String rate;
    public String title;
    public long totalPlayProgress;
    public int playProgress;
    public int videofrom;
    public String sName;
    public String eName;
    public String postUrl;
    public String movieId;
}
