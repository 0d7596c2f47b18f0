/*
 * Payment-success screen that shows the order code passed in the "ordercode" extra and offers
 * three exits through one click handler: back closes this screen, finish opens MainActivity, and
 * the order button opens MyCourseActivity. onCreate binds the views before setting any text.
 */
package com.pelnora.minshair.activity.lesson;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnora.minshair.MainActivity;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.my.MyCourseActivity;
import com.pelnora.minshair.base.BaseActivity;

public class ServiceSuccessActivity extends BaseActivity {

    /**
     * Holds the "ordercode" extra; it is read only to build the order label.
     */
    private String position = "";

    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_order)
    TextView mTvOrder;
    @Bind(R.id.tv_finish)
    TextView mTvFinish;
    @Bind(R.id.order_tv)
    TextView mOrderTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_success);
        ButterKnife.bind(this);
        initView();
        // If the extra is missing, getStringExtra returns null and the string concatenation below
        // shows the text "null".
        position = getIntent().getStringExtra("ordercode");

        mOrderTv.setText("订单编号: " + position);
    }

    private void initView() {
        mTvTitle.setText("支付成功");
    }

    @OnClick({R.id.rl_back, R.id.tv_finish,R.id.tv_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_finish:
                // This screen is not finished here, so it stays beneath MainActivity on the back
                // stack.
                Intent intent = new Intent(context, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_order:
                Intent intent1 = new Intent();
                intent1.setClass(context, MyCourseActivity.class);
                context.startActivity(intent1);

                break;
        }
    }
}
