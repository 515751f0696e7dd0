/*
 * Provides a base for custom dialogs built from a layout resource. onCreate sets the subclass's
 * getLayoutId as content, binds its views with ButterKnife and then calls applyTexts, so views are
 * bound before texts are applied. It collects RxJava 2 disposables and RxJava 1 subscriptions, and
 * dismiss releases both. It also manages one tracked LoadingDialog at a time, and skips showing or
 * dismissing it when the owning Activity is finishing or destroyed; contexts that are not
 * Activities skip that check.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import butterknife.ButterKnife;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.util.UiHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

abstract class BaseDialog extends Dialog {
    /**
     * Holds the dialog made by the latest showLoading or showLoadingMessage call. Each call
     * replaces it, so dismissLoading only reaches the most recent one.
     */
    public LoadingDialog loadingDialog;

    /**
     * Checked for being an Activity before the loading dialog is shown or dismissed.
     */
    protected Context context;

    /**
     * Created lazily on the first addDisposable and stays null if nothing is ever added.
     */
    protected CompositeDisposable disposables;

    private CompositeSubscription subscriptions;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
        // Must run before setContentView in onCreate, because Android rejects window feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Returns true only when the Activity is neither finishing nor destroyed. isDestroyed exists
     * only from API 17, so older versions can only check finishing.
     */
    private boolean isActivityAlive(Activity activity) {
        boolean isAlive;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            isAlive = activity.isDestroyed() || activity.isFinishing();
        } else {
            isAlive = activity.isFinishing();
        }
        return !isAlive;
    }

    /**
     * Unlike the other two constructors, this one does not request FEATURE_NO_TITLE, so the title
     * bar follows the theme.
     */
    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public abstract void applyTexts();

    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Runs the upstream work on the IO scheduler and delivers items on the main thread. The
     * observer receives its Subscription in onSubscribe and controls requesting and cancelling.
     */
    public <T> void subscribeInBackground(Flowable<T> observable, Subscriber<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    protected void addSubscription(Subscription subscription) {
        // Null subscriptions are ignored rather than added.
        if (subscription == null) {
            return;
        }
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the window is removed, so added streams stop delivering to a dismissed
        // dialog.
        releaseResources();
    }

    public void dismissLoading() {
        if (context != null) {
            if (context instanceof Activity) {
                //Activity is destroy,don't need execute
                if (!isActivityAlive((Activity) context)) {
                    return;
                }
            }

            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
    }

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 释放资源
     */
    public void releaseResources() {
        // clear disposes each added Disposable but leaves the composite usable for later
        // additions.
        if (disposables != null) {
            disposables.clear();
        }

        // An unsubscribed CompositeSubscription unsubscribes anything added to it later at once.
        // The hasSubscriptions guard leaves an empty composite untouched.
        if (subscriptions != null && subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribe();
        }
    }

    /**
     * Returns null if the Activity is dead, or the current field, possibly null, when context is
     * null. A msgResId of 0 means no resource was given, so the default loading text is used
     * instead of passing 0 to setMessageRes.
     */
    public LoadingDialog showLoading(@StringRes int msgResId) {
        if (context != null) {
            if (context instanceof Activity) {
                //Activity is destroy,don't need execute
                if (!isActivityAlive((Activity) context)) {
                    return null;
                }
            }

            loadingDialog = new LoadingDialog(context);
            // Back-press cancel and outside-touch cancel both follow the same subclass hook.
            loadingDialog.setCancelable(isLoadingCancelable());
            loadingDialog.setCanceledOnTouchOutside(isLoadingCancelable());
            if (msgResId == 0) {
                loadingDialog.setMessageText(UiHelper.getString3(R.string.text_loading));
            } else {
                loadingDialog.setMessageRes(msgResId);
            }
            // LoadingDialog.show repeats the Activity check and returns without showing for a
            // non-Activity context, so this condition alone doesn't make the dialog appear.
            if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
                loadingDialog.show();
            }
        }
        return loadingDialog;
    }

    /**
     * Follows the same flow as showLoading but takes ready text. A null or empty msg hides the
     * message line.
     */
    public LoadingDialog showLoadingMessage(CharSequence msg) {
        if (context != null) {

            if (context instanceof Activity) {
                //Activity is destroy,don't need execute
                if (!isActivityAlive((Activity) context)) {
                    return null;
                }
            }

            loadingDialog = new LoadingDialog(context);
            loadingDialog.setCancelable(isLoadingCancelable());
            loadingDialog.setCanceledOnTouchOutside(isLoadingCancelable());
            loadingDialog.setMessage(msg);
            if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
                loadingDialog.show();
            }
        }
        return loadingDialog;
    }

    /**
     * Subclasses override this to make loading dialogs non-cancelable. The default allows both
     * back and outside-touch cancel.
     */
    protected boolean isLoadingCancelable() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: the content must exist before ButterKnife binds views, and applyTexts
        // runs last so the bound views are non-null.
        setContentView(getLayoutId());
        ButterKnife.bind(this, this);

        applyTexts();
    }
}
