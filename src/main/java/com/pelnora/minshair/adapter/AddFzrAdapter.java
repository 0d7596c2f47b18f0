/*
 * Shows a list of people, each as a name and a remote avatar, and narrows it by a case-insensitive
 * name search. getFilter lazily builds one PersonFilter that keeps the list the adapter held at
 * that moment as its source. Each filtering pass builds a new list from that source, and
 * publishResults swaps it into datas before asking the list to redraw. getView reads only from
 * datas, so rows follow the latest search result.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.AddFzrEntity;

import java.util.ArrayList;
import java.util.List;

public class AddFzrAdapter extends SimpleBaseAdapter<AddFzrEntity> implements Filterable {
    /**
     * Created on the first getFilter call and then reused, so every later search starts from the
     * same source list.
     */
    private PersonFilter filter;

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new PersonFilter(datas);
        }
        return filter;
    }

    public AddFzrAdapter(Context context, List<AddFzrEntity> list) {
        super(context, list);
    }


    class PersonFilter extends Filter {
        private List<AddFzrEntity> original;

        public PersonFilter(List<AddFzrEntity> original) {
            this.original = original;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // An empty or null query hands back the source list itself, which is how clearing the
            // search brings every person back.
            if (constraint == null || constraint.length() == 0) {
                results.values = original;
                results.count = original.size();
            } else {

                List<AddFzrEntity> mList = new ArrayList<>();

                for (AddFzrEntity value : original) {
                    // Lowercase substring test: the query "bc" keeps a person named "ABCD" but not
                    // one named "ACB".
                    if (value.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        mList.add(value);

                    }
                }
                results.values = mList;
                results.count = mList.size();

            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces datas by reference with the result; the source list held by the filter is
            // left as it was.
            datas = (List<AddFzrEntity>) results.values;
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder mViewHolder;
        // A new row is inflated only when there is no recycled view; otherwise its holder is read
        // back from the tag so the lookups are not repeated.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.work_activity_clue_addfzr_item, parent, false);
            mViewHolder = new viewHolder();
            mViewHolder.tv_name = convertView.findViewById(R.id.tv_name);
            mViewHolder.iv_avatar = convertView.findViewById(R.id.iv_avatar);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (viewHolder) convertView.getTag();
        }
        mViewHolder.tv_name.setText(datas.get(position).getName());

        // The avatar path is appended to a fixed server address; a failed load shows the default
        // circle image, and a successful one cross-fades in.
        Glide.with(c).load("http://app.company.example/" + datas.get(position).getHead_pic()).transition(new DrawableTransitionOptions().crossFade()).apply(new RequestOptions().error(R.drawable.img_circle_def)).into(mViewHolder.iv_avatar);

        return convertView;
    }

    class viewHolder {
        TextView tv_name;
        ImageView iv_avatar;
    }
}
