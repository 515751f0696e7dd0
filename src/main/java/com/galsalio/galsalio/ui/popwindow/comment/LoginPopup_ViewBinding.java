/*
 * Connects LoginPopup's @BindView fields to the views in its content view and sends clicks on six
 * of them to OnViewClick through debouncing listeners. The constructor looks up each id as a
 * required view, casts it to the field's type, and keeps the six clickable views so unbind can
 * clear their listeners. unbind sets every popup field and its own references to null. A second
 * call throws IllegalStateException.
 */
package com.galsalio.galsalio.ui.popwindow.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;

public class LoginPopup_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private LoginPopup target;

    /**
     * These six references are held only so unbind can detach their click listeners.
     */
    private View closeView;
    private View fbLoginView;
    private View googleLoginView;
    private View mailLoginView;
    private View phoneLoginView;
    private View signLoginView;

    /**
     * findRequiredView throws when an id is absent from source, using the given text to name the
     * field in the error. castView throws when the view has the wrong type.
     */
    @UiThread
    public LoginPopup_ViewBinding(final LoginPopup target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dNdS, "field 'iv_close' and method 'OnViewClick'");
        target.iv_close = Utils.castView(view, R.id.dNdS, "field 'iv_close'", ImageView.class);
        closeView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a quick double tap on a login entry calls OnViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dHKS, "field 'tv_login_fb' and method 'OnViewClick'");
        target.tv_login_fb = Utils.castView(view, R.id.dHKS, "field 'tv_login_fb'", TextView.class);
        fbLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dfoX, "field 'tv_login_google' and method 'OnViewClick'");
        target.tv_login_google = Utils.castView(view, R.id.dfoX, "field 'tv_login_google'", TextView.class);
        googleLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dLmY, "field 'tv_login_mail' and method 'OnViewClick'");
        target.tv_login_mail = Utils.castView(view, R.id.dLmY, "field 'tv_login_mail'", TextView.class);
        mailLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dAyj, "field 'tv_login_phone' and method 'OnViewClick'");
        target.tv_login_phone = Utils.castView(view, R.id.dAyj, "field 'tv_login_phone'", TextView.class);
        phoneLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.daCq, "field 'tv_login_sign' and method 'OnViewClick'");
        target.tv_login_sign = Utils.castView(view, R.id.daCq, "field 'tv_login_sign'", TextView.class);
        signLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        // The remaining views are display-only, so they are looked up and cast in one call and get
        // no listeners.
        target.tv_introduce_policy = Utils.findRequiredViewAsType(source, R.id.dJCw, "field 'tv_introduce_policy'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgJW, "field 'tv_title'", TextView.class);
        target.iv_s_icon_g_c_google = Utils.findRequiredViewAsType(source, R.id.dAhj, "field 'iv_s_icon_g_c_google'", IconImageView.class);
        target.iv_s_icon_g_c_fb = Utils.findRequiredViewAsType(source, R.id.daQx, "", IconImageView.class);
        target.iv_s_icon_g_c_mail = Utils.findRequiredViewAsType(source, R.id.dFgB, "field 'iv_s_icon_g_c_mail'", IconImageView.class);
        target.iv_s_icon_g_c_phone = Utils.findRequiredViewAsType(source, R.id.ddBf, "field 'iv_s_icon_g_c_phone'", IconImageView.class);
    }

    /**
     * Clears target before anything else, so any later unbind call hits the check above and
     * throws. Detaching the listeners stops the views from calling back into a popup whose fields
     * are now null.
     */
    @Override
    @CallSuper
    public void unbind() {
        LoginPopup target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_close = null;
        target.tv_login_fb = null;
        target.tv_login_google = null;
        target.tv_login_mail = null;
        target.tv_login_phone = null;
        target.tv_login_sign = null;
        target.tv_introduce_policy = null;
        target.tv_title = null;
        target.iv_s_icon_g_c_google = null;
        target.iv_s_icon_g_c_fb = null;
        target.iv_s_icon_g_c_mail = null;
        target.iv_s_icon_g_c_phone = null;

        closeView.setOnClickListener(null);
        closeView = null;
        fbLoginView.setOnClickListener(null);
        fbLoginView = null;
        googleLoginView.setOnClickListener(null);
        googleLoginView = null;
        mailLoginView.setOnClickListener(null);
        mailLoginView = null;
        phoneLoginView.setOnClickListener(null);
        phoneLoginView = null;
        signLoginView.setOnClickListener(null);
        signLoginView = null;
    }
}
