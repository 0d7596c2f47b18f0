/*
 * Holds the app's fixed network addresses and input-validation patterns as public static final
 * fields, with no methods and no mutable state. Most endpoint strings are built by chaining:
 * DNS_URL supplies the scheme, host and trailing slash, URL adds the "apis/" segment, and each
 * endpoint appends a relative route path to URL. A smaller set skips URL, either joining DNS_URL
 * directly or spelling out a full absolute address, so those do not follow edits to URL. Four
 * regular-expression strings near the end check ID-number shapes, mobile numbers, email addresses
 * and whole-hundred money amounts. Every initializer is a compile-time constant expression, so all
 * values are fixed when the class is compiled.
 */
package com.pelnora.minshair.constants;

/**
 * Only static constants are declared, and fields are read as CommonConstants.NAME; the class
 * declares no constructor of its own, so Java supplies an implicit public one, but nothing here
 * needs an instance.
 */
public class CommonConstants {
    /**
     * A compile-time int constant, so classes that read it get the literal 2 copied into their own
     * compiled code; changing it only takes effect in classes recompiled afterwards.
     */
    public static final int DEFAULT_DECIMAL_NUMBER = 2;
    /**
     * Stored as the string "1" rather than an int, so a comparison against a string produced at
     * runtime needs equals; == compares references and is not reliable for such strings.
     */
    public static final String APP_UP_TYPE = "1";

    /**
     * As a constant boolean, an if statement guarded by it is resolved by the Java compiler, which
     * may drop the guarded branch entirely when the value is false; the setting cannot be changed
     * at runtime.
     */
    public static final boolean isShowLog = true;
    /**
     * Root of most addresses below. It has to keep its trailing slash because URL, PAY_URL, the
     * .html page constants and the later DNS_URL + "apis/..." group append segments that do not
     * begin with a slash. Its text is inlined into every compiled class that reads any constant
     * derived from it, so after changing it every dependent class must be recompiled, not just
     * this one.
     */
    public static final String DNS_URL = "http://www.backend.example/";
    /**
     * No field in this class is built from IMG_URL. The absolute addresses near the end that share
     * its host repeat the host text instead of referencing this field, so editing it leaves them
     * unchanged.
     */
    public static final String IMG_URL = "http://app.backend.example/";//APP返回图片

    /**
     * Adds the "apis/" segment once, so endpoint paths are appended without a leading slash.
     * Worked example: LOGIN is DNS_URL, then "apis/", then "msmy/user/login", giving the root
     * followed by apis/msmy/user/login with exactly one slash at each join; a path written with a
     * leading slash would produce a double slash. URL must stay declared above any field that uses
     * it by simple name, or the compiler rejects that initializer as an illegal forward reference.
     */
    public static final String URL = DNS_URL + "apis/";
    /**
     * The text after URL is used exactly as written and has to match the server's route, including
     * its spelling and any numeric suffix; renaming a Java constant is harmless, but editing the
     * string changes which endpoint is called.
     */
    public static final String LOGIN = URL + "msmy/user/login";
    public static final String SIGN_LIST_TYPE = URL + "common/dictionary-list";
    public static final String LOGOUT = URL + "msmy/user/login-out";
    /**
     * Part of the msmy/shopping route family, together with the shop, cart, address and order
     * constants further down.
     */
    public static final String AFFIRM_GOODS = URL + "msmy/shopping/shopping-take";// 确认收货
    public static final String HOME_VIP = URL + "msmy/home/home";// 美容师(vip用户)首页
    public static final String USER_INFO_EDIT = URL + "msmy/home/edit-user";// 修改用户信息

    public static final String ADD_COM_CANTACTS = URL + "crm/customer/transform-custorm";
    /**
     * Sits under common/, not the user/ prefix used by PUNCH, GET_SIGN_LIST_TODAY and
     * GET_SIGN_LIST_BY_ID, so it is a different route from those.
     */
    public static final String SEND_SIGN_LIST = URL + "common/get-punch-record";
    public static final String MESSAGE = URL + "main-info/new-info";
    /**
     * SYSTEM_MESSAGE and APPLY_LIST differ only by the "01" suffix on news-list, which makes them
     * two separate strings and therefore two separate routes.
     */
    public static final String SYSTEM_MESSAGE = URL + "common/news-list01";
    public static final String SYSTEM_ALL_TYPE = URL + "common/news-type";//消息类型
    public static final String APPLY_LIST = URL + "common/news-list";//消息列表
    public static final String CANCLE_RED_POINT = URL + "common/cancel-red";//取消红点
    public static final String CANCLE_ALL_RED = URL + "common/cancel-all-red";//取消全部红点
    public static final String COMP_ANNOUN_INFO = URL + "admin-notice/detail-notice";//公司公告信息
    public static final String MY_SUBMIT_COMP_ANNOUN = URL + "admin-notice/my-notice";//我发出来的公司公告列表
    public static final String ADD_COMP_ANNOUN = URL + "admin-notice/admin-notice01";//添加公司公告
    /**
     * The only constant here under the message/ prefix.
     */
    public static final String GET_CODE = URL + "message/send-code";
    public static final String REGISTER = URL + "msmy/user/signup";
    public static final String FORGET_PWD = URL + "msmy/user/reset-password";

    /**
     * The constants named with BUSINESS in this block point at work-out routes, while the ones
     * named with BUSSINESS just below point at on-business routes; since the names differ by one
     * letter, check the path string, not the name, when choosing between them.
     */
    public static final String CREATE_BUSINESS = URL + "work-out/create01";//添加出差申请
    public static final String EDIT_BUSINESS = URL + "work-out/update01";//修改出差申请
    public static final String APPLY_OUT_DETAIL = URL + "work-out/view02";//出差申请详情

    public static final String CREATE_BUSSINESS = URL + "on-business/on-business-apply01";//添加外出申请
    public static final String EDIT_BUSSINESS = URL + "on-business/update-on-bus01";//修改外出申请
    public static final String APPLY_BUSSINESS_DETAIL = URL + "on-business/view-on-bus02";//外出申请详情

    /**
     * In the days-off block all three create, edit and detail routes end in 02, whereas many
     * neighbouring blocks use 01 for create and edit and 02 for detail; the suffix is part of the
     * route and has to be copied exactly.
     */
    public static final String CREATE_REST = URL + "days-off/add-days-off02";//添加休假申请
    public static final String EDIT_REST = URL + "days-off/edit-reset02";//修改休假申请
    public static final String GET_REST_TIME = URL + "days-off/reset";//剩余休假时间
    public static final String APPLY_PAIDLEAVE_DETAIL = URL + "days-off/detail-reset02";//休假申请详情

    public static final String CREATE_OVERTIME = URL + "overtime/overtime-create01";//创建加班申请
    public static final String EDIT_OVERTIME = URL + "overtime/overtime-edit01";//修改加班申请
    public static final String APPLY_OVERTIME_DETAIL = URL + "overtime/examine-detail02";//加班申请详情

    /**
     * A single route covers both creating and editing this request type, so unlike the
     * neighbouring blocks there is no separate EDIT constant.
     */
    public static final String CREATE_EDIT_ATTENDANCE = URL + "attendance-error/error-create01";//添加 修改 补卡申请
    public static final String APPLY_SIGNOBORT_DETAIL = URL + "attendance-error/view02";//补卡申请详情
    public static final String CREATE_MONEY_PRE = URL + "cash-advance/create-cash-advance01";//添加预支申请
    public static final String EDIT_MONEY_PRE = URL + "cash-advance/edit-cash-addvance01";//修改预支申请
    public static final String APPLY_MONEY_PRE_DETAIL = URL + "cash-advance/cash-advance-detail02";//预支申请详情

    public static final String CREATE_MONEY_REIMBUR = URL + "cash/add-cash02";//添加报销申请
    public static final String EDIT_MONEY_REIMBUR = URL + "cash/edit-cash02";//修改报销申请
    public static final String APPLY_MONEY_REIMBUR_DETAIL = URL + "cash/cash-detail02";//报销申请详情

