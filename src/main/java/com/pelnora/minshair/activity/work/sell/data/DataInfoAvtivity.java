/*
 * Shows a sales dashboard: five summary tiles for a chosen period and department or member, a
 * detail list per tile, and one of nine monthly reports below. The selection lives in
 * timeAdapter's selected position, departId, staffId and table. query turns the first three into
 * request parameters, and loadData refreshes the labels, tiles and report from all four. Each
 * selector in onClick updates that state and ends by calling loadData once a choice is made.
 * Tapping a tile sends query to that tile's detail endpoint and passes the result to show.
 */
package com.pelnora.minshair.activity.work.sell.data;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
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
import com.pelnora.minshair.adapter.CluesIntoAdapter;
import com.pelnora.minshair.adapter.HomeVisitsDetailsAdapter;
import com.pelnora.minshair.adapter.NewCluesDetailsAdapter;
import com.pelnora.minshair.adapter.NewContractDetailsAdapter;
import com.pelnora.minshair.adapter.NewCustomerDetailsAdapter;
import com.pelnora.minshair.adapter.PlanStatisticAdapter;
import com.pelnora.minshair.adapter.SalesStatementAdapter;
import com.pelnora.minshair.adapter.TaskPoptimeAdapter;
import com.pelnora.minshair.adapter.TotalTrailAdapter;
import com.pelnora.minshair.adapter.TotalTrailDetailsAdapter;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.CluesIntoEntity;
import com.pelnora.minshair.entity.HomeVisitsDetailsEntity;
import com.pelnora.minshair.entity.NewContractDetailsEntity;
import com.pelnora.minshair.entity.PlanStatisticEntity;
import com.pelnora.minshair.entity.SalesStatementEntity;
import com.pelnora.minshair.entity.TotalTrailDetailsEntity;
import com.pelnora.minshair.entity.TotalTrailEntity;

import java.util.Map;

/**
 * 数据看板：按时间段和部门/成员看汇总（点击看明细），下方按月报表
 */
public class DataInfoAvtivity extends SellBaseActivity {

