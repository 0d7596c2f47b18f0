/*
 * Lists customers and runs per-customer actions against the server. loadData fills two parallel
 * lists from one response: the typed mdatas for the adapter and the raw rows for ids. Tapping a
 * row opens a menu built from ACTIONS and hands the chosen index and the customer id to action.
 * Every posting action passes reload, so the list is fetched again after success. The add and edit
 * forms both use the shared KEYS and HINTS arrays.
 */
package com.pelnora.minshair.activity.work.sell.client;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.sell.SellBaseActivity;
import com.pelnora.minshair.activity.work.sell.follow.RecordDetailsActivity;
import com.pelnora.minshair.adapter.ClientListAdapter;
import com.pelnora.minshair.adapter.ClueLogAdapter;
import com.pelnora.minshair.adapter.ContractlistAdapter;
import com.pelnora.minshair.adapter.SelectCustomerAdapter;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.ClientListEntity;
import com.pelnora.minshair.entity.ClueLogEntity;
import com.pelnora.minshair.entity.ContractListEntity;
import com.pelnora.minshair.entity.CustomerEntity;
import com.pelnora.minshair.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 客户：客户列表（可按姓名/电话搜索），新增客户；点击客户选择详情、编辑、跟进、合同记录、操作记录、分配、转让等
 */
public class ClientActivity extends SellBaseActivity {