    /**
     * Each request block here follows the same shape, a create, an edit and a detail route under
     * one shared prefix, so a new request type fits the file as three constants with matching
     * prefixes.
     */
    public static final String CREATE_CENTR_APPLY = URL + "paper/add-paper01";//添加用章申请
    public static final String EDIT_CENTR_APPLY = URL + "paper/edit-paper01";//修改用章申请
    public static final String APPLY_CENTR_DETAIL = URL + "paper/paper-detail02";//用章申请详情

    public static final String CREATEA_BUSINESS_CARD_APPLY = URL + "card/add-card01";//添加名片申请
    public static final String EDIT_BUSINESS_CARD_APPLY = URL + "card/edit-card01";//修改名片申请
    public static final String APPLY_BUSINESS_CARD_DETAIL = URL + "card/card-detail02";//名片申请详情

    public static final String CREATE_BILLING_APPLY = URL + "bill/add-bill01";//添加开票申请
    public static final String EDIT_BILLING_APPLY = URL + "bill/edit-bill01";//修改开票申请
    public static final String APPLY_BILLING_DETAIL = URL + "bill/bill-detail02";//开票申请详情

    public static final String CREATE_ACTIVITY_APPLY = URL + "active/add-active01";//创建活动申请
    public static final String EDIT_ACTIVITY_APPLY = URL + "active/edit-active01";//修改活动申请
    public static final String APPLY_ACTIVITY_DETAIL = URL + "active/active-detail02";//活动申请详情

    public static final String CREATE_AKIKO_APPLY = URL + "chapter/add-chapter01";//创建章程申请
    public static final String EDIT_AKIKO_APPLY = URL + "chapter/edit-chapter01";//修改章程申请
    public static final String APPLY_AKIKO_DETAIL = URL + "chapter/chapter-detail02";//章程申请详情

    public static final String CREATE_ENTERTAIN_APPLY = URL + "entertain/add-entertain01";//创建招待申请
    public static final String EDIT_ENTERTAIN_APPLY = URL + "entertain/edit-entertain01";//修改招待申请
    public static final String APPLY_ENTERTAIN_DETAIL = URL + "entertain/entertain-detail02";//招待申请详情
    /**
     * From here on, CRM routes under crm/ are mixed in with general ones; the prefix inside each
     * string, not its position in the file, shows which route family a constant belongs to.
     */
    public static final String CRM_RANKING_LIST = URL + "crm/statistics/amount-rank";//客户排行榜
    public static final String CLUE_FOLLOW_LOG_LIST = URL + "crm/leads/lead-use-log";//线索使用记录列表
    public static final String CUSTORM_OPERATION_RECORD = URL + "crm/customer/custorm-use-log";//客户操作记录
    /**
     * The category list route carries a 01 suffix while the add, update and delete category routes
     * just below have none; each string is used as written.
     */
    public static final String PRODUCT_TYPE_LIST = URL + "crm/product/category-list01";//产品分类列表
    public static final String ADD_PRODUCT_TYPE = URL + "crm/product/add-product-category";//添加产品分类
    public static final String UPDATA_PRODUCT_TYPE = URL + "crm/product/update-product-category";//修改产品分类
    public static final String DEL_PRODUCT_TYPE = URL + "crm/product/delete-product-category";//删除产品分类
    public static final String PRODUCT_LIST = URL + "crm/product/product-list01";//产品列表
    public static final String ADD_PRODUCT = URL + "crm/product/add-product01";//添加产品
    public static final String UPDATA_PRODUCT = URL + "crm/product/update-product01";//修改产品
    public static final String LOAD_PRODUCT_BY_ID = URL + "crm/product/product-detail";//产品详情
    public static final String PRODUCT_WAVEHOUSE_LIST = URL + "crm/product/store-list01";//产品仓库列表
    public static final String ADD_PRODUCT_WAVEHOUSE = URL + "crm/product/add-product-store";//添加产品仓库
    public static final String UPDATA_PRODUCT_WAVEHOUSE = URL + "crm/product/update-product-store";//修改产品仓库
    public static final String DEL_PRODUCT_WAVEHOUSE = URL + "crm/product/delete-product-store";//删除产品仓库
    public static final String ADD_CLUE = URL + "crm/leads/add-leads01";//添加线索
    public static final String FZR_CONTRACT = URL + "crm/contract/follow-list";//我负责的合同(进行中跟进中)
    /**
     * Shares the examine/ prefix and the 01-suffixed position routes with
     * DELETE_POSTIONAL_PERMISSIONS and GET_POSTIONAL_LIST_NEW further down.
     */
    public static final String ADD_POSTIONAL_NEW = URL + "examine/add-position01";//添加审核
    /**
     * The only route under the flow-apply/ prefix.
     */
    public static final String FLOW_APPLY_DELETE = URL + "flow-apply/delete-apply";//撤销申请(审核)
    /**
     * GET_DEPT_ALL_USER and COMPANY_ALL_DEPART_LIST carry the same description but resolve to
     * common/get-department-list and common/all-department-list respectively, two different
     * routes.
     */
    public static final String GET_DEPT_ALL_USER = URL + "common/get-department-list";//所有部门及员工
    public static final String ADD_CLUE_FZR = URL + "crm/leads/add-charge";//添加负责人
    public static final String CREATE_PAY_APPLY = URL + "pay-apply/add-apply01";//添加款项申请
    public static final String EDIT_PAY_APPLY = URL + "pay-apply/edit-apply01";//修改款项申请
    public static final String APPLY_PAY_DETAIL = URL + "pay-apply/apply-detail02";//款项申请详情
    /**
     * The leave block uses 02 on all three routes, as the days-off block does. DEAL_APPROVAL and
     * VACATE_TYPE, further down, also end up under user-leave/; VACATE_TYPE gets there by joining
     * DNS_URL with "apis/user-leave/..." instead of using URL.
     */
    public static final String CREATE_VACATE_APPLY = URL + "user-leave/leave-create02";//添加请假申请
    public static final String EDIT_VACATE_APPLY = URL + "user-leave/leave-modify02";//修改请假申请
    public static final String APPLY_LEAVEL_DETAIL = URL + "user-leave/leave-detail02";//请假申请详情
    public static final String CREATE_DEPARTURE_APPLYE = URL + "leave-office-apply/add-apply02";//添加离职申请
    public static final String EDIT_DEPARTURE_APPLYE = URL + "leave-office-apply/edit-apply02";//修改离职申请
    public static final String APPLYE_DEPARTURE_DETAIL = URL + "leave-office-apply/apply-detail02";//离职申请详情
    public static final String CREATE_POSITIVE_APPLYE = URL + "full-member-apply/add-apply01";//添加转正申请
    public static final String EDIT_POSITIVE_APPLYE = URL + "full-member-apply/edit-apply01";//修改转正申请
    public static final String APPLYE_POSITIVE_DETAIL = URL + "full-member-apply/apply-detail02";//转正申请详情
    public static final String CREATE_RECRUITMENT_APPLYE = URL + "job-fair-apply/add-apply01";//添加招聘申请
    public static final String EDIT_RECRUITMENT_APPLYE = URL + "job-fair-apply/edit-apply01";//修改招聘申请
    public static final String APPLYE_RECRUITMENT_DETAIL = URL + "job-fair-apply/apply-detail02";//招聘申请详情
    public static final String CREATE_SALARY_APPLYE = URL + "salary-adjust-apply/add-apply01";//添加调薪申请
    public static final String EDIT_SALARY_APPLYE = URL + "salary-adjust-apply/edit-apply01";//修改调薪申请
    public static final String APPLYE_SALARY_DETAIL = URL + "salary-adjust-apply/apply-detail02";//调薪申请详情
    /**
     * The transfer request block also owns LOAD_DEPART and LOAD_POS_BY_DEPT_ID under the same
     * move-job-apply/ prefix, separate from the department/ routes that DEPART_LIST and the ORGAN_
     * constants use.
     */
    public static final String CREATE_AUTHORITIES_APPLYE = URL + "move-job-apply/add-apply01";//添加工作调动申请
    public static final String LOAD_DEPART = URL + "move-job-apply/department-list";//工作调动时部门
    public static final String LOAD_POS_BY_DEPT_ID = URL + "move-job-apply/position-list";//工作调动时岗位
    public static final String EDIT_AUTHORITIES_APPLYE = URL + "move-job-apply/edit-apply01";//修改工作调动申请
    public static final String APPLY_AUTHORITIES_DETAIL = URL + "move-job-apply/apply-detail02";//工作调动申请详情
    public static final String COMPANY_ALL_DEPART_LIST = URL + "common/all-department-list";//所有部门及员工
    public static final String DEPART_LIST = URL + "department/department-list";//部门列表
    /**
     * These on-business city and province routes are distinct from SHOP_CITY_LIST and
     * SHOP_PRO_LIST, which live under msmy/shopping/ further down.
     */
    public static final String CITY_LIST = URL + "on-business/city-list";//天气城市列表
    public static final String PROVICE_LIST = URL + "on-business/pro-list01";//省列表
    public static final String APPROVAL_JOIN_TEAM = URL + "common/examine-join-team";//审批加签
    public static final String APPROVAL_RESULT = URL + "examine/examine-result01";//审批操作（同意 /驳回）
    public static final String GET_APPROVAL_LIST = URL + "examine/examine-users";//获取审批通过者和未审批者
    public static final String REMOVE_TEAM = URL + "common/ti-ren";//移除成员
    public static final String SURE_REMOVE_TEAM = URL + "common/sure-ti-ren";//确定移除成员
    public static final String APPROVA01 = URL + "examine/all-examine-list";//审批列表
    public static final String APPROVA02 = URL + "examine/my-apply-list";//审核列表

