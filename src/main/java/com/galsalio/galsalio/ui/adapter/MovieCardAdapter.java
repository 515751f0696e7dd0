/*
 * Runs in one of two modes, chosen by the constructor. The three-argument constructor shows
 * collection rows of Movies20Bean items with a title and a thumbnail. A tap reports an event
 * carrying the enclosing row's id and title, then opens the collection page. The adapterType
 * constructor shows MovieCardItem cards with a poster, rating, play progress and a more button. A
 * tap picks a player from the item's videofrom, and the more button reports the adapter type, the
 * item and the position. isCardItems decides which list is counted and which holder is built, and
 * onBindViewHolder dispatches on the holder class.
 */
package com.galsalio.galsalio.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.MovieCardItem;
import com.galsalio.galsalio.data.bean.MovieListResponse2;
import com.galsalio.galsalio.util.ClickGuard;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class MovieCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> 
{
    /**
     * These are the items for collection-row mode. They are not counted when isCardItems is true.
     */
    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas= new ArrayList<>();
    private LayoutInflater inflater;
    private final int screenWidth;
    private Activity context;

    private String mID;
    private String mtitle;

    /**
     * The list must not be null. The items are copied in, and no change notification is sent.
     */
    public void setDatas( List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas)
    {
        this.datas.clear();
        this.datas.addAll(datas);
    }

    /**
     * Collection-row mode. mID and mtitle identify the enclosing row and go into every tap's event
     * report. The screen width is read once here and sizes every holder created later.
     */
    public MovieCardAdapter(Activity context,String mID,String mtitle)
    {
        this.context = context;
        this.screenWidth = ScreenUtils2.getScreenWidth(context);
        this.mID=mID;
        this.mtitle=mtitle;
    }

    // continue-watching cards (MovieCardItem) with a more button
    private List<MovieCardItem> cardItems = new ArrayList<>();
    /**
     * Set once, and true only with the adapterType constructor. It selects the card list, the card
     * layout and MovieCardHolder.
     */
    private boolean isCardItems;

    private OnMoreClickListener mOnClickListener;

    public void setOnClickListener(OnMoreClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public interface OnMoreClickListener {
        void onClickMore(int adapterType, MovieCardItem data, int postion);
    }

    private boolean mIsShowMore = true;
    /**
     * Fixed per instance. It is passed back to the more-button listener, and the value 3 hides the
     * progress line on every card.
     */
    private int mAdapterType;

    public MovieCardAdapter(Activity context, int adapterType) {
        this.context = context;
        this.mAdapterType = adapterType;
        this.isCardItems = true;
        screenWidth = ScreenUtils2.getScreenWidth(context);
    }

    /**
     * Same rules as setDatas: the list must not be null, and no notification is sent.
     */
    public void setCardItems(List<MovieCardItem> mMovies) {
        this.cardItems.clear();
        this.cardItems.addAll(mMovies);
    }

    @Override
    public int getItemCount() 
    {
        // Only the list that matches the mode is counted. The other list is ignored even if it has
        // been filled.
        if (isCardItems) {
            return cardItems.size();
        }
        return this.datas.size();
    }


    @Override
    public int getItemViewType(int position)
    {
        return super.getItemViewType(position);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) 
    {
        // Each holder class belongs to one mode, so a row is bound from the same list it was
        // created for.
        if(holder instanceof MovieCardViewHolder)
        {
            setHolder_SearHolder((MovieCardViewHolder)holder,position);
        }
        else if (holder instanceof MovieCardHolder) {
            setHolder_CardItem((MovieCardHolder) holder, position);
        }
    }


    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        if (inflater == null)
        {
            inflater = LayoutInflater.from(context);
        }

        // viewType is ignored here; the mode alone picks the layout and the holder.
        if (isCardItems) {
            View itemview = inflater.inflate(R.layout.x6listen_keywords, parent, false);
            return new MovieCardHolder(itemview);
        }
        View view = inflater.inflate(R.layout.r0glared_page, parent, false);
        return new MovieCardViewHolder(view);
    }



    private void setHolder_SearHolder(MovieCardViewHolder holder, int position)
    {
        MovieListResponse2.DataBeanX.DataBean.Movies20Bean bean = datas.get(position);

        holder.cardTitle.setText(bean.getTitle());
        ImageLoader.loadThumb(UiHelper.getAppContext(),holder.cardImage,bean.getCover(),
                R.drawable.y7never_exempt);

        holder.itemView.setOnClickListener(new View.OnClickListener()
           {
            @Override
            public void onClick(View v)
            {
                // The event with code 3 is reported before navigation. It carries both the
                // enclosing row's id and title and the tapped item's id and title.
                EventReporter.reportIntTextQuad(3,mID,mtitle,bean.getId(),bean.getTitle());
                NavigationHelper.openCollectionPage(context,bean.getId(),bean.getTitle(),bean.getCover());
            }
        });
    }


    private class MovieCardViewHolder extends RecyclerView.ViewHolder
    {
        RelativeLayout cardLayout;
        ImageView cardImage;
        TextView cardTitle;
        LinearLayout cardInfoLayout;
        private View itemView;
        
        public MovieCardViewHolder(View view)
        {
            super(view);

            this.cardLayout = view.findViewById(R.id.dlRl);
            this.cardImage = view.findViewById(R.id.doJO);
            this.cardTitle = view.findViewById(R.id.dgJW);
            this.cardInfoLayout = view.findViewById(R.id.dFUI);

            this.itemView=view;
            

            // Four cards share the screen width minus 160 px, and the height keeps a 182:268
            // poster ratio. With integer math on a 1080 px screen, the width is (1080-160)/4 = 230
            // and the height is 230*268/182 = 338.
            int carWidth = (screenWidth - 160) / 4;
            ViewGroup.LayoutParams layoutParams = this.cardLayout.getLayoutParams();
            layoutParams.width = carWidth;
            layoutParams.height = carWidth * 268/182;

            this.cardLayout.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams2 = this.cardInfoLayout.getLayoutParams();
            layoutParams2.width = carWidth;
            // -1 is MATCH_PARENT, so the info area fills the parent's height.
            layoutParams2.height = -1;

            this.cardInfoLayout.setLayoutParams(layoutParams2);
        }
    }

    public interface OnMovieItemClickListener
    {
        void onClick();
    }

    private OnMovieItemClickListener onMovieItemClick;
    
    public void setOnMovieItemClick(OnMovieItemClickListener listener)
    {
        this.onMovieItemClick = listener;
    }

    private class MovieCardHolder extends RecyclerView.ViewHolder {
        ImageView posterView;
        RelativeLayout rootLayout;
        TextView ratingView;
        LinearLayout ratingLayout;
        TextView titleView;
        TextView progressView;
        AppCompatImageView moreButton;
        LinearLayout ratingContainer;

        public MovieCardHolder(View itemView) {
            super(itemView);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.dlRl);
            posterView = (ImageView) itemView.findViewById(R.id.doJO);
            ratingView = (TextView) itemView.findViewById(R.id.dcXZ);

            titleView = (TextView) itemView.findViewById(R.id.dgJW);
            ratingLayout = (LinearLayout) itemView.findViewById(R.id.dFUI);
            progressView = (TextView) itemView.findViewById(R.id.dnlR);
            moreButton = (AppCompatImageView) itemView.findViewById(R.id.dAYc);
            ratingContainer = (LinearLayout) itemView.findViewById(R.id.dHcF);

            // Three cards share the width minus 160 px, again at 182:268. Here 268 is multiplied
            // first. On a 1080 px screen the width is 920/3 = 306 and the height is 268*306/182 =
            // 450.
            int width = (screenWidth - 160) / 3;
            ViewGroup.LayoutParams imgLayoutParams = rootLayout.getLayoutParams();
            imgLayoutParams.width = width;
            imgLayoutParams.height = 268 * width / 182;
            rootLayout.setLayoutParams(imgLayoutParams);

            ViewGroup.LayoutParams imgLayoutParams2 = ratingLayout.getLayoutParams();
            imgLayoutParams2.width = width;
            imgLayoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ratingLayout.setLayoutParams(imgLayoutParams2);
        }
    }

    private void setHolder_CardItem(MovieCardHolder holder, int position) {
        final MovieCardItem item = cardItems.get(position);
        // Both rating views are made visible first, because a recycled holder may have hidden them
        // for an earlier item that had no rate.
        holder.ratingContainer.setVisibility(View.VISIBLE);
        holder.ratingView.setVisibility(View.VISIBLE);
        holder.posterView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (TextUtils.isEmpty(item.rate)) {
            holder.ratingContainer.setVisibility(View.GONE);
        } else {
            // A one-character rate gets ".0" appended, so "7" shows as "7.0". The new value is
            // written back into the item, so later binds see three characters and leave it
            // unchanged.
            if (item.rate.length() == 1) {
                item.rate = item.rate + ".0";
            }
        }
        holder.ratingView.setText(item.rate);
        holder.titleView.setText(item.title);
        // The percent formatter multiplies the fraction by 100 and keeps at most two decimals. For
        // example, 1/3 formats as 33.33%.
        NumberFormat percentInstance = NumberFormat.getPercentInstance();
        // 设置保留几位小数,如果要保留两位小数点，这里写2，如果想保留几位其他的，修改这里就行了
        percentInstance.setMaximumFractionDigits(2);
        String processProgress;
        // A zero total would make the division meaningless, so that case shows a fixed 0.01%
        // instead. For example, playProgress 450 of a total of 1800 gives 0.25, which shows as
        // 25%.
        if (item.totalPlayProgress != 0) {
            processProgress = StringDecoder.getInstance().getString(743) + " " + percentInstance.format((float) item.playProgress / item.totalPlayProgress);
        } else {
            processProgress = StringDecoder.getInstance().getString(743) + " " + "0.01%";
        }

        try {
            // This applies only to items with videofrom 2 that have both a season name and an
            // episode name. The episode name is cut at its first colon. Text from StringDecoder is
            // removed from both names, and the season and episode go on a line above the progress.
            // Any exception keeps the plain progress text.
            if (item.videofrom == 2 && !TextUtils.isEmpty(item.sName) && !TextUtils.isEmpty(item.eName)) {
                String season = item.sName.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                String episode = item.eName.split(":")[0].replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                if (!TextUtils.isEmpty(season) && season.length() == 2) {
                    season = season.replace("", "");
                }
                if (!TextUtils.isEmpty(episode) && episode.length() == 2) {
                    episode = episode.replace("", "");
                }
                processProgress = season + " " + episode + "\n" + processProgress;
            }
        } catch (Exception e) {
        }

        holder.progressView.setText(processProgress);
        if (mAdapterType == 3) {
            holder.progressView.setVisibility(View.GONE);
        }
        ImageLoader.loadImage(UiHelper.getContext(), holder.posterView, item.postUrl, R.drawable.y12ignored_header);
        holder.itemView.setOnClickListener(view -> {
            // After dropping rapid repeat taps, the player is picked by videofrom. Values 0, 2 and
            // 3 each have their own call, and any other value takes the same call as 2.
            if (ClickGuard.isFastClick()) return;
            if (item.videofrom == 0) {
                NavigationHelper.startMoviePlayer(context, item.movieId, item.title, 1, 5, "", "", false);
            } else if (item.videofrom == 2) {
                NavigationHelper.startVideoPlayer(context, item.movieId, "", "", 5, item.videofrom, item.title, 4, "", "", false);
            } else if (item.videofrom == 3) {
                NavigationHelper.startPlayer(context, item.movieId, 0, 5);
            } else {
                NavigationHelper.startVideoPlayer(context, item.movieId, "", "", 5, item.videofrom, item.title, 4, "", "", false);
            }
        });
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    // position is the index captured when the row was bound. It is not looked up
                    // again at tap time.
                    mOnClickListener.onClickMore(mAdapterType, item, position);
                }
            }
        });
    }
}
