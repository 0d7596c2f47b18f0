/*
 * Loads downloadable items from MY_DOWNLOAD into a list. A tap on an item parses its image field
 * as a JSON array of paths and hands the first one, prefixed with IMG_URL, to a view intent. A
 * "200" code fills the list, any other code shows the reply's message, and network or parse
 * failures show a generic error.
 */
package com.pelnora.minshair.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.DownloadAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.DownloadEntity;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

//开卡大赛素材下载
public class DownloadActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.lv)
    ListView mLv;
    /**
     * Stays null until a "200" reply arrives; the item listener indexes it by the tapped position,
     * which lines up with the adapter built from this same list.
     */
    private List<DownloadEntity.ResultBean> mdatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        ButterKnife.bind(this);
        mTvTitle.setText("素材下载");
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 用系统的查看器打开第一张图，由它保存
                List<String> list = JSON.parseArray(mdatas.get(position).getImage(), String.class);
                // A null or empty array opens nothing, and only the first path is used:
                // ["a.jpg","b.jpg"] opens IMG_URL + "a.jpg".
                if (list != null && list.size() > 0) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(CommonConstants.IMG_URL + list.get(0))));
                }
            }
        });
        loadData();
    }

    private void loadData() {
        showWaitDialog("", false, null);
        OkHttpUtils.get().url(CommonConstants.MY_DOWNLOAD).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                ToastUtil.showToast(context, getString(R.string.net_error), 0);
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                showLog(response);
                try {
                    // A reply without a code makes equals throw and lands in the catch, as
                    // malformed JSON does.
                    if (JSONObject.parseObject(response).getString("code").equals("200")) {
                        mdatas = JSON.parseArray(JSONObject.parseObject(response).getString("result"), DownloadEntity.ResultBean.class);
                        // The adapter wraps the same list that mdatas points to, which keeps rows
                        // and tap positions in step.
                        mLv.setAdapter(new DownloadAdapter(context, mdatas));
                    } else {
                        ToastUtil.showToast(context, JSONObject.parseObject(response).getString("message"), 0);
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(context, getString(R.string.server_error), 0);
                }
            }
        });
    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        finish();
    }
}
