/*
 * Shows a full-screen dialog whose three-column grid lists the given flex entries and passes the
 * tapped entry's position to a PickListener. The grid adapter is built and attached in show, after
 * the base show has run. Tapping the close icon or the root layout dismisses the dialog. Picking
 * an entry does not dismiss it, which leaves closing to the listener.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.FilterResponse;
import com.galsalio.galsalio.ui.adapter.FilterTagAdapter;
import com.galsalio.galsalio.util.ScreenUtils2;

import java.util.List;

public class FlexPickerDialog extends BaseDialog {


    @BindView(R.id.dNdS)
    ImageView iv_close;
    @BindView(R.id.doLh)
    RecyclerView rv_tab;
    @BindView(R.id.diZp)
    RelativeLayout rl_root;
    private PickListener listener;

    private List<FilterResponse.DataBean.FlexBean> flexList;
    private FilterTagAdapter flexAdapter;

    /**
     * Both arguments are only stored here. The list reaches the adapter on each show, and with a
     * null listener picks do nothing.
     */
    public FlexPickerDialog(Activity context, List<FilterResponse.DataBean.FlexBean> flexList, PickListener listener) {
        super(context, R.style.NoBackGroundDialog2);
        this.listener = listener;
        this.flexList = flexList;
    }


    @Override
    public int getLayoutId() {
        return R.layout.c7prompt_position;
    }

    @Override
    public void applyTexts() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.dNdS, R.id.diZp})
    public void onClose() {
        dismiss();
    }


    @Override
    public void show() {
        // The context must be an Activity or this cast throws; when that Activity is finishing,
        // the method returns without showing anything.
        if (((Activity) context).isFinishing()) return;
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width and height both take the full screen size, so the root layout that closes on click
        // covers the whole window.
        lp.width = (ScreenUtils2.getScreenWidth(context));
        lp.height = (ScreenUtils2.getScreenHeight(context));
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        // A new adapter wraps the same list on every show, so changes to the list's contents made
        // between shows appear in the grid.
        flexAdapter = new FilterTagAdapter(context, flexList);
        rv_tab.setLayoutManager(new GridLayoutManager(context, 3));
        rv_tab.setAdapter(flexAdapter);
        flexAdapter.setListener((position, category, view) -> {
            if (listener != null) {
                listener.onPicked(position);
            }
        });
    }

    public interface PickListener {
        void onPicked(int index);
    }
}
