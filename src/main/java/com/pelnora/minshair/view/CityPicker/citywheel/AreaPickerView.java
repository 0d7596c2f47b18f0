/*
 * Runs a bottom popup with up to three linked wheels (province, city, district) whose lists come
 * from HTTP requests instead of local data. show() fetches the province list; each province
 * response or province change asks for that province's cities, and each city response or city
 * change asks for its districts when the wheel type has three levels. Selections are stored in an
 * AreaParseHelper as the wheels settle, and the confirm button hands whichever beans the wheel
 * type needs to the registered OnAreaItemClickListener. The response handlers and onChanged all
 * write the shared lists mDatas, cDatas and aDatas, and wheel positions index into them.
 */
package com.pelnora.minshair.view.CityPicker.citywheel;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.LessonAreaEntity;
import com.pelnora.minshair.entity.LessonCityEntity;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.CityPicker.Interface.OnAreaItemClickListener;
import com.pelnora.minshair.view.CityPicker.bean.DistrictBean;
import com.pelnora.minshair.view.CityPicker.citypickerview.widget.CanShow;
import com.pelnora.minshair.view.CityPicker.citypickerview.widget.wheel.OnWheelChangedListener;
import com.pelnora.minshair.view.CityPicker.citypickerview.widget.wheel.WheelView;
import com.pelnora.minshair.view.CityPicker.citypickerview.widget.wheel.adapters.ArrayWheelAdapter;
import com.pelnora.minshair.view.CityPicker.utils.utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AreaPickerView implements CanShow, OnWheelChangedListener {

    private String TAG = "citypicker_log";
    private PopupWindow popwindow;
    private View popview;
    private WheelView mViewProvince;
    private WheelView mViewCity;
    private WheelView mViewDistrict;
    private RelativeLayout mRelativeTitleBg;
    private TextView mTvOK;
    private TextView mTvTitle;
    private TextView mTvCancel;
    private OnAreaItemClickListener mBaseListener;
    /**
     * Holds the currently chosen province, city and district beans; the confirm handler reads them
     * back from here instead of from the wheels.
     */
    private AreaParseHelper parseHelper;
    private CityConfig config;
    /**
     * Lists backing the three wheels; a wheel's getCurrentItem() is used directly as an index into
     * the matching list, so each list must be replaced together with its wheel's adapter.
     */
    List<LessonAreaEntity.ResultBean> mDatas = new ArrayList<LessonAreaEntity.ResultBean>();
    List<LessonCityEntity.ResultBean> cDatas = new ArrayList<LessonCityEntity.ResultBean>();
    List<DistrictBean> aDatas = new ArrayList<DistrictBean>();
    /**
     * Counts city requests so a response can tell whether a newer province was chosen after it was
     * sent.
     */
    private int mCityRequestSeq = 0;

    /**
     * 设置监听
     *
     * @param listener 监听器
     */
    public void setOnareaItemClickListener(OnAreaItemClickListener listener) {
        mBaseListener = listener;
    }

    /**
     * 设置数据
     */
    private void setUpData() {


        // Fetches the top-level list with no parameters; it fills the province wheel each time the
        // popup is shown.
        OkHttpUtils.get().url("http://api.example/apis/msmy/curriculum/curriculum-area-list")

                .build()

                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A failed request only shows the no-network toast and leaves the wheels
                        // as they were.
                        ToastUtil.noNet();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        try {
                            JSONObject json = JSONObject.parseObject(response);
                            // A response without a code field makes getString return null, so
                            // equals throws inside the try and ends in the catch's toast.
                            if (json.getString("code").equals("200")) {
                                int index = 0;
                                String data = JSONObject.parseObject(response).getString("result");
                                mDatas = JSON.parseArray(data, LessonAreaEntity.ResultBean.class);
                                ArrayWheelAdapter<LessonAreaEntity.ResultBean> adapter = new ArrayWheelAdapter<LessonAreaEntity.ResultBean>(config.getContext(), mDatas.toArray(new LessonAreaEntity.ResultBean[mDatas.size()]));
                                mViewProvince.setViewAdapter(adapter);
                                int mProvinceDefault = -1;
                                if (!TextUtils.isEmpty(config.getDefaultProvinceName()) && mDatas.size() > 0) {
                                    // index advances in step with i1, so the first province whose
                                    // name is contained in the configured default wins; for
                                    // example a default of "Hubei Province" matches an item named
                                    // "Hubei".
                                    for (int i1 = 0; i1 < mDatas.size(); i1++) {
                                        if (config.getDefaultProvinceName().contains(mDatas.get(index).getName())) {
                                            mProvinceDefault = index;
                                            break;
                                        }
                                        index++;
                                    }
                                } else {
                                    mProvinceDefault = -1;
                                }
                                // With no default or no match the wheel falls back to the first
                                // province.
                                if (-1 != mProvinceDefault) {
                                    mViewProvince.setCurrentItem(mProvinceDefault);
                                } else {
                                    mViewProvince.setCurrentItem(0);
                                }
                                // Visible counts and cyclic flags are applied on every load, so
                                // config changes take effect the next time the popup opens.
                                mViewProvince.setVisibleItems(config.getVisibleItems());
                                mViewCity.setVisibleItems(config.getVisibleItems());
                                mViewDistrict.setVisibleItems(config.getVisibleItems());

                                mViewProvince.setCyclic(config.isProvinceCyclic());
                                mViewCity.setCyclic(config.isCityCyclic());
                                mViewDistrict.setCyclic(config.isDistrictCyclic());

                                adapter.setPadding(config.getPadding());
                                adapter.setTextColor(Color.parseColor(config.getTextColor()));
                                adapter.setTextSize(config.getTextSize());
                                // Called after the province position is set so the city request
                                // uses the chosen province; if setCurrentItem also fires onChanged
                                // a second request starts, and the sequence counter keeps only the
                                // newer one.
                                updateCities();
                            } else {
                                ToastUtil.noNet();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.noNet();
                        }
                    }

                });
    }

    /**
     * 查询市
     */
    private void updateCities() {
        // Both are assigned in the constructor, so these guards only stop the method if that has
        // not happened.
        if (parseHelper == null) {
            return;
        }
        if (config == null) {
            return;
        }
        int province = mViewProvince.getCurrentItem();
        // Records the province in the helper before the city list arrives, so a confirm in the
        // meantime reports the new province with the old city.
        LessonAreaEntity.ResultBean provinceBean = mDatas.get(province);
        parseHelper.setProvinceBean(provinceBean);

        int ProvinceId = provinceBean.getId();
        Map<String, String> map = new HashMap<>();
        // Same endpoint as setUpData, narrowed by pid to the chosen province's id.
        map.put("pid", ProvinceId + "");
        // Each call takes the next number; the callback keeps its own copy to compare against the
        // field later.
        final int requestSeq = ++mCityRequestSeq;
        OkHttpUtils.get().url("http://api.example/apis/msmy/curriculum/curriculum-area-list").params(map)

                .build()

                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ToastUtil.noNet();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        try {
                            JSONObject json = JSONObject.parseObject(response);
                            if (json.getString("code").equals("200")) {
                                int index = 0;
                                String data = JSONObject.parseObject(response).getString("result");
                                // Drops stale replies: if the province moves from A to B, A's
                                // request holds 1 and B's holds 2, so A's late reply sees 1 != 2
                                // and returns before touching cDatas.
                                if (requestSeq != mCityRequestSeq) {
                                    return;
                                }
                                cDatas = JSON.parseArray(data, LessonCityEntity.ResultBean.class);
                                // Keeps cDatas non-null when the result field is missing, so the
                                // array conversion and later size checks see an empty list.
                                if (cDatas == null) {
                                    cDatas = new ArrayList<LessonCityEntity.ResultBean>();
                                }
                                LessonCityEntity.ResultBean[] cityItems = cDatas.toArray(new LessonCityEntity.ResultBean[cDatas.size()]);
                                int mCityDefault = -1;
                                if (!TextUtils.isEmpty(config.getDefaultCityName()) && cityItems.length > 0) {
                                    for (int i1 = 0; i1 < cityItems.length; i1++) {
                                        // Same containment match as for provinces, this time
                                        // against the configured default city name.
                                        if (config.getDefaultCityName().contains(cityItems[index].getName())) {
                                            mCityDefault = index;
                                            break;
                                        }
                                        index++;
                                    }
                                } else {
                                    mCityDefault = -1;
                                }
                                ArrayWheelAdapter<LessonCityEntity.ResultBean> adapter = new ArrayWheelAdapter<>(config.getContext(), cityItems);
                                adapter.setTextColor(Color.parseColor(config.getTextColor()));
                                adapter.setTextSize(config.getTextSize());
                                mViewCity.setViewAdapter(adapter);
                                if (-1 != mCityDefault) {
                                    mViewCity.setCurrentItem(mCityDefault);
                                } else {
                                    mViewCity.setCurrentItem(0);
                                }
                                adapter.setPadding(config.getPadding());
                                // Chains into the district step only after the city wheel holds
                                // its new list and position.
                                updateAreas();
                            } else {
                                ToastUtil.noNet();
                            }
                        } catch (Exception e) {
                            ToastUtil.noNet();
                        }
                    }

                });
    }

    /**
     * 查询区
     */
    private void updateAreas() {
        // An empty city list clears the city and district beans instead of reading cDatas.
        int city = mViewCity.getCurrentItem();
        // A province-only wheel type needs no city or district, so nothing happens for it.
        if (config.getWheelType() == CityConfig.WheelType.PRO_CITY || config.getWheelType() == CityConfig.WheelType.PRO_CITY_DIS) {
            // Also covers an empty city list, where position 0 is not below size 0, so stale city
            // and district beans are cleared instead of read.
            if (city >= cDatas.size()) {
                parseHelper.setCityBean(null);
                parseHelper.setDistrictBean(null);
                return;
            }
            LessonCityEntity.ResultBean cityBean = cDatas.get(city);
            parseHelper.setCityBean(cityBean);
            // The province-city type stops after recording the city; only the three-level type
            // goes on to load districts.
            if (config.getWheelType() != CityConfig.WheelType.PRO_CITY_DIS) {
                return;
            }
            int cityId = cityBean.getId();
            Map<String, String> map = new HashMap<>();
            // Districts come from a different endpoint and are keyed by the city's id under "id"
            // rather than "pid".
            map.put("id", cityId + "");
            OkHttpUtils.get().url("http://api.example/apis/msmy/shopping/area-list").params(map)

                    .build()

                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            ToastUtil.noNet();
                        }

                        @Override
                        public void onResponse(String response, int i) {
                            try {
                                JSONObject json = JSONObject.parseObject(response);
                                if (json.getString("code").equals("200")) {
                                    int index = 0;
                                    String data = JSONObject.parseObject(response).getString("result");
                                    aDatas = JSON.parseArray(data, DistrictBean.class);

                                    DistrictBean[] districtItems = aDatas.toArray(new DistrictBean[aDatas.size()]);
                                    if (districtItems == null) {
                                        return;
                                    }
                                    int mDistrictDefault = -1;
                                    if (!TextUtils.isEmpty(config.getDefaultDistrict()) && districtItems.length > 0) {
                                        for (int i1 = 0; i1 < districtItems.length; i1++) {
                                            // Picks the first district whose name is contained in
                                            // the configured default district name.
                                            if (config.getDefaultDistrict().contains(districtItems[index].getName())) {
                                                mDistrictDefault = index;
                                                break;
                                            }
                                            index++;
                                        }
                                    } else {
                                        mDistrictDefault = -1;
                                    }

                                    ArrayWheelAdapter<DistrictBean> districtAdapter = new ArrayWheelAdapter<DistrictBean>(config.getContext(), districtItems);
                                    districtAdapter.setTextColor(Color.parseColor(config.getTextColor()));
                                    districtAdapter.setTextSize(config.getTextSize());
                                    mViewDistrict.setViewAdapter(districtAdapter);
                                    // The shown district is also stored in the helper so
                                    // confirming without touching the district wheel still reports
                                    // it; with an empty list the stored bean becomes null.
                                    DistrictBean defaultDistrict = null;
                                    if (-1 != mDistrictDefault) {
                                        mViewDistrict.setCurrentItem(mDistrictDefault);
                                        if (districtItems.length > mDistrictDefault) {
                                            defaultDistrict = districtItems[mDistrictDefault];
                                        }
                                    } else {
                                        mViewDistrict.setCurrentItem(0);
                                        if (districtItems.length > 0) {
                                            defaultDistrict = districtItems[0];
                                        }
                                    }
                                    parseHelper.setDistrictBean(defaultDistrict);
                                    districtAdapter.setPadding(config.getPadding());
                                } else {
                                    ToastUtil.noNet();
                                }

                            } catch (Exception e) {
                                ToastUtil.noNet();
                            }
                        }

                    });
        }
    }

    /**
     * Builds the popup, views and listeners once; no data is requested until show() is called.
     */
    public AreaPickerView(CityConfig config) {
        this.config = config;
        parseHelper = new AreaParseHelper(config);
        popview = LayoutInflater.from(config.getContext()).inflate(R.layout.pop_citypicker, null);
        mViewDistrict = (WheelView) popview.findViewById(R.id.id_district);
        mViewProvince = (WheelView) popview.findViewById(R.id.id_province);
        mViewCity = (WheelView) popview.findViewById(R.id.id_city);
        // Hidden first, then the wheel-type block below sets the final visibility of all three
        // wheels.
        mViewDistrict.setVisibility(View.GONE);
        mRelativeTitleBg = (RelativeLayout) popview.findViewById(R.id.rl_title);
        mTvOK = (TextView) popview.findViewById(R.id.tv_confirm);
        mTvTitle = (TextView) popview.findViewById(R.id.tv_title);
        mTvCancel = (TextView) popview.findViewById(R.id.tv_cancel);

        popwindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popwindow.setAnimationStyle(R.style.DialogAnimation);
        popwindow.setBackgroundDrawable(new ColorDrawable());
        popwindow.setTouchable(true);
        popwindow.setOutsideTouchable(false);
        popwindow.setFocusable(true);
        // Restores full background alpha when the popup closes, undoing the dimming applied while
        // it was shown.
        popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (config.isShowBackground()) {
                    utils.setBackgroundAlpha(config.getContext(), 1.0f);
                }
            }
        });

        // Each style override is applied only when its config string is non-empty; otherwise the
        // layout's own look stays.
        if (!TextUtils.isEmpty(config.getTitleBackgroundColorStr())) {
            mRelativeTitleBg.setBackgroundColor(Color.parseColor(config.getTitleBackgroundColorStr()));
        }
        if (!TextUtils.isEmpty(config.getTitle())) {
            mTvTitle.setText(config.getTitle());
        }
        if (!TextUtils.isEmpty(config.getTitleTextColorStr())) {
            mTvTitle.setTextColor(Color.parseColor(config.getTitleTextColorStr()));
        }
        if (!TextUtils.isEmpty(config.getConfirmTextColorStr())) {
            mTvOK.setTextColor(Color.parseColor(config.getConfirmTextColorStr()));
        }
        if (!TextUtils.isEmpty(config.getCancelTextColorStr())) {
            mTvCancel.setTextColor(Color.parseColor(config.getCancelTextColorStr()));
        }

        if (config.getWheelType() == CityConfig.WheelType.PRO) {
            mViewCity.setVisibility(View.GONE);
            mViewDistrict.setVisibility(View.GONE);
        } else if (config.getWheelType() == CityConfig.WheelType.PRO_CITY) {
            mViewDistrict.setVisibility(View.GONE);
        } else {
            mViewProvince.setVisibility(View.VISIBLE);
            mViewCity.setVisibility(View.VISIBLE);
            mViewDistrict.setVisibility(View.VISIBLE);
        }
        if (parseHelper != null && parseHelper.getProvinceBeanArrayList().isEmpty()) {
        }
        // All three wheels share this instance as listener, and onChanged tells them apart by
        // identity.
        mViewProvince.addChangingListener(this);
        mViewCity.addChangingListener(this);
        mViewDistrict.addChangingListener(this);

        mTvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // setOnareaItemClickListener must have been called before the user taps cancel or
                // confirm, since both buttons call mBaseListener directly.
                mBaseListener.onCancel();
                hide();
            }
        });
        mTvOK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (parseHelper != null) {

                    // The number of beans passed follows the wheel type; the city or district bean
                    // can be null if its list was empty or its response has not arrived yet.
                    if (config.getWheelType() == CityConfig.WheelType.PRO) {
                        mBaseListener.onSelected(parseHelper.getProvinceBean());
                    } else if (config.getWheelType() == CityConfig.WheelType.PRO_CITY) {
                        mBaseListener.onSelected(parseHelper.getProvinceBean(), parseHelper.getCityBean());
                    } else {
                        mBaseListener.onSelected(parseHelper.getProvinceBean(), parseHelper.getCityBean(), parseHelper.getDistrictBean());
                    }
                }
                hide();
            }
        });

    }

    @Override
    public void setType(int type) {

    }

    @Override
    public void show() {
        // Reloads the province list on every opening and shows the popup at once, so the wheels
        // fill in when the response arrives; isShow() also dims the background when configured.
        if (!isShow()) {
            setUpData();
            popwindow.showAtLocation(popview, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void hide() {
        // Dismissing fires the dismiss listener, which puts the background alpha back to 1.0.
        if (isShow()) {
            popwindow.dismiss();
        }
    }

    @Override
    public boolean isShow() {
        if (config.isShowBackground()) {
            utils.setBackgroundAlpha(config.getContext(), 0.5f);
        }
        return popwindow.isShowing();
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // A province change triggers a city request, and its response triggers a district request.
        // City responses from an older province request are dropped. District responses can
        // still land after later changes and overwrite newer lists.
        if (wheel == mViewProvince) {
            updateCities();
        } else if (wheel == mViewCity) {
            updateAreas();
        } else if (wheel == mViewDistrict) {
            // Indexes into the latest district list, so this only holds when aDatas matches the
            // adapter currently on the district wheel.
            parseHelper.setDistrictBean(aDatas
                    .get(wheel.getCurrentItem()));
        }
    }
}
