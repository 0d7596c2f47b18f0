/*
 * Shows one student order whose fields all arrive as Intent string extras, and lets the user
 * confirm it. onCreate fills the text views from the extras and shows or hides the ll_type row
 * depending on the type extra. No request is sent until the commit view is tapped. LoadData then
 * sends the order id in a GET; on a "200" reply it shows the server message, posts "studentorder"
 * on the default EventBus so a registered StudentOrderActivity reloads, and opens
 * MyStudentSuccess. Any other code only shows the message.
 */
package com.pelnora.minshair.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class StudentOrderDetailActivity extends BaseActivity {


    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_code)
    TextView mTvCode;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_cancel)
    TextView mTvCancel;
    @Bind(R.id.tv_commit)
    TextView mTvCommit;
    @Bind(R.id.tv_class)
    TextView mTvClass;
    @Bind(R.id.ll_type)
    LinearLayout mLlType;
    private String type;
    /**
     * Holds the ordercode extra and is only shown in mTvCode.
     */
    private String position;
    /**
     * The order id that LoadData sends; set once in onCreate from the id extra.
     */
    private String id;
    private String cUserID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_detail);
        ButterKnife.bind(this);
        mTvTitle.setText("学生订单详情");
        cUserID = SharedPutils.getPreferences(context).getUserID();
        position = getIntent().getStringExtra("ordercode");
        id = getIntent().getStringExtra("id");

        mTvCode.setText(position);
        mTvName.setText(getIntent().getStringExtra("username"));
        mTvClass.setText(getIntent().getStringExtra("classname"));
        mTvTime.setText(getIntent().getStringExtra("time"));
        // Puts a fullwidth yen sign and a space in front; for example, price "99" shows as "￥ 99".
        mTvPrice.setText("￥ " + getIntent().getStringExtra("price"));
        type = getIntent().getStringExtra("type");
        // Type "1" shows the ll_type row and "2" hides it; any other value leaves the visibility
        // set by the layout.
        if (type.equals("1")) {
            mLlType.setVisibility(View.VISIBLE);
        } else if (type.equals("2")) {
            mLlType.setVisibility(View.GONE);
        }

    }

    /**
     * Runs only from the commit tap, so each tap sends one request.
     */
    private void LoadData() {
        showWaitDialog("", false, null);
        Map<String, String> user = new HashMap<>();
        user.put("id", id);

        GetBuilder builder = OkHttpUtils.get().url("http://www.shop.example/apis/msmy/other/editorder").params(user);

        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                Toast.makeText(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                Log.i("ccc", response);
                try {
                    // code and message come from separately parsed copies of the body. The message
                    // is shown in both branches, so the user always sees the server's own text.
                    String code = JSONObject.parseObject(response).getString("code");
                    String msg = JSONObject.parseObject(response).getString("message");

                    if (code.equals("200")) {
                        ToastUtil.showToast(context, msg, Toast.LENGTH_SHORT);
                        // Posted before MyStudentSuccess starts; the list screen receives it in
                        // getList and reloads.
                        EventBus.getDefault().post("studentorder");
                        startActivity(new Intent(context, MyStudentSuccess.class));


                    } else {
                        ToastUtil.showToast(context, msg, Toast.LENGTH_SHORT);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);

                }


            }

        });


    }


    @OnClick({R.id.rl_back, R.id.tv_cancel, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.tv_cancel:

                break;

            // Commit sends the edit request for this order's id.
            case R.id.tv_commit:
                LoadData();

                break;
        }
    }
}
