package com.galsalio.galsalio.view;

import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * Snaps a horizontal list to the item nearest its centre once a fling ends.
 */
public class SnapHelperAttacher extends LinearSnapHelper {
}
