/*
 * Renders the comments on a group post, each with author, time, text, avatar, like icon and a
 * nested list of replies, and sends like or unlike requests. The user, company and group ids
 * passed to the constructor go into every like request. Tapping the comment button hands the
 * comment and its replies to the registered OnCommentFuncListener. Tapping like animates the icon
 * and posts the request. Only when the reply carries the success code does it flip the comment's
 * like flag and redraw, so the icon changes once the server agrees.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.ColleagueGroupAllReplayEntity;
import com.pelnora.minshair.entity.GroupAllCommentEntity1;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.colleagueView.AnimUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AllCommentAdapter extends BaseAdapter {
    private Context mContext;
    private List<GroupAllCommentEntity1> mList;
    private String mUserID;
    private String mCompID;
    private String mGroup_id;

    public AllCommentAdapter(Context context, List<GroupAllCommentEntity1> list, String userID, String compID, String group_id) {
        this.mContext = context;
        this.mList = list;
        this.mUserID = userID;
        this.mCompID = compID;
        this.mGroup_id = group_id;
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
        // The position doubles as the row id, so ids are not stable when the list changes.
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A fresh row is inflated only when nothing can be recycled; otherwise the holder comes
        // back from the tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_all_comment_list, null);
            holder = new ViewHolder();
            holder.name = (TextView) view.findViewById(R.id.tv_name);
            holder.time = (TextView) view.findViewById(R.id.tv_time);
            holder.content = (TextView) view.findViewById(R.id.tv_content);
            holder.imgHead = (ImageView) view.findViewById(R.id.iv_head);
            holder.rb_comment = (RadioButton) view.findViewById(R.id.rb_comment);
            holder.rb_like = (ImageView) view.findViewById(R.id.rb_like);
            holder.lv_com_com = (ListView) view.findViewById(R.id.lv_com_com);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final GroupAllCommentEntity1 bean = mList.get(i);
        //设置内容
        holder.name.setText(bean.getName());
        holder.time.setText(bean.getUpdated_at());
        holder.content.setText(bean.getContent());
        //设置头像
        Glide.with(mContext).load("http://app.company.example/" + bean.getHead_pic()).
                transition(new DrawableTransitionOptions().crossFade()).
                apply(new RequestOptions().error(R.drawable.img_circle_def)).
                into(holder.imgHead);
        //1表示已经赞，0表示未赞
        if (bean.getIsFabulousComment() == 0) {
            holder.rb_like.setBackgroundResource(R.drawable.group_like);
        } else {
            holder.rb_like.setBackgroundResource(R.drawable.group_like_1);
        }

        List<ColleagueGroupAllReplayEntity> replayList = bean.getAllReply();


        // A new reply adapter is made on every bind, so the nested list shows the replies of the
        // comment now bound to this row.
        ComentToComAdapter adapter = new ComentToComAdapter(mContext, replayList);
        holder.lv_com_com.setAdapter(adapter);

        holder.rb_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so setOnCommentFuncListener has to
                // be called before the first tap.
                mOnCommentFuncListener.onComent(bean, replayList);
            }
        });
        holder.rb_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The animation runs before the request is sent, so it plays whatever the outcome.
                AnimUtils.rotateyAnimRun(holder.rb_like);

                // The flag comes from the current state: 1 asks to like a comment not yet liked, 2
                // asks to remove an existing like.
                if (bean.getIsFabulousComment() == 0) {
                    likeOrNot(bean, 1);
                } else {
                    likeOrNot(bean, 2);

                }
            }
        });
        return view;
    }

    class ViewHolder {
        private TextView name;
        private TextView  time;
        private TextView content;
        private ImageView imgHead;
        private RadioButton rb_comment;
        private ImageView rb_like;
        private ListView lv_com_com;
        private ImageView iv_comment;
        private ImageView iv_like;
    }

    private OnCommentFuncListener mOnCommentFuncListener;

    public interface OnCommentFuncListener {
        void onComent(GroupAllCommentEntity1 bean, List<ColleagueGroupAllReplayEntity> list);
    }

    public void setOnCommentFuncListener(OnCommentFuncListener onCommentFuncListener) {
        mOnCommentFuncListener = onCommentFuncListener;
    }


    /**
     * Posts one like or unlike for a comment and updates that comment's flag in place when the
     * server confirms.
     */
    private void likeOrNot(final GroupAllCommentEntity1 bean, final int flag) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", mUserID);//用户id
        map.put("company_id", mCompID);//公司id
        map.put("group_id", mGroup_id);
        map.put("c_id", bean.getId());
        map.put("c_create_user_id", bean.getUser_id());
        // flag is sent as text, "1" or "2".
        map.put("flag", flag + "");
        OkHttpUtils.post().url("http://www.company.example/apis/circle/fabulous-shuo-comment").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A network failure only shows a toast; the like flag and the icon stay unchanged.
                ToastUtil.showToast(mContext, mContext.getString(R.string.net_error), Toast.LENGTH_SHORT);
            }

            @Override
            public void onResponse(String s, int i) {
                try {
                    String code = JSONObject.parseObject(s).getString("code");
                    String message = JSONObject.parseObject(s).getString("message");
                    // The reply code is compared with the success code string resource, and only a
                    // match changes the flag and triggers a redraw that sets the new icon.
                    if (mContext.getString(R.string.SUCCESS_CODE).equals(code)) {
                        if (flag == 1) {
                            bean.setIsFabulousComment(1);
                            notifyDataSetChanged();
                        } else {
                            bean.setIsFabulousComment(0);
                            notifyDataSetChanged();
                        }
                    }
                    // The server's message is shown whatever the code, so a rejected request still
                    // tells the user why.
                    ToastUtil.showToast(mContext, message, Toast.LENGTH_SHORT);
                } catch (Exception e) {
                    // Any exception while reading the reply, such as a body that is not JSON,
                    // shows the server error toast instead.
                    ToastUtil.showToast(mContext, mContext.getString(R.string.server_error), Toast.LENGTH_SHORT);
                }
            }
        });

    }
}
