/*
 * Shows the result screen after an order is cancelled: it reads the order code from the
 * "order_code" extra, displays it, and offers three exits. Back finishes this screen, textView5
 * opens MainActivity, and tv_order opens MyOrderActivity, each started on top of the current
 * stack.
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

import com.pelnora.minshair.MainActivity;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;

public class CancelOrderSuccessActivity extends BaseActivity {


    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.order_tv)
    TextView mOrderTv;
    @Bind(R.id.textView5)
    TextView mTextView5;
    @Bind(R.id.tv_order)
    TextView mTvOrder;
    private String position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancelorder_success);
        ButterKnife.bind(this);
        position = getIntent().getStringExtra("order_code");
        // If the extra is missing, string concatenation shows null after the label.
        mOrderTv.setText("订单编号: "+position);
        initView();

    }

    private void initView() {
        mTvTitle.setText("取消订单");
    }
    
    
    /**
     * Neither navigation branch finishes this screen, so pressing back from the opened activity
     * returns here.
     */
    @OnClick({R.id.rl_back, R.id.textView5, R.id.tv_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.textView5:
                startActivity(new Intent(context, MainActivity.class));
                break;
            case R.id.tv_order:
                startActivity(new Intent(context, MyOrderActivity.class));
                break;
        }
    }
}
