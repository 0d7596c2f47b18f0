/*
 * Shows the signed-in user's profile page: a header with name, avatar and counts, plus rows that
 * open other screens. onCreateView binds the views, reads the user and role ids from preferences,
 * and then starts two jobs. initview fetches the profile from the server and fills in the header.
 * job shows only the rows the stored role list allows. onClick dispatches each row to its screen
 * or action. The logout, course-end and share flows each make their own network or share-SDK call
 * and report back through toasts. EventBus messages about cart changes re-run initview, and
 * onDestroyView and onDestroy undo the view binding and the EventBus registration.
 */
package com.pelnora.minshair.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.login.LoginActivity;
import com.pelnora.minshair.activity.my.AboutUsActivity;
import com.pelnora.minshair.activity.my.AnotherListActivity;
import com.pelnora.minshair.activity.my.ApplyActivity;
import com.pelnora.minshair.activity.my.ClassActivity;
import com.pelnora.minshair.activity.my.FeedbackActivity;
import com.pelnora.minshair.activity.my.MyCourseActivity;
import com.pelnora.minshair.activity.my.MyDiscipleActivity;
import com.pelnora.minshair.activity.my.MyDistributionActivity;
import com.pelnora.minshair.activity.my.MyOrderActivity;
import com.pelnora.minshair.activity.my.PersonInfoActivity;
import com.pelnora.minshair.activity.my.RecruitmentActivity;
import com.pelnora.minshair.activity.my.StudentOrderActivity;
import com.pelnora.minshair.activity.shop.MyShopCarActivity;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.BaseFragment;
import com.pelnora.minshair.scan.CaptureActivity;
import com.pelnora.minshair.utils.ActivityStack;
import com.pelnora.minshair.utils.DeviceUtil;
import com.pelnora.minshair.utils.DialogMaker;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.utils.customer.SobotUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyFragment extends BaseFragment {


    /**
     * These fields are filled by the generated binder during ButterKnife.bind in onCreateView and
     * set back to null in onDestroyView, so they are usable only between those two calls.
     */
    @Bind(R.id.iv_via)
    ImageView ivVia;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.ll_person_info)
    LinearLayout llPersonInfo;
    @Bind(R.id.ll_hx)
    LinearLayout llHx;
    @Bind(R.id.ll_shop_cart)
    LinearLayout llShopCart;
    @Bind(R.id.ll_my_order)
    LinearLayout llMyOrder;
    @Bind(R.id.ll_my_lesson)
    LinearLayout llMyLesson;
    @Bind(R.id.ll_my_pupil)
    LinearLayout llMyPupil;
    @Bind(R.id.ll_my_distribution)
    LinearLayout llMyDistribution;
    @Bind(R.id.ll_my_airlines)
    LinearLayout llMyAirlines;
    @Bind(R.id.ll_recruit)
    LinearLayout llRecruit;
    @Bind(R.id.ll_my_class)
    LinearLayout ll_my_class;
    @Bind(R.id.ll_feedback)
    LinearLayout llFeedback;
    @Bind(R.id.ll_office)
    LinearLayout llOffice;
    @Bind(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @Bind(R.id.tv_login_out)
    TextView tvLoginOut;
    @Bind(R.id.ll_course)
    LinearLayout mLlCourse;
    @Bind(R.id.ll_my_another)
    LinearLayout mLlAnother;
    @Bind(R.id.tv_class)
    TextView mTvClass;
    @Bind(R.id.tv_order)
    TextView mTvOrder;
    @Bind(R.id.tv_car)
    TextView mTvCar;
    @Bind(R.id.ll_student_order)
    LinearLayout mLlStudentOrder;
    @Bind(R.id.textView4)
    TextView mTextView4;
    @Bind(R.id.tv_remind)
    TextView tv_remind;
    @Bind(R.id.ll_person_share)
    LinearLayout mLlPersonShare;
    @Bind(R.id.ll_my_lesson_over)
    LinearLayout ll_my_lesson_over;
    /**
     * The inflated root, kept so onCreateView can return the same instance it bound.
     */
    private View view;
    /**
     * Preferences handle, used by logout to read the user name sent to the server.
     */
    private SharedPutils sp;
    /**
     * Read once in onCreateView and sent as user_id by both initview and lesson_over; it is not
     * re-read when the page refreshes.
     */
    private String cUserID;
    /**
     * A JSON array of role-id strings, read once; job parses it to decide which rows appear.
     */
    private String cRoleID;
    /**
     * Last unread-reminder count from the server; 0 or less hides the badge.
     */
    private int remind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.fragment_my, container, false);
        // Must come before initview and job, because both touch bound fields such as tv_remind and
        // llHx.
        ButterKnife.bind(this, view);
        // Both ids are read here, before job and initview run, because those methods use cUserID
        // and cRoleID.
        sp = SharedPutils.getPreferences(context);
        cUserID = SharedPutils.getPreferences(context).getUserID();
        cRoleID = SharedPutils.getPreferences(context).getRoleID();
        // The guard matters because EventBus throws when an already-registered subscriber
        // registers again. onCreateView can run more than once for the same instance, while
        // unregistering only happens in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initview only starts an asynchronous request, so job runs at once and the rows appear
        // before the header data arrives.
        initview();
        job();
        return view;
    }

    /**
     * Makes rows visible according to cRoleID; it only ever shows rows and never hides them, so
     * rows not matched keep their layout visibility. A null cRoleID leaves every row unchanged.
     */
    private void job() {
        if (cRoleID != null) {
            // For example, "[\"1\",\"5\"]" parses to ["1","5"], which makes llHx and llMyPupil
            // visible. Duplicate ids just set the same row visible twice.
            List<String> roleids = JSONObject.parseArray(cRoleID,String.class);
            for (int i = 0;i<roleids.size();i++){
                // A string switch compares with equals; ids outside "1" to "14" match no case and
                // are ignored.
                switch (roleids.get(i)){
                    case "1":
                        llHx.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        llMyDistribution.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        llMyLesson.setVisibility(View.VISIBLE);
                        break;
                    case "4":
                        mLlAnother.setVisibility(View.VISIBLE);
                        break;
                    case "5":
                        llMyPupil.setVisibility(View.VISIBLE);
                        break;
                    case "6":
                        llMyAirlines.setVisibility(View.VISIBLE);
                        break;
                    case "7":
                        llRecruit.setVisibility(View.VISIBLE);
                        break;
                    case "8":
                        llFeedback.setVisibility(View.VISIBLE);
                        break;
                    case "9":
                        llAboutUs.setVisibility(View.VISIBLE);
                        break;
                    case "10":
                        llPersonInfo.setVisibility(View.VISIBLE);
                        break;
                    case "11":
                        mLlPersonShare.setVisibility(View.VISIBLE);
                        break;
                    case "12":
                        mLlStudentOrder.setVisibility(View.VISIBLE);
                        break;
                    case "13":
                        ll_my_class.setVisibility(View.VISIBLE);
                        break;
                    case "14":
                        ll_my_lesson_over.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    /**
     * One handler serves every clickable row; the generated binder attaches a listener to each id
     * listed here, and the switch below tells them apart by view id.
     */
    @OnClick({R.id.ll_about_us, R.id.ll_course, R.id.ll_feedback,R.id.ll_hx, R.id.ll_my_airlines, R.id.ll_my_another, R.id.ll_my_class, R.id.ll_my_distribution,
            R.id.ll_my_lesson, R.id.ll_my_order, R.id.ll_my_pupil, R.id.ll_office, R.id.ll_person_info,R.id.ll_person_share, R.id.ll_recruit,
            R.id.ll_shop_cart,R.id.ll_student_order, R.id.tv_login_out,R.id.ll_my_lesson_over})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_about_us:
                startActivity(new Intent(context, AboutUsActivity.class));
                break;
            case R.id.ll_my_class:
                startActivity(new Intent(context, ClassActivity.class));
                break;
            case R.id.ll_course:
                startActivity(new Intent(context, MyCourseActivity.class));
                break;
            case R.id.ll_feedback:
                startActivity(new Intent(context, FeedbackActivity.class));
                break;
            case R.id.ll_hx:
                // The capture screen gets type "1" and an empty ordercode, so it opens without an
                // order already selected.
                Intent intent = new Intent(context, CaptureActivity.class);
                intent.putExtra("type","1");
                intent.putExtra("ordercode","");
                startActivity(intent);
                break;
            case R.id.ll_my_airlines:
                // This row opens no activity of its own; SobotUtils.startSobot handles it, given
                // only the context.
                SobotUtils.startSobot(context);
                break;
            case R.id.ll_my_another:
                startActivity(new Intent(context, AnotherListActivity.class));
                break;
            case R.id.ll_my_distribution:
                startActivity(new Intent(context, MyDistributionActivity.class));
                break;
            case R.id.ll_my_lesson:
                // Same target screen as ll_course, but with the extra state "1", which is what
                // separates the two entry points for MyCourseActivity.
                Intent intents = new Intent();
                intents.putExtra("state","1");
                intents.setClass(getActivity(), MyCourseActivity.class);
                startActivity(intents);
                break;
            case R.id.ll_my_lesson_over:
               // Calls the server directly with no confirmation step; the outcome shows up only as
               // a toast.
               lesson_over();
                break;
            case R.id.ll_my_order:
                startActivity(new Intent(context, MyOrderActivity.class));
                break;
            case R.id.ll_my_pupil:
                startActivity(new Intent(context, MyDiscipleActivity.class));
                break;
            case R.id.ll_office:
                startActivity(new Intent(context, ApplyActivity.class));
                break;
            case R.id.ll_person_info:
                startActivity(new Intent(context, PersonInfoActivity.class));
                break;
            case R.id.ll_person_share:
                shareDialog();
                break;
            case R.id.ll_recruit:
                startActivity(new Intent(context, RecruitmentActivity.class));
                break;
            case R.id.ll_shop_cart:
                startActivity(new Intent(context, MyShopCarActivity.class));
                break;
            case R.id.ll_student_order:
                startActivity(new Intent(context, StudentOrderActivity.class));
                break;
            case R.id.tv_login_out:  //退出登录
                // The button array gives index 0 to the first label and index 1 to the second, so
                // only the second button goes on to logout.
                showAlertDialog("确定退出登录吗?", null, new String[]{"取消", "确定"}, new DialogMaker.DialogCallBack() {
                    @Override
                    public void onButtonClicked(Dialog dialog, int index, Object obj) {
                        dialog.dismiss();
                        // Any index other than 1 has already dismissed the dialog above and does
                        // nothing more.
                        switch (index) {
                            case 1:
                                logout();
                                break;
                        }
                    }

                    @Override
                    public void onCancelDialog(Dialog dialog, Object obj) {
                        // Cancelling by back press or outside touch only closes the dialog; the
                        // user stays logged in.
                        dialog.dismiss();
                    }
                }, true, true, null);
                break;
        }
    }

    /**
     * 我的课程结束
     */
    private void lesson_over() {
        // Sends only the user id; the server decides which course to end.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", cUserID);
        GetBuilder getBuilder = OkHttpUtils.get().url("http://www.api-host.example/apis/msmy/erweimas/send-message");
        getBuilder.params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ToastUtil.showToast(MyApplication.getInstance().getString(R.string.net_error));
                        // dismissDialog is called on both the error and the response path, so any
                        // wait dialog showing is closed whatever the outcome.
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        dismissDialog();
                        showLog(s);
                        try {
                            // If the body is not JSON or has no code, the exception is caught and
                            // turned into the server_error toast. A code other than "200" shows
                            // the server's own message instead.
                            if (JSONObject.parseObject(s).getString("code").equals("200")){
                                ToastUtil.showToast("课程结束成功");
                            } else {
                                ToastUtil.showToast(JSONObject.parseObject(s).getString("message"));
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast(MyApplication.getInstance().getString(R.string.server_error));
                        }
                    }
                });
    }

    /**
     * EventBus delivers every posted String here; only "delcar" and "delordercar" cause initview
     * to refetch the header counts, and any other string is ignored.
     */
    @Subscribe
    public void getList(String msg) {
        if (msg.equals("delcar") || msg.equals("delordercar")) {
            initview();
        }
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches the profile for cUserID and writes the name, counts, reminder badge and avatar into
     * the bound views when the response arrives.
     */
    private void initview() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", cUserID);
        GetBuilder getBuilder = OkHttpUtils.get().url("http://www.api-host.example/apis/msmy/home/myinformation");
        getBuilder.params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ToastUtil.showToast(MyApplication.getInstance().getString(R.string.net_error));
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        dismissDialog();
                        showLog(s);
                        // The response can arrive after onDestroyView has nulled the bound fields;
                        // returning here avoids touching views that no longer exist.
                        if (tv_remind == null) {
                            return;
                        }
                        try {
                            if (JSONObject.parseObject(s).getString("code").equals("200")) {
                                // The result field holds a JSON object encoded as a string, so the
                                // body is parsed a second time to reach its fields.
                                JSONObject jsonObject = JSONObject.parseObject(JSONObject.parseObject(s).getString("result"));
                                // getIntValue gives 0 when remind is absent, which takes the
                                // hidden-badge branch below.
                                remind = jsonObject.getIntValue("remind");
                                // For example, remind 3 shows "3" on a visible badge; 0 or a
                                // negative value resets the text to "0" and removes the badge from
                                // layout with GONE.
                                if (remind > 0) {
                                    tv_remind.setText(String.valueOf(remind));
                                    tv_remind.setVisibility(View.VISIBLE);
                                } else {
                                    tv_remind.setText("0");
                                    tv_remind.setVisibility(View.GONE);
                                }
                                tvName.setText(jsonObject.getString("name"));
                                mTvClass.setText(jsonObject.getString("currentnum"));
                                mTvOrder.setText(jsonObject.getString("ordernum"));
                                mTvCar.setText(jsonObject.getString("cartnum"));
                                // The avatar path is appended to the server host. Disk and memory
                                // caching are both off, so each load fetches the image again and a
                                // changed avatar shows at once. A failed load shows img_def_via,
                                // cropped to a circle like the rest.
                                Glide.with(context)
                                        .load("http://www.api-host.example/" + jsonObject.getString("avatar_pic"))
                                        .transition(new DrawableTransitionOptions().crossFade())
                                        .apply(new RequestOptions()
                                                .error(R.drawable.img_def_via)
                                                .circleCrop()
                                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                .skipMemoryCache(true)
                                        )
                                        .into(ivVia);
                                // Stores the same full avatar URL in preferences so it can be read
                                // back elsewhere without another request.
                                SharedPutils.getPreferences(context).setNoPreHeadPic("http://www.api-host.example/" + jsonObject.getString("avatar_pic"));
                            } else {
                                // A parsed response with a code other than "200" gets a generic
                                // server_error toast here, not the server's message.
                                ToastUtil.showToast(context, getString(R.string.server_error), 0);
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast(MyApplication.getInstance().getString(R.string.server_error));
                        }
                    }
                });
    }

    //退出登录
    private void logout() {
        // The wait dialog goes up before the request and is closed by dismissDialog in both
        // callbacks.
        showWaitDialog("", false, null);
        Map<String, String> params = new HashMap<>();
        // Logout is keyed by the stored user name, not by cUserID.
        params.put("username", sp.getUserName());
        OkHttpUtils
                .get()
                .params(params)
                .url("http://www.api-host.example/apis/msmy/user/login-out")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ToastUtil.showToast(MyApplication.getInstance().getString(R.string.net_error));
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        showLog(s);
                        dismissDialog();
                        try {
                            String code = JSONObject.parseObject(s).getString("code");
                            String message = JSONObject.parseObject(s).getString("message");
                            // A missing code makes code.equals throw, which the catch below turns
                            // into a server_error toast.
                            if (code.equals("200")) {
                                ToastUtil.showToast(context, message, 0);
                                // Preferences are cleared before the login screen starts, so it
                                // begins with no stored user or role ids.
                                SharedPutils.getPreferences(context).clearData();
                                startActivity(new Intent(context, LoginActivity.class));
                                // After the login screen has been started, every activity tracked
                                // by ActivityStack is finished so that navigating back cannot
                                // reach the signed-in pages.
                                ActivityStack.getInstance().finishAllActivity();
                            } else {
                                ToastUtil.showToast(context, message, 0);
                            }

                        } catch (Exception e) {
                            ToastUtil.showToast(MyApplication.getInstance().getString(R.string.server_error));
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which nulls every bound field; the null check in initview
        // depends on this.
        ButterKnife.unbind(this);
    }

    /**
     * 分享
     */
    private UMShareListener umShareListener = new UMShareListener() {
        // The share SDK calls these methods as a share starts and ends; each outcome shows a short
        // toast that names the platform, and start shows nothing.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            Toast.makeText(context, platform + " 分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, platform + " 分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, platform + " 分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Opens a share picker pinned to the bottom of the screen. Each of its five buttons sends the
     * same web link to one platform and then closes the picker.
     */
    public void shareDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_style).create();
        // The dialog is shown first because its window is only set up once shown; the layout
        // params and content view set below then take effect.
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        // Sets the dialog's width to the device width as returned by DeviceUtil.
        wl.width = DeviceUtil.getdeviceWidth(context);
        window.setAttributes(wl);
        window.setContentView(R.layout.dialog_share);

        LinearLayout qq = (LinearLayout) window.findViewById(R.id.ll_qq);
        LinearLayout wechat = (LinearLayout) window.findViewById(R.id.ll_wechat);
        LinearLayout bolg = (LinearLayout) window.findViewById(R.id.ll_micro_blog);
        LinearLayout CircleOfFriends = (LinearLayout) window.findViewById(R.id.ll_CircleOfFriends);
        LinearLayout message = (LinearLayout) window.findViewById(R.id.ll_message);

        // The app icon is decoded once and used as the thumbnail for every platform choice.
        UMImage thumb = new UMImage(context, BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon));
        // Final so the click listeners below can capture the same link object, with its title,
        // thumbnail and description.
        final UMWeb web = new UMWeb("http://www.share-site.example/");
        web.setTitle(getString(R.string.Share_title));
        web.setThumb(thumb);  //缩略图
        web.setDescription(getString(R.string.Share_content));

        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each ShareAction is built fresh per click, bound to the host activity, and
                // reports back through umShareListener.
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).withMedia(web).share();
                dialog.dismiss();
            }
        });
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).withMedia(web).share();
                dialog.dismiss();
            }
        });
        bolg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA).setCallback(umShareListener).withMedia(web).share();
                dialog.dismiss();
            }
        });
        CircleOfFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).withMedia(web).share();
                dialog.dismiss();
            }
        });
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ll_message button sends the link to SHARE_MEDIA.QZONE.
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).withMedia(web).share();
                dialog.dismiss();
            }
        });

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards the result to the share SDK, which some platforms need in order to report
        // success or failure back to umShareListener.
        UMShareAPI.get(getActivity().getApplicationContext()).onActivityResult(requestCode, resultCode, data);
    }
}
