/*
 * Lists the follow-up records of one clue or one customer and lets the user comment on any of
 * them. The clueID extra decides every branch: when it is present, the clue list endpoint,
 * leads_id, the clue adapter and the log_id comment key are used; otherwise the customer ones with
 * custorm_id and follow_id are used. loadData keeps the raw response in rows alongside the typed
 * adapter. click reads a record id from rows using the row position that the adapter put in the
 * view's tag.
 */
package com.pelnora.minshair.activity.work.sell.follow;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.sell.SellBaseActivity;
import com.pelnora.minshair.adapter.RecordDetailsClentAdapter;
import com.pelnora.minshair.adapter.RecordDetailsClueAdapter;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.RecordClentDetailsEntity;
import com.pelnora.minshair.entity.RecordClueDetailsEntity;

import java.util.Map;

/**
 * 一条线索（clueID）或一个客户（custorm_id）的跟进记录，含图片和评论，可评论
 */
public class RecordDetailsActivity extends SellBaseActivity implements RecordDetailsClueAdapter.Callback, RecordDetailsClentAdapter.Callback {

    @Bind(R.id.lv)
    ListView lv;
    private String clueID;
    private String custormID;
    /**
     * Replaced wholesale on each load from the same response the adapter gets, so its order
     * matches the rows shown and a row position can index it.
     */
    private JSONArray rows = new JSONArray();//同一列表，取记录id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_details);
        ButterKnife.bind(this);
        clueID = getIntent().getStringExtra("clueID");
        custormID = getIntent().getStringExtra("custorm_id");
        loadData();
    }

    @Override
    protected void loadData() {
        request(false, clueID != null ? CommonConstants.CLUE_FOLLOW_LIST : CommonConstants.CUS_FOLLOW_LIST,
                clueID != null ? params("leads_id", clueID) : params("custorm_id", custormID), new OnResult() {
                    @Override
                    public void ok(String result) {
                        rows = JSON.parseArray(result);
                        if (clueID != null) {
                            lv.setAdapter(new RecordDetailsClueAdapter(context, JSON.parseArray(result, RecordClueDetailsEntity.ResultBean.class), RecordDetailsActivity.this));
                        } else {
                            lv.setAdapter(new RecordDetailsClentAdapter(context, JSON.parseArray(result, RecordClentDetailsEntity.ResultBean.class), RecordDetailsActivity.this));
                        }
                    }
                });
    }

    /**
     * 点评论区评论该条记录，tag为行位置
     */
    @Override
    public void click(View view) {
        // The tag must be an Integer row position; for example, a tap in the third row gives tag 2
        // and the id of the third entry in rows.
        final String id = rows.getJSONObject((Integer) view.getTag()).getString("id");
        form("评论", new String[]{"content"}, new String[]{"评论内容"}, null, new OnForm() {
            @Override
            public void ok(Map<String, String> values) {
                values.put(clueID != null ? "log_id" : "follow_id", id);
                request(true, clueID != null ? CommonConstants.CLUE_FOLLOW_COMMENT : CommonConstants.CLIENT_FOLLOW_COMENT, values, reload);
            }
        });
    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        finish();
    }
}
