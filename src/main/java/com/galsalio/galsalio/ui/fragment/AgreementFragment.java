/*
 * Displays a full-screen WebView that loads the page whose URL comes from the Agreement string
 * resource as soon as the fragment's view has been created; there is no other state or
 * interaction.
 */
package com.galsalio.galsalio.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.BaseFragment;
import com.galsalio.galsalio.util.UiHelper;

/**
 * The WebView is filled by AgreementFragment_ViewBinding from the view with id dLef.
 */
public class AgreementFragment extends BaseFragment {

    @BindView(R.id.dLef)
    WebView web;

    /**
     * getData dereferences web, so it must run only after the binding has assigned that field,
     * which is why it follows super.onViewCreated.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
    }

    /**
     * There are no translatable labels on this screen, so nothing is set here.
     */
    @Override
    protected void setViewText() {

    }

    public void getData() {
        // UiHelper.getString3 resolves the resource to the URL string handed to the WebView.
        web.loadUrl(UiHelper.getString3(R.string.Agreement));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z16contained_backward;
    }

    /**
     * Loading happens eagerly in onViewCreated, so there is nothing to defer.
     */
    @Override
    protected void lazyLoad() {

    }
}
