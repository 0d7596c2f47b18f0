/*
 * Drives the office screens reached from the 我的 tab under Robolectric: message hub, join requests,
 * care list, colleague circle, contacts, notepad, organisation chart, work cycle, approvals, tasks
 * and attendance records. Most tests enter through the office launcher and click a tile by its
 * title; others start one screen directly when only that screen's logic matters. Every server
 * exchange is answered beforehand with backend.answer. The checks read the newest request's
 * parameters sorted by name, and count how often a path was requested to show that an action
 * reloaded a list. Small helpers reach into pager fragments, list rows, dialogs and activity
 * results, and a few tests share static answer strings.
 */
package com.pelnora.minshair.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.pelnora.minshair.AppTest;
import com.pelnora.minshair.MainActivity;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.my.ApplyActivity;
import com.pelnora.minshair.activity.sign.DeptSignListFragment;
import com.pelnora.minshair.activity.sign.MySignListFragment;
import com.pelnora.minshair.activity.sign.SendSignRecordActivity;
import com.pelnora.minshair.activity.sign.SignDetialActivity;
import com.pelnora.minshair.activity.sign.SignRecordActivity;
import com.pelnora.minshair.activity.work.approve.VacateDetialActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateAttendanceActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateRestActivity;
import com.pelnora.minshair.activity.work.office.car_manager.CarDetialActivity;
import com.pelnora.minshair.activity.work.office.contact.ContactActivity;
import com.pelnora.minshair.activity.work.office.contact.ContactClientFragment;
import com.pelnora.minshair.activity.work.office.contact.ContactColleagueFragment;
import com.pelnora.minshair.activity.work.office.hx.chatui.activity.ChatActivity;
import com.pelnora.minshair.activity.work.office.msg.CareListActivity;
import com.pelnora.minshair.activity.work.office.msg.CompyApplyActivity;
import com.pelnora.minshair.activity.work.office.msg.GroupNoticeActivity;
import com.pelnora.minshair.activity.work.office.msg.MsgActivity;
import com.pelnora.minshair.activity.work.office.note.AudioNoteActivity;
import com.pelnora.minshair.activity.work.office.task.CreateTaskActivity;
import com.pelnora.minshair.activity.work.office.task.TaskDetialActivity;
import com.pelnora.minshair.activity.work.office.task.TaskLogFragment;
import com.pelnora.minshair.activity.work.office.task.TaskSubkFragment;
import com.pelnora.minshair.activity.work.office.task.UnCompleteFragment;
import com.pelnora.minshair.activity.work.setting.OrganizationFrameworkActivity;
import com.pelnora.minshair.activity.work.setting.WorkCycleActivity;
import com.pelnora.minshair.backend.Backend;

import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The office suite screens reached from 我的 > ll_office. */
public class OfficeJobsTest extends AppTest {

    /**
     * Paths used by more than one test, so that the answer and the check always name the same
     * endpoint.
     */
    private static final String HUB = "/apis/main-info/new-info";
    private static final String JOIN = "/apis/common/examine-join-team";
    private static final String CARE = "/apis/shop/gift/blessing-list";
    private static final String CIRCLE = "/apis/circle/message-list";
    private static final String COLLEAGUES = "/apis/address-book/address-list01";
    private static final String CLIENTS = "/apis/crm/leadslist/communication-list";
    private static final String NOTES = "/apis/memorandum/memorandum-list";
    private static final String ORGAN = "/apis/department/organ";
    private static final String POSITION = "/apis/address-book/update-position";
    private static final String LEAVE = "/apis/user-leave/leave-detail02";
    private static final String SUBS = "/apis/user-task01/get-child-task-list";
    private static final String PUNCHES = "/apis/user/punch-record02";

    /**
     * A three-level chart: a root department, one child department and one position under it
     * marked as leader, which shows as an extra 负责人 label. The rows follow the nesting, so the
     * tests address them as positions 0, 1 and 2.
     */
    private static final String TREE = q("[{'id':'1','name':'总公司','is_depart':'1','is_leader':'0','parent_depart':'0','list':"
            + "[{'id':'2','name':'设计部','is_depart':'1','is_leader':'0','parent_depart':'1','list':"
            + "[{'id':'9','name':'设计师','is_depart':'0','is_leader':'1','depart_id':'2'}]}]}]");

    /** JSON written with single quotes. */
    private static String q(String json) {
        // Swaps every single quote for a double quote, so values written with q cannot themselves
        // contain an apostrophe.
        return json.replace('\'', '"');
    }

