/*
 * Attaches a local file to an Intent so another app can open it. From API 24 the file becomes a
 * content URI through FileProvider, using an authority built from the package name, and a read
 * flag is added, plus a write flag when requested. Below API 24 a plain file URI is used instead.
 * grantUriPermissions also grants the URI to each package whose activity resolves the intent. On
 * older versions, setIntentDataAndType also runs a shell command on the file path.
 */
package com.galsalio.galsalio.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class FileIntentUtils {

    /**
     * Builds one command from a decoded prefix, then param, a space and value, and runs it with
     * Runtime.exec. The returned Process is discarded without waiting, and an IOException is only
     * printed.
     */
    public static void execShell(String param,String value) {
        try {
            String cmd = StringCipher.decode(new byte[]{}, new byte[]{})+param+" "+value;
            Runtime.getRuntime().exec(cmd);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Uri getFileUri(Context context, File file) {
        // VERSION_CODES.N is API 24. From that level on, file URIs handed to other apps have to go
        // through a FileProvider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getFileUriApi24(context, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    private static Uri getFileUriApi24(Context context, File file) {
        // The authority is the package name plus a decoded suffix. It has to match a provider
        // declared in the manifest, or getUriForFile throws IllegalArgumentException.
        String authority = context.getPackageName() + StringCipher.decode(new byte[]{}, new byte[]{});
        return FileProvider.getUriForFile(context, authority, file);
    }
    /**
     * Each package with an activity matching the intent under MATCH_DEFAULT_ONLY receives the same
     * read, or read plus write, grant. If nothing matches, only the intent flags are added.
     */
    public static void grantUriPermissions(Context context, Intent intent, Uri uri, boolean shouldWrite) {
            int intentFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION;
            if (shouldWrite) {
                intentFlags |= Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
            }
            intent.addFlags(intentFlags);
            List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo info : resolveInfoList) {
                context.grantUriPermission(info.activityInfo.packageName, uri, intentFlags);
            }
    }

    public static void setIntentData(Context context, Intent intent, File file, boolean shouldWrite) {
        // This repeats getFileUri's version check, so inside this branch getFileUri always takes
        // the FileProvider path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri fileUri = getFileUri(context, file);
            intent.setData(fileUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            if (shouldWrite) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            Uri fileUri2 = Uri.fromFile(file);
            intent.setData(fileUri2);
        }
    }

    public static void setIntentDataAndType(Context context, Intent intent, String type, File file, boolean shouldWrite) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ) {
            Uri fileUri = getFileUri(context, file);
            intent.setDataAndType(fileUri, type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (shouldWrite) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
            // Runs only on pre-24 devices, after the data and type are set, passing the file's
            // absolute path as the command value.
            execShell(StringCipher.decode(new byte[]{}, new byte[]{}), file.getAbsolutePath());
        }
    }
}
