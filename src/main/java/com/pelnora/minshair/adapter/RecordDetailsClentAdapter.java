/*
 * Lists follow-up records, one row per ResultBean. Each row shows the name, time, day, remark,
 * contact type, comment count and an avatar loaded by Glide. It can also show an address line and
 * a grid of follow-up images. The image grid is built by splitting follow_img on "#" into
 * LocalMedia items for a nested PhotoGvAdapter. The row's comments go into a nested list through
 * RecordDetailsClientItemAdapter. Tapping a grid image opens PictureExternalPreviewActivity with
 * the row's full image list and the tapped index. Tapping the comment area passes that view to
 * Callback, with the row position stored as its tag.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.sell.follow.RecordDetailsActivity;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.RecordClentDetailsEntity;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.view.mGridView;
import com.pelnora.minshair.view.mListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecordDetailsClentAdapter extends SimpleBaseAdapter<RecordClentDetailsEntity.ResultBean> {

    /**
     * Receives the clicked comment-area view. Its tag holds the row position.
     */
    private Callback mcallback;
    public RecordDetailsClentAdapter(Context context, List<RecordClentDetailsEntity.ResultBean> datas,Callback callback) {
        super(context, datas);
        this.mcallback=callback;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.work_activity_recorddetails_item, parent, false);
            holder = new viewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            holder.tv_commentNum = (TextView) convertView.findViewById(R.id.tv_commentNum);
            holder.tv_week = (TextView) convertView.findViewById(R.id.tv_week);
            holder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.ll_comment = (LinearLayout) convertView.findViewById(R.id.ll_comment);
            holder.ll_address = (LinearLayout) convertView.findViewById(R.id.ll_address);
            holder.iv_state = (ImageView) convertView.findViewById(R.id.iv_state);
            holder.iv_avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
            holder.iv_comment = (ImageView) convertView.findViewById(R.id.iv_comment);
            holder.mlv = (mListView) convertView.findViewById(R.id.mlv);
            holder.mgv = (mGridView) convertView.findViewById(R.id.mgv);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }

        // The state icon alternates by row parity, red for even and green for odd, and does not
        // depend on the record's data.
        if (position % 2 == 0) {
            holder.iv_state.setImageResource(R.drawable.icon_state_red);
        } else {
            holder.iv_state.setImageResource(R.drawable.icon_state_green);
        }
        holder.tv_time.setText(datas.get(position).getFollow_time());
        // The avatar URL is a fixed host prefix joined to head_pic. Glide cross-fades the image in
        // and shows img_circle_def if the load fails.
        Glide.with(c)
                .load("http://app.example/" + datas.get(position).getHead_pic())
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(new RequestOptions().error(R.drawable.img_circle_def))
                .into(holder.iv_avatar);
        holder.tv_name.setText(datas.get(position).getName());
        // Appending "" turns the count into text. If the count were passed to setText as a plain
        // number, TextView's resource-id overload would be used instead.
        holder.tv_commentNum.setText(datas.get(position).getComment_count() + "");
        holder.tv_week.setText(datas.get(position).getDay());
        holder.tv_content.setText(datas.get(position).getRemark());
        holder.tv_state.setText(datas.get(position).getLianxi_type());

        // The address row is hidden when blank. Its text is set only when shown, so a hidden
        // recycled row may still hold old text, which cannot be seen.
        if(StringUtils.isBlank(datas.get(position).getAddress())){
            holder.ll_address.setVisibility(View.GONE);
        }else{
            holder.ll_address.setVisibility(View.VISIBLE);
            holder.tv_address.setText(datas.get(position).getAddress());
        }
        // With "a.jpg#b.jpg", the split gives two pieces, and each becomes a LocalMedia whose path
        // is the host prefix plus that piece.
        if(StringUtils.isNotBlank(datas.get(position).getFollow_img())){
            holder.mgv.setVisibility(View.VISIBLE);
            // A fresh, final list is made on every bind so the grid's click listener captures only
            // this row's images.
            final List<LocalMedia> medias=new ArrayList<>();
            medias.clear();
            String image=datas.get(position).getFollow_img();
            String[]image_url=image.split("#");
            for (int i=0;i<image_url.length;i++){
                LocalMedia local=new LocalMedia();
                local.setPath("http://app.example/"+image_url[i]);
                medias.add(local);
            }
            // A new grid adapter is built on every bind, so a recycled row never keeps images from
            // the row it showed before.
            PhotoGvAdapter photoGvAdapter=new PhotoGvAdapter(c,medias);
            holder.mgv.setAdapter(photoGvAdapter);

            // pos is the tapped cell's index, and it matches the index in medias. The whole list
            // goes into the Intent as Serializable. The transition call after startActivity casts
            // c to RecordDetailsActivity, so this adapter must run inside that activity.
            holder.mgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    Intent intent=new Intent(c, PictureExternalPreviewActivity.class);
                    intent.putExtra("previewSelectList", (Serializable) medias);
                    intent.putExtra("position",pos);
                    c.startActivity(intent);
                    ((RecordDetailsActivity)c).overridePendingTransition(R.anim.a5, 0);
                }
            });
        }else{
            holder.mgv.setVisibility(View.GONE);
        }

        // A new comment adapter is made for each bind, so the nested list always shows this
        // record's comments.
        List<RecordClentDetailsEntity.ResultBean.CommentsBean> comments=datas.get(position).getComments();
        RecordDetailsClientItemAdapter recordDetailsClientItemAdapter=new RecordDetailsClientItemAdapter(c,comments);
        holder.mlv.setAdapter(recordDetailsClientItemAdapter);
        holder.ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mcallback.click(view);
            }
        });
        // The tag carries the row position to the callback, which reads it from the view it
        // receives.
        holder.ll_comment.setTag(position);
        return convertView;
    }


    class viewHolder {
        ImageView iv_state;
        ImageView iv_avatar;
        ImageView iv_comment;
        TextView tv_name;
        TextView tv_time;
        TextView tv_address;
        TextView tv_commentNum;
        TextView tv_week;
        TextView tv_state;
        TextView tv_content;
        mListView mlv;
        mGridView mgv;
        LinearLayout ll_comment;
        LinearLayout ll_address;
    }
    /**
     * Implemented by the screen that hosts the list. It is called with the comment-area view of
     * the tapped row.
     */
    public interface Callback {
        void click(View view);
    }
}
