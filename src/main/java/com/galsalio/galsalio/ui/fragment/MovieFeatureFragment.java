/*
 * Shows a vertical list of MovieTabBean sections passed in the arguments. Before showing it, it
 * removes from the first section the titles the user has mostly watched. onActivityCreated reads
 * the list, then initView compares the first section's featureData against the play history from
 * MovieRecordManager and drops finished entries. It then saves two entries, picked by m_type_2, to
 * SpUtils2 as id@@title@@cover strings. The trimmed list goes to PlayDetailAdapter.
 */
package com.galsalio.galsalio.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.BaseLazyFragment;
import com.galsalio.galsalio.data.bean.MovieTabBean;
import com.galsalio.galsalio.data.bean.WatchHistory;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.ui.adapter.PlayDetailAdapter;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class MovieFeatureFragment extends BaseLazyFragment {
    /**
     * Each flag is set once its kind of entry has been saved. They are fields, so a second
     * initView on the same instance saves nothing new.
     */
    boolean addM;
    boolean addT;
    /**
     * Starts empty so initView still works without arguments; onActivityCreated replaces it with
     * the argument list.
     */
    private List<MovieTabBean> listMovieTabBean = new ArrayList<>();
    @BindView(R.id.dISQ)
    RecyclerView rv_data;
    @BindView(R.id.dbfm)
    View view_div;
    private PlayDetailAdapter playDetailAdapter;
    private void initView() {
        // Any exception in this block stops the trimming and saving at that point. The adapter
        // below is still built from the list as it stands.
        try{
            List<WatchHistory> list = MovieRecordManager.getInstance().getPlayHistory();
            if(listMovieTabBean.size()>0){
                if( listMovieTabBean.get(0).featureData.size()>0){
                    if(list.size()>0){
                        // Loops over a copy so entries can be removed from featureData without
                        // changing the list being indexed.
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> list2 = new ArrayList<>();
                        list2.addAll(listMovieTabBean.get(0).featureData);
                        for(WatchHistory record :list){
                            // A record counts as watched above 90 percent. For example,
                            // playProgress 95 of totalPlayProgress 100 gives 0.95 and the title is
                            // removed, while 90 of 100 gives exactly 0.9 and it stays. Records
                            // with no total are skipped.
                            if(record.totalPlayProgress > 0 && ((float)record.playProgress/record.totalPlayProgress > 0.9)
                                    && list2.size()>0){
                                //看完了
                                for(int i = 0;i< list2.size();i++){
                                    // For each finished record, only the first entry with that id
                                    // is removed; remove(Object) matches by equals.
                                    if(TextUtils.equals(list2.get(i).getId(),record.movieId)){
                                        listMovieTabBean.get(0).featureData.remove(list2.get(i));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                if( listMovieTabBean.get(0).featureData.size()>0){
                    for(MovieListResponse2.DataBeanX.DataBean.Movies20Bean bean:listMovieTabBean.get(0).featureData){

                        // Stops once both kinds have been saved, so each kind is stored at most
                        // once, taken from the first bean that matches.
                        if(addM && addT){
                            break;
                        }
                        if(TextUtils.equals(bean.getM_type_2(),StringDecoder.decode(new byte[]{},new byte[]{})) && !addM){
                            addM = true;
                            // Stored as id@@title@@cover; for example id 12, title X and cover
                            // c.jpg give "12@@X@@c.jpg".
                            SpUtils2.putString2(getActivity(),StringConstants.KEY_FEATURED_MOVIE,bean.getId()+"@@"+bean.getTitle()+"@@"+bean.getCover());
                        }else if(TextUtils.equals(bean.getM_type_2(),StringDecoder.decode(new byte[]{},new byte[]{})) && !addT){
                            SpUtils2.putString2(getActivity(),StringConstants.KEY_FEATURED_TV,bean.getId()+"@@"+bean.getTitle()+"@@"+bean.getCover());
                            addT = true;
                        }
                    }
                }
            }
        }catch (Exception e){

        }

        playDetailAdapter = new PlayDetailAdapter(getActivity());
        playDetailAdapter.setDatas(listMovieTabBean);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_data.setLayoutManager(layoutManager);
        rv_data.setAdapter(playDetailAdapter);

    }
    /**
     * Takes an ArrayList so the list can be stored as a Serializable argument.
     */
    public static MovieFeatureFragment newInstance(ArrayList<MovieTabBean> bean) {
        Bundle args = new Bundle();
        MovieFeatureFragment fragment = new MovieFeatureFragment();
        args.putSerializable(StringDecoder.decode(new byte[]{},new byte[]{}), bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.u7foresee_exempt;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast; the argument must be the ArrayList that newInstance stored.
            listMovieTabBean = (ArrayList<MovieTabBean>) getArguments().getSerializable(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        initView();
    }
}
