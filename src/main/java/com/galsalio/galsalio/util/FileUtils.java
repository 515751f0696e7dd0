package com.galsalio.galsalio.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.b.utils.ThreadUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.script.Invocable;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;

public class FileUtils {
    public static String placeholder = "";

    // Stores the text in preferences and rewrites the cached copy on disk.
    public static void persistTextInBackground(final Context context, final String str) {
        ThreadUtils.runOnPool(new Runnable() {
            @Override
            public void run() {
                SpUtils.put(context, PreferenceKeys.text122, str);
                String downloadFilePath = StoragePaths.getDownloadFilePath() + File.separator + LocaleUtil.getLanguage(UiHelper.getAppContext()) + File.separator;
                String decode = StringDecoder.decode(new byte[0], new byte[0]);
                if (!TextUtils.isEmpty(FileUtils.readTextFile(new File(downloadFilePath + decode)))) {
                    FileUtils.deleteFile(downloadFilePath);
                }
                FileUtils.writeTextFileAsync(str, downloadFilePath, decode);
            }
        });
    }

    // Evaluates the saved script and passes the named function's String result to the callback.
    public static void runScript(Context context, final String str, final Object[] objArr, final HttpCallback httpCallback) {
        ThreadUtils.runOnPool(new Runnable() {
            @Override
            public void run() {
                String loadSavedText = FileUtils.loadSavedText();
                ScriptEngine engineByName = new ScriptEngineManager().getEngineByName(StringDecoder.decode(new byte[0], new byte[0]));
                try {
                    engineByName.eval(loadSavedText);
                    if (engineByName instanceof Invocable) {
                        Object invokeFunction = ((Invocable) engineByName).invokeFunction(str, objArr);
                        if (invokeFunction instanceof String) {
                            httpCallback.onResult((String) invokeFunction);
                        }
                    }
                } catch (Exception e) {
                    httpCallback.onResult(StringDecoder.decode(new byte[0], new byte[0]) + e.getMessage());
                }
            }
        });
    }

