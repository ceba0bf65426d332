/*
 * When its broadcast arrives, posts a "Your life is full!" notification titled with the game name.
 * Tapping it opens MainActivity. The notification id comes from the intent's "id" extra, so a
 * repeat with the same id replaces the shown one. From Android O the channel is created first and
 * the platform builder is used; below O NotificationCompat is used, with the large icon and colour
 * set only from Lollipop. Any exception is printed and dropped.
 */
package com.qs.music;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

public class NotificationSendReceiver extends BroadcastReceiver {

	/**
	 * The fixed channel id groups all of these notifications under one channel from Android O on.
	 */
	String channelID = "pdb_01";
	String channelName = "PDB";

	String ColorStr = "#53c95b";

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			NotificationManager notiManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			String gameName = context.getResources().getString(R.string.game_name);
			// The id defaults to 0 when the extra is absent.
			int id = intent.getIntExtra("id", 0);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				// 生成channel

				NotificationChannel channel = new NotificationChannel(channelID, channelName,
						NotificationManager.IMPORTANCE_DEFAULT);
				// Creating a channel that already exists leaves it unchanged, so calling this on
				// every broadcast is harmless.
				notiManager.createNotificationChannel(channel);

				Notification.Builder builder = new Notification.Builder(context, channelID);

				Intent notificationIntent = new Intent(context, MainActivity.class);
				// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates its
				// extras.
				PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);

				builder.setSmallIcon(R.drawable.ic_launcher).setLargeIcon(
						BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
						.setContentIntent(pendingIntent).setContentTitle(gameName).setContentText("Your life is full!")
						.setColor(Color.parseColor(ColorStr));

				notiManager.notify(id, builder.build());

				Log.i("Notification", "onReceive" + "Your life is full!");
			} else {
				// This builder takes no channel, which is fine because this branch runs only below
				// Android O.
				NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

				Intent notificationIntent = new Intent(context, MainActivity.class);
				PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);

				// The large icon and accent colour are set only from Lollipop; older devices get
				// the plain icon, title and text.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					builder.setSmallIcon(R.drawable.ic_launcher).setLargeIcon(
							BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
							.setContentIntent(pendingIntent).setContentTitle(gameName)
							.setContentText("Your life is full!").setColor(Color.parseColor(ColorStr));
					notiManager.notify(id, builder.build());
				} else {
					builder.setSmallIcon(R.drawable.ic_launcher).setContentIntent(pendingIntent)
							.setContentTitle(gameName).setContentText("Your life is full!");
					notiManager.notify(id, builder.build());
				}
				Log.i("Notification", "onReceive" + "Your life is full!");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
