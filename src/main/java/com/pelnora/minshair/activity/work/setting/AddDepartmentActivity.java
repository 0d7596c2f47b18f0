package com.pelnora.minshair.activity.work.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 组织架构：添加子部门(flag 0)、添加职位(flag 1)、编辑部门/职位(flag 2, type 2/3)
 */
public class AddDepartmentActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    @Bind(R.id.tv_parent)
    TextView tvParent;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.cb_leader)
    CheckBox cbLeader;
    @Bind(R.id.tv_commit)
    TextView tvCommit;

    private SharedPutils sp;
    private String id, type, flag, pid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_department);
        ButterKnife.bind(this);
        sp = SharedPutils.getPreferences(context);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        type = intent.getStringExtra("type");
        flag = intent.getStringExtra("flag");
        pid = intent.getStringExtra("pid");
        tvTitle.setText(intent.getStringExtra("title"));
        boolean position = "1".equals(flag) || ("2".equals(flag) && "3".equals(type));
        cbLeader.setVisibility(position ? View.VISIBLE : View.GONE);
        etName.setHint(position ? "请输入职位名称" : "请输入部门名称");
        if ("2".equals(flag)) {
            etName.setText(intent.getStringExtra("name"));
            cbLeader.setChecked("1".equals(intent.getStringExtra("isleader")));
            String pname = intent.getStringExtra("pname");
            tvParent.setText("0".equals(pname) ? "" : pname);
            llParent.setVisibility(position ? View.GONE : View.VISIBLE);
        } else {
            tvParent.setText(intent.getStringExtra("name"));
        }
    }

    /**
     * 编辑部门时选择上级部门
     */
    private void pickParent() {
        showWaitDialog("", false, null);
        OkHttpUtils.get().url(CommonConstants.DEPART_LIST)
                .addParams("user_id", sp.getUserID())
                .addParams("company_id", sp.getCompany_id())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
            }

            @Override
            public void onResponse(String response, int i) {
                dismissDialog();
                try {
                    JSONObject object = JSONObject.parseObject(response);
                    if (!"200".equals(object.getString("code"))) {
                        ToastUtil.showToast(context, object.getString("message"), Toast.LENGTH_SHORT);
                        return;
                    }
                    JSONArray array = object.getJSONArray("result");
                    final List<JSONObject> departs = new ArrayList<>();
                    List<String> names = new ArrayList<>();
                    for (int k = 0; array != null && k < array.size(); k++) {
                        //不能选自己作上级
                        if (!array.getJSONObject(k).getString("id").equals(id)) {
                            departs.add(array.getJSONObject(k));
                            names.add(array.getJSONObject(k).getString("name"));
                        }
                    }
                    new AlertDialog.Builder(context).setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            pid = departs.get(which).getString("id");
                            tvParent.setText(departs.get(which).getString("name"));
                        }
                    }).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    private void commit() {
        String name = etName.getText().toString().trim();
        if (name.length() == 0) {
            ToastUtil.showToast(context, etName.getHint().toString(), Toast.LENGTH_SHORT);
            return;
        }
        String leader = cbLeader.isChecked() ? "1" : "0";
        PostFormBuilder builder = OkHttpUtils.post()
                .addParams("user_id", sp.getUserID())
                .addParams("company_id", sp.getCompany_id())
                .addParams("name", name);
        if ("0".equals(flag)) {
            builder.url(CommonConstants.ORGAN_ADD_DEPART).addParams("pid", id);
        } else if ("1".equals(flag)) {
            builder.url(CommonConstants.ORGAN_ADD_POSITION).addParams("depart_id", id).addParams("is_leader", leader);
        } else if ("3".equals(type)) {
            builder.url(CommonConstants.ORGAN_EDIT_POSITION).addParams("id", id).addParams("depart_id", pid)
                    .addParams("is_leader", leader);
        } else {
            builder.url(CommonConstants.ORGAN_EDIT_DEPART).addParams("id", id).addParams("pid", pid);
        }
        showWaitDialog("", false, null);
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                try {
                    JSONObject object = JSONObject.parseObject(response);
                    ToastUtil.showToast(context, object.getString("message"), Toast.LENGTH_SHORT);
                    if ("200".equals(object.getString("code"))) {
                        EventBus.getDefault().post("addsucess");
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.ll_parent, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_parent:
                if ("2".equals(flag)) {
                    pickParent();
                }
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }
}
