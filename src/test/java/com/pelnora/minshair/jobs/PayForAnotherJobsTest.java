/*
 * Drives the pay-for-another flows through real screens against the scripted backend: a student
 * asking a boss to pay for an order, the boss paying from a list of requests, the courses others
 * paid for, and confirming students' orders. Tests register canned answers with backend.answer
 * before the screen that calls an endpoint starts or is clicked. They then read back what was sent
 * through backend.last and the Sent helper, which joins named parameters so a whole request is
 * checked in one string. The static EasyPay.testPaid switch and the scanner's fake camera frame
 * are shared between tests, so the @After method resets both after every test.
 */
package com.pelnora.minshair.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelnora.minshair.AppTest;
import com.pelnora.minshair.MainActivity;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.lesson.DaiFuActivity;
import com.pelnora.minshair.activity.lesson.PaymentOrderActivity;
import com.pelnora.minshair.activity.my.MyCourseActivity;
import com.pelnora.minshair.scan.ScanCamera;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.alipay.AlipayInfoImpli;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Asking a boss to pay, the boss paying, courses paid for me, students' orders. */
public class PayForAnotherJobsTest extends AppTest {

    /**
     * Path of the list of pay requests a boss receives; bossRequests checks that it was asked for
     * with boss_id 7 and type 3.
     */
    private static final String BOSS_LIST = "/apis/msmy/erweimas/boss_list";
    /**
     * Alipay signing endpoint. Its answer text becomes the order info handed to the pay library,
     * as the assertions on EasyPay.getLastPayInfo show.
     */
    private static final String ALIPAY = "/ms-alipay/notify-url";

    @After
    public void unpaid() {
        // testPaid is static and decides whether a started payment reports success. If it were
        // left true, the next test's Alipay path would succeed and finish a pay screen that test
        // expects to stay open.
        EasyPay.testPaid = false;
        // Clearing the frame keeps one test's QR picture out of the next test's scanner.
        ScanCamera.setFrame(null);
    }

    /** Main on the my tab, for a user with these roles. */
    private Activity myTab(String roles) {
        signIn();
        // Roles are set after signing in and before MainActivity starts, so the my tab is built
        // for them. The role string is a JSON array of ids.
        prefs().setRoleID(roles);
        Activity main = start(MainActivity.class);
        click(main, R.id.ll_my);
        return main;
    }

    private static String visible(Activity activity) {
        // Joins every visible text under the window into one string, so contains checks can match
        // across views. The same string is passed as the assertion message to show what was on
        // screen.
        return visibleTexts(activity.getWindow().getDecorView()).toString();
    }

    @Test
    public void askBossToPayMyOrder() {
        // Two orders: C2 in status 0 with one course, and C1 in status 1 with no courses. The
        // first pay button belongs to C2, as the order number on the pay screen confirms.
        backend.answer("/apis/msmy/curriculum/curriculum-order-list", "[{ordernum:'N2',order_code:'C2',status:'0',class_id:'6',nianka_id:'0',"
                + "curriculum_info:'[{id:\"12\",goods_name:\"染发基础\",goods_pic:\"[]\",price:\"500\",status:\"0\",order_code:\"C2\",class_id:\"6\"}]'},"
                + "{ordernum:'N1',order_code:'C1',status:'1',class_id:'5',nianka_id:'0',curriculum_info:'[]'}]");
        Activity main = myTab("[\"3\"]");
        click(main, R.id.ll_course);
        Activity courses = next(main);
        click(LessonBookJobsTest.views(courses, R.id.rl_pay).get(0));
        Activity pay = next(courses);
        assertEquals("订单编号：C2", text(pay, R.id.tv_order));
        click(pay, R.id.rb_daifu);
        click(pay, R.id.tv_comit);
        Activity ask = next(pay);
        assertEquals("代付", text(ask, R.id.tv_title));
        click(ask, R.id.tv_comit);
        // Submitting with the account field empty is refused with a toast, before any boss id has
        // been typed.
        assertEquals("ID不能为空", toast());
        backend.answer("/apis/msmy/erweimas/daifustart", "200", "已提交，等待老板审核", null);
        type(ask, R.id.et_account, "9001");
        click(ask, R.id.tv_comit);
        // user_id 7 is the signed-in user, boss_user_id the typed account and orderid the chosen
        // order. do and type are both 1 here, while the annual-card test below expects type 2.
        Sent request = new Sent(backend.last("/apis/msmy/erweimas/daifustart").params);
        assertEquals("7 9001 C2 1 1", request.get("user_id", "boss_user_id", "orderid", "do", "type"));
        assertEquals("已提交，等待老板审核", toast());
        Activity waiting = next(ask);
        assertEquals("等待审核", text(waiting, R.id.tv_title));
        click(waiting, R.id.tv_finish);
        // Finishing the waiting screen leads to my courses, checked through the intent it starts.
        assertEquals(MyCourseActivity.class.getName(), shadowOf(waiting).getNextStartedActivity().getComponent().getClassName());
    }

