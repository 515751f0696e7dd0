/*
 * Builds share content from a server response, opens the Android share chooser with it, and offers
 * a few small preference and request helpers. Each share path shows a LoadingPopup and calls
 * HttpApi.fetchAbout. In the callback it dismisses the popup, parses the JSON into
 * NoticeResponse2, picks text and link fields by comparing a router name against decoded
 * constants, and fills an ACTION_SEND intent for a chooser titled with string 331. refreshStatus
 * fetches counters, writes limit flags to preferences, rebuilds the shared
 * StoragePaths.episodeItems list with a trailing status item and posts an RxBus event. The public
 * share entry points forward to private workers, while fetchShareText returns the built pieces
 * through a listener instead of opening a chooser.
 */
package com.galsalio.galsalio.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.data.DataSource;
import com.galsalio.galsalio.data.bean.EpisodeListBean;
import com.galsalio.galsalio.data.bean.NoticeResponse2;
import com.galsalio.galsalio.ui.dialogs.RatePromptDialog;
import com.galsalio.galsalio.ui.popwindow.LoadingPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Every helper here is static except the resultCallback field and its setter, which belong to an
 * instance.
 */
public class ShareUtils {
    OnBoolResultListener resultCallback;
    /**
     * Callback that carries a single boolean outcome.
     */
    public interface OnBoolResultListener {
        void onResult(boolean result);
    }
    /**
     * Status text shared between refreshStatus calls; it starts empty and is overwritten only on
     * the premium branch and when the counter block is present, so otherwise the status item
     * reuses the previous value.
     */
    public static String statusText = "";
    /**
     * Subscribing happens at once: upstream work runs on the RxJava io scheduler and every signal
     * reaches the subscriber on the Android main thread. No Disposable is returned, so cancelling
     * must go through the Subscription that the subscriber receives in onSubscribe.
     */
    public static <T> void subscribeAsync(io.reactivex.Flowable<T> flowable, org.reactivestreams.Subscriber<T> subscriber) {
        flowable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }
    /**
     * Returns true only when a RatePromptDialog was built and shown. The null and finishing checks
     * come first, so no dialog is created for an activity that cannot host it.
     */
    public static boolean showPromptDialog(Activity baseActivity){
        if (baseActivity == null){
            return false;

        }
        if (baseActivity.isFinishing()){
            return false;
        }

        // The preference defaults to true, so the dialog appears until something stores false
        // under SHOW_PROMPT_DIALOG; this method never clears the flag, so it shows again on each
        // call while the flag stays true.
        if(SpUtils2.getBoolean(baseActivity, StringConstants.SHOW_PROMPT_DIALOG,true)) {
            RatePromptDialog ratePromptDialog = new RatePromptDialog(baseActivity);
            ratePromptDialog.show();
            return true;
        } else {
            return false;
        }
    }
    public static String getStoredValue(){
        // The application context lets this run without an activity. An absent key yields the
        // empty default, and the cast needs the stored entry to be a String, or it throws
        // ClassCastException.
        return (String) SpUtils.get(App.getInstance().getApplicationContext(), StringConstants.STORED_VALUE, "");
    }
    /**
     * Serialises a Retrofit call's form body as name=value pairs joined by '&', using the names
     * and values FormBody already holds in encoded form, so nothing is encoded twice. Example:
     * fields a=1 and b=2 give "a=1&b=2".
     */
    public static String buildFormParams(retrofit2.Call request){
        StringBuffer stringBuffer = new StringBuffer();
        String defaultValue = "";
        // request() gives the OkHttp Request without executing the call; a request with no body
        // yields null here, which fails the instanceof test below.
        RequestBody requestBody = request.request().body();

        // Only form bodies are turned into name=value pairs
        if(requestBody instanceof FormBody){
            FormBody formBody = (FormBody) requestBody;
            for (int i = 0; i < formBody.size(); i++) {
                // The separator goes before every pair except the first, so the result has no
                // leading or trailing '&'.
                if(i != 0){
                    stringBuffer.append("&");
                }
                stringBuffer.append(formBody.encodedName(i) + "=" + formBody.encodedValue(i));
            }
            defaultValue = stringBuffer.toString();
            return defaultValue;
        }

        // Reached for a null body or any RequestBody that is not a FormBody, including multipart,
        // and returns the empty string.
        return defaultValue;
    }
    // Rebuilds the episode status list and notifies the listeners through the bus
    public static void refreshStatus(Context context){
        // The list is emptied before the request starts, so readers of episodeItems see it empty
        // until onSuccess refills it, and onFailed does not refill it.
        StoragePaths.episodeItems.clear();
        HttpApi.fetchPopular(new ResponseCallback() {
            @Override
            public void onSuccess(int code, String response) {
                EpisodeListBean data = JsonUtils.fromJson(response, EpisodeListBean.class);
                // Premium users skip the counters entirely: they get string 716, LIMIT_REACHED
                // true and STATUS_FLAG false whatever the counts are.
                boolean isTrue = AdManager.getInstance().isPremium();
                if (isTrue){
                    statusText = StringDecoder.getInstance().getString(716);
                    SpUtils2.putBoolean(context,StringConstants.LIMIT_REACHED,true);
                    SpUtils2.putBoolean(context,StringConstants.STATUS_FLAG,false);
                } else {
                    // Counters are read only when the data block exists; without it no flag is
                    // written and statusText keeps its previous value.
                    if (data.getData() != null){
                        int cnts = data.getData().getCnts();
                        int cur_cnts = data.getData().getCur_cnts();
                        // Reaching the count marks the limit. With cnts 5, a cur_cnts of 5 or more
                        // gives string 715 and LIMIT_REACHED true, while 0 through 4 give string
                        // 714 and false. With cnts 0, even cur_cnts 0 lands here.
                        if (cur_cnts >= cnts) {
                            statusText = StringDecoder.getInstance().getString(715);
                            SpUtils2.putBoolean(context, StringConstants.LIMIT_REACHED, true);
                        } else if (cur_cnts == 0) {
                            SpUtils2.putBoolean(context, StringConstants.LIMIT_REACHED, false);
                            statusText = StringDecoder.getInstance().getString(714);
                        } else {
                            statusText = StringDecoder.getInstance().getString(714);
                            SpUtils2.putBoolean(context, StringConstants.LIMIT_REACHED, false);
                            SpUtils2.putBoolean(context,StringConstants.STATUS_FLAG,false);
                        }

                    }
                }

                // Server items are added first so that the status item appended below ends up as
                // the last entry.
                if (data.getData_2() != null){
                    StoragePaths.episodeItems.addAll(data.getData_2());
                }

                // Synthetic status row, marked by type "-100" and an empty color, that carries the
                // current statusText.
                EpisodeListBean.DataBean2 statusEpisodeItem = new EpisodeListBean.DataBean2();
                statusEpisodeItem.setText(statusText);
                statusEpisodeItem.setColor("");
                statusEpisodeItem.setType("-100");
                StoragePaths.episodeItems.add(statusEpisodeItem);
                // The event is posted only after the list is rebuilt, so a subscriber that reads
                // episodeItems on receipt sees the new content.
                RxBus.getDefault().post(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFailed(int code, String errMsg) {
            }
        });
    }
    /**
     * Shares a content URI together with server-provided text. Every router branch attaches uri as
     * EXTRA_STREAM before starting the chooser, and filetType is reported only in the first branch
     * and in the fallback branch.
     */
    private static void shareMediaLink(Context context, String routerName,String param1,String param2, Uri uri, int filetType)
    {
        // The popup is shown before the request and dismissed only inside the callbacks, so it
        // covers the whole round trip.
        LoadingPopup loadingPopup = new LoadingPopup(context);
        loadingPopup.show();

        HttpApi.fetchAbout(new ResponseCallback() {
            @Override
            public void onFailed(int code, String errMsg) {
                // On failure the popup is dismissed unless its Activity is finishing, exceptions
                // from dismiss are swallowed, and nothing is shared.
                try {
                    if (context instanceof Activity){
                        if (loadingPopup != null && loadingPopup.isShowing() && !((Activity) context).isFinishing()){
                            loadingPopup.dismiss();
                        }
                    } else if (loadingPopup != null && loadingPopup.isShowing()){
                        loadingPopup.dismiss();
                    }
                } catch (Exception e){

                }
            }

            @Override
            public void onSuccess(int code, String s) {
                try {
                    // When the Activity is finishing the popup is left alone; in any other state
                    // it is dismissed if it is still showing.
                    if (context instanceof Activity){
                        if (loadingPopup != null && loadingPopup.isShowing() && ((Activity) context).isFinishing()){

                        } else {
                            if (loadingPopup != null && loadingPopup.isShowing()){
                                loadingPopup.dismiss();
                            }
                        }

                    } else {
                        if (loadingPopup != null && loadingPopup.isShowing()){
                            loadingPopup.dismiss();
                        }
                    }
                } catch (Exception e){

                }
                // Parsing comes after the popup handling, so the popup is gone before the share
                // runs; a null data block shares nothing and reports nothing.
                NoticeResponse2 shareResponse = JsonUtils.fromJson(s, NoticeResponse2.class);
                if (shareResponse.getData() != null) {
                    NoticeResponse2.DataBean data = shareResponse.getData();
                    if (data != null) {
                        // One intent is filled by whichever branch matches. The branches are tried
                        // in order, so the first equal constant wins.
                        Intent share = new Intent(Intent.ACTION_SEND);
                        if (routerName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            String appm_link;
                            String appm_text;
                            // isCg chooses between the appm_ and app_ pairs of text and link
                            // fields.
                            boolean isCg = AdManager.getInstance().isCg();
                            if (isCg) {
                                appm_link = data.getAppm_link();
                                appm_text = data.getAppm_text();
                            } else {
                                appm_link = data.getApp_link();
                                appm_text = data.getApp_text();
                            }
                            // Event code 1 is reported before the chooser opens, so it is recorded
                            // even if the user cancels the chooser.
                            EventReporter.reportEvent(filetType, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);

                            share.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Text and link are joined by a newline: text "Try it" with link L
                            // gives "Try it\nL".
                            share.putExtra(Intent.EXTRA_TEXT, appm_text + "\n" + appm_link);
                            share.putExtra(Intent.EXTRA_STREAM, uri);
                            context.startActivity(Intent.createChooser(share, StringDecoder.getInstance().getString(331)));
                        } else if (routerName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            // The link joins the server base link, decoded separators, param1,
                            // StoragePaths.appId and param2 with spaces turned into underscores,
                            // so a param2 of "My Song" contributes "My_Song". param2 must not be
                            // null here.
                            String tText = data.getttlockText2();
                            String shareTText = data.getTtlocklink()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + param1
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + StoragePaths.appId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + param2.replace(" ", "_");
                            // String.replace swaps every occurrence of the decoded placeholder for
                            // param2, which keeps its spaces in the text.
                            String shareCgText = tText.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), param2);
                            share.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            share.putExtra(Intent.EXTRA_TEXT, shareCgText + "\n" + shareTText);
                            share.putExtra(Intent.EXTRA_STREAM, uri);
                            context.startActivity(Intent.createChooser(share, StringDecoder.getInstance().getString(331)));
                        } else if (routerName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            // Same assembly as the branch above, built from the tttext and ttlink
                            // fields.
                            String tttext = data.getTttext();
                            String shareTText = data.getTtlink()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + param1
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + StoragePaths.appId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + param2.replace(" ", "_");
                            String shareCgText = tttext.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), param2);
                            share.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            share.putExtra(Intent.EXTRA_TEXT, shareCgText + "\n" + shareTText);
                            share.putExtra(Intent.EXTRA_STREAM, uri);
                            context.startActivity(Intent.createChooser(share, StringDecoder.getInstance().getString(331)));
                        } else if (routerName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            // Built from the mlock fields. This branch and the two after it start
                            // the chooser with startActivityForResult and request code 1001 when
                            // the context is an Activity, so that Activity's onActivityResult
                            // receives the return; any other context falls back to startActivity.
                            String mText = data.getmlockText1();
                            String shareMLlockText = data.getMlocklink()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + param1
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + StoragePaths.appId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + param2.replace(" ", "_");
                            String shareCgText = mText.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), param2);
                            share.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            share.putExtra(Intent.EXTRA_TEXT, shareCgText + "\n" + shareMLlockText);
                            share.putExtra(Intent.EXTRA_STREAM, uri);
                            if (context instanceof Activity) {
                                ((Activity) context).startActivityForResult(Intent.createChooser(share, StringDecoder.getInstance().getString(331)), 1001);
                            } else {
                                context.startActivity(Intent.createChooser(share, StringDecoder.getInstance().getString(331)));
                            }
                        } else if (routerName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            // Same as the mlock branch, built from the mtext and mlink fields.
                            String mText = data.getMtext();
                            String shareMLlockText = data.getMlink() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + param1 + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + StoragePaths.appId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + param2.replace(" ", "_");
                            String shareCgText = mText.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), param2);
                            share.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            share.putExtra(Intent.EXTRA_TEXT, shareCgText + "\n" + shareMLlockText);
                            share.putExtra(Intent.EXTRA_STREAM, uri);
                            if (context instanceof Activity) {
                                ((Activity) context).startActivityForResult(Intent.createChooser(share, StringDecoder.getInstance().getString(331)), 1001);
                            } else {
                                context.startActivity(Intent.createChooser(share, StringDecoder.getInstance().getString(331)));
                            }
                        } else if (routerName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            // The topic link appends appId and then a literal "&para2=" followed
                            // by param1.
                            String topic_text = data.getTopic_text();
                            String shareSongText = data.getTopic_link()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + StoragePaths.appId + "&para2="
                                    + param1;
                            // param2 must hold two parts joined by '@'. "A@B" puts "A" into the
                            // first decoded placeholder and "B" into the second. With no '@', or
                            // with "A@" (split drops trailing empty strings), the index 1 lookup
                            // throws ArrayIndexOutOfBoundsException.
                            String[] songParam = param2.split("@");
                            String shareTopicText = topic_text.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), songParam[0])
                                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), songParam[1]);
                            share.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            share.putExtra(Intent.EXTRA_TEXT, shareTopicText + "\n" + shareSongText);
                            share.putExtra(Intent.EXTRA_STREAM, uri);
                            if (context instanceof Activity) {
                                ((Activity) context).startActivityForResult(Intent.createChooser(share, StringDecoder.getInstance().getString(331)), 1001);
                            } else {
                                context.startActivity(Intent.createChooser(share, StringDecoder.getInstance().getString(331)));
                            }
                        } else {
                            // Any other router name shares only param1 as text, with the uri still
                            // attached; prepending "" turns a null param1 into the text "null".
                            share.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            share.putExtra(Intent.EXTRA_TEXT, "" + param1);
                            share.putExtra(Intent.EXTRA_STREAM, uri);
                            context.startActivity(Intent.createChooser(share, StringDecoder.getInstance().getString(331)));

                            // The action is reported with code 3 after startActivity returns,
                            // unlike the event code 1 reported before the chooser in the first
                            // branch.
                            EventReporter.reportAction(filetType, StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                        }
                    }
                }
            }
        });
    }

    /**
     * Shares an app link chosen by shareType. Unlike the media path, it calls the fetchAbout
     * overload that takes toResult and the stored TERMS_PARAM, requires status "200" and attaches
     * no stream. A toResult that differs from the decoded constant ends without sharing once the
     * popup is dismissed.
     */
    private static void shareAppLink(Context context, String toResult, int shareType, int filetType, String shareText, String shareName){
        LoadingPopup loadingPopup = new LoadingPopup(context);
        loadingPopup.show();
        // TERMS_PARAM falls back to the empty string when it was never stored.
        HttpApi.fetchAbout(toResult, SpUtils2.getString(context,StringConstants.TERMS_PARAM,""), new ResponseCallback() {
            @Override
            public void onSuccess(int code, String s) {

                // Parsing happens before the popup handling, so each early return below comes
                // after the popup has been dismissed.
                NoticeResponse2 shareResponse = JsonUtils.fromJson(s, NoticeResponse2.class);

                try {
                    if (context instanceof Activity){
                        if (loadingPopup != null && loadingPopup.isShowing() && ((Activity) context).isFinishing()){

                        } else {
                            if (loadingPopup != null && loadingPopup.isShowing()){
                                loadingPopup.dismiss();
                            }
                        }

                    } else {
                        if (loadingPopup != null && loadingPopup.isShowing()){
                            loadingPopup.dismiss();
                        }
                    }
                } catch (Exception e){

                }
                // A null response, a null data block or a status other than "200" each end the
                // callback without a share.
                if (shareResponse == null){
                    return;
                }
                if(shareResponse.getData() == null){
                    return;
                }
                if (shareResponse.getStatus().equals("200")){
                    NoticeResponse2.DataBean data = shareResponse.getData();
                    if(data == null){
                        return;
                    }

                    String appm7_link;
                    String appm7_text;

                    if (toResult.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // shareType 2 picks the appm7_ fields; any other value, including 0, picks
                        // the app7_ fields.
                        if (shareType == 2) {
                            appm7_link = data.getAppm7_link();
                            appm7_text = data.getAppm7_text();
                        } else {
                            appm7_link = data.getApp7_link();
                            appm7_text = data.getApp7_text();
                        }
                        // Event code 1 is reported before the chooser, as in the media path.
                        EventReporter.reportEvent(filetType, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);

                        Intent share = new Intent(Intent.ACTION_SEND);
                        // Only text is shared here; the intent carries no EXTRA_STREAM.
                        String appmText = appm7_text + "\n" + appm7_link;
                        share.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        share.putExtra(Intent.EXTRA_TEXT, appmText);
                        context.startActivity(Intent.createChooser(share, StringDecoder.getInstance().getString(331)));
                    }
                }
            }

            @Override
            public void onFailed(int code, String errMsg) {
                // Failure dismisses the popup unless the Activity is finishing, and nothing is
                // shared.
                try {
                    if (context instanceof Activity){
                        if (loadingPopup != null && loadingPopup.isShowing() && !((Activity) context).isFinishing()){
                            loadingPopup.dismiss();
                        }
                    } else if (loadingPopup != null && loadingPopup.isShowing()){
                        loadingPopup.dismiss();
                    }
                } catch (Exception e){

                }
            }
        });
    }

    /**
     * Note the argument order: param2 is a local file path and shareName is the display name.
     * shareSong passes an empty path and moves its own param2 into shareName.
     */
    private static void shareSongLink(Context context,String toResult,String param1,int filetType,String param2,String shareName)
    {
        LoadingPopup loadingPopup = new LoadingPopup(context);
        loadingPopup.show();
        HttpApi.fetchAbout(toResult, SpUtils2.getString(context,StringConstants.TERMS_PARAM,""), new ResponseCallback() {
            @Override
            public void onSuccess(int code, String s) {
                NoticeResponse2 shareResponse = JsonUtils.fromJson(s, NoticeResponse2.class);
                if(shareResponse != null){
                    try {
                        if (context instanceof Activity){
                            if (loadingPopup != null && loadingPopup.isShowing() && ((Activity) context).isFinishing()){

                            } else {
                                if (loadingPopup != null && loadingPopup.isShowing()){
                                    loadingPopup.dismiss();
                                }
                            }

                        } else {
                            if (loadingPopup != null && loadingPopup.isShowing()){
                                loadingPopup.dismiss();
                            }
                        }
                    } catch (Exception e){

                    }
                    if (shareResponse == null){
                        return;
                    }
                    if(shareResponse.getData() == null){
                        return;
                    }
                    // Only status "200" leads to a share, and the data block must be present.
                    if (shareResponse.getStatus().equals("200")){
                        NoticeResponse2.DataBean data = shareResponse.getData();
                        if (data == null){
                            return;
                        }


                        // The decoded constant selects the app-link branch; every other toResult
                        // value shares a song link.
                        if (toResult.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            String link;
                            String shareText;
                            // When isDowbload() is false the text stays empty, so the shared text
                            // starts with the newline that precedes the link.
                            if (!DataSource.isDowbload()){
                                // Store page link built from the package name
                                link = StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName();
                                shareText = "";
                            } else {
                                // isCg again chooses between the appm_ and app_ text and link
                                // fields.
                                boolean isCg = AdManager.getInstance().isCg();
                                if (isCg) {
                                    link = data.getAppm_link();
                                    shareText = data.getAppm_text();
                                } else {
                                    link = data.getApp_link();
                                    shareText = data.getApp_text();
                                }
                            }

                            EventReporter.reportEvent(filetType, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);

                            Intent share = new Intent(Intent.ACTION_SEND);
                            String appmText = shareText + "\n" + link;
                            share.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            share.putExtra(Intent.EXTRA_TEXT, appmText);
                            context.startActivity(Intent.createChooser(share, StringDecoder.getInstance().getString(331)));
                        } else {
                            // The song link joins the base link, decoded separators, param1, appId
                            // and shareName with spaces as underscores; shareName must be
                            // non-null. The text template gets shareName unchanged in place of the
                            // decoded placeholder.
                            String ttMLLink = data.getSong_link()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + param1
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + StoragePaths.appId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + shareName.replace(" ", "_");
                            String shareText = data.getSong_text()
                                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), shareName);

                            Intent share = new Intent(Intent.ACTION_SEND);
                            String shareTo = shareText + "\n" + ttMLLink;
                            share.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // This boolean extra is set to true on every song share, whether or
                            // not a file is attached.
                            share.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                            // Attach the local file when the path points to an existing file
                            if (!TextUtils.isEmpty(param2)) {
                                File file = new File(param2);
                                if (file.exists() && file.isFile()) {
                                    shareTo = FileUtils.getDisplayName(param2) + "\n" + shareTo;
                                    share.setType("*/*");
                                    share.putExtra(Intent.EXTRA_STREAM, FileIntentUtils.getFileUri(context,file));
                                }
                            }
                            // EXTRA_TEXT is written last so that it includes any display name
                            // added for a file.
                            share.putExtra(Intent.EXTRA_TEXT, shareTo);
                            context.startActivity(Intent.createChooser(share, StringDecoder.getInstance().getString(331)));

                            // Action code 3 is reported after the chooser starts.
                            EventReporter.reportAction(filetType,StringDecoder.decode(new byte[]{}, new byte[]{}),3);
                        }

                    }
                }
            }

            @Override
            public void onFailed(int code, String errMsg) {
                // Failure dismisses the popup unless the Activity is finishing; nothing is shared.
                try {
                    if (context instanceof Activity){
                        if (loadingPopup != null && loadingPopup.isShowing() && !((Activity) context).isFinishing()){
                            loadingPopup.dismiss();
                        }
                    } else if (loadingPopup != null && loadingPopup.isShowing()){
                        loadingPopup.dismiss();
                    }
                } catch (Exception e){

                }
            }
        });
    }

    /**
     * Uses the same router branches and field choices as shareMediaLink through the parameterless
     * fetchAbout, but takes no URI, so every branch shares text only.
     */
    private static void shareTopicLink(Context context,String routerName,String param1,String param2, int filetType)
    {
        LoadingPopup loadingPopup = new LoadingPopup(context);
        loadingPopup.show();
        HttpApi.fetchAbout(new ResponseCallback() {
            @Override
            public void onFailed(int code, String errMsg) {
                try {
                    if (context instanceof Activity){
                        if (loadingPopup != null && loadingPopup.isShowing() && !((Activity) context).isFinishing()){
                            loadingPopup.dismiss();
                        }
                    } else if (loadingPopup != null && loadingPopup.isShowing()){
                        loadingPopup.dismiss();
                    }
                } catch (Exception e){

                }
            }

            @Override
            public void onSuccess(int code, String s) {
                // The popup rules match the media path: it is left up only when its Activity is
                // finishing.
                try {
                    if (context instanceof Activity){
                        if (loadingPopup != null && loadingPopup.isShowing() && ((Activity) context).isFinishing()){

                        } else {
                            if (loadingPopup != null && loadingPopup.isShowing()){
                                loadingPopup.dismiss();
                            }
                        }

                    } else {
                        if (loadingPopup != null && loadingPopup.isShowing()){
                            loadingPopup.dismiss();
                        }
                    }
                } catch (Exception e){

                }
                NoticeResponse2 shareResponse = JsonUtils.fromJson(s, NoticeResponse2.class);
                if(shareResponse.getData() != null){
                    NoticeResponse2.DataBean data = shareResponse.getData();
                    if (data != null){
                        Intent share = new Intent(Intent.ACTION_SEND);
                        // The first branch applies the isCg field choice and reports event code 1,
                        // as in the media path.
                        if (routerName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            String appm_link;
                            String appm_text;
                            boolean isCg = AdManager.getInstance().isCg();
                            if (isCg) {
                                appm_link = data.getAppm_link();
                                appm_text = data.getAppm_text();
                            } else {
                                appm_link = data.getApp_link();
                                appm_text = data.getApp_text();
                            }

                            EventReporter.reportEvent(filetType, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);

                            share.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            share.putExtra(Intent.EXTRA_TEXT, appm_text + "\n" + appm_link);
                            context.startActivity(Intent.createChooser(share, StringDecoder.getInstance().getString(331)));
                        } else if (routerName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            // Built like the matching branch of shareMediaLink, without the
                            // stream.
                            String cgText = data.getttlockText2();
                            String ttLink = data.getTtlocklink()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + param1
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + StoragePaths.appId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + param2.replace(" ", "_");
                            String cgLink = cgText.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), param2);
                            share.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            share.putExtra(Intent.EXTRA_TEXT, cgLink + "\n" + ttLink);
                            context.startActivity(Intent.createChooser(share, StringDecoder.getInstance().getString(331)));
                        } else if (routerName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            String tttext = data.getTttext();
                            String ttLink = data.getTtlink()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + param1
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + StoragePaths.appId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + param2.replace(" ", "_");
                            String cgLink = tttext.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), param2);
                            share.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            share.putExtra(Intent.EXTRA_TEXT, cgLink + "\n" + ttLink);
                            context.startActivity(Intent.createChooser(share, StringDecoder.getInstance().getString(331)));
                        } else if (routerName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            // For Activity contexts, this branch and the next two use
                            // startActivityForResult with request code 1001.
                            String cgText = data.getmlockText1();
                            String mLink = data.getMlocklink()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + param1
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + StoragePaths.appId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + param2.replace(" ", "_");
                            String cgLink = cgText.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), param2);
                            share.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            share.putExtra(Intent.EXTRA_TEXT, cgLink + "\n" + mLink);
                            if(context instanceof Activity){
                                ((Activity)context).startActivityForResult(Intent.createChooser(share, StringDecoder.getInstance().getString(331)),1001);
                            } else {
                                context.startActivity(Intent.createChooser(share, StringDecoder.getInstance().getString(331)));
                            }
                        } else if (routerName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            String mText = data.getMtext();
                            String mLink = data.getMlink() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + param1 + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + StoragePaths.appId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + param2.replace(" ", "_");
                            String cgLink = mText.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), param2);
                            share.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            share.putExtra(Intent.EXTRA_TEXT, cgLink + "\n" + mLink);
                            if(context instanceof Activity){
                                ((Activity)context).startActivityForResult(Intent.createChooser(share, StringDecoder.getInstance().getString(331)),1001);
                            } else {
                                context.startActivity(Intent.createChooser(share, StringDecoder.getInstance().getString(331)));
                            }
                        } else if (routerName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            String topictext = data.getTopic_text();
                            String topiclink = data.getTopic_link()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + StoragePaths.appId + "&para2="
                                    + param1;
                            // The same precondition applies: param2 needs an '@' with a non-empty
                            // part after it, or index 1 throws.
                            String[] songParam = param2.split("@");
                            topictext = topictext.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), songParam[0])
                                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), songParam[1]);
                            share.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            share.putExtra(Intent.EXTRA_TEXT, topictext + "\n" + topiclink);
                            if(context instanceof Activity){
                                ((Activity)context).startActivityForResult(Intent.createChooser(share, StringDecoder.getInstance().getString(331)),1001);
                            } else {
                                context.startActivity(Intent.createChooser(share, StringDecoder.getInstance().getString(331)));
                            }
                        } else {
                            // Unmatched router names share param1 as plain text and then report
                            // action code 3.
                            share.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            share.putExtra(Intent.EXTRA_TEXT, "" + param1);
                            context.startActivity(Intent.createChooser(share, StringDecoder.getInstance().getString(331)));

                            EventReporter.reportAction(filetType, StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                        }
                    }
                }

            }
        });
    }

    /**
     * Forwards its arguments unchanged. The share finishes asynchronously after the network call,
     * so this returns before any chooser appears.
     */
    public static void shareMedia(Context context,String routerName,String param1,String param2, Uri uri,int filetType){
            shareMediaLink(context,routerName,param1,param2,uri,filetType);
    }

    /**
     * Passes an empty file path and moves param2 into the shareName slot. Through this entry no
     * file is ever attached, and param2 is the name used in the link and text.
     */
    public static void shareSong(Context context,String routerName,String param1,int filetType,String param2){
        shareSongLink(context,routerName,param1,filetType,"",param2);
    }

    /**
     * Forwards to shareAppLink with an empty shareText and with prefix in the shareName slot.
     */
    public static void shareApp(Context context,String routerName,int shareType,int filetType,String prefix){
        shareAppLink(context,routerName,shareType,filetType,"",prefix);
    }

    /**
     * Forwards unchanged to the text-only topic sharer.
     */
    public static void shareTopic(Context context,String routerName,String param1,String param2, int filetType){
        shareTopicLink(context,routerName,param1,param2,filetType);
    }

    // Builds the share text and link and hands them to the listener instead of opening a chooser
    public static void fetchShareText(Activity activity, String routerName, String param1, String param2,OnShareTextListener listener){
        LoadingPopup loadingPopup = new LoadingPopup(activity);
        loadingPopup.show();
        HttpApi.fetchAbout(new ResponseCallback() {
            @Override
            public void onSuccess(int code, String s) {
                try {
                    // The popup is left showing only when the activity is finishing.
                    if(loadingPopup != null && loadingPopup.isShowing() && activity.isFinishing()){

                    } else {
                        if(loadingPopup != null && loadingPopup.isShowing()){
                            loadingPopup.dismiss();
                        }
                    }
                } catch (Exception e){

                }
                NoticeResponse2 shareResponse = JsonUtils.fromJson(s, NoticeResponse2.class);
                if(shareResponse.getData() != null){
                    NoticeResponse2.DataBean data = shareResponse.getData();
                    if(data == null){
                        return;
                    }

                    if (routerName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        String cgText = data.getttlockText2();
                        // The link is built the same way as in the share paths: with param2 "My
                        // Song" the link ends in "My_Song", while the template receives "My Song".
                        String ttlink = data.getTtlocklink()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + param1
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + StoragePaths.appId
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + param2.replace(" ", "_");
                        String cgLink = cgText.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), param2);
                        if(listener != null){
                            listener.onShareText(cgLink,ttlink);
                        }
                    } else if (routerName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        String cgText = data.getmlockText1();
                        String mLink = data.getMlocklink()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + param1
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + StoragePaths.appId
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + param2.replace(" ", "_");
                        String cgLink = cgText.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), param2);
                        if(listener != null){
                            listener.onShareText(cgLink,mLink);
                        }
                    }

                }
            }

            @Override
            public void onFailed(int code, String errMsg) {
                try {
                    // activity is declared as Activity, so the instanceof check only rules out
                    // null; the popup stays up if the activity is finishing.
                    if(activity instanceof Activity && loadingPopup != null && loadingPopup.isShowing() && !activity.isFinishing()){
                        loadingPopup.dismiss();
                    }
                } catch (Exception e){

                }
            }
        });
    }

    /**
     * Replaces any listener stored earlier on this instance.
     */
    public void setResultCallback(OnBoolResultListener resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * result is the text template after placeholder replacement; link is the assembled link
     * string.
     */
    public interface OnShareTextListener {
        void onShareText(String result,String link);
    }

    /**
     * Alias of shareSong with the same argument order, so param2 again becomes the share name and
     * no file is attached.
     */
    public static void share(Context context, String routerName, String param1, int filetType, String param2) {
        shareSong(context, routerName, param1, filetType, param2);
    }

    /**
     * Alias of shareApp; prefix ends up in shareAppLink's shareName slot.
     */
    public static void shareWithType(Context context, String routerName, int shareType, int filetType, String prefix) {
        shareApp(context, routerName, shareType, filetType, prefix);
    }
}
