/*
 * Shows the user's notice list, built from notices stored through AppRepository and merged with
 * newer ones fetched from the server, and lets the user open, delete or batch-delete them.
 * onCreate reads the launch source, sets up the RecyclerView around mNotices and calls
 * loadData(true). That call filters the stored notices, passes them to updateData and then to
 * getServerData, which appends the merged list to mNotices and posts a NoticeChangedEvent. Reloads
 * after a delete go through loadData(false), which replaces mNotices from stored data without a
 * network call. An edit mode, toggled by resetUI and shown by llManager being visible, stops row
 * taps from opening a notice, and a banner prompts for notification permission whenever it is off.
 */
package com.galsalio.galsalio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.network.HttpApi;
import com.galsalio.galsalio.b.network.ResponseCallback;
import com.galsalio.galsalio.b.utils.JsonUtils;
import com.galsalio.galsalio.base.BaseActivity;
import com.galsalio.galsalio.data.AppRepository;
import com.galsalio.galsalio.data.bean.NoticeResponse;
import com.galsalio.galsalio.data.bean.comment.NoticeListResponse;
import com.galsalio.galsalio.data.event.NoticeChangedEvent;
import com.galsalio.galsalio.receiver.NotifyFlags;
import com.galsalio.galsalio.ui.adapter.MessageNewAdapter;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.NotificationActionHandler;
import com.galsalio.galsalio.util.NotificationPermissionUtils;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Implements the adapter's listener, so row taps, single deletes and check changes all arrive in
 * this activity.
 */
public class NoticeActivity2 extends BaseActivity implements MessageNewAdapter.OnItemClickListener {
    @BindView(R.id.djrU)
    IconImageView ivIconPlay;
    @BindView(R.id.dera)
    ImageView ivBack;
    @BindView(R.id.dIsc)
    TextView toolbarTitle;
    @BindView(R.id.dFfP)
    LinearLayout lyHeaderAll;
    @BindView(R.id.dfna)
    LinearLayout llManager;
    @BindView(R.id.dfro)
    RecyclerView rcyView;
    @BindView(R.id.dNWo)
    TextView tvNotifyOpen;
    @BindView(R.id.dNxu)
    TextView tvNotifyTxt;
    @BindView(R.id.dBIu)
    ImageView ivNotifyClose;
    @BindView(R.id.dGZR)
    RelativeLayout rlNotice;
    @BindView(R.id.dMWI)
    TextView tv_select_ll;
    @BindView(R.id.dbxK)
    TextView tv_delete;
    @BindView(R.id.ddNJ)
    RelativeLayout layout_loading;
    @BindView(R.id.dhHV)
    IconImageView iv_s_icon_notify_ring;
    /**
     * Built once in iniView; every list change here is made to mNotices and then followed by a
     * call to this adapter's notifyDataSetChanged.
     */
    private MessageNewAdapter messageNewAdapter;
    /**
     * Launch source taken from the intent; it is attached to the event reports and handed to the
     * adapter.
     */
    private String mSource;
    /**
     * Rows currently shown; it is created as an ArrayList in iniView, which is why the cast when
     * building the adapter holds.
     */
    private List<NoticeResponse.DataBean> mNotices;

