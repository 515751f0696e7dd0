/*
 * Builds, posts and cancels this app's push notifications through one shared instance that holds
 * the system NotificationManager. bundleToPushMessage first turns a message bundle into a
 * PushMessage. One of the two notify methods then loads that message's image through ImageLoader
 * and, on success or failure, passes the bitmap or null to a private builder. The builder fills
 * collapsed and expanded custom layouts, attaches a tap action that opens MainActivity, registers
 * a high-importance channel on Android O and later, and posts under the message's numeric fb id.
 * The cancel methods remove posted notifications by id or all at once.
 */
package com.galsalio.galsalio.ui.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.galsalio.galsalio.R;
import com.galsalio.galsalio.data.bean.PushMessage;
import com.galsalio.galsalio.receiver.NotifyFlags;
import com.galsalio.galsalio.ui.activity.MainActivity;
import com.galsalio.galsalio.util.ImageLoader;
import com.galsalio.galsalio.util.StringConstants;
import com.galsalio.galsalio.util.StringDecoder;
import com.galsalio.galsalio.util.UiHelper;

import java.util.Set;

public class NotificationHelper {

    /**
     * Created lazily by getInstance; once it is set, every later call returns this same object.
     */
    private static NotificationHelper instance;

    private static int notifyId = 321;

    /**
     * This field is static and is set only by the constructor. It therefore keeps the context
     * passed to the first getInstance call, and contexts passed later are ignored.
     */
    private static Context appContext;


    /**
     * Id removed by cancelDefaultNotification. The two show methods post under the parsed fb id,
     * so this clears a notification only when its id is 123.
     */
    private int cancelId = 123;

    /**
     * Obtained once in the constructor; each cancel method checks it for null before using it.
     */
    NotificationManager notificationManager;
    Notification.Builder notificationBuilder;

    private NotificationHelper(Context context) {
        appContext = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new Notification.Builder(context);
    }

