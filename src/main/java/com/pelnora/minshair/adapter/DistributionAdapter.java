/*
 * Binds role count entries to rows that show each entry's name and count. The list is held by
 * reference and only read, and a null list gives an empty list.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.DistributionEntity;

import java.util.List;

public class DistributionAdapter extends RecyclerView.Adapter<DistributionAdapter.MyContentHolder> {

    private Context mContext;
    private List<DistributionEntity.ResultBean.RoleCountBean> mDatas;

    public DistributionAdapter(Context context, List<DistributionEntity.ResultBean.RoleCountBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public MyContentHolder onCreateViewHolder(ViewGroup parent, int itemType) { //创建ViewHolder

        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_my_distribution_item, parent, false);

        MyContentHolder myContentHolder = new MyContentHolder(view);

        return myContentHolder;
    }

    @Override
    public void onBindViewHolder(MyContentHolder holder, int position) { //设置数据

        DistributionEntity.ResultBean.RoleCountBean roleCountBean = mDatas.get(position);
        holder.tv_name.setText(mDatas.get(position).getName());
        // Appending an empty string turns the count into a String, so it is shown as text whatever
        // its declared type.
        holder.tv_count.setText(mDatas.get(position).getCount() + "");
    }

    @Override
    public int getItemCount() { //条目个数

        // A null list yields zero rows, so onBindViewHolder is never asked to read from it.
        return mDatas == null ? 0 : mDatas.size();
    }


    class MyContentHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per inflated row so that rebinds skip findViewById.
         */
        TextView tv_name, tv_count;

        public MyContentHolder(View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_count = itemView.findViewById(R.id.tv_count);
        }
    }
}
