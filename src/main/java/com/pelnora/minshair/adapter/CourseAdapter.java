/*
 * Lists course items with price, name, date range and a cover image, and lets the user pick one
 * course. Selection state lives in map, keyed by course id. A tap on a row's layout empties the
 * map, stores that id, redraws the list so only that row's checkbox is ticked, then reports the id
 * to the listener set through setOnItemClickListener. That listener must be set before any tap.
 * The cover is loaded with Glide from a fixed base address plus the first entry of the item's JSON
 * image array.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.constants.ListViewItemClikcListener;
import com.pelnora.minshair.entity.AppointmentEntity;

import java.util.HashMap;
import java.util.List;

public class CourseAdapter extends SimpleBaseAdapter<AppointmentEntity> {

    private ListViewItemClikcListener mOnItemClickListener;
    /**
     * Holds selected course ids; only the presence of a key matters, the stored value is a marker,
     * and the click handler leaves at most one key.
     */
    private HashMap<String, Integer> map = new HashMap<>();
    private Context mContext;

    public CourseAdapter(Context context, List<AppointmentEntity> data) {
        super(context, data);
        this.mContext = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.course_list_item, parent, false);
            holder = new viewHolder();
            holder.box_select = convertView.findViewById(R.id.box_select);
            holder.tv_price = convertView.findViewById(R.id.tv_price);//课程价格
            holder.tv_title = convertView.findViewById(R.id.tv_title);//课程标题
            holder.tv_time = convertView.findViewById(R.id.tv_time);//课程时间
            holder.iv_img = convertView.findViewById(R.id.iv_img);
            holder.rl_lesson = convertView.findViewById(R.id.rl_lesson);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        holder.tv_price.setText(datas.get(position).getField_pay());
        holder.tv_title.setText(datas.get(position).getName());
        // The box is checked only when this row's id is in map, so a recycled row loses a stale
        // tick.
        holder.box_select.setChecked(map.get(datas.get(position).getId()) != null);
        // Both ends must be present; each shows only the text before its first space, so start "a
        // b" and end "c d" become "a至c".
        if (datas.get(position).getDay_end() != null && datas.get(position).getDay_start() != null) {
            String start[] = datas.get(position).getDay_start().split(" ");
            String end[] = datas.get(position).getDay_end().split(" ");
            holder.tv_time.setText(start[0] + "至" + end[0]);
        } else {
            holder.tv_time.setText("");
        }
        WindowManager wm = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            // The cover is sized from the screen width: on a 1080-pixel-wide screen it becomes 432
            // wide and 360 high.
            int width = wm.getDefaultDisplay().getWidth();//屏幕宽度
            ViewGroup.LayoutParams params = holder.iv_img.getLayoutParams();
            params.height = width / 3;
            params.width = width * 2 / 5;
            holder.iv_img.setLayoutParams(params);
        }
        // The image field is parsed as a JSON array of strings, and only its first element is
        // used.
        if (datas.get(position).getImage() != null && !datas.get(position).getImage().equals("")) {
            List<String> list = JSONObject.parseArray(datas.get(position).getImage(), String.class);
            String srr = null;
            if (list != null && list.size() > 0) {
                srr = list.get(0);
            }
            Glide.with(mContext).load("http://app.example/" + srr)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .apply(new RequestOptions().error(R.drawable.item_def_img))
                    .into(holder.iv_img);
        } else {
            // Clearing cancels any load still pending for this reused view, so an earlier row's
            // picture cannot land here after the default is set.
            Glide.with(mContext).clear(holder.iv_img);
            holder.iv_img.setImageResource(R.drawable.item_def_img);
        }
        holder.rl_lesson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first removes the previous choice. notifyDataSetChanged then re-runs
                // getView for the visible rows, which reread map, so only the new id shows as
                // checked.
                map.clear();
                map.put(datas.get(position).getId(), 100);
                notifyDataSetChanged();
                mOnItemClickListener.inItemClikcListener(datas.get(position).getId());
            }
        });
        return convertView;
    }


    class viewHolder {
        CheckBox box_select;
        TextView tv_price, tv_title, tv_time;
        ImageView iv_img;
        RelativeLayout rl_lesson;
    }

    public void setOnItemClickListener(ListViewItemClikcListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
