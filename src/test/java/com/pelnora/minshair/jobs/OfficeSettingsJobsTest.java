/*
 * Robolectric tests that drive the 协同办公 office screens (chat, system notices, contacts and the 设置
 * pages) against a scripted backend. Each test queues canned answers for the API paths it expects,
 * reaches its screen through tile() from MainActivity, and acts on views. It then checks the
 * parameters sent, the toasts, the screen texts and the started intents. The helpers share the
 * backend's recorded requests and the newest dialog or popup from the Robolectric shadows, so a
 * dialog helper acts on whatever dialog opened last. Chat conversations live in the EMChatManager
 * singleton, which forgetChats empties after each test.
 */
package com.pelnora.minshair.jobs;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.pelnora.minshair.AppTest;
import com.pelnora.minshair.MainActivity;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.office.contact.ContactColleagueFragment;
import com.pelnora.minshair.activity.work.office.hx.chatui.activity.ChatActivity;
import com.pelnora.minshair.backend.Backend;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Chat, system notices, contact details and the removed page, and the 设置 screens. */
public class OfficeSettingsJobsTest extends AppTest {

    /**
     * Path of the 消息 page summary. answerHub gives it an empty answer, and count(HUB) shows how
     * often the page reloads it.
     */
    private static final String HUB = "/apis/main-info/new-info";
    /**
     * Colleague-list path, answered for the chat picker, the contact page and the colleague
     * pickers in 设置.
     */
    private static final String COLLEAGUES = "/apis/address-book/address-list01";
    /**
     * Two groups of staff. The first holds user 7, the id every request here carries as user_id.
     * Pickers show the rows flattened in order: row 0 is 王小美, row 1 is 李雷 and row 2 is 韩梅.
     * chatWithAColleague bears this out: tapping row 1 opens a chat titled 13933333333.
     */
    private static final String STAFF = q("[[{'user_id':'7','name':'王小美','mobile':'13800000000','jobname':'店长','departmentame':'总部'}],"
            + "[{'user_id':'21','name':'李雷','mobile':'13933333333','jobname':'设计师','departmentame':'设计部'},"
            + "{'user_id':'22','name':'韩梅','mobile':'13944444444','jobname':'助理','departmentame':'设计部'}]]");

    /**
     * Swaps every single quote for a double quote, so JSON can be written in Java strings without
     * escapes; {'a':'1'} becomes {"a":"1"}. An apostrophe inside a text value would be swapped
     * too.
     */
    private static String q(String json) {
        return json.replace('\'', '"');
    }

    @After
    public void forgetChats() {
        // Conversations made by sending or by addMessage stay in the singleton. Without this, a
        // later test such as myGroupChatsListOnlyGroups would see extra conversations and count
        // the wrong number.
        EMChatManager.getInstance().getAllConversations().clear();
    }