    /**
     * Fills both custom layouts with the same image, title and content line, so the collapsed and
     * expanded views match. realPushType "4" gives "<" + TTname + ">". "5" also appends two spaces
     * and TTeps, so TTname "A" with TTeps "E2" gives "<A>  E2". Any other value, null included,
     * gives "<" + Mname + ">", because TextUtils.equals is null-safe. A null name field prints as
     * "<null>" through string concatenation.
     */
    private void showCustomNotification(Bitmap bitmap, PushMessage pushMessage, NotificationCompat.Builder builder,
                                        String realPushType, String title) {
        RemoteViews mRemoteViews = new RemoteViews(appContext.getPackageName(), R.layout.j18fetched_finished);
        RemoteViews bigViews = new RemoteViews(appContext.getPackageName(), R.layout.i15selected_mask);
        // A null bitmap, as passed after a failed load, leaves the dIHZ image views as the layouts
        // define them.
        if (bitmap != null) {
            mRemoteViews.setImageViewBitmap(R.id.dIHZ, bitmap);
            bigViews.setImageViewBitmap(R.id.dIHZ, bitmap);
        }
        // A tap opens MainActivity with notify type ACTION_1007 and the whole PushMessage as
        // extras. putExtra accepts an object only through its Parcelable or Serializable
        // overloads, so PushMessage must be one of those.
        final Intent intent = new Intent(appContext, MainActivity.class);
        intent.putExtra(StringConstants.EXTRA_NOTIFY_TYPE, NotificationTypes.ACTION_1007);
        intent.putExtra(StringConstants.EXTRA_PUSH_MESSAGE, pushMessage);

        // addNextIntentWithParentStack places MainActivity's declared parent activities beneath
        // it, so Back from the opened screen follows that parent chain.
        final TaskStackBuilder stackBuilder = TaskStackBuilder.create(appContext);
        stackBuilder.addNextIntentWithParentStack(intent);
        PendingIntent pendingIntent;

        // From Android S a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is used
        // there. Earlier versions use FLAG_UPDATE_CURRENT, which copies the new extras into a
        // matching PendingIntent that already exists. The request code is the message's hashCode,
        // so messages with different hashes get separate tap actions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = stackBuilder.getPendingIntent(pushMessage.hashCode(), PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = stackBuilder.getPendingIntent(pushMessage.hashCode(), PendingIntent.FLAG_UPDATE_CURRENT);
        }
        mRemoteViews.setOnClickPendingIntent(R.id.dHki, pendingIntent);
        bigViews.setOnClickPendingIntent(R.id.dHki, pendingIntent);
        mRemoteViews.setTextViewText(R.id.doex, title);
        bigViews.setTextViewText(R.id.doex, title);
        String movie = "<" + pushMessage.getMname() + ">";
        if (TextUtils.equals(realPushType, "4")) {
            movie = "<" + pushMessage.getTTname() + ">";
        } else if (TextUtils.equals(realPushType, "5")) {
            movie = "<" + pushMessage.getTTname() + ">" + "  " + pushMessage.getTTeps();
        }
        mRemoteViews.setTextViewText(R.id.doed, movie);
        bigViews.setTextViewText(R.id.doed, movie);
        // DecoratedCustomViewStyle draws the system header and icon around the custom views, and
        // auto-cancel removes the notification once it is tapped.
        builder.setCustomContentView(mRemoteViews)
                .setCustomBigContentView(bigViews)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setPriority(NotificationCompat.PRIORITY_MAX).setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentTitle(UiHelper.getString3(R.string.app_name))
                .setAutoCancel(true).setSmallIcon(R.drawable.l14session_head);
        // From Android O a notification is shown only on an existing channel. The channel uses the
        // app name as both id and name, and that id must equal the channel id given to the
        // builder. Re-creating an existing channel with the same values has no effect, so calling
        // this for each notification repeats no work.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String notificationChannelId = UiHelper.getString3(R.string.app_name) + "";
            String channelName = UiHelper.getString3(R.string.app_name) + "";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(notificationChannelId, channelName, importance);
            notificationChannel.setLockscreenVisibility(4);
            builder.setChannelId(UiHelper.getString3(R.string.app_name));
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Notification notification = builder.build();
        // Posts under the fb id parsed as an int, so a later message with the same fb id replaces
        // this one. A null or non-numeric id makes parseInt throw NumberFormatException after all
        // the views are built.
        notificationManager.notify(Integer.parseInt(pushMessage.getFb_Id()), notification);
    }

    /**
     * Uses the same layout, tap and channel setup as showCustomNotification. The title comes from
     * StringDecoder string 1331, and the content line depends on Mid. A null or empty Mid gives
     * "<" + TTname + ">  " + TTeps, so Mid "", TTname "A" and TTeps "E2" give "<A>  E2". Otherwise
     * the line is "<" + Mname + ">".
     */
    private void showFallbackNotification(Bitmap bitmap, PushMessage pushMessage, NotificationCompat.Builder builder) {
        RemoteViews mRemoteViews = new RemoteViews(appContext.getPackageName(), R.layout.j18fetched_finished);
        RemoteViews bigViews = new RemoteViews(appContext.getPackageName(), R.layout.i15selected_mask);
        if (bitmap != null) {
            mRemoteViews.setImageViewBitmap(R.id.dIHZ, bitmap);
            bigViews.setImageViewBitmap(R.id.dIHZ, bitmap);
        }
        final Intent intent = new Intent(appContext, MainActivity.class);
        intent.putExtra(StringConstants.EXTRA_NOTIFY_TYPE, NotificationTypes.ACTION_1007);
        intent.putExtra(StringConstants.EXTRA_PUSH_MESSAGE, pushMessage);

        final TaskStackBuilder stackBuilder = TaskStackBuilder.create(appContext);
        stackBuilder.addNextIntentWithParentStack(intent);
        PendingIntent pendingIntent;
        // The request code here is the parsed fb id rather than the hashCode. A null or
        // non-numeric id therefore throws NumberFormatException before any text is set, and
        // messages with the same fb id share one PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = stackBuilder.getPendingIntent(Integer.parseInt(pushMessage.getFb_Id()), PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = stackBuilder.getPendingIntent(Integer.parseInt(pushMessage.getFb_Id()), PendingIntent.FLAG_UPDATE_CURRENT);
        }
        mRemoteViews.setOnClickPendingIntent(R.id.dHki, pendingIntent);
        bigViews.setOnClickPendingIntent(R.id.dHki, pendingIntent);
        mRemoteViews.setTextViewText(R.id.doex, StringDecoder.getInstance().getString(1331));
        bigViews.setTextViewText(R.id.doex, StringDecoder.getInstance().getString(1331));
        String movie = "<" + pushMessage.getMname() + ">";
        if (TextUtils.isEmpty(pushMessage.getMid())) {
            movie = "<" + pushMessage.getTTname() + ">" + "  " + pushMessage.getTTeps();
        }
        mRemoteViews.setTextViewText(R.id.doed, movie);
        bigViews.setTextViewText(R.id.doed, movie);
        builder.setCustomContentView(mRemoteViews)
                .setCustomBigContentView(bigViews)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setPriority(NotificationCompat.PRIORITY_MAX).setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentTitle(UiHelper.getString3(R.string.app_name))
                .setAutoCancel(true).setSmallIcon(R.drawable.l14session_head);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String notificationChannelId = UiHelper.getString3(R.string.app_name) + "";
            String channelName = UiHelper.getString3(R.string.app_name) + "";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(notificationChannelId, channelName, importance);
            notificationChannel.setLockscreenVisibility(4);
            builder.setChannelId(UiHelper.getString3(R.string.app_name));
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Notification notification = builder.build();
        // Uses the same fb id as the request code above, and posting under an id that is already
        // shown replaces that notification.
        notificationManager.notify(Integer.parseInt(pushMessage.getFb_Id()), notification);
    }

    /**
     * Creates the instance on the first call while holding a lock on the class. The second null
     * check inside the lock means threads that race here build it only once. Later calls return
     * the existing instance and ignore their context.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * @describe 取消默认通知
     */
    public void cancelDefaultNotification() {
        // Any exception from the manager is printed and swallowed, so the caller gets no
        // exception.
        try {
            if (notificationManager != null) {
                notificationManager.cancel(cancelId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @describe 取消所有通知
     */
    public void cancelAll() {
        try {
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * notifyFBId is the parsed fb id that the show methods post under; failures are printed, not
     * thrown.
     */
    public void cancelNotification(int notifyFBId) {
        try {
            if (notificationManager != null) {
                notificationManager.cancel(notifyFBId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each recognised NotifyFlags key from the bundle into a new PushMessage. Unknown and
     * null keys are skipped, and fields whose key is absent keep PushMessage's defaults. A null
     * bundle throws at keySet.
     */
    public PushMessage bundleToPushMessage(Bundle bundle) {
        PushMessage pushMessage = new PushMessage();
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            if (key == null) {
                continue;
            }
            try {
                // Each key is handled in its own try, so a failing setter loses only that field.
                // KEY_TYPE is read with getInt, which returns 0 when the stored value is not an
                // int, such as the String "3". Every other key uses getString, which returns null
                // for values that are not Strings.
                if (key.equals(NotifyFlags.KEY_FLAG)) {
                    pushMessage.setFlag(bundle.getString(NotifyFlags.KEY_FLAG));
                } else if (key.equals(NotifyFlags.KEY_CTYPE)) {
                    pushMessage.setCtype(bundle.getString(NotifyFlags.KEY_CTYPE));
                } else if (key.equals(NotifyFlags.KEY_PID)) {
                    pushMessage.setPid(bundle.getString(NotifyFlags.KEY_PID));
                } else if (key.equals(NotifyFlags.KEY_SID)) {
                    pushMessage.setSid(bundle.getString(NotifyFlags.KEY_SID));
                } else if (key.equals(NotifyFlags.KEY_SONGNAME)) {
                    pushMessage.setSongname(bundle.getString(NotifyFlags.KEY_SONGNAME));
                } else if (key.equals(NotifyFlags.KEY_TYPE)) {
                    pushMessage.setType(bundle.getInt(NotifyFlags.KEY_TYPE));
                } else if (key.equals(NotifyFlags.KEY_PUSH_TYPE)) {
                    pushMessage.setPush_type(bundle.getString(NotifyFlags.KEY_PUSH_TYPE));
                } else if (key.equals(NotifyFlags.KEY_WORD)) {
                    pushMessage.setWord(bundle.getString(NotifyFlags.KEY_WORD));
                } else if (key.equals(NotifyFlags.KEY_URL)) {
                    pushMessage.setUrl(bundle.getString(NotifyFlags.KEY_URL));
                } else if (key.equals(NotifyFlags.KEY_MID)) {
                    pushMessage.setMid(bundle.getString(NotifyFlags.KEY_MID));
                } else if (key.equals(NotifyFlags.KEY_MNAME)) {
                    pushMessage.setMname(bundle.getString(NotifyFlags.KEY_MNAME));
                } else if (key.equals(NotifyFlags.KEY_TTID)) {
                    pushMessage.setTTid(bundle.getString(NotifyFlags.KEY_TTID));
                } else if (key.equals(NotifyFlags.KEY_TTEPS)) {
                    pushMessage.setTTeps(bundle.getString(NotifyFlags.KEY_TTEPS));
                } else if (key.equals(NotifyFlags.KEY_TTNAME)) {
                    pushMessage.setTTname(bundle.getString(NotifyFlags.KEY_TTNAME));
                } else if (key.equals(NotifyFlags.KEY_JOBID)) {
                    pushMessage.setJobid(bundle.getString(NotifyFlags.KEY_JOBID));
                } else if (key.equals(NotifyFlags.KEY_TEXT)) {
                    pushMessage.setText(bundle.getString(NotifyFlags.KEY_TEXT));
                } else if (key.equals(NotifyFlags.KEY_FB_ID)) {
                    pushMessage.setFb_Id(bundle.getString(NotifyFlags.KEY_FB_ID));
                } else if (key.equals(NotifyFlags.KEY_FB_UPDATE_TIME)) {
                    pushMessage.setFb_update_time(bundle.getString(NotifyFlags.KEY_FB_UPDATE_TIME));
                }
            } catch (Exception e) {
            }
        }

        return pushMessage;
    }

    /**
     * The builder is created before the image load and captured by the callback. Both load
     * outcomes post, so a failed image still yields a notification, only without the picture. type
     * and title reach showCustomNotification unchanged. Exceptions thrown while starting the load
     * are swallowed.
     */
    public void notifyWithImage(PushMessage pushMessage, String type, String title) {
        try {
            // Nothing is shown while appContext is unset.
            if (appContext != null) {
                final NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, UiHelper.getString3(R.string.app_name));
                ImageLoader.loadBitmap(appContext, pushMessage.getUrl(),
                        new ImageLoader.ImageLoadCallback() {
                            @Override
                            public void onLoadFailed() {
                                showCustomNotification(null, pushMessage, builder, type, title);
                            }

                            @Override
                            public void onBitmapLoaded(Bitmap bitmap) {
                                showCustomNotification(bitmap, pushMessage, builder, type, title);
                            }
                        }
                );
            }
        } catch (Exception e) {
        }
    }

    /**
     * Follows the same flow as notifyWithImage but uses the fallback builder. It has no try block,
     * so exceptions thrown while starting the load reach the caller.
     */
    public void notifyWithDefaultImage(PushMessage pushMessage) {
        if (appContext != null) {
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, UiHelper.getString3(R.string.app_name));
            ImageLoader.loadBitmap(appContext, pushMessage.getUrl(),
                    new ImageLoader.ImageLoadCallback() {
                        @Override
                        public void onLoadFailed() {
                            showFallbackNotification(null, pushMessage, builder);
                        }

                        @Override
                        public void onBitmapLoaded(Bitmap bitmap) {
                            showFallbackNotification(bitmap, pushMessage, builder);
                        }
                    }
            );
        }
    }


}
