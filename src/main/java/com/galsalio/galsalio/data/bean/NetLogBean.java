/*
 * Records one network exchange as six public strings, with start and end times kept as text rather
 * than numbers.
 */
package com.galsalio.galsalio.data.bean;

import java.io.Serializable;

public class NetLogBean implements Serializable {
    public String url;
    public String requestParam;
    public String result;
    public String errorMsg;
    public String startTime;
    public String endTime;
}
