/*
 * Seal-use application form (approval type 18) built only from base specs, with a numeric copy
 * count, a date and a multiline reason.
 */
package com.pelnora.minshair.activity.work.office.apply;

import com.pelnora.minshair.constants.CommonConstants;

/**
 * 用章申请（审批类型 18）
 */
public class CreateAkikoActivity extends BaseApplyActivity {
    public CreateAkikoActivity() {
        super("18", "用章申请", CommonConstants.CREATE_AKIKO_APPLY, CommonConstants.EDIT_AKIKO_APPLY,
                "chapter_name:印章名称", "file_name:文件名称", "num:用印份数:n", "time:用章日期:d", "reason:用章事由:m");
    }
}
