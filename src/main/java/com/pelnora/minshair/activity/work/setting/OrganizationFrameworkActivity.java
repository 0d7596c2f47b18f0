/*
 * Shows a company's tree of departments and positions fetched from the backend and lets the user
 * either manage its nodes or, when started with a userId extra, pick a position for that user.
 * loadData is the single refresh path: it runs at start, when an "addsucess" string arrives on the
 * EventBus, and after a successful delete. It flattens the nested JSON into mlist, and the list's
 * click handler indexes the node order from TreeHelper.getSortedNodes(mlist, 10), so it relies on
 * the adapter showing rows in that same order. Registration on the default EventBus in initView is
 * paired with unregistering in onDestroy.
 */
package com.pelnora.minshair.activity.work.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.OrganAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.OrganEntity;
import com.pelnora.minshair.utils.DeviceUtil;
import com.pelnora.minshair.utils.DialogMaker;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.utils.treeutils.Node;
import com.pelnora.minshair.utils.treeutils.TreeHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrganizationFrameworkActivity extends BaseActivity {


    /**
     * Replaced with a new adapter on every successful load rather than updated in place.
     */
    private OrganAdapter mAdapter;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv)
    ListView lv;
    /**
     * Flat list of every department and position at every nesting depth; shared by addlist,
     * addArray and loadData, and cleared at the start of each successful load.
     */
    List<OrganEntity> mlist = new ArrayList<>();
    private SharedPutils sp;
    @Bind(R.id.rl_hint)
    RelativeLayout rlHint;
    /**
     * A non-blank value puts the screen in position-picking mode for that user; blank means
     * management mode.
     */
    private String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_activity_organizationframework);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        // The mode is fixed here once; both the title and the row click handler test the same
        // value.
        userId = getIntent().getStringExtra("userId");
        if (StringUtils.notBlank(userId)) {
            tvTitle.setText("设置职位");
        } else {
            tvTitle.setText("组织架构");
        }
        // Registered before the first load so an "addsucess" post that arrives while this screen
        // is open triggers a reload.
        EventBus.getDefault().register(this);
        sp = SharedPutils.getPreferences(context);
        // Dismissed by either the error or the response callback in loadData.
        showWaitDialog("", false, null);
        loadData();
    }

    @Subscribe
    public void getdata(String o) {
        if (o.equals("addsucess")) {
            loadData();
        }
    }

    private void loadData() {
        String url = "http://www.backend.example/apis/department/organ";
        Map<String, String> params = new HashMap<>();
        params.put("user_id", sp.getUserID());
        params.put("company_id", sp.getCompany_id());
        OkHttpUtils
                .get()
                .url(url)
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
                        showLog(response);
                        try {
                            // If the response has no code, code is null and the equals call below
                            // throws into the catch, so mlist and the list view are left as they
                            // were.
                            String code = JSONObject.parseObject(response).getString("code");
                            String message = JSONObject.parseObject(response).getString("message");
                            if (code.equals("200")) {
                                // Cleared only after a 200 code, so a failed reload keeps the
                                // previous tree; without it each reload would append duplicates.
                                mlist.clear();
                                String result = JSONObject.parseObject(response).getString("result");
                                // addlist appends the top-level entries, then addArray walks each
                                // entry's nested "list" arrays, so each node is added before its
                                // own children.
                                addlist(result);
                                JSONArray jsonArray = JSON.parseArray(result);
                                if (jsonArray != null) {
                                    addArray(jsonArray);
                                }

                                // For example an entity with depart_id "5" gets parent_depart "5",
                                // and one with a blank parent_name gets "0"; entities with blank
                                // depart_id keep their parent_depart.
                                for (int i = 0; i < mlist.size(); i++) {
                                    if (StringUtils.notBlank(mlist.get(i).getDepart_id())) {
                                        mlist.get(i).setParent_depart(mlist.get(i).getDepart_id());
                                    }
                                    if (StringUtils.isBlank(mlist.get(i).getParent_name())) {
                                        mlist.get(i).setParent_name("0");
                                    }
                                }
                                // Exactly one entity, such as a tree with only its top node, shows
                                // the hint; zero or two or more hide it.
                                if (mlist.size() == 1) {
                                    rlHint.setVisibility(View.VISIBLE);
                                } else {
                                    rlHint.setVisibility(View.GONE);
                                }
                                // The same value 10 is passed to both the adapter and TreeHelper.
                                mAdapter = new OrganAdapter(context, mlist, 10);
                                lv.setAdapter(mAdapter);
                                // Built once per load and captured by the listener, so a click
                                // always refers to the nodes of the latest successful load.
                                final List<Node> mdatas = TreeHelper.getSortedNodes(mlist, 10);
                                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        // Picking mode: a department row (is_depart "1") cannot be
                                        // chosen, so a dialog offers to open this screen again in
                                        // management mode; a position row sends its id as the job
                                        // and its pId as the department.
                                        if (StringUtils.notBlank(userId)) {
                                            if (mdatas.get(i).getIs_depart().equals("1")) {
                                                showAlertDialog("请选择职位,如需完善部门与职位请去管理员专区的组织架构", "", new String[]{"取消", "立即前往"}, new DialogMaker.DialogCallBack() {
                                                    @Override
                                                    public void onButtonClicked(Dialog dialog, int which, Object anchor) {
                                                        dialog.dismiss();
                                                        // which 1 is the second button, "立即前往"; passing an
                                                        // empty userId makes the new screen open in
                                                        // management mode.
                                                        if (which == 1) {
                                                            startActivity(new Intent(context, OrganizationFrameworkActivity.class).putExtra("userId", ""));
                                                        }
                                                    }

                                                    @Override
                                                    public void onCancelDialog(Dialog dialog, Object anchor) {
                                                        dialog.dismiss();
                                                    }
                                                }, true, true, null);
                                            } else {
                                                setPosition(mdatas.get(i).getId(), mdatas.get(i).getpId());
                                            }
                                        } else {
                                            // Management mode: row 0 gets type "1" (add only),
                                            // other departments type "2" with their parent name,
                                            // and positions type "3" with their leader flag.
                                            if (i == 0) {
                                                rlHint.setVisibility(View.GONE);
                                                organDialog(mdatas.get(i).getId(), mdatas.get(i).getpId(), mdatas.get(i).getName(), "1", null, null);
                                            } else {
                                                if (mdatas.get(i).getIs_depart().equals("1")) {
                                                    organDialog(mdatas.get(i).getId(), mdatas.get(i).getpId(), mdatas.get(i).getName(), "2", null, mdatas.get(i).getP_name());
                                                } else {
                                                    organDialog(mdatas.get(i).getId(), mdatas.get(i).getpId(), mdatas.get(i).getName(), "3", mdatas.get(i).getIs_leader(), null);
                                                }
                                            }
                                        }
                                    }
                                });
                            } else {
                                ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * type=1   显示添加部门
     * type=2   显示编辑部门  删除部门
     * type=3   显示 职位
     *
     * @param isdesn 是否为部门负责人
     */
    private void organDialog(final String id, final String pid, final String title, final String type, String isdesn, String pname) {
        // show() comes before the window edits so the custom layout set below replaces the content
        // the AlertDialog installs when it is shown.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_style).create();
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Places the sheet at the bottom, stretched to the full device width.
        attributes.gravity = Gravity.BOTTOM;
        int width = DeviceUtil.getdeviceWidth(context);
        attributes.width = width;
        window.setAttributes(attributes);
        window.setContentView(R.layout.dialog_organ);
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        final TextView tv1 = (TextView) window.findViewById(R.id.tv_1);
        final TextView tv2 = (TextView) window.findViewById(R.id.tv_2);
        final TextView tv3 = (TextView) window.findViewById(R.id.tv_3);
        final TextView tv4 = (TextView) window.findViewById(R.id.tv_4);
        TextView tvCancel = (TextView) window.findViewById(R.id.tv_cancel);
        // Type "1" shows tv1 and tv2, "2" shows all four, and "3" shows only tv3 and tv4
        // relabelled for positions; any other type leaves the layout's own visibility.
        if (type.equals("1")) {
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.GONE);
            tv4.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
            tv4.setVisibility(View.VISIBLE);
        } else if (type.equals("3")) {
            tv1.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
            tv3.setVisibility(View.VISIBLE);
            tv3.setText("编辑职位");
            tv4.setVisibility(View.VISIBLE);
            tv4.setText("删除职位");
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Each action opens AddDepartmentActivity with the node id, its type, its name and the
        // tapped button's label; flag "0" marks tv1, "1" tv2 and "2" tv3.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(context, AddDepartmentActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("name", title);
                intent.putExtra("title", tv1.getText().toString().trim());
                intent.putExtra("flag", "0");
                startActivity(intent);
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(context, AddDepartmentActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("name", title);
                intent.putExtra("title", tv2.getText().toString().trim());
                intent.putExtra("flag", "1");
                startActivity(intent);
            }
        });
        // Only this action also sends pid, isleader and pname; isleader is non-null only for type
        // "3" and pname only for type "2".
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(context, AddDepartmentActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("pid", pid);
                intent.putExtra("type", type);
                intent.putExtra("name", title);
                intent.putExtra("title", tv3.getText().toString().trim());
                intent.putExtra("flag", "2");
                intent.putExtra("isleader", isdesn);
                intent.putExtra("pname", pname);
                startActivity(intent);
            }
        });
        // tv4 deletes: a department for type "2", a position for type "3"; with type "1" tv4 is
        // hidden and the click would do nothing.
        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (type.equals("2")) {
                    //删部门
                    delDepart(id);
                } else if (type.equals("3")) {
                    //删职位
                    delPosition(id);
                }
            }
        });
    }

    /**
     * 删除部门
     */
    private void delDepart(String id) {

        showWaitDialog("", false, null);
        String url = "http://www.backend.example/apis/department/delete-depart";
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("company_id", sp.getCompany_id());
        OkHttpUtils
                .get()
                .url(url)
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
                        showLog(response);
                        try {
                            String code = JSONObject.parseObject(response).getString("code");
                            String message = JSONObject.parseObject(response).getString("message");

                            // The tree is reloaded only after a 200 code, so a refused delete
                            // leaves the shown list unchanged.
                            if (code.equals("200")) {
                                ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                                //成功--刷新列表
                                loadData();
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
     * 删除职位
     */
    private void delPosition(String id) {

        showWaitDialog("", false, null);
        String url = "http://www.backend.example/apis/department/delete-position";
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("company_id", sp.getCompany_id());
        OkHttpUtils
                .get()
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissDialog();
                        ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        showLog(response);
                        dismissDialog();
                        try {
                            String code = JSONObject.parseObject(response).getString("code");
                            String message = JSONObject.parseObject(response).getString("message");
                            if (code.equals("200")) {
                                ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                                //成功--刷新列表
                                loadData();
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
     * 设置职位
     */
    private void setPosition(String jobid, String did) {
        showWaitDialog("", false, null);
        String url = "http://www.backend.example/apis/address-book/update-position";
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("company_id", sp.getCompany_id());
        params.put("department", did);
        params.put("job", jobid);
        OkHttpUtils
                .get()
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissDialog();
                        ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        showLog(response);
                        dismissDialog();
                        try {
                            String code = JSONObject.parseObject(response).getString("code");
                            String message = JSONObject.parseObject(response).getString("message");
                            if (code.equals("200")) {
                                // Posts "set" so other subscribers can refresh; this screen's own
                                // getdata ignores it, then finish closes the screen.
                                EventBus.getDefault().post("set");
                                ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                                finish();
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
     * Parses a JSON array of entities and appends each to mlist in order; the call from addArray
     * checks for null first.
     */
    private void addlist(String json) {
        List<OrganEntity> list = JSON.parseArray(json, OrganEntity.class);
        for (int x = 0; x < list.size(); x++) {
            mlist.add(list.get(x));
        }

    }

    /**
     * Recursive walk: each element's "list" string is parsed once as entities to append and once
     * as an array to descend into. For example [{A, list:[{B, list:[{C}]}]}], after A was added by
     * loadData, appends B, then recurses and appends C, then stops because C has no list.
     */
    private void addArray(JSONArray jsonArray) {
        for (int x = 0; x < jsonArray.size(); x++) {
            JSONObject jsonObject = (JSONObject) jsonArray.get(x);
            String l = jsonObject.getString("list");
            JSONArray jsonArray2 = JSON.parseArray(l);
            if (l != null) {
                addlist(l);
            }
            if (jsonArray2 != null) {
                addArray(jsonArray2);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView so the bus no longer delivers strings to this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.rl_back, R.id.rl_hint})
    public void onClick(View view) {
        // Back closes the screen; tapping the hint only hides it, and the next load decides its
        // visibility again.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_hint:
                rlHint.setVisibility(View.GONE);
                break;

        }
    }
}
