/*
 * Business card application form (approval type 17) built only from base specs, with a numeric box
 * count and a multiline remark.
 */
package com.pelnora.minshair.activity.work.office.apply;

import com.pelnora.minshair.constants.CommonConstants;

/**
 * 名片申请（审批类型 17）
 */
public class CreateCardActivity extends BaseApplyActivity {
    public CreateCardActivity() {
        super("17", "名片申请", CommonConstants.CREATEA_BUSINESS_CARD_APPLY, CommonConstants.EDIT_BUSINESS_CARD_APPLY,
                "name:姓名", "position:职位", "phone:联系电话", "email:邮箱", "num:数量(盒):n", "remark:备注:m");
    }
}
