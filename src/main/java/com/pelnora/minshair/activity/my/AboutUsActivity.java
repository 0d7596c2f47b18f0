/*
 * Shows the about-us screen: the app version labels, links to two help documents, a dial action
 * and a manual update check. onCreate binds the views, and every tap then goes through onClick,
 * which finishes, opens HelpDocumentActivity with a type extra, opens the dialer or calls
 * checkUpdate. checkUpdate asks the server for the latest release and, if its version number is
 * higher than the installed versionCode, calls updateDialog to show it; confirming there passes
 * the download URL to UpdateManager through update.
 */
package com.pelnora.minshair.activity.my;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.utils.DeviceUtil;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.utils.UpdateManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_comp_introduction)
    LinearLayout llCompIntroduction;
    @Bind(R.id.ll_privacy)
    LinearLayout llPrivacy;
    @Bind(R.id.ll_call)
    LinearLayout llCall;
    @Bind(R.id.ll_update)
    LinearLayout mLlUpdate;
    @Bind(R.id.tv_version_code)
    TextView mTvVersionCode;
    @Bind(R.id.tv_code)
    TextView mTvCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        // Must come before the setText calls below, since the bound fields are null until bind
        // fills them.
        ButterKnife.bind(this);
        tvTitle.setText("关于我们");
        // Both labels show the version name, not the integer versionCode that checkUpdate compares
        // against.
        mTvVersionCode.setText("V " + DeviceUtil.getAppVersionName(context));
        mTvCode.setText("V " + DeviceUtil.getAppVersionName(context));// 更新页面上的当前版本。
    }

    @OnClick({R.id.rl_back, R.id.ll_comp_introduction, R.id.ll_privacy, R.id.ll_call, R.id.ll_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_comp_introduction:
                Intent intent2 = new Intent();
                // The two help rows differ only in the "type" extra handed to
                // HelpDocumentActivity: "2" here, "3" for the privacy row.
                intent2.putExtra("type", "2");
                intent2.setClass(this, HelpDocumentActivity.class);
                startActivity(intent2);
                break;
            case R.id.ll_privacy:
                Intent intent3 = new Intent();
                intent3.putExtra("type", "3");
                intent3.setClass(this, HelpDocumentActivity.class);
                startActivity(intent3);
                break;

            case R.id.ll_update:
                checkUpdate();
                break;
            case R.id.ll_call:
                // With the CALL_PHONE permission the dialer opens prefilled; without it the
                // permission is requested under request code 100 and this tap dials nothing.
                if (EasyPermissions.hasPermissions(context, Manifest.permission.CALL_PHONE)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000-000-000"));
                    context.startActivity(intent);
                } else {
                    EasyPermissions.requestPermissions(this, "没有电话权限,请授权！", 100, Manifest.permission.CALL_PHONE);
                }
                break;
        }
    }

    // 检查版本更新
    private void checkUpdate() {
        // The map stays empty, so the check is a plain GET with no query parameters.
        Map<String, String> paramsMap = new HashMap<>();
        OkHttpUtils
                .get()
                .url("http://api.shop-service.example/apis/msmy/other/banb")
                .params(paramsMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onResponse(String jsonStr, int i) {
                        showLog(jsonStr);
                        try {
                            // The body is parsed once per field read. A missing "code" makes code
                            // null and equals throws, which, like malformed JSON, lands in the
                            // catch and shows the server-error toast.
                            String code = JSONObject.parseObject(jsonStr).getString("code");
                            String message = JSONObject.parseObject(jsonStr).getString("message");
                            if (code.equals("200")) {
                                JSONObject mJson_result = JSONObject.parseObject(jsonStr).getJSONObject("result");
                                String versionNumber = mJson_result.getString("versionNumber"); // 最新版本号
                                String updateContent = mJson_result.getString("updateContent");
                                String version = mJson_result.getString("version");
                                String mAppUrl = mJson_result.getString("downloadUrl");
                                // versionNumber must be an integer string; a non-numeric value
                                // throws NumberFormatException into the catch. Example:
                                // versionNumber "12" against an installed versionCode of 11 opens
                                // the update dialog, while "11" shows the already-latest toast.
                                int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                                if (Integer.parseInt(versionNumber) > versionCode) {
                                    updateDialog(mAppUrl, updateContent, version);
                                } else {
                                    ToastUtil.showToast(context, "当前已是最新版本", Toast.LENGTH_SHORT);
                                }
                            } else {
                                ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(context, context.getString(R.string.server_error), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    // 显示更新版本的对话框
    private void updateDialog(final String mAppUrl, String updateContent, String version) {
        // The dialog is shown before its window is styled and filled, since an AlertDialog
        // installs its own layout when shown; calling setContentView afterwards makes
        // dialog_update the content.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_style).create();
        EditText edt = new EditText(context);
        dialog.setView(edt);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Width is four fifths of the device width with integer division: a device 1080 pixels
        // wide gives 864.
        lp.width = DeviceUtil.getdeviceWidth(context.getApplicationContext()) * 4 / 5;
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_update);
        final TextView tv_cancel = (TextView) window.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) window.findViewById(R.id.tv_sure);
        TextView tv_new_version = (TextView) window.findViewById(R.id.tv_new_version);
        TextView tv_update_content = (TextView) window.findViewById(R.id.tv_update_content);
        tv_new_version.setText("最新版本：" + version);
        tv_update_content.setText("更新内容：" + updateContent);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the download starts; any exception from update is only
                // printed, so a failure leaves no message on screen.
                dialog.dismiss();
                try {
                    update(mAppUrl, context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    // 执行更新
    private void update(String mAppUrl, Context context) {
        // A new UpdateManager is built for each confirmation, bound to this URL.
        UpdateManager updateManager = new UpdateManager(context, mAppUrl);
        updateManager.startDownload();
    }
}
