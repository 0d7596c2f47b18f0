/*
 * Builds each row of a follow-up record list: who followed up, when, the day, contact type,
 * remark, an optional address, an optional photo grid and a nested list of comments. getView binds
 * one ResultBean per row through a holder cached in the row tag. Tapping a photo opens
 * PictureExternalPreviewActivity. Taps on the comment area go to the Callback supplied by the
 * hosting screen. The row position is stored as the comment area's tag, so the callback reads it
 * from the clicked view to know which record was tapped.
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
import com.pelnora.minshair.entity.RecordClueDetailsEntity;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.view.mGridView;
import com.pelnora.minshair.view.mListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecordDetailsClueAdapter extends SimpleBaseAdapter<RecordClueDetailsEntity.ResultBean> {

    /**
     * Receives taps on a row's comment area. It is set once in the constructor and called from
     * each row's listener, so it must be non-null by the time a user taps.
     */
    private Callback mcallback;

    public RecordDetailsClueAdapter(Context c, List<RecordClueDetailsEntity.ResultBean> datas, Callback callback) {
        super(c, datas);
        this.mcallback = callback;

    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder vh = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.work_activity_recorddetails_item, parent, false);
            vh = new viewHolder();
            vh.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            vh.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            vh.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            vh.tv_commentNum = (TextView) convertView.findViewById(R.id.tv_commentNum);
            vh.tv_week = (TextView) convertView.findViewById(R.id.tv_week);
            vh.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
            vh.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            vh.ll_comment = (LinearLayout) convertView.findViewById(R.id.ll_comment);
            vh.ll_address = (LinearLayout) convertView.findViewById(R.id.ll_address);
            vh.iv_state = (ImageView) convertView.findViewById(R.id.iv_state);
            vh.iv_avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
            vh.iv_comment = (ImageView) convertView.findViewById(R.id.iv_comment);
            vh.mlv = (mListView) convertView.findViewById(R.id.mlv);
            vh.mgv = (mGridView) convertView.findViewById(R.id.mgv);
            convertView.setTag(vh);
        } else {
            vh = (viewHolder) convertView.getTag();
        }

        // The status dot alternates by row parity, not by record data: position 0 gets the red
        // icon, 1 green, 2 red again.
        if (position % 2 == 0) {
            vh.iv_state.setImageResource(R.drawable.icon_state_red);
        } else {
            vh.iv_state.setImageResource(R.drawable.icon_state_green);
        }


        vh.tv_time.setText(datas.get(position).getFollow_time());

        //链接
        String url = "http://img.example/" + datas.get(position).getHead_pic();

        Glide.with(c)
                .load(url)
                .transition(new DrawableTransitionOptions().crossFade()) //渐入动画
                .apply(new RequestOptions().error(R.drawable.img_circle_def)) //加载失败图
                .into(vh.iv_avatar);

        vh.tv_name.setText(datas.get(position).getName());

        // Concatenating with an empty string turns the comment count into text for setText, so 3
        // shows as "3".
        vh.tv_commentNum.setText(datas.get(position).getComment_count() + "");

        vh.tv_week.setText(datas.get(position).getDay());
        vh.tv_content.setText(datas.get(position).getRemark());

        vh.tv_state.setText(datas.get(position).getLianxi_type());

        // A blank address hides the whole address row. The VISIBLE branch is needed because a
        // recycled row may have been hidden for an earlier record.
        if (StringUtils.isBlank(datas.get(position).getAddress())) {
            vh.ll_address.setVisibility(View.GONE);
        } else {
            vh.ll_address.setVisibility(View.VISIBLE);
            vh.tv_address.setText(datas.get(position).getAddress());
        }

        // lead_img holds image paths joined by '#'. For example, "a.jpg#b.jpg" yields two
        // LocalMedia entries, each prefixed with the image host, and the same list backs both the
        // grid and the preview.
        if (StringUtils.isNotBlank(datas.get(position).getLead_img())) {
            vh.mgv.setVisibility(View.VISIBLE);
            List<LocalMedia> selectList = new ArrayList<>();


            selectList.clear();

            String[] imgs = datas.get(position).getLead_img().split("#");
            for (int i = 0; i < imgs.length; i++) {

                LocalMedia media = new LocalMedia();
                media.setPath("http://img.example/" + imgs[i]);
                selectList.add(media);
            }

            // A new list and grid adapter are built on every bind, so a recycled row never keeps
            // the previous record's photos.
            PhotoGvAdapter madapter = new PhotoGvAdapter(c, selectList);
            vh.mgv.setAdapter(madapter);

            final List<LocalMedia> finalSelectList = selectList;
            // The listener's own position parameter shadows getView's and is the index of the
            // tapped photo, so the preview opens on that photo.
            vh.mgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // 预览图片
                    Intent intent = new Intent(c, PictureExternalPreviewActivity.class);
                    // The list is cast to Serializable to use putExtra's Serializable overload.
                    intent.putExtra("previewSelectList", (Serializable) finalSelectList);
                    intent.putExtra("position", position);
                    // The activity is started from the adapter's context, which the following line
                    // also casts to RecordDetailsActivity for the enter animation. The adapter
                    // must therefore be created with that activity as its context.
                    c.startActivity(intent);

                    ((RecordDetailsActivity) c).overridePendingTransition(R.anim.a5, 0);


                }
            });


        } else {
            // Hiding the grid when lead_img is blank keeps a recycled row from showing an earlier
            // record's photos.
            vh.mgv.setVisibility(View.GONE);
        }

        //	评论内容
        List<RecordClueDetailsEntity.ResultBean.CommentsBean> listComment = datas.get(position).getComments();
        // Each bind creates a fresh RecordDetailsClueItemAdapter over this record's own comment
        // list for the nested list.
        vh.mlv.setAdapter(new RecordDetailsClueItemAdapter(c, listComment));


        vh.ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mcallback.click(view);

            }
        });

        // The tag is refreshed on every bind, so after recycling it holds the current row's
        // position for the Callback to read.
        vh.ll_comment.setTag(position);


        return convertView;
    }


    /**
     * Implemented by the hosting screen. click receives the ll_comment view, whose tag is the
     * Integer row position.
     */
    public interface Callback {
        void click(View view);
    }

    class viewHolder {
        TextView tv_name;
        TextView tv_time;
        TextView tv_address;
        TextView tv_commentNum;
        TextView tv_state;
        TextView tv_week;
        TextView tv_content;
        LinearLayout ll_comment;
        LinearLayout ll_address;
        ImageView iv_state;
        ImageView iv_avatar;
        ImageView iv_comment;
        mListView mlv;
        mGridView mgv;
    }

}
