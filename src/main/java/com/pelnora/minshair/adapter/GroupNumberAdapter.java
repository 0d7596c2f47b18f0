/*
 * Lists group members in swipe rows grouped under letter headers. Admin rows collapse to nothing,
 * and their avatar and name go to the setOnAdminName callback so a host can show them elsewhere.
 * Non-admin rows show avatar, name and a delete button that forwards to the same callback. The
 * listener is set through setOnAdminNameListener. If it is missing, the admin callback's exception
 * is caught and printed, and so is any other failure while binding. Headers depend on the list
 * being ordered by its order field.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.GroupDetialMemberEntity1;
import com.pelnora.minshair.utils.colleagueGroup.SpellUtil;
import com.pelnora.minshair.utils.colleagueGroup.SwipeListLayout;

import java.util.List;
import java.util.Set;

public class GroupNumberAdapter extends BaseAdapter {

    private Context mContext;
    private List<GroupDetialMemberEntity1> mList;
    private setOnAdminName mSetOnAdminName;
    private Set<SwipeListLayout> sets;
    private String mGroup_id;


    /**
     * onAdminName gets the admin's head_pic path and name. ondelete is called from a row's delete
     * button with the row's user id, then its group user id.
     */
    public interface setOnAdminName {
        void onAdminName(String admin_head_pic, String admin_name);
        void ondelete(String group_user_id, String adminName);
    }

    public GroupNumberAdapter(Context context, List<GroupDetialMemberEntity1> groupDetialMemberEntity, Set<SwipeListLayout> sets, String group_id) {
        this.mContext = context;
        this.mList = groupDetialMemberEntity;
        this.sets = sets;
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
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Holds the row view to return: freshly inflated, or the recycled view passed in.
        View itemView;
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            itemView = View.inflate(mContext, R.layout.item_gv_group_number, null);
            holder.tv_title = itemView.findViewById(R.id.tv_title);
            holder.rl_title = itemView.findViewById(R.id.rl_title);
            holder.ll_member = itemView.findViewById(R.id.ll_member);
            holder.ll_title = itemView.findViewById(R.id.ll_title);
            holder.iv_number_img = itemView.findViewById(R.id.iv_number_img);
            holder.tv_member_name = itemView.findViewById(R.id.tv_member_name);
            holder.tvDelete = itemView.findViewById(R.id.tv_delete);
            holder.line = itemView.findViewById(R.id.line);
            itemView.setTag(holder);
        } else {
            itemView = view;
            holder = (ViewHolder) view.getTag();
        }
        // An exception thrown while binding is printed, and the view is returned as it stands.
        try {
            final GroupDetialMemberEntity1 bean = mList.get(i);
            // All four parts are hidden, so an admin row takes no visible space in the list.
            if (bean.getIs_admin().equals("1")){
                holder.rl_title.setVisibility(View.GONE);
                holder.ll_title.setVisibility(View.GONE);
                holder.ll_member.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
                try {
                    mSetOnAdminName.onAdminName(bean.getHead_pic(), bean.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                holder.ll_title.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.VISIBLE);
                holder.rl_title.setVisibility(View.VISIBLE);
                holder.ll_member.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load("http://app.server.example/" + bean.getHead_pic())
                        .into(holder.iv_number_img);
                holder.tv_member_name.setText(bean.getName());
                // A fresh listener per bind captures this row's bean, so the delete reports the
                // member shown.
                holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSetOnAdminName.ondelete(bean.getUser_id(), bean.getGroup_user_id());
                        // The adapter removes nothing itself. The row count changes only if the
                        // callback's receiver edits the same list object given to the constructor.
                        notifyDataSetChanged();

                    }
                });
                // Headers assume the list is sorted by order. The first non-admin row always shows
                // its header. A later row shows one only when its order differs from
                // SpellUtil.converterToFirstSpell() of the previous non-admin row's order.
                String order = bean.getOrder();
                // Walks back past admin rows to the previous non-admin row. With rows [admin, A,
                // A, B], row 1 reaches -1 and shows header A; row 3 compares against row 2.
                int prev = i - 1;
                while (prev >= 0 && "1".equals(mList.get(prev).getIs_admin())) {
                    prev--;
                }
                if (prev < 0) {
                    holder.rl_title.setVisibility(View.VISIBLE);
                    holder.tv_title.setText(order);
                } else {
                    if (order.equals(SpellUtil.converterToFirstSpell(mList.get(prev).getOrder()))) {
                        holder.rl_title.setVisibility(View.GONE);
                    } else {
                        holder.rl_title.setVisibility(View.VISIBLE);
                        holder.tv_title.setText(order);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return itemView;
    }

    /**
     * Registers the receiver for both callbacks. Binding an admin row before this runs makes its
     * callback throw, and the exception is caught and printed.
     */
    public void setOnAdminNameListener(setOnAdminName onAdminNameListener) {
        this.mSetOnAdminName = onAdminNameListener;
    }

    class ViewHolder {
        private ImageView iv_number_img;
        private LinearLayout ll_delete,ll_member,ll_title;
        private TextView tvDelete,tv_member_name;
        private View line;
        private TextView tv_title;
        private RelativeLayout rl_title;

    }


}
