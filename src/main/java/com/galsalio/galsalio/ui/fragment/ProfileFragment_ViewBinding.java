/*
 * Binds each of ProfileFragment's nineteen @BindView fields to its layout view by id, and clears
 * them all on unbind. The constructor runs once per inflated view, and unbind may follow only
 * once. ProfileFragment's onBackPressed relies on tv_nickname and tv_birthady becoming null here
 * to skip saving after its view is gone.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.view.CircleImageView;

public class ProfileFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private ProfileFragment target;

    @UiThread
    public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing or the view has the wrong type. The ids
        // must match the @BindView annotations in ProfileFragment, or the clicks handled in
        // onClick will not line up.
        target.ly_set_header = Utils.findRequiredViewAsType(source, R.id.dNPu, "field 'ly_set_header'", LinearLayout.class);
        target.ly_set_nickname = Utils.findRequiredViewAsType(source, R.id.dAUp, "field 'ly_set_nickname'", LinearLayout.class);
        target.ly_set_gender = Utils.findRequiredViewAsType(source, R.id.diNX, "field 'ly_set_gender'", LinearLayout.class);
        target.ll_bound_phone_num = Utils.findRequiredViewAsType(source, R.id.doKR, "field 'll_bound_phone_num'", LinearLayout.class);
        target.ly_set_birthday = Utils.findRequiredViewAsType(source, R.id.dMph, "field 'ly_set_birthday'", LinearLayout.class);

        target.image = Utils.findRequiredViewAsType(source, R.id.dGvT, "field 'image'", CircleImageView.class);
        target.tv_birthady = Utils.findRequiredViewAsType(source, R.id.dMij, "field 'tv_birthady'", TextView.class);
        target.tv_gender = Utils.findRequiredViewAsType(source, R.id.dImN, "field 'tv_gender'", TextView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.djvS, "field 'tv_nickname'", TextView.class);
        target.tv_email = Utils.findRequiredViewAsType(source, R.id.dDPJ, "field 'tv_email'", TextView.class);
        target.tv_switch_account = Utils.findRequiredViewAsType(source, R.id.dCrp, "field 'tv_switch_account'", TextView.class);
        target.tv_sign_out = Utils.findRequiredViewAsType(source, R.id.dCwM, "field 'tv_sign_out'", TextView.class);
        target.tv_bound = Utils.findRequiredViewAsType(source, R.id.daDg, "field 'tv_bound'", TextView.class);
        target.tv_email_title = Utils.findRequiredViewAsType(source, R.id.dbOV, "field 'tv_email_title'", TextView.class);
        target.tv_google_title = Utils.findRequiredViewAsType(source, R.id.dAMg, "field 'tv_google_title'", TextView.class);
        target.tv_birthday_title = Utils.findRequiredViewAsType(source, R.id.dNBt, "field 'tv_birthday_title'", TextView.class);
        target.tv_gender_title = Utils.findRequiredViewAsType(source, R.id.deDy, "field 'tv_gender_title'", TextView.class);
        target.tv_nickname_title = Utils.findRequiredViewAsType(source, R.id.doOU, "field 'tv_nickname_title'", TextView.class);
        target.tv_pro_title = Utils.findRequiredViewAsType(source, R.id.dECN, "field 'tv_pro_title'", TextView.class);


    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileFragment target = this.target;
        // A second call is rejected, so the owner must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here; a newly bound field needs both lines
        // to avoid holding a destroyed view.
        target.ly_set_header = null;
        target.ly_set_nickname = null;
        target.ly_set_gender = null;
        target.ll_bound_phone_num = null;
        target.ly_set_birthday = null;

        target.image = null;
        target.tv_birthady = null;
        target.tv_gender = null;
        target.tv_nickname = null;
        target.tv_email = null;
        target.tv_switch_account = null;
        target.tv_sign_out = null;
        target.tv_bound = null;
        target.tv_email_title = null;
        target.tv_google_title = null;
        target.tv_birthday_title = null;
        target.tv_gender_title = null;
        target.tv_nickname_title = null;
        target.tv_pro_title = null;
    }
}
