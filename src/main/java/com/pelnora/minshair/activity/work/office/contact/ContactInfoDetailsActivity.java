/*
 * Shows one contact's avatar, name, phone, QQ, WeChat and email, either straight from intent
 * extras (type "1") or fetched from the server by the "id" extra. It lets the user dial or text
 * the contact and, for an administrator, set the colleague's position. onCreate picks the path,
 * and both paths end in show, which also stores the phone number used by the call and message
 * buttons. onClick dispatches on the clicked view's id.
 */
package com.pelnora.minshair.activity.work.office.contact;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.office.OfficeBaseActivity;
import com.pelnora.minshair.activity.work.setting.OrganizationFrameworkActivity;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.StringUtils;

/**
 * 联系人详情：同事(id)从服务器加载，客户(type "1")用传入的资料
 */
public class ContactInfoDetailsActivity extends OfficeBaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_dept)
    TextView tvDept;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_qq)
    TextView tvQq;
    @Bind(R.id.tv_wechat)
    TextView tvWechat;
    @Bind(R.id.tv_email)
    TextView tvEmail;
    @Bind(R.id.tv_call)
    TextView tvCall;
    @Bind(R.id.tv_sms)
    TextView tvSms;
    @Bind(R.id.tv_set_position)
    TextView tvSetPosition;

    /**
     * Read from the "id" extra in both modes; sent with the profile request and passed on to the
     * position screen.
     */
    private String userId;
    /**
     * Empty until show runs, so on the server path a tap on call or message before the response
     * arrives does nothing.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_info_details);
        ButterKnife.bind(this);
        tvTitle.setText("联系人详情");
        Intent intent = getIntent();
        userId = intent.getStringExtra("id");
        // Only the exact string "1" selects the passed-in path; a missing or different type falls
        // through to loading a colleague from the server.
        if ("1".equals(intent.getStringExtra("type"))) {
            tvDept.setVisibility(View.GONE);
            show(intent.getStringExtra("ivavater"), intent.getStringExtra("name"), intent.getStringExtra("phone"),
                    intent.getStringExtra("qq"), intent.getStringExtra("weChat"), intent.getStringExtra("email"));
        } else {
            //管理员可设置同事的职位
            tvSetPosition.setVisibility("1".equals(SharedPutils.getPreferences(context).getIs_admin()) ? View.VISIBLE : View.GONE);
            loadData();
        }
    }

    /**
     * The avatar path is appended to the image base URL; when that load fails, the default circle
     * image is shown instead.
     */
    private void show(String head, String name, String mobile, String qq, String weChat, String email) {
        Glide.with(context).load(CommonConstants.IMG_URL + head)
                .apply(new RequestOptions().error(R.drawable.img_circle_def)).into(ivHead);
        phone = mobile;
        tvName.setText(name);
        tvPhone.setText(mobile);
        tvQq.setText(qq);
        tvWechat.setText(weChat);
        tvEmail.setText(email);
    }

    private void loadData() {
        request(false, CommonConstants.GET_PERSONALINFO, params("user_id", userId), new OnResult() {
            @Override
            public void onResult(String result, String message) {
                JSONObject user = JSONObject.parseObject(result);
                show(user.getString("head_pic"), user.getString("name"), user.getString("mobile"),
                        user.getString("qq"), user.getString("weixin"), user.getString("email"));
                // A missing department or job becomes an empty string, e.g. department "Sales"
                // with no job gives "Sales  " with the two spaces kept.
                String dept = user.getString("departmentame");
                String job = user.getString("jobname");
                tvDept.setText((dept == null ? "" : dept) + "  " + (job == null ? "" : job));
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_call, R.id.tv_sms, R.id.tv_set_position})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_call:
                if (StringUtils.notBlank(phone)) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
                break;
            case R.id.tv_sms:
                if (StringUtils.notBlank(phone)) {
                    // The smsto: URI opens a messaging app already addressed to this number.
                    startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone)));
                }
                break;
            case R.id.tv_set_position:
                // Passes the contact's id so the organization screen knows whose position to set.
                startActivity(new Intent(context, OrganizationFrameworkActivity.class).putExtra("userId", userId));
                break;
        }
    }
}
