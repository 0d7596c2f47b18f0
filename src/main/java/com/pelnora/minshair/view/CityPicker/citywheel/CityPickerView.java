/*
 * Shows a bottom popup with up to three linked wheels and fills them level by level from network
 * requests. show() fetches the provinces, a chosen province triggers updateCities(), and a chosen
 * city triggers updateAreas(). Each level's selection lives in mProvince, mCity or mDistrict, and
 * choosing a higher level clears every lower one before the next request goes out. Wheel scrolling
 * reaches onChanged(), and the mSettingWheel flag keeps the code's own wheel updates from starting
 * loads. Confirm and cancel both notify the listener and dismiss the popup; the dismiss listener
 * then undoes the background dimming.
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
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.CityPicker.Interface.OnCityItemClickListener;
import com.pelnora.minshair.view.CityPicker.bean.CityBean;
import com.pelnora.minshair.view.CityPicker.bean.DistrictBean;
import com.pelnora.minshair.view.CityPicker.bean.ProvinceBean;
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

/**
 * 省市区三级联动选择弹窗（收货地址、个人资料的地区）。
 * 省、市、区列表从商城的地区接口加载：省列表，再按选中的省取市，按选中的市取区；
 * 确定时回调当前选中的省、市、区（未加载到的级别为null）。
 */
public class CityPickerView implements CanShow, OnWheelChangedListener {

    private PopupWindow popwindow;
    private View popview;
    private WheelView mViewProvince;
    private WheelView mViewCity;
    private WheelView mViewDistrict;
    private OnCityItemClickListener mListener;
    private CityConfig config;
    /**
     * Lists backing each wheel. onChanged indexes into them by wheel position, so each list must
     * match the adapter currently set on its wheel.
     */
    private List<ProvinceBean> mProvinces = new ArrayList<>();
    private List<CityBean> mCities = new ArrayList<>();
    private List<DistrictBean> mDistricts = new ArrayList<>();
    private ProvinceBean mProvince;//选中的省
    private CityBean mCity;//选中的市
    private DistrictBean mDistrict;//选中的区
    private boolean mSettingWheel;//代码设置滚轮时不触发联动

