/*
 * Stand-in for the project's wrapper of the Sobot customer-service SDK, which no registry serves. Customer
 * service chat is an outside service and is not rebuilt: the user is told it is unavailable.
 */
package com.pelnora.minshair.utils.customer;

import android.content.Context;
import android.widget.Toast;

import com.pelnora.minshair.utils.ToastUtil;

public class SobotUtils {

    public static void startSobot(Context context) {
        ToastUtil.showToast(context, "客服暂不可用", Toast.LENGTH_SHORT);
    }
}
