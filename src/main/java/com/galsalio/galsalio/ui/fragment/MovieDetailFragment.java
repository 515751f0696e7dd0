package com.galsalio.galsalio.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.galsalio.galsalio.ui.adapter.CastAdapter;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.StringDecoder;

public class MovieDetailFragment extends BaseLazyFragment {
    private MovieDetailResponse4 listMovieTabBean;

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
    private OnDismissClickListener onDisMissClickListener;
    private OnHeaderClickListener onHeaderClicKListener;

    private void initData() {
        if (TextUtils.isEmpty(listMovieTabBean.data.rate)) {
            iv_stars.setVisibility(View.GONE);
        } else {
            iv_stars.setVisibility(View.VISIBLE);
        }
        tv_stars_num.setText(listMovieTabBean.data.rate);


        String movieInfo = listMovieTabBean.data.pub_date  + "  " + listMovieTabBean.data.country +
                "  " + listMovieTabBean.data.tags;

        MovieDetailResponse4.MovieTVSeriesMyflixerDetailBean2 data = listMovieTabBean.data;

        String stars = data.stars;
        String description = data.description;
        if (TextUtils.isEmpty(movieInfo)) {
            tv_movie_info1.setVisibility(View.GONE);
        }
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
    private void initPopView() {
        if (Build.VERSION.SDK_INT >= 21) {
            scroll_view.setNestedScrollingEnabled(true);
        }
        mAdapter = new CastAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcyv.setLayoutManager(layoutManager);
        mAdapter.setOnCastClickListener(new CastAdapter.OnCastClickListener() {
            @Override
            public void onCastSelected(MovieDetailResponse4.MovieTVSeriesMyflixerDetailBean3 cast) {
                if(onHeaderClicKListener!=null){
                    onHeaderClicKListener.onCastSelected(cast);
                }
            }
        });
        rcyv.setAdapter(mAdapter);
        notifyDataSetChanged();
        initData();

    }

    public static MovieDetailFragment newInstance(MovieDetailResponse4 bean) {
        Bundle args = new Bundle();
        MovieDetailFragment fragment = new MovieDetailFragment();
        args.putSerializable(StringDecoder.decode(new byte[]{},new byte[]{}), bean);
        fragment.setArguments(args);
        return fragment;
    }
    public interface OnDismissClickListener {
        void onClick();
    }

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
        if (getArguments() != null) {
            listMovieTabBean = (MovieDetailResponse4) getArguments().getSerializable(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        initPopView();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.i15policy_width;
    }

    @Override
    protected void lazyLoad() {

    }

    public interface OnHeaderClickListener {
        void onCastSelected(MovieDetailResponse4.MovieTVSeriesMyflixerDetailBean3 cast);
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
    }

}
