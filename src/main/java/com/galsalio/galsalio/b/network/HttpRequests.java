/*
 * Runs the app's HTTP traffic through the xUtils client and plain HttpURLConnection. GET and POST
 * are sent asynchronously with x.http() after a connectivity check. Each reports its elapsed
 * seconds through EventReporter and sends its outcome to a ResponseCallback, or to
 * ExtendedCallback.onResult when the callback is that subtype, so the raw response text comes
 * along. Only POST first appends a block of shared device and app parameters and reads the body as
 * JSON whose status must be 200. The blocking helpers fetch a URL's header-reported length or its
 * whole body and return "" on failure, and downloadFile saves a response to a file path.
 */
package com.galsalio.galsalio.b.network;

import android.os.Build;
import android.text.TextUtils;

import com.libsign.libsign.SU;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.b.utils.LogUtils;
import com.galsalio.galsalio.b.utils.NetworkUtils;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.data.bean.ApiResponse;
import com.galsalio.galsalio.data.bean.ContentLengthBean;
import com.galsalio.galsalio.data.bean.NetLogBean;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.AppConstants;
import com.galsalio.galsalio.util.AppInfoUtils;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.SpUtils;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.TextFormatter;
import com.galsalio.galsalio.util.UiHelper;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpRequests {
    public static String apiVersion = "7";

    /**
     * Sends params unchanged, without the common parameters that POST adds. Success only requires
     * a non-empty body: it is not parsed, and the 200 handed to onSuccess is fixed here rather
     * than taken from the server.
     */
    public static void requestGet(RequestParams params, ResponseCallback callback, String tag) {
        // URL and query string are captured before the offline check, so their parameters are
        // logged even when nothing is sent.
        String url = logAndGetUrl(params);
        String queryStr = buildQueryString(params);
        final long requestStartTime = System.currentTimeMillis();
        // Sets only the connect timeout, to 10 seconds; the read timeout stays at the library
        // default.
        params.setConnectTimeout(10*1000);

        // When offline, the callback gets code -2 synchronously and no timing is reported.
        if (!NetworkUtils.isNetworkAvailable()) {
            /**检查网络连接*/
            callback.onFailed(-2, StringDecoder.getInstance().getString(334));
            return;
        }

        x.http().request(HttpMethod.GET, params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The tag only prefixes the log line; a null or empty tag gives the untagged form.
                if (TextUtils.isEmpty(tag)) {
                    LogUtils.error("[netAccess faile]: "+ex.toString());
                } else {
                    LogUtils.error("["+tag+"]-[netAccess faile]: "+ex.toString());
                }
                // No body exists on error, so ExtendedCallback receives "exp" as its third
                // argument in place of a response.
                if (callback instanceof ExtendedCallback) {
                    ExtendedCallback callback2 = (ExtendedCallback)callback;
                    callback2.onResult(-2, "net error:" + ex.toString(), "exp");
                } else {
                    callback.onFailed(-2, "net error:" + ex.toString());
                }
                // Timing is reported on errors as well, so the latency figures include failed
                // requests.
                long requestEndTime = System.currentTimeMillis();
                logRequestTime(requestStartTime, requestEndTime, url, queryStr);
            }

            // Cancellation reaches neither callback method, so a caller waiting on a result gets
            // none.
            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(tag)) {
                    LogUtils.debug("[netAccess success]: "+response);
                } else {
                    LogUtils.debug("["+tag+"]-[netAccess success]: "+response);
                }

                // Timing is recorded before the caller's callback runs, so a slow callback does
                // not inflate it.
                long requestEndTime = System.currentTimeMillis();
                logRequestTime(requestStartTime, requestEndTime, url, queryStr);
                // The try also covers the caller's own onSuccess, so an exception thrown inside it
                // lands in the catch and is reported back as code -1.
                try {
                    // An empty body is reported as code 0 with "no_result" rather than as a
                    // success.
                    if (TextUtils.isEmpty(response)) {
                        callback.onFailed(0, "no_result");
                    } else {
                        callback.onSuccess(200, response);
                    }
                } catch (Exception e) {
                    if (callback instanceof ExtendedCallback) {
                        ExtendedCallback callback2 = (ExtendedCallback)callback;
                        callback2.onResult(-1, ""+e.toString(), response);
                    } else {
                        callback.onFailed(-1, ""+e.toString());
                    }

                    // Builds a failure record from the URL, query string, raw body, error text and
                    // epoch-millisecond start and end times, then serializes it with
                    // JsonUtils.toJson2.
                    NetLogBean netLogBean = new NetLogBean();
                    netLogBean.url = url;
                    netLogBean.requestParam = queryStr;
                    netLogBean.result = response;
                    netLogBean.errorMsg = e.toString();
                    netLogBean.startTime = ""+requestStartTime;
                    netLogBean.endTime = ""+System.currentTimeMillis();
                    JsonUtils.toJson2(netLogBean);
                }
            }
        });
    }

    /**
     * Returns -1 for a null connection, a missing or empty header, or a non-numeric value; for
     * example, a header value "1024" gives 1024. The header name comes from StringDecoder.
     */
    private static long getContentLength(HttpURLConnection connection) {
        long result = -1;
        if (connection == null) {
            return result;
        }
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lengthString =  connection.getHeaderField(key);
        // getHeaderField returns null when the header is absent, which is why the null check comes
        // before the emptiness test.
        if (lengthString != null
                && !TextUtils.isEmpty(lengthString)) {
            try {
                result = Long.parseLong(lengthString);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Reads the SECURITY_CODE preference, falling back to a StringDecoder value.
     */
    public static String getApiHost() {
        return SpUtils2.getString2(App.getInstance(), PreferenceKeys.SECURITY_CODE,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Uses the same key and fallback as getApiHost, so the two methods always return the same
     * string.
     */
    public static String getSessionKey() {
        return SpUtils2.getString2(App.getInstance(), PreferenceKeys.SECURITY_CODE,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Converts a millisecond span to seconds and reports it with the URL and query string. For
     * example, start 1000 and end 2500 give 1.5, which TextFormatter formats before EventReporter
     * receives it.
     */
    private static void logRequestTime(long startTime, long endTime, String url, String str) {
        // Assigning to a double before dividing keeps fractional seconds; long division would drop
        // them.
        double tempf = (endTime - startTime);
        tempf = tempf / 1000.0;
        String p = "";
        p = TextFormatter.format(p, tempf);
        EventReporter.reportResponseTime(url, str, p);
    }

    private static String logAndGetUrl(RequestParams params) {
        String url = params.getUri();
        LogUtils.info("[url] == ["+url+"]");
        return url;
    }

    /*向服务器提交数据api*/
    public static void requestPost(RequestParams params, ResponseCallback callback, String tag) {
        // Common parameters are added first so the logged URL, the query string and the timing
        // report include them. addCommonParams modifies the caller's object too, so reusing it
        // adds the parameters again.
        params = addCommonParams(params);

        String url = logAndGetUrl(params);

        String queryStr = buildQueryString(params);
        final long requestStartTime = System.currentTimeMillis();
        params.setConnectTimeout(10*1000);

        // When offline, logs the failure and returns code -2 without sending anything.
        if (!NetworkUtils.isNetworkAvailable()) {
            /**检查网络连接 */
            if (TextUtils.isEmpty(tag)) {
                LogUtils.error("[netAccess faile]:");
            } else {
                LogUtils.error("["+tag+"]-"+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            callback.onFailed(-2, StringDecoder.getInstance().getString(334));
            return;
        }

        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Unlike the GET error path, nothing is logged here before the callback is
                // notified.
                if (callback instanceof ExtendedCallback) {
                    ExtendedCallback callback2 = (ExtendedCallback)callback;
                    callback2.onResult(-2, "net error:" + ex.toString(), "exp");
                } else {
                    callback.onFailed(-2, "net error:" + ex.toString());
                }
                long requestEndTime = System.currentTimeMillis();
                logRequestTime(requestStartTime, requestEndTime, url, queryStr);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String response) {
                long requestEndTime = System.currentTimeMillis();
                logRequestTime(requestStartTime, requestEndTime, url, queryStr);
                try {
                    // Any exception from parsing the body or reading its fields ends in the catch
                    // with code -1.
                    ApiResponse baseRes = JsonUtils.fromJson2(response, ApiResponse.class);
                    //json 格式错误则视为发生异常
                    int result = baseRes.status;
                    String info = baseRes.msg;
                    // A non-200 status passes the server's msg along. For example, status 500
                    // gives onFailed(500, msg), or onResult(500, msg, response) for an
                    // ExtendedCallback.
                    if (result == 200) {
                        //回传结果时，状态为200才表示没有错误
                        callback.onSuccess(result, response);
                    } else {
                        if (callback instanceof ExtendedCallback) {
                            ExtendedCallback callback2 = (ExtendedCallback)callback;
                            callback2.onResult(result, info, response);
                        } else {
                            callback.onFailed(result, info);
                        }
                    }
                } catch (Exception e) {
                    // This catch also receives exceptions thrown by the caller's own onSuccess,
                    // onFailed or onResult.
                    if (callback instanceof ExtendedCallback) {
                        ExtendedCallback callback2 = (ExtendedCallback)callback;
                        callback2.onResult(-1, ""+e.toString(), response);
                    } else {
                        callback.onFailed(-1, ""+e.toString());
                    }

                    NetLogBean netLogBean = new NetLogBean();
                    netLogBean.url = url;
                    netLogBean.requestParam = queryStr;
                    netLogBean.result = response;
                    netLogBean.errorMsg = e.toString();
                    netLogBean.startTime = ""+requestStartTime;
                    netLogBean.endTime = ""+System.currentTimeMillis();
                    JsonUtils.toJson2(netLogBean);
                }
            }

        });
    }

    /*获取网络内容长度，以 json 返回*/
    public static String requestText(String url) {
        // Delegates to fetchContent with the default log tag.
        return fetchContent(LogUtils.defaultTag, url);
    }

    /**
     * Blocks the calling thread. On a 200 response it returns JSON of a ContentLengthBean holding
     * the length reported in a response header. The body is never read.
     */
    public static String fetchContent(String tag, String url) {
        String value = "";
        HttpURLConnection con = null;
        try {
            URL readURL = new URL(url);
            con = (HttpURLConnection) readURL.openConnection();
            // Sets one request header; its name and value both come from StringDecoder.
            con.setRequestProperty(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            con.setUseCaches(false);// 设置不要缓存
            // Redirects are followed, so the response code checked below belongs to the final
            // response.
            con.setInstanceFollowRedirects(true);//允许自动跳转
            con.setReadTimeout(5 * 1000);
            con.setConnectTimeout(5 * 1000);
            // Any other code, like any exception, returns "", so callers cannot tell a failure
            // from a non-200 response.
            if (con.getResponseCode() == 200) {
                ContentLengthBean responseData = new ContentLengthBean();
                responseData.contentLength = getContentLength(con);
                // contentLength is -1 when the header is missing or not a number.
                value = JsonUtils.toJson2(responseData);
                return value;
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            // The finally block also runs on the early returns, so the connection is disconnected
            // on every path.
            if (con != null) {
                try {
                    con.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /** The body of a GET of url as text, or "" when it fails (call off the main thread). */
    public static String loadText(String url) {
        HttpURLConnection con = null;
        try {
            con = (HttpURLConnection) new URL(url).openConnection();
            con.setUseCaches(false);
            con.setInstanceFollowRedirects(true);
            con.setReadTimeout(10 * 1000);
            con.setConnectTimeout(10 * 1000);
            // A non-200 code returns "" before any body is read.
            if (con.getResponseCode() != 200) {
                return "";
            }
            java.io.InputStream in = con.getInputStream();
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            // Copies the stream in 8 KiB chunks until read returns -1 at end of stream.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            // Decodes the collected bytes as UTF-8 whatever charset the server declared.
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
    }

    /**
     * Returns the settings text stored under SETTING_CACHE_DATA, or a StringDecoder fallback when
     * none is stored.
     */
    public static String getCachedSetting() {
        String str = SpUtils2.getString2(App.getInstance(), PreferenceKeys.SETTING_CACHE_DATA,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Setting a save path makes xUtils write the body to filePath and hand back a File. Only
     * success and error reach the callback; progress and cancellation are dropped.
     */
    public static void downloadFile(RequestParams params, String filePath, DownloadCallback callback) {
        params.setSaveFilePath(filePath);
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                callback.onDownloaded(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                callback.onFailed(ex.toString());
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }
            @Override
            public void onFinished() {
            }
            @Override
            public void onWaiting() {
            }
            @Override
            public void onStarted() {
            }
            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
            }
        });
    }

    /**
     * Appends the shared parameters and returns the same object. Every parameter name comes from
     * StringDecoder, and the values come from preferences, device queries and the clock.
     */
    private static RequestParams addCommonParams(RequestParams params) {
        //添加公用参数
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), SU.ig());
        // Request time is sent in whole seconds; for example, 12345678 ms becomes 12345.
        long lc = System.currentTimeMillis();
        lc = lc/1000;
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), lc);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + AppInfoUtils.getVersionName(App.getAppContext()));
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfoUtils.getScreenSize(App.getAppContext()));
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfoUtils.getAndroidId(App.getAppContext()));
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtils2.getDisplayInfo(UiHelper.getCurrentContext()));
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfoUtils.getLanguage2());
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.CLIENT_CODE);
        // The first launch time is also converted from milliseconds to seconds.
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtils2.getFirstLaunchTime()/1000L);
        String du = SpUtils2.getString2(App.getAppContext(), PreferenceKeys.DEVICE_UID, "");
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), du);
        // The stored value is cast to String, so a non-String value under that key would throw
        // ClassCastException out of requestPost.
        Object storedObj = SpUtils.get(App.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String storedId = (String)storedObj;
        // If no id is stored, the current millisecond time is sent in its place, so that value
        // changes with every request.
        if (!TextUtils.isEmpty(storedId)) {
            params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), storedId);
        } else {
            params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ""+System.currentTimeMillis());
        }
        String bd = SpUtils2.getString2(App.getInstance(), PreferenceKeys.BAKED_DATA, "");
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), bd);

        // The boolean check is sent as the string "1" or "0".
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtils2.isEnvironmentAbnormal()?"1":"0");
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtils2.getDeviceBrand());
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtils2.getDeviceModel());
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtils2.getNetworkState(App.getAppContext()));
        String social = SpUtils2.getString2(UiHelper.getCurrentContext(), PreferenceKeys.FOLLOW_SOCIAL, "");
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), social);
        // Ad availability is sent as the integer 1 or 0, unlike the string flag above.
        if (AdManager.getInstance().isAnyAdEnabled()) {
            params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } else {
            params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        }
        return params;
    }

    /**
     * Joins query parameters first and then body parameters as key=value pairs separated by "&",
     * with no URL encoding. For example, a=1 and a null-valued b give "a=1&b=", and no parameters
     * give "". Each pair is also logged at info level.
     */
    private static String buildQueryString(RequestParams params) {
        StringBuffer queryStringBuilder = new StringBuffer();
        // Copied into a new list so that appending the body parameters does not alter the list
        // held by params.
        List<KeyValue> kvList = new ArrayList<>(params.getQueryStringParams());
        kvList.addAll(params.getBodyParams());

        for (int i = 0; i < kvList.size(); i++) {
            KeyValue item = kvList.get(i);
            if (i != 0) {
                queryStringBuilder.append("&");
            }
            queryStringBuilder.append(item.key).append("=").append(item.getValueStrOrEmpty());
            LogUtils.info("["+item.key+"] == ["+item.getValueStrOrEmpty()+"]");
        }
        return queryStringBuilder.toString();
    }
}