    /**
     * The constants from BOOK_METTING_ROOM to BOOK_METTING_ROOM_INFO share the meet-room/ prefix;
     * the booking and detail routes carry a 01 suffix, while add, modify, delete, list, cancel and
     * booking-info do not.
     */
    public static final String BOOK_METTING_ROOM = URL + "meet-room/order-meet01";//预定会议室
    public static final String EDIT_METTING_ROOM = URL + "meet-room/modify-meet-room";//修改会议室
    public static final String CREATE_METTING_ROOM = URL + "meet-room/add-meet-room";//添加会议室
    public static final String DEL_METTING_ROOM = URL + "meet-room/delete-meet-room";//删除会议室
    public static final String METTING_ROOM_LIST = URL + "meet-room/room-list";//会议室列表
    public static final String CANCEL_BOOK_METTING_ROOM = URL + "meet-room/cancel-room";//取消预定会议室
    public static final String METTING_ROOM_DETIAL = URL + "meet-room/room-detail01";//会议室详情
    public static final String BOOK_METTING_ROOM_INFO = URL + "meet-room/order-room-detail";//预定会议室前请求数据
    public static final String CLUE_FOLLOW_LIST = URL + "crm/leads/lead-track-log";//线索追踪记录列表
    public static final String CLUE_FOLLOW_COMMENT = URL + "crm/leads/lead-log-comment";//线索追踪记录评论
    public static final String CLUE_IS_FZR = URL + "crm/leads/is-leads-charge01";//是否线索负责人
    /**
     * GET_HOMEVISITS and GET_HOMEVISITS_DETAILS, like the other data-board constants below, append
     * to the data-board/ prefix.
     */
    public static final String GET_HOMEVISITS = URL + "data-board/call-on-sb";
    public static final String GET_HOMEVISITS_DETAILS = URL + "data-board/shang-men";
    public static final String FOLLOW_CLUE = URL + "crm/leads/follow-up-leads";//跟进线索客户

    /**
     * The data-board constants pair a summary route with a details route for new customers, new
     * contracts, total follow-ups and new leads, for example new-custorm-table with custorm-list;
     * keep each pair's strings in step when routes change.
     */
    public static final String GET_SALESDATA = URL + "data-board/sale-table";
    public static final String GET_REPORTDATA = URL + "data-board/contract-table";
    public static final String GET_NEWCUSTOMER = URL + "data-board/new-custorm-table";
    public static final String GET_NEWCONTRACT = URL + "data-board/new-contract-table";
    public static final String GET_TOTALTRAIL = URL + "data-board/follow-custorm-count";
    public static final String GET_NEWCUSTOMER_DETAILS = URL + "data-board/custorm-list"; //今日新增客户
    public static final String GET_NEWCONTRACT_DETAILS = URL + "data-board/contanct-list";// 今日新增签约
    public static final String GET_TOTALTRAIL_DETAILS = URL + "data-board/custorm-record-by-time"; // 客户总跟进
    public static final String GET_NEWCLUES = URL + "data-board/new-lead-table"; // 新增线索
    public static final String GET_NEWCLUES_DETAILS = URL + "data-board/leads-list"; // 今日新增线索
    public static final String GET_CLUESINTO = URL + "data-board/lead-change";  // 线索转化
    public static final String FOLLOW_LIST = URL + "data-board/follow-record-list"; // 跟进记录
    public static final String GET_DATA = URL + "data-board/data-blank"; // 数据看板

    /**
     * GET_MY_INFO and GET_LEADER sit under common/, while GET_DEPARTMENT_LIST and
     * GET_SUBORDINATE_SIGN_LIST use department/ and differ only by the 01 suffix on depart-teams.
     */
    public static final String GET_MY_INFO = URL + "common/get-my-info";//获得个人信息(名字，签名，所在部门，领导)电子签名
    public static final String GET_LEADER = URL + "common/get-my-leader";//获得领导(申请转正)
    public static final String GET_DEPARTMENT_LIST = URL + "department/depart-teams";//(所有部门以及部门下的人员)二级部门
    public static final String GET_SUBORDINATE_SIGN_LIST = URL + "department/depart-teams01";//(下级考勤)获得下级考勤
    public static final String GET_MY_CUSTORM_LIST = URL + "crm/customer/my-custorm-lead";//根据(途径，行业，意向)分类客户 客户搜索 线索搜索
    public static final String ASSIGN_CUSTOMER = URL + "crm/customer/assign-custorm";//分配客户
    /**
     * Paired with ADD_CLUE_FZR under crm/leads/; DELETE_FZR further down removes through
     * crm/customer/ instead, which is a different route.
     */
    public static final String DEL_CLUE_FZR = URL + "crm/leads/delete-charge";//删除负责人
    public static final String FOLLOW_CUSTOMER = URL + "crm/leads/follow-up-customer";//跟进客户

    public static final String GET_CLIENT_LIST = URL + "crm/customer/custorm-list02";//获取转让客户列表
    public static final String CREATE_SALES_TARGET = URL + "crm/sale-target/add-target";//创建销售目标
    public static final String SAVE_SALES_TARGET = URL + "crm/sale-target/save-target";//保存销售目标
    public static final String EDIT_SALES_TARGET = URL + "crm/sale-target/modify-target";//修改销售目标
    /**
     * Although it sits among the sales-target constants, its path is under user-task01/, the
     * prefix the task constants near the end use.
     */
    public static final String TASK_GET_COMPANY_USERS = URL + "user-task01/get-company-users";//获得公司人数
    public static final String CREATE_SALES_TARGET_LIST = URL + "crm/sale-target/sale-list";//销售目标列表

