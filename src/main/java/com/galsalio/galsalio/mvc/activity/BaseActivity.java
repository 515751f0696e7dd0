/*
 * Gives the app's screens a shared base. In onCreate it requests a window feature, and on API 21+
 * also sets window flags and a transparent status bar. It then pushes the activity onto
 * ActivityStack, registers a close-system-dialogs receiver and subscribes to RxBus; onDestroy
 * undoes each of these. Two reactive libraries are tracked apart: RxJava 1 subscriptions go in a
 * CompositeSubscription and RxJava 2 disposables in a CompositeDisposable, and both are released
 * in onDestroy. mCurrentActivity is non-null only between onResume and onPause, and the bus
 * listener reads it to decide whether to show the guide dialog.
 */
package com.galsalio.galsalio.mvc.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.umeng.analytics.MobclickAgent;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.activities.ActivityStack;
import com.galsalio.galsalio.b.network.ConfigKeys;
import com.galsalio.galsalio.ui.dialogs.LoadingDialog;
import com.galsalio.galsalio.ui.dialogs.ToastDialog;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.SpUtils;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.reactivestreams.Subscriber;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Subclasses must implement setViewText, which runs on every onStart.
 */
public abstract class BaseActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback{

    /**
     * The three showProgressDialog overloads all store their dialog here. The no-argument one
     * reuses the existing instance, while the int and CharSequence overloads dismiss it and store
     * a new one.
     */
    public LoadingDialog progressDialog;

    /**
     * Created lazily by addDisposable. onUnsubscribe clears it but keeps it, so disposables added
     * afterwards are still tracked.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Holds the simple name of the runtime subclass, not of BaseActivity.
     */
    protected String TAG = this.getClass().getSimpleName();

    /**
     * Assigned in onCreate, so createProgressDialog must not run before then.
     */
    protected Context context;

    /**
     * Set in onResume and cleared in onPause, so it is non-null only while the activity is in the
     * foreground.
     */
    public Activity mCurrentActivity;

    private Toolbar toolbar;

    /**
     * Created lazily by addSubscription and unsubscribed in onDestroy.
     */
    private CompositeSubscription mSubscriptions;

    /**
     * Replaced by a new dialog each time showGuideRemoveDialog succeeds.
     */
    private ToastDialog guideRemoveDialog;


