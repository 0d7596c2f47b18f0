/*
 * Lists cars with a photo, a model name and a colored status label. Tapping the status area opens
 * CarDetialActivity with the car's id, admin flag and status. Rows are recycled through a holder
 * kept in the view tag. All binding sits in one try block, so a failure is printed instead of
 * stopping the list.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.office.car_manager.CarDetialActivity;
import com.pelnora.minshair.entity.CarInfoEntity;

import java.util.List;

public class CarManagerAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The car list is held by reference, and count, item and binding all read it by position.
     */
    private List<CarInfoEntity.ResultBean> mCarList;

    public CarManagerAdapter(Context mContext, List<CarInfoEntity.ResultBean> mCarList) {
        this.mContext = mContext;
        this.mCarList = mCarList;
    }

    @Override
    public int getCount() {
        return mCarList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCarList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it does not stay with a car if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        // A fresh row is inflated with no parent, so the root layout params from the XML are not
        // applied.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_car_manager, null);
            mHolder = new ViewHolder();
            mHolder.mIvCar = (ImageView) convertView.findViewById(R.id.iv_car);
            mHolder.mLlCarState = (LinearLayout) convertView.findViewById(R.id.ll_car_state);
            mHolder.mTvCarName = (TextView) convertView.findViewById(R.id.tv_car_name);
            mHolder.mTvCarState = (TextView) convertView.findViewById(R.id.tv_car_state);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        try {
            final CarInfoEntity.ResultBean resultBean = mCarList.get(position);
            // The photo URL is the image host plus the car's img path.
            Glide.with(mContext).load("http://images.example/"+resultBean.getImg()).into(mHolder.mIvCar);
            // The model field xinghao is shown as the car's name.
            mHolder.mTvCarName.setText(resultBean.getXinghao());
            // Comparing from the literal keeps a null status from throwing. Status codes other
            // than "0", "1" and "2" clear the text.
            if ("0".equals(resultBean.getStatus())) {
                // Status "0" is shown as "空闲" (free) in tv_color_03, "1" as "使用中" (in use) in the
                // theme color, and "2" as "维修中" (under repair) in the theme blue.
                mHolder.mTvCarState.setTextColor(mContext.getResources().getColor(R.color.tv_color_03));
                mHolder.mTvCarState.setText("空闲");
            } else if ("1".equals(resultBean.getStatus())) {
                mHolder.mTvCarState.setTextColor(mContext.getResources().getColor(R.color.tv_theme_color));
                mHolder.mTvCarState.setText("使用中");
            } else if ("2".equals(resultBean.getStatus())) {
                mHolder.mTvCarState.setTextColor(mContext.getResources().getColor(R.color.tv_theme_blue));
                mHolder.mTvCarState.setText("维修中");
            } else {
                mHolder.mTvCarState.setText("");
            }
            // Only the status area opens the details, and the handler is replaced on each bind so
            // that a recycled row opens its current car.
            mHolder.mLlCarState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CarDetialActivity.class);
                    // The car id, admin flag and status go into the Intent with whatever types
                    // their getters return, so CarDetialActivity must read them as those types.
                    intent.putExtra("car_id", resultBean.getId());
                    intent.putExtra("is_admin", resultBean.getIs_admin());
                    intent.putExtra("status", resultBean.getStatus());
                    mContext.startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        return convertView;
    }

    class ViewHolder {
        private ImageView mIvCar;
        private LinearLayout mLlCarState;
        private TextView mTvCarName, mTvCarState;
    }
}
