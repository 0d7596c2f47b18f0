/*
 * Shows the list of annual-card lessons. onCreate inflates the layout and binds the views, then
 * initView shows a wait dialog and fetches the list over HTTP. The callback closes the dialog and
 * either fills the ListView through AnnualListAdapter or hides it behind the empty-state panel
 * with a fixed message. A network failure, a non-200 code or a parse failure ends in a toast
 * instead.
 */
package com.pelnora.minshair.activity.lesson;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.AnnualListAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.LessonListEntity;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 年卡课程
 */

public class AnnualCardActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    private ListView lv;
    /**
     * Starts as an empty list; each successful response replaces it with the parsed server array.
     */
    private List<LessonListEntity.ResultBean> mdatas = new ArrayList<>();
    private AnnualListAdapter madapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_annual_card);
        ButterKnife.bind(this);
        // The list view is not an @Bind field, so it is looked up by hand after binding.
        lv = (ListView) findViewById(R.id.lv);
        initView();
    }

    private void initView() {
        showWaitDialog("", false, null);
        OkHttpUtils.get().url("http://www.vendor.example/apis/msmy/erweimas/niankas").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(context, getString(R.string.net_error), 0);
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                showLog(response);
                try {
                    // The body is parsed twice, once for the status code and once for result. A
                    // missing code makes getString return null, so equals throws and control lands
                    // in the catch, which shows the same toast as a non-200 code.
                    if (JSONObject.parseObject(response).getString("code").equals("200")) {
                        String result = JSONObject.parseObject(response).getString("result");
                        mdatas = JSONObject.parseArray(result, LessonListEntity.ResultBean.class);
                        // A result that parses to null and an empty array both take the
                        // empty-state branch.
                        if (mdatas != null && mdatas.size() > 0) {
                            lv.setVisibility(View.VISIBLE);
                            madapter = new AnnualListAdapter(context, mdatas);
                            lv.setAdapter(madapter);
                            madapter.notifyDataSetChanged();
                        } else {
                            mLlEmpty.setVisibility(View.VISIBLE);
                            lv.setVisibility(View.GONE);
                            mTvDesc.setText("暂无课程信息");
                        }
                    } else {
                        ToastUtil.showToast(context, getString(R.string.server_error), 0);
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(context, getString(R.string.server_error), 0);
                }

            }
        });
    }

    @OnClick({R.id.rl_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                // Back simply closes this screen and returns to whatever started it.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
