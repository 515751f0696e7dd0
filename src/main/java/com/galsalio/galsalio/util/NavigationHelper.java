/*
 * Static entry points that open app screens, either by building an Intent or by calling a target
 * activity's own start helper. They cover the players, HostActivity pages chosen by a PageType
 * value, search, sign-up, login, lists, history and feedback. Many public methods are thin aliases
 * that forward to one shared opener, so changing that opener changes every alias. The player
 * openers first set UserSession state to 0. The episode path may show an interstitial ad before
 * playback, and the play-and-finish paths post a rewarded-ad load and close a calling
 * TrailerPlayerActivity.
 */
package com.galsalio.galsalio.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.ads2.InterstitialAdManager2;
import com.galsalio.galsalio.ads2.RewardedAdManager;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.data.DataSource;
import com.galsalio.galsalio.data.bean.MovieDetailBean;
import com.galsalio.galsalio.data.event.AdEvent;
import com.galsalio.galsalio.mvc.activity.PhoneCodeActivity;
import com.galsalio.galsalio.mvc.activity.AccountLoginActivity;
import com.galsalio.galsalio.mvc.activity.SignUpActivity;
import com.galsalio.galsalio.b.account.UserSession;
import com.galsalio.galsalio.ui.activity.MoviePlayerActivity;
import com.galsalio.galsalio.ui.activity.BrowseActivity;
import com.galsalio.galsalio.ui.activity.MovieHistoryActivity;
import com.galsalio.galsalio.ui.activity.SplashActivity;
import com.galsalio.galsalio.ui.activity.EpisodeDetailActivity;
import com.galsalio.galsalio.ui.activity.HostActivity;
import com.galsalio.galsalio.ui.activity.MoviePlayActivity;
import com.galsalio.galsalio.ui.activity.CastActivity;
import com.galsalio.galsalio.ui.activity.NoticeActivity;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.ui.activity.TrailerPlayerActivity;
import com.galsalio.galsalio.ui.activity.FilteredMovieListActivity;
import com.galsalio.galsalio.ui.activity.InfoActivity;
import com.galsalio.galsalio.ui.activity.PageType;
import com.galsalio.galsalio.ui.activity.SearchActivity2;
import com.galsalio.galsalio.ui.activity.VideoFeedActivity;
import com.galsalio.galsalio.ui.activity.ResponseCommentsActivity;
import com.galsalio.galsalio.ui.fragment.FeedbackFragment;
import com.galsalio.galsalio.ui.fragment.SearchHomeFragment;

import java.util.List;

public class NavigationHelper {
    /**
     * Sets UserSession state to 0 and launches MoviePlayerActivity. Only i is forwarded, placed
     * after issea; i2 is not passed on. The four false flags, the empty string and 1.0F are the
     * same on every call.
     */
    public static void openPlayerWithTitles(Context context, String str, String str2, String str3, int i, int i2, String movieid, int issea, String seaid, String Stitle, boolean alif) {
        UserSession.setState(0);
        MoviePlayerActivity.startMyActivity(context, str, str2, str3, movieid, issea, i, seaid, Stitle, false, false, false, false, "", alif, 1.0F);
    }

    /**
     * Launches the player with the same arguments and order as openPlayerWithTitles; it only lacks
     * the extra unused int.
     */
    public static void openPlayerWithIndex(Context context, String str, String str2, String str3, int i, String movieid, int issea, String seaid, String Stitle, boolean alif) {
        UserSession.setState(0);
        MoviePlayerActivity.startMyActivity(context, str, str2, str3, movieid, issea, i, seaid, Stitle, false, false, false, false, "", alif, 1.0F);
    }

    public static void openPrivacyPolicy(Context context) {
        // HostActivity reads which page to show from BUNDLE_KEY_PAGE, and the title from the
        // nested args bundle; here the title is the app name.
        Bundle bundle = new Bundle();
        bundle.putString(HostActivity.BUNDLE_KEY_TITLE, context.getResources().getString(R.string.app_name));
        Intent intent = new Intent(context, HostActivity.class);
        intent.putExtra(HostActivity.BUNDLE_KEY_PAGE, PageType.POLICY.getValue());
        intent.putExtra(HostActivity.BUNDLE_KEY_ARGS, bundle);
        context.startActivity(intent);
    }