    /**
     * KEYS and HINTS are paired by index; the first key, username, is the field the form requires.
     */
    private static final String[] KEYS = {"username", "mobile", "company_name", "address", "remark"};
    private static final String[] HINTS = {"姓名", "电话", "公司", "地址", "备注"};
    /**
     * The menu index is the case number in action, so inserting or reordering an entry means
     * renumbering those cases; entries 7 and 8 also serve as dialog titles.
     */
    private static final String[] ACTIONS = {"客户详情", "编辑", "添加跟进", "跟进记录", "跟进该客户", "合同记录", "操作记录", "分配", "转让", "删除负责人"};

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.lv)
    ListView lv;
    private List<ClientListEntity.ResultBean> mdatas = new ArrayList<>();
    private JSONArray rows = new JSONArray();//同一列表，取客户id
    private ClientListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client);
        ButterKnife.bind(this);
        // The adapter holds mdatas itself, so loadData refills that list in place.
        adapter = new ClientListAdapter(context, mdatas);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // i is the tapped position; rows at the same position gives the customer id once a
                // menu choice is made.
                pick(mdatas.get(i).getUsername(), ACTIONS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        action(which, rows.getJSONObject(i).getString("id"));
                    }
                });
            }
        });
        onSearch(etSearch);
        loadData();
    }

    /**
     * 搜索框为空时取客户列表，否则按姓名/电话搜索客户（type 1）
     */
    @Override
    protected void loadData() {
        // The search text decides both the endpoint and the parameters on every load, including
        // the reload after a submit.
        String key = etSearch.getText().toString().trim();
        request(false, StringUtils.isBlank(key) ? CommonConstants.GET_CUSTOMER_LIST : CommonConstants.GET_MY_CUSTORM_LIST,
                StringUtils.isBlank(key) ? params() : params("type", "1", "keyword", key), new OnResult() {
                    @Override
                    public void ok(String result) {
                        // rows and mdatas come from the same result, which keeps their positions
                        // aligned.
                        rows = JSON.parseArray(result);
                        mdatas.clear();
                        mdatas.addAll(JSON.parseArray(result, ClientListEntity.ResultBean.class));
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void action(int which, final String id) {
        switch (which) {
            case 0://客户详情
            case 1://编辑
                // Details and edit share one fetch; edit decides which dialog follows it.
                final boolean edit = which == 1;
                request(false, CommonConstants.GET_PER_CUSTOMER_DETAIL_INFO, params("custorm_id", id), new OnResult() {
                    @Override
                    public void ok(String result) {
                        JSONObject o = JSONObject.parseObject(result);
                        if (edit) {
                            // Passing the fetched object pre-fills each field from the same keys.
                            form("编辑客户", KEYS, HINTS, o, new OnForm() {
                                @Override
                                public void ok(Map<String, String> values) {
                                    // The form values don't include the customer id, so it is
                                    // added before posting.
                                    values.put("custorm_id", id);
                                    request(true, CommonConstants.CHANGE_PER_DATA, values, reload);
                                }
                            });
                            return;
                        }
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < KEYS.length; i++) {
                            // Missing fields print as empty; for example, a null address gives the
                            // line 地址： with nothing after it.
                            sb.append(HINTS[i]).append("：").append(o.getString(KEYS[i]) == null ? "" : o.getString(KEYS[i])).append("\n");
                        }
                        sb.append("负责人：").append(o.getString("charge_name") == null ? "" : o.getString("charge_name"));
                        new AlertDialog.Builder(context).setTitle("客户详情").setMessage(sb.toString()).setPositiveButton("确定", null).show();
                    }
                });
                break;
            case 2://添加跟进
                // No old object is given, so the fields start empty; remark is the required field.
                form("添加跟进", new String[]{"remark", "lianxi_type", "address"}, new String[]{"跟进内容", "联系方式", "地址"}, null, new OnForm() {
                    @Override
                    public void ok(Map<String, String> values) {
                        values.put("custorm_id", id);
                        request(true, CommonConstants.ADD_CUS_FOLLOW, values, reload);
                    }
                });
                break;
            case 3://跟进记录
                // Follow-up history opens a separate screen, which gets the customer id as an
                // extra.
                Intent intent = new Intent(context, RecordDetailsActivity.class);
                intent.putExtra("custorm_id", id);
                startActivity(intent);
                break;
            case 4://跟进该客户
                request(true, CommonConstants.FOLLOW_CUSTOMER, params("custorm_id", id), reload);
                break;
            case 5://合同记录
                request(false, CommonConstants.CUSTMOR_CONTRACT, params("custorm_id", id), new OnResult() {
                    @Override
                    public void ok(String result) {
                        show("合同记录", new ContractlistAdapter(context, JSON.parseArray(result, ContractListEntity.ResultBean.class)), null);
                    }
                });
                break;
            case 6://操作记录
                request(false, CommonConstants.CUSTORM_OPERATION_RECORD, params("custorm_id", id), new OnResult() {
                    @Override
                    public void ok(String result) {
                        show("操作记录", new ClueLogAdapter(context, JSON.parseArray(result, ClueLogEntity.ResultBean.class)), null);
                    }
                });
                break;
            case 7://分配
            case 8://转让
                // Assign and transfer differ only in endpoint and title; both pick the receiving
                // user from the same list.
                final String url = which == 7 ? CommonConstants.ASSIGN_CUSTOMER : CommonConstants.TRANSFER_CUSTOMER;
                // title is 分配 or 转让, so the dialog reads, for example, 分配给.
                final String title = ACTIONS[which];
                request(false, CommonConstants.GET_CLIENT_LIST, params("custorm_id", id), new OnResult() {
                    @Override
                    public void ok(String result) {
                        // Kept raw alongside the typed adapter list, so the tapped index gives the
                        // user id.
                        final JSONArray users = JSON.parseArray(result);
                        show(title + "给", new SelectCustomerAdapter(context, JSON.parseArray(result, CustomerEntity.ResultBean.class)),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        request(true, url, params("custorm_id", id, "to_user_id", users.getJSONObject(i).getString("id")), reload);
                                    }
                                });
                    }
                });
                break;
            case 9://删除负责人
                // Removing the responsible person is posted only after the user confirms.
                confirm("确定删除该客户的负责人？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        request(true, CommonConstants.DELETE_FZR, params("custorm_id", id), reload);
                    }
                });
                break;
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // Back closes the screen directly; this screen has no inner panels.
                finish();
                break;
            case R.id.tv_right://新增客户
                // Unlike edit, no custorm_id is added and the fields start empty.
                form("新增客户", KEYS, HINTS, null, new OnForm() {
                    @Override
                    public void ok(Map<String, String> values) {
                        request(true, CommonConstants.CREATE_PER_CUSTOMER, values, reload);
                    }
                });
                break;
        }
    }
}