    public static void writeTextFileAsync(final String str, final String str2, final String str3) {
        ThreadUtils.runOnPool(new Runnable() {
            @Override
            public void run() {
                FileUtils.createFile(str2, str3);
                String path = str2 + str3;
                String content = str;
                try {
                    File file = new File(path);
                    if (!file.exists()) {
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    fileOutputStream.write(content.getBytes());
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception unused) {
                }
            }
        });
    }

    public static String saveBitmapInAppDir(Context context, String str, Bitmap bitmap) {
        return saveBitmap(context, StoragePaths.getDownloadFilePath() + File.separator + UiHelper.getString3(R.string.package_name) + File.separator + StringDecoder.decode(new byte[0], new byte[0]), str, bitmap);
    }

    public static String saveBitmap(Context context, String str, String str2, Bitmap bitmap) {
        return saveBytes(context, str, str2, bitmapToJpegBytes(bitmap));
    }

    public static byte[] bitmapToJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    // Writes the bytes to dir/name; returns the file path, or "" on failure.
    public static String saveBytes(Context context, String str, String str2, byte[] bArr) {
        String str3 = "";
        String format = new SimpleDateFormat(str3, Locale.CHINA).format(new Date());
        FileOutputStream fileOutputStream = null;
        try {
            if (str == null || str.trim().length() == 0) {
                str = Environment.getExternalStorageDirectory() + str3 + format + "/";
            }
            File file = new File(str);
            if (!file.exists()) {
                file.mkdirs();
            }
            String path = new File(str, str3 + str2).getPath();
            fileOutputStream = new FileOutputStream(new File(str, str3 + str2));
            fileOutputStream.write(bArr);
            try {
                fileOutputStream.close();
                return path;
            } catch (IOException unused) {
                return str3;
            }
        } catch (Exception unused2) {
            return str3;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException unused3) {
                }
            }
        }
    }

    public static void recordEvent(Context context, String value) {
        SpUtils.put(context, PreferenceKeys.text123, value);
    }

    public static void setRingtoneFromFile(final Activity activity, String path) throws IOException {
        String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String str = Environment.DIRECTORY_DOWNLOADS;
        StringBuilder sb = new StringBuilder();
        sb.append(absolutePath);
        sb.append("/");
        sb.append(str);
        sb.append("/Ringtone/");
        String obj = sb.toString();
        File file = new File(obj);
        if (!file.exists()) {
            file.mkdirs();
        }
        String str2 = obj + getDecodedFileName(path);
        copyFile(path, str2);
        MediaScannerConnection.scanFile(activity, new String[]{str2}, null, null);
        File file2 = new File(str2);
        if (file2.exists()) {
            ContentValues contentValues = new ContentValues();
            String absolutePath2 = file2.getAbsolutePath();
            contentValues.put("_data", absolutePath2);
            contentValues.put("title", file2.getName());
            contentValues.put("mime_type", StringDecoder.decodeText("audio/*"));
            contentValues.put("is_ringtone", Boolean.TRUE);
            contentValues.put("is_notification", Boolean.FALSE);
            contentValues.put("is_alarm", Boolean.FALSE);
            contentValues.put("is_music", Boolean.FALSE);
            final Uri contentUriForPath = MediaStore.Audio.Media.getContentUriForPath(file2.getAbsolutePath());
            ContentResolver contentResolver = activity.getContentResolver();
            contentResolver.delete(contentUriForPath, "_data=?", new String[]{file2.getAbsolutePath()});
            final Uri insert = contentResolver.insert(contentUriForPath, contentValues);
            if (insert == null) {
                ToastUtils.showToast(activity, StringDecoder.getTextTable().getText(394));
                return;
            }
            Handler handler = new Handler();
            final Activity activity2 = activity;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    RingtoneManager.setActualDefaultRingtoneUri(activity2.getApplicationContext(), 1, insert);
                    ToastUtils.showToast(activity2, StringDecoder.getTextTable().getText(563));
                }
            }, 500);
            return;
        }
        ToastUtils.showToast(activity, StringDecoder.getTextTable().getText(394));
    }

    // Extracts the archive into str2 (z: overwrite existing entries) and then deletes the archive.
    public static void unzip(String str, String str2, boolean z) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(new File(str));
        ZipInputStream zipInputStream = new ZipInputStream(fileInputStream);
        ZipEntry nextEntry = zipInputStream.getNextEntry();
        byte[] bArr = new byte[1048576];
        String targetDir = new File(str2).getCanonicalPath() + File.separator;
        while (nextEntry != null) {
            // skip entries that would end up outside the target directory
            if (!new File(str2 + File.separator + nextEntry.getName()).getCanonicalPath().startsWith(targetDir)) {
                nextEntry = zipInputStream.getNextEntry();
                continue;
            }
            if (nextEntry.isDirectory()) {
                File file = new File(str2 + File.separator + nextEntry.getName());
                if (z || !file.exists()) {
                    file.mkdir();
                }
            } else {
                File file2 = new File(str2 + File.separator + nextEntry.getName());
                if (z || !file2.exists()) {
                    file2.getParentFile().mkdirs();
                    file2.createNewFile();
                    FileOutputStream fileOutputStream = new FileOutputStream(file2);
                    while (true) {
                        int read = zipInputStream.read(bArr);
                        if (read <= 0) {
                            break;
                        }
                        fileOutputStream.write(bArr, 0, read);
                    }
                    fileOutputStream.close();
                }
            }
            nextEntry = zipInputStream.getNextEntry();
        }
        zipInputStream.close();
        new File(str).delete();
    }

    public static void copyUriToFile(Context context, Uri uri, File file) {
        try {
            InputStream openInputStream = context.getContentResolver().openInputStream(uri);
            if (openInputStream == null) {
                return;
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            copyStream(openInputStream, fileOutputStream);
            openInputStream.close();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int copyStream(InputStream inputStream, OutputStream outputStream) throws Exception, IOException {
        byte[] bArr = new byte[2048];
        int i = 0;
        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, 2048);
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream, 2048);
        try {
            while (true) {
                int read = bufferedInputStream.read(bArr, 0, 2048);
                if (read == -1) {
                    break;
                }
                bufferedOutputStream.write(bArr, 0, read);
                i += read;
            }
            bufferedOutputStream.flush();
            return i;
        } finally {
            try {
                bufferedOutputStream.close();
            } catch (IOException unused) {
            }
            try {
                bufferedInputStream.close();
            } catch (IOException unused2) {
            }
        }
    }

    public static boolean deleteDirectory(String str) {
        if (!str.endsWith(File.separator)) {
            str = str + File.separator;
        }
        File file = new File(str);
        if (!file.exists() || !file.isDirectory()) {
            return false;
        }
        File[] listFiles = file.listFiles();
        for (int i = 0; i < listFiles.length; i++) {
            if (listFiles[i].isFile()) {
                deleteFile(listFiles[i].getAbsolutePath());
            } else if (!deleteDirectory(listFiles[i].getAbsolutePath())) {
                break;
            }
        }
        file.delete();
        System.gc();
        return true;
    }

    public static boolean deleteFile(String str) {
        File file = new File(str);
        if (!file.isFile() || !file.exists()) {
            return false;
        }
        return file.delete();
    }

    public static boolean deletePath(String str) {
        if (str == null) {
            return true;
        }
        File file = new File(str);
        if (!file.exists()) {
            return false;
        }
        if (file.isFile()) {
            return deleteFile(str);
        }
        return deleteDirectory(str);
    }

    // Copies str to str2 unless str2 already exists.
    public static boolean copyFile(String str, String str2) throws IOException {
        if (!fileExists(str)) {
            return false;
        }
        if (fileExists(str2)) {
            return true;
        }
        FileInputStream fileInputStream = new FileInputStream(new File(str));
        byte[] bArr = new byte[1024];
        FileOutputStream fileOutputStream = new FileOutputStream(new File(str2));
        int read;
        while ((read = fileInputStream.read(bArr)) != -1) {
            fileOutputStream.write(bArr, 0, read);
        }
        fileInputStream.close();
        fileOutputStream.close();
        return true;
    }

    public static boolean fileExists(String str) {
        return new File(str).exists();
    }

    public static String readTextFile(File file) {
        String str = "";
        if (!file.isDirectory() && file.getName().endsWith("txt")) {
            try {
                InputStream inputStream = new FileInputStream(file);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    str = str + readLine + "\n";
                }
                inputStream.close();
                return str;
            } catch (IOException unused) {
            }
        }
        return str;
    }

    public static int countMediaFiles(String str) {
        File file = new File(str);
        int i = 0;
        if (!file.exists()) {
            return 0;
        }
        File[] listFiles = file.listFiles();
        if (listFiles == null) {
            return 0;
        }
        for (File file2 : listFiles) {
            if (file2.getName().toLowerCase().endsWith("")) {
                i++;
            } else if (file2.getName().toLowerCase().endsWith("")) {
                i++;
            }
        }
        return i;
    }

    public static String getFileNameFromUri(Uri uri) {
        String str = null;
        if (uri == null) {
            return null;
        }
        String path = uri.getPath();
        int lastIndexOf = path.lastIndexOf('/');
        if (lastIndexOf != -1) {
            str = path.substring(lastIndexOf + 1);
        }
        return str;
    }

    public static String getDecodedFileName(String str) {
        String str2 = null;
        try {
            int lastIndexOf = str.lastIndexOf('/');
            if (lastIndexOf != -1) {
                str2 = str.substring(lastIndexOf + 1);
            }
            return URLDecoder.decode(str2);
        } catch (Exception unused) {
            return "music file";
        }
    }

    public static String getDisplayName(String path) {
        int lastIndexOf = path.lastIndexOf('/');
        String fileName = null;
        if (lastIndexOf != -1) {
            fileName = path.substring(lastIndexOf + 1);
        }
        if (!TextUtils.isEmpty(fileName)) {
            if (fileName.contains(StringDecoder.decode(new byte[0], new byte[0]))) {
                String[] split = fileName.split(StringDecoder.decode(new byte[0], new byte[0]));
                if (split.length > 1) {
                    fileName = split[1];
                }
            }
        }
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        return fileName.replace(StringDecoder.decode(new byte[0], new byte[0]), "").replace(StringDecoder.decode(new byte[0], new byte[0]), "");
    }

    public static String copyUriToExternalFiles(Context context, Uri uri) {
        File externalFilesDir = context.getExternalFilesDir(null);
        String fileNameFromUri = getFileNameFromUri(uri);
        if (TextUtils.isEmpty(fileNameFromUri)) {
            return null;
        }
        File file = new File(externalFilesDir + File.separator + fileNameFromUri);
        copyUriToFile(context, uri, file);
        return file.getAbsolutePath();
    }

    public static String formatBytes(long j) {
        if (j < 1024) {
            return String.valueOf(j) + "";
        }
        long j2 = j / 1024;
        if (j2 < 1024) {
            return String.valueOf(j2) + "";
        }
        long j3 = j2 / 1024;
        if (j3 < 1024) {
            long j4 = j3 * 100;
            long j5 = j4 / 100;
            return String.valueOf(j5) + "." + String.valueOf(j4 % 100) + "";
        }
        long j6 = (j3 * 100) / 1024;
        long j7 = j6 / 100;
        return String.valueOf(j7) + "." + String.valueOf(j6 % 100) + "";
    }

    public static String formatFileSize(Context context, long j) {
        return Formatter.formatFileSize(context, Long.valueOf(j).longValue());
    }

    public static String getPublicDirectory(Context context) {
        return Environment.getExternalStoragePublicDirectory(StoragePaths.getAppDownloadDirA(context)).getAbsolutePath();
    }

    public static long getDirectorySize(File file) {
        long j = 0;
        for (File file2 : file.listFiles()) {
            if (file2.isDirectory()) {
                j += getDirectorySize(file2);
            } else {
                j += file2.length();
            }
        }
        return j;
    }

    public static String formatSizeDecimal(long j) {
        long j2 = j / 1024;
        long j3 = j2 / 1024;
        if (j3 < 1) {
            return new BigDecimal(Long.toString(j2)).setScale(2, 4).toPlainString() + "";
        }
        long j4 = j3 / 1024;
        if (j4 < 1) {
            return new BigDecimal(Long.toString(j3)).setScale(2, 4).toPlainString() + "";
        }
        long j5 = j4 / 1024;
        if (j5 < 1) {
            return new BigDecimal(Long.toString(j4)).setScale(2, 4).toPlainString() + "";
        }
        return new BigDecimal(j5).setScale(2, 4).toPlainString() + "";
    }

    // Reads the saved text from preferences, falling back to the cached file.
    public static String loadSavedText() {
        String text = (String) SpUtils.get(UiHelper.getAppContext(), PreferenceKeys.text122, "");
        if (!TextUtils.isEmpty(text)) {
            return text;
        }
        String downloadFilePath = StoragePaths.getDownloadFilePath();
        String str = File.separator;
        String language = LocaleUtil.getLanguage(UiHelper.getAppContext());
        return readTextFile(new File(downloadFilePath + str + language + File.separator + StringDecoder.decode(new byte[0], new byte[0])));
    }

    public static String getDataPath(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_data");
            cursor.moveToFirst();
            return cursor.getString(columnIndexOrThrow);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static boolean isAudioFile(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        return name.endsWith(StringDecoder.decode(new byte[0], new byte[0])) || name.endsWith("");
    }

    public static boolean isSupportedMedia(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        if (name.endsWith("") || name.endsWith(StringDecoder.decode(new byte[0], new byte[0])) || name.endsWith("") || name.endsWith("")) {
            return true;
        }
        return false;
    }

    // Sets the file as the default ringtone; asks for the write-settings permission first when needed.
    public static void setAsRingtone(Activity activity, String str) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (Settings.System.canWrite(activity)) {
                try {
                    File file = new File(str);
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_data", file.getAbsolutePath());
                    contentValues.put("title", file.getName());
                    contentValues.put("mime_type", StringDecoder.decode(new byte[0], new byte[0]));
                    contentValues.put("is_ringtone", Boolean.TRUE);
                    contentValues.put("is_notification", Boolean.FALSE);
                    contentValues.put("is_alarm", Boolean.FALSE);
                    contentValues.put("is_music", Boolean.FALSE);
                    String absolutePath = file.getAbsolutePath();
                    Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    Cursor query = activity.getContentResolver().query(contentUri, new String[]{""}, "_data = ?", new String[]{absolutePath}, null);
                    Uri uri;
                    if (query == null || query.getCount() < 1) {
                        String str2 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/Ringtone/" + getDecodedFileName(absolutePath);
                        Cursor query2 = activity.getContentResolver().query(contentUri, new String[]{""}, "_data = ?", new String[]{str2}, null);
                        if (query2 == null || query2.getCount() < 1) {
                            setRingtoneFromFile(activity, Uri.decode(str));
                            return;
                        }
                        query2.moveToNext();
                        uri = ContentUris.withAppendedId(contentUri, query2.getLong(0));
                    } else {
                        query.moveToNext();
                        uri = ContentUris.withAppendedId(contentUri, query.getLong(0));
                    }
                    RingtoneManager.setActualDefaultRingtoneUri(activity.getApplicationContext(), 1, uri);
                    ToastUtils.showToast(activity, StringDecoder.getTextTable().getText(563));
                    return;
                } catch (Exception unused) {
                    ToastUtils.showToast(activity, StringDecoder.getTextTable().getText(394));
                    return;
                }
            } else {
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                return;
            }
        } else {
            try {
                File file2 = new File(str);
                ContentValues contentValues2 = new ContentValues();
                contentValues2.put("_data", file2.getAbsolutePath());
                contentValues2.put("title", file2.getName());
                contentValues2.put("mime_type", StringDecoder.decode(new byte[0], new byte[0]));
                contentValues2.put("is_ringtone", Boolean.TRUE);
                contentValues2.put("is_notification", Boolean.FALSE);
                contentValues2.put("is_alarm", Boolean.FALSE);
                contentValues2.put("is_music", Boolean.FALSE);
                String absolutePath2 = file2.getAbsolutePath();
                Uri contentUri2 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                Cursor query3 = activity.getContentResolver().query(contentUri2, new String[]{""}, "_data = ?", new String[]{absolutePath2}, null);
                Uri uri2;
                if (query3 == null || query3.getCount() < 1) {
                    String str3 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/Ringtone/" + getDecodedFileName(absolutePath2);
                    Cursor query4 = activity.getContentResolver().query(contentUri2, new String[]{""}, "_data = ?", new String[]{str3}, null);
                    if (query4 == null || query4.getCount() < 1) {
                        setRingtoneFromFile(activity, Uri.decode(str));
                        return;
                    }
                    query4.moveToNext();
                    uri2 = ContentUris.withAppendedId(contentUri2, query4.getLong(0));
                } else {
                    query3.moveToNext();
                    uri2 = ContentUris.withAppendedId(contentUri2, query3.getLong(0));
                }
                RingtoneManager.setActualDefaultRingtoneUri(activity.getApplicationContext(), 1, uri2);
                ToastUtils.showToast(activity, StringDecoder.getTextTable().getText(563));
            } catch (Exception unused2) {
                ToastUtils.showToast(activity, StringDecoder.getTextTable().getText(394));
            }
        }
    }

    public static File createFile(String str, String str2) {
        createDirectory(str);
        File file = null;
        try {
            file = new File(str + str2);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    public static void createDirectory(String str) {
        try {
            File file = new File(str);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception unused) {
        }
    }

    public interface HttpCallback {
        void onResult(String str);
    }

    public static class LastModifiedComparator implements Comparator<File> {
        @Override
        public int compare(File file, File file2) {
            return Long.compare(file.lastModified(), file2.lastModified());
        }
    }

    public static String formatSize(Context context, long size) {
        return formatFileSize(context, size);
    }
}
