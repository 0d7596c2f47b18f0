/*
 * Lists people with avatar, name and department, and groups them visually by department. A row's
 * department label is hidden only when it equals the department of the row just above. Because
 * only neighbouring rows are compared, each department heads a single group only if the list
 * arrives sorted by department.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.AnnounPeopleLookNumBean;

import java.util.List;

public class AnnounPeopleLookNumAdapter extends RecyclerView.Adapter<AnnounPeopleLookNumAdapter.AnnounPeopleLookNumViewHolder>
{

    private Context mContext;
    private List<AnnounPeopleLookNumBean.ResultBean> mList;

    public AnnounPeopleLookNumAdapter(Context context, List<AnnounPeopleLookNumBean.ResultBean> list)
    {
        mContext = context;
        mList = list;
    }

    @Override public AnnounPeopleLookNumViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_people_look_num, parent, false);
        return new AnnounPeopleLookNumViewHolder(view);
    }

    @Override public void onBindViewHolder(AnnounPeopleLookNumViewHolder holder, int position)
    {
        // Any exception while binding is printed and the row stays as far as it got.
        try
        {
            AnnounPeopleLookNumBean.ResultBean resultBean = mList.get(position);
            // The avatar path is appended to the media host as it is, and the circular default
            // image appears if the load fails.
            Glide.with(mContext)
                    .load("http://media.example/" + resultBean.getHead_pic())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().error(R.drawable.img_circle_def))
                    .into(holder.mItem_img);
            holder.mItem_tv_name.setText(resultBean.getUsername());
            String depart_name = resultBean.getDepart_name();
            holder.mItem_tv_dept.setText(resultBean.getDepart_name());
            // Row 0 always shows its label, since there is no row above it to match.
            if (position == 0)
            {
                holder.mItem_tv_dept.setVisibility(View.VISIBLE);
            }
            else
            {
                // For departments A, A, B the labels show, hide, show. A previous row with an
                // empty or null department forces the label on, even when this row's department is
                // empty too.
                if (!TextUtils.isEmpty(mList.get(position - 1)
                        .getDepart_name()))
                {
                    if (TextUtils.equals(depart_name, mList.get(position - 1)
                        .getDepart_name()))
                    {
                        holder.mItem_tv_dept.setVisibility(View.GONE);
                    }
                    else
                    {
                        holder.mItem_tv_dept.setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    holder.mItem_tv_dept.setVisibility(View.VISIBLE);
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }

    @Override public int getItemCount()
    {
        return mList.size();
    }

    /**
     * Only the department label, avatar and name views are written during binding.
     */
    class AnnounPeopleLookNumViewHolder extends RecyclerView.ViewHolder
    {

        private final TextView mItem_tv_dept;
        private final LinearLayout mItem_ll;
        private final ImageView mItem_img;
        private final TextView mItem_tv_name;
        private final TextView mItem_tv_pos;

        public AnnounPeopleLookNumViewHolder(View view)
        {
            super(view);
            mItem_tv_dept = view.findViewById(R.id.item_tv_dept);
            mItem_ll = view.findViewById(R.id.item_ll);
            mItem_img = view.findViewById(R.id.item_img);
            mItem_tv_name = view.findViewById(R.id.item_tv_name);
            mItem_tv_pos = view.findViewById(R.id.item_tv_pos);
        }
    }
}
