/*
 * Builds analytics events as maps of strings and posts them through HttpApi.sendDataPoints. Most
 * report methods start from buildCommonParams, which collects device, app version, screen, locale,
 * user, install-time and storage details from the context, shared preferences and helper classes.
 * They then add an event name from EventKeys and their own arguments as text. Every post goes
 * through sendEvent, which drops the event when DataSource.isDowbload() is false and otherwise
 * turns null values into empty strings before posting with callbacks that ignore the outcome. The
 * sendParams helper does the same work for the shorter methods near the end by appending each
 * vararg as text, and a set of methods with empty bodies send nothing. The only state kept between
 * calls is the lazily cached StorageManager used by hasRemovableStorage.
 */
package com.galsalio.galsalio.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;

import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.billing.BillingManager;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.data.DataSource;
import com.galsalio.galsalio.data.SearchPoint;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventReporter {
    /**
     * Set on the first call to hasRemovableStorage from whichever context reaches it first, and
     * kept for the life of the class. It is never cleared, so later calls reuse that instance and
     * do not look up the service again from their own context.
     */
    private static StorageManager storageManager;

    /**
     * Sends EVENT_INT_PAIR with both ints turned into decimal text; for example first = 3 and
     * second = -1 go out as 3 and -1. Like the other report methods, it starts from a new map on
     * each call, so no values carry over between reports.
     */
    public static void reportIntPair(int first, int second) {
        // buildCommonParams returns a fresh HashMap, so the puts below add to it. A put whose key
        // equals one already written there replaces the common value. HashMap keeps no insertion
        // order, so the order of these put calls does not decide the order of parameters in the
        // request.
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_INT_PAIR);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + first);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + second);
        sendEvent(map);
    }

    /**
     * Sends EVENT_EXTENDED_STATS from a mix of text and int arguments. Values written as "" + x
     * turn a null String into the four letters null, which fillNullValues no longer sees as null.
     * text5, text7 and text8 are put as they are, so a null among them reaches sendEvent as null
     * and is sent as an empty string.
     */
    public static void reportExtendedStatsA(
            String text1, String text2, int value1, int value2, String text3,
            String text4, int value3, int value4, String text5, String text6,
            String text7, String text8
    ) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_EXTENDED_STATS);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text7);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text8);
        sendEvent(map);
    }

    /**
     * Uses the same event name as reportExtendedStatsA with two more ints. text1 to text5 go
     * through "" +, so a null becomes the text null. text6 to text10 are put directly, so a null
     * there is replaced by an empty string in sendEvent. value5 and value6 are sent as decimal
     * text like the other ints.
     */
    public static void reportExtendedStatsB(
            String text1, String text2, int value1, int value2, String text3,
            String text4, int value3, int value4, String text5, int value5, int value6,
            String text6, String text7, String text8, String text9, String text10
    ) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_EXTENDED_STATS);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text7);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text8);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value6);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text6);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text9);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text10);
        sendEvent(map);
    }

    /**
     * Sends EVENT_INT_AND_TEXT with value as decimal text and text unchanged. A null text stays
     * null until sendEvent, which sends it as an empty string rather than the word null.
     */
    public static void reportIntAndText(int value, String text) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_INT_AND_TEXT);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        sendEvent(map);
    }

    /**
     * Same layout as reportIntPair. The two reports differ only in the event name put here,
     * EVENT_INT_PAIR_B instead of EVENT_INT_PAIR.
     */
    public static void reportIntPairB(int first, int second) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_INT_PAIR_B);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + first);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + second);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TIMED_METRICS with twenty-two caller values. Each one goes through "" +, so a
     * long such as 1500L is sent as 1500 and a null String as the text null rather than empty. The
     * longs are passed on without unit conversion, unlike the timestamps in buildCommonParams,
     * which are cut to whole seconds before they are sent.
     */
    public static void reportTimedMetrics(String report,
                                          String text1, String text2, String text3, int value1,
                                          long duration1, int value2, long duration2, long duration3, long duration4,
                                          long duration5, long duration6, long duration7, String text4,
                                          long duration8, long duration9, String text5,
                                          long time, long time2, long time3, int count, long time4) {

        // The common parameters are gathered before any metric is added, so a metric whose key
        // equals a common key replaces the common value.
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());

        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TIMED_METRICS);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + report);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + duration1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + duration2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + duration3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + duration4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + duration5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + duration6);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + duration7);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + duration8);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + duration9);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + time);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + time2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + time3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + count);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + time4);

        sendEvent(map);
    }

    // Sends the event only when reporting is enabled; null values are replaced by empty strings first.
    public static void sendEvent(Map<String, String> params) {
        // When the check fails the map is dropped with no network call and without the null
        // filling, so a caller cannot tell a dropped event from a sent one.
        if (!DataSource.isDowbload()) return;
        // Changes the caller's map in place. It has to run before the post so that no null value
        // reaches HttpApi.sendDataPoints.
        fillNullValues(params);
        // Hands the map to HttpApi with a callback whose two methods are empty. A failure code and
        // message are neither retried nor logged, and a success body is ignored.
        HttpApi.sendDataPoints(params, new ResponseCallback() {
            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onSuccess(int code, String body) {
            }
        });
    }

    /**
     * Sends EVENT_TEXT_RECORD with the two strings as given. reportTextQuintet, reportTextSextet
     * and reportTenText use the same event name and add more text fields.
     */
    public static void reportTextPair(String text1, String text2) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_RECORD);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        sendEvent(map);
    }

    /**
     * Sends EVENT_SESSION_DETAILS with four ints and five strings. text1 to text4 pass through ""
     * +, so a null becomes the text null. text5 is put raw, so a null there is sent empty.
     * reportFullDetails and reportDetailedSession reuse this event name with more trailing fields.
     */
    public static void reportSessionDetails(int value1, String text1,
                                            String text2, String text3, String text4, int value2,
                                            int value3, int value4, int value5, String text5) {

        // The blank line before the event fields has no effect; the common map is complete once
        // this call returns.
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());

        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_SESSION_DETAILS);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text5);

        sendEvent(map);
    }

    /**
     * Sends one int under EVENT_SINGLE_INT_A. A value of 0 is sent as the text 0 and is not left
     * out.
     */
    public static void reportSingleIntA(int value) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_SINGLE_INT_A);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_RECORD with five strings, each put raw so a null is sent empty. text5 is
     * put before text1. Because the map is a HashMap, that order only matters when two of the keys
     * are equal, in which case the later put wins.
     */
    public static void reportTextQuintet(
            String text1, String text2, String text3,
            String text4, String text5
    ) {
        // This and the other text-record methods share one event name, so the argument count is
        // the only difference between them.
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_RECORD);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text4);
        sendEvent(map);
    }

    /**
     * Uses the reportSessionDetails layout and adds text6 to text9. These four are put as given,
     * so nulls among them are sent as empty strings, while text1 to text4 still go through "" +
     * and turn a null into the text null.
     */
    public static void reportFullDetails(
            int value1, String text1, String text2, String text3, String text4,
            int value2, int value3, int value4, int value5, String text5,
            String text6, String text7, String text8, String text9
    ) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_SESSION_DETAILS);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text6);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text7);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text8);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text9);
        sendEvent(map);
    }

    /**
     * Sends one int as decimal text under EVENT_SINGLE_INT_B; apart from the event name it matches
     * reportSingleIntA.
     */
    public static void reportSingleIntB(int value) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_SINGLE_INT_B);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_RECORD with six raw strings. text4 is put first and the rest follow in
     * argument order, and a null among them is sent as an empty string.
     */
    public static void reportTextSextet(
            String text1, String text2, String text3,
            String text4, String text5, String text6
    ) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_RECORD);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text6);
        sendEvent(map);
    }

    /**
     * Uses the same event name as reportSessionDetails, but after value2 it takes eight strings
     * instead of three ints. text1 to text4 are turned into text with "" +, and text5 to text12
     * are put raw, so a null is sent as null text in the first group and as empty in the second.
     */
    public static void reportDetailedSession(
            int value1, String text1, String text2, String text3,
            String text4, int value2, String text5, String text6,
            String text7, String text8, String text9, String text10,
            String text11, String text12
    ) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_SESSION_DETAILS);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text6);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text7);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text8);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text9);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text10);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text11);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text12);
        sendEvent(map);
    }


    /**
     * Sends three ints as decimal text under EVENT_TRIPLE_INT. reportMixedFive sends under this
     * same event name with a different set of fields.
     */
    public static void reportTripleInt(int value1, int value2, int value3) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TRIPLE_INT);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value3);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_RECORD with ten raw strings in argument order; a null among them is sent
     * empty after fillNullValues runs in sendEvent.
     */
    public static void reportTenText(
            String text1, String text2, String text3, String text4, String text5,
            String text6, String text7, String text8, String text9, String text10
    ) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_RECORD);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text6);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text7);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text8);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text9);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text10);
        sendEvent(map);
    }

    /**
     * Sends a single int under EVENT_INT_VALUES. reportTripleIntB and reportIntsAndText use the
     * same event name with three ints, and reportIntsAndText adds a text.
     */
    public static void reportSingleIntC(int value) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_INT_VALUES);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        sendEvent(map);
    }

    /**
     * Sends under EVENT_TRIPLE_INT. text1 and text2 go through "" + (a null becomes the text
     * null), value is decimal, and text3 and text4 are put raw, so a null among them is sent
     * empty.
     */
    public static void reportMixedFive(String text1, int value, String text2, String text3, String text4) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TRIPLE_INT);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text4);
        sendEvent(map);
    }

    /**
     * Sends EVENT_INT_TEXT_INT with value1, text and value2. The text goes through "" +, so a null
     * text arrives as the text null.
     */
    public static void reportIntTextInt(int value1, String text, int value2) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_INT_TEXT_INT);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_ONLY with one raw string; null is sent as an empty string.
     */
    public static void reportTextOnly(String text) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_ONLY);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        sendEvent(map);
    }

    /**
     * Sends three ints under EVENT_INT_VALUES, each turned into decimal text; for example 1, 0 and
     * 7 become 1, 0 and 7.
     */
    public static void reportTripleIntB(int value1, int value2, int value3) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_INT_VALUES);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value3);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_PAIR_B with text2 put before text1. Both are put raw, so a null is sent
     * empty.
     */
    public static void reportTextPairB(String text1, String text2) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_PAIR_B);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        sendEvent(map);
    }

    /**
     * Sends EVENT_MIXED_FIVE_B. value is put first as decimal text, followed by text3, text1,
     * text2 and text4 as raw strings, so nulls among them become empty in sendEvent.
     */
    public static void reportMixedFiveB(String text1, int value, String text2, String text3, String text4) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_MIXED_FIVE_B);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text4);
        sendEvent(map);
    }

    /**
     * text1 is added only when it is neither null nor empty, so in that case its key is missing
     * from the request instead of being sent empty. text2 is always put, and a null text2 is sent
     * as an empty string.
     */
    public static void reportOptionalText(String text1, String text2) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_OPTIONAL_TEXT);
        if (!TextUtils.isEmpty(text1)) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        }
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        sendEvent(map);
    }

    /**
     * Sends EVENT_INT_VALUES with three ints and a text. The text goes through "" +, so a null
     * becomes the text null instead of an empty string.
     */
    public static void reportIntsAndText(int value1, int value2, int value3, String text) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_INT_VALUES);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_TRIPLE with three raw strings in argument order.
     */
    public static void reportTextTriple(String text1, String text2, String text3) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_TRIPLE);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_PAIR_C with x and y as given; it follows the same pattern as the other text
     * pairs under its own event name.
     */
    public static void reportTextPairC(String x, String y) {
        Map<String, String> cm = buildCommonParams(App.getInstance().getApplicationContext());
        cm.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_PAIR_C);
        cm.put(StringDecoder.decode(new byte[]{}, new byte[]{}), x);
        cm.put(StringDecoder.decode(new byte[]{}, new byte[]{}), y);
        sendEvent(cm);
    }

    /**
     * String.valueOf on an int gives the same decimal text as "" +, so val = 42 is sent as 42. tag
     * is put raw, so a null tag is sent empty.
     */
    public static void reportTextAndInt(String tag, int val) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_AND_INT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(val));
        sendEvent(params);
    }

    /**
     * Sends EVENT_INT_TEXT_MIX with the int first and the tag raw. reportIntTwoText,
     * reportTextMix, reportTextMixB and reportTextMixC use the same event name with more fields.
     */
    public static void reportIntAndTextB(int val, String tag) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_INT_TEXT_MIX);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(val));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
        sendEvent(params);
    }

    /**
     * Sends EVENT_INT_PAIR_C with both ints as decimal text.
     */
    public static void reportIntPairC(int first, int second) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_INT_PAIR_C);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + second);
        sendEvent(params);
    }

    /**
     * Delegates to reportFullRecord and fills the unused slots with empty strings and zeros. For
     * example id1 = 5, id2 = 9 and txt = "a" send value1 5, text1 empty, value2 0, text2 empty,
     * value3 0, value4 9, value5 0, text3 a and text4 empty. A null txt lands in the text3 slot
     * and is turned into the text null there.
     */
    public static void reportIntIntText(int id1, int id2, String txt) {
        reportFullRecord(id1, "", 0, "", 0, id2, 0, txt, "");
    }

    /**
     * Sends EVENT_TEXT_ONLY_B with one raw string.
     */
    public static void reportTextOnlyB(String val) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_ONLY_B);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), val);
        sendEvent(params);
    }

    /**
     * Sends EVENT_INT_TEXT_MIX with the code as decimal text and the two texts raw, so a null text
     * is sent empty.
     */
    public static void reportIntTwoText(int code, String text1, String text2) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_INT_TEXT_MIX);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(code));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        sendEvent(params);
    }

    /**
     * Sends EVENT_INT_PAIR_D; despite the parameter names, both values are plain ints sent through
     * String.valueOf.
     */
    public static void reportIntPairD(int list1, int list2) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_INT_PAIR_D);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(list1));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(list2));
        sendEvent(params);
    }

    /**
     * Sends EVENT_FULL_RECORD. text1 is put raw, so a null becomes empty. text2, text3 and text4
     * go through "" +, so a null becomes the text null. The five ints are converted with
     * String.valueOf. reportIntIntText passes its arguments through this method.
     */
    public static void reportFullRecord(
            int value1, String text1, int value2, String text2, int value3, int value4, int value5, String text3, String text4
    ) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_FULL_RECORD);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(value1));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(value2));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text2);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(value3));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(value4));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(value5));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text3);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text4);
        // Adds one fixed value that does not depend on any argument, so it is present in every
        // EVENT_FULL_RECORD event.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        sendEvent(params);
    }

    /**
     * Sends one int under EVENT_SINGLE_INT_D through String.valueOf.
     */
    public static void reportSingleIntD(int value) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_SINGLE_INT_D);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(value));
        sendEvent(params);
    }

    /**
     * Sends EVENT_INT_TEXT_MIX with value first and text2 before text1. String.valueOf on a null
     * String reference returns the text null, so text3 behaves like "" + text3. text1, text2 and
     * text4 to text6 are put raw and a null among them becomes empty.
     */
    public static void reportTextMix(
            String text1, String text2, int value, String text3, String text4, String text5, String text6) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_INT_TEXT_MIX);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(value));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(text3));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text4);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text5);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text6);
        sendEvent(params);
    }

    /**
     * Sends one int under EVENT_SINGLE_INT_E through String.valueOf.
     */
    public static void reportSingleIntE(int value) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_SINGLE_INT_E);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(value));
        sendEvent(params);
    }

    /**
     * Sends EVENT_TEXT_TRIPLE_B with first, second and third as raw strings.
     */
    public static void reportTextTripleB(String first, String second, String third) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_TRIPLE_B);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        sendEvent(params);
    }

    // Builds the device, app and user parameters that accompany every event.
    private static Map<String, String> buildCommonParams(Context context) {
        // A new map for each call, so each event carries a current snapshot of these values and
        // the caller may add to it freely.
        Map<String, String> params = new HashMap<>();
        // The first entry is a fixed literal and does not depend on the context.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // Device id, version name and code, screen width, model, brand, SDK level, language and
        // country all come from ScreenUtils2. The numeric results are turned into decimal text
        // with String.valueOf or "" +.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtils2.getDeviceId(context));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtils2.getVersionName(context));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ScreenUtils2.getVersionCode(context)));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + ScreenUtils2.getScreenWidth(context));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtils2.getModel());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtils2.getBrand());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ScreenUtils2.getSdkVersion()));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtils2.getLanguage());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtils2.getCountry());
        // The stored id is read through SpUtils2 with an empty default. Only a non-empty result is
        // forwarded. A null or empty result puts a fixed literal instead, so this entry is never
        // null.
        String storedId = SpUtils2.getString2(UiHelper.getAppContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (storedId != null && storedId.length() > 0) {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), storedId);
        } else {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        }
        // Screen height is read here, apart from the width above.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ScreenUtils2.getScreenHeight(context)));
        // The value chosen depends on UserSession.isLoggedIn(). It is worked out again for every
        // event, so a login between two reports shows up in the second one.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.isLoggedIn() ? "" : "");
        // getUserId is called twice, once for the test and once for the value. An empty or null id
        // is replaced by a literal, so the entry is not null.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(UserSession.getUserId()) ? "" : UserSession.getUserId());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtils2.getTimeZone());
        // The stored share value is added only when it is non-empty, so the key is missing from
        // events when nothing is stored. getStoredValue is read once for the test and again for
        // the value.
        if (!TextUtils.isEmpty(ShareUtils.getStoredValue())) {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + ShareUtils.getStoredValue());
        }
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // The advertising id goes through "" +, so a null result is sent as the text null and is
        // not emptied later by fillNullValues.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + ScreenUtils2.getAdvertisingId(context));
        // Wall-clock time in whole seconds, cut down by integer division; for example 12,999 ms
        // becomes 12.
        long nowSeconds = System.currentTimeMillis() / 1000L;
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + nowSeconds);
        // Uptime from ScreenUtils2 is also cut to whole seconds by integer division, so 7,500 ms
        // gives 7.
        long uptime = ScreenUtils2.getUptimeMillis();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uptime / 1000L + "");
        // firstInstallTime is in milliseconds and is divided the same way. If the package name
        // cannot be found, the stack trace is printed and this key is not added, and the other
        // parameters are still filled in.
        try {
            long installTime = UiHelper.getAppContext().getPackageManager().getPackageInfo(UiHelper.getPackageName(), 0).firstInstallTime;
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), installTime / 1000L + "");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // StoragePaths.storageType is read from a static field and turned into text with "" +.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StoragePaths.storageType + "");
        // Value saved under StringConstants.text170, or an empty string when nothing is saved.
        String nf = SpUtils2.getString2(App.getAppContext(), StringConstants.text170, "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nf);
        // Which literal is sent depends on hasRemovableStorage. The first call also fills the
        // cached storageManager field.
        if (hasRemovableStorage(context)) {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        } else {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        }
        // Value saved under StringConstants.text043, sent even when it is empty.
        String savedValue = SpUtils2.getString2(UiHelper.getAppContext(), StringConstants.text043, "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), savedValue);
        // SpUtils.get returns an Object, so the value under StringConstants.text023 is cast to
        // String. It is added only when non-empty; otherwise no key is written.
        String adId = (String) SpUtils.get(context, StringConstants.text023, "");
        if (!TextUtils.isEmpty(adId)) {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + adId);
        }
        // Value saved under StringConstants.text071, always added and empty when unset.
        String extraValue = SpUtils2.getString2(App.getAppContext(), StringConstants.text071, "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraValue);
        // The caller adds its event fields on top of this map. A caller key equal to one of these
        // replaces the common value for that event only.
        return params;
    }

    /**
     * Sends EVENT_INT_TEXT_MIX with value first, text2 before text1 and text7 before text6. text3
     * goes through "" +, so a null becomes the text null. The other strings are put raw and a null
     * among them is sent empty.
     */
    public static void reportTextMixB(String text1, String text2, int value, String text3, String text4, String text5,
            String text6, String text7, String text8) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_INT_TEXT_MIX);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text7);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text6);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text8);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TIMED_RECORD. time1 and time2 are longs sent as their decimal digits with no
     * unit conversion, and text goes through "" +, so a null becomes the text null.
     */
    public static void reportTimedRecord(int value1, String text, long time1, long time2, int value2) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TIMED_RECORD);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + time1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + time2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_INT_PAIR with text1 put before value1. The texts are raw and the ints are
     * decimal text.
     */
    public static void reportTextIntPair(int value1, String text1, String text2, int value2) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_INT_PAIR);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_ONLY_C with one raw string; null becomes empty in sendEvent.
     */
    public static void reportTextOnlyC(String text) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_ONLY_C);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        sendEvent(map);
    }

    /**
     * Extends reportTextMixB to twelve strings under the same EVENT_INT_TEXT_MIX name. Only text3
     * goes through "" +; text1, text2 and text4 to text12 are put raw, so nulls there are sent
     * empty.
     */
    public static void reportTextMixC(String text1, String text2, int value, String text3, String text4, String text5,
            String text6, String text7, String text8, String text9, String text10, String text11, String text12) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_INT_TEXT_MIX);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text6);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text7);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text8);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text9);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text10);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text11);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text12);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TIMED_RECORD_B with one long instead of the two in reportTimedRecord. All values
     * go through "" +, so none of them reach sendEvent as null.
     */
    public static void reportTimedRecordB(int value1, String text, long time, int value2) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TIMED_RECORD_B);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + time);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_AND_INT_B with the text raw and the int as decimal text.
     */
    public static void reportTextAndIntB(String text, int value) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_AND_INT_B);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_ONLY_D with one raw string.
     */
    public static void reportTextOnlyD(String text) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_ONLY_D);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_QUAD with the four raw strings put in the order text3, text2, text4, text1.
     */
    public static void reportTextQuad(String text1, String text2, String text3, String text4) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_QUAD);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_PAIR_D with both strings raw, so a null is sent empty.
     */
    public static void reportTextPairD(String text1, String text2) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_PAIR_D);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_INT_TEXT. Every value goes through "" +, so a null text is sent as the text
     * null.
     */
    public static void reportTextIntText(String text1, int value, String text2) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_INT_TEXT);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text2);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_DETAILS with an int and a raw text. reportTextPairE, reportTextOctet and
     * reportTextDetails use the same event name with only text fields.
     */
    public static void reportIntAndTextC(int value, String text) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_DETAILS);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        sendEvent(map);
    }

    /**
     * Sends EVENT_INT_PAIR_E with both ints as decimal text.
     */
    public static void reportIntPairE(int first, int second) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_INT_PAIR_E);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + first);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + second);
        sendEvent(map);
    }

    /**
     * Sends only the common parameters and EVENT_PLAIN, with no caller data.
     */
    public static void reportPlainEvent() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_PLAIN);
        sendEvent(map);
    }

    /**
     * Sends EVENT_FIVE_INTS with each int as decimal text in argument order.
     */
    public static void reportFiveInts(int value1, int value2, int value3, int value4, int value5) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_FIVE_INTS);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value5);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_DETAILS with two raw strings.
     */
    public static void reportTextPairE(String text1, String text2) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_DETAILS);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        sendEvent(map);
    }

    public static void reportIntPairF(int first, int second) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_INT_PAIR_F);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_ONLY_E with one raw string.
     */
    public static void reportTextOnlyE(String text) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_ONLY_E);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_DETAILS with eight raw strings in argument order.
     */
    public static void reportTextOctet(String text1, String text2, String text3, String text4, String text5,
            String text6, String text7, String text8) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_DETAILS);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text6);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text7);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text8);
        sendEvent(map);
    }

    /**
     * Sends EVENT_INT_PAIR_G with both ints as decimal text.
     */
    public static void reportIntPairG(int first, int second) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_INT_PAIR_G);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + first);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + second);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_TRIPLE_C with three raw strings.
     */
    public static void reportTextTripleC(String text1, String text2, String text3) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_TRIPLE_C);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_DETAILS with thirteen raw strings in argument order. Nulls are replaced by
     * empty strings in sendEvent, so a caller may pass null for any field it does not have.
     */
    public static void reportTextDetails(String text1, String text2, String text3, String text4, String text5,
            String text6, String text7, String text8, String text9, String text10, String text11, String text12,
            String text13) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_DETAILS);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text6);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text7);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text8);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text9);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text10);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text11);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text12);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text13);
        sendEvent(map);
    }

    /**
     * Sends one int under EVENT_SINGLE_INT_F.
     */
    public static void reportSingleIntF(int value) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_SINGLE_INT_F);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_TRIPLE_D with three raw strings.
     */
    public static void reportTextTripleD(String text1, String text2, String text3) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_TRIPLE_D);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        sendEvent(map);
    }

    /**
     * Sends EVENT_SOURCE_STATE. After value it appends the source tag saved in SpUtils2 under
     * StringConstants.keySourceTag (empty when unset) and a literal chosen by
     * NetworkUtils.isConnected. Both are read at the moment of the call.
     */
    public static void reportSourceState(int value) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_SOURCE_STATE);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SpUtils2.getString2(UiHelper.getAppContext(), StringConstants.keySourceTag, ""));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils.isConnected(UiHelper.getAppContext()) ? "" : "");
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_PAIR_F with text2 put before text1.
     */
    public static void reportTextPairF(String text1, String text2) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_PAIR_F);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        sendEvent(map);
    }

    /**
     * Sends EVENT_SOURCE_STATE with value and seven raw texts, followed by the same source-tag and
     * connectivity fields as reportSourceState.
     */
    public static void reportSourceStateDetails(int value, String text1, String text2, String text3, String text4,
            String text5, String text6, String text7) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_SOURCE_STATE);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text6);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text7);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SpUtils2.getString2(UiHelper.getAppContext(), StringConstants.keySourceTag, ""));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils.isConnected(UiHelper.getAppContext()) ? "" : "");
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_ONLY_F with one raw string.
     */
    public static void reportTextOnlyF(String text) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_ONLY_F);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        sendEvent(map);
    }

    /**
     * Sends EVENT_SOURCE_STATE with four raw texts and no int, then the source tag and the
     * connectivity literal.
     */
    public static void reportSourceStateText(String text1, String text2, String text3, String text4) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_SOURCE_STATE);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SpUtils2.getString2(UiHelper.getAppContext(), StringConstants.keySourceTag, ""));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils.isConnected(UiHelper.getAppContext()) ? "" : "");
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_QUINTET_B with five raw strings in argument order.
     */
    public static void reportTextQuintetB(String text1, String text2, String text3, String text4, String text5) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_QUINTET_B);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text5);
        sendEvent(map);
    }

    /**
     * Sends EVENT_SOURCE_STATE with five raw texts plus the source tag and connectivity fields.
     */
    public static void reportSourceStateQuintet(String text1, String text2, String text3, String text4, String text5) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_SOURCE_STATE);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SpUtils2.getString2(UiHelper.getAppContext(), StringConstants.keySourceTag, ""));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils.isConnected(UiHelper.getAppContext()) ? "" : "");
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_SEXTET_B with the raw strings put in the order text2, text1, text3, text4,
     * text6, text5.
     */
    public static void reportTextSextetB(String text1, String text2, String text3, String text4, String text5,
            String text6) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_SEXTET_B);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text6);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text5);
        sendEvent(map);
    }

    /**
     * Sends EVENT_INT_SUMMARY with two ints. reportIntSummaryText, reportIntSummaryDetails and
     * reportIntSummaryFull reuse this event name.
     */
    public static void reportIntPairH(int first, int second) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_INT_SUMMARY);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + first);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + second);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_PAIR_G with both strings raw.
     */
    public static void reportTextPairG(String text1, String text2) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_PAIR_G);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        sendEvent(map);
    }

    /**
     * Sends EVENT_INT_SUMMARY with an int, four texts and an int. All go through "" +, so a null
     * text becomes the text null.
     */
    public static void reportIntSummaryText(int value1, String text1, String text2, String text3, String text4,
            int value2) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_INT_SUMMARY);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        sendEvent(map);
    }

    /**
     * Sends one int under EVENT_SINGLE_INT_G.
     */
    public static void reportSingleIntG(int value) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_SINGLE_INT_G);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        sendEvent(map);
    }

    /**
     * Puts a fixed literal before the event name; if its key equals one from buildCommonParams, it
     * replaces that common value. Then EVENT_MIXED_RECORD and the six arguments follow, all
     * through "" +, so nulls arrive as the text null.
     */
    public static void reportMixedSix(String text1, String text2, String text3, int value1, String text4, int value2) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_MIXED_RECORD);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        sendEvent(map);
    }

    /**
     * Sends EVENT_INT_SUMMARY. The first six values go through "" +, then text6, text5, text7 and
     * text8 are put raw, so a null in that last group is sent empty.
     */
    public static void reportIntSummaryDetails(int value1, String text1, String text2, String text3, String text4,
            int value2, String text5, String text6, String text7, String text8) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_INT_SUMMARY);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text6);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text7);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text8);
        sendEvent(map);
    }

    /**
     * Before the map is filled, every occurrence of a fixed marker in text2 is replaced with a
     * single space. A null or empty text2 skips String.replace, which would throw a
     * NullPointerException on null, and is put as it is, so a null is sent empty. The other texts
     * go through "" + except text3, which is raw.
     */
    public static void reportSpacedRecord(int value1, String text1, int value2, String text2, int value3, int value4,
            int value5, String text3) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        // The spaced copy is made once here and used in place of text2 below; text2 itself is not
        // sent.
        String spaced = !TextUtils.isEmpty(text2) ? text2.replace("", " ") : text2;
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_SPACED_RECORD);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), spaced);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        sendEvent(map);
    }

    /**
     * Sends EVENT_MIXED_RECORD with twelve values, each through "" +, so no value reaches
     * sendEvent as null and a null text is sent as the text null.
     */
    public static void reportMixedRecord(String text1, String text2, String text3, int value1, String text4,
            int value2, int value3, String text5, String text6, String text7, String text8, String text9) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_MIXED_RECORD);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text6);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text7);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text8);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text9);
        sendEvent(map);
    }

    /**
     * Sends EVENT_INT_SUMMARY with value and text1 to text5 through "" +, then text6 to text9 raw.
     */
    public static void reportIntSummaryFull(int value, String text1, String text2, String text3, String text4,
            String text5, String text6, String text7, String text8, String text9) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_INT_SUMMARY);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text6);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text7);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text8);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text9);
        sendEvent(map);
    }

    /**
     * Replaces the marker in text2 like reportSpacedRecord, but here the result is also prefixed
     * with "" +. A null text2 therefore passes the guard unchanged and is sent as the text null
     * rather than empty.
     */
    public static void reportSpacedRecordB(int value1, String text1, String text2, int value2, int value3,
            String text3, int value4, int value5) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        String spaced = !TextUtils.isEmpty(text2) ? text2.replace("", " ") : text2;
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_SPACED_RECORD_B);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + spaced);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value5);
        sendEvent(map);
    }

    /**
     * Sends one int under EVENT_SINGLE_INT_H.
     */
    public static void reportSingleIntH(int value) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_SINGLE_INT_H);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        sendEvent(map);
    }

    /**
     * Sends EVENT_INT_TEXT_STATE with value1, text and value2, followed by a literal chosen by
     * NetworkUtils.isConnected at the moment of the call.
     */
    public static void reportIntTextIntState(int value1, String text, int value2) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_INT_TEXT_STATE);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils.isConnected(UiHelper.getAppContext()) ? "" : "");
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_TRIPLE_E with three raw strings.
     */
    public static void reportTextTripleE(String text1, String text2, String text3) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_TRIPLE_E);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TRIPLE_INT_C with value2 put before value1, then value3.
     */
    public static void reportTripleIntC(int value1, int value2, int value3) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TRIPLE_INT_C);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value3);
        sendEvent(map);
    }

    /**
     * Sends only the common parameters and EVENT_PLAIN_B.
     */
    public static void reportPlainEventB() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_PLAIN_B);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_ONLY_G with one raw string.
     */
    public static void reportTextOnlyG(String text) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_ONLY_G);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        sendEvent(map);
    }

    /**
     * Reads every counter from point, so a null point throws a NullPointerException before
     * anything is sent. For each of the five counts, a flag literal is chosen by count > 0 and the
     * raw count follows as decimal text. For example, a download count of 3 takes the first branch
     * and sends 3, while 0 takes the second and sends 0. The play flag uses the reverse test, play
     * <= 0.
     */
    public static void reportSearchPoint(SearchPoint point) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_SEARCH_POINT);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), point.getDown_music_num() > 0 ? "" : "");
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), point.getNext_music_num() > 0 ? "" : "");
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), point.getPlaylist_music_num() > 0 ? "" : "");
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), point.getLike_music_num() > 0 ? "" : "");
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), point.getShare_music_num() > 0 ? "" : "");
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + point.getDown_music_num());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + point.getNext_music_num());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + point.getPlaylist_music_num());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + point.getLike_music_num());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + point.getShare_music_num());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), point.getPlay_music() <= 0 ? "" : "");
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + point.getPlay_music());
        // word and type go through "" +, so a null word is sent as the text null.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + point.getWord());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + point.getType());
        sendEvent(map);
    }

    /**
     * Sends EVENT_MIXED_TEN with the eight texts raw and the two ints added after them as decimal
     * text.
     */
    public static void reportMixedTen(int value1, String text1, String text2, String text3, String text4, int value2,
            String text5, String text6, String text7, String text8) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_MIXED_TEN);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text6);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text7);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text8);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_ONLY_H with one raw string.
     */
    public static void reportTextOnlyH(String text) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_ONLY_H);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        sendEvent(map);
    }

    /**
     * Applies the same marker replacement as reportSpacedRecord, to text2. The spaced value is put
     * raw, so a null text2 is sent empty, while text1 and text3 go through "" +.
     */
    public static void reportSpacedRecordC(int value1, String text1, int value2, int value3, int value4, String text2,
            int value5, String text3) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        String spaced = !TextUtils.isEmpty(text2) ? text2.replace("", " ") : text2;
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_SPACED_RECORD_C);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), spaced);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text3);
        sendEvent(map);
    }

    /**
     * Sends EVENT_FLAGGED_RECORD. The boolean goes through "" +, so it is sent as the text true or
     * false.
     */
    public static void reportFlaggedRecord(int value, String text1, String text2, boolean flag, String text3) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_FLAGGED_RECORD);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + flag);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text3);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_PAIR_H with both strings raw.
     */
    public static void reportTextPairH(String text1, String text2) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_PAIR_H);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        sendEvent(map);
    }

    /**
     * Sends EVENT_INT_PAIR_I with both ints as decimal text.
     */
    public static void reportIntPairI(int first, int second) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_INT_PAIR_I);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + first);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + second);
        sendEvent(map);
    }

    /**
     * Sends EVENT_MIXED_FIVE_C. text1 is put first, then value2 before value1, then text2 and
     * text3 raw.
     */
    public static void reportMixedFiveC(int value1, String text1, String text2, int value2, String text3) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_MIXED_FIVE_C);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        sendEvent(map);
    }

    /**
     * Reads the common parameters from App.getAppContext() rather than
     * App.getInstance().getApplicationContext() as most other methods do.
     */
    public static void reportTextOnlyI(String text) {
        Map<String, String> map = buildCommonParams(App.getAppContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_ONLY_I);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        sendEvent(map);
    }

    /**
     * Sends EVENT_MIXED_SEVEN with every value through "" +, so nulls become the text null.
     */
    public static void reportMixedSeven(int value1, String text1, String text2, String text3, String text4, int value2,
            int value3) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_MIXED_SEVEN);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value3);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_QUAD_C with the raw strings put in the order text2, text3, text4, text1.
     */
    public static void reportTextQuadC(String text1, String text2, String text3, String text4) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_QUAD_C);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        sendEvent(map);
    }

    /**
     * Sends EVENT_INT_TEXT_TRIPLE with text1, then value, then text3 before text2.
     */
    public static void reportIntTextTriple(int value, String text1, String text2, String text3) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_INT_TEXT_TRIPLE);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        sendEvent(map);
    }

    /**
     * Sends EVENT_LAUNCH_STATE with a saved launch count, the two ints, a tablet flag, the saved
     * source tag, the network operator, time as raw decimal, and a Wi-Fi flag. All device readings
     * are taken at the moment of the call.
     */
    public static void reportLaunchState(int value1, int value2, long time) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_LAUNCH_STATE);
        // SpUtils.get returns an Object, so the saved count is cast to Integer and unboxed. When
        // nothing is saved the default 1 is used, so a first launch reports 1.
        int launchCount = (Integer) SpUtils.get(App.getInstance(), StringConstants.keyLaunchCount, 1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + launchCount);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        // The literal is chosen by ScreenUtils2.isTablet().
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtils2.isTablet() ? "" : "");
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SpUtils2.getString2(UiHelper.getAppContext(), StringConstants.keySourceTag, ""));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtils2.getNetworkOperator(App.getAppContext()));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + time);
        // The literal is chosen by NetworkUtils.isWifi, which is a separate test from the
        // isConnected check used in the source-state reports.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils.isWifi(UiHelper.getAppContext()) ? "" : "");
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_QUAD_INT with every value through "" +.
     */
    public static void reportTextQuadInt(String text1, String text2, String text3, String text4, int value) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_QUAD_INT);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_TRIPLE_F with second, third and first as raw strings.
     */
    public static void reportTextTripleF(String first, String second, String third) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_TRIPLE_F);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        sendEvent(map);
    }

    /**
     * Sends EVENT_INT_AND_TEXT_D with value as decimal text and the text raw.
     */
    public static void reportIntAndTextD(int value, String text) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_INT_AND_TEXT_D);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        sendEvent(map);
    }

    /**
     * Sends EVENT_LAUNCH_STATE with a text instead of the launch count, followed by the saved
     * source tag, the int and the Wi-Fi flag.
     */
    public static void reportLaunchStateText(String text, int value) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_LAUNCH_STATE);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SpUtils2.getString2(UiHelper.getAppContext(), StringConstants.keySourceTag, ""));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils.isWifi(UiHelper.getAppContext()) ? "" : "");
        sendEvent(map);
    }

    /**
     * Sends one int under EVENT_SINGLE_INT_I.
     */
    public static void reportSingleIntI(int value) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_SINGLE_INT_I);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        sendEvent(map);
    }

    /**
     * Sends only the common parameters and EVENT_PLAIN_C.
     */
    public static void reportPlainEventC() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_PLAIN_C);
        sendEvent(map);
    }

    /**
     * Sends EVENT_INT_PAIR_TEXT with two ints and a text through "" +.
     */
    public static void reportIntPairText(int value1, int value2, String text) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_INT_PAIR_TEXT);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text);
        sendEvent(map);
    }

    /**
     * Sends EVENT_ELEVEN_TEXT with eleven raw strings; text7 is put before text6 and the rest
     * follow in argument order.
     */
    public static void reportElevenText(String text1, String text2, String text3, String text4, String text5,
            String text6, String text7, String text8, String text9, String text10, String text11) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_ELEVEN_TEXT);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text7);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text6);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text8);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text9);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text10);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text11);
        sendEvent(map);
    }

    // Returns true when a removable storage volume is found and the external storage is in the checked state.
    private static boolean hasRemovableStorage(Context context) {
        // The manager is fetched once through Context.getSystemService and then reused from the
        // static field on later calls.
        if (storageManager == null) {
            storageManager = context.getSystemService(StorageManager.class);
        }
        List<StorageVolume> volumes = null;
        // StorageManager.getStorageVolumes exists only from API 24. On older devices volumes stays
        // null and the method returns false without further checks.
        if (Build.VERSION.SDK_INT >= 24) {
            volumes = storageManager.getStorageVolumes();
        }
        if (volumes != null) {
            for (StorageVolume volume : volumes) {
                // The SDK check is repeated because StorageVolume.isRemovable has the same API 24
                // floor. Environment.getExternalStorageState takes no volume argument, so the same
                // state text is compared on each pass and the first removable volume settles the
                // result.
                if (Build.VERSION.SDK_INT >= 24 && volume.isRemovable()
                        && "".equals(Environment.getExternalStorageState())) {
                    return true;
                }
            }
        }
        // Also reached when the list is empty or no volume is removable.
        return false;
    }

    /**
     * Sends EVENT_INT_PAIR_J with both ints as decimal text.
     */
    public static void reportIntPairJ(int first, int second) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_INT_PAIR_J);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + first);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + second);
        sendEvent(map);
    }

    /**
     * Sends one int under EVENT_SINGLE_INT_J.
     */
    public static void reportSingleIntJ(int value) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_SINGLE_INT_J);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_PAIR_I with both strings raw.
     */
    public static void reportTextPairI(String text1, String text2) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_PAIR_I);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        sendEvent(map);
    }

    /**
     * Sends EVENT_LOGIN with value and the logtype field read straight from
     * UserSession.getCurrentUser(). The field is put raw, so a null logtype is sent empty.
     */
    public static void reportLoginState(int value) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_LOGIN);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getCurrentUser().logtype);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_ONLY_J with one raw string.
     */
    public static void reportTextOnlyJ(String text) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_ONLY_J);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        sendEvent(map);
    }

    /**
     * Sends EVENT_INT_TWO_TEXT_B with the int as decimal text and the two texts raw.
     */
    public static void reportIntTwoTextB(int value, String text1, String text2) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_INT_TWO_TEXT_B);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_ONLY_K with one raw string.
     */
    public static void reportTextOnlyK(String text) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_ONLY_K);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        sendEvent(map);
    }

    /**
     * Sends EVENT_LOGIN like reportLoginState, with two extra texts and a literal chosen by
     * UserSession.isLoggedIn() before the logtype.
     */
    public static void reportLoginResult(int value, String text1, String text2) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_LOGIN);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.isLoggedIn() ? "" : "");
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getCurrentUser().logtype);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_PAIR_J with text2 put before text1.
     */
    public static void reportTextPairJ(String text1, String text2) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_PAIR_J);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_QUAD_D with four raw strings in argument order.
     */
    public static void reportTextQuadD(String text1, String text2, String text3, String text4) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_QUAD_D);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text4);
        sendEvent(map);
    }

    /**
     * Sends EVENT_LOGIN_START with only the current user's logtype added to the common parameters.
     */
    public static void reportLoginStart() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_LOGIN_START);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getCurrentUser().logtype);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_ONLY_L with one raw string.
     */
    public static void reportTextOnlyL(String text) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_ONLY_L);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_QUAD_INT_TEXT with every value through "" +, so no value is null when it
     * reaches sendEvent.
     */
    public static void reportTextQuadIntText(String text1, String text2, String text3, String text4, int value,
            String text5) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_QUAD_INT_TEXT);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text5);
        sendEvent(map);
    }

    // Walks over the parameters without producing any output.
    public static void printParams(Map<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {}
    }

    /**
     * Sends only the common parameters and EVENT_PLAIN_D.
     */
    public static void reportPlainEventD() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_PLAIN_D);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TRIPLE_INT_D with the three ints in argument order.
     */
    public static void reportTripleIntD(int value1, int value2, int value3) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TRIPLE_INT_D);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value3);
        sendEvent(map);
    }

    /**
     * Sends EVENT_INT_TEXT_QUAD_INT with all six values through "" +.
     */
    public static void reportIntTextQuadInt(int value1, String text1, String text2, String text3, String text4,
            int value2) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_INT_TEXT_QUAD_INT);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_AND_INT_C with value put before text, both through "" +.
     */
    public static void reportTextAndIntC(String text, int value) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_AND_INT_C);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text);
        sendEvent(map);
    }

    /**
     * Sends one int under EVENT_SINGLE_INT_K.
     */
    public static void reportSingleIntK(int value) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_SINGLE_INT_K);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_INT_FIVE. value is put after text3, and the texts are raw, so nulls among
     * them are sent empty.
     */
    public static void reportTextIntFive(String text1, int value, String text2, String text3, String text4,
            String text5, String text6) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_INT_FIVE);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text6);
        sendEvent(map);
    }

    /**
     * Sends EVENT_INT_AND_TEXT_E with value as decimal text and the text raw.
     */
    public static void reportIntAndTextE(int value, String text) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_INT_AND_TEXT_E);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        sendEvent(map);
    }

    /**
     * Sends EVENT_INT_TWO_TEXT_C with all values through "" +, so a null text becomes the text
     * null.
     */
    public static void reportIntTwoTextC(int value, String text1, String text2) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_INT_TWO_TEXT_C);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text2);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_SEXTET_C with text3 put before text2; all six are raw.
     */
    public static void reportTextSextetC(String text1, String text2, String text3, String text4, String text5,
            String text6) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_SEXTET_C);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text6);
        sendEvent(map);
    }

    /**
     * Sends one int under EVENT_SINGLE_INT_L.
     */
    public static void reportSingleIntL(int value) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_SINGLE_INT_L);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        sendEvent(map);
    }

    /**
     * Sends EVENT_FOUR_INTS with each int as decimal text in argument order.
     */
    public static void reportFourInts(int value1, int value2, int value3, int value4) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_FOUR_INTS);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value4);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_QUINTET_C with text3 put before text2; all are raw.
     */
    public static void reportTextQuintetC(String text1, String text2, String text3, String text4, String text5) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_QUINTET_C);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text5);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_AND_INT_D with the text raw and value as decimal text.
     */
    public static void reportTextAndIntD(String text, int value) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_AND_INT_D);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_PAIR_K with both texts through "" +, so a null becomes the text null.
     */
    public static void reportTextPairK(String text1, String text2) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_PAIR_K);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text2);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_TIMED with seven raw texts and the long time as decimal text between text5
     * and text6.
     */
    public static void reportTextTimed(String text1, String text2, String text3, String text4, String text5, long time,
            String text6, String text7) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_TIMED);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + time);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text6);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text7);
        sendEvent(map);
    }

    /**
     * Cuts text1 at a fixed marker before sending. If the marker starts at index 10, indexOf gives
     * 10 and substring keeps indices 0 to 13, fourteen characters. When fewer than four characters
     * remain from the marker's start, for example a text of length 12, the end index 14 is past
     * the end and substring throws StringIndexOutOfBoundsException.
     */
    public static void reportTrimmedRecord(int value1, int value2, String text1, String text2, String text3,
            int value3) {
        // original is used only as the fallback when text1 is empty or lacks the marker.
        String original = text1;
        // Everything, including buildCommonParams and sendEvent, runs inside the try. Any
        // exception ends the call with only an empty line printed to standard output, and no event
        // is sent.
        try {
            // Cuts the text off a few characters after the marker, when the marker is present.
            String trimmed = !TextUtils.isEmpty(text1) && text1.contains("") ? text1.substring(0, text1.indexOf("") + 4) : original;
            Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TRIMMED_RECORD);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), trimmed);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text3);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value3);
            sendEvent(map);
        } catch (Exception e) {
            System.out.println();
        }
    }

    /**
     * Sends EVENT_TEXT_ONLY_M with one raw string.
     */
    public static void reportTextOnlyM(String text) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_ONLY_M);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        sendEvent(map);
    }

    /**
     * Sends EVENT_MIXED_NINE. text1 to text6 are raw, and value, text7 and text8 go through "" +.
     */
    public static void reportMixedNine(String text1, String text2, String text3, String text4, String text5,
            String text6, int value, String text7, String text8) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_MIXED_NINE);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text6);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text7);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text8);
        sendEvent(map);
    }

    /**
     * Sends EVENT_PLAIN_E with one fixed literal after the name and no caller data.
     */
    public static void reportPlainEventE() {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_PLAIN_E);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        sendEvent(map);
    }

    /**
     * Trims text1 the same way as reportTrimmedRecord. Here the catch block is empty, so a failed
     * substring or any error in building or sending ends the call with no output at all.
     */
    public static void reportTrimmedRecordB(int value1, String text1, String text2, String text3, int value2) {
        String original = text1;
        try {
            String trimmed = !TextUtils.isEmpty(text1) && text1.contains("") ? text1.substring(0, text1.indexOf("") + 4) : original;
            Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TRIMMED_RECORD_B);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), trimmed);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
            sendEvent(map);
        } catch (Exception e) {}
    }

    /**
     * Sends EVENT_TEXT_QUINTET_D with text1 put last; all five are raw.
     */
    public static void reportTextQuintetD(String text1, String text2, String text3, String text4, String text5) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_QUINTET_D);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        sendEvent(map);
    }

    /**
     * Sends under EVENT_MIXED_NINE, the same name as reportMixedNine, and adds value2, value3 and
     * text9 after text8. The first six texts are raw and the rest go through "" +.
     */
    public static void reportMixedTwelve(String text1, String text2, String text3, String text4, String text5,
            String text6, int value1, String text7, String text8, int value2, int value3, String text9) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_MIXED_NINE);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text6);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text7);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text8);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text9);
        sendEvent(map);
    }

    /**
     * Trims text1 at the marker with the same four-character rule and the same silent catch as
     * reportTrimmedRecordB. The two longs are then sent as decimal text.
     */
    public static void reportTrimmedTimed(String text1, String text2, long time1, long time2, String text3) {
        String original = text1;
        try {
            String trimmed = !TextUtils.isEmpty(text1) && text1.contains("") ? text1.substring(0, text1.indexOf("") + 4) : original;
            Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TRIMMED_TIMED);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), trimmed);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + time1);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + time2);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text3);
            sendEvent(map);
        } catch (Exception e) {}
    }

    /**
     * Sends EVENT_TEXT_QUINTET_E with five raw strings in argument order.
     */
    public static void reportTextQuintetE(String text1, String text2, String text3, String text4, String text5) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_QUINTET_E);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text5);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_PAIR_L with both strings raw.
     */
    public static void reportTextPairL(String text1, String text2) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_PAIR_L);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_ONLY_N with one raw string.
     */
    public static void reportTextOnlyN(String text) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_ONLY_N);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        sendEvent(map);
    }

    /**
     * Sends EVENT_PURCHASE with the text raw, then value1, value3 before value2, and the long
     * time, all as decimal text.
     */
    public static void reportPurchaseTimed(String text, int value1, int value2, long time, int value3) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_PURCHASE);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + time);
        sendEvent(map);
    }

    /**
     * Sends EVENT_INT_AND_TEXT_F with value as decimal text and the text raw.
     */
    public static void reportIntAndTextF(int value, String text) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_INT_AND_TEXT_F);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        sendEvent(map);
    }

    // Replaces null values with empty strings before sending.
    private static void fillNullValues(Map<String, String> map) {
        // A null or empty map is left as it is, so the loop never runs on null.
        if (map != null && map.size() > 0) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getValue() == null) {
                    // Entry.setValue writes through to the HashMap. This is allowed while
                    // iterating the entry set because it does not change the map's structure;
                    // adding or removing keys here would throw ConcurrentModificationException.
                    entry.setValue("");
                }
            }
        }
    }

    /**
     * Sends one int under EVENT_SINGLE_INT_M.
     */
    public static void reportSingleIntM(int value) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_SINGLE_INT_M);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        sendEvent(map);
    }

    /**
     * Sends EVENT_PURCHASE with the caller's fields. It then adds the product id of the first
     * purchase known to BillingManager, if any. Raw texts are sent empty when null, and the three
     * ints are decimal text.
     */
    public static void reportPurchaseDetails(String text1, int value1, int value2, String text2, String text3,
            String text4, String text5, String text6, String text7, String text8, int value3, String text9) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_PURCHASE);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text6);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text7);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text8);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text9);
        // BillingManager is asked for its first purchase when the report is made. When there is
        // none, the product id key is left out.
        com.android.billingclient.api.Purchase purchase = BillingManager.getInstance().getFirstPurchase();
        if (purchase != null) {
            // Only the first element of getSkus is sent, cast to String. An empty list would make
            // get(0) throw IndexOutOfBoundsException, which this method does not catch.
            String productId = (String) purchase.getSkus().get(0);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), productId);
        }
        sendEvent(map);
    }

    /**
     * Sends EVENT_DUPLICATED_TEXT with the raw texts and value as decimal text.
     */
    public static void reportDuplicatedText(String text1, String text2, String text3, String text4, String text5,
            int value) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_DUPLICATED_TEXT);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        sendEvent(map);
    }

    /**
     * Sends EVENT_EXTENDED_STATS in a shorter form. text1 and text2 are put before the ints, and
     * text3 and text4 are raw, unlike the longer variants, which put value1 first.
     */
    public static void reportExtendedStatsC(String text1, String text2, int value1, int value2, String text3,
            String text4) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_EXTENDED_STATS);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text4);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_PAIR_M with both strings raw.
     */
    public static void reportTextPairM(String text1, String text2) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_PAIR_M);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        sendEvent(map);
    }

    /**
     * Replaces the marker in text with a space and then puts the result through "" +, so a null
     * text is sent as the text null. The four ints are decimal text.
     */
    public static void reportSpacedRecordD(int value1, int value2, String text, int value3, int value4) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        String spaced = !TextUtils.isEmpty(text) ? text.replace("", " ") : text;
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_SPACED_RECORD_D);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + spaced);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value4);
        sendEvent(map);
    }

    /**
     * Sends EVENT_DUPLICATED_TEXT with the reportDuplicatedText fields plus two ints and four
     * texts through "" +.
     */
    public static void reportDuplicatedTextB(String text1, String text2, String text3, String text4, String text5,
            int value1, int value2, String text6, String text7, String text8, String text9) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_DUPLICATED_TEXT);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text6);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text7);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text8);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text9);
        sendEvent(map);
    }

    /**
     * Sends EVENT_EXTENDED_STATS with the first eight values through "" + and text5 raw, so only
     * text5 becomes empty when null.
     */
    public static void reportExtendedStatsD(String text1, String text2, int value1, int value2, String text3,
            String text4, int value3, int value4, String text5) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_EXTENDED_STATS);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text5);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_ONLY_O with one raw string.
     */
    public static void reportTextOnlyO(String text) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_ONLY_O);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        sendEvent(map);
    }

    /**
     * Sends EVENT_EXTENDED_STATS with eleven values, all through "" +, so a null text arrives as
     * the text null.
     */
    public static void reportExtendedStatsE(String text1, String text2, int value1, int value2, String text3,
            String text4, int value3, int value4, String text5, int value5, int value6) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_EXTENDED_STATS);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value6);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_ONLY_P with one raw string.
     */
    public static void reportTextOnlyP(String text) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_ONLY_P);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        sendEvent(map);
    }

    /**
     * Replaces the marker in text2 with a space and puts the result raw, so a null text2 is sent
     * empty. value and text1 go through "" +.
     */
    public static void reportSpacedRecordE(int value, String text1, String text2) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        String spaced = !TextUtils.isEmpty(text2) ? text2.replace("", " ") : text2;
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_SPACED_RECORD_E);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), spaced);
        sendEvent(map);
    }

    /**
     * Sends one int under EVENT_SINGLE_INT_N.
     */
    public static void reportSingleIntN(int value) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_SINGLE_INT_N);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        sendEvent(map);
    }

    /**
     * Sends EVENT_EXTENDED_STATS with fifteen caller values and, last, a literal chosen by
     * UserSession.isLoggedIn(). The first eight values go through "" +, text5 to text10 are raw,
     * and value5 is decimal text.
     */
    public static void reportExtendedStatsF(String text1, String text2, int value1, int value2, String text3,
            String text4, int value3, int value4, String text5, String text6, int value5, String text7, String text8,
            String text9, String text10) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_EXTENDED_STATS);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text6);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text7);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text8);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text9);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text10);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                UserSession.isLoggedIn() ? "" : "");
        sendEvent(map);
    }

    /**
     * Sends EVENT_INT_TEXT_QUAD with value and some of the texts, each through "" +.
     */
    public static void reportIntTextQuad(int value, String text1, String text2, String text3, String text4) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_INT_TEXT_QUAD);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text4);
        sendEvent(map);
    }

    /**
     * Applies the marker replacement to text3 and puts the result raw, after value2. value1, text1
     * and text2 go through "" +.
     */
    public static void reportSpacedRecordF(int value1, String text1, String text2, String text3, int value2) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        String spaced = !TextUtils.isEmpty(text3) ? text3.replace("", " ") : text3;
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_SPACED_RECORD_F);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), spaced);
        sendEvent(map);
    }

    /**
     * Sends one int under EVENT_SINGLE_INT_O.
     */
    public static void reportSingleIntO(int value) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_SINGLE_INT_O);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        sendEvent(map);
    }

    /**
     * Sends EVENT_EXTENDED_STATS with the first eight values through "" + and text5 to text7 raw.
     */
    public static void reportExtendedStatsG(String text1, String text2, int value1, int value2, String text3,
            String text4, int value3, int value4, String text5, String text6, String text7) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_EXTENDED_STATS);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text5);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text6);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text7);
        sendEvent(map);
    }

    /**
     * Sends EVENT_TEXT_PAIR_N with both strings raw.
     */
    public static void reportTextPairN(String text1, String text2) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_TEXT_PAIR_N);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text2);
        sendEvent(map);
    }

    /**
     * Applies the marker replacement to text3 and sends it through "" + among the other values.
     * When text1 equals a fixed literal, one more entry carries StoragePaths.defaultDir.
     */
    public static void reportSpacedRecordG(String text1, int value1, String text2, int value2, String text3,
            String text4, int value3, int value4, int value5) {
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        String spaced = !TextUtils.isEmpty(text3) ? text3.replace("", " ") : text3;
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_SPACED_RECORD_G);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value1);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value2);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + spaced);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + text4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value3);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value4);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value5);
        // TextUtils.equals treats two nulls as equal and a null against a non-null as unequal, so
        // a null text1 does not match here and adds nothing.
        if (TextUtils.equals(text1, "")) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StoragePaths.defaultDir);
        }
        sendEvent(map);
    }

    /**
     * Each of the report methods from here to sendParams has an empty body. A call builds no map,
     * sends nothing and ignores its arguments.
     */
    public static void reportDisabledPlain() {}

    public static void reportDisabledText(String text) {}

    public static void reportDisabledTextTriple(String text1, String text2, String text3) {}

    public static void reportDisabledTextB(String text) {}

    public static void reportDisabledTextC(String text) {}

    public static void reportDisabledPlainB() {}

    public static void reportDisabledIntPair(int first, int second) {}

    public static void reportDisabledInt(int value) {}

    public static void reportDisabledIntPairB(int first, int second) {}

    public static void reportDisabledPlainC() {}

    public static void reportDisabledTextD(String text) {}

    public static void reportDisabledRecord(long time1, String text1, String text2, int value, String text3, long time2,
            String text4) {}

    public static void reportDisabledIntTextInt(int value1, String text, int value2) {}

    public static void reportDisabledIntsText(int value1, int value2, int value3, int value4, String text) {}

    public static void reportDisabledIntPairC(int first, int second) {}

    public static void reportDisabledPlainD() {}

    public static void reportDisabledIntB(int value) {}

    public static void reportDisabledPlainE() {}

    public static void reportDisabledPlainF() {}

    public static void reportDisabledIntTwoText(int value, String text1, String text2) {}

    public static void reportDisabledTextPair(String text1, String text2) {}

    public static void reportDisabledTextTripleB(String text1, String text2, String text3) {}

    public static void reportDisabledPlainG() {}

    // Sends one event: the common parameters, the event name, then each value as text.
    private static void sendParams(String event, Object... values) {
        // Uses the same common parameters as the longer methods, so events sent through this
        // helper carry the same device and user fields.
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        // With no varargs, as in logPageShow, only the common parameters and the event name are
        // sent.
        for (Object value : values) {
            // Each value is turned into text by concatenation: an int 5 becomes 5, a long 1500L
            // becomes 1500, and a null String becomes the text null. None of these values reach
            // fillNullValues as null.
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        }
        sendEvent(map);
    }

    // The data-point request itself is not reported, or each report would start another.
    public static void reportResponseTime(String url, String params, String time) {
        // A null url also returns early, so contains is never called on null.
        if (url == null || url.contains("/datapoint/")) {
            return;
        }
        Map<String, String> map = buildCommonParams(App.getInstance().getApplicationContext());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventKeys.EVENT_RESPONSE_TIME);
        // url is known to be non-null here. params and time are put raw, so a null among them is
        // sent as an empty string.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
        sendEvent(map);
    }

    /**
     * Sends EVENT_LOG_ACTION with the two ints as decimal text, through sendParams.
     */
    public static void logAction(int p1, int p2) {
        sendParams(EventKeys.EVENT_LOG_ACTION, p1, p2);
    }

    /**
     * Sends EVENT_LOG_CLICK with one int.
     */
    public static void logClick(int p1) {
        sendParams(EventKeys.EVENT_LOG_CLICK, p1);
    }

    /**
     * Sends EVENT_LOG_GUIDE_CLICK with the two strings; a null is sent as the text null because
     * sendParams concatenates.
     */
    public static void logGuideClick(String p1, String p2) {
        sendParams(EventKeys.EVENT_LOG_GUIDE_CLICK, p1, p2);
    }

    /**
     * Sends EVENT_LOG_GUIDE_SHOW with one string.
     */
    public static void logGuideShow(String p1) {
        sendParams(EventKeys.EVENT_LOG_GUIDE_SHOW, p1);
    }

    /**
     * Sends EVENT_LOG_PAGE_SHOW with no values beyond the common parameters.
     */
    public static void logPageShow() {
        sendParams(EventKeys.EVENT_LOG_PAGE_SHOW);
    }

    /**
     * Like the disabled reports above, these hooks have empty bodies and send nothing.
     */
    public static void noOpHookD(String p1) {}

    public static void noOpHookG(int p1, int p2) {}

    public static void noOpHookH(int p1) {}

    public static void noOpHookI(int p1, int p2) {}

    public static void noOpHookJ() {}

    public static void noOpHookQ(int p1) {}

    public static void noOpHookR() {}

    public static void noOpHookU(String p1, String p2) {}

    public static void noOpHookV(String p1, String p2, String p3) {}

    /**
     * Sends EVENT_ON_DOWNLOAD_FINISHED with only the common parameters.
     */
    public static void onDownloadFinished() {
        sendParams(EventKeys.EVENT_ON_DOWNLOAD_FINISHED);
    }

    /**
     * Sends EVENT_REPORT_ACTION with the int, string and int in argument order.
     */
    public static void reportAction(int p1, String p2, int p3) {
        sendParams(EventKeys.EVENT_REPORT_ACTION, p1, p2, p3);
    }

    /**
     * Sends EVENT_REPORT_AD_SHOWN with one int.
     */
    public static void reportAdShown(int p1) {
        sendParams(EventKeys.EVENT_REPORT_AD_SHOWN, p1);
    }

    /**
     * Sends EVENT_REPORT_BILLING_RECORD with twelve values. The long p10 is sent as its decimal
     * digits, and null strings become the text null.
     */
    public static void reportBillingRecord(String p1, int p2, int p3, String p4, String p5, String p6, String p7, String p8, String p9, long p10, int p11, String p12) {
        sendParams(EventKeys.EVENT_REPORT_BILLING_RECORD, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12);
    }


    /**
     * Sends EVENT_REPORT_CAST_ACTION with eleven strings in argument order.
     */
    public static void reportCastAction(String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11) {
        sendParams(EventKeys.EVENT_REPORT_CAST_ACTION, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11);
    }

    /**
     * Sends EVENT_REPORT_CAST_START with the same eleven-string shape as reportCastAction.
     */
    public static void reportCastStart(String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11) {
        sendParams(EventKeys.EVENT_REPORT_CAST_START, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11);
    }

    /**
     * Sends EVENT_REPORT_CLICK with four ints and one string.
     */
    public static void reportClick(int p1, int p2, String p3, int p4, int p5) {
        sendParams(EventKeys.EVENT_REPORT_CLICK, p1, p2, p3, p4, p5);
    }

    /**
     * Sends EVENT_REPORT_COLLECT_NOTIFY with five strings.
     */
    public static void reportCollectNotify(String p1, String p2, String p3, String p4, String p5) {
        sendParams(EventKeys.EVENT_REPORT_COLLECT_NOTIFY, p1, p2, p3, p4, p5);
    }

    /**
     * Sends EVENT_REPORT_CONTENT_CLICK with ten mixed values in argument order.
     */
    public static void reportContentClick(int p1, String p2, String p3, String p4, String p5, int p6, String p7, String p8, String p9, String p10) {
        sendParams(EventKeys.EVENT_REPORT_CONTENT_CLICK, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10);
    }


    /**
     * Sends EVENT_REPORT_DEVICE_SEARCH with four strings.
     */
    public static void reportDeviceSearch(String p1, String p2, String p3, String p4) {
        sendParams(EventKeys.EVENT_REPORT_DEVICE_SEARCH, p1, p2, p3, p4);
    }

    /**
     * Sends EVENT_REPORT_DIALOG_ACTION with three ints.
     */
    public static void reportDialogAction(int p1, int p2, int p3) {
        sendParams(EventKeys.EVENT_REPORT_DIALOG_ACTION, p1, p2, p3);
    }

    /**
     * Sends EVENT_REPORT_DIALOG_SHOWN with one int; it is a separate event name from
     * reportDialogShow below.
     */
    public static void reportDialogShown(int p1) {
        sendParams(EventKeys.EVENT_REPORT_DIALOG_SHOWN, p1);
    }

    /**
     * Sends EVENT_REPORT_DIALOG_SHOW with one int.
     */
    public static void reportDialogShow(int p1) {
        sendParams(EventKeys.EVENT_REPORT_DIALOG_SHOW, p1);
    }

    /**
     * Sends EVENT_REPORT_DOWNLOAD with eleven values; the ints p6 and p7 sit between the strings.
     */
    public static void reportDownload(String p1, String p2, String p3, String p4, String p5, int p6, int p7, String p8, String p9, String p10, String p11) {
        sendParams(EventKeys.EVENT_REPORT_DOWNLOAD, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11);
    }

    /**
     * Sends EVENT_REPORT_EIGHT_TEXT with eight strings.
     */
    public static void reportEightText(String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8) {
        sendParams(EventKeys.EVENT_REPORT_EIGHT_TEXT, p1, p2, p3, p4, p5, p6, p7, p8);
    }

    /**
     * Sends EVENT_REPORT_ENTRY with two ints.
     */
    public static void reportEntry(int p1, int p2) {
        sendParams(EventKeys.EVENT_REPORT_ENTRY, p1, p2);
    }

    /**
     * This overload and the next send under the same EVENT_REPORT_EVENT name; Java picks one by
     * the argument types at the call site.
     */
    public static void reportEvent(int p1, String p2, int p3) {
        sendParams(EventKeys.EVENT_REPORT_EVENT, p1, p2, p3);
    }

    /**
     * Eight-string form of reportEvent, sent under the same event name.
     */
    public static void reportEvent(String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8) {
        sendParams(EventKeys.EVENT_REPORT_EVENT, p1, p2, p3, p4, p5, p6, p7, p8);
    }


    /**
     * Sends EVENT_REPORT_FIVE_MIXED with four ints and one string.
     */
    public static void reportFiveMixed(int p1, int p2, String p3, int p4, int p5) {
        sendParams(EventKeys.EVENT_REPORT_FIVE_MIXED, p1, p2, p3, p4, p5);
    }

    /**
     * Sends EVENT_REPORT_HISTORY_STATE with two strings.
     */
    public static void reportHistoryState(String p1, String p2) {
        sendParams(EventKeys.EVENT_REPORT_HISTORY_STATE, p1, p2);
    }

    /**
     * Sends EVENT_REPORT_HOME_CLICK with one int.
     */
    public static void reportHomeClick(int p1) {
        sendParams(EventKeys.EVENT_REPORT_HOME_CLICK, p1);
    }

    /**
     * Sends EVENT_REPORT_INT_TEXT_INT_B through sendParams, so unlike reportIntTextInt its event
     * name is the only other difference besides how nulls are handled, which here always turns a
     * null into the text null.
     */
    public static void reportIntTextIntB(int p1, String p2, int p3) {
        sendParams(EventKeys.EVENT_REPORT_INT_TEXT_INT_B, p1, p2, p3);
    }

    /**
     * Sends EVENT_REPORT_INT_TEXT_PAIR_L with one int and two strings.
     */
    public static void reportIntTextPairL(int p1, String p2, String p3) {
        sendParams(EventKeys.EVENT_REPORT_INT_TEXT_PAIR_L, p1, p2, p3);
    }

    /**
     * Sends EVENT_REPORT_INT_TEXTS_INT_B with an int, four strings and an int.
     */
    public static void reportIntTextsIntB(int p1, String p2, String p3, String p4, String p5, int p6) {
        sendParams(EventKeys.EVENT_REPORT_INT_TEXTS_INT_B, p1, p2, p3, p4, p5, p6);
    }


    /**
     * Sends EVENT_REPORT_INT_TEXTS_LONG with ten values; despite the name, no long is involved.
     */
    public static void reportIntTextsLong(int p1, String p2, String p3, String p4, String p5, int p6, String p7, String p8, String p9, String p10) {
        sendParams(EventKeys.EVENT_REPORT_INT_TEXTS_LONG, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10);
    }


    /**
     * Sends EVENT_REPORT_INT_WITH_LOG_TYPE with only the int; the logtype is not added here.
     */
    public static void reportIntWithLogType(int p1) {
        sendParams(EventKeys.EVENT_REPORT_INT_WITH_LOG_TYPE, p1);
    }

    /**
     * Sends EVENT_REPORT_INTERSTITIAL_SHOW with one int.
     */
    public static void reportInterstitialShow(int p1) {
        sendParams(EventKeys.EVENT_REPORT_INTERSTITIAL_SHOW, p1);
    }


    /**
     * Sends EVENT_REPORT_LOCAL_PLAY with two ints and a string.
     */
    public static void reportLocalPlay(int p1, int p2, String p3) {
        sendParams(EventKeys.EVENT_REPORT_LOCAL_PLAY, p1, p2, p3);
    }

    /**
     * Sends EVENT_REPORT_LOCK_CANCEL with four strings.
     */
    public static void reportLockCancel(String p1, String p2, String p3, String p4) {
        sendParams(EventKeys.EVENT_REPORT_LOCK_CANCEL, p1, p2, p3, p4);
    }

    /**
     * Sends EVENT_REPORT_LOGIN_CLICK with two strings.
     */
    public static void reportLoginClick(String p1, String p2) {
        sendParams(EventKeys.EVENT_REPORT_LOGIN_CLICK, p1, p2);
    }

    /**
     * Sends EVENT_REPORT_LOGIN_SHOW with one string.
     */
    public static void reportLoginShow(String p1) {
        sendParams(EventKeys.EVENT_REPORT_LOGIN_SHOW, p1);
    }

    /**
     * Sends EVENT_REPORT_LOW_STORAGE with the same eleven-value shape as reportDownload.
     */
    public static void reportLowStorage(String p1, String p2, String p3, String p4, String p5, int p6, int p7, String p8, String p9, String p10, String p11) {
        sendParams(EventKeys.EVENT_REPORT_LOW_STORAGE, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11);
    }


    /**
     * Sends EVENT_REPORT_MIXED_FIVE_E with an int, three strings and an int.
     */
    public static void reportMixedFiveE(int p1, String p2, String p3, String p4, int p5) {
        sendParams(EventKeys.EVENT_REPORT_MIXED_FIVE_E, p1, p2, p3, p4, p5);
    }



    /**
     * Sends EVENT_REPORT_MUSIC_CLICK with three ints.
     */
    public static void reportMusicClick(int p1, int p2, int p3) {
        sendParams(EventKeys.EVENT_REPORT_MUSIC_CLICK, p1, p2, p3);
    }

    /**
     * Sends EVENT_REPORT_PAGE_CLICK with two strings.
     */
    public static void reportPageClick(String p1, String p2) {
        sendParams(EventKeys.EVENT_REPORT_PAGE_CLICK, p1, p2);
    }

    /**
     * Sends EVENT_REPORT_PAGE_OPEN with no values beyond the common parameters.
     */
    public static void reportPageOpen() {
        sendParams(EventKeys.EVENT_REPORT_PAGE_OPEN);
    }

    /**
     * Sends EVENT_REPORT_PAGE_SHOW with an int and a string.
     */
    public static void reportPageShow(int p1, String p2) {
        sendParams(EventKeys.EVENT_REPORT_PAGE_SHOW, p1, p2);
    }

    /**
     * Sends EVENT_REPORT_PAYWALL_CLICK with three ints.
     */
    public static void reportPaywallClick(int p1, int p2, int p3) {
        sendParams(EventKeys.EVENT_REPORT_PAYWALL_CLICK, p1, p2, p3);
    }

    /**
     * Sends EVENT_REPORT_PAYWALL_SHOW with two ints.
     */
    public static void reportPaywallShow(int p1, int p2) {
        sendParams(EventKeys.EVENT_REPORT_PAYWALL_SHOW, p1, p2);
    }

    /**
     * Sends EVENT_REPORT_PERMISSION_RESULT with three ints.
     */
    public static void reportPermissionResult(int p1, int p2, int p3) {
        sendParams(EventKeys.EVENT_REPORT_PERMISSION_RESULT, p1, p2, p3);
    }

    /**
     * Sends EVENT_REPORT_PLAY_CLICK with thirteen strings in argument order.
     */
    public static void reportPlayClick(String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12, String p13) {
        sendParams(EventKeys.EVENT_REPORT_PLAY_CLICK, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13);
    }

    /**
     * Sends EVENT_REPORT_PLAY_DURATION. The long p3 is sent as its digits, for example 90000L as
     * 90000.
     */
    public static void reportPlayDuration(String p1, String p2, long p3, int p4, String p5) {
        sendParams(EventKeys.EVENT_REPORT_PLAY_DURATION, p1, p2, p3, p4, p5);
    }

    /**
     * Sends EVENT_REPORT_PLAY_EVENT with the eleven-value shape shared with reportDownload.
     */
    public static void reportPlayEvent(String p1, String p2, String p3, String p4, String p5, int p6, int p7, String p8, String p9, String p10, String p11) {
        sendParams(EventKeys.EVENT_REPORT_PLAY_EVENT, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11);
    }

    /**
     * Sends EVENT_REPORT_PLAY_START with an int, three strings and an int.
     */
    public static void reportPlayStart(int p1, String p2, String p3, String p4, int p5) {
        sendParams(EventKeys.EVENT_REPORT_PLAY_START, p1, p2, p3, p4, p5);
    }

    /**
     * Sends EVENT_REPORT_POPUP_CLICK with two ints.
     */
    public static void reportPopupClick(int p1, int p2) {
        sendParams(EventKeys.EVENT_REPORT_POPUP_CLICK, p1, p2);
    }

    /**
     * Sends EVENT_REPORT_POPUP_SHOW with one int.
     */
    public static void reportPopupShow(int p1) {
        sendParams(EventKeys.EVENT_REPORT_POPUP_SHOW, p1);
    }

    /**
     * Sends EVENT_REPORT_RECORD_CLICK with two ints.
     */
    public static void reportRecordClick(int p1, int p2) {
        sendParams(EventKeys.EVENT_REPORT_RECORD_CLICK, p1, p2);
    }

    /**
     * Sends EVENT_REPORT_RECORD_PLAY with eight strings.
     */
    public static void reportRecordPlay(String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8) {
        sendParams(EventKeys.EVENT_REPORT_RECORD_PLAY, p1, p2, p3, p4, p5, p6, p7, p8);
    }

    /**
     * Sends EVENT_REPORT_REGION with a string and an int.
     */
    public static void reportRegion(String p1, int p2) {
        sendParams(EventKeys.EVENT_REPORT_REGION, p1, p2);
    }

    /**
     * Sends EVENT_REPORT_SEARCH_CLICK with an int, four strings and an int.
     */
    public static void reportSearchClick(int p1, String p2, String p3, String p4, String p5, int p6) {
        sendParams(EventKeys.EVENT_REPORT_SEARCH_CLICK, p1, p2, p3, p4, p5, p6);
    }

    /**
     * Sends EVENT_REPORT_SEARCH_EVENT with four ints and one string.
     */
    public static void reportSearchEvent(int p1, int p2, String p3, int p4, int p5) {
        sendParams(EventKeys.EVENT_REPORT_SEARCH_EVENT, p1, p2, p3, p4, p5);
    }

    /**
     * Sends EVENT_REPORT_SEARCH_JUMP with two strings.
     */
    public static void reportSearchJump(String p1, String p2) {
        sendParams(EventKeys.EVENT_REPORT_SEARCH_JUMP, p1, p2);
    }

    /**
     * Sends EVENT_REPORT_SETTING_CLICK with two ints.
     */
    public static void reportSettingClick(int p1, int p2) {
        sendParams(EventKeys.EVENT_REPORT_SETTING_CLICK, p1, p2);
    }

    /**
     * Sends EVENT_REPORT_SHARE with one string.
     */
    public static void reportShare(String p1) {
        sendParams(EventKeys.EVENT_REPORT_SHARE, p1);
    }

    /**
     * Sends EVENT_REPORT_STAR_ITEM_CLICK with eight strings.
     */
    public static void reportStarItemClick(String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8) {
        sendParams(EventKeys.EVENT_REPORT_STAR_ITEM_CLICK, p1, p2, p3, p4, p5, p6, p7, p8);
    }

    /**
     * Sends EVENT_REPORT_SWITCH with three ints; reportSwitchFailed at the end uses its own event
     * name.
     */
    public static void reportSwitch(int p1, int p2, int p3) {
        sendParams(EventKeys.EVENT_REPORT_SWITCH, p1, p2, p3);
    }

    /**
     * Sends EVENT_REPORT_TAB_CLICK with eight strings.
     */
    public static void reportTabClick(String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8) {
        sendParams(EventKeys.EVENT_REPORT_TAB_CLICK, p1, p2, p3, p4, p5, p6, p7, p8);
    }

    /**
     * Sends EVENT_REPORT_TAB_ITEM_CLICK with thirteen strings.
     */
    public static void reportTabItemClick(String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12, String p13) {
        sendParams(EventKeys.EVENT_REPORT_TAB_ITEM_CLICK, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13);
    }

    /**
     * Sends EVENT_REPORT_TAB_LOAD with four strings.
     */
    public static void reportTabLoad(String p1, String p2, String p3, String p4) {
        sendParams(EventKeys.EVENT_REPORT_TAB_LOAD, p1, p2, p3, p4);
    }

    /**
     * Sends EVENT_REPORT_TAB_SHOW with one string.
     */
    public static void reportTabShow(String p1) {
        sendParams(EventKeys.EVENT_REPORT_TAB_SHOW, p1);
    }

    /**
     * Sends EVENT_REPORT_TASK with four ints and a string.
     */
    public static void reportTask(int p1, int p2, int p3, int p4, String p5) {
        sendParams(EventKeys.EVENT_REPORT_TASK, p1, p2, p3, p4, p5);
    }

    /**
     * Sends EVENT_REPORT_TEXT_QUAD_B with four strings, each concatenated by sendParams.
     */
    public static void reportTextQuadB(String p1, String p2, String p3, String p4) {
        sendParams(EventKeys.EVENT_REPORT_TEXT_QUAD_B, p1, p2, p3, p4);
    }

    /**
     * Sends EVENT_REPORT_TOPIC_ACTION with seven values; the int p3 sits third.
     */
    public static void reportTopicAction(String p1, String p2, int p3, String p4, String p5, String p6, String p7) {
        sendParams(EventKeys.EVENT_REPORT_TOPIC_ACTION, p1, p2, p3, p4, p5, p6, p7);
    }

    /**
     * Sends EVENT_REPORT_TOPIC_ERROR with one string.
     */
    public static void reportTopicError(String p1) {
        sendParams(EventKeys.EVENT_REPORT_TOPIC_ERROR, p1);
    }

    /**
     * Sends EVENT_REPORT_TOPIC_OPEN with four strings.
     */
    public static void reportTopicOpen(String p1, String p2, String p3, String p4) {
        sendParams(EventKeys.EVENT_REPORT_TOPIC_OPEN, p1, p2, p3, p4);
    }



    /**
     * Both report overloads send EVENT_REPORT; this one adds a single int.
     */
    public static void report(int p1) {
        sendParams(EventKeys.EVENT_REPORT, p1);
    }

    /**
     * Three-value form of report, sent under the same event name.
     */
    public static void report(int p1, String p2, String p3) {
        sendParams(EventKeys.EVENT_REPORT, p1, p2, p3);
    }

    /**
     * Sends EVENT_SEND_SHOW_TRACK with one int.
     */
    public static void sendShowTrack(int p1) {
        sendParams(EventKeys.EVENT_SEND_SHOW_TRACK, p1);
    }

    /**
     * Sends EVENT_SEND_TRACK with two ints.
     */
    public static void sendTrack(int p1, int p2) {
        sendParams(EventKeys.EVENT_SEND_TRACK, p1, p2);
    }

    /**
     * Sends EVENT_TIMED_RECORD_C with the sku, two ints, the long time as decimal digits and a
     * final int, in argument order.
     */
    public static void reportTimedRecordC(String sku, int value1, int value2, long time, int value3) {
        sendParams(EventKeys.EVENT_TIMED_RECORD_C, sku, value1, value2, time, value3);
    }

    /**
     * Sends EVENT_SWITCH_FAILED with three ints and a string.
     */
    public static void reportSwitchFailed(int p1, int p2, int p3, String p4) {
        sendParams(EventKeys.EVENT_SWITCH_FAILED, p1, p2, p3, p4);
    }
}
