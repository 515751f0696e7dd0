/*
 * Holds one serializable play-detail row: an int type, two text labels, and a list of string lists
 * in featureData.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class PlayDetailItem implements Serializable {
    public int type;
    public String data_type;
    public String secname;
    public List<List<String>> featureData;
}