    /**
     * Puts the source into the intent extras under a key built by StringDecoder.decode; onCreate
     * reads it back with the identical call, so the two calls must change together.
     */
    public static void startActivity(Context context, String source) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, NoticeActivity2.class);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.o21play_banish;
    }

    @Override
    protected String pageName() {
        return null;
    }

    /**
     * Order matters here: iniView must create mNotices and the adapter before loadData runs,
     * because loadData's callbacks write into both. After that the three preference flags are
     * cleared, and the report sends 0 when notifications are enabled and 1 when they are not.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSource = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        iniView();
        loadData(true);
        SpUtils2.putBoolean2(NoticeActivity2.this, PreferenceKeys.text150, false);
        SpUtils2.putBoolean2(NoticeActivity2.this, PreferenceKeys.text151, false);
        SpUtils2.putBoolean2(NoticeActivity2.this, PreferenceKeys.text152, false);
        EventReporter.reportIntAndTextF(NotificationPermissionUtils.areNotificationsEnabled(NoticeActivity2.this) ? 0 : 1, mSource);
    }

    @Override
    protected void setViewText() {
        toolbarTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tv_select_ll.setText(StringDecoder.getInstance().getText(540));
        ivIconPlay.setMyImageDrawable(220);
        iv_s_icon_notify_ring.setMyImageDrawable(222);
        tvNotifyTxt.setText(StringDecoder.getInstance().getText(708));
        tvNotifyOpen.setText(StringDecoder.getInstance().getText(701));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the banner disappears once the user comes back from the
        // settings screen with notifications turned on.
        if (!NotificationPermissionUtils.areNotificationsEnabled(this)) {
            rlNotice.setVisibility(View.VISIBLE);
        } else {
            rlNotice.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the loading overlay, which stays up until getServerData hears back from the server,
     * and attaches a vertical list backed by mNotices.
     */
    private void iniView() {
        layout_loading.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(manager);
        mNotices = new ArrayList<>();
        messageNewAdapter = new MessageNewAdapter(this, (ArrayList<NoticeResponse.DataBean>) mNotices, mSource);
        messageNewAdapter.setItemOnClickListener(this);
        rcyView.setAdapter(messageNewAdapter);
    }

    /**
     * Reads stored notices on an io thread and delivers them on the main thread. With isServerData
     * true the result goes through updateData and is merged with server data; with false it simply
     * replaces what is shown, which is how the list refreshes after a deletion.
     */
    private void loadData(boolean isServerData) {
        AppRepository.getInstance().noticeListNew()
                .subscribeOn(Schedulers.io())
                .map(new Func1<List<NoticeResponse.DataBean>, List<NoticeResponse.DataBean>>() {
                    @Override
                    public List<NoticeResponse.DataBean> call(List<NoticeResponse.DataBean> dataBeans) {
                        // A fresh list is built each time, so getServerData may add to and remove
                        // from it; a null input gives an empty list.
                        List<NoticeResponse.DataBean> dataBeans1 = new ArrayList<>();
                        if (dataBeans != null) {
                            for (NoticeResponse.DataBean dataBean : dataBeans) {
                                // Keeps only notices that have a root id and whose unread value is
                                // not 1. For example, from (root "a", unread 0), (root "b", unread
                                // 1) and (root "", unread 0), only the first survives.
                                if (!TextUtils.isEmpty(dataBean.getRoot_id()) && dataBean.getUnread() != 1) {
                                    dataBeans1.add(dataBean);
                                }
                            }
                        }
                        return dataBeans1;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<NoticeResponse.DataBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<NoticeResponse.DataBean> dataBeans) {
                        if (isServerData) {
                            updateData(dataBeans);
                            getServerData(dataBeans);
                        } else {
                            // Clearing first makes this path a full replacement of the rows on
                            // screen.
                            mNotices.clear();
                            mNotices.addAll(dataBeans);
                            messageNewAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 获取服务器数据
     */
    private void getServerData(List<NoticeResponse.DataBean> localNotices) {
        // Sends the date saved from the first item of the last successful fetch, or "0" when
        // nothing has been saved yet.
        String timeStamp = SpUtils2.getString2(NoticeActivity2.this, PreferenceKeys.text148, "0");
        HttpApi.fetchFavorites(timeStamp, new ResponseCallback() {
            @Override
            public void onFailed(int code, String errorMessage) {
                // On failure the overlay is hidden and only the stored notices are appended to the
                // display.
                if (layout_loading != null) {
                    layout_loading.setVisibility(View.GONE);
                }
                mNotices.addAll(localNotices);
                if (messageNewAdapter != null) {
                    messageNewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSuccess(int code, String responseBody) {
                if (layout_loading != null) {
                    layout_loading.setVisibility(View.GONE);
                }
                // When parsing gives null or a response without data, no merge happens and the
                // stored notices are shown as they are.
                NoticeListResponse response = JsonUtils.fromJson2(responseBody, NoticeListResponse.class);
                if (response != null && response.getData() != null) {
                    List<NoticeResponse.DataBean> serNotices = response.getData().getList();
                    List<NoticeResponse.DataBean> repeats = new ArrayList<>();
                    if (serNotices != null && serNotices.size() > 0) {
                        for (NoticeResponse.DataBean serNotice : serNotices) {
                            // Converts each server item to the local shape: the date string
                            // becomes push_time (0 when empty) and id is copied into jobid. a_type
                            // "1" or "2" sets the flag and fills the movie or TT id and name from
                            // v_id or tid and from title; any other a_type leaves the flag unset
                            // here.
                            if (TextUtils.isEmpty(serNotice.getDate())) {
                                serNotice.setPush_time(0);
                            } else {
                                serNotice.setPush_time(Integer.parseInt(serNotice.getDate()));
                            }
                            serNotice.setJobid(serNotice.getId());
                            if (TextUtils.equals(serNotice.getA_type(), "1")) {
                                serNotice.setFlag(NotifyFlags.FLAG_MOVIE);
                                serNotice.setMid(serNotice.getV_id());
                                serNotice.setMname(serNotice.getTitle());
                            } else if (TextUtils.equals(serNotice.getA_type(), "2")) {
                                serNotice.setFlag(NotifyFlags.FLAG_TT);
                                serNotice.setTTid(serNotice.getTid());
                                serNotice.setTTname(serNotice.getTitle());
                            }
                            // 记录本地已有的同 id 通知，稍后由服务器数据替换
                            for (int i = 0; i < localNotices.size(); i++) {
                                // Because of the break, only the first local notice matching each
                                // server id is collected.
                                if (TextUtils.equals(serNotice.getId(), localNotices.get(i).getId())) {
                                    repeats.add(localNotices.get(i));
                                    break;
                                }
                            }
                        }
                        // Removing the collected local notices lets the server copies stand in for
                        // them. For example, local [A, B, C] with server [B', D] collects B and
                        // leaves [A, C].
                        if (localNotices.size() > 0) {
                            localNotices.removeAll(repeats);
                        }
                        // The date of whichever item the server lists first is saved and sent with
                        // the next request.
                        SpUtils2.putString2(NoticeActivity2.this, PreferenceKeys.text148, serNotices.get(0).getDate());
                        // With exactly one local notice left, the server items go after it;
                        // otherwise they go in front, so [A, C] with [B', D] becomes [B', D, A,
                        // C].
                        if (localNotices.size() == 1) {
                            localNotices.addAll(serNotices);
                        } else {
                            localNotices.addAll(0, serNotices);
                        }
                        // The server items are written through the repository in the background,
                        // and the subscription ignores the outcome.
                        AppRepository.getInstance().insertNoticesNew(serNotices)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe();
                    }
                }
                // mNotices is appended to, not replaced. The adapter is then refreshed and a
                // NoticeChangedEvent is posted on the default RxBus.
                mNotices.addAll(localNotices);
                if (messageNewAdapter != null) {
                    messageNewAdapter.notifyDataSetChanged();
                }
                RxBus.getDefault().post(new NoticeChangedEvent());
            }
        });
    }

    /**
     * Sends the filtered stored notices to updateNoticeNew2 in the background and skips the call
     * for an empty list; no result is observed.
     */
    private void updateData(List<NoticeResponse.DataBean> dataBeans) {
        if (dataBeans.size() > 0) {
            AppRepository.getInstance().updateNoticeNew2(dataBeans).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }


    /**
     * Taps are ignored while the edit bar is visible. Otherwise the open is reported and
     * NotificationActionHandler acts on the tapped notice.
     */
    @Override
    public void itemOnClickListener(NoticeResponse.DataBean dataBean, int position) {
        if (llManager.getVisibility() == View.VISIBLE) {
            return;
        }
        EventReporter.reportTextPairL("1", mSource);
        NotificationActionHandler.handleDataBeanAction(this, dataBean);
    }

    /**
     * Back first leaves edit mode; only a press made while the bar is hidden closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (llManager.getVisibility() == View.VISIBLE) {
            resetUI();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Updates the single notice through updateNoticeNew and, once that completes, reloads from
     * stored data only; errors and emitted values are ignored.
     */
    @Override
    public void deleteItem(NoticeResponse.DataBean dataBean, int position) {
        EventReporter.reportTextPairL("4", mSource);
        AppRepository.getInstance().updateNoticeNew(dataBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NoticeResponse.DataBean>() {
                    @Override
                    public void onCompleted() {
                        loadData(false);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(NoticeResponse.DataBean dataBean) {

                    }
                });
    }

    /**
     * Keeps the bottom bar in step with the selection. With nothing checked, the delete label is
     * plain and colored aBj; otherwise it is colored afe and shows a count, so 3 checked gives the
     * delete text followed by "(3)". The select label changes only when the checked count equals
     * the number of rows shown.
     */
    @Override
    public void checkItemOnClickListener() {
        if (messageNewAdapter != null) {
            List<NoticeResponse.DataBean> checkDataBeans = messageNewAdapter.getCheckedResources();
            if (checkDataBeans.size() <= 0) {
                tv_select_ll.setText(StringDecoder.getInstance().getText(540));
                tv_delete.setText(StringDecoder.getInstance().getText(583));
                tv_delete.setTextColor(getResources().getColor(R.color.aBj));
            } else {
                tv_delete.setTextColor(getResources().getColor(R.color.afe));
                tv_delete.setText(StringDecoder.getInstance().getText(583) + "(" + checkDataBeans.size() + ")");
                if (checkDataBeans.size() == mNotices.size()) {
                    tv_select_ll.setText(StringDecoder.getInstance().getText(246));
                } else {
                    tv_select_ll.setText(StringDecoder.getInstance().getText(540));
                }
            }
        }
    }

    /**
     * One handler for the six clickable views wired up by the view binding; each report call
     * passes the launch source or a fixed code.
     */
    @OnClick({R.id.dera, R.id.djrU, R.id.dNWo, R.id.dBIu, R.id.dMWI, R.id.dbxK})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dera:
                finish();
                break;
            case R.id.djrU:
                EventReporter.reportTextPairL("5", mSource);
                resetUI();
                break;
            case R.id.dNWo:
                EventReporter.reportTextAndIntD("", 7);
                NotificationPermissionUtils.openAppNotificationSettings(this);
                break;
            case R.id.dBIu:
                EventReporter.reportTextAndIntD("", 8);
                rlNotice.setVisibility(View.GONE);
                break;
            case R.id.dMWI:
                // Works as a toggle: if every row is already checked it unchecks all, otherwise it
                // checks all.
                messageNewAdapter.setCheckAlls(!(messageNewAdapter.getCheckedResources().size() == mNotices.size()));
                break;
            case R.id.dbxK:
                deleteData();
                break;
        }
    }

    /**
     * Switches edit mode based on the edit bar's visibility. Leaving turns off editing in the
     * adapter and clears every check; entering only turns editing on.
     */
    private void resetUI() {
        if (llManager.getVisibility() == View.VISIBLE) {
            llManager.setVisibility(View.GONE);
            messageNewAdapter.setEditAll(false);
            messageNewAdapter.setCheckAlls(false);
        } else {
            llManager.setVisibility(View.VISIBLE);
            messageNewAdapter.setEditAll(true);
        }
    }


    /**
     * Deletes all checked notices in one repository call; with none checked, nothing happens
     * beyond the report. On completion it reloads from stored data and calls resetUI, which as a
     * toggle leaves edit mode when the bar is showing.
     */
    private void deleteData() {
        if (messageNewAdapter != null) {
            EventReporter.reportTextAndIntD("", 5);
            List<NoticeResponse.DataBean> dataBeans = messageNewAdapter.getCheckedResources();
            if (dataBeans.size() > 0) {
                AppRepository.getInstance().deleteNoticeNew(dataBeans).subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<NoticeResponse.DataBean>>() {
                    @Override
                    public void onCompleted() {
                        loadData(false);
                        resetUI();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<NoticeResponse.DataBean> dataBeans) {

                    }
                });
            }
        }
    }
}
