/*
 * Connects AgreementFragment's web field to its layout view and later clears it. The constructor
 * must run once the layout exists, and unbind may be called only once.
 */
package com.galsalio.galsalio.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalio.galsalio.R;

public class AgreementFragment_ViewBinding implements Unbinder {
    private AgreementFragment target;

    @UiThread
    public AgreementFragment_ViewBinding(AgreementFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails immediately if the layout has no dLef view or it is not a
        // WebView, rather than leaving the field null.
        target.web = Utils.findRequiredViewAsType(source, R.id.dLef, "field 'web'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgreementFragment target = this.target;
        // A second unbind is rejected, so the owner must call it exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the reference lets the WebView be collected after the fragment's view is
        // destroyed.
        target.web = null;
    }
}
