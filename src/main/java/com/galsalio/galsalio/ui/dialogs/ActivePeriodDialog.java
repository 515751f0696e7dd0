/*
 * Presents a list of pushed titles as a horizontal, scaling gallery and lets the user play the
 * centred one or add it to the watch list. setupGallery runs from onCreate. It seeds selectedBean
 * with the first entry and replaces it each time scrolling settles. The title text, the watch-list
 * icon and colour, and the play and watch-list buttons in onViewClicked all act on that shared
 * selection. An item's type decides both how it is played and how its favourites key is built:
 * type "1" uses the id as is, and any other type joins the id, a decoded string and the source
 * value 2.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.felipehjcosta.layoutmanager.GalleryLayoutManager;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.DownloadRecord;
import com.galsalio.galsalio.data.bean.PushInfo;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.ui.adapter.PushAdapter;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;
import com.galsalio.galsalio.view.ScaleTransformer;

import java.util.List;

public class ActivePeriodDialog extends BaseDialog {

  @BindView(R.id.dNdS)
  IconImageView ivClose;
  @BindView(R.id.dDlc)
  RelativeLayout lay_root;
  @BindView(R.id.dJft)
  TextView tv_watch;
  @BindView(R.id.ddQm)
  LinearLayout ly_watch_list;
  @BindView(R.id.djjX)
  IconImageView iv_watch_list;
  @BindView(R.id.diAt)
  TextView tv_watch_list;

  private Context context4;

  public interface OnWatchListener {
    void onWatchClick();
  }

  @BindView(R.id.dgJW)
  TextView tv_title;

  @BindView(R.id.dIAa)
  RecyclerView recy;


  /**
   * Optional callback, run when the play text is tapped; null simply means no callback.
   */
  private OnWatchListener listener;
  @BindView(R.id.dndw)
  IconImageView iv_s_icon_m_big_push_bg;

  /**
   * Stores the caller's list reference as is; the list must hold at least one entry, because
   * setupGallery reads index 0 before anything else.
   */
  public ActivePeriodDialog(Context context, List<PushInfo.PUshBean> beans) {
    super(context, R.style.NoBackGroundDialog);
    context4 = context;
    this.beans = beans;
  }

  private List<PushInfo.PUshBean> beans;
  private PushAdapter adapter;

  private void setupGallery() {
    // Seeding the selection here gives onViewClicked a non-null selectedBean even if the user
    // never scrolls.
    selectedBean = beans.get(0);
    refreshWatchState(selectedBean);
    tv_title.setText(beans.get(0).name);
    final GalleryLayoutManager layoutManager = new GalleryLayoutManager(RecyclerView.HORIZONTAL);
    // Attaching at position 0 makes the gallery start on the same entry that was just seeded as
    // selected.
    layoutManager.attach(recy, 0);
    layoutManager.setItemTransformer(new ScaleTransformer());
    // Uses the inherited context field; context4 is not read here.
    adapter = new PushAdapter(context);
    adapter.setOnItemClickListener(new PushAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // Plays the tapped position directly rather than selectedBean, and, unlike the play text,
        // does not call dismiss.
        PushInfo.PUshBean cc = beans.get(position);
        EventReporter.reportIntAndTextC(24, "6");
        // Type "1" goes to playDownloadedAndFinish and every other type to playAndFinish;
        // onViewClicked makes the same split with the same arguments, so a change must be made in
        // both places.
        if (TextUtils.equals(cc.type, "1")) {
          NavigationHelper.playDownloadedAndFinish(getContext(), cc.id, cc.name,
              1
              , 9,
              "", "", false);
        } else {
          NavigationHelper.playAndFinish(getContext(), cc.id, "", "", 9,
              2, cc.name, 2, "", "", false);
        }
      }
    });
    adapter.setDatas(beans);
    recy.setAdapter(adapter);

    recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the selection updates once when a scroll
        // comes to rest, not on every frame.
        if (i == 0) {
          // Any exception from the position lookup leaves the previous selection, title and icon
          // unchanged.
          try {
            int currentSelectedPosition = layoutManager.getCurrentSelectedPosition();
            selectedBean = beans.get(currentSelectedPosition);
            tv_title.setText(selectedBean.name);
            refreshWatchState(selectedBean);
          } catch (Exception e) {
          }
        }
      }
    });
  }

  private PushInfo.PUshBean selectedBean;

  /**
   * Saves the item as a favourite and then queries the store again, so the icon and colour show
   * the store's state after the save instead of assuming the save succeeded.
   */
  private void addToWatchList(PushInfo.PUshBean cc) {
    if (cc.type.equals("1")) {
      DownloadRecord dd = new DownloadRecord();
      dd.movieId = (cc.id);
      dd.postUrl = (cc.cover);
      dd.title = (cc.name);
      dd.videofrom = 0;
      MovieRecordManager.getInstance().saveFavorite(dd, true, false);
      if (MovieRecordManager.getInstance().isFavorite(dd.movieId)) {
        iv_watch_list.setMyImageDrawable(143);
        tv_watch_list.setTextColor(UiHelper.getColor(R.color.afe));
      } else {
        iv_watch_list.setMyImageDrawable(258);
        tv_watch_list.setTextColor(UiHelper.getColor(R.color.aAU));
      }
    } else {
      DownloadRecord dd = new DownloadRecord();
      // videofrom is set before the id is built because the id ends with it; with value 2 the key
      // matches the one refreshWatchState builds with a literal "2".
      dd.videofrom = 2;
      dd.movieId = cc.id + StringDecoder.decode(new byte[]{}, new byte[]{}) + dd.videofrom;
      dd.postUrl = (cc.cover);
      dd.title = cc.name;
      MovieRecordManager.getInstance().saveFavorite(dd, true, false);
      if (MovieRecordManager.getInstance().isFavorite(dd.movieId)) {
        iv_watch_list.setMyImageDrawable(143);
        tv_watch_list.setTextColor(UiHelper.getColor(R.color.afe));
      } else {
        iv_watch_list.setMyImageDrawable(258);
        tv_watch_list.setTextColor(UiHelper.getColor(R.color.aAU));
      }
    }
  }

  /**
   * Sets only the watch-list icon and text colour; the key must be built exactly as in
   * addToWatchList, or a saved item shows as not saved.
   */
  private void refreshWatchState(PushInfo.PUshBean cc) {
    boolean isS = false;
    if (cc.type.equals("1")) {
      isS = MovieRecordManager.getInstance().isFavorite(cc.id);
    } else {
      isS = MovieRecordManager.getInstance().isFavorite(cc.id + StringDecoder.decode(new byte[]{}, new byte[]{}) + "2");
    }
    if (isS) {
      iv_watch_list.setMyImageDrawable(143);
      tv_watch_list.setTextColor(UiHelper.getColor(R.color.afe));
    } else {
      iv_watch_list.setMyImageDrawable(258);
      tv_watch_list.setTextColor(UiHelper.getColor(R.color.aAU));
    }
  }

  @Override
  public void applyTexts() {
    iv_s_icon_m_big_push_bg.setMyImageDrawable(362);
    ivClose.setMyImageDrawable(356);
    // 258 is the same drawable refreshWatchState uses for a non-favourite, so the icon starts in
    // the not-saved look.
    iv_watch_list.setMyImageDrawable(258);
    tv_watch.setText(StringDecoder.getInstance().getText(702));
    tv_watch_list.setText(StringDecoder.getInstance().getText(1132));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Outside taps may cancel this dialog.
    setCanceledOnTouchOutside(true);
    setupGallery();
  }

  @OnClick({R.id.dDlc,
      R.id.dNdS,
      R.id.dJft,
      R.id.ddQm,})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // The root layout and the close icon both dismiss the dialog.
      case R.id.dDlc:
      case R.id.dNdS:
        dismiss();
        break;
      case R.id.dJft:
        // The callback runs before the play navigation and before dismiss.
        if (listener != null)
          listener.onWatchClick();
        EventReporter.reportIntAndTextC(24, "6");
        if (TextUtils.equals(selectedBean.type, "1")) {
          NavigationHelper.playDownloadedAndFinish(getContext(), selectedBean.id, selectedBean.name,
              1
              , 9,
              "", "", false);
        } else {
          NavigationHelper.playAndFinish(getContext(), selectedBean.id, "", "", 9,
              2, selectedBean.name, 2, "", "", false);
        }
        dismiss();
        break;
      case R.id.ddQm:
        // Reports 24/"19" here, while both play paths report 24/"6".
        EventReporter.reportIntAndTextC(24, "19");
        addToWatchList(selectedBean);
        break;
    }
  }

  public void setOnWatchListener(OnWatchListener listener) {
    this.listener = listener;
  }

  @Override
  public void show() {
    // The dialog's context must be an Activity or the cast throws; if that activity is finishing,
    // show returns without showing anything.
    if (((Activity) this.context).isFinishing()) {
      return;
    }
    super.show();
    // The attributes are changed after super.show() so the wrap-content size and centre gravity
    // apply to the window actually shown.
    Window window = getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(lp);
    window.setGravity(Gravity.CENTER);
  }

  @Override
  public int getLayoutId() {
    return R.layout.h18active_period;
  }
}
