/*
 * Robolectric tests that drive the office screens along the routes a user takes: through the 我的 >
 * 应用 tiles, the 申请 type grid, or an opened push notification. Each test sets up the backend
 * replies for the endpoints a screen calls, then taps, types and picks in dialogs. It checks the
 * parameters of the last request to an endpoint, request counts, toasts, texts and view
 * visibility. The shared helpers at the bottom do all navigation and dialog handling, and `sorted`
 * turns a request's parameter map into one comparable string. The device position lives in
 * `LocationProvider`'s static state: `locate` sets it, and the `@After` method clears it after
 * every test.
 */
package com.pelnora.minshair.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.pelnora.minshair.AppTest;
import com.pelnora.minshair.MainActivity;
import com.pelnora.minshair.R;
import com.pelnora.minshair.backend.Backend;
import com.pelnora.minshair.entity.ApplygvEntity;
import com.pelnora.minshair.jpush.MyReceiver;
import com.pelnora.minshair.utils.LocationProvider;

import cn.jpush.android.api.JPushInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The office screens reached from 我的 > 应用 as a user reaches them. */
public class OfficeNewJobsTest extends AppTest {

    /**
     * Formatted once, when the class loads, in the yyyy-MM-dd form that both the schedule page URL
     * and the check-in application's "time" extra are compared against.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    // ---- 94 日程 ----

    @Test
    public void scheduleShowsTheChosenDayAndAddsAnEntry() {
        // The add endpoint is answered with no body before the screen opens, so the later submit
        // gets a reply that the screen accepts; the test then expects the "成功" toast.
        backend.answer("/apis/schedule/add-schedule01", null);
        Activity a = open("日程");
        WebView web = a.findViewById(R.id.web);
        // On opening, the web view loads the schedule page for today; user_id=7 and company_id=3
        // are the same ids the add request later carries.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("schedule?user_id=7&company_id=3&date=" + TODAY));
        // Picks the month page lying exactly at the pager's scroll offset, that is, the one on
        // screen, not a neighbour the pager keeps laid out on either side.
        ViewGroup month = currentMonth(a);
        // Cell 20 of the month grid is read before the click, so the expected date can be built
        // from whatever day that cell shows this month.
        String day = ((android.widget.TextView) month.getChildAt(20).findViewById(R.id.date)).getText().toString();
        click(month.getChildAt(20));
        // Keeps "yyyy-MM-" from today and pads the cell's day to two digits; for example, a cell
        // showing "7" in May 2026 gives "2026-05-07".
        String chosen = TODAY.substring(0, 8) + (day.length() == 1 ? "0" + day : day);
        assertEquals(chosen, text(a, R.id.text_data));
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("date=" + chosen));
        // The add form opens with its start already set to the day chosen in the calendar, not to
        // today.
        click(a, R.id.tv_right);
        assertEquals(chosen, text(a, R.id.tv_start));
        type(a, R.id.et_content, "周会");
        click(a, R.id.tv_end);
        // DatePickerDialog months are zero based, so (2030, 0, 5) is sent as end_time 2030-01-05.
        pickDate(2030, 0, 5);
        click(a, R.id.tv_submit);
        // `sorted` prints only the listed keys, in the listed order, so the comparison is
        // unaffected by the map's own order and by any extra parameters.
        assertEquals("{user_id=7, company_id=3, content=周会, start_time=" + chosen + ", end_time=2030-01-05}",
                sorted(backend.last("/apis/schedule/add-schedule01").params, "user_id", "company_id", "content", "start_time", "end_time"));
        assertEquals("成功", toast());
        // A successful add hides the add panel again.
        assertEquals(View.GONE, a.findViewById(R.id.ll_add).getVisibility());
    }

    /**
     * Submitting with an empty content must stop before any request is made.
     */
    @Test
    public void scheduleWithoutContentIsNotSent() {
        Activity a = open("日程");
        click(a, R.id.tv_right);
        click(a, R.id.tv_submit);
        assertEquals("请输入日程内容", toast());
        // `backend.last` returns null when no request to that path was recorded in this test.
        assertNull(backend.last("/apis/schedule/add-schedule01"));
    }

    /**
     * A push of type "5" leads straight to the detail of schedule entry 31, bypassing the
     * calendar.
     */
    @Test
    public void schedulePushOpensTheEntryWhichCanBeDeleted() {
        // `push` does not sign in by itself, unlike `open`, so the test signs in first.
        signIn();
        backend.answer("/apis/schedule/get-detail", "{'content':'见客户','start_time':'2026-05-01','end_time':'2026-05-02'}");
        backend.answer("/apis/schedule/del-schedule01", null);
        Activity a = push("5", "31");
        assertEquals("见客户", text(a, R.id.tv_content));
        assertEquals("2026-05-01 ~ 2026-05-02", text(a, R.id.tv_time));
        assertEquals("31", backend.last("/apis/schedule/get-detail").param("id"));
        click(a, R.id.tv_delete);
        // The delete asks for confirmation; only the positive button sends del-schedule01 with the
        // same id that get-detail used.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("31", backend.last("/apis/schedule/del-schedule01").param("id"));
        assertTrue(a.isFinishing());
    }

    // ---- 95 任务 ----

    private static final String TASKS = "[{'task_id':'1','title':'写方案','end_time':'2026-06-01','name':'王小美','task_users_count':'2',"
            + "'is_publisher':'1','finish_status':'0','level':'1','level_str':'紧急'},"
            + "{'task_id':'2','title':'备课','end_time':'2026-06-02','name':'李雷','task_users_count':'3','is_publisher':'0',"
            + "'finish_status':'1','finish_status_str':'进行中','level':'2','level_str':'一般'}]";

