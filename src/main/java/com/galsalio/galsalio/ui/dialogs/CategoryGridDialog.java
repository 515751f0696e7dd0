/*
 * Shows a dialog that cannot be cancelled, with up to seven category tiles in a three-column grid.
 * Each tile pairs a decoded name with a cover index and one entry from AdManager's ad unit id
 * list. onCreate builds the adapter and grid first and then fills them. applyTexts sets the close
 * icon and a description with its middle part coloured, and show sizes the window. Back keys and
 * outside touches are ignored, so the close button is the only way out: it calls
 * CloseListener.close() and then dismisses.
 */
package com.galsalio.galsalio.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.data.bean.CategoryItem;
import com.galsalio.galsalio.ui.adapter.CategoryGridAdapter;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class CategoryGridDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.dNdS)
    IconImageView iv_close;
    @BindView(R.id.dKiR)
    TextView tv_desc;
    @BindView(R.id.dlen)
    RecyclerView recy_grid;
    /**
     * The constructor's context, used to build the adapter and the grid layout manager; show()
     * reads the inherited context field instead.
     */
    private Context context5;
    private final CloseListener listener;
    private CategoryGridAdapter adapter;
    /**
     * Sent to EventReporter on construction and handed to the adapter, so every tile works with
     * the same id.
     */
    private String sourceId;


    public CategoryGridDialog(Context contexta5, CloseListener listener, String sourceId) {
        super(contexta5, R.style.NoBackGroundDialog);
        this.context5 = contexta5;
        this.listener = listener;
        this.sourceId = sourceId;
        // This runs in the constructor, so the report is sent even if show() later returns early
        // because the Activity is finishing.
        EventReporter.reportTextOnlyB(sourceId);
    }

    @OnClick(R.id.dNdS)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dNdS:
                // listener is final and never checked, so it must be non-null; it is told before
                // the dialog goes away.
                listener.close();
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside touches are ignored as well as keys.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        // setupGrid must come first because loadCategories writes into adapter, which setupGrid
        // creates; in the other order adapter is null and setDatas throws.
        setupGrid();
        loadCategories();

    }

    /**
     * Builds the tile list from AdManager's ad unit ids by grid position. An empty id list gives
     * an empty grid. A non-empty list must hold at least nine ids, because the first tile already
     * reads index 7 and the fourth reads index 8.
     */
    private void loadCategories() {
        List<String> adUnitList = AdManager.getInstance().adUnitIds;
        ArrayList<CategoryItem> datas = new ArrayList<>();
        CategoryItem categoryItem;
        // names are numbered after the cover index they are shown with
        String coverName0 =StringDecoder.getInstance().getText(1120);
        String coverName1 = StringDecoder.getInstance().getText(1127);
        String coverName2 = StringDecoder.getInstance().getText(1130);
        String coverName3 = StringDecoder.getInstance().getText(1115);
        String coverName4=  StringDecoder.getInstance().getText(1125);
        String coverName5 = StringDecoder.getInstance().getText(1114);
        String coverName6=  StringDecoder.getInstance().getText(82);
        // Only positions 0 to 6 produce a tile. A list of twelve ids still gives seven tiles, and
        // the ids past those read by the cases are never used.
        for (int i = 0; i < adUnitList.size(); i++) {
            categoryItem = new CategoryItem();
            switch (i) {
                case 0:
                    categoryItem.name = coverName0;
                    categoryItem.url = adUnitList.get(7);
                    categoryItem.cover = 0;
                    datas.add(categoryItem);
                    break;
                case 1:
                    categoryItem.name = coverName1;
                    categoryItem.cover = 1;
                    categoryItem.url =  adUnitList.get(6);
                    datas.add(categoryItem);
                    break;
                case 2:
                    categoryItem.name = coverName2;
                    categoryItem.cover = 2;
                    categoryItem.url =  adUnitList.get(4);
                    datas.add(categoryItem);
                    break;



                // Grid position and cover number differ from here on: positions 0 to 6 show covers
                // 0, 1, 2, 6, 3, 4, 5, with ids from indexes 7, 6, 4, 8, 5, then 2 or 3, then 0 or
                // 1.
                case 3:
                    categoryItem.name =  coverName6;
                    categoryItem.cover = 6;
                    categoryItem.url = adUnitList.get(8);
                    datas.add(categoryItem);
                    break;

                case 4:
                    categoryItem.name = coverName3;
                    categoryItem.cover = 3;
                    categoryItem.url =  adUnitList.get(5);
                    datas.add(categoryItem);
                    break;

                case 5:
                    categoryItem.name =  coverName4;
                    categoryItem.cover = 4;
                    // The ad state picks the id: with any ad enabled this tile gets index 2,
                    // otherwise index 3; the seventh tile picks 0 or 1 the same way.
                    if (AdManager.getInstance().isAnyAdEnabled()) {


                        categoryItem.url = adUnitList.get(2);
                    } else {
                        categoryItem.url = adUnitList.get(3);
                    }


                    datas.add(categoryItem);
                    break;
                case 6:
                    categoryItem.name = coverName5;
                    categoryItem.cover = 5;
                    if (AdManager.getInstance().isAnyAdEnabled()) {

                        categoryItem.url =adUnitList.get(0);
                    } else {
                        categoryItem.url = adUnitList.get(1);
                    }
                    datas.add(categoryItem);
                    break;
                default:
                    break;
            }
        }
        // Replaces the adapter's whole list and redraws, so calling this twice does not stack
        // tiles.
        adapter.setDatas(datas);
        adapter.notifyDataSetChanged();
    }

    private void setupGrid() {
        adapter = new CategoryGridAdapter(context5, sourceId);
        // Three columns, so seven tiles fill rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(context5, 3);
        recy_grid.setLayoutManager(layoutManager);
        recy_grid.setAdapter(adapter);
    }

    @Override
    public void applyTexts() {
        iv_close.setMyImageDrawable(221);
        String s = StringDecoder.getInstance().getText(1128);
        // The spaces belong to s1, so the coloured span covers them too.
        String s1 = " " + StringDecoder.getInstance().getText(1119) + " "  ;
        String str = s + s1 + StringDecoder.getInstance().getText(1118);
        // Any exception while building or setting the span is swallowed, and tv_desc keeps the
        // text its layout gave it.
        try {
            SpannableString spannableString = new SpannableString(str);

            // The span runs from the first match of s1 to its end. For example, with s = "Ab" and
            // a middle text of "cd", str starts "Ab cd ", and the span covers indexes 2 to 6.
            spannableString.setSpan(
                    new ForegroundColorSpan(
                            UiHelper.getColor(R.color.desc_highlight)),
                    str.indexOf(s1),
                    str.indexOf(s1) + s1.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            tv_desc.setText(spannableString);
        } catch (Exception e) {

        }

    }

    @Override
    public void show() {
        // context must be an Activity or the cast throws; a finishing Activity skips the show
        // entirely.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The division runs before the multiplication: a width of 1083 gives 1083 / 5 = 216, then
        // 216 * 4 = 864 pixels.
        lp.width = ScreenUtils2.getScreenWidth(context) / 5 * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_category_grid;
    }

    // swallows every key, including back, so the dialog only closes through its close button
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    /**
     * Implemented by the caller and told when the close button is pressed, just before the dialog
     * dismisses.
     */
    public interface CloseListener {
        public void close();
    }
}
