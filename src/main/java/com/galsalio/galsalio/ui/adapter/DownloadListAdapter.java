/*
 * Shows the user's downloads in a RecyclerView, either as list rows or as a three-column poster
 * grid, and turns row taps into playback, navigation, delete, retry or reprioritise actions.
 * onBindViewHolder picks the list or grid binder from the holder's class, and each binder splits
 * into a finished layout or an in-progress layout. Actions update the bound DownloadItem in
 * memory, refresh the row and send DownloadInfo intents to DownloadService. Deletion also removes
 * database rows and files on a worker thread. The adapter never calls notify after setData or
 * setDatas, so callers must refresh it themselves.
 */
package com.galsalio.galsalio.ui.adapter;

import android.app.Activity;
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.account.FileSizeUtil;
import com.galsalio.galsalio.b.utils.ThreadUtils;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.data.bean.DeleteOption;
import com.galsalio.galsalio.data.bean.DownloadItem;
import com.galsalio.galsalio.data.bean.DownloadItem3;
import com.galsalio.galsalio.data.db.LiteOrmHelper;
import com.galsalio.galsalio.downservice.movieservice.DownloadInfo;
import com.galsalio.galsalio.downservice.movieservice.MovieDownloadManager;
import com.galsalio.galsalio.downservice.movieservice.DownloadService;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.ui.activity.DownloadListActivity;
import com.galsalio.galsalio.ui.activity.ProgressActivity;
import com.galsalio.galsalio.ui.dialogs.DeleteDialog;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.FileUtils;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.SpUtils;
import com.galsalio.galsalio.util.StoragePaths;
import com.galsalio.galsalio.util.StringCipher;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.TextFormatter;
import com.galsalio.galsalio.util.UiHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the task count from getDowlingNum; it is called on the pool thread, not on the main
     * thread.
     */
    interface DowlingNumCallback {
        void onDowlingNumReady(int count);
    }

    /**
     * Starts as an empty list, so getItemCount is 0 until data is supplied; binders and click
     * handlers index into it by adapter position.
     */
    private List<DownloadItem> datas = new ArrayList<>();
    private Context context;
    /**
     * When true, setHolder_DownloadMovie hides the first-run tip even if that bind is the one that
     * records it as shown.
     */
    private boolean isonresume = false;
    private LayoutInflater inflater;


    // poster grid of the download page (Activity constructor); the Context constructor gives the list rows
    private boolean isGrid;
    /**
     * Set only by the Activity constructor; MovieViewHolder uses it to size cells, and those
     * holders are created only when isGrid is true.
     */
    private int screenWidth;

    public DownloadListAdapter(Context context) {
        this.context    = context;
    }

    /**
     * Java picks this overload whenever the argument's static type is Activity, which turns on
     * grid mode and caches the screen width.
     */
    public DownloadListAdapter(Activity context) {
        this.context = context;
        this.isGrid = true;
        this.screenWidth = ScreenUtils2.getScreenWidth(context);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list, including
     * setDatas, act on the caller's object.
     */
    public void setData(List<DownloadItem> data) {
        this.datas = data;
    }

    public List<DownloadItem> getData() {
        return datas;
    }

    // Counts all unfinished tasks (type != 6) off the main thread
    private void getDowlingNum(final DowlingNumCallback callback){

        // Both tables are queried on a pool thread, so the count arrives later through the
        // callback; a null callback runs the queries and drops the result.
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

    /**
     * Runs on the calling thread (here, during a bind) and counts the DownloadItem3 tasks under
     * this list id whose type is 6; an empty result gives 0.
     */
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
        } else if (viewHolder instanceof MovieViewHolder) {
            setHolder_Poster((MovieViewHolder) viewHolder, i);
        }
    }

    /**
     * Takes a snapshot of the item's fields, so a later change to item.downStatus is not reflected
     * in the returned info; videoFrom 0 marks single-file entries.
     */
    private DownloadInfo getFileMovieInfo(DownloadItem item){

        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.status     = item.downStatus;
        downloadInfo.name       = item.getMovie_id() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + item.fileName + StringDecoder.decode(new byte[]{}, new byte[]{});
        downloadInfo.url        = item.downUrl;
        downloadInfo.movieId    = item.getMovie_id();
        downloadInfo.path = item.path;
        downloadInfo.videoFrom  = 0;
        downloadInfo.rights = item.getSpare3();
        return downloadInfo;
    }

    /**
     * Builds the per-task info for a DownloadItem3: the TV id is used as movieId and videoFrom is
     * 2, unlike the value 0 set for DownloadItem.
     */
    private DownloadInfo getFileMovieTVInfo(DownloadItem3 item){
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.status     = item.downStatus;
        downloadInfo.name       = item.fileName;
        downloadInfo.url        = item.downUrl;
        downloadInfo.movieId    = item.getTvId();
        downloadInfo.path = item.path;
        downloadInfo.videoFrom = 2;
        downloadInfo.rights = item.getSpare3();
        return downloadInfo;
    }

    /**
     * The database row and files are removed on a pool thread, while the DELETE_TASK intent for
     * the item itself, after the Runnable, is sent immediately on the calling thread. So the
     * service may receive it before the pool work has finished.
     */
    private void sendDeleteFileInfo(final DownloadItem item) {
        ThreadUtils.runOnPool(new Runnable() {
            @Override
            public void run() {
                // The row is deleted first, so it is gone even if the file deletion below throws.
                LiteOrmHelper.getInstance().delete(new WhereBuilder(DownloadItem.class, "id=?", new String[]{item.id + ""}));
                try {
                    if (item.videofrom == 0) {
                        // Each candidate path is checked with exists() before deleting, so a
                        // missing path is skipped rather than treated as an error.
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
                        // These two checks delete a directory named after the title inside the app
                        // download directory, not the parent of the stored address.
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
                        // For grouped entries, every child task under the movie id is deleted from
                        // the database and disk, and a DELETE_TASK intent is sent for each one
                        // with its own TV-style info.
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
                            Intent i1 = new Intent(context, DownloadService.class);
                            i1.setAction(DownloadService.ACTION_DELETE_TASK);
                            i1.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
                            // From API 26, Android requires startForegroundService to start a
                            // service from the background; older versions use startService.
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
        Intent i = new Intent(context, DownloadService.class);
        i.setAction(DownloadService.ACTION_DELETE_TASK);
        i.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(i);
        } else {
            context.startService(i);
        }
    }

    private void setDeleteItem(final DownloadItem item,final int position) {
        // The dialog's last flag is true only for status 8, the same status that the click
        // handlers send to setEndClick.
        boolean hd = item.getDownStatus() == 8;
        String title = item.title != null ? item.title : item.fileName;
        DeleteDialog dialog = new DeleteDialog(context, item.getMovie_id(),title, 0, 0,hd);
        dialog.setDeleteListener(new DeleteDialog.DeleteDialogListener() {
            @Override
            public void onDelete() {
                // The position is the one captured at bind time. The item leaves the list and the
                // view refreshes before the files are deleted, so the row disappears at once.
                datas.remove(position);
                notifyDataSetChanged();
                sendDeleteFileInfo(item);
                EventReporter.reportIntPairE(4, 1);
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
        // The count is filled in once the pool query finishes and is posted back to the main
        // thread; the null check keeps a holder without that view from failing.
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
        // In the list row this replaces the title set in setHolder_DownloadMovie with a fixed
        // resource string while a download is in progress.
        holder.titleView.setText(StringDecoder.getInstance().getString(18));
        long loadingLength = item.getLoadingLength();
        long totalSize = item.getTotalSize();
        holder.statusText.setTextColor(UiHelper.getColor(R.color.aAP));

        // Java double division does not throw. For example, 512 of 2048 bytes gives 25.0, shown
        // through TextFormatter; a total of 0 with bytes loaded gives Infinity, shown as 100%; 0
        // of 0 gives NaN, which fails the >= 100 test and uses getProgress().
        double percent = ((double)loadingLength/(double)(totalSize))*100;

        double abs = Math.abs(percent);
        if(abs>=100){
            holder.percentText.setText(100+"%");
        }else {
            // Only reached when abs is below 100, so a negative total shows the stored progress
            // only when the ratio stays small; for example, 100 bytes over -1 gives 10000 and
            // shows 100%.
            if(totalSize == 0 || totalSize < 0){
                holder.percentText.setText(item.getProgress()+"%");
            }else {
                holder.percentText.setText(TextFormatter.format("",abs)+"%");
            }
        }

        holder.progressBar.setProgress(item.getProgress());
        // item.type picks the family of messages, and downStatus picks the exact text; types not
        // listed (6 and any other) leave speed and status text hidden.
        switch (item.type) {
            case 1:
            case 2:
            case 3:
                // Status 2 is the only case that shows a live speed, formatted by
                // UiHelper.formatFileSize, for all three types.
                if(item.getDownStatus() == 2){
                    holder.speedText.setVisibility(View.VISIBLE);
                    long speed = item.getSpeed();
                    holder.speedText.setText(UiHelper.formatFileSize(speed)+"");
                    holder.speedText.setTextColor(UiHelper.getColor(R.color.aDo));
                } else if(item.type == 2 || item.type == 1){

                    // Types 1 and 2 share one rule: statuses 0, 111 and 1 show the waiting-style
                    // text 481 in the speed slot, and anything else shows 293 in the status slot.
                    if(item.getDownStatus() == 0 || item.getDownStatus() == 111 || item.getDownStatus() == 1){
                        holder.speedText.setVisibility(View.VISIBLE);
                        holder.speedText.setText(StringDecoder.getInstance().getString(481));
                    }else {
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.statusText.setText(StringDecoder.getInstance().getString(293));
                    }
                }else {
                    // Type 3 has a separate table: 1/111, 300, 500 and 16/700 each map to their
                    // own text, and other statuses show nothing.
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
                        // Statuses 16 and 700 switch the status colour from the default set above;
                        // an error detail containing the marker string picks text 752 instead of
                        // 557.
                        holder.statusText.setTextColor(UiHelper.getColor(R.color.aBp));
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

    /**
     * Every view shown here was hidden by setHolder_DownloadMovie, so only the finished parts
     * become visible, and only videofrom 0 rows show the delete icon that enables the delete tap.
     */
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

        // For single-file items the size is the parent folder's size when the address contains the
        // marker, otherwise just the file. For grouped items the address itself is measured as a
        // folder and the finished-task count is shown.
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

    /**
     * Single-file items play directly and close the caller; grouped items open
     * DownloadListActivity for that movie id. Each path logs its own event code (4 or 5).
     */
    private void setEndClick(final DownloadItem item) {
        if (item.videofrom == 0) {
            EventReporter.reportIntTextPairL(4, item.getMovie_id(), item.title);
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
            EventReporter.reportIntTextPairL(5, item.getMovie_id(), item.title);
            DownloadListActivity.startMyActivity(context,item.getMovie_id(),item.title,0);
        }
    }


    /**
     * Copies the entries into the current list rather than replacing it; if setData was called
     * before, this clears and refills the caller's list too.
     */
    public void setDatas(List<DownloadItem> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
    }

    /**
     * Holders are recycled, so every optional view is hidden first and then re-shown by whichever
     * branch applies; without this a row could keep a previous item's badges.
     */
    private void setHolder_DownloadMovie(final DownloadViewHolder holder, final int position) {
        final DownloadItem item = datas.get(position);
        // When splitUrls yields exactly four parts, the fourth becomes the title, and this
        // rewrites item.title on the list entry itself, so later binds see the shortened title.
        List<String> strings = MovieDownloadManager.getInstance().splitUrls(item.title);
        if(strings.size() == 4){
            item.title = strings.get(3);
        }
        final String title = (item.title != null ? item.title : item.fileName).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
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
        // The listener captures the bind-time position and works only while deleteIcon is visible,
        // which only the finished branch sets, and only for videofrom 0.
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.deleteIcon.getVisibility() == View.VISIBLE) {
                    setDeleteItem(item,position);
                }
            }
        });
        // A non-empty movie id, not the download status, is what picks the finished layout in list
        // mode.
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

    /**
     * The item and position are not used; every in-progress tap opens the same ProgressActivity
     * screen after logging event 3.
     */
    private void setProgressClick(DownloadItem item, int position) {
        EventReporter.reportIntWithLogType(3);
        ProgressActivity.startMyActivity(context,0);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Always returns the default type, so the holder class is decided by isGrid in
        // onCreateViewHolder, not per position.
        return super.getItemViewType(position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when none was given, and creates the inflater once
        // for reuse.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        if (isGrid) {
            return new MovieViewHolder(inflater.inflate(R.layout.m11privacy_checking, parent, false));
        }
        DownloadViewHolder viewHolder = null;
        View view = inflater.inflate(R.layout.l5click_status, parent, false);
        viewHolder = new DownloadViewHolder(view);
        return viewHolder;
    }

    public void setisOnResume(boolean isOnResume){
        this.isonresume = isOnResume;
    }

    /**
     * Looks up its child views once per inflated row; click handlers read getLayoutPosition at
     * click time, so they act on the current item at that slot.
     */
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
            // Fixed content is set once here because it is the same for every bound item.
            hintText.setText(StringDecoder.getInstance().getString(771));

            bindListeners();
        }

        private void bindListeners() {
            clickArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only status 8 reacts on this area; other statuses ignore the tap here, while
                    // the whole-row listener below opens the progress screen instead.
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

    /**
     * Grid binder: the local cover from FileSizeUtil.getCoverPath is used if it exists on disk,
     * otherwise the remote poster URL; both fall back to the same placeholder.
     */
    private void setHolder_Poster(MovieViewHolder vh, int position) {
        DownloadItem item = datas.get(position);

        String title = item.fileName;
        // The file name is cut at the first of the two marker strings found, and the first check
        // wins; a name without either marker is shown unchanged.
        if (title.contains(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
            title = title.substring(0, title.indexOf(StringCipher.decrypt(new byte[]{}, new byte[]{})));
        } else if (title.contains(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
            title = title.substring(0, title.indexOf(StringCipher.decrypt(new byte[]{}, new byte[]{})));
        }
        vh.titleView.setText(title);

        String posterPath = FileSizeUtil.getCoverPath(new File(item.getAddress()));
        File posterFile = new File(posterPath);
        if (posterFile.exists()) {
            ImageLoader.load(UiHelper.getAppContext(), vh.posterView, posterPath, R.drawable.y7never_exempt);
        } else {
            ImageLoader.load(UiHelper.getAppContext(), vh.posterView, item.downPosterUrl, R.drawable.y7never_exempt);
        }

        // In grid mode status 8, not the movie id, chooses between the finished and in-progress
        // layouts.
        if (item.getDownStatus() == 8) {
            setDownFileType_finish(item, vh);
        } else {
            setDownFileType_progress(item, vh);
        }
    }

    private void setDownFileType_finish(DownloadItem item, MovieViewHolder vh) {
        // Both branches hide the status strip, so a finished grid cell shows only poster and
        // title.
        if (item.videofrom == 1) {
            vh.statusLayout.setVisibility(View.GONE);
        } else {
            vh.statusLayout.setVisibility(View.GONE);
        }
    }

    private void setDownFileType_progress(DownloadItem item, MovieViewHolder vh) {
        // Speed and percent start hidden and become visible only for status 2 of types 1 to 3;
        // their text is still filled for every state.
        vh.statusLayout.setVisibility(View.VISIBLE);
        vh.speedView.setVisibility(View.GONE);
        vh.percentView.setVisibility(View.GONE);

        long loadSize = item.getLoadingLength();
        long totalSize = item.getTotalSize();
        // Same percent rules as the list binder: Infinity from a zero total with bytes loaded
        // shows 100%, NaN from 0 of 0 falls through to getProgress(), and a normal ratio is
        // formatted, for example 300 of 1200 bytes gives 25.0.
        double v = Math.abs(((double) loadSize / (double) totalSize) * 100);
        if (v >= 100) {
            vh.percentView.setText("100%");
        } else if (totalSize == 0 || totalSize < 0) {
            vh.percentView.setText(item.getProgress() + "%");
        } else {
            String per = TextFormatter.format("", v);
            vh.percentView.setText(per + "%");
        }

        long speed = item.getSpeed();
        vh.speedView.setText(UiHelper.formatSpeed(speed) + "");

        // Despite its name this holds item.type, and the branches mirror the list binder's type
        // and status table, reading text through StringCipher instead.
        int videoFrom = item.type;
        if (videoFrom == 1 || videoFrom == 2 || videoFrom == 3) {
            if (item.getDownStatus() == 2) {
                vh.statusView.setText(StringCipher.getInstance().getString(18));
                vh.speedView.setVisibility(View.VISIBLE);
                vh.percentView.setVisibility(View.VISIBLE);
            } else {
                if (videoFrom != 2 && videoFrom != 1) {
                    if (item.getDownStatus() == 1 || item.getDownStatus() == 111) {
                        vh.statusView.setText(StringCipher.getInstance().getString(481));
                    } else if (item.getDownStatus() == 300) {
                        vh.statusView.setText(StringCipher.getInstance().getString(293));
                    } else if (item.getDownStatus() == 500) {
                        vh.statusView.setText(StringCipher.getInstance().getString(748));
                    } else if (item.getDownStatus() == 16 || item.getDownStatus() == 700) {
                        if (!TextUtils.isEmpty(item.error_Analytical_Info)
                                && item.error_Analytical_Info.contains(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
                            vh.statusView.setText(StringCipher.getInstance().getString(752));
                        } else {
                            vh.statusView.setText(StringCipher.getInstance().getString(557));
                        }
                    }
                } else {
                    if (item.getDownStatus() == 0 || item.getDownStatus() == 111 || item.getDownStatus() == 1) {
                        vh.statusView.setText(StringCipher.getInstance().getString(481));
                    } else {
                        vh.statusView.setText(StringCipher.getInstance().getString(293));
                    }
                }
            }
        } else if (videoFrom == 4 || videoFrom == 5) {
            vh.statusView.setText(StringCipher.getInstance().getString(557));
        } else if (videoFrom == 7) {
            vh.statusView.setText(StringCipher.getInstance().getString(293));
        }
    }

    /**
     * Non-null payload for notifyItemChanged; since the payload-taking onBindViewHolder is not
     * overridden, RecyclerView's default still runs the full bind.
     */
    private void setGridProgressClick(DownloadItem item, int position) {
        Integer payloadVal = 0;
        // A type 3 task that is not in status 16, 1 or 500 is checked on disk: an existing file is
        // marked type 6 with status 8 and saved with Replace, otherwise the download is re-sent.
        if (item.type == 3
                && item.getDownStatus() != 16
                && item.getDownStatus() != 1
                && item.getDownStatus() != 500) {
            if (new File(item.getAddress()).exists()) {
                item.type = 6;
                item.setDownStatus(8);
                LiteOrmHelper.getInstance().update(item, ConflictAlgorithm.Replace);
                notifyItemChanged(position, payloadVal);
            } else {
                sendDownloadService(item, position);
            }
        } else {
            // Type 5 is checked before any status, reset to type 1 and restarted through
            // MovieRecordManager; the return skips the status dispatch below.
            if (item.type == 5) {
                item.type = 1;
                notifyItemChanged(position, payloadVal);
                MovieRecordManager.getInstance().restartTask(item);
                return;
            }
            // Statuses 16 and 500 both restart through the error path and status 1 goes to the
            // waiting path. A type 6 item only gets status 8 in memory, with no database write,
            // unlike the type 3 case above.
            if (item.getDownStatus() == 16) {
                sendDownloadErrorService(item, position);
            } else if (item.getDownStatus() == 1) {
                sendDownloadWattingService(item, position);
            } else if (item.getDownStatus() == 500) {
                sendDownloadErrorService(item, position);
            } else if (item.type == 6) {
                item.setDownStatus(8);
                notifyItemChanged(position, payloadVal);
            } else if (item.type == 1 || item.type == 7 || item.type == 2) {
                // For types 1, 7 and 2 the service is told first, then the record manager is
                // notified, and then the next pending download is started.
                sendDownloadService(item, position);
                MovieRecordManager.getInstance().notifyDataChanged();
                MovieDownloadManager.getInstance().startNextPending();
            }
        }
    }

    /**
     * Same destinations as setEndClick, but single-file playback logs event 2 after navigating and
     * grouped items log nothing.
     */
    private void setGridEndClick(DownloadItem item) {
        if (item.videofrom == 0) {
            NavigationHelper.playDownloadedAndFinish(context, item.getMovie_id(), item.title, 1, 2, "", "", false);
            EventReporter.reportIntPairE(2, 1);
        } else {
            DownloadListActivity.startMyActivity(context, item.getMovie_id(), item.title, 0);
        }
    }

    private void setGridDeleteItem(DownloadItem item, int position) {
        boolean z = item.getDownStatus() == 8;
        String title = item.title == null ? item.fileName : item.title;
        DeleteDialog dialog = new DeleteDialog(context, item.getMovie_id(), title, 0, 0, z);
        // Besides deleting, as in setDeleteItem, this dialog can move the task up the queue
        // through sendPriority_D.
        dialog.setDeleteListener(new DeleteDialog.DeleteDialogListener() {
            @Override
            public void onDelete() {
                datas.remove(position);
                notifyDataSetChanged();
                sendDeleteFileInfo(item);
                EventReporter.reportIntPairE(4, 1);
            }

            @Override
            public void onPrioritize() {
                sendPriority_D(item, position);
            }

            @Override
            public void onOptionSelected(DeleteOption deleteOption) {
            }
        });
        dialog.show();
    }

    private void sendDownloadWattingService(DownloadItem item, int position) {
        Integer payloadVal = 0;
        // The info is built before downStatus becomes 300, so the service receives the item's
        // previous status.
        DownloadInfo info = getFileMovieInfo(item);
        item.downStatus = 300;
        sendCommandToDownload(DownloadService.ACTION_UPDATE_TASK, info);
        notifyItemChanged(position, payloadVal);
    }

    private void sendDownloadService(DownloadItem item, int position) {
        Integer payloadVal = 0;
        DownloadInfo info = getFileMovieInfo(item);
        // A null URL returns before any status change, refresh or intent.
        if (info.url == null) {
            return;
        }
        // Toggles on the status the item had on entry: anything but 300 becomes 300 and logs event
        // 5, while 300 becomes 1 and logs event 6; for example, status 2 becomes 300 and the
        // service still receives 2.
        if (info.status != 300) {
            EventReporter.reportIntPairE(5, 1);
            item.setDownStatus(300);
        } else {
            item.downStatus = 1;
            EventReporter.reportIntPairE(6, 1);
        }
        notifyItemChanged(position, payloadVal);
        sendCommandToDownload(DownloadService.ACTION_UPDATE_TASK, info);
    }

    /**
     * Restarting goes through MovieRecordManager rather than an intent; status 1 is set first so
     * the refreshed row shows the waiting state at once.
     */
    private void sendDownloadErrorService(DownloadItem item, int position) {
        Integer payloadVal = 0;
        EventReporter.reportIntPairE(7, 1);
        getFileMovieInfo(item);
        item.downStatus = 1;
        notifyItemChanged(position, payloadVal);
        MovieRecordManager.getInstance().restartTask(item);
    }

    /**
     * Shared sender for service commands, choosing the start call by API level as in
     * sendDeleteFileInfo.
     */
    private void sendCommandToDownload(String action, DownloadInfo info) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(StringCipher.decrypt(new byte[]{}, new byte[]{}), info);
        intent.setAction(action);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public void sendPriority_D(DownloadItem item, int position) {
        DownloadInfo info = getFileMovieInfo(item);
        // An empty or null URL triggers restartTask, and the PRIORITIZE intent is still sent
        // afterwards in every case.
        if (TextUtils.isEmpty(info.url)) {
            MovieRecordManager.getInstance().restartTask(item);
        }
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(DownloadService.ACTION_PRIORITIZE_TASK);
        intent.putExtra(StringCipher.decrypt(new byte[]{}, new byte[]{}), info);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Grid cell whose width and height come from screenWidth, so it depends on the Activity
     * constructor having set that field.
     */
    private class MovieViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        ImageView posterView;
        TextView titleView;
        LinearLayout statusLayout;
        TextView percentView;
        TextView speedView;
        TextView statusView;
        LinearLayout bottomLayout;
        AppCompatImageView deleteButton;

        public MovieViewHolder(View itemView) {
            super(itemView);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.dlRl);
            posterView = (ImageView) itemView.findViewById(R.id.doJO);
            titleView = (TextView) itemView.findViewById(R.id.dgJW);
            deleteButton = (AppCompatImageView) itemView.findViewById(R.id.dDhH);
            statusLayout = (LinearLayout) itemView.findViewById(R.id.dHcF);
            percentView = (TextView) itemView.findViewById(R.id.daGO);
            speedView = (TextView) itemView.findViewById(R.id.dlnn);
            statusView = (TextView) itemView.findViewById(R.id.dEoE);
            bottomLayout = (LinearLayout) itemView.findViewById(R.id.dFUI);

            // three items per row, poster kept at a 182:268 aspect ratio
            int padding = 64;
            ViewGroup.LayoutParams lp = rootLayout.getLayoutParams();
            lp.width = (screenWidth - padding) / 3;
            lp.height = (lp.width * 268) / 182;
            rootLayout.setLayoutParams(lp);
            // The caption row gets the same width as the poster so titles line up with the cell,
            // while its height follows its content.
            lp = bottomLayout.getLayoutParams();
            lp.width = (screenWidth - padding) / 3;
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            bottomLayout.setLayoutParams(lp);
            setClickListeners();
        }

        private void setClickListeners() {
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete logs event 3 after the dialog is shown; the dialog removes the item
                    // only if the user confirms.
                    int position = getLayoutPosition();
                    DownloadItem item = datas.get(position);
                    setGridDeleteItem(item, position);
                    EventReporter.reportIntPairE(3, 1);
                }
            });
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getLayoutPosition();
                    DownloadItem item = datas.get(position);
                    // Status 8 goes to the finished actions; every other status goes through
                    // setGridProgressClick's retry, wait and start rules.
                    if (item.getDownStatus() == 8) {
                        setGridEndClick(item);
                    } else {
                        setGridProgressClick(item, position);
                    }
                }
            });
        }

    }
}
