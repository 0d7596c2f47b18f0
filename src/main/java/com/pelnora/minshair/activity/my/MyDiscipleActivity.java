/*
 * Shows a disciple list for the user id stored in preferences, fetched from a server endpoint with
 * an optional start date, and narrows it through the search box. onCreate binds views, reads the
 * user id, wires the search box, then loads. Tapping the search container opens a date picker, and
 * the picked date is stored in date1 before the list reloads. The list mDatas is shared between
 * the loader, which refills it, and the search helper, whose matches are pushed into the adapter.
 */
package com.pelnora.minshair.activity.my;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.DiscipleAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.constants.DataViewClickListener;
import com.pelnora.minshair.entity.DiscipleEntity;
import com.pelnora.minshair.utils.SearchUtils;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.TimeUtil;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.picktime.bean.DateType;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyDiscipleActivity extends BaseActivity {

    /**
     * The start-date filter is sent as starttime. It stays empty until a date is picked, so the
     * first request carries an empty value.
     */
    String date1 = "";
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.query)
    AutoCompleteTextView mQuery;
    @Bind(R.id.search_clear)
    ImageButton mSearchClear;
    @Bind(R.id.rl_serch)
    RelativeLayout mRlSerch;
    private String cUserID;
    private DiscipleAdapter mAdapter;
    /**
     * This list object stays the same for the activity's whole life. LoadData clears and refills
     * it rather than replacing it, so the reference handed to SearchUtils keeps pointing at the
     * current data.
     */
    private List<DiscipleEntity.ResultBean> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_disciple);
        // Binding must run before initEdittext, which uses mQuery and mSearchClear, and before any
        // response handler touches lv.
        ButterKnife.bind(this);
        // cUserID has to be read before LoadData, which puts it into the request parameters.
        cUserID = SharedPutils.getPreferences(context).getUserID();
        initEdittext();
        LoadData();
    }

    private void LoadData() {

        // Both onError and onResponse dismiss this dialog first, so either outcome closes it.
        showWaitDialog("", false, null);
        Map<String, String> m = new HashMap<>();
        m.put("user_id", cUserID);
        m.put("starttime", date1);
        OkHttpUtils.get().url("http://www.shopapi.example/apis/msmy/home/myclient").params(m).build().execute(
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissDialog();
                        Toast.makeText(context, context.getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        Log.i("ccc",response);
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(response);
                            String code = jsonObject.getString("code");
                            // A reply with no code field makes code null, so equals throws. The
                            // catch below then shows the same server-error toast as a non-200
                            // code.
                            if (code.equals("200")) {
                                String result = JSONObject.parseObject(response).getString("result");
                                mDatas.clear();
                                mDatas.addAll(JSON.parseArray(result, DiscipleEntity.ResultBean.class));
                                // Each successful load builds a new adapter, which from then on is
                                // the one that search results are sent to.
                                mAdapter = new DiscipleAdapter(context,mDatas);
                                lv.setAdapter(mAdapter);
                            } else {
                                ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                        }
                    }
                }
        );

    }

    private void initEdittext(){
        mQuery.setHint("请输入姓名查询");
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        SearchUtils<DiscipleEntity.ResultBean> searchUtils = new SearchUtils<>(this,mDatas);
        searchUtils.fixSearch(mQuery, mSearchClear, new SearchUtils.SearchResult() {
            @Override
            public void result(List mate) {
                // mAdapter stays null until the first load succeeds, so search results that arrive
                // before then are dropped.
                if (mAdapter != null) {
                    mAdapter.update(mate);
                }
            }
        });
    }

    private InputMethodManager inputMethodManager;
    private void hideSoftKeyboard() {
        // Hides the keyboard only when the window's soft-input mode is not already hidden and some
        // view has focus. It relies on inputMethodManager, which is set in initEdittext.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_serch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_serch:
                TimeUtil.timeDialog(context, DateType.TYPE_YMD, new DataViewClickListener() {
                    @Override
                    public void setDataViewClickListener(Date date) {
                        // Formats the picked date as zero-padded year-month-day text, which
                        // becomes the starttime parameter of the reload.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        date1 = sdf.format(date);
                        LoadData();
                    }
                });
                break;
        }
    }
}
