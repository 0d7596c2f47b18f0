/*
 * Turns NewContractDetailsEntity.ResultBean records into rows of the
 * work_newcontractdetails_activity_item layout. Each row shows the creation time, the contact name
 * and the name in three text views. Views are inflated once per row and reused through a holder
 * kept in the view tag.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.NewContractDetailsEntity;

import java.util.List;

public class NewCluesDetailsAdapter extends BaseAdapter {


	private List<NewContractDetailsEntity.ResultBean> mdatas;
	private Context mcontext;

	public NewCluesDetailsAdapter(Context mcontext, List<NewContractDetailsEntity.ResultBean> mdatas) {
		this.mcontext = mcontext;
		this.mdatas = mdatas;
	}

	@Override
	public int getCount() {
		return mdatas.size();
	}

	@Override
	public Object getItem(int i) {
		return mdatas.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Every row reports id 0, so item ids can't tell rows apart.
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		View view1 ;
		viewHolder viewHolder;
		if (view == null){
			viewHolder = new viewHolder();

			view1 = LayoutInflater.from(mcontext).inflate(R.layout.work_newcontractdetails_activity_item,viewGroup,false);
			viewHolder.tv_data = (TextView) view1.findViewById(R.id.tv_data);
			viewHolder.tv_compara = (TextView) view1.findViewById(R.id.tv_compara);
			viewHolder.tv_creat = (TextView) view1.findViewById(R.id.tv_creat);
			view1.setTag(viewHolder);
		}else {

			view1 = view;
			viewHolder= (com.pelnora.minshair.adapter.NewCluesDetailsAdapter.viewHolder) view1.getTag();
		}

		viewHolder.tv_data.setText(mdatas.get(i).getCreated_at());
		// The middle column shows the contact name. The contract and customer adapters fill it
		// from other fields of the same bean.
		viewHolder.tv_compara.setText(mdatas.get(i).getContacts_name());
		viewHolder.tv_creat.setText(mdatas.get(i).getName());

		return view1;
	}


	class viewHolder {
		TextView tv_data;
		TextView tv_compara;
		TextView tv_creat;
	}
}
