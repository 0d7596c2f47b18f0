/*
 * Builds the course home screen: it inflates the layout, finds its views by id and, in the same
 * step, sends one GET request whose JSON reply fills an auto-playing image banner and a two-column
 * course grid. The reply must carry code "200", and its result object supplies a carousel array
 * and a class array. Tapping a grid cell opens either AnnualCardActivity or LessonListActivity for
 * that item's id. A city picker dialog writes the chosen district name into the city label.
 */
package com.pelnora.minshair.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.lesson.AnnualCardActivity;
import com.pelnora.minshair.activity.lesson.LessonListActivity;
import com.pelnora.minshair.adapter.LessonAdapter;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.BaseFragment;
import com.pelnora.minshair.constants.RecylerViewItemClikcListener;
import com.pelnora.minshair.entity.LessonEntity;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.CityPicker.Interface.OnCityItemClickListener;
import com.pelnora.minshair.view.CityPicker.bean.CityBean;
import com.pelnora.minshair.view.CityPicker.bean.DistrictBean;
import com.pelnora.minshair.view.CityPicker.bean.ProvinceBean;
import com.pelnora.minshair.view.CityPicker.citywheel.CityConfig;
import com.pelnora.minshair.view.CityPicker.citywheel.CityPickerView;
import com.pelnora.minshair.view.GlideResouceLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class LessonFragment extends BaseFragment {
    private View view;
    private Banner banner;
    private TextView tv_city;
    private RecyclerView lv;
    private CityConfig cityConfig;
    private LessonAdapter madapter;
    /**
     * Banner image addresses, rebuilt on each successful reply; they are cleared first so a
     * repeated load does not append to old entries.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Course cells, replaced by the parsed reply; the click listener reads this field at tap time,
     * so a position always indexes the latest list.
     */
    private List<LessonEntity.ResultBean.ClassBean> mdatas = new ArrayList<>();
    private List<LessonEntity.ResultBean.CarouselBean> cdatas = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before initView runs, because initView finds the banner, label and grid inside
        // this view.
        view = inflater.inflate(R.layout.fragment_lesson, container, false);
        initView();
        //2.绑定注解
        ButterKnife.bind(this, view);
        return view;
    }

    private void initView() {
        banner = (Banner) view.findViewById(R.id.banner);
        tv_city = (TextView) view.findViewById(R.id.tv_city);
        lv = (RecyclerView) view.findViewById(R.id.lv);
        // Picker settings built once with default builder values and reused by every
        // showCityDialog call.
        cityConfig = new CityConfig.Builder(context).build();
        OkHttpUtils
                .get()
                .url("http://www.shop.example/apis/msmy/home/curriculum")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failure only shows the net error toast; the banner and grid keep
                        // whatever they showed before.
                        ToastUtil.showToast(MyApplication.getInstance().getString(R.string.net_error));
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        showLog(response);
                        try {
                            // A missing code field makes getString return null, so equals throws
                            // and the catch below shows the server error toast; any other parse
                            // failure in this block ends the same way.
                            boolean issuccess = JSONObject.parseObject(response).getString("code").equals("200");
                            if (issuccess) {
                                String result = JSONObject.parseObject(response).getString("result");
                                String slides = JSONObject.parseObject(result).getString("carousel");
                                cdatas = JSON.parseArray(slides, LessonEntity.ResultBean.CarouselBean.class);
                                images.clear();
                                // Only the first carousel entry is used: its path_img field is
                                // itself a JSON array of strings, and each element is prefixed
                                // with the fixed image host. With no carousel entries the banner
                                // starts with an empty list.
                                if (cdatas != null && cdatas.size() > 0) {
                                    List<String> murls = JSON.parseArray(cdatas.get(0).getPath_img(), String.class);
                                    for (int i = 0; i < murls.size(); i++) {
                                        images.add("http://app.shop.example/" + murls.get(i));
                                    }
                                }
                                WindowManager wm = (WindowManager) MyApplication.getInstance()
                                        .getSystemService(Context.WINDOW_SERVICE);
                                if (wm != null) {
                                    // Banner height is a third of the screen width, e.g. a
                                    // 1080-pixel-wide display gives a 360-pixel-high banner.
                                    int width = wm.getDefaultDisplay().getWidth();
                                    ViewGroup.LayoutParams para = banner.getLayoutParams();
                                    para.height = width / 3;
                                    banner.setLayoutParams(para);
                                }
                                //设置图片加载器
                                banner.setImageLoader(new GlideResouceLoader());
                                //设置图片资源
                                banner.setImages(images);
                                // Settings are applied before start(); the banner advances every
                                // 5000 ms with its indicator centered.
                                banner.setBannerAnimation(Transformer.Default);
                                banner.isAutoPlay(true);
                                banner.setDelayTime(5000);
                                banner.setIndicatorGravity(BannerConfig.CENTER);
                                banner.start();

                                String dis = JSONObject.parseObject(result).getString("class");
                                mdatas = JSONObject.parseArray(dis, LessonEntity.ResultBean.ClassBean.class);
                                // Two-column grid; a fresh adapter is built around the parsed list
                                // on each successful reply.
                                GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
                                lv.setLayoutManager(layoutManager);
                                madapter = new LessonAdapter(context, mdatas);
                                lv.setAdapter(madapter);
                                madapter.setOnItemClikcListener(new RecylerViewItemClikcListener() {
                                    @Override
                                    public void inItemClikcListener(int position) {
                                        LessonEntity.ResultBean.ClassBean bean=mdatas.get(position);
                                        Intent intent=new Intent();
                                        // Items whose type_name is exactly 年卡 open
                                        // AnnualCardActivity with no extras; every other item
                                        // opens LessonListActivity with its numeric id passed as
                                        // the string extra "id".
                                        if (bean.getType_name().equals("年卡")){
                                            intent.setClass(context, AnnualCardActivity.class);
                                        }else {
                                            String id = bean.getId() + "";
                                            intent.putExtra("id", bean.getId() + "");
                                            intent.setClass(context, LessonListActivity.class);
                                        }
                                        context.startActivity(intent);
                                    }
                                });


                            } else {
                                // A non-200 code only shows a toast and leaves the banner and grid
                                // as they were.
                                ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(MyApplication.getInstance().getString(R.string.server_error));
                        }
                    }
                });


    }

    /**
     * Shows the province, city and district wheel and puts the chosen district's name in the city
     * label; a null district or a cancel leaves the label unchanged.
     */
    private void showCityDialog() {
        final CityPickerView cp = new CityPickerView(cityConfig);
        cp.show();
        cp.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                //省份province
                //城市city
                //地区district
                if (null != district) {
                    tv_city.setText(district.getName());
                }

            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


}
