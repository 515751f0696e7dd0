package com.galsalio.galsalio.base;

/**
 * The same layout fragment base under the name some pages use.
 */
public abstract class BaseSimpleFragment extends BaseFragment {
}
