/*
 * Loads download records from the LiteOrm database, keeps them consistent with the files on disk,
 * and orders them for display. loadDownloadTasks deletes stale and duplicate rows before it
 * queries again. sortTasksByModifiedTime rearranges a caller's list in place by each file's
 * last-modified time.
 */
package com.galsalio.galsalio.download;

import android.text.TextUtils;

import com.litesuits.orm.db.assit.WhereBuilder;
import com.galsalio.galsalio.data.bean.DownVideoBean;
import com.galsalio.galsalio.data.bean.DownloadItem;
import com.galsalio.galsalio.data.db.LiteOrmHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadTaskManager {

    /** 读取所有下载任务，同时保证数据一致性。 */
    public static List<DownloadItem> loadDownloadTasks() {

        // Returned unchanged when the database has no rows, so callers get an empty list rather
        // than null.
        List<DownloadItem> temp = new ArrayList<>();

        // read downloads from db
        List<DownloadItem> dbList = LiteOrmHelper.getInstance().query(DownloadItem.class);

        // 防止数据库数据和本地文件不一致
        if (null != dbList && dbList.size() > 0) {
            // 删除本地文件不存在的数据库记录
            for (DownloadItem item : dbList) {
                String path = item.getAddress();
                // An empty path becomes new File(""), which does not exist, so an item with status
                // 8 and no address is deleted.
                if (TextUtils.isEmpty(path)) {
                    path = "";
                }
                File tmpFile = new File(path);
                boolean exist = tmpFile.exists();
                if (item.downStatus == 8 && !exist) {
                    // 数据库中有记录，但是本地文件没有，直接删除数据库记录
                    LiteOrmHelper.getInstance().delete(new WhereBuilder(DownloadItem.class, "id=?", new String[]{item.id + ""}));
                }
            }

            // 按电影id排重
            Map<String, DownloadItem> map = new HashMap<>();
            // Rows are visited in query order: the first row for a movie id is kept and each later
            // one is deleted. dbList is not refreshed after the first pass, so a row already
            // deleted there still counts as the first for its movie id.
            for (DownloadItem item : dbList) {
                String key = item.getMovie_id();
                if (map.containsKey(key)) {
                    LiteOrmHelper.getInstance().delete(new WhereBuilder(DownloadItem.class, "id=?", new String[]{item.id + ""}));
                }
                map.put(key, item);
            }

            // 重新查询下载列表
            List<DownloadItem> temList = LiteOrmHelper.getInstance().query(DownloadItem.class);
            if (null != temList && temList.size() > 0) {
                temp.addAll(temList);
            }
        }

        return temp;
    }

    /**
     * 没有本地文件的任务倒序排在最前，其余任务按照最后修改时间排序，最新的在前。
     */
    public static void sortTasksByModifiedTime(List<DownloadItem> items) {
        List<DownloadItem> valid = new ArrayList<>();
        List<DownloadItem> invalid = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            DownloadItem item = items.get(i);
            String path = item.getAddress();
            if (TextUtils.isEmpty(path)) {
                path = "";
            }
            File tmpFile = new File(path);
            long ls = tmpFile.lastModified();
            // File.lastModified returns 0 when the file does not exist or cannot be read, so such
            // items go to the invalid group.
            if (ls == 0) {
                invalid.add(item);
            } else {
                valid.add(item);
            }
        }

        Collections.sort(valid, (o1, o2) -> {
            File f1 = new File(o1.getAddress());
            File f2 = new File(o2.getAddress());
            long l1 = f1.lastModified();
            long l2 = f2.lastModified();
            if (l1 > l2) {
                return -1;
            } else if (l1 < l2) {
                return 1;
            }
            return 0;
        });

        // Reversing puts the invalid items in the opposite of their incoming order. For A (no
        // file), B (time 5), C (no file) and D (time 9), the result is C, A, D, B.
        Collections.reverse(invalid);

        // The list is rewritten in place, so the caller must pass a mutable list.
        items.clear();
        items.addAll(invalid);
        items.addAll(valid);
    }
}
