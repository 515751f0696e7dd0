/*
 * Each constant's value equals its own name, so an event compared by string matches whether it was
 * sent from the constant or from the same literal.
 */
package com.galsalio.galsalio.data.bean;

/**
 * RxBus event names.
 */
public class EventType {
    public static final String REFRESH_MYLOCAL = "REFRESH_MYLOCAL";
    public static final String REFRESH_SCAN = "REFRESH_SCAN";
    public static final String SWITCH_TO_SEARCH = "SWITCH_TO_SEARCH";
    public static final String TIME_SLEEP_TIME_START = "TIME_SLEEP_TIME_START";
}
