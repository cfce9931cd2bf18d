/*
 * Broadcasts a decoded scan to receivers in the running app, using an action built from the app's
 * package name plus a fixed suffix. The broadcast carries the caller's mode and the parsed result
 * type as extras.
 */
package com.google.zxing.client.android;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;

public class MyServices2QRUtils {
	public final static String QRCODE_HANDLE_ACTION = ".HANDLE_QRCODE";
	public final static String QRCODE_MODE_EXTRA_NAME = "MODE";
	public final static String QRCODE_TYPE_EXTRA_NAME = "QR_TYPE";
	
	public static String getAppPackageName(Context context) {

		// Stays empty if the lookup fails, so the action becomes just the suffix.
		String packageName = "";

		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			packageName = packageInfo.packageName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("Zxing", e.getMessage(), e);
		}

		return packageName;
	}
	
	public static void broadcastResult(Context context, Result result, int mode) {
		Intent it = new Intent();
		// For example, package "com.example" gives the action "com.example.HANDLE_QRCODE".
		it.setAction(getAppPackageName(context) + QRCODE_HANDLE_ACTION);
		it.putExtra(QRCODE_MODE_EXTRA_NAME, mode);
		// Sent as the enum constant's name string.
		String qrtype = ResultParser.parseResult(result).getType().name();
		it.putExtra(QRCODE_TYPE_EXTRA_NAME, qrtype);
		context.sendBroadcast(it);
	}
}
