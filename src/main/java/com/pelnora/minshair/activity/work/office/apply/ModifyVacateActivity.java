package com.pelnora.minshair.activity.work.office.apply;

/**
 * 修改被驳回的请假申请：与新建请假同一表单，由详情页带 isEdit、result 打开，提交 user-leave/leave-modify02
 */
public class ModifyVacateActivity extends CreateApplyLeaveActivity {
}
