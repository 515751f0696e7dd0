/*
 * Hosts the search result tabs: it takes a search word, type and page number and shows two child
 * pages in a ViewPager linked to a TabLayout. newInstance stores these values both as arguments
 * and in fields, and onCreate reads them back from the arguments so they survive recreation. When
 * the view is created, initViews reads the source from the host activity's intent and builds both
 * result fragments from the current word. It also fills the header text from the activity's search
 * box. setFragment must be called before the view is created, or the first tab receives a null
 * home fragment.
 */
package com.galsalio.galsalio.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.BaseFragment;
import com.galsalio.galsalio.ui.adapter.CollectionPagerAdapter;
import com.galsalio.galsalio.ui.widget.SearchEditText;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.TextFormatter;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.SpUtils;
import com.galsalio.galsalio.util.UiHelper;

import java.util.ArrayList;

public class SearchTabsFragment extends BaseFragment {

    /**
     * Argument keys shared by newInstance and onCreate.
     */
    public static final String ARG_WORD = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ARG_WORD_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String gopageNum = StringDecoder.decode(new byte[]{}, new byte[]{});
    @BindView(R.id.dfHm)
    TabLayout mTabLayout;
    @BindView(R.id.djGj)
    public ViewPager mViewPager;
    @BindView(R.id.dfQw)
    LinearLayout ly_go_youtube;
    @BindView(R.id.dksE)
    TextView tv_search_context;

    /**
     * Child pages built in initViews; searchMovieFragment comes from setFragment instead and is
     * only passed on to the first page.
     */
    public SearchResultFragment2 searchAllDetailFragment;
    public SearchResultFragment searchMovieDetailFragment;
    public SearchHomeFragment searchMovieFragment;

    private SearchEditText mEtSearch;
    public String word;
    /**
     * Defaults to 1, but onCreate replaces it with the argument value, which getInt reads as 0
     * when the key is absent.
     */
    private int search_type = 1;
    private String[] titles;
    /**
     * Pages for the adapter in tab order; initViews clears it so that a recreated view does not
     * add them twice.
     */
    ArrayList<Fragment> frags = new ArrayList<>(4);
    private int mSource;
    private int mPageNum;

    /**
     * Also sets the fields directly, so they hold values before onCreate runs.
     */
    public static SearchTabsFragment newInstance(String param1,int type,int pagenum){
        Bundle args = new Bundle();
        args.putString(ARG_WORD, param1);
        args.putInt(ARG_WORD_TYPE, type);
        args.putInt(gopageNum, pagenum);
        SearchTabsFragment fragment = new SearchTabsFragment();
        fragment.setArguments(args);
        fragment.word = param1;
        fragment.search_type = type;
        fragment.mPageNum = pagenum;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.o6known_blur;
    }

    @Override
    protected void setViewText() {
    }
    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Keeps the current field value when the word argument is missing.
            word = getArguments().getString(ARG_WORD, word);
            search_type = getArguments().getInt(ARG_WORD_TYPE);
            mPageNum = getArguments().getInt(gopageNum);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The source comes from the host activity's intent, defaults to 0, and is passed to the
        // first tab as a string.
        mSource = getActivity().getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        initViews();
    }

    private void initViews() {
        // Looked up in the activity's layout, not this fragment's, so the host must contain this
        // search box or getText throws.
        mEtSearch = getActivity().findViewById(R.id.dITQ);
        tv_search_context.setText(TextFormatter.format(StringDecoder.getInstance().getText(145), mEtSearch.getText().toString()));
        ly_go_youtube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Only reports an event with code 9, the current word and the type.
                 EventReporter.reportMixedFiveE(9,"","",word, search_type);
            }
        });

        String text358=StringDecoder.getInstance().getText(358);
        String text30=StringDecoder.getInstance().getText(30);

        // The first page gets the source, word, type and page number; the second gets only the
        // word.
        searchAllDetailFragment = SearchResultFragment2.newInstance(mSource + "", word, search_type, mPageNum);
        searchMovieDetailFragment = SearchResultFragment.newInstance(word);

        // Titles and fragments share positions: index 0 is the first result page and index 1 the
        // second.
        titles = new String[]{text358, text30};
        frags.clear();
        frags.add(searchAllDetailFragment);
        frags.add(searchMovieDetailFragment);
        searchAllDetailFragment.setFragment(searchMovieFragment);


        CollectionPagerAdapter adapter = new CollectionPagerAdapter(getChildFragmentManager(), frags, titles);
        for (int i=0;i<titles.length;i++){
            mTabLayout.addTab(mTabLayout.newTab().setText(titles[i]));
        }
        mViewPager.setAdapter(adapter);
        // Links tab taps and page swipes to each other.
        mTabLayout.setupWithViewPager(mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
            @Override
            public void onPageSelected(int position) { }
            @Override
            public void onPageScrollStateChanged(int state) { }
        });

    }


    /**
     * Subscribes the device to a Firebase messaging topic and, once that succeeds, stores true
     * under key; a non-null empty topic returns before subscribing.
     */
    private void subscription_theme(String city, String key){
        if(city!=null && city.isEmpty()){return;}
        FirebaseMessaging.getInstance().subscribeToTopic(city).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if(task.isSuccessful()){
                    SpUtils.put(UiHelper.getAppContext(), key, true);
                }
            }
        });
    }
    /**
     * Stores the home fragment that initViews hands to the first result page.
     */
    public void setFragment(SearchHomeFragment searchMovieFragment) {
        this.searchMovieFragment=searchMovieFragment;
    }

}
