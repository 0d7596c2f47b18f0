/*
 * Builds the approval form for type "3" and overrides onPick with a two-step lookup. It requests
 * provinces and shows them in a dialog, then pickCity requests that province's cities and hands
 * the combined "province city" labels to choose. When f is mResolving, no request is made and the
 * field's current text is used instead.
 */
package com.pelnora.minshair.activity.work.office.apply;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.pelnora.minshair.adapter.SelectProvinceAdapter;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.ProvinceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 出差申请（审批类型 3），目的地先选省再选市
 */
public class CreateOutBuisinessActivity extends BaseApplyActivity {
    public CreateOutBuisinessActivity() {
        super("3", "出差申请", CommonConstants.CREATE_BUSSINESS, CommonConstants.EDIT_BUSSINESS,
                "destination:目的地:c", "start_time:开始时间:h", "end_time:结束时间:h", "days:出差天数:n", "reason:出差事由:m");
    }

    @Override
    protected void onPick(final Field f) {
        // The displayed text is offered as the single option and as its own value, just as the
        // city step passes one list as both labels and values.
        if (f == mResolving) {
            // 目的地的选项值就是它的文字
            List<String> text = Collections.singletonList(f.view.getText().toString());
            choose(f, text, text);
            return;
        }
        request(CommonConstants.PROVICE_LIST, params(), new OnResult() {
            @Override
            public void ok(String result, String message) {
                final List<ProvinceEntity.ResultBean> provinces = JSON.parseArray(result, ProvinceEntity.ResultBean.class);
                new AlertDialog.Builder(context).setTitle("请选择省份")
                        .setAdapter(new SelectProvinceAdapter(context, provinces), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The tapped index is mapped back through the same provinces list
                                // the adapter shows, and only the province name is carried
                                // forward.
                                pickCity(f, provinces.get(which).getProvince());
                            }
                        }).show();
            }
        });
    }

    private void pickCity(final Field f, final String province) {
        Map<String, String> map = params();
        map.put("province", province);
        request(CommonConstants.CITY_LIST, map, new OnResult() {
            @Override
            public void ok(String result, String message) {
                JSONArray cities = JSON.parseArray(result);
                List<String> names = new ArrayList<>();
                for (int i = 0; i < cities.size(); i++) {
                    // Labels join province and city with a space, e.g. 广东 and 深圳 give "广东 深圳", and
                    // this full string is also the stored value.
                    names.add(province + " " + cities.getJSONObject(i).getString("city"));
                }
                choose(f, names, names);
            }
        });
    }
}
