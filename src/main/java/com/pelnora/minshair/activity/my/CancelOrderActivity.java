/*
 * Lets the user cancel an order by picking a reason from a bottom dialog, typing a note, and
 * sending both with the order code to the shop API. The order code arrives in the "order_code"
 * intent extra, is kept in position and shown in the header. The reason dialog writes its choice
 * into mTvReason, and cancelorder later reads that text back as the request parameter. A response
 * code of "200" opens CancelOrderSuccessActivity with the same order code; any other code or an
 * unparsable response only shows a toast. The callbacks use the inherited context field and
 * wait-dialog helpers.
 */
package com.pelnora.minshair.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CancelOrderActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.rl_right_img)
    RelativeLayout mRlRightImg;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.rl_right_text)
    RelativeLayout mRlRightText;
    @Bind(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @Bind(R.id.ll_order_number)
    LinearLayout mLlOrderNumber;
    @Bind(R.id.tv_reason)
    TextView mTvReason;
    @Bind(R.id.ll_reason)
    LinearLayout mLlReason;
    @Bind(R.id.et_reason)
    EditText mEtReason;
    @Bind(R.id.tv_comit)
    TextView mTvComit;
    /**
     * Holds the order code, not a list position. It is read once in onCreate and reused both for
     * the request and for the success screen.
     */
    String position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_order);
        // Binding must follow setContentView so the lookups find the inflated views. It must also
        // come before the setText below, which would otherwise hit a null field.
        ButterKnife.bind(this);
        position= getIntent().getStringExtra("order_code");
        // If the extra is absent, string concatenation shows the literal text null after the
        // label.
        mTvOrderNumber.setText("订单编号："+position);
        initView();

    }
    private void initView() {
        mTvTitle.setText("取消订单");
    }


    /**
     * One handler serves all three clickable ids; the binder forwards the clicked view, and its id
     * selects the action.
     */
    @OnClick({R.id.ll_reason, R.id.rl_back, R.id.tv_comit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_reason:
                showRoleDialog();
                break;
            case R.id.rl_back:
            finish();
                break;
            case R.id.tv_comit:
                cancelorder();
                break;
        }
    }


    /**
     * Validates both inputs, then sends a GET with the order code, the chosen reason and the note.
     * The wait dialog is shown before the call and dismissed in both callbacks.
     */
    public void cancelorder() {
       // The checks run in order: a missing reason is reported before a missing note, and either
       // one stops the request before any network call.
       if (  StringUtils.isBlank(mTvReason.getText().toString())  ){
           ToastUtil.showToast(CancelOrderActivity.this, "请选择取消原因", Toast.LENGTH_SHORT);
           return;
       }

        if (  StringUtils.isBlank(mEtReason.getText().toString())  ){
            ToastUtil.showToast(CancelOrderActivity.this, "请输入留言", Toast.LENGTH_SHORT);
            return;
        }

        String s2=mTvOrderNumber.getText().toString();
        String s1=mTvReason.getText().toString();
        String s3=mEtReason.getText().toString();

        showWaitDialog("", false, null);
        Map<String, String> params = new HashMap<>();
        // The raw order code from the extra is sent, not the labelled text shown in
        // mTvOrderNumber.
        params.put("order_code",position);  // 订单编号
        // The reason label is only filled from the dialog, so the server receives one of the
        // roleStrings entries verbatim.
        params.put("refund_reason",mTvReason.getText().toString());
        params.put("refund_note",mEtReason.getText().toString());

        OkHttpUtils
                .get()
                .url("http://www.shop-api.example/apis/msmy/shopping/cancelorder")
                .params(params)
                .build()
                .execute(new StringCallback() {

                    // On a network failure the screen stays open, so the user can submit again.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The dialog is dismissed first so that it closes even if the parsing
                        // below throws.
                        dismissDialog();
                        try {
                            // A missing code yields null, and code.equals then throws. The catch
                            // below turns that into the server-error toast, the same as for
                            // malformed JSON.
                            String code = JSONObject.parseObject(response).getString("code");
                            String message = JSONObject.parseObject(response).getString("message");
                            // The server message is shown in both branches, and only "200" moves
                            // on to the success screen. This activity is not finished, so pressing
                            // back there returns here.
                            if (code.equals("200")) {
                                ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                                Intent intent=new Intent(context,CancelOrderSuccessActivity.class);
                                intent.putExtra("order_code", position);
                                context.startActivity(intent);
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
     * These are the reason choices shown in the dialog; the tapped row index maps straight back
     * into this array.
     */
    private String[] roleStrings = {"拍错/多拍/不想要", "协商一致退款",  "缺货","未按约定时间发货", "其他"};
    private String lessonType = "";

    /**
     * Builds a dialog pinned to the bottom of the screen, spanning its width, with the reason list
     * and a cancel button.
     */
    private void showRoleDialog() {
        // 创建Dialog并设置样式主题
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_style).create();
        // show comes first because AlertDialog installs its own content when shown, which would
        // replace a layout set on the window earlier.
        dialog.show();
        // 获取窗体对象并设置参数
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // The width is set to the value DeviceUtil reports for the device, so the sheet spans the
        // screen.
        params.width = DeviceUtil.getdeviceWidth(context);
        window.setAttributes(params);
        // 设置窗体布局
        window.setContentView(R.layout.dialog_common);
        ListView lv = (ListView) window.findViewById(R.id.lv);
        // Each row inflates dialog_common_item and puts one string into its tv_name text view.
        ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.dialog_common_item, R.id.tv_name, roleStrings);
        lv.setAdapter(arrayAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                dialog.dismiss();
                mTvReason.setText(roleStrings[which]);
            }
        });
        // 设置控件监听
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        // The shared dialog layout's title is hidden for this list.
        tvTitle.setVisibility(View.GONE);
        TextView tvCancel = (TextView) window.findViewById(R.id.tv_cancel);
        // Cancel closes the dialog without touching mTvReason, so any earlier choice is kept.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
