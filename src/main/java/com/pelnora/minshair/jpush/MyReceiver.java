/*
 * Handles broadcasts from the JPush SDK. Every broadcast is first announced on the default
 * EventBus, and its custom JSON extra is parsed into four instance fields. The intent action then
 * decides what happens. Registration, custom-message, notification-received and rich-push actions
 * are only logged. When the user opens a notification, the parsed "type" code picks a target
 * activity, the parsed ids are renamed into that activity's extras, the original extras are
 * appended, and the activity is started in a new task. Parsing must come before the dispatch
 * because the opened-notification branch reads the fields that parsing fills.
 */
package com.pelnora.minshair.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.pelnora.minshair.MainActivity;
import com.pelnora.minshair.activity.my.AnotherListActivity;
import com.pelnora.minshair.activity.my.MyCourseActivity;
import com.pelnora.minshair.activity.my.MyLessonDetailActivity;
import com.pelnora.minshair.activity.my.StudentOrderActivity;
import com.pelnora.minshair.activity.work.approve.DepartureApplyDetialActivity;
import com.pelnora.minshair.activity.work.approve.FinancialReimbursementDetialActivity;
import com.pelnora.minshair.activity.work.approve.GoodsPurchaseDetialActivity;
import com.pelnora.minshair.activity.work.approve.GoodsUseDetialActivity;
import com.pelnora.minshair.activity.work.approve.PositiveApplyDetailActivity;
import com.pelnora.minshair.activity.work.approve.VacateDetialActivity;
import com.pelnora.minshair.activity.work.office.msg.CareListActivity;
import com.pelnora.minshair.activity.work.office.msg.SysNoticeActivity;
import com.pelnora.minshair.activity.work.office.schedule.ScheduleDetailsActivity;
import com.pelnora.minshair.activity.work.office.task.TaskDetialActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Keeps the parsed values in instance fields rather than locals, so on the same instance they
 * carry over from one onReceive call to the next.
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";
    /**
     * Raw JSON from JPushInterface.EXTRA_EXTRA. When the broadcast carries none it is null, and
     * the four fields below keep their earlier values.
     */
    private String extras = "";
    /**
     * Notification code, compared as a string in the opened branch, e.g. "7". It starts as "",
     * which matches no branch, so a fresh instance with no parsed JSON starts no activity.
     */
    private String type = "";
    /**
     * Id of the item the notification refers to. It is forwarded as "item_id", as "task_id" for
     * code "6", or as "lesson_order" for code "60".
     */
    private String item_id = "";
    /**
     * Forwarded as "workflow_id", and only in the approval branches.
     */
    private String work_id = "";
    /**
     * Forwarded as "workflow_node_userid" in the approval branches and, for code "60", as
     * "lesson_id".
     */
    private String work_user_id = "";

    /**
     * Runs in two phases: first the extras are parsed into the fields, then the code branches on
     * intent.getAction(). Only the NOTIFICATION_OPENED branch reads the fields. The other branches
     * log values taken straight from the bundle.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The same bundle is read again by each branch and is later copied whole into the outgoing
        // intent.
        Bundle bundle = intent.getExtras();
        // Posted for every broadcast, whatever its action and before any parsing. Subscribers to a
        // String event are therefore told that something arrived even when the JSON is absent or
        // malformed.
        EventBus.getDefault().post("jpush_msg");
        try {
            // A null bundle makes this call throw, and invalid JSON makes the constructor below
            // throw. In both cases the catch swallows the exception and the action dispatch still
            // runs, with the fields holding whatever they held before.
            extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            if (extras != null) {
                JSONObject jsonObject = new JSONObject(extras);
                // getString throws when a key is absent, so the reads stop at the first missing
                // key. For example, if "work_user_id" is missing, type and item_id take the new
                // values, while work_user_id and work_id keep those of the previous call ("" on a
                // fresh instance). A non-string value, such as a number, is coerced to its string
                // form.
                type = jsonObject.getString("type");
                item_id = jsonObject.getString("item_id");
                work_user_id = jsonObject.getString("work_user_id");
                work_id = jsonObject.getString("work_id");
            }
        } catch (Exception ex) {
            // The exception is only printed. The dispatch below runs anyway, possibly on stale or
            // partly updated fields.
            ex.printStackTrace();
        }
        // Each action is compared with constant.equals(...), so a null action matches nothing and
        // falls through to the final else.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Log.d(TAG, "接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // The custom message body is only logged; unlike EXTRA_EXTRA, it is never parsed.
            Log.d(TAG, "接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            // Receiving a notification starts nothing; only opening it does, in the next branch.
            Log.d(TAG, "接收到推送下来的通知");
            // getInt returns 0 when the id extra is absent.
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d(TAG, "接收到推送下来的通知的ID: " + notifactionId);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "用户点击打开了通知");

            // Starts with no component. A branch sets one only for the codes it knows, and the
            // getComponent() check before startActivity relies on that.
            Intent i = new Intent();

            // The branches are of three kinds. List or home screens get no extra of their own
            // (codes "1", "2", "3", "61", "63", "64"). Single-item screens get ids ("5", "6",
            // "60"). Approval pairs run from "7" to "59". Codes with no branch, such as "4", "19",
            // "55" or "62", reach the end with no component, and no activity is started.
            if ("1".equals(type)) {
                i.setClass(context, SysNoticeActivity.class);
            } else if ("2".equals(type)) {
                i.setClass(context, MainActivity.class);
            } else if ("3".equals(type)) {
                i.setClass(context, CareListActivity.class);

            } else if ("5".equals(type)) {
                // The schedule screen receives the id under "item_id", whereas the task screen
                // below receives the same value under "task_id".
                i.putExtra("item_id", item_id);
                i.setClass(context, ScheduleDetailsActivity.class);
            } else if ("6".equals(type)) {
                i.putExtra("task_id", item_id);
                i.setClass(context, TaskDetialActivity.class);
            } else if ("7".equals(type)) {
                // First of the approval pairs. Each pair is two consecutive incoming codes that
                // send the same extras to the same activity and differ only in "flag": the first
                // sends "0", the second "". Here "7" and "8" both go to VacateDetialActivity with
                // forwarded type "1".
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_id", work_id);
                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("flag", "0");
                // The forwarded "type" is a different code from the incoming one: incoming "7"
                // becomes "1", "9" becomes "2", and "11" becomes "3". The mapping does not follow
                // incoming order ("13" gives "6" while "15" gives "5"), so each branch has to be
                // read on its own.
                i.putExtra("type", "1");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("8".equals(type)) {
                // Same extras and target as "7", except that flag is the empty string instead of
                // "0".
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "");
                i.putExtra("type", "1");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("9".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "0");
                i.putExtra("type", "2");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("10".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "");
                i.putExtra("type", "2");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("11".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "0");
                i.putExtra("type", "3");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("12".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "");
                i.putExtra("type", "3");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("13".equals(type)) {
                // The extras are put in a different order here. This has no effect, because Intent
                // extras are keyed by name.
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("flag", "0");
                i.putExtra("workflow_id", work_id);
                i.putExtra("type", "6");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("14".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "");
                i.putExtra("type", "6");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("15".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "0");
                i.putExtra("type", "5");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("16".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "");
                i.putExtra("type", "5");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("17".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "0");
                i.putExtra("type", "4");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("18".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "");
                i.putExtra("type", "4");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("21".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "0");
                i.putExtra("type", "7");
                // The "21"/"22" pair goes to FinancialReimbursementDetialActivity with forwarded
                // type "7". The other approval screens besides VacateDetialActivity are
                // DepartureApplyDetialActivity ("31"/"32"), PositiveApplyDetailActivity
                // ("37"/"38"), GoodsUseDetialActivity ("56"/"57") and GoodsPurchaseDetialActivity
                // ("58"/"59").
                i.setClass(context, FinancialReimbursementDetialActivity.class);
            } else if ("22".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "");
                i.putExtra("type", "7");
                i.setClass(context, FinancialReimbursementDetialActivity.class);
            } else if ("23".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "0");
                i.putExtra("type", "10");
                // Incoming "23" forwards type "10", while the later "25" forwards "8". This is
                // another place where forwarded codes do not follow incoming order.
                i.setClass(context, VacateDetialActivity.class);
            } else if ("24".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "");
                i.putExtra("type", "10");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("25".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "0");
                i.putExtra("type", "8");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("26".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "");
                i.putExtra("type", "8");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("27".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "0");
                i.putExtra("type", "9");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("28".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "");
                i.putExtra("type", "9");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("29".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "0");
                i.putExtra("type", "11");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("30".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "");
                i.putExtra("type", "11");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("31".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "0");
                i.putExtra("type", "12");
                i.setClass(context, DepartureApplyDetialActivity.class);
            } else if ("32".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "");
                i.putExtra("type", "12");
                i.setClass(context, DepartureApplyDetialActivity.class);
            } else if ("33".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "0");
                i.putExtra("type", "15");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("34".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "");
                i.putExtra("type", "15");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("35".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "0");
                i.putExtra("type", "13");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("36".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "");
                i.putExtra("type", "13");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("37".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "0");
                i.putExtra("type", "14");
                i.setClass(context, PositiveApplyDetailActivity.class);
            } else if ("38".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "");
                i.putExtra("type", "14");
                i.setClass(context, PositiveApplyDetailActivity.class);
            } else if ("39".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "0");
                i.putExtra("type", "16");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("40".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "");
                i.putExtra("type", "16");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("41".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "0");
                i.putExtra("type", "17");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("42".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "");
                i.putExtra("type", "17");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("43".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_id", work_id);
                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("flag", "0");
                i.putExtra("type", "18");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("44".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "");
                i.putExtra("type", "18");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("45".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "0");
                i.putExtra("type", "19");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("46".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "");
                i.putExtra("type", "19");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("47".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "0");
                i.putExtra("type", "20");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("48".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "");
                i.putExtra("type", "20");
                i.setClass(context, VacateDetialActivity.class);
            }  else if ("53".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "0");
                i.putExtra("type", "22");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("54".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "");
                i.putExtra("type", "22");
                i.setClass(context, VacateDetialActivity.class);
            } else if ("56".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "0");
                i.putExtra("type", "23");
                i.setClass(context, GoodsUseDetialActivity.class);
            } else if ("57".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "");
                i.putExtra("type", "23");
                i.setClass(context, GoodsUseDetialActivity.class);
            } else if ("58".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "0");
                i.putExtra("type", "24");
                i.setClass(context, GoodsPurchaseDetialActivity.class);
            } else if ("59".equals(type)) {
                i.putExtra("item_id", item_id);

                i.putExtra("workflow_node_userid", work_user_id);
                i.putExtra("workflow_id", work_id);
                i.putExtra("flag", "");
                i.putExtra("type", "24");
                i.setClass(context, GoodsPurchaseDetialActivity.class);
            } else if ("60".equals(type)) {
                // For code "60" the ids are reused under other names: item_id becomes
                // "lesson_order" and work_user_id becomes "lesson_id". work_id is not sent.
                i.putExtra("lesson_order", item_id);
                i.putExtra("lesson_id", work_user_id);
                i.setClass(context, MyLessonDetailActivity.class);
            } else if ("61".equals(type)) {
                // Codes "61", "63" and "64" open screens whose only extras are those copied from
                // the incoming bundle.
                i.setClass(context, AnotherListActivity.class);

            } else if ("63".equals(type)){
                i.setClass(context, StudentOrderActivity.class);

            }else if ("64".equals(type)){
                i.setClass(context, MyCourseActivity.class);

            }

            // putExtras runs after every branch. Any incoming key with the same name as a branch
            // extra would therefore overwrite that extra. The raw JSON under EXTRA_EXTRA is copied
            // along too, so the target activity receives it as well.
            i.putExtras(bundle);
            // setFlags replaces all existing flags rather than adding one. NEW_TASK is needed
            // because the receiver's Context is not an Activity, and starting an activity from
            // such a context without this flag throws. The extras and flags are built even for
            // unknown codes; that intent is simply never started.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // When a branch set a target class, this call starts the activity from inside
            // onReceive.
            if (i.getComponent() != null) {
                context.startActivity(i);
            }

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            // Only the EXTRA_EXTRA string is logged; the fields parsed above are not used for this
            // action.
            Log.d(TAG, "用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else {
            // Any other action, including a null one, is logged and otherwise ignored.
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

}
