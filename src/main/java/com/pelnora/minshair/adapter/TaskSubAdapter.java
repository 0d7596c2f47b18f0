/*
 * Lists subtasks with their content, assignee, deadline and a status label, and lets the signed-in
 * user report their own open subtasks as finished. The user id is read once from preferences in
 * the constructor. Each bind compares it with the subtask's user id to choose between an
 * actionable label and a read-only one. Taps go out through finishClickListener with the subtask
 * id, so setOnFinishClickListener must be called before a clickable label can be tapped.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.TaskSubEntity;
import com.pelnora.minshair.utils.SharedPutils;

import java.util.List;

public class TaskSubAdapter extends BaseAdapter {

    private List<TaskSubEntity> mList;

    private Context mContext;

    private finishClickListener mFinishClickListener;

    /**
     * Fixed at construction, so a different sign-in during the adapter's life is not picked up.
     */
    private final String mUserID;


    public TaskSubAdapter(Context context, List<TaskSubEntity> mList) {
        mContext = context;
        this.mList = mList;

        SharedPutils sharedPutils = SharedPutils.getPreferences(mContext);
        mUserID = sharedPutils.getUserID();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        if (view == null) {
            // Inflated without a parent, so the item layout's own layout params are not resolved
            // against the list.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_sub_task, null);
            holder = new ViewHolder();

            holder.tv_content = ((TextView) view.findViewById(R.id.tv_content));
            holder.tv_time = ((TextView) view.findViewById(R.id.tv_time));
            holder.tv_state = ((TextView) view.findViewById(R.id.tv_state));

            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Captured as final so the click handlers below report the id of the subtask bound at this
        // moment.
        final TaskSubEntity bean = mList.get(i);
        holder.tv_content.setText(bean.getContent());
        // The assignee name and the end time are joined into one line after fixed prefixes.
        holder.tv_time.setText("指派给：" + bean.getName() + " 截止" + bean.getEnd_time());

        //1：进行中 2：已完成 3：已逾期完成 4：逾期未完成
        if (mUserID.equals(bean.getTask_user_id())) {
            // For the user's own subtasks, status 0 is shown read-only, like the finished states.
            if ("0".equals(bean.getStatus())) {
                holder.tv_state.setText("未开始");
                holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.tv_theme_blue));
                holder.tv_state.setEnabled(false);
                holder.tv_state.setBackgroundResource(R.color.white);

            } else if ("1".equals(bean.getStatus())) {

                // Status 1 turns the label into an enabled button with the tv_report_def_shape
                // background, and its click sends the subtask id to the listener.
                holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.tv_theme_color));
                holder.tv_state.setText("完成任务");
                holder.tv_state.setBackgroundResource(R.drawable.tv_report_def_shape);
                holder.tv_state.setEnabled(true);
                holder.tv_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mFinishClickListener.onFinishClickListener(bean.getId());
                    }
                });

            } else if ("4".equals(bean.getStatus())) {

                // Status 4 gets the same action as status 1, so an overdue unfinished subtask can
                // still be reported as done.
                holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.tv_theme_color));
                holder.tv_state.setBackgroundResource(R.drawable.tv_report_def_shape);
                holder.tv_state.setEnabled(true);
                holder.tv_state.setText("逾期未完成");
                holder.tv_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mFinishClickListener.onFinishClickListener(bean.getId());
                    }
                });

            } else if ("2".equals(bean.getStatus())) {

                holder.tv_state.setText("已完成");
                holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.tv_theme_blue));
                // A disabled label delivers no clicks, so a listener left from an earlier bind of
                // this recycled view cannot fire here.
                holder.tv_state.setEnabled(false);
                holder.tv_state.setBackgroundResource(R.color.white);

            } else if ("3".equals(bean.getStatus())) {

                holder.tv_state.setText("已逾期完成");
                holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.tv_theme_blue));
                holder.tv_state.setEnabled(false);
                holder.tv_state.setBackgroundResource(R.color.white);

            }
        } else {//不是自己之间显示状态

            // Other users' subtasks are read-only. Colour, disabled state and plain background are
            // reset first, then only the text varies by status, and status 2 switches to the theme
            // colour.
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.tv_theme_blue));
            holder.tv_state.setEnabled(false);
            holder.tv_state.setBackgroundResource(R.color.white);

            if ("0".equals(bean.getStatus())) {
                holder.tv_state.setText("未开始");

            } else if ("1".equals(bean.getStatus())) {
                holder.tv_state.setText("进行中");

            } else if ("2".equals(bean.getStatus())) {
                holder.tv_state.setText("已完成");
                holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.tv_theme_color));

            } else if ("3".equals(bean.getStatus())) {
                holder.tv_state.setText("已逾期完成");

            } else if ("4".equals(bean.getStatus())) {
                holder.tv_state.setText("逾期未完成");

            }
        }
        return view;
    }

    /**
     * Replaces any earlier listener. Rows bound before the call use the new one too, since their
     * handlers read the field only when clicked.
     */
    public void setOnFinishClickListener(finishClickListener mListener) {
        mFinishClickListener = mListener;
    }

    class ViewHolder {
        private TextView tv_content;
        private TextView tv_time;
        private TextView tv_state;

    }

    /**
     * Receives the id of the subtask whose label was tapped.
     */
    public interface finishClickListener {
        void onFinishClickListener(String id);
    }
}
