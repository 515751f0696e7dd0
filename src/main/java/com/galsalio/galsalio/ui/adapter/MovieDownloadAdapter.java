/*
 * Binds a list of DownloadItem2 entries to rows that show a poster, a title and either the size of
 * a finished download or a progress bar with a status label, and turns taps on those rows into
 * download commands. The list comes in through setDatas and is changed in place by binds, clicks,
 * deletions and upItemData, while isEdit and isShowPop change how rows are drawn and how they
 * react to taps. Taps lead to setEndClick, setProgressClick or a DeleteDialog, which update the
 * item, the LiteOrm database or the record and download managers, or send Intents to
 * DownloadService. setDatas must be called before the RecyclerView asks for items, because
 * getItemCount reads the list without a null check.
 */
package com.galsalio.galsalio.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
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

import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.account.FileSizeUtil;
import com.galsalio.galsalio.base.App;
import com.galsalio.galsalio.b.utils.ThreadUtils;
import com.galsalio.galsalio.data.bean.DeleteOption;
import com.galsalio.galsalio.data.bean.DownloadItem2;
import com.galsalio.galsalio.data.db.LiteOrmHelper;
import com.galsalio.galsalio.downservice.movieservice.DownloadService;
import com.galsalio.galsalio.downservice.movieservice.DownloadInfo;
import com.galsalio.galsalio.downservice.movieservice.MovieDownloadManager;
import com.galsalio.galsalio.downservice.movieservice.MovieRecordManager;
import com.galsalio.galsalio.ui.dialogs.DeleteDialog;
import com.galsalio.galsalio.ui.widget.IconImageView;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.TextFormatter;
import com.galsalio.galsalio.util.StoragePaths;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.EventReporter;
import com.galsalio.galsalio.util.SpUtils;
import com.galsalio.galsalio.util.FileUtils;
import com.galsalio.galsalio.util.NavigationHelper;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.UiHelper;

import java.io.File;
import java.util.List;

