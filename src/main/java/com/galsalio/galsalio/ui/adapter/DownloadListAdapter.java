package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.litesuits.orm.db.assit.WhereBuilder;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.common.file.FileSizeUtil;
import com.galsalio.galsalio.b.utils.ThreadUtils;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.data.bean.DeleteOption;
import com.galsalio.galsalio.data.bean.DownloadItem;
import com.galsalio.galsalio.data.bean.DownloadItem3;
import com.galsalio.galsalio.data.db.LiteOrmHelper;
import com.galsalio.galsalio.downservice.movieservice.DownloadInfo;
import com.galsalio.galsalio.downservice.movieservice.MovieDownloadManager;
import com.galsalio.galsalio.downservice.movieservice.MovieDownloadService;
import com.galsalio.galsalio.ui.activity.DownloadListActivity;
import com.galsalio.galsalio.ui.activity.ProgressActivity;
import com.galsalio.galsalio.ui.dialogs.DeleteDialog;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.AnalyticsReporter;
import com.galsalio.galsalio.util.FileUtils;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.SpUtils;
import com.galsalio.galsalio.util.StoragePaths;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.TextFormatter;
import com.galsalio.galsalio.util.UiHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    interface DowlingNumCallback {
        void onDowlingNumReady(int count);
    }

    private List<DownloadItem> datas = new ArrayList<>();
    private Context context;
    private boolean isonresume = false;
    private LayoutInflater inflater;


    public DownloadListAdapter(Context context) {
        this.context    = context;
    }

    // Counts all unfinished tasks (type != 6) off the main thread
    private void getDowlingNum(final DowlingNumCallback callback){

        ThreadUtils.runOnPool(new Runnable() {
            @Override
            public void run() {
                List<DownloadItem3> downloadDatas3 = LiteOrmHelper.getInstance().query(DownloadItem3.class);
                List<DownloadItem>  downloadDatas  = LiteOrmHelper.getInstance().query(DownloadItem.class);
                int num = 0;
                for (int i = 0; i < downloadDatas3.size(); i++) {
                    DownloadItem3 item = downloadDatas3.get(i);
                    if(item.type != 6){
                        num++;
                    }
                }
                for (int i = 0; i < downloadDatas.size(); i++) {
                    DownloadItem item = downloadDatas.get(i);
                    if(item.type != 6){
                        num++;
                    }
                }
                if(callback!=null)callback.onDowlingNumReady(num);
            }
        });
    }

    private int getEndTTNum(String mId) {
        List<DownloadItem3> datas;
        datas = MovieDownloadManager.getInstance().findTasksByListId(mId);
        int num = 0;
        for (int i = 0; i < datas.size(); i++) {
            DownloadItem3 item = datas.get(i);
            if (item.type == 6) {
                num++;
            }
        }
        return num;
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if(viewHolder instanceof DownloadViewHolder){
            setHolder_DownloadMovie((DownloadViewHolder) viewHolder,i);
        }
    }

    private DownloadInfo getFileMovieInfo(DownloadItem item){

        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.status     = item.downStatus;
        downloadInfo.name       = item.getMovie_id() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + item.fileName + StringDecoder.decode(new byte[]{}, new byte[]{});
        downloadInfo.url        = item.downUrl;
        downloadInfo.movieId    = item.getMovie_id();
        downloadInfo.path = item.path;
        downloadInfo.videoFrom  = 0;
        return downloadInfo;
    }

    private DownloadInfo getFileMovieTVInfo(DownloadItem3 item){
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.status     = item.downStatus;
        downloadInfo.name       = item.fileName;
        downloadInfo.url        = item.downUrl;
        downloadInfo.movieId    = item.getTvId();
        downloadInfo.path = item.path;
        return downloadInfo;
    }

    private void sendDeleteFileInfo(final DownloadItem item) {
        ThreadUtils.runOnPool(new Runnable() {
            @Override
            public void run() {
                LiteOrmHelper.getInstance().delete(new WhereBuilder(DownloadItem.class, "", new String[]{item.id + ""}));
                try {
                    if (item.videofrom == 0) {
                        String address = item.getAddress() + StringDecoder.decode(new byte[]{}, new byte[]{});
                        File f = new File(address);
                        if (f.exists()) {
                            FileUtils.deletePath(f.getParent());//删除目录
                        }
                        String address1 = item.getAddress();
                        File f1 = new File(address1);
                        if (f1.exists()) {
                            FileUtils.deletePath(f1.getParent());//删除目录
                        }
                        String address2 = StoragePaths.getAppDownloadDir(context) + "/" + item.getTitle()+ StringDecoder.decode(new byte[]{}, new byte[]{});
                        File f2 = new File(address2);
                        if (f2.exists()) {
                            FileUtils.deleteDirectory(f2.getPath());
                        }
                        String address3 = StoragePaths.getAppDownloadDir(context) + "/" + item.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{});
                        File f3 = new File(address3);
                        if (f3.exists()) {
                            FileUtils.deleteDirectory(f3.getPath());//删除目录
                        }
                        System.out.println();
                    } else {
                        List<DownloadItem3> datas = MovieDownloadManager.getInstance().findTasksByListId(item.getMovie_id());
                        LiteOrmHelper.getInstance().delete(datas);
                        for (int i = 0; i < datas.size(); i++) {
                            DownloadItem3 item3 = datas.get(i);
                            String address = item3.getAddress() +StringDecoder.decode(new byte[]{}, new byte[]{});
                            File f = new File(address);
                            if (f.exists()) {
                                FileUtils.deletePath(f.getParent());//删除目录
                            }
                            String address1 = item3.getAddress();
                            File f1 = new File(address1);
                            if (f1.exists()) {
                                FileUtils.deletePath(f1.getParent());//删除目录
                            }
                            DownloadInfo info = getFileMovieTVInfo(item3);
                            Intent i1 = new Intent(context, MovieDownloadService.class);
                            i1.setAction(MovieDownloadService.ACTION_DELETE_TASK);
                            i1.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                context.startForegroundService(i1);
                            } else {
                                context.startService(i1);
                            }
                        }
                        System.out.println();
                    }
                } catch (Exception e) {
                }
            }
        });
        DownloadInfo info = getFileMovieInfo(item);
        Intent i = new Intent(context, MovieDownloadService.class);
        i.setAction(MovieDownloadService.ACTION_DELETE_TASK);
        i.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(i);
        } else {
            context.startService(i);
        }
    }

    private void setDeleteItem(final DownloadItem item,final int position) {
        boolean hd = item.getDownStatus() == 8;
        String title = item.title != null ? item.title : item.fileName;
        DeleteDialog dialog = new DeleteDialog(context, item.getMovie_id(),title, 0, 0,hd);
        dialog.setOnDeleteListener(new DeleteDialog.DeleteDialogListener() {
            @Override
            public void onDelete() {
                datas.remove(position);
                notifyDataSetChanged();
                sendDeleteFileInfo(item);
                AnalyticsReporter.reportIntPairE(4, 1);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onOptionSelected(DeleteOption deleteOption) {

            }
        });
        dialog.show();
    }

    private void setDownFileType_progress(final DownloadItem item, final DownloadViewHolder holder) {
        getDowlingNum(new DowlingNumCallback() {
            @Override
            public void onDowlingNumReady(final int dowlingNum) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if(holder.countText != null){
                            holder.countText.setText(dowlingNum + "");
                        }
                    }
                });
            }
        });
        holder.countText.setVisibility(View.VISIBLE);

        holder.drawableView.setVisibility(View.GONE);
        holder.progressLayout.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.percentText.setVisibility(View.GONE);
        holder.nameText.setVisibility(View.VISIBLE);
        holder.titleView.setText(StringDecoder.getInstance().getString(18));
        long loadingLength = item.getLoadingLength();
        long totalSize = item.getTotalSize();
        holder.statusText.setTextColor(UiHelper.getColor2(R.color.aAP));

        double percent = ((double)loadingLength/(double)(totalSize))*100;

        double abs = Math.abs(percent);
        if(abs>=100){
            holder.percentText.setText(100+"%");
        }else {
            if(totalSize == 0 || totalSize < 0){
                holder.percentText.setText(item.getProgress()+"%");
            }else {
                holder.percentText.setText(TextFormatter.format("",abs)+"%");
            }
        }

        holder.progressBar.setProgress(item.getProgress());
        switch (item.type) {
            case 1:
            case 2:
            case 3:
                if(item.getDownStatus() == 2){
                    holder.speedText.setVisibility(View.VISIBLE);
                    long speed = item.getSpeed();
                    holder.speedText.setText(UiHelper.formatFileSize(speed)+"");
                    holder.speedText.setTextColor(UiHelper.getColor2(R.color.aDo));
                } else if(item.type == 2 || item.type == 1){

                    if(item.getDownStatus() == 0 || item.getDownStatus() == 111 || item.getDownStatus() == 1){
                        holder.speedText.setVisibility(View.VISIBLE);
                        holder.speedText.setText(StringDecoder.getInstance().getString(481));
                    }else {
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.statusText.setText(StringDecoder.getInstance().getString(293));
                    }
                }else {
                    if(item.getDownStatus() == 1 || item.getDownStatus() == 111){
                        holder.speedText.setVisibility(View.VISIBLE);
                        holder.speedText.setText(StringDecoder.getInstance().getString(481));
                    }else if(item.getDownStatus() == 300){
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.statusText.setText(StringDecoder.getInstance().getString(293));
                    }else if(item.getDownStatus() == 500){
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.statusText.setText(StringDecoder.getInstance().getString(748));
                    }else if(item.getDownStatus() == 16 || item.getDownStatus() == 700){
                        holder.statusText.setTextColor(UiHelper.getColor2(R.color.aBp));
                        if (!TextUtils.isEmpty(item.error_Analytical_Info)){
                            if(item.error_Analytical_Info.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                                holder.statusText.setVisibility(View.VISIBLE);
                                holder.statusText.setText(StringDecoder.getInstance().getString(752));
                            }else {
                                holder.statusText.setVisibility(View.VISIBLE);
                                holder.statusText.setText(StringDecoder.getInstance().getString(557));
                            }
                        }else {
                            holder.statusText.setVisibility(View.VISIBLE);
                            holder.statusText.setText(StringDecoder.getInstance().getString(557));
                        }
                    }
                }

                break;
            case 4:
            case 5:
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(StringDecoder.getInstance().getString(557));
                break;
            case 0:
                holder.speedText.setVisibility(View.VISIBLE);
                holder.speedText.setText(StringDecoder.getInstance().getString(481));
                break;
            case 7:
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(StringDecoder.getInstance().getString(293));
                break;
        }
    }

    private void setDownFileType_finish(DownloadItem item, DownloadViewHolder holder) {
        holder.nameText.setVisibility(View.GONE);
        holder.progressLayout.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        holder.sizeText.setVisibility(View.VISIBLE);
        holder.deleteLayout.setVisibility(View.VISIBLE);
        holder.drawableView.setVisibility(View.GONE);
        File file = new File(item.getAddress());
        long length = file.length();
        long size;

        if (item.videofrom == 0) {
            if(item.getAddress().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                 size = FileSizeUtil.getFolderSize(file.getParentFile());
            }else {
                 size = FileSizeUtil.getFileSize(file);
            }
            holder.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            //文件夹
            size = FileSizeUtil.getFolderSize(file);
            holder.endCountText.setVisibility(View.VISIBLE);
            holder.endCountText.setText(getEndTTNum(item.getMovie_id()) + "");
            holder.clickArea.setVisibility(View.VISIBLE);
        }

        String strSize = FileUtils.formatSize(App.getAppContext(), size);
        holder.sizeText.setText(strSize);
    }

    private void setEndClick(final DownloadItem item) {
        if (item.videofrom == 0) {
            AnalyticsReporter.reportIntTextPairL(4, item.getMovie_id(), item.title);
            NavigationHelper.playDownloadedAndFinish(
                    context,
                    item.getMovie_id(),
                    item.title,
                    1,
                    2,
                    "",
                    "",
                    false
            );
        } else {
            AnalyticsReporter.reportIntTextPairL(5, item.getMovie_id(), item.title);
            DownloadListActivity.startMyActivity(context,item.getMovie_id(),item.title,0);
        }
    }


    public void setDatas(List<DownloadItem> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
    }

    private void setHolder_DownloadMovie(final DownloadViewHolder holder, final int position) {
        final DownloadItem item = datas.get(position);
        List<String> strings = MovieDownloadManager.getInstance().splitUrls(item.title);
        if(strings.size() == 4){
            item.title = strings.get(3);
        }
        final String title = item.title.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        holder.titleView.setText(title);

        holder.nameText.setText(title);
        ImageLoader.loadImage(UiHelper.getAppContext(), holder.posterView, item.downPosterUrl, R.drawable.y7never_exempt);
        holder.stateIcon.setVisibility(View.GONE);
        holder.statusText.setVisibility(View.GONE);
        holder.speedText.setVisibility(View.GONE);
        holder.sizeText.setVisibility(View.GONE);
        holder.countText.setVisibility(View.GONE);
        holder.endCountText.setVisibility(View.GONE);
        holder.deleteLayout.setVisibility(View.GONE);
        holder.deleteIcon.setVisibility(View.GONE);
        holder.clickArea.setVisibility(View.GONE);
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.deleteIcon.getVisibility() == View.VISIBLE) {
                    setDeleteItem(item,position);
                }
            }
        });
        if (!TextUtils.isEmpty(item.getMovie_id())) {
            holder.tipLayout.setVisibility(View.GONE);
            setDownFileType_finish(item, holder);

        } else {
            // The tip is shown only the first time
            boolean showMorenDownloadProgressDialog = (Boolean) SpUtils.get(context, StringConstants.KEY_DOWNLOAD_TIP_SHOWN, false);
            if(!showMorenDownloadProgressDialog){
                holder.tipLayout.setVisibility(View.VISIBLE);
                SpUtils.put(context, StringConstants.KEY_DOWNLOAD_TIP_SHOWN, true);
            }
            if(isonresume){
                holder.tipLayout.setVisibility(View.GONE);
            }
            setDownFileType_progress(item, holder);
        }
    }

    private void setProgressClick(DownloadItem item, int position) {
        AnalyticsReporter.reportIntWithLogType(3);
        ProgressActivity.startMyActivity(context,0);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        DownloadViewHolder viewHolder = null;
        View view = inflater.inflate(R.layout.l5click_status, parent, false);
        viewHolder = new DownloadViewHolder(view);
        return viewHolder;
    }

    public void setisOnResume(boolean isOnResume){
        this.isonresume = isOnResume;
    }

    private class DownloadViewHolder extends RecyclerView.ViewHolder {

        ImageView posterView;

        IconImageView drawableView;

        TextView titleView;

        ImageView stateIcon;

        TextView statusText;

        TextView speedText;

        TextView percentText;

        ProgressBar progressBar;

        TextView sizeText;

        RelativeLayout deleteLayout;

        LinearLayout progressLayout;
        TextView nameText;
        TextView countText;
        TextView endCountText;

        View deleteIcon;
        View clickArea;
        private final View itemView;
        LinearLayout tipLayout;
        TextView hintText;
        DownloadFooterAdapter footerView;

        public DownloadViewHolder(final View itemView) {
            super(itemView);
            posterView = (ImageView)itemView.findViewById(R.id.dlqk);
            drawableView = (IconImageView)itemView.findViewById(R.id.dFGj);
            titleView = (TextView)itemView.findViewById(R.id.dITR);
            stateIcon = (ImageView)itemView.findViewById(R.id.dIKl);
            statusText = (TextView)itemView.findViewById(R.id.dbKG);
            speedText = (TextView)itemView.findViewById(R.id.dlnn);
            percentText = (TextView)itemView.findViewById(R.id.daGO);
            progressBar = (ProgressBar)itemView.findViewById(R.id.dFaj);
            sizeText = (TextView)itemView.findViewById(R.id.dEho);
            deleteLayout = (RelativeLayout)itemView.findViewById(R.id.dmcS);
            progressLayout = (LinearLayout)itemView.findViewById(R.id.dNbN);
            nameText = (TextView)itemView.findViewById(R.id.dGWV);
            countText = (TextView)itemView.findViewById(R.id.dLGw);
            endCountText = (TextView)itemView.findViewById(R.id.dIHb);
            deleteIcon = itemView.findViewById(R.id.dIsi);
            clickArea =  itemView.findViewById(R.id.dokh);

            this.itemView = itemView;
            tipLayout = (LinearLayout)itemView.findViewById(R.id.dfIf);
            hintText = (TextView)itemView.findViewById(R.id.dMbm);

            //设置图标
            drawableView.setMyImageDrawable(194);
            hintText.setText(StringDecoder.getInstance().getString(771));

            bindListeners();
        }

        private void bindListeners() {
            clickArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = getLayoutPosition();
                    DownloadItem item = datas.get(position);
                        if (item.getDownStatus() == 8 ) {
                            setEndClick(item);
                        }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = getLayoutPosition();
                    DownloadItem item = datas.get(position);
                    if (item.getDownStatus() == 8 ) {
                        setEndClick(item);
                    } else {
                        setProgressClick(item, position);
                    }
                }
            });
        }
    }
}