    /**
     * Covers the whole task flow: list, create with participants, open a task, read and send
     * comments.
     */
    @Test
    public void taskIsCreatedWithChosenPeopleAndOpened() {
        backend.answer("/apis/user-task01/task-list", TASKS);
        // One entry is a department with a nested list and one is a lone user; the picker shows
        // them as a flat list of 李雷, 韩梅, 张三, which is why positions 0 and 2 become ids 11 and 13.
        backend.answer("/apis/user-task01/get-company-users", "[{'depart':'教学部','list':[{'user_id':'11','name':'李雷'},{'user_id':'12','name':'韩梅'}]},{'user_id':'13','name':'张三'}]");
        backend.answer("/apis/user-task01/create-task", null);
        backend.answer("/apis/user-task01/task-detail", "{'title':'写方案','content':'下周交','name':'王小美','end_time':'2026-06-01','finish_status_str':'未开始','is_publisher':'1'}");
        backend.answer("/apis/user-task01/get-comment-list01", "[{'name':'李雷','content':'收到','user_id':'11','task_id':'1'},{'name':'韩梅','content':'好','user_id':'12','task_id':'1'}]");
        backend.answer("/apis/user-task01/publish-task-comment", null);
        Activity a = open("任务");
        List<String> texts = visibleTexts(a.findViewById(R.id.lv_task));
        // Task 1 has finish_status '0' and is_publisher '1', so its row offers "开始任务"; task 2
        // shows its finish_status_str "进行中".
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("写方案", "开始任务", "备课", "进行中")));
        click(a, R.id.tv_right);
        type(a, R.id.et_title, "整理教室");
        type(a, R.id.et_content, "周五前");
        click(a, R.id.tv_end_time);
        // Month 6 is July, so the end_time is sent as 2026-07-03.
        pickDate(2026, 6, 3);
        click(a, R.id.tv_users);
        // Both rows are ticked in one multi-choice dialog, which is only confirmed by the positive
        // press on the next line.
        choose(0, 2);
        press(DialogInterface.BUTTON_POSITIVE);
        // Chosen names are joined with "、" in the label, while the request joins their ids with
        // commas, as in task_users=11,13.
        assertEquals("李雷、张三", text(a, R.id.tv_users));
        click(a, R.id.tv_create);
        assertEquals("{title=整理教室, content=周五前, end_time=2026-07-03, task_users=11,13}",
                sorted(backend.last("/apis/user-task01/create-task").params, "title", "content", "end_time", "task_users"));
        // A successful create hides the create panel.
        assertEquals(View.GONE, a.findViewById(R.id.ll_create).getVisibility());
        // Row 0 is task 1, so the detail request carries task_id 1.
        rowClick(a, R.id.lv_task, 0);
        Activity d = next(a);
        assertEquals("1", backend.last("/apis/user-task01/task-detail").param("task_id"));
        assertEquals("写方案", text(d, R.id.tv_task_name));
        // The detail marks the viewer as publisher (is_publisher '1'), and the add-sub-task
        // control is shown.
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_add_sub).getVisibility());
        assertTrue(visibleTexts(d.findViewById(R.id.lv_task_comment)).contains("收到"));
        type(d, R.id.et_comment, "加油");
        click(d, R.id.tv_send);
        assertEquals("加油", backend.last("/apis/user-task01/publish-task-comment").param("content"));
        // A plain comment, with no comment picked to answer, sends commented_user_id as an empty
        // string rather than leaving it out.
        assertEquals("", backend.last("/apis/user-task01/publish-task-comment").param("commented_user_id"));
    }

    @Test
    public void taskWithoutPeopleIsNotCreated() {
        // An empty task list keeps the screen free of rows that could interfere with the create
        // form.
        backend.answer("/apis/user-task01/task-list", "[]");
        Activity a = open("任务");
        click(a, R.id.tv_right);
        type(a, R.id.et_title, "整理教室");
        click(a, R.id.tv_create);
        // Only a title was typed, so the missing end date and participants stop the create with
        // this toast.
        assertEquals("请填写任务名称、截止日期和参与人", toast());
        assertNull(backend.last("/apis/user-task01/create-task"));
    }

    /** The publisher starts and deletes a task; the time filter goes with the list request; others' rows can't be deleted. */
    @Test
    public void taskPublisherStartsAndDeletesAndTheListIsFiltered() {
        backend.answer("/apis/user-task01/task-list", TASKS);
        backend.answer("/apis/user-task01/start-task", null);
        backend.answer("/apis/user-task01/delete-task", null);
        Activity a = open("任务");
        ListView lv = a.findViewById(R.id.lv_task);
        // A fresh row view is built from the adapter, and its state control is clicked directly;
        // for task 1 this sends start-task with task_id 1.
        click(lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_state));
        assertEquals("1", backend.last("/apis/user-task01/start-task").param("task_id"));
        // The long-click listener returns true for row 0, a task the viewer published, and opens a
        // delete confirmation.
        assertTrue(lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0));
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("1", backend.last("/apis/user-task01/delete-task").param("task_id"));
        // Row 1 is not published by the viewer (is_publisher '0'), so the listener returns false
        // and no dialog is shown.
        assertTrue(!lv.getOnItemLongClickListener().onItemLongClick(lv, null, 1, 1));
        click(a, R.id.tv_filter);
        // Filter row 2 is labelled "本周", and the reloaded list request carries time_type 2.
        rowClick(a, R.id.lv_filter, 2);
        assertEquals("本周", text(a, R.id.tv_filter));
        assertEquals("2", backend.last("/apis/user-task01/task-list").param("time_type"));
    }

    /** A recycled row of another's task starts nothing; a refused member list leaves the task's details up. */
    @Test
    public void taskRecycledRowStartsNothingAndRefusedMembersKeepTheDetails() {
        backend.answer("/apis/user-task01/task-list", TASKS);
        backend.answer("/apis/user-task01/start-task", null);
        backend.answer("/apis/user-task01/task-detail", "{'title':'写方案','is_publisher':'1'}");
        // This four-argument answer gives the member list a failure code "500" with a message and
        // no data.
        backend.answer("/apis/user-task01/get-people-in-task", "500", "任务已删除", null);
        Activity a = open("任务");
        ListView lv = a.findViewById(R.id.lv_task);
        // Row 0's view is handed back as convertView for row 1, so the state control is reused
        // from task 1's row and now bound to task 2.
        View recycled = lv.getAdapter().getView(1, lv.getAdapter().getView(0, null, lv), lv);
        click(recycled.findViewById(R.id.tv_state));
        // Task 2 is not the viewer's, so clicking the reused control must not start any task, even
        // though the view first held a startable task.
        assertNull(backend.last("/apis/user-task01/start-task"));
        rowClick(a, R.id.lv_task, 0);
        // The failed member list still leaves the detail screen open, showing the title from
        // task-detail.
        assertEquals("写方案", text(next(a), R.id.tv_task_name));
    }

    /** From a task's details the publisher adds a sub-task with its person, and answers a comment. */
    @Test
    public void taskDetailAddsASubTaskAndRepliesToAComment() {
        signIn();
        backend.answer("/apis/user-task01/task-detail", "{'title':'写方案','is_publisher':'1'}");
        backend.answer("/apis/user-task01/get-comment-list01", "[{'name':'李雷','content':'收到','user_id':'11','task_id':'1'},{'name':'韩梅','content':'好','user_id':'12','task_id':'1'}]");
        backend.answer("/apis/common/get-department-list", "[{'user_id':'11','name':'李雷'},{'user_id':'12','name':'韩梅'}]");
        backend.answer("/apis/user-task01/create-child-task", null);
        backend.answer("/apis/user-task01/get-child-task-list", "[{'id':'5','user_id':'7','content':'订场地','name':'李雷','status':'0'},{'id':'6','user_id':'7','content':'印资料','name':'韩梅','status':'2'}]");
        backend.answer("/apis/user-task01/publish-task-comment", null);
        // A push of type "6" with item "1" opens task 1's detail screen directly.
        Activity d = push("6", "1");
        ListView comments = d.findViewById(R.id.lv_task_comment);
        // Comment row 1 is 韩梅's (user_id 12); tapping its reply control makes the next send an
        // answer to her.
        click(comments.getAdapter().getView(1, null, comments).findViewById(R.id.rb_comment));
        type(d, R.id.et_comment, "好的");
        click(d, R.id.tv_send);
        // Contrast with the plain comment in the earlier test: a reply sends the commenter's id
        // instead of an empty string.
        assertEquals("12", backend.last("/apis/user-task01/publish-task-comment").param("commented_user_id"));
        click(d, R.id.tv_add_sub);
        Activity c = next(d);
        type(c, R.id.et_content, "买材料");
        click(c, R.id.tv_end_time);
        // (2026, 5, 1) is 2026-06-01 because months count from zero.
        pickDate(2026, 5, 1);
        click(c, R.id.tv_user);
        // The person list comes from get-department-list, so position 1 is 韩梅 and task_user_id is
        // 12.
        choose(1);
        click(c, R.id.tv_submit);
        assertEquals("{task_id=1, content=买材料, end_time=2026-06-01, task_user_id=12}",
                sorted(backend.last("/apis/user-task01/create-child-task").params, "task_id", "content", "end_time", "task_user_id"));
        // The sub-task screen closes itself once create-child-task succeeds.
        assertTrue(c.isFinishing());
        // The child-list count is taken before the result is delivered, so the check afterwards is
        // independent of how many loads happened earlier.
        int before = count("/apis/user-task01/get-child-task-list");
        // Hands the finished sub-task screen's result code back to the detail screen, with no data
        // intent, and settle lets the detail react; exactly one more child-list request is
        // expected.
        shadowOf(d).receiveResult(c.getIntent(), shadowOf(c).getResultCode(), null);
        settle();
        assertEquals(before + 1, count("/apis/user-task01/get-child-task-list"));
    }

    // ---- 101 工作汇报 ----

    private static final String REPORTS = "[{'id':'8','username':'李雷','departmentname':'教学部','report_type':'1','summary':'上了三节课',"
            + "'source':'手机','created_at':'2026-05-01','commentnum':'1'},{'id':'9','username':'韩梅','departmentname':'行政部',"
            + "'report_type':'2','summary':'排了课表','source':'电脑','created_at':'2026-05-02','commentnum':'0'}]";

    /** A reply begun on one report and left unsent does not go with a comment on the next report opened. */
    @Test
    public void workReportCommentAfterAnUnsentReplyGoesToTheOpenReport() {
        // Detail is answered once with one comment (id 40), so both reports open with the same
        // comment.
        backend.answer("/apis/work-report/new-work-report-select", REPORTS);
        backend.answer("/apis/work-report/detail-report01", "{'comments':[{'id':'40','name':'王小美','content':'辛苦'}]}");
        backend.answer("/apis/work-report/add-comment", null);
        backend.answer("/apis/work-report/add-reply", null);
        Activity a = open("工作汇报");
        rowClick(a, R.id.lv_report, 0);
        // Tapping the comment starts a reply to it on report 8; the reply is never sent.
        rowClick(a, R.id.lv_comment, 0);
        click(a, R.id.rl_back);
        rowClick(a, R.id.lv_report, 1);
        type(a, R.id.et_comment, "收到");
        click(a, R.id.tv_comment_send);
        // The pending reply from report 8 must be dropped when report 9 opens, so the send goes to
        // add-comment and not add-reply.
        assertNull(backend.last("/apis/work-report/add-reply"));
        assertEquals("{report_id=9, content=收到}", sorted(backend.last("/apis/work-report/add-comment").params, "report_id", "content"));
    }

    @Test
    public void workReportIsReadCommentedAndWritten() {
        // The screen's own list (my-work-report-list02) is answered empty; it is requested after
        // writing a report.
        backend.answer("/apis/work-report/new-work-report-select", REPORTS);
        backend.answer("/apis/work-report/my-work-report-list02", "[]");
        backend.answer("/apis/work-report/detail-report01", "{'username':'李雷','created_at':'2026-05-01','summary':'上了三节课',"
                + "'plan':'备课','comments':[{'id':'40','name':'王小美','content':'辛苦','reply':[{'name':'李雷','content':'谢谢'}]}]}");
        backend.answer("/apis/work-report/add-comment", null);
        backend.answer("/apis/work-report/add-reply", null);
        backend.answer("/apis/work-report/add-work-report", null);
        Activity a = open("工作汇报");
        // Rows turn the source "手机" into "来自手机端" and "电脑" into "来自PC端".
        assertTrue(visibleTexts(a.findViewById(R.id.lv_report)).containsAll(java.util.Arrays.asList("李雷", "上了三节课", "来自手机端", "韩梅", "来自PC端")));
        rowClick(a, R.id.lv_report, 0);
        assertEquals("8", backend.last("/apis/work-report/detail-report01").param("id"));
        // Summary and plan are labelled and joined by a newline in one text view.
        assertEquals("工作总结：上了三节课\n工作计划：备课", text(a, R.id.tv_rep_content));
        // Each reply gets its own row, indented four spaces, under the comment it answers.
        assertEquals(java.util.Arrays.asList("王小美：辛苦", "    李雷 回复：谢谢"), visibleTexts(a.findViewById(R.id.lv_comment)));
        type(a, R.id.et_comment, "不错");
        click(a, R.id.tv_comment_send);
        assertEquals("{report_id=8, content=不错}", sorted(backend.last("/apis/work-report/add-comment").params, "report_id", "content"));
        // Row 1 is the reply row, yet the reply is sent with comment_id 40, the comment that row
        // belongs to.
        rowClick(a, R.id.lv_comment, 1);
        type(a, R.id.et_comment, "好");
        click(a, R.id.tv_comment_send);
        assertEquals("{report_id=8, comment_id=40, content=好}", sorted(backend.last("/apis/work-report/add-reply").params, "report_id", "comment_id", "content"));
        click(a, R.id.rl_back);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_list).getVisibility());
        click(a, R.id.tv_right);
        // The lookup starts from the write panel because a plain activity lookup returns the first
        // match in view order, which could be a list row's view.
        click(a.findViewById(R.id.ll_write).findViewById(R.id.tv_report_type)); // rows have one too
        // Type position 1 is sent as report_type 2.
        choose(1);
        type(a, R.id.et_summary, "招了两名学员");
        type(a, R.id.et_plan, "回访");
        click(a, R.id.tv_write_submit);
        // The app sends source=手机 for reports written on the phone.
        assertEquals("{report_type=2, summary=招了两名学员, plan=回访, source=手机}",
                sorted(backend.last("/apis/work-report/add-work-report").params, "report_type", "summary", "plan", "source"));
        // After a successful write, the screen loads the writer's own list with user_id 7 and
        // returns to the list view.
        assertEquals("7", backend.last("/apis/work-report/my-work-report-list02").param("user_id"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_list).getVisibility());
    }

    @Test
    public void workReportWithoutTypeIsNotSent() {
        // An empty list keeps the test focused on the write form.
        backend.answer("/apis/work-report/new-work-report-select", "[]");
        Activity a = open("工作汇报");
        click(a, R.id.tv_right);
        type(a, R.id.et_summary, "招了两名学员");
        click(a, R.id.tv_write_submit);
        // Only a summary was typed; with no type chosen, the app shows this toast and sends no
        // request.
        assertEquals("请选择汇报类型并填写工作总结", toast());
        assertNull(backend.last("/apis/work-report/add-work-report"));
    }

    /** The filter's type, state and dates go with the list request; a reset drops them; all read marks and reloads. */
    @Test
    public void workReportFilterAndAllRead() {
        backend.answer("/apis/work-report/new-work-report-select", REPORTS);
        backend.answer("/apis/work-report/all-report-read", null);
        Activity a = open("工作汇报");
        click(a, R.id.tv_filter);
        click(a, R.id.tv_type);
        // Type position 3 is sent as huibao_type 3, while state position 1 below is sent as
        // zhuangtai 0.
        choose(3);
        click(a, R.id.tv_state);
        choose(1);
        click(a, R.id.tv_start);
        // Only a start date is picked; (2026, 4, 1) is sent as 2026-05-01.
        pickDate(2026, 4, 1);
        click(a, R.id.tv_filter_ok);
        // end_time prints as null because `Map.get` returns null for it and StringBuilder appends
        // that as the text "null".
        assertEquals("{huibao_type=3, zhuangtai=0, start_time=2026-05-01, end_time=null}", sorted(backend.last(
                "/apis/work-report/new-work-report-select").params, "huibao_type", "zhuangtai", "start_time", "end_time"));
        click(a, R.id.tv_filter);
        // After a reset, the next list request carries no type, state or start date, so all three
        // print as null.
        click(a, R.id.tv_filter_reset);
        assertEquals("{huibao_type=null, zhuangtai=null, start_time=null}", sorted(backend.last(
                "/apis/work-report/new-work-report-select").params, "huibao_type", "zhuangtai", "start_time"));
        // The request count is taken before the all-read tap so the check afterwards counts only
        // the reload that tap causes.
        int lists = count("/apis/work-report/new-work-report-select");
        click(a, R.id.tv_all_read);
        assertEquals("7", backend.last("/apis/work-report/all-report-read").param("user_id"));
        // All-read sends the user id and then reloads the list exactly once.
        assertEquals(lists + 1, count("/apis/work-report/new-work-report-select"));
    }

    // ---- 102 文档 ----

    @Test
    public void documentIsListedAndRead() {
        // Two documents; the second one (id 4) is the one opened.
        backend.answer("/apis/user/document-list01", "[{'id':'3','title':'员工手册','cate_name':'制度','name':'王小美','created_at':'2026-01-01'},"
                + "{'id':'4','title':'课程表','cate_name':'教学','name':'李雷','created_at':'2026-02-01'}]");
        backend.answer("/apis/user/detail-document", "{'title':'课程表','name':'李雷','created_at':'2026-02-01','content':'<p>周一 剪发</p>'}");
        Activity a = open("文档");
        android.support.v7.widget.RecyclerView rv = a.findViewById(R.id.rv);
        assertTrue(visibleTexts(rv).containsAll(java.util.Arrays.asList("员工手册", "制度", "课程表", "教学")));
        // findViewHolderForAdapterPosition only finds laid-out rows; position 1 is the second
        // document, so detail-document is asked for id 4.
        click(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_main));
        assertEquals("4", backend.last("/apis/user/detail-document").param("id"));
        assertEquals("课程表", text(a, R.id.tv_doc_title));
        // The info line joins the author and the date with two spaces.
        assertEquals("李雷  2026-02-01", text(a, R.id.tv_doc_info));
        // HTML content goes into the web view through loadDataWithBaseURL, which the shadow
        // records, so the check searches the loaded data for the paragraph.
        assertTrue(shadowOf((WebView) a.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("<p>周一 剪发</p>"));
        click(a, R.id.rl_back);
        // Back closes only the detail and shows the list again; the activity itself stays open.
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertTrue(!a.isFinishing());
    }

    // ---- 103 公司通告 ----

    @Test
    public void announcementIsReadAndPublished() {
        // to-me-notice fills the first tab and my-notice fills the second; each answer has two
        // rows.
        backend.answer("/apis/admin-notice/to-me-notice", "[{'id':'1','title':'放假通知','created_at':'2026-04-01'},{'id':'2','title':'体检','created_at':'2026-04-02'}]");
        backend.answer("/apis/admin-notice/my-notice", "[{'id':'5','title':'周会','created_at':'2026-04-03'},{'id':'6','title':'团建','created_at':'2026-04-04'}]");
        backend.answer("/apis/admin-notice/detail-notice", "{'title':'体检','name':'王校长','created_at':'2026-04-02','content':'周三上午'}");
        backend.answer("/apis/common/all-department-list", "[{'id':'1','name':'教学部'},{'id':'2','name':'行政部'},{'id':'3','name':'财务部'}]");
        backend.answer("/apis/admin-notice/admin-notice01", null);
        Activity a = open("公司通告");
        // A row shows its title and date as one text with a newline between them.
        assertTrue(visibleTexts(page(a, 0)).toString(), visibleTexts(page(a, 0)).contains("体检\n2026-04-02"));
        // Row 1 of page 0 is notice id 2, the one the detail request must name.
        rowClick(page(a, 0), 1);
        assertEquals("2", backend.last("/apis/admin-notice/detail-notice").param("id"));
        // The detail panel shows title, author with date, and content, in that order.
        assertEquals(java.util.Arrays.asList("体检", "王校长  2026-04-02", "周三上午"), visibleTexts(a.findViewById(R.id.ll_detail)));
        click(a, R.id.rl_back);
        click(a, R.id.tv_right);
        type(a, R.id.et_title, "停电");
        type(a, R.id.et_content, "周六停电");
        click(a, R.id.tv_range);
        // Departments at positions 0 and 2 are ids 1 and 3, sent as depart_ids=1,3 and shown
        // joined with "、".
        choose(0, 2);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("教学部、财务部", text(a, R.id.tv_range));
        // The my-notice count is taken before publishing so the reload afterwards can be counted
        // exactly.
        int sent = count("/apis/admin-notice/my-notice");
        click(a, R.id.tv_publish);
        assertEquals("{title=停电, content=周六停电, depart_ids=1,3}",
                sorted(backend.last("/apis/admin-notice/admin-notice01").params, "title", "content", "depart_ids"));
        // Publishing reloads my-notice once and then switches the pager to page 1, the user's own
        // notices, with the list visible.
        assertEquals(sent + 1, count("/apis/admin-notice/my-notice"));
        assertEquals(1, ((android.support.v4.view.ViewPager) a.findViewById(R.id.vp)).getCurrentItem());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_list).getVisibility());
    }

    @Test
    public void announcementWithoutRangeIsNotPublished() {
        Activity a = open("公司通告");
        click(a, R.id.tv_right);
        type(a, R.id.et_title, "停电");
        type(a, R.id.et_content, "周六停电");
        click(a, R.id.tv_publish);
        assertEquals("请填写标题、内容和发送范围", toast());
        assertNull(backend.last("/apis/admin-notice/admin-notice01"));
    }

    /** My own announcement shows who read it and who did not; a long press edits or deletes it. */
    @Test
    public void announcementSentByMeShowsReadersAndIsEditedAndDeleted() {
        // Only the second tab is used here, so to-me-notice needs no answer.
        backend.answer("/apis/admin-notice/my-notice", "[{'id':'5','title':'周会','created_at':'2026-04-03'},{'id':'6','title':'团建','created_at':'2026-04-04'}]");
        backend.answer("/apis/admin-notice/detail-notice", "{'title':'团建','name':'王小美','created_at':'2026-04-04','content':'周日爬山'}");
        backend.answer("/apis/admin-notice/notice-read", "[{'username':'李雷','depart_name':'教学部'},{'username':'韩梅','depart_name':'教学部'}]");
        backend.answer("/apis/admin-notice/notice-read-people", "[{'username':'张三','depart_name':'行政部'}]");
        backend.answer("/apis/admin-notice/edit-notice01", null);
        backend.answer("/apis/admin-notice/delete-notice", null);
        Activity a = open("公司通告");
        // The sent tab shows the user's own notices; its row 1 is notice id 6.
        click(a, R.id.tv_sent);
        rowClick(page(a, 1), 1);
        View people = a.findViewById(R.id.rv_people);
        // Readers are grouped under a department header row, followed by each name.
        assertEquals(java.util.Arrays.asList("教学部", "李雷", "韩梅"), visibleTexts(people));
        // The unread tab loads notice-read-people for the same notice and replaces the shown
        // people.
        click(a, R.id.tv_unread);
        assertEquals(java.util.Arrays.asList("行政部", "张三"), visibleTexts(people));
        assertEquals("6", backend.last("/apis/admin-notice/notice-read-people").param("id"));
        click(a, R.id.rl_back);
        // A long press on row 1 opens a menu; position 0 opens the edit form filled from the
        // notice.
        longClick(page(a, 1), 1);
        choose(0);
        type(a, R.id.et_content, "改到周六");
        click(a, R.id.tv_publish);
        // Only the content was retyped, so the title is sent unchanged as 团建, together with the
        // notice's id.
        assertEquals("{id=6, title=团建, content=改到周六}", sorted(backend.last("/apis/admin-notice/edit-notice01").params, "id", "title", "content"));
        // Position 1 of the same menu deletes; after confirming, notice 5 from row 0 is deleted.
        longClick(page(a, 1), 0);
        choose(1);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("5", backend.last("/apis/admin-notice/delete-notice").param("id"));
        // With admin turned off the screen is started directly, since the user is already signed
        // in; tv_right then leaves the publish panel hidden.
        prefs().setIs_admin("0");
        Activity plain = start(com.pelnora.minshair.activity.work.office.comp_announcement.CompAnnouncementActivity.class);
        click(plain, R.id.tv_right);
        assertEquals(View.GONE, plain.findViewById(R.id.ll_publish).getVisibility());
    }

    // ---- 104 同事圈 ----

    private static final String TALKS = "[{'id':'70','user_id':'11','name':'李雷','content':'今天开课','created_at':'2026-05-01','isFabulous':0,"
            + "'allShuoFabulous':[{'head_pic':'a.png'}],'allComment':[{'id':'90','name':'韩梅','content':'加油','allReply':[]},"
            + "{'id':'91','name':'张三','content':'赞','allReply':[]}]},{'id':'71','user_id':'7','name':'王小美','content':'周末团建',"
            + "'created_at':'2026-05-02','isFabulous':1}]";

    @Test
    public void colleagueGroupFeedIsLikedCommentedAndPostedTo() {
        // Group 20 is not administered by the viewer (is_admin '0'); group 21 is.
        backend.answer("/apis/circle/my-group-list", "[{'group_id':'20','group_name':'教学群','is_admin':'0'},{'group_id':'21','group_name':'行政群','is_admin':'1'}]");
        backend.answer("/apis/circle/detail-shuo-shuo", TALKS);
        // Every action endpoint is answered with no body before the screen opens.
        for (String path : new String[]{"fabulous-shuo-shuo", "comment-shuo-shuo", "reply-comment", "send-shuo-shuo"}) {
            backend.answer("/apis/circle/" + path, null);
        }
        Activity a = open("同事圈");
        assertEquals(java.util.Arrays.asList("教学群", "行政群"), visibleTexts(a.findViewById(R.id.lv_group)));
        rowClick(a, R.id.lv_group, 0);
        assertEquals("20", backend.last("/apis/circle/detail-shuo-shuo").param("group_id"));
        // In a group the viewer does not administer, the delete-group control stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.tv_group_delete).getVisibility());
        // A talk row shows name, content and date joined by newlines; each comment follows as
        // separate name and content rows, and talk 71 has no comments.
        assertEquals(java.util.Arrays.asList("李雷\n今天开课\n2026-05-01", "韩梅：", "加油", "张三：", "赞", "王小美\n周末团建\n2026-05-02"),
                visibleTexts(a.findViewById(R.id.lv_talk)));
        click(a, R.id.tv_post);
        // Posting uses a text dialog; the talk goes to the group that is open, id 20.
        fill("新学员报到");
        assertEquals("{group_id=20, content=新学员报到}", sorted(backend.last("/apis/circle/send-shuo-shuo").params, "group_id", "content"));
        rowClick(a, R.id.lv_talk, 0);
        assertEquals("李雷：今天开课", text(a, R.id.tv_talk_content));
        // Talk 70 was written by user 11, not the signed-in user 7, so its delete control is
        // hidden.
        assertEquals(View.GONE, a.findViewById(R.id.tv_delete_talk).getVisibility());
        click(a, R.id.tv_like);
        // isFabulous is 0 for this talk, so the like is sent with flag=1 along with the author's
        // id.
        assertEquals("{group_id=20, s_id=70, s_create_user_id=11, flag=1}", sorted(backend.last("/apis/circle/fabulous-shuo-shuo").params,
                "group_id", "s_id", "s_create_user_id", "flag"));
        type(a, R.id.et_comment, "恭喜");
        click(a, R.id.tv_comment_send);
        assertEquals("{group_id=20, s_id=70, content=恭喜}", sorted(backend.last("/apis/circle/comment-shuo-shuo").params, "group_id", "s_id", "content"));
        ListView comments = a.findViewById(R.id.lv_comments);
        // Comment row 1 is 张三's (id 91); choosing it changes the input hint and makes the next
        // send a reply.
        click(comments.getAdapter().getView(1, null, comments).findViewById(R.id.rb_comment));
        assertEquals("回复 张三", ((EditText) a.findViewById(R.id.et_comment)).getHint().toString());
        type(a, R.id.et_comment, "谢谢");
        click(a, R.id.tv_comment_send);
        // The reply goes to reply-comment with c_id 91, not to comment-shuo-shuo.
        assertEquals("{group_id=20, c_id=91, content=谢谢}", sorted(backend.last("/apis/circle/reply-comment").params, "group_id", "c_id", "content"));
    }

    /** Above the talks the group's first four members, all of them on a tap; typing @ in a comment picks a member or the owner. */
    @Test
    public void colleagueGroupShowsItsMembersAndAtsOneInAComment() {
        backend.answer("/apis/circle/my-group-list", "[{'group_id':'20','group_name':'教学群','is_admin':'0'}]");
        backend.answer("/apis/circle/detail-shuo-shuo", TALKS);
        // Five members, each with an order letter; 王小美 is the owner (is_admin '1').
        backend.answer("/apis/circle/group-detail", "[{'user_id':'7','name':'王小美','is_admin':'1','order':'W'},{'user_id':'11','name':'李雷',"
                + "'is_admin':'0','order':'L'},{'user_id':'12','name':'刘洋','is_admin':'0','order':'L'},{'user_id':'13','name':'张三',"
                + "'is_admin':'0','order':'Z'},{'user_id':'14','name':'赵六','is_admin':'0','order':'Z'}]");
        backend.answer("/apis/circle/comment-shuo-shuo", null);
        Activity a = open("同事圈");
        rowClick(a, R.id.lv_group, 0);
        // Only the first four of the five members are shown above the talks.
        assertEquals(java.util.Arrays.asList("王小美", "李雷", "刘洋", "张三"), visibleTexts(a.findViewById(R.id.gv_members)));
        // Tapping a member cell expands the grid to all five.
        rowClick(a, R.id.gv_members, 0);
        assertEquals(java.util.Arrays.asList("王小美", "李雷", "刘洋", "张三", "赵六"), visibleTexts(a.findViewById(R.id.gv_members)));
        rowClick(a, R.id.lv_talk, 0);
        type(a, R.id.et_comment, "@");
        // settle lets the input watcher react to the typed "@" and open the member dialog before
        // it is read.
        settle();
        // Non-owners are grouped under their order letters, so rows 0 and 3 are the headers "L"
        // and "Z", and the owner is not listed.
        assertEquals(java.util.Arrays.asList("L", "李雷", "刘洋", "Z", "张三"), visibleTexts(((android.support.v7.app.AlertDialog) dialog()).getListView()));
        // Row 2 is 刘洋 (row 0 is the "L" header, row 1 is 李雷), so the comment is sent as "@刘洋".
        choose(2);
        click(a, R.id.tv_comment_send);
        assertEquals("@刘洋", backend.last("/apis/circle/comment-shuo-shuo").param("content"));
        type(a, R.id.et_comment, "@");
        settle();
        // The neutral button picks the owner; the input becomes "@王小美 " with a trailing space.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("@王小美 ", text(a, R.id.et_comment));
    }

    @Test
    public void colleagueGroupNotJoinedDoesNotOpen() {
        backend.answer("/apis/circle/my-group-list", "[]");
        // Group 22 has not been joined (isIn 0) and needs an application (add_type '3').
        backend.answer("/apis/circle/circle-group-list", "[{'group_id':'22','group_name':'财务群','isIn':0,'add_type':'3'}]");
        Activity a = open("同事圈");
        click(a, R.id.tv_all_group);
        rowClick(a, R.id.lv_group, 0);
        // Opening a group the user has not joined is refused with a toast, and the feed stays
        // hidden.
        assertEquals("请先加入该群", toast());
        assertEquals(View.GONE, a.findViewById(R.id.ll_feed).getVisibility());
    }

    /** Applying to a group that asks for it, creating one, and sending a talk to a group chosen from mine. */
    @Test
    public void colleagueGroupIsAppliedToCreatedAndSentTo() {
        backend.answer("/apis/circle/my-group-list", "[{'group_id':'20','group_name':'教学群','is_admin':'0'},{'group_id':'21','group_name':'行政群','is_admin':'1'}]");
        backend.answer("/apis/circle/circle-group-list", "[{'group_id':'22','group_name':'财务群','isIn':0,'add_type':'3'},{'group_id':'23','group_name':'闭门群','isIn':0,'add_type':'2'}]");
        for (String path : new String[]{"apply-join-group", "create-group", "send-shuo-shuo"}) {
            backend.answer("/apis/circle/" + path, null);
        }
        Activity a = open("同事圈");
        click(a, R.id.tv_all_group);
        // The group with add_type '3' shows "申请加入"; the group with add_type '2' has no such
        // button.
        assertEquals(java.util.Arrays.asList("财务群", "申请加入", "闭门群"), visibleTexts(a.findViewById(R.id.lv_group)));
        ListView groups = a.findViewById(R.id.lv_group);
        // The button is clicked on a fresh row view; it sends apply-join-group for group 22.
        click(groups.getAdapter().getView(0, null, groups).findViewById(R.id.tv_send));
        assertEquals("22", backend.last("/apis/circle/apply-join-group").param("group_id"));
        click(a, R.id.tv_create_group);
        fill("美发群");
        // The name dialog is followed by a list of joining modes; position 2 is sent as add_type
        // 3.
        choose(2);
        assertEquals("{group_name=美发群, add_type=3}", sorted(backend.last("/apis/circle/create-group").params, "group_name", "add_type"));
        click(a, R.id.tv_send_talk);
        // Sending a talk from the top first asks for one of the user's groups in a list dialog.
        ListView mine = ((android.support.v7.app.AlertDialog) dialog()).getListView();
        // Row 1 of that list is group 21, so the talk filled next is sent there.
        click(mine.getAdapter().getView(1, null, mine).findViewById(R.id.item_ll));
        fill("开会");
        assertEquals("{group_id=21, content=开会}", sorted(backend.last("/apis/circle/send-shuo-shuo").params, "group_id", "content"));
    }

    /** The group's owner renames it and sees its members; the author deletes a talk; the owner deletes the group. */
    @Test
    public void colleagueGroupOwnerManagesIt() {
        // The only group, id 21, is administered by the viewer.
        backend.answer("/apis/circle/my-group-list", "[{'group_id':'21','group_name':'行政群','is_admin':'1'}]");
        backend.answer("/apis/circle/detail-shuo-shuo", TALKS);
        backend.answer("/apis/circle/group-detail", "[{'user_id':'7','name':'王小美','is_admin':'1','order':'W'},{'user_id':'11','name':'李雷','is_admin':'0','order':'L'}]");
        for (String path : new String[]{"edit-group", "delete-shuo-shuo", "delete-group"}) {
            backend.answer("/apis/circle/" + path, null);
        }
        Activity a = open("同事圈");
        rowClick(a, R.id.lv_group, 0);
        click(a, R.id.tv_group_edit);
        fill("行政一群");
        // The rename is sent with the group id, and the new name replaces the shown title at once.
        assertEquals("{group_id=21, group_name=行政一群}", sorted(backend.last("/apis/circle/edit-group").params, "group_id", "group_name"));
        assertEquals("行政一群", text(a, R.id.tv_group_name));
        click(a, R.id.tv_members);
        // The members panel names the owner in its own line, and the other members appear in the
        // list.
        assertEquals("群主：王小美", text(a, R.id.tv_admin));
        assertTrue(visibleTexts(a.findViewById(R.id.lv_members)).contains("李雷"));
        click(a, R.id.rl_back);
        // Talk row 1 is id 71, written by user 7, the signed-in user, so its delete control can be
        // used.
        rowClick(a, R.id.lv_talk, 1);
        click(a, R.id.tv_delete_talk);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("71", backend.last("/apis/circle/delete-shuo-shuo").param("s_id"));
        // Deleting a talk keeps the feed open; deleting the group afterwards returns to the group
        // list.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_feed).getVisibility());
        click(a, R.id.tv_group_delete);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("21", backend.last("/apis/circle/delete-group").param("group_id"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_groups).getVisibility());
    }

    // ---- 105 车辆管理 ----

    private static final String CARS = "[{'id':'1','xinghao':'奥迪A4','status':'0','is_admin':'0'},{'id':'2','xinghao':'别克GL8','status':'1','is_admin':'0'}]";

    @Test
    public void carInUseIsOpenedAndReturned() {
        backend.answer("/apis/car/list-car", CARS);
        backend.answer("/apis/car/details-car", "{'xinghao':'别克GL8','car_number':'京A12345','status':'1','img':'car.png'}");
        backend.answer("/apis/car/car-return", null);
        Activity a = open("车辆管理");
        // Page 0 lists free cars with "空闲"; page 1 lists cars in use with "使用中".
        assertEquals(java.util.Arrays.asList("奥迪A4", "空闲"), visibleTexts(page(a, 0)));
        ListView inUse = page(a, 1);
        assertEquals(java.util.Arrays.asList("别克GL8", "使用中"), visibleTexts(inUse));
        // Tapping a car's state area opens its detail; for the in-use car this asks details-car
        // for car_id 2.
        click(inUse.getAdapter().getView(0, null, inUse).findViewById(R.id.ll_car_state));
        Activity d = next(a);
        assertEquals("2", backend.last("/apis/car/details-car").param("car_id"));
        assertEquals("京A12345", text(d, R.id.tv_car_number));
        assertEquals("使用中", text(d, R.id.tv_car_state));
        click(d, R.id.tv_return);
        // Returning the car needs a confirmation; car-return then gets the same car_id.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("2", backend.last("/apis/car/car-return").param("car_id"));
    }

    @Test
    public void carWithoutPlateIsNotAdded() {
        // An empty car list, so only the add dialogs matter.
        backend.answer("/apis/car/list-car", "[]");
        backend.answer("/apis/car/car-type", "[{'id':'1','name':'轿车'},{'id':'2','name':'商务车'}]");
        backend.answer("/apis/car/car-xh", "[{'id':'5','xinghao':'奥迪A4'},{'id':'6','xinghao':'别克GL8'}]");
        backend.answer("/apis/car/add-car", null);
        Activity a = open("车辆管理");
        click(a, R.id.tv_add_car);
        // Type position 1 is id 2, and choosing it loads the models with type_id 2.
        choose(1);
        assertEquals("2", backend.last("/apis/car/car-xh").param("type_id"));
        // The second `choose` reads the newest dialog, the model list; position 1 is model id 6,
        // after which the plate dialog opens.
        choose(1);
        // An empty plate is refused with a toast, and no add request is made.
        fill("");
        assertEquals("请输入内容", toast());
        assertNull(backend.last("/apis/car/add-car"));
        // The whole chain is repeated from the start with the same picks and a real plate.
        click(a, R.id.tv_add_car);
        choose(1);
        choose(1);
        fill("京B888");
        assertEquals("{type_id=2, xinghao_id=6, car_number=京B888}", sorted(backend.last("/apis/car/add-car").params, "type_id", "xinghao_id", "car_number"));
    }

    /** Only an admin manages cars: models are added and renamed, a car's state is changed and the car deleted. */
    @Test
    public void carAdminManagesModelsAndCars() {
        backend.answer("/apis/car/list-car", CARS);
        backend.answer("/apis/car/car-type", "[{'id':'1','name':'轿车'},{'id':'2','name':'商务车'}]");
        backend.answer("/apis/car/car-xh", "[{'id':'5','xinghao':'奥迪A4'},{'id':'6','xinghao':'别克GL8'}]");
        backend.answer("/apis/car/details-car", "{'xinghao':'奥迪A4','car_number':'京A1','status':'0'}");
        for (String path : new String[]{"add-xinghao", "update-xinghao", "update-car", "delete-car"}) {
            backend.answer("/apis/car/" + path, null);
        }
        Activity a = open("车辆管理");
        // tv_models shows the model panel here; the second tap further down switches back to the
        // car pages.
        click(a, R.id.tv_models);
        android.support.v7.widget.RecyclerView models = a.findViewById(R.id.rv_models);
        // Each model row has a "删除" label next to its name.
        assertEquals(java.util.Arrays.asList("奥迪A4", "删除", "别克GL8", "删除"), visibleTexts(models));
        // The edit control on model row 1 renames model id 6.
        click(models.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_edit));
        fill("别克GL8 2026");
        assertEquals("{id=6, xinghao=别克GL8 2026}", sorted(backend.last("/apis/car/update-xinghao").params, "id", "xinghao"));
        click(a, R.id.tv_add_model);
        // Adding a model first asks for a type; position 1 is sent as type_id 2.
        choose(1);
        fill("宝马X5");
        assertEquals("{type_id=2, xinghao=宝马X5}", sorted(backend.last("/apis/car/add-xinghao").params, "type_id", "xinghao"));
        click(a, R.id.tv_models);
        ListView free = page(a, 0);
        click(free.getAdapter().getView(0, null, free).findViewById(R.id.ll_car_state));
        Activity d = next(a);
        // The return control stays hidden on the free car's detail.
        assertEquals(View.GONE, d.findViewById(R.id.tv_return).getVisibility());
        click(d, R.id.tv_edit);
        // Status position 2 is sent as status 2 for car 1.
        choose(2);
        assertEquals("{car_id=1, status=2}", sorted(backend.last("/apis/car/update-car").params, "car_id", "status"));
        click(d, R.id.tv_delete);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("1", backend.last("/apis/car/delete-car").param("car_id"));
        // Deleting a car closes its detail screen.
        assertTrue(d.isFinishing());
        prefs().setIs_admin("0");
        Activity plain = start(com.pelnora.minshair.activity.work.office.car_manager.CarManagerActivity.class);
        // A non-admin starting the screen directly sees the admin panel hidden.
        assertEquals(View.GONE, plain.findViewById(R.id.ll_admin).getVisibility());
    }

    /** 申请 > 车辆申请 offers the company's cars by model and sends the chosen car's id. */
    @Test
    public void carApplicationChoosesACar() {
        backend.answer("/apis/car/list-car", CARS);
        backend.answer("/apis/car/apply-car", null);
        // The car application asks for its flows with type 22; the only flow (id 9) is chosen by
        // itself.
        Activity c = apply("车辆申请", FLOW);
        assertEquals("22", backend.last("/apis/examination-node/choice-node-list").param("type"));
        click(field(c, 0));
        // Car position 1 is 别克GL8 (id 2); the field shows the model and che_id carries the id.
        choose(1);
        assertEquals("别克GL8", field(c, 0).getText().toString());
        // Fields 1 to 4 get "2026-05-01" to "2026-05-04"; field 3's "2026-05-03" is what goes out
        // as destination.
        for (int i = 1; i < 5; i++) {
            field(c, i).setText("2026-05-0" + i);
        }
        click(c, R.id.tv_commit);
        assertEquals("{che_id=2, destination=2026-05-03, node_name_id=9}", sorted(backend.last("/apis/car/apply-car").params, "che_id", "destination", "node_name_id"));
    }

    // ---- 106 会议室 ----

    private static final String ROOMS = "[{'id':'1','room_name':'大会议室','room_address':'三楼东侧走廊','hold_number':'20','status':'1'},"
            + "{'id':'2','room_name':'小会议室','room_address':'二楼','hold_number':'6','status':'1'}]";
    /**
     * The users value is itself a JSON array inside a string: two head pictures for booking 50 and
     * an empty array for 51.
     */
    private static final String TIMES = "[{'id':'50','theme':'周会','date':'2026-05-04','begin_time':'09:00','end_time':'10:00','name':'王小美',"
            + "'users':'[{\"head_pic\":\"a.png\"},{\"head_pic\":\"b.png\"}]'},"
            + "{'id':'51','theme':'面试','date':'2026-05-04','begin_time':'14:00','end_time':'15:00','name':'李雷','users':'[]'}]";

    @Test
    public void meetingRoomIsBookedAndMyBookingCancelled() {
        backend.answer("/apis/meet-room/room-list", ROOMS);
        backend.answer("/apis/meet-room/room-detail01", TIMES);
        backend.answer("/apis/meet-room/order-meet01", null);
        backend.answer("/apis/meet-room/order-room-detail", "{'theme':'周会','name':'王小美','date':'2026-05-04','begin_time':'09:00','end_time':'10:00','user_id':'7'}");
        backend.answer("/apis/meet-room/cancel-room", null);
        Activity a = open("会议室");
        // The room address "三楼东侧走廊" is shortened to "三楼东侧..." in the list, while the detail line
        // shows it in full.
        assertTrue(visibleTexts(a.findViewById(R.id.lv_room)).containsAll(java.util.Arrays.asList("大会议室", "20人", "三楼东侧...", "小会议室", "二楼")));
        rowClick(a, R.id.lv_room, 0);
        assertEquals("1", backend.last("/apis/meet-room/room-detail01").param("room_id"));
        // The detail line joins name, address and capacity with two spaces and adds "人" after the
        // capacity.
        assertEquals("大会议室  三楼东侧走廊  20人", text(a, R.id.tv_room_info));
        android.support.v7.widget.RecyclerView times = a.findViewById(R.id.rv_time);
        assertTrue(visibleTexts(times).containsAll(java.util.Arrays.asList("09:00~10:00", "王小美预订", "周会", "李雷预订", "面试")));
        // Booking 50's member grid has one child per head picture in its users string, two here.
        assertEquals(2, ((ViewGroup) times.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gv_member)).getChildCount());
        type(a, R.id.et_theme, "培训");
        View form = (View) a.findViewById(R.id.tv_book).getParent(); // the booking rows have a tv_date too
        click(form.findViewById(R.id.tv_date));
        // (2026, 4, 6) is 2026-05-06; the two time picks give 13:30 and 15:00 as HH:mm.
        pickDate(2026, 4, 6);
        click(form.findViewById(R.id.tv_begin));
        pickTime(13, 30);
        click(form.findViewById(R.id.tv_end));
        pickTime(15, 0);
        // The room-detail count is taken before booking so the check afterwards counts only the
        // reload after the booking.
        int loads = count("/apis/meet-room/room-detail01");
        click(a, R.id.tv_book);
        assertEquals("{room_id=1, theme=培训, date=2026-05-06, begin_time=13:30, end_time=15:00}", sorted(backend.last(
                "/apis/meet-room/order-meet01").params, "room_id", "theme", "date", "begin_time", "end_time"));
        // A successful booking reloads the room's bookings once.
        assertEquals(loads + 1, count("/apis/meet-room/room-detail01"));
        // Booking 50's detail has user_id '7', the viewer, so its dialog offers cancelling with
        // the positive button.
        click(times.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_main));
        assertEquals("50", backend.last("/apis/meet-room/order-room-detail").param("id"));
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("50", backend.last("/apis/meet-room/cancel-room").param("id"));
        click(a, R.id.rl_back);
        // Back returns from the room detail to the room list.
        assertEquals(View.VISIBLE, a.findViewById(R.id.lv_room).getVisibility());
    }

    @Test
    public void meetingRoomWithoutTimeIsNotBooked() {
        backend.answer("/apis/meet-room/room-list", ROOMS);
        // No bookings, so the booking form is the only thing under test.
        backend.answer("/apis/meet-room/room-detail01", "[]");
        Activity a = open("会议室");
        rowClick(a, R.id.lv_room, 1);
        type(a, R.id.et_theme, "培训");
        click(a, R.id.tv_book);
        // Only a theme was typed; with no date or times, the toast names all that is required and
        // nothing is sent.
        assertEquals("请填写会议主题、日期和时间", toast());
        assertNull(backend.last("/apis/meet-room/order-meet01"));
    }

    @Test
    public void meetingBookedWithoutMembersIsListed() {
        backend.answer("/apis/meet-room/room-list", ROOMS);
        // The booking has no users key at all, yet it is still listed with "韩梅预订".
        backend.answer("/apis/meet-room/room-detail01", "[{'id':'52','theme':'例会','date':'2026-05-05','begin_time':'09:00','end_time':'10:00','name':'韩梅'}]");
        Activity a = open("会议室");
        rowClick(a, R.id.lv_room, 0);
        assertTrue(visibleTexts(a.findViewById(R.id.rv_time)).contains("韩梅预订"));
    }

    /** An admin adds and changes rooms; a staff member can do neither, nor cancel another's booking. */
    @Test
    public void meetingRoomsAreManagedByAdminsOnly() {
        backend.answer("/apis/meet-room/room-list", ROOMS);
        backend.answer("/apis/meet-room/add-meet-room", null);
        backend.answer("/apis/meet-room/modify-meet-room", null);
        backend.answer("/apis/meet-room/room-detail01", TIMES);
        backend.answer("/apis/meet-room/order-room-detail", "{'theme':'面试','name':'李雷','user_id':'11'}");
        Activity a = open("会议室");
        click(a, R.id.tv_right);
        // The add dialog has three fields, filled in layout order: name, address, capacity.
        fill("洽谈室", "一楼", "4");
        assertEquals("{room_name=洽谈室, room_address=一楼, hold_number=4}", sorted(backend.last(
                "/apis/meet-room/add-meet-room").params, "room_name", "room_address", "hold_number"));
        longClick((ListView) a.findViewById(R.id.lv_room), 1);
        // Menu position 0 edits room 2 from row 1; the request carries room_id, and the check
        // covers only id, address and capacity.
        choose(0);
        fill("小会议室", "二楼西", "8");
        assertEquals("{room_id=2, room_address=二楼西, hold_number=8}", sorted(backend.last(
                "/apis/meet-room/modify-meet-room").params, "room_id", "room_address", "hold_number"));
        prefs().setIs_admin("0");
        Activity plain = start(com.pelnora.minshair.activity.work.office.meeting_room.MeetingRoomActivity.class);
        // Without admin, the add control has no text.
        assertEquals("", text(plain, R.id.tv_right));
        ListView rooms = plain.findViewById(R.id.lv_room);
        // For a non-admin the long-click listener returns false, so no edit menu opens.
        assertTrue(!rooms.getOnItemLongClickListener().onItemLongClick(rooms, null, 0, 0));
        rowClick(rooms, 0);
        android.support.v7.widget.RecyclerView times = plain.findViewById(R.id.rv_time);
        // Booking 51 belongs to user 11, so its dialog shows the theme as the title but hides the
        // cancel button.
        click(times.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_main));
        assertEquals("面试", ((android.widget.TextView) dialog().findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(View.GONE, ((android.support.v7.app.AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
    }

    // ---- 96 申请 ----

    private static final String FLOW = "[{'id':'9','node_name':'请假流程','users':[{'user_id':'11','username':'李雷','level':'1','position_name':'主管'},"
            + "{'user_id':'12','username':'韩梅','level':'2','position_name':'校长'}]}]";

    /** 申请 with its types, the flow (one: chosen by itself) and the applicant. */
    private Activity apply(String type, String flows) {
        // The type grid is answered with two groups that hold six titles in all; every title used
        // by these tests is among them.
        backend.answer("/apis/examination-node/bill-type-list", "[{'name':'考勤','list':[{'title':'请假申请'},{'title':'外出申请'},{'title':'离职申请'},{'title':'车辆申请'}]},"
                + "{'name':'财务','list':[{'title':'财务报销'},{'title':'物品采购'}]}]");
        backend.answer("/apis/common/get-my-info", "{'name':'王小美','depart_name':'教学部'}");
        backend.answer("/apis/examination-node/choice-node-list", flows);
        Activity s = open("申请");
        android.widget.ExpandableListView elv = s.findViewById(R.id.elv_type);
        // Each group's child at position 0 is a GridView holding all of that group's titles.
        for (int g = 0; g < elv.getExpandableListAdapter().getGroupCount(); g++) {
            GridView gv = (GridView) elv.getExpandableListAdapter().getChildView(g, 0, true, null, elv);
            for (int i = 0; i < gv.getAdapter().getCount(); i++) {
                // A fresh cell is built for each position and checked for the wanted title among
                // its visible texts.
                View cell = gv.getAdapter().getView(i, null, gv);
                if (visibleTexts(cell).contains(type)) {
                    // The grid's own item click opens the form; settle lets it start before `next`
                    // takes it.
                    gv.performItemClick(cell, i, i);
                    settle();
                    return next(s);
                }
            }
        }
        // Reached only when no group holds the title.
        throw new AssertionError("no type " + type);
    }

    private static EditText field(Activity a, int index) {
        // The form's fields are rows of ll_fields, each with an et_value; the index is the row's
        // position in the form.
        return ((ViewGroup) a.findViewById(R.id.ll_fields)).getChildAt(index).findViewById(R.id.et_value);
    }

    @Test
    public void leaveApplicationIsFilledAndSent() {
        // Leave types map 事假 to id 1 and 病假 to id 2.
        backend.answer("/apis/user-leave/leave-type", "[{'leave_config_id':'1','name':'事假'},{'leave_config_id':'2','name':'病假'}]");
        backend.answer("/apis/user-leave/leave-create02", null);
        Activity c = apply("请假申请", FLOW);
        assertEquals("申请人：王小美    部门：教学部", text(c, R.id.tv_user));
        // The leave form asks for its flows with type 1.
        assertEquals("1", backend.last("/apis/examination-node/choice-node-list").param("type"));
        // With only one flow in the answer, it is chosen without the user picking it.
        assertEquals("请假流程", text(c, R.id.tv_process));
        assertTrue(visibleTexts(c.findViewById(R.id.rv_approver)).containsAll(java.util.Arrays.asList("李雷", "韩梅")));
        click(field(c, 0));
        // Position 1 is 病假, so leave_config_id is sent as 2.
        choose(1);
        click(field(c, 1));
        pickDate(2026, 4, 6);
        // The date dialog is followed by a time dialog; together they give "2026-05-06 09:30".
        pickTime(9, 30);
        click(field(c, 2));
        pickDate(2026, 4, 7);
        pickTime(18, 0);
        field(c, 3).setText("2");
        field(c, 4).setText("看病");
        click(c, R.id.tv_commit);
        // Both approvers of the chosen flow go with it, as approver_ids=11,12.
        assertEquals("{leave_config_id=2, start_time=2026-05-06 09:30, end_time=2026-05-07 18:00, days=2, reason=看病, node_name_id=9, approver_ids=11,12}",
                sorted(backend.last("/apis/user-leave/leave-create02").params, "leave_config_id", "start_time", "end_time", "days", "reason", "node_name_id", "approver_ids"));
        assertEquals("成功", toast());
        assertTrue(c.isFinishing());
    }

    @Test
    public void applicationWithAnEmptyFieldIsNotSent() {
        Activity c = apply("请假申请", FLOW);
        // Nothing is filled in, so the first field's own message is shown.
        click(c, R.id.tv_commit);
        assertEquals("请选择请假类型", toast());
        assertNull(backend.last("/apis/user-leave/leave-create02"));
    }

    /** With several flows one must be chosen; its approvers come with it and one can be removed. */
    @Test
    public void applicationFlowIsChosenAndAnApproverRemoved() {
        backend.answer("/apis/work-out/create01", null);
        // FLOW.substring(1) drops FLOW's opening bracket, so the result is a two-element array:
        // flow 8 first, then flow 9.
        Activity c = apply("外出申请", "[{'id':'8','node_name':'普通流程','users':[{'user_id':'13','username':'张三'}]}," + FLOW.substring(1));
        // With two flows none is chosen in advance, and the process label stays empty.
        assertEquals("", text(c, R.id.tv_process));
        for (int i = 0; i < 4; i++) {
            // Fields 0 to 3 get 2026-05-01 to 2026-05-04; field 2's value is later sent as
            // address.
            field(c, i).setText("2026-05-0" + (i + 1));
        }
        click(c, R.id.tv_commit);
        assertEquals("请选择审批流程", toast());
        click(c, R.id.tv_process);
        // Position 1 is 请假流程 (id 9), and its approvers 李雷 and 韩梅 are shown.
        choose(1);
        assertEquals("请假流程", text(c, R.id.tv_process));
        android.support.v7.widget.RecyclerView approvers = c.findViewById(R.id.rv_approver);
        // Removing approver 0 (李雷, id 11) after confirming leaves only 12 in approver_ids.
        click(approvers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_edit));
        press(DialogInterface.BUTTON_POSITIVE);
        click(c, R.id.tv_commit);
        assertEquals("{node_name_id=9, approver_ids=12, address=2026-05-03}", sorted(backend.last("/apis/work-out/create01").params, "node_name_id", "approver_ids", "address"));
    }

    /** Purchase lines: the first can't be deleted, a line's total is quantity times price, and the lines go with the application. */
    @Test
    public void goodsPurchaseLinesAreFilledAndSent() {
        backend.answer("/apis/office-supplies/purchase", null);
        Activity c = apply("物品采购", FLOW);
        field(c, 0).setText("教室用");
        field(c, 1).setText("2026-06-01");
        click(c, R.id.tv_commit);
        // The purchase needs at least one line; with none, the toast stops it.
        assertEquals("请填写采购明细", toast());
        click(c, R.id.tv_add);
        Activity p = next(c);
        ListView lv = p.findViewById(R.id.lv_goods);
        // Deleting the only line is refused, so the count stays 1.
        click(lv.getAdapter().getView(0, null, lv).findViewById(R.id.rl_delete));
        assertEquals(1, lv.getAdapter().getCount());
        // A second line can be added and then deleted, which brings the count back to 1.
        click(p, R.id.tv_add);
        click(lv.getAdapter().getView(1, null, lv).findViewById(R.id.rl_delete));
        assertEquals(1, lv.getAdapter().getCount());
        View row = lv.getAdapter().getView(0, null, lv);
        ((EditText) row.findViewById(R.id.et_name)).setText("剪刀");
        ((EditText) row.findViewById(R.id.et_num)).setText("3");
        ((EditText) row.findViewById(R.id.et_unit_price)).setText(".");
        // A price of "." yields a total of "0" rather than an error.
        assertEquals("0", ((android.widget.TextView) row.findViewById(R.id.tv_all_price)).getText().toString());
        ((EditText) row.findViewById(R.id.et_unit_price)).setText("2.5");
        // Three at 2.5 each gives 7.5.
        assertEquals("7.5", ((android.widget.TextView) row.findViewById(R.id.tv_all_price)).getText().toString());
        click(p, R.id.tv_commit);
        // The lines screen's result, including its data intent, is passed back to the form by
        // hand.
        shadowOf(c).receiveResult(p.getIntent(), shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        // The summary counts the lines and adds up their totals: one line, 7.5.
        assertEquals("采购明细共1项，合计7.5元", text(c, R.id.tv_total));
        click(c, R.id.tv_commit);
        Backend.Request sent = backend.last("/apis/office-supplies/purchase");
        assertEquals("7.5", sent.param("all_price"));
        // The lines go out as a JSON array in article_purchase, and the total as all_price.
        assertEquals("剪刀", com.alibaba.fastjson.JSON.parseArray(sent.param("article_purchase")).getJSONObject(0).getString("name"));
    }

    /** Reimbursement lines add up; a line without date and name stops the application. */
    @Test
    public void reimbursementLinesAddUpAndMustBeComplete() {
        backend.answer("/apis/cash/add-cash02", null);
        Activity c = apply("财务报销", FLOW);
        field(c, 0).setText("出差");
        // The lines list starts with one empty line.
        ListView lv = c.findViewById(R.id.lv_lines);
        View first = lv.getAdapter().getView(0, null, lv);
        click(first.findViewById(R.id.et_date));
        // (2026, 4, 2) is May 2.
        pickDate(2026, 4, 2);
        ((EditText) first.findViewById(R.id.et_name)).setText("车费");
        ((EditText) first.findViewById(R.id.et_money)).setText("30");
        click(c, R.id.tv_add);
        ((EditText) lv.getAdapter().getView(1, null, lv).findViewById(R.id.et_money)).setText("12.5");
        // 30 plus 12.5 gives 42.5; the total follows as money is typed, before any commit.
        assertEquals("合计金额：42.5元", text(c, R.id.tv_total));
        click(c, R.id.tv_commit);
        assertEquals("请填写报销明细(2)的日期、名称和金额", toast());
        View second = lv.getAdapter().getView(1, null, lv);
        ((android.widget.TextView) second.findViewById(R.id.et_date)).setText("2026-05-03");
        ((EditText) second.findViewById(R.id.et_name)).setText("餐费");
        click(c, R.id.tv_commit);
        Backend.Request sent = backend.last("/apis/cash/add-cash02");
        assertEquals("42.5", sent.param("money"));
        // The first line's date is expected in the details as "2026-05-2": the month shifted by
        // one, the day as picked without padding.
        assertEquals("2026-05-2", com.alibaba.fastjson.JSON.parseArray(sent.param("details")).getJSONObject(0).getString("date"));
    }

    @Test
    public void departureNeedsAReason() {
        backend.answer("/apis/leave-office-apply/add-apply02", null);
        Activity c = apply("离职申请", FLOW);
        for (int i = 0; i < 3; i++) {
            // Fields 0 to 2 get 2026-01-01, 2026-02-01 and 2026-03-01.
            field(c, i).setText("2026-0" + (i + 1) + "-01");
        }
        click(c, R.id.tv_commit);
        assertEquals("请选择离职原因", toast());
        android.support.v7.widget.RecyclerView reasons = c.findViewById(R.id.rv_reason);
        // Reason rows 1 and 4 are ticked; they are sent comma-joined in list order.
        click(reasons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_ll));
        click(reasons.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.item_ll));
        click(c, R.id.tv_commit);
        assertEquals("职业发展,家庭原因", backend.last("/apis/leave-office-apply/add-apply02").param("reason"));
    }

    // ---- 97 审批 ----

    private static final String LEAVE = "{'id':'30','name':'李雷','depart_name':'教学部','created_at':'2026-05-01','status':'0','is_new':'1',"
            + "'is_shenpi_ren':'1','content':'请假类型：病假#请假事由：看病','users':[{'title':'李雷','message':'发起申请'}]}";

    @Test
    public void approvalIsOpenedAndAgreed() {
        // Row 0 is a pending leave (type 1); row 1 is an agreed reimbursement (type 7).
        backend.answer("/apis/examine/all-examine-list", "[{'type':'1','item_id':'30','work_id':'4','work_user_id':'44','apply_user_id':'11',"
                + "'name':'李雷','work_name':'请假','status':'0','apply_time':'2026-05-01'},{'type':'7','item_id':'31','name':'韩梅',"
                + "'work_name':'财务报销','status':'1','apply_time':'2026-05-02'}]");
        backend.answer("/apis/user-leave/leave-detail02", LEAVE);
        backend.answer("/apis/examine/examine-result01", null);
        Activity a = open("审批");
        // A row reads as name, "的", work name, with the status as text.
        assertTrue(visibleTexts(a.findViewById(R.id.lv)).containsAll(java.util.Arrays.asList("李雷的请假", "等待审批", "韩梅的财务报销", "已同意")));
        rowClick(a, R.id.lv, 0);
        Activity d = next(a);
        // The detail request takes item_id and work_user_id from the list row.
        assertEquals("{item_id=30, work_user_id=44}", sorted(backend.last("/apis/user-leave/leave-detail02").params, "item_id", "work_user_id"));
        assertEquals("请假申请详情", text(d, R.id.tv_title));
        // The content is split at "#" into separate lines.
        assertTrue(visibleTexts(d.findViewById(R.id.ll_content)).containsAll(java.util.Arrays.asList("请假类型：病假", "请假事由：看病")));
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_approval).getVisibility());
        click(d, R.id.tv_agree);
        Activity o = next(d);
        type(o, R.id.et_opinion, "同意，注意休息");
        int lists = count("/apis/examine/all-examine-list");
        click(o, R.id.tv_commit);
        // Agreeing sends status 1, the opinion text, and the ids carried from the list row through
        // the detail.
        assertEquals("{status=1, type=1, apply_user_id=11, item_id=30, work_id=4, work_user_id=44, content=同意，注意休息}", sorted(backend.last(
                "/apis/examine/examine-result01").params, "status", "type", "apply_user_id", "item_id", "work_id", "work_user_id", "content"));
        assertTrue(o.isFinishing());
        // Finishing the opinion reloads the approval list once.
        assertEquals(lists + 1, count("/apis/examine/all-examine-list"));
    }

    /** My rejected application is read only; I change it (the form comes filled and goes to the edit endpoint) or revoke it. */
    @Test
    public void myRejectedApplicationIsChangedOrRevoked() {
        backend.answer("/apis/examine/my-apply-list", "[{'type':'1','item_id':'30','name':'王小美','work_name':'请假','status':'2','apply_time':'2026-05-01'}]");
        // The replacements turn the leave into the user's own rejected one and add the fields the
        // change form fills from.
        backend.answer("/apis/user-leave/leave-detail02", LEAVE.replace("李雷", "王小美").replace("'status':'0'", "'status':'2'")
                .replace("'id':'30'", "'id':'30','leave_config_id':'2','start_time':'2026-05-06 09:30','end_time':'2026-05-07 18:00','days':'2','node_name_id':'9'"));
        backend.answer("/apis/examination-node/choice-node-list", FLOW);
        backend.answer("/apis/user-leave/leave-modify02", null);
        backend.answer("/apis/flow-apply/delete-apply", null);
        Activity a = open("审批");
        click(a, R.id.tv_mine);
        rowClick(a, R.id.lv, 0);
        Activity d = next(a);
        // The applicant's view of a rejected item hides the approval bar and shows revoke.
        assertEquals(View.GONE, d.findViewById(R.id.ll_approval).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_delete).getVisibility());
        click(d, R.id.tv_change);
        Activity m = next(d);
        assertEquals("修改请假申请", text(m, R.id.tv_title));
        // The change form comes filled: the type field shows 病假 from leave_config_id 2.
        assertEquals("病假", field(m, 0).getText().toString());
        field(m, 4).setText("复诊");
        click(m, R.id.tv_commit);
        // Only the reason was retyped; item_id and the other kept values go to leave-modify02.
        assertEquals("{item_id=30, leave_config_id=2, days=2, reason=复诊, node_name_id=9}", sorted(backend.last("/apis/user-leave/leave-modify02").params,
                "item_id", "leave_config_id", "days", "reason", "node_name_id"));
        click(d, R.id.tv_delete);
        press(DialogInterface.BUTTON_POSITIVE);
        // Revoking sends the item's id and its type 1 to delete-apply and closes the detail.
        assertEquals("{item_id=30, type=1}", sorted(backend.last("/apis/flow-apply/delete-apply").params, "item_id", "type"));
        assertTrue(d.isFinishing());
    }

    /** A changed leave whose detail names its type only by text sends that type's id; a type no longer offered is asked for. */
    @Test
    public void changedLeaveSendsTheIdOfItsType() {
        backend.answer("/apis/examine/my-apply-list", "[{'type':'1','item_id':'30','name':'王小美','work_name':'请假','status':'2'}]");
        // This detail has no leave_config_id, only the type named inside its content text.
        backend.answer("/apis/user-leave/leave-detail02", LEAVE.replace("李雷", "王小美").replace("'status':'0'", "'status':'2'")
                .replace("'id':'30'", "'id':'30','start_time':'2026-05-06 09:30','end_time':'2026-05-07 18:00','days':'2'"));
        backend.answer("/apis/examination-node/choice-node-list", FLOW);
        backend.answer("/apis/user-leave/leave-type", "[{'leave_config_id':'8','name':'事假'},{'leave_config_id':'9','name':'病假'}]");
        backend.answer("/apis/user-leave/leave-modify02", null);
        Activity a = open("审批");
        click(a, R.id.tv_mine);
        rowClick(a, R.id.lv, 0);
        Activity d = next(a);
        click(d, R.id.tv_change);
        Activity m = next(d);
        click(m, R.id.tv_commit);
        // 病假 is matched by name in leave-type, which gives id 9.
        assertEquals("9", backend.last("/apis/user-leave/leave-modify02").param("leave_config_id"));
        // Re-answered: 病假 is no longer offered, so the next change form cannot find an id for it.
        backend.answer("/apis/user-leave/leave-type", "[{'leave_config_id':'8','name':'事假'}]");
        click(d, R.id.tv_change);
        click(next(d), R.id.tv_commit);
        assertEquals("请选择请假类型", toast());
        // Only the first modify request was made; the second form stopped at the type.
        assertEquals(1, count("/apis/user-leave/leave-modify02"));
    }

    /** A departure's reasons are all laid out, below the fold too. */
    @Test
    public void departureDetailShowsEveryReason() {
        backend.answer("/apis/examine/all-examine-list", "[{'type':'12','item_id':'40','name':'李雷','work_name':'离职','status':'0'}]");
        // The reason string holds seven comma-separated reasons.
        backend.answer("/apis/leave-office-apply/apply-detail02", "{'name':'李雷','status':'0','content':'离职日期：2026-06-01',"
                + "'reason':'薪资福利,职业发展,工作环境,工作压力,家庭原因,身体原因,其他'}");
        Activity a = open("审批");
        rowClick(a, R.id.lv, 0);
        android.support.v7.widget.RecyclerView reasons = next(a).findViewById(R.id.rv_reason);
        // All seven rows are laid out as children of the RecyclerView, none left out as off
        // screen.
        assertEquals(7, reasons.getChildCount());
    }

    /** The purchase tab opens a purchase with its lines; an old request is decided through the old endpoint. */
    @Test
    public void goodsPurchaseApprovalShowsLinesAndOldRequestsUseTheOldEndpoint() {
        backend.answer("/apis/examine/all-examine-list", "[]");
        // Purchase rows carry their id under "id" and the applicant under user_name.
        backend.answer("/apis/office-supplies/purchase-list", "[{'type':'24','id':'60','user_name':'李雷','status':'0','apply_time':'2026-05-01'},"
                + "{'type':'24','id':'61','user_name':'韩梅','status':'1','apply_time':'2026-05-02'}]");
        backend.answer("/apis/office-supplies/purchase-details", "{'name':'李雷','status':'0','is_new':'0','is_shenpi_ren':'1','content':'采购事由：教室用',"
                + "'article_purchase':[{'name':'剪刀','num':'3','unit_price':'2.5','all_price':'7.5'},{'name':'梳子','num':'2','unit_price':'4','all_price':'8'}]}");
        backend.answer("/apis/user-leave/attendance-examine-deal", null);
        Activity a = open("审批");
        // An empty approval list shows the empty view.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_empty).getVisibility());
        click(a, R.id.tv_purchase);
        // Purchase rows read as name plus "物品采购"; status 0 is "待审批" and status 1 is "已同意".
        assertTrue(visibleTexts(a.findViewById(R.id.lv)).containsAll(java.util.Arrays.asList("李雷物品采购", "待审批", "韩梅物品采购", "已同意")));
        rowClick(a, R.id.lv, 0);
        Activity d = next(a);
        // The detail is asked for with the row's id as item_id.
        assertEquals("60", backend.last("/apis/office-supplies/purchase-details").param("item_id"));
        assertTrue(visibleTexts(d.findViewById(R.id.lv_lines)).containsAll(java.util.Arrays.asList("剪刀", "梳子")));
        click(d, R.id.tv_disagree);
        Activity o = next(d);
        click(o, R.id.tv_commit);
        // The detail's is_new '0' routes the decision to attendance-examine-deal, and disagreeing
        // sends status 0.
        assertEquals("{status=0, item_id=60}", sorted(backend.last("/apis/user-leave/attendance-examine-deal").params, "status", "item_id"));
    }

    // ---- 98 外出打卡 ----

    @Test
    public void fieldCheckInSendsPlaceCustomerAndRemark() {
        // One address and two nearby places; only "国贸大厦" gets "附近" added in `locate`.
        locate("北京市朝阳区建国路1号", "国贸大厦", "建国路2号");
        backend.answer("/apis/crm/customer/search-custorm01", "[{'id':'81','username':'赵总','company_name':'美美发廊','address':'朝阳路8号'},"
                + "{'id':'82','username':'钱总','company_name':'丝丝造型','follow_time':'2026-04-01'}]");
        backend.answer("/apis/user/out-punch", null);
        Activity a = open("外出打卡");
        assertEquals("北京市朝阳区建国路1号", text(a, R.id.tv_addr));
        click(a, R.id.tv_addr);
        // Position 1 is "建国路2号", whose name and address are the same, so the label matches
        // whichever of the two is shown.
        choose(1);
        assertEquals("建国路2号", text(a, R.id.tv_addr));
        click(a, R.id.tv_custom);
        // Customer position 1 is 钱总 (id 82); the list shows the company and the last visit time.
        choose(1);
        assertEquals("钱总", text(a, R.id.tv_custom));
        assertTrue(visibleTexts(a.findViewById(R.id.lv_custom)).containsAll(java.util.Arrays.asList("丝丝造型", "上次拜访时间：2026-04-01")));
        type(a, R.id.et_remark, "送样品");
        click(a, R.id.tv_commit);
        // The position from `locate` goes out as lng=116.4 and lat=39.9, beside the chosen
        // address, customer and remark.
        assertEquals("{userid=7, companyid=3, address=建国路2号, lng=116.4, lat=39.9, custom_id=82, remark=送样品}", sorted(backend.last(
                "/apis/user/out-punch").params, "userid", "companyid", "address", "lng", "lat", "custom_id", "remark"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void fieldCheckInWithoutLocationIsNotSent() {
        // No `locate` here, so the position is the one the `@After` method left, and the commit is
        // refused.
        Activity a = open("外出打卡");
        click(a, R.id.tv_commit);
        assertEquals("定位失败，请稍后再试", toast());
        assertNull(backend.last("/apis/user/out-punch"));
    }

    @Test
    public void fieldCheckInSaysWhenThereIsNothingToChoose() {
        // No nearby places and no customers, so both pickers answer with a toast instead of a
        // list.
        locate("北京市朝阳区建国路1号");
        backend.answer("/apis/crm/customer/search-custorm01", "[]");
        Activity a = open("外出打卡");
        click(a, R.id.tv_addr);
        assertEquals("附近暂无可选地点", toast());
        click(a, R.id.tv_custom);
        assertEquals("暂无客户", toast());
    }

    // ---- 99 考勤记录 ----

    private static final String RECORDS = "[{'id':'1','punch_id':'p1','day':'2026-05-01','time':'09:01','type':'1','typename':'上班打卡','status':'2',"
            + "'punch_address':'校区','is_show_button':1,'created_at':'2026-05-01 09:01'},{'id':'2','punch_id':'p2','day':'2026-05-01','time':'15:00',"
            + "'type':'3','typename':'外出打卡','status':'1','punch_address':'美美发廊','company_name':'美美发廊','is_show_button':0}]";

    @Test
    public void attendanceRecordsAreFilteredAndOpened() {
        backend.answer("/apis/user/punch-record02", RECORDS);
        // The team list is keyed by department name; the key "未分" is shown as "未分配部门".
        backend.answer("/apis/department/depart-teams01", "{'教学部':[{'name':'李雷','departname':'教学部'}],'未分':[{'name':'张三'}]}");
        // Filter position 2 is sent as type 3, the second dictionary entry, so one row comes
        // before the entries.
        backend.answer("/apis/common/dictionary-list", "[{'id':'1','name':'上班打卡'},{'id':'3','name':'外出打卡'}]");
        backend.answer("/apis/user/punch-detail01", "{'typename':'外出打卡','day':'2026-05-01','time':'15:00','punch_address':'美美发廊','remark':'送样品'}");
        backend.answer("/apis/common/get-punch-img", "['a.png','b.png']");
        Activity a = open("考勤记录");
        ListView mine = (ListView) fragment(a, 0).findViewById(R.id.lv);
        // Row 0 shows its time in brackets and offers "异常申请 >"; the field row names the customer
        // company.
        assertTrue(visibleTexts(mine).containsAll(java.util.Arrays.asList("上班打卡", "(09:01)", "异常申请 >", "外出打卡", "客户公司：美美发廊")));
        assertTrue(visibleTexts(fragment(a, 1).findViewById(R.id.lv)).containsAll(java.util.Arrays.asList("教学部", "李雷", "未分配部门", "张三")));
        click(a, R.id.rl_right);
        choose(2);
        assertEquals("3", backend.last("/apis/user/punch-record02").param("type"));
        // The row view itself is clicked; the detail is asked for with the record's id "2" under
        // the name punch_id.
        click(mine.getAdapter().getView(1, null, mine));
        Activity d = next(a);
        assertEquals("2", backend.last("/apis/user/punch-detail01").param("punch_id"));
        assertEquals("外出打卡 2026-05-01 15:00 打卡地址：美美发廊 客户公司：美美发廊 备注：送样品", text(d, R.id.tv_type) + " " + text(d, R.id.tv_time)
                + " " + text(d, R.id.tv_addr) + " " + text(d, R.id.tv_company) + " " + text(d, R.id.tv_remark));
        // One image view is added for each path from get-punch-img.
        assertEquals(2, ((ViewGroup) d.findViewById(R.id.ll_img)).getChildCount());
    }

    @Test
    public void attendanceRecordPeriodMustNotEndBeforeItStarts() {
        backend.answer("/apis/user/punch-record02", RECORDS);
        backend.answer("/apis/common/get-punch-record", null);
        // The flag is set before opening, and the period button in the first fragment is then
        // used.
        prefs().setis_kaoqin("1");
        Activity a = open("考勤记录");
        click(fragment(a, 0).findViewById(R.id.tv_commit));
        Activity s = next(a);
        click(s, R.id.tv_start);
        pickDate(2026, 4, 10);
        click(s, R.id.tv_end);
        // An end date of May 1 before the May 10 start is refused with a toast and no request.
        pickDate(2026, 4, 1);
        click(s, R.id.tv_commit);
        assertEquals("结束时间不能早于开始时间", toast());
        assertNull(backend.last("/apis/common/get-punch-record"));
        click(s, R.id.tv_end);
        // (2026, 4, 31) is 2026-05-31.
        pickDate(2026, 4, 31);
        int lists = count("/apis/user/punch-record02");
        click(s, R.id.tv_commit);
        assertEquals("{start_time=2026-05-10, end_time=2026-05-31}", sorted(backend.last("/apis/common/get-punch-record").params, "start_time", "end_time"));
        // A successful period request also reloads the record list once.
        assertEquals(lists + 1, count("/apis/user/punch-record02"));
    }

    /** An irregular record leads to an attendance-error application for that punch; the list reloads after it. */
    @Test
    public void irregularRecordLeadsToAnAttendanceApplication() {
        backend.answer("/apis/user/punch-record02", RECORDS);
        backend.answer("/apis/common/get-my-info", "{'name':'王小美'}");
        backend.answer("/apis/examination-node/choice-node-list", FLOW);
        backend.answer("/apis/attendance-error/error-create01", null);
        Activity a = open("考勤记录");
        ListView mine = (ListView) fragment(a, 0).findViewById(R.id.lv);
        // Row 0 has status '2' and is_show_button 1, so its state control opens the application.
        click(mine.getAdapter().getView(0, null, mine).findViewById(R.id.tv_state));
        Activity c = next(a);
        // Field 0 is filled from the record's created_at.
        assertEquals("2026-05-01 09:01", field(c, 0).getText().toString());
        field(c, 1).setText("忘带工牌");
        int lists = count("/apis/user/punch-record02");
        click(c, R.id.tv_commit);
        // The application sends the record's punch_id "p1", not its id.
        assertEquals("{punch_id=p1, time=2026-05-01 09:01, reason=忘带工牌}", sorted(backend.last("/apis/attendance-error/error-create01").params,
                "punch_id", "time", "reason"));
        assertEquals(lists + 1, count("/apis/user/punch-record02"));
    }

    // ---- 100 签到 ----

    @Test
    public void checkInIsSentAndTodayReloaded() {
        locate("北京市海淀区中关村1号");
        backend.answer("/apis/user/is-normal", "{'start_time':'09:00','end_time':'18:00'}");
        backend.answer("/apis/user/today-punch-list", "[{'title':'上班 08:55','address':'校区','is_show_button':0},{'title':'下班 18:10','address':'校区','is_show_button':0}]");
        backend.answer("/apis/user/punch01", null);
        Activity a = open("签到");
        assertEquals("上班时间 09:00    下班时间 18:00", text(a, R.id.tv_rule));
        assertEquals("北京市海淀区中关村1号", text(a, R.id.tv_addr));
        // The adapter holds both rows, but only the first is within the small test screen.
        assertEquals(2, ((android.support.v7.widget.RecyclerView) a.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals(java.util.Arrays.asList("上班 08:55", "校区"), visibleTexts(a.findViewById(R.id.rv))); // the second row is below the small screen
        int today = count("/apis/user/today-punch-list");
        click(a, R.id.tv_sign);
        // The check-in sends the position from `locate` with the user and company ids.
        assertEquals("{userid=7, companyid=3, address=北京市海淀区中关村1号, lng=116.4, lat=39.9}", sorted(backend.last("/apis/user/punch01").params,
                "userid", "companyid", "address", "lng", "lat"));
        assertEquals("成功", toast());
        // A successful check-in reloads today's list once.
        assertEquals(today + 1, count("/apis/user/today-punch-list"));
    }

    @Test
    public void checkInWithoutLocationIsNotSent() {
        Activity a = open("签到");
        click(a, R.id.tv_sign);
        assertEquals("定位失败，请稍后再试", toast());
        assertNull(backend.last("/apis/user/punch01"));
    }

    /** Without attendance rules the server's word shows; an irregular punch today leads to an application dated today. */
    @Test
    public void checkInShowsMissingRulesAndOffersAnApplication() {
        // The rules endpoint fails with code "500" and a message; that message is shown in place
        // of the times.
        backend.answer("/apis/user/is-normal", "500", "未设置考勤规则", null);
        backend.answer("/apis/user/today-punch-list", "[{'title':'上班 09:40','address':'校区','status':'2','is_show_button':1,'punch_id':'p9'}]");
        Activity a = open("签到");
        assertEquals("未设置考勤规则", text(a, R.id.tv_rule));
        android.support.v7.widget.RecyclerView rv = a.findViewById(R.id.rv);
        android.widget.TextView state = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_state);
        assertEquals("异常申请 >", state.getText().toString());
        click(state);
        // Clicking the state control starts the application screen; its intent carries the date
        // and the punch id.
        Intent intent = shadowOf(a).getNextStartedActivity();
        // Both extras are placed in one string, so a failure shows them side by side.
        assertEquals("{time=" + TODAY + ", punch_id=p9}", "{time=" + intent.getStringExtra("time") + ", punch_id=" + intent.getStringExtra("punch_id") + "}");
    }

    // ---- helpers ----

    @org.junit.After
    public void noLocation() {
        // Clears the static position after every test, so a test that never calls `locate` starts
        // with no location.
        LocationProvider.setLocation(0, 0, null, null);
    }

    /** The device's position (116.4, 39.9) with its address and the named nearby places. */
    private static void locate(String address, String... nearby) {
        // Each name becomes one place; the address is the name itself when it ends with "号", and
        // otherwise the name with "附近" added.
        List<PoiInfo> places = new ArrayList<>();
        for (String n : nearby) {
            PoiInfo p = new PoiInfo();
            p.name = n;
            p.address = n.endsWith("号") ? n : n + "附近";
            places.add(p);
        }
        // The first argument is the one the check-in requests send as lat (39.9) and the second as
        // lng (116.4).
        LocationProvider.setLocation(39.9, 116.4, address, places);
    }

    private static View fragment(Activity a, int index) {
        // The index follows the fragment manager's list, and the fragment's root view is returned.
        return ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments().get(index).getView();
    }

    /** 我的 > 应用 > the tile with this title. */
    private Activity open(String title) {
        // Every screen is reached fresh from a signed-in MainActivity, so earlier state on the
        // office screen does not carry over.
        signIn();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_my);
        click(main, R.id.ll_office);
        Activity office = next(main);
        // Both grids are searched, gv1 first, by the ApplygvEntity title of each item rather than
        // by view text.
        for (int id : new int[]{R.id.gv1, R.id.gv2}) {
            GridView gv = office.findViewById(id);
            ListAdapter adapter = gv.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                if (title.equals(((ApplygvEntity) adapter.getItem(i)).title)) {
                    // A fresh tile view is clicked, relying on the click listener the adapter sets
                    // on it.
                    click(adapter.getView(i, null, gv));
                    return next(office);
                }
            }
        }
        // Fails the test when neither grid holds the title.
        throw new AssertionError("no tile " + title);
    }

    /** Opens a push notification of this type, as the push service hands it to the app. */
    private Activity push(String type, String itemId) {
        // The extras JSON holds type and item_id, with empty work_user_id and work_id.
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"" + type + "\",\"item_id\":\"" + itemId
                + "\",\"work_user_id\":\"\",\"work_id\":\"\"}");
        // The receiver is called directly with the application context, as the push service would.
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
        // The receiver's started intent is taken from the application's queue and then started
        // with that same intent, so the activity sees the push extras.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            // The class is looked up by name from the intent's component; the unchecked cast is
            // what `start` needs.
            return start((Class<Activity>) Class.forName(started.getComponent().getClassName()), started);
        } catch (ClassNotFoundException e) {
            // A missing class fails the test with the cause attached.
            throw new AssertionError(e);
        }
    }

    private static ViewGroup currentMonth(Activity a) {
        // The calendar pager keeps several month pages as children; only their left edges tell
        // which one is scrolled into view.
        ViewGroup pager = a.findViewById(R.id.calendarDateView);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return (ViewGroup) pager.getChildAt(i);
            }
        }
        // Reached when no page lines up with the scroll offset.
        throw new AssertionError("no month shown");
    }

    private void rowClick(Activity a, int listId, int position) {
        // Looks the list up by id on the activity and hands it to the overload below.
        rowClick((AdapterView<?>) a.findViewById(listId), position);
    }

    private void rowClick(AdapterView<?> lv, int position) {
        // A fresh row view is passed, and the position doubles as the id; settle lets any request
        // or screen change run.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        settle();
    }

    private void longClick(AdapterView<?> lv, int position) {
        // Fails the test when the listener does not take the long press, before settling.
        assertTrue(lv.getOnItemLongClickListener().onItemLongClick(lv, null, position, position));
        settle();
    }

    /** The list on this page of the screen's tab pager. */
    private static ListView page(Activity a, int page) {
        // Requires that page fragment's root view to be the ListView itself.
        return (ListView) fragment(a, page);
    }

    private int count(String path) {
        // Counts every recorded request whose path is exactly this one, over the whole test.
        int n = 0;
        for (com.pelnora.minshair.backend.Backend.Request r : backend.requests()) {
            n += r.path.equals(path) ? 1 : 0;
        }
        return n;
    }

    /** The named parameters, in the given order. */
    private static String sorted(java.util.Map<String, String> params, String... keys) {
        // The builder starts at "{", so a length over 1 means an entry is already written and
        // needs ", " before the next.
        StringBuilder sb = new StringBuilder("{");
        for (String key : keys) {
            // A missing key prints as "null", for example {zhuangtai=0, end_time=null} when
            // end_time was never sent.
            sb.append(sb.length() > 1 ? ", " : "").append(key).append('=').append(params.get(key));
        }
        return sb.append('}').toString();
    }

    private static Dialog dialog() {
        // The most recently shown dialog, even if an older one is still open behind it.
        return ShadowDialog.getLatestDialog();
    }

    private void press(int which) {
        Dialog d = dialog();
        // Support and framework AlertDialogs are handled separately; DatePickerDialog and
        // TimePickerDialog are framework AlertDialogs, so they take the second branch.
        Button b = d instanceof android.support.v7.app.AlertDialog ? ((android.support.v7.app.AlertDialog) d).getButton(which)
                : ((android.app.AlertDialog) d).getButton(which);
        // The button is clicked through the common click helper, like any other view.
        click(b);
    }

    /** Taps these rows of the open list dialog. */
    private void choose(int... positions) {
        // Each call reads the newest dialog, so a chain such as type then model takes two separate
        // calls.
        Dialog d = dialog();
        ListView lv = d instanceof android.support.v7.app.AlertDialog ? ((android.support.v7.app.AlertDialog) d).getListView()
                : ((android.app.AlertDialog) d).getListView();
        for (int p : positions) {
            // No row view is passed, only the position as both position and id; settle after each
            // pick lets the next dialog or request appear.
            lv.performItemClick(null, p, p);
            settle();
        }
    }

    /**
     * Sets the picker's date and confirms; the month is zero based, as in DatePickerDialog itself.
     */
    private void pickDate(int year, int month, int day) {
        ((DatePickerDialog) dialog()).updateDate(year, month, day);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Sets the picker's hour and minute and confirms.
     */
    private void pickTime(int hour, int minute) {
        ((TimePickerDialog) dialog()).updateTime(hour, minute);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /** Types into the open dialog's fields, in order, and confirms. */
    private void fill(String... texts) {
        // Fields are gathered in view-tree order from the dialog's decor view, so texts[0] goes to
        // the first field in the layout.
        List<EditText> fields = new ArrayList<>();
        edits(dialog().getWindow().getDecorView(), fields);
        // Fewer texts than fields leave the rest as they are; more texts than fields fail with an
        // index error.
        for (int i = 0; i < texts.length; i++) {
            fields.get(i).setText(texts[i]);
        }
        // Confirms with the positive button even when an empty text was typed.
        press(DialogInterface.BUTTON_POSITIVE);
    }

    private static void edits(View v, List<EditText> out) {
        // A depth-first walk that adds each EditText in the order its parents hold them.
        if (v instanceof EditText) {
            out.add((EditText) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                edits(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
