/*
 * Binds a list of DownloadItem3 records to rows showing a poster, a title, and either a finished
 * size or a live progress and state label, and turns row taps into download commands. Status 8
 * takes the finished rendering; every other status goes through setDownFileType_progress, whose
 * checks on item.type and status choose which text appears. Taps on the row root go to
 * setProgressClick or open the episode screen. Taps on the click area open DeleteDialog or toggle
 * selection in edit mode. Commands reach DownloadService as intents carrying a DownloadInfo built
 * by getFileMovieInfo, and setDatas must supply a list before the adapter is attached because
 * getItemCount dereferences it.
 */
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
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.account.FileSizeUtil;
import com.galsalio.galsalio.b.utils.ThreadUtils;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.data.bean.DeleteOption;
import com.galsalio.galsalio.data.bean.DownloadItem3;
import com.galsalio.galsalio.data.db.LiteOrmHelper;
import com.galsalio.galsalio.downservice.movieservice.MovieDownloadManager;
import com.galsalio.galsalio.downservice.movieservice.DownloadInfo;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.downservice.movieservice.DownloadService;
import com.galsalio.galsalio.ui.dialogs.DeleteDialog;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.FileUtils;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.StoragePaths;
import com.galsalio.galsalio.util.StringCipher;
import com.galsalio.galsalio.util.TextFormatter;
import com.galsalio.galsalio.util.UiHelper;

