/*
 * Shows a list of months loaded from the server and opens a month's detail screen when a row is
 * tapped. onCreate reads the "id" extra, binds the views and calls initView. initView sets the
 * title, shows a wait dialog and sends one GET request. Its callback fills the list through
 * SchoolMonthAdapter, shows the empty panel, or shows an error toast. The stored id is forwarded
 * with the tapped month to MonthDetailActivity.
 */
package com.pelnora.minshair.activity.lesson;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.SchoolMonthAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.constants.ListViewItemClikcListener;
import com.pelnora.minshair.entity.SchoolMonthEntity;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SchoolMonthActivity extends BaseActivity {

    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;

    private SchoolMonthAdapter mAdapter;
    /**
     * The parsed response replaces this list, and the adapter and row listener both use that new
     * list, so a tapped position indexes the row shown.
     */
    private List<SchoolMonthEntity> mdatas = new ArrayList<>();
    /**
     * Value of the "id" intent extra, null when the caller gives none; it is passed on unchanged.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_month);
        id = getIntent().getStringExtra("id");
        // Binding must come before initView, because initView writes mTvTitle and its callback
        // writes lv, mLlEmpty and mTvDesc.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTvTitle.setText("排课列表");
        // Both the error and the response callback dismiss this dialog.
        showWaitDialog("", false, null);
        String url = "http://www.api-host.example/apis/msmy/erweimas/get-mouth";
        OkHttpUtils.get().url(url)
                .build().execute(new StringCallback() {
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
                    // If the "code" key is missing, getString returns null and equals throws, and
                    // the catch below turns that into the same server-error toast as a non-200
                    // code.
                    if (JSONObject.parseObject(response).getString("code").equals("200")) {
                        String result = JSONObject.parseObject(response).getString("result");
                        mdatas = JSONObject.parseArray(result, SchoolMonthEntity.class);
                        // parseArray returns null for an absent result, so a null list and an
                        // empty list both fall to the empty-state branch.
                        if (mdatas != null && mdatas.size() > 0) {
                            lv.setVisibility(View.VISIBLE);
                            mAdapter = new SchoolMonthAdapter(context, mdatas);
                            lv.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                            mAdapter.setOnItemClickListener(new ListViewItemClikcListener() {
                                @Override
                                public void inItemClikcListener(int position) {
                                    Intent intent = new Intent();
                                    // The qualified name is needed here: inside onResponse, a
                                    // plain id would mean that callback's int id parameter, not
                                    // this field.
                                    intent.putExtra("id", SchoolMonthActivity.this.id);
                                    intent.putExtra("month", mdatas.get(position).getMouth());
                                    intent.setClass(context, MonthDetailActivity.class);
                                    context.startActivity(intent);
                                }

                                @Override
                                public void inItemClikcListener(String result) {

                                }
                            });
                        } else {
                            // Empty state: hide the list and show the panel with a no-courses
                            // message.
                            mLlEmpty.setVisibility(View.VISIBLE);
                            lv.setVisibility(View.GONE);
                            mTvDesc.setText("暂无课程信息");
                        }
                    } else {
                        ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    // Any parsing failure, including a malformed body, ends here with the
                    // server-error toast, and the views are left as they were.
                    ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Back button: closes the screen through the debounced listener set by the binder.
     */
    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
}
