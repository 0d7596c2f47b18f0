/*
 * Drives the teacher-side screens under Robolectric with queued JSON answers. dayLessons() opens
 * the calendar, checks the marker on the 15th, taps it and returns the day's lesson list, from
 * which the delete, booking and grading tests continue. The create tests fill CreateLessonActivity
 * through its list dialogs (pickRow), date dialogs (pickDate) and campus popup, then compare the
 * submitted parameters. The my-tab tests store roles before Main starts to reach the reminder and
 * QR-scan entries. The scan test feeds ScanCamera a generated QR bitmap that the @After method
 * clears, and swipe() and day() supply the touches and the calendar cells.
 */
package com.pelnora.minshair.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelnora.minshair.AppTest;
import com.pelnora.minshair.MainActivity;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.my.CreateLessonActivity;
import com.pelnora.minshair.activity.my.MyLessonActivity;
import com.pelnora.minshair.scan.ScanCamera;

import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A teacher's lesson calendar, bookings, grading and new lessons. */
public class TeacherJobsTest extends AppTest {

    /**
     * Paths used by more than one test; AREAS serves the campus list both for the day-list filter
     * and for the create form.
     */
    private static final String MARKS = "/apis/msmy/curriculum/course-reservation";
    private static final String DAY = "/apis/msmy/curriculum/curriculum-getlist-day";
    private static final String CDETAIL = "/apis/msmy/curriculum/curriculum-cdetail";
    private static final String HX = "/apis/msmy/curriculum/curriculum-hxend";
    private static final String AREAS = "/apis/msmy/curriculum/curriculum-area-list";

    /** The 15th of this month, as the calendar names its days. */
    private static String day15() {
        // Year and zero-padded month both come from the same Calendar, giving yyyy-MM-15; every
        // month has a 15th, so the tests work whatever day they run.
        return String.format("%1$tY-%1$tm-15", Calendar.getInstance());
    }

    /** The teacher's calendar (nothing in the app starts it) with lessons on the 15th; taps the 15th. */
    private Activity dayLessons() {
        signIn();
        // The second mark falls in another month, so the shown month gets a marker only on the
        // 15th, and the 16th, having no entry, must stay GONE.
        backend.answer(MARKS, "[{id:'1',day_start:'" + day15() + "'},{id:'2',day_start:'2001-01-01'}]");
        // curriculum_id carries the lesson name and day_end a date plus time; the list must show
        // day_start followed by the time part of day_end, as the " 至 17:00" check below expects.
        backend.answer(DAY, "[{id:'81',curriculum_id:'烫发精修',day_start:'" + day15() + "',day_end:'" + day15() + " 17:00',number:'a.png'},"
                + "{id:'82',curriculum_id:'染发基础',day_start:'" + day15() + "',day_end:'" + day15() + " 18:00',number:'b.png'}]");
        Activity calendar = start(MyLessonActivity.class);
        View cell = day(calendar, "15");
        assertEquals(View.VISIBLE, cell.findViewById(R.id.maker).getVisibility());
        assertEquals(View.GONE, day(calendar, "16").findViewById(R.id.maker).getVisibility());
        click(cell);
        return next(calendar);
    }

