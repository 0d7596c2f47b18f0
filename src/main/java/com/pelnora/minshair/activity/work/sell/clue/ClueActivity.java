/*
 * Shows the clue list, filtered by a search keyword, and opens a clue's details on tap. onCreate
 * binds the views, registers with EventBus, attaches the adapter built over mdatas and runs
 * loadData. loadData picks the list or search endpoint from the search box and refills mdatas on
 * each response. The "clue_update" event posted from ClueDetailsActivity triggers a fresh load,
 * and the EventBus registration made in onCreate is undone in onDestroy.
 */
package com.pelnora.minshair.activity.work.sell.clue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.lesson.SerchActivity;
import com.pelnora.minshair.activity.work.sell.SellBaseActivity;
import com.pelnora.minshair.adapter.ClueAdapter;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.ClueEntity;
import com.pelnora.minshair.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 线索：线索列表（可按姓名/电话搜索），查找全部线索，新增线索，点击进入线索详情
 */
public class ClueActivity extends SellBaseActivity {

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.lv)
    ListView lv;
    /**
     * Refilled by loadData and read by position in the item click.
     */
    private List<ClueEntity.ResultBean> mdatas = new ArrayList<>();
    private ClueAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clue);
        ButterKnife.bind(this);
        // Needed for onEvent to receive "clue_update"; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        adapter = new ClueAdapter(context, mdatas);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(context, ClueDetailsActivity.class);
                // Position i indexes mdatas directly; the id travels as the "clueID" extra that
                // ClueDetailsActivity reads in its onCreate.
                intent.putExtra("clueID", mdatas.get(i).getId());
                startActivity(intent);
            }
        });
        onSearch(etSearch);
        loadData();
    }

    /**
     * 搜索框为空时取线索列表，否则按姓名/电话搜索线索（type 2）
     */
    @Override
    protected void loadData() {
        // Trimmed, so a box holding only spaces counts as blank: "  " fetches the full list, while
        // " 138 " searches keyword "138" with type 2.
        String key = etSearch.getText().toString().trim();
        request(false, StringUtils.isBlank(key) ? CommonConstants.LOAD_CLUE_LIST : CommonConstants.GET_MY_CUSTORM_LIST,
                StringUtils.isBlank(key) ? params() : params("type", "2", "keyword", key), new OnResult() {
                    @Override
                    public void ok(String result) {
                        // Cleared before adding, so a new response replaces the rows rather than
                        // appending to them; notifyDataSetChanged then redraws the list.
                        mdatas.clear();
                        mdatas.addAll(JSON.parseArray(result, ClueEntity.ResultBean.class));
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @OnClick({R.id.rl_back, R.id.tv_right, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_search://查找全部线索
                Intent intent = new Intent(context, SerchActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.tv_right://新增线索
                // The key array and the label array are paired by index, so name is labelled 姓名,
                // mobile 电话 and so on; null is passed where the edit forms elsewhere pass the
                // current record.
                form("新增线索", new String[]{"name", "mobile", "company_name", "remark"},
                        new String[]{"姓名", "电话", "公司", "备注"}, null, new OnForm() {
                            @Override
                            public void ok(Map<String, String> values) {
                                request(true, CommonConstants.ADD_CLUE, values, reload);
                            }
                        });
                break;
        }
    }

    /**
     * 线索详情里修改或转为客户后刷新
     */
    @Subscribe
    public void onEvent(String s) {
        // Other String events posted on the bus are ignored here.
        if ("clue_update".equals(s)) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