public class MovieDownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller rather than copied, so removals and field changes made here are seen
     * by whoever passed the list in.
     */
    private List<DownloadItem2> datas;
    /**
     * Created lazily on the first onCreateViewHolder and then reused for every row.
     */
    private LayoutInflater inflater;
    private Context context;
    /**
     * When true, taps toggle isSelect and the select icon shows one of two states; when false,
     * taps start playback, download actions or the delete dialog.
     */
    private boolean isEdit;
    /**
     * When true, the one-time tip row is hidden on every bind, even on the bind that first shows
     * it.
     */
    private boolean isShowPop;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the adapter; upItemData relies on this to refresh rows from that thread.
     */
    Handler mHandler = new Handler();

    /**
     * The context may be null here; onCreateViewHolder then falls back to the parent's context.
     */
    public MovieDownloadAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only one view type exists (the default from super), so onBindViewHolder only needs the
        // instanceof check below.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MovieViewHolder) {
            setHolder_DownloadMovie((MovieViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Fills in a missing context from the parent so that later dialogs, services and
        // preferences have a context to use.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.y17devotedly_property, parent, false);
        RecyclerView.ViewHolder viewHolder = new MovieViewHolder(view);
        return viewHolder;
    }

    /**
     * Fills one row. Views that only some states use are hidden first, so a recycled holder does
     * not keep labels from the item it showed before. Status 8 takes the size-only layout; any
     * other status takes the progress layout.
     */
    private void setHolder_DownloadMovie(final MovieViewHolder holders, final int position) {
        DownloadItem2 downItem = datas.get(position);
        // When the title splits into exactly four parts, the item's title is replaced by the
        // fourth part. The item itself is changed, so later binds split the shortened title
        // instead.
        List<String> splitUrls = MovieDownloadManager.getInstance().splitUrls(downItem.title);
        if (splitUrls.size() == 4) {
            downItem.title = splitUrls.get(3);
        }
        String replace = downItem.title.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        holders.titleText.setText(replace);

        ImageLoader.display(UiHelper.getAppContext(), holders.posterView, downItem.downPosterUrl, R.drawable.y7never_exempt);

        holders.iconView.setVisibility(View.GONE);
        holders.statusText.setVisibility(View.GONE);
        holders.hintText.setVisibility(View.GONE);
        holders.sizeText.setVisibility(View.GONE);
        if (downItem.getDownStatus() == 8) {
            setDownFileType_finish(downItem, holders);
        } else {
            setDownFileType_progress(downItem, holders);
        }

        // The tip is shown only once, on the first item
        if (position == 0) {
            // The preference flag is written the first time the tip is shown, so the tip appears
            // only on the first bind of position 0 across app runs.
            boolean isTip = (boolean) SpUtils.get(context, StringConstants.text098, false);
            if (!isTip) {
                holders.tipLayout.setVisibility(View.VISIBLE);
                SpUtils.put(context, StringConstants.text098, true);
            }
        } else {
            holders.tipLayout.setVisibility(View.GONE);
        }

        if (isShowPop) {
            holders.tipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the size of the folder that holds the downloaded file (the parent of getAddress), not
     * the size of the file alone. The folder is measured on the bind thread every time the row is
     * bound.
     */
    private void setDownFileType_finish(DownloadItem2 downItem, MovieViewHolder holders) {
        holders.progressLayout.setVisibility(View.GONE);
        holders.progressBar.setVisibility(View.GONE);
        holders.sizeText.setVisibility(View.VISIBLE);

        File folder = new File(downItem.getAddress());
        folder = folder.getParentFile();
        long size = FileSizeUtil.getFolderSize(folder);
        String fileSize = FileUtils.formatFileSize(App.getAppContext(), size);
        holders.sizeText.setText(fileSize);
    }

    /**
     * Draws the percentage, the selection icon and the status or hint label. The label depends
     * first on item.type and then, for types 1 to 3, on the download status.
     */
    private void setDownFileType_progress(DownloadItem2 downItem, MovieViewHolder holders) {
        holders.progressLayout.setVisibility(View.VISIBLE);
        holders.progressBar.setVisibility(View.VISIBLE);
        holders.percentText.setVisibility(View.GONE);
        holders.hintText.setTextColor(UiHelper.getColor(R.color.aAP));
        long loadingLength = downItem.getLoadingLength();
        long totalSize = downItem.getTotalSize();
        holders.statusText.setTextColor(UiHelper.getColor(R.color.aAP));

        // Example: 250 of 1000 bytes gives 25.0. A totalSize of 0 with bytes loaded gives
        // Infinity, which passes the 100 check below and shows "100%", while 0 of 0 gives NaN,
        // which fails that check and falls back to getProgress().
        double i = loadingLength / (double) totalSize * 100.0d;
        final double progress = Math.abs(i);

        if (progress >= 100.0) {
            holders.percentText.setText("100%");
        } else {
            // Only a positive totalSize uses the computed value; zero or negative totals use the
            // item's stored integer progress.
            if (totalSize != 0 && totalSize >= 0) {
                holders.percentText.setText(TextFormatter.format("", progress) + "%");
            } else {
                holders.percentText.setText(downItem.getProgress() + "%");
            }
        }
        if (isEdit) {
            if (downItem.isSelect) {
                holders.selectIcon.setMyImageDrawable(272);
            } else {
                holders.selectIcon.setMyImageDrawable(352);
            }
        } else {
            holders.selectIcon.setImageDrawable(AppCompatResources.getDrawable(UiHelper.getAppContext(), R.drawable.x19request_bourbons));
        }
        holders.progressBar.setProgress(downItem.getProgress());
        int type = downItem.type;
        // Types 4 and 5 show status label 557. Type 0 shows hint 481 and type 7 shows status 293.
        // Any other type outside 1 to 7 shows no label, only the percentage and the bar.
        if (type != 1 && type != 2 && type != 3) {
            if (type != 4 && type != 5) {
                if (type == 0) {
                    holders.hintText.setVisibility(View.VISIBLE);
                    holders.hintText.setText(StringDecoder.getTable().getText(481));
                } else if (type == 7) {
                    holders.statusText.setVisibility(View.VISIBLE);
                    holders.statusText.setText(StringDecoder.getTable().getText(293));
                }

            } else {
                holders.statusText.setVisibility(View.VISIBLE);
                holders.statusText.setText(StringDecoder.getTable().getText(557));
            }

        } else {

            // For types 1 to 3, status 2 is checked first and shows status label 18 together with
            // the current speed in the hint, both in the same color.
            if (downItem.getDownStatus() == 2) {
                holders.hintText.setVisibility(View.VISIBLE);
                holders.statusText.setTextColor(UiHelper.getColor(R.color.aDo));
                holders.statusText.setVisibility(View.VISIBLE);
                String statusLabel = StringDecoder.getTable().getText(18);
                holders.statusText.setText(statusLabel);

                long speed = downItem.getSpeed();
                holders.hintText.setText(UiHelper.formatFileSize(speed) + "");
                holders.hintText.setTextColor(UiHelper.getColor(R.color.aDo));
            } else if (downItem.type == 2 || downItem.type == 1) {
                // Types 1 and 2 show hint 481 for statuses 0, 111 and 1, and status label 293 for
                // every other status.
                if (downItem.getDownStatus() == 0 || downItem.getDownStatus() == 111 || downItem.getDownStatus() == 1) {
                    holders.hintText.setVisibility(View.VISIBLE);
                    holders.hintText.setText(StringDecoder.getTable().getText(481));
                } else {
                    holders.statusText.setVisibility(View.VISIBLE);
                    holders.statusText.setText(StringDecoder.getTable().getText(293));
                }
            } else {
                // Type 3 maps each status to its own label. Status 16 and 700 also switch to a
                // separate color and choose label 752 or 557, depending on whether the error text
                // contains the decoded marker. Statuses not listed leave every label hidden.
                if (downItem.getDownStatus() == 1 || downItem.getDownStatus() == 111) {
                    holders.hintText.setVisibility(View.VISIBLE);
                    holders.hintText.setText(StringDecoder.getTable().getText(481));
                } else if (downItem.getDownStatus() == 300) {
                    holders.statusText.setVisibility(View.VISIBLE);
                    holders.statusText.setText(StringDecoder.getTable().getText(293));
                } else if (downItem.getDownStatus() == 500) {
                    holders.statusText.setVisibility(View.VISIBLE);
                    holders.statusText.setText(StringDecoder.getTable().getText(748));
                } else if (downItem.getDownStatus() == 16 || downItem.getDownStatus() == 700) {
                    holders.statusText.setTextColor(UiHelper.getColor(R.color.aBp));
                    if (!TextUtils.isEmpty(downItem.error_Analytical_Info)) {
                        if (downItem.error_Analytical_Info.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            holders.statusText.setVisibility(View.VISIBLE);
                            holders.statusText.setText(StringDecoder.getTable().getText(752));
                        } else {
                            holders.statusText.setVisibility(View.VISIBLE);
                            holders.statusText.setText(StringDecoder.getTable().getText(557));
                        }
                    } else {
                        holders.statusText.setVisibility(View.VISIBLE);
                        holders.statusText.setText(StringDecoder.getTable().getText(557));
                    }

                }
            }
        }

    }

    /**
     * Opens the delete dialog for one item. A final flag tells the dialog whether the item has
     * status 8. The dialog's callbacks either delete the item or move it to the front of the
     * download queue.
     */
    private void setDeleteItem(final DownloadItem2 downItem, final int position) {
        boolean downStatus = downItem.getDownStatus() == 8;
        DeleteDialog deleteDialog = new DeleteDialog(context, downItem.getTvId(), downItem.title, 0, 0, downStatus);
        deleteDialog.setDeleteListener(new DeleteDialog.DeleteDialogListener() {
            @Override
            public void onDelete() {
                // The position was captured when the dialog opened, so it is checked against the
                // current size before removing by index.
                if (datas.size() > position) {
                    datas.remove(position);
                }

                notifyDataSetChanged();

                // sendDeleteFileInfo later removes the same item by identity on the main thread;
                // if it is already gone, List.remove(Object) just returns false.
                sendDeleteFileInfo(downItem);

                if (downItem.videofrom == 0) {
                    EventReporter.reportIntPair(5, 1);
                } else {
                    EventReporter.reportIntPair(5, 2);
                }
            }

            @Override
            public void onPrioritize() {
                if (downItem.videofrom == 0) {
                    EventReporter.reportIntPair(4, 1);
                } else {
                    EventReporter.reportIntPair(4, 2);
                }
                sendPriority_D(downItem, position);
            }

            @Override
            public void onOptionSelected(DeleteOption option) {

            }
        });
        deleteDialog.show();
    }

    /**
     * Deletes one download in two parts. The database row and the files are removed on a pool
     * thread, then the list is refreshed on the main thread. Meanwhile, on the calling thread,
     * DownloadService is sent a delete command and then a resume-all command. The service commands
     * do not wait for the background deletion to finish.
     */
    public void sendDeleteFileInfo(DownloadItem2 mDownloadItem) {
        // Delete the database record and the files on a background thread
        ThreadUtils.runOnPool(() -> {
            if (mDownloadItem.videofrom == 0) {
                // The item keeps its database entity in mBean when videofrom is 0 and in ttBean
                // otherwise, and only that entity is deleted.
                LiteOrmHelper.getInstance().delete(mDownloadItem.mBean);
            } else {
                LiteOrmHelper.getInstance().delete(mDownloadItem.ttBean);
            }

            try {
                // Several candidate locations are tried, each only if it exists: the parent folder
                // of the address with a suffix, the parent folder of the plain address, and two
                // folders named after the title under the app download directory and listTitle.
                // Any exception stops the remaining deletions without being reported.
                File file = new File(mDownloadItem.getAddress() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (file.exists()) {
                    FileUtils.deletePath(file.getParent());
                }
                File file2 = new File(mDownloadItem.getAddress());
                if (file2.exists()) {
                    FileUtils.deletePath(file2.getParent());
                }
                File file3 = new File(StoragePaths.getAppDownloadDir(context) + "/" + mDownloadItem.listTitle + "/" + mDownloadItem.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (file3.exists()) {
                    FileUtils.deleteDirectory(file3.getPath());
                }
                File file4 = new File(StoragePaths.getAppDownloadDir(context) + "/" + mDownloadItem.listTitle + "/" + mDownloadItem.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (file4.exists()) {
                    FileUtils.deleteDirectory(file4.getPath());
                }
            } catch (Exception e) {
            }

            // Remove the item from the list on the main thread
            ThreadUtils.runOnMainThread(() -> {
                datas.remove(mDownloadItem);
                notifyDataSetChanged();
            });
        });

        DownloadInfo fileMovieInfo = getFileMovieInfo(mDownloadItem);
        Intent intent3 = new Intent(context, DownloadService.class);
        intent3.setAction(DownloadService.ACTION_DELETE_TASK);
        intent3.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), fileMovieInfo);
        // On API 26 and later, the service is started as a foreground service so that the platform
        // accepts the start even when the app is not in the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent3);
        } else {
            context.startService(intent3);
        }
        starRemaining();
    }

    /**
     * Asks DownloadService to resume all tasks, sending the action both as the Intent action and
     * as the EXTRA_KEY extra. It runs right after a delete so that other queued downloads
     * continue.
     */
    private void starRemaining() {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(DownloadService.ACTION_RESUME_ALL);
        intent.putExtra(DownloadService.EXTRA_KEY, DownloadService.ACTION_RESUME_ALL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Builds the payload that DownloadService receives. Example: list id "L1", tvId "T9",
     * listTitle "Show" and fileName "ep1" give the name "L1&&T9&&Show&&ep1" followed by the
     * decoded suffix. videoFrom is always set to 2, whatever the item's own videofrom is.
     */
    private DownloadInfo getFileMovieInfo(DownloadItem2 mItem) {
        DownloadInfo info = new DownloadInfo();
        info.status = mItem.downStatus;
        info.name = mItem.getList_id() + "&&" + mItem.getTvId() + "&&" + mItem.listTitle + "&&" + mItem.fileName + StringDecoder.decode(new byte[]{}, new byte[]{});
        info.url = mItem.downUrl;
        info.movieId = mItem.getTvId();
        info.path = mItem.path;
        info.videoFrom = 2;
        return info;
    }

    /**
     * When the item has no download URL, the task is first re-queued through the matching manager
     * (chosen by videofrom). The prioritize command is then sent to DownloadService in either
     * case.
     */
    public void sendPriority_D(DownloadItem2 mDownloadItem, int pos) {
        DownloadInfo fileMovieInfo = getFileMovieInfo(mDownloadItem);
        if (TextUtils.isEmpty(fileMovieInfo.url)) {
            if (mDownloadItem.videofrom == 0) {
                MovieRecordManager.getInstance().restartTask(mDownloadItem.mBean);
            } else {
                MovieDownloadManager.getInstance().enqueue(context, mDownloadItem.ttBean);
            }


        }

        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(DownloadService.ACTION_PRIORITIZE_TASK);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), fileMovieInfo);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public void setDatas(List<DownloadItem2> mLazyMovieList) {
        datas = mLazyMovieList;
    }

    /**
     * Only changes how rows are drawn and how taps behave; the caller must refresh the adapter for
     * visible rows to change.
     */
    public void setEditType(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setIsShowPop(boolean isShowPop) {
        this.isShowPop = isShowPop;
    }

    /**
     * Marks the item with status 1, redraws its row, and then restarts it through
     * MovieRecordManager or re-enqueues it through MovieDownloadManager. No Intent is sent to the
     * service on this path.
     */
    private void sendDownloadErrorService(DownloadItem2 mDownloadItem, int pos) {
        getFileMovieInfo(mDownloadItem);
        mDownloadItem.downStatus = 1;
        notifyItemChanged(pos, 0);
        if (mDownloadItem.videofrom == 0) {
            MovieRecordManager.getInstance().restartTask(mDownloadItem.mBean);
        } else {
            MovieDownloadManager.getInstance().enqueue(context, mDownloadItem.ttBean);
        }
    }

    /**
     * Toggles the task between status 300 and status 1 and reports a different event for each
     * direction. The payload is built before the status changes, so the service receives the
     * status the item had before the tap.
     */
    private void sendDownloadService(DownloadItem2 mDownloadItem, int pos) {
        DownloadInfo fileMovieInfo = getFileMovieInfo(mDownloadItem);

        if (fileMovieInfo.status != 300) {
            EventReporter.reportIntPairE(5, 1);
            mDownloadItem.downStatus = 300;
        } else {
            mDownloadItem.downStatus = 1;
            EventReporter.reportIntPairE(6, 1);
        }
        notifyItemChanged(pos, 0);
        sendCommandToDownload(DownloadService.ACTION_UPDATE_TASK, fileMovieInfo);
    }

    /**
     * Always sets status 300. The payload is built first, so the service receives the earlier
     * status (1 when called from setProgressClick).
     */
    private void sendDownloadWattingService(DownloadItem2 mDownloadItem, int pos) {
        DownloadInfo fileMovieInfo = getFileMovieInfo(mDownloadItem);

        mDownloadItem.downStatus = 300;
        sendCommandToDownload(DownloadService.ACTION_UPDATE_TASK, fileMovieInfo);
        notifyItemChanged(pos, 0);
    }

    /**
     * Starts playback of a finished item. When videofrom is 0 it plays by movie id; otherwise it
     * passes parts of the list id and the tvId, extracted by MovieDownloadManager. Each branch
     * reports its own event.
     */
    private void setEndClick(DownloadItem2 item) {
        if (item.videofrom == 0) {
            EventReporter.reportIntPair(7, 1);
            NavigationHelper.playDownloadedAndFinish(context, item.getMovie_id(), item.title, 1, 2, "", "", true);
        } else {
            EventReporter.reportIntPair(7, 2);
            NavigationHelper.playAndFinish(context, MovieDownloadManager.getInstance().getFirstPart(item.getList_id()), MovieDownloadManager.getInstance().getSecondPart(item.getList_id()), MovieDownloadManager.getInstance().getTvIdBase(item.getTvId()), 0, 2, item.listTitle, 4, "", "", true);
        }

    }


    /**
     * Sends one command to DownloadService, with the DownloadInfo in an extra under a decoded key,
     * using the same API-level switch as the other service calls.
     */
    private void sendCommandToDownload(String action, DownloadInfo mItem) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), mItem);
        intent.setAction(action);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Handles a tap on a row whose status is not 8, in priority order. First, type 3 outside
     * statuses 16, 1 and 500 is either completed from the file on disk or toggled. Next, type 5
     * restarts. Then status 16 or 500 retries, and status 1 is switched to 300. Last, type 6 is
     * marked with status 8, and types 1, 2 and 7 are toggled. Other combinations do nothing.
     */
    private void setProgressClick(DownloadItem2 mDownloadItem, int pos) {
        if (mDownloadItem.type == 3 && mDownloadItem.getDownStatus() != 16 && mDownloadItem.getDownStatus() != 1 && mDownloadItem.getDownStatus() != 500) {
            File saveFile = new File(mDownloadItem.getAddress());
            // If the saved file is already on disk, the item gets type 6 and status 8, and its
            // entity is written back with Replace, so a finished file is not downloaded again.
            if (saveFile.exists()) {
                mDownloadItem.type = 6;
                mDownloadItem.setDownStatus(8);
                if (mDownloadItem.videofrom == 0) {
                    LiteOrmHelper.getInstance().update(mDownloadItem.mBean, ConflictAlgorithm.Replace);
                } else {
                    LiteOrmHelper.getInstance().update(mDownloadItem.ttBean, ConflictAlgorithm.Replace);
                }
                notifyItemChanged(pos, 0);
            } else {
                sendDownloadService(mDownloadItem, pos);
            }

            return;
        }
        if (mDownloadItem.type == 5) {
            // Setting type 1 before the refresh makes the row show the types 1 to 3 labels while
            // the task restarts.
            mDownloadItem.type = 1;
            notifyItemChanged(pos, 0);
            if (mDownloadItem.videofrom == 0) {
                MovieRecordManager.getInstance().restartTask(mDownloadItem.mBean);
            } else {
                MovieDownloadManager.getInstance().enqueue(context, mDownloadItem.ttBean);
            }
            return;
        }
        if (mDownloadItem.getDownStatus() == 16) {
            sendDownloadErrorService(mDownloadItem, pos);
            return;
        }

        if (mDownloadItem.getDownStatus() == 1) {
            sendDownloadWattingService(mDownloadItem, pos);
            return;
        }
        if (mDownloadItem.getDownStatus() == 500) {
            sendDownloadErrorService(mDownloadItem, pos);
        } else {
            if (mDownloadItem.type == 6) {
                mDownloadItem.setDownStatus(8);
                notifyItemChanged(pos, 0);
            } else if (mDownloadItem.type == 1 || mDownloadItem.type == 7 || mDownloadItem.type == 2) {
                sendDownloadService(mDownloadItem, pos);
                // After the toggle, both managers are told to refresh and start the next pending
                // task, and the outside listener is notified.
                MovieRecordManager.getInstance().notifyDataChanged();
                MovieDownloadManager.getInstance().startNextPending();

                if (lister != null) {
                    lister.onItemClick();
                }
            }
        }
    }

    public void setItemClickLister(ItemClickListener lister) {
        this.lister = lister;
    }

    /**
     * Optional; may be null, and each use checks for that.
     */
    private ItemClickListener lister;

    /**
     * Called after a selection toggle in edit mode and after a toggle of a type 1, 2 or 7
     * download.
     */
    public interface ItemClickListener {
        void onItemClick();
    }


    /**
     * Copies new data into every list entry whose tvId equals the item's tvId, and queues a row
     * refresh for each match through mHandler. Each loop pass captures its own pos, so it can run
     * off the main thread as long as the adapter was created on the main thread. Any exception,
     * such as a null tvId, ends the loop without being reported.
     */
    public void upItemData(DownloadItem2 item) {
        try {

            for (int i = 0; i < datas.size(); i++) {
                DownloadItem2 bean = datas.get(i);
                if (bean.getTvId().equals(item.getTvId())) {
                    bean.setData(item);
                    int pos = i;

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyItemChanged(pos);
                        }
                    });
                }

            }
        } catch (Exception e) {

        }

    }

    /**
     * Looks up its views once. It also sets the fixed badge icon and tip text, and installs the
     * tap listeners once per holder. The listeners read the position when tapped, because the
     * holder is reused for different rows.
     */
    private class MovieViewHolder extends RecyclerView.ViewHolder {
        ImageView posterView;
        IconImageView badgeView;
        TextView titleText, statusText, percentText, sizeText, hintText;
        ImageView iconView;
        LinearLayout progressLayout;
        RelativeLayout contentLayout;
        ProgressBar progressBar;
        IconImageView selectIcon;
        private final View rootView;

        LinearLayout tipLayout;
        TextView tipText;


        public MovieViewHolder(View itemView) {
            super(itemView);
            posterView = itemView.findViewById(R.id.dlqk);
            badgeView = itemView.findViewById(R.id.dFGj);
            titleText = itemView.findViewById(R.id.dITR);
            iconView = itemView.findViewById(R.id.dIKl);
            statusText = itemView.findViewById(R.id.dbKG);
            hintText = itemView.findViewById(R.id.dlnn);
            percentText = itemView.findViewById(R.id.daGO);
            progressBar = itemView.findViewById(R.id.dFaj);
            sizeText = itemView.findViewById(R.id.dEho);
            contentLayout = itemView.findViewById(R.id.dmcS);
            progressLayout = itemView.findViewById(R.id.dNbN);
            selectIcon = itemView.findViewById(R.id.dIsi);
            rootView = itemView;

            tipLayout = itemView.findViewById(R.id.dfIf);
            tipText = itemView.findViewById(R.id.dMbm);

            badgeView.setMyImageDrawable(194);
            tipText.setText(StringDecoder.getTable().getText(769));

            setClickListeners();
        }

        private void setClickListeners() {
            posterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read when tapped, so the position matches what is on
                    // screen even after rows were removed.
                    int pos = getLayoutPosition();
                    DownloadItem2 item = datas.get(pos);
                    setEndClick(item);

                }
            });

            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getLayoutPosition();

                    // Guards against a position that is past the end of the list after a removal
                    // that has not yet been laid out.
                    if (datas.size() <= pos) return;

                    if (!isEdit) {
                        DownloadItem2 downItem = datas.get(pos);
                        setDeleteItem(downItem, pos);
                    } else {
                        // notifyDataSetChanged redraws every row, so the select icons update
                        // wherever they are shown.
                        datas.get(pos).isSelect = !datas.get(pos).isSelect;

                        notifyDataSetChanged();

                        if (lister != null) {
                            lister.onItemClick();
                        }
                    }
                }
            });

            // A tap anywhere else on the row plays an item with status 8, even in edit mode. For
            // any other status, it toggles selection in edit mode or passes the tap to
            // setProgressClick otherwise.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getLayoutPosition();

                    DownloadItem2 item = datas.get(pos);

                    if (item.getDownStatus() == 8) {
                        setEndClick(item);
                    } else {

                        if (isEdit) {
                            item.isSelect = !item.isSelect;

                            notifyDataSetChanged();

                            if (lister != null) {
                                lister.onItemClick();
                            }
                        } else {
                            setProgressClick(item, pos);
                        }

                    }
                }
            });
        }


    }
}
