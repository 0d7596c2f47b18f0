/*
 * Runs two QR flows, chosen by the type extra. With type 2 it reads a pay-on-behalf code and opens
 * DaiFuActivity with the boss id and the order code from the intent. Otherwise it treats the
 * scanned text as an order code, loads that order's curricula into a checkable list, and on
 * confirm sends the checked ids to the same endpoint before opening VerificationSuccessActivity.
 * mList and mIds are filled together and read together by index, so they must keep the same length
 * and order.
 */
package com.pelnora.minshair.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.lesson.DaiFuActivity;
import com.pelnora.minshair.activity.my.VerificationSuccessActivity;
import com.pelnora.minshair.adapter.VerificationSheetAdapter;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.constants.RecylerViewItemClikcListener;
import com.pelnora.minshair.entity.VerificationSheetEntity.ResultBean.UserCurriculumListBean;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 核销（type 1）：扫学员的二维码（订单号），列出可核销的课程，勾选后确认核销；
 * 扫码代付（type 2）：给了订单号，扫老板的代付二维码（CommonConstants.DAIFU + 老板 ID），到代付页
 */
public class CaptureActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_preview)
    ImageView ivPreview;
    @Bind(R.id.tv_scan)
    TextView tvScan;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.tv_sure)
    TextView tvSure;

    /**
     * Only "2" selects the pay flow; null or any other value runs the verification flow.
     */
    private String mType;
    /**
     * Read from the intent at start. In the verification flow each successful scan replaces it
     * with the decoded text, and later requests send this value.
     */
    private String mOrderCode;
    private List<UserCurriculumListBean> mList = new ArrayList<>();
    /**
     * Parallel to mList: mIds.get(i) is the server id of row mList.get(i), and verify relies on
     * that.
     */
    private List<String> mIds = new ArrayList<>();
    private VerificationSheetAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ButterKnife.bind(this);
        mType = getIntent().getStringExtra("type");
        tvTitle.setText("2".equals(mType) ? "扫码代付" : "核销");
        mOrderCode = getIntent().getStringExtra("ordercode");
        // loadSheet clears and refills mList in place and then notifies this adapter, rather than
        // assigning a new list.
        mAdapter = new VerificationSheetAdapter(context, mList);
        mAdapter.setOnItemClikcListener(new RecylerViewItemClikcListener() {
            @Override
            public void inItemClikcListener(int pi) {
                // Flips the row's check state and redraws only that row; the state lives in the
                // bean, so it is lost when loadSheet refills the list.
                mList.get(pi).setChoosed(!mList.get(pi).isChoosed());
                mAdapter.notifyItemChanged(pi);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(mAdapter);
        // Hidden until a loaded sheet has at least one row, so confirm can't be pressed with
        // nothing to choose.
        tvSure.setVisibility(View.GONE);
        // Scans once as soon as the screen opens; the scan button calls scan again after a
        // failure.
        scan();
    }

    /** 取相机画面并识别二维码：核销时识别出的内容就是订单号，代付时是老板的代付二维码 */
    private void scan() {
        Bitmap frame = ScanCamera.takeFrame();
        if (frame == null) {
            ToastUtil.showToast(context, "请将二维码放入框内", Toast.LENGTH_SHORT);
            return;
        }
        ivPreview.setImageBitmap(frame);
        String text = decode(frame);
        // decode returns null when the frame holds no readable QR code or decoding throws; blank
        // text stops here.
        if (StringUtils.isBlank(text)) {
            ToastUtil.showToast(context, "未识别到二维码", Toast.LENGTH_SHORT);
            return;
        }
        if ("2".equals(mType)) {
            daifu(text);
            return;
        }
        mOrderCode = text;
        loadSheet();
    }

    /** 从代付二维码取老板 ID，带着订单号到代付页；别的二维码不打开 */
    private void daifu(String text) {
        // Only text that starts with CommonConstants.DAIFU is accepted; anything else shows an
        // error and keeps the screen open.
        if (!text.startsWith(CommonConstants.DAIFU)) {
            ToastUtil.showToast(context, "无效的二维码", Toast.LENGTH_SHORT);
            return;
        }
        Intent intent = new Intent(context, DaiFuActivity.class);
        // The boss id is the text after the prefix: for DAIFU followed by 42, bossId is "42", and
        // a bare prefix gives an empty id.
        intent.putExtra("bossId", text.substring(CommonConstants.DAIFU.length()));
        intent.putExtra("orderCode", mOrderCode);
        startActivity(intent);
        finish();
    }

    private static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, row by row; getPixels fills it with stride width, so
        // RGBLuminanceSource reads it as a width by height image.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // QRCodeReader throws when it finds no code or can't read it; any exception in this block
        // becomes null.
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }

    /** 核销单：这个订单下可核销的课程 */
    private void loadSheet() {
        showWaitDialog("", false, null);
        OkHttpUtils.get().url(CommonConstants.MY_HX_END)
                .addParams("user_id", SharedPutils.getPreferences(context).getUserID())
                .addParams("type", mType)
                .addParams("ordercode", mOrderCode)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                showLog(response);
                try {
                    JSONObject json = JSONObject.parseObject(response);
                    // Success means a code equal to the SUCCESS_CODE string resource; any other
                    // code shows the server's message.
                    if (getString(R.string.SUCCESS_CODE).equals(json.getString("code"))) {
                        // A missing result object throws and falls into the catch below; a missing
                        // list gives null, which the loop guard treats as no rows.
                        JSONArray rows = json.getJSONObject("result").getJSONArray("user_curriculum_list");
                        // Both lists are cleared together, so a new scan replaces the old sheet
                        // and the index pairing stays intact.
                        mList.clear();
                        mIds.clear();
                        for (int i = 0; rows != null && i < rows.size(); i++) {
                            mList.add(rows.getJSONObject(i).toJavaObject(UserCurriculumListBean.class));
                            // The row id is read from the same JSON object as the bean, which
                            // keeps mIds.get(i) matched to mList.get(i).
                            mIds.add(rows.getJSONObject(i).getString("id"));
                        }
                        mAdapter.notifyDataSetChanged();
                        if (mList.isEmpty()) {
                            ToastUtil.showToast(context, "暂无可核销的课程", Toast.LENGTH_SHORT);
                        }
                        // Shows confirm only when there is something to choose; an empty sheet
                        // hides it again after an earlier non-empty one.
                        tvSure.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
                    } else {
                        ToastUtil.showToast(context, json.getString("message"), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /** 勾选的课程交给核销接口，成功后到核销成功页 */
    private void verify() {
        // Joins the ids of the checked rows with commas: if rows 0 and 2 are checked with ids 11
        // and 13, the result is "11,13".
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isChoosed()) {
                ids.append(ids.length() > 0 ? "," : "").append(mIds.get(i));
            }
        }
        if (ids.length() == 0) {
            ToastUtil.showToast(context, "请选择要核销的课程", Toast.LENGTH_SHORT);
            return;
        }
        showWaitDialog("", false, null);
        // Same endpoint and parameters as loadSheet, plus curriculum_id, which carries the chosen
        // ids.
        OkHttpUtils.get().url(CommonConstants.MY_HX_END)
                .addParams("user_id", SharedPutils.getPreferences(context).getUserID())
                .addParams("type", mType)
                .addParams("ordercode", mOrderCode)
                .addParams("curriculum_id", ids.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                showLog(response);
                try {
                    JSONObject json = JSONObject.parseObject(response);
                    if (getString(R.string.SUCCESS_CODE).equals(json.getString("code"))) {
                        // On success this screen closes and the success page opens; on failure the
                        // list and checks stay so the user can retry.
                        startActivity(new Intent(context, VerificationSuccessActivity.class));
                        finish();
                    } else {
                        ToastUtil.showToast(context, json.getString("message"), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_scan, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_scan:
                scan();
                break;
            case R.id.tv_sure:
                verify();
                break;
        }
    }
}