    /** Main > 我的 > ll_office: the office launcher. */
    private ApplyActivity office() {
        // Each call signs in afresh, opens the 我的 tab and clicks ll_office; the launcher is the
        // screen that click started.
        signIn();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_my);
        click(main, R.id.ll_office);
        return next(main);
    }

    /** Opens the office tile with this title. */
    private <T extends Activity> T tile(String title) {
        // Searches gv1 and then gv2 and clicks the first child whose tv_name text equals the
        // title; a title in neither grid fails the test instead of returning null.
        ApplyActivity apply = office();
        for (int id : new int[] {R.id.gv1, R.id.gv2}) {
            ViewGroup grid = (ViewGroup) apply.findViewById(id);
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (title.equals(((TextView) grid.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                    click(grid.getChildAt(i));
                    return next(apply);
                }
            }
        }
        throw new AssertionError("no tile " + title);
    }

    private static List<String> screen(Activity a) {
        // Reads the texts from the activity's decor view, so the title bar and the body are
        // searched together.
        return visibleTexts(a.getWindow().getDecorView());
    }

    private static View row(View list, int position) {
        // Takes a child by index, which matches the adapter position only while the list is
        // scrolled to the top.
        return ((ViewGroup) list).getChildAt(position);
    }

    private void itemClick(View list, int position) {
        ((AdapterView<?>) list).performItemClick(row(list, position), position, position);
        settle();
    }

    /** The view of the page of this type in the screen's pager. */
    private static View page(Activity a, Class<? extends Fragment> type) {
        // Returns the first fragment of that class known to the support fragment manager; a page
        // the pager has not created cannot be found.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private void press(int button) {
        // Clicks a button, one of the DialogInterface.BUTTON_* constants, on the newest support
        // AlertDialog.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
    }

    private static String alertText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private int count(String path) {
        int n = 0;
        // Counts every recorded request to the path; the tests use the totals to see whether an
        // action triggered a reload.
        for (Backend.Request r : backend.requests()) {
            n += r.path.equals(path) ? 1 : 0;
        }
        return n;
    }

    /** The parameters of the newest request to the path, in name order. */
    private String sent(String path) {
        // Throws a NullPointerException when no request to the path was recorded, since last then
        // gives null.
        return new TreeMap<>(backend.last(path).params).toString();
    }

    /** Hands the result the finished screen set back to the screen that started it. */
    private void returnResult(Activity from, Activity to) {
        // receiveResult matches from's starting intent to the request code the caller used, then
        // hands from's result code and data to the caller.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        settle();
    }

    private Intent started(Activity from, Class<?> type) {
        // Takes the next started intent off Robolectric's queue, so successive calls see
        // successive starts, and checks the target class.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }


    @Test
    public void officeLauncherShowsTheOfficeAndSalesTiles() {
        ApplyActivity apply = office();
        assertEquals("应用", text(apply, R.id.tv_title));
        // Both grids are compared in full, so adding, removing or reordering a tile breaks this
        // test.
        assertEquals(Arrays.asList("日程", "任务", "申请", "审批", "外出打卡", "考勤记录", "工作汇报", "文档", "公司通告", "同事圈",
                "车辆管理", "会议室", "记事本", "消息", "联系人", "签到", "设置"), visibleTexts(apply.findViewById(R.id.gv1)));
        assertEquals(Arrays.asList("客户", "合同", "产品", "线索", "销售目标", "数据看板", "排行榜", "跟进记录"),
                visibleTexts(apply.findViewById(R.id.gv2)));
    }


    /**
     * Only the admin flag, the join-request list and its count change between tests; the system,
     * care and circle parts are fixed. xitongCount 120 shows as 99+, as does a tuanduiCount of
     * 100.
     */
    private static String hub(String isAdmin, String tuandui, String count) {
        return q("{'is_admin':'" + isAdmin + "','tuandui':" + tuandui + ","
                + "'xitong':[{'message':'系统','content':'请假#已通过','updated_at':'2024-03-02 09:00:00'}],"
                + "'guanhuai':[{'type':'3','send_name':'张三','created_at':'2024-03-03 08:00:00'}],"
                + "'circle':[{'content':'圈子','updated_at':'2024-03-03 08:00:00'}],"
                + "'tuanduiCount':'" + count + "','xitongCount':'120','guanhuaiCount':'0','circleCount':5}");
    }

    private static final String REQUESTS = q("[{'message':'李雷申请加入公司','created_at':'2024-03-01 10:00:00'},"
            + "{'message':'韩梅梅申请加入公司','created_at':'2024-02-01 10:00:00'}]");

    @Test
    public void messageHubShowsTheLatestOfEachKindAndTheChats() {
        // The chat manager's conversations persist across tests, so they are cleared before and
        // after; times 1000 and 2000 show that the newer conversation is listed first.
        EMChatManager.getInstance().getAllConversations().clear();
        EMChatManager.getInstance().getConversationByType("13911111111", EMConversation.EMConversationType.Chat)
                .addMessage(new EMMessage("13911111111", "早上好", 1000));
        EMChatManager.getInstance().getConversationByType("13922222222", EMConversation.EMConversationType.Chat)
                .addMessage(new EMMessage("13922222222", "晚上好", 2000));
        backend.answer(HUB, hub("1", REQUESTS, "2"));
        Activity msg = tile("消息");
        assertEquals("{company_id=3, user_id=7}", sent(HUB));
        // The system entry's content 请假#已通过 shows as 【系统】请假  已通过, with # turned into two spaces,
        // and a care entry of type 3 becomes the birthday sentence.
        assertTrue(screen(msg).containsAll(Arrays.asList("李雷申请加入公司", "2", "【系统】请假  已通过", "99+",
                "今天是张三的生日,快去送祝福吧！", "13922222222", "晚上好", "13911111111")));
        // A care count of 0 keeps the care badge hidden.
        assertEquals(View.GONE, msg.findViewById(R.id.care_unread_msg_number).getVisibility());
        assertEquals(View.GONE, msg.findViewById(R.id.rl_group).getVisibility());
        assertEquals("13922222222", ((TextView) row(msg.findViewById(R.id.list), 0).findViewById(R.id.tv_name)).getText());
        itemClick(msg.findViewById(R.id.list), 0);
        assertEquals("13922222222", started(msg, ChatActivity.class).getStringExtra("userId"));
        ((ViewGroup) msg.findViewById(R.id.list)).showContextMenuForChild(row(msg.findViewById(R.id.list), 0));
        settle();
        android.app.AlertDialog menu = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("删除会话及聊天记录", "删除会话"), visibleTexts(menu.getListView()));
        itemClick(menu.getListView(), 1);
        assertEquals(1, ((AdapterView<?>) msg.findViewById(R.id.list)).getCount());
        assertEquals("13911111111", visibleTexts(msg.findViewById(R.id.list)).get(0));
        assertEquals("[13911111111]", EMChatManager.getInstance().getAllConversations().keySet().toString());
        EMChatManager.getInstance().getAllConversations().clear();
    }

    @Test
    public void messageHubToastsTheServersRefusal() {
        signIn();
        // A non-success status makes the hub toast the server's message.
        backend.answer(HUB, "500", "公司不存在", null);
        start(MsgActivity.class);
        assertEquals("公司不存在", toast());
    }

    @Test
    public void approvalRowShowsOnlyForAdminsWithRequests() {
        signIn();
        // The row stays hidden for a non-admin with requests and for an admin with none; each
        // jpush_msg event reloads the hub and picks up the newest answer.
        backend.answer(HUB, hub("0", REQUESTS, "2"));
        MsgActivity msg = start(MsgActivity.class);
        assertEquals(View.GONE, msg.findViewById(R.id.rl_approval).getVisibility());
        backend.answer(HUB, hub("1", "[]", "0"));
        EventBus.getDefault().post("jpush_msg");
        settle();
        assertEquals(View.GONE, msg.findViewById(R.id.rl_approval).getVisibility());
        assertEquals(View.GONE, msg.findViewById(R.id.approval_unread_msg_number).getVisibility());
        backend.answer(HUB, hub("1", REQUESTS, "100"));
        EventBus.getDefault().post("jpush_msg");
        settle();
        assertEquals(View.VISIBLE, msg.findViewById(R.id.rl_approval).getVisibility());
        assertEquals("99+", text(msg, R.id.approval_unread_msg_number));
    }


    /**
     * Rows with manage_status 0 offer 拒绝 and 同意, while status 1 shows 已同意.
     */
    private static final String APPLICANTS = q("[{'user_id':'21','item_id':'5','manage_status':'0','message':'李雷申请加入公司','created_at':'2024-03-01'},"
            + "{'user_id':'22','item_id':'6','manage_status':'1','message':'韩梅梅申请加入公司','created_at':'2024-02-01'}]");

    @Test
    public void adminRefusesARequestToJoinTheCompany() {
        backend.answer(HUB, hub("1", REQUESTS, "2"));
        Activity msg = tile("消息");
        backend.answer("/apis/common/news-list", APPLICANTS);
        click(msg, R.id.rl_approval);
        Activity compy = next(msg);
        // This list names its ids companyid and userid, without the underscores the hub uses.
        assertEquals("{companyid=3, page=1, userid=7}", sent("/apis/common/news-list"));
        View lv = compy.findViewById(R.id.lv);
        assertEquals(Arrays.asList("李雷申请加入公司", "2024-03-01", "拒绝", "同意", "韩梅梅申请加入公司", "2024-02-01", "已同意"),
                visibleTexts(lv).subList(0, 7));
        backend.answer(JOIN, null);
        click(row(lv, 0).findViewById(R.id.tv_disagree));
        assertEquals("POST", backend.last(JOIN).method);
        // Refusing sends type 1, the applicant as userid and the signed-in user as
        // examine_user_id; the row then reads 已拒绝 and the hub is requested a second time.
        assertEquals("{companyid=3, examine_user_id=7, is_cross=0, item_id=5, type=1, userid=21}", sent(JOIN));
        assertEquals(Arrays.asList("李雷申请加入公司", "2024-03-01", "已拒绝"), visibleTexts(row(lv, 0)));
        assertEquals(2, count(HUB));
    }

    @Test
    public void refusedApprovalKeepsTheButtons() {
        signIn();
        backend.answer("/apis/common/news-list", APPLICANTS);
        backend.answer(JOIN, "400", "该用户已加入其他公司", null);
        CompyApplyActivity compy = start(CompyApplyActivity.class);
        click(row(compy.findViewById(R.id.lv), 0).findViewById(R.id.tv_agree));
        // Agreeing sends is_cross 1, where refusing sent 0.
        assertEquals("1", backend.last(JOIN).param("is_cross"));
        assertEquals("该用户已加入其他公司", toast());
        // A failed answer leaves the row's buttons showing.
        assertEquals(View.VISIBLE, row(compy.findViewById(R.id.lv), 0).findViewById(R.id.tv_agree).getVisibility());
    }

    @Test
    public void aFullPageOfRequestsAsksForTheNextPageAndAShortOneEndsPaging() {
        signIn();
        // Ten rows make a full page, so scrolling to the end requests page 2; the two-row reply
        // gives 12 rows plus one further adapter entry, removed by the -1. A short page ends
        // paging, so a second scroll sends nothing.
        StringBuilder page = new StringBuilder("[");
        for (int i = 0; i < 10; i++) {
            page.append(i == 0 ? "" : ",").append(q("{'user_id':'2" + i + "','item_id':'" + i + "','manage_status':'0','message':'申请" + i + "'}"));
        }
        backend.answer("/apis/common/news-list", page + "]");
        CompyApplyActivity compy = start(CompyApplyActivity.class);
        ListView lv = (ListView) compy.findViewById(R.id.lv);
        assertEquals(1, count("/apis/common/news-list"));
        backend.answer("/apis/common/news-list", APPLICANTS);
        scrollToEnd(lv);
        assertEquals("2", backend.last("/apis/common/news-list").param("page"));
        assertEquals(12, lv.getAdapter().getCount() - 1);
        scrollToEnd(lv);
        assertEquals(2, count("/apis/common/news-list"));
    }

    private void scrollToEnd(ListView lv) {
        // Scrolls by half the list's height twenty times, then settles so that any load the
        // scrolling started can finish.
        for (int i = 0; i < 20; i++) {
            lv.scrollListBy(lv.getHeight() / 2);
        }
        settle();
    }


    @Test
    public void careListThanksAColleagueInAChat() {
        backend.answer(HUB, hub("1", REQUESTS, "2"));
        Activity msg = tile("消息");
        // A type 2 entry shows a tip with its score and the 答谢 and 回复 actions; a type 3 entry
        // shows the remark and 回赠礼物.
        backend.answer(CARE, q("[{'type':'2','send_name':'张三','created_at':'2024-03-03','mobile':'13900000000','remark':'辛苦了','score':'10'},"
                + "{'type':'3','send_name':'李四','created_at':'2024-03-02','mobile':'13700000000','remark':'生日快乐'}]"));
        click(msg, R.id.rl_care);
        Activity care = next(msg);
        // The care list requests type 2.
        assertEquals("{company_id=3, type=2, user_id=7}", sent(CARE));
        assertEquals(Arrays.asList("张三给你打赏点币：", "2024-03-03", "10", "辛苦了", "答谢", "回复", "2024-03-02", "生日快乐", "回赠礼物"),
                visibleTexts(care.findViewById(R.id.lv)));
        // item_tv_left on a tip row opens a chat whose userId is the sender's mobile.
        click(row(care.findViewById(R.id.lv), 0).findViewById(R.id.item_tv_left));
        assertEquals("13900000000", started(care, ChatActivity.class).getStringExtra("userId"));
    }

    @Test
    public void careListRefusesChatsAndGiftsToOneself() {
        signIn();
        // Both rows carry the signed-in user's own name and number, so chatting and giving a gift
        // are refused with toasts and no screen starts.
        backend.answer(CARE, q("[{'type':'2','send_name':'王小美','created_at':'2024-03-03','mobile':'13800000000','remark':'加油','score':'5'},"
                + "{'type':'3','send_name':'王小美','created_at':'2024-03-02','mobile':'13800000000','remark':'生日快乐'}]"));
        CareListActivity care = start(CareListActivity.class);
        click(row(care.findViewById(R.id.lv), 0).findViewById(R.id.item_tv_left));
        assertEquals("不能和自己聊天", toast());
        assertNull(shadowOf(care).getNextStartedActivity());
        click(row(care.findViewById(R.id.lv), 1).findViewById(R.id.item_send_gift));
        assertEquals("不能送给自己礼物", toast());
    }


    @Test
    public void colleagueCircleNoticesOpenFromTheCircle() {
        Activity circle = tile("同事圈");
        // Only the row with is_show_check_detail 1 shows 查看详情.
        backend.answer(CIRCLE, q("[{'content':'王五赞了你','time':'2024-03-01','is_view':'1','is_show_check_detail':1},"
                + "{'content':'赵六评论了你','time':'2024-03-02','is_view':'2','is_show_check_detail':0}]"));
        click(circle, R.id.tv_right);
        Activity notice = next(circle);
        assertEquals("{company_id=3, page=1, user_id=7}", sent(CIRCLE));
        assertEquals(Arrays.asList("2024-03-01", "王五赞了你", "查看详情", "2024-03-02", "赵六评论了你"),
                visibleTexts(notice.findViewById(R.id.lv)));
    }

    @Test
    public void noCircleNoticesShowTheEmptyView() {
        signIn();
        backend.answer(CIRCLE, "[]");
        GroupNoticeActivity notice = start(GroupNoticeActivity.class);
        // An empty answer shows ll_empty and hides the ptr list.
        assertEquals(View.VISIBLE, notice.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, notice.findViewById(R.id.ptr).getVisibility());
    }


    /**
     * Colleagues arrive as a list of groups, and the page flattens them into one list of three
     * contacts.
     */
    private static final String STAFF = q("[[{'id':'1','user_id':'21','name':'李雷','jobname':'设计师','departmentame':'设计部'},"
            + "{'id':'2','user_id':'22','name':'韩梅梅','jobname':'主管','departmentame':'设计部'}],"
            + "[{'id':'3','user_id':'23','name':'王五','jobname':'销售','departmentame':'销售部'}]]");
    private static final String CUSTOMERS = q("[{'contacts_name':'赵六','company_name':'六六公司','mobile':'13911111111','qq':'123','weixin':'zl','email':'z@l.cn'},"
            + "{'contacts_name':'阿强','company_name':'强强公司','mobile':'13922222222'}]");

    @Test
    public void adminFindsAColleagueAndRemovesAnother() {
        // Both lists are answered before the screen opens, so either page finds data whenever it
        // asks.
        backend.answer(COLLEAGUES, STAFF);
        backend.answer(CLIENTS, CUSTOMERS);
        Activity contact = tile("联系人");
        View colleagues = page(contact, ContactColleagueFragment.class);
        assertEquals("POST", backend.last(COLLEAGUES).method);
        assertEquals("{company_id=3, user_id=7}", sent(COLLEAGUES));
        assertEquals("3位联系人", ((TextView) colleagues.findViewById(R.id.tv_num)).getText().toString());
        assertEquals(Arrays.asList("李雷", "设计师", "韩梅梅", "主管", "王五", "销售"), visibleTexts(colleagues.findViewById(R.id.rv)));
        ((TextView) colleagues.findViewById(R.id.query)).setText("韩");
        settle();
        assertEquals(Arrays.asList("韩梅梅", "主管"), visibleTexts(colleagues.findViewById(R.id.rv)));
        ((TextView) colleagues.findViewById(R.id.query)).setText("");
        settle();

        backend.answer("/apis/common/ti-ren", null);
        // A long press first sends ti-ren for that colleague, user 23, and its success brings up
        // the confirm dialog; confirming sends sure-ti-ren with the same parameters.
        row(colleagues.findViewById(R.id.rv), 2).performLongClick();
        settle();
        assertEquals("{admin_id=7, company_id=3, user_id=23}", sent("/apis/common/ti-ren"));
        assertEquals("确认要移除该员工吗?", alertText());
        backend.answer("/apis/common/sure-ti-ren", null);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("{admin_id=7, company_id=3, user_id=23}", sent("/apis/common/sure-ti-ren"));
        assertTrue(screen(next(contact)).contains("移除成功"));

        backend.answer("/apis/user/view", q("{'name':'李雷','mobile':'13933333333','departmentame':'设计部','jobname':'设计师'}"));
        // Tapping a colleague fetches details by user_id and shows department and job joined by
        // two spaces.
        click(row(colleagues.findViewById(R.id.rv), 0));
        Activity info = next(contact);
        assertEquals("21", backend.last("/apis/user/view").param("user_id"));
        assertTrue(screen(info).containsAll(Arrays.asList("李雷", "设计部  设计师", "13933333333")));
    }

    @Test
    public void removingAColleagueIsForAdminsAndWarnsOfOpenLeave() {
        signIn();
        // With is_admin 0 a long press sends nothing. As an admin, a failing ti-ren answer
        // produces the screen's own leave warning instead of the server message, and the negative
        // button sends no sure-ti-ren.
        prefs().setIs_admin("0");
        backend.answer(COLLEAGUES, STAFF);
        backend.answer("/apis/common/ti-ren", "500", "未完成", null);
        ContactActivity contact = start(ContactActivity.class);
        View rv = page(contact, ContactColleagueFragment.class).findViewById(R.id.rv);
        row(rv, 0).performLongClick();
        settle();
        assertEquals(0, count("/apis/common/ti-ren"));
        prefs().setIs_admin("1");
        row(rv, 0).performLongClick();
        settle();
        assertEquals("该员工离职申请流程未完成，是否继续移除员工?", alertText());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, count("/apis/common/sure-ti-ren"));
    }


    /** A name typed before the client list has come is kept; the screen does not fall over. */
    @Test
    public void clientSearchTypedBeforeTheListCame() {
        backend.answer(COLLEAGUES, STAFF);
        Activity contact = tile("联系人");
        // Only the colleague list is answered here, so the client page is still empty when the
        // search is typed, yet the clear icon appears.
        click(contact, R.id.tv_kh);
        View clients = page(contact, ContactClientFragment.class);
        ((TextView) clients.findViewById(R.id.query)).setText("赵");
        settle();
        assertEquals(View.VISIBLE, clients.findViewById(R.id.search_clear).getVisibility());
    }

    @Test
    public void findsAClientContactByName() {
        backend.answer(COLLEAGUES, STAFF);
        backend.answer(CLIENTS, CUSTOMERS);
        Activity contact = tile("联系人");
        click(contact, R.id.tv_kh);
        View clients = page(contact, ContactClientFragment.class);
        assertEquals("{company_id=3, user_id=7}", sent(CLIENTS));
        assertEquals("搜索客户姓名", ((TextView) clients.findViewById(R.id.query)).getHint().toString());
        // The order differs from the answer, 阿强 before 赵六, so the page reorders clients.
        assertEquals(Arrays.asList("阿强", "强强公司", "赵六", "六六公司"), visibleTexts(clients.findViewById(R.id.rv)));
        View bar = clients.findViewById(R.id.my_slide_view);
        // Pressing the letter bar near its bottom edge shows my_circle_view until the touch is
        // released.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() - 1, 0));
        assertEquals(View.VISIBLE, clients.findViewById(R.id.my_circle_view).getVisibility());
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, bar.getHeight() - 1, 0));
        assertEquals(View.GONE, clients.findViewById(R.id.my_circle_view).getVisibility());
        ((TextView) clients.findViewById(R.id.query)).setText("赵");
        settle();
        assertEquals(Arrays.asList("赵六", "六六公司"), visibleTexts(clients.findViewById(R.id.rv)));
        // Client details open from the row's own data, so no /apis/user/view request is made.
        click(row(clients.findViewById(R.id.rv), 0));
        Activity info = next(contact);
        assertTrue(screen(info).containsAll(Arrays.asList("赵六", "13911111111", "123", "zl", "z@l.cn")));
        assertEquals(0, count("/apis/user/view"));
    }


    /** Touches the row at these x positions: down, moves, up. */
    private void touch(View rv, int position, int... xs) {
        // One gesture at the row's vertical centre: the first x is a down, the last an up and any
        // between are moves, all with the same timestamp.
        View item = row(rv, position);
        int y = item.getTop() + item.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t, action, xs[i], y, 0));
        }
        settle();
    }

    private void tap(View rv, int position) {
        touch(rv, position, 100, 100);
    }

    /** Swipes the row left to show its delete button, then taps it. */
    private void swipeAndDelete(View rv, int position) {
        // The first gesture drags 180 pixels left from near the right edge to open the delete
        // button; the second taps 10 pixels in from that edge, where the button then sits.
        int w = row(rv, position).getWidth();
        touch(rv, position, w - 20, w - 100, w - 200, w - 200);
        touch(rv, position, w - 10, w - 10);
    }

    @Test
    public void notepadDeletesAndEditsNotes() {
        backend.answer(NOTES, q("[{'id':'11','label_id':'1','memorandum':'买牛奶','updated_at':'2024-03-01','colour':'2'},"
                + "{'id':'12','label_id':'2','memorandum':'交报告','updated_at':'2024-03-02','colour':'7'}]"));
        backend.answer("/apis/memorandum/memorandum-label-list", q("[{'id':'1','label':'生活','colour':'2'},{'id':'2','label':'工作','colour':'7'}]"));
        Activity note = tile("记事本");
        View rv = note.findViewById(R.id.rv);
        assertEquals(Arrays.asList("买牛奶", "2024-03-01", "删除", "交报告", "2024-03-02", "删除"), visibleTexts(rv));
        backend.answer("/apis/memorandum/memorandum-del", "200", "删除成功", null);
        swipeAndDelete(rv, 0);
        assertEquals("{company_id=3, id=11, user_id=7}", sent("/apis/memorandum/memorandum-del"));
        assertEquals("删除成功", toast());
        // A deletion reloads the notes, giving the second NOTES request.
        assertEquals(2, count(NOTES));

        tap(rv, 1);
        Activity edit = next(note);
        // The tag 工作 comes from the label list entry whose id matches the note's label_id 2.
        assertEquals(Arrays.asList("编辑记事本", "交报告", "工作"), Arrays.asList(text(edit, R.id.tv_title), text(edit, R.id.et_content),
                text(edit, R.id.tv_tag)));
        type(edit, R.id.et_content, "交季度报告");
        backend.answer("/apis/memorandum/update-memorandum", "200", "修改成功", null);
        click(edit, R.id.rl_right);
        // Colour and label_id are carried over from the note unchanged.
        assertEquals("{colour=7, company_id=3, id=12, label_id=2, memorandum=交季度报告, user_id=7}",
                sent("/apis/memorandum/update-memorandum"));
        // Passing the edit result back makes the notepad reload, giving the third request.
        returnResult(edit, note);
        assertEquals(3, count(NOTES));
    }

    @Test
    public void emptyNotepadOffersANewNoteThatNeedsText() {
        signIn();
        backend.answer(NOTES, "[]");
        AudioNoteActivity note = start(AudioNoteActivity.class);
        // An empty list shows ll_empty; saving a new note with no text is refused before any add
        // request.
        assertEquals(View.VISIBLE, note.findViewById(R.id.ll_empty).getVisibility());
        click(note, R.id.iv_creat);
        Activity edit = next(note);
        assertEquals("新建记事本", text(edit, R.id.tv_title));
        click(edit, R.id.rl_right);
        assertEquals("请输入内容", toast());
        assertEquals(0, count("/apis/memorandum/add-memorandum"));
    }


    @Test
    public void adminEditsTheOrganisationChart() {
        Activity setting = tile("设置");
        backend.answer(ORGAN, TREE);
        click(setting, R.id.ll_zzjg);
        Activity org = next(setting);
        View lv = org.findViewById(R.id.lv);
        assertEquals("组织架构", text(org, R.id.tv_title));
        assertEquals(Arrays.asList("总公司", "设计部", "设计师", "负责人"), visibleTexts(lv));
        // The hint stays hidden once the chart has more than one row.
        assertEquals(View.GONE, org.findViewById(R.id.rl_hint).getVisibility());

        itemClick(lv, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A department row offers five actions and 取消; here tv_4 is 删除部门, while on a position row
        // it is 删除职位.
        assertEquals(Arrays.asList("设计部", "添加子部门", "添加职位", "编辑部门", "删除部门", "取消"), visibleTexts(dialog.getWindow().getDecorView()));
        backend.answer("/apis/department/delete-depart", "200", "删除成功", null);
        click(dialog.findViewById(R.id.tv_4));
        assertEquals("{company_id=3, id=2}", sent("/apis/department/delete-depart"));
        assertEquals("删除成功", toast());
        // A successful delete reloads the chart. The failed position delete below does not, so
        // adding a department brings the count to three.
        assertEquals(2, count(ORGAN));

        itemClick(lv, 2);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("设计师", "编辑职位", "删除职位", "取消"), visibleTexts(dialog.getWindow().getDecorView()));
        backend.answer("/apis/department/delete-position", "500", "该职位下还有员工", null);
        click(dialog.findViewById(R.id.tv_4));
        assertEquals("9", backend.last("/apis/department/delete-position").param("id"));
        assertEquals("该职位下还有员工", toast());

        itemClick(lv, 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_1));
        Activity add = next(org);
        // tv_1 on the root opens 添加子部门 with the root as parent, sent as pid=1.
        assertEquals(Arrays.asList("添加子部门", "总公司"), Arrays.asList(text(add, R.id.tv_title), text(add, R.id.tv_parent)));
        type(add, R.id.et_name, "市场部");
        backend.answer("/apis/department/add-organize", "200", "添加成功", null);
        click(add, R.id.tv_commit);
        assertEquals("{company_id=3, name=市场部, pid=1, user_id=7}", sent("/apis/department/add-organize"));
        assertEquals(3, count(ORGAN));
    }

    @Test
    public void aChartOfOneNodeShowsTheHintUntilTheRootIsTapped() {
        signIn();
        backend.answer(ORGAN, q("[{'id':'1','name':'总公司','is_depart':'1','is_leader':'0','parent_depart':'0'}]"));
        OrganizationFrameworkActivity org = start(OrganizationFrameworkActivity.class);
        // A single-node chart shows rl_hint until the root is tapped, and the root's dialog offers
        // only the two add actions.
        assertEquals(View.VISIBLE, org.findViewById(R.id.rl_hint).getVisibility());
        itemClick(org.findViewById(R.id.lv), 0);
        assertEquals(View.GONE, org.findViewById(R.id.rl_hint).getVisibility());
        assertEquals(Arrays.asList("总公司", "添加子部门", "添加职位", "取消"),
                visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }


    @Test
    public void adminAssignsAColleagueToAPosition() {
        backend.answer(COLLEAGUES, STAFF);
        Activity contact = tile("联系人");
        backend.answer("/apis/user/view", q("{'name':'李雷','mobile':'13933333333'}"));
        click(row(page(contact, ContactColleagueFragment.class).findViewById(R.id.rv), 0));
        Activity info = next(contact);
        backend.answer(ORGAN, TREE);
        // tv_set_position opens the chart titled 设置职位; tapping the position row sends its
        // department 2, job 9 and colleague 21, then finishes the chart and reloads the colleague
        // list.
        click(info, R.id.tv_set_position);
        Activity org = next(info);
        assertEquals("设置职位", text(org, R.id.tv_title));
        backend.answer(POSITION, "200", "设置成功", null);
        itemClick(org.findViewById(R.id.lv), 2);
        assertEquals("{company_id=3, department=2, job=9, user_id=21}", sent(POSITION));
        assertEquals("设置成功", toast());
        assertTrue(org.isFinishing());
        assertEquals(2, count(COLLEAGUES));
    }

    @Test
    public void tappingADepartmentAsksForAPosition() {
        signIn();
        backend.answer(ORGAN, TREE);
        OrganizationFrameworkActivity org = start(OrganizationFrameworkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrganizationFrameworkActivity.class).putExtra("userId", "21"));
        itemClick(org.findViewById(R.id.lv), 1);
        assertEquals("请选择职位,如需完善部门与职位请去管理员专区的组织架构",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString());
        assertEquals(0, count(POSITION));
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("", started(org, OrganizationFrameworkActivity.class).getStringExtra("userId"));
    }


    @Test
    public void adminChoosesTheWorkingDays() {
        Activity setting = tile("设置");
        // work_day 1,1,1,1,1,0,0 checks rows 0 to 4. Unticking row 0 and ticking row 5 returns
        // [0,1,1,1,1,1,0], which shows as 星期二 to 星期六, so row 0 is 星期一.
        backend.answer("/apis/user/is-normal", q("{'work_day':'1,1,1,1,1,0,0','start_time':'09:00','end_time':'18:00','address':'一号楼'}"));
        click(setting, R.id.ll_kqsz);
        Activity attendance = next(setting);
        click(attendance, R.id.ll_week);
        Activity cycle = next(attendance);
        View lv = cycle.findViewById(R.id.lv);
        assertEquals("工作周期", text(cycle, R.id.tv_title));
        assertTrue(((CheckBox) row(lv, 4).findViewById(R.id.item_cb)).isChecked());
        assertFalse(((CheckBox) row(lv, 5).findViewById(R.id.item_cb)).isChecked());
        click(row(lv, 0));
        click(row(lv, 5));
        click(cycle, R.id.btn_submit);
        assertEquals(Activity.RESULT_OK, shadowOf(cycle).getResultCode());
        assertEquals("[0, 1, 1, 1, 1, 1, 0]", Arrays.toString(shadowOf(cycle).getResultIntent().getIntArrayExtra("work")));
        returnResult(cycle, attendance);
        assertEquals("星期二 星期三 星期四 星期五 星期六", text(attendance, R.id.tv_week));
    }

    @Test
    public void leavingTheWorkCycleByBackKeepsNoChange() {
        WorkCycleActivity cycle = start(WorkCycleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkCycleActivity.class).putExtra("week", new int[] {1, 1, 1, 1, 1, 0, 1}));
        assertTrue(((CheckBox) row(cycle.findViewById(R.id.lv), 6).findViewById(R.id.item_cb)).isChecked());
        click(row(cycle.findViewById(R.id.lv), 6));
        click(cycle, R.id.rl_back);
        assertTrue(cycle.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cycle).getResultCode());
    }


    private static String application(String name, String status, String isNew, String shenpi) {
        // The # in content splits it into separate lines; status, is_new and is_shenpi_ren are
        // varied per test to switch the buttons.
        return q("{'name':'" + name + "','depart_name':'设计部','created_at':'2024-03-01 10:00','status':'" + status + "','is_new':'"
                + isNew + "','is_shenpi_ren':'" + shenpi + "','users':[{'title':'韩梅梅','message':'已同意','time':'2024-03-01'},"
                + "{'title':'王小美','message':'审批中','time':''}],'content':'请假类型：事假#请假天数：2','img_arr':['a.png']}");
    }

    @Test
    public void approverAgreesToALeaveApplication() {
        backend.answer("/apis/examine/all-examine-list", q("[{'item_id':'31','type':'1','name':'李雷','work_name':'请假','status':'0','work_id':'4',"
                + "'work_user_id':'8','apply_user_id':'21','apply_time':'2024-03-01'},{'item_id':'32','type':'2','name':'韩梅梅','work_name':'外出','status':'1'}]"));
        backend.answer(LEAVE, application("李雷", "0", "1", "1"));
        Activity approve = tile("审批");
        itemClick(approve.findViewById(R.id.lv), 0);
        Activity detail = next(approve);
        assertEquals("POST", backend.last(LEAVE).method);
        // The detail request takes item_id and work_user_id from the tapped list row.
        assertEquals("{company_id=3, item_id=31, user_id=7, work_user_id=8}", sent(LEAVE));
        assertTrue(screen(detail).containsAll(Arrays.asList("请假申请详情", "李雷", "设计部", "请假类型：事假", "请假天数：2", "等待审核",
                "韩梅梅", "已同意", "同意", "不同意")));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_go_change).getVisibility());
        click(detail, R.id.tv_agree);
        Activity opinion = next(detail);
        type(opinion, R.id.et_opinion, "同意请假");
        backend.answer("/apis/examine/examine-result01", "200", "审批成功", null);
        click(opinion, R.id.tv_commit);
        // Agreeing sends status 1, every id from the list row and the opinion text; the detail
        // then reloads, giving the second LEAVE request.
        assertEquals("{apply_user_id=21, company_id=3, content=同意请假, item_id=31, status=1, type=1, user_id=7, work_id=4, work_user_id=8}",
                sent("/apis/examine/examine-result01"));
        assertEquals("审批成功", toast());
        assertEquals(2, count(LEAVE));
    }

    @Test
    public void applicantChangesOrRevokesARejectedApplication() {
        backend.answer("/apis/examine/my-apply-list", q("[{'item_id':'41','type':'4','name':'王小美','work_name':'调休','status':'2'}]"));
        // A type 4 row loads its detail from the days-off path; status 2 shows 不同意 with 删除 and 修改.
        backend.answer("/apis/days-off/detail-reset02", application("王小美", "2", "1", "1"));
        Activity approve = tile("审批");
        click(approve, R.id.tv_mine);
        itemClick(approve.findViewById(R.id.lv), 0);
        Activity detail = next(approve);
        assertTrue(screen(detail).containsAll(Arrays.asList("调休申请详情", "不同意", "删除", "修改")));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_approval).getVisibility());
        click(detail, R.id.tv_change);
        // 修改 starts CreateRestActivity in edit mode, with the detail answer passed as JSON in the
        // result extra.
        Intent change = started(detail, CreateRestActivity.class);
        assertTrue(change.getBooleanExtra("isEdit", false));
        assertEquals("王小美", JSON.parseObject(change.getStringExtra("result")).getString("name"));
        backend.answer("/apis/flow-apply/delete-apply", "200", "撤销成功", null);
        click(detail, R.id.tv_delete);
        assertEquals("确定删除该审批吗？", alertText());
        press(DialogInterface.BUTTON_POSITIVE);
        // Deleting asks for confirmation first; afterwards the detail finishes and the list
        // reloads.
        assertEquals("{company_id=3, item_id=41, type=4, user_id=7}", sent("/apis/flow-apply/delete-apply"));
        assertEquals("撤销成功", toast());
        assertTrue(detail.isFinishing());
        assertEquals(2, count("/apis/examine/my-apply-list"));
    }

    @Test
    public void applicationButtonsFollowTheReaderAndTheState() {
        signIn();
        backend.answer(LEAVE, application("李雷", "0", "1", "1"));
        VacateDetialActivity detail = start(VacateDetialActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VacateDetialActivity.class).putExtra("type", "1").putExtra("item_id", "31").putExtra("flag", ""));
        // Started directly with an empty flag, the approval buttons stay hidden although
        // is_shenpi_ren is 1.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_approval).getVisibility());
        backend.answer(LEAVE, application("王小美", "2", "0", "0"));
        EventBus.getDefault().post("approve_finish");
        settle();
        // Each approve_finish event reloads the detail from the newest answer, so one screen is
        // checked in several states.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_go_change).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_delete).getVisibility());
        backend.answer(LEAVE, application("李雷", "2", "1", "0"));
        EventBus.getDefault().post("approve_finish");
        settle();
        assertEquals(View.GONE, detail.findViewById(R.id.ll_go_change).getVisibility());
        assertEquals(Arrays.asList("请假类型：事假", "请假天数：2"), visibleTexts(detail.findViewById(R.id.ll_content)));
        backend.answer(LEAVE, "404", "申请不存在", null);
        EventBus.getDefault().post("approve_finish");
        settle();
        assertEquals("申请不存在", toast());
        // An error answer toasts its message and shows ll_empty.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void carApplicationIsReadByItsIdAndOpensTheCar() {
        signIn();
        backend.answer("/apis/car/borrow-car", q("{'name':'李雷','status':'1','content':'车辆：京A12345','che_id':'77'}"));
        VacateDetialActivity detail = start(VacateDetialActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VacateDetialActivity.class).putExtra("type", "22").putExtra("item_id", "91"));
        // Type 22 reads a car application by id rather than item_id, and work_user_id is sent
        // empty.
        assertEquals("{company_id=3, id=91, user_id=7, work_user_id=}", sent("/apis/car/borrow-car"));
        assertEquals("车辆申请详情", text(detail, R.id.tv_title));
        click(detail, R.id.look_car_detial);
        assertEquals("77", started(detail, CarDetialActivity.class).getStringExtra("car_id"));
    }


    /**
     * Statuses and assignees differ per row: the user's own open row shows 完成任务, status 0 shows
     * 未开始, and another member's status 1 shows 进行中.
     */
    private static final String SUB_TASKS = q("[{'id':'61','user_id':'7','content':'写大纲','end_time':'2024-03-05','name':'王小美','status':'1','task_user_id':'7'},"
            + "{'id':'62','user_id':'7','content':'配图','end_time':'2024-03-06','name':'李雷','status':'0','task_user_id':'21'},"
            + "{'id':'63','user_id':'7','content':'排版','end_time':'2024-03-07','name':'李雷','status':'1','task_user_id':'21'}]");

    @Test
    public void memberFinishesASubTaskAndRemindsTheOthers() {
        backend.answer("/apis/user-task01/task-list", q("[{'task_id':'51','title':'写方案','name':'王小美','end_time':'2024-03-10','is_publisher':'1',"
                + "'level_str':'紧急','task_users_count':'3'},{'task_id':'52','title':'做海报','name':'李雷','is_publisher':'0'}]"));
        backend.answer("/apis/user-task01/task-detail", q("{'title':'写方案','content':'三月方案','name':'王小美','end_time':'2024-03-10','is_publisher':'1'}"));
        backend.answer("/apis/user-task01/get-comment-list01", "[]");
        backend.answer(SUBS, SUB_TASKS);
        backend.answer("/apis/user-task01/get-task-logs", q("[{'content':'王小美创建了任务','created_at':'2024-03-01'},{'content':'李雷接受了任务','created_at':'2024-03-02'}]"));
        backend.answer("/apis/user-task01/get-people-in-task", q("[{'user_id':'21','name':'李雷','position_name':'设计师'},{'user_id':'22','name':'韩梅梅','position_name':'主管'}]"));
        Activity tasks = tile("任务");
        itemClick(tasks.findViewById(R.id.lv_task), 0);
        Activity detail = next(tasks);
        assertEquals("{task_id=51}", sent("/apis/user-task01/get-task-logs"));
        assertEquals("{company_id=3, task_id=51, user_id=7}", sent(SUBS));
        assertEquals("{company_id=3, status=0, task_id=51, user_id=7}", sent("/apis/user-task01/get-people-in-task"));
        assertEquals(Arrays.asList("王小美创建了任务", "2024-03-01", "李雷接受了任务", "2024-03-02"),
                visibleTexts(page(detail, TaskLogFragment.class)));
        View subs = page(detail, TaskSubkFragment.class).findViewById(R.id.lv_comment);
        assertEquals(Arrays.asList("写大纲", "指派给：王小美 截止2024-03-05", "完成任务", "配图", "指派给：李雷 截止2024-03-06", "未开始",
                "排版", "指派给：李雷 截止2024-03-07", "进行中"), visibleTexts(subs));
        backend.answer("/apis/user-task01/finish-child-task", "200", "子任务已完成", null);
        click(row(subs, 0).findViewById(R.id.tv_state));
        // Finishing sends the subtask's id as task_id and reloads the subtasks.
        assertEquals("{company_id=3, task_id=61, user_id=7}", sent("/apis/user-task01/finish-child-task"));
        assertEquals("子任务已完成", toast());
        assertEquals(2, count(SUBS));

        View members = page(detail, UnCompleteFragment.class).findViewById(R.id.lv_member);
        assertEquals(Arrays.asList("李雷 (设计师)", "韩梅梅 (主管)"), visibleTexts(members));
        backend.answer("/apis/user-task01/alert-task-user", "200", "已提醒", null);
        click(row(members, 0).findViewById(R.id.iv_clock));
        // A reminder sends the member's user_id with the parent task id.
        assertEquals("{company_id=3, task_id=51, user_id=21}", sent("/apis/user-task01/alert-task-user"));
        assertEquals("已提醒", toast());
    }

    @Test
    public void publisherChangesOnlyOpenSubTasks() {
        signIn();
        // The replace matches double quotes because q has already converted SUB_TASKS; the user's
        // own row becomes status 2 and shows 已完成.
        backend.answer(SUBS, SUB_TASKS.replace("\"status\":\"1\",\"task_user_id\":\"7\"", "\"status\":\"2\",\"task_user_id\":\"7\""));
        Activity detail = start(TaskDetialActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), TaskDetialActivity.class).putExtra("task_id", "51"));
        View subs = page(detail, TaskSubkFragment.class).findViewById(R.id.lv_comment);
        assertEquals("已完成", ((TextView) row(subs, 0).findViewById(R.id.tv_state)).getText().toString());
        itemClick(subs, 0);
        // A completed subtask opens nothing, while an open one starts CreateTaskActivity in modify
        // mode carrying its fields.
        assertNull(shadowOf(detail).getNextStartedActivity());
        itemClick(subs, 1);
        Intent modify = started(detail, CreateTaskActivity.class);
        assertEquals(Arrays.asList("62", "配图", "2024-03-06", "21", "李雷"), Arrays.asList(modify.getStringExtra("sub_task_id"),
                modify.getStringExtra("content"), modify.getStringExtra("end_time"), modify.getStringExtra("task_user_id"),
                modify.getStringExtra("task_user_name")));
        assertTrue(modify.getBooleanExtra("isModify", false));
    }


    /**
     * Only the row with is_show_button 1 offers 异常申请, and the type 3 row shows its company name.
     */
    private static final String RECORDS = q("[{'id':'71','punch_id':'81','created_at':'2024-03-01 09:05','day':'2024-03-01','time':'09:05','type':'1',"
            + "'typename':'上班','status':'1','punch_address':'一号楼','place_error':'0','is_show_button':1},"
            + "{'id':'72','punch_id':'82','day':'2024-03-01','time':'18:00','type':'3','typename':'外勤','status':'0','punch_address':'二号楼',"
            + "'company_name':'六六公司','is_show_button':0}]");

    @Test
    public void employeeReadsMyAndTeamAttendance() {
        backend.answer(PUNCHES, RECORDS);
        backend.answer("/apis/department/depart-teams01", q("{'设计部':[{'departname':'设计部','name':'李雷'},{'departname':'设计部','name':'韩梅梅'}]}"));
        // is_kaoqin 1 shows the tv_commit button; the last test leaves it unset and the button is
        // hidden.
        prefs().setis_kaoqin("1");
        Activity records = tile("考勤记录");
        assertEquals("{companyid=3, page=1, type=0, userid=7}", sent(PUNCHES));
        View mine = page(records, MySignListFragment.class);
        assertEquals(Arrays.asList("2024-03-01", "上班", "(09:05)", "异常申请 >", "打卡地址：一号楼", "外勤", "(18:00)", "客户公司：六六公司",
                "打卡地址：二号楼"), visibleTexts(mine.findViewById(R.id.lv)));
        // Team records show each department key as a header followed by its members.
        assertEquals(Arrays.asList("设计部", "李雷", "韩梅梅"), visibleTexts(page(records, DeptSignListFragment.class)));

        click(row(mine.findViewById(R.id.lv), 0).findViewById(R.id.tv_state));
        Intent apply = started(records, CreateAttendanceActivity.class);
        // 异常申请 passes the row's punch_id and its full created_at.
        assertEquals("81", apply.getStringExtra("punch_id"));
        assertEquals("2024-03-01 09:05", apply.getStringExtra("time"));
        click(row(mine.findViewById(R.id.lv), 1));
        Intent detail = started(records, SignDetialActivity.class);
        // Tapping a row passes its id as punchID, its type as flag and its company name.
        assertEquals(Arrays.asList("72", "3", "六六公司"), Arrays.asList(detail.getStringExtra("punchID"), detail.getStringExtra("flag"),
                detail.getStringExtra("company_name")));
        click(mine.findViewById(R.id.tv_commit));
        started(records, SendSignRecordActivity.class);

        backend.answer("/apis/common/dictionary-list", q("[{'id':'3','name':'外勤'},{'id':'1','name':'上班'}]"));
        click(records, R.id.rl_right);
        itemClick(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 1);
        // Choosing the filter dialog's second entry reloads the records with type 3.
        assertEquals("3", backend.last(PUNCHES).param("type"));
    }

    @Test
    public void attendanceRecordWithoutADayIsListed() {
        signIn();
        backend.answer(PUNCHES, q("[{'id':'71','time':'09:05','type':'1','typename':'上班','punch_address':'一号楼'},"
                + "{'id':'72','day':'2024-03-01','time':'18:00','type':'2','typename':'下班','punch_address':'一号楼'}]"));
        backend.answer("/apis/department/depart-teams01", q("{}"));
        SignRecordActivity records = start(SignRecordActivity.class);
        List<String> texts = visibleTexts(page(records, MySignListFragment.class).findViewById(R.id.lv));
        // A record with no day is still listed.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("(09:05)", "(18:00)")));
    }

    @Test
    public void attendanceRecordsHideTheSubmitButtonFromNonClerksAndNameUnassignedStaff() {
        signIn();
        backend.answer(PUNCHES, "[]");
        backend.answer("/apis/department/depart-teams01", q("{'x':[{'name':'王五'}]}"));
        SignRecordActivity records = start(SignRecordActivity.class);
        View mine = page(records, MySignListFragment.class);
        assertEquals(View.GONE, mine.findViewById(R.id.tv_commit).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_empty).getVisibility());
        // A group whose members carry no departname is headed 未分配部门.
        assertEquals(Arrays.asList("未分配部门", "王五"), visibleTexts(page(records, DeptSignListFragment.class).findViewById(R.id.lv)));
    }
}
