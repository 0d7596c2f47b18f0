/*
 * Shows an organization tree as a flat, indented list. The constructor passes the raw entities and
 * a default expand level to TreeHelper.getSortedNodes and keeps the Node list it returns, and
 * every adapter method indexes into that list by position. Each row shows the node name. Non-root
 * rows are indented by level, and a type label appears only for particular nodes.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.entity.OrganEntity;
import com.pelnora.minshair.utils.treeutils.Node;
import com.pelnora.minshair.utils.treeutils.TreeHelper;

import java.util.List;

/**
 * Organization Tree   Adapter
 */

public class OrganAdapter extends BaseAdapter {

    private Context mcontext;
    /**
     * Built once in the constructor. getCount, getItem and getView all read this list, and nothing
     * in this class rebuilds it.
     */
    private List<Node> mNodes;

    /**
     * The constructor declares IllegalAccessException, so any code that builds this adapter must
     * catch it or pass it on.
     */
    public OrganAdapter(Context context, List<OrganEntity> mdatas, int defaultexpandLevel)
            throws IllegalAccessException {
        super();
        this.mcontext=context;
        //对所有的节点进行排序
        mNodes = TreeHelper.getSortedNodes(mdatas, defaultexpandLevel);
    }


    @Override
    public int getCount() {
        return mNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so an id names a slot in the list rather than a
        // particular node.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder holder;
        // A row view is inflated only the first time. Recycled views bring back their cached
        // TextViews through the tag, which skips repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.organ_list_item, parent,false);
            holder = new viewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }

        Node node = mNodes.get(position);
        holder.tv_name.setText(node.getName());
        // A pId of "0" marks a root row, which gets no indent. Any other row gets (level - 1) * 25
        // px of left padding, so a level-3 node gets 50 px. Padding is set in both branches
        // because a recycled view keeps whatever padding it had before. A null pId would throw
        // here.
        if(node.getpId().equals("0")){
        convertView.setPadding(0, 0, 0, 0);
        }else{
        convertView.setPadding((node.getLevel() - 1) * 25, 0, 0, 0);
        }
        // tv_type is visible only when is_depart is "0" and is_leader is "1". Every other
        // combination hides it, which also clears any state left over from a recycled row.
        if(node.getIs_depart().equals("0")){
            if(node.getIs_leader().equals("1")){
                holder.tv_type.setVisibility(View.VISIBLE);
            }else{
                holder.tv_type.setVisibility(View.GONE);
            }
        }else{
            holder.tv_type.setVisibility(View.GONE);
        }

        return convertView;
    }


    class viewHolder {
        TextView tv_name;
        TextView tv_type;
    }

}
