/*
 * Builds and posts the ongoing speed notification from values carried in the intent. A custom
 * RemoteViews layout shows the wifi name and the formatted download and upload speeds. A tap sends
 * a click intent back to SystemMonitorService for the same wifi id. Posting under id 2 replaces
 * any earlier notification with that id, and HideNotificationAction cancels that same id.
 */
package com.talvovan.speedtest.systemMonitor;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.widget.RemoteViews;

import com.talvovan.speedtest.R;
import com.talvovan.speedtest.support.SpeedFormatter;
import com.lordavio.tracker.Analytics;

class ShowNotificationAction extends SystemMonitorAction {

    private final int wifiId;
    private final String wifiName;
    private final float downloadSpeed;
    private final float uploadSpeed;

    public ShowNotificationAction(Context context, int wifiId, String wifiName, float downloadSpeed, float uploadSpeed) {
        super(context);
        this.wifiId = wifiId;
        this.wifiName = wifiName;
        this.downloadSpeed = downloadSpeed;
        this.uploadSpeed = uploadSpeed;
    }

    @Override
    public void execute() {
        Analytics.track(getContext(), "system_monitor", "system_monitor_load");

        // Ongoing keeps the notification from being swiped away by the user; it is removed by
        // cancelling id 2.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getContext())
                .setContent(buildRemoteViews(getContext()))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(createClickIntent())
                .setOngoing(true);

        // The priority call is skipped below Jelly Bean, where notifications have no priority
        // setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            builder.setPriority(NotificationCompat.PRIORITY_MIN);
        }

        Notification notification = builder.build();

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getContext());
        notificationManager.notify(2, notification);
    }

    private RemoteViews buildRemoteViews(Context context) {
        RemoteViews remoteViews = new RemoteViews(
                context.getPackageName(),
                R.layout.system_monitor_simple
        );

        setIcon(context, remoteViews, R.id.notification_simple_icon, R.drawable.ic_system_monitor);
        setIcon(context, remoteViews, R.id.download_icon, R.drawable.ic_download_white);
        setIcon(context, remoteViews, R.id.upload_icon, R.drawable.ic_upload_white);

        remoteViews.setTextViewText(R.id.wifi_name, wifiName);
        // Both speeds go through the same formatter, which turns the raw float values into display
        // text.
        remoteViews.setTextViewText(R.id.download_speed, SpeedFormatter.formatSpeed(context, downloadSpeed));
        remoteViews.setTextViewText(R.id.upload_speed, SpeedFormatter.formatSpeed(context, uploadSpeed));

        return remoteViews;
    }

    // Before Lollipop the drawable is rendered into a bitmap for the remote view
    private void setIcon(Context context, RemoteViews remoteViews, int viewId, int drawableResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            remoteViews.setImageViewResource(viewId, drawableResId);
        } else {
            Drawable drawable = android.support.graphics.drawable.VectorDrawableCompat.create(context.getResources(), drawableResId, null);
            // If the drawable cannot be created, the image view is simply left unset.
            if (drawable != null) {
                // The bitmap takes the drawable's intrinsic size in pixels, and setBounds covers
                // it exactly, so the icon is drawn at its native size.
                Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);

                remoteViews.setImageViewBitmap(viewId, bitmap);
            }
        }
    }

    private PendingIntent createClickIntent() {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its
        // extras, so a tap carries the wifi id from the latest post.
        return PendingIntent.getService(getContext(), 0, SystemMonitorService.createClickIntent(getContext(), wifiId), PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
