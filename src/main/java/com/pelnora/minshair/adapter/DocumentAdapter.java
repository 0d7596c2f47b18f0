/*
 * Shows document entries with a title, category name, creation time, author name and an avatar
 * loaded through Glide. A tap on a row reports only its position to the
 * RecylerViewItemClikcListener set through setItemClickListener, and the caller maps that position
 * back to its own list. The list is held by reference, so the caller's changes show up once it
 * calls a notify method. The click handler calls the listener without a check, so the listener
 * must be set before rows can be tapped.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.pelnora.minshair.constants.RecylerViewItemClikcListener;
import com.pelnora.minshair.entity.DocumentEntity;

import java.util.List;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder> {

    private RecylerViewItemClikcListener mListener;
    private Context mContext;
    private List<DocumentEntity> mList;

    public DocumentAdapter(Context context, List<DocumentEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_document, parent, false);
        DocumentViewHolder mHolder = new DocumentViewHolder(view);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(DocumentViewHolder holder, final int position) {
        DocumentEntity entity = mList.get(position);
        holder.mTv_document_name.setText(entity.getTitle());
        holder.mTv_document_type.setText(entity.getCate_name());
        holder.mTv_time.setText(entity.getCreated_at());
        holder.mTv_name.setText(entity.getName());

        // The avatar address is the entry's head_pic value appended to a fixed host prefix. A
        // failed load shows the default circle drawable, and the cross-fade smooths the swap when
        // the image arrives.
        Glide.with(mContext)
                .load("http://app.example/" + entity.getHead_pic())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().error(R.drawable.img_circle_def))
                .into(holder.mIv_head);

        holder.mLl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the position captured when this row was bound.
                mListener.inItemClikcListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The size is read directly, so the list passed to the constructor must not be null.
        return mList.size();
    }

    public void setItemClickListener(RecylerViewItemClikcListener listener) {
        this.mListener = listener;
    }

    /**
     * Caches the row's views once at inflation so that each rebind only sets text and the image.
     */
    class DocumentViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTv_document_name;
        private final TextView mTv_document_type;
        private final ImageView mIv_head;
        private final TextView mTv_name;
        private final TextView mTv_time;
        private final LinearLayout mLl_main;

        public DocumentViewHolder(View itemView) {
            super(itemView);
            mTv_document_name = itemView.findViewById(R.id.tv_document_name);
            mTv_document_type = itemView.findViewById(R.id.tv_document_type);
            mIv_head = itemView.findViewById(R.id.iv_head);
            mTv_name = itemView.findViewById(R.id.tv_name);
            mTv_time = itemView.findViewById(R.id.tv_time);
            mLl_main = itemView.findViewById(R.id.ll_main);
        }
    }
}
