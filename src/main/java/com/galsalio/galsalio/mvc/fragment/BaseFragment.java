/*
 * Base for the app's fragments. It caches the activity on attach, registers the subscription from
 * subscribeEvents once the activity is created, and sets texts on every onStart. lazyLoad is
 * called from three places: onResume, setUserVisibleHint and onHiddenChanged. Each time the
 * fragment is both resumed and visible, so it can run many times. onDestroyView dismisses the
 * loading dialog and cancels all subscriptions; a new view subscribes again.
 */
package com.galsalio.galsalio.mvc.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.BackPressHandler;
import com.galsalio.galsalio.ui.dialogs.LoadingDialog;
import com.galsalio.galsalio.util.UiHelper;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Fragment base: holds the activity, loads lazily when the page becomes visible
 * (lazyLoad, guarded by the pages themselves), sets texts on start and keeps the
 * event subscriptions until the view goes.
 */
public abstract class BaseFragment extends Fragment implements BackPressHandler {

    /**
     * mActivity and activity hold the same reference; both stay null if getActivity() returns null
     * at attach time.
     */
    public FragmentActivity mActivity;

    protected Activity activity;

    protected Context context;

    private CompositeSubscription mSubscriptions;

    private LoadingDialog progressDialog;

    protected abstract void lazyLoad();

    protected abstract void setViewText();

    /**
     * Subclasses return their event subscription here; the default null means nothing is added.
     */
    protected Subscription subscribeEvents() {
        return null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.mActivity = getActivity();
        this.activity = this.mActivity;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (this.mActivity == null) {
            this.mActivity = getActivity();
        }
        addSubscription(subscribeEvents());
    }

    @Override
    public void onStart() {
        super.onStart();
        setViewText();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requires both the user-visible hint and not hidden, covering both ViewPager tabs and
        // show/hide fragments.
        if (getUserVisibleHint() && !isHidden()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Calls made before the fragment is resumed are skipped; onResume repeats the check later.
        if (isVisibleToUser && isResumed()) {
            lazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        // Runs before super so the dialog, created on mActivity, is closed while the view still
        // exists.
        dismissProgressDialog();
        CompositeSubscription compositeSubscription = this.mSubscriptions;
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
            this.mSubscriptions = null;
        }
        super.onDestroyView();
    }

    /**
     * The CompositeSubscription is created lazily and set to null on destroy, so additions after a
     * new onActivityCreated go to a fresh one.
     */
    protected void addSubscription(Subscription subscription) {
        if (subscription != null) {
            if (this.mSubscriptions == null) {
                this.mSubscriptions = new CompositeSubscription();
            }
            this.mSubscriptions.add(subscription);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public void showProgressDialog() {
        showProgressDialog(0);
    }

    /**
     * i == 0 uses the default loading text; any other value is used as a message resource. The
     * dialog is reused and only shown if not already showing.
     */
    public void showProgressDialog(int i) {
        if (this.mActivity == null || this.mActivity.isFinishing()) {
            return;
        }
        if (this.progressDialog == null) {
            this.progressDialog = new LoadingDialog(this.mActivity);
        }
        if (i == 0) {
            this.progressDialog.setMessageText(UiHelper.getString(R.string.text_loading));
        } else {
            this.progressDialog.setMessageRes(i);
        }
        if (!this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
    }

    /**
     * Safe to call when no dialog was ever created or it is already hidden.
     */
    public void dismissProgressDialog() {
        Dialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }
}