    public CityPickerView(final CityConfig config) {
        this.config = config;
        popview = LayoutInflater.from(config.getContext()).inflate(R.layout.pop_citypicker, null);
        mViewProvince = (WheelView) popview.findViewById(R.id.id_province);
        mViewCity = (WheelView) popview.findViewById(R.id.id_city);
        mViewDistrict = (WheelView) popview.findViewById(R.id.id_district);
        RelativeLayout titleBg = (RelativeLayout) popview.findViewById(R.id.rl_title);
        TextView tvOK = (TextView) popview.findViewById(R.id.tv_confirm);
        TextView tvTitle = (TextView) popview.findViewById(R.id.tv_title);
        TextView tvCancel = (TextView) popview.findViewById(R.id.tv_cancel);

        popwindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popwindow.setAnimationStyle(R.style.DialogAnimation);
        popwindow.setBackgroundDrawable(new ColorDrawable());
        popwindow.setTouchable(true);
        popwindow.setOutsideTouchable(false);
        popwindow.setFocusable(true);
        // Restores full window opacity whenever the popup closes, whether through hide() or any
        // other dismissal, undoing the 0.5 set in show().
        popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (config.isShowBackground()) {
                    utils.setBackgroundAlpha(config.getContext(), 1.0f);
                }
            }
        });

        // Each title setting is applied only when non-empty. A non-empty color that
        // Color.parseColor rejects makes the constructor throw.
        if (!TextUtils.isEmpty(config.getTitleBackgroundColorStr())) {
            titleBg.setBackgroundColor(Color.parseColor(config.getTitleBackgroundColorStr()));
        }
        if (!TextUtils.isEmpty(config.getTitle())) {
            tvTitle.setText(config.getTitle());
        }
        if (!TextUtils.isEmpty(config.getTitleTextColorStr())) {
            tvTitle.setTextColor(Color.parseColor(config.getTitleTextColorStr()));
        }
        if (!TextUtils.isEmpty(config.getConfirmTextColorStr())) {
            tvOK.setTextColor(Color.parseColor(config.getConfirmTextColorStr()));
        }
        if (!TextUtils.isEmpty(config.getCancelTextColorStr())) {
            tvCancel.setTextColor(Color.parseColor(config.getCancelTextColorStr()));
        }

        // PRO hides the city and district wheels, PRO_CITY hides only the district wheel, and
        // PRO_CITY_DIS shows all three.
        mViewCity.setVisibility(config.getWheelType() == CityConfig.WheelType.PRO ? View.GONE : View.VISIBLE);
        mViewDistrict.setVisibility(config.getWheelType() == CityConfig.WheelType.PRO_CITY_DIS ? View.VISIBLE : View.GONE);
        // All three wheels get this object as listener, even hidden ones, so onChanged tells them
        // apart by identity.
        initWheel(mViewProvince, config.isProvinceCyclic());
        initWheel(mViewCity, config.isCityCyclic());
        initWheel(mViewDistrict, config.isDistrictCyclic());

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCancel();
                }
                hide();
            }
        });
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Passes whatever is selected at that moment. A level that is still loading,
                    // came back empty or is hidden by the wheel type is passed as null.
                    mListener.onSelected(mProvince, mCity, mDistrict);
                }
                hide();
            }
        });
    }

    private void initWheel(WheelView wheel, boolean cyclic) {
        wheel.setVisibleItems(config.getVisibleItems());
        wheel.setCyclic(cyclic);
        // Routes every wheel's position changes to onChanged on this object.
        wheel.addChangingListener(this);
    }

    /**
     * 设置监听（在show()之前或之后都可以）
     */
    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 给滚轮设置数据，选中名称包含在defaultName中的第一项（没有则第一项），返回选中的位置
     */
    private int setWheelData(WheelView wheel, List<?> items, String defaultName) {
        // A fresh adapter is built on each call. toArray copies the list, so later changes to the
        // list do not reach the wheel.
        ArrayWheelAdapter<Object> adapter = new ArrayWheelAdapter<>(config.getContext(), items.toArray());
        adapter.setPadding(config.getPadding());
        adapter.setTextColor(Color.parseColor(config.getTextColor()));
        adapter.setTextSize(config.getTextSize());
        // The first item whose string form is contained in defaultName wins. With defaultName
        // "North Lake Province" and items "South Lake", "North Lake", index becomes 1. A null or
        // empty defaultName, or no match, keeps index 0.
        int index = 0;
        if (!TextUtils.isEmpty(defaultName)) {
            for (int i = 0; i < items.size(); i++) {
                String name = String.valueOf(items.get(i));
                // Empty item names are skipped, because String.contains("") is true for every
                // defaultName and would always match.
                if (!TextUtils.isEmpty(name) && defaultName.contains(name)) {
                    index = i;
                    break;
                }
            }
        }
        // The flag is held while the adapter is swapped and the position set, so any change event
        // those calls raise is ignored by onChanged instead of starting another load. Callers then
        // set their selection field from the returned index themselves.
        mSettingWheel = true;
        wheel.setViewAdapter(adapter);
        wheel.setCurrentItem(index);
        mSettingWheel = false;
        return index;
    }

    /**
     * 加载省
     */
    private void setUpData() {
        // Runs on every show(), so the province list is fetched again each time the popup opens.
        OkHttpUtils.get().url(CommonConstants.SHOP_PRO_LIST).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.noNet();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = JSONObject.parseObject(response);
                    // Only a code of "200" counts as success. Any other code, a parse exception or
                    // a request error shows the no-network toast and leaves the wheels as they
                    // were.
                    if ("200".equals(json.getString("code"))) {
                        mProvinces = JSON.parseArray(json.getString("result"), ProvinceBean.class);
                        int index = setWheelData(mViewProvince, mProvinces, config.getDefaultProvinceName());
                        // An empty result leaves mProvince null, and updateCities then only clears
                        // the lower wheels.
                        mProvince = mProvinces.isEmpty() ? null : mProvinces.get(index);
                        updateCities();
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
     * 按选中的省加载市
     */
    private void updateCities() {
        // Lower levels are reset before the request so the city and district wheels never show the
        // previous province's entries while the new list loads. Confirming during that time passes
        // null for city and district.
        mCity = null;
        mDistrict = null;
        setWheelData(mViewCity, mCities = new ArrayList<>(), null);
        setWheelData(mViewDistrict, mDistricts = new ArrayList<>(), null);
        // The clearing above still runs for the PRO type, so mCity and mDistrict stay null there.
        if (mProvince == null || config.getWheelType() == CityConfig.WheelType.PRO) {
            return;
        }
        // The province is captured so the reply can be compared with the selection that is current
        // when it arrives.
        final ProvinceBean province = mProvince;
        Map<String, String> map = new HashMap<>();
        map.put("id", province.getId() + "");
        OkHttpUtils.get().url(CommonConstants.SHOP_CITY_LIST).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.noNet();
            }

            @Override
            public void onResponse(String response, int id) {
                // A reply for a province that is no longer selected is dropped.
                if (province != mProvince) {
                    return;
                }
                try {
                    JSONObject json = JSONObject.parseObject(response);
                    if ("200".equals(json.getString("code"))) {
                        mCities = JSON.parseArray(json.getString("result"), CityBean.class);
                        // A null parse result becomes an empty list so setWheelData and isEmpty
                        // can run on it.
                        if (mCities == null) {
                            mCities = new ArrayList<>();
                        }
                        int index = setWheelData(mViewCity, mCities, config.getDefaultCityName());
                        mCity = mCities.isEmpty() ? null : mCities.get(index);
                        // The default or first city is selected here, which goes straight on to
                        // the district request.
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
     * 按选中的市加载区
     */
    private void updateAreas() {
        // Follows the same reset-then-request order as updateCities, one level lower. For the PRO
        // and PRO_CITY types it stops after clearing.
        mDistrict = null;
        setWheelData(mViewDistrict, mDistricts = new ArrayList<>(), null);
        if (mCity == null || config.getWheelType() != CityConfig.WheelType.PRO_CITY_DIS) {
            return;
        }
        final CityBean city = mCity;
        Map<String, String> map = new HashMap<>();
        map.put("id", city.getId() + "");
        OkHttpUtils.get().url(CommonConstants.SHOP_AREA_LIST).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.noNet();
            }

            @Override
            public void onResponse(String response, int id) {
                // Drops a district reply if another city was chosen after this request was sent,
                // so a slow reply cannot replace the newer list.
                if (city != mCity) {
                    return;
                }
                try {
                    JSONObject json = JSONObject.parseObject(response);
                    if ("200".equals(json.getString("code"))) {
                        mDistricts = JSON.parseArray(json.getString("result"), DistrictBean.class);
                        int index = setWheelData(mViewDistrict, mDistricts, config.getDefaultDistrict());
                        mDistrict = mDistricts.isEmpty() ? null : mDistricts.get(index);
                    } else {
                        ToastUtil.noNet();
                    }
                } catch (Exception e) {
                    ToastUtil.noNet();
                }
            }
        });
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Ignores events raised while setWheelData is updating a wheel.
        if (mSettingWheel) {
            return;
        }
        // The size checks skip positions with no backing entry, such as position 0 on a wheel
        // whose list is still empty.
        if (wheel == mViewProvince && newValue < mProvinces.size()) {
            mProvince = mProvinces.get(newValue);
            updateCities();
        } else if (wheel == mViewCity && newValue < mCities.size()) {
            mCity = mCities.get(newValue);
            updateAreas();
        } else if (wheel == mViewDistrict && newValue < mDistricts.size()) {
            // A district change loads nothing further; it only updates the selection.
            mDistrict = mDistricts.get(newValue);
        }
    }

    @Override
    public void setType(int type) {
    }

    @Override
    public void show() {
        // A second show() while the popup is visible does nothing, so no extra load or dimming
        // happens.
        if (!isShow()) {
            if (config.isShowBackground()) {
                utils.setBackgroundAlpha(config.getContext(), 0.5f);
            }
            // The request runs in the background. Until its reply lands, the wheels show nothing
            // on the first opening, or the lists from the previous opening.
            setUpData();
            popwindow.showAtLocation(popview, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void hide() {
        // Both buttons call this; it does nothing when the popup is already closed.
        if (isShow()) {
            popwindow.dismiss();
        }
    }

    @Override
    public boolean isShow() {
        return popwindow.isShowing();
    }
}
