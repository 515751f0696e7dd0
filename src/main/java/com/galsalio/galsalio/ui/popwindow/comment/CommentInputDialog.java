/*
 * A bottom-anchored dialog for typing a comment, with a soft keyboard and two emoji grids feeding
 * one EmojiEditText. onCreateDialog builds it in a fixed order: initView inflates the layout for
 * the current orientation and assigns every view field, then setDialgParms and initEvent both use
 * those fields. Each edit is echoed to the host through CommentInputCallback.onTextChanged2 so the
 * host can keep a draft. A valid submit hands the trimmed text to onSubmit and dismisses. The
 * keyboard is shown 100 ms after onResume and hidden on pause and dismiss; onDestroy drops the
 * callback and the handler so pending posts cannot run later.
 */
package com.galsalio.galsalio.ui.popwindow.comment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.comment.EmojiItem;
import com.galsalio.galsalio.ui.activity.MoviePlayerActivity;
import com.galsalio.galsalio.ui.activity.MoviePlayActivity;
import com.galsalio.galsalio.ui.adapter.EmojiAdapter;
import com.galsalio.galsalio.ui.widget.EmojiLengthFilter;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.ui.widget.SoftInputLayout;
import com.galsalio.galsalio.ui.widget.EmojiEditText;
import com.galsalio.galsalio.util.TextFormatter;
import com.galsalio.galsalio.util.UiHelper;
import com.galsalio.galsalio.util.EmojiResources;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommentInputDialog extends DialogFragment {
    private Dialog myDialog;
    private View contentView;
    private TextView submit;
    private EmojiEditText editText;
    private RecyclerView rv_emj;
    private RecyclerView rv_emj_fast;
    private FrameLayout fl_emj;
    private SoftInputLayout softLayout;
    private IconImageView iv_delete_emj;
    private IconImageView iv_show_emj;
    private View view_top;
    /**
     * Runs the delayed keyboard show and hide posts; onDestroy sets it to null, which is why each
     * post is guarded by a null check.
     */
    private Handler handler = new Handler();
    private CommentInputCallback callback;
    /**
     * contentTxt is a draft restored into the edit text on open, and hitTxt is its hint; either
     * one is ignored when empty.
     */
    private String contentTxt;  private String hitTxt;


    /**
     * Arguments are held in fields, not a Bundle, so a dialog rebuilt by the framework (after a
     * configuration change or process death) comes back without them and closes itself.
     */
    public CommentInputDialog() {
    }

    public CommentInputDialog(String hitTxt,String contentTxt, CommentInputCallback callback) {
        this.callback = callback;
        this.contentTxt = contentTxt;
        this.hitTxt=hitTxt;
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            dismiss();
        }
    }

    /**
     * The three setup calls must stay in this order, since setDialgParms and initEvent dereference
     * views that initView assigns.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        myDialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        initView();
        setDialgParms();
        initEvent();
        return myDialog;
    }

    /**
     * Converts the emoji map into adapter items, one per entry, in the map's own iteration order,
     * pairing the string id with its drawable resource.
     */
    private List<EmojiItem> getResData() {
        List<EmojiItem> resList = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : EmojiResources.getEmojiMap().entrySet()) {
            EmojiItem zooItem = new EmojiItem();
            zooItem.setId(entry.getKey());
            zooItem.setRes(entry.getValue());
            resList.add(zooItem);
        }
        return resList;
    }

    private List<EmojiItem> getResFastData() {
        List<EmojiItem> resList = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : EmojiResources.getFastEmojiMap().entrySet()) {
            EmojiItem zooItem = new EmojiItem();
            zooItem.setId(entry.getKey());
            zooItem.setRes(entry.getValue());
            resList.add(zooItem);
        }
        return resList;
    }

    private void initEvent() {

        submit.setOnClickListener(v -> {
            // The text is trimmed before checking, so whitespace-only input is treated as empty;
            // for example "  hi " becomes "hi" (length 2) and is accepted. Empty or
            // over-800-character input makes the tap do nothing and keeps the dialog open.
            String commentText = editText.getText().toString().trim();
            if (!TextUtils.isEmpty(commentText) && commentText.length() <= 800) {
                UiHelper.hideKeyboard(getActivity(), editText);
                callback.onSubmit(commentText);
                myDialog.dismiss();
            }
        });
        if (!TextUtils.isEmpty(hitTxt)) {
            editText.setHint(hitTxt);
        }
        // The active button style is set here by hand because this setText runs before the
        // TextWatcher below is attached, so the watcher would not restyle the button for a
        // restored draft.
        if (!TextUtils.isEmpty(contentTxt)) {
            editText.setText(TextFormatter.formatText(getActivity(), contentTxt));
            editText.setSelection(contentTxt.length());
            submit.setBackgroundResource(R.drawable.i12play_load);
            submit.setTextColor(getResources().getColor(R.color.afe));
        }
        // The back key inside the edit text hides the keyboard and closes the dialog instead of
        // only dropping the keyboard.
        editText.setBackListener(new EmojiEditText.OnBackListener() {
            @Override
            public void onBack() {
                UiHelper.hideKeyboard(getActivity(), editText);
                myDialog.dismiss();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Switches the submit button between an inactive look when the text is empty and
                // the same active drawable and colour that the draft branch uses.
                if (TextUtils.isEmpty(s)) {
                    submit.setBackgroundResource(R.drawable.k2inline_interface);
                    submit.setTextColor(getResources().getColor(R.color.aeJ));
                } else {
                    submit.setBackgroundResource(R.drawable.i12play_load);
                    submit.setTextColor(getResources().getColor(R.color.afe));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String pendingTxt = s.toString();

                // Reports every change, including "" once the field is cleared, so the host's
                // saved draft also empties when the user deletes everything.
                if (callback != null) {
                    callback.onTextChanged2(TextUtils.isEmpty(pendingTxt) ? "" : pendingTxt);
                }

            }
        });

        // Hides the keyboard 100 ms after dismissal; if onDestroy has already cleared the handler,
        // nothing is posted.
        myDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public InputMethodManager inputMethodManager;

            @Override
            public void onDismiss(DialogInterface dialog) {
                if (handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideSoftkeyboard();
                        }
                    }, 100);
                }
            }
        });

        // Before toggling, reports sendPoint(111) to whichever of the two player activities hosts
        // the dialog; other hosts skip the report.
        iv_show_emj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof MoviePlayActivity) {
                    ((MoviePlayActivity) getActivity()).sendPoint(111);
                }else if (getActivity() instanceof MoviePlayerActivity) {
                    ((MoviePlayerActivity) getActivity()).sendPoint(111);
                }
                // The branch is chosen by the layout's own view of keyboard visibility.
                if (softLayout.isKeyboardShown()) {
                    softLayout.hideSoftInput();
                    UiHelper.showKeyboardShortDelay(getActivity(), editText);
                } else {
                    softLayout.showSoftInput();
                }
            }
        });
        iv_delete_emj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts like the backspace key
                editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });

        view_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Keeps the toggle icon in step with the keyboard, using the same drawable id (342) that
        // initView sets for the opening state.
        softLayout.setOnSoftInputChangeListener(new SoftInputLayout.OnSoftInputChangeListener() {
            @Override
            public void onSoftInputChanged(boolean isSoftInputShowing, int softInputHeight, int mode) {
                if (isSoftInputShowing) {

                    iv_show_emj.setMyImageDrawable(342);
                } else {
                    iv_show_emj.setMyImageDrawable(269);
                }
            }
        });
    }

    /**
     * View lookups and adapters are set up only while the fragment has an activity, because layout
     * choice, inflation and grid sizes all read from it.
     */
    private void initView() {

        // Built with 280 and then installed as the edit text's only filter; setFilters replaces
        // any filters the layout declared.
        EmojiLengthFilter emojiFilter = new EmojiLengthFilter(280);
        emojiFilter.setOnLimitReachedListener(new EmojiLengthFilter.OnLimitReachedListener() {
            @Override
            public void onLimitReached() {

            }
        });

        if (getActivity() != null) {
            if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                contentView = LayoutInflater.from(getContext()).inflate(R.layout.d18decreases_prefers, null);
            } else {
                contentView = LayoutInflater.from(getContext()).inflate(R.layout.g16footer_simples, null);
            }

            softLayout = (SoftInputLayout) contentView.findViewById(R.id.dltM);
            view_top = contentView.findViewById(R.id.dGLi);
            editText = (EmojiEditText) contentView.findViewById(R.id.dCjb);
            submit = (TextView) contentView.findViewById(R.id.dnOb);
            rv_emj = (RecyclerView) contentView.findViewById(R.id.dJWH);
            rv_emj_fast = (RecyclerView) contentView.findViewById(R.id.dnyp);
            fl_emj = (FrameLayout) contentView.findViewById(R.id.dlTW);
            iv_delete_emj = (IconImageView) contentView.findViewById(R.id.dChZ);
            iv_show_emj = (IconImageView) contentView.findViewById(R.id.dCEx);

            iv_show_emj.setMyImageDrawable(342);
            editText.setFilters(new InputFilter[]{emojiFilter});

            myDialog.setContentView(contentView);

            emjItemAdapter = new EmojiAdapter(getActivity(), getResData(), 0);
            // The landscape grid uses 14 columns and portrait uses 7, matching the two inflated
            // layouts.
            if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                rv_emj.setLayoutManager(new GridLayoutManager(getActivity(), 14));
            } else {
                rv_emj.setLayoutManager(new GridLayoutManager(getActivity(), 7));
            }
            rv_emj.setAdapter(emjItemAdapter);
            EmojiAdapter.OnEmojiClickListener emojiClickListener = new EmojiAdapter.OnEmojiClickListener() {
                @Override
                public void onItemClick(EmojiItem emojiItem, int position) {
                    // Emoji taps stop once the text is longer than 795 characters: at 795 one more
                    // is inserted, and at 796 the tap is ignored. Accepted taps are reported with
                    // sendPoint(110, id, "") before insertion.
                    if (editText.getText() != null && editText.getText().length() > 795) {
                        return;
                    }

                    if (getActivity() instanceof MoviePlayActivity) {
                        ((MoviePlayActivity) getActivity()).sendPoint(110, emojiItem.getId(), "");
                    }else if (getActivity() instanceof MoviePlayerActivity) {
                        ((MoviePlayerActivity) getActivity()).sendPoint(110, emojiItem.getId(), "");
                    }


                    editText.insertDrawable(emojiItem.getId(), emojiItem.getRes());
                }
            };
            emjItemAdapter.setItemOnClickListener(emojiClickListener);

            // The second grid uses 8 columns and shares the same click listener, so both grids
            // follow the same length rule and reporting.
            emjItemAdapterFast = new EmojiAdapter(getActivity(), getResFastData(), 1);
            rv_emj_fast.setLayoutManager(new GridLayoutManager(getActivity(), 8));
            rv_emj_fast.setAdapter(emjItemAdapterFast);
            emjItemAdapterFast.setItemOnClickListener(emojiClickListener);


        }


        iv_delete_emj.setMyImageDrawable(100);
    }

    EmojiAdapter emjItemAdapter;
    EmojiAdapter emjItemAdapterFast;

    /**
     * Stretches the window to the display's full pixel width at the bottom of the screen.
     * ADJUST_RESIZE lets the window shrink above the keyboard instead of being covered.
     */
    private void setDialgParms() {
        Window window = myDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        lp.width = dm.widthPixels;
        lp.gravity = Gravity.BOTTOM;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setAttributes(lp);

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
    }

    /**
     * Focus is requested before showSoftInput because the input method only opens for a focused
     * view.
     */
    public static void showKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(view.getContext().INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            view.requestFocus();
            inputMethodManager.showSoftInput(view, 0);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        UiHelper.hideKeyboard(getActivity(), editText);
    }

    /**
     * The keyboard request is posted 100 ms later rather than run at once, and is skipped after
     * onDestroy has cleared the handler.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showKeyboard(editText);
                }
            }, 100);
        }
    }

    /**
     * Forwards to the optional CommentInputDismissListener after DialogFragment's own dismiss
     * handling.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    /**
     * onSubmit receives trimmed, length-checked text; onTextChanged2 receives the untrimmed
     * current text after every edit.
     */
    public interface CommentInputCallback {
        void onSubmit(String txt);

        void onTextChanged2(String text);
    }

    /**
     * Clears the pending handler runnables and the host callback so nothing reaches the host after
     * the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myDialog != null) {
            myDialog.dismiss();
            myDialog = null;
        }
        if (callback != null) {
            callback = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

    }

    /**
     * The NullPointerException catch makes this a no-op when there is no activity or no focused
     * view with a window token.
     */
    public void hideSoftkeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (NullPointerException e) {
        }

    }

    public interface CommentInputDismissListener {
        void onDismiss();
    }

    private CommentInputDismissListener onDismissListener;

    public void setOnDismissListener(CommentInputDismissListener listener) {
        onDismissListener = listener;
    }
}
