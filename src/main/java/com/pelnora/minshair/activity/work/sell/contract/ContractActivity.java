/*
 * Lists contracts for one of two tabs, or by search keyword, and shows a contract's details in a
 * dialog from which it can be edited. The url field holds the current tab's list endpoint, and
 * loadData chooses between it and the search endpoint on each call. Each response fills both
 * mdatas, for the adapter, and rows, the same array as raw JSON, so a tap can read the contract id
 * by position and pass it to detail. The add and edit forms submit with the inherited reload
 * callback.
 */
package com.pelnora.minshair.activity.work.sell.contract;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.sell.SellBaseActivity;
import com.pelnora.minshair.adapter.ContractlistAdapter;
import com.pelnora.minshair.adapter.CreatContractAdapter;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.ContractDetailEntity;
import com.pelnora.minshair.entity.ContractListEntity;
import com.pelnora.minshair.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 合同：全部合同/我负责的两个标签，按客户搜索；点击看详情（含产品）并可修改；新增合同
 */
public class ContractActivity extends SellBaseActivity {

    /**
     * Paired by index, and used for the detail text as well as the add and edit forms.
     */
    private static final String[] KEYS = {"contract_code", "custorm_name", "price", "apply_time", "remark"};
    private static final String[] HINTS = {"合同编号", "客户名称", "合同金额", "签约日期", "备注"};

    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.tv_mine)
    TextView tvMine;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.lv)
    ListView lv;
    /**
     * Starts on the all-contracts endpoint to match tabs(0, ...) in onCreate; the tab clicks
     * switch it.
     */
    private String url = CommonConstants.CONTRACT_MAIN_LIST;
    private List<ContractListEntity.ResultBean> mdatas = new ArrayList<>();
    /**
     * Parsed from the same result as mdatas, so rows.getJSONObject(i) and mdatas.get(i) describe
     * the same contract.
     */
    private JSONArray rows = new JSONArray();//同一列表，取合同id
    private ContractlistAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract);
        ButterKnife.bind(this);
        tabs(0, tvAll, tvMine);
        adapter = new ContractlistAdapter(context, mdatas);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i is read from rows, not mdatas, to get the contract's "id".
                detail(rows.getJSONObject(i).getString("id"));
            }
        });
        onSearch(etSearch);
        loadData();
    }

    /**
     * 搜索框为空时取当前标签的列表，否则按客户搜索合同
     */
    @Override
    protected void loadData() {
        String key = etSearch.getText().toString().trim();
        // Searching ignores the tab: any non-blank keyword goes to CONTRACT_CASCTANT, so with text
        // in the box a tab switch reloads the same search.
        request(false, StringUtils.isBlank(key) ? url : CommonConstants.CONTRACT_CASCTANT,
                StringUtils.isBlank(key) ? params() : params("keyword", key), new OnResult() {
                    @Override
                    public void ok(String result) {
                        rows = JSON.parseArray(result);
                        mdatas.clear();
                        mdatas.addAll(JSON.parseArray(result, ContractListEntity.ResultBean.class));
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 合同详情：资料和产品列表，可修改
     */
    private void detail(final String id) {
        request(false, CommonConstants.CONTRACT_DETAIL, params("contract_id", id), new OnResult() {
            @Override
            public void ok(String result) {
                final JSONObject o = JSONObject.parseObject(result);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < KEYS.length; i++) {
                    sb.append(HINTS[i]).append("：").append(o.getString(KEYS[i]) == null ? "" : o.getString(KEYS[i])).append("\n");
                }
                sb.append("产品：");
                TextView tv = new TextView(context);
                // Padding is in pixels; the bottom is 0 so the 产品： label sits directly above the
                // first product row.
                tv.setPadding(36, 24, 36, 0);
                tv.setText(sb.toString());
                ListView list = new ListView(context);
                // Added before setAdapter as a header that cannot be selected, so the contract
                // text scrolls with the products and taps on it do nothing.
                list.addHeaderView(tv, null, false);
                // A missing product_list gives an empty list, leaving only the header.
                List<ContractDetailEntity.ResultBean.ProductListBean> products = o.getString("product_list") == null ? new ArrayList<ContractDetailEntity.ResultBean.ProductListBean>()
                        : JSON.parseArray(o.getString("product_list"), ContractDetailEntity.ResultBean.ProductListBean.class);
                list.setAdapter(new CreatContractAdapter(context, products));
                new AlertDialog.Builder(context).setTitle("合同详情").setView(list).setNegativeButton("关闭", null)
                        .setPositiveButton("修改", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // o is the detail response, passed to the form where the add form
                                // passes null; contract_id is added to the values so the edit
                                // targets this contract.
                                form("修改合同", KEYS, HINTS, o, new OnForm() {
                                    @Override
                                    public void ok(Map<String, String> values) {
                                        values.put("contract_id", id);
                                        request(true, CommonConstants.EDIT_CONTRACT, values, reload);
                                    }
                                });
                            }
                        }).show();
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_right, R.id.tv_all, R.id.tv_mine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_all:
            case R.id.tv_mine:
                // Both tabs share one branch. tv_mine selects FZR_CONTRACT and tab index 1, tv_all
                // selects CONTRACT_MAIN_LIST and index 0, and then the list reloads.
                boolean mine = view.getId() == R.id.tv_mine;
                url = mine ? CommonConstants.FZR_CONTRACT : CommonConstants.CONTRACT_MAIN_LIST;
                tabs(mine ? 1 : 0, tvAll, tvMine);
                loadData();
                break;
            case R.id.tv_right://新增合同
                form("新增合同", KEYS, HINTS, null, new OnForm() {
                    @Override
                    public void ok(Map<String, String> values) {
                        request(true, CommonConstants.CREATE_CONTRACT, values, reload);
                    }
                });
                break;
        }
    }
}
