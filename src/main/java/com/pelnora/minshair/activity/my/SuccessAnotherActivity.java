/*
 * Confirms a completed payment. onCreate reads the money and order_code extras, then initView sets
 * the title and a line showing the amount. Tapping finish opens PayVoucherActivity with the same
 * order_code and closes this screen; back only closes it.
 */
package com.pelnora.minshair.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;

public class SuccessAnotherActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_finish)
    TextView mTvfinish;
    @Bind(R.id.order_tv)
    TextView mTvOrder;
    private String money;
    /**
     * Read from the Intent in onCreate and only passed on to the next screen, never displayed.
     */
    private String order_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_another);
        ButterKnife.bind(this);

        money = getIntent().getStringExtra("money");
        order_code = getIntent().getStringExtra("order_code");


        initView();
    }

    private void initView() {

        mTvTitle.setText("支付成功");

        // money is inserted as received; if the extra is missing, Java string concatenation shows
        // the text "null".
        mTvOrder.setText("您已成功代付" + money + "元");

    }

    @OnClick({R.id.rl_back, R.id.tv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.tv_finish:
                Intent intent = new Intent();
                intent.putExtra("order_code", order_code);
                // order_code is passed on unchanged so the voucher screen gets the same order. The
                // finish() call afterwards removes this screen from the back stack.
                intent.setClass(context, PayVoucherActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }
}
