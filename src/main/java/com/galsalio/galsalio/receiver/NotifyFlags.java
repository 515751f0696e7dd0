/*
 * Holds string constants only: flag values that say what a notice or push should open, and the
 * bundle keys under which a push's fields travel. Each FLAG_ and KEY_ value equals its own name,
 * so values read back from a bundle can be compared with equals and read plainly in logs. The
 * NOTICE and PUSH groups are distinct strings, so a handler that accepts both kinds must test for
 * each group.
 */
package com.galsalio.galsalio.receiver;

/**
 * Flag values of notices and push messages (PushMessage/NoticeResponse.DataBean getFlag) and the
 * bundle keys a push message is carried under.
 */
public class NotifyFlags {
    public static final String FLAG_MAIN_ACTION = "FLAG_MAIN_ACTION";
    public static final String FLAG_NOTICE_BROWSER = "FLAG_NOTICE_BROWSER";
    public static final String FLAG_NOTICE_EPISODE = "FLAG_NOTICE_EPISODE";
    public static final String FLAG_NOTICE_MOVIE = "FLAG_NOTICE_MOVIE";
    public static final String FLAG_NOTICE_MOVIES_TAB = "FLAG_NOTICE_MOVIES_TAB";
    public static final String FLAG_NOTICE_OPEN_MAIN = "FLAG_NOTICE_OPEN_MAIN";
    public static final String FLAG_NOTICE_PLAY = "FLAG_NOTICE_PLAY";
    public static final String FLAG_NOTICE_PLAY_SERIES = "FLAG_NOTICE_PLAY_SERIES";
    public static final String FLAG_NOTICE_REWARD = "FLAG_NOTICE_REWARD";
    public static final String FLAG_NOTICE_TV_TAB = "FLAG_NOTICE_TV_TAB";
    public static final String FLAG_NOTICE_WEB = "FLAG_NOTICE_WEB";
    public static final String FLAG_PUSH_BROWSER = "FLAG_PUSH_BROWSER";
    public static final String FLAG_PUSH_DISPLAY_ONLY = "FLAG_PUSH_DISPLAY_ONLY";
    public static final String FLAG_PUSH_EPISODE = "FLAG_PUSH_EPISODE";
    public static final String FLAG_PUSH_FEEDBACK = "FLAG_PUSH_FEEDBACK";
    public static final String FLAG_PUSH_FEEDBACK_REPLY = "FLAG_PUSH_FEEDBACK_REPLY";
    public static final String FLAG_PUSH_MOVIE = "FLAG_PUSH_MOVIE";
    public static final String FLAG_PUSH_MOVIES_TAB = "FLAG_PUSH_MOVIES_TAB";
    public static final String FLAG_PUSH_NOTICE = "FLAG_PUSH_NOTICE";
    public static final String FLAG_PUSH_NO_ACTION = "FLAG_PUSH_NO_ACTION";
    public static final String FLAG_PUSH_OPEN_MAIN = "FLAG_PUSH_OPEN_MAIN";
    public static final String FLAG_PUSH_PLAY_SERIES = "FLAG_PUSH_PLAY_SERIES";
    public static final String FLAG_PUSH_REWARD = "FLAG_PUSH_REWARD";
    public static final String FLAG_PUSH_TV_TAB = "FLAG_PUSH_TV_TAB";
    public static final String FLAG_PUSH_WEB = "FLAG_PUSH_WEB";

    // Flags set on local notices and pushes, read back by NotificationActionHandler.
    public static final String FLAG_MOVIE = FLAG_NOTICE_MOVIE;
    /**
     * FLAG_TV and FLAG_TT hold the same string as FLAG_NOTICE_PLAY_SERIES, so an equals test on
     * any of them matches all three. Because they are compile-time constants, a switch cannot list
     * two of them as separate cases.
     */
    public static final String FLAG_TV = FLAG_NOTICE_PLAY_SERIES;
    public static final String FLAG_TT = FLAG_NOTICE_PLAY_SERIES;
    /**
     * MOVIE and TV alias the PUSH flags, not the NOTICE ones, so they never equal FLAG_MOVIE or
     * FLAG_TV.
     */
    public static final String MOVIE = FLAG_PUSH_MOVIE;
    public static final String TV = FLAG_PUSH_PLAY_SERIES;

    /**
     * Writer and reader of a bundle must use the same key constant; a mismatched key just reads as
     * absent.
     */
    public static final String KEY_FLAG = "KEY_FLAG";
    public static final String KEY_CTYPE = "KEY_CTYPE";
    public static final String KEY_PID = "KEY_PID";
    public static final String KEY_SID = "KEY_SID";
    public static final String KEY_SONGNAME = "KEY_SONGNAME";
    public static final String KEY_TYPE = "KEY_TYPE";
    public static final String KEY_PUSH_TYPE = "KEY_PUSH_TYPE";
    public static final String KEY_WORD = "KEY_WORD";
    public static final String KEY_URL = "KEY_URL";
    public static final String KEY_MID = "KEY_MID";
    public static final String KEY_MNAME = "KEY_MNAME";
    public static final String KEY_TTID = "KEY_TTID";
    public static final String KEY_TTEPS = "KEY_TTEPS";
    public static final String KEY_TTNAME = "KEY_TTNAME";
    public static final String KEY_JOBID = "KEY_JOBID";
    public static final String KEY_TEXT = "KEY_TEXT";
    public static final String KEY_FB_ID = "KEY_FB_ID";
    public static final String KEY_FB_UPDATE_TIME = "KEY_FB_UPDATE_TIME";
}
