package com.galsalio.galsalio.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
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

import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.base.file.FileSizeUtil;
import com.galsalio.galsalio.b.utils.ThreadUtils;
import com.galsalio.galsalio.data.bean.DeleteOption;
import com.galsalio.galsalio.data.bean.DownloadItem;
import com.galsalio.galsalio.data.bean.DownloadItem3;
import com.galsalio.galsalio.data.db.LiteOrmHelper;
import com.galsalio.galsalio.downservice.movieservice.DownloadInfo;
import com.galsalio.galsalio.downservice.movieservice.MovieDownloadManager;
import com.galsalio.galsalio.downservice.movieservice.MovieDownloadService;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.downservice.movieservice.MovieTaskManager;
import com.galsalio.galsalio.ui.activity.DownloadListActivity;
import com.galsalio.galsalio.ui.dialogs.DeleteDownloadDialog;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.ScreenUtils2;
import com.galsalio.galsalio.util.StoragePaths;
import com.galsalio.galsalio.util.StringCipher;
import com.galsalio.galsalio.util.TextFormatter;
import com.galsalio.galsalio.util.FileUtils;
import com.galsalio.galsalio.util.UiHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private List<DownloadItem> items = new ArrayList<>();
    private LayoutInflater inflater;
    private final int screenWidth;

    public DownloadListAdapter(Activity context) {
        this.context = context;
        this.screenWidth = ScreenUtils2.getScreenWidth(context);
    }

    public void setData(List<DownloadItem> data) {
        this.items = data;
    }

    public List<DownloadItem> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MovieViewHolder vh = (MovieViewHolder) holder;
        DownloadItem item = items.get(position);

        String title = item.fileName;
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

        if (item.getDownStatus() == 8) {
            setDownFileType_finish(item, vh);
        } else {
            setDownFileType_progress(item, vh);
        }
    }

    private void setDownFileType_finish(DownloadItem item, MovieViewHolder vh) {
        if (item.videofrom == 1) {
            vh.statusLayout.setVisibility(View.GONE);
        } else {
            vh.statusLayout.setVisibility(View.GONE);
        }
    }

    private void setDownFileType_progress(DownloadItem item, MovieViewHolder vh) {
        vh.statusLayout.setVisibility(View.VISIBLE);
        vh.speedView.setVisibility(View.GONE);
        vh.percentView.setVisibility(View.GONE);

        long loadSize = item.getLoadingLength();
        long totalSize = item.getTotalSize();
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

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.m11privacy_checking, parent, false);
        return new MovieViewHolder(view);
    }

    private void setProgressClick(DownloadItem item, int position) {
        Integer payloadVal = 0;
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
            if (item.type == 5) {
                item.type = 1;
                notifyItemChanged(position, payloadVal);
                MovieRecordManager.getInstance().markAsDownloading(item);
                return;
            }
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
                sendDownloadService(item, position);
                MovieRecordManager.getInstance().notifyDataChanged();
                MovieDownloadManager.getInstance().startNextPending();
            }
        }
    }

    private void setEndClick(DownloadItem item) {
        if (item.videofrom == 0) {
            NavigationHelper.startPlayer(context, item.getMovie_id(), item.title, 1, 2, "", "", false);
            EventReporter.reportIntPairE(2, 1);
        } else {
            DownloadListActivity.startMyActivity(context, item.getMovie_id(), item.title, 0);
        }
    }

    private void setDeleteItem(DownloadItem item, int position) {
        boolean z = item.getDownStatus() == 8;
        String title = item.title == null ? item.fileName : item.title;
        DeleteDownloadDialog dialog = new DeleteDownloadDialog(context, item.getMovie_id(), title, 0, 0, z);
        dialog.setListener(new DeleteDownloadDialog.DeleteDialogListener() {
            @Override
            public void onDelete() {
                items.remove(position);
                notifyDataSetChanged();
                sendDeleteFileInfo(item);
                EventReporter.reportIntPairE(4, 1);
            }

            @Override
            public void onPriority() {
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
        DownloadInfo info = getFileMovieInfo(item);
        item.downStatus = 300;
        sendCommandToDownload(MovieDownloadService.ACTION_UPDATE_TASK, info);
        notifyItemChanged(position, payloadVal);
    }

    private void sendDownloadService(DownloadItem item, int position) {
        Integer payloadVal = 0;
        DownloadInfo info = getFileMovieInfo(item);
        if (info.url == null) {
            return;
        }
        if (info.status != 300) {
            EventReporter.reportIntPairE(5, 1);
            item.setDownStatus(300);
        } else {
            item.downStatus = 1;
            EventReporter.reportIntPairE(6, 1);
        }
        notifyItemChanged(position, payloadVal);
        sendCommandToDownload(MovieDownloadService.ACTION_UPDATE_TASK, info);
    }

    private void sendDownloadErrorService(DownloadItem item, int position) {
        Integer payloadVal = 0;
        EventReporter.reportIntPairE(7, 1);
        getFileMovieInfo(item);
        item.downStatus = 1;
        notifyItemChanged(position, payloadVal);
        MovieTaskManager.getInstance().retryTask(item);
    }

    private void sendCommandToDownload(String action, DownloadInfo info) {
        Intent intent = new Intent(context, MovieDownloadService.class);
        intent.putExtra(StringCipher.decrypt(new byte[]{}, new byte[]{}), info);
        intent.setAction(action);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    private DownloadInfo getFileMovieInfo(DownloadItem item) {
        DownloadInfo info = new DownloadInfo();
        info.status = item.downStatus;
        info.name = item.getMovie_id() + StringCipher.decrypt(new byte[]{}, new byte[]{})
                + item.fileName + StringCipher.decrypt(new byte[]{}, new byte[]{});
        info.url = item.downUrl;
        info.movieId = item.getMovie_id();
        info.path = item.path;
        info.videoFrom = 0;
        info.rights = item.getSpare3();
        return info;
    }

    private DownloadInfo getFileMovieTVInfo(DownloadItem3 item) {
        DownloadInfo info = new DownloadInfo();
        info.status = item.downStatus;
        info.name = item.fileName;
        info.url = item.downUrl;
        info.movieId = item.getTvId();
        info.path = item.path;
        info.videoFrom = 2;
        info.rights = item.getSpare3();
        return info;
    }

    public void sendPriority_D(DownloadItem item, int position) {
        DownloadInfo info = getFileMovieInfo(item);
        if (TextUtils.isEmpty(info.url)) {
            MovieRecordManager.getInstance().markAsDownloading(item);
        }
        Intent intent = new Intent(context, MovieDownloadService.class);
        intent.setAction(MovieDownloadService.ACTION_PRIORITIZE_TASK);
        intent.putExtra(StringCipher.decrypt(new byte[]{}, new byte[]{}), info);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    private void sendDeleteFileInfo(DownloadItem item) {
        ThreadUtils.runOnPool(new Runnable() {
            @Override
            public void run() {
                LiteOrmHelper.getInstance().delete(new WhereBuilder(DownloadItem.class, "", new String[]{item.id + ""}));
                try {
                    if (item.videofrom == 0) {
                        File fileName = new File(item.getAddress() + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        if (fileName.exists()) {
                            FileUtils.deletePath(fileName.getParent());
                        }
                        File fileName2 = new File(item.getAddress());
                        if (fileName2.exists()) {
                            FileUtils.deletePath(fileName2.getParent());
                        }
                        File fileName2222 = new File(StoragePaths.getAppDownloadDir(context) + "/" + item.getTitle() + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        if (fileName2222.exists()) {
                            FileUtils.deleteDirectory(fileName2222.getPath());
                        }
                        File fileName3 = new File(StoragePaths.getAppDownloadDir(context) + "/" + item.getTitle() + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        if (fileName3.exists()) {
                            FileUtils.deleteDirectory(fileName3.getPath());
                        }
                        System.out.println();
                    } else {
                        List<DownloadItem3> findTasksByListId = MovieDownloadManager.getInstance().findTasksByListId(item.getMovie_id());
                        LiteOrmHelper.getInstance().delete(findTasksByListId);
                        for (int i = 0; i < findTasksByListId.size(); i++) {
                            DownloadItem3 downloadItem3 = findTasksByListId.get(i);
                            File fileName5 = new File(downloadItem3.getAddress() + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            if (fileName5.exists()) {
                                FileUtils.deletePath(fileName5.getParent());
                            }
                            File fileName6 = new File(downloadItem3.getAddress());
                            if (fileName6.exists()) {
                                FileUtils.deletePath(fileName6.getParent());
                            }
                            DownloadInfo fileMovieTVInfo = getFileMovieTVInfo(downloadItem3);
                            Intent intent = new Intent(context, MovieDownloadService.class);
                            intent.setAction(MovieDownloadService.ACTION_DELETE_TASK);
                            intent.putExtra(StringCipher.decrypt(new byte[]{}, new byte[]{}), fileMovieTVInfo);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                context.startForegroundService(intent);
                            } else {
                                context.startService(intent);
                            }
                        }
                        System.out.println();
                    }
                } catch (Exception ignored) {
                }
            }
        });
        DownloadInfo info = getFileMovieInfo(item);
        Intent intent = new Intent(context, MovieDownloadService.class);
        intent.setAction(MovieDownloadService.ACTION_DELETE_TASK);
        intent.putExtra(StringCipher.decrypt(new byte[]{}, new byte[]{}), info);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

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
                    int position = getLayoutPosition();
                    DownloadItem item = items.get(position);
                    setDeleteItem(item, position);
                    EventReporter.reportIntPairE(3, 1);
                }
            });
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getLayoutPosition();
                    DownloadItem item = items.get(position);
                    if (item.getDownStatus() == 8) {
                        setEndClick(item);
                    } else {
                        setProgressClick(item, position);
                    }
                }
            });
        }

    }
}
