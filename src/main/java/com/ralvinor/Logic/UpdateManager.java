/*
 * Decides whether to offer an update from a version map that the caller supplies. checkUpdate
 * parses the server's code and reads the installed versionCode. The result is a failure toast, an
 * up-to-date toast, or a dialog whose download button opens the server's url with ACTION_VIEW.
 */
package com.ralvinor.Logic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.util.HashMap;

/**
 * Compares the server's version (ReadJSON.readBanben: versionCode, miaoshu, url) with the app's
 * own versionCode and offers the download when the server's is newer.
 */
public class UpdateManager {
	private Context context;

	public UpdateManager(Context context) {
		this.context = context;
	}

	public void checkUpdate(final HashMap<String, String> hm) {
		int serverCode;
		int versionCode;
		try {
			// A missing or non-numeric versionCode throws here and ends in the failure toast. A
			// package lookup that fails does the same.
			serverCode = Integer.parseInt(hm.get("versionCode").trim());
			versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			Toast.makeText(context, "检查更新失败", Toast.LENGTH_SHORT).show();
			return;
		}
		// Equal codes count as current. Only a strictly larger server code, for example 12 against
		// an installed 11, shows the dialog.
		if (serverCode <= versionCode) {
			Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
			return;
		}
		new AlertDialog.Builder(context).setTitle("发现新版本").setMessage(hm.get("miaoshu"))
				.setPositiveButton("下载", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(hm.get("url"))));
					}
				}).setNegativeButton("以后再说", null).create().show();
	}
}