    /**
     * Indexes 0 to 4 map to time_type 1 to 5 in query.
     */
    private static final String[] TIMES = {"今天", "本周", "本月", "本季度", "本年"};
    /**
     * NAMES, KEYS and DETAILS are parallel by tile: tile i shows NAMES[i] with the summary value
     * under KEYS[i], and its detail comes from DETAILS[i].
     */
    private static final String[] NAMES = {"新增客户", "新增合同", "新增线索", "客户跟进", "上门拜访"};
    private static final String[] KEYS = {"custorm_count", "contract_count", "leads_count", "follow_count", "shangmen_count"};
    private static final String[] DETAILS = {CommonConstants.GET_NEWCUSTOMER_DETAILS, CommonConstants.GET_NEWCONTRACT_DETAILS,
            CommonConstants.GET_NEWCLUES_DETAILS, CommonConstants.GET_TOTALTRAIL_DETAILS, CommonConstants.GET_HOMEVISITS_DETAILS};
    /**
     * TABLES and TABLE_URLS are parallel over nine reports, while HEADS has five entries. The
     * first four reports each have their own header, and reports 4 to 8 share HEADS[4].
     */
    private static final String[] TABLES = {"销售报表", "合同报表", "回款计划", "线索转化", "新增客户", "新增合同", "新增线索", "客户跟进", "上门拜访"};
    private static final String[] TABLE_URLS = {CommonConstants.GET_SALESDATA, CommonConstants.GET_REPORTDATA, CommonConstants.GET_PLANDATA,
            CommonConstants.GET_CLUESINTO, CommonConstants.GET_NEWCUSTOMER, CommonConstants.GET_NEWCONTRACT, CommonConstants.GET_NEWCLUES,
            CommonConstants.GET_TOTALTRAIL, CommonConstants.GET_HOMEVISITS};
    private static final String[] HEADS = {"月份 | 完成金额 | 目标金额 | 完成率", "月份 | 合同金额 | 目标金额 | 完成率",
            "月份 | 计划回款 | 已回款 | 未回款", "月份 | 新增线索 | 转化线索 | 转化率", "月份 | 数量"};

    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_depart)
    TextView tvDepart;
    @Bind(R.id.gv)
    GridView gv;
    @Bind(R.id.tv_table)
    TextView tvTable;
    @Bind(R.id.tv_head)
    TextView tvHead;
    @Bind(R.id.lv)
    ListView lv;
    private TaskPoptimeAdapter timeAdapter;
    /**
     * Both start empty while the label reads 全部部门; picking a department resets staffId.
     */
    private String departId = "";
    private String staffId = "";
    /**
     * Index into TABLES and TABLE_URLS, 0 by default, set by the report picker.
     */
    private int table;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_info);
        ButterKnife.bind(this);
        timeAdapter = new TaskPoptimeAdapter(context, TIMES);
        // Position 2 makes 本月 the default period, sent as time_type 3.
        timeAdapter.setSelectedPosition(2);
        tvDepart.setText("全部部门");
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // i is final because the callback reads it to choose the adapter and the dialog
                // title.
                request(false, DETAILS[i], query(), new OnResult() {
                    @Override
                    public void ok(String result) {
                        BaseAdapter adapter;
                        // Tiles 3 and 4 have their own entity types. Tiles 0, 1 and 2 all parse as
                        // NewContractDetailsEntity rows and differ only in adapter, with 2 falling
                        // to the else branch.
                        if (i == 3) {
                            adapter = new TotalTrailDetailsAdapter(context, JSON.parseArray(result, TotalTrailDetailsEntity.ResultBean.class));
                        } else if (i == 4) {
                            adapter = new HomeVisitsDetailsAdapter(context, JSON.parseArray(result, HomeVisitsDetailsEntity.ResultBean.class));
                        } else if (i == 0) {
                            adapter = new NewCustomerDetailsAdapter(context, JSON.parseArray(result, NewContractDetailsEntity.ResultBean.class));
                        } else if (i == 1) {
                            adapter = new NewContractDetailsAdapter(context, JSON.parseArray(result, NewContractDetailsEntity.ResultBean.class));
                        } else {
                            adapter = new NewCluesDetailsAdapter(context, JSON.parseArray(result, NewContractDetailsEntity.ResultBean.class));
                        }
                        show(NAMES[i], adapter, null);
                    }
                });
            }
        });
        loadData();
    }

    /**
     * 时间段（1今天…5本年）、部门、成员
     */
    private Map<String, String> query() {
        // For example, with 本年 selected, position 4 gives time_type "5"; departId and staffId go
        // as they are, empty when nothing has been chosen.
        return params("time_type", String.valueOf(timeAdapter.getSelectedPosition() + 1), "depart_id", departId, "staff_id", staffId);
    }

    @Override
    protected void loadData() {
        // The labels are set from the current state first, independent of the responses.
        tvTime.setText(TIMES[timeAdapter.getSelectedPosition()]);
        tvTable.setText(TABLES[table] + "（点击切换）");
        // Math.min keeps the header index within HEADS: table 6 (新增线索) uses HEADS[4], 月份 | 数量.
        tvHead.setText(HEADS[Math.min(table, 4)]);
        request(false, CommonConstants.GET_DATA, query(), new OnResult() {
            @Override
            public void ok(String result) {
                JSONObject o = JSONObject.parseObject(result);
                String[] tiles = new String[NAMES.length];
                for (int i = 0; i < NAMES.length; i++) {
                    // Each tile shows its name on one line and its count on the next, with 0 when
                    // the key is absent.
                    tiles[i] = NAMES[i] + "\n" + (o.getString(KEYS[i]) == null ? "0" : o.getString(KEYS[i]));
                }
                // A new ArrayAdapter is set on each load, so grid positions always follow NAMES.
                gv.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, tiles));
            }
        });
        request(false, TABLE_URLS[table], query(), new OnResult() {
            @Override
            public void ok(String result) {
                // The report rows sit under "list" in the response object.
                String list = JSONObject.parseObject(result).getString("list");
                // Reports 0 and 1 share SalesStatementAdapter, 2 and 3 have their own adapters,
                // and 4 to 8 all use TotalTrailAdapter.
                if (table < 2) {
                    lv.setAdapter(new SalesStatementAdapter(context, JSON.parseArray(list, SalesStatementEntity.ResultBean.ListBean.class)));
                } else if (table == 2) {
                    lv.setAdapter(new PlanStatisticAdapter(context, JSON.parseArray(list, PlanStatisticEntity.ResultBean.ListBean.class)));
                } else if (table == 3) {
                    lv.setAdapter(new CluesIntoAdapter(context, JSON.parseArray(list, CluesIntoEntity.ResultBean.ListBean.class)));
                } else {
                    lv.setAdapter(new TotalTrailAdapter(context, JSON.parseArray(list, TotalTrailEntity.ResultBean.ListBean.class)));
                }
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_time, R.id.tv_depart, R.id.tv_table})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_time:
                show("选择时间", timeAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The picked row becomes the new period; notifyDataSetChanged lets the
                        // adapter reflect the selection the next time it is shown.
                        timeAdapter.setSelectedPosition(which);
                        timeAdapter.notifyDataSetChanged();
                        loadData();
                    }
                });
                break;
            case R.id.tv_depart://先选部门，再选该部门的成员
                request(false, CommonConstants.GET_DEPART, params(), new OnResult() {
                    @Override
                    public void ok(String result) {
                        final JSONArray departs = JSON.parseArray(result);
                        pick("选择部门", names(departs, "全部部门"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // Cleared on every department pick, so a member chosen earlier
                                // does not carry over to another department.
                                staffId = "";
                                // Row 0 is 全部部门 and row k maps to departs[k-1]; for example, with
                                // three departments, which = 2 picks the second.
                                departId = which == 0 ? "" : departs.getJSONObject(which - 1).getString("id");
                                tvDepart.setText(which == 0 ? "全部部门" : departs.getJSONObject(which - 1).getString("name"));
                                // 全部部门 has no member list to ask for, so the load happens here.
                                if (which == 0) {
                                    loadData();
                                    return;
                                }
                                request(false, CommonConstants.GET_DEPARTSON, params("depart_id", departId), new OnResult() {
                                    @Override
                                    public void ok(String result) {
                                        final JSONArray staffs = JSON.parseArray(result);
                                        pick("选择成员", names(staffs, "全部成员"), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int which) {
                                                // Row 0 (全部成员) keeps the department label and leaves
                                                // staffId empty.
                                                if (which > 0) {
                                                    staffId = staffs.getJSONObject(which - 1).getString("id");
                                                    tvDepart.setText(staffs.getJSONObject(which - 1).getString("name"));
                                                }
                                                loadData();
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            case R.id.tv_table:
                pick("选择报表", TABLES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // which indexes TABLES directly, so it becomes the report number that
                        // loadData uses.
                        table = which;
                        loadData();
                    }
                });
                break;
        }
    }

    /**
     * first加上各项的name
     */
    private static String[] names(JSONArray array, String first) {
        // One slot more than the array, for the leading entry: two items give {first, name0,
        // name1}, and an empty array gives just {first}.
        String[] names = new String[array.size() + 1];
        names[0] = first;
        for (int i = 0; i < array.size(); i++) {
            names[i + 1] = array.getJSONObject(i).getString("name");
        }
        return names;
    }
}
