/*
 * Robolectric tests that drive the lesson area of the app through its real screens against canned
 * backend answers: category and lesson lists, lesson details, order confirmation, payment, annual
 * cards, the campus and month timetable, booking, personal info and the user's course orders. The
 * private helpers chain into one another (main, lessonTab, lessonList, lessonDetails,
 * orderDetails, payment), so each helper registers the answers for the screen it reaches and then
 * calls the step before it. Answers must be registered before the step whose screen requests them.
 * Assertions read what the screens show and what they sent through backend.last and
 * backend.requests. The static EasyPay.testPaid flag is shared across tests and is reset after
 * each one.
 */
package com.pelnora.minshair.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ListView;

import com.pelnora.minshair.AppTest;
import com.pelnora.minshair.MainActivity;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.lesson.AnnualCardActivity;
import com.pelnora.minshair.activity.lesson.AnnualCardDetailActivity;
import com.pelnora.minshair.activity.lesson.BuyAnnualActivity;
import com.pelnora.minshair.activity.lesson.LessonDetailsActivity;
import com.pelnora.minshair.activity.lesson.LessonInformationActivity;
import com.pelnora.minshair.activity.lesson.LessonListActivity;
import com.pelnora.minshair.activity.lesson.OrderAnnualCardActivity;
import com.pelnora.minshair.activity.lesson.MonthDetailActivity;
import com.pelnora.minshair.activity.lesson.OrderDetailsActivity;
import com.pelnora.minshair.activity.lesson.OrderPayActivity;
import com.pelnora.minshair.activity.lesson.PaySuccessActivity;
import com.pelnora.minshair.activity.lesson.PaymentOrderActivity;
import com.pelnora.minshair.activity.lesson.RowClassDetailActivity;
import com.pelnora.minshair.activity.lesson.SchoolMonthActivity;
import com.pelnora.minshair.activity.lesson.ServiceSuccessActivity;
import com.pelnora.minshair.activity.my.CourseListActivity;
import com.pelnora.minshair.activity.my.MyCourseActivity;
import com.pelnora.minshair.activity.my.MyLessonDetailActivity;
import com.pelnora.minshair.backend.Backend;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.alipay.AliPay;
import com.xgr.easypay.alipay.AlipayInfoImpli;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Lesson categories, lists, details, orders, payment, annual cards, timetable and my courses. */
public class LessonJobsTest extends AppTest {

    /**
     * testPaid is static, so a value set to true inside one test would outlive that test. The
     * Alipay tests expect the failure toast while it is false, which is why it is reset after
     * every test.
     */
    @After
    public void unpaid() {
        // false is the value under which the Alipay tests expect the failure toast and no success
        // screen.
        EasyPay.testPaid = false;
    }

    /**
     * Signs in and registers empty carousel, goods and curriculum lists for the home path, so no
     * home row can be confused with lesson rows in later lookups. Both answers are set before
     * start because they must already be in place when the screen first loads.
     */
    private MainActivity main() {
        signIn();
        backend.answer("/apis/msmy/other/banb", "{versionNumber:'0'}");
        backend.answer("/apis/msmy/home/home", "{carousel:[],goods:[],curriculum:[]}");
        return start(MainActivity.class);
    }

