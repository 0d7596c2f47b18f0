/*
 * First step of binding a bank card. It shows the card type passed in, collects the holder name,
 * phone and bank, and when none of them is blank starts BindBankCodeActivity with those values
 * plus the received card and type. The screen stays registered on the default EventBus from
 * onCreate to onDestroy. It finishes itself when the "addCard" string is posted after the card has
 * been bound.
 */
package com.pelnora.minshair.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BindBankNextActivity extends BaseActivity {

    @Bind(R.id.tv_klx)
    TextView tvKlx;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_hm)
    TextView tvHm;
    @Bind(R.id.tv_phone)
    EditText tvPhone;
    @Bind(R.id.tv_cardtype)
    EditText mTvCardtype;
    @Bind(R.id.tv_next_two)
    TextView tvNextTwo;
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    /**
     * card and type come from Intent extras and are passed to the next screen unchanged.
     */
    String  card;
    String  type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindbanknext);
        // Registering here is paired with unregistering in onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        mTvTitle.setText("绑定银行卡");
        type = getIntent().getStringExtra("type");
        card=getIntent().getStringExtra("card");
        // The received type is shown in tvKlx and also forwarded as the "type" extra.
        tvKlx.setText(type);
    }


    @OnClick({ R.id.tv_next_two,R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_next_two:
                // The fields are checked in order: name, then phone, then bank. The first blank
                // one shows a toast and returns without starting the next screen.
                if (StringUtils.isBlank(et_name.getText().toString())) {
                    ToastUtil.showToast(this, "请输入姓名", 0);
                    return;
                }
                if (StringUtils.isBlank(tvPhone.getText().toString())) {
                    ToastUtil.showToast(this, "请输入手机号码", 0);
                    return;
                }
                if (StringUtils.isBlank(mTvCardtype.getText().toString())) {
                    ToastUtil.showToast(this, "请输入开户行", 0);
                    return;
                }
                // The form is not finished here, so pressing back on the code screen returns to it
                // with its entries intact.
                Intent intent=new Intent(context,BindBankCodeActivity.class);
                intent.putExtra("username",et_name.getText().toString());
                intent.putExtra("card",card);
                intent.putExtra("type",type);
                intent.putExtra("phone", tvPhone.getText().toString());
                intent.putExtra("cardtype",mTvCardtype.getText().toString());
                startActivity(intent);
                break;
            case R.id.rl_back:
                finish();
                break;
        }

    }

    /**
     * This receives every String posted on the default bus; only "addCard" closes the screen.
     */
    @Subscribe
    public void addCard(String msg){
        if (msg.equals("addCard")){
            finish();
        }
    }
   @Override
    protected void onDestroy(){
        super.onDestroy();
        // Unregistering stops the bus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);

   }
}
