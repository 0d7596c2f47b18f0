/*
 * Hosts the main screen: a bottom bar of five icon-and-label tabs that swaps fragments into one
 * content frame. chooseIndex records the visible tab, so tapping the current tab does nothing, and
 * the bar can be recoloured after the activity is recreated. On creation it binds the views,
 * registers a push alias and tag from the stored user ID, shows the home tab on a fresh start, and
 * asks a server for the latest version. If that version is newer, it offers a download dialog. The
 * Back key must be pressed twice within two seconds to leave the app.
 */
package com.pelnora.minshair;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.activity.shop.MinsShopFragment;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.fragment.HomeFragment;
import com.pelnora.minshair.fragment.LessonFragment;
import com.pelnora.minshair.fragment.MiyuFragment;
import com.pelnora.minshair.fragment.MyFragment;
import com.pelnora.minshair.utils.DeviceUtil;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.utils.UpdateManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.HashSet;

import okhttp3.Call;

public class MainActivity extends BaseActivity {


    /**
     * These fields are filled by ButterKnife.bind in onCreate. They cannot be private because the
     * binder assigns them directly.
     */
    @Bind(R.id.fl_content)
    FrameLayout flContent;
    @Bind(R.id.iv_home)
    ImageView ivHome;
    @Bind(R.id.tv_home)
    TextView tvHome;
    @Bind(R.id.ll_home)
    LinearLayout llHome;
    @Bind(R.id.iv_lesson)
    ImageView ivLesson;
    @Bind(R.id.tv_lesson)
    TextView tvLesson;
    @Bind(R.id.ll_lesson)
    LinearLayout llLesson;
    @Bind(R.id.iv_shop)
    ImageView ivShop;
    @Bind(R.id.tv_shop)
    TextView tvShop;
    @Bind(R.id.ll_shop)
    LinearLayout llShop;
    @Bind(R.id.iv_miyu)
    ImageView ivMiyu;
    @Bind(R.id.tv_miyu)
    TextView tvMiyu;
    @Bind(R.id.ll_miyu)
    LinearLayout llMiyu;
    @Bind(R.id.iv_my)
    ImageView ivMy;
    @Bind(R.id.tv_my)
    TextView tvMy;
    @Bind(R.id.ll_my)
    LinearLayout llMy;


    /**
     * Holds the transaction most recently begun by onClick; the goto methods use their own local
     * transaction instead.
     */
    private FragmentTransaction ft;
    /**
     * Tab indexes: 0 home, 1 lesson, 2 shop, 3 miyu, 4 my. The starting value -1 lets the first
     * onClick(llHome) pass its != 0 check.
     */
    private int chooseIndex = -1;
    /**
     * Becomes true only when onRestoreInstanceState reads it back from a saved bundle.
     */
    private boolean isRecycle = false;
    private SharedPutils sp;

    /**
     * Raw set holding just the user ID; it is passed as the push tag set.
     */
    private HashSet hashset = new HashSet();
    private String position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding has to follow setContentView so that the ids can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        //设置别名
        sp = SharedPutils.getPreferences(context);
        // For a user ID of "42", for example, the alias becomes "42ms" and the tag set becomes
        // {"42"}.
        hashset.add(sp.getUserID());
        JPushInterface.setAlias(context, sp.getUserID() + "ms", null);
        JPushInterface.setTags(context, hashset, null);

        // 首次创建时默认显示首页
        if (savedInstanceState == null) {
            onClick(llHome);
        }

        //检查版本更新
        checkUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreated tab views start unselected in their default colours, so the restored
        // chooseIndex is reapplied here. onRestoreInstanceState runs before onResume, so the value
        // is already in place.
        if (isRecycle) {
            tabBgChange(chooseIndex);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Always saved as true, so that any later restore marks the activity as recreated.
        outState.putBoolean("isRecycle", true);
        outState.putInt("chooseIndex", chooseIndex);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Called only when a saved bundle exists.
        isRecycle = savedInstanceState.getBoolean("isRecycle");
        chooseIndex = savedInstanceState.getInt("chooseIndex");
    }