    /** Main > 我的 > ll_office > the 协同办公 tile with this title. */
    private <T extends Activity> T tile(String title) {
        // Signs in before MainActivity starts, so the 我的 tab and the office entry open for user 7
        // of company 3.
        signIn();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_my);
        click(main, R.id.ll_office);
        Activity apply = next(main);
        ViewGroup grid = (ViewGroup) apply.findViewById(R.id.gv1);
        // Only the grid children already laid out are searched, so a tile beyond them is reported
        // as missing.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (title.equals(((TextView) grid.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                click(grid.getChildAt(i));
                // Returns whatever activity the tile started. T is taken from the caller's
                // variable, so a wrong type fails with a ClassCastException there.
                return next(apply);
            }
        }
        throw new AssertionError("no tile " + title);
    }

    private static List<String> screen(Activity a) {
        // All visible texts of the whole window, dialogs excluded, because only this activity's
        // decor view is walked.
        return visibleTexts(a.getWindow().getDecorView());
    }

    private static Dialog dialog() {
        // Newest dialog shown anywhere in the app. Every helper that uses it relies on the
        // intended dialog being the last one opened.
        return ShadowDialog.getLatestDialog();
    }

    private static View row(View list, int position) {
        // Child index, not adapter position. The two are equal only while the list sits scrolled
        // to its top.
        return ((ViewGroup) list).getChildAt(position);
    }

    private void choose(View list, int position) {
        AbsListView l = (AbsListView) list;
        // Builds a fresh row view from the adapter and fires the item click with the position as
        // both position and id. This serves AbsListView lists, such as dialog lists, and not
        // RecyclerViews.
        l.performItemClick(l.getAdapter().getView(position, null, l), position, position);
        // Lets posted work and the requests it started finish before the test goes on.
        settle();
    }

    /** Taps a row of the latest dialog's list. */
    private void choose(int position) {
        choose(find(dialog().getWindow().getDecorView(), AbsListView.class), position);
    }

    /**
     * Depth-first search that returns the first view of this type, v itself included, or null when
     * the tree holds none.
     */
    private static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            V found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void press(int which) {
        Dialog d = dialog();
        // Works for both framework and support AlertDialogs. TimePickerDialog passes as a
        // framework AlertDialog. Any other dialog type fails the cast.
        click(d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(which)
                : ((android.support.v7.app.AlertDialog) d).getButton(which));
    }

    private int count(String path) {
        int n = 0;
        // Counts every recorded request to the path; e.g. the first HUB load plus one reload gives
        // 2.
        for (Backend.Request r : backend.requests()) {
            n += r.path.equals(path) ? 1 : 0;
        }
        return n;
    }

    private String sent(String path) {
        // The TreeMap sorts parameters by key, so the text is stable, e.g. "{company_id=3,
        // user_id=7}". Tests that expect no request check backend.last for null instead of calling
        // this.
        return new TreeMap<>(backend.last(path).params).toString();
    }

    // ---- 115 消息 > chat

    private void answerHub() {
        // An empty summary: no items in any group and every count zero.
        backend.answer(HUB, q("{'is_admin':'0','tuandui':[],'xitong':[],'guanhuai':[],'circle':[],"
                + "'tuanduiCount':'0','xitongCount':'0','guanhuaiCount':'0','circleCount':0}"));
    }

    /** 消息 > + > 发起聊天 or 发起群聊. */
    private Activity chatMenu(Activity msg, int item) {
        // rl_right opens a popup, and the item is looked up in the latest popup window's content
        // view.
        click(msg, R.id.rl_right);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item));
        return next(msg);
    }

    @Test
    public void chatWithAColleague() {
        answerHub();
        backend.answer(COLLEAGUES, STAFF);
        Activity msg = tile("消息");
        Activity pick = chatMenu(msg, R.id.ll_dl);
        // The picker asks for the colleagues of company 3 on behalf of user 7.
        assertEquals("{company_id=3, user_id=7}", sent(COLLEAGUES));
        assertTrue(screen(pick).containsAll(asList("选择同事", "王小美", "李雷", "设计师", "韩梅")));
        // Row 1 is 李雷, so the chat is titled with his mobile number.
        click(row(pick.findViewById(R.id.rv), 1));
        // The picker closes itself once it starts the chat.
        assertTrue(pick.isFinishing());
        ChatActivity chat = next(pick);
        assertEquals("13933333333", text(chat, R.id.tv_title));
        type(chat, R.id.et_content, "明天几点到店？");
        click(chat, R.id.tv_send);
        assertEquals("", text(chat, R.id.et_content));
        assertTrue(screen(chat).contains("明天几点到店？"));
        // The first row of the chat, the message just sent, begins with the signed-in user's
        // mobile number and two spaces.
        assertTrue(visibleTexts(row(chat.findViewById(R.id.lv), 0)).get(0).startsWith("13800000000  "));
        // The 消息 list behind the chat already shows the new conversation with its last message.
        assertTrue(visibleTexts(msg.findViewById(R.id.list)).containsAll(asList("13933333333", "明天几点到店？")));
    }

    @Test
    public void noChatWithOneselfNorAnEmptyMessage() {
        answerHub();
        backend.answer(COLLEAGUES, STAFF);
        Activity pick = chatMenu(tile("消息"), R.id.ll_dl);
        // Row 0 is user 7, the signed-in user, so the picker toasts and starts nothing.
        click(row(pick.findViewById(R.id.rv), 0));
        assertEquals("不能和自己聊天", toast());
        assertNull(shadowOf(pick).getNextStartedActivity());
        click(row(pick.findViewById(R.id.rv), 2));
        ChatActivity chat = next(pick);
        // Text of only spaces is not sent. The list stays empty, and the conversation exists but
        // holds no message; the get() would return null and the chain throw if the conversation
        // were absent.
        type(chat, R.id.et_content, "   ");
        click(chat, R.id.tv_send);
        assertEquals(0, ((AbsListView) chat.findViewById(R.id.lv)).getCount());
        assertTrue(EMChatManager.getInstance().getAllConversations().get("13944444444").getAllMessages().isEmpty());
    }

    @Test
    public void myGroupChatsListOnlyGroups() {
        // One single chat and one group chat are seeded. Only the group chat may be listed, so the
        // count is 1.
        EMChatManager.getInstance().getConversationByType("13933333333", EMConversation.EMConversationType.Chat)
                .addMessage(new EMMessage("13933333333", "你好", 1000));
        EMChatManager.getInstance().getConversationByType("g88", EMConversation.EMConversationType.GroupChat)
                .addMessage(new EMMessage("13944444444", "开会了", 2000));
        answerHub();
        Activity groups = chatMenu(tile("消息"), R.id.ll_ql);
        assertTrue(visibleTexts(groups.findViewById(R.id.lv)).containsAll(asList("g88", "开会了")));
        assertEquals(1, ((AbsListView) groups.findViewById(R.id.lv)).getCount());
        choose(groups.findViewById(R.id.lv), 0);
        ChatActivity chat = next(groups);
        assertEquals("g88", text(chat, R.id.tv_title));
        assertTrue(screen(chat).contains("开会了"));
    }

    // ---- 116 消息 > 系统通知

    private static final String NOTICES = "/apis/common/news-list01";

    private static String notices(int n) {
        // Builds n notices with ids "9"+i, e.g. 91 and 92, and i=10 gives 910. Only the first has
        // flag 0 and the rest flag 1. The '#' in content is shown as a line break.
        StringBuilder sb = new StringBuilder("[");
        for (int i = 1; i <= n; i++) {
            sb.append(i == 1 ? "" : ",").append(q("{'id':'9" + i + "','type':'4','message':'请假审批" + i + "','content':'王小美请假#已通过',"
                    + "'time':'2024-05-01 09:30','flag':'" + (i == 1 ? "0" : "1") + "'}"));
        }
        return sb.append("]").toString();
    }

    @Test
    public void systemNoticesReadOneAndAll() {
        answerHub();
        backend.answer(NOTICES, notices(2));
        Activity msg = tile("消息");
        click(msg, R.id.rl_sys);
        Activity notices = next(msg);
        // First load is page 1 with an empty type, which the screen shows as 全部类型.
        assertEquals("{company_id=3, page=1, type=, user_id=7}", sent(NOTICES));
        assertTrue(screen(notices).containsAll(asList("系统通知", "全部已读", "全部类型", "请假审批1", "王小美请假\n已通过", "请假审批2")));
        View lv = notices.findViewById(R.id.lv);
        // The unread dot shows for the row with flag 0.
        assertEquals(View.VISIBLE, row(lv, 0).findViewById(R.id.iv_show_ornot).getVisibility());
        backend.answer("/apis/common/cancel-red", null);
        // Tapping the unread row sends cancel-red with its id 91 and hides the dot. The hub count
        // then reaches 2 because the 消息 summary reloads.
        choose(lv, 0);
        assertEquals("{company_id=3, id=91, user_id=7}", sent("/apis/common/cancel-red"));
        assertEquals(View.GONE, row(lv, 0).findViewById(R.id.iv_show_ornot).getVisibility());
        assertEquals(2, count(HUB));
        // Row 1 has flag 1, so tapping it sends no second cancel-red.
        choose(lv, 1);
        assertEquals(1, count("/apis/common/cancel-red"));
        // A 200 answer that carries this message, which the screen then shows as a toast.
        backend.answer("/apis/common/cancel-all-red", "200", "已全部标为已读", null);
        click(notices, R.id.rl_right);
        assertEquals("{company_id=3, user_id=7}", sent("/apis/common/cancel-all-red"));
        assertEquals("已全部标为已读", toast());
        // Marking all as read reloads the summary once more, for a total of 3.
        assertEquals(3, count(HUB));
    }

    @Test
    public void systemNoticesByTypeAndByPage() {
        answerHub();
        backend.answer(NOTICES, notices(10));
        Activity msg = tile("消息");
        click(msg, R.id.rl_sys);
        Activity notices = next(msg);
        AbsListView lv = (AbsListView) notices.findViewById(R.id.lv);
        // The page-2 answer is queued before the scroll that asks for it.
        backend.answer(NOTICES, notices(3));
        lv.setSelection(9);
        settle();
        assertEquals("2", backend.last(NOTICES).param("page"));
        // The 10 notices of page 1 plus the 3 of page 2, with one extra row on top of the 13.
        assertEquals(13, lv.getCount() - 1);
        lv.setSelection(12);
        settle();
        // Reaching the end again after the 3-notice page sends no third request.
        assertEquals(2, count(NOTICES));

        // Choosing row 2 gives 公告 with type 2, so the type list has one row ahead of the two
        // answered types. The reload starts again at page 1 and, with an empty answer, shows
        // 暂无系统通知.
        backend.answer("/apis/common/news-type", q("[{'name':'审批','type':'4'},{'name':'公告','type':'2'}]"));
        backend.answer(NOTICES, "[]");
        click(notices, R.id.ll_type);
        choose(2);
        assertEquals("{company_id=3, page=1, type=2, user_id=7}", sent(NOTICES));
        assertTrue(screen(notices).containsAll(asList("公告", "暂无系统通知")));
    }

    // ---- 117 联系人 > details, removed page

    private View colleagues(Activity contact) {
        // The contact screen hosts several fragments. The colleague list is the rv inside the
        // ContactColleagueFragment.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) contact).getSupportFragmentManager().getFragments()) {
            if (f instanceof ContactColleagueFragment) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        throw new AssertionError("no colleague page");
    }

    @Test
    public void colleagueDetailsCallAndText() {
        backend.answer(COLLEAGUES, STAFF);
        backend.answer("/apis/user/view", q("{'name':'李雷','mobile':'13933333333','qq':'5566','weixin':'lilei_w','email':'li@lei.cn',"
                + "'departmentame':'设计部','jobname':'设计师'}"));
        Activity contact = tile("联系人");
        click(row(colleagues(contact), 1));
        Activity info = next(contact);
        // Row 1 is 李雷, so the details are requested for user 21.
        assertEquals("{company_id=3, user_id=21}", sent("/apis/user/view"));
        // Department and job are joined by two spaces. 设置职位 shows for an admin.
        assertTrue(screen(info).containsAll(asList("联系人详情", "李雷", "设计部  设计师", "13933333333", "5566", "lilei_w", "li@lei.cn", "设置职位")));
        click(info, R.id.tv_call);
        Intent dial = shadowOf(info).getNextStartedActivity();
        // Calling opens the dialer with the number filled in and does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13933333333", dial.getDataString());
        click(info, R.id.tv_sms);
        assertEquals("smsto:13933333333", shadowOf(info).getNextStartedActivity().getDataString());
    }

    @Test
    public void detailsWithoutAPhoneCallNobodyAndHidePositionFromStaff() {
        backend.answer(COLLEAGUES, STAFF);
        backend.answer("/apis/user/view", q("{'name':'韩梅'}"));
        Activity contact = tile("联系人");
        // Set after the contact page opens but before the details open, so the details screen
        // reads is_admin 0 and hides 设置职位.
        prefs().setIs_admin("0");
        click(row(colleagues(contact), 2));
        Activity info = next(contact);
        assertEquals(View.GONE, info.findViewById(R.id.tv_set_position).getVisibility());
        // The answer has no mobile, so neither call nor text starts any activity.
        click(info, R.id.tv_call);
        click(info, R.id.tv_sms);
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void removedPageReloadsTheColleaguesAndCloses() {
        backend.answer(COLLEAGUES, STAFF);
        backend.answer("/apis/common/ti-ren", null);
        backend.answer("/apis/common/sure-ti-ren", null);
        Activity contact = tile("联系人");
        // A long press on 韩梅 (user 22) opens a confirm dialog.
        row(colleagues(contact), 2).performLongClick();
        settle();
        press(DialogInterface.BUTTON_POSITIVE);
        // Confirming sends the removal with user 7 as admin_id.
        assertEquals("{admin_id=7, company_id=3, user_id=22}", sent("/apis/common/sure-ti-ren"));
        Activity removed = next(contact);
        assertTrue(screen(removed).containsAll(asList("移除成功", "该员工已移出团队", "完成")));
        // The colleague list loads a second time, and then the removed page opens.
        assertEquals(2, count(COLLEAGUES));
        click(removed, R.id.tv_finish);
        assertTrue(removed.isFinishing());
    }

    // ---- 118 设置

    /** 设置 > the row with this id. */
    private Activity setting(int rowId) {
        // Signs in and opens the 设置 tile each time, so every setting test starts from a fresh
        // MainActivity.
        Activity settings = tile("设置");
        click(settings, rowId);
        return next(settings);
    }

    private void answerCompany() {
        // The company starts at scale 2 and industry 5, shown by their names.
        backend.answer("/apis/company-info/index", q("{'company_name':'美形发艺','scale':'2','scale_name':'10-50人','industry':'5','industry_name':'美业'}"));
    }

    @Test
    public void companyInfoPickScaleAndIndustryThenSave() {
        answerCompany();
        Activity company = setting(R.id.ll_company_info);
        assertEquals("{company_id=3, user_id=7}", sent("/apis/company-info/index"));
        assertTrue(screen(company).containsAll(asList("公司信息", "保存", "美形发艺", "10-50人", "美业")));
        // Row 1 is 50人以上 with id 3, so the save sends scale=3.
        backend.answer("/apis/company-info/scale", q("[{'id':'1','name':'1-10人'},{'id':'3','name':'50人以上'}]"));
        click(company, R.id.ll_scale);
        choose(1);
        backend.answer("/apis/company-info/industry-list", q("[{'id':'5','name':'美业'},{'id':'6','name':'餐饮'}]"));
        backend.answer("/apis/company-info/son-list", q("[{'id':'51','name':'美发'},{'id':'52','name':'美甲'}]"));
        click(company, R.id.ll_industry);
        // The first pick, 美业 with id 5, requests its sub-industries with id=5. The second pick
        // acts on the newer dialog and picks 美发 with id 51.
        choose(0);
        assertEquals("5", backend.last("/apis/company-info/son-list").param("id"));
        choose(0);
        // Parent and sub-industry are shown joined by one space.
        assertTrue(screen(company).containsAll(asList("50人以上", "美业 美发")));
        type(company, R.id.et_name, "美形发艺连锁");
        backend.answer("/apis/company-info/update-company-info", "200", "保存成功", null);
        click(company, R.id.rl_right);
        assertEquals("POST", backend.last("/apis/company-info/update-company-info").method);
        assertEquals("{company_id=3, company_name=美形发艺连锁, industry=51, scale=3, user_id=7}", sent("/apis/company-info/update-company-info"));
        assertEquals("保存成功", toast());
        // A successful save toasts the message and closes the screen.
        assertTrue(company.isFinishing());
    }

    @Test
    public void companyNeedsANameAndCanBeDissolved() {
        answerCompany();
        Activity company = setting(R.id.ll_company_info);
        // A name of one space counts as empty, so the save sends nothing.
        type(company, R.id.et_name, " ");
        click(company, R.id.rl_right);
        assertEquals("请输入公司名称", toast());
        assertNull(backend.last("/apis/company-info/update-company-info"));
        backend.answer("/apis/common/distory-team", "200", "团队已解散", null);
        click(company, R.id.tv_dissolve);
        // Cancelling the dissolve dialog sends no request.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertNull(backend.last("/apis/common/distory-team"));
        click(company, R.id.tv_dissolve);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("{company_id=3, user_id=7}", sent("/apis/common/distory-team"));
        // After dissolving, the stored company id is empty, the user is no longer admin and
        // MainActivity opens.
        assertEquals("", prefs().getCompany_id());
        assertEquals("0", prefs().getIs_admin());
        assertTrue(next(company) instanceof MainActivity);
    }

    @Test
    public void attendanceRulesWorkdaysTimesAndPlace() {
        // Seven flags, Monday first. '1,1,1,1,1,1,0' lists Monday to Saturday.
        backend.answer("/apis/user/is-normal", q("{'work_day':'1,1,1,1,1,1,0','start_time':'09:00','end_time':'18:00','address':'东街3号'}"));
        Activity rules = setting(R.id.ll_kqsz);
        assertTrue(screen(rules).containsAll(asList("考勤设置", "星期一 星期二 星期三 星期四 星期五 星期六", "09:00", "18:00", "东街3号")));
        click(rules, R.id.ll_week);
        Activity cycle = next(rules);
        // Row 6 is 星期日, and tapping it ticks the day.
        click(row(cycle.findViewById(R.id.lv), 6));
        click(cycle, R.id.btn_submit);
        // The cycle screen's result is handed back to the rules screen by hand through the shadow,
        // then settled, so onActivityResult runs.
        shadowOf(rules).receiveResult(cycle.getIntent(), shadowOf(cycle).getResultCode(), shadowOf(cycle).getResultIntent());
        settle();
        assertTrue(text(rules, R.id.tv_week).endsWith("星期六 星期日"));
        click(rules, R.id.ll_start);
        ((TimePickerDialog) dialog()).updateTime(8, 30);
        press(DialogInterface.BUTTON_POSITIVE);
        backend.answer("/apis/work-time-config/appkq-modify", "200", "保存成功", null);
        click(rules, R.id.rl_right);
        // After ticking 星期日, every flag in work_day is 1.
        assertEquals("{address=东街3号, company_id=3, end_time=18:00, start_time=08:30, user_id=7, work_day=1,1,1,1,1,1,1}",
                sent("/apis/work-time-config/appkq-modify"));
        assertEquals("保存成功", toast());
        assertTrue(rules.isFinishing());
    }

    @Test
    public void attendanceNeedsBothTimes() {
        // No start_time or end_time is answered, so saving stops at the toast.
        backend.answer("/apis/user/is-normal", q("{'work_day':'1,1,1,1,1,0,0'}"));
        Activity rules = setting(R.id.ll_kqsz);
        click(rules, R.id.rl_right);
        assertEquals("请选择上下班时间", toast());
        assertNull(backend.last("/apis/work-time-config/appkq-modify"));
    }

    /** Touches the row at these x positions: down, moves, up. */
    private void touch(View rv, int position, int... xs) {
        View item = row(rv, position);
        // Every event hits the vertical middle of the row at the same timestamp t.
        int y = item.getTop() + item.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            // The first x is DOWN, the last is UP and any between are MOVE. Two xs give a plain
            // tap; a single x would send only a DOWN.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t, action, xs[i], y, 0));
        }
        settle();
    }

    /** Ticks these colleagues in the picker and presses 确定. */
    private void pickColleagues(int... rows) {
        // Ticks the rows in the newest dialog, then presses 确定. With no rows it presses 确定 with
        // nothing ticked.
        for (int r : rows) {
            choose(r);
        }
        press(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void permissionsAdminsAndApprovalFlows() {
        backend.answer("/apis/common/admin-list", q("[{'user_id':'7','name':'王小美','jobname':'店长'},{'user_id':'21','name':'李雷','jobname':'设计师'}]"));
        backend.answer("/apis/examine/examine-position01", q("[{'item_id':'5','position_name':'韩梅'}]"));
        backend.answer("/apis/examination-node/node-list", q("[{'node_name_id':'3','node_name':'请假审批'},{'node_name_id':'4','node_name':'报销审批'}]"));
        backend.answer(COLLEAGUES, STAFF);
        Activity rights = setting(R.id.ll_qxsz);
        View admins = rights.findViewById(R.id.rv_admin);
        // Each admin row shows name(job) followed by a 删除 control.
        assertEquals(asList("王小美(店长)", "删除", "李雷(设计师)", "删除"), visibleTexts(admins));
        backend.answer("/apis/common/assign-admin", null);
        click(rights, R.id.rl_right);
        // Rows 1 and 2 are 李雷 and 韩梅, and their ids go out joined by a comma, 21,22.
        pickColleagues(1, 2);
        assertEquals("{admin_id=7, company_id=3, user_id=21,22}", sent("/apis/common/assign-admin"));
        backend.answer("/apis/common/cancel-admin", null);
        int w = row(admins, 1).getWidth();
        // Dragging row 1 left from near its right edge by 180 pixels reveals its 删除. The following
        // tap near the right edge hits it, removing 李雷 (21).
        touch(admins, 1, w - 20, w - 100, w - 200, w - 200);
        touch(admins, 1, w - 10, w - 10);
        assertEquals("{admin_id=7, company_id=3, user_id=21}", sent("/apis/common/cancel-admin"));

        click(rights, R.id.tv_tab_flow);
        assertTrue(screen(rights).containsAll(asList("请假审批", "报销审批")));
        backend.answer("/apis/examination-node/node-position-list", q("[{'id':'81','username':'李雷','position_name':'设计师','level':'1'}]"));
        // Row 1 of the flow list is 报销审批, node 4.
        click(row(rights.findViewById(R.id.rv_flow), 1).findViewById(R.id.ll_mian));
        assertEquals("{company_id=3, node_name_id=4, user_id=7}", sent("/apis/examination-node/node-position-list"));
        assertTrue(screen(rights).containsAll(asList("报销审批", "李雷")));
        backend.answer("/apis/examination-node/add-node-position", null);
        click(rights, R.id.rl_right);
        // Row 2 is 韩梅, so she is added as examiner 22 of node 4.
        pickColleagues(2);
        assertEquals("{company_id=3, examine_user_id=22, node_name_id=4, user_id=7}", sent("/apis/examination-node/add-node-position"));
        backend.answer("/apis/examination-node/modify-node-name", null);
        click(rights, R.id.tv_rename);
        // The rename dialog's first EditText receives the new name.
        find(dialog().getWindow().getDecorView(), EditText.class).setText("费用报销");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("{company_id=3, node_name=费用报销, node_name_id=4, user_id=7}", sent("/apis/examination-node/modify-node-name"));
        assertEquals("费用报销", text(rights, R.id.tv_flow_name));
        backend.answer("/apis/examination-node/delete-node-name", null);
        click(rights, R.id.tv_del_flow);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("{company_id=3, node_name_id=4, user_id=7}", sent("/apis/examination-node/delete-node-name"));
        // Deleting the node shows the flow list again.
        assertEquals(View.VISIBLE, rights.findViewById(R.id.rv_flow).getVisibility());
    }

    @Test
    public void approvalRightsNeedAColleagueAndGoOnALongPress() {
        backend.answer("/apis/examine/examine-position01", q("[{'item_id':'5','position_name':'韩梅'},{'item_id':'6','position_name':'李雷'}]"));
        backend.answer(COLLEAGUES, STAFF);
        Activity rights = setting(R.id.ll_qxsz);
        // The examine tab lists the position_name of each answered item.
        click(rights, R.id.tv_tab_examine);
        View list = rights.findViewById(R.id.lv_examine);
        assertEquals(asList("韩梅", "李雷"), visibleTexts(list));
        click(rights, R.id.rl_right);
        // Confirming with nobody ticked toasts and sends nothing.
        pickColleagues();
        assertEquals("请选择同事", toast());
        assertNull(backend.last("/apis/examine/add-position01"));
        backend.answer("/apis/examine/add-position01", null);
        click(rights, R.id.rl_right);
        pickColleagues(1);
        assertEquals("{company_id=3, examine_user_id=21, user_id=7}", sent("/apis/examine/add-position01"));
        backend.answer("/apis/examine/delete-examine-position01", null);
        // Row 1 is item 6 (李雷). The list is fetched three times in all: once on opening, once
        // after the add and once after the delete.
        row(list, 1).performLongClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("{company_id=3, item_id=6, user_id=7}", sent("/apis/examine/delete-examine-position01"));
        assertEquals(3, count("/apis/examine/examine-position01"));
    }

    private static final String ORGAN = "/apis/department/organ";

    /** 设置 > 组织架构 > tap the node at this row and then the dialog's item. */
    private Activity organ(Activity org, int node, int item) {
        // Taps a node row, then an item of the dialog that opens, and returns the activity it
        // started.
        choose(org.findViewById(R.id.lv), node);
        click(dialog().findViewById(item));
        return next(org);
    }

    @Test
    public void departmentsAddAndRename() {
        // The tree is listed flattened: row 0 is department 总公司 (id 1), row 1 is department 设计部
        // (id 2), and row 2 is position 设计师 (id 9, leader, in department 2).
        backend.answer(ORGAN, q("[{'id':'1','name':'总公司','is_depart':'1','is_leader':'0','parent_depart':'0','list':"
                + "[{'id':'2','name':'设计部','is_depart':'1','is_leader':'0','parent_depart':'1','parent_name':'总公司','list':"
                + "[{'id':'9','name':'设计师','is_depart':'0','is_leader':'1','depart_id':'2'}]}]}]"));
        Activity org = setting(R.id.ll_zzjg);
        // tv_1 on 总公司 opens 添加子部门 with pid 1. The leader box is hidden for a department.
        Activity add = organ(org, 0, R.id.tv_1);
        assertTrue(screen(add).containsAll(asList("添加子部门", "总公司")));
        assertEquals(View.GONE, add.findViewById(R.id.cb_leader).getVisibility());
        click(add, R.id.tv_commit);
        assertEquals("请输入部门名称", toast());
        type(add, R.id.et_name, "烫染部");
        backend.answer("/apis/department/add-organize", "200", "添加成功", null);
        click(add, R.id.tv_commit);
        assertEquals("POST", backend.last("/apis/department/add-organize").method);
        assertEquals("{company_id=3, name=烫染部, pid=1, user_id=7}", sent("/apis/department/add-organize"));
        assertEquals("添加成功", toast());
        assertTrue(add.isFinishing());
        // A successful add closes the form and the tree loads again.
        assertEquals(2, count(ORGAN));

        // tv_3 on 设计部 opens its edit form filled with its name and parent.
        Activity edit = organ(org, 1, R.id.tv_3);
        assertEquals("设计部", text(edit, R.id.et_name));
        assertEquals("总公司", text(edit, R.id.tv_parent));
        backend.answer("/apis/department/department-list", q("[{'id':'1','name':'总公司'},{'id':'2','name':'设计部'},{'id':'4','name':'烫染部'}]"));
        click(edit, R.id.ll_parent);
        // Row 1 of the parent picker ends as pid=4 (烫染部), not the second answered entry 设计部.
        choose(1);
        type(edit, R.id.et_name, "设计中心");
        backend.answer("/apis/department/edit-department", null);
        click(edit, R.id.tv_commit);
        assertEquals("{company_id=3, id=2, name=设计中心, pid=4, user_id=7}", sent("/apis/department/edit-department"));

        Activity position = organ(org, 2, R.id.tv_3);
        // A position row with is_leader 1 opens with the leader box ticked. Unticking it sends
        // is_leader=0 along with depart_id 2 and id 9.
        assertTrue(((android.widget.CheckBox) position.findViewById(R.id.cb_leader)).isChecked());
        click(position, R.id.cb_leader);
        type(position, R.id.et_name, "首席设计师");
        backend.answer("/apis/department/rename-department-position02", null);
        click(position, R.id.tv_commit);
        assertEquals("{company_id=3, depart_id=2, id=9, is_leader=0, name=首席设计师, user_id=7}", sent("/apis/department/rename-department-position02"));
    }
}
