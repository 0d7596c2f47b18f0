/*
 * Shows follow-up records in two tabs, clue and client, that share one list. The client flag
 * chooses the tab highlight, the endpoint, the row type and the adapter, and onClick sets that
 * flag before calling loadData again. onCreate must bind views before the first loadData, because
 * loadData uses the tab views and the list straight away. Each load replaces the list adapter
 * rather than updating the old one.
 */
package com.pelnora.minshair.activity.work.sell.follow;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.sell.SellBaseActivity;
import com.pelnora.minshair.adapter.FollowClientRecordAdapter;
import com.pelnora.minshair.adapter.FollowClueRecordAdapter;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.ClientRecordEntity;
import com.pelnora.minshair.entity.ClueRecordEntity;

/**
 * 跟进记录：线索/客户两个标签，按月分组，点击进入该线索或客户的跟进记录
 */
public class FollowRecordActivity extends SellBaseActivity {

    @Bind(R.id.tv_clue)
    TextView tvClue;
    @Bind(R.id.tv_client)
    TextView tvClient;
    @Bind(R.id.lv)
    ListView lv;
    /**
     * False by default, so the screen opens on the clue tab; only onClick changes it.
     */
    private boolean client;//客户标签

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_record);
        ButterKnife.bind(this);
        loadData();
    }

    @Override
    protected void loadData() {
        tabs(client ? 1 : 0, tvClue, tvClient);
        request(false, client ? CommonConstants.FOLLOW_LIST : CommonConstants.CLUE_FOLLOW_LIST, params(), new OnResult() {
            @Override
            public void ok(String result) {
                if (client) {
                    lv.setAdapter(new FollowClientRecordAdapter(context, JSON.parseArray(result, ClientRecordEntity.ResultBean.class)));
                } else {
                    lv.setAdapter(new FollowClueRecordAdapter(context, JSON.parseArray(result, ClueRecordEntity.ResultBean.class)));
                }
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_clue, R.id.tv_client})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        } else {
            // Any click other than back is one of the two tabs, so tapping tvClue sets client to
            // false. Tapping the tab that is already shown just fetches it again.
            client = view.getId() == R.id.tv_client;
            loadData();
        }
    }
}