    public static final String TRANSFER_CUSTOMER = URL + "crm/customer/transfer-custorm";//转让客户
    /**
     * The approval-flow routes below share the examination-node/ prefix, as do USE_TYPE_LIST,
     * CHANGE_APPROVAL_FLOW_NAME and ADD_APPROVAL_FLOW_ROLE later in the class.
     */
    public static final String ADD_APPROVAL_FLOW_NAME = URL + "examination-node/add-node-name";//添加审批流
    public static final String DELETE_APPROVAL_FLOW = URL + "examination-node/delete-node-name";//删除审批流
    /**
     * EDIT_CHANGE_APPROVAL_FLOW calls modify-node while EDIT_APPROVAL_FLOW_POSTION calls
     * modify-node-position; both are described as edits but they are separate routes.
     */
    public static final String EDIT_CHANGE_APPROVAL_FLOW = URL + "examination-node/modify-node";//修改单个审批流
    public static final String USER_CHOOSE_APPROVAL_FLOW_LIST = URL + "examination-node/choice-node-list";//(所有的审批流)
    public static final String APPROVAL_FLOW_LIST = URL + "examination-node/node-list";//(所有审批流以及包含里面的流程人)
    public static final String APPROVAL_FLOW_ADD_POSTION = URL + "examination-node/add-node-position";//(该流程添加审批人)
    public static final String DELETE_APPROVAL_FLOW_POSTION = URL + "examination-node/delete-node-position";//(该流程删除审批人)
    public static final String APPROVAL_FLOW_DETAIL = URL + "examination-node/node-detail";//审批人流程详情
    public static final String EDIT_APPROVAL_FLOW_POSTION = URL + "examination-node/modify-node-position";//修改审批流
    public static final String APPROVAL_PERSONAL_LIST = URL + "examination-node/node-position-list";//获得审批流下的审批人
    public static final String DELETE_POSTIONAL_PERMISSIONS = URL + "examine/delete-examine-position01";//删除该员工的审批权限
    /**
     * Resolves to examine/examine-position01, whereas GET_POSTIONAL_LIST further down resolves to
     * examine/examine-position without the suffix, so the two constants are not interchangeable.
     */
    public static final String GET_POSTIONAL_LIST_NEW = URL + "examine/examine-position01";//该员工在哪个审批流里面的列表

    /**
     * LOAD_CLUE_BY_ID and CULE_INFO_NEW differ only by the 01 suffix on get-leads-detail, which
     * makes them two distinct routes.
     */
    public static final String LOAD_CLUE_BY_ID = URL + "crm/leads/get-leads-detail";//查询线索详情
    public static final String CULE_INFO_NEW = URL + "crm/leads/get-leads-detail01";//线索详情
    public static final String LOAD_CLUE_LIST = URL + "crm/leads/get-leads-list01";//线索列表
    public static final String CHANGE_PER_DATA = URL + "crm/customer/modify-personal-custorm";//修改个人客户信息
    public static final String CREATE_PER_CUSTOMER = URL + "crm/customer/add-personal-customer"; //创建个人客户
    public static final String CLUE_CONVERSION_CUSTOMER = URL + "crm/leads/conversion-leads-customer";//使用条件判定转换客户
    public static final String CUS_FOLLOW_LIST = URL + "crm/customer/custorm-track-list";//客户追踪记录
    public static final String CLIENT_FOLLOW_COMENT = URL + "crm/customer/add-follow-comment";//客户跟进记录评论
    public static final String GET_PER_CUSTOMER_DETAIL_INFO = URL + "crm/customer/personal-detail01";//查询客户信息详情
    public static final String CONTRACT_MAIN_LIST = URL + "crm/contract/contract-list";//合同列表
    public static final String CREATE_CONTRACT = URL + "crm/contract/add-contract02";//创建合同
    public static final String EDIT_CONTRACT = URL + "crm/contract/update-contract02";//修改合同
    /**
     * CONTRACT_MAIN_LIST is the crm/contract/ listing; CONTRACT_LIST resolves to
     * address-book/address-list01 and CONTRACT_CUSTOMER_LIST to crm/leadslist/, so a CONTRACT_
     * prefix in a name does not imply a crm/contract/ route.
     */
    public static final String CONTRACT_LIST = URL + "address-book/address-list01";//联系人模块
    public static final String CONTRACT_CUSTOMER_LIST = URL + "crm/leadslist/communication-list";//选择客户通讯录
    public static final String CONTRACT_DETAIL = URL + "crm/contract/contract-detail01";//查询合同详情


    /**
     * GET_DEPARTSON and GET_DEPART live under data-board/, not under the department/ prefix their
     * names resemble.
     */
    public static final String GET_DEPARTSON = URL + "data-board/son-staff";
    public static final String GET_DEPART = URL + "data-board/son-depart";
    public static final String SEARCH_CLUE = URL + "crm/leadslist/search-by-name-tel";//搜索某个线索
    public static final String ADD_CLUE_FOLLOW = URL + "crm/leads-follow-log/leads-follow-log-add01";//添加线索跟进纪录
    public static final String UPDATA_CLUE = URL + "crm/leads/edit-leads01";//更新线索
    public static final String ADD_SCHEDULE = URL + "schedule/add-schedule01";//添加日程
    public static final String SCHEDULE_DETAIL = URL + "schedule/get-detail";//日程详情
    public static final String DELETET_SCHEDULE_DETAIL = URL + "schedule/del-schedule01";//删除日程
    public static final String GET_PLANDATA = URL + "data-board/back-money-plan";
    /**
     * The punch routes sit under user/, as do LAOD_COMP_SIGN_SETTING, DOCUMENT_LIST, DETAILDOC and
     * GET_PERSONALINFO, while UPDATA_COMP_SIGN_SETTING goes to work-time-config/ instead.
     */
    public static final String PUNCH_OUT = URL + "user/out-punch";//外出打卡
    public static final String PUNCH = URL + "user/punch01";//打卡
    public static final String PUNCH_ID_INFO = URL + "user/punch-detail01";//获得打卡记录信息
    public static final String GET_SIGN_LIST_TODAY = URL + "user/today-punch-list";//今日打卡记录列表
    public static final String GET_SIGN_LIST_BY_ID = URL + "user/punch-record02";//打卡记录列表
    public static final String LAOD_COMP_SIGN_SETTING = URL + "user/is-normal";//公司考勤设置
    public static final String UPDATA_COMP_SIGN_SETTING = URL + "work-time-config/appkq-modify";//修改公司考勤设置
    public static final String GET_COMP_SCALE = URL + "company-info/scale";//公司信息 人员数量等级列表
    public static final String COMP_INFO_S = URL + "company-info/son-list";//公司信息  公司规模 子程序列表
    public static final String COMP_INFO_F = URL + "company-info/industry-list";//公司信息 注册者信息 子程序列表
    public static final String GET_COMP_DATE = URL + "company-info/index";//公司信息
    public static final String UPDATA_COMP_DATE = URL + "company-info/update-company-info";//修改公司信息
    public static final String UPDATA_COMP_ANNOUN = URL + "admin-notice/edit-notice01";//修改公司公告信息
    public static final String ADD_NOTE = URL + "memorandum/add-memorandum";//增加备忘录信息
    public static final String TAG_LIST = URL + "memorandum/memorandum-label-list";//备忘录标签信息
    public static final String NOTE_LIST = URL + "memorandum/memorandum-list";//备忘录列表
    public static final String DEL_NOTE_LIST = URL + "memorandum/memorandum-del";//删除备忘录
    public static final String EIDT_NOTE = URL + "memorandum/update-memorandum";//修改备忘录
    public static final String DELETE_FZR = URL + "crm/customer/delete-assign-custorm";//删除负责人
    public static final String DEAL_APPROVAL = URL + "user-leave/attendance-examine-deal";//处理审批结果
    public static final String CUSTMOR_CONTRACT = URL + "crm/contract/custorm-contract-list";//合同记录
    /**
     * The erweimas routes from here through LESSION_OVER_API share msmy/erweimas/; the school and
     * annual-card constants near the end reach the same prefix by joining DNS_URL with
     * "apis/msmy/erweimas/" directly.
     */
    public static final String BOSS_AUDIT_LIST = URL + "msmy/erweimas/boss_list";//老板支付审核列表
    /**
     * Ends in a query key with an empty value, so a caller appends the id text directly and no
     * separator is added here. Example: appending 42 gives a string ending in
     * dothing?boss_user_id=42. This class does no encoding, so a value containing characters other
     * than letters and digits has to be URL-encoded before it is appended.
     */
    public static final String DAIFU = URL + "msmy/erweimas/dothing?boss_user_id=";//代付课程
    public static final String PAY_FOR_ANOTHER = URL + "msmy/erweimas/daifustart";//代付付款
    public static final String IS_NIANKA = URL + "msmy/erweimas/is-nianka-order";//是否是年卡订单
    public static final String BOOS_PAY = URL + "msmy/erweimas/boss_pay_doing"; // 老板支付(列表)
    public static final String BOOS_AUDIT = URL + "msmy/erweimas/boss_pay"; // 老板审核支付
    public static final String BOOS_AUDIT_PAY = URL + "msmy/erweimas/boss_pay_other_money";//老板私自支付

