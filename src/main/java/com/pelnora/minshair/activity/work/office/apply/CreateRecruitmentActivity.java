/*
 * Configures the shared apply form for approval type "13" only through the base constructor, with
 * five colon-separated strings from "position" to "requirement".
 */
package com.pelnora.minshair.activity.work.office.apply;

import com.pelnora.minshair.constants.CommonConstants;

/**
 * 招聘申请（审批类型 13）
 */
public class CreateRecruitmentActivity extends BaseApplyActivity {
    public CreateRecruitmentActivity() {
        super("13", "招聘申请", CommonConstants.CREATE_RECRUITMENT_APPLYE, CommonConstants.EDIT_RECRUITMENT_APPLYE,
                "position:招聘岗位", "num:招聘人数:n", "pay:薪资范围", "entry_time:期望到岗日期:d", "requirement:岗位要求:m");
    }
}
