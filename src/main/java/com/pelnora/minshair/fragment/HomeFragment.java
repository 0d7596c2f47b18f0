/*
 * Builds the home screen: an image banner, a two-column grid of goods, a vertical list of courses
 * and six shortcut tiles. onCreateView inflates the layout, and initView looks up the banner and
 * both lists and starts LoadData. Only then does ButterKnife bind the tiles; this order works
 * because initView finds its views directly and the request answers asynchronously. LoadData
 * fetches one JSON payload whose result object holds carousel, goods and curriculum arrays, and
 * fills all three widgets from it in a single callback. onClick turns tile taps into new
 * activities or calls into MainActivity.
 */
package com.pelnora.minshair.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.MainActivity;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.my.DownloadActivity;
import com.pelnora.minshair.activity.my.MyCourseActivity;
import com.pelnora.minshair.activity.my.TopUpActivity;
import com.pelnora.minshair.activity.my.VideoActivity;
import com.pelnora.minshair.adapter.HomeRvAdapter;
import com.pelnora.minshair.adapter.HomeVipAdapter;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.BaseFragment;
import com.pelnora.minshair.entity.HomeEntity;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.GlideResouceLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomeFragment extends BaseFragment {
    private View view;
    /**
     * banner, rv and rv_vip are found with findViewById in initView rather than bound, so
     * ButterKnife.unbind never clears them.
     */
    private Banner banner;
    private RecyclerView rv, rv_vip;
    /**
     * Reused across responses: it is cleared and refilled before being handed to the banner.
     */
    private List<String> images = new ArrayList<>();
    /**
     * These three lists are replaced, not refilled, by each successful response.
     */
    private List<HomeEntity.GoodsBean> mDatas = new ArrayList<>();
    private List<HomeEntity.CurriculumBean> vDatas = new ArrayList<>();
    private List<HomeEntity.CarouselBean> cDatas = new ArrayList<>();
    private HomeRvAdapter mAdapter;
    private HomeVipAdapter vAdapter;
    private FragmentTransaction ft;
    @Bind(R.id.ll_course)
    LinearLayout mLlCourse;
    @Bind(R.id.ll_join)
    LinearLayout mLlJoin;
    @Bind(R.id.ll_video)
    LinearLayout mLlVideo;
    @Bind(R.id.ll_download)
    LinearLayout mLlDownload;
    @Bind(R.id.lesson_ll)
    LinearLayout mLessonLl;
    @Bind(R.id.shop_ll)
    LinearLayout mShopLl;

    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        initView();
        ButterKnife.bind(this, view);
        return view;
    }

    private void initView() {
        banner = (Banner) view.findViewById(R.id.banner);
        rv = (RecyclerView) view.findViewById(R.id.rv);
        rv_vip = (RecyclerView) view.findViewById(R.id.rv_vip);
        //网络加载图片地址
        LoadData();


    }

    /**
     * Takes no parameters: one GET returns everything the screen shows. Both callbacks dismiss the
     * wait dialog first.
     */
    private void LoadData() {
        showWaitDialog("", false, null);
        OkHttpUtils.get().url("http://www.server.example/apis/msmy/home/home").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                ToastUtil.showToast(MyApplication.getInstance().getString(R.string.net_error));
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                Log.i("ccc", response);
                try {
                    // The whole success path is inside the try, so a missing key or malformed JSON
                    // anywhere falls to the catch. Steps done before the failure keep their
                    // effect, such as a banner that has already started.
                    if (JSONObject.parseObject(response).getString("code").equals("200")) {
                        String result = JSONObject.parseObject(response).getString("result");
                        String carousel = JSONObject.parseObject(result).getString("carousel");
                        cDatas = JSON.parseArray(carousel, HomeEntity.CarouselBean.class);
                        images.clear();
                        // Only the first carousel entry is used, and its path_img is itself a JSON
                        // array string of relative paths. Each path is prefixed with the image
                        // host, so ["a.jpg","b.jpg"] becomes two full URLs. With no entries,
                        // images stays empty.
                        if (cDatas.size() > 0) {
                            List<String> urls = JSON.parseArray(cDatas.get(0).getPath_img(), String.class);
                            for (int i = 0; i < urls.size(); i++) {
                                images.add("http://app.server.example/"+urls.get(i));
                            }
                        }
                        // banner height is half of the screen width
                        WindowManager wm = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
                        if (wm != null) {
                            // Uses integer division: a 1080-pixel-wide display gives a 540-pixel
                            // banner, and 1081 also gives 540.
                            int w = wm.getDefaultDisplay().getWidth();
                            ViewGroup.LayoutParams ll = banner.getLayoutParams();
                            ll.height = w / 2;
                            banner.setLayoutParams(ll);
                        }
                        //设置图片加载器
                        banner.setImageLoader(new GlideResouceLoader());
                        //设置图片集合
                        banner.setImages(images);
                        // With auto play on, the banner advances every 5000 ms, so each picture
                        // stays five seconds. start is called last because the banner builds its
                        // pages from the images and options set before it.
                        banner.setBannerAnimation(Transformer.Default);
                        //设置自动轮播
                        banner.isAutoPlay(true);
                        //设置轮播时间
                        banner.setDelayTime(5000);
                        //设置指示器位置（当banner模式中有指示器时）
                        banner.setIndicatorGravity(BannerConfig.CENTER);
                        banner.start();
                        String goods = JSONObject.parseObject(result).getString("goods");
                        mDatas = JSON.parseArray(goods, HomeEntity.GoodsBean.class);
                        mAdapter = new HomeRvAdapter(context, mDatas);
                        // Goods are laid out two per row. Each response replaces any earlier
                        // adapter and layout manager with fresh ones.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                        rv.setLayoutManager(gridLayoutManager);

                        rv.setAdapter(mAdapter);
                        String curriculum = JSONObject.parseObject(result).getString("curriculum");
                        // Curriculum items go into a single vertical column.
                        vDatas = JSONObject.parseArray(curriculum, HomeEntity.CurriculumBean.class);
                        vAdapter = new HomeVipAdapter(context, vDatas);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                        rv_vip.setLayoutManager(linearLayoutManager);
                        rv_vip.setAdapter(vAdapter);
                    } else {
                        // A code other than "200" shows the server-error toast and leaves the
                        // widgets untouched.
                        ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(MyApplication.getInstance().getString(R.string.server_error));
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the six tile fields bound by ButterKnife.
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.ll_course, R.id.ll_join, R.id.ll_video, R.id.ll_download, R.id.lesson_ll, R.id.shop_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_course:
                Intent intent = new Intent();
                // MyCourseActivity is started with the extra "state" set to "1".
                intent.putExtra("state", "1");
                intent.setClass(getActivity(), MyCourseActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_join:
                startActivity(new Intent(getActivity(), TopUpActivity.class));
                break;
            case R.id.ll_video:
                startActivity(new Intent(getActivity(), VideoActivity.class));
                break;
            case R.id.ll_download:
                startActivity(new Intent(getActivity(), DownloadActivity.class));
                break;
            // This case and the next cast the host activity to MainActivity, so the fragment must
            // be hosted there or the tap throws ClassCastException.
            case R.id.lesson_ll:
                ((MainActivity) getActivity()).gotoSecond();
                break;
            case R.id.shop_ll:
                ((MainActivity) getActivity()).gotoShop();
                break;
        }
    }
}
