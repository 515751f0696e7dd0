package com.galsalio.galsalio.ui.widget;

import android.text.TextWatcher;

/**
 * Listener that SearchEditText hands its text changes to.
 */
public interface TextChangeListener extends TextWatcher {
}
