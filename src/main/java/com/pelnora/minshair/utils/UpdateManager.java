/*
 * Downloads an APK to the Download folder of external storage and installs it only if it has the
 * same package name and signatures as the running app. startDownload shows a progress dialog and
 * starts a worker thread that runs downLoadFile, then isSignedAsInstalledPackage, then either
 * InstallApk or a delete. The worker reports percent done through mHandler, which updates the
 * dialog text. The dialog is dismissed once the download ends, whether it succeeded or not.
 * startDownload must come first, since downLoadFile and the handler use the progress views and
 * dialog it creates.
 */
package com.pelnora.minshair.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelnora.minshair.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

public class UpdateManager {

	private Context context;
	private String apkUrl;// apk路径
	final String fileName = "minshair.apk";
	public static final String rootDirectry = Environment.getExternalStorageDirectory().getPath() + "/Download";
	private Dialog downloadDialog;
	public int progress;// 百分比
	public TextView progressTv;
	ProgressBar progressBar;
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs this object, so
	 * the manager must be created on a thread with a looper, normally the main thread, for the
	 * text updates to run there.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			progressTv.setText(msg.arg1 + "% " );
			//设置下载完成时，隐藏进度条
			if (msg.arg1 == 100){
				downloadDialog.dismiss();
			}
		}
	};
	private Thread downLoadThread;
	public UpdateManager(Context context, String apkUrl) {
		this.context = context;
		this.apkUrl = apkUrl;
	}

	public static String formatTime(int second) {
		// Example: 45 gives "45s" and 125 gives "2min 5s".
		if (second < 60) {
			return second + "s";
		} else {
			return second / 60 + "min " + (second % 60) + "s";
		}
	}

	// 显示进度对话框并下载apk
	public void startDownload() {
		View view = LayoutInflater.from(context).inflate(R.layout.progress,
				null);
		progressBar = (ProgressBar) view
				.findViewById(R.id.progress);
		progressTv = (TextView) view
				.findViewById(R.id.tv);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(view);
		downloadDialog = builder.create();
		builder.setCancelable(false);
		downloadDialog.setCanceledOnTouchOutside(false);
		downloadDialog.show();
		downloadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
								 KeyEvent event) {
				// Both branches return true, so every key, back included, is consumed and the
				// dialog cannot be closed from the keyboard.
				if (keyCode == KeyEvent.KEYCODE_SEARCH) {
					return true;
				} else {
					return true;
				}
			}
		});
		downloadApk();
	}

	private Runnable mdownApkRunnable = new Runnable() {
		@Override
		public void run() {
			File file = downLoadFile();
			// downLoadFile returns the file even after a failed download, so this check alone
			// decides whether the file is installed or deleted.
			if (isSignedAsInstalledPackage(file)) {
				InstallApk(file);
			} else {
				file.delete();
			}
		}
	};

	private boolean isSignedAsInstalledPackage(File file) {
		PackageManager pm = context.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
		// Rejects an archive that cannot be parsed, has no signatures, or belongs to another
		// package before any certificates are compared.
		if (archive == null || archive.signatures == null || archive.signatures.length == 0
				|| !context.getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			// Arrays.equals compares element by element in order, so the APK must carry the same
			// signatures in the same order as the installed app.
			return Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	//开启线程
	private void downloadApk() {
		downLoadThread = new Thread(mdownApkRunnable);
		downLoadThread.start();
	}

	public void InstallApk(File file) {
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(android.content.Intent.ACTION_VIEW);
		Uri data = Uri.fromFile(file);
		// The APK MIME type sends the file to the system package installer; FLAG_ACTIVITY_NEW_TASK
		// lets the intent start from a context that is not an activity.
		intent.setDataAndType(data, "application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	// 下载apk
	public File downLoadFile() {
		File dir = new File(rootDirectry);
		if (!dir.exists()) {
			dir.mkdir();
		}
		// Every download writes to this same path, overwriting the previous file.
		File apkFile = new File(rootDirectry + "/" + fileName);

		HttpURLConnection conn = null;
		InputStream input = null;
		FileOutputStream foutput = null;
		try {
			URL url = new URL(apkUrl);

			conn = (HttpURLConnection) url.openConnection();
			input = conn.getInputStream();
			int contentLength = conn.getContentLength();
			// The bar counts bytes; getContentLength returns -1 when the server sends no length.
			progressBar.setMax(contentLength);
			foutput = new FileOutputStream(apkFile);

			byte[] b = new byte[1024];
			int reads = 0;
			conn.connect();
			Long time = System.currentTimeMillis();
			// Reads 1 KB at a time until read returns -1 at the end of the stream; progress uses
			// the file's length on disk, not a running byte count.
			while (input != null) {
				reads = input.read(b);
				if (reads > 0) {
					foutput.write(b, 0, reads);
					progressBar.setProgress((int) apkFile.length());
					Long nowTime = System.currentTimeMillis();
					Long sec = (nowTime - time) / 1000;
					// No message is sent during the first second, which also keeps the speed
					// division from dividing by zero. Example: 5,242,880 of 10,485,760 bytes
					// written after 4 s gives arg1 50, 1280 KB/s in obj and 4 in arg2; an unknown
					// length gives 0 percent.
					if (sec != 0) {
						Message msg = new Message();
						int bai = contentLength > 0 ? (int) ((apkFile.length() * 100) / contentLength) : 0;
						int speed1 = (int) (apkFile.length() / 1024 / sec);
						int nowTime1 = (int) (nowTime - time) / 1000;
						msg.obj=speed1;
						msg.arg1 = bai;
						msg.arg2 = nowTime1;
						mHandler.sendMessage(msg);
					}

				} else {
					break;
				}
			}
			conn.disconnect();
			foutput.close();
			input.close();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			closeQuietly(input);
			closeQuietly(foutput);
			if (conn != null) {
				conn.disconnect();
			}
			// Posted even after an exception, so the dialog closes on the handler's thread
			// whatever the outcome.
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					downloadDialog.dismiss();
				}
			});
		}

		return apkFile;

	}

	/**
	 * Closes the stream if there is one and only prints a failure, so cleanup in the finally block
	 * never throws.
	 */
	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
