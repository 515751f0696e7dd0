/*
 * Shows a screen-wide popup listing titled items through TitledListAdapter, with a name header, a
 * progress spinner, and back and close buttons. The layout, size and full-screen choice are handed
 * to BasePopupWindow through createContentView, getWidth, getHeight and isFullScreen, and the
 * constructor then wires the list and buttons in setupViews. Items arrive later through setItems,
 * which hides the spinner and refreshes the adapter. Title taps go to an optional
 * OnTitleClickListener, while a movie item tap or the close button notifies the optional
 * OnCloseListener and dismisses.
 */
package com.galsalio.galsalio.ui.popwindow;

import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.TitleItem;
import com.galsalio.galsalio.ui.adapter.TitledListAdapter;
import com.galsalio.galsalio.util.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

public class TitledListPopup extends BasePopupWindow {

    @BindView(R.id.disU)
    RecyclerView rcyv;
    @BindView(R.id.dfIH)
    ProgressBar controlProgress;
    @BindView(R.id.dHJc)
    TextView tvName;
    @BindView(R.id.dNdS)
    ImageView ivClose;
    @BindView(R.id.dera)
    ImageView ivBack;

    TitledListAdapter adapter;

    private String title;
    /**
     * Starts as an empty list; setItems replaces it.
     */
    private List<TitleItem> items = new ArrayList<>();
    /**
     * Handed to the adapter; the two-argument constructor leaves it true.
     */
    private boolean showTitle = true;

    private OnCloseListener closeListener;
    private TitledListPopup.OnTitleClickListener itemListener;

    public interface OnTitleClickListener {
        void onTitleClick(TitleItem tItem);
    }

    public interface OnCloseListener {
        void onClick();
    }


    public TitledListPopup(FragmentActivity activity, String title){
        super(activity);
        this.title = title;
        setupViews(activity);
    }
    public TitledListPopup(FragmentActivity activity, String title, boolean showTitle){
        super(activity);
        this.title = title;
        this.showTitle = showTitle;
        setupViews(activity);
    }

    @Override
    protected View createContentView() {
        // The annotated fields are bound while the content view is created, and setupViews relies
        // on them being bound.
        View view = LayoutInflater.from(activity).inflate(R.layout.o12declined_smartly,null,false);
        ButterKnife.bind(this, view);


        return view;
    }

    @Override
    protected int getWidth() {
        return ScreenUtils2.getScreenWidth(activity);
    }



    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected boolean isFullScreen() {
        // True only in portrait; any other orientation gives false.
        boolean isPortraitScreen = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        return isPortraitScreen;
    }

    private void setupViews(FragmentActivity act){
        if(null == act){
            return;
        }

        tvName.setText(title);
        // The spinner stays visible until setItems hides it.
        controlProgress.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(act);
        rcyv.setLayoutManager(linearLayoutManager);
        adapter = new TitledListAdapter(act, showTitle);
        adapter.setOnTitleClickListener(new TitledListAdapter.OnTitleClickListener() {
            @Override
            public void onTitleClick(TitleItem tItem) {
                if(null != itemListener){
                    itemListener.onTitleClick(tItem);
                }
            }
        });
        adapter.setOnMovieItemClick(new TitledListAdapter.OnMovieItemClick() {
            @Override
            public void onMovieItemClick() {
                // A movie item tap closes the popup the same way the close button does.
                if(null != closeListener)
                    closeListener.onClick();

                TitledListPopup.this.dismiss();
            }
        });
        ivBack.setOnClickListener(view -> TitledListPopup.this.dismiss());
        ivClose.setOnClickListener(view -> {
            if(null != closeListener)
                closeListener.onClick();

            TitledListPopup.this.dismiss();
        });
        rcyv.setAdapter(adapter);

    }

    /**
     * Returns early before setupViews has created the adapter, or when items were set to null.
     */
    public void refreshAdapter(){
        if(null == adapter)
            return;
        if(null == items)
            return;

        adapter.setDatas(items);
        adapter.notifyDataSetChanged();
    }

    public void setItems(List<TitleItem> items) {
        this.items = items;
        // The null check lets setItems run even if the views were never bound.
        if(null != controlProgress)
            controlProgress.setVisibility(View.GONE);
        refreshAdapter();
    }

    public void setCloseListener(TitledListPopup.OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setItemListener(TitledListPopup.OnTitleClickListener itemListener) {
        this.itemListener = itemListener;
    }
}
