/*
 * Shows the current user's roles in a two-column grid. onCreate binds the views, reads the stored
 * user id and calls initView. initView sends a GET request with that id, and its callback fills
 * mdatas and then either attaches a RoleAdapter or shows the empty panel with a placeholder text.
 * A wait dialog covers the request and is dismissed in both callbacks. The back row finishes the
 * activity.
 */
package com.pelnora.minshair.activity.my;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.RoleAdapter;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.RoleEntity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/*
* 充值
*
* */
public class TopUpActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    /**
     * Read once in onCreate from the shared preferences and sent as user_id, so it must be set
     * before initView runs.
     */
    private String cUserID;
    /**
     * Not bound by ButterKnife, so onCreate looks it up by hand before initView, whose callback
     * uses it.
     */
    private RecyclerView lv;
    private RoleAdapter madapter;
    /**
     * Starts empty and is replaced as a whole by the parsed list when a response with code 200
     * arrives.
     */
    private List<RoleEntity.ResultBean> mdatas=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up);
        // Must come before any use of tvTitle, mLlEmpty or mTvDesc, which stay null until binding.
        ButterKnife.bind(this);
        tvTitle.setText("充值");
        cUserID = SharedPutils.getPreferences(context).getUserID();
        lv = (RecyclerView) findViewById(R.id.lv);
        initView();
    }

    private void initView() {
        showWaitDialog("",false,null);
        final Map<String,String> params=new HashMap<>();
        params.put("user_id",cUserID);
        OkHttpUtils.get()
                .url("http://www.backend.example/apis/msmy/role/get-all")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(MyApplication.getInstance().getString(R.string.net_error));
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        try {
                            // The body is parsed twice, once for the code and once for the result.
                            // If the code field is missing, getString returns null and equals
                            // throws, so control reaches the catch and the server-error toast. A
                            // body that is not JSON ends the same way.
                            if(JSONObject.parseObject(response).getString("code").equals("200")){
                                String result=JSONObject.parseObject(response).getString("result");
                                mdatas= JSONObject.parseArray(result, RoleEntity.ResultBean.class);
                                // parseArray can give null for an absent result, and this check
                                // sends that case to the empty panel together with an empty list.
                                if(mdatas!=null&&mdatas.size()>0){
                                    lv.setVisibility(View.VISIBLE);
                                    madapter=new RoleAdapter(context,mdatas);
                                    // Two spans per row, so 5 roles fill three rows and the last
                                    // row has one cell. The layout manager and adapter are set
                                    // only when there are rows.
                                    lv.setLayoutManager(new GridLayoutManager(context,2));
                                    lv.setAdapter(madapter);
                                }else {
                                    // The list is hidden and the empty panel shown. Nothing here
                                    // hides the panel again, but only this one request is ever
                                    // made.
                                    mLlEmpty.setVisibility(View.VISIBLE);
                                    lv.setVisibility(View.GONE);
                                    mTvDesc.setText("暂无角色信息");
                                }
                            }else {
                                ToastUtil.showToast(context,getString(R.string.server_error),0);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            ToastUtil.showToast(MyApplication.getInstance().getString(R.string.server_error));
                        }
                    }
                });

    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        // Only the back row is wired to this method by the binder, so the default branch is never
        // reached from there.
        switch (view.getId()) {
            case R.id.rl_back:
                this.finish();
                break;
            default:
                break;
        }
    }
}
