/*
 * Drives a shopping-cart RecyclerView in which each MyShopCarEntity becomes a row with a check
 * box, a sized image, name, price and a quantity with plus and minus buttons. Tapping the check
 * box writes the choice into the entity and then reports it through CheckInterface. The plus and
 * minus buttons pass the position, the count TextView and the check state to ModifyCountInterface,
 * so the host must set both interfaces before the user touches a row. refresh swaps in a new list
 * and rebuilds the static isSelected map, which every instance of the class shares.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelnora.minshair.R;
import com.pelnora.minshair.application.MyApplication;
import com.pelnora.minshair.constants.RecylerViewItemClikcListener;
import com.pelnora.minshair.entity.MyShopCarEntity;

import java.util.HashMap;
import java.util.List;

public class MyShopCarAdapter extends RecyclerView.Adapter<MyShopCarAdapter.MyShopCarViewHolder> {
    private Context mContext;
    private List<MyShopCarEntity> mList;
    private RecylerViewItemClikcListener mListener;
    /**
     * Static, so every adapter of this class sees the same map. refresh replaces it with a fresh
     * map keyed by row index, from 0 to size minus 1, with every value false.
     */
    private static HashMap<Integer, Boolean> isSelected;
    private boolean state;
    private boolean isShow = true;
    private CheckInterface checkInterface;
    /**
     * 商品数量改变接口
     */
    private ModifyCountInterface modifyCountInterface;

    /**
     * Returns the shared map itself, so callers and initDate change the same instance. It is null
     * until refresh or setIsSelected assigns it.
     */
    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        MyShopCarAdapter.isSelected = isSelected;
    }

    /**
     * 删除数据
     *
     * @param position
     */
    public void removeItem(int position) {
        // Removing an item shifts every later item down one index. The full redraw rebinds all
        // rows, so the positions captured in the click listeners match the list again.
        mList.remove(position);
        this.notifyDataSetChanged();
    }

    public List<MyShopCarEntity> getList() {
        return mList;
    }

    public MyShopCarAdapter(Context mContext, List<MyShopCarEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    public void isShow(boolean b) {
        this.isShow = b;
        notifyDataSetChanged();
    }

    public class MyShopCarViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox mCb_check;
        public final ImageView mIv_img;
        public final TextView mTv_lesson;
        public final TextView mTv_price;
        public final LinearLayout mLl_minus;
        public final LinearLayout mLl_layout;
        public final TextView tv_count;
        public final LinearLayout iv_add;
        public final LinearLayout iv_jian;

        /**
         * Each view is looked up once per holder, so a bind only sets values.
         */
        public MyShopCarViewHolder(View view) {
            super(view);
            mCb_check = view.findViewById(R.id.cb_check);
            mIv_img = view.findViewById(R.id.iv_img);
            mTv_lesson = view.findViewById(R.id.tv_lesson);
            mTv_price = view.findViewById(R.id.tv_price);
            mLl_minus = view.findViewById(R.id.ll_minus);
            iv_jian = view.findViewById(R.id.iv_minus);
            tv_count = (TextView) view.findViewById(R.id.tv_count);
            iv_add = view.findViewById(R.id.iv_add);

            mLl_layout = view.findViewById(R.id.ll_layout);
        }
    }

    @Override
    public MyShopCarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_car, parent, false);
        MyShopCarViewHolder holder = new MyShopCarViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyShopCarViewHolder holder, final int position) {
        final MyShopCarEntity item = mList.get(position);
        //初始选中状态的赋值
        if (item.isChoosed()) {
            holder.mCb_check.setChecked(true);
        } else {
            holder.mCb_check.setChecked(false);
        }

        holder.mTv_lesson.setText(item.getName());
        holder.mTv_price.setText("¥" + item.getPrice());
        //获取屏幕宽度
        WindowManager wm = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            int screenWidth = wm.getDefaultDisplay().getWidth();
            //获取布局LAyoutParams
            ViewGroup.LayoutParams params = holder.mIv_img.getLayoutParams();
            params.height = screenWidth / 3;
            params.width = screenWidth * 7 / 18;

            holder.mIv_img.setLayoutParams(params);
        }

        // goods_pic is parsed as a JSON array of paths, and only the first one is loaded under the
        // base URL. A null or empty array shows the default image instead.
        List<String> pic_list = JSON.parseArray(item.getGoods_pic(), String.class);
        if (pic_list != null && pic_list.size() > 0) {
            Glide.with(mContext)
                    .load("http://app.example/" + pic_list.get(0))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .apply(new RequestOptions()
                            .error(R.drawable.item_def_img))
                    .into(holder.mIv_img);
        } else {
            // Clearing cancels any load still pending for this recycled ImageView, so an earlier
            // row's image can't land after the default is set.
            Glide.with(mContext).clear(holder.mIv_img);
            holder.mIv_img.setImageResource(R.drawable.item_def_img);
        }
        // Written from the entity on every bind. The count interfaces receive this TextView so
        // they can update the shown number in place.
        holder.tv_count.setText("" + item.getNum());
        holder.mCb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entity is updated before the callback, so isChoosed already holds the new
                // value when checkGroup runs.
                item.setChoosed(((CheckBox) v).isChecked());
                checkInterface.checkGroup(position, ((CheckBox) v).isChecked());// 选择框回调
            }
        });
        holder.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured at bind time. The check box state is read at tap
                // time and passed along with the count view.
                modifyCountInterface.doIncrease(position, holder.tv_count, holder.mCb_check.isChecked());
            }
        });
        holder.iv_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyCountInterface.doDecrease(position, holder.tv_count, holder.mCb_check.isChecked());
            }
        });
    }

    /**
     * The flag is stored in state. The selection map is rebuilt from the new list size before the
     * redraw, so its keys match the new rows.
     */
    public void refresh(List<MyShopCarEntity> mList, boolean is) {
        this.mList = mList;
        state = is;
        isSelected = new HashMap<Integer, Boolean>();
        initDate();
        notifyDataSetChanged();
    }

    /**
     * Must run after isSelected has been replaced. With an empty list the map stays empty.
     */
    private void initDate() {
        for (int i = 0; i < mList.size(); i++) {
            getIsSelected().put(i, false);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClikcListener(RecylerViewItemClikcListener listener) {
        this.mListener = listener;
    }

    /**
     * 复选框接口
     */
    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件
         *
         * @param position  元素位置
         * @param isChecked 元素选中与否
         */
        void checkGroup(int position, boolean isChecked);
    }

    /**
     * 改变数量的接口
     */
    public interface ModifyCountInterface {
        /**
         * 增加操作
         *
         * @param position    组元素位置
         * @param showCountView 用于展示变化后数量的View
         * @param isChecked   子元素选中与否
         */
        void doIncrease(int position, View showCountView, boolean isChecked);

        /**
         * 删减操作
         *
         * @param position    组元素位置
         * @param showCountView 用于展示变化后数量的View
         * @param isChecked   子元素选中与否
         */
        void doDecrease(int position, View showCountView, boolean isChecked);
    }
}
