/*
 * Lets the user pick one lesson for a class and school area, filtered by year and month, and
 * returns it to the caller. onCreate reads the class, area and any preselected lesson from the
 * intent, sets year and month to today, builds a horizontal strip of months 1 to 12 and loads
 * lessons. Picking a month in the strip or a year in the dialog updates month_id or year_id, and
 * LoadData then reloads the list. Tapping a row stores its id, name and price. The right-hand
 * button returns those through setResult, or shows a toast if nothing is chosen.
 */
package com.pelnora.minshair.activity.lesson;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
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
import com.pelnora.minshair.adapter.SelectAdapter;
import com.pelnora.minshair.adapter.SelectLessonAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.constants.DataViewClickListener;
import com.pelnora.minshair.constants.RecylerViewItemClikcListener;
import com.pelnora.minshair.entity.SelectLessonEntity;
import com.pelnora.minshair.entity.SelectmonthEntity;
import com.pelnora.minshair.utils.CommonUtils;
import com.pelnora.minshair.utils.TimeUtil;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.picktime.bean.DateType;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SelectLessonActivity extends BaseActivity {

    @Bind(R.id.rv)
    ListView mRv;
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.rv_select)
    RecyclerView mRvSelect;
    @Bind(R.id.rl_xl)
    RelativeLayout mRlXl;
    @Bind(R.id.ll_empty)
    LinearLayout cLlEmpty;
    @Bind(R.id.tv_desc)
    TextView cTvDesc;
    @Bind(R.id.rl_right)
    RelativeLayout mRlRight;
    /**
     * Found with findViewById because the binder does not set it; it holds the right-button label.
     */
    private TextView mTv_right;
    /**
     * LoadData clears and refills this list each time; the adapter and the row listener read the
     * same list.
     */
    private List<SelectLessonEntity.ResultBean> mdatas = new ArrayList<>();
    /**
     * Twelve entries, months 1 to 12 at positions 0 to 11, built once in month().
     */
    private List<SelectmonthEntity> sdatas = new ArrayList<>();
    private SelectLessonAdapter sAdapter;
    private SelectAdapter madapter;
    /**
     * Today's month, counted from 1; the strip marks index currentMonth - 1 as selected.
     */
    private int currentMonth;
    /**
     * The empty defaults are overwritten in onCreate by the "calssid" and "areaid" extras, or by
     * null if those are absent; both go out with every lesson request.
     */
    private String classid = "";
    private String areaid = "";
    private int totalCount = 0;
    /**
     * 0 means no lesson is chosen, and the finish button will not return while it is 0.
     */
    private int lesson_id = 0;
    private String lesson_name;
    private String lesson_price;
    /**
     * Month counted from 1 and sent as the month parameter; in March it starts as 3.
     */
    private int month_id;
    /**
     * Four-digit year as text, taken from the calendar or from the year dialog.
     */
    private String year_id;
    String areaname;
    String classname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_lesson);
        ButterKnife.bind(this);
        mTv_right = (TextView) findViewById(R.id.tv_right);
        mTvTitle.setText("选择课程");
        mRlRight.setVisibility(View.VISIBLE);
        mTv_right.setText("完成");
        classid = getIntent().getStringExtra("calssid");
        areaid = getIntent().getStringExtra("areaid");
        classname = getIntent().getStringExtra("calssname");
        areaname = getIntent().getStringExtra("areaname");
        // A missing extra leaves nothing selected (0); a present but non-numeric value makes
        // parseInt throw NumberFormatException.
        if (getIntent().getStringExtra("lesson_id") == null) {
            lesson_id = 0;
        } else {
            lesson_id = Integer.parseInt(getIntent().getStringExtra("lesson_id"));
        }
        lesson_name = getIntent().getStringExtra("Lesson_name");
        lesson_price = getIntent().getStringExtra("Lesson_price");
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added: January gives 1, December gives 12.
        month_id = calendar.get(Calendar.MONTH) + 1;
        year_id = String.valueOf(calendar.get(Calendar.YEAR));
        // month() builds the strip before the first load; both rely on month_id and year_id set
        // just above.
        month();
        LoadData();
    }

    private void month() {
        for (int i = 1; i < 13; i++) {
            SelectmonthEntity s = new SelectmonthEntity();
            // The entry at position i - 1 holds month i.
            s.setMouth(i + 0);
            sdatas.add(s);
        }
        currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        // The selected index counts from 0: in May, currentMonth 5 marks position 4.
        madapter = new SelectAdapter(context, sdatas, currentMonth - 1);
        LinearLayoutManager ms = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRvSelect.setLayoutManager(ms);
        mRvSelect.setAdapter(madapter);
        madapter.setOnItemClikcListener(new RecylerViewItemClikcListener() {
            @Override
            public void inItemClikcListener(int position) {
                madapter.changeSelected(position);
                // The month number comes from the entry, which equals position + 1; position 0
                // gives month 1.
                month_id = sdatas.get(position).getMouth();
                // Reloads for the new month with the current year_id.
                LoadData();
            }

        });
        // From July to December the strip scrolls to position 7 so that the later months come into
        // view; earlier months stay at the start.
        if (currentMonth > 6) {
            mRvSelect.smoothScrollToPosition(7);
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_right, R.id.rl_xl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right:
                // The result goes back with RESULT_OK only once a lesson has been chosen.
                if (lesson_id == 0) {
                    ToastUtil.showToast(this, "请选择课程", Toast.LENGTH_SHORT);
                } else {
                    Intent intent = new Intent();
                    // Appending "" turns the int into text, so 42 is sent as "42".
                    intent.putExtra("lessonid", lesson_id + "");
                    intent.putExtra("lessonname", lesson_name);
                    intent.putExtra("lessonprice", lesson_price);
                    intent.putExtra("class_name", classname);
                    intent.putExtra("area_name", areaname);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.rl_xl:
                // Year-only picker; the chosen date is formatted as yyyy and the list reloads for
                // that year with the current month_id.
                TimeUtil.timeDialog(context, DateType.TYPE_Y, new DataViewClickListener() {
                    @Override
                    public void setDataViewClickListener(Date date) {
                        SimpleDateFormat yyyy = new SimpleDateFormat("yyyy");
                        year_id = yyyy.format(date);
                        LoadData();
                    }
                });

                break;
        }
    }

    /**
     * 课程列表
     */
    private void LoadData() {
        // Attaching an empty adapter first blanks the list while the request runs, so the previous
        // month's lessons are not left on screen.
        mdatas.clear();
        sAdapter = new SelectLessonAdapter(context, mdatas);
        mRv.setAdapter(sAdapter);
        showWaitDialog("", false, null);
        String url = "http://www.api-host.example/apis/msmy/curriculum/curriculum-schedule";
        Map<String, String> map = new HashMap<>();
        map.put("class_id", classid);
        map.put("area_school_id", areaid);
        map.put("year", year_id);
        map.put("month", month_id + "");
        // Sends class_id, area_school_id, year and month as query parameters; month 3 goes out as
        // "3".
        OkHttpUtils.get().url(url).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure shows the empty panel with the no-lessons message as well as
                // the network-error toast.
                sAdapter.notifyDataSetChanged();
                cLlEmpty.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.GONE);
                cTvDesc.setText("该月份下暂无课程信息");
                dismissDialog();
                Toast.makeText(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                Log.i("ccc", response);
                try {
                    String str = JSONObject.parseObject(response).getString("result");
                    // Nested arrays are flattened, for example [[{a}],[{b}]] becomes [{a},{b}].
                    String s1 = CommonUtils.flatten(JSON.parse(str)).toJSONString();

                    // The envelope is parsed again for each key read from it.
                    String code = JSONObject.parseObject(response).getString("code");
                    String message = JSONObject.parseObject(response).getString("message");
                    // If code is absent, equals throws, and the catch shows the server-error toast
                    // instead of the server's message.
                    if (code.equals("200")) {
                        List<SelectLessonEntity.ResultBean> models = JSONObject.parseArray(s1, SelectLessonEntity.ResultBean.class);
                        if (models.size() > 0) {
                            cLlEmpty.setVisibility(View.GONE);
                            mRv.setVisibility(View.VISIBLE);
                        } else {
                            cLlEmpty.setVisibility(View.VISIBLE);
                            mRv.setVisibility(View.GONE);
                            cTvDesc.setText("该月份下暂无课程信息");
                        }
                        mdatas.addAll(models);
                        // Preselection marks the row whose id, as text, equals the "id" extra;
                        // when that extra is absent, no row is marked.
                        for (SelectLessonEntity.ResultBean resultBean : mdatas) {
                            if (TextUtils.equals(String.valueOf(resultBean.getId()), getIntent().getStringExtra("id"))) {
                                resultBean.setChoosed(true);
                            } else {
                                resultBean.setChoosed(false);
                            }
                        }
                        // A new adapter over the same list replaces the empty one set at the start
                        // of LoadData.
                        sAdapter = new SelectLessonAdapter(context, mdatas);
                        mRv.setAdapter(sAdapter);
                        // Single choice: every flag is cleared, the tapped row's flag is set and
                        // the list redrawn, then the row's id, name and price are kept for the
                        // finish button.
                        mRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                for (SelectLessonEntity.ResultBean resultBean : mdatas) {
                                    resultBean.setChoosed(false);
                                }
                                mdatas.get(position).setChoosed(true);
                                sAdapter.notifyDataSetChanged();
                                lesson_id = mdatas.get(position).getId();
                                lesson_name = mdatas.get(position).getGoods_name();
                                lesson_price = mdatas.get(position).getField_pay();
                            }
                        });
                    } else {
                        // For a non-200 code the server's own message is shown, and the list stays
                        // empty.
                        ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    // The trace is printed before the server-error toast; the list keeps whatever
                    // was added before the failure.
                    e.printStackTrace();
                    ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                }
            }
        });
    }
}
