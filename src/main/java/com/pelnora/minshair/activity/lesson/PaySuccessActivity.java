/*
 * Shows a paid order's code and starts loading the current user's profile as soon as it opens. A
 * tap on tv_comit loads the profile again and then branches on the profile cached in jsonObject.
 * When trade_name is blank it opens LessonInformationActivity with the order, class and contact
 * details. Otherwise it opens CourseListActivity with the class id and order code. The other
 * buttons open MyCourseActivity or MainActivity without finishing this screen.
 */
package com.pelnora.minshair.activity.lesson;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.MainActivity;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.my.CourseListActivity;
import com.pelnora.minshair.activity.my.MyCourseActivity;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PaySuccessActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_comit)
    TextView mTvComit;

    /**
     * Sent as user_id when loading the profile.
     */
    private String cUserID;
    /**
     * Despite its name, this holds the order code taken from the "ordercode" extra in onCreate. If
     * that extra is missing it becomes null and the label reads "订单编号null".
     */
    private String position = "";
    private String num = "";
    /**
     * class_id is taken from the "class_id" intent extra and passed on to whichever course screen
     * tv_comit opens.
     */
    private String class_id;

    @Bind(R.id.order_tv)
    TextView mOrderTv;
    @Bind(R.id.tv_finish)
    TextView mTvFinish;
    @Bind(R.id.tv_order)
    TextView mTvOrder;
    /**
     * Holds the "result" object of the last successful profile load and stays null until one
     * succeeds.
     */
    private JSONObject jsonObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paysuccess);
        ButterKnife.bind(this);
        mTvTitle.setText("支付成功");
        cUserID = SharedPutils.getPreferences(context).getUserID();
        position = getIntent().getStringExtra("ordercode");
        class_id = getIntent().getStringExtra("class_id");
        mOrderTv.setText("订单编号" + position);
        // The load is asynchronous, so jsonObject is still null when onCreate returns.
        initLoad();

    }

    private void initView() {
        Map<String, String> map = new HashMap<>();
        map.put("order_code", position);
        OkHttpUtils
                .get()
                .url("http://www.lessons.example/apis/msmy/curriculum/curriculum-orderdetail")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        ToastUtil.noNet();
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        showLog(response);
                        ToastUtil.showToast("成功");
                        try {
                            String code = JSONObject.parseObject(response).getString("code");
                            String message = JSONObject.parseObject(response).getString("message");
                            if (code.equals("200")) {
                                ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                            } else {
                                ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                        }
                    }
                });

    }

    /**
     * Requests the profile for cUserID. On a "200" code, the "result" string is parsed again as a
     * JSON object and cached. Any other code, or any exception while parsing, shows the
     * server-error toast.
     */
    private void initLoad() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", cUserID);
        OkHttpUtils
                .get()
                .url("http://www.lessons.example/apis/msmy/user-info/user-info")
                .params(map)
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
                        showLog(response);
                        try {
                            if (JSONObject.parseObject(response).getString("code").equals("200")) {
                                String result = JSONObject.parseObject(response).getString("result");
                                // A later failed load leaves the earlier value in place, so the
                                // tv_comit branch can act on a stale profile.
                                jsonObject = JSONObject.parseObject(result);


                            } else {
                                ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @OnClick({R.id.rl_back, R.id.tv_comit, R.id.tv_finish, R.id.tv_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // Back opens MyCourseActivity instead of finishing, so this screen stays on the
                // back stack beneath it.
                Intent intent=new Intent();
                intent.setClass(context, MyCourseActivity.class);
                context.startActivity(intent);
                break;
            case R.id.tv_comit:
                // The refresh runs asynchronously, so the check below sees the profile cached by
                // an earlier load, not this one. A tap before the first load finishes does
                // nothing; the next tap uses the loaded data.
                initLoad();
                // user info not loaded yet
                if (jsonObject == null) {
                    break;
                }
                // The branch turns on StringUtils.isBlank of trade_name; the blank case forwards
                // the mobile, invitecode and role_name fields from the profile.
                if (StringUtils.isBlank(jsonObject.getString("trade_name"))) {
                    Intent intent11 = new Intent();
                    intent11.putExtra("code_id", position);
                    intent11.putExtra("class_id", class_id);
                    // Both branches pass courseState "1" together with the order code and class
                    // id, under different extra keys: "code_id"/"class_id" here and
                    // "ordercode"/"id" below.
                    intent11.putExtra("courseState", "1");
                    intent11.putExtra("mobile", jsonObject.getString("mobile"));
                    intent11.putExtra("invitecode", jsonObject.getString("invitecode"));
                    intent11.putExtra("rolename", jsonObject.getString("role_name"));
                    intent11.setClass(context, LessonInformationActivity.class);
                    context.startActivity(intent11);
                } else {
                    Intent intent1 = new Intent();
                    intent1.putExtra("id", class_id);
                    intent1.putExtra("ordercode", position);
                    intent1.putExtra("courseState", "1");
                    intent1.setClass(context, CourseListActivity.class);

                    context.startActivity(intent1);
                }
                break;
            case R.id.tv_finish:
                // MainActivity is started with a new Intent, and this activity is not finished.
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.tv_order:
                Intent intent1=new Intent();
                intent1.setClass(context, MyCourseActivity.class);
                context.startActivity(intent1);
                break;
        }
    }
}
