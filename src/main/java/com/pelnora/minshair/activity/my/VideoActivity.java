/*
 * Lists videos fetched from the server and opens the chosen one in an external player. onCreate
 * sets the layout, binds the views and calls LoadData. The LoadData callback parses the result
 * into mdatas, builds a MyVideoAdapter over it and installs an item click listener. A click first
 * reports the video id to a second endpoint through initView, then starts a VIEW intent for the
 * video's URL. Both requests show a wait dialog and dismiss it in both callbacks.
 */
package com.pelnora.minshair.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.MyVideoAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.MyVideoEntity;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

//经典视频
public class VideoActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.rv)
    ListView mRv;
    /**
     * Replaced by the parsed list in the LoadData callback. The adapter and the item click
     * listener then use that same list, so a position from the list view indexes the row that was
     * clicked.
     */
    private List<MyVideoEntity.ResultBean> mdatas = new ArrayList<>();
    private MyVideoAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_airlines);
        ButterKnife.bind(this);
        mTvTitle.setText("经典视频");
        LoadData();
    }

    private void LoadData() {
        showWaitDialog("", false, null);
        OkHttpUtils
                .get()
                .url("http://www.backend.example/apis/msmy/prize/videolist")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissDialog();
                        Toast.makeText(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        // Logs the whole response body under the tag ccc.
                        Log.i("ccc", response);
                        try {
                            // If the code field is missing, getString returns null and equals
                            // throws, which leads to the catch and the server-error toast.
                            if (JSONObject.parseObject(response).getString("code").equals("200")) {
                                String result = JSONObject.parseObject(response).getString("result");
                                mdatas = JSON.parseArray(result, MyVideoEntity.ResultBean.class);
                                mAdapter = new MyVideoAdapter(context, mdatas);
                                mRv.setAdapter(mAdapter);
                                mRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // The count request runs asynchronously, and the player
                                        // intent is started right away without waiting for its
                                        // answer.
                                        initView(mdatas.get(position).getId());
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        // The server gives a path that is appended to the host to
                                        // form the full URL, with the type string passed as
                                        // written. This call sits outside the callback's try
                                        // block.
                                        intent.setDataAndType(Uri.parse("http://app.backend.example/" + mdatas.get(position).getUrl()), "video/* ");
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                ToastUtil.showToast(context, getString(R.string.server_error), 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(context, getString(R.string.server_error), 0);
                        }
                    }
                });
    }

    /**
     * Reports a view of video id to the count endpoint. Success is silent, and any other code
     * shows the server's message. Inside the callbacks, id means the request number passed by the
     * library and not this parameter.
     */
    private void initView(String id) {
        showWaitDialog("", false, null);
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        OkHttpUtils
                .get()
                .url("http://www.backend.example/apis/msmy/prize/videonum")
                .params(params)
                .build()
                .execute(new StringCallback() {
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
                                String code = JSONObject.parseObject(response).getString("code");
                                // Read before the code check, so the message is available for the
                                // toast when the code is not 200.
                                String msg = JSONObject.parseObject(response).getString("message");
                                if (!code.equals("200")) {
                                    ToastUtil.showToast(context, msg, 0);
                                }
                            } catch (Exception e) {
                                // Covers a body that is not JSON and a missing code field, where
                                // code.equals throws.
                                ToastUtil.showToast(context, getString(R.string.server_error), 0);
                            }
                    }
                });
    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        // Only the back row is bound to this method, and any other id does nothing.
        switch (view.getId()) {
            case R.id.rl_back:
                this.finish();
                break;
        }
    }
}
