/*
 * Binds a list of group members to rows that show an avatar, a name and a section header, and
 * reports admin members through a listener instead of showing them. getView inflates or reuses a
 * row, and the row keeps its ViewHolder in its tag. An admin row is collapsed and handed to the
 * setOnAdminName listener. Any other row loads its avatar with Glide, and it shows the header only
 * when its order key differs from that of the nearest earlier non-admin row. The listener is
 * called without a null check, so set it before the list binds any admin row.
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
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.GroupDetialMemberEntity1;
import com.pelnora.minshair.utils.colleagueGroup.SpellUtil;

import java.util.List;

public class AtGroupNumberAdapter extends BaseAdapter{
	
	/**
	 * Held by reference and read by position on every call, so changes to this list show after
	 * notifyDataSetChanged.
	 */
	private List<GroupDetialMemberEntity1> mList;
    private Context mContext;
    
    public AtGroupNumberAdapter(Context mContext, List<GroupDetialMemberEntity1> mList) {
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
		// The position doubles as the id, so an id follows the slot and not the member when the
		// list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row is inflated with no parent and gets a fresh holder; a recycled row brings its
		// holder back through the tag.
		if (convertView== null){
			holder =new ViewHolder();
			convertView = View.inflate(mContext, R.layout.item_at_group_number, null);
			holder.tv_title  = (TextView)convertView.findViewById(R.id.tv_title);
			holder.rl_title  = (RelativeLayout)convertView.findViewById(R.id.rl_title);
			holder.ll_member = (LinearLayout)convertView.findViewById(R.id.ll_member);
			holder.iv_number_img = (ImageView)convertView.findViewById(R.id.iv_number_img);
			holder.tv_member_name = (TextView)convertView.findViewById(R.id.tv_member_name);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder)convertView.getTag();
		}
		
		// Any exception while binding, such as a null is_admin reaching equals, is printed, and
		// the row is returned with whatever it already showed.
		try {
			final GroupDetialMemberEntity1 mGroupDetialMemberEntity1 = mList.get(position);
			// Both the header and the member block are hidden, so an admin takes no visible space
			// in the list; the admin goes to the listener instead.
			if (mGroupDetialMemberEntity1.getIs_admin().equals("1")){
				holder.rl_title.setVisibility(View.GONE);
				holder.ll_member.setVisibility(View.GONE);
				// This runs each time an admin row is bound, so the listener can receive the same
				// admin more than once as the list scrolls.
				mSetOnAdminName.onAdminName(mGroupDetialMemberEntity1.getUser_id(), mGroupDetialMemberEntity1.getName());
			}else {
				holder.ll_member.setVisibility(View.VISIBLE);
				// The avatar URL is the image host plus head_pic, and img_circle_def is shown if
				// loading fails.
				Glide.with(mContext).load("http://images.example/"+mGroupDetialMemberEntity1.getHead_pic())
                        .transition(new DrawableTransitionOptions().crossFade())
                        .apply(new RequestOptions()
                                .error(R.drawable.img_circle_def))
                        .into(holder.iv_number_img);
				holder.tv_member_name.setText(mGroupDetialMemberEntity1.getName());
				
				String section = mGroupDetialMemberEntity1.getOrder();
				// The first non-admin row always shows its header. Later rows show one only when the key
				// changes, so members with the same key must sit next to each other in mList.
				int prev = position - 1;
				// Admin rows are skipped so that a collapsed admin never splits a section, and
				// prev ends at -1 when only admins come before this row.
				while (prev >= 0 && "1".equals(mList.get(prev).getIs_admin())) {
					prev--;
				}
				if (prev < 0){
					holder.rl_title.setVisibility(View.VISIBLE);
					holder.tv_title.setText(section);
				}else {
					// The current key is used as stored, and the earlier row's key goes through
					// SpellUtil.converterToFirstSpell. For rows admin, m1, m2: m1 walks back past
					// the admin to -1 and shows its header, while m2 compares against m1's key.
					if (section.equals(SpellUtil.converterToFirstSpell(mList.get(prev).getOrder()))){
						holder.rl_title.setVisibility(View.GONE);
					}else {
						holder.rl_title.setVisibility(View.VISIBLE);
						holder.tv_title.setText(section);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return convertView;
	}

	class ViewHolder {
		private TextView tv_title,tv_member_name;
		private ImageView iv_number_img;
		private LinearLayout ll_delete,ll_member;
		private RelativeLayout rl_title;
	}
	
	/**
	 * The one listener that receives admins; it is null until setOnAdminNameListener is called.
	 */
	private setOnAdminName mSetOnAdminName;
	public void setOnAdminNameListener(setOnAdminName mSetOnAdminName) {
		this.mSetOnAdminName = mSetOnAdminName;
	}
	
	public interface setOnAdminName {
		void onAdminName(String admin_id,String admin_name);
	}

}
