/*
 * Hosts the search screen: it wires the activity's search box, bar, search label, submit view and
 * back button to one child container (R.id.dDJr) and swaps which child fragment fills it. An empty
 * box shows the SearchFragment, typed text shows the SearchSuggestFragment, and a submitted
 * keyword from the keyboard, an adapter tag, a SearchFragment tag, a suggestion item or the submit
 * view goes through gotoSearch, which records history and shows a SearchTabsFragment for it.
 * onViewCreated must run first, since it creates the child fragments and finds the views the other
 * methods use. The static search_text_type is set just before most gotoSearch calls to mark how
 * the keyword was chosen.
 */
package com.galsalio.galsalio.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hdl.m3u8.e.b;
import com.umeng.analytics.MobclickAgent;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.ads.AdManager;
import com.galsalio.galsalio.base.BaseFragment;
import com.galsalio.galsalio.data.DataHolder;
import com.galsalio.galsalio.data.bean.EventType;
import com.galsalio.galsalio.data.bean.GossipResponse;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.ui.activity.SearchActivity2;
import com.galsalio.galsalio.ui.adapter.OnItemClickListener;
import com.galsalio.galsalio.ui.adapter.KeywordTagAdapter;
import com.galsalio.galsalio.ui.widget.SearchEditText;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.StoragePaths;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.ToastUtils;
import com.galsalio.galsalio.util.UiHelper;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SearchHomeFragment extends BaseFragment implements TextView.OnEditorActionListener, KeywordTagAdapter.OnTagClickListener, SearchEditText.CancelClickListener, OnItemClickListener<GossipResponse.GossipBean.ResultsBean>, SearchFragment.TagClickListener {
    /**
     * Argument key under which newInstance stores the initial keyword and onViewCreated reads it
     * back.
     */
    public static final String SEARCHWORD = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Static, so one value is shared by every instance; set to 1 for typed or clicked keywords, 3
     * for adapter tags and 4 when the hint is searched because the box was empty.
     */
    public static int search_text_type = 0;

    private LinearLayout ll_adcontainer;
    private Activity mActivity;
    private RelativeLayout search_right_download;
    /**
     * Read from the activity intent; used as the box hint and as the fallback keyword when
     * gotoSearch receives an empty one.
     */
    private String default_search_text;

    SearchEditText mEtSearch;
    private int p_if_tags = 0;

    TextView mTvSearch;

    TextView mTvCancel;
    SearchTabsFragment tabFragment;
    SearchFragment newSearchFragment;

    SearchSuggestFragment searchTendFragment;
    /**
     * Int extra from the activity intent; decides how onViewCreated starts (0, 5, 7 and 10 open
     * the empty search view) and goes into each search report.
     */
    private int mSource;
    private boolean first = true;
    /**
     * Counts cancel clicks for this instance; it is incremented before reporting, so the first
     * click reports 1.
     */
    private int p_order = 0;


    /**
     * Called by gotoSearch for every keyword that passes its empty check, separately from the
     * capped list it also updates.
     */
    private void addToHistory(String key) {
        MovieRecordManager.getInstance().insertSearchKeyword(key);
    }

    /**
     * Runs on each text change while the box is non-empty. The transaction is skipped when the
     * fragment is detached, but the view changes below still run.
     */
    private void changeToHotword() {
        if (isAdded()) {
            // commitAllowingStateLoss does not throw if this runs from a text event after the
            // state has been saved.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.dDJr, this.searchTendFragment)
                    .commitAllowingStateLoss();
        }
        this.mTvCancel.setVisibility(View.VISIBLE);
        this.mEtSearch.setVisibility(View.VISIBLE);
        this.mTvSearch.setVisibility(View.GONE);
        this.mEtSearch.requestFocus();
        isAdded();
    }

    /**
     * Called only from onViewCreated, while the fragment is attached, to show the SearchFragment
     * and open the keyboard.
     */
    private void changeToNewSearch() {
        getChildFragmentManager().beginTransaction().replace(R.id.dDJr, this.newSearchFragment).commitAllowingStateLoss();
        this.mTvCancel.setVisibility(View.VISIBLE);
        this.mEtSearch.setVisibility(View.VISIBLE);
        this.mTvSearch.setVisibility(View.GONE);
        this.mEtSearch.requestFocus();
        // The keyboard is requested 500 ms later, after the replace and focus change have settled;
        // the runnable rechecks isAdded and the activity because the fragment may be gone by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SearchHomeFragment.this.isAdded() && SearchHomeFragment.this.getActivity() != null) {
                    ((InputMethodManager) SearchHomeFragment.this.getActivity().getSystemService("input_method")).showSoftInput(SearchHomeFragment.this.mEtSearch, 0);
                }
            }
        }, 500L);
    }

    /**
     * Swaps back to the SearchFragment without touching the views or keyboard; used when the box
     * becomes empty and by the back button when another child is showing.
     */
    private void changeToNewSearch2() {
        if (!isAdded()) {
            return;
        }
        getChildFragmentManager().beginTransaction().replace(R.id.dDJr, this.newSearchFragment).commitAllowingStateLoss();
    }

    /**
     * Reveals and focuses the edit box without changing the child fragment; used by the bar and
     * search-label clicks and by the SWITCH_TO_SEARCH event.
     */
    private void changeToshowEdit() {
        this.mTvCancel.setVisibility(View.VISIBLE);
        this.mEtSearch.setVisibility(View.VISIBLE);
        this.mTvSearch.setVisibility(View.GONE);
        this.mEtSearch.requestFocus();
        if (isAdded()) {
            UiHelper.showKeyboardDelayed(getActivity(), this.mEtSearch);
        }
    }

    /**
     * The keyword may be null or empty; onViewCreated then opens the empty search view whatever
     * the source.
     */
    public static SearchHomeFragment newInstance(String searchword) {
        SearchHomeFragment photoFragment = new SearchHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SEARCHWORD, searchword);
        photoFragment.setArguments(bundle);
        return photoFragment;
    }

    /**
     * 跳转到搜索结果页
     */

    public void gotoSearch(String keyword, int forType) {
        // When AdManager matches the keyword, a Refresh_UI broadcast with an int extra of 1 is
        // sent; the search below goes on either way.
        if (AdManager.getInstance().isKeyMatched(keyword) && isAdded()) {
            Intent intent = new Intent();
            intent.setAction(MainActivity.Refresh_UI);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            getActivity().sendBroadcast(intent);

        }

        // Empty input falls back to the intent's default text; if that is empty too, only a toast
        // is shown and no history or fragment change happens.
        if (TextUtils.isEmpty(keyword)) {
            keyword = default_search_text;
        }
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showToast(getContext(), UiHelper.getResString(R.string.empty));
            return;
        }
        MobclickAgent.onEvent(getActivity(), StringConstants.SEARCH_EVENT_ID);
        mEtSearch.setVisibility(View.VISIBLE);
        this.mTvSearch.setVisibility(View.GONE);
        this.mTvCancel.setVisibility(View.VISIBLE);
        // Setting the text fires the TextWatcher, which queues a switch to suggestions; the tab
        // fragment replace further down is committed later, so it is what ends up shown.
        try {
            this.mEtSearch.setText(keyword + "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Puts the cursor after the last character of the keyword.
        this.mEtSearch.setSelection(this.mEtSearch.length());
        if (isAdded()) {
            UiHelper.hideKeyboard(getActivity(), this.mEtSearch);
        }
        addToHistory(keyword);
        // A new SearchTabsFragment is made for each search; setFragment gives it a reference back
        // to this host.
        this.tabFragment = SearchTabsFragment.newInstance(keyword, forType, 0);
        getChildFragmentManager().beginTransaction().replace(R.id.dDJr, this.tabFragment).commitAllowingStateLoss();
        this.tabFragment.setFragment(this);
        // Keywords found in StoragePaths.urlList skip the list update below.
        if (StoragePaths.urlList.contains(keyword)) {
            return;
        }
        // The keyword is inserted at index 0 of the list from b.c, and b.f receives at most the
        // first 10 entries; e.g. 10 entries plus the new one make 11, and subList(0, 10) drops the
        // last. Repeated keywords are not removed first.
        List<String> list = b.c(this.mActivity, StringConstants.SEARCH_HISTORY);
        list.add(0, keyword);
        b.f(this.mActivity, StringConstants.SEARCH_HISTORY, list.size() > 10 ? list.subList(0, 10) : list);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

    }

    /**
     * Clearing the text fires the TextWatcher with an empty box, which brings back the
     * SearchFragment.
     */
    @Override
    public void onCancelClick() {
        this.p_order = this.p_order + 1;
        EventReporter.reportSpacedRecordB(2, "", "", 0, 0, "", this.p_if_tags, this.p_order);
        this.mEtSearch.setText("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * actionId 3 is EditorInfo.IME_ACTION_SEARCH; an empty box searches the hint text instead
     * (type 4). Returns true for every action, so the editor event is always consumed.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == 3) {
            String trim = v.getText().toString();
            if (TextUtils.isEmpty(trim)) {
                trim = v.getHint().toString();
                search_text_type = 4;
                EventReporter.reportFiveMixed(1, this.mSource, trim, 0, 4);
            } else {
                search_text_type = 1;
                EventReporter.reportFiveMixed(1, this.mSource, trim, 0, 1);
            }
            gotoSearch(trim, search_text_type);
            // Runs after gotoSearch and marks DataHolder's entry for the submitted text with type
            // 1.
            DataHolder.getInstance().getSearchPoint(trim).setType(1);
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.w23origin_initial;
    }

    @Override
    public void onResume() {
        showAd();
        super.onResume();
    }

    @Override
    public void onTagClick(String data) {
        search_text_type = 3;
        gotoSearch(data, 3);
    }

    /**
     * Called by SearchFragment; the second argument is passed straight to gotoSearch as its type
     * and search_text_type is left unchanged. The parameter shadows the mSource field.
     */
    @Override
    public void onTagClickListener(String mstring, int mSource) {
        gotoSearch(mstring, mSource);

    }

    /**
     * Apart from the ad container, every view here is looked up in the activity rather than this
     * fragment's view, so the activity layout must contain those ids.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mActivity = getActivity();
        this.mSource = getActivity().getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                0);
        this.default_search_text = this.mActivity.getIntent().getStringExtra(SearchActivity2.DEFAULT_SEARCH_TEXT);
        this.ll_adcontainer = (LinearLayout) view.findViewById(R.id.dJqL);
        this.newSearchFragment = SearchFragment.newInstance();
        this.newSearchFragment.setListener(this);
        this.searchTendFragment = SearchSuggestFragment.getInstance();
        this.searchTendFragment.setListener(this);
        this.mEtSearch = (SearchEditText) getActivity().findViewById(R.id.dITQ);
        this.mTvSearch = (TextView) getActivity().findViewById(R.id.daKx);
        LinearLayout linearLayout = (LinearLayout) getActivity().findViewById(R.id.dbUF);
        this.mTvCancel = (TextView) getActivity().findViewById(R.id.dnhd);
        this.mEtSearch.setClearDrawableBound(0, 0, 45, 45);
        this.mEtSearch.setOnCancelClickListener(this);
        this.mEtSearch.setOnEditorActionListener(this);
        this.mEtSearch.setListener(this.searchTendFragment);
        this.mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The box's emptiness alone picks the child: any text means suggestions, none
                // means the SearchFragment.
                if (s.length() > 0) {
                    changeToHotword();
                } else {
                    changeToNewSearch2();

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeToshowEdit();
            }
        });
        this.mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeToshowEdit();
            }
        });
        // This view's click submits the current text as a search, reported with code 8: empty text
        // falls back to the hint as type 4, otherwise type 1.
        this.mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim;
                if (SearchHomeFragment.this.mEtSearch != null) {
                    trim = SearchHomeFragment.this.mEtSearch.getText().toString();
                } else {
                    trim = "";
                }
                if (TextUtils.isEmpty(trim)) {
                    trim = SearchHomeFragment.this.mEtSearch.getHint().toString();
                    SearchHomeFragment.search_text_type = 4;
                    EventReporter.reportFiveMixed(8, SearchHomeFragment.this.mSource, trim, 0, 4);
                } else {
                    SearchHomeFragment.search_text_type = 1;
                    EventReporter.reportFiveMixed(8, SearchHomeFragment.this.mSource, trim, 0, 1);
                }
                gotoSearch(trim, search_text_type);
            }
        });
        ((ImageView) getActivity().findViewById(R.id.daFj)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no children or the SearchFragment first, the activity finishes; with
                // suggestions or results first, it returns to the SearchFragment instead.
                List<Fragment> fragments = SearchHomeFragment.this.getChildFragmentManager().getFragments();
                if (fragments != null && fragments.size() > 0) {
                    if (fragments.get(0) instanceof SearchFragment) {
                        SearchHomeFragment.this.getActivity().finish();
                        return;
                    } else {
                        changeToNewSearch2();
                        return;
                    }
                }
                SearchHomeFragment.this.getActivity().finish();
            }
        });
        if (this.default_search_text != null && this.default_search_text.length() > 0) {
            this.mEtSearch.setHint(this.default_search_text);
        }
        // For sources 0, 5, 7 and 10 the argument keyword only replaces the hint set just above;
        // other sources search it at once with the box made non-focusable, or open the empty view
        // if it is empty.
        if (getArguments() != null) {
            String string = getArguments().getString(SEARCHWORD);
            if (this.mSource == 0 || this.mSource == 7 || this.mSource == 5 || this.mSource == 10) {
                changeToNewSearch();
                this.mEtSearch.setHint(string);
            } else if (!TextUtils.isEmpty(string)) {
                this.mEtSearch.setFocusable(false);
                search_text_type = 1;
                gotoSearch(string, search_text_type);
            } else {
                changeToNewSearch();
            }
        }
        //点击一次可以直接获取焦点，而不是两次
        this.mEtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restores the focusability removed when onViewCreated searched directly, so the
                // first tap focuses the box.
                mEtSearch.setFocusable(true);
                mEtSearch.setFocusableInTouchMode(true);
                mEtSearch.requestFocus();
                //弹出键盘
                UiHelper.showKeyboardDelayed(getActivity(), mEtSearch);
            }
        });
    }

    /**
     * Takes a View visibility constant and applies it to the ad container; ignored before
     * onViewCreated has found the container.
     */
    public void setAdtimeType(int type) {
        if (this.ll_adcontainer != null) {
            this.ll_adcontainer.setVisibility(type);
        }
    }

    public void showAd() {


    }


    /**
     * Events are delivered on the main thread; only SWITCH_TO_SEARCH is acted on and all other
     * objects are ignored. The Subscription is returned to the base class.
     */
    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object object) {
                if (object.equals(EventType.SWITCH_TO_SEARCH)) {
                    changeToshowEdit();
                }
            }
        }).subscribe(RxBus.defaultObserver());
    }

    /**
     * A suggestion item with no bean or key is ignored; otherwise it is reported with code 9 and
     * searched as type 1.
     */
    @Override
    public void onItemClick(int position, GossipResponse.GossipBean.ResultsBean bean, View view) {
        if (bean != null && bean.getKey() != null) {
            EventReporter.reportFiveMixed(9, this.mSource, bean.getKey(), 0, 1);
            search_text_type = 1;
            gotoSearch(bean.getKey(), search_text_type);
        }
    }

    @Override
    protected void setViewText() {
    }

    @Override
    protected void lazyLoad() {
    }
}