    /**
     * Every live BaseActivity receives each bus event on the main thread. Only the instance whose
     * mCurrentActivity passes UiHelper.isActivityOnTop shows the guide dialog, and a paused one
     * passes null there. The subscription goes into mSubscriptions, so onDestroy cancels it.
     */
    private void addNormalADShowListener() {
        addSubscription(RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object obj) {
                if (obj.equals(ConfigKeys.EVENT_NORMAL_AD_SHOW) && UiHelper.isActivityOnTop(mCurrentActivity)) {
                    showGuideRemoveDialog();
                }
            }
        }).subscribe(RxBus.getScheduler()));
    }


    /**
     * Adds the disposable, creating the container on first use.
     */
    public void addDisposable(Disposable bVar) {
        if (this.mCompositeDisposable == null) {
            this.mCompositeDisposable = new CompositeDisposable();
        }
        this.mCompositeDisposable.add(bVar);
    }

    /**
     * A null subscription is ignored, and the container is created on first use.
     */
    protected void addSubscription(Subscription subscription) {
        if (subscription != null) {
            if (this.mSubscriptions == null) {
                this.mSubscriptions = new CompositeSubscription();
            }
            this.mSubscriptions.add(subscription);
        }
    }

    /**
     * Builds a dialog with the default loading text, but neither stores nor shows it.
     */
    protected LoadingDialog createProgressDialog() {
        LoadingDialog aVar = new LoadingDialog(this.context);
        aVar.setMessageText(UiHelper.getString(R.string.text_loading));
        return aVar;
    }

    /**
     * Dismisses only while isInvalidContext reports the activity usable. Once it is finishing or
     * destroyed, the call does nothing.
     */
    public void dismissProgressDialog() {
        if (isInvalidContext()) {
            Dialog dialog = this.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                this.progressDialog.dismiss();
            }
        }
    }

    /**
     * Unlike dismissProgressDialog, there is no lifecycle check, so onDestroy can close the
     * dialog.
     */
    private void dismissGuideProgressDialog() {
        Dialog dialog = this.guideRemoveDialog;
        if (dialog != null && dialog.isShowing()) {
            this.guideRemoveDialog.dismiss();
        }
    }

    /**
     * Looks the toolbar up in the current content view, so it must be called after setContentView.
     * If no toolbar is found it returns null, but any existing support action bar is still
     * configured. The title goes into the toolbar's own TextView, and the built-in title is turned
     * off so it does not appear twice.
     */
    public Toolbar initToolBar(String title) {
        Toolbar toolbar = (Toolbar)findViewById(R.id.djZH);
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.y6priest_forecasts);
            setSupportActionBar(toolbar);
            TextView textView=toolbar.findViewById(R.id.dIsc);
            textView.setText(title);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        return toolbar;
    }


    /**
     * Works like initToolBar but sets no navigation icon and hides the up arrow, for top-level
     * screens.
     */
    public Toolbar initToolBarAsHome(String str) {

        Toolbar toolbar=(Toolbar)findViewById(R.id.djZH);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            TextView textView=toolbar.findViewById(R.id.dIsc);
            textView.setText(str);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(false);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        return toolbar;
    }

    // Returns true while the activity is still usable (not finishing or destroyed)
    private boolean isInvalidContext() {
        // isDestroyed exists only from API 17, so older devices can check only isFinishing.
        int i = Build.VERSION.SDK_INT;
        boolean z = true;
        if (i >= 17) {
            if (isDestroyed() || isFinishing()) {
                z = false;
            }
            return z;
        }
        return !isFinishing();
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Passes the result to every attached fragment. An exception from one fragment stops
        // delivery to the fragments after it.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            try {
                for (int i3 = 0; i3 < fragments.size(); i3++) {
                    fragments.get(i3).onActivityResult(i, i2, intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        // Window features must be requested before content is added, so this runs ahead of
        // super.onCreate.
        getWindow().requestFeature(1);

        // setStatusBarColor exists only from API 21, so the status-bar changes are limited to
        // those devices.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(67108864);
            window.getDecorView().setSystemUiVisibility(1280);
            window.addFlags(-2147483648);
            window.setStatusBarColor(0);
        }
        super.onCreate(bundle);

        ActivityStack.push(this);
        this.context = this;
        // Registered here and unregistered in onDestroy. The two calls must stay paired, because
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        registerReceiver(this.homeKeyEventReceiver, new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
        addNormalADShowListener();
    }

    @Override
    protected void onDestroy() {
        dismissGuideProgressDialog();
        ActivityStack.remove(this);
        unregisterReceiver(this.homeKeyEventReceiver);
        super.onDestroy();
        // RxJava 1 subscriptions are cancelled after super.onDestroy, and the RxJava 2 disposables
        // are cleared next through onUnsubscribe.
        CompositeSubscription nVar = this.mSubscriptions;
        if (nVar != null) {
            nVar.unsubscribe();
        }
        onUnsubscribe();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Makes the toolbar's up arrow behave exactly like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.mCurrentActivity = null;
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.mCurrentActivity = this;
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, not only the first start, so implementations
        // should tolerate repeated calls.
        setViewText();
    }

    protected abstract void setViewText();

    /**
     * Disposes all tracked disposables but keeps the container, so a subclass may call this early
     * and keep adding.
     */
    public void onUnsubscribe() {
        CompositeDisposable aVar = this.mCompositeDisposable;
        if (aVar != null) {
            aVar.clear();
        }
    }

    /**
     * Replaces whatever is in the container with the given id. commitAllowingStateLoss permits
     * committing after onSaveInstanceState, at the cost of the change being lost if state is
     * restored.
     */
    public void setFragment(Fragment fragment, int i) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(i, fragment);
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * Keeps the toolbar in a field and shows both the up arrow and the home affordance.
     */
    protected ActionBar setupSupportActionBar(Toolbar toolbar) {
        this.toolbar = toolbar;
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        return supportActionBar;
    }

    /**
     * When the activity is unusable, nothing is shown and the previous dialog is returned, which
     * may be null.
     */
    public ToastDialog showGuideRemoveDialog() {
        if (isInvalidContext()) {
            this.guideRemoveDialog = new ToastDialog(this);
            this.guideRemoveDialog.show();
        }
        return this.guideRemoveDialog;
    }

    /**
     * Reuses one dialog, resets its text on each call and shows it only if it is hidden. Unlike
     * the overloads below, it does not check the activity's lifecycle.
     */
    protected void showProgressDialog() {
        if (this.progressDialog == null) {
            this.progressDialog = new LoadingDialog(this);
        }
        this.progressDialog.setMessageText(UiHelper.getString(R.string.text_loading));
        if (!this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
    }

    /**
     * Work subscribes on the io scheduler and results arrive on the main thread. This subscription
     * is not kept in either container, so cancelling it is up to the subscriber.
     */
    public <T> void addSubscription(Flowable<T> observable, Subscriber<T>  subscriber) {
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // Listens for system dialog close broadcasts (e.g. the home key)
    private BroadcastReceiver homeKeyEventReceiver = new BroadcastReceiver() {
        // The extra key and both reason values are computed once per receiver instance by
        // StringDecoder.
        String reasonKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String homeReason = StringDecoder.decode(new byte[]{}, new byte[]{});
        String recentReason = StringDecoder.decode(new byte[]{}, new byte[]{});

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                String stringExtra = intent.getStringExtra(this.reasonKey);
                // TextUtils.equals accepts a missing extra without throwing.
                if (TextUtils.equals(stringExtra, this.homeReason)) {
                    BaseActivity.this.onLoadPlayBack();
                } else {
                    TextUtils.equals(stringExtra, this.recentReason);
                }
            }
        }
    };

    private void onLoadPlayBack() {
        // Reads the stored playback index, which defaults to -1, and the playback-enabled flag,
        // which defaults to false.
        if ((Integer) SpUtils.get(this, StringConstants.PLAY_BACK_INDEX, Integer.valueOf(-1)) == -1
                && (Boolean) SpUtils.get(getApplicationContext(), StringConstants.PLAY_BACK_ENABLED, Boolean.valueOf(false))) {
        }
    }

    /**
     * Accepts any dialog, including one not stored in progressDialog; null is ignored.
     */
    protected void dismissProgressDialog(LoadingDialog aVar) {
        if (aVar != null && aVar.isShowing()) {
            aVar.dismiss();
        }
    }

    /**
     * Replaces any dialog that is showing. A resource id of 0 selects the default loading text,
     * and any other id is used as the message.
     */
    public LoadingDialog showProgressDialog(@StringRes int i) {
        if (isInvalidContext()) {
            dismissProgressDialog();
            this.progressDialog = new LoadingDialog(this);
            this.progressDialog.setCancelable(cancelAble());
            this.progressDialog.setCanceledOnTouchOutside(cancelAble());
            if (i == 0) {
                this.progressDialog.setMessageText(UiHelper.getString(R.string.text_loading));
            } else {
                this.progressDialog.setMessageRes(i);
            }
            this.progressDialog.show();
        }
        return this.progressDialog;
    }

    /**
     * Same replacement as the int overload, with the caller's text used as given.
     */
    public LoadingDialog showProgressDialog(CharSequence charSequence) {
        if (isInvalidContext()) {
            dismissProgressDialog();
            this.progressDialog = new LoadingDialog(this);
            this.progressDialog.setCancelable(cancelAble());
            this.progressDialog.setCanceledOnTouchOutside(cancelAble());
            this.progressDialog.setMessage(charSequence);
            this.progressDialog.show();
        }
        return this.progressDialog;
    }

    /**
     * Subclasses can override this to stop the back key and outside touches from cancelling
     * dialogs made by the two replacing overloads.
     */
    protected boolean cancelAble() {
        return true;
    }
}
