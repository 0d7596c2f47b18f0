/*
 * A feedback form screen. The user picks a feedback type from a bottom list dialog and types a
 * title and a description. Commit then sends these, together with the user id stored in
 * preferences, as query parameters of a GET request to the feedback endpoint. add() checks the
 * type, then the title, then the description. It shows a toast and stops at the first one that is
 * blank. A reply with code "200" shows the server message and closes the screen. Any other code
 * shows the message and leaves the form open.
 */
package com.pelnora.minshair.activity.my;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class FeedbackActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.ll_type)
    LinearLayout llType;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.et_desc)
    EditText etDesc;
    @Bind(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Null until an item is picked in showRoleDialog, which sets it to "1" or "2". add() treats
     * null as blank.
     */
    String type;

    /**
     * Read once in onCreate and sent as user_id. It is not checked for blank before sending.
     */
    private String cUserID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        // Must come before the setText on tvTitle, because every @Bind field is null until binding
        // runs.
        ButterKnife.bind(this);

        tvTitle.setText("意见反馈");

        cUserID = SharedPutils.getPreferences(context).getUserID();

    }

    @OnClick({R.id.ll_type, R.id.rl_back, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_type:
                showRoleDialog();
                break;
            case R.id.tv_commit:
                add();
                break;

        }
    }

    public void add() {




        if (StringUtils.isBlank(type)) {
            ToastUtil.showToast(this, "请选择反馈类型", Toast.LENGTH_SHORT);
            return;
        }
        if (StringUtils.isBlank(etTitle.getText().toString())) {
            ToastUtil.showToast(this, "请输入反馈标题", Toast.LENGTH_SHORT);
            return;
        }

        if (StringUtils.isBlank(etDesc.getText().toString())) {
            ToastUtil.showToast(this, "请输入详细内容", Toast.LENGTH_SHORT);
            return;
        }

        // Both callbacks below dismiss this dialog, so it closes on a network failure as well as
        // on any reply.
        showWaitDialog("", false, null);

        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", cUserID);
        params.put("type", type);
        params.put("title", etTitle.getText().toString());
        params.put("content", etDesc.getText().toString());

        // With GET, the params map goes into the URL query string, so the title and content texts
        // travel in the URL.
        OkHttpUtils
                .get()
                .url("http://www.shop-api.example/apis/msmy/shopping/feedback")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        try {
                            // If the reply is not JSON or has no "code" field, this throws or
                            // leaves code null. code.equals then throws, and the catch below shows
                            // the server-error toast instead.
                            String code = JSONObject.parseObject(response).getString("code");
                            String message = JSONObject.parseObject(response).getString("message");
                            if (code.equals("200")) {
                                ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                                FeedbackActivity.this.finish();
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

    /**
     * The click position in showRoleDialog indexes this array, so the order of entries must match
     * the list rows.
     */
    private String[] roleStrings = {
            "投诉","意见反馈"
    };

    private void showRoleDialog() {
        // The dialog is shown before its window is changed. The window's content is replaced only
        // after the dialog has built its default layout, so the custom layout is the one that
        // remains.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_style).create(); // 实例化对话框
        dialog.show();// 显示对话框
        Window window = dialog.getWindow(); // 得到对话框窗口
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // Gravity BOTTOM plus full device width makes the dialog span the screen edge like a
        // bottom sheet.
        lp.width = DeviceUtil.getdeviceWidth(context);
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_common); // 设置布局

        ListView listView = (ListView) window.findViewById(R.id.lv);
        ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.dialog_common_item, R.id.tv_name, roleStrings);
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                tvType.setText(roleStrings[position]);
                // Only the first entry maps to type "1". Every other entry, including the second,
                // maps to "2". For example, position 1 shows the second label in tvType and sends
                // type "2".
                if(roleStrings[position].equals("投诉")){
                    type ="1";
                }else{
                    type ="2";
                }
            }
        });

        // This local hides the activity's tvTitle field. It is the dialog layout's own header,
        // hidden here.
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.GONE);

        TextView tvCancel = (TextView) window.findViewById(R.id.tv_cancel);
        // Cancel closes the dialog without touching type or tvType, so an earlier choice is kept.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
