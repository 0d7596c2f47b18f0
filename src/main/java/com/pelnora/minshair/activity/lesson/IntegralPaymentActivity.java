/*
 * Shows a points payment screen with a title, a back row and a submit button. Submitting always
 * opens a dialog that reports an insufficient balance and offers to cancel or go recharge. The
 * back row finishes the activity.
 */
package com.pelnora.minshair.activity.lesson;

import android.app.Dialog;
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
import com.pelnora.minshair.utils.DialogMaker;

/**功能：积分支付界面
 */

public class IntegralPaymentActivity extends BaseActivity {


    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_comit)
    TextView mTvComit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_payment);
        ButterKnife.bind(this);

        initView();
    }

    private void initView(){
        mTvTitle.setText("支付订单");
    }
    @OnClick({R.id.rl_back, R.id.tv_comit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_comit:
                // The dialog gets two button labels, cancel and then recharge, and the callback
                // decides what each press does.
                showAlertDialog("提示", "账户余额不足，请前去充值。", new String[]{"取消", "前去充值"}, new DialogMaker.DialogCallBack() {
                    @Override
                    public void onButtonClicked(Dialog dialog, int button, Object tag) {
                        // Every button press dismisses the dialog first; only button 1 then opens
                        // OrderPayActivity, and any other value just closes it.
                        dialog.dismiss();
                        if (button == 1) {
                            startActivity(new Intent(context, OrderPayActivity.class));
                        }
                    }

                    @Override
                    public void onCancelDialog(Dialog dialog, Object tag) {
                        // Cancelling the dialog also just dismisses it and leaves this screen
                        // open.
                        dialog.dismiss();
                    }
                }, true, true, null);
                break;
        }
    }
}
