/*
 * Shows the current user's integral withdrawal records in a list. onCreateView inflates the
 * layout, binds lv_withdraw, reads the stored user ID and calls LoadData. LoadData shows a wait
 * dialog and sends a GET request with user_id to the card-draw endpoint. The callback closes the
 * dialog, then toasts a network error or parses the reply. On code "200" the result array becomes
 * a new IntegralWithdrawAdapter on lv_withdraw. Any other code, or any parse failure, shows a
 * server error toast instead.
 */
package com.pelnora.minshair.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.IntegralWithdrawAdapter;
import com.pelnora.minshair.base.BaseFragment;
import com.pelnora.minshair.entity.IntegralWithdrawEntity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class IntegralWithdrawFragment extends BaseFragment {
    @Bind(R.id.lv_withdraw)
    ListView lv_withdraw;


    private View view;
    private IntegralWithdrawAdapter mAdapter;
    /**
     * Holds the last parsed list; each successful reply replaces it with a new list.
     */
    private List<IntegralWithdrawEntity.ResultBean> mDatas=new ArrayList<>();
    private String cUserID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_integral_withdraw, container, false);
        ButterKnife.bind(this,view);
        // LoadData reads cUserID, so this must run before the request is sent.
        cUserID = SharedPutils.getPreferences(context).getUserID();
        LoadData();
        return view;
    }

    /**
     * 加载数据
     */
    private void LoadData(){
            // The wait dialog is not cancelable. Each callback path calls dismissDialog first, so
            // the dialog closes on both error and success.
            showWaitDialog("", false, null);
            Map<String, String> userMap = new HashMap<>();
            userMap.put("user_id", cUserID);
            OkHttpUtils.get().url("http://www.app-server.example/apis/msmy/role/role-card-draw")
                    .params(userMap).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissDialog();
                    Toast.makeText(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    dismissDialog();
                    // If onDestroyView ran before the reply arrived, lv_withdraw is null.
                    // Returning avoids touching a released view.
                    if (lv_withdraw == null) {
                        return;
                    }
                    Log.i("ccc", response);
                    try {
                        // A missing code yields null, and the equals call then throws into the
                        // catch. A reply such as {"code":"500"} reaches the else branch and shows
                        // the same server error toast.
                        String code = JSONObject.parseObject(response).getString("code");
                        if (code.equals("200")) {
                            String result = JSONObject.parseObject(response).getString("result");
                            // The result field is expected to be a JSON array that maps onto
                            // IntegralWithdrawEntity.ResultBean items.
                            mDatas = JSON.parseArray(result, IntegralWithdrawEntity.ResultBean.class);
                            mAdapter=new IntegralWithdrawAdapter(context,mDatas);
                            lv_withdraw.setAdapter(mAdapter);
                        } else {
                            ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                    }
                }
            });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, lv_withdraw is null, which is the case the response callback guards
        // against.
        ButterKnife.unbind(this);
    }
}
