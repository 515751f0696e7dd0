/*
 * Each child added to the layout is searched for RadioButtons at any depth, and every button found
 * gets the shared childListener. When a button turns on, setCheckedId records its id, turns the
 * previously checked button off and notifies the listener. check() goes through the same path by
 * checking the button itself.
 */
package com.galsalio.galsalio.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.IdRes;

/**
 * Radio group whose buttons may sit in nested rows: keeps one RadioButton checked among all its
 * descendants and reports the checked id.
 */
public class RadioGroupView extends LinearLayout {

    private int checkedId = View.NO_ID;

    private boolean protectFromCheckedChange;

    private OnCheckedChangeListener onCheckedChangeListener;

    /**
     * Only turning on matters here; the off events that setCheckedId causes are ignored through
     * both the flag and the isChecked test.
     */
    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (protectFromCheckedChange || !isChecked) {
                return;
            }
            setCheckedId(buttonView.getId());
        }
    };

    public RadioGroupView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RadioGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Buttons are found when their container is added, so a nested row should hold its buttons
        // before it is added to this group.
        hookButtons(child);
    }

    private void hookButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                // An id is needed because the checked button is later found again by findViewById.
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(this.childListener);
            if (button.isChecked()) {
                // If several buttons start checked, the last one found wins and the earlier ones
                // are turned off.
                setCheckedId(button.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                hookButtons(group.getChildAt(i));
            }
        }
    }

    private void setCheckedId(@IdRes int id) {
        int previous = this.checkedId;
        this.checkedId = id;
        // Example: A (id 5) is checked and B (id 7) is tapped. previous is 5, so A is turned off
        // and the listener gets 7. Setting the same id again changes nothing and notifies no one.
        if (previous != View.NO_ID && previous != id) {
            View old = findViewById(previous);
            if (old instanceof RadioButton) {
                this.protectFromCheckedChange = true;
                ((RadioButton) old).setChecked(false);
                this.protectFromCheckedChange = false;
            }
        }
        if (this.onCheckedChangeListener != null && previous != id) {
            this.onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    /**
     * An id that is not a RadioButton in this tree is ignored.
     */
    public void check(@IdRes int id) {
        View view = findViewById(id);
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(true);
        }
    }

    @IdRes
    public int getCheckedRadioButtonId() {
        return this.checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioGroupView group, @IdRes int checkedId);
    }
}
