/*
 * Lists task comments, showing the author's avatar, a name line, the update time and the content,
 * with the like view always hidden. Each bind attaches a fresh click handler to the comment
 * button. That handler passes the comment's task id and user id to the OnCommentListener
 * registered through setOnCommentListener, which must happen before any tap.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.TaskCommentEntity;

import java.util.List;

public class TaskCommentAdapter extends BaseAdapter {
    private List<TaskCommentEntity> mList;
    private Context mContext;

    public TaskCommentAdapter(Context context, List<TaskCommentEntity> mList) {
        this.mContext = context;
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_all_comment_list, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.imgHead = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.rb_comment = (RadioButton) convertView.findViewById(R.id.rb_comment);
            holder.rb_like = (ImageView) convertView.findViewById(R.id.rb_like);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final TaskCommentEntity bean = mList.get(position);
        // Hidden on every bind, so no row in this list shows rb_like whatever the layout default
        // is.
        holder.rb_like.setVisibility(View.GONE);
        // An empty or null commented user name shows only the author's name. Otherwise the line
        // reads the author, then the reply marker, then the replied-to user; for example, authors
        // A and B give A, the marker and B on one line.
        if (TextUtils.isEmpty(bean.getCommented_user_name())) {
            holder.name.setText(bean.getName());
        } else {
            holder.name.setText(bean.getName() +" 回复了："+ bean.getCommented_user_name());
        }
        holder.time.setText(bean.getUpdated_at());
        holder.content.setText(bean.getContent());

        // The avatar path is appended to a fixed server prefix and crossfaded in, and a failed
        // load shows img_circle_def instead.
        Glide.with(mContext).load("http://app.demo-server.example/"+bean.getHead_pic())
                .transition(new DrawableTransitionOptions().crossFade()).apply(new RequestOptions().error(R.drawable.img_circle_def))
                .into(holder.imgHead);
        // Replaced on each bind, so a recycled row always reports the comment it currently shows.
        // bean is final, so the listener captures this row's entity.
        holder.rb_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnCommentFuncListener.toComent(bean.getTask_id(), bean.getUser_id());
            }
        });
        return convertView;
    }

    class ViewHolder {
        private TextView name;
        private TextView time;
        private TextView content;
        private ImageView imgHead;
        private RadioButton rb_comment;
        private ImageView rb_like;
    }

    public void setOnCommentListener(OnCommentListener mOnCommentFuncListener) {
        this.mOnCommentFuncListener = mOnCommentFuncListener;
    }

    public interface OnCommentListener {
        void toComent(String task_id, String comment_user_id);
    }

    /**
     * Null until setOnCommentListener is called. A tap on rb_comment before that throws a
     * NullPointerException.
     */
    private OnCommentListener mOnCommentFuncListener;
}
