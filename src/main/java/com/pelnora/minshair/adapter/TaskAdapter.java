/*
 * Renders task list entries as rows showing an avatar, the title, the end time, a name, the
 * participant count, a coloured level label and a status label. When is_publisher is "1" and the
 * finish status is "0", the status label becomes a tappable "start" button. Tapping it hands the
 * task id, the publisher and the label view itself to the SendTaskListener registered through
 * setOnSendTaskListener, so the listener can restyle that label after acting. The adapter reads
 * the caller's list directly, so changes to it show only after the caller notifies the adapter.
 */
package com.pelnora.minshair.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.TaskListEntity;

import java.util.List;

public class TaskAdapter extends BaseAdapter {

    private Context mContext;
    private List<TaskListEntity> mList;

    public TaskAdapter(Context mContext, List<TaskListEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Set through setOnSendTaskListener and read only when a start label is tapped. It must be
     * registered before such a tap, or the click throws a NullPointerException.
     */
    private SendTaskListener mSendTaskListener;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHoler holer;
        final TaskListEntity bean = mList.get(position);
        if (convertView == null) {
            holer = new ViewHoler();

            // Inflating with a null parent means the root's layout_* attributes are not resolved
            // against a parent. The holder caches every lookup so that recycled rows skip
            // findViewById.
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_task,null);
            holer.tv_task_name= (TextView) convertView.findViewById(R.id.tv_task_name);
            holer.tv_state= (TextView) convertView.findViewById(R.id.tv_state);
            holer.iv_head= (ImageView) convertView.findViewById(R.id.iv_head);
            holer.tv_name= (TextView) convertView.findViewById(R.id.tv_name);
            holer.tv_time= (TextView) convertView.findViewById(R.id.tv_time);
            holer.tv_mem= (TextView) convertView.findViewById(R.id.tv_mem);
            holer.tv_my_state= (TextView) convertView.findViewById(R.id.tv_my_state);
            holer.tv_level= (TextView) convertView.findViewById(R.id.tv_level);
            holer.line=convertView.findViewById(R.id.line);
            convertView.setTag(holer);
        } else {
            holer = (ViewHoler) convertView.getTag();
        }
        // Any exception while binding is printed and swallowed. The row is still returned, holding
        // whatever was bound before the failure.
        try {
            Glide.with(mContext).load("http://app.demo-server.example/"+bean.getHead_pic()).transition(new DrawableTransitionOptions().crossFade()).apply(new RequestOptions().error(R.drawable.img_circle_def)).into(holer.iv_head);

            holer.tv_task_name.setText(bean.getTitle());
            holer.tv_time.setText(bean.getEnd_time());
            holer.tv_name.setText(bean.getName());
            holer.tv_mem.setText(" 共"+bean.getTask_users_count()+"人参与");
            holer.tv_state.setText(bean.getMy_finish_status());
            // Levels "1", "2" and "3" each pick a text colour. For any other value the colour is
            // left unchanged, so a recycled row keeps the colour of the task it showed before.
            String level = bean.getLevel();
            if("1".equals(level)){
                holer.tv_level.setTextColor(mContext.getResources().getColor(R.color.tv_color_03));
            }else if("2".equals(level)){
                holer.tv_level.setTextColor(mContext.getResources().getColor(R.color.yellow_tv_bg));
            }else if("3".equals(level)){
                holer.tv_level.setTextColor(mContext.getResources().getColor(R.color.tv_theme_color));
            }
            holer.tv_level.setText("["+bean.getLevel_str()+"]");
            // Every branch below resets the click listener, background, colour and text of
            // tv_state. This matters because rows are recycled: without setOnClickListener(null),
            // a row reused for a finished task would still fire the start callback captured for an
            // earlier task.
            if("1".equals(bean.getIs_publisher())){
                if("0".equals(bean.getFinish_status())){
                    holer.tv_state.setTextColor(mContext.getResources().getColor(R.color.tv_theme_color));
                    holer.tv_state.setBackgroundResource(R.drawable.dialog_shape);
                    holer.tv_state.setText("开始任务");
                    // A final copy of the holder, so the anonymous listener can pass this bind's
                    // status label to the callback.
                    final ViewHoler viewHoler = holer;
                    holer.tv_state.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mSendTaskListener.onSendTaskListener(bean.getTask_id(),bean.getPublisher(),viewHoler.tv_state);
                        }
                    });
                }else{
                    holer.tv_state.setOnClickListener(null);
                    holer.tv_state.setTextColor(mContext.getResources().getColor(R.color.tv_theme_blue));
                    holer.tv_state.setBackgroundResource(R.color.white);
                    holer.tv_state.setText(bean.getFinish_status_str());
                }
            }else{
                holer.tv_state.setOnClickListener(null);
                holer.tv_state.setBackgroundResource(R.color.white);
                holer.tv_state.setTextColor(mContext.getResources().getColor(R.color.tv_theme_blue));
                holer.tv_state.setText(bean.getFinish_status_str());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return convertView;
    }

    public void setOnSendTaskListener(SendTaskListener mSendTaskListener) {
        this.mSendTaskListener = mSendTaskListener;
    }

    public interface SendTaskListener{
        void onSendTaskListener(String task_id, String publisher, TextView txt);
    }

    class ViewHoler {
        private TextView tv_task_name;
        private TextView tv_state;
        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_mem;
        private TextView tv_my_state;
        private TextView tv_level;
        private View line;
    }

}
