/*
 * Shows comments as name and content rows, turning emoticon codes in the content into images
 * through SmileUtil.getSmiledText. Rows past the first five are still counted, but their comment
 * layout is set to GONE, so at most five comments are visible. setContext stores a name and a
 * content; once that name is non-null, they replace the text of every row at bind time.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.GolleagueHalfCommentEntity;
import com.pelnora.minshair.utils.colleagueGroup.SmileUtil;

import java.util.List;

/**
 * 评论适配器
 */
public class HalfCommentAdapter extends BaseAdapter {

    private Context mContext;
    private List<GolleagueHalfCommentEntity> mCommentBeanList;

    /**
     * Override values set by setContext; while mName is null, each row shows its own entity.
     */
    private String mName;
    private String mContent;

    public HalfCommentAdapter(Context context, List<GolleagueHalfCommentEntity> list) {
        mContext = context;
        mCommentBeanList = list;

    }

    /**
     * Applies only to rows bound afterwards; nothing here calls notifyDataSetChanged, so rows
     * already on screen change at their next bind.
     */
    public void setContext(String name, String content) {
        mName = name;
        mContent = content;
    }

    @Override
    public int getCount() {
        return mCommentBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCommentBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_half_comment, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_comment_name);
            holder.content = (TextView) convertView.findViewById(R.id.tv_comment_content);
            holder.rl_comment = (LinearLayout) convertView.findViewById(R.id.ll_comment);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        GolleagueHalfCommentEntity commentBean = mCommentBeanList.get(position);
        // A full-width colon is appended to separate the name from the content that follows it.
        holder.name.setText(commentBean.getName() + "：");

        String content = commentBean.getContent();

        Spannable span = SmileUtil.getSmiledText(mContext, content);
        holder.content.setText(span);

        // Indexes 0 to 4 show, so with 7 comments positions 5 and 6 are bound but hidden. The
        // VISIBLE branch is needed because a recycled row may have been hidden.
        if (position < 5) {
            holder.rl_comment.setVisibility(View.VISIBLE);
        } else {
                holder.rl_comment.setVisibility(View.GONE);
        }

        // Runs after the normal binding, so when set the override wins; the override content is
        // set as plain text and does not pass through SmileUtil.
        if (mName != null) {
            holder.name.setText(mName);
            holder.content.setText(mContent);
        }

        return convertView;
    }

    class ViewHolder {
        private TextView name;
        private TextView content;
        private LinearLayout rl_comment;
    }
}
