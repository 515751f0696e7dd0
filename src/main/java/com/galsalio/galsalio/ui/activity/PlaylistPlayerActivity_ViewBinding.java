/*
 * Binds PlaylistPlayerActivity's player, list, poster, progress, guide and icon views from the
 * view tree. It wires ten clickable views, four of which have no field, to the one
 * activity.onClick(View), so that method must tell them apart by the clicked view. Each clickable
 * view is also stored here, because unbind has to detach its listener after clearing the
 * activity's fields. Binding happens once per instance. unbind clears the target first, so a
 * second call throws instead of touching views that are already released.
 */
package com.galsalio.galsalio.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ui.widget.IconImageView;

public class PlaylistPlayerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; that null is what marks the bindings as cleared.
     */
    private PlaylistPlayerActivity target;

    /**
     * Listener-bearing views, kept only for unbind. The activity has no field for the four
     * clickTarget views, so these are their only references here.
     */
    private View backView;
    private View playerContainerView;
    private View playButtonView;
    private View giveUpView;
    private View insNowView;
    private View tvButtonView;
    private View clickTargetOne;
    private View clickTargetTwo;
    private View clickTargetThree;
    private View clickTargetFour;

    @UiThread
    public PlaylistPlayerActivity_ViewBinding(PlaylistPlayerActivity target) {
        // Uses the decor view, so ids anywhere in the window, toolbar included, can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlaylistPlayerActivity_ViewBinding(final PlaylistPlayerActivity activity, View source) {
        this.target = activity;

        // Each findRequiredViewAsType throws when the id is missing or the view is of another
        // type. A layout that lacks any of these ids fails while binding, not later when the view
        // is used.
        activity.player_view = Utils.findRequiredViewAsType(source, R.id.dCfQ, "field 'player_view'", StyledPlayerView.class);
        activity.tv_title = Utils.findRequiredViewAsType(source, R.id.dgJW, "field 'tv_title'", TextView.class);
        activity.btn_retry = Utils.findRequiredViewAsType(source, R.id.dEZh, "field 'btn_retry'", Button.class);

        // findRequiredView and castView are split so that the same view can be stored both in the
        // activity field and in backView for unbinding.
        View view = Utils.findRequiredView(source, R.id.dera, "field 'iv_back' and method 'onClick'");
        activity.iv_back = Utils.castView(view, R.id.dera, "field 'iv_back'", ImageView.class);
        backView = view;
        // All debounced listeners share one gate, so a second tap on any bound view before the
        // main thread has handled the first is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        // The container itself is clickable; taps that no child consumes reach onClick with this
        // view.
        view = Utils.findRequiredView(source, R.id.dHrY, "field 'rl_playerview_container' and method 'onClick'");
        activity.rl_playerview_container = Utils.castView(view, R.id.dHrY, "field 'rl_playerview_container'", RelativeLayout.class);
        playerContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        // Plain lookups with no listener; these views are only assigned to the activity and are
        // nulled again in unbind.
        activity.rv_data = Utils.findRequiredViewAsType(source, R.id.dISQ, "field 'rv_data'", RecyclerView.class);
        activity.tv_bar_down = Utils.findRequiredViewAsType(source, R.id.ddxe, "field 'tv_bar_down'", TextView.class);
        activity.tv_bar_fav = Utils.findRequiredViewAsType(source, R.id.dbLU, "field 'tv_bar_fav'", TextView.class);
        activity.tv_bar_palyall = Utils.findRequiredViewAsType(source, R.id.dLqO, "field 'tv_bar_palyall'", TextView.class);
        activity.m_poster_cover = Utils.findRequiredViewAsType(source, R.id.dEEs, "field 'm_poster_cover'", ImageView.class);
        activity.m_poster_cover_two = Utils.findRequiredViewAsType(source, R.id.dALy, "field 'm_poster_cover_two'", ImageView.class);
        activity.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.dDNR, "field 'progressSeekBar'", SeekBar.class);
        activity.tv_m_start_time = Utils.findRequiredViewAsType(source, R.id.dbYW, "field 'tv_m_start_time'", TextView.class);
        activity.tv_m_end_time = Utils.findRequiredViewAsType(source, R.id.dMZz, "field 'tv_m_end_time'", TextView.class);
        activity.play_status_flag = Utils.findRequiredViewAsType(source, R.id.dfgU, "field 'play_status_flag'", IconImageView.class);

        // The play button gets its own listener, though it shares the onClick handler with the
        // other clickable views.
        view = Utils.findRequiredView(source, R.id.dnLR, "field 'iv_play_btn' and method 'onClick'");
        activity.iv_play_btn = Utils.castView(view, R.id.dnLR, "field 'iv_play_btn'", IconImageView.class);
        playButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        activity.rl_playerview_guide = Utils.findRequiredViewAsType(source, R.id.dcct, "field 'rl_playerview_guide'", RelativeLayout.class);
        activity.iv_app_icon = Utils.findRequiredViewAsType(source, R.id.dHXz, "field 'iv_app_icon'", ImageView.class);
        activity.tv_guide_tips = Utils.findRequiredViewAsType(source, R.id.dipm, "field 'tv_guide_tips'", TextView.class);

        // tv_give_up and tv_ins_now sit among the guide views bound just above and also go to
        // onClick.
        view = Utils.findRequiredView(source, R.id.dDJO, "field 'tv_give_up' and method 'onClick'");
        activity.tv_give_up = Utils.castView(view, R.id.dDJO, "field 'tv_give_up'", TextView.class);
        giveUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.dkTb, "field 'tv_ins_now' and method 'onClick'");
        activity.tv_ins_now = Utils.castView(view, R.id.dkTb, "field 'tv_ins_now'", TextView.class);
        insNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        activity.iv_s_icon_m_l_playall = Utils.findRequiredViewAsType(source, R.id.dJcy, "field 'iv_s_icon_m_l_playall'", IconImageView.class);
        activity.iv_s_icon_m_l_fav = Utils.findRequiredViewAsType(source, R.id.dnKd, "", IconImageView.class);
        activity.iv_s_icon_m_l_down = Utils.findRequiredViewAsType(source, R.id.deis, "field 'iv_s_icon_m_l_down'", IconImageView.class);

        // The last view that is both a field and click target; after it come views bound for
        // clicks only.
        view = Utils.findRequiredView(source, R.id.dlwT, "field 'iv_tv_btn' and method 'onClick'");
        activity.iv_tv_btn = Utils.castView(view, R.id.dlwT, "field 'iv_tv_btn'", IconImageView.class);
        tvButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        // This view has no field in the activity; it is found only to attach the listener, and its
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.dkvN, "method 'onClick'");
        clickTargetOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        // Click-only view like clickTargetOne, again routed to the shared onClick.
        view = Utils.findRequiredView(source, R.id.dcAw, "method 'onClick'");
        clickTargetTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        // Click-only view routed to onClick; clickTargetThree keeps it so that its listener can be
        // removed.
        view = Utils.findRequiredView(source, R.id.dBlE, "method 'onClick'");
        clickTargetThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        // The last click-only view; if any of these four ids is missing, the constructor throws.
        view = Utils.findRequiredView(source, R.id.dClz, "method 'onClick'");
        clickTargetFour = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlaylistPlayerActivity target = this.target;
        // Nulling target before anything else means an exception below still leaves the binding
        // marked as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity no longer holds these views after unbinding.
        target.player_view = null;
        target.tv_title = null;
        target.btn_retry = null;
        target.iv_back = null;
        target.rl_playerview_container = null;
        target.rv_data = null;
        target.tv_bar_down = null;
        target.tv_bar_fav = null;
        target.tv_bar_palyall = null;
        target.m_poster_cover = null;
        target.m_poster_cover_two = null;
        target.progressSeekBar = null;
        target.tv_m_start_time = null;
        target.tv_m_end_time = null;
        target.play_status_flag = null;
        target.iv_play_btn = null;
        target.rl_playerview_guide = null;
        target.iv_app_icon = null;
        target.tv_guide_tips = null;
        target.tv_give_up = null;
        target.tv_ins_now = null;
        target.iv_s_icon_m_l_playall = null;
        target.iv_s_icon_m_l_fav = null;
        target.iv_s_icon_m_l_down = null;
        target.iv_tv_btn = null;

        // Each stored view has its listener removed and is then dropped, so no listener keeps a
        // reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
        playerContainerView.setOnClickListener(null);
        playerContainerView = null;
        playButtonView.setOnClickListener(null);
        playButtonView = null;
        giveUpView.setOnClickListener(null);
        giveUpView = null;
        insNowView.setOnClickListener(null);
        insNowView = null;
        tvButtonView.setOnClickListener(null);
        tvButtonView = null;
        clickTargetOne.setOnClickListener(null);
        clickTargetOne = null;
        clickTargetTwo.setOnClickListener(null);
        clickTargetTwo = null;
        clickTargetThree.setOnClickListener(null);
        clickTargetThree = null;
        clickTargetFour.setOnClickListener(null);
        clickTargetFour = null;
    }
}