    public static final String LESSION_OVER_API = URL + "msmy/erweimas/send-message";//课程结束提醒
    public static final String DOCUMENT_LIST = URL + "user/document-list01";//我的文档
    public static final String DETAILDOC = URL + "user/detail-document";//获得文档详情
    public static final String GET_CUSTOMER_LIST = URL + "crm/customer/search-custorm01";//客户列表
    public static final String CONTRACT_CASCTANT = URL + "crm/contract/custorm-list";//根据客户搜索合同列表
    public static final String ADD_CUS_FOLLOW = URL + "crm/customer/today-contanct01";//添加客户跟进
    /**
     * The organisation-structure routes mostly use department/, but ORGAN_SET_POSITION goes to
     * address-book/, and ORGAN_EDIT_POSITION uses a rename route with an 02 suffix.
     */
    public static final String ORGAN_LIST = URL + "department/organ"; //组织架构
    public static final String ORGAN_ADD_DEPART = URL + "department/add-organize";//组织架构添加部门
    public static final String ORGAN_EDIT_DEPART = URL + "department/edit-department";//组织架构编辑部门
    public static final String ORGAN_DEL_DEPART = URL + "department/delete-depart";//组织架构删除部门
    public static final String ORGAN_SET_POSITION = URL + "address-book/update-position";//组织架构设置部门负责人
    public static final String ORGAN_ADD_POSITION = URL + "department/add-position";//岗位添加
    public static final String ORGAN_EDIT_POSITION = URL + "department/rename-department-position02";//组织架构修改岗位
    public static final String ORGAN_DEL_POSITION = URL + "department/delete-position";//组织架构删除岗位
    public static final String DISSOLUTION_TEAM = URL + "common/distory-team";//解散团队
    public static final String ADD_ADMIN = URL + "common/assign-admin";//添加管理员
    public static final String DELETE_ADMIN_LIST = URL + "common/cancel-admin";//管理员删除
    public static final String GET_ADMIN_LIST = URL + "common/admin-list";//管理员列表
    public static final String GET_PUNCH_IMG = URL + "common/get-punch-img";//获得打卡图片
    /**
     * Every constant from SHOP_LIST to SHOP_APPLYSUCCESS shares the msmy/shopping/ prefix.
     */
    public static final String SHOP_LIST = URL + "msmy/shopping/good-list";// 美容师(vip用户)商城
    public static final String SHOP_TYPE = URL + "msmy/shopping/good-type-list";// 商品类型列表
    /**
     * SHOP_INFO and SHOP_GOODSDETAIL share a description but call good-info and
     * shopping-goodsdetail, two different routes.
     */
    public static final String SHOP_INFO = URL + "msmy/shopping/good-info";// 商品详情
    public static final String SHOP_GOODSDETAIL = URL + "msmy/shopping/shopping-goodsdetail";// 商品详情
    public static final String SHOP_CAR_ADD = URL + "msmy/shopping/add-cart";// 加入购物车
    public static final String SHOP_CAR = URL + "msmy/shopping/cart-list";// 购物车列表
    public static final String SHOP_CAR_DEL = URL + "msmy/shopping/del-cart-goods";// 购物车删除
    /**
     * SHOP_CAR_COUNT calls modify-goods-number and SHOP_CAR_UPDATE calls modify-cart-goods-number;
     * the paths differ by one segment word, so they are separate routes.
     */
    public static final String SHOP_CAR_COUNT = URL + "msmy/shopping/modify-goods-number";// 购物车数量
    public static final String SHOP_CAR_UPDATE = URL + "msmy/shopping/modify-cart-goods-number";// 购物车数量修改 发给后台
    public static final String SHOP_ADDRESS = URL + "msmy/shopping/address-list";// 地址列表
    public static final String SHOP_ADDR = URL + "msmy/shopping/get-default-addr";// 获取默认地址
    public static final String SHOP_ADDRESS_DEL = URL + "msmy/shopping/delete-address";// 删除地址
    public static final String SHOP_ADDRESS_ADD = URL + "msmy/shopping/create-address";// 添加地址
    public static final String SHOP_ADDRESS_UPDATE = URL + "msmy/shopping/modify-address";// 修改地址
    public static final String SHOP_ADDRESS_SET = URL + "msmy/shopping/set-default-addr";// 设置默认地址
    public static final String SHOP_CITY_LIST = URL + "msmy/shopping/city-list";// 城市列表
    public static final String SHOP_AREA_LIST = URL + "msmy/shopping/area-list";// 区域列表
    public static final String SHOP_PRO_LIST = URL + "msmy/shopping/pro-list";// 省列表
    public static final String SHOPPING_CAR_SUBMIT = URL + "msmy/shopping/cart-submit";// 提交购物车订单
    public static final String ORDER_LIST = URL + "msmy/shopping/order-list";// 订单列表
    public static final String ORDER_DETAIL = URL + "msmy/shopping/order-detail";// 订单详情
    public static final String SHOP_CANCELORDER = URL + "msmy/shopping/cancelorder";// 取消订单
    public static final String LOGISTICS = URL + "msmy/shopping/shopping-logistics";// 查看物流
    public static final String SHOP_APPLYSUCCESS = URL + "msmy/shopping/shopping-applysuccess";// 买成功了
    public static final String GET_POSTIONAL_LIST = URL + "examine/examine-position";//获得这个审批列表里面的所有人
    /**
     * The company notice routes are spread across the class: COMP_ANNOUN_INFO,
     * MY_SUBMIT_COMP_ANNOUN, ADD_COMP_ANNOUN and UPDATA_COMP_ANNOUN use the same admin-notice/
     * prefix as this block.
     */
    public static final String DEL_COMP_ANNOUN = URL + "admin-notice/delete-notice";//删除公司公告
    public static final String REAEIVED_COMP_ANNOUN = URL + "admin-notice/to-me-notice";//收到的信息
    public static final String REAEIVED_NOTICE_READ = URL + "admin-notice/notice-read";//已读人数
    public static final String REAEIVED_NOTICE_READ_PEOPLE = URL + "admin-notice/notice-read-people";//获得未读人数
    public static final String SON_DEPT_LIST = URL + "common/get-son-department";//获得下级部门
    public static final String USE_TYPE_LIST = URL + "examination-node/bill-type-list";//审批流程使用方式
    public static final String GET_PERSONALINFO = URL + "user/view";

    //工作汇报
    public static final String ADD_DAY_REPORT = URL + "work-report/add-work-report";//添加工作汇报
    /**
     * These work-report routes share work-report/ with ADD_DAY_REPORT; the submitted list carries
     * an 02 suffix and the received list uses a separate select route.
     */
    public static final String APPLY_SUBMIT_WORKREPORT = URL + "work-report/my-work-report-list02";//我提交的汇报
    public static final String APPLY_RECEIVE_WORKREPORT = URL + "work-report/new-work-report-select";//我收到的汇报
    public static final String REPORT_INFO = URL + "work-report/detail-report01";//汇报详情
    public static final String REPORT_COMMENT = URL + "work-report/add-comment";//汇报评论
    public static final String REPORT_REPLY = URL + "work-report/add-reply";//汇报回复
    public static final String WORKREPORT_ALLREAD = URL + "work-report/all-report-read";//汇报全部已读