    @OnClick({R.id.ll_home, R.id.ll_lesson, R.id.ll_shop, R.id.ll_miyu, R.id.ll_my})
    public void onClick(View view) {
        // A transaction is begun and committed on every click. When the tapped tab is already
        // current, it commits with no operations.
        ft = this.getSupportFragmentManager().beginTransaction();
        // The case order does not follow the index order: shop is index 2 and miyu is index 3.
        switch (view.getId()) {
            case R.id.ll_home:
                // 通过记录点击的index来判断是否刷新
                if (chooseIndex != 0) {
                    chooseIndex = 0;
                    //显示颜色
                    tabBgChange(chooseIndex);
                    // The fragment is created by class name with no arguments. replace removes
                    // whatever fragment is in fl_content, and the tag allows a later lookup by
                    // name.
                    ft.replace(R.id.fl_content, HomeFragment.instantiate(this, HomeFragment.class.getName(), null), "HomeFragment");
                }
                break;
            case R.id.ll_lesson:
                if (chooseIndex != 1) {
                    chooseIndex = 1;
                    tabBgChange(chooseIndex);
                    ft.replace(R.id.fl_content, LessonFragment.instantiate(this, LessonFragment.class.getName(), null), "LessonFragment");
                }
                break;
            case R.id.ll_miyu:
                if (chooseIndex != 3) {
                    chooseIndex = 3;
                    tabBgChange(chooseIndex);
                    ft.replace(R.id.fl_content, MiyuFragment.instantiate(this, MiyuFragment.class.getName(), null), "MiyuFragment");
                }
                break;
            case R.id.ll_my:
                if (chooseIndex != 4) {
                    chooseIndex = 4;
                    tabBgChange(chooseIndex);
                    ft.replace(R.id.fl_content, MyFragment.instantiate(this, MyFragment.class.getName(), null), "MyFragment");
                }
                break;
            case R.id.ll_shop:
                if (chooseIndex != 2) {
                    chooseIndex = 2;
                    tabBgChange(chooseIndex);
                    // This tag is "ShopFragment", not the class name used for the fragment.
                    ft.replace(R.id.fl_content, MinsShopFragment.instantiate(this, MinsShopFragment.class.getName(), null), "ShopFragment");
                }
                break;
        }
        ft.commit();
    }

    /**
     * Switches to the lesson tab without the chooseIndex check, so it replaces the fragment even
     * when lesson is already showing.
     */
    public void gotoSecond() {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        chooseIndex = 1;
        //显示颜色
        tabBgChange(chooseIndex);
        transaction.replace(R.id.fl_content, LessonFragment.instantiate(this, LessonFragment.class.getName(), null), "LessonFragment");
        transaction.commit();
    }

    /**
     * Same pattern as gotoSecond, for the shop tab at index 2.
     */
    public void gotoShop() {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        chooseIndex = 2;
        tabBgChange(chooseIndex);
        transaction.replace(R.id.fl_content, MinsShopFragment.instantiate(this, MinsShopFragment.class.getName(), null), "ShopFragment");
        transaction.commit();
    }

    /**
     * Same pattern as gotoSecond, for the my tab at index 4.
     */
    public void gotoMy() {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        chooseIndex = 4;
        tabBgChange(chooseIndex);
        transaction.replace(R.id.fl_content, MyFragment.instantiate(this, MyFragment.class.getName(), null), "MyFragment");
        transaction.commit();
    }


    /**
     * Marks the icon of the tab at index as selected and gives its label tv_theme_color; all other
     * tabs are unselected with tv_color_02. An index outside 0 to 4, such as the initial -1,
     * changes nothing.
     */
    private void tabBgChange(int index) {
        switch (index) {
            case 0:
                ivHome.setSelected(true);
                tvHome.setTextColor(getResources().getColor(R.color.tv_theme_color));

                ivLesson.setSelected(false);
                tvLesson.setTextColor(getResources().getColor(R.color.tv_color_02));

                ivShop.setSelected(false);
                tvShop.setTextColor(getResources().getColor(R.color.tv_color_02));

                ivMiyu.setSelected(false);
                tvMiyu.setTextColor(getResources().getColor(R.color.tv_color_02));

                ivMy.setSelected(false);
                tvMy.setTextColor(getResources().getColor(R.color.tv_color_02));

                break;

            case 1:
                ivHome.setSelected(false);
                tvHome.setTextColor(getResources().getColor(R.color.tv_color_02));

                ivLesson.setSelected(true);
                tvLesson.setTextColor(getResources().getColor(R.color.tv_theme_color));

                ivShop.setSelected(false);
                tvShop.setTextColor(getResources().getColor(R.color.tv_color_02));

                ivMiyu.setSelected(false);
                tvMiyu.setTextColor(getResources().getColor(R.color.tv_color_02));

                ivMy.setSelected(false);
                tvMy.setTextColor(getResources().getColor(R.color.tv_color_02));
                break;

            case 2:
                ivHome.setSelected(false);
                tvHome.setTextColor(getResources().getColor(R.color.tv_color_02));

                ivLesson.setSelected(false);
                tvLesson.setTextColor(getResources().getColor(R.color.tv_color_02));

                ivShop.setSelected(true);
                tvShop.setTextColor(getResources().getColor(R.color.tv_theme_color));

                ivMiyu.setSelected(false);
                tvMiyu.setTextColor(getResources().getColor(R.color.tv_color_02));

                ivMy.setSelected(false);
                tvMy.setTextColor(getResources().getColor(R.color.tv_color_02));
                break;

            case 3:
                ivHome.setSelected(false);
                tvHome.setTextColor(getResources().getColor(R.color.tv_color_02));

                ivLesson.setSelected(false);
                tvLesson.setTextColor(getResources().getColor(R.color.tv_color_02));

                ivShop.setSelected(false);
                tvShop.setTextColor(getResources().getColor(R.color.tv_color_02));

                ivMiyu.setSelected(true);
                tvMiyu.setTextColor(getResources().getColor(R.color.tv_theme_color));

                ivMy.setSelected(false);
                tvMy.setTextColor(getResources().getColor(R.color.tv_color_02));
                break;
            case 4:
                ivHome.setSelected(false);
                tvHome.setTextColor(getResources().getColor(R.color.tv_color_02));

                ivLesson.setSelected(false);
                tvLesson.setTextColor(getResources().getColor(R.color.tv_color_02));

                ivShop.setSelected(false);
                tvShop.setTextColor(getResources().getColor(R.color.tv_color_02));

                ivMiyu.setSelected(false);
                tvMiyu.setTextColor(getResources().getColor(R.color.tv_color_02));

                ivMy.setSelected(true);
                tvMy.setTextColor(getResources().getColor(R.color.tv_theme_color));
                break;
        }
    }

