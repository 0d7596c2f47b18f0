package com.pelnora.minshair.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.pelnora.minshair.AppTest;
import com.pelnora.minshair.MainActivity;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.lesson.AnnualCardActivity;
import com.pelnora.minshair.activity.lesson.AnnualCardDetailActivity;
import com.pelnora.minshair.activity.lesson.BuyAnnualActivity;
import com.pelnora.minshair.activity.lesson.LessonDetailsActivity;
import com.pelnora.minshair.activity.lesson.LessonListActivity;
import com.pelnora.minshair.activity.lesson.OrderAnnualCardActivity;
import com.pelnora.minshair.activity.lesson.OrderDetailsActivity;
import com.pelnora.minshair.activity.lesson.PaySuccessActivity;
import com.pelnora.minshair.activity.lesson.PaymentOrderActivity;
import com.pelnora.minshair.activity.my.CourseListActivity;
import com.pelnora.minshair.backend.Backend;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.alipay.AliPay;
import com.xgr.easypay.alipay.AlipayInfoImpli;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 17-27: lesson categories, lists, details, orders, payment, annual cards, timetable and my courses. */
public class LessonJobsTest extends AppTest {

    @After
    public void unpaid() {
        EasyPay.testPaid = false;
    }

    private MainActivity main() {
        signIn();
        backend.answer("/apis/msmy/other/banb", "{versionNumber:'0'}");
        backend.answer("/apis/msmy/home/home", "{carousel:[],goods:[],curriculum:[]}");
        return start(MainActivity.class);
    }