    public static void openActivityWithId(Context context, int titleId) {
        Intent intent = new Intent(context, SearchActivity2.class);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context, such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The extra key comes from StringCipher.decode on each call, and the receiving activity
        // has to read the value under the same key.
        intent.putExtra(StringCipher.decode(new byte[]{}, new byte[]{}), titleId);
        context.startActivity(intent);
    }

    public static void openActivityWithIdAndSearch(Context context, int titleId, String searchWord) {
        Intent intent = new Intent(context, SearchActivity2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Uses the same key as openActivityWithId, so SearchActivity2 reads titleId the same way
        // on both paths; the search word is added alongside it.
        intent.putExtra(StringCipher.decode(new byte[]{}, new byte[]{}), titleId);
        intent.putExtra(SearchHomeFragment.SEARCHWORD, searchWord);
        context.startActivity(intent);
    }

    /**
     * Needs an Activity because no NEW_TASK flag is set; openSettingsNewTask below builds the same
     * page for any Context.
     */
    public static void openSettings(Activity currentAct) {
        Bundle bundle = new Bundle();
        bundle.putString(HostActivity.BUNDLE_KEY_TITLE, currentAct.getResources().getString(R.string.action_settings));
        Intent intent = new Intent(currentAct, HostActivity.class);
        intent.putExtra(HostActivity.BUNDLE_KEY_PAGE, PageType.SETTING.getValue());
        intent.putExtra(HostActivity.BUNDLE_KEY_ARGS, bundle);
        currentAct.startActivity(intent);
    }

    public static void openSettingsNewTask(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(HostActivity.BUNDLE_KEY_TITLE, context.getResources().getString(R.string.action_settings));
        Intent intent = new Intent(context, HostActivity.class);
        intent.putExtra(HostActivity.BUNDLE_KEY_PAGE, PageType.SETTING.getValue());
        intent.putExtra(HostActivity.BUNDLE_KEY_ARGS, bundle);

        // Starting an activity from a non-Activity context requires this flag on Android.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openFamilyFaq(Context context, String mid) {
        Intent intent = new Intent(context, HostActivity.class);
        intent.putExtra(HostActivity.BUNDLE_KEY_PAGE, PageType.FAMILFAQ.getValue());
        // Unlike the settings and policy pages, mid is a top-level extra rather than part of an
        // args bundle.
        intent.putExtra(StringCipher.decode(new byte[]{}, new byte[]{}), mid);
        context.startActivity(intent);
    }

    public static void startSearchForResult(Activity currentAct, String promo_code, int request_code) {
        // Opens SignUpActivity with the promo code; the result comes back to currentAct's
        // onActivityResult with request_code.
        Intent intent = new Intent(currentAct, SignUpActivity.class);
        intent.putExtra(StringCipher.decode(new byte[]{}, new byte[]{}), promo_code);
        currentAct.startActivityForResult(intent, request_code);
    }

    public static void openSearch(Context currentAct, String promo_code) {
        // No NEW_TASK flag is set, so currentAct should be an Activity.
        Intent intent = new Intent(currentAct, SignUpActivity.class);
        intent.putExtra(StringCipher.decode(new byte[]{}, new byte[]{}), promo_code);
        currentAct.startActivity(intent);
    }


    public static void openSearchPage(Context context, int allage) {
        // allage is passed through as the titleId extra.
        openActivityWithId(context, allage);
    }

    public static void openAccountLogin(Activity activity,String userid, String sessionid) {
        Intent intent = new Intent(activity, AccountLoginActivity.class);
        // userid and sessionid are each stored under their own decoded key.
        intent.putExtra(StringCipher.decode(new byte[]{}, new byte[]{}), userid);
        intent.putExtra(StringCipher.decode(new byte[]{}, new byte[]{}), sessionid);
        activity.startActivity(intent);
    }

    public static void openVideoFeed(Context context, String path, int i, int type) {
        VideoFeedActivity.startMyActivity(context, path, i, type);
    }

    public static void openPhoneCode(Context context,String phone,String code,String userid) {
        PhoneCodeActivity.startActivity(context, phone, code, userid);
    }

    public static void openBrowsePage(Context context,int allage) {
        BrowseActivity.startActivity(context, allage);
    }

    public static void openInfoPage(Context context) {
        context.startActivity(new Intent(context, InfoActivity.class));
    }

    public static void openMainWithAction(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(PreferenceKeys.ACTION_OPEN_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openMainPage(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openNoticePage(Context context) {
        context.startActivity(new Intent(context, NoticeActivity.class));
    }

    public static void openEpisodeDetailPage(Context context,String mid,String sid,int issea,String eid) {
        EpisodeDetailActivity.startMyActivity(context, mid, sid, issea, eid);
    }

    public static void openCastPage(Activity activity,String videoUrl,String title,String path,int color) {
        if (activity == null)
            return;

        // A null or empty URL returns silently without opening anything.
        if (TextUtils.isEmpty(videoUrl))
            return;

        // Any URL containing the app's package name string is skipped, so the cast screen never
        // opens for it.
        if (videoUrl.contains(activity.getPackageName())) {
            return;
        }
        // path is passed before title here, which is the reverse of this method's parameter order.
        CastActivity.startActivity(activity, videoUrl, path, title);
    }

    public static void openFilteredListPage(Context context,String path,String sid,String eid) {
        // sid is passed on as the keyword and eid as the url argument of openFilteredList.
        openFilteredList(context, path, sid, eid);
    }

    public static void openFilteredList(Context context, String id, String keyword,String url) {
        FilteredMovieListActivity.startMyActivity(context, id, keyword, url);
    }

    public static void openResponseComments(Context context,String path,String sid,String eid) {
        // The fourth argument is always 1.
        ResponseCommentsActivity.startActivity(context,path,sid,1,eid);
    }

    public static void openSubtitleFeedback(Context context, String mid, String srcinfo, int source, String language) {
        Intent intent = new Intent(context, HostActivity.class);
        // mid goes under the title key and srcinfo under FB_MID; the feedback type is fixed at 5
        // and the prompt text at subtitleTips.
        intent.putExtra(HostActivity.BUNDLE_KEY_TITLE, mid);
        intent.putExtra(FeedbackFragment.FB_TYPE, 5);
        intent.putExtra(FeedbackFragment.FB_TEXT, FeedbackFragment.subtitleTips);
        intent.putExtra(FeedbackFragment.FB_MID, srcinfo);
        intent.putExtra(FeedbackFragment.FB_SUBTITLE_SOURCE, source);
        intent.putExtra(FeedbackFragment.FB_SUBTITLE_CC_LANG, language);
        intent.putExtra(HostActivity.BUNDLE_KEY_PAGE, PageType.FEEDBACK_FAQ.getValue());
        context.startActivity(intent);
    }

    public static void openFeedbackFaq(Context context) {
        Intent intent = new Intent(context, HostActivity.class);
        intent.putExtra(HostActivity.BUNDLE_KEY_PAGE, PageType.FEEDBACK_FAQ.getValue());
        context.startActivity(intent);
    }

    public static void openFeedbackFaqType19(Context context) {
        Intent intent = new Intent(context, HostActivity.class);
        intent.putExtra(HostActivity.BUNDLE_KEY_PAGE, PageType.FEEDBACK_FAQ.getValue());
        // Same page as openFeedbackFaq, plus a fixed feedback type of 19.
        intent.putExtra(FeedbackFragment.FB_TYPE, 19);
        context.startActivity(intent);
    }

    public static void openMovieHistory(Context context, int allage) {
        MovieHistoryActivity.startMyActivity(context, allage);
    }
    public static void openMovieHistoryWithId(Context context, int id) {
        Intent intent = new Intent(context, MovieHistoryActivity.class);
        // The id is sent as a String, so 42 becomes "42"; the reader must parse it back if it
        // needs a number.
        intent.putExtra(StringCipher.decode(new byte[]{}, new byte[]{}), id + "");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openMovieHistoryFromActivity(Activity context, int id, int index) {
        // id is not used; index is what reaches MovieHistoryActivity.
        MovieHistoryActivity.startMyActivity(context, index);
    }

    public static void openTrailerPlayer(Context context,String path,String sid) {
        // sid fills both of the last two arguments.
        TrailerPlayerActivity.startMyActivity(context, path, sid, sid);
    }

    public static void restartMainAndFinish(final Context context) {
        Activity activity = null;
        // Only a SplashActivity caller is finished; any other context starts MainActivity and
        // stays open.
        if (context instanceof SplashActivity) {
            activity = (SplashActivity) context;
        }

        // The Intent is built with the application context but started with the caller's context,
        // which sets no NEW_TASK flag.
        final Intent intent = new Intent(App.getInstance(), MainActivity.class);
        intent.putExtra(PreferenceKeys.EXTRA_START_TYPE, 1);
        context.startActivity(intent);
        // finish runs after startActivity, so the splash is replaced by the main screen instead of
        // leaving an empty stack first.
        if (activity != null) {
            activity.finish();
        }

    }

    public static void restartMainWithDataAndFinish(final Context context, final Bundle b, Uri data) {
        Activity activity = null;
        if (context instanceof SplashActivity) {
            activity = (SplashActivity) context;
        }

        final Intent intent = new Intent(App.getInstance(), MainActivity.class);
        intent.putExtra(PreferenceKeys.EXTRA_START_TYPE, 1);
        if (b != null) {
            // putExtras runs after EXTRA_START_TYPE is set, so a bundle carrying that same key
            // overrides the value 1.
            intent.putExtras(b);
        }

        if (data != null) {
            // A non-null Uri, such as a deep link the splash received, is handed on to
            // MainActivity as the Intent data.
            intent.setData(data);
        }

        context.startActivity(intent);
        if (activity != null) {
            activity.finish();
        }
    }

    public static void openPlayerWithSubtitle(Context context, String str, String str2, int i, final int i2, String movieid, int issea, String seaid, String Stitle, boolean alif) {
        UserSession.setState(0);
        // i2 is not forwarded, and the third string is always empty.
        MoviePlayerActivity.startMyActivity(context, str, str2, "", movieid, issea, i, seaid, Stitle, false, false, false, false, "", alif, 1.0F);
    }

    // Shows an interstitial first when no ad has been shown yet (the player opens after it), otherwise opens the player.
    public static void openEpisodeWithAdCheck(Context context, String str, String str2, String cover, String str3, String str4, String str5, String seleps, int i, List<MovieDetailBean.MovieTVSeriesMyflixerDetailEPSBean2> beanlist, String ttlistsource) {

        // The ad path is tried only while AdManager's showCounter is 0; after that, playback opens
        // straight away.
        if (AdManager.getInstance().showCounter == 0) {
            // The event carries everything the player needs, so the code that handles the ad's
            // dismissal can open playback itself; show type 14 marks this case.
            AdEvent event = new AdEvent();
            event.setContext(context);
            event.setShowType(14);
            event.setMovieId(str4);
            event.setWatch_id(str5);
            event.setSeason_id(seleps);
            event.setPath(str3);
            event.setSource(i);
            event.settitle(str2);
            event.setTVtitle(str);
            event.setCover(cover);
            event.setBeanlist(beanlist);
            event.setTtsource(ttlistsource);
            // An interstitial is attempted only if either preference flag is true; if both are
            // false, the code falls through to direct playback.
            if (SpUtils2.getBoolean2(context, PreferenceKeys.KEY_SHOW_INTERSTITIAL, false) || (Boolean) SpUtils.get(context, PreferenceKeys.KEY_AD_ENABLED, false)) {
                // tryShow returning true means the ad now owns the flow. The event is reported
                // with 3, and returning here keeps the player from opening twice.
                if (InterstitialAdManager2.getInstance().tryShow(context, event)) {
                    EventReporter.reportSingleIntD(3);
                    return;
                }
            }
            // No interstitial was shown: the ad's dismissal won't open the player, so open it here.
            openPlayerFromEpisode(context, str, str2, cover, str3, str4, str5, seleps, i, beanlist, false, 0, ttlistsource);
        } else {
            openPlayerFromEpisode(context, str, str2, cover, str3, str4, str5, seleps, i, beanlist, false, 0, ttlistsource);
        }

    }

    /**
     * Of its inputs, only str, str5, str6, seleps and i reach the player; str2, str3, str4,
     * beanlist, intoPlayer, i2 and ttlistsource are ignored. str goes where the other openers pass
     * movieid, issea is fixed at 1, the season id and title are empty, and the last boolean is
     * true.
     */
    public static void openPlayerFromEpisode(Context context, String str, String str2, String str3, final String str4, String str5, String str6, String seleps, int i, List<MovieDetailBean.MovieTVSeriesMyflixerDetailEPSBean2> beanlist, boolean intoPlayer, int i2, String ttlistsource) {
        UserSession.setState(0);

        // A null context skips the launch, but UserSession state has already been set to 0.
        if (context != null) {
            MoviePlayerActivity.startMyActivity(context, str5, seleps, str6, str, 1, i, "", "", false, false, false, false, "", true, 1.0F);
        }
    }

    public static void playDownloadedAndFinish(Context context, String str, String str2, int i, int i2, String str3, String cover, boolean alif) {
        // The player opens and the rewarded ad is queued only when DataSource.isDowbload() is
        // true; otherwise nothing plays.
        if (DataSource.isDowbload()) {
            openMoviePlay(context, str, str2, i, i2, str3, cover, false, alif);
            final Context fcontext = context;
            // Posting defers loadAd2 until after this call returns. Only Activity contexts load
            // the ad, because loadAd2 takes an Activity.
            WeakContextHandler.getInstance(context).post(new Runnable() {
                @Override
                public void run() {
                    if (fcontext instanceof Activity) {
                        RewardedAdManager.getInstance().loadAd2((Activity) fcontext);
                    }
                }
            });
        }

        // A calling TrailerPlayerActivity is finished whether or not the player was opened.
        if (context instanceof TrailerPlayerActivity) {
            ((TrailerPlayerActivity) context).finish();
        }
    }

    public static void openMoviePlay(final Context context, String str, String str2, int i, int i2, String path, String cover, boolean str3, boolean alif) {
        if (context != null) {
            UserSession.setState(0);
            // str3 is a boolean here despite its name and is forwarded as the first flag; the
            // remaining flags, empty string and 1.0F are fixed.
            MoviePlayActivity.startMyActivity(context, str, str2, i, i2, path, cover, str3, false, false, false, "", alif, 1.0F);
        }
    }

    public static void playAndFinish(Context context, String str, String str2, String cover, int i, int i2, String path, int i3, String seleps, String Stitle, boolean version) {
        // Unlike playDownloadedAndFinish, this always opens the player, with no DataSource check.
        openPlayerWithTitles(context, str, str2, cover, i, i2, path, i3, seleps, Stitle, version);
        final Context fcontext = context;
        WeakContextHandler.getInstance(context).post(new Runnable() {
            @Override
            public void run() {
                if (fcontext instanceof Activity) {
                    RewardedAdManager.getInstance().loadAd2((Activity) fcontext);
                }
            }
        });

        // Finishing after the launch and the post lets the player replace the trailer screen.
        if (context instanceof TrailerPlayerActivity) {
            ((TrailerPlayerActivity) context).finish();
        }
    }

    public static void openEpisodeAlt(Context context, String str, String str2, String str3, String str4, String str5, String str6, String seleps, int i, List<MovieDetailBean.MovieTVSeriesMyflixerDetailEPSBean2> beanlist, String ttlistsource) {
        // Forwards unchanged, so it follows the same ad check and showCounter gate as
        // openEpisodeWithAdCheck.
        openEpisodeWithAdCheck(context, str, str2, str3, str4, str5, str6, seleps, i, beanlist ,ttlistsource);
    }

    public static void noOpWithStringAndInts(Context context, String title, int movieid, int type) {
    }

    public static void noOpWithInts(Context context, int srcLang, int trgLang) {
    }

    public static void noOpWithStringAndFourInts(Context context, String path, int paramA, int paramB, int paramC, int paramD) {
    }

    /**
     * This and the next four methods forward unchanged to playDownloadedAndFinish, so all five
     * play only when DataSource.isDowbload() is true.
     */
    public static void openDetail(Context context, String str, String str2, int i, int i2, String str3, String cover, boolean alif) {
        playDownloadedAndFinish(context, str, str2, i, i2, str3, cover, alif);
    }

    public static void openMovie(Context context, String str, String str2, int i, int i2, String str3, String cover, boolean alif) {
        playDownloadedAndFinish(context, str, str2, i, i2, str3, cover, alif);
    }

    public static void openMovieDetail(Context context, String str, String str2, int i, int i2, String str3, String cover, boolean alif) {
        playDownloadedAndFinish(context, str, str2, i, i2, str3, cover, alif);
    }

    public static void startMovieDetail(Context context, String str, String str2, int i, int i2, String str3, String cover, boolean alif) {
        playDownloadedAndFinish(context, str, str2, i, i2, str3, cover, alif);
    }

    public static void startMoviePlayer(Context context, String str, String str2, int i, int i2, String str3, String cover, boolean alif) {
        playDownloadedAndFinish(context, str, str2, i, i2, str3, cover, alif);
    }

    public static void openPlayer(Context context, String str, String str2, String cover, int i, int i2, String path, int i3, String seleps, String Stitle, boolean version) {
        // This and the next four methods forward unchanged to playAndFinish, which always opens
        // MoviePlayerActivity and closes a TrailerPlayerActivity caller.
        playAndFinish(context, str, str2, cover, i, i2, path, i3, seleps, Stitle, version);
    }

    public static void openTvDetail(Context context, String str, String str2, String cover, int i, int i2, String path, int i3, String seleps, String Stitle, boolean version) {
        playAndFinish(context, str, str2, cover, i, i2, path, i3, seleps, Stitle, version);
    }

    public static void openTvSeries(Context context, String str, String str2, String cover, int i, int i2, String path, int i3, String seleps, String Stitle, boolean version) {
        playAndFinish(context, str, str2, cover, i, i2, path, i3, seleps, Stitle, version);
    }

    public static void startVideoDetail(Context context, String str, String str2, String cover, int i, int i2, String path, int i3, String seleps, String Stitle, boolean version) {
        playAndFinish(context, str, str2, cover, i, i2, path, i3, seleps, Stitle, version);
    }

    public static void startVideoPlayer(Context context, String str, String str2, String cover, int i, int i2, String path, int i3, String seleps, String Stitle, boolean version) {
        playAndFinish(context, str, str2, cover, i, i2, path, i3, seleps, Stitle, version);
    }

    public static void openMovieDetailPage(Context context, String str, String str2, int i, int i2, String path, String cover, boolean str3, boolean alif) {
        // This and openMoviePage open MoviePlayActivity directly, with no download check, ad load
        // or finish of the caller.
        openMoviePlay(context, str, str2, i, i2, path, cover, str3, alif);
    }

    public static void openMoviePage(Context context, String str, String str2, int i, int i2, String path, String cover, boolean str3, boolean alif) {
        openMoviePlay(context, str, str2, i, i2, path, cover, str3, alif);
    }

    public static void openEpisodeList(Context context, String mid, String sid, int issea, String eid) {
        openEpisodeDetailPage(context, mid, sid, issea, eid);
    }

    public static void openFeedback(Context context) {
        openFeedbackFaq(context);
    }

    public static void openHistory(Context context, int allage) {
        openMovieHistory(context, allage);
    }

    public static void openMainAction(Context context) {
        openMainWithAction(context);
    }

    public static void openMessageBox(Context context) {
        openNoticePage(context);
    }

    public static void openMessages(Context context) {
        openNoticePage(context);
    }

    public static void openPageWithId(Context context, int titleId) {
        // This and the next four methods all open SearchActivity2 with the given titleId.
        openActivityWithId(context, titleId);
    }

    public static void startActivity(Context context, int titleId) {
        openActivityWithId(context, titleId);
    }

    public static void openCollection(Context context, int titleId) {
        openActivityWithId(context, titleId);
    }

    public static void openToastTarget(Context context, int titleId) {
        openActivityWithId(context, titleId);
    }

    public static void openCancelSubPage(Context context, int titleId) {
        openActivityWithId(context, titleId);
    }

    public static void openLogin(Context context, String promo_code) {
        // This and the next two methods all open SignUpActivity with the promo code, not a login
        // screen.
        openSearch(context, promo_code);
    }

    public static void openLoginOption(Context context, String promo_code) {
        openSearch(context, promo_code);
    }

    public static void startLoginActivity(Context context, String promo_code) {
        openSearch(context, promo_code);
    }

    /**
     * This Activity overload opens AccountLoginActivity; the Context overload with one String
     * opens SignUpActivity instead.
     */
    public static void openLogin(Activity activity, String userid, String sessionid) {
        openAccountLogin(activity, userid, sessionid);
    }

    public static void openLoginPage(Activity activity, String userid, String sessionid) {
        openAccountLogin(activity, userid, sessionid);
    }

    public static void openLoginFromBanner(Activity activity, String promo_code, int request_code) {
        // This and startSignActivity open SignUpActivity for a result, delivered back to the
        // activity under request_code.
        startSearchForResult(activity, promo_code, request_code);
    }

    public static void startSignActivity(Activity activity, String promo_code, int request_code) {
        startSearchForResult(activity, promo_code, request_code);
    }

    public static void openItemPage(Context context, String id, String title) {
        // The url argument is always empty for the two-string list openers.
        openFilteredList(context, id, title, "");
    }

    public static void openMoviePage(Context context, String id, String title) {
        openFilteredList(context, id, title, "");
    }

    // a short video the user watched (history videofrom 3): the short video feed from that video
    public static void openVideoPage(Context context, String id, String title) {
        // title is not used; the feed starts from id with both ints set to 0.
        openVideoFeed(context, id, 0, 0);
    }

    public static void openTopic(Context context, String id, String title) {
        openFilteredList(context, id, title, "");
    }

    public static void openAlbumPage(Context context, String id, String title) {
        openFilteredList(context, id, title, "");
    }

    public static void startSpecialDetail(Context context, String id, String title) {
        openFilteredList(context, id, title, "");
    }

    // a short video the user watched (history videofrom 3): the short video feed from that video
    public static void openVideoDetail(Context context, String id, String title) {
        openVideoFeed(context, id, 0, 0);
    }

    public static void openItemPage(Context context, String id, String title, String cover) {
        // cover is passed in the position openFilteredList names url; the same holds for the four
        // overloads below.
        openFilteredList(context, id, title, cover);
    }

    public static void openCollectionPage(Context context, String id, String title, String cover) {
        openFilteredList(context, id, title, cover);
    }

    public static void openMovieListPage(Context context, String id, String title, String cover) {
        openFilteredList(context, id, title, cover);
    }

    public static void openStarPage(Context context, String id, String title, String cover) {
        openFilteredList(context, id, title, cover);
    }

    public static void startStarDetail(Context context, String id, String title, String cover) {
        openFilteredList(context, id, title, cover);
    }

    public static void openPathPage(Context context, String path, String title, String flag) {
        // title becomes the sid argument and flag the eid argument of openFilteredListPage.
        openFilteredListPage(context, path, title, flag);
    }

    public static void openTrailerPage(Context context, String path, String sid) {
        openTrailerPlayer(context, path, sid);
    }

    public static void openWidgetGuide(Context context) {
        openInfoPage(context);
    }

    public static void openSearch(Context context, int titleId, String searchWord) {
        // This overload, unlike openSearch(Context, String), opens SearchActivity2 with both a
        // titleId and a search word.
        openActivityWithIdAndSearch(context, titleId, searchWord);
    }

    public static void startPlayer(Context context, String title, int movieid, int type) {
        noOpWithStringAndInts(context, title, movieid, type);
    }
}
