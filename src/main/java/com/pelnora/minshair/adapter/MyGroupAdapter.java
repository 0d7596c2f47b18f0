/*
 * Shows a filterable list of groups, one text row per MyGroupListEntity, backed by mList.
 * getFilter lazily creates a single PersonFilter that keeps the list mList held at that moment as
 * its source. Each filter pass does a case-insensitive substring match on group names, and
 * publishResults swaps mList for the result and refreshes the list. Because the filter always
 * searches its saved source, clearing the query brings back that full list even after earlier
 * queries have replaced mList.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.MyGroupListEntity;

import java.util.ArrayList;
import java.util.List;

public class MyGroupAdapter extends BaseAdapter implements Filterable {

	private List<MyGroupListEntity> mList;
	private Context mContent;

	public MyGroupAdapter(Context mContent, List<MyGroupListEntity> mList) {
		this.mContent = mContent;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ViewHolder vh;

		if (convertView == null) {
			vh = new ViewHolder();
			view = LayoutInflater.from(mContent).inflate(
					R.layout.item_my_group_list, null);
			vh.mName = (TextView) view.findViewById(R.id.group_name);
			vh.mRl_my_group=(RelativeLayout)view.findViewById(R.id.rl_my_group);
			vh.mline=view.findViewById(R.id.line_01);

			view.setTag(vh);
		} else {
			view = convertView;
			vh = (ViewHolder) view.getTag();
		}
		// Any exception while binding is caught and ignored, and the row is returned with whatever
		// values it already held.
		try {
			MyGroupListEntity maillist = mList.get(position);

			// Visibility is set on every bind because rows are recycled: row 0 hides its group
			// layout, and every other row shows it again.
			vh.mRl_my_group.setVisibility(View.VISIBLE);
			if (position==0)
			{
				vh.mRl_my_group.setVisibility(View.GONE);
				vh.mline.setVisibility(View.GONE);
			}

			vh.mName.setText(maillist.getGroup_name());

			// Runs after the position-0 branch, so the divider ends up visible on every row, the
			// first one included.
			vh.mline.setVisibility(View.VISIBLE);


		} catch (Exception e) {

		}

		return view;
	}

	class ViewHolder {
		public TextView mName ;
		public RelativeLayout mRl_my_group;
		public View mline;
	}

	private PersonFilter filter;

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new PersonFilter(mList);
		}
		return filter;
	}

	class PersonFilter extends Filter {

		private List<MyGroupListEntity> original;

		public PersonFilter(List<MyGroupListEntity> mlist) {
			this.original = mlist;
		}

		// 执行过滤操作
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();
			// A null or empty query returns the saved source list itself, not a copy.
			if (constraint == null || constraint.length() == 0) {
				// 没有过滤的内容，则使用源数据
				results.values = original;
				results.count = original.size();
			} else {
				List<MyGroupListEntity> mFilterList = new ArrayList<MyGroupListEntity>();
				for (MyGroupListEntity p : original) {
					// Both the group name and the query are lower-cased, so a query of "EAM"
					// matches a group named "Team".
					if (p.getGroup_name().toLowerCase().contains(constraint.toString().toLowerCase())) {
						// 符合要求的添加到一个新的数组中
						mFilterList.add(p);
					}
				}
				results.values = mFilterList;
				results.count = mFilterList.size();
			}
			return results;
		}

		// 刷新适配器中的数据
		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {
			// mList now points at the filtered list, while the filter's source list stays as it
			// was, so later queries still search the full set.
			mList = (List<MyGroupListEntity>) results.values;
			notifyDataSetChanged();
		}

	}
}
