/*
 * Feeds a RecyclerView in which each adapter position is one row of up to three movie tiles.
 * setDatas splits a flat movie list into rows of three. Binding shows one info bar per movie in
 * the row and fills it through a per-column binder that sets the title, cover, rating and a label,
 * and attaches a click listener. The listeners read the tilte, videoType and itemType fields when
 * the click happens, not when the row is bound, so the seven-argument setDatas decides where a tap
 * leads even for rows already on screen. Tile sizes are worked out once per holder from the screen
 * width taken in the constructor.
 */
package com.galsalio.galsalio.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.ui.activity.SearchMovieActivity;
import com.galsalio.galsalio.util.ClickGuard;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class MovieGridAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private LayoutInflater inflater;
    /**
     * Rows of at most three movies, built by setDatas; getItemCount returns the number of rows,
     * not the number of movies.
     */
    private List<List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean>> mDatas = new ArrayList<List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean>>();

    /**
     * Set only by the seven-argument setDatas; tilte, videoType and itemType are read inside the
     * click listeners to pick the event code and the destination screen.
     */
    private String tilte,mlistId,videoType,itemType,scename;

    /**
     * Measured once here, so a later change in screen width is not seen by holders created
     * afterwards.
     */
    private final int screenWidth;
    public MovieGridAdapter3(Activity context) {
        this.context = context;
        screenWidth = ScreenUtils2.getWidth(context);
    }

    /**
     * All positions use one layout and one holder type, matching getItemViewType, which does not
     * override the default.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created on first use from the activity passed to the constructor, then
        // reused for every later holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.g9side_been, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The instanceof check keeps binding safe if other holder types are added; today only
        // GridViewHolder is ever created.
        if (holder instanceof GridViewHolder) {
            setHolder_SearHolder((GridViewHolder) holder, position);
        }
    }

    private void setHolder_SearHolder(GridViewHolder holder, int position) {
        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> row = mDatas.get(position);
        // Holders are recycled, so all three slots are hidden first and only the slots that have a
        // movie are shown again. A row of one movie leaves slots 2 and 3 gone.
        holder.infoBar1.setVisibility(View.GONE);
        holder.infoBar2.setVisibility(View.GONE);
        holder.infoBar3.setVisibility(View.GONE);

        // The loop index picks which binder runs, and row sizes from setDatas are 1 to 3, so only
        // these three branches can be hit.
        for (int column = 0; column < row.size(); column++) {
            if (column == 0) {
                holder.infoBar1.setVisibility(View.VISIBLE);
                MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie_data1 = row.get(0);
                dealWithView1(holder, movie_data1);
            } else if (column == 1) {
                holder.infoBar2.setVisibility(View.VISIBLE);
                MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie_data1 = row.get(1);
                dealWithView2(holder, movie_data1);
            } else if (column == 2) {
                holder.infoBar3.setVisibility(View.VISIBLE);
                MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie_data1 = row.get(2);
                dealWithView3(holder, movie_data1);
            }
        }
    }

    /**
     * Binds the first slot. Rating, label and click handling follow the same rules in
     * dealWithView2 and dealWithView3, which differ only in the holder views they touch.
     */
    private void dealWithView1(GridViewHolder holder, final MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie_data1){
        holder.title1.setText(movie_data1.getTitle());
        holder.poster1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover is loaded with the application context from UiHelper rather than the activity,
        // and y12ignored_header is shown while it loads or if it fails.
        ImageLoader.load(UiHelper.getAppContext(), holder.poster1, movie_data1.getCover(), R.drawable.y12ignored_header);

        // Both rating views are made visible again before the checks, so a recycled holder that
        // hid them for an earlier movie shows the rating for this one.
        holder.rating1.setVisibility(View.VISIBLE);
        holder.ratingBar1.setVisibility(View.VISIBLE);

        // An empty rate hides the rating bar while the text is still set below. A one-character
        // rate such as "8" is written back into the bean as "8.0". Because the bean itself
        // changes, a later bind sees a length of 3 and appends nothing more; "8.5" is shown
        // unchanged.
        if (TextUtils.isEmpty(movie_data1.getRate())) {
            holder.ratingBar1.setVisibility(View.GONE);
        } else {
            if (movie_data1.getRate().length() == 1) {
                movie_data1.setRate(movie_data1.getRate()+".0");
            }
        }
        holder.rating1.setText(movie_data1.getRate());


        // Beans whose getM_type_2 contains the decoded marker show the episode text from
        // getSs_eps; all others show getPub_date over the t24index_truncation background.
        if (movie_data1.getM_type_2().contains(StringDecoder.decode(new byte[]{},new byte[]{}))){
            // With no new flag the episode text is plain aDn-coloured text. With a flag it turns
            // aiS-coloured and bold and is prefixed by StringDecoder string 444.
            if (TextUtils.isEmpty(movie_data1.getNew_flag())) {
                holder.episodeText1.setTextColor(context.getResources().getColor(R.color.aDn));
                holder.episodeText1.setText(movie_data1.getSs_eps());
                holder.episodeText1.setTypeface(Typeface.DEFAULT);
            } else {
                holder.episodeText1.setTextColor(context.getResources().getColor(R.color.aiS));
                holder.episodeText1.setText(StringDecoder.getInstance().getString(444) + "" + movie_data1.getSs_eps());
                holder.episodeText1.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }else {
            holder.episodeText1.setTextColor(context.getResources().getColor(R.color.aDn));
            holder.episodeText1.setBackground(context.getResources().getDrawable(R.drawable.t24index_truncation));
            holder.episodeText1.setText(movie_data1.getPub_date());
            holder.episodeText1.setTypeface(Typeface.DEFAULT);
        }

        // The movie is captured as a final variable, so the listener keeps the bean it was bound
        // with until this slot is bound again.
        holder.poster1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickGuard.check() returns true the tap is dropped before any event is
                // reported or any screen is opened.
                if (ClickGuard.check()) return;
                // videoType is compared with the decoded marker at click time. A match reports
                // event type "1" and routes by itemType to a downloaded-play screen ("1" or "4"),
                // the search screen ("2") or an item page ("6"). Any other itemType only reports
                // the event.
                if (TextUtils.equals( StringDecoder.decode(new byte[]{},new byte[]{}), videoType)) {
                    EventReporter.reportTextQuintet(movie_data1.getId(), "1", movie_data1.getTitle(), "", "3");

                    if (TextUtils.equals(itemType, "1") || TextUtils.equals(itemType, "4")){
                        NavigationHelper.playDownloadedAndFinish(context,""+movie_data1.getId(),movie_data1.getTitle(),1,9,"","",false);
                    }else if (TextUtils.equals(itemType, "2")){
                        SearchMovieActivity.startMyActivity(context, movie_data1.getId()+"", tilte,videoType,itemType,"1", StringDecoder.decode(new byte[]{},new byte[]{}));
                    }else if (TextUtils.equals(itemType, "6")){
                        NavigationHelper.openItemPage(context,""+movie_data1.getId(),movie_data1.getTitle());
                    }
                } else {
                    EventReporter.reportTextQuintet(movie_data1.getId(), "2", movie_data1.getTitle(), "", "3");

                    // Without a videoType match the event is type "2", and only itemType "1" or
                    // "2" navigates. For "1", the bean's getM_type picks the play mode argument: 2
                    // when it equals the decoded marker, 1 when it equals "". Any other value
                    // opens nothing.
                    if (TextUtils.equals(itemType, "1")){
                        if (TextUtils.equals(movie_data1.getM_type() , StringDecoder.decode(new byte[]{},new byte[]{})))
                        {
                            NavigationHelper.playAndFinish(context,""+movie_data1.getId(),"","",9,2,movie_data1.getTitle(),4,"","",false);
                        }else if (TextUtils.equals(movie_data1.getM_type() , "")){
                            NavigationHelper.playAndFinish(context,""+movie_data1.getId(),"","",9,1,movie_data1.getTitle(),4,"","",false);
                        }

                    }else if (TextUtils.equals(itemType, "2")){
                        SearchMovieActivity.startMyActivity(context, movie_data1.getId()+"", tilte,videoType,itemType,"1", StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
            }
        });
    }


    /**
     * Same rules as the first slot, applied to the second-column views title2, poster2, rating2,
     * ratingBar2 and episodeText2.
     */
    private void dealWithView2(GridViewHolder holder, final MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie_data1){
        holder.title2.setText(movie_data1.getTitle());
        holder.poster2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.load(UiHelper.getAppContext(), holder.poster2, movie_data1.getCover(), R.drawable.y12ignored_header);

        holder.rating2.setVisibility(View.VISIBLE);
        holder.ratingBar2.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(movie_data1.getRate())) {
            holder.ratingBar2.setVisibility(View.GONE);
        } else {
            if (movie_data1.getRate().length() == 1) {
                movie_data1.setRate(movie_data1.getRate()+".0");
            }
        }
        holder.rating2.setText(movie_data1.getRate());

        if (movie_data1.getM_type_2().contains(StringDecoder.decode(new byte[]{},new byte[]{}))){
            if (TextUtils.isEmpty(movie_data1.getNew_flag())) {
                holder.episodeText2.setTextColor(context.getResources().getColor(R.color.aDn));
                holder.episodeText2.setText(movie_data1.getSs_eps());
                holder.episodeText2.setTypeface(Typeface.DEFAULT);
            } else {
                holder.episodeText2.setTextColor(context.getResources().getColor(R.color.aiS));
                holder.episodeText2.setText(StringDecoder.getInstance().getString(444) + "" + movie_data1.getSs_eps());
                holder.episodeText2.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }else {
            holder.episodeText2.setTextColor(context.getResources().getColor(R.color.aDn));
            holder.episodeText2.setBackground(context.getResources().getDrawable(R.drawable.t24index_truncation));
            holder.episodeText2.setText(movie_data1.getPub_date());
            holder.episodeText2.setTypeface(Typeface.DEFAULT);
        }
        holder.poster2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.check()) return;

                if (TextUtils.equals( StringDecoder.decode(new byte[]{},new byte[]{}), videoType)) {
                    EventReporter.reportTextQuintet(movie_data1.getId(), "1", movie_data1.getTitle(), "", "3");

                    if (TextUtils.equals(itemType, "1") || TextUtils.equals(itemType, "4")){
                        NavigationHelper.playDownloadedAndFinish(context,""+movie_data1.getId(),movie_data1.getTitle(),1,9,"","",false);
                    }else if (TextUtils.equals(itemType, "2")){
                        SearchMovieActivity.startMyActivity(context, movie_data1.getId()+"", tilte,videoType,itemType,"1", StringDecoder.decode(new byte[]{},new byte[]{}));
                    }else if (TextUtils.equals(itemType, "6")){
                        NavigationHelper.openItemPage(context,""+movie_data1.getId(),movie_data1.getTitle());
                    }
                } else {
                    EventReporter.reportTextQuintet(movie_data1.getId(), "2", movie_data1.getTitle(), "", "3");

                    if (TextUtils.equals(itemType, "1")){
                        if (TextUtils.equals(movie_data1.getM_type() , StringDecoder.decode(new byte[]{},new byte[]{})))
                        {
                            NavigationHelper.playAndFinish(context,""+movie_data1.getId(),"","",9,2,movie_data1.getTitle(),4,"","",false);
                        }else if (TextUtils.equals(movie_data1.getM_type() , "")){
                            NavigationHelper.playAndFinish(context,""+movie_data1.getId(),"","",9,1,movie_data1.getTitle(),4,"","",false);
                        }

                    }else if (TextUtils.equals(itemType, "2")){
                        SearchMovieActivity.startMyActivity(context, movie_data1.getId()+"", tilte,videoType,itemType,"1", StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
            }
        });
    }
    /**
     * Same rules again for the third column; this runs only for rows that hold three movies.
     */
    private void dealWithView3(GridViewHolder holder, final MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie_data1){
        holder.title3.setText(movie_data1.getTitle());
        holder.poster3.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.load(UiHelper.getAppContext(), holder.poster3, movie_data1.getCover(), R.drawable.y12ignored_header);

        holder.rating3.setVisibility(View.VISIBLE);
        holder.ratingBar3.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(movie_data1.getRate())) {
            holder.ratingBar3.setVisibility(View.GONE);
        } else {
            if (movie_data1.getRate().length() == 1) {
                movie_data1.setRate(movie_data1.getRate()+".0");
            }
        }
        holder.rating3.setText(movie_data1.getRate());

        if (movie_data1.getM_type_2().contains(StringDecoder.decode(new byte[]{},new byte[]{}))){
            if (TextUtils.isEmpty(movie_data1.getNew_flag())) {
                holder.episodeText3.setTextColor(context.getResources().getColor(R.color.aDn));
                holder.episodeText3.setText(movie_data1.getSs_eps());
                holder.episodeText3.setTypeface(Typeface.DEFAULT);
            } else {
                holder.episodeText3.setTextColor(context.getResources().getColor(R.color.aiS));
                holder.episodeText3.setText(StringDecoder.getInstance().getString(444) + "" + movie_data1.getSs_eps());
                holder.episodeText3.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }else {
            holder.episodeText3.setTextColor(context.getResources().getColor(R.color.aDn));
            holder.episodeText3.setBackground(context.getResources().getDrawable(R.drawable.t24index_truncation));
            holder.episodeText3.setText(movie_data1.getPub_date());
            holder.episodeText3.setTypeface(Typeface.DEFAULT);
        }
        holder.poster3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.check()) return;

                if (TextUtils.equals( StringDecoder.decode(new byte[]{},new byte[]{}), videoType)) {
                    EventReporter.reportTextQuintet(movie_data1.getId(), "1", movie_data1.getTitle(), "", "3");

                    if (TextUtils.equals(itemType, "1") || TextUtils.equals(itemType, "4")){
                        NavigationHelper.playDownloadedAndFinish(context,""+movie_data1.getId(),movie_data1.getTitle(),1,9,"","",false);
                    }else if (TextUtils.equals(itemType, "2")){
                        SearchMovieActivity.startMyActivity(context, movie_data1.getId()+"", tilte,videoType,itemType,"1", StringDecoder.decode(new byte[]{},new byte[]{}));
                    }else if (TextUtils.equals(itemType, "6")){
                        NavigationHelper.openItemPage(context,""+movie_data1.getId(),movie_data1.getTitle());
                    }
                } else {
                    EventReporter.reportTextQuintet(movie_data1.getId(), "2", movie_data1.getTitle(), "", "3");

                    if (TextUtils.equals(itemType, "1")){
                        if (TextUtils.equals(movie_data1.getM_type() , StringDecoder.decode(new byte[]{},new byte[]{})))
                        {
                            NavigationHelper.playAndFinish(context,""+movie_data1.getId(),"","",9,2,movie_data1.getTitle(),4,"","",false);
                        }else if (TextUtils.equals(movie_data1.getM_type() , "")){
                            NavigationHelper.playAndFinish(context,""+movie_data1.getId(),"","",9,1,movie_data1.getTitle(),4,"","",false);
                        }

                    }else if (TextUtils.equals(itemType, "2")){
                        SearchMovieActivity.startMyActivity(context, movie_data1.getId()+"", tilte,videoType,itemType,"1", StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
            }
        });
    }


    /**
     * Holds the three sets of slot views for one row. Each set has a poster box, cover, rating,
     * label, title, info bar, rating bar, badge and icon, and the sizes are fixed at construction.
     */
    private class GridViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout posterBox1;
        ImageView poster1;
        TextView rating1;
        TextView episodeText1;
        TextView title1;
        LinearLayout infoBar1;
        LinearLayout ratingBar1;
        TextView badge1;
        ImageView icon1;

        RelativeLayout posterBox2;
        ImageView poster2;
        TextView rating2;
        TextView episodeText2;
        TextView title2;
        LinearLayout infoBar2;
        LinearLayout ratingBar2;
        TextView badge2;
        ImageView icon2;

        RelativeLayout posterBox3;
        ImageView poster3;
        TextView rating3;
        TextView episodeText3;
        TextView title3;
        LinearLayout infoBar3;
        LinearLayout ratingBar3;
        TextView badge3;
        ImageView icon3;

        public GridViewHolder(View itemView) {
            super(itemView);
            posterBox1 = itemView.findViewById(R.id.dlRl);
            poster1 = itemView.findViewById(R.id.doJO);
            rating1 = itemView.findViewById(R.id.dcXZ);
            episodeText1 = itemView.findViewById(R.id.dnlR);
            title1 = itemView.findViewById(R.id.dgJW);
            infoBar1 = itemView.findViewById(R.id.dFUI);
            ratingBar1 = itemView.findViewById(R.id.dHcF);
            badge1 = itemView.findViewById(R.id.dHNR);
            // Every badge gets StringDecoder string 471 once, when the holder is built, and
            // binding never changes it.
            badge1.setText(StringDecoder.getInstance().getString(471));
            icon1 = itemView.findViewById(R.id.dlAv);


            // Each tile is a third of the screen width minus 160 pixels. For a width of 1080 this
            // gives (1080 - 160) / 3 = 306.
            int diyiwidth = (screenWidth - 160) / 3;
            ViewGroup.LayoutParams pos = posterBox1.getLayoutParams();
            pos.width = diyiwidth;
            // The height keeps a 182:268 width-to-height ratio using integer division. For a width
            // of 306, 306 * 268 = 82008 and 82008 / 182 = 450, dropping the remainder. Poster
            // boxes 2 and 3 reuse this value.
            int pos1_height = (diyiwidth * 268) / 182;
            pos.height = pos1_height;
            posterBox1.setLayoutParams(pos);

            // Each info bar takes the tile width and fills the row height, so the three columns
            // line up under their posters.
            ViewGroup.LayoutParams pos2 = infoBar1.getLayoutParams();
            pos2.width = diyiwidth;
            pos2.height = ViewGroup.LayoutParams.MATCH_PARENT;
            infoBar1.setLayoutParams(pos2);

            posterBox2 = itemView.findViewById(R.id.diRk);
            poster2 = itemView.findViewById(R.id.dcim);
            rating2 = itemView.findViewById(R.id.ddgL);
            episodeText2 = itemView.findViewById(R.id.dnIt);
            title2 = itemView.findViewById(R.id.doex);
            infoBar2 = itemView.findViewById(R.id.dAZb);
            ratingBar2 = itemView.findViewById(R.id.diyg);
            badge2 = itemView.findViewById(R.id.dFGm);
            badge2.setText(StringDecoder.getInstance().getString(471));
            icon2 = itemView.findViewById(R.id.deEi);

            // The second and third posters take the same width and height as the first, so the
            // three tiles match.
            ViewGroup.LayoutParams pos22 = posterBox2.getLayoutParams();
            pos22.width = diyiwidth;
            pos22.height = pos1_height;
            posterBox2.setLayoutParams(pos22);

            ViewGroup.LayoutParams pos222 = infoBar2.getLayoutParams();
            pos222.width = diyiwidth;
            pos222.height = ViewGroup.LayoutParams.MATCH_PARENT;
            infoBar2.setLayoutParams(pos222);

            posterBox3 = itemView.findViewById(R.id.diQO);
            poster3 = itemView.findViewById(R.id.dcHv);
            rating3 = itemView.findViewById(R.id.ddFk);
            episodeText3 = itemView.findViewById(R.id.dnhl);
            title3 = itemView.findViewById(R.id.doed);
            infoBar3 = itemView.findViewById(R.id.dbac);
            ratingBar3 = itemView.findViewById(R.id.diWr);
            badge3 = itemView.findViewById(R.id.dFhU);
            badge3.setText(StringDecoder.getInstance().getString(471));
            icon3 = itemView.findViewById(R.id.defc);
            ViewGroup.LayoutParams pos33 = posterBox3.getLayoutParams();
            pos33.width = diyiwidth;
            pos33.height = pos1_height;
            posterBox3.setLayoutParams(pos33);

            ViewGroup.LayoutParams pos333 = infoBar3.getLayoutParams();
            pos333.width = diyiwidth;
            pos333.height = ViewGroup.LayoutParams.MATCH_PARENT;
            infoBar3.setLayoutParams(pos333);
        }
    }

    /**
     * Counts rows, so 7 movies give 3 positions.
     */
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * When movies has at least one entry, the old rows are dropped and the list is split into rows
     * of three in order. Seven movies give [0,1,2], [3,4,5] and [6], and the last row shows only
     * its first slot. A null or empty list leaves the current rows as they are.
     */
    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies, boolean clear) {
        if (movies != null && movies.size() > 0) {
            mDatas.clear();
            List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> row = null;

            for (int i = 0; i < movies.size(); i++) {
                // A new row starts at indexes 0, 3, 6 and so on. Because index 0 always opens one,
                // row is never null when the add below runs.
                if (i % 3 == 0) { // 每3个条目换一行
                    row = new ArrayList<>();
                    mDatas.add(row);
                }
                row.add(movies.get(i));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Stores the routing fields before the rows are rebuilt. Listeners read them at click time, so
     * these values apply to every tile tapped afterwards, including tiles bound earlier. mlistId
     * and scename are stored but not read in this class.
     */
    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies, boolean clear,String tilte,String mlistId,String videoType,String itemType,String scename) {
        this.tilte =tilte;
        this.mlistId =mlistId;
        this.videoType =videoType;
        this.scename =scename;
        this.itemType =itemType;

        // Hands off to the two-argument setDatas, which only rebuilds mDatas; the list is not told
        // about the change here.
        setDatas(movies,clear);
    }

}