    //办公用品
    public static final String CREATE_APPLY_GOODS_PURCHASE = URL + "office-supplies/purchase";//办公用品采购申请
    /**
     * Purchase and receive each have create, list, details and update routes under
     * office-supplies/; the purchase create route is the constant just above.
     */
    public static final String CREATE_APPLY_GOODS_USE = URL + "office-supplies/receive";//办公用品领用申请
    public static final String OFFICE_GOODS_PURCHASE_DETAILS = URL + "office-supplies/purchase-details";//采购详情
    public static final String OFFICE_GOODS_PURCHASE_LIST = URL + "office-supplies/purchase-list";//采购列表
    public static final String OFFICE_GOODS_USE_DETAILS = URL + "office-supplies/receive-details";//领用详情
    public static final String OFFICE_GOODS_USE_LIST = URL + "office-supplies/receive-list";//领用列表
    public static final String OFFICE_UPDATE_GOODS_PURCHASE = URL + "office-supplies/update-purchase";//修改采购申请
    public static final String OFFICE_UPDATE_GOODS_USE = URL + "office-supplies/update-receive";//修改领用申请

    //车辆
    public static final String CAR_ADD_CAR = URL + "car/add-car";//添加车辆
    public static final String CAR_ADD_XINGHAO = URL + "car/add-xinghao";//添加型号
    public static final String CAR_APPLY_CAR = URL + "car/apply-car";//用车申请
    public static final String CAR_CAR_RETURN = URL + "car/car-return";//还车
    public static final String CAR_DELETE_CAR = URL + "car/delete-car";//删除车辆
    public static final String CAR_DEL_XINGHA = URL + "car/del-xinghao";//删除型号
    public static final String CAR_DETAILS_CAR = URL + "car/details-car";//车辆详情
    public static final String CAR_GAIN_APPLY = URL + "car/gain-apply";//获取用车申请
    public static final String CAR_LIST = URL + "car/list-car";//车辆列表
    public static final String CAR_TYPE = URL + "car/car-type";//车辆类型
    public static final String CAR_UPDATE_APPLY = URL + "car/update-apply";//修改用车申请
    public static final String CAR_UPDATE_CAR = URL + "car/update-car";//修改车辆
    public static final String CAR_UPDATE_XINGHA = URL + "car/update-xinghao";//修改型号
    public static final String CAR_XH = URL + "car/car-xh";//车辆型号
    /**
     * Resolves under car/ like the CAR_ constants, even though its name does not start with CAR_.
     */
    public static final String APPLY_BORROW_CAR_DETAIL = URL + "car/borrow-car";//借车详情

    // 不带域名前缀的相对路径
    public static final String CHANGE_APPROVAL_FLOW_NAME = "examination-node/modify-node-name";//修改审批流名称
    public static final String ADD_APPROVAL_FLOW_ROLE = URL + "examination-node/add-node-role";//添加审批流人员

    /**
     * The task routes share user-task01/; TASK_GET_COMMENT_LIST and TASK_GET_COMMENT_LIST_01
     * differ only by the 01 suffix and are separate routes.
     */
    public static final String TASK_START_01 = URL + "user-task01/start-task";//开始任务
    public static final String TASK_FINISH_01 = URL + "user-task01/task-finish";//结束任务
    public static final String TASK_DETAIL_01 = URL + "user-task01/task-detail";//任务详情
    public static final String TASK_MODIFY = URL + "user-task01/task-modify";//修改
    public static final String TASK_LIST = URL + "user-task01/task-list";
    public static final String TASK_CREATE = URL + "user-task01/create-task";//创建任务
    public static final String TASK_LOGS_LIST = URL + "user-task01/get-task-logs";//历程列表
    public static final String TASK_GET_COMMENT_LIST = URL + "user-task01/get-comment-list";//评论列表
    public static final String TASK_GET_COMMENT_LIST_01 = URL + "user-task01/get-comment-list01";//评论列表
    public static final String TASK_PUBLIC_TASK_COMMENT = URL + "user-task01/publish-task-comment";//发表评论
    public static final String TASK_DELETE_LIST = URL + "user-task01/delete-task";//删除列表
    public static final String TASK_ALERT_USER = URL + "user-task01/alert-task-user";//提醒某人
    public static final String TASK_CHILD_LIST = URL + "user-task01/get-child-task-list";//获得子任务列表
    public static final String TASK_CREATE_CHILD = URL + "user-task01/create-child-task";//创建子任务
    public static final String TASK_CHANGE_CHILD_LIST = URL + "user-task01/finish-child-task";//改变子任务列表
    public static final String TASK_DELETE_CHILD_TASK = URL + "user-task01/delete-child-task";//删除用户子任务
    public static final String TASK_EDIT_CHILD = URL + "user-task01/edit-child-task";//修改子任务名字
    public static final String TASK_PEOPLE_TASK = URL + "user-task01/get-people-in-task";//用户的任务信息

    /**
     * The colleague-circle routes share circle/, as does MY_GROUP_LIST further down.
     */
    public static final String COLLEAGUE_GROUP_LIST = URL + "circle/circle-group-list";//同事圈；群列表
    public static final String COLLEAGUE_DETAIL_SHUO_SHUO = URL + "circle/detail-shuo-shuo";//获得说说
    public static final String COLLEAGUE_LIKE_TALK = URL + "circle/fabulous-shuo-shuo";//对说说点赞
    public static final String COLLEAGUE_COMMENT_TALK = URL + "circle/comment-shuo-shuo";//对说说评论
    public static final String COLLEAGUE_APPROVE_MESSAGE_LIST = URL + "circle/approve-message-list";//审批消息列表
    public static final String COLLEAGUE_AGREE_APPLY_JOIN = URL + "circle/agree-apply-join";//同意申请
    public static final String COLLEAGUE_DIS_AGREE_APPLY_JOIN = URL + "circle/dis-agree-apply-join";//不同意申请
    public static final String COLLEAGUE_AGREE_JOIN_LIST = URL + "circle/agree-join-list";//可邀请同事列表
    public static final String COLLEAGUE_REPLY_COMMENT = URL + "circle/reply-comment";//对说说评论回复
    public static final String COLLEAGUE_CREATE_GROUP = URL + "circle/create-group";//创建群
    public static final String COLLEAGUE_GROUP_DETAIL = URL + "circle/group-detail";//群详情
    public static final String COLLEAGUE_CHANGE_COVER_PIC = URL + "circle/change-cover-pic";//改变封面图片
    public static final String COLLEAGUE_GET_COVER_PIC = URL + "circle/get-cover-pic";//获得群封面
    public static final String COLLEAGUE_MESSAGE_LIST = URL + "circle/message-list";//获得通知列表
    public static final String COLLEAGUE_AGREE_JOIN = URL + "circle/agree-join";//同意加入群
    public static final String COLLEAGUE_DIS_AGREE_JOIN = URL + "circle/dis-agree-join";//不同意加入群
    public static final String COLLEAGUE_NAME_BY_ID = URL + "circle/name-by-id";//根据id显示名字
    public static final String COLLEAGUE_HECK_MESSAGE_DETAIL = URL + "circle/check-message-detail";//查看消息详情
    public static final String COLLEAGUE_FABULOUS_SHUO_COMMENT = URL + "circle/fabulous-shuo-comment";//说说评论点赞
    public static final String COLLEAGUE_REMOVE_GROUP_MEMBER = URL + "circle/remove-group-member";//将人移除
    public static final String COLLEAGUE_YAO_USER = URL + "circle/yao-user";//邀请人加群列表
    public static final String SEND_TALK = URL + "circle/send-shuo-shuo";//发送说说
    public static final String COLLEAGUE_DELETE_TALK = URL + "circle/delete-shuo-shuo";//说说删除
    public static final String COLLEAGUE_DELETE_GROUP = URL + "circle/delete-group";//删除群
    public static final String COLLEAGUE_COMPANY_GROUP_LIST = URL + "circle/company-group-list";//获得公司群
    public static final String COLLEAGUE_FORWARD_SHUO_SHUO = URL + "circle/forward-shuo-shuo";//群转发
    public static final String COLLEAGUE_VISIT_MEMBER = URL + "circle/visit-member";//获得群列表
    public static final String COLLEAGUE_EDIT_GROUP = URL + "circle/edit-group";//修改群组信息
    public static final String COLLEAGUE_APPLY_JOIN_GROUP = URL + "circle/apply-join-group";//申请加入群
    public static final String COLLEAGUE_SPECIAL_FABULOUS = URL + "circle/special-fabulous";//特殊点赞


