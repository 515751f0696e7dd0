package com.galsalio.galsalio.mvc.fragment;

/**
 * The same fragment base under the name some pages use.
 */
public abstract class MvcBaseFragment extends BaseFragment {
}