    private static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The texts of every row of a list, as scrolling through it shows them. */
    private static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.addAll(visibleTexts(list.getAdapter().getView(i, null, list)));
        }
        return texts;
    }

    private void tapRow(ListView list, int position) {
        list.performItemClick(list.getChildAt(position), position, position);
        settle();
    }

    private MainActivity lessonTab() {
        backend.answer("/apis/msmy/home/curriculum", "{carousel:[{path_img:'[\"k1.jpg\",\"k2.jpg\"]'}],"
                + "class:[{id:'5',type_name:'剪发',pic:'[\"t5.jpg\"]'},{id:'6',type_name:'年卡',pic:'[\"t6.jpg\"]'}]}");
        MainActivity main = main();
        click(main, R.id.ll_lesson);
        return main;
    }

    private LessonListActivity lessonList() {
        backend.answer("/apis/msmy/curriculum/curriculum-list", "[{id:'51',name:'剪发基础',pic:'[\"l1.jpg\"]',jiesao:'零基础入门'},"
                + "{id:'52',name:'剪发进阶',pic:'[\"l2.jpg\"]',jiesao:'提升技巧'}]");
        MainActivity main = lessonTab();
        click(((RecyclerView) main.findViewById(R.id.lv)).getChildAt(0).findViewById(R.id.iv));
        return next(main);
    }

    private LessonDetailsActivity lessonDetails() {
        backend.answer("/apis/msmy/curriculum/curriculum-info", "{id:'51',name:'剪发基础',created_at:'2019-03-01',type_name:'课程',"
                + "typeclass_name:'剪发',y_price:'90.00',price:'120.00',introduct:'<p>三天学会</p>',pic:'[\"p1.jpg\",\"p2.jpg\"]'}");
        LessonListActivity list = lessonList();
        click(list.findViewById(R.id.lv).findViewById(R.id.rl_lesson));
        return next(list);
    }

    private PaymentOrderActivity payment() {
        backend.answer("/apis/msmy/curriculum/buy-curriculum", "{order_code:'KC001',y_price:'180',is_balance:'1',is_integral:'0',is_daifu:'1',is_alipay:'1'}");
        OrderDetailsActivity order = orderDetails();
        click(order.findViewById(R.id.tv_add_jia));
        click(order, R.id.tv_comit);
        return next(order);
    }

    private OrderDetailsActivity orderDetails() {
        backend.answer("/apis/msmy/curriculum/curriculum-info-user", "{name:'剪发基础',y_price:'90',user_balance:'500.00',pic:'[\"p1.jpg\"]'}");
        LessonDetailsActivity details = lessonDetails();
        click(details, R.id.tv_buy);
        return next(details);
    }

    @Test
    public void lessonTabShowsCategoriesThatOpenTheirLists() {
        MainActivity main = lessonTab();
        assertTrue(visibleTexts(main.findViewById(R.id.lv)).containsAll(Arrays.asList("剪发", "年卡")));
        RecyclerView grid = main.findViewById(R.id.lv);
        click(grid.getChildAt(0).findViewById(R.id.iv));
        assertEquals("5", started(main, LessonListActivity.class).getStringExtra("id"));
        click(grid.getChildAt(1).findViewById(R.id.iv));
        started(main, AnnualCardActivity.class);
    }

    @Test
    public void lessonListFiltersByKindAndOpensALesson() {
        LessonListActivity list = lessonList();
        assertEquals("5", backend.last("/apis/msmy/curriculum/curriculum-list").param("type_id"));
        assertTrue(visibleTexts(list.findViewById(R.id.lv)).containsAll(Arrays.asList("剪发基础", "简介：零基础入门", "剪发进阶")));
        click(list, R.id.rl_fl);
        Dialog kinds = ShadowDialog.getLatestDialog();
        tapRow((ListView) kinds.findViewById(R.id.lv), 2);
        assertEquals("2", backend.last("/apis/msmy/curriculum/curriculum-list").param("s_type"));
        click(((ListView) list.findViewById(R.id.lv)).getChildAt(1).findViewById(R.id.rl_lesson));
        assertEquals("52", started(list, LessonDetailsActivity.class).getStringExtra("lesson_id"));
    }

    @Test
    public void emptyLessonListSaysSo() {
        backend.answer("/apis/msmy/curriculum/curriculum-list", "[]");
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
        for (int i = 0; i < 6; i++) {
            click(details.findViewById(R.id.tv_add_jia));
        }
        assertEquals("5", text(details, R.id.tv_add_num));
        click(details.findViewById(R.id.tv_add_jian));
        click(details, R.id.tv_buy);
        Intent order = started(details, OrderDetailsActivity.class);
        assertEquals("51", order.getStringExtra("detail_id"));
        assertEquals("4", order.getStringExtra("num"));
    }

    @Test
    public void confirmingALessonOrderOpensPaymentWithTheOrder() {
        backend.answer("/apis/msmy/curriculum/buy-curriculum", "{order_code:'KC001',y_price:'180',is_balance:'1',is_integral:'0',is_daifu:'1',is_alipay:'1'}");
        OrderDetailsActivity order = orderDetails();
        assertEquals("确认订单", text(order, R.id.tv_title));
        assertEquals("7", backend.last("/apis/msmy/curriculum/curriculum-info-user").param("user_id"));
        assertEquals(Arrays.asList("剪发基础", "¥ 90", "¥ 500.00", "￥90.0"), Arrays.asList(text(order, R.id.tv_lesson),
                text(order, R.id.tv_price), text(order, R.id.tv_balance), text(order, R.id.price_yf)));
        click(order.findViewById(R.id.tv_add_jia));
        assertEquals("￥180.0", text(order, R.id.price_yf));
        click(order, R.id.tv_comit);
        PaymentOrderActivity pay = next(order);
        Backend.Request buy = backend.last("/apis/msmy/curriculum/buy-curriculum");
        assertEquals(Arrays.asList("7", "51", "2"), Arrays.asList(buy.param("user_id"), buy.param("id"), buy.param("number")));
        assertEquals("订单编号：KC001", text(pay, R.id.tv_order));
        assertEquals("支付金额：￥180", text(pay, R.id.tv_price));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rb_balance).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.rb_integral).getVisibility());
    }

    @Test
    public void orderStepperStopsAtOne() {
        backend.answer("/apis/msmy/curriculum/curriculum-info-user", "{name:'剪发基础',y_price:'90',user_balance:'500.00',pic:''}");
        OrderDetailsActivity order = start(OrderDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderDetailsActivity.class).putExtra("detail_id", "51").putExtra("num", "2"));
        assertEquals("￥180.0", text(order, R.id.price_yf));
        click(order.findViewById(R.id.tv_add_jian));
        click(order.findViewById(R.id.tv_add_jian));
        assertEquals("1", text(order, R.id.tv_add_num));
        assertEquals("￥90.0", text(order, R.id.price_yf));
    }

    @Test
    public void alipayForALessonReachesThePaymentAndShowsUnpaid() {
        backend.answer("/ms-alipay/notify-url", "alipay_sdk=KC001&total_amount=180");
        PaymentOrderActivity pay = payment();
        click(pay, R.id.rb_alipay);
        click(pay, R.id.tv_comit);
        assertEquals("KC001", backend.last("/ms-alipay/notify-url").param("order_code"));
        assertTrue(EasyPay.getLastPayWay() instanceof AliPay);
        assertEquals("alipay_sdk=KC001&total_amount=180", ((AlipayInfoImpli) EasyPay.getLastPayInfo()).getOrderInfo());
        assertEquals("支付失败", toast());
        assertNull(shadowOf(pay).getNextStartedActivity());

        EasyPay.testPaid = true;
        click(pay, R.id.tv_comit);
        Intent success = started(pay, PaySuccessActivity.class);
        assertEquals("KC001", success.getStringExtra("ordercode"));
        assertEquals("51", success.getStringExtra("class_id"));
    }

    @Test
    public void payingWithoutChoosingAWayIsRefused() {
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
        backend.answer("/apis/msmy/role/pay-balance", "500", "余额不足", null);
        PaymentOrderActivity pay = start(PaymentOrderActivity.class, intent);
        click(pay, R.id.rb_balance);
        click(pay, R.id.tv_comit);
        assertEquals("1", backend.last("/apis/msmy/role/pay-balance").param("pay_type"));
        assertEquals("余额不足", toast());
        assertNull(shadowOf(pay).getNextStartedActivity());

        backend.answer("/apis/msmy/role/pay-balance", "支付成功");
        click(pay, R.id.tv_comit);
        backend.answer("/apis/msmy/user-info/user-info", "{trade_name:'美美发廊',mobile:'13800000000'}");
        PaySuccessActivity success = next(pay);
        assertEquals("订单编号KC001", text(success, R.id.order_tv));
        click(success, R.id.tv_comit);
        Intent booking = started(success, CourseListActivity.class);
        assertEquals(Arrays.asList("51", "KC001", "1"), Arrays.asList(booking.getStringExtra("id"),
                booking.getStringExtra("ordercode"), booking.getStringExtra("courseState")));
    }

    private AnnualCardDetailActivity annualCardDetail(String id) {
        backend.answer("/apis/msmy/erweimas/niankas", "[{id:'61',title:'金卡',image:'[\"n1.jpg\"]',jiesao:'全年任选'},"
                + "{id:'62',title:'银卡',image:'[\"n2.jpg\"]',jiesao:'半年任选'}]");
        backend.answer("/apis/msmy/erweimas/niankaone", "{id:'" + id + "',title:'银卡',price:'1980',content:'<p>年卡</p>',image:'[\"n2.jpg\"]',"
                + "currInfo:[{name:'剪发基础',pic:'',created_at:'2019-12-31 00:00',start_time:'2019-01-01 00:00'},"
                + "{name:'烫染进阶',pic:'',created_at:'2020-06-30',start_time:'2020-01-01'}]}");
        MainActivity main = lessonTab();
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
        assertEquals(Arrays.asList("银卡", "￥1980"), Arrays.asList(text(card, R.id.tv_ks), text(card, R.id.tv_price)));
        assertTrue(rows((ListView) card.findViewById(R.id.lv)).containsAll(Arrays.asList("剪发基础", "2019-01-01至2019-12-31", "烫染进阶")));
    }

    @Test
    public void noAnnualCardsSaysSo() {
        backend.answer("/apis/msmy/erweimas/niankas", "[]");
        AnnualCardActivity cards = start(AnnualCardActivity.class);
        assertEquals("暂无课程信息", text(cards, R.id.tv_desc));
    }

    @Test
    public void annualCardWithoutAnIdCannotBeBought() {
        AnnualCardDetailActivity card = annualCardDetail("");
        click(card, R.id.tv_buy);
        assertNull(shadowOf(card).getNextStartedActivity());
    }

    @Test
    public void buyingAnAnnualCardReachesThePaymentAndShowsUnpaid() {
        AnnualCardDetailActivity card = annualCardDetail("62");
        backend.answer("/apis/msmy/erweimas/before-buy", "{userInfo:{balance:'300.00'},nianka:{id:'62',price:'1980',title:'银卡',"
                + "image:'[\"n2.jpg\"]',currinfo:[{name:'剪发基础',pic:''},{name:'烫染进阶',pic:''}]}}");
        backend.answer("/apis/msmy/erweimas/buynianka", "{ordernum:'NK001',is_balance:'1',is_integral:'1',is_daifu:'1',is_alipay:'1'}");
        backend.answer("/ms-alipay/notify-url", "alipay_sdk=NK001");
        click(card, R.id.tv_buy);
        OrderAnnualCardActivity order = next(card);
        assertEquals(Arrays.asList("62", "7"), Arrays.asList(backend.last("/apis/msmy/erweimas/before-buy").param("id"),
                backend.last("/apis/msmy/erweimas/before-buy").param("user_id")));
        assertEquals(Arrays.asList("银卡", "￥1980", "¥ 300.00"), Arrays.asList(text(order, R.id.tv_lesson),
                text(order, R.id.price_yf), text(order, R.id.tv_balance)));
        assertTrue(rows((ListView) order.findViewById(R.id.lv)).containsAll(Arrays.asList("剪发基础", "烫染进阶")));
        click(order, R.id.tv_comit);
        assertEquals("62", backend.last("/apis/msmy/erweimas/buynianka").param("id"));
        BuyAnnualActivity pay = next(order);
        assertEquals(Arrays.asList("订单编号：NK001", "支付金额：￥1980"), Arrays.asList(text(pay, R.id.tv_order), text(pay, R.id.tv_price)));
        click(pay, R.id.rb_alipay);
        click(pay, R.id.tv_comit);
        assertEquals("NK001", backend.last("/ms-alipay/notify-url").param("order_code"));
        assertEquals("alipay_sdk=NK001", ((AlipayInfoImpli) EasyPay.getLastPayInfo()).getOrderInfo());
        assertEquals("支付失败", toast());
    }

    @Test
    public void annualCardBalancePaymentGoesToTheAnnualCardEndpoint() {
        backend.answer("/apis/msmy/erweimas/nianka-pay", "支付成功");
        backend.answer("/apis/msmy/user-info/user-info", "{trade_name:''}");
        BuyAnnualActivity pay = start(BuyAnnualActivity.class, new Intent(RuntimeEnvironment.getApplication(), BuyAnnualActivity.class)
                .putExtra("order_code", "NK001").putExtra("pprice", "1980").putExtra("class_id", "62"));
        click(pay, R.id.rb_integral);
        click(pay, R.id.tv_comit);
        Backend.Request paid = backend.last("/apis/msmy/erweimas/nianka-pay");
        assertEquals(Arrays.asList("NK001", "2"), Arrays.asList(paid.param("order_code"), paid.param("pay_type")));
        assertEquals("NK001", started(pay, PaySuccessActivity.class).getStringExtra("ordercode"));
    }
}
