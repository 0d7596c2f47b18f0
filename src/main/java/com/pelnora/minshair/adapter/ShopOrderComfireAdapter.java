/*
 * Binds a list of strings to order-confirmation rows, each with an AddView panel that steps a
 * quantity down and up. The minus and plus listeners of each row change the adapter's single num
 * field. They then post a Message to myHandler carrying that row's AddView and the new count, and
 * the handler writes the count into that panel. Because num lives on the adapter, every row reads
 * and changes the same value. getView writes none of the list strings into a view.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.view.AddView;

import java.util.List;

public class ShopOrderComfireAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<String> mList;

    /**
     * Quantity shared by all rows. It starts at 1 and the listeners keep it between 1 and 5.
     */
    int num = 1;

    /**
     * Holder of the row most recently bound. getView creates and fills a new one for a new row, or
     * replaces it with the tag of a recycled row.
     */
    private ShopOrderComfireViewHolder holder = new ShopOrderComfireViewHolder();

    public ShopOrderComfireAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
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
        // A null convertView means a new row: inflate it, look up its views once and store the
        // holder as the tag, so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_comfire, parent, false);
            holder = new ShopOrderComfireViewHolder();
            holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.tv_lesson = (TextView) convertView.findViewById(R.id.tv_lesson);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.ll_minus = (LinearLayout) convertView.findViewById(R.id.ll_minus);
            holder.topPanel = (AddView) convertView.findViewById(R.id.topPanel);
            convertView.setTag(holder);
        } else {
            holder = (ShopOrderComfireViewHolder) convertView.getTag();
        }
        // Captured in a final local so each listener targets the panel of the row bound here, not
        // whatever the holder field points to after later binds.
        final AddView rowPanel = holder.topPanel;
        holder.topPanel.setOnclickJian(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decrements only from 2 or more, so num never drops below 1. For example, at 2 a
                // tap makes it 1 and arg2 carries 1, while a tap at 1 sends nothing.
                if (num >= 2) {
                    num--;
                    Message message = new Message();
                    message.arg1 = 1;
                    message.obj = rowPanel;
                    message.arg2 = num;
                    myHandler.sendMessage(message);
                }
            }
        });
        holder.topPanel.setOnclickJia(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Increments only below 5, so the cap is 5. From 4 a tap makes it 5, and a tap at
                // 5 sends nothing.
                if (num < 5) {
                    num++;
                    Message message = new Message();
                    message.arg1 = 2;
                    message.obj = rowPanel;
                    message.arg2 = num;
                    myHandler.sendMessage(message);
                }
            }
        });
        return convertView;
    }

    /**
     * Writes the count into the AddView carried in the message, the one of the tapped row.
     * Handler() binds to the looper of the thread that constructs the adapter.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // arg1 values 1 (minus) and 2 (plus) are handled the same way; any other value writes
            // nothing.
            switch (msg.arg1) {
                case 1:
                    ((AddView) msg.obj).setNum(msg.arg2 + "");
                    break;
                case 2:
                    ((AddView) msg.obj).setNum(msg.arg2 + "");
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Views of one inflated row. getView sets nothing on iv_img, tv_lesson, tv_price or ll_minus;
     * it only uses topPanel.
     */
    class ShopOrderComfireViewHolder {
        private ImageView iv_img;
        private TextView tv_lesson;
        private TextView tv_price;
        private LinearLayout ll_minus;
        private AddView topPanel;
    }
}
