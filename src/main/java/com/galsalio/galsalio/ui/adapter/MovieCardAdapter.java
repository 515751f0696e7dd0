package com.galsalio.galsalio.ui.adapter;

import android.app.Activity;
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
import com.galsalio.galsalio.util.AnalyticsReporter;
import com.galsalio.galsalio.util.ActivityLauncher;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class MovieCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> 
{
    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas= new ArrayList<>();
    private LayoutInflater inflater;
    private final int screenWidth;
    private Activity context;

    private String mID;
    private String mtitle;

    public void setDatas( List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas)
    {
        this.datas.clear();
        this.datas.addAll(datas);
    }

    public MovieCardAdapter(Activity context,String mID,String mtitle)
    {
        this.context = context;
        this.screenWidth = ScreenUtils2.getScreenWidth(context);
        this.mID=mID;
        this.mtitle=mtitle;
    }

    @Override
    public int getItemCount() 
    {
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
        if(holder instanceof MovieCardViewHolder)
        {
            setHolder_SearHolder((MovieCardViewHolder)holder,position);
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
                AnalyticsReporter.reportIntTextsQuad(3,mID,mtitle,bean.getId(),bean.getTitle());
                ActivityLauncher.openCollectionPage(context,bean.getId(),bean.getTitle(),bean.getCover());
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
            

            int carWidth = (screenWidth - 160) / 4;
            ViewGroup.LayoutParams layoutParams = this.cardLayout.getLayoutParams();
            layoutParams.width = carWidth;
            layoutParams.height = carWidth * 268/182;

            this.cardLayout.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams2 = this.cardInfoLayout.getLayoutParams();
            layoutParams2.width = carWidth;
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
}