    /**
     * Time of the last unconfirmed Back press. Starting at 0 makes the first press always show the
     * toast.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super skips the default Back handling, so exit() alone
        // decides whether the activity closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // Example: a press at 10000 ms shows the toast and stores 10000. A second press at 11500
        // ms gives a difference of 1500, which is not above 2000, so the app exits. A press at
        // 12500 ms instead gives 2500, so the toast shows again and the timer resets.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            String exitStr = MyApplication.getInstance().getString(R.string.exit);
            ToastUtil.showToast(exitStr);
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            // After finishing, the whole process is ended as well.
            System.exit(0);
        }
    }

    private void checkUpdate() {
        // The request is sent with no parameters.
        HashMap<String, String> params = new HashMap<>();
        OkHttpUtils
                .get()
                .url("https://www.minshair.example/apis/msmy/other/banb")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any request failure shows the generic network-error toast and leaves the
                        // update check there.
                        ToastUtil.showToast(context,getString(R.string.net_error),Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        showLog(response);
                        try {
                            // 解析版本信息
                            String code = JSONObject.parseObject(response).getString("code");
                            String message = JSONObject.parseObject(response).getString("message");
                            // The code is compared as a string. Any value other than "200" shows
                            // the server's message instead.
                            if (code.equals("200")){
                                JSONObject result = JSONObject.parseObject(response).getJSONObject("result");
                                String versionNumber = result.getString("versionNumber");
                                String updateContent = result.getString("updateContent");
                                String version = result.getString("version");
                                String downloadUrl = result.getString("downloadUrl");


                                //获取当前版本号
                                int curVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                                // Example: a server value of 12 against an installed versionCode
                                // of 11 opens the dialog; 11 or lower does nothing.
                                if ((Integer.parseInt(versionNumber))>curVersion){
                                    updateDialog(downloadUrl, updateContent, version);
                                }
                            }else {
                                ToastUtil.showToast(context,message,Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(context,context.getString(R.string.server_error),Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    private void updateDialog(final String url,String updateContent,String version) {
        // The EditText is only a placeholder view, because the window content is replaced with
        // dialog_update after show().
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_style).create();
        EditText editText = new EditText(context);
        dialog.setView(editText);
        dialog.show();
        final Window window = dialog.getWindow();
        // 设置窗口的内容页面,dialog_update.xml文件中定义view内容
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        int deviceWidth = DeviceUtil.getdeviceWidth(context.getApplicationContext());
        // Integer arithmetic: a device width of 1080 gives 864, and 1079 gives 863.
        lp.width = deviceWidth * 4 / 5;// 设置宽度
        window.setAttributes(lp);
        // From here on, findViewById searches the dialog_update layout, not the placeholder view.
        window.setContentView(R.layout.dialog_update);
        TextView tv_cancel = (TextView) window.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) window.findViewById(R.id.tv_sure);
        TextView tv_new_version = (TextView) window.findViewById(R.id.tv_new_version);
        TextView tv_update_content = (TextView) window.findViewById(R.id.tv_update_content);
        tv_new_version.setText("最新版本："+version);
        tv_update_content.setText("更新内容："+updateContent);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the download starts. Any exception from starting the
                // download is printed and ignored.
                dialog.dismiss();
                try {
                    update(url,context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void update(String url,Context context) {
        // 下载更新
        UpdateManager manager = new UpdateManager(context, url);
        manager.startDownload();
    }

}
