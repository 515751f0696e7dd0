/*
 * Binds the views of a SearchActivity2 to its fields and clears them again. Each lookup finds the
 * view by id under the source view and casts it to the field's type; ButterKnife's
 * findRequiredViewAsType throws IllegalStateException, naming the field, when the view is missing
 * or of the wrong type. The one-argument constructor searches the whole window through its decor
 * view. unbind nulls every field and may run only once.
 */
package com.galsalio.galsalio.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.ui.widget.SearchEditText;

public class SearchActivity2_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity; set to null by unbind, which is how a second
     * call is detected.
     */
    private SearchActivity2 target;

    @UiThread
    public SearchActivity2_ViewBinding(SearchActivity2 target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity2_ViewBinding(SearchActivity2 target, View source) {
        this.target = target;
        // The quoted field name appears only in the error message raised when the lookup fails.
        target.title = Utils.findRequiredViewAsType(source, R.id.dIsc, "field 'title'", TextView.class);
        target.mTvGoSearch = Utils.findRequiredViewAsType(source, R.id.dHUt, "field 'mTvGoSearch'", TextView.class);
        target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.dAOF, "field 'mLlSearch'", LinearLayout.class);
        target.mRlRight = Utils.findRequiredViewAsType(source, R.id.dNTE, "field 'mRlRight'", RelativeLayout.class);
        target.mTvMsgBox = Utils.findRequiredViewAsType(source, R.id.dkXi, "field 'mTvMsgBox'", TextView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.dITQ, "field 'mEtSearch'", SearchEditText.class);
        target.ivMine = Utils.findRequiredViewAsType(source, R.id.dMqL, "field 'ivMine'", ImageView.class);
        target.iv_icon_adtime = Utils.findRequiredViewAsType(source, R.id.dEqT, "field 'iv_icon_adtime'", ImageView.class);
        target.mIvIconPlay = Utils.findRequiredViewAsType(source, R.id.djrU, "field 'mIvIconPlay'", ImageView.class);
        target.search_right_download = Utils.findRequiredViewAsType(source, R.id.dcrl, "field 'search_right_download'", RelativeLayout.class);
        target.tv_search_num = Utils.findRequiredViewAsType(source, R.id.dNuy, "field 'tv_search_num'", TextView.class);
        target.tv_search_hint = Utils.findRequiredViewAsType(source, R.id.daKx, "field 'tv_search_hint'", TextView.class);
        target.iv_share = Utils.findRequiredViewAsType(source, R.id.doJj, "field 'iv_share'", IconImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        SearchActivity2 target = this.target;
        // A second unbind finds target already null and throws instead of running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling each field drops the activity's references to its views after teardown; code
        // that reads them later gets null.
        target.title = null;
        target.mTvGoSearch = null;
        target.mLlSearch = null;
        target.mRlRight = null;
        target.mTvMsgBox = null;
        target.mEtSearch = null;
        target.ivMine = null;
        target.iv_icon_adtime = null;
        target.mIvIconPlay = null;
        target.search_right_download = null;
        target.tv_search_num = null;
        target.tv_search_hint = null;
        target.iv_share = null;
    }
}
