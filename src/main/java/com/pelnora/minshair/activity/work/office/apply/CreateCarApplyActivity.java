/*
 * Car application form (approval type 22) with a car choice field whose options come from the car
 * list. Editing first fetches the full application by id and merges it into mResult, then runs the
 * base fill. Because the type is "22", the base sends the record id as "id" on edit.
 */
package com.pelnora.minshair.activity.work.office.apply;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.CarInfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 车辆申请（审批类型 22），车辆取自 car/list-car；修改时先由 car/gain-apply 取回原申请
 */
public class CreateCarApplyActivity extends BaseApplyActivity {
    public CreateCarApplyActivity() {
        super("22", "车辆申请", CommonConstants.CAR_APPLY_CAR, CommonConstants.CAR_UPDATE_APPLY,
                "che_id:车辆:c", "start_time:开始时间:h", "end_time:结束时间:h", "destination:目的地", "reason:用车事由:m");
    }

    @Override
    protected void onPick(final Field f) {
        request(CommonConstants.CAR_LIST, params(), new OnResult() {
            @Override
            public void ok(String result, String message) {
                List<String> names = new ArrayList<>();
                List<String> ids = new ArrayList<>();
                // The shown name is each car's getXinghao and the submitted value is its id.
                for (CarInfoEntity.ResultBean car : JSON.parseArray(result, CarInfoEntity.ResultBean.class)) {
                    names.add(car.getXinghao());
                    ids.add(car.getId());
                }
                choose(f, names, ids);
            }
        });
    }

    @Override
    protected void fill() {
        Map<String, String> map = params();
        map.put("id", mResult.getString("id"));
        request(CommonConstants.CAR_GAIN_APPLY, map, new OnResult() {
            @Override
            public void ok(String result, String message) {
                // Keys in the fetched record overwrite the same keys from the detail passed in the
                // intent.
                mResult.putAll(JSONObject.parseObject(result));
                CreateCarApplyActivity.super.fill();
            }
        });
    }
}
