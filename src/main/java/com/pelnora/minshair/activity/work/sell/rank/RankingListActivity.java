/*
 * Shows a sales ranking as plain text rows. loadData is called once from onCreate, fetches the
 * ranking and turns each entry into a numbered line in a simple ArrayAdapter; the back button
 * closes the screen.
 */
package com.pelnora.minshair.activity.work.sell.rank;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.sell.SellBaseActivity;
import com.pelnora.minshair.constants.CommonConstants;

/**
 * 排行榜：按销售金额排名
 */
public class RankingListActivity extends SellBaseActivity {

    @Bind(R.id.lv)
    ListView lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking_list);
        ButterKnife.bind(this);
        loadData();
    }

    @Override
    protected void loadData() {
        request(false, CommonConstants.CRM_RANKING_LIST, params(), new OnResult() {
            @Override
            public void ok(String result) {
                // Rows keep the order of the response, and the numbering simply follows it because
                // nothing here sorts. For example, an entry with name A and money 500 at index 0
                // becomes "1. A    ¥ 500", with four spaces before the ¥.
                JSONArray array = JSON.parseArray(result);
                String[] items = new String[array.size()];
                for (int i = 0; i < items.length; i++) {
                    items[i] = (i + 1) + ". " + array.getJSONObject(i).getString("name") + "    ¥ " + array.getJSONObject(i).getString("money");
                }
                lv.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
            }
        });
    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        finish();
    }
}