    /** An annual-card order asks the boss with type "2". */
    @Test
    public void annualCardOrderAsksBossWithCardType() {
        signIn();
        // Answering 1 to the annual-card check is what switches the request type from 1 to 2.
        backend.answer("/apis/msmy/erweimas/is-nianka-order", "1");
        Activity pay = start(PaymentOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), PaymentOrderActivity.class)
                .putExtra("order_code", "K1").putExtra("class_id", "6"));
        click(pay, R.id.rb_daifu);
        click(pay, R.id.tv_comit);
        // The ask screen is only inspected through the intent that would start it, so it is never
        // created here.
        Intent ask = shadowOf(pay).getNextStartedActivity();
        assertEquals("K1 2", ask.getStringExtra("orderid") + " " + ask.getStringExtra("type"));
    }

    /** 扫码代付: the scanner reads the boss's code; a code of another form opens nothing. */
    @Test
    public void submitRequestFromBossCode() throws Exception {
        signIn();
        Activity pay = start(PaymentOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), PaymentOrderActivity.class)
                .putExtra("order_code", "C2"));
        click(pay, R.id.rb_scan_daifu);
        click(pay, R.id.tv_comit);
        // A frame whose QR text is a bare order code is not a boss code. The scan screen shows the
        // invalid-code toast and starts nothing.
        ScanCamera.setFrame(TeacherJobsTest.qrPicture("C1"));
        Activity scan = next(pay);
        assertEquals("扫码代付 无效的二维码", text(scan, R.id.tv_title) + " " + toast());
        assertNull(shadowOf(scan).getNextStartedActivity());
        // A code carrying boss_user_id 9001 as a query parameter is accepted. The submit screen
        // posts it together with the signed-in user 7 and the order C2 passed along from the pay
        // screen.
        ScanCamera.setFrame(TeacherJobsTest.qrPicture("http://www.backend.example/apis/msmy/erweimas/dothing?boss_user_id=9001"));
        backend.answer("/apis/msmy/other/daif", "200", "成功", null);
        // The scan button is pressed again after the frame has been replaced, so this second scan
        // reads the boss code.
        click(scan, R.id.tv_scan);
        Activity daifu = next(scan);
        Sent request = new Sent(backend.last("/apis/msmy/other/daif").params);
        assertEquals("9001 7 C2 1", request.get("boss_user_id", "user_id", "order_code", "do"));
        assertEquals("代付提交成功，等待审核", text(daifu, R.id.status_text));
        assertEquals("订单编号C2", text(daifu, R.id.order_tv));
        click(daifu, R.id.tv_finish);
        assertEquals(MainActivity.class.getName(), shadowOf(daifu).getNextStartedActivity().getComponent().getClassName());

        // Starting the submit screen again with the same intent sends the request again. A 500
        // answer shows the failure text instead of the success text.
        backend.answer("/apis/msmy/other/daif", "500", "订单已代付", null);
        Activity refused = start(DaiFuActivity.class, daifu.getIntent());
        assertEquals("代付提交失败！", text(refused, R.id.status_text));
    }

    /** Turning the screen keeps the shown result and does not submit the request again. */
    @Test
    public void requestIsSubmittedOnceWhenTheScreenIsRecreated() {
        signIn();
        backend.answer("/apis/msmy/other/daif", "200", "成功", null);
        ActivityController<DaiFuActivity> daifu = Robolectric.buildActivity(DaiFuActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DaiFuActivity.class).putExtra("bossId", "9001").putExtra("orderCode", "C2")).setup();
        // settle lets the first instance's request finish before recreating, so the count below
        // shows that the new instance did not send it again.
        settle();
        daifu.recreate();
        settle();
        // Only requests to the daif path are counted. Exactly one must have gone out across both
        // instances.
        assertEquals(1, backend.requests().stream().filter(r -> r.path.equals("/apis/msmy/other/daif")).count());
        assertEquals("代付提交成功，等待审核", text(daifu.get(), R.id.status_text));
        // Tearing the controller down ends the activity so it does not outlive the test.
        daifu.pause().stop().destroy();
    }

    private Activity bossRequests() {
        // Row 51 is open and its service order 61 is in status 2; row 52 is in status 1. Between
        // them the list shows both a paid label and a pay button.
        backend.answer(BOSS_LIST, "[{id:'51',status:'0',username:'王小美',mobile:'13800000000',price:'500',order_code:'C2',create_time:'2025-06-01',"
                + "serviceOrder:'{\"status\":\"2\",\"id\":\"61\",\"is_balance\":\"1\"}',curriculum:'[{\"curriculumName\":\"染发基础\",\"curriculumPic\":\"\",\"num\":\"1\",\"price\":\"500\"}]'},"
                + "{id:'52',status:'1',username:'赵小丽',mobile:'13900000000',price:'980',order_code:'C3',create_time:'2025-05-01',"
                + "serviceOrder:'{\"status\":\"2\",\"id\":\"62\",\"is_balance\":\"1\"}',curriculum:'[]'}]");
        // The amount lookup answers for C2. A later test gives the lookup and the row different
        // prices to show which one the pay screen uses.
        backend.answer("/apis/msmy/erweimas/boss_pay_doing", "{order_code:'C2',price:'500'}");
        Activity main = myTab("[\"4\"]");
        click(main, R.id.ll_my_another);
        Activity list = next(main);
        // All requests are scanned instead of taking only the last one, because other loads may
        // follow the list request. Any single match is enough.
        boolean all = false;
        for (com.pelnora.minshair.backend.Backend.Request r : backend.requests()) {
            all |= r.path.equals(BOSS_LIST) && "7 3".equals(new Sent(r.params).get("boss_id", "type"));
        }
        // The full request list is the failure message, so a miss shows what was actually sent.
        assertTrue(backend.requests().toString(), all);
        return list;
    }

    @Test
    public void bossPaysRequestByAlipay() {
        Activity list = bossRequests();
        String texts = visible(list);
        assertTrue(texts, texts.contains("申请人：王小美 电话：13800000000  代付金额：￥500"));
        assertTrue(texts.contains("已付款"));
        assertTrue(texts.contains("去代付"));
        click(LessonBookJobsTest.views(list, R.id.rl_pay).get(0));
        Activity pay = next(list);
        Sent doing = new Sent(backend.last("/apis/msmy/erweimas/boss_pay_doing").params);
        // With the service order in status 2, the lookup sends the service order's id 61 as
        // boss_pay_id, not the row's id 51.
        assertEquals("7 61", doing.get("boss_id", "boss_pay_id"));
        assertEquals("订单编号：C2", text(pay, R.id.tv_order));
        assertEquals("支付金额：￥500", text(pay, R.id.tv_price));
        // The signing answer for C2 is handed to the pay library unchanged. With testPaid false
        // the payment reports failure, and the pay screen stays open.
        backend.answer(ALIPAY, "order_code=C2&total_amount=500");
        click(pay, R.id.rb_alipay);
        click(pay, R.id.tv_comit);
        assertEquals("C2", backend.last(ALIPAY).param("order_code"));
        assertEquals("order_code=C2&total_amount=500", ((AlipayInfoImpli) EasyPay.getLastPayInfo()).getOrderInfo());
        assertEquals("支付失败", toast());
        assertTrue(!pay.isFinishing());
    }

    /** Balance: the boss_pay endpoint gets the request's ids and amount; then the success and voucher screens. */
    @Test
    public void bossPaysFromBalanceThenSeesVoucher() {
        Activity list = bossRequests();
        click(LessonBookJobsTest.views(list, R.id.rl_pay).get(0));
        Activity pay = next(list);
        backend.answer("/apis/msmy/erweimas/boss_pay", "200", "支付成功", null);
        click(pay, R.id.rb_balance);
        click(pay, R.id.tv_comit);
        Sent sent = new Sent(backend.last("/apis/msmy/erweimas/boss_pay").params);
        // The balance payment sends both ids: boss_pay_id 61 from the service order and id 51 from
        // the row, together with the row's price 500.
        assertEquals("7 61 51 500", sent.get("boss_id", "boss_pay_id", "id", "price"));
        // A successful payment closes the request list that sits behind the pay screen.
        assertTrue(list.isFinishing());
        Activity done = next(pay);
        assertEquals("您已成功代付500元", text(done, R.id.order_tv));
        // In the order details, pay_type 1 is shown as balance on the voucher and status 2 as
        // paid.
        backend.answer("/apis/msmy/curriculum/curriculum-orderdetails", "{price:'500',order_code:'C2',create_time:'2025-06-02',title:'染发基础',pay_type:'1',status:'2'}");
        click(done, R.id.tv_finish);
        Activity voucher = next(done);
        assertEquals("C2", backend.last("/apis/msmy/curriculum/curriculum-orderdetails").param("order_code"));
        assertEquals("￥500 余额 支付成功", text(voucher, R.id.tv_price) + " " + text(voucher, R.id.tv_type) + " " + text(voucher, R.id.tv_start));
    }

    /** A failed amount lookup shows the network error, a refused one the server's message. */
    @Test
    public void bossPayLookupFailedOrRefusedIsShown() {
        // No answer is registered for the amount lookup yet, so the first tap meets the app's
        // network-error string.
        backend.answer(BOSS_LIST, "[{id:'51',status:'0',username:'王小美',price:'500',order_code:'C2',"
                + "serviceOrder:'{\"status\":\"2\",\"id\":\"61\"}',curriculum:'[]'}]");
        Activity main = myTab("[\"4\"]");
        click(main, R.id.ll_my_another);
        Activity list = next(main);
        click(LessonBookJobsTest.views(list, R.id.rl_pay).get(0));
        next(list);
        assertEquals(list.getString(R.string.net_error), toast());
        // Once the lookup answers 500, the server's own message is shown as the toast.
        backend.answer("/apis/msmy/erweimas/boss_pay_doing", "500", "该代付已取消", null);
        click(LessonBookJobsTest.views(list, R.id.rl_pay).get(0));
        next(list);
        assertEquals("该代付已取消", toast());
    }

    /** A request whose service order is still open ("1") is the boss's own 400 yuan payment, finished by Alipay when paid. */
    @Test
    public void bossOwnPaymentClosesWhenAlipayPays() {
        // Row 53's service order is in status 1. That row offers 去支付, and the lookup sends the
        // row's own id 53 as boss_pay_id.
        backend.answer(BOSS_LIST, "[{id:'53',status:'0',username:'王小美',mobile:'13800000000',price:'400',order_code:'C4',"
                + "serviceOrder:'{\"status\":\"1\",\"id\":\"63\"}',curriculum:'[]'},"
                + "{id:'54',status:'1',username:'赵小丽',price:'980',order_code:'C3',serviceOrder:'{\"status\":\"2\"}',curriculum:'[]'}]");
        // The lookup answers 999, yet the pay screen shows 400, which is the list row's price. The
        // amount shown comes from the row, not from the lookup.
        backend.answer("/apis/msmy/erweimas/boss_pay_doing", "{order_code:'C4',price:'999'}");
        Activity main = myTab("[\"4\"]");
        click(main, R.id.ll_my_another);
        Activity list = next(main);
        assertTrue(visible(list).contains("去支付"));
        click(LessonBookJobsTest.views(list, R.id.rl_pay).get(0));
        Activity pay = next(list);
        assertEquals("53", backend.last("/apis/msmy/erweimas/boss_pay_doing").param("boss_pay_id"));
        assertEquals("支付金额：￥400", text(pay, R.id.tv_price));
        backend.answer(ALIPAY, "order_code=C4&total_amount=400");
        // With testPaid set, the Alipay call reports success, the success toast shows and the pay
        // screen finishes.
        EasyPay.testPaid = true;
        click(pay, R.id.rb_alipay);
        click(pay, R.id.tv_comit);
        assertEquals("支付成功", toast());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void seeCoursesPaidForMe() {
        // currnum is shown as the remaining count, as in 剩余数量:2 for the first course.
        backend.answer("/apis/msmy/user/my-daifu-curriculum", "[{curriculum:{name:'烫发精修',pic:[]},currnum:'2'},{curriculum:{name:'染发基础',pic:[]},currnum:'1'}]");
        Activity main = myTab("[\"13\"]");
        click(main, R.id.ll_my_class);
        Activity paid = next(main);
        assertEquals("7", backend.last("/apis/msmy/user/my-daifu-curriculum").param("user_id"));
        String texts = visible(paid);
        assertTrue(texts, texts.contains("代付课程"));
        assertTrue(texts.contains("染发基础"));
        assertTrue(texts.contains("剩余数量:2"));

        // An empty answer shows the no-records text. The tap is repeated on the main screen so the
        // list is loaded again.
        backend.answer("/apis/msmy/user/my-daifu-curriculum", "[]");
        click(main, R.id.ll_my_class);
        assertEquals("暂无代付信息", text(next(main), R.id.tv_desc));
    }

    @Test
    public void confirmStudentOrder() {
        // Order 71 has pay_type 1 and order 72 pay_type 2. Between them the list shows one unpaid
        // label and one paid label.
        backend.answer("/apis/msmy/other/daifulist", "[{id:'71',username:'王小美',currname:'烫发精修',price:'980',create_time:'2025-06-01',order_code:'C5',pay_type:'1'},"
                + "{id:'72',username:'赵小丽',currname:'染发基础',price:'500',create_time:'2025-05-01',order_code:'C6',pay_type:'2'}]");
        Activity main = myTab("[\"12\"]");
        click(main, R.id.ll_student_order);
        Activity orders = next(main);
        String texts = visible(orders);
        assertTrue(texts, texts.contains("未支付"));
        assertTrue(texts.contains("已支付"));
        List<View> rows = LessonBookJobsTest.views(orders, R.id.rl_student);
        click(rows.get(1));
        // Opening the second row, order 72, hides the type block on its detail screen.
        assertEquals(View.GONE, next(orders).findViewById(R.id.ll_type).getVisibility());
        click(rows.get(0));
        Activity detail = next(orders);
        assertEquals("王小美 烫发精修 C5 ￥ 980", text(detail, R.id.tv_name) + " " + text(detail, R.id.tv_class) + " "
                + text(detail, R.id.tv_code) + " " + text(detail, R.id.tv_price));
        // Cancelling must not reach the backend; the unchanged request count proves it.
        int before = backend.requests().size();
        click(detail, R.id.tv_cancel);
        assertEquals(before, backend.requests().size());
        backend.answer("/apis/msmy/other/editorder", "200", "确认成功", null);
        // Confirming sends the order's id 71, after which the list is loaded again, so the very
        // last request is to daifulist.
        click(detail, R.id.tv_commit);
        assertEquals("71", backend.last("/apis/msmy/other/editorder").param("id"));
        assertEquals("确认成功", toast());
        assertEquals("/apis/msmy/other/daifulist", backend.requests().get(backend.requests().size() - 1).path);
        Activity success = next(detail);
        assertEquals("支付成功", text(success, R.id.tv_title));
        click(success, R.id.tv_finish);
        assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    /** The named parameters of one request, joined by spaces. */
    private static final class Sent {
        private final java.util.Map<String, String> params;

        Sent(java.util.Map<String, String> params) {
            this.params = params;
        }

        /**
         * Looks up each name in turn and joins the values with single spaces, so user_id 7 and do
         * 1 give "7 1". A name the map has no value for appends the text null, which makes a
         * missing parameter visible in the failed comparison. The space is skipped while the
         * builder is still empty, so an empty first value also drops the separator before the
         * second value.
         */
        String get(String... names) {
            StringBuilder out = new StringBuilder();
            for (String name : names) {
                out.append(out.length() == 0 ? "" : " ").append(params.get(name));
            }
            return out.toString();
        }
    }
}
