/*
 * Drives the 我的 tab of MainActivity and the account screens behind it under Robolectric. Each test
 * first feeds a screen its canned server answer, then clicks or types, then checks what the screen
 * shows, the toast, and the parameters of the request it sent. The private helpers build on one
 * another: myTab signs in and opens the tab, account opens the account screen from it, and both
 * withdraw and personal open a further screen from account. A screen asks for its data as it
 * opens, so backend.answer has to run before the click or start that opens it. The validation
 * tests check the toast for each bad input in turn and then that no request reached the server.
 */
package com.pelnora.minshair.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelnora.minshair.AppTest;
import com.pelnora.minshair.MainActivity;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.my.BindBankCodeActivity;
import com.pelnora.minshair.activity.my.BindBankNextActivity;
import com.pelnora.minshair.activity.my.EditUserInfoActivity;
import com.pelnora.minshair.activity.my.PersonInfoActivity;
import com.pelnora.minshair.activity.my.WithDrawActivity;
import com.pelnora.minshair.backend.Backend;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** The my tab, my account and what hangs off it. */
public class MyJobsTest extends AppTest {

    /**
     * Signs in, stores the role list as a JSON array string, answers the profile request and opens
     * the tab. The roles decide which tiles show, and remind goes into the answer so the badge can
     * be checked both at zero and at a positive count.
     */
    private MainActivity myTab(String roles, int remind) {
        signIn();
        prefs().setRoleID(roles);
        backend.answer("/apis/msmy/home/myinformation", JSON.parse("{name:'王小美',currentnum:'2',ordernum:'5',cartnum:'1',"
                + "avatar_pic:'v.jpg',remind:'" + remind + "'}"));
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_my);
        return main;
    }

    /** Main > 我的 > 我的账户. */
    private PersonInfoActivity account() {
        MainActivity main = myTab("[\"10\"]", 0);
        // The account answer is registered before the click because the account screen requests it
        // as it opens; next(main) gives the screen that the click started.
        backend.answer("/apis/msmy/role/account", JSON.parse("{balance:'1280.50',role_name:'金牌学员'}"));
        click(main, R.id.ll_person_info);
        return next(main);
    }

    /** 我的账户 > 提现, with a default card and 500 points at a 10% rate. */
    private WithDrawActivity withdraw(String cardNumber) {
        PersonInfoActivity account = account();
        // An empty cardNumber yields an answer without a card number, which the no-card tests use;
        // id 31 is what a successful withdrawal later sends as card_id.
        backend.answer("/apis/msmy/role/card-defaule-info", JSON.parse("{id:'31',card_type:'建设银行',card_number:'" + cardNumber + "'}"));
        // sum is the point total the amount is checked against (500 passes, 501 is refused), and
        // rate is shown in et_sd and sent as tax_point; the two res values fill the integral and
        // award fields in that order.
        backend.answer("/api/index/tixian", JSON.parse("{sum:'500',rate:'0.1',res:[{name:'已激活积分',value:300},{name:'直推奖',value:200}]}"));
        click(account, R.id.ll_tx);
        return next(account);
    }

    /**
     * Returns null when no request to the path was recorded, which the refusal tests assert.
     */
    private Backend.Request last(String path) {
        return backend.last(path);
    }

    @Test
    public void myHeaderAndTheTilesMyRolesUnlock() {
        MainActivity main = myTab("[\"2\",\"5\",\"10\"]", 3);
        // The profile request carries the signed-in user's id, which is 7 in this setup.
        assertEquals("7", last("/apis/msmy/home/myinformation").param("user_id"));
        assertEquals("王小美", text(main, R.id.tv_name));
        // The four counters come straight from currentnum, ordernum, cartnum and remind in the
        // answer myTab gave.
        assertEquals(Arrays.asList("2", "5", "1", "3"), Arrays.asList(text(main, R.id.tv_class), text(main, R.id.tv_order),
                text(main, R.id.tv_car), text(main, R.id.tv_remind)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_remind).getVisibility());
        // With roles 2, 5 and 10 these three tiles show, while the five checked below stay hidden.
        for (int id : new int[] {R.id.ll_my_distribution, R.id.ll_my_pupil, R.id.ll_person_info}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
        for (int id : new int[] {R.id.ll_hx, R.id.ll_my_lesson, R.id.ll_my_airlines, R.id.ll_person_share, R.id.ll_about_us}) {
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }
    }

    @Test
    public void noReminderHidesTheBadgeAndACartChangeReloads() {
        MainActivity main = myTab("[]", 0);
        assertEquals(View.GONE, main.findViewById(R.id.tv_remind).getVisibility());
        // The new answer must be in place before the event, so that the reload triggered by delcar
        // reads cartnum 4; settle lets the event and its request run before the check.
        backend.answer("/apis/msmy/home/myinformation", JSON.parse("{name:'王小美',currentnum:'2',ordernum:'5',cartnum:'4',remind:'0'}"));
        EventBus.getDefault().post("delcar");
        settle();
        assertEquals("4", text(main, R.id.tv_car));
    }

    @Test
    public void seeMyAccount() {
        PersonInfoActivity account = account();
        assertEquals("7", last("/apis/msmy/role/account").param("user_id"));
        assertEquals("1280.50", text(account, R.id.tv_balance));
        assertEquals("金牌学员", text(account, R.id.role_tv));
        click(account, R.id.rl_back);
        // Going back from the account screen starts MainActivity rather than only finishing.
        assertEquals(MainActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
    }

    private Activity personal() {
        PersonInfoActivity account = account();
        // The personal info screen loads on open, so its answer is registered before the
        // right-hand title is clicked.
        backend.answer("/apis/msmy/user-info/user-info", JSON.parse("{trade_name:'美美发艺',user_region:'朝阳区',name:'王美美',"
                + "mobile:'13800000000',id_card:'110101199001011234',role_name:'金牌学员'}"));
        click(account, R.id.rl_right_text);
        return next(account);
    }

    @Test
    public void editMyPhoneNumber() {
        Activity personal = personal();
        assertEquals(Arrays.asList("美美发艺", "朝阳区", "王美美", "13800000000"), Arrays.asList(text(personal, R.id.et_dname),
                text(personal, R.id.tv_city), text(personal, R.id.et_name), text(personal, R.id.et_phone)));
        // The edit request is answered with no data, and that answer is enough for the screen to
        // toast 成功.
        backend.answer("/apis/msmy/home/edit-user", null);
        type(personal, R.id.et_phone, "13912345678");
        click(personal, R.id.rl_right);

        Backend.Request sent = last("/apis/msmy/home/edit-user");
        assertEquals("POST", sent.method);
        assertEquals("7", sent.param("user_id"));
        assertEquals("13912345678", sent.param("mobile"));
        assertEquals("成功", toast());
        // After saving, the stored user name equals the name field's value.
        assertEquals("王美美", prefs().getUserName());
    }

    @Test
    public void aBlankOrMalformedPhoneIsRefused() {
        Activity personal = personal();
        type(personal, R.id.et_phone, "");
        click(personal, R.id.rl_right);
        assertEquals("请输入手机号", toast());
        // This number has eleven digits but is still refused, so the check tests the number's
        // pattern and not only its length.
        type(personal, R.id.et_phone, "12012345678");
        click(personal, R.id.rl_right);
        assertEquals("手机号格式不正确", toast());
        // Neither refused input reaches the server.
        assertEquals(null, last("/apis/msmy/home/edit-user"));
    }

    private EditUserInfoActivity editUserInfo() {
        signIn();
        // sex '2' is what makes gender_woman start checked.
        backend.answer("/apis/msmy/user-info/user-info", JSON.parse("{trade_name:'美美发艺',user_region:'朝阳区',user_region2:'110105',"
                + "name:'王美美',sex:'2',mobile:'13800000000',id_card:'110101199001011234'}"));
        return start(EditUserInfoActivity.class);
    }

    @Test
    public void editMyFullInfoWithAnIdPhoto() throws Exception {
        EditUserInfoActivity edit = editUserInfo();
        assertEquals("美美发艺", text(edit, R.id.et_dname));
        assertTrue(((RadioButton) edit.findViewById(R.id.gender_woman)).isChecked());

        // The province, city and area answers feed the picker's three levels; confirming without
        // scrolling gives area code 110108 and the label 海淀区, both of which reach the saved
        // request.
        backend.answer("/apis/msmy/shopping/pro-list", JSON.parse("[{id:'11',name:'北京市'},{id:'12',name:'天津市'}]"));
        backend.answer("/apis/msmy/shopping/city-list", JSON.parse("[{id:'1101',name:'北京市'},{id:'1102',name:'县'}]"));
        backend.answer("/apis/msmy/shopping/area-list", JSON.parse("[{area_id:'110108',name:'海淀区'},{area_id:'110105',name:'朝阳区'}]"));
        click(edit, R.id.ll_city);
        // The picker is a PopupWindow, so it is fetched through the application's shadow and not
        // through the activity's views.
        PopupWindow picker = shadowOf(edit.getApplication()).getLatestPopupWindow();
        click(picker.getContentView().findViewById(R.id.tv_confirm));
        assertEquals("海淀区", text(edit, R.id.tv_city));

        // A real temporary file is used because the photo is uploaded from its path; the result
        // intent mimics the picture picker returning a one-item selection.
        File photo = File.createTempFile("idcard", ".jpg");
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        shadowOf(edit).callOnActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Arrays.asList(media))));
        type(edit, R.id.et_name, "王小美");
        click(edit, R.id.gender_man);
        backend.answer("/apis/msmy/home/edit-user", null);
        click(edit, R.id.tv_comit);

        Backend.Request sent = last("/apis/msmy/home/edit-user");
        // A TreeMap sorts the parameters by name so the whole set compares as one string; sex=1
        // comes from gender_man and user_region=110108 from the picked area.
        assertEquals("{id_card=110101199001011234, mobile=13800000000, name=王小美, sex=1, trade_name=美美发艺, user_id=7, "
                + "user_region=110108}", new TreeMap<>(sent.params).toString());
        // The photo goes as a file part under id_card_pic, recorded with the value image.
        assertEquals("image", sent.files.get("id_card_pic"));
        assertEquals("成功", toast());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void eachFieldIsCheckedInTurn() {
        EditUserInfoActivity edit = editUserInfo();
        // The cases run in order on one form and earlier bad values stay in place, so the expected
        // toasts fix the check order: a blank ID is reported, then a bad phone, then a blank name,
        // then a blank shop name. The shop name is therefore checked first, then name, phone and
        // ID, and a single space counts as blank.
        String[][] cases = {
            {"et_IDNumber", "11010119901301123X", "身份证格式不正确"},
            {"et_IDNumber", "", "请输入身份证号"},
            {"et_phone", "1380000000", "手机号格式不正确"},
            {"et_name", "", "请输入姓名"},
            {"et_dname", " ", "请输入店名"},
        };
        for (String[] c : cases) {
            // The field is looked up by its resource name so that the table can hold ids as
            // strings.
            type(edit, edit.getResources().getIdentifier(c[0], "id", edit.getPackageName()), c[1]);
            click(edit, R.id.tv_comit);
            assertEquals(c[2], toast());
        }
        assertEquals(null, last("/apis/msmy/home/edit-user"));
    }

    @Test
    public void seeFundMovements() {
        PersonInfoActivity account = account();
        backend.answer("/apis/msmy/user-account/account-log", JSON.parse("[{type_name:'充值',change:'+500',balance:'1280.50',created_at:'2024-05-01'},"
                + "{type_name:'购课',change:'-219.50',balance:'780.50',created_at:'2024-04-20'}]"));
        click(account, R.id.tv_ck_details);
        Activity detail = next(account);
        assertEquals("资金明细", text(detail, R.id.tv_title));
        assertEquals("7", last("/apis/msmy/user-account/account-log").param("user_id"));
        // Only checks that each row's type and change appear somewhere in the list, not the order
        // of the rows.
        String rows = visibleTexts(detail.findViewById(R.id.lv_capital)).toString();
        assertTrue(rows, rows.contains("充值") && rows.contains("+500") && rows.contains("购课") && rows.contains("-219.50"));
    }

    @Test
    public void withdrawPointsToMyCard() {
        WithDrawActivity withdraw = withdraw("6217000011112222");
        // The card line joins card_type and card_number with a colon and two spaces.
        assertEquals("建设银行:  6217000011112222", text(withdraw, R.id.tv_card));
        assertEquals(Arrays.asList("300", "200", "0.1"), Arrays.asList(text(withdraw, R.id.tv_integral), text(withdraw, R.id.tv_award),
                text(withdraw, R.id.et_sd)));
        type(withdraw, R.id.et_je, "200");
        // The amount that arrives is 200 less the 10% rate, 180.0, after a currency sign and two
        // spaces.
        assertEquals("￥  180.0", text(withdraw, R.id.et_dzje));
        assertTrue(visibleTexts(withdraw.findViewById(R.id.tv_sure).getRootView()).contains("登录密码"));
        EditText pwd = withdraw.findViewById(R.id.et_pwd);
        pwd.requestFocus();
        // Real key events check that the field accepts typed keys: S, E and 1 give se1 before
        // setText replaces it.
        for (int key : new int[] {KeyEvent.KEYCODE_S, KeyEvent.KEYCODE_E, KeyEvent.KEYCODE_1}) {
            pwd.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            pwd.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertEquals("se1", pwd.getText().toString());
        type(withdraw, R.id.et_pwd, "secret1");
        // The four-argument answer sets a status and a message; on a 200 status the screen toasts
        // that message.
        backend.answer("/apis/msmy/role/card-money-draw", "200", "提现申请已提交", null);
        click(withdraw, R.id.tv_sure);

        Backend.Request sent = last("/apis/msmy/role/card-money-draw");
        assertEquals(Arrays.asList("7", "31", "secret1", "0.1", "200"), Arrays.asList(sent.param("user_id"), sent.param("card_id"),
                sent.param("password"), sent.param("tax_point"), sent.param("money")));
        assertEquals("提现申请已提交", toast());
        // On success the screen returns by starting the account screen.
        assertEquals(PersonInfoActivity.class.getName(), shadowOf(withdraw).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAmountOutsideThePointsOrAMissingPasswordIsRefused() {
        WithDrawActivity withdraw = withdraw("6217000011112222");
        // Both fields are retyped for each case: 99 is below 100 and 501 is above the sum of 500,
        // while 500 passes and only the missing password is reported, so both limits are
        // inclusive.
        String[][] cases = {{"", "", "请输入提现金额"}, {"99", "", "输入的积分有误！必须大于等于100"},
            {"501", "", "输入的积分有误！必须小于等于已有积分总额"}, {"500", "", "请输入登录密码"}};
        for (String[] c : cases) {
            type(withdraw, R.id.et_je, c[0]);
            type(withdraw, R.id.et_pwd, c[1]);
            click(withdraw, R.id.tv_sure);
            assertEquals(c[2], toast());
        }
        assertEquals(null, last("/apis/msmy/role/card-money-draw"));
    }

    @Test
    public void withoutACardTheUserIsAskedToAddOne() {
        WithDrawActivity withdraw = withdraw("");
        type(withdraw, R.id.et_je, "200");
        type(withdraw, R.id.et_pwd, "secret1");
        click(withdraw, R.id.tv_sure);
        assertEquals("请添加银行卡", toast());
    }

    @Test
    public void bindABankCardInThreeSteps() {
        WithDrawActivity withdraw = withdraw("");
        click(withdraw, R.id.add_card);
        Activity step1 = next(withdraw);
        backend.answer("/apis/msmy/role/card-user-info", JSON.parse("{type:'招商银行 借记卡'}"));
        // On the first step the card number is typed into et_pwd.
        type(step1, R.id.et_pwd, "6225880012345678");
        click(step1, R.id.tv_next);
        assertEquals("6225880012345678", last("/apis/msmy/role/card-user-info").param("card_num"));

        Activity step2 = next(step1);
        assertEquals("招商银行 借记卡", text(step2, R.id.tv_klx));
        type(step2, R.id.et_name, "王美美");
        type(step2, R.id.tv_phone, "13800000000");
        type(step2, R.id.tv_cardtype, "北京分行");
        click(step2, R.id.tv_next_two);

        Activity step3 = next(step2);
        backend.answer("/apis/message/send-code", JSON.parse("{code:'4321'}"));
        click(step3, R.id.tv_code);
        assertEquals("13800000000", last("/apis/message/send-code").param("mobile"));
        assertEquals("信息已发送", toast());
        backend.answer("/apis/msmy/role/card-add", "200", "绑定成功", null);
        type(step3, R.id.et_code, "4321");
        click(step3, R.id.tv_sure);

        Backend.Request sent = last("/apis/msmy/role/card-add");
        assertEquals(Arrays.asList("王美美", "13800000000", "4321", "7", "6225880012345678", "招商银行 借记卡", "北京分行"),
                Arrays.asList(sent.param("username"), sent.param("mobile"), sent.param("code"), sent.param("user_id"),
                        sent.param("card_number"), sent.param("card_type"), sent.param("card_address")));
        assertEquals("绑定成功", toast());
        // A successful bind finishes the withdraw screen and all three steps, then starts a new
        // withdraw screen.
        assertTrue(withdraw.isFinishing() && step1.isFinishing() && step2.isFinishing() && step3.isFinishing());
        assertEquals(WithDrawActivity.class.getName(), shadowOf(step3).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachStepRefusesBlankFields() {
        WithDrawActivity withdraw = withdraw("");
        click(withdraw, R.id.add_card);
        Activity step1 = next(withdraw);
        click(step1, R.id.tv_next);
        assertEquals("请输入卡号", toast());

        // Step two is started directly with card and type extras so that its checks run apart from
        // step one.
        Activity step2 = start(BindBankNextActivity.class,
                new Intent(step1, BindBankNextActivity.class).putExtra("card", "6225").putExtra("type", "借记卡"));
        // Each case fills in one more field, so the toasts show the order: name, then phone, then
        // branch.
        String[][] cases = {{"", "", "请输入姓名"}, {"王美美", "", "请输入手机号码"}, {"王美美", "13800000000", "请输入开户行"}};
        for (String[] c : cases) {
            type(step2, R.id.et_name, c[0]);
            type(step2, R.id.tv_phone, c[1]);
            click(step2, R.id.tv_next_two);
            assertEquals(c[2], toast());
        }
        // Step three is started without extras; a blank code is refused before any bind request is
        // sent.
        Activity step3 = start(BindBankCodeActivity.class);
        click(step3, R.id.tv_sure);
        assertEquals("请输入验证码", toast());
        assertEquals(null, last("/apis/msmy/role/card-add"));
    }

    @Test
    public void listMyBankCardsAndOpenOne() {
        WithDrawActivity withdraw = withdraw("6217000011112222");
        backend.answer("/apis/msmy/role/card-list", JSON.parse("[{id:'31',card_type:'建设银行',card_number:'6217000011112222'},"
                + "{id:'32',card_type:'招商银行',card_number:'6225880012345678'}]"));
        click(withdraw, R.id.ll_no_bank);
        Activity cards = next(withdraw);
        ListView list = cards.findViewById(R.id.rv);
        // Each row shows card_type and card_number separated by two spaces.
        assertEquals("[建设银行  6217000011112222, 招商银行  6225880012345678]", visibleTexts(list).toString());

        backend.answer("/apis/msmy/role/card-info", JSON.parse("{card_type:'招商银行',card_number:'6225880012345678'}"));
        // Tapping the second row's rl_main requests the detail for id 32, the second card's id.
        click(list.getChildAt(1).findViewById(R.id.rl_main));
        Activity card = next(cards);
        assertEquals("32", last("/apis/msmy/role/card-info").param("id"));
        assertEquals("招商银行", text(card, R.id.tv_name));
        assertEquals("6225880012345678", text(card, R.id.tv_code));
    }

    @Test
    public void seePointsStatistics() {
        PersonInfoActivity account = account();
        backend.answer("/api/index/jifen", JSON.parse("{res:[{name:'已激活积分',value:300},{name:'直推奖',value:150}]}"));
        click(account, R.id.ll_integral);
        Activity points = next(account);
        assertEquals("积分统计", text(points, R.id.tv_title));
        assertEquals("7", last("/api/index/jifen").param("user_id"));
        // Each res entry shows as its name followed by its value, in answer order.
        assertEquals("[已激活积分, 300, 直推奖, 150]", visibleTexts(points.findViewById(R.id.lv_integral)).toString());
    }
}
