/*
 * Lays out a flat list of movie entries as a three-column grid, where each RecyclerView row holds
 * up to three movies. setDatas slices the incoming list into rows of three, optionally appending
 * an id "-100" placeholder that opens a "see more" screen. On bind, each row turns on only as many
 * cells as it has movies, and one of three per-cell routines fills that cell. Clicking a cell
 * reports an event through EventReporter and then navigates through SearchMovieActivity or
 * NavigationHelper. The list title, list id and type strings passed to the seven-argument setDatas
 * are stored in fields and read again inside every click handler.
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
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.data.bean.LocalRecord;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.ui.activity.SearchMovieActivity;
import com.galsalio.galsalio.util.ClickGuard;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.PreferenceKeys;
import com.galsalio.galsalio.util.RxBus;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.SpUtils2;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class MovieGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * One entry per RecyclerView row. Each inner list holds one to three movies, in the order they
     * arrived in setDatas.
     */
    private List<List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean>> mDatas = new ArrayList<>();
    /**
     * Used for resources, colors and drawables, and as the starting point for every screen the
     * click handlers open.
     */
    private Activity context;
    /**
     * These are set only by the seven-argument setDatas, except tabName, which the constructor
     * sets. They are read when a click happens rather than copied at bind time, so a later
     * setDatas call changes what rows that are already bound will report and open.
     */
    private String tilte,mlistId,videoType,itemType,tabName,scename;
    /**
     * Measured once in the constructor and used by every holder to size its cells. A width change
     * after construction is not picked up.
     */
    private final int screenWidth;

    public MovieGridAdapter(Activity activity,String tabName) {
        context = activity;
        this.tabName = tabName;
        screenWidth = ScreenUtils2.getScreenWidth(context);
    }

    /**
     * Holds three parallel sets of views, suffixed 1, 2 and 3, one set per grid column. Cell sizes
     * are fixed here when the holder is created, not on each bind.
     */
    private class MovieViewHolder extends RecyclerView.ViewHolder{
        LinearLayout infoLayout1,infoLayout2,infoLayout3,rateLayout1,rateLayout2,rateLayout3;
        RelativeLayout coverLayout1,coverLayout2,coverLayout3;
        TextView titleText1,updateText1,rateText1,statusText1,subscribeText1,qualityBadge1,qualityBadge2,qualityBadge3;

        TextView titleText2,updateText2,rateText2,statusText2,subscribeText2;
        TextView titleText3,updateText3,rateText3,statusText3,subscribeText3;

        ImageView cover1;
        ImageView subscribeIcon1;
        ImageView cover2;
        ImageView subscribeIcon2;
        ImageView cover3;
        ImageView subscribeIcon3;


        public MovieViewHolder(@NonNull View itemView) {
            super(itemView);

            updateText1 = itemView.findViewById(R.id.daGJ);
            updateText2 = itemView.findViewById(R.id.dMEu);
            updateText3 = itemView.findViewById(R.id.dMeF);

            coverLayout1 = itemView.findViewById(R.id.dlRl);
            cover1 = itemView.findViewById(R.id.doJO);
            rateText1 = itemView.findViewById(R.id.dcXZ);
            statusText1 = itemView.findViewById(R.id.dnlR);
            titleText1 = itemView.findViewById(R.id.dgJW);
            infoLayout1 = itemView.findViewById(R.id.dFUI);
            rateLayout1 = itemView.findViewById(R.id.dHcF);
            subscribeText1 = itemView.findViewById(R.id.dHNR);
            qualityBadge1 = itemView.findViewById(R.id.dfVO);
            qualityBadge2 = itemView.findViewById(R.id.dEyQ);
            qualityBadge3 = itemView.findViewById(R.id.dEXa);
            // Every subscribe label starts with text 471. When itemType is "6", setSubscribeType
            // overwrites it at bind time.
            subscribeText1.setText(StringDecoder.getInstance().getText(471));
            subscribeIcon1 = itemView.findViewById(R.id.dlAv);

            //三列等宽，总宽度减去 180 的边距
            int v1w = (screenWidth - 4*45)/3;
            // With a 1080 px screen, v1w = (1080 - 4*45) / 3 = 900 / 3 = 300 px. Integer division
            // drops any remainder.
            ViewGroup.LayoutParams layoutParams = coverLayout1.getLayoutParams();
            layoutParams.width = v1w;
            // The height keeps the cover at 182:268. For v1w = 300, that is 268*300/182 =
            // 80400/182, which gives 441 after integer division. The multiplication happens first,
            // so precision is not lost before dividing.
            int v1h = 268*v1w/182;//照片比例268/182
            layoutParams.height = v1h;
            coverLayout1.setLayoutParams(layoutParams);

            layoutParams = infoLayout1.getLayoutParams();
            layoutParams.width = v1w;
            // The info column gets the same width as its cover so the title lines up under the
            // image, and it fills the row's height.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;//LinearLayout高度
            infoLayout1.setLayoutParams(layoutParams);

            coverLayout2 = itemView.findViewById(R.id.diRk);
            cover2 = itemView.findViewById(R.id.dcim);
            rateText2 = itemView.findViewById(R.id.ddgL);
            statusText2 = itemView.findViewById(R.id.dnIt);
            titleText2 = itemView.findViewById(R.id.doex);
            infoLayout2 = itemView.findViewById(R.id.dAZb);
            rateLayout2 = itemView.findViewById(R.id.diyg);
            subscribeText2 = itemView.findViewById(R.id.dFGm);
            subscribeText2.setText(StringDecoder.getInstance().getText(471));
            subscribeIcon2 = itemView.findViewById(R.id.deEi);


            // The second and third cells reuse the v1w and v1h computed for the first cell, so all
            // three columns have identical sizes.
            layoutParams = coverLayout2.getLayoutParams();
            layoutParams.width = v1w;
            layoutParams.height = v1h;
            coverLayout2.setLayoutParams(layoutParams);

            layoutParams = infoLayout2.getLayoutParams();
            layoutParams.width = v1w;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;//LinearLayout高度
            infoLayout2.setLayoutParams(layoutParams);


            coverLayout3 = itemView.findViewById(R.id.diQO);
            cover3 = itemView.findViewById(R.id.dcHv);
            rateText3 = itemView.findViewById(R.id.ddFk);
            statusText3 = itemView.findViewById(R.id.dnhl);
            titleText3 = itemView.findViewById(R.id.doed);
            infoLayout3 = itemView.findViewById(R.id.dbac);
            rateLayout3 = itemView.findViewById(R.id.diWr);
            subscribeText3 = itemView.findViewById(R.id.dFhU);
            subscribeText3.setText(StringDecoder.getInstance().getText(471));
            subscribeIcon3 = itemView.findViewById(R.id.defc);


            layoutParams = coverLayout3.getLayoutParams();
            layoutParams.width = v1w;
            layoutParams.height = v1h;
            coverLayout3.setLayoutParams(layoutParams);

            layoutParams = infoLayout3.getLayoutParams();
            layoutParams.width = v1w;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;//LinearLayout高度
            infoLayout3.setLayoutParams(layoutParams);


        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the superclass default type is returned. onCreateViewHolder ignores viewType and
        // always builds a MovieViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder as a MovieViewHolder, so the cast always
        // applies here.
        if(holder instanceof MovieViewHolder){
            setHolder_SearHolder((MovieViewHolder)holder,position);
        }

    }

    @Override
    public int getItemCount() {
        // Counts rows, not movies. For example, 8 movies give 3 rows.
        return mDatas.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is built lazily on the first create and reused for all later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.g9side_been, parent, false);
        return new MovieViewHolder(view);
    }


    /**
     * Appends rows to mDatas without clearing it, so calling it directly adds to what is already
     * there. A null or empty list adds nothing. The placeholder is added to the caller's own list,
     * which changes it in place.
     */
    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas,boolean showMore) {
        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> curLists = null;
        if(datas != null && datas.size() > 0){
            // The placeholder is added only when showMore is set and there are at least five
            // movies. With 4 movies nothing is added. With 5, a sixth "-100" entry is appended,
            // giving two full rows.
            if(showMore && datas.size()>4){
                // The last entry is checked first so that passing the same list again does not
                // stack a second placeholder.
                if(!TextUtils.equals(datas.get(datas.size()-1).getId(),"-100")){
                    MovieListResponse2.DataBeanX.DataBean.Movies20Bean movies20Bean = new MovieListResponse2.DataBeanX.DataBean.Movies20Bean();
                    movies20Bean.setId("-100");
                    datas.add(movies20Bean);
                }
            }
            for (int i = 0; i < datas.size(); i++) {
                // A new row starts at every index divisible by 3. For 8 entries, rows are [0,1,2],
                // [3,4,5] and [6,7], so the last row shows only two cells. curLists is always set
                // at i = 0 before the first add.
                if(i % 3 ==0){
                    curLists = new ArrayList<>();
                    mDatas.add(curLists);
                }
                curLists.add(datas.get(i));
            }
        }
    }

    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas,boolean showMore,String tilte,String mlistId,String videoType,String itemType,String scename) {
        // Clearing first makes this call replace the grid rather than extend it. The fields are
        // stored before slicing, but click handlers read them only later.
        mDatas.clear();
        this.tilte = tilte;
        this.mlistId = mlistId;
        this.videoType = videoType;
        this.scename = scename;
        this.itemType = itemType;
        setDatas(datas,showMore);
    }

    private void setHolder_SearHolder(MovieViewHolder holder, int position) {
        // The position indexes rows in mDatas, so it must be below getItemCount.
        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> curDatas= mDatas.get(position);
        // All three cells are hidden first so that a recycled row which held three movies does not
        // show stale cells when its new row is shorter.
        holder.infoLayout1.setVisibility(View.GONE);
        holder.infoLayout2.setVisibility(View.GONE);
        holder.infoLayout3.setVisibility(View.GONE);
        for (int i = 0; i < curDatas.size(); i++) {
            if(i == 0){
                holder.infoLayout1.setVisibility(View.VISIBLE);
                dealWithView1(holder, curDatas.get(0),position);
            }else if(i == 1){
                holder.infoLayout2.setVisibility(View.VISIBLE);
                dealWithView2(holder, curDatas.get(1));
            }else if(i == 2){
                holder.infoLayout3.setVisibility(View.VISIBLE);
                dealWithView3(holder, curDatas.get(2));
            }
        }
    }

    /**
     * Fills the first column. position is the row index, and it is only used to pick event code
     * "25" for the first cell of row 0, which is the very first movie of the grid.
     */
    private void dealWithView1(MovieViewHolder holder, MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie,int position) {
        //id 为 -100 的是查看更多占位项
        if(TextUtils.equals(movie.getId(),"-100")){
            // The placeholder cell shows no title, badge, rate, update or status. It only shows
            // the share_long drawable centered on a solid background color.
            holder.titleText1.setText("");
            holder.qualityBadge1.setVisibility(View.GONE);

            holder.updateText1.setVisibility(View.GONE);
            holder.rateText1.setVisibility(View.GONE);
            holder.rateLayout1.setVisibility(View.GONE);
            holder.statusText1.setVisibility(View.GONE);


            holder.cover1.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.cover1.setBackgroundColor(context.getResources().getColor(R.color.aev));
            holder.cover1.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.u19share_long));

            // The "see more" click opens SearchMovieActivity for the whole list, using mlistId,
            // the list title, videoType and itemType, with "1" and tabName as the remaining
            // arguments.
            holder.cover1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ClickGuard.isFastClick short-circuits rapid repeated taps, so a double tap
                    // does not start two screens.
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    //查看更多
                    SearchMovieActivity.startMyActivity(context,mlistId,tilte,videoType,itemType,"1",tabName);

                }
            });
        } else {
            // The normal movie cell switches back to CENTER_CROP and loads the cover with a
            // fallback drawable, undoing the placeholder's scale type on recycled views.
            holder.titleText1.setText(movie.getTitle());
            holder.cover1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(UiHelper.getContext(),holder.cover1,movie.getCover(),R.drawable.y12ignored_header);

            // The quality badge is shown only when the movie's quality equals the value from
            // StringDecoder.decode. Any other value hides it.
            if(TextUtils.equals(movie.getQuality(),StringDecoder.decode(new byte[]{},new byte[]{}))){
                holder.qualityBadge1.setVisibility(View.VISIBLE);
            }else {
                holder.qualityBadge1.setVisibility(View.GONE);
            }
            // For open_type "1" the cell shows a count badge instead of rate and update text. The
            // status reads getCnts, a space, then text 740, in the aDn color with a plain
            // typeface.
            if (TextUtils.equals(movie.getOpen_type(), "1")) {
                holder.rateText1.setVisibility(View.GONE);
                holder.updateText1.setVisibility(View.GONE);
                holder.statusText1.setTextColor(context.getResources().getColor(R.color.aDn));
                holder.statusText1.setBackground(context.getResources().getDrawable(R.drawable.t24index_truncation));
                holder.statusText1.setText(movie.getCnts() + " " + StringDecoder.getInstance().getText(740));
                holder.statusText1.setTypeface(Typeface.DEFAULT);

                holder.cover1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This click reports event code "5" and opens SearchMovieActivity for this
                        // movie id and title, with "7" and false. It has no fast-click check.
                        EventReporter. reportEightText(tabName,"6",movie.getId(),movie.getTitle(),"5",scename,mlistId,tilte);
                        SearchMovieActivity.startMyActivity(context,movie.getId()+"",movie.getTitle(),StringDecoder.decode(new byte[]{},new byte[]{}),itemType,"7",false,tabName);

                    }
                });
            } else {
                // Rate views are turned on before the empty check, so a recycled cell that hid
                // them shows them again when this movie has a rate.
                holder.rateText1.setVisibility(View.VISIBLE);
                holder.rateLayout1.setVisibility(View.VISIBLE);
                if(TextUtils.isEmpty(movie.getRate())){
                    holder.rateLayout1.setVisibility(View.GONE);
                }else {
                    // A one-character rate gets ".0" appended: "8" becomes "8.0". The bean itself
                    // is updated, and its length is now 3, so rebinding the same movie does not
                    // append again.
                    if(movie.getRate().length() == 1){
                        movie.setRate(movie.getRate()+".0");
                    }
                }
                holder.rateText1.setText(movie.getRate());


                // When m_type_2 contains the decoded value, the status shows getSs_eps in the aDn
                // color and the update field decides the extra label.
                if (movie.getM_type_2().contains(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                    holder.statusText1.setTextColor(context.getResources().getColor(R.color.aDn));
                    holder.statusText1.setText(movie.getSs_eps());

                    // An empty or "0" update hides the label. "1" and "2" pick texts 1332 and
                    // 1328. "3" also prefixes the status with text 1330 and uses text 1329.
                    if (TextUtils.isEmpty(movie.getUpdate()) || TextUtils.equals(movie.getUpdate(), "0")) {  //状态
                        holder.updateText1.setVisibility(View.GONE);
                    } else {
                        holder.updateText1.setVisibility(View.VISIBLE);
                        if (TextUtils.equals(movie.getUpdate(), "1")) {
                            holder.updateText1.setText(StringDecoder.getInstance().getText(1332));
                        } else if (TextUtils.equals(movie.getUpdate(), "2")) {
                            holder.updateText1.setText(StringDecoder.getInstance().getText(1328));
                        } else if (TextUtils.equals(movie.getUpdate(), "3")) {
                            holder.statusText1.setText(StringDecoder.getInstance().getText(1330) + " " + movie.getSs_eps());
                            holder.updateText1.setText(StringDecoder.getInstance().getText(1329));
                        }
                    }
                } else {
                    // In the other case there is no update label. The status uses the aIL color
                    // and reads text 1330 or 1333, followed by the quality, for update "1" or "2".
                    // Any other value leaves the status empty.
                    holder.updateText1.setVisibility(View.GONE);
                    holder.statusText1.setTextColor(context.getResources().getColor(R.color.aIL));

                    if (TextUtils.equals(movie.getUpdate(), "1")) {
                        holder.statusText1.setText(StringDecoder.getInstance().getText(1330) + " " + movie.getQuality());
                    } else if (TextUtils.equals(movie.getUpdate(), "2")) {
                        holder.statusText1.setText(StringDecoder.getInstance().getText(1333) + " " + movie.getQuality());
                    } else {
                        holder.statusText1.setText("");
                    }
                }

                // This listener is replaced on every bind, so it always captures the movie and
                // position of the current binding.
                holder.cover1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickGuard.isFastClick()) {
                            return;
                        }
                        // Which branch runs depends on getM_type matching a decoded value. The
                        // event code comes from scename, and then itemType picks the destination.
                        if (TextUtils.equals(movie.getM_type(),StringDecoder.decode(new byte[]{},new byte[]{}))) {

                            if(TextUtils.equals(scename,StringDecoder.decode(new byte[]{},new byte[]{}))){
                                // Within this scename branch, only row 0 reports "25" and every
                                // other row reports "26".
                                if(position == 0){
                                    EventReporter. reportEightText(tabName,"6",movie.getId(),movie.getTitle(),"25",scename,mlistId,tilte);
                                }else {
                                    EventReporter. reportEightText(tabName,"6",movie.getId(),movie.getTitle(),"26",scename,mlistId,tilte);
                                }
                            }else if(TextUtils.equals(scename,StringDecoder.decode(new byte[]{},new byte[]{}))){
                                // This branch reports "27" when update is "1" and "28" for any
                                // other update value.
                                EventReporter. reportEightText(tabName,"6",movie.getId(),movie.getTitle(), TextUtils.equals(movie.getUpdate(), "1")?"27":"28",scename,mlistId,tilte);
                            }else {
                                EventReporter. reportEightText(tabName,"6",movie.getId(),movie.getTitle(),"1",scename,mlistId,tilte);
                            }


                            // itemType "1" or "4" calls playDownloadedAndFinish, "2" opens
                            // SearchMovieActivity with the list title, and "6" opens the movie
                            // page. Any other itemType only reports the event and does not
                            // navigate.
                            if (TextUtils.equals(itemType, "1") || TextUtils.equals(itemType, "4")) {
                                NavigationHelper.playDownloadedAndFinish(context,movie.getId() + "", movie.getTitle(),1,9, "","",false);
                            } else if(TextUtils.equals(itemType, "2")) {
                                SearchMovieActivity.startMyActivity(context,movie.getId()+"",tilte,videoType,itemType,"1",tabName);
                            }else if(TextUtils.equals(itemType, "6")){
                                NavigationHelper.openMoviePage(context,movie.getId() + "", movie.getTitle());
                            }
                        } else if (TextUtils.equals(movie.getM_type(), StringDecoder.decode(new byte[]{},new byte[]{}))) {
                            if(TextUtils.equals(scename,StringDecoder.decode(new byte[]{},new byte[]{}))){
                                if(position == 0){
                                    EventReporter. reportEightText(tabName,"6",movie.getId(),movie.getTitle(),"25",scename,mlistId,tilte);
                                }else {
                                    EventReporter. reportEightText(tabName,"6",movie.getId(),movie.getTitle(),"26",scename,mlistId,tilte);
                                }
                            }else if(TextUtils.equals(scename,StringDecoder.decode(new byte[]{},new byte[]{}))){
                                EventReporter. reportEightText(tabName,"6",movie.getId(),movie.getTitle(),"29",scename,mlistId,tilte);
                            } else {
                                EventReporter. reportEightText(tabName,"6",movie.getId(),movie.getTitle(),"2",scename,mlistId,tilte);
                            }

                            NavigationHelper.playAndFinish(context, movie.getId()+"","","",9,2,movie.getTitle(),4,"","",false);
                        }
                    }
                });
            }
        }

        //itemType为6时显示订阅
        if(TextUtils.equals(itemType,"6")){
            // This applies to placeholder cells too, since it runs after both branches. In that
            // case the subscribe state is looked up with the "-100" id.
            holder.subscribeText1.setVisibility(View.VISIBLE);
            holder.subscribeIcon1.setVisibility(View.VISIBLE);
            setSubscribeType(movie,holder.subscribeText1,holder.subscribeIcon1);
            // The click rebinds nothing else in the cell; saveTrailer updates only this label and
            // its icon.
            holder.subscribeText1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveTrailer(movie,holder.subscribeText1, holder.subscribeIcon1);
                }
            });
        }else {
            holder.subscribeText1.setVisibility(View.GONE);
            holder.subscribeIcon1.setVisibility(View.GONE);
        }

    }


    /**
     * Mirrors dealWithView1 for the second column. It takes no position, so in the first scename
     * branch it always reports "26" and never "25".
     */
    private void dealWithView2(MovieViewHolder holder, MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie) {
        //id 为 -100 的是查看更多占位项
        if(TextUtils.equals(movie.getId(),"-100")){
            // Same placeholder handling as the first column, using the second set of views.
            holder.titleText2.setText("");
            holder.updateText2.setVisibility(View.GONE);
            holder.qualityBadge2.setVisibility(View.GONE);
            holder.rateText2.setVisibility(View.GONE);
            holder.rateLayout2.setVisibility(View.GONE);
            holder.statusText2.setVisibility(View.GONE);


            holder.cover2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.cover2.setBackgroundColor(context.getResources().getColor(R.color.aev));
            holder.cover2.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.u19share_long));

            holder.cover2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    //查看更多
                    SearchMovieActivity.startMyActivity(context,mlistId,tilte,videoType,itemType,"1",tabName);

                }
            });
        } else {
            holder.titleText2.setText(movie.getTitle());
            holder.cover2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(UiHelper.getContext(),holder.cover2,movie.getCover(),R.drawable.y12ignored_header);
            if(TextUtils.equals(movie.getQuality(),StringDecoder.decode(new byte[]{},new byte[]{}))){
                holder.qualityBadge2.setVisibility(View.VISIBLE);
            }else {
                holder.qualityBadge2.setVisibility(View.GONE);
            }
            if (TextUtils.equals(movie.getOpen_type(), "1")) {
                holder.updateText2.setVisibility(View.GONE);
                holder.rateText2.setVisibility(View.GONE);
                holder.statusText2.setTextColor(context.getResources().getColor(R.color.aDn));
                holder.statusText2.setBackground(context.getResources().getDrawable(R.drawable.t24index_truncation));
                holder.statusText2.setText(movie.getCnts() + " " + StringDecoder.getInstance().getText(740));
                holder.statusText2.setTypeface(Typeface.DEFAULT);

                holder.cover2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventReporter. reportEightText(tabName,"6",movie.getId(),movie.getTitle(),"5",scename,mlistId,tilte);
                        SearchMovieActivity.startMyActivity(context,movie.getId()+"",movie.getTitle(),StringDecoder.decode(new byte[]{},new byte[]{}),itemType,"7",false,tabName);

                    }
                });
            } else {
                holder.rateText2.setVisibility(View.VISIBLE);
                holder.rateLayout2.setVisibility(View.VISIBLE);
                if(TextUtils.isEmpty(movie.getRate())){
                    holder.rateLayout2.setVisibility(View.GONE);
                }else {
                    if(movie.getRate().length() == 1){
                        movie.setRate(movie.getRate()+".0");
                    }
                }
                holder.rateText2.setText(movie.getRate());


                if (movie.getM_type_2().contains(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                    holder.statusText2.setText(movie.getSs_eps());
                    holder.statusText2.setTextColor(context.getResources().getColor(R.color.aDn));

                    if (TextUtils.isEmpty(movie.getUpdate()) || TextUtils.equals(movie.getUpdate(), "0")) {  //状态
                        holder.updateText2.setVisibility(View.GONE);
                    } else {
                        holder.updateText2.setVisibility(View.VISIBLE);
                        if (TextUtils.equals(movie.getUpdate(), "1")) {
                            holder.updateText2.setText(StringDecoder.getInstance().getText(1332));
                        } else if (TextUtils.equals(movie.getUpdate(), "2")) {
                            holder.updateText2.setText(StringDecoder.getInstance().getText(1328));
                        } else if (TextUtils.equals(movie.getUpdate(), "3")) {
                            holder.statusText2.setText(StringDecoder.getInstance().getText(1330) + " " + movie.getSs_eps());
                            holder.updateText2.setText(StringDecoder.getInstance().getText(1329));
                        }
                    }
                } else {
                    holder.updateText2.setVisibility(View.GONE);
                    holder.statusText2.setTextColor(context.getResources().getColor(R.color.aIL));
                    if (TextUtils.equals(movie.getUpdate(), "1")) {
                        holder.statusText2.setText(StringDecoder.getInstance().getText(1330) + " " + movie.getQuality());
                    } else if (TextUtils.equals(movie.getUpdate(), "2")) {
                        holder.statusText2.setText(StringDecoder.getInstance().getText(1333) + " " + movie.getQuality());
                    } else {
                        holder.statusText2.setText("");
                    }
                }

                holder.cover2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickGuard.isFastClick()) {
                            return;
                        }
                        if (TextUtils.equals(movie.getM_type(), StringDecoder.decode(new byte[]{},new byte[]{}))) {

                            if(TextUtils.equals(scename,StringDecoder.decode(new byte[]{},new byte[]{}))){
                                // Without a row index, this column cannot single out the first
                                // grid item and reports "26" for every row.
                                EventReporter. reportEightText(tabName,"6",movie.getId(),movie.getTitle(),"26",scename,mlistId,tilte);
                            }else if(TextUtils.equals(scename,StringDecoder.decode(new byte[]{},new byte[]{}))){
                                EventReporter. reportEightText(tabName,"6",movie.getId(),movie.getTitle(), TextUtils.equals(movie.getUpdate(), "1")?"27":"28",scename,mlistId,tilte);
                            }else {
                                EventReporter. reportEightText(tabName,"6",movie.getId(),movie.getTitle(),"1",scename,mlistId,tilte);
                            }


                            if (TextUtils.equals(itemType, "1") || TextUtils.equals(itemType, "4")) {
                                NavigationHelper.playDownloadedAndFinish(context,movie.getId() + "", movie.getTitle(),1,9, "","",false);
                            } else if(TextUtils.equals(itemType, "2")) {
                                SearchMovieActivity.startMyActivity(context,movie.getId()+"",tilte,videoType,itemType,"1",tabName);
                            }else if(TextUtils.equals(itemType, "6")){
                                NavigationHelper.openMoviePage(context,movie.getId() + "", movie.getTitle());
                            }
                        } else if (TextUtils.equals(movie.getM_type(), StringDecoder.decode(new byte[]{},new byte[]{}))) {
                            if(TextUtils.equals(scename,StringDecoder.decode(new byte[]{},new byte[]{}))){
                                EventReporter. reportEightText(tabName,"6",movie.getId(),movie.getTitle(),"26",scename,mlistId,tilte);
                            } else if(TextUtils.equals(scename,StringDecoder.decode(new byte[]{},new byte[]{}))){
                                EventReporter. reportEightText(tabName,"6",movie.getId(),movie.getTitle(),"29",scename,mlistId,tilte);
                            }  else {
                                EventReporter. reportEightText(tabName,"6",movie.getId(),movie.getTitle(),"2",scename,mlistId,tilte);
                            }

                            NavigationHelper.playAndFinish(context, movie.getId()+"","","",9,2,movie.getTitle(),4,"","",false);
                        }
                    }
                });
            }
        }

        //itemType为6时显示订阅
        if(TextUtils.equals(itemType,"6")){
            holder.subscribeText2.setVisibility(View.VISIBLE);
            holder.subscribeIcon2.setVisibility(View.VISIBLE);
            setSubscribeType(movie,holder.subscribeText2,holder.subscribeIcon2);
            holder.subscribeText2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveTrailer(movie, holder.subscribeText2, holder.subscribeIcon2);
                }
            });
        }else {
            holder.subscribeText2.setVisibility(View.GONE);
            holder.subscribeIcon2.setVisibility(View.GONE);
        }
    }


    /**
     * Mirrors dealWithView2 for the third column, using the views suffixed 3.
     */
    private void dealWithView3(MovieViewHolder holder, MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie) {
        //id 为 -100 的是查看更多占位项
        if(TextUtils.equals(movie.getId(),"-100")){
            // Third-column placeholder; it is the usual slot for the "-100" entry when the total
            // count, placeholder included, is a multiple of three.
            holder.titleText3.setText("");
            holder.qualityBadge3.setVisibility(View.GONE);
            holder.updateText3.setVisibility(View.GONE);
            holder.rateText3.setVisibility(View.GONE);
            holder.rateLayout3.setVisibility(View.GONE);
            holder.statusText3.setVisibility(View.GONE);


            holder.cover3.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.cover3.setBackgroundColor(context.getResources().getColor(R.color.aev));
            holder.cover3.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.u19share_long));

            holder.cover3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    //查看更多
                    SearchMovieActivity.startMyActivity(context,mlistId,tilte,videoType,itemType,"1",tabName);

                }
            });
        } else {
            holder.titleText3.setText(movie.getTitle());
            holder.cover3.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(UiHelper.getContext(),holder.cover3,movie.getCover(),R.drawable.y12ignored_header);
            if(TextUtils.equals(movie.getQuality(),StringDecoder.decode(new byte[]{},new byte[]{}))){
                holder.qualityBadge3.setVisibility(View.VISIBLE);
            }else {
                holder.qualityBadge3.setVisibility(View.GONE);
            }
            if (TextUtils.equals(movie.getOpen_type(), "1")) {
                holder.updateText3.setVisibility(View.GONE);
                holder.rateText3.setVisibility(View.GONE);
                holder.statusText3.setTextColor(context.getResources().getColor(R.color.aDn));
                holder.statusText3.setBackground(context.getResources().getDrawable(R.drawable.t24index_truncation));
                holder.statusText3.setText(movie.getCnts() + " " + StringDecoder.getInstance().getText(740));
                holder.statusText3.setTypeface(Typeface.DEFAULT);

                holder.cover3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventReporter. reportEightText(tabName,"6",movie.getId(),movie.getTitle(),"5",scename,mlistId,tilte);
                        SearchMovieActivity.startMyActivity(context,movie.getId()+"",movie.getTitle(),StringDecoder.decode(new byte[]{},new byte[]{}),itemType,"7",false,tabName);

                    }
                });
            } else {
                holder.rateText3.setVisibility(View.VISIBLE);
                holder.rateLayout3.setVisibility(View.VISIBLE);
                if(TextUtils.isEmpty(movie.getRate())){
                    holder.rateLayout3.setVisibility(View.GONE);
                }else {
                    if(movie.getRate().length() == 1){
                        movie.setRate(movie.getRate()+".0");
                    }
                }
                holder.rateText3.setText(movie.getRate());


                if (movie.getM_type_2().contains(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                    holder.statusText3.setTextColor(context.getResources().getColor(R.color.aDn));
                    holder.statusText3.setText(movie.getSs_eps());

                    if (TextUtils.isEmpty(movie.getUpdate()) || TextUtils.equals(movie.getUpdate(), "0")) {  //状态
                        holder.updateText3.setVisibility(View.GONE);
                    } else {
                        holder.updateText3.setVisibility(View.VISIBLE);
                        if (TextUtils.equals(movie.getUpdate(), "1")) {
                            holder.updateText3.setText(StringDecoder.getInstance().getText(1332));
                        } else if (TextUtils.equals(movie.getUpdate(), "2")) {
                            holder.updateText3.setText(StringDecoder.getInstance().getText(1328));
                        } else if (TextUtils.equals(movie.getUpdate(), "3")) {
                            holder.statusText3.setText(StringDecoder.getInstance().getText(1330) + " " + movie.getSs_eps());
                            holder.updateText3.setText(StringDecoder.getInstance().getText(1329));
                        }
                    }
                } else {
                    holder.updateText3.setVisibility(View.GONE);
                    holder.statusText3.setTextColor(context.getResources().getColor(R.color.aIL));
                    if (TextUtils.equals(movie.getUpdate(), "1")) {
                        holder.statusText3.setText(StringDecoder.getInstance().getText(1330) + " " + movie.getQuality());
                    } else if (TextUtils.equals(movie.getUpdate(), "2")) {
                        holder.statusText3.setText(StringDecoder.getInstance().getText(1333) + " " + movie.getQuality());
                    } else {
                        holder.statusText3.setText("");
                    }
                }

                // Like the other columns, it checks for a fast click first, then chooses the event
                // code and the destination from m_type, scename and itemType.
                holder.cover3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickGuard.isFastClick()) {
                            return;
                        }
                        if (TextUtils.equals(movie.getM_type(), StringDecoder.decode(new byte[]{},new byte[]{}))) {

                            if(TextUtils.equals(scename,StringDecoder.decode(new byte[]{},new byte[]{}))){
                                EventReporter. reportEightText(tabName,"6",movie.getId(),movie.getTitle(),"26",scename,mlistId,tilte);
                            }else if(TextUtils.equals(scename,StringDecoder.decode(new byte[]{},new byte[]{}))){
                                EventReporter. reportEightText(tabName,"6",movie.getId(),movie.getTitle(), TextUtils.equals(movie.getUpdate(), "1")?"27":"28",scename,mlistId,tilte);
                            }else {
                                EventReporter. reportEightText(tabName,"6",movie.getId(),movie.getTitle(),"1",scename,mlistId,tilte);
                            }


                            if (TextUtils.equals(itemType, "1") || TextUtils.equals(itemType, "4")) {
                                NavigationHelper.playDownloadedAndFinish(context,movie.getId() + "", movie.getTitle(),1,9, "","",false);
                            } else if(TextUtils.equals(itemType, "2")) {
                                SearchMovieActivity.startMyActivity(context,movie.getId()+"",tilte,videoType,itemType,"1",tabName);
                            }else if(TextUtils.equals(itemType, "6")){
                                NavigationHelper.openMoviePage(context,movie.getId() + "", movie.getTitle());
                            }
                        } else if (TextUtils.equals(movie.getM_type(), StringDecoder.decode(new byte[]{},new byte[]{}))) {
                            if(TextUtils.equals(scename,StringDecoder.decode(new byte[]{},new byte[]{}))){
                                EventReporter. reportEightText(tabName,"6",movie.getId(),movie.getTitle(),"26",scename,mlistId,tilte);
                            }
                            if(TextUtils.equals(scename,StringDecoder.decode(new byte[]{},new byte[]{}))){
                                EventReporter. reportEightText(tabName,"6",movie.getId(),movie.getTitle(),"29",scename,mlistId,tilte);
                            } else {
                                EventReporter. reportEightText(tabName,"6",movie.getId(),movie.getTitle(),"2",scename,mlistId,tilte);
                            }

                            NavigationHelper.playAndFinish(context, movie.getId()+"","","",9,2,movie.getTitle(),4,"","",false);
                        }
                    }
                });
            }
        }

        //itemType为6时显示订阅
        if(TextUtils.equals(itemType,"6")){
            holder.subscribeText3.setVisibility(View.VISIBLE);
            holder.subscribeIcon3.setVisibility(View.VISIBLE);
            setSubscribeType(movie,holder.subscribeText3,holder.subscribeIcon3);
            holder.subscribeText3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveTrailer(movie, holder.subscribeText3, holder.subscribeIcon3);
                }
            });
        }else {
            holder.subscribeText3.setVisibility(View.GONE);
            holder.subscribeIcon3.setVisibility(View.GONE);
        }
    }


    /**
     * Builds a LocalRecord with videofrom 0 and the movie's id, cover and title, and hands it to
     * MovieRecordManager.saveLocalRecord. It then decides the outcome by reading the record back
     * rather than by assuming the save worked.
     */
    private void saveTrailer(MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie,TextView subscribeText, ImageView subscribeIcon) {
        try {
            LocalRecord mr = new LocalRecord();
            mr.videofrom = 0;
            mr.movieId = movie.getId();
            mr.postUrl = movie.getCover();
            mr.title = movie.getTitle();
            MovieRecordManager.getInstance().saveLocalRecord(mr);

            // If the id is now recorded, it reports event 12, sets the SUBSCRIBED_FLAG_KEY
            // preference to true and posts SUBSCRIBE_EVENT on RxBus for other listeners. Otherwise
            // it reports event 13 and changes no preference.
            if (MovieRecordManager.getInstance().isLocalRecord(mr.movieId)) {
                EventReporter.reportIntTextsLong(12, movie.getId(), "", "", "", 3, "", "", "", "");
                SpUtils2.putBoolean2(UiHelper.getContext(), PreferenceKeys.SUBSCRIBED_FLAG_KEY,true);
                RxBus.getInstance().post(PreferenceKeys.SUBSCRIBE_EVENT);
            }else {
                EventReporter.reportIntTextsLong(13, movie.getId(), "", "", "", 3, "", "", "", "");
            }
            // Refreshes only the label and icon that were clicked, so the cell shows the stored
            // state. If any earlier step throws, the exception is caught and this refresh is
            // skipped.
            setSubscribeType(movie,subscribeText, subscribeIcon);
        } catch (Exception e) {
        }


    }
    /**
     * The subscribed state comes entirely from MovieRecordManager.isLocalRecord for the movie id.
     * The icon passed in is left unchanged here, and only the label changes.
     */
    private void setSubscribeType(MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie,TextView subscribeText, ImageView subscribeIcon) {
        boolean isSub = MovieRecordManager.getInstance().isLocalRecord(movie.getId());
        // The selected state follows the same boolean, so selector drawables on the label track
        // it. Subscribed means text 471 in agf, and not subscribed means text 292 in adx.
        subscribeText.setSelected(isSub);
        if(isSub){
            subscribeText.setText(StringDecoder.getInstance().getText(471));
            subscribeText.setTextColor(UiHelper.getColor(R.color.agf));
        }else {
            subscribeText.setText(StringDecoder.getInstance().getText(292));
            subscribeText.setTextColor(UiHelper.getColor(R.color.adx));

        }

    }



}
