/*
 * Loads a course list for the signed-in user and shows it, or shows an empty state. onCreate
 * inflates the layout, binds the views, reads the user id from shared preferences and then starts
 * a single GET request in initView. The response callback dismisses the wait dialog and checks the
 * JSON envelope's code. A non-empty result fills the ListView through MyClassAdapter; an empty one
 * reveals ll_empty with a message. Network failures, non-200 codes and parse errors only show a
 * toast. The back row finishes the activity.
 */
package com.pelnora.minshair.activity.my;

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
import com.pelnora.minshair.adapter.MyClassAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.MyClassEntitiy;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 代付课程列表
 */
public class ClassActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    /**
     * Read once in onCreate before initView runs, because the request sends it as user_id.
     */
    private String cUserID;

    private MyClassAdapter madapter;
    /**
     * Starts empty and is replaced wholesale by the parsed result array; the adapter is built
     * around whatever list that parse returns.
     */
    private List<MyClassEntitiy.ResultBean> mdatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class);
        // Must run before initView, which writes to tvTitle and lv and would find them null
        // otherwise.
        ButterKnife.bind(this);
        cUserID = SharedPutils.getPreferences(context).getUserID();
        initView();

    }

    private void initView() {
        tvTitle.setText("代付课程");
        // The dialog stays up until a callback ends it: onError dismisses it after its toast, and
        // onResponse dismisses it before parsing.
        showWaitDialog("", false, null);
        Map<String, String> params = new HashMap<>();
        params.put("user_id",cUserID);
        OkHttpUtils
                .get()
                .url("http://www.course-api.example/apis/msmy/user/my-daifu-curriculum")
                .params(params)
                .build()
                .execute(new StringCallback() {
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
                            // The body is parsed once here for code and again below for result. A
                            // body that fails to parse, or that lacks a code, throws inside the
                            // try and ends in the catch as a server-error toast.
                            String code = JSONObject.parseObject(response).getString("code");

                            if (code.equals("200")) {
                                String resultStr = JSONObject.parseObject(response).getString("result");
                                // parseArray maps the result string onto ResultBean objects; the
                                // null check below treats a result that yields nothing the same as
                                // an empty array.
                                mdatas = JSONObject.parseArray(resultStr, MyClassEntitiy.ResultBean.class);
                                // A non-empty list shows the ListView with a fresh adapter.
                                // Otherwise the list is hidden and the empty layout is shown with
                                // its text. Nothing here hides the empty layout again, since the
                                // request runs once per onCreate.
                                if (mdatas != null && mdatas.size() > 0) {
                                    lv.setVisibility(View.VISIBLE);
                                    madapter = new MyClassAdapter(context, mdatas);
                                    lv.setAdapter(madapter);
                                    madapter.notifyDataSetChanged();
                                } else {
                                    mLlEmpty.setVisibility(View.VISIBLE);
                                    lv.setVisibility(View.GONE);
                                    mTvDesc.setText("暂无代付信息");
                                }
                            } else {
                                // Any code other than "200", for example "500", toasts a server
                                // error and leaves both views as the layout defined them.
                                ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Only rl_back reaches this method, through both the annotation and the binder's listener, so
     * the switch has just the finish case.
     */
    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
