/*
 * When the reply is non-empty, posts a status-bar notification about a gift package, with the
 * reply text used as the amount in the message. Tapping the notification opens
 * VoucherCouponsActivity. Any exception while building or posting the notification is swallowed.
 * In every case the registration screen then finishes with RESULT_OK.
 */
package com.hs114.me.activity;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.common.RequestTask;

import java.util.Random;

/**
 * 获取领取优惠券提示
 */
public class VoucherNotifyCallback extends RequestTask
{

    protected VoucherNotifyCallback(RegActivity activity, Bundle requestData, boolean autoHideDialog, String loadingMessage)
    {
        super(requestData, autoHideDialog, loadingMessage);

        this.activity = activity;
    }

    final RegActivity activity;

    @Override
    protected void onResult(String jsonResult)
    {
        // A null or empty reply skips the notification but still reaches setResult and finish.
        if (jsonResult != null && !jsonResult.equals(""))
        {
            try
            {
                // Everything from getting the system service to notify sits inside one try, so a
                // failure at any step skips the rest of the notification.
                NotificationManager notificationManager = (NotificationManager) this.activity
                        .getSystemService(Context.NOTIFICATION_SERVICE);

                Notification notification = new Notification();

                // 设置statusbar显示的icon
                notification.icon = R.drawable.ic_notify_gift;
                // 设置statusbar显示的文字信息
                notification.tickerText = "您获得了爱生活服务大礼包";
                notification.sound = Uri.parse("android.resource://" + this.activity.getPackageName()+ "");
                // 点击后自动消除
                notification.flags = Notification.FLAG_AUTO_CANCEL;

                // The PendingIntent request code and the notification id are each drawn at random
                // from 0 to 9999. Because of this, a second notification usually gets its own
                // entry instead of replacing the first.
                Intent intent = new Intent(this.activity, VoucherCouponsActivity.class);
                // 设置Intent的实例化方式
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // 在Intent中设置PendingIntent
                PendingIntent pendingIntent = PendingIntent.getActivity(this.activity, new Random().nextInt(10000),
                        intent, PendingIntent.FLAG_IMMUTABLE);

                // 给Notification设置事件属性，标题、内容
                notification.setLatestEventInfo(this.activity, "为了让您的生活可以更省心", "" + jsonResult + "元的爱生活服务大礼包"
                        + ",请注意查收！", pendingIntent);
                // 送出notification
                notificationManager.notify(new Random().nextInt(10000), notification);
            }
            catch (Exception e)
            {
            }
        }

        // RESULT_OK is set before finish so that the calling activity receives it, whether or not
        // a notification was posted.
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }
}