    @Test
    public void seeCalendarAndDayLessons() {
        Activity lessons = dayLessons();
        // The tapped cell's date is sent as day_start when the day list loads.
        assertEquals(day15(), backend.last(DAY).param("day_start"));
        List<String> texts = visibleTexts(lessons.findViewById(R.id.lv));
        assertTrue(texts.toString(), texts.contains("染发基础"));
        assertTrue(texts.contains(day15() + " 至 17:00"));
        // Confirming the filter popup without changing its choice sends the first campus, 21, and
        // reloads the day list with campus_id.
        backend.answer(AREAS, "[{id:21,name:'北京校区'},{id:22,name:'上海校区'}]");
        click(lessons, R.id.rl_right_text);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm));
        assertEquals("21", backend.last(DAY).param("campus_id"));
        backend.answer("/apis/msmy/curriculum/curriculum-delcurrinfo", "200", "删除成功", null);
        RecyclerView list = (RecyclerView) lessons.findViewById(R.id.lv);
        // Second row, lesson 82. The first swipe goes from 3/4 to 1/4 of the row width, sliding it
        // left; the second is a tap 10 px inside the right edge that must trigger the delete. For
        // a 400 px row: 300→100, then a tap at 390.
        View row = list.getChildAt(1);
        swipe(list, row.getWidth() * 3 / 4, row.getWidth() / 4, row);
        swipe(list, row.getWidth() - 10, row.getWidth() - 10, row);
        assertEquals("82", backend.last("/apis/msmy/curriculum/curriculum-delcurrinfo").param("id"));
        assertEquals("删除成功", toast());
    }

    @Test
    public void seeBookingsAndEndLesson() {
        Activity lessons = dayLessons();
        backend.answer(CDETAIL, "{id:'81',day_start:'09:00',day_end:'17:00',speaker:'李老师',introduct:'烫发技法',number:'20',is_number:'2',state:'0',"
                + "bespeak:[{id:'1',user_name:'王小美',status:'2',class_work_id:'81',bespeak_time:'2025-06-01'},"
                + "{id:'2',user_name:'赵小丽',status:'2',class_work_id:'81',bespeak_time:'2025-06-02'}]}");
        RecyclerView list = (RecyclerView) lessons.findViewById(R.id.lv);
        // Equal start and end x make this a tap at x=20 on the first row, lesson 81, which opens
        // its bookings instead of sliding the row.
        swipe(list, 20, 20, list.getChildAt(0));
        Activity booking = next(lessons);
        assertEquals("81", backend.last(CDETAIL).param("id"));
        List<String> texts = visibleTexts(booking.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("赵小丽"));
        assertTrue(texts.contains("09:00 至 17:00"));
        backend.answer("/apis/msmy/curriculum/curriculum-endcourse", "200", "课程已结束", null);
        // The count is taken before ending, so index before is the end-course call and before + 1
        // must be the day-list reload that follows it.
        int before = backend.requests().size();
        click(booking, R.id.tv_comit);
        assertEquals("81", backend.last("/apis/msmy/curriculum/curriculum-endcourse").param("class_work_id"));
        assertEquals("课程已结束", toast());
        assertTrue(booking.isFinishing());
        assertEquals(DAY, backend.requests().get(before + 1).path);
    }

    /** On a phone of ordinary height, where the booking list shows both students. */
    @Test
    @Config(qualifiers = "h800dp")
    public void gradeStudentAndReadAppraisal() {
        Activity lessons = dayLessons();
        // With state '1' the end button must be hidden; the first booking, status '0', gets a
        // grade button, and the second, status '1' with an evaluation, gets the details button.
        backend.answer(CDETAIL, "{id:'81',day_start:'09:00',day_end:'17:00',speaker:'李老师',number:'20',is_number:'2',state:'1',"
                + "bespeak:[{id:'5',user_name:'王小美',status:'0',class_work_id:'81'},"
                + "{id:'6',user_name:'赵小丽',status:'1',class_work_id:'81',evaluate:{student_evaluation:['老师很好','客服热情'],teacher_evaluation:'进步快',achievement:'95'}}]}");
        RecyclerView list = (RecyclerView) lessons.findViewById(R.id.lv);
        swipe(list, 20, 20, list.getChildAt(0));
        Activity booking = next(lessons);
        assertEquals(View.GONE, booking.findViewById(R.id.tv_comit).getVisibility());
        // One tv_evaluate view per booking row, in row order, so index 0 is the ungraded student
        // and 1 the graded one.
        List<View> buttons = LessonBookJobsTest.views(booking, R.id.tv_evaluate);
        assertEquals("查看详情", ((TextView) buttons.get(1)).getText().toString());
        click(buttons.get(1));
        Activity read = next(booking);
        // tv_student shows teacher_evaluation, tv_teacher and tv_kefu the two student_evaluation
        // entries in order, and tv_num the achievement.
        assertEquals("进步快 老师很好 客服热情 95", text(read, R.id.tv_student) + " " + text(read, R.id.tv_teacher) + " "
                + text(read, R.id.tv_kefu) + " " + text(read, R.id.tv_num));
        click(buttons.get(0));
        Activity grade = next(booking);
        assertEquals("王小美", text(grade, R.id.tv_student));
        // et_content takes the score and et_fraction the comment: with the comment still empty the
        // submit is refused, and the request below sends 90 as score and the comment as num.
        type(grade, R.id.et_content, "90");
        click(grade, R.id.tv_comit);
        assertEquals("请输入评价内容", toast());
        type(grade, R.id.et_fraction, "手法熟练");
        backend.answer("/apis/msmy/curriculum/curriculum-order-teacher-score", "200", "评分成功", null);
        click(grade, R.id.tv_comit);
        // order_goods_id is the booking's id 5 and class_work_id the lesson 81.
        assertEquals("5 81 90 手法熟练", param("order_goods_id") + " " + param("class_work_id") + " " + param("score") + " " + param("num"));
        assertEquals("评分成功", toast());
        assertTrue(grade.isFinishing());
        // After grading, the last request must be the detail reload, so the booking screen
        // refreshes once the grade screen finishes.
        assertEquals(CDETAIL, backend.requests().get(backend.requests().size() - 1).path);
    }

    private String param(String name) {
        // Reads a parameter of the most recent grading request.
        return backend.last("/apis/msmy/curriculum/curriculum-order-teacher-score").param(name);
    }

    @Test
    public void createScheduledLesson() {
        signIn();
        Activity create = start(CreateLessonActivity.class);
        click(create, R.id.ll_type);
        // Before a course is picked, tapping the type row only toasts, and before a teacher is
        // picked, submitting only toasts.
        assertEquals("请选择课程名称", toast());
        click(create, R.id.rl_right_text);
        assertEquals("请选择教师名称", toast());
        backend.answer("/apis/msmy/curriculum/curriculum-zjlist", "[{id:'t1',name:'李老师'},{id:'t2',name:'张老师'}]");
        backend.answer("/apis/msmy/curriculum/course-name", "[{id:3,name:'烫发精修',price:'980'},{id:4,name:'染发基础',price:'500'}]");
        backend.answer("/apis/msmy/curriculum/curriculum-type", "[{id:'y1',name:'初级班'},{id:'y2',name:'高级班'}]");
        backend.answer(AREAS, "[{id:21,name:'北京校区'},{id:22,name:'上海校区'}]");
        click(create, R.id.ll_teacher_name);
        pickRow(1);
        click(create, R.id.ll_name);
        pickRow(0);
        // Picking row 0, course 3, copies its price into tv_price, and the type list is then
        // fetched with goods_id 3.
        assertEquals("980", text(create, R.id.tv_price));
        click(create, R.id.ll_type);
        assertEquals("3", backend.last("/apis/msmy/curriculum/curriculum-type").param("goods_id"));
        pickRow(1);
        click(create, R.id.ll_date);
        // DatePicker months count from zero, so month 5 comes out as 06 in day_start and day_end.
        pickDate(2025, 5, 1);
        click(create, R.id.ll_end_date);
        pickDate(2025, 5, 5);
        click(create, R.id.ll_school);
        // Confirming the popup unchanged takes the first campus, 21.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm));
        type(create, R.id.et_lesson_member, "20");
        click(create, R.id.rl_right_text);
        // With every field but the venue fee filled, submit is refused with this toast, so that
        // field is checked last.
        assertEquals("请输入场地费", toast());
        type(create, R.id.et_service_price, "100");
        backend.answer("/apis/msmy/curriculum/curriculum-subdata", "200", "创建成功", null);
        click(create, R.id.rl_right_text);
        // sorted() prints these ten keys in a fixed order, so the comparison does not depend on
        // the map's iteration order.
        assertEquals("{user_id=7, teacher_id=t2, speaker=张老师, curriculum_id=3, curriculum_class_id=y2, day_start=2025-06-01, "
                + "day_end=2025-06-05, campus_id=21, number=20, field_pay=100}",
                sorted(backend.last("/apis/msmy/curriculum/curriculum-subdata").params));
        assertEquals("创建成功", toast());
        assertTrue(create.isFinishing());
    }

    /** Picking another course clears its type; each campus picked adds one to the list sent. */
    @Test
    public void newCourseClearsTypeAndCampusesAddUp() {
        signIn();
        // The time extra pre-fills the start date, so no start date is picked and day_start goes
        // out unchanged.
        Activity create = start(CreateLessonActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(),
                CreateLessonActivity.class).putExtra("time", "2025-06-01"));
        assertEquals("2025-06-01", text(create, R.id.tv_date));
        backend.answer("/apis/msmy/curriculum/course-name", "[{id:3,name:'烫发精修',price:'980'},{id:4,name:'染发基础',price:'500'}]");
        backend.answer("/apis/msmy/curriculum/curriculum-type", "[{id:'y1',name:'初级班'},{id:'y2',name:'高级班'}]");
        click(create, R.id.ll_name);
        pickRow(0);
        click(create, R.id.ll_type);
        pickRow(0);
        click(create, R.id.ll_name);
        pickRow(1);
        // Choosing another course after a type was set clears tv_type, which later forces the type
        // to be picked again.
        assertEquals("", text(create, R.id.tv_type));
        // Each confirmed pick appends that fetch's campus on a new line instead of replacing the
        // earlier one.
        backend.answer(AREAS, "[{id:21,name:'北京校区'}]");
        click(create, R.id.ll_school);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm));
        backend.answer(AREAS, "[{id:22,name:'上海校区'}]");
        click(create, R.id.ll_school);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm));
        assertEquals("北京校区\n上海校区", text(create, R.id.tv_school));
        backend.answer("/apis/msmy/curriculum/curriculum-zjlist", "[{id:'t1',name:'李老师'},{id:'t2',name:'张老师'}]");
        click(create, R.id.ll_teacher_name);
        pickRow(0);
        click(create, R.id.rl_right_text);
        // Because the type was cleared, submit is refused until it is picked again, now fetched
        // with the new course's id, 4.
        assertEquals("请选择课程类型", toast());
        click(create, R.id.ll_type);
        assertEquals("4", backend.last("/apis/msmy/curriculum/curriculum-type").param("goods_id"));
        pickRow(1);
        click(create, R.id.ll_end_date);
        pickDate(2025, 5, 5);
        type(create, R.id.et_lesson_member, "20");
        type(create, R.id.et_service_price, "100");
        backend.answer("/apis/msmy/curriculum/curriculum-subdata", "200", "创建成功", null);
        click(create, R.id.rl_right_text);
        // The picked campus ids go out comma-joined in picking order.
        assertEquals("21,22 2025-06-01", backend.last("/apis/msmy/curriculum/curriculum-subdata").param("campus_id") + " "
                + backend.last("/apis/msmy/curriculum/curriculum-subdata").param("day_start"));
    }

    @Test
    public void sendCourseFinishedReminder() {
        // A user with role 14, placed on the my tab so the lesson-over entry can be tapped.
        Activity main = myTab("[\"14\"]");
        backend.answer("/apis/msmy/erweimas/send-message", "200", "成功", null);
        click(main, R.id.ll_my_lesson_over);
        assertEquals("7", backend.last("/apis/msmy/erweimas/send-message").param("user_id"));
        // On code 200 the toast is the app's own text rather than the server message; on 500 the
        // server's message is shown.
        assertEquals("课程结束成功", toast());
        backend.answer("/apis/msmy/erweimas/send-message", "500", "今天没有课程", null);
        click(main, R.id.ll_my_lesson_over);
        assertEquals("今天没有课程", toast());
    }

    @Test
    public void scanQrCodeToVerifyAttendance() throws Exception {
        Activity main = myTab("[\"1\"]");
        click(main, R.id.ll_hx);
        Activity scan = next(main);
        // Opening the scan screen shows this prompt before any frame is read.
        assertEquals("请将二维码放入框内", toast());
        // ScanCamera's frame is set before tv_scan is tapped, since the scan reads that picture.
        ScanCamera.setFrame(qrPicture("C1"));
        backend.answer(HX, "{user_curriculum_list:[{id:'h1',name:'烫发精修',day_start:'2025-06-01',day_end:'2025-06-05'},"
                + "{id:'h2',name:'染发基础',day_start:'2025-07-01',day_end:'2025-07-05'}]}");
        click(scan, R.id.tv_scan);
        // The decoded text C1 goes out as ordercode, with type 1 and user_id 7.
        assertEquals("C1 1 7", backend.last(HX).param("ordercode") + " " + backend.last(HX).param("type") + " " + backend.last(HX).param("user_id"));
        assertTrue(visibleTexts(scan.findViewById(R.id.rv)).contains("烫发精修"));
        click(scan, R.id.tv_sure);
        // Confirming with no lesson selected is refused; tapping the first row selects h1, which
        // is then sent as curriculum_id.
        assertEquals("请选择要核销的课程", toast());
        click(LessonBookJobsTest.views(scan, R.id.rl_sheet).get(0));
        click(scan, R.id.tv_sure);
        assertEquals("h1", backend.last(HX).param("curriculum_id"));
        Activity done = next(scan);
        assertEquals("核销", text(done, R.id.tv_title));
        click(done, R.id.tv_finish);
        // Finishing the result screen starts Main.
        assertEquals(MainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    /** A camera picture of a QR code holding this text. */
    static Bitmap qrPicture(String text) throws Exception {
        // BitMatrix.get and setPixel both take the column first, so each module maps straight to a
        // pixel: set is black, unset white, at 120×120.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 120, 120);
        Bitmap frame = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 120; y++) {
                frame.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return frame;
    }

    @After
    public void noCameraPicture() {
        // ScanCamera holds the frame statically, so clearing it after each test stops a picture
        // set in one test from reaching another.
        ScanCamera.setFrame(null);
    }

    /** Main on the my tab, for a user with these roles. */
    private Activity myTab(String roles) {
        signIn();
        // Roles are stored before Main starts so the my tab is built for them.
        prefs().setRoleID(roles);
        Activity main = start(MainActivity.class);
        click(main, R.id.ll_my);
        return main;
    }

    private static String sorted(java.util.Map<String, String> params) {
        // Absent keys print as null, so a missing parameter shows up in the comparison; keys
        // outside the ten are ignored.
        StringBuilder out = new StringBuilder();
        for (String key : new String[] {"user_id", "teacher_id", "speaker", "curriculum_id", "curriculum_class_id", "day_start",
                "day_end", "campus_id", "number", "field_pay"}) {
            out.append(out.length() == 0 ? "{" : ", ").append(key).append('=').append(params.get(key));
        }
        return out.append('}').toString();
    }

    private void pickRow(int position) {
        // Walks the shown dialogs from newest to oldest and takes the first holding a list with id
        // lv; if none has one, the index drops below zero and get throws.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        ListView rows = null;
        for (int i = shown.size() - 1; rows == null; i--) {
            rows = (ListView) shown.get(i).findViewById(R.id.lv);
        }
        // The row view is built from the adapter only to pass into performItemClick, so the
        // listener gets that position, with the id equal to it.
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
        settle();
    }

    private void pickDate(int year, int month, int day) {
        // The latest dialog must be the date dialog just opened, or the cast fails.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        // The positive button delivers the set date to the screen; settle() then runs the work it
        // posts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The day cell with this number on the month now shown. */
    private static View day(Activity calendar, String number) {
        // Only the month page whose left edge equals the pager's scroll offset, the one in view,
        // is searched, since neighbouring months also have a cell with that number.
        ViewGroup pager = (ViewGroup) calendar.findViewById(R.id.calendarDateView);
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewGroup month = (ViewGroup) pager.getChildAt(i);
            if (month.getLeft() == pager.getScrollX()) {
                for (int j = 0; j < month.getChildCount(); j++) {
                    TextView date = (TextView) month.getChildAt(j).findViewById(R.id.date);
                    if (date.getText().toString().equals(number)) {
                        return month.getChildAt(j);
                    }
                }
            }
        }
        // Reached when the shown month has no cell with this number.
        throw new AssertionError("no day " + number);
    }

    /** A finger on the row from x fromX to x toX, then lifted (a tap when both are equal). */
    private void swipe(View list, float fromX, float toX, View row) {
        // y is the row's vertical middle in the list's coordinates, and every event shares down
        // time t.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // Four moves, 10 ms apart, cover the distance in quarters; from 300 to 100 they go 250,
        // 200, 150, 100, and with equal x they stay put so the gesture is a tap.
        for (int i = 1; i <= 4; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 4, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, y, 0));
        settle();
    }
}
