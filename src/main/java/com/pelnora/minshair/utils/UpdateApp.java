/*
 * Checks a server for a newer app build and offers to download it. checkUpdate sends a GET request
 * and reads code, message and the result object from the JSON reply. It compares
 * result.versionNumber with the installed versionCode: a higher number opens updateDialog,
 * otherwise a toast says the app is current or shows the server's message. Confirming the dialog
 * hands the download URL to UpdateManager. The context given to checkUpdate is kept in a field
 * because updateDialog and its click listener use it later.
 */
package com.pelnora.minshair.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

public class UpdateApp {
	private Context context = null;

	/**
	 * Description：联网检测新版本
	 */

	public void checkUpdate(final Context context) {
		this.context = context;
		HashMap<String, String> params = new HashMap<>();
		GetBuilder getBuilder = OkHttpUtils
				.get()
				.url("http://update.example/apis/msmy/other/banb")
				.params(params);
		getBuilder.build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				// A network failure only shows a toast; no retry is made.
				ToastUtil.showToast(context, context.getString(R.string.net_error),Toast.LENGTH_SHORT);
			}

			@Override
			public void onResponse(String response, int id) {
				try {
					String code = JSONObject.parseObject(response).getString("code");
					String message = JSONObject.parseObject(response).getString("message");
					// A missing code makes code null and throws here; that and any other parse or
					// lookup failure falls to the catch, which shows the server-error toast.
					if (code.equals("200")) {
						JSONObject resultObject = JSONObject.parseObject(response).getJSONObject("result");
						String versionNumber = resultObject.getString("versionNumber");
						String updateContent = resultObject.getString("updateContent");
						String version = resultObject.getString("version");
						String downloadUrl = resultObject.getString("downloadUrl");

						PackageManager manager = context.getPackageManager();
						PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
						int versionCode = info.versionCode;

						// Versions compare as integers: a server value of "12" against an
						// installed versionCode of 11 offers the update, while 11 or lower only
						// toasts. A non-numeric value throws into the catch.
						if (Integer.parseInt(versionNumber) > versionCode) {
							updateDialog(downloadUrl, updateContent, version);
						} else {
							ToastUtil.showToast(context, "当前已是最新版本",Toast.LENGTH_SHORT);
						}
					} else {
						ToastUtil.showToast(context, message,Toast.LENGTH_SHORT);
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.showToast(context, context.getString(R.string.server_error),Toast.LENGTH_SHORT);
				}
			}
		});
	}

	private void updateDialog(final String url, String content, String version) {
		//new一个alertdialog，这里把view加了进来
		final AlertDialog alertdialog = new AlertDialog.Builder(
				context,R.style.dialog_style).create();
		EditText editText = new EditText(context);
		alertdialog.setView(editText);
		// The dialog is shown before its window is changed, and setContentView below replaces the
		// layout that the AlertDialog installs when first shown.
		alertdialog.show();
		Window window = alertdialog.getWindow();
		WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
		windowLayoutParams.gravity = Gravity.CENTER;
		// Width is four fifths of the value getdeviceWidth returns, with the multiply done before
		// the integer division; for example, 1080 gives 864.
		windowLayoutParams.width = DeviceUtil.getdeviceWidth(context.getApplicationContext()) * 4 / 5;
		window.setAttributes(windowLayoutParams);
		window.setContentView(R.layout.dialog_update);
		TextView cancel = (TextView) window
				.findViewById(R.id.tv_cancel);
		TextView sure = (TextView) window
				.findViewById(R.id.tv_sure);
		TextView tv_new_version = (TextView) window.findViewById(R.id.tv_new_version);
		TextView tv_update_content = (TextView) window.findViewById(R.id.tv_update_content);
		tv_new_version.setText("最新版本：" + version);
		tv_update_content.setText("更新内容：" + content);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertdialog.dismiss();
			}
		});

		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog closes before the download starts; exceptions from starting it are
				// only printed.
				alertdialog.dismiss();
				try {
					update(url,context);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		});
	}

	/**
	 * Description：启动下载
	 */
	private void update(String  url,Context context) {
		UpdateManager updateMan = new UpdateManager(context,url);
		updateMan.startDownload();
	}

	/**
	 * Description：版本信息返回结果
	 */
	private static class Res {
		public String ver;
		public String size;
		public String url;
		public String note;
	}
}