    /**
     * The course routes share msmy/curriculum/; several arrangement and add constants below carry
     * no description, so the path string is what identifies each one.
     */
    public static final String LESSON_LIST = URL + "msmy/curriculum/curriculum-list";//我的课程接口
    public static final String LESSON_LIST_INFO = URL + "msmy/curriculum/curriculum-info";//我的课程信息接口
    public static final String LESSON_LIST_BY = URL + "msmy/curriculum/curriculum-info-user";//我的课程下面老师信息列表
    public static final String LESSON_LIST_ORDER = URL + "msmy/curriculum/buy-curriculum";//课程创建订单接口
    public static final String LESSON_ORDER_LIST = URL + "msmy/curriculum/curriculum-order-list";//课程订单列表
    public static final String LESSON_ORDER_LIST_INFO = URL + "msmy/curriculum/curriculum-order-info";//课程订单详情
    public static final String LESSON_ORDER_USER_SCORE = URL + "msmy/curriculum/curriculum-order-user-score";//用户评分
    public static final String LESSON_TEACHER_SCORE = URL + "msmy/curriculum/curriculum-order-teacher-score";//老师评分
    public static final String LESSON_ORDERDETAIL = URL + "msmy/curriculum/curriculum-orderdetail";//代付接口第三个
    /**
     * LESSON_ORDERDETAILS and DAIFU_PAY_DETAIL compose to identical strings, so both constants
     * reach one route; editing one of them leaves the other on the old path.
     */
    public static final String LESSON_ORDERDETAILS = URL + "msmy/curriculum/curriculum-orderdetails";//代付接口第四个
    public static final String DAIFU_PAY_DETAIL = URL + "msmy/curriculum/curriculum-orderdetails";//代付接口第四个
    /**
     * Routes related to paying on another's behalf are spread across prefixes: msmy/user/ here,
     * msmy/other/ for MY_STUDENT_ORDER, MY_STUDENT_ORDER_PAY and MY_DAIF, and msmy/erweimas/ for
     * DAIFU and PAY_FOR_ANOTHER.
     */
    public static final String DAIFU_CLASS_API = URL + "msmy/user/my-daifu-curriculum";//代付接口第三个
    public static final String MY_STUDENT_ORDER = URL + "msmy/other/daifulist";//代付接口第二个
    public static final String MY_STUDENT_ORDER_PAY = URL + "msmy/other/editorder";//代付接口第二个
    public static final String LESSON_ARRANGE = URL + "msmy/curriculum/course-reservation";
    public static final String LESSON_ARRANGEMENT_LIST = URL + "msmy/curriculum/curriculum-getlist";
    public static final String LESSON_ARRANGEMENT_LIST_DAY = URL + "msmy/curriculum/curriculum-getlist-day";
    public static final String LESSON_ARRANGEMENT_DETAIL = URL + "msmy/curriculum/curriculum-cdetail";
    public static final String LESSON_CLASS = URL + "msmy/curriculum/curriculum-class";//选择课程安排的课程
    public static final String LESSON_DEL = URL + "msmy/curriculum/curriculum-delcurrinfo";//删除课程信息
    public static final String LESSON_END = URL + "msmy/curriculum/curriculum-endcourse";//结束课程
    public static final String MY_HX_END = URL + "msmy/curriculum/curriculum-hxend";//核销结束
    public static final String LESSON_AREA_LIST = URL + "msmy/curriculum/curriculum-area-list";//课程区域列表
    public static final String LESSON_ADD_TYPE = URL + "msmy/curriculum/curriculum-type";//课程类型
    public static final String LESSON_ADD = URL + "msmy/curriculum/curriculum-subdata";
    public static final String LESSON_ADD_NAME = URL + "msmy/curriculum/course-name";
    public static final String LESSON_ADD_TEACHER = URL + "msmy/curriculum/curriculum-zjlist";
    /**
     * MY_APPOINTMENT is character for character equal to SHOP_SCHEDULE, and MY_APPOINTMENT_ORDER
     * to SHOP_BESPEAK_BUY; each pair reaches one route under separate names.
     */
    public static final String MY_APPOINTMENT = URL + "msmy/curriculum/curriculum-schedule";
    public static final String MY_APPOINTMENT_ORDER = URL + "msmy/curriculum/curriculum-bespeak-buy";
    public static final String SHOP_BESPEAK = URL + "msmy/curriculum/curriculum-bespeak";
    public static final String SHOP_SCHEDULE = URL + "msmy/curriculum/curriculum-schedule";
    public static final String SHOP_BESPEAK_BUY = URL + "msmy/curriculum/curriculum-bespeak-buy";

    /**
     * The optional (18|19|20) group lets two lengths through: 18 characters with a four-digit
     * year, or 16 with a two-digit year. Worked example: 123456, 19, 90, 05, 17, 123 and X join
     * into 18 characters and match, with x accepted in either case. Month must be 01 to 12 and day
     * 01 to 31, but day 31 passes for any month and the final character is not computed from the
     * others, so only the shape is checked.
     */
    public static final String IDNUMBER = "^\\d{6}(18|19|20)?\\d{2}(0[1-9]|1[012])(0[1-9]|[12]\\d|3[01])\\d{3}(\\d|[xX])$";
    /**
     * Matches 11-character strings: a three-character prefix from the listed ranges followed by
     * eight digits. Example: 13012345678 matches as 13, then 0, then eight digits. A number
     * starting 154 is rejected because 4 is left out of the class after 15, 14 is followed only by
     * 5, 7 or 9, and 16 passes only as 166.
     */
    public final static String REGEX_PHONE = "^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$";
    public final static String REGEX_EMAIL = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
    /**
     * Matches the single character 0 or a number with no leading zero that ends in 00. Traced: 100
     * is 1, no middle digits, then 00; 2500 is 2, then 5, then 00. 150 fails because it ends in
     * 50, and 00, 050 and 10 fail too; signs and decimal points never match.
     */
    public static final String REGEX_MONEY = "^(0|[1-9]\\d*00)$";//0或整百金额
    public static final String MY_CARD_LIST = URL + "msmy/role/role-card-draw";
    /**
     * ROLE_LIST and JOIN_USER are identical strings, as are ROLE_PAY and MY_ROLE_BUY, and
     * ROLE_DETAIL and MY_MEMBER_LIST_INFO; each pair reaches one route under two names.
     */
    public static final String ROLE_LIST = URL + "msmy/role/get-all";//角色
    public static final String ROLE_PAY = URL + "msmy/role/role-buy";//角色购买
    public static final String ROLE_DETAIL = URL + "msmy/role/role-info";//角色详情
    public static final String MY_ROLE_INFO = URL + "msmy/role/role-user";//我的角色详情
    public static final String MY_ROLE_BUY = URL + "msmy/role/role-buy";//角色购买
    public static final String MY_ROLE_BUY_END = URL + "msmy/role/role-buy-end";//角色购买结束
    /**
     * The bank-card routes share msmy/role/ with the role, points and account constants around
     * them.
     */
    public static final String MY_CARD_BANK_LIST = URL + "msmy/role/card-list";
    public static final String MY_CARD_BANK_DETAIL = URL + "msmy/role/card-info";
    public static final String MY_CARD_DRAW = URL + "msmy/role/card-money-draw";
    public static final String MY_CARD_INFO = URL + "msmy/role/card-defaule-info";
    public static final String MY_CARD_ADD = URL + "msmy/role/card-add";//添加银行卡
    public static final String MY_CARD = URL + "msmy/role/card-user-info";//我的银行卡信息
    public static final String MY_INTEGRAL = URL + "msmy/role/role-integral";//我的积分
    public static final String MY_SHARE = URL + "msmy/role/role-integral-share";//积分分享
    public static final String MY_ACCOUNT = URL + "msmy/role/account";//我的账户
    public static final String MY_MEMBER_LIST = URL + "msmy/role/role-list";//会员列表
    public static final String MY_MEMBER_LIST_INFO = URL + "msmy/role/role-info";//会员详情

