/*
 * Robolectric tests of the bought-course flow: the order list under My courses, the order detail
 * screen, booking a session from a schedule list or by class type, campus and timetable, rating a
 * class, and the branches of the detail button. Replies for each path are stubbed before the
 * screen that needs them is started or clicked. myCourses and courseDetail walk from MainActivity
 * to the detail of order C1, and answerOrderInfo stubs that detail and the profile it reads. The
 * views helper returns every view with a given id, because list rows repeat their ids and tests
 * pick a row by index.
 */
package com.pelnora.minshair.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.pelnora.minshair.AppTest;
import com.pelnora.minshair.MainActivity;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.lesson.LessonInformationActivity;
import com.pelnora.minshair.activity.lesson.PaymentOrderActivity;
import com.pelnora.minshair.activity.my.CourseListActivity;
import com.pelnora.minshair.activity.my.MyCourseActivity;
import com.pelnora.minshair.activity.my.MyLessonDetailActivity;
import com.pelnora.minshair.backend.Backend;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A bought course's details, booking sessions, rating a class. */
public class LessonBookJobsTest extends AppTest {

    /**
     * Paths that tests both stub and inspect through backend.last, which gives the parameters of
     * the latest request to that path.
     */
    private static final String ORDERS = "/apis/msmy/curriculum/curriculum-order-list";
    private static final String ORDER_INFO = "/apis/msmy/curriculum/curriculum-order-info";
    private static final String SCHEDULE = "/apis/msmy/curriculum/curriculum-schedule";
    private static final String BESPEAK = "/apis/msmy/curriculum/curriculum-bespeak-buy";
    private static final String SCORE = "/apis/msmy/curriculum/curriculum-order-user-score";

    /** My courses with two orders: C1 waits to be booked, C2 is unpaid. */
    private Activity myCourses() {
        // curriculum_info is a JSON array held in a string inside each order, hence the escaped
        // quotes; C1 carries class_id 5 and goods id 11, which later requests must reuse.
        backend.answer(ORDERS, "[{ordernum:'N1',order_code:'C1',status:'1',class_id:'5',nianka_id:'0',"
                + "curriculum_info:'[{id:\"11\",goods_name:\"烫发精修\",goods_pic:\"[]\",price:\"980\",status:\"1\",order_code:\"C1\",class_id:\"5\"}]'},"
                + "{ordernum:'N2',order_code:'C2',status:'0',class_id:'6',nianka_id:'0',"
                + "curriculum_info:'[{id:\"12\",goods_name:\"染发基础\",goods_pic:\"[]\",price:\"500\",status:\"0\",order_code:\"C2\",class_id:\"6\"}]'}]");
        signIn();
        Activity main = start(MainActivity.class);
        // The orders list is reached through the ll_my tab and then its ll_course entry, and the
        // stub above must already be in place.
        click(main, R.id.ll_my);
        click(main, R.id.ll_course);
        return next(main);
    }

    /**
     * Only status varies; the rest is fixed: writeoff w1 has no student evaluations while w2 has
     * both, and orderclassinfo holds one class of type 0 with status 2 and one of type 9, both
     * with class_type_id 3.
     */
    private void answerOrderInfo(String status) {
        backend.answer(ORDER_INFO, "{QrCode_relative:'qr/C1.png',work_time:'2025-12-31',class_id:'5',status:'" + status + "',"
                + "ordergoods:{id:'77',good:{name:'烫发精修',price:'980',y_price:'1200',curriculum_time:'30天',credential:'是',guarantee:'否',pic:'[]'},"
                + "writeoff:[{id:'w1',work_time:'2025-05-01',work_name:'李老师',achievement:'90',hx_time:'09:00',hx_sign_out_time:'17:00',"
                + "teacher_evaluation:'认真',student_evaluation_to_teacher:'',student_evaluation_to_kefu:''},"
                + "{id:'w2',work_time:'2025-05-02',work_name:'张老师',achievement:'85',hx_time:'09:00',hx_sign_out_time:'17:00',"
                + "teacher_evaluation:'不错',student_evaluation_to_teacher:'很好',student_evaluation_to_kefu:'热情'}]},"
                + "orderclassinfo:[{schedule_class_name:'烫发一班',order_code:'C1',schedule_day_start:'2025-06-01',schedule_day_end:'2025-06-05',"
                + "teacher_name:'李老师',help_teacher_name:'王助教',schedule_field_pay:'100',type:'0',status:'2',class_type_id:'3'},"
                + "{schedule_class_name:'烫发二班',order_code:'C1',type:'9',status:'0',class_type_id:'3'}]}");
        backend.answer("/apis/msmy/user-info/user-info", "{trade_name:'美发店',mobile:'13800000000',invitecode:'A1'}");
    }

