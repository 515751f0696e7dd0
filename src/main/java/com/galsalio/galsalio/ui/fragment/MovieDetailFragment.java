/*
 * Shows the details of one title in one of two layouts, picked by the class of the object stored
 * in the fragment arguments. getLayoutId and onActivityCreated both test whether that object is a
 * MovieHomeBean. If it is, initView fills the title, country, rate, tags and description, and
 * builds a list from the bean's data_3 modules. Any other object is cast to MovieDetailResponse4
 * and goes through initPopView, which sets up a horizontal cast list and then initData for the
 * text rows. Cast clicks are passed on to an OnHeaderClickListener that the host sets.
 */
package com.galsalio.galsalio.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.BaseLazyFragment;
import com.galsalio.galsalio.data.bean.MovieDetailResponse4;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.data.bean.PlayDetailItem;
import com.galsalio.galsalio.data.bean.MovieHomeBean;
import com.galsalio.galsalio.data.bean.ModuleBean;
import com.galsalio.galsalio.ui.adapter.CastAdapter;
import com.galsalio.galsalio.ui.adapter.PlayDetailAdapter;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class MovieDetailFragment extends BaseLazyFragment {
    /**
     * Set only on the MovieDetailResponse4 path and null on the MovieHomeBean path, which is why
     * notifyDataSetChanged checks it before use.
     */
    private MovieDetailResponse4 listMovieTabBean;

    /**
     * Created in initPopView and null before then, so notifyDataSetChanged does nothing if it is
     * called earlier.
     */
    CastAdapter mAdapter;
    @BindView(R.id.dcqK)
    ScrollView scroll_view;
    @BindView(R.id.disU)
    RecyclerView rcyv;
    @BindView(R.id.dfIH)
    ProgressBar controlProgress;
    @BindView(R.id.dlpP)
    IconImageView iv_stars;
    @BindView(R.id.dcXZ)
    TextView tv_stars_num;
    @BindView(R.id.dfBS)
    TextView tv_movie_info1;
    @BindView(R.id.dBRY)
    TextView tv_movie_info2;
    @BindView(R.id.dfdH)
    TextView tv_movie_info3;
    @BindView(R.id.dfaz)
    TextView tv_movie_info4;
    @BindView(R.id.dfAt)
    TextView tv_movie_info5;
    @BindView(R.id.dISQ)
    RecyclerView    rv_data;
    @BindView(R.id.dCMy)
    TextView        tv_movie_country;
    @BindView(R.id.ddPR)
    TextView        tv_movie_tags;
    @BindView(R.id.dlhP)
    TextView        tv_movie_info_des;
    @BindView(R.id.dKXn)
    TextView        tv_m_name;
    @BindView(R.id.ddgn)
    LinearLayout    ll_s_n;
    @BindView(R.id.dEzb)
    ImageView       iv_detail_close;
    @BindView(R.id.dhEy)
    IconImageView   iv_s_icon_movie_stars;
    private PlayDetailAdapter playDetailAdapter;

    /**
     * Set only when the argument is a MovieHomeBean; initView reads data and data_3 from it.
     */
    MovieHomeBean mMovieHomeBean;
    private OnDismissClickListener onDisMissClickListener;
    /**
     * May be null; the cast click handler reads it at click time, so it can be set before or after
     * the view exists.
     */
    private OnHeaderClickListener onHeaderClicKListener;

    /**
     * Fills the rate and info rows from listMovieTabBean.data, so both listMovieTabBean and its
     * data must already be set.
     */
    private void initData() {
        // The star icon is hidden when rate is null or empty, but the number text below is set
        // either way.
        if (TextUtils.isEmpty(listMovieTabBean.data.rate)) {
            iv_stars.setVisibility(View.GONE);
        } else {
            iv_stars.setVisibility(View.VISIBLE);
        }
        tv_stars_num.setText(listMovieTabBean.data.rate);


        // Joins date, country and tags with two-space separators; for example "A", "B", "C" gives
        // "A  B  C".
        String movieInfo = listMovieTabBean.data.pub_date  + "  " + listMovieTabBean.data.country +
                "  " + listMovieTabBean.data.tags;

        MovieDetailResponse4.MovieTVSeriesMyflixerDetailBean2 data = listMovieTabBean.data;

        String stars = data.stars;
        String description = data.description;
        if (TextUtils.isEmpty(movieInfo)) {
            tv_movie_info1.setVisibility(View.GONE);
        }
        // On this path info2 and info3 are always hidden, whatever the data holds.
        tv_movie_info2.setVisibility(View.GONE);
        tv_movie_info3.setVisibility(View.GONE);
        if (TextUtils.isEmpty(stars)) {
            tv_movie_info4.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(description)) {
            tv_movie_info5.setVisibility(View.GONE);
        }
        tv_movie_info4.setVisibility(View.GONE);
        tv_movie_info1.setText(movieInfo);
        tv_movie_info4.setText(stars);
        tv_movie_info5.setText(description);
    }
    /**
     * Creates the cast adapter before calling notifyDataSetChanged, because that method does
     * nothing while mAdapter is null. It then fills the text rows through initData.
     */
    private void initPopView() {
        // View.setNestedScrollingEnabled exists only from API level 21, so older devices skip the
        // call.
        if (Build.VERSION.SDK_INT >= 21) {
            scroll_view.setNestedScrollingEnabled(true);
        }
        mAdapter = new CastAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcyv.setLayoutManager(layoutManager);
        // Each tap passes the tapped cast item to the host. The null check lets the fragment work
        // when no listener was registered.
        mAdapter.setOnCastClickListener(new CastAdapter.OnCastClickListener() {
            @Override
            public void onItemClick(MovieListResponse2.DataBeanX.DataBean.Movies20Bean cast) {
                if(onHeaderClicKListener!=null){
                    onHeaderClicKListener.onCastSelected(cast);
                }
            }
        });
        rcyv.setAdapter(mAdapter);
        // Runs after setAdapter so the casts from listMovieTabBean reach the adapter that was just
        // attached.
        notifyDataSetChanged();
        initData();

    }

    /**
     * Builds the MovieHomeBean layout. Each text view is made visible only when its value is
     * non-empty, so an empty value leaves the view as the layout declares it.
     */
    private void initView() {
        List<PlayDetailItem> itemEntityList = new ArrayList<>();
        List<ModuleBean> module_threeList = mMovieHomeBean.data_3;

        // Only the first module with non-null data and a matching key is used, and the break ends
        // the loop there. The adapter therefore gets zero items or one.
        if (module_threeList != null && module_threeList.size() > 0) {
            for (ModuleBean entity : module_threeList) {
                List<List<String>> content = entity.getData();
                String key = entity.getModule_key();
                if (content != null && TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    PlayDetailItem item = new PlayDetailItem();
                    item.type = 5;
                    item.data_type = entity.getData_type();
                    item.secname = entity.getSecname();

                    item.featureData = entity.getData();
                    itemEntityList.add(item);
                    break;
                }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            scroll_view.setNestedScrollingEnabled(true);
        }
        playDetailAdapter = new PlayDetailAdapter(getActivity());
        playDetailAdapter.setDatas(itemEntityList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_data.setLayoutManager(layoutManager);
        rv_data.setAdapter(playDetailAdapter);

        if (!TextUtils.isEmpty(mMovieHomeBean.data.country)) {
            tv_movie_country.setVisibility(View.VISIBLE);
            tv_movie_country.setText(mMovieHomeBean.data.country);
        }
        if (!TextUtils.isEmpty(mMovieHomeBean.data.rate)) {
            ll_s_n.setVisibility(View.VISIBLE);
            tv_stars_num.setText(mMovieHomeBean.data.rate);
        }
        if (!TextUtils.isEmpty(mMovieHomeBean.data.description)) {
            tv_movie_info_des.setVisibility(View.VISIBLE);
            tv_movie_info_des.setText(mMovieHomeBean.data.description);
        }
        if (!TextUtils.isEmpty(mMovieHomeBean.data.title)) {
            tv_m_name.setVisibility(View.VISIBLE);
            tv_m_name.setText(mMovieHomeBean.data.title);
        }
        if (!TextUtils.isEmpty(mMovieHomeBean.data.tags)) {
            tv_movie_tags.setVisibility(View.VISIBLE);
            tv_movie_tags.setText(mMovieHomeBean.data.tags);
        }

        // Close uses the activity's back action. getActivity is null once the fragment is
        // detached, so a late click does nothing.
        iv_detail_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null)
                    getActivity().onBackPressed();
            }
        });
    }

    /**
     * @describe 创建此fragment对象时，通过此方法传参
     */
    public static MovieDetailFragment newInstance(MovieHomeBean item) {
        // The bean is stored as a Serializable argument. onActivityCreated and getLayoutId tell
        // the two factories apart by the class of the stored object.
        Bundle arguments = new Bundle();
        MovieDetailFragment fragment = new MovieDetailFragment();
        arguments.putSerializable(StringDecoder.decode(new byte[]{},
                new byte[]{}), item);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Because this object is not a MovieHomeBean, the fragment takes the cast-list path and the
     * layout returned by the second branch of getLayoutId.
     */
    public static MovieDetailFragment newInstance(MovieDetailResponse4 bean) {
        Bundle args = new Bundle();
        MovieDetailFragment fragment = new MovieDetailFragment();
        args.putSerializable(StringDecoder.decode(new byte[]{},new byte[]{}), bean);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * No-argument callback type that the host registers through setOnDisMissClickListener.
     */
    public interface OnDismissClickListener {
        void onClick();
    }

    /**
     * Loads listMovieTabBean.data.casts into the cast adapter and refreshes it. It does nothing
     * until initPopView has created the adapter, or when no response was passed.
     */
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            if (listMovieTabBean != null) {
                mAdapter.setDatas(listMovieTabBean.data.casts);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no arguments at all, listMovieTabBean stays null and control still reaches
        // initPopView.
        if (getArguments() != null) {
            // A MovieHomeBean argument takes the initView path and returns early, so initPopView
            // and listMovieTabBean are never used for it.
            if (getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{})) instanceof MovieHomeBean) {
                mMovieHomeBean = (MovieHomeBean) getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
                initView();
                return;
            }
            // Any other argument is cast to MovieDetailResponse4; an object of any other type
            // would throw ClassCastException here.
            listMovieTabBean = (MovieDetailResponse4) getArguments().getSerializable(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        initPopView();

    }

    @Override
    protected int getLayoutId() {
        // Uses the same class test as onActivityCreated, so the inflated layout and the init path
        // that fills it always match.
        if (getArguments() != null && getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{})) instanceof MovieHomeBean) {
            return R.layout.a15gradient_louisiana;
        }
        return R.layout.i15policy_width;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Receives the cast item tapped in the horizontal list built by initPopView.
     */
    public interface OnHeaderClickListener {
        void onCastSelected(MovieListResponse2.DataBeanX.DataBean.Movies20Bean cast);
    }

    public void setOnDisMissClickListener(OnDismissClickListener onCloseClickListener) {
        this.onDisMissClickListener = onCloseClickListener;
    }

    public void setOnHeaderClickListener(OnHeaderClickListener onHeaderClicKListener) {
        this.onHeaderClicKListener = onHeaderClicKListener;
    }

    @Override
    protected void setViewText() {
        iv_stars.setMyImageDrawable(292);
        iv_s_icon_movie_stars.setMyImageDrawable(292);
    }

}
