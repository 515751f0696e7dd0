/*
 * Lists a movie's episodes in a DataRecyclerView and passes taps on to a listener the host
 * registers. newInstance stores the movie id in the arguments, onActivityCreated reads it back and
 * then builds the EpisodeAdapter2 with that id. The host can retrieve the adapter to feed it data,
 * but only after onActivityCreated has run.
 */
package com.galsalio.galsalio.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.BaseFragment;
import com.galsalio.galsalio.ui.adapter.EpisodeAdapter2;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.view.DataRecyclerView;

public class MovieSeasonFragment extends BaseFragment {

    /**
     * Bound but not used in this class; public so the host can reach it directly.
     */
    @BindView(R.id.dKuO)
    public LinearLayout ly_season_select;

    @BindView(R.id.dADr)
    public TextView tv_Season_now;


    @BindView(R.id.danH)
    DataRecyclerView rv_data;

    /**
     * Null until initView runs from onActivityCreated.
     */
    private EpisodeAdapter2 mAdapter;

    /**
     * Stays null if the fragment was created without arguments, and is passed to the adapter
     * as-is.
     */
    String mMovieId;

    /**
     * May be set at any time, because the click handler reads it when a tap happens.
     */
    private ItemClickListener mOnItemClickListener;

    /**
     * 初始化视图
     */
    private void initView() {


        // The adapter is given the movie id at construction, so mMovieId must be read from the
        // arguments first.
        mAdapter = new EpisodeAdapter2(getActivity(),mMovieId);

        rv_data.setAdapter(mAdapter);

        rv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps before a listener is registered are dropped.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick2(position);
                }
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.e19pompous_decompress;
    }

    @Override
    protected void lazyLoad() {

    }


    /**
     * Creates the fragment with the movie id stored in its arguments so that it survives
     * recreation.
     */
    public static MovieSeasonFragment newInstance(String movieId) {
        Bundle args = new Bundle();
        MovieSeasonFragment fragment = new MovieSeasonFragment();
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), movieId);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            // The key must match the one used in newInstance, since both are produced by the same
            // StringDecoder.decode call.
            mMovieId = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        initView();
    }

    public interface ItemClickListener {
        void onItemClick2(int position);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Returns null if called before onActivityCreated.
     */
    public EpisodeAdapter2 getmAdapter(){
        return mAdapter;
    }

    @Override
    protected void setViewText() {

    }
}
