/*
 * Lists the user's notices and offers an edit mode for marking checked notices read or deleting
 * them, plus a box that shows one unread reply. onCreate builds the RecyclerView over the shared
 * mNotices list, loads it and clears the new-notice flag. onResume refreshes the reply box, the
 * banner and the notification-permission prompt. Every repository call subscribes on the io
 * scheduler and observes on the main thread, so each callback may touch views. Edit mode has no
 * flag of its own: it is whether ll_nb is visible. resetUI flips it, item taps are ignored while
 * it is on, and back leaves it before closing the screen.
 */
package com.galsalio.galsalio.ui.activity;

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
import com.galsalio.galsalio.ads2.BannerAdManager;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.base.BaseActivity;
import com.galsalio.galsalio.data.AppRepository;
import com.galsalio.galsalio.data.bean.NoticeResponse;
import com.galsalio.galsalio.ui.adapter.MessageNoticeAdapter;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.NotificationActionHandler;
import com.galsalio.galsalio.util.NotificationPermissionUtils;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.TextFormatter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoticeActivity extends BaseActivity implements MessageNoticeAdapter.ItemClickListener {
  @BindView(R.id.dera)
  ImageView ivBack;
  @BindView(R.id.dIsc)
  TextView toolbarTitle;
  @BindView(R.id.djrU)
  IconImageView ivIconPlay;
  @BindView(R.id.dFfP)
  LinearLayout lyHeaderAll;
  @BindView(R.id.dfna)
  LinearLayout llManager;
  @BindView(R.id.dfro)
  RecyclerView rcyView;
  private MessageNoticeAdapter messageNewAdapter;
  @BindView(R.id.dnUR)
  LinearLayout ll_nb;
  @BindView(R.id.dbGK)
  IconImageView cbEditParent;
  @BindView(R.id.dhXl)
  TextView tv_nb;
  @BindView(R.id.dGXq)
  TextView tvDeleteLl;
  @BindView(R.id.dins)
  TextView tvReadLl;
  @BindView(R.id.dNWo)
  TextView tvNotifyOpen;
  @BindView(R.id.dNxu)
  TextView tvNotifyTxt;
  @BindView(R.id.dBIu)
  ImageView ivNotifyClose;
  @BindView(R.id.dGZR)
  RelativeLayout rlNotice;
  @BindView(R.id.dDvs)
  LinearLayout banner_container;
  @BindView(R.id.dkcA)
  RelativeLayout rl_comment_box;
  @BindView(R.id.daEc)
  View view_comment_dot;
  @BindView(R.id.dgQC)
  TextView tv_c_des;
  @BindView(R.id.djBg)
  IconImageView iv_c_logo;
  @BindView(R.id.dhHV)
  IconImageView iv_s_icon_notify_ring;
  /**
   * Handed to the adapter by reference. loadData clears and refills this same instance, so
   * notifying the adapter is enough to show new contents.
   */
  private List<NoticeResponse.DataBean> mNotices;
  /**
   * The unread reply chosen by reSetCommentBox. It stays null when none qualifies, and then the
   * box is hidden.
   */
  private NoticeResponse.DataBean commentBoxBean;
  /**
   * Select-all state for the ll_nb row. It starts true, matching the icon code 272 that
   * setViewText gives cbEditParent.
   */
  boolean isCheck = true;

  /**
   * Deletes the notices checked in the adapter. With none checked nothing is sent. On error
   * nothing happens, so the list and edit mode stay as they were.
   */
  private void deleteData() {
    if (null == messageNewAdapter) {
      return;
    }
    EventReporter.reportTextAndIntD("", 5);
    List<NoticeResponse.DataBean> mData = messageNewAdapter.getCheckedResources();
    if (mData.size() > 0) {
      AppRepository.getInstance().deleteNoticeNew(mData)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<List<NoticeResponse.DataBean>>() {
          // Reload and mode change wait for completion so the list reflects the deletion. resetUI
          // here leaves edit mode, because the delete action is only reachable inside it.
          @Override
          public void onCompleted() {
            loadData();
            resetUI();
          }

          @Override
          public void onError(Throwable e) {
          }

          @Override
          public void onNext(List<NoticeResponse.DataBean> reports) {
          }
        });
    }
  }


  /**
   * Sets up a vertical list whose adapter reports taps and checkbox changes back to this activity
   * through ItemClickListener.
   */
  private void iniView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    rcyView.setLayoutManager(layoutManager);

    mNotices = new ArrayList<>();
    messageNewAdapter = new MessageNoticeAdapter(this, mNotices);
    messageNewAdapter.setItemOnClickListener(this);
    rcyView.setAdapter(messageNewAdapter);
    // Each tap flips isCheck and pushes it to every row through setCheckAlls. The icon uses code
    // 272 when checked and 224 + 128 (352) when not, the same pair that resetUI uses.
    ll_nb.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        isCheck = !isCheck;
        if (isCheck) {
          cbEditParent.setMyImageDrawable(272);
        } else {
          cbEditParent.setMyImageDrawable(224 + 128);
        }
        if (null != messageNewAdapter) {
          messageNewAdapter.setCheckAlls(isCheck);
        }
      }
    });
  }

  /**
   * Called by the adapter after a checkbox changes. Both action labels get one colour when nothing
   * is checked and the other once at least one row is.
   */
  @Override
  public void checkItemOnClickListener() {
    if (null != messageNewAdapter) {
      List<NoticeResponse.DataBean> mData = messageNewAdapter.getCheckedResources();
      if (mData.size() <= 0) {
        tvDeleteLl.setTextColor(getResources().getColor(R.color.ahH));
        tvReadLl.setTextColor(getResources().getColor(R.color.ahH));
      } else {
        tvDeleteLl.setTextColor(getResources().getColor(R.color.adx));
        tvReadLl.setTextColor(getResources().getColor(R.color.adx));
      }
    }
  }

  @Override
  public void itemOnClickListener(NoticeResponse.DataBean dataBean, int position) {
    // In edit mode a tap should only affect selection, so the notice is neither marked nor opened.
    if (ll_nb.getVisibility() == View.VISIBLE) {
      return;
    }
    // The update is persisted in the background without waiting. The row below is changed locally
    // at once, and the notice opens whatever the outcome.
    AppRepository.getInstance().updateNoticeNew(dataBean)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Subscriber<NoticeResponse.DataBean>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(NoticeResponse.DataBean msgBean) {
        }
      });
    // Unread value 1 is the value reSetCommentBox skips, so this notice can no longer be picked
    // for the reply box.
    dataBean.setUnread(1);
    if (null != messageNewAdapter) {
      messageNewAdapter.notifyItemChanged(position);
    }
    NotificationActionHandler.handleDataBeanAction(this, dataBean);
  }


  /**
   * Same flow as deleteData, but the checked notices are passed to updateNoticeNew, and on
   * completion the list reloads and edit mode is left.
   */
  private void updateData() {
    if (null == messageNewAdapter) {
      return;
    }
    EventReporter.reportTextAndIntD("", 6);
    List<NoticeResponse.DataBean> mData = messageNewAdapter.getCheckedResources();
    if (mData.size() > 0) {
      AppRepository.getInstance().updateNoticeNew(mData)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<List<NoticeResponse.DataBean>>() {
          @Override
          public void onCompleted() {
            loadData();
            resetUI();
          }

          @Override
          public void onError(Throwable e) {
          }

          @Override
          public void onNext(List<NoticeResponse.DataBean> reports) {
          }
        });
    }
  }


  /**
   * Fetches every notice and rebuilds mNotices in place. A null or empty reply clears the adapter
   * instead. Errors leave the current list untouched.
   */
  private void loadData() {
    AppRepository.getInstance().noticeListNew()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Subscriber<List<NoticeResponse.DataBean>>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(List<NoticeResponse.DataBean> home) {
          if (null != home && home.size() > 0) {
            mNotices.clear();
            // only top-level notices that carry a job id are listed here
            for (NoticeResponse.DataBean bean : home) {
              // Example: a bean with an empty root id and job id "42" is kept, while a bean whose
              // root id is "7" is left for the reply box instead.
              if (TextUtils.isEmpty(bean.getRoot_id()) && !TextUtils.isEmpty(bean.getJobid())) {
                bean.setSelect(true);
                mNotices.add(bean);
              }
            }
            if (null != messageNewAdapter) {
              messageNewAdapter.notifyDataSetChanged();
            }
          } else {
            if (null != messageNewAdapter) {
              messageNewAdapter.clearDatas();
            }
          }
        }
      });
  }

  /**
   * Clears the previous pick, sets the dot from a preference that defaults to shown, then queries
   * the same notice source as loadData for a reply to feature.
   */
  private void reSetCommentBox() {
    commentBoxBean = null;
    boolean isShow = SpUtils2.getBoolean2(this, PreferenceKeys.KEY_SHOW_COMMENT_DOT, true);
    view_comment_dot.setVisibility(isShow ? View.VISIBLE : View.GONE);
    AppRepository.getInstance().noticeListNew()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Subscriber<List<NoticeResponse.DataBean>>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(List<NoticeResponse.DataBean> home) {
          // Takes the first notice in repository order that has a root id and an unread value
          // other than 1, then stops scanning.
          for (NoticeResponse.DataBean bean : home) {
            if (!TextUtils.isEmpty(bean.getRoot_id()) && bean.getUnread() != 1) {
              if (null == commentBoxBean) {
                commentBoxBean = bean;
                break;
              }
            }
          }
          if (null != commentBoxBean) {
            rl_comment_box.setVisibility(View.VISIBLE);
            // Shows "uname : content" run through TextFormatter.format with the value 20.
            tv_c_des.setText(TextFormatter.format(NoticeActivity.this, commentBoxBean.getUname()
              + " : " + commentBoxBean.getContent(), 20));
          } else {
            rl_comment_box.setVisibility(View.GONE);
          }
          // Reports 0 when notifications are enabled and 1 when they are not. It sends "1" only
          // when the box is visible and its dot is shown, and "2" in every other case.
          EventReporter.reportIntAndTextE(NotificationPermissionUtils.areNotificationsEnabled(NoticeActivity.this) ? 0 : 1, rl_comment_box.getVisibility() == View.VISIBLE ? (isShow ? "1" : "2") : "2");
        }
      });
  }

  /**
   * Toggles edit mode based on ll_nb's visibility. Entering shows the select-all row and the
   * action bar and checks every row. Leaving hides them and unchecks all. It relies on iniView
   * having created the adapter.
   */
  private void resetUI() {
    if (ll_nb.getVisibility() == View.VISIBLE) {
      ll_nb.setVisibility(View.GONE);
      llManager.setVisibility(View.GONE);
      messageNewAdapter.setEditAll(false);
      messageNewAdapter.setCheckAlls(false);
      cbEditParent.setMyImageDrawable(224 + 128);
    } else {
      ll_nb.setVisibility(View.VISIBLE);
      llManager.setVisibility(View.VISIBLE);
      messageNewAdapter.setEditAll(true);
      messageNewAdapter.setCheckAlls(true);
      cbEditParent.setMyImageDrawable(272);
    }
  }

  @Override
  public void onBackPressed() {
    // While in edit mode, back leaves that mode instead of closing the screen.
    if (ll_nb.getVisibility() == View.VISIBLE) {
      resetUI();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.u10tearless_been;
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    iniView();
    loadData();
    // Opening the list clears the new-notice flag. It is written through the application context.
    SpUtils2.putBoolean2(App.getAppContext(), PreferenceKeys.KEY_HAS_NEW_NOTICE, false);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Re-queried on every resume, for example after coming back from NoticeActivity2, which the
    // box opens.
    reSetCommentBox();
    BannerAdManager.getInstance().showBanner(banner_container, this);
    // Once the close button hides the prompt, a later resume shows it again while notifications
    // are still disabled.
    if (!NotificationPermissionUtils.areNotificationsEnabled(this)) {
      rlNotice.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The play icon toggles edit mode, the two action labels delete or mark the checked notices, the
   * notify controls open system settings or hide the prompt, and the reply box opens
   * NoticeActivity2 with "1".
   */
  @OnClick({R.id.dera, R.id.djrU, R.id.dGXq, R.id.dins, R.id.dNWo, R.id.dBIu, R.id.dkcA})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.dera:
        finish();
        break;
      case R.id.djrU:
        resetUI();
        break;
      case R.id.dGXq:
        deleteData();
        break;
      case R.id.dins:
        updateData();
        break;
      case R.id.dNWo:
        EventReporter.reportTextAndIntD("", 7);
        NotificationPermissionUtils.openAppNotificationSettings(NoticeActivity.this);
        break;
      case R.id.dBIu:
        EventReporter.reportTextAndIntD("", 8);
        rlNotice.setVisibility(View.GONE);
        break;
      case R.id.dkcA:
        EventReporter.reportTextAndIntD("", 10);
        NoticeActivity2.startActivity(this, "1");
        break;
    }
  }

  @Override
  protected String pageName() {
    return null;
  }

  @Override
  protected void setViewText() {
    // Icon codes and string ids are lookups through IconImageView and StringDecoder. The checkbox
    // starts on 272, the checked code matching isCheck's initial true.
    iv_c_logo.setMyImageDrawable(270);
    cbEditParent.setMyImageDrawable(272);
    toolbarTitle.setText(StringDecoder.getInstance().getString(582));
    tvReadLl.setText(StringDecoder.getInstance().getString(369));
    tvDeleteLl.setText(StringDecoder.getInstance().getString(661));
    tv_nb.setText(StringDecoder.getInstance().getString(540));
    ivIconPlay.setMyImageDrawable(220);
    iv_s_icon_notify_ring.setMyImageDrawable(222);
    tvDeleteLl.setText(StringDecoder.getInstance().getString(661));
    tvNotifyTxt.setText(StringDecoder.getInstance().getString(708));
    tvNotifyOpen.setText(StringDecoder.getInstance().getString(701));


  }
}
