/*
 * Shows one movie's details in a popup as wide as the screen and as tall as its content: title,
 * rating with a star icon, a line of date, country and tags, stars, description, and a horizontal
 * cast list. Everything is built in the constructor from the MovieDetailResponse4 passed in. Views
 * are bound with ButterKnife, then the cast list is filled and the text fields set. A cast tap is
 * forwarded to an OnCastListener, and the close button notifies an OnCloseListener before
 * dismissing; the back button only dismisses.
 */
package com.galsalio.galsalio.ui.popwindow;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.MovieDetailResponse4;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.ui.adapter.CastAdapter;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.ScreenUtils2;

public class MovieDetailPopup extends PopupWindow {
    @BindView(R.id.disU)
    RecyclerView rcyv;
    @BindView(R.id.dlpP)
    IconImageView iv_stars;
    @BindView(R.id.dfIH)
    ProgressBar controlProgress;
    @BindView(R.id.dHJc)
    TextView tvName;
    @BindView(R.id.dNdS)
    ImageView ivClose;
    @BindView(R.id.dera)
    ImageView ivBack;
    @BindView(R.id.dgJW)
    TextView tv_title;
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
    @BindView(R.id.dcXZ)
    TextView tv_stars_num;




    /**
     * Created in initView; refreshCasts returns early while it is null.
     */
    CastAdapter adapter;


    private OnCloseListener closeListener;
    private OnCastListener castListener;
    /**
     * Source of all displayed data; bindMovieInfo reads movie.data without null checks, so the
     * movie and its data must be set.
     */
    private MovieDetailResponse4 movie;


    public interface OnCastListener {
        void onCastClick(MovieListResponse2.DataBeanX.DataBean.Movies20Bean actor);
    }

    public interface OnCloseListener {
        void onClick();
    }


    /**
     * The movie is stored before initView because initView reads it to fill the cast list and text
     * fields.
     */
    public MovieDetailPopup(Activity activity,MovieDetailResponse4 movie){
        super(ScreenUtils2.getScreenWidth(activity),ViewGroup.LayoutParams.WRAP_CONTENT);
        this.movie = movie;
        initView(activity);
    }

    private void initView(Activity act){
        // A null activity leaves the popup with no content view and no bound fields.
        if(null == act){
            return;
        }
        View view = LayoutInflater.from(act).inflate(R.layout.i15policy_width, null,false);
        // Binding must come before any use of the annotated fields below.
        ButterKnife.bind(this, view);

        setContentView(view);
        setTouchable(true);
        setOutsideTouchable(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(act);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        iv_stars.setMyImageDrawable(292);
        rcyv.setLayoutManager(linearLayoutManager);
        adapter = new CastAdapter(act);
        adapter.setOnCastClickListener(new CastAdapter.OnCastClickListener() {
            @Override
            public void onItemClick(MovieListResponse2.DataBeanX.DataBean.Movies20Bean item) {
                // castListener is read at tap time, so setCastListener can be called after
                // construction.
                castListener.onCastClick(item);
            }
        });
        ivBack.setOnClickListener(view1 -> MovieDetailPopup.this.dismiss());
        // Close notifies the listener, if one is set, and then dismisses; back dismisses without
        // notifying.
        ivClose.setOnClickListener(view12 -> {
            if (null != closeListener)
                closeListener.onClick();

            MovieDetailPopup.this.dismiss();
        });
        rcyv.setAdapter(adapter);
        // The cast list is filled before the text fields; both read the same movie.
        refreshCasts();
        bindMovieInfo();
    }

    private void bindMovieInfo(){
        // The star icon shows only when a rating is present; the rating text is set either way.
        if (TextUtils.isEmpty(movie.data.rate)){
            iv_stars.setVisibility(View.GONE);
        }else {
            iv_stars.setVisibility(View.VISIBLE);
        }
        tv_stars_num.setText(movie.data.rate);
        tv_title.setText(movie.data.title);
        String date = movie.data.pub_date;
        String contry = movie.data.country;
        String type = movie.data.tags;
        // Parts are joined with two spaces, e.g. date A, country B and tags C give "A  B  C"; a
        // null part is appended as the word null.
        String info = date +"  "+contry+"  "+type;

        MovieDetailResponse4.MovieTVSeriesMyflixerDetailBean2 multi_entity =movie.data;
        String cast = multi_entity.stars;
        String summary = multi_entity. description;


        if (TextUtils.isEmpty(info)) {
            tv_movie_info1.setVisibility(View.GONE);
        }
        // The second and third info lines are hidden whatever the movie holds.
        tv_movie_info2.setVisibility(View.GONE);
        tv_movie_info3.setVisibility(View.GONE);
        if (TextUtils.isEmpty(cast)) {
            tv_movie_info4.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(summary)) {
            tv_movie_info5.setVisibility(View.GONE);
        }
        tv_movie_info4.setVisibility(View.GONE);
        tv_movie_info1.setText(info);
        tv_movie_info4.setText(cast);
        tv_movie_info5.setText(summary);

    }

    /**
     * Public so callers can push movie.data.casts into the adapter again; it returns early before
     * the adapter exists or when no movie is set.
     */
    public void refreshCasts(){
        if(null == adapter)
            return;
        if(null == movie)
            return;
        adapter.setDatas(movie.data.casts);
        // notifyDataSetChanged rebinds every row.
        adapter.notifyDataSetChanged();
    }



    public void setCloseListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setCastListener(OnCastListener castListener) {
        this.castListener = castListener;
    }
}
