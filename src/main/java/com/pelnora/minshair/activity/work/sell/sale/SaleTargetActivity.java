/*
 * Shows per-person sales targets for a chosen month and lets them be set. The setting flag picks
 * the mode. In view mode, loadData fetches the month's list and a tap edits one person's target on
 * the server. In setting mode, loadData fetches a roster into sets, taps change sets only locally,
 * and the right button saves every row in one request. Both load paths refill rows from the same
 * response as the list, so a row position can be turned into a user_id. Back leaves setting mode
 * before it closes the screen.
 */
package com.pelnora.minshair.activity.work.sell.sale;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.pelnora.minshair.adapter.SaleTargetAdapter;
import com.pelnora.minshair.adapter.SaleTargetSetAdapter;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.SaleTargetEntity;
import com.pelnora.minshair.entity.SaleTargetSetEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 销售目标：按月查看每人的目标，点击一人修改；“设置”进入设置状态，逐人填写后“保存”
 */
public class SaleTargetActivity extends SellBaseActivity {

    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_month)
    TextView tvMonth;
    @Bind(R.id.lv)
    ListView lv;
    /**
     * Formatted as a four-digit year, a dash and a two-digit month from the current date; the
     * month picker keeps the year part, and each request sends the value as month.
     */
    private String month = new SimpleDateFormat("yyyy-MM").format(new Date());
    private boolean setting;//设置目标状态
    private JSONArray rows = new JSONArray();//当前列表，取user_id
    /**
     * Null before setting mode is first entered and while the roster is loading; both the tap
     * handler and save treat null as not ready and do nothing.
     */
    private List<SaleTargetSetEntity.ResultBean> sets;
    private SaleTargetSetAdapter setAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_target);
        ButterKnife.bind(this);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // i is final so that the form callback, which runs later, can index the tapped
                // row.
                form("目标金额（元）", new String[]{"targert_money"}, new String[]{"目标金额"}, null, new OnForm() {
                    @Override
                    public void ok(Map<String, String> values) {
                        if (setting) {
                            if (sets == null) {//名单未取到
                                return;
                            }
                            // Only the local roster changes here; nothing is sent until the right
                            // button saves.
                            sets.get(i).setTargert_money(values.get("targert_money"));
                            setAdapter.update(sets);
                        } else {
                            values.put("month", month);
                            values.put("target_user_id", rows.getJSONObject(i).getString("user_id"));
                            request(true, CommonConstants.EDIT_SALES_TARGET, values, reload);
                        }
                    }
                });
            }
        });
        loadData();
    }

    @Override
    protected void loadData() {
        tvMonth.setText(month + (setting ? " 设置目标" : " 销售目标"));
        tvRight.setText(setting ? "保存" : "设置");
        if (setting) {
            // Cleared before the request so that taps and saves in the gap see null and stop,
            // instead of using the previous roster.
            sets = null;
            request(true, CommonConstants.CREATE_SALES_TARGET, params("month", month), new OnResult() {
                @Override
                public void ok(String result) {
                    rows = JSON.parseArray(result);
                    sets = JSON.parseArray(result, SaleTargetSetEntity.ResultBean.class);
                    setAdapter = new SaleTargetSetAdapter(context, sets);
                    lv.setAdapter(setAdapter);
                }
            });
        } else {
            request(false, CommonConstants.CREATE_SALES_TARGET_LIST, params("month", month), new OnResult() {
                @Override
                public void ok(String result) {
                    // The view-mode response wraps its rows in a list field, unlike the
                    // setting-mode response, which is the array itself.
                    String list = JSONObject.parseObject(result).getString("list");
                    rows = JSON.parseArray(list);
                    lv.setAdapter(new SaleTargetAdapter(context, JSON.parseArray(list, SaleTargetEntity.ResultBean.ListBean.class)));
                }
            });
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_right, R.id.tv_month})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                if (setting) {//设置状态先回到查看
                    setting = false;
                    loadData();
                } else {
                    finish();
                }
                break;
            case R.id.tv_month://选本年的月份
                final String[] months = new String[12];
                // The first five characters keep the year and its dash, and the loop adds a
                // two-digit month, so i = 0 gives 01, i = 8 gives 09 and i = 9 gives 10.
                String year = month.substring(0, 5);
                for (int i = 0; i < 12; i++) {
                    months[i] = year + (i < 9 ? "0" : "") + (i + 1);
                }
                pick("选择月份", months, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        month = months[which];
                        loadData();
                    }
                });
                break;
            case R.id.tv_right:
                // The first press only enters setting mode; a later press saves.
                if (!setting) {
                    setting = true;
                    loadData();
                    break;
                }
                if (sets == null) {//名单未取到
                    break;
                }
                // Pairs each roster entry with the user_id at the same position in rows, both
                // parsed from one response, and sends all pairs as one JSON string under targets.
                JSONArray targets = new JSONArray();
                for (int i = 0; i < sets.size(); i++) {
                    JSONObject o = new JSONObject();
                    o.put("user_id", rows.getJSONObject(i).getString("user_id"));
                    o.put("targert_money", sets.get(i).getTargert_money());
                    targets.add(o);
                }
                request(true, CommonConstants.SAVE_SALES_TARGET, params("month", month, "targets", targets.toJSONString()), new OnResult() {
                    @Override
                    public void ok(String result) {
                        // After a successful save the screen returns to view mode and reloads that
                        // month's targets.
                        setting = false;
                        loadData();
                    }
                });
                break;
        }
    }
}
