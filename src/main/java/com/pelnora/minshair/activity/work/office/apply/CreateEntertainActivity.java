/*
 * Sets up the entertainment application form, approval type 19, by giving BaseApplyActivity its
 * title, create and edit constants, and five field specs.
 */
package com.pelnora.minshair.activity.work.office.apply;

import com.pelnora.minshair.constants.CommonConstants;

/**
 * 招待申请（审批类型 19）
 */
public class CreateEntertainActivity extends BaseApplyActivity {
    public CreateEntertainActivity() {
        super("19", "招待申请", CommonConstants.CREATE_ENTERTAIN_APPLY, CommonConstants.EDIT_ENTERTAIN_APPLY,
                "object:招待对象", "time:招待日期:d", "num:招待人数:n", "money:预计费用:n", "reason:招待事由:m");
    }
}
