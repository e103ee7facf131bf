/*
 * Broadcast receiver that, on each broadcast it receives, posts a fixed notification with a jingle
 * sound. Tapping the notification opens MainBabyYearTwoActivity.
 */
package com.quamenix.babyYearTwo;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class TimeAlarm extends BroadcastReceiver {
	NotificationManager nm;

	@Override
	public void onReceive(Context context, Intent intent) {
		nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

        CharSequence from = "انـا و طفلي - أسبوع جديد";   
        CharSequence message = "لقد بدأ طفلك اسبوعا جديدا من عامه الاول";
		Intent toLaunch = new Intent(context, MainBabyYearTwoActivity.class);
		// Uses request code 0 and no flags, so each broadcast builds the same kind of
		// PendingIntent for the activity.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, toLaunch, 0);
        Notification notif = new Notification(R.drawable.ultrafull,"اسبوع جديد", System.currentTimeMillis());
        // Builds the sound URI from the package name and the raw resource id of the jingle.
        notif.sound=Uri.parse("android.resource://"+context.getPackageName()+"/"+R.raw.jingle);
        notif.setLatestEventInfo(context, from, message, contentIntent);
        
        // The fixed id 1 makes each new notification replace the previous one instead of adding
        // another.
        nm.notify(1, notif);
		
	}

}
