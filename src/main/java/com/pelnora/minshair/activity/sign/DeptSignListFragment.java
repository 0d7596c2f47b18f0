/*
 * Shows the staff of the user's company, grouped by department, in one list. onCreateView reads
 * the company and user ids from stored preferences, attaches an adapter over mList and calls
 * loadData at once. loadData fetches a JSON result object whose keys each hold an array of staff
 * entries. parse splits that object into key/value Items, and the response handler flattens the
 * arrays into mList before refreshing the adapter. ButterKnife binds the views in onCreateView and
 * unbinds them in onDestroyView.
 */
package com.pelnora.minshair.activity.sign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.DeptSignListAdapter;
import com.pelnora.minshair.base.BaseFragment;
import com.pelnora.minshair.entity.Item;
import com.pelnora.minshair.entity.SuborStfEntity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class DeptSignListFragment extends BaseFragment {

    private DeptSignListAdapter mAdapter;
    @Bind(R.id.lv)
    ListView mLv;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    /**
     * Backing list for mAdapter; it is cleared and refilled in place and never reassigned, so the
     * adapter keeps the same list object.
     */
    private List<SuborStfEntity> mList = new ArrayList<>();
    /**
     * Holds one Item per key of the last result object, with that key's raw JSON text as the
     * value; replaced wholesale on every successful response.
     */
    private List<Item> initListnew;
    private String mCompany_id;
    private String mUserID;

    {
        initListnew = new ArrayList<Item>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_compannoun_submit, container, false);
        ButterKnife.bind(this, view);
        mCompany_id = SharedPutils.getPreferences(context).getCompany_id();
        mUserID = SharedPutils.getPreferences(context).getUserID();
        mAdapter = new DeptSignListAdapter(getContext(),mList);
        mLv.setAdapter(mAdapter);
        loadData();
        return view;
    }

    private void loadData() {
        showWaitDialog("", false, null);//显示加载dialog
        Map<String, String> map = new HashMap<>();
        map.put("userid", mUserID);
        map.put("companyid", mCompany_id);
        OkHttpUtils.get().url("http://www.erp-service.example/apis/department/depart-teams01").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();//取消加载dialog
                ToastUtil.showToast(context, getString(R.string.net_error), 0);
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();//取消加载dialog
                showLog(response);
                try {
                    // The response is parsed once each for code, message and result; any parse
                    // failure here or in the nested arrays lands in the catch and shows the server
                    // error toast.
                    String code = JSONObject.parseObject(response).getString("code");
                    String message = JSONObject.parseObject(response).getString("message");
                    // Success means code equals the SUCCESS_CODE string resource; any other code
                    // shows the server's message instead and leaves mList as it was.
                    if (getString(R.string.SUCCESS_CODE).equals(code)) {
                        String result = JSONObject.parseObject(response).getString("result");
                        initListnew = parse(result);
                        // Cleared before refilling so a reload replaces the old rows instead of
                        // appending to them.
                        mList.clear();
                        List<SuborStfEntity> list =new ArrayList<SuborStfEntity>();
                        // the loop starts from the request id
                        for (int i = id; i <initListnew.size() ; i++) {
                            list.clear();
                            // Each Item value is the JSON text of an array of staff entries, e.g.
                            // a value "[{...},{...}]" yields two SuborStfEntity objects.
                            list = JSONArray.parseArray(initListnew.get(i).value, SuborStfEntity.class);
                            for (int y =0; y < list.size() ; y++) {
                                // A missing department name, either JSON null or the literal
                                // string "null", is replaced with a placeholder label so every row
                                // has a department to show.
                                if ("null".equals(list.get(y).getDepartname()) || list.get(y).getDepartname()==null) {
                                    list.get(y).setDepartname("未分配部门");
                                }
                                mList.add(list.get(y));
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(context, message, 0);
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(context, getString(R.string.server_error), 0);
                }
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Turns a JSON object text into Items in key iteration order. Invalid JSON gives an empty
     * list, and if reading a value fails, the Items collected so far are returned. Values come
     * back as strings, so nested arrays arrive as their JSON text, e.g. {"a":[1],"b":[2]} yields
     * ("a","[1]") and ("b","[2]").
     */
    private List<Item> parse(String jsonstr) {
        List<Item> list = new ArrayList<Item>();
        org.json.JSONObject jsonObject;
        try {
            jsonObject = new org.json.JSONObject(jsonstr);
        } catch (Exception e) {
            e.printStackTrace();
            return list;
        }

        for (Iterator iterator = jsonObject.keys(); iterator.hasNext(); ) {
            String key = (String) iterator.next();
            String value;
            try {
                value = jsonObject.getString(key);
            } catch (Exception e) {
                e.printStackTrace();
                return list;
            }
            Item item = new Item(key, value);
            list.add(item);
        }
        return list;
    }
}
