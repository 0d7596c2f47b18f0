/*
 * Lists LessonArrangementEntity rows for the day given in the "time" extra, optionally filtered by
 * campus, and lets the user open or delete them. onCreate registers with EventBus, builds the
 * picker config and calls initView. initView fetches the list and either rebuilds the RecyclerView
 * adapter or shows the empty view. initView runs again after a successful delete, after a city is
 * chosen in the picker, and when an "endlesson" or "addlesson" string event arrives. onDestroy
 * undoes the EventBus registration made in onCreate.
 */
package com.pelnora.minshair.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.adapter.LessonArrangementAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.LessonAreaEntity;
import com.pelnora.minshair.entity.LessonArrangementEntity;
import com.pelnora.minshair.entity.LessonCityEntity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.CityPicker.Interface.OnAreaItemClickListener;
import com.pelnora.minshair.view.CityPicker.citywheel.AreaPickerView;
import com.pelnora.minshair.view.CityPicker.citywheel.CityConfig;
import com.pelnora.minshair.view.SlideView.ArrangementRemoveRecycleView;
import com.pelnora.minshair.view.SlideView.AudioDecoration;
import com.pelnora.minshair.view.SlideView.OnItemClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LessonArrangementActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;

    private CityConfig cityConfig;
    @Bind(R.id.no_data)
    LinearLayout noData;
    private String cUserID;
    private String time;
    private List<LessonArrangementEntity.ResultBean> mdatas = new ArrayList<>();
    private LessonArrangementAdapter madapter;
    private ArrangementRemoveRecycleView lv;
    private boolean decorationAdded = false;
    @Bind(R.id.rl_right_text)
    RelativeLayout rlRightText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrangement_list);
        ButterKnife.bind(this);
        lv = (ArrangementRemoveRecycleView) findViewById(R.id.lv);
        tvTitle.setText("课程");
        cUserID = SharedPutils.getPreferences(context).getUserID();
        // Lesson events are only received after this registration. The unregister in onDestroy
        // pairs with it, so the destroyed activity does not stay subscribed.
        EventBus.getDefault().register(this);
        //进行配置
        cityConfig = new CityConfig.Builder(context).setCityWheelType(CityConfig.WheelType.PRO_CITY).build();
        rlRightText.setVisibility(View.VISIBLE);
        tvRight.setText("校区筛选");
        // time is sent unchanged as day_start; getStringExtra returns null if the caller gave no
        // "time" extra.
        time = getIntent().getStringExtra("time");
        initView();
    }

    /**
     * areaid is the campus filter sent as campus_id. It stays empty until the picker reports a
     * city, and later reloads keep the last choice.
     */
    String areaid = "";

    private void initView() {
        // Every reload shows the wait dialog, and both callbacks dismiss it.
        showWaitDialog("", false, null);
        Map<String, String> map = new HashMap<>();
        map.put("campus_id", areaid);
        map.put("day_start", time);
        OkHttpUtils.get().url("http://www.school-erp.example/apis/msmy/curriculum/curriculum-getlist-day").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                dismissDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                showLog(response);
                try {
                    if (JSONObject.parseObject(response).getString("code").equals("200")) {
                        String result = JSONObject.parseObject(response).getString("result");
                        // mdatas is replaced by the parsed list. The item listener below reads
                        // mdatas at click time, so a position always indexes the newest list.
                        mdatas = JSONObject.parseArray(result, LessonArrangementEntity.ResultBean.class);
                        // A null or empty list swaps the RecyclerView for the no_data layout. Each
                        // branch sets both visibilities, so a later non-empty reload brings the
                        // list back.
                        if (mdatas != null && mdatas.size() > 0) {
                            lv.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                            madapter = new LessonArrangementAdapter(context, mdatas);
                            lv.setLayoutManager(new LinearLayoutManager(LessonArrangementActivity.this));
                            // Without this flag, every reload would add one more AudioDecoration
                            // to the same RecyclerView.
                            if (!decorationAdded) {
                                lv.addItemDecoration(new AudioDecoration(LessonArrangementActivity.this));
                                decorationAdded = true;
                            }
                            lv.setAdapter(madapter);
                            madapter.notifyDataSetChanged();
                            lv.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    Intent intent = new Intent();
                                    // The id goes out as a String extra under arrangement_id.
                                    intent.putExtra("arrangement_id", mdatas.get(position).getId() + "");
                                    intent.setClass(context, BookingDetailActivity.class);
                                    context.startActivity(intent);
                                }

                                @Override
                                public void onDeleteClick(int position) {
                                    // The delete goes to the server first; the row leaves the
                                    // adapter only when del gets code 200.
                                    del(mdatas.get(position).getId() + "", position);
                                }
                            });
                        } else {
                            lv.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                        }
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

    /**
     * pos is final so the callback can pass it to removeItem. On code 200 the row is removed
     * locally and the server's message text is toasted. initView then refetches the whole day and
     * replaces the adapter.
     */
    private void del(String id, final int pos) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        OkHttpUtils.get().url("http://www.school-erp.example/apis/msmy/curriculum/curriculum-delcurrinfo").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    if (JSONObject.parseObject(response).getString("code").equals("200")) {
                        madapter.removeItem(pos);
                        String message = JSONObject.parseObject(response).getString("message");
                        ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                        initView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.rl_right_text})
    public void onClick(View view) {
        // rl_back closes the screen and rl_right_text opens the campus picker; other ids do
        // nothing.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right_text:
                showCityDialog();
                break;
        }
    }

    /**
     * Every String posted on the default EventBus arrives here; only the two lesson-change events
     * start a reload.
     */
    @Subscribe
    public void getList(String event) {
        if (event.equals("endlesson") || event.equals("addlesson")) {
            initView();
        }
    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void showCityDialog() {
        //初始化
        AreaPickerView pickView = new AreaPickerView(cityConfig);
        pickView.show();
        //设置回调监听
        pickView.setOnareaItemClickListener(new OnAreaItemClickListener() {
            @Override
            public void onSelected(LessonAreaEntity.ResultBean areaBean, LessonCityEntity.ResultBean cityBean) {
                // Only the city item's id becomes the campus filter; a null city leaves areaid and
                // the list unchanged.
                if (cityBean != null) {
                    areaid = String.valueOf(cityBean.getId());
                    initView();
                }
            }
        });
    }
}
