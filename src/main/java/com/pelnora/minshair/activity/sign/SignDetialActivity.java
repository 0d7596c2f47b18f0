/*
 * Shows one punch record. The punch id, an optional client company name and a flag are read from
 * the launching intent. The type, time, address and remark are filled from the punch-info request,
 * and flag "3" also fetches the photos and adds one thumbnail per image. The info request shows a
 * wait dialog that its SignCallback dismisses, while the photo request runs without one.
 */
package com.pelnora.minshair.activity.sign;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

/**
 * 打卡详情：类型、时间、地址、客户公司；外出打卡还有照片
 */
public class SignDetialActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_addr)
    TextView tvAddr;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.ll_img)
    LinearLayout llImg;

    private String mPunchID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_detial);
        // Binding must come before any field use below; tvTitle and tvCompany are null until then.
        ButterKnife.bind(this);
        tvTitle.setText("打卡详情");
        mPunchID = getIntent().getStringExtra("punchID");
        String company_name = getIntent().getStringExtra("company_name");
        if (StringUtils.isBlank(company_name)) {
            tvCompany.setVisibility(View.GONE);
        } else {
            tvCompany.setText("客户公司：" + company_name);
        }
        loadData();
        // 外出打卡带照片
        if ("3".equals(getIntent().getStringExtra("flag"))) {
            loadImg();
        }
    }

    private void loadData() {
        // Opened here and dismissed by the SignCallback built with wait true, on both success and
        // network error.
        showWaitDialog("", false, null);
        OkHttpUtils.get().url(CommonConstants.PUNCH_ID_INFO).addParams("punch_id", mPunchID).build().execute(new SignCallback(this, true) {
            @Override
            protected void onSuccess(JSONObject json) {
                JSONObject result = json.getJSONObject("result");
                tvType.setText(result.getString("typename"));
                tvTime.setText(result.getString("day") + " " + result.getString("time"));
                tvAddr.setText("打卡地址：" + result.getString("punch_address"));
                String remark = result.getString("remark");
                // A blank remark sets empty text, so the "备注：" label appears only together with
                // content.
                tvRemark.setText(StringUtils.isBlank(remark) ? "" : "备注：" + remark);
            }
        });
    }

    private void loadImg() {
        // Passes wait false because no dialog was opened for this request; its reply and
        // loadData's arrive independently, in either order.
        OkHttpUtils.get().url(CommonConstants.GET_PUNCH_IMG).addParams("punch_id", mPunchID).build().execute(new SignCallback(this, false) {
            @Override
            protected void onSuccess(JSONObject json) {
                // The result field is parsed again as a JSON array of image path strings, and each
                // path is appended to CommonConstants.IMG_URL to form the address Glide loads.
                List<String> imgs = JSONObject.parseArray(json.getString("result"), String.class);
                for (String img : imgs) {
                    ImageView iv = new ImageView(context);
                    // Each thumbnail is 240 by 240 raw pixels, not dp, and is cropped to fill.
                    // Thumbnails are appended to llImg in server order, and a failed load shows
                    // item_def_img.
                    iv.setLayoutParams(new LinearLayout.LayoutParams(240, 240));
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    llImg.addView(iv);
                    Glide.with(context).load(CommonConstants.IMG_URL + img)
                            .apply(new RequestOptions().error(R.drawable.item_def_img)).into(iv);
                }
            }
        });
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
}