    /**
     * Under msmy/other/, the prefix that MY_DAIF, MY_STUDENT_ORDER and MY_STUDENT_ORDER_PAY also
     * use.
     */
    public static final String APP_UP = URL + "msmy/other/banb";//检测是否更新APP
    public static final String JOIN_USER = URL + "msmy/role/get-all";//找人
    public static final String CLASS_TRAINING = URL + "msmy/role/training";//立即充值
    /**
     * Balance and points payments each have a course route and a shop route; the shop route adds a
     * -shop suffix to the same path.
     */
    public static final String LESSON_BALANCE = URL + "msmy/role/pay-balance";//课程余额支付
    public static final String SHOP_BALANCE = URL + "msmy/role/pay-balance-shop";//商城余额支付
    public static final String LESSON_INTEGRAL = URL + "msmy/role/pay-integral";//课程积分支付
    public static final String SHOP_INTEGRAL = URL + "msmy/role/pay-integral-shop";//商城积分支付
    /**
     * CARE_LIST and SEND_ORDER_CODE use the shop/gift/ prefix, not the msmy/ prefix that surrounds
     * them.
     */
    public static final String CARE_LIST = URL + "shop/gift/blessing-list";//粮草祝福列表
    public static final String MY_CLIENT = URL + "msmy/home/myclient";
    public static final String MY_CUSTOMERSER = URL + "msmy/home/customerser";//客服
    /**
     * MY_INFORMATION and ME_USER_INFO share msmy/user-info/, while ME_USER_ACCOUNT and ME_CHECK
     * share msmy/user-account/.
     */
    public static final String MY_INFORMATION = URL + "msmy/user-info/perfect-information";
    public static final String ME_USER_ACCOUNT = URL + "msmy/user-account/user-account";
    public static final String ME_CHECK = URL + "msmy/user-account/account-log";//用户绑定银行卡之前的金额
    public static final String ME_USER_INFO = URL + "msmy/user-info/user-info";
    public static final String SEND_ORDER_CODE = URL + "shop/gift/pre-charge";//发送短信
    public static final String MIYU_MORE = URL + "msmy/home/sweetmore";
    public static final String MIYU_SWEETWORDS = URL + "msmy/home/sweetwords";
    public static final String MIYU_DETAIL = URL + "msmy/home/sweetdetail";
    public static final String MY_RECRUIT = URL + "msmy/home/recruit";//我的招聘
    public static final String MY_RECRUIT_DEL = URL + "msmy/home/delrecruit";//删除招聘
    public static final String MY_RECRUIT_INFO = URL + "msmy/home/recruit-info";//招聘详情
    public static final String MY_RECRUIT_ADD = URL + "msmy/home/addrecruit";//添加招聘
    public static final String MY_DAIF = URL + "msmy/other/daif";//是否代付
    public static final String MY_GROUP_LIST = URL + "circle/my-group-list";//同事圈，我参与的群
    public static final String MY_DOWNLOAD = URL + "msmy/prize/datalist";//开卡大赛素材列表
    public static final String MY_VIDEO = URL + "msmy/prize/videolist";//开卡大赛视频列表
    public static final String MY_VIDEO_NUM = URL + "msmy/prize/videonum";//获得视频参数



    /**
     * Spelled out in full instead of built from URL, although with the present DNS_URL it equals
     * URL + "msmy/home/curriculum"; a change to DNS_URL does not reach it and has to be made here
     * by hand.
     */
    public static final String LESSON_CURRICULUM = "http://www.backend.example/apis/msmy/home/curriculum";//开课时间查询


    /**
     * Joins DNS_URL directly and skips the apis/ segment, so the result is the root followed by
     * ms-alipay/notify-url rather than a URL-based route.
     */
    public static final String PAY_URL = DNS_URL + "ms-alipay/notify-url";//支付宝回调地址
    /**
     * MY_DISTRIBUTION, INTEGRAL_API, INTEGRAL_COUNT and SHARE_WORK_API are absolute strings on the
     * same host as IMG_URL, under an api/ segment rather than the apis/ segment URL adds; none is
     * derived from a field, so a host change has to be applied to each literal.
     */
    public static final String MY_DISTRIBUTION = "http://app.backend.example/api/index/index";
    public static final String INTEGRAL_API = "http://app.backend.example/api/index/tixian";
    public static final String INTEGRAL_COUNT = "http://app.backend.example/api/index/jifen";
    /**
     * Written out in full, yet with the present DNS_URL it equals URL + "msmy/shopping/feedback",
     * the shopping prefix of the SHOP_ constants; it will not follow edits to DNS_URL or URL.
     */
    public static final String FEEDBACK_API = "http://www.backend.example/apis/msmy/shopping/feedback";
    /**
     * Ends with the invitecode= query key, so a caller appends the code text directly, encoding it
     * first if it can hold characters outside letters and digits.
     */
    public static final String SHARE_URL = "http://app.backend.example/download/register?invitecode=";
    public static final String SHARE_WORK_API = "http://app.backend.example/api/index/shareyj";
    /**
     * H5_VALUE_PAGE_MAIN and H5_VALUE_COMPAN_PROFILE point at static .html pages at the DNS_URL
     * root rather than apis/ routes.
     */
    public static final String H5_VALUE_PAGE_MAIN = DNS_URL + "terms.html";//条款

    /**
     * The school and annual-card constants join DNS_URL with "apis/msmy/erweimas/...", which gives
     * the same text as URL + "msmy/erweimas/..."; they follow a change to DNS_URL but would not
     * follow a change made only to URL.
     */
    public static final String SHCOOL_ROW_CLASS_DETAIL = DNS_URL + "apis/msmy/erweimas/is-paike-buy";//课程详情
    public static final String SCHOOL_ADDRESS_LIST = DNS_URL + "apis/msmy/erweimas/get-school";//学校列表
    public static final String SCHOOL_MONTH = DNS_URL + "apis/msmy/erweimas/get-mouth";//月份列表
    public static final String SCHOOL_ROW_CLASS = DNS_URL + "apis/msmy/erweimas/get-paike";//排课列表
    public static final String ANNUAL_CARD_ORDER = DNS_URL + "apis/msmy/erweimas/before-buy";//年卡订单成功检测
    public static final String ANNUAL_CARD_BUY = DNS_URL + "apis/msmy/erweimas/buynianka";//年卡购买
    public static final String ANNUAL_CARD_DETAIL = DNS_URL + "apis/msmy/erweimas/niankaone";//年卡详情
    public static final String ANNUAL_CARD_LIST = DNS_URL + "apis/msmy/erweimas/niankas";//年卡列表
    public static final String ANNUAL_CARD_BUY_BALANCEORINTEGRAL = DNS_URL + "apis/msmy/erweimas/nianka-pay";//积分或者余额购买年卡
    /**
     * Ends with a bare question mark, so a caller appends key=value pairs joined by ampersands,
     * with no second question mark.
     */
    public static final String H5_SCHEDULE = "http://app.backend.example/mobile/default/schedule?";
    public static final String VACATE_TYPE = DNS_URL + "apis/user-leave/leave-type";
    /**
     * Reaches the msmy/home/ prefix used by HOME_VIP, MY_CLIENT and the MIYU_ constants, but it is
     * built from DNS_URL plus "apis/" instead of from URL.
     */
    public static final String MY_INFORMATIONRL = DNS_URL + "apis/msmy/home/myinformation";//我的信息
    public static final String H5_VALUE_COMPAN_PROFILE = DNS_URL + "intro.html";//单位简介
}