    @Test
    public void seeCourseOrderDetails() {
        answerOrderInfo("1");
        Activity courses = myCourses();
        // The first lesson_ll row is order C1, so the detail must be requested with order_code C1
        // and goods_id 11 taken from its curriculum_info.
        click(views(courses, R.id.lesson_ll).get(0));
        Activity detail = next(courses);
        assertEquals("C1", backend.last(ORDER_INFO).param("order_code"));
        assertEquals("11", backend.last(ORDER_INFO).param("goods_id"));
        List<String> texts = visibleTexts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("烫发精修"));
        assertTrue(texts.contains("2025-12-31"));
        // The value shown right after the certificate label must be the credential field, 是.
        assertEquals("是", texts.get(texts.indexOf("赠送证书") + 1));
        assertTrue(texts.contains("预约"));
        assertTrue(texts.contains("李老师"));
        assertTrue(texts.contains("烫发一班"));
    }

    private Activity courseDetail(String status) {
        answerOrderInfo(status);
        Activity courses = myCourses();
        click(views(courses, R.id.lesson_ll).get(0));
        return next(courses);
    }

    @Test
    public void bookSessionForBoughtCourse() {
        Activity detail = courseDetail("1");
        backend.answer(SCHEDULE, "[{id:'s1',name:'烫发一班',image:'',day_start:'2025-06-01 09:00',day_end:'2025-06-05 17:00',field_pay:'100'},"
                + "{id:'s2',name:'烫发二班',image:'',day_start:'2025-07-01 09:00',day_end:'2025-07-05 17:00',field_pay:'100'}]");
        backend.answer(BESPEAK, "{ispay:'1'}");
        // The first tv_comit in the window is the detail's book button; it opens the schedule
        // list, requested with id 5, C1's class_id.
        click(views(detail, R.id.tv_comit).get(0));
        Activity list = next(detail);
        assertEquals("5", backend.last(SCHEDULE).param("id"));
        // Only the date part of day_start and day_end is kept and joined with 至, so s2's
        // "2025-07-01 09:00" to "2025-07-05 17:00" reads 2025-07-01至2025-07-05.
        assertTrue(visibleTexts(list.getWindow().getDecorView()).contains("2025-07-01至2025-07-05"));
        // Confirming before a row is chosen must only show the prompt.
        click(list, R.id.tv_sure);
        assertEquals("请选择预约课程!", toast());
        click(views(list, R.id.rl_lesson).get(1));
        click(list, R.id.tv_sure);
        Backend.Request sent = backend.last(BESPEAK);
        // Row 1 is s2; user_id 7 is expected from the signed-in user and isfuxun is 0 for a first
        // booking.
        assertEquals("C1 s2 7 0", sent.param("order_code") + " " + sent.param("schedule_id") + " " + sent.param("user_id") + " " + sent.param("isfuxun"));
        assertEquals("预约成功！", toast());
        // ispay 1 needs no payment, so the list shows success and finishes.
        assertTrue(list.isFinishing());
    }

    @Test
    public void bookByTypeCampusAndTimetable() {
        Activity detail = courseDetail("1");
        click(views(detail, R.id.tv_fx).get(0));
        Activity book = next(detail);
        // The book screen shows the name of the order's first class as its type.
        assertEquals("烫发一班", text(book, R.id.tv_type));
        // The checks run in order: confirm without a timetable asks for one, and the timetable row
        // refuses to open before a campus is chosen.
        click(book, R.id.tv_sure);
        assertEquals("请选择课程表", toast());
        click(book, R.id.ll_table);
        assertEquals("请选择上课地点", toast());
        backend.answer("/apis/msmy/curriculum/curriculum-area-list", "[{id:21,name:'北京校区'},{id:22,name:'上海校区'}]");
        click(book, R.id.ll_class);
        // The campus picker opens as a popup window, so it is fetched as the application's latest
        // one.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("21", backend.last("/apis/msmy/curriculum/curriculum-area-list").param("pid"));
        // Confirming without moving the picker takes the first campus, 北京校区 with id 21.
        click(picker.getContentView().findViewById(R.id.tv_confirm));
        assertEquals("北京校区", text(book, R.id.tv_class));
        backend.answer(SCHEDULE, "[{id:31,goods_name:'烫发精修',class_name:'烫发一班',day_start:'2025-06-01',field_pay:'0'},"
                + "{id:32,goods_name:'烫发精修',class_name:'烫发一班',day_start:'2025-06-08',field_pay:'0'}]");
        click(book, R.id.ll_table);
        Activity select = next(book);
        click(select, R.id.rl_right);
        assertEquals("请选择课程", toast());
        // The timetable is requested with class_id 3, the class_type_id of C1's classes, and
        // area_school_id 21, the campus chosen.
        assertEquals("3 21", backend.last(SCHEDULE).param("class_id") + " " + backend.last(SCHEDULE).param("area_school_id"));
        ListView rows = (ListView) select.findViewById(R.id.rv);
        // Row 1 is schedule 32, which the booking must later send.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        click(select, R.id.rl_right);
        // Robolectric does not deliver the result by itself, so the select screen's result intent
        // is handed back to the book screen here.
        shadowOf(book).receiveResult(select.getIntent(), Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("烫发精修", text(book, R.id.tv_table));
        backend.answer("/apis/msmy/role/training", "200", "预约成功", null);
        click(book, R.id.tv_sure);
        assertEquals("C1 32", backend.last("/apis/msmy/role/training").param("order_code") + " " + backend.last("/apis/msmy/role/training").param("schedule_id"));
        assertEquals("预约成功", toast());
        // After a successful booking the flow returns to MyCourseActivity.
        assertEquals(MyCourseActivity.class.getName(), shadowOf(book).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateTeacherAndService() {
        Activity detail = courseDetail("1");
        backend.answer(SCORE, "200", "评价成功", null);
        // The first tv_evaluate belongs to w1, the session without student evaluations, and its
        // parent row must be visible.
        List<View> rate = views(detail, R.id.tv_evaluate);
        assertEquals(View.VISIBLE, ((View) rate.get(0).getParent()).getVisibility());
        click(rate.get(0));
        Activity appraise = next(detail);
        type(appraise, R.id.et_content, "讲得清楚");
        // The teacher comment alone is refused until the customer-service comment is typed.
        click(appraise, R.id.tv_comit);
        assertEquals("请输入对客服的评价", toast());
        type(appraise, R.id.et_scontent, "回复及时");
        // Requests are counted before submitting: index loads is the score post and index loads +
        // 1 must reload the order info so the detail refreshes.
        int loads = backend.requests().size();
        click(appraise, R.id.tv_comit);
        assertEquals("w1", backend.last(SCORE).param("writeoff_id"));
        // score is sent as a JSON array, teacher comment first and service comment second.
        assertEquals("[\"讲得清楚\",\"回复及时\"]", backend.last(SCORE).param("score"));
        assertEquals("评价成功", toast());
        assertTrue(appraise.isFinishing());
        assertEquals(ORDER_INFO, backend.requests().get(loads + 1).path);
    }

    /** The detail's button: an unpaid order goes to payment; a user without a shop name completes the profile first; without a profile it opens nothing. */
    @Test
    public void courseDetailButtonFollowsOrderStatusAndProfile() {
        signIn();
        // Status 0 turns the button into pay, which opens PaymentOrderActivity for order C1.
        answerOrderInfo("0");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyLessonDetailActivity.class)
                .putExtra("lesson_id", "11").putExtra("lesson_order", "C1").putExtra("start", "0");
        Activity unpaid = start(MyLessonDetailActivity.class, open);
        assertEquals("立即支付", text(unpaid, R.id.tv_comit));
        click(unpaid, R.id.tv_comit);
        Intent pay = shadowOf(unpaid).getNextStartedActivity();
        assertEquals(PaymentOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("C1", pay.getStringExtra("order_code"));

        answerOrderInfo("1");
        // An empty trade_name sends the user to LessonInformationActivity with class_id 5, code_id
        // C1 and the ordergoods id 77.
        backend.answer("/apis/msmy/user-info/user-info", "{trade_name:'',mobile:'13800000000',invitecode:'A1'}");
        Activity noShop = start(MyLessonDetailActivity.class, open);
        click(noShop, R.id.tv_comit);
        Intent info = shadowOf(noShop).getNextStartedActivity();
        assertEquals(LessonInformationActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("5 C1 77", info.getStringExtra("class_id") + " " + info.getStringExtra("code_id") + " " + info.getStringExtra("order_gooods_id"));

        // With the profile request refused, the button must start nothing.
        backend.answer("/apis/msmy/user-info/user-info", "500", "失败", null);
        Activity noProfile = start(MyLessonDetailActivity.class, open);
        click(noProfile, R.id.tv_comit);
        assertNull(shadowOf(noProfile).getNextStartedActivity());
    }

    /** An orders answer without a code is a server error, not a crash. */
    @Test
    public void courseOrdersAnswerWithoutCodeSaysServerError() {
        signIn();
        // A null code is passed where a status code goes, and the fixed server-error text is
        // expected instead of the message.
        backend.answer(ORDERS, null, "维护中", null);
        start(MyCourseActivity.class);
        assertEquals("服务器异常，请稍后再试", toast());
    }

    /** Retraining sends isfuxun "1"; a booking the server marks unpaid (ispay "2") opens the payment of order_code_pay. */
    @Test
    public void retrainingBookingThatNeedsPaymentOpensOrderPay() {
        signIn();
        backend.answer(SCHEDULE, "[{id:'s1',name:'烫发一班',day_start:'2025-06-01',day_end:'2025-06-05',field_pay:'100'},"
                + "{id:'s2',name:'烫发二班',day_start:'2025-07-01',day_end:'2025-07-05',field_pay:'100'}]");
        // ispay 2 means payment is still due: the pay screen must show order_code C1 and amount
        // 100 while the list finishes; courseState "2" is what makes isfuxun 1.
        backend.answer(BESPEAK, "{ispay:'2',order_code:'C1',order_code_pay:'P9',pay:'100'}");
        Activity list = start(CourseListActivity.class, new Intent(RuntimeEnvironment.getApplication(), CourseListActivity.class)
                .putExtra("id", "5").putExtra("ordercode", "C1").putExtra("courseState", "2"));
        click(views(list, R.id.rl_lesson).get(0));
        click(list, R.id.tv_sure);
        assertEquals("1", backend.last(BESPEAK).param("isfuxun"));
        Activity pay = next(list);
        assertEquals("订单编号：C1", text(pay, R.id.tv_order));
        assertEquals("支付金额：￥100", text(pay, R.id.tv_price));
        assertTrue(list.isFinishing());
    }

    /** A course with no timetable says so and sends the user to the campus list. */
    @Test
    public void courseWithoutTimetableOpensCampusList() {
        signIn();
        // An empty schedule shows the no-schedule text and opens the campus list, filled from
        // get-school.
        backend.answer(SCHEDULE, "[]");
        backend.answer("/apis/msmy/erweimas/get-school", "[{id:'1',name:'北京校区',image:''},{id:'2',name:'上海校区',image:''}]");
        Activity list = start(CourseListActivity.class, new Intent(RuntimeEnvironment.getApplication(), CourseListActivity.class)
                .putExtra("id", "5").putExtra("ordercode", "C1").putExtra("courseState", "0"));
        assertEquals("暂无排课信息", text(list, R.id.tv_desc));
        Activity campuses = next(list);
        assertEquals("校区列表", text(campuses, R.id.tv_title));
        assertTrue(visibleTexts(campuses.getWindow().getDecorView()).contains("上海校区"));
    }

    /** All views with the id under the activity's window, in order. */
    static List<View> views(Activity activity, int id) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, found);
        return found;
    }

    /**
     * Depth-first, each parent before its children, so matches come back in layout order and index
     * 0 is the topmost; the root itself counts if its id matches.
     */
    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }
}
