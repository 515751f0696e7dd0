/*
 * Each constant ties a number that travels in the bundle to a title and a fragment class.
 * getPageByValue turns the number back into its constant by scanning values(), and returns null
 * for an unknown number. Several constants share a class: FEEDBACK, FEEDBACK_FAQ and FAMILFAQ use
 * FeedbackFragment, and ABOUT and POLICY use AgreementFragment. Only the number tells those pages
 * apart.
 */
package com.galsalio.galsalio.ui.activity;

import androidx.fragment.app.Fragment;

import com.galsalio.galsalio.ui.fragment.AgreementFragment;
import com.galsalio.galsalio.ui.fragment.FeedbackDetailFragment;
import com.galsalio.galsalio.ui.fragment.FeedbackFragment;
import com.galsalio.galsalio.ui.fragment.FeedbackListFragment;
import com.galsalio.galsalio.ui.fragment.FeedbackReplyFragment;
import com.galsalio.galsalio.ui.fragment.SettingFragment;
import com.galsalio.galsalio.ui.fragment.ProfileFragment;

/**
 * The pages HostActivity can show: the value travels as HostActivity.BUNDLE_KEY_PAGE, the class is the
 * fragment HostActivity puts in its container, the title the toolbar's text (empty: no title).
 */
public enum PageType {
    /**
     * Values must stay distinct, because getPageByValue returns the first constant whose value
     * matches.
     */
    FEEDBACK(1, "", FeedbackFragment.class),
    FEEDBACK_LIST(2, "", FeedbackListFragment.class),
    FEEDBACK_DETAILS(3, "", FeedbackDetailFragment.class),
    FEEDBACK_FAQ(4, "", FeedbackFragment.class),
    FEEDBACK_REPLY(5, "", FeedbackReplyFragment.class),
    PROFILE(6, "", ProfileFragment.class),
    ABOUT(7, "", AgreementFragment.class),
    POLICY(8, "", AgreementFragment.class),
    SETTING(9, "", SettingFragment.class),
    FAMILFAQ(10, "", FeedbackFragment.class);

    private final int value;
    private final String title;
    private final Class<? extends Fragment> clz;

    PageType(int value, String title, Class<? extends Fragment> clz) {
        this.value = value;
        this.title = title;
        this.clz = clz;
    }

    public int getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public Class<? extends Fragment> getClz() {
        return clz;
    }

    /**
     * A linear scan over the ten constants; callers must handle null for any value outside 1 to
     * 10.
     */
    public static PageType getPageByValue(int value) {
        for (PageType page : values()) {
            if (page.value == value) {
                return page;
            }
        }
        return null;
    }
}