import java.io.File;
import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null when the constructor receives null; onCreateViewHolder then takes the parent's
     * context.
     */
    private Context context;
    /**
     * Holds the caller's list by reference, since setDatas assigns rather than copies it, so
     * removals made by the delete paths also change the caller's list.
     */
    private List<DownloadItem3> datas;
    private LayoutInflater inflater;

    /**
     * Switches clicks to selection toggling and switches finished rows' icon to selection state;
     * setEditType does not refresh rows, so the caller must notify after changing it.
     */
    private boolean isEdit;

    /**
     * Told after every selection toggle; checked for null before each call.
     */
    private ItemClickListener lister;

    public interface ItemClickListener {
        void onSelectionChanged();
    }

    public DownloadAdapter(Context context) {
        this.context = context;
    }

    /**
     * Builds a fresh snapshot of the item for the service, so statuses the caller changes
     * afterwards are not reflected in it. The name joins list id, tv id, list title and file name
     * with "&&" separators, then appends a decoded suffix; videoFrom is always 2.
     */
    private DownloadInfo getFileMovieInfo(DownloadItem3 item) {
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.status = item.downStatus;
        downloadInfo.name = item.getList_id() + "&&" + item.getTvId() + "&&" + item.listTitle + "&&" + item.fileName + StringCipher.decode(new byte[]{}, new byte[]{});
        downloadInfo.url = item.downUrl;
        downloadInfo.movieId = item.getTvId();
        downloadInfo.path = item.path;
        downloadInfo.videoFrom = 2;
        downloadInfo.rights = item.getSpare3();
        return downloadInfo;
    }

    /**
     * From API 26 (O) a service started from the background must go through
     * startForegroundService, so the start call depends on the SDK level.
     */
    private void sendCommandToDownload(String action, DownloadInfo downloadInfo) {
        Intent intent1 = new Intent(context, DownloadService.class);
        intent1.putExtra(StringCipher.decode(new byte[]{}, new byte[]{}), downloadInfo);
        intent1.setAction(action);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent1);
        } else {
            context.startService(intent1);
        }
    }

    /**
     * Retry path: marks the item as status 1 and redraws the row, then hands the item to
     * MovieDownloadManager.enqueue instead of sending an intent.
     */
    private void sendDownloadErrorService(DownloadItem3 item, int position) {
        getFileMovieInfo(item);
        item.downStatus = 1;
        notifyItemChanged(position, 0);
        MovieDownloadManager.getInstance().enqueue(context, item);
    }

    /**
     * Toggles between 300 and 1. Any snapshot status other than 300 becomes 300 and reports event
     * (5,1); a status of 300 becomes 1 and reports (6,1). The intent still carries the pre-toggle
     * status. For example, an item at 2 sends status 2 while its row redraws as 300.
     */
    private void sendDownloadService(DownloadItem3 item, int position) {
        DownloadInfo downloadInfo = getFileMovieInfo(item);
        if (downloadInfo.status != 300) {
            EventReporter.reportIntPairE(5, 1);
            item.downStatus = 300;
        } else {
            item.downStatus = 1;
            EventReporter.reportIntPairE(6, 1);
        }
        // This adapter has no payload-aware bind, so the payload 0 still triggers a full
        // onBindViewHolder for that position.
        notifyItemChanged(position, 0);
        sendCommandToDownload(DownloadService.ACTION_UPDATE_TASK, downloadInfo);
    }

    /**
     * Sets the item to 300 locally; from setProgressClick the snapshot sent to the service still
     * holds status 1.
     */
    private void sendDownloadWattingService(DownloadItem3 item, int position) {
        DownloadInfo downloadInfo = getFileMovieInfo(item);
        item.downStatus = 300;
        sendCommandToDownload(DownloadService.ACTION_UPDATE_TASK, downloadInfo);
        notifyItemChanged(position, 0);
    }

    /**
     * The dialog is told whether the item is finished (status 8). Its listener captures position
     * at creation time, so the row removed is the one tapped when the dialog opened.
     */
    private void setDeleteItem(DownloadItem3 item, int position) {
        boolean isFinished = item.getDownStatus() == 8;
        DeleteDialog deleteDialog = new DeleteDialog(context, item.getTvId(), item.title, 0, 0, isFinished);
        deleteDialog.setDeleteListener(new DeleteDialog.DeleteDialogListener() {
            @Override
            public void onDelete() {
                // sendDeleteFileInfo later removes the same object again on the main thread;
                // List.remove(Object) then finds nothing and leaves the list unchanged.
                datas.remove(position);
                DownloadAdapter.this.notifyDataSetChanged();
                EventReporter.reportSingleIntN(2);
                sendDeleteFileInfo(item);
            }

            @Override
            public void onPrioritize() {
                sendPriority_D(item, position);
            }

            @Override
            public void onOptionSelected(DeleteOption option) {
            }
        });
        deleteDialog.show();
    }

    /**
     * Rendering for finished items: the progress views are hidden and the size text shows a size
     * read from disk.
     */
    private void setDownFileType_finish(DownloadItem3 item, DownloadHolder holder) {
        holder.progressContainer.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        holder.sizeText.setVisibility(View.VISIBLE);
        // The size is what FileSizeUtil.getDirSize reports for the parent folder of the item's
        // address. It is read on the main thread during each bind.
        long actualSize = FileSizeUtil.getDirSize(new File(item.getAddress()).getParentFile());
        String formattedSize = FileUtils.formatFileSize(App.getAppContext(), actualSize);
        holder.sizeText.setText(formattedSize);

        // In edit mode the icon reflects isSelect through two different drawable codes; outside
        // edit mode it shows a fixed resource.
        if (isEdit) {
            if (item.isSelect) {
                holder.iconView.setMyImageDrawable(0x110);
            } else {
                holder.iconView.setMyImageDrawable(0x160);
            }
        } else {
            holder.iconView.setImageDrawable(AppCompatResources.getDrawable(UiHelper.getContext(), R.drawable.x19request_bourbons));
        }
    }

    /**
     * Rendering for unfinished items. The caller has already hidden typeLabel and speedText, so
     * each branch below reveals only the view it fills.
     */
    private void setDownFileType_progress(DownloadItem3 item, DownloadHolder holder) {
        holder.progressContainer.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.VISIBLE);
        // The percent text is still set below, but only status 2 on types 1 to 3 makes it visible.
        holder.percentText.setVisibility(View.GONE);
        holder.speedText.setTextColor(UiHelper.getColor(R.color.aAP));
        long downloadedSize = item.getLoadingLength();
        long totalSize = item.getTotalSize();
        holder.typeLabel.setTextColor(UiHelper.getColor(R.color.aAP));
        // Division is done in double, so a zero total cannot throw. For example, 300 of 1200 gives
        // 25.0. A positive amount over a total of 0 gives Infinity, which shows "100%". 0 over 0
        // gives NaN, which fails both tests and falls back to item.getProgress().
        double progress = Math.abs(downloadedSize / (double) totalSize * 100);
        if (progress >= 100) {
            holder.percentText.setText("100%");
        } else if (totalSize != 0 && totalSize >= 0) {
            String percentStr = TextFormatter.format("", progress);
            holder.percentText.setText(percentStr + "%");
        } else {
            holder.percentText.setText(item.getProgress() + "%");
        }
        // The bar uses the stored progress value, not the percentage computed above.
        holder.progressBar.setProgress(item.getProgress());
        // item.type 1 、2 、3
        if (item.type == 1 || item.type == 2 || item.type == 3) {
            if (item.getDownStatus() == 2) {
                holder.speedText.setVisibility(View.VISIBLE);
                holder.percentText.setVisibility(View.VISIBLE);
                long speed = item.getSpeed();
                String speedStr = UiHelper.formatFileSize(speed) + "";
                holder.speedText.setText(speedStr);
                holder.speedText.setTextColor(UiHelper.getColor(R.color.afe));
            } else {
                if (item.type == 2 || item.type == 1) {
                    // For types 1 and 2, statuses 0, 111 and 1 show string 481 in the speed text,
                    // and any other non-2 status shows string 293 in the type label.
                    if (item.getDownStatus() == 0 || item.getDownStatus() == 111 || item.getDownStatus() == 1) {
                        holder.speedText.setVisibility(View.VISIBLE);
                        holder.speedText.setText(StringCipher.getInstance().getString(481));
                    } else {
                        holder.typeLabel.setVisibility(View.VISIBLE);
                        holder.typeLabel.setText(StringCipher.getInstance().getString(293));
                    }
                } else {
                    // For type 3: 1 or 111 gives 481; 300 gives 293; 500 gives 748; 16 or 700
                    // gives 752 when the error info contains the decoded marker and 557 otherwise.
                    if (item.getDownStatus() == 1 || item.getDownStatus() == 111) {
                        holder.speedText.setVisibility(View.VISIBLE);
                        holder.speedText.setText(StringCipher.getInstance().getString(481));
                    } else {
                        if (item.getDownStatus() == 300) {
                            holder.typeLabel.setVisibility(View.VISIBLE);
                            holder.typeLabel.setText(StringCipher.getInstance().getString(293));
                        } else {
                            if (item.getDownStatus() == 500) {
                                holder.typeLabel.setVisibility(View.VISIBLE);
                                holder.typeLabel.setText(StringCipher.getInstance().getString(748));
                            } else {
                                if (item.getDownStatus() == 16 || item.getDownStatus() == 700) {
                                    holder.typeLabel.setTextColor(UiHelper.getColor(R.color.aBp));
                                    if (!TextUtils.isEmpty(item.error_Analytical_Info)) {
                                        if (item.error_Analytical_Info.contains(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                                            holder.typeLabel.setVisibility(View.VISIBLE);
                                            holder.typeLabel.setText(StringCipher.getInstance().getString(752));
                                        } else {
                                            holder.typeLabel.setVisibility(View.VISIBLE);
                                            holder.typeLabel.setText(StringCipher.getInstance().getString(557));
                                        }
                                    } else {
                                        holder.typeLabel.setVisibility(View.VISIBLE);
                                        holder.typeLabel.setText(StringCipher.getInstance().getString(557));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (item.type == 4 || item.type == 5) {
            holder.typeLabel.setVisibility(View.VISIBLE);
            holder.typeLabel.setText(StringCipher.getInstance().getString(557));
        } else if (item.type == 0) {
            holder.speedText.setVisibility(View.VISIBLE);
            holder.speedText.setText(StringCipher.getInstance().getString(481));
        } else if (item.type == 7) {
            holder.typeLabel.setVisibility(View.VISIBLE);
            holder.typeLabel.setText(StringCipher.getInstance().getString(293));
        }
    }

    /**
     * Opens the episode screen for a finished item. The list id and tv id are split into parts by
     * MovieDownloadManager helpers before being passed on.
     */
    private void setEndClick(DownloadItem3 item) {
        EventReporter.reportSingleIntN(1);
        NavigationHelper.openEpisodeAlt(context, item.listTitle, item.title, item.downPosterUrl, item.getStringSpare1(), MovieDownloadManager.getInstance().getFirstPart(item.getList_id()), MovieDownloadManager.getInstance().getTvIdBase(item.getTvId()), MovieDownloadManager.getInstance().getSecondPart(item.getList_id()), 0, null, "");
    }

    private void setHolder_DownloadMovie(DownloadHolder holder, int position) {
        DownloadItem3 item = datas.get(position);
        // When the title splits into exactly four parts, the fourth replaces item.title on the
        // item itself, so later binds split the shortened title.
        List<String> urlList = MovieDownloadManager.getInstance().splitUrls(item.title);
        if (urlList.size() == 4) {
            item.title = urlList.get(3);
        }
        String displayTitle = item.title.replace(StringCipher.decode(new byte[]{}, new byte[]{}), "");
        holder.titleText.setText(displayTitle);
        /*图片*/
        ImageLoader.load(UiHelper.getContext(), holder.posterImage, item.downPosterUrl, R.drawable.y7never_exempt);
        // These four views are reset before branching because holders are recycled and would
        // otherwise keep the previous item's visibility.
        holder.statusIcon.setVisibility(View.GONE);
        holder.typeLabel.setVisibility(View.GONE);
        holder.speedText.setVisibility(View.GONE);
        holder.sizeText.setVisibility(View.GONE);
        if (item.getDownStatus() == 8) {
            // 下载完成
            setDownFileType_finish(item, holder);
        } else {
            // 下载中
            setDownFileType_progress(item, holder);
        }

    }

    /**
     * For type 3 outside statuses 16, 1 and 500, an existing file at the address marks the item
     * finished: type 6 and status 8 are written to the database with Replace. Without the file,
     * the status is toggled through sendDownloadService.
     */
    private void setProgressClick(DownloadItem3 item, int position) {
        if (item.type == 3 && item.getDownStatus() != 16 && item.getDownStatus() != 1 && item.getDownStatus() != 500) {
            File file = new File(item.getAddress());
            if (file.exists()) {
                //文件已经存在  设置为完成状态
                item.type = 6;
                item.setDownStatus(8);
                LiteOrmHelper.getInstance().update(item, ConflictAlgorithm.Replace);
                notifyItemChanged(position, 0);
            } else {
                sendDownloadService(item, position);
            }
        } else {
            // Type 5 becomes type 1 and is enqueued, returning before any status checks.
            if (item.type == 5) {
                item.type = 1;
                notifyItemChanged(position, 0);
                MovieDownloadManager.getInstance().enqueue(context, item);
                return;
            }
            // Statuses 16 and 500 both retry through the manager; status 1 moves to 300 through
            // sendDownloadWattingService.
            if (item.getDownStatus() == 16) {
                sendDownloadErrorService(item, position);
            } else if (item.getDownStatus() == 1) {
                //等待下载
                sendDownloadWattingService(item, position);

            } else if (item.getDownStatus() == 500) {
                //下载出错
                sendDownloadErrorService(item, position);

            } else {
                // Type 6 is marked finished in memory only, with no database write here. Types 1,
                // 7 and 2 toggle, then refresh MovieRecordManager and start the next pending task;
                // other types do nothing.
                if (item.type == 6) {
                    item.setDownStatus(8);
                    notifyItemChanged(position, 0);
                } else if (item.type == 1 || item.type == 7 || item.type == 2) {
                    sendDownloadService(item, position);
                    MovieRecordManager.getInstance().notifyDataChanged();

                    MovieDownloadManager.getInstance().startNextPending();

                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Only one view type exists, so every holder created is a DownloadHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DownloadHolder) {
            setHolder_DownloadMovie((DownloadHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view;
        view = inflater.inflate(R.layout.y17devotedly_property, parent, false);
        return new DownloadHolder(view);
    }


    /**
     * The database row is deleted by id and the files are removed on a pool thread, while the
     * delete intent is sent at once without waiting for that work.
     */
    public void sendDeleteFileInfo(DownloadItem3 item) {
        ThreadUtils.runOnPool(new Runnable() {
            @Override
            public void run() {
                LiteOrmHelper.getInstance().delete(new WhereBuilder(DownloadItem3.class, "id=?", new String[]{item.id + ""}));
                // An exception in any file step skips the remaining deletions and the list update,
                // and the exception is swallowed.
                try {
                    // Removes the parent folders of the address with the decoded suffix and of the
                    // plain address, then folders under the app download directory named by list
                    // title and title.
                    String path = item.getAddress() + StringCipher.decode(new byte[]{}, new byte[]{});
                    File file = new File(path);
                    if (file.exists()) {
                        FileUtils.deletePath(file.getParent());
                    }
                    String path1 = item.getAddress();
                    File file1 = new File(path1);
                    if (file1.exists()) {
                        FileUtils.deletePath(file1.getParent());
                    }

                    String path2 = StoragePaths.getAppDownloadDir(context) + "/" + item.listTitle + "/" + item.getTitle() + StringCipher.decode(new byte[]{}, new byte[]{});
                    File file2 =  new File(path2);
                    if (file2.exists()) {
                        FileUtils.deleteDirectory(file2.getPath());
                    }
                    String path3 = StoragePaths.getAppDownloadDir(context) + "/" + item.listTitle + "/" + item.getTitle() + StringCipher.decode(new byte[]{}, new byte[]{});
                    File file3 = new File(path3);
                    if (file3.exists()) {
                        FileUtils.deleteDirectory(file3.getPath());
                    }
                    // RecyclerView data must change on the main thread, so the removal and refresh
                    // are posted there.
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            datas.remove(item);
                            notifyDataSetChanged();
                        }
                    });
                } catch (Exception e) {
                }
            }
        });

        // The snapshot is built from the item as it is at call time, before the background work
        // finishes.
        DownloadInfo downloadInfo = getFileMovieInfo(item);
        Intent intent1 = new Intent(context, DownloadService.class);
        intent1.setAction(DownloadService.ACTION_DELETE_TASK);
        intent1.putExtra(StringCipher.decode(new byte[]{}, new byte[]{}), downloadInfo);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent1);
        } else {
            context.startService(intent1);
        }
    }

    /**
     * When the snapshot has no url, the item is first enqueued through the manager. The prioritize
     * intent is sent in every case and still carries the empty url.
     */
    public void sendPriority_D(DownloadItem3 item, int position) {
        DownloadInfo downloadInfo = getFileMovieInfo(item);
        if (TextUtils.isEmpty(downloadInfo.url)) {
            MovieDownloadManager.getInstance().enqueue(context, item);
        }
        Intent intent1 = new Intent(context, DownloadService.class);
        intent1.setAction(DownloadService.ACTION_PRIORITIZE_TASK);
        intent1.putExtra(StringCipher.decode(new byte[]{}, new byte[]{}), downloadInfo);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent1);
        } else {
            context.startService(intent1);
        }
    }

    /**
     * Does not notify; the caller must refresh after replacing the list.
     */
    public void setDatas(List<DownloadItem3> datas) {
        this.datas = datas;
    }


    public void setEditType(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setItemClickLister(ItemClickListener lister) {
        this.lister = lister;
    }

    /**
     * Updates every row whose tv id matches, not only the first. getTvId must be non-null for
     * items in the list, since equals is called on it.
     */
    public void upItemData(DownloadItem3 temp) {
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            DownloadItem3 item = datas.get(i);
            if (item.getTvId().equals(temp.getTvId())) {
                item.setData(temp);
                notifyItemChanged(i);
            }
        }
    }

    private class DownloadHolder extends RecyclerView.ViewHolder {
        TextView typeLabel;
        TextView speedText;
        TextView percentText;
        TextView sizeText;
        ProgressBar progressBar;
        TextView titleText;
        ImageView statusIcon;
        ImageView posterImage;
        IconImageView iconView;
        RelativeLayout clickArea;

        DownloadListAdapter moreMenu;
        IconImageView stateIcon;
        private final View rootView;
        LinearLayout progressContainer;

        public DownloadHolder(View itemView) {
            super(itemView);
            posterImage = itemView.findViewById(R.id.dlqk);
            titleText = itemView.findViewById(R.id.dITR);
            statusIcon = itemView.findViewById(R.id.dIKl);
            typeLabel = itemView.findViewById(R.id.dbKG);
            speedText = itemView.findViewById(R.id.dlnn);
            percentText = itemView.findViewById(R.id.daGO);
            progressBar = itemView.findViewById(R.id.dFaj);
            sizeText = itemView.findViewById(R.id.dEho);
            clickArea = itemView.findViewById(R.id.dmcS);
            progressContainer = itemView.findViewById(R.id.dNbN);
            iconView = itemView.findViewById(R.id.dIsi);
            stateIcon = itemView.findViewById(R.id.dFGj);
            // The state icon gets a fixed drawable code once, when the holder is created.
            stateIcon.setMyImageDrawable(0xc2);
            rootView = itemView;
            // Listeners are bound once per holder and read getLayoutPosition at click time, so a
            // recycled holder acts on the item it currently shows.
            bindClickListeners();
        }

        private void bindClickListeners() {
            // 删除菜单按钮，编辑模式下切换选中
            clickArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Outside edit mode the click area opens the delete dialog; in edit mode it
                    // toggles selection, refreshes all rows and notifies the listener.
                    if (!isEdit) {
                        int pos = getLayoutPosition();
                        DownloadItem3 item = datas.get(pos);
                        setDeleteItem(item, pos);
                    } else {
                        int pos = getLayoutPosition();
                        DownloadItem3 item = datas.get(pos);
                        item.isSelect = !item.isSelect;
                        notifyDataSetChanged();
                        if (lister != null) {
                            lister.onSelectionChanged();
                        }
                    }
                }
            });
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getLayoutPosition();
                    DownloadItem3 item = datas.get(pos);
                    // 下载完成
                    if (item.getDownStatus() == 8) {
                        if (isEdit) {
                            item.isSelect = !item.isSelect;
                            notifyDataSetChanged();
                            if (lister != null) {
                                lister.onSelectionChanged();
                            }
                        } else {
                            setEndClick(item);
                        }
                    } else {
                        setProgressClick(item, pos);
                    }

                }
            });

        }
    }

}
