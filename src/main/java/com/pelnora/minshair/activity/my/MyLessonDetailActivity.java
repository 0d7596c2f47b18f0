/*
 * Shows one purchased lesson order: a header with image, name and validity above a three-tab pager
 * of description, attendance detail and full class list fragments. onCreate reads the order and
 * goods ids from the intent, initVpager builds the fragments, and initView then fetches the order
 * info and pushes each parsed piece into the fragments and header. initVpager runs first because
 * the fetch's reply writes into those fragments. A String event "appraise" on EventBus reruns the
 * fetch, and registration lasts from onCreate to onDestroy.
 */
package com.pelnora.minshair.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.base.BaseIndicatorAdapter;
import com.pelnora.minshair.entity.MyLessonDetailEntity;
import com.pelnora.minshair.fragment.LessonDescribeFragment;
import com.pelnora.minshair.fragment.NoClassFragment;
import com.pelnora.minshair.fragment.PeriodFragment;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.TabPageIndicator;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyLessonDetailActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    private TabPageIndicator mIndicator;
    private List<Fragment> list;
    private BaseIndicatorAdapter mAdapter;
    /**
     * Tab titles, in the same order as the fragments added in initVpager.
     */
    private String[] titles = {"课程描述", "上课明细", "全部课程"};
    @Bind(R.id.vp)
    ViewPager vp;
    private LessonDescribeFragment mFragment1;
    private PeriodFragment mFragment2;
    private NoClassFragment mFragment3;
    @Bind(R.id.iv_img)
    ImageView mIvImg;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_time)
    TextView mTvTime;


    private JSONObject orderInfo;
    private JSONObject goodsInfo;
    /**
     * Goods id from the lesson_id extra, sent as goods_id.
     */
    private String position = "";
    /**
     * Order code from the lesson_order extra, sent as order_code.
     */
    private String lessonorder = "";
    private List<MyLessonDetailEntity.ResultBean.OrdergoodsBean.WriteoffBean> vDatas = new ArrayList<>();

    private List<MyLessonDetailEntity.ResultBean.OrderclassinfoBean> mDatas = new ArrayList<>();

    private String prince = "";
    private String yhprince = "";
    /**
     * Course state passed to the description tab; it stays empty when the start extra is absent.
     */
    private String start = "" ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_lesson_details);
        ButterKnife.bind(this);
        position = getIntent().getStringExtra("lesson_id");
        lessonorder = getIntent().getStringExtra("lesson_order");
        // The hasExtra check keeps the empty default instead of null when the caller sends no
        // start value.
        start = getIntent().hasExtra("start") ? getIntent().getStringExtra("start") : start;

        // Registered before the first fetch, so an appraise event posted while this screen lives
        // triggers a reload.
        EventBus.getDefault().register(this);

        initVpager();
        initView();


    }

    private void initVpager() {
        mIndicator = (TabPageIndicator) findViewById(R.id.indicator);
        list = new ArrayList<>();
        mFragment1 = new LessonDescribeFragment();
        mFragment2 = new PeriodFragment();
        mFragment3 = new NoClassFragment();

        list.add(mFragment1);
        list.add(mFragment2);
        list.add(mFragment3);
        mAdapter = new BaseIndicatorAdapter(getSupportFragmentManager(), list, titles);
        vp.setAdapter(mAdapter);
        // A limit of 2 keeps all three tab fragments alive, so their views are not destroyed when
        // the user switches tabs.
        vp.setOffscreenPageLimit(2);
        mIndicator.setViewPager(vp);
        mIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
        // The order code and state go to the description tab right away; everything else reaches
        // the fragments only after the network reply.
        mFragment1.setOrder(lessonorder);
        mFragment1.setCourseState(start);

    }

    private void initView() {
        // The dialog is dismissed in both onError and onResponse, so each request path closes it.
        showWaitDialog("", false, null);
        Map<String, String> map = new HashMap<>();
        map.put("order_code", lessonorder);
        map.put("goods_id", position);
        OkHttpUtils
                .get()
                .url("http://www.school.example/apis/msmy/curriculum/curriculum-order-info")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(context, getString(R.string.net_error), 0);
                        dismissDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        showLog(response);

                        try {
                            String code = JSONObject.parseObject(response).getString("code");
                            // code is compared with the literal "200". A missing code leaves code
                            // null, and the resulting exception lands in the catch, which shows
                            // the server error toast like any other failure.
                            if (code.equals("200")) {
                                String resultJson = JSONObject.parseObject(response).getString("result");
                                orderInfo = JSONObject.parseObject(resultJson);
                                //二维码
                                mFragment1.setCode(orderInfo.getString("QrCode_relative"));
                                //有效期
                                mTvTime.setText(orderInfo.getString("work_time"));
                                mFragment1.setClass_id(orderInfo.getString("class_id"));
                                mFragment1.setState(orderInfo.getString("status"));

                                //订单信息
                                String ordergoodsJson = JSONObject.parseObject(resultJson).getString("ordergoods");
                                // The response nests: result holds the orderInfo fields,
                                // result.ordergoods holds the order id, the writeoff list and
                                // good, and good holds the name, prices, flags and pic.
                                JSONObject order_info = JSONObject.parseObject(ordergoodsJson);
                                mFragment1.setId(order_info.getString("id"));

                                String goodJson = JSONObject.parseObject(ordergoodsJson).getString("good");
                                goodsInfo = JSONObject.parseObject(goodJson);
                                mTvTitle.setText(goodsInfo.getString("name"));
                                //商品价格
                                prince = goodsInfo.getString("price");
                                yhprince = goodsInfo.getString("y_price");
                                mFragment1.setPrince(prince);
                                mFragment1.setYhprince(yhprince);
                                //课程时长
                                mFragment1.setTime(goodsInfo.getString("curriculum_time"));
                                //是否赠送证书
                                mFragment1.setBook(goodsInfo.getString("credential"));
                                //是否提供满分
                                mFragment1.setScore(goodsInfo.getString("guarantee"));

                                //商品图片
                                WindowManager wm = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
                                // Sizes the image from the screen width using integer division.
                                // For a 1080 px wide display the height becomes 360 and the width
                                // 540, since width * 1 is evaluated before / 2.
                                if (wm != null) {
                                    int width = wm.getDefaultDisplay().getWidth();
                                    ViewGroup.LayoutParams para;
                                    para = mIvImg.getLayoutParams();
                                    para.height = width / 3;
                                    para.width = width * 1/2;
                                    mIvImg.setLayoutParams(para);
                                }

                                // pic is a JSON array of relative paths. Only the first is loaded,
                                // prefixed with the image host, and item_def_img shows if loading
                                // fails; an empty or absent array leaves the image unchanged.
                                List<String> pic = JSON.parseArray(goodsInfo.getString("pic"), String.class);
                                if (pic != null && pic.size() > 0) {
                                    Glide.with(context).load("http://app.school.example/" + pic.get(0))
                                            .transition(new DrawableTransitionOptions().crossFade())
                                            .apply(new RequestOptions().error(R.drawable.item_def_img))
                                            .into(mIvImg);
                                }

                              String winto = JSONObject.parseObject(ordergoodsJson).getString("writeoff");
                                // writeoff records feed the detail tab and orderclassinfo feeds
                                // the full class tab; each load replaces the list from any earlier
                                // one.
                                vDatas = JSON.parseArray(winto,MyLessonDetailEntity.ResultBean.OrdergoodsBean.WriteoffBean.class);
                                mFragment2.setvDatas(vDatas);

                                String orderclassinfo = JSONObject.parseObject(resultJson).getString("orderclassinfo");
                                mDatas = JSON.parseArray(orderclassinfo,MyLessonDetailEntity.ResultBean.OrderclassinfoBean.class);
                                mFragment3.setvDatas(mDatas);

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

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so EventBus stops delivering to this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * With the default mode this runs on the posting thread. Any String posted on the default bus
     * arrives here, and only "appraise" starts a new initView fetch, which shows the wait dialog
     * again.
     */
    @Subscribe
    public void getList(String editor){
        if(editor.equals("appraise")){
            initView();
        }
    }
}