    /**
     * Takes the next intent from Robolectric's queue of started activities, so repeated calls
     * return starts in the order they happened. If nothing was started, intent is null and the
     * test fails with a NullPointerException instead of an assertion message.
     */
    private static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Comparing class names makes a failure show which screen opened instead of the expected
        // one.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The texts of every row of a list, as scrolling through it shows them. */
    private static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build every row fresh, including rows the test
            // window never lays out, which getChildAt would miss.
            View row = list.getAdapter().getView(i, null, list);
            texts.addAll(visibleTexts(row));
            // Order rows and annual card rows hold a nested list of their lessons. It is walked
            // recursively so the inner texts follow their parent's texts.
            if (row.findViewById(R.id.mlistview) != null) {
                texts.addAll(rows((ListView) row.findViewById(R.id.mlistview)));
            }
        }
        return texts;
    }

    private void tapRow(ListView list, int position) {
        // getChildAt counts from the first visible row, so it matches the adapter position only
        // while the list is at the top. The position is also passed as the item id.
        list.performItemClick(list.getChildAt(position), position, position);
        settle();
    }

    private MainActivity lessonTab() {
        // path_img is a JSON array held inside a string, and its two entries are the banner page
        // count of 2 checked in the tab test. Category 5 opens a lesson list and category 6, the
        // second, opens the annual cards.
        backend.answer("/apis/msmy/home/curriculum", "{carousel:[{path_img:'[\"k1.jpg\",\"k2.jpg\"]'}],"
                + "class:[{id:'5',type_name:'剪发',pic:'[\"t5.jpg\"]'},{id:'6',type_name:'年卡',pic:'[\"t6.jpg\"]'}]}");
        MainActivity main = main();
        click(main, R.id.ll_lesson);
        return main;
    }

    private LessonListActivity lessonList() {
        // Two lessons are set up for the first category. The test expects its id 5 to go out as
        // type_id, and each jiesao to show behind a prefix.
        backend.answer("/apis/msmy/curriculum/curriculum-list", "[{id:'51',name:'剪发基础',pic:'[\"l1.jpg\"]',jiesao:'零基础入门'},"
                + "{id:'52',name:'剪发进阶',pic:'[\"l2.jpg\"]',jiesao:'提升技巧'}]");
        MainActivity main = lessonTab();
        // The first grid cell is category 5, and its image view carries the click.
        click(((RecyclerView) main.findViewById(R.id.lv)).getChildAt(0).findViewById(R.id.iv));
        return next(main);
    }

    private LessonDetailsActivity lessonDetails() {
        // Lesson 51 carries two prices, 90.00 and 120.00, and the details test expects both
        // strings exactly as given, together with the date and both type names.
        backend.answer("/apis/msmy/curriculum/curriculum-info", "{id:'51',name:'剪发基础',created_at:'2019-03-01',type_name:'课程',"
                + "typeclass_name:'剪发',y_price:'90.00',price:'120.00',introduct:'<p>三天学会</p>',pic:'[\"p1.jpg\",\"p2.jpg\"]'}");
        LessonListActivity list = lessonList();
        // rl_lesson is found through the list, so the first lesson row, id 51, is opened.
        click(list.findViewById(R.id.lv).findViewById(R.id.rl_lesson));
        return next(list);
    }

    private PaymentOrderActivity payment() {
        // y_price 180 is what the payment screen shows after the order count is raised from 1 to 2
        // at 90 each. The is_ flags decide which payment options stay visible.
        backend.answer("/apis/msmy/curriculum/buy-curriculum", "{order_code:'KC001',y_price:'180',is_balance:'1',is_integral:'0',is_daifu:'1',is_alipay:'1'}");
        OrderDetailsActivity order = orderDetails();
        // One increment makes the order number 2, which the buy call sends as number.
        click(order.findViewById(R.id.tv_add_jia));
        click(order, R.id.tv_comit);
        return next(order);
    }

    private OrderDetailsActivity orderDetails() {
        // user_balance 500.00 is shown on the order screen, and y_price 90 is the unit price the
        // total is multiplied from.
        backend.answer("/apis/msmy/curriculum/curriculum-info-user", "{name:'剪发基础',y_price:'90',user_balance:'500.00',pic:'[\"p1.jpg\"]'}");
        LessonDetailsActivity details = lessonDetails();
        // Tapping buy without changing the stepper sends the default count on to the order screen.
        click(details, R.id.tv_buy);
        return next(details);
    }

    @Test
    public void lessonTabShowsCategoriesThatOpenTheirLists() {
        MainActivity main = lessonTab();
        // Both category names must appear in the grid, and the carousel's two images become two
        // banner pages.
        assertTrue(visibleTexts(main.findViewById(R.id.lv)).containsAll(Arrays.asList("剪发", "年卡")));
        assertEquals(2, ((ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        RecyclerView grid = main.findViewById(R.id.lv);
        click(grid.getChildAt(0).findViewById(R.id.iv));
        // Category 5 opens the lesson list with its id. The second category opens the annual card
        // list instead of a lesson list.
        assertEquals("5", started(main, LessonListActivity.class).getStringExtra("id"));
        click(grid.getChildAt(1).findViewById(R.id.iv));
        started(main, AnnualCardActivity.class);
    }

    @Test
    public void lessonListFiltersByKindAndOpensALesson() {
        LessonListActivity list = lessonList();
        // The category id from the tab arrives as type_id on the list request.
        assertEquals("5", backend.last("/apis/msmy/curriculum/curriculum-list").param("type_id"));
        assertTrue(visibleTexts(list.findViewById(R.id.lv)).containsAll(Arrays.asList("剪发基础", "简介：零基础入门", "剪发进阶")));
        click(list, R.id.rl_fl);
        Dialog kinds = ShadowDialog.getLatestDialog();
        // Row 2 of the kinds dialog sends s_type 2, so a row's position in the dialog is its
        // filter value.
        tapRow((ListView) kinds.findViewById(R.id.lv), 2);
        assertEquals("2", backend.last("/apis/msmy/curriculum/curriculum-list").param("s_type"));
        click(list, R.id.rl_fl);
        // Row 0 sends an empty s_type, so the first row removes the filter.
        tapRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv), 0);
        assertEquals("", backend.last("/apis/msmy/curriculum/curriculum-list").param("s_type"));
        // The second row opens lesson 52, passed on as lesson_id.
        click(((ListView) list.findViewById(R.id.lv)).getChildAt(1).findViewById(R.id.rl_lesson));
        assertEquals("52", started(list, LessonDetailsActivity.class).getStringExtra("lesson_id"));
    }

    @Test
    public void emptyLessonListSaysSo() {
        backend.answer("/apis/msmy/curriculum/curriculum-list", "[]");
        // Starting the list directly with id 5 and an empty array exercises the empty branch,
        // which shows the empty-list text in tv_desc.
        LessonListActivity list = start(LessonListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LessonListActivity.class).putExtra("id", "5"));
        assertEquals("暂无课程信息", text(list, R.id.tv_desc));
    }

    @Test
    public void lessonDetailsShowTheLessonAndBuyTheChosenQuantity() {
        LessonDetailsActivity details = lessonDetails();
        assertEquals("51", backend.last("/apis/msmy/curriculum/curriculum-info").param("id"));
        List<String> texts = visibleTexts(details.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("剪发基础", "2019-03-01", "课程", "剪发", "90.00", "120.00")));
        // Six increments leave the count at 5, so the test expects the stepper to stop there. One
        // decrement then gives 4, which the order screen receives as num.
        for (int i = 0; i < 6; i++) {
            click(details.findViewById(R.id.tv_add_jia));
        }
        assertEquals("5", text(details, R.id.tv_add_num));
        click(details.findViewById(R.id.tv_add_jian));
        click(details, R.id.tv_buy);
        Intent order = started(details, OrderDetailsActivity.class);
        // The order screen gets the lesson id as detail_id and the count as a string.
        assertEquals("51", order.getStringExtra("detail_id"));
        assertEquals("4", order.getStringExtra("num"));
    }

    @Test
    public void confirmingALessonOrderOpensPaymentWithTheOrder() {
        backend.answer("/apis/msmy/curriculum/buy-curriculum", "{order_code:'KC001',y_price:'180',is_balance:'1',is_integral:'0',is_daifu:'1',is_alipay:'1'}");
        // The buy answer is registered before the order screen is reached, because its confirm tap
        // is what sends the request.
        OrderDetailsActivity order = orderDetails();
        assertEquals("确认订单", text(order, R.id.tv_title));
        // The order screen loads its data with the user's id, expected here as 7.
        assertEquals("7", backend.last("/apis/msmy/curriculum/curriculum-info-user").param("user_id"));
        // Price and balance show the server strings behind one currency sign, while price_yf shows
        // a computed total behind the other sign with one decimal place: 90 times 1 gives 90.0.
        assertEquals(Arrays.asList("剪发基础", "¥ 90", "¥ 500.00", "￥90.0"), Arrays.asList(text(order, R.id.tv_lesson),
                text(order, R.id.tv_price), text(order, R.id.tv_balance), text(order, R.id.price_yf)));
        click(order.findViewById(R.id.tv_add_jia));
        // After one increment the total is 90 times 2, which is 180.0.
        assertEquals("￥180.0", text(order, R.id.price_yf));
        click(order, R.id.tv_comit);
        PaymentOrderActivity pay = next(order);
        Backend.Request buy = backend.last("/apis/msmy/curriculum/buy-curriculum");
        // The buy request carries the user, the lesson id 51 and the current count 2.
        assertEquals(Arrays.asList("7", "51", "2"), Arrays.asList(buy.param("user_id"), buy.param("id"), buy.param("number")));
        assertEquals("订单编号：KC001", text(pay, R.id.tv_order));
        assertEquals("支付金额：￥180", text(pay, R.id.tv_price));
        // is_balance 1 keeps the balance option visible and is_integral 0 hides the points option.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rb_balance).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.rb_integral).getVisibility());
    }

    @Test
    public void orderStepperStopsAtOne() {
        // Starting the order screen directly with num 2 gives a total of 2 times 90, which is
        // 180.0.
        backend.answer("/apis/msmy/curriculum/curriculum-info-user", "{name:'剪发基础',y_price:'90',user_balance:'500.00',pic:''}");
        OrderDetailsActivity order = start(OrderDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderDetailsActivity.class).putExtra("detail_id", "51").putExtra("num", "2"));
        assertEquals("￥180.0", text(order, R.id.price_yf));
        // Two decrements from 2 stop at 1 rather than 0, and the total goes back to one unit
        // price.
        click(order.findViewById(R.id.tv_add_jian));
        click(order.findViewById(R.id.tv_add_jian));
        assertEquals("1", text(order, R.id.tv_add_num));
        assertEquals("￥90.0", text(order, R.id.price_yf));
    }

    @Test
    public void orderTotalWaitsForThePriceAndShowsExactMoney() {
        // No answer is registered for the order data here, so the stepper must still count while
        // no price is known.
        OrderDetailsActivity order = start(OrderDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderDetailsActivity.class).putExtra("detail_id", "51").putExtra("num", "1"));
        click(order.findViewById(R.id.tv_add_jia));
        assertEquals("2", text(order, R.id.tv_add_num));
        // 19.9 times 3 in plain double arithmetic prints 59.699999999999996. The expected 59.7
        // therefore requires the total to be computed or formatted as exact money.
        backend.answer("/apis/msmy/curriculum/curriculum-info-user", "{name:'剪发基础',y_price:'19.9',user_balance:'500.00',pic:''}");
        order = start(OrderDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderDetailsActivity.class).putExtra("detail_id", "51").putExtra("num", "3"));
        assertEquals("￥59.7", text(order, R.id.price_yf));
    }

    @Test
    public void alipayForALessonReachesThePaymentAndShowsUnpaid() {
        // The notify-url answer is the order string that the Alipay request is expected to carry.
        backend.answer("/ms-alipay/notify-url", "alipay_sdk=KC001&total_amount=180");
        PaymentOrderActivity pay = payment();
        click(pay, R.id.rb_alipay);
        // With testPaid false, the attempt must end in the failure toast and start no screen, even
        // though the pay info was built from the server string.
        click(pay, R.id.tv_comit);
        assertEquals("KC001", backend.last("/ms-alipay/notify-url").param("order_code"));
        assertTrue(EasyPay.getLastPayWay() instanceof AliPay);
        assertEquals("alipay_sdk=KC001&total_amount=180", ((AlipayInfoImpli) EasyPay.getLastPayInfo()).getOrderInfo());
        assertEquals("支付失败", toast());
        assertNull(shadowOf(pay).getNextStartedActivity());

        // After the flag is set, the same tap leads to the success screen with the order code and
        // the lesson id 51 from the flow.
        EasyPay.testPaid = true;
        click(pay, R.id.tv_comit);
        Intent success = started(pay, PaySuccessActivity.class);
        assertEquals("KC001", success.getStringExtra("ordercode"));
        assertEquals("51", success.getStringExtra("class_id"));
    }

    @Test
    public void payingWithoutChoosingAWayIsRefused() {
        // Only order_code and price are given and no radio button is checked, so the submit is
        // refused with a toast before any request.
        PaymentOrderActivity pay = start(PaymentOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PaymentOrderActivity.class).putExtra("order_code", "KC001").putExtra("price", "180"));
        click(pay, R.id.tv_comit);
        assertEquals("请选择支付方式", toast());
    }

    @Test
    public void balancePaymentOfALessonLeadsToBookingOrToTheServersRefusal() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentOrderActivity.class)
                .putExtra("order_code", "KC001").putExtra("price", "180").putExtra("class_id", "51");
        // Four arguments answer with code 500 and the message the toast must show, so the balance
        // payment is refused and the screen stays put.
        backend.answer("/apis/msmy/role/pay-balance", "500", "余额不足", null);
        PaymentOrderActivity pay = start(PaymentOrderActivity.class, intent);
        click(pay, R.id.rb_balance);
        click(pay, R.id.tv_comit);
        // The balance option sends pay_type 1.
        assertEquals("1", backend.last("/apis/msmy/role/pay-balance").param("pay_type"));
        assertEquals("余额不足", toast());
        assertNull(shadowOf(pay).getNextStartedActivity());

        backend.answer("/apis/msmy/role/pay-balance", "支付成功");
        click(pay, R.id.tv_comit);
        // The user info answer is registered before next, which builds the success screen. Its
        // non-empty trade_name lets the confirm tap go straight to booking.
        backend.answer("/apis/msmy/user-info/user-info", "{trade_name:'美美发廊',mobile:'13800000000'}");
        PaySuccessActivity success = next(pay);
        assertEquals("订单编号KC001", text(success, R.id.order_tv));
        click(success, R.id.tv_comit);
        Intent booking = started(success, CourseListActivity.class);
        // Booking gets the lesson id, the order code and courseState 1.
        assertEquals(Arrays.asList("51", "KC001", "1"), Arrays.asList(booking.getStringExtra("id"),
                booking.getStringExtra("ordercode"), booking.getStringExtra("courseState")));
    }

    private AnnualCardDetailActivity annualCardDetail(String id) {
        // Two annual cards. The helper opens the second one, 62, whose row shows jiesao behind a
        // prefix.
        backend.answer("/apis/msmy/erweimas/niankas", "[{id:'61',title:'金卡',image:'[\"n1.jpg\"]',jiesao:'全年任选'},"
                + "{id:'62',title:'银卡',image:'[\"n2.jpg\"]',jiesao:'半年任选'}]");
        // The id is spliced in so one test can pass an empty id. The first lesson's times carry a
        // clock part, and the card test expects only the date parts, start_time first and
        // created_at second.
        backend.answer("/apis/msmy/erweimas/niankaone", "{id:'" + id + "',title:'银卡',price:'1980',content:'<p>年卡</p>',image:'[\"n2.jpg\"]',"
                + "currInfo:[{name:'剪发基础',pic:'',created_at:'2019-12-31 00:00',start_time:'2019-01-01 00:00'},"
                + "{name:'烫染进阶',pic:'',created_at:'2020-06-30',start_time:'2020-01-01'}]}");
        MainActivity main = lessonTab();
        // The second category cell opens the annual card list.
        click(((RecyclerView) main.findViewById(R.id.lv)).getChildAt(1).findViewById(R.id.iv));
        AnnualCardActivity cards = next(main);
        assertTrue(visibleTexts(cards.findViewById(R.id.lv)).containsAll(Arrays.asList("金卡", "简介：全年任选", "银卡", "简介：半年任选")));
        click(((ListView) cards.findViewById(R.id.lv)).getChildAt(1).findViewById(R.id.rl_lesson));
        return next(cards);
    }

    @Test
    public void annualCardsListAndShowACardsLessons() {
        AnnualCardDetailActivity card = annualCardDetail("62");
        assertEquals("62", backend.last("/apis/msmy/erweimas/niankaone").param("id"));
        // The card title and its price are expected with one currency sign added.
        assertEquals(Arrays.asList("银卡", "￥1980"), Arrays.asList(text(card, R.id.tv_ks), text(card, R.id.tv_price)));
        // The date range of the first lesson drops the clock parts of both timestamps.
        assertTrue(rows((ListView) card.findViewById(R.id.lv)).containsAll(Arrays.asList("剪发基础", "2019-01-01至2019-12-31", "烫染进阶")));
    }

    @Test
    public void noAnnualCardsSaysSo() {
        // An empty card list shows the same empty text as the lesson list.
        backend.answer("/apis/msmy/erweimas/niankas", "[]");
        AnnualCardActivity cards = start(AnnualCardActivity.class);
        assertEquals("暂无课程信息", text(cards, R.id.tv_desc));
    }

    @Test
    public void annualCardWithoutAnIdCannotBeBought() {
        // With an empty card id the buy tap starts nothing.
        AnnualCardDetailActivity card = annualCardDetail("");
        click(card, R.id.tv_buy);
        assertNull(shadowOf(card).getNextStartedActivity());
    }

    @Test
    public void buyingAnAnnualCardReachesThePaymentAndShowsUnpaid() {
        AnnualCardDetailActivity card = annualCardDetail("62");
        // before-buy supplies the balance and the card's lessons for the order screen. buynianka
        // supplies the order number and the payment flags.
        backend.answer("/apis/msmy/erweimas/before-buy", "{userInfo:{balance:'300.00'},nianka:{id:'62',price:'1980',title:'银卡',"
                + "image:'[\"n2.jpg\"]',currinfo:[{name:'剪发基础',pic:''},{name:'烫染进阶',pic:''}]}}");
        backend.answer("/apis/msmy/erweimas/buynianka", "{ordernum:'NK001',is_balance:'1',is_integral:'1',is_daifu:'1',is_alipay:'1'}");
        backend.answer("/ms-alipay/notify-url", "alipay_sdk=NK001");
        click(card, R.id.tv_buy);
        OrderAnnualCardActivity order = next(card);
        // before-buy is expected to carry the card id and the user id.
        assertEquals(Arrays.asList("62", "7"), Arrays.asList(backend.last("/apis/msmy/erweimas/before-buy").param("id"),
                backend.last("/apis/msmy/erweimas/before-buy").param("user_id")));
        assertEquals(Arrays.asList("银卡", "￥1980", "¥ 300.00"), Arrays.asList(text(order, R.id.tv_lesson),
                text(order, R.id.price_yf), text(order, R.id.tv_balance)));
        assertTrue(rows((ListView) order.findViewById(R.id.lv)).containsAll(Arrays.asList("剪发基础", "烫染进阶")));
        click(order, R.id.tv_comit);
        assertEquals("62", backend.last("/apis/msmy/erweimas/buynianka").param("id"));
        BuyAnnualActivity pay = next(order);
        // The payment screen shows the buynianka order number and the card price 1980 from the
        // order screen.
        assertEquals(Arrays.asList("订单编号：NK001", "支付金额：￥1980"), Arrays.asList(text(pay, R.id.tv_order), text(pay, R.id.tv_price)));
        click(pay, R.id.rb_alipay);
        click(pay, R.id.tv_comit);
        // Alipay for the card uses its order number and, with testPaid false, ends in the failure
        // toast.
        assertEquals("NK001", backend.last("/ms-alipay/notify-url").param("order_code"));
        assertEquals("alipay_sdk=NK001", ((AlipayInfoImpli) EasyPay.getLastPayInfo()).getOrderInfo());
        assertEquals("支付失败", toast());
    }

    @Test
    public void annualOrderPaidFromTheLessonPaymentUsesTheAnnualCardEndpoint() {
        // is-nianka-order answering 1 routes the lesson payment screen to the annual card payment
        // path instead of the lesson one.
        backend.answer("/apis/msmy/erweimas/is-nianka-order", "1");
        // The refusal's message must reach the user as a toast.
        backend.answer("/apis/msmy/erweimas/nianka-pay", "500", "积分不足", null);
        PaymentOrderActivity pay = start(PaymentOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PaymentOrderActivity.class).putExtra("order_code", "NK001").putExtra("class_id", "62"));
        click(pay, R.id.rb_integral);
        click(pay, R.id.tv_comit);
        // The card payment request carries the order code that started the screen.
        assertEquals("NK001", backend.last("/apis/msmy/erweimas/nianka-pay").param("order_code"));
        assertEquals("积分不足", toast());
    }

    @Test
    public void annualCardBalancePaymentGoesToTheAnnualCardEndpoint() {
        backend.answer("/apis/msmy/erweimas/nianka-pay", "支付成功");
        backend.answer("/apis/msmy/user-info/user-info", "{trade_name:''}");
        BuyAnnualActivity pay = start(BuyAnnualActivity.class, new Intent(RuntimeEnvironment.getApplication(), BuyAnnualActivity.class)
                .putExtra("order_code", "NK001").putExtra("pprice", "1980").putExtra("class_id", "62"));
        // The points option sends pay_type 2, against 1 for balance in the lesson payment.
        click(pay, R.id.rb_integral);
        click(pay, R.id.tv_comit);
        Backend.Request paid = backend.last("/apis/msmy/erweimas/nianka-pay");
        assertEquals(Arrays.asList("NK001", "2"), Arrays.asList(paid.param("order_code"), paid.param("pay_type")));
        assertEquals("NK001", started(pay, PaySuccessActivity.class).getStringExtra("ordercode"));
    }

    private MonthDetailActivity timetable(MainActivity main) {
        // Two campuses, two months and two scheduled classes. The helper picks the second campus
        // and the second month, so 82 and 8 go out.
        backend.answer("/apis/msmy/erweimas/get-school", "[{id:'81',name:'东区校区',image:''},{id:'82',name:'西区校区',image:''}]");
        backend.answer("/apis/msmy/erweimas/get-mouth", "[{mouth:'7',image:''},{mouth:'8',image:''}]");
        // curriculum_status 3 shows the booking label and status 1 the buy label. The first
        // class's times are cut to dates in its range.
        backend.answer("/apis/msmy/erweimas/get-paike", "[{id:'91',curriculum_name:'剪发基础班',image:'',day_start:'2019-08-01 09:00',"
                + "day_end:'2019-08-05 18:00',curriculum_status:'3'},{id:'92',curriculum_name:'烫染班',image:'',"
                + "day_start:'2019-08-10',day_end:'2019-08-12',curriculum_status:'1'}]");
        click(main, R.id.ll_course);
        MyCourseActivity campuses = next(main);
        assertEquals("校区列表", text(campuses, R.id.tv_title));
        assertTrue(rows((ListView) campuses.findViewById(R.id.lv)).containsAll(Arrays.asList("东区校区", "西区校区")));
        click(((ListView) campuses.findViewById(R.id.lv)).getChildAt(1).findViewById(R.id.rl_lesson));
        SchoolMonthActivity months = next(campuses);
        assertTrue(rows((ListView) months.findViewById(R.id.lv)).containsAll(Arrays.asList("7月", "8月")));
        click(((ListView) months.findViewById(R.id.lv)).getChildAt(1).findViewById(R.id.rl_lesson));
        return next(months);
    }

    private void answerRowClass(String status, String tradeName) {
        // isfuxun is 1 only when status is 5, the retraining case. Every other status sends 0.
        backend.answer("/apis/msmy/erweimas/is-paike-buy", "{status:'" + status + "',isfuxun:'" + ("5".equals(status) ? "1" : "0")
                + "',order:{order_code:'KC001'},paikeinfo:{image:'[\"r1.jpg\"]',content:'<p>班级</p>',field_pay:'50',"
                + "day_start:'2019-08-01',day_end:'2019-08-05',teacher_name:'李老师',zhujiao_name:'赵助教',areaname:'西区校区',"
                + "curriculum_class_name:'剪发',shichang:'5'},currinfo:{id:'51',name:'剪发基础'}}");
        // tradeName decides the route: when empty, buy opens the personal info screen first.
        // invitecode 7 is shown on that screen as tv_dcode.
        backend.answer("/apis/msmy/user-info/user-info", "{trade_name:'" + tradeName + "',mobile:'13800000000',invitecode:'7',role_name:'学员'}");
    }

    private RowClassDetailActivity rowClass(String status, String tradeName) {
        answerRowClass(status, tradeName);
        return start(RowClassDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), RowClassDetailActivity.class).putExtra("id", "91"));
    }

    @Test
    public void timetableByCampusAndMonthOpensAScheduledClass() {
        MainActivity main = main();
        MonthDetailActivity classes = timetable(main);
        Backend.Request paike = backend.last("/apis/msmy/erweimas/get-paike");
        // The timetable request carries the second campus id, the second month and the user id.
        assertEquals(Arrays.asList("82", "8", "7"), Arrays.asList(paike.param("areaid"), paike.param("stime"), paike.param("user_id")));
        assertTrue(rows((ListView) classes.findViewById(R.id.lv)).containsAll(Arrays.asList("剪发基础班", "2019-08-01至2019-08-05",
                "待预约", "烫染班", "立即购买")));
        click(((ListView) classes.findViewById(R.id.lv)).getChildAt(0).findViewById(R.id.rl_lesson));
        // The first class opens its detail screen with its id 91.
        assertEquals("91", started(classes, RowClassDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void campusListWithoutCampusesSaysSoAndBackGoesHome() {
        backend.answer("/apis/msmy/erweimas/get-school", "[]");
        // state 1 puts the campus screen into its campus list mode, so with no campuses it shows
        // the empty-campus text.
        MyCourseActivity campuses = start(MyCourseActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MyCourseActivity.class).putExtra("state", "1"));
        assertEquals("暂无校区信息", text(campuses, R.id.tv_desc));
        // Back from this screen starts the main screen rather than only closing.
        click(campuses, R.id.rl_back);
        started(campuses, MainActivity.class);
    }

    @Test
    public void bookingAScheduledClassWorksOnceOnly() {
        MonthDetailActivity classes = timetable(main());
        answerRowClass("3", "美美发廊");
        click(((ListView) classes.findViewById(R.id.lv)).getChildAt(0).findViewById(R.id.rl_lesson));
        RowClassDetailActivity detail = next(classes);
        // The detail screen sends its class id as paikeid.
        assertEquals("91", backend.last("/apis/msmy/erweimas/is-paike-buy").param("paikeid"));
        // The class length 5 is shown with a day unit, and status 3 labels the button for booking.
        assertEquals(Arrays.asList("剪发基础", "￥50", "李老师", "赵助教", "西区校区", "5天", "去预约"), Arrays.asList(text(detail, R.id.tv_ks),
                text(detail, R.id.tv_price), text(detail, R.id.tv_host_teacher), text(detail, R.id.tv_teaching_assistant),
                text(detail, R.id.tv_school_address), text(detail, R.id.tv_classtiem), text(detail, R.id.tv_buy)));
        backend.answer("/apis/msmy/curriculum/curriculum-bespeak-buy", "{ispay:'1'}");
        click(detail, R.id.tv_buy);
        Backend.Request book = backend.last("/apis/msmy/curriculum/curriculum-bespeak-buy");
        // Booking sends the order code from the class answer, the class id as schedule_id, the
        // user and isfuxun 0.
        assertEquals(Arrays.asList("KC001", "91", "7", "0"), Arrays.asList(book.param("order_code"), book.param("schedule_id"),
                book.param("user_id"), book.param("isfuxun")));
        assertEquals("预约成功！", toast());
        // A second tap only shows the duplicate toast. The count check proves that just one
        // booking request was sent.
        click(detail, R.id.tv_buy);
        assertEquals("亲，不能重复预约！", toast());
        assertEquals(1, backend.requests().stream().filter(r -> r.path.endsWith("curriculum-bespeak-buy")).count());
    }

    @Test
    public void retrainingThatCostsMoneyGoesToPaymentAndShowsUnpaid() {
        RowClassDetailActivity detail = rowClass("5", "美美发廊");
        // Status 5 labels the button as retraining.
        assertEquals("复训", text(detail, R.id.tv_buy));
        // ispay 2 means retraining costs money. pay 50 is the amount, order_code is shown and
        // order_code_pay is the code Alipay is charged under.
        backend.answer("/apis/msmy/curriculum/curriculum-bespeak-buy", "{ispay:'2',order_code:'KC001',order_code_pay:'FX001',pay:'50'}");
        backend.answer("/ms-alipay/notify-url", "alipay_sdk=FX001");
        click(detail, R.id.tv_buy);
        assertEquals("1", backend.last("/apis/msmy/curriculum/curriculum-bespeak-buy").param("isfuxun"));
        OrderPayActivity pay = next(detail);
        assertEquals(Arrays.asList("订单编号：KC001", "支付金额：￥50"), Arrays.asList(text(pay, R.id.tv_order), text(pay, R.id.tv_price)));
        // The third-party option is hidden on this payment screen.
        assertEquals(View.GONE, pay.findViewById(R.id.rb_daifu).getVisibility());
        click(pay, R.id.rb_alipay);
        click(pay, R.id.tv_comit);
        // Alipay uses order_code_pay FX001, while the display and the success screen use KC001.
        assertEquals("FX001", backend.last("/ms-alipay/notify-url").param("order_code"));
        assertEquals("支付失败", toast());
        EasyPay.testPaid = true;
        click(pay, R.id.tv_comit);
        assertEquals("KC001", started(pay, ServiceSuccessActivity.class).getStringExtra("ordercode"));
    }

    @Test
    public void failedBookingCanBeRetriedAndBuyWaitsForItsData() {
        RowClassDetailActivity detail = rowClass("3", "美美发廊");
        // No booking answer is registered, so the tap fails with the network error toast and the
        // button must stay usable.
        click(detail, R.id.tv_buy);
        assertEquals(detail.getString(R.string.net_error), toast());
        backend.answer("/apis/msmy/curriculum/curriculum-bespeak-buy", "{ispay:'1'}");
        click(detail, R.id.tv_buy);
        assertEquals("预约成功！", toast());

        // From here the test expects exactly four new requests across two screen openings, the
        // loading calls of each detail screen, so neither buy tap may send anything while its data
        // failed to load.
        int before = backend.requests().size();
        // User info fails on the first opening.
        backend.answer("/apis/msmy/user-info/user-info", "500", "用户不存在", null);
        click(start(RowClassDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), RowClassDetailActivity.class)
                .putExtra("id", "91")), R.id.tv_buy);
        answerRowClass("3", "美美发廊");
        // The class info fails on the second opening while user info succeeds.
        backend.answer("/apis/msmy/erweimas/is-paike-buy", "500", "排课不存在", null);
        click(start(RowClassDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), RowClassDetailActivity.class)
                .putExtra("id", "91")), R.id.tv_buy);
        assertEquals(before + 4, backend.requests().size());
    }

    @Test
    public void unboughtClassBuysItsLessonAndMissingShopInfoComesFirst() {
        RowClassDetailActivity detail = rowClass("1", "美美发廊");
        assertEquals("立即购买", text(detail, R.id.tv_buy));
        // Status 1 buys the class's lesson, passing currinfo id 51 and a count of 1 to the order
        // screen.
        click(detail, R.id.tv_buy);
        Intent order = started(detail, OrderDetailsActivity.class);
        assertEquals(Arrays.asList("51", "1"), Arrays.asList(order.getStringExtra("detail_id"), order.getStringExtra("num")));

        // An empty trade_name sends buy to the personal info screen with make set, and no booking
        // request goes out.
        detail = rowClass("3", "");
        click(detail, R.id.tv_buy);
        assertEquals("make", started(detail, LessonInformationActivity.class).getStringExtra("make"));
        assertNull(backend.last("/apis/msmy/curriculum/curriculum-bespeak-buy"));
    }

    private void pickRegion(LessonInformationActivity info) {
        // Each level of the region picker has one answer. Confirming without scrolling takes the
        // first entry of each level, so the first area and its area_id are chosen.
        backend.answer("/apis/msmy/shopping/pro-list", "[{id:1,name:'北京市'},{id:2,name:'上海市'}]");
        backend.answer("/apis/msmy/shopping/city-list", "[{id:11,name:'北京城区'}]");
        backend.answer("/apis/msmy/shopping/area-list", "[{area_id:'110105',name:'朝阳区'},{area_id:'110108',name:'海淀区'}]");
        click(info, R.id.ll_city);
        // The picker is a popup window, reached through the application shadow.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm));
    }

    private void pickPhoto(LessonInformationActivity info) throws Exception {
        // A real temporary file stands in for the picked image, so the screen has an existing path
        // to read.
        File photo = File.createTempFile("holder", ".jpg");
        photo.deleteOnExit();
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setPictureType("image/jpeg");
        // The result is delivered as the picture selector would deliver it: the choose request
        // code, OK, and a selection list holding one jpeg.
        shadowOf(info).callOnActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, new Intent()
                .putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Arrays.asList(media))));
    }

    @Test
    public void completingPersonalInfoSendsItWithThePhoto() throws Exception {
        MonthDetailActivity classes = timetable(main());
        answerRowClass("3", "");
        click(((ListView) classes.findViewById(R.id.lv)).getChildAt(0).findViewById(R.id.rl_lesson));
        RowClassDetailActivity detail = next(classes);
        click(detail, R.id.tv_buy);
        LessonInformationActivity info = next(detail);
        // The screen fills phone, role name and invite code from the user info answer.
        assertEquals(Arrays.asList("课程预约", "13800000000", "学员", "7"), Arrays.asList(text(info, R.id.tv_title),
                text(info, R.id.tv_phone), text(info, R.id.tv_depart), text(info, R.id.tv_dcode)));
        type(info, R.id.et_dname, "美美发廊");
        pickRegion(info);
        assertEquals("朝阳区", text(info, R.id.tv_city));
        type(info, R.id.et_name, "王小美");
        type(info, R.id.et_IDNumber, "11010519900307123X");
        pickPhoto(info);
        // A 200 code with a message is a success, whose message is shown as a toast.
        backend.answer("/apis/msmy/user-info/perfect-information", "200", "资料已提交", null);
        click(info, R.id.tv_comit);
        Backend.Request sent = backend.last("/apis/msmy/user-info/perfect-information");
        // The form goes as a POST with the first area's id as user_region.
        assertEquals("POST", sent.method);
        assertEquals(Arrays.asList("7", "美美发廊", "110105", "王小美", "11010519900307123X"), Arrays.asList(sent.param("user_id"),
                sent.param("trade_name"), sent.param("user_region"), sent.param("name"), sent.param("id_card")));
        // The photo is expected to be recorded under the part name id_card_pic with the value
        // image.
        assertEquals("image", sent.files.get("id_card_pic"));
        assertEquals("资料已提交", toast());
        // A successful submit closes the screen.
        assertTrue(info.isFinishing());
    }

    @Test
    public void afterPayingMissingShopInfoIsCompletedThenTheLessonIsBooked() throws Exception {
        // An empty trade_name makes the success screen's confirm open personal info before
        // booking.
        backend.answer("/apis/msmy/user-info/user-info", "{trade_name:'',mobile:'13800000000',invitecode:'7',role_name:'学员'}");
        PaySuccessActivity success = start(PaySuccessActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PaySuccessActivity.class).putExtra("ordercode", "KC001").putExtra("class_id", "51"));
        click(success, R.id.tv_comit);
        LessonInformationActivity info = next(success);
        type(info, R.id.et_dname, "美美发廊");
        pickRegion(info);
        type(info, R.id.et_name, "王小美");
        type(info, R.id.et_IDNumber, "11010519900307123X");
        pickPhoto(info);
        backend.answer("/apis/msmy/user-info/perfect-information", "200", "资料已提交", null);
        click(info, R.id.tv_comit);
        // After the info is sent, booking opens with the lesson id, the order code and courseState
        // 1 from the success screen's extras.
        Intent booking = started(info, CourseListActivity.class);
        assertEquals(Arrays.asList("51", "KC001", "1"), Arrays.asList(booking.getStringExtra("id"),
                booking.getStringExtra("ordercode"), booking.getStringExtra("courseState")));
    }

    @Test
    public void personalInfoIsCheckedFieldByField() throws Exception {
        LessonInformationActivity info = start(LessonInformationActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LessonInformationActivity.class).putExtra("make", "make"));
        // Each submit fills one more field and keeps the toast, so the six messages show the order
        // of the checks: shop name, region, name, ID number, ID format, photo.
        String[] said = new String[6];
        click(info, R.id.tv_comit);
        said[0] = toast();
        type(info, R.id.et_dname, "美美发廊");
        click(info, R.id.tv_comit);
        said[1] = toast();
        pickRegion(info);
        click(info, R.id.tv_comit);
        said[2] = toast();
        type(info, R.id.et_name, "王小美");
        click(info, R.id.tv_comit);
        said[3] = toast();
        // This ID number is rejected as badly formed. The next one passes the format check, which
        // leaves only the photo missing.
        type(info, R.id.et_IDNumber, "110105199013071234");
        click(info, R.id.tv_comit);
        said[4] = toast();
        type(info, R.id.et_IDNumber, "110105199012071234");
        click(info, R.id.tv_comit);
        said[5] = toast();
        assertEquals(Arrays.asList("请输入店名", "请选择所在地区", "请输入姓名", "请输入身份证号", "身份证格式不正确", "请提交持卡人照片"),
                Arrays.asList(said));
        // No step of the sequence may send the form.
        assertNull(backend.last("/apis/msmy/user-info/perfect-information"));
    }

    @Test
    public void myCoursesListOrdersWithTheirActions() {
        backend.answer("/apis/msmy/home/myinformation", "{}");
        // Two orders: an unpaid lesson order with status 0, and an annual card order whose single
        // lesson has status 3. curriculum_info is a JSON array inside a string.
        backend.answer("/apis/msmy/curriculum/curriculum-order-list", "[{ordernum:'KC001',order_code:'KC001',status:'0',class_id:'51',"
                + "nianka_id:'0',curriculum_info:'[{\"id\":\"51\",\"goods_name\":\"剪发基础\",\"goods_pic\":\"\",\"price\":\"90\","
                + "\"status\":\"0\",\"order_code\":\"KC001\",\"class_id\":\"51\"}]'},{ordernum:'NK001',order_code:'NK001',status:'3',"
                + "class_id:'52',nianka_id:'62',nianka_name:'银卡',nianka_overtime:'200',curriculum_info:'[{\"id\":\"52\","
                + "\"goods_name\":\"烫染进阶\",\"goods_pic\":\"\",\"price\":\"0\",\"status\":\"3\",\"order_code\":\"NK001\",\"class_id\":\"52\"}]'}]");
        MainActivity main = main();
        click(main, R.id.ll_my);
        click(main, R.id.ll_course);
        MyCourseActivity courses = next(main);
        assertEquals("课程列表", text(courses, R.id.tv_title));
        // The first order list request is the first pager tab, which sends status 0 with the user
        // id.
        Backend.Request all = backend.requests().stream().filter(r -> r.path.endsWith("curriculum-order-list")).findFirst().get();
        assertEquals(Arrays.asList("7", "0"), Arrays.asList(all.param("user_id"), all.param("status")));
        // The first page of the pager holds the list of all orders.
        ListView orders = ((ViewGroup) courses.findViewById(R.id.vp)).getChildAt(0).findViewById(R.id.lv);
        // The unpaid order shows the pay action. The card order shows its validity in days, and
        // its lesson shows both the attended label and retraining.
        assertTrue(rows(orders).containsAll(Arrays.asList("订单编号:KC001", "剪发基础", "￥90", "立即支付", "订单编号:NK001", "银卡",
                "年卡有效期：200天", "烫染进阶", "已上课", "复训")));
        click(orders.getChildAt(0).findViewById(R.id.rl_pay));
        Intent pay = started(courses, PaymentOrderActivity.class);
        // Paying an order opens the lesson payment screen with the order's class id and order
        // code.
        assertEquals(Arrays.asList("51", "KC001"), Arrays.asList(pay.getStringExtra("class_id"), pay.getStringExtra("order_code")));
        // The card order and its inner lesson row are built from their adapters, because the inner
        // list's rows are not laid out in the test window.
        View card = orders.getAdapter().getView(1, null, orders);
        ListView cardLessons = card.findViewById(R.id.mlistview);
        View lesson = cardLessons.getAdapter().getView(0, null, cardLessons);
        click(lesson.findViewById(R.id.tv_fu));
        // Retraining opens booking with courseState 2.
        assertEquals("2", started(courses, CourseListActivity.class).getStringExtra("courseState"));
        click(lesson.findViewById(R.id.lesson_ll));
        Intent detail = started(courses, MyLessonDetailActivity.class);
        // The lesson row opens its detail screen with the lesson id, the card order code and start
        // 2.
        assertEquals(Arrays.asList("52", "NK001", "2"), Arrays.asList(detail.getStringExtra("lesson_id"),
                detail.getStringExtra("lesson_order"), detail.getStringExtra("start")));
    }

    @Test
    public void myCoursesWithoutOrdersSayso() {
        // With no orders, the first pager page shows the empty-list text.
        backend.answer("/apis/msmy/curriculum/curriculum-order-list", "[]");
        MyCourseActivity courses = start(MyCourseActivity.class);
        View first = ((ViewGroup) courses.findViewById(R.id.vp)).getChildAt(0);
        assertEquals("暂无课程信息", ((TextView) first.findViewById(R.id.tv_desc)).getText().toString());
    }
}
