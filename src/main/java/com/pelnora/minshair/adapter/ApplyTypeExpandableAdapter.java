/*
 * Drives an expandable list of apply types. Each group header shows a title from groupList with an
 * arrow that reflects whether the group is expanded. Each group has a single child row, a grid of
 * that group's entries from itemList. groupList and itemList are parallel by index, so itemList
 * needs an entry for every group position. Tapping a grid cell reads the cell's title and starts
 * the matching create screen. The reimbursement tile is the exception: it is handed to the
 * listener registered through setOnItemClickListener. Titles with no matching branch do nothing.
 */
package com.pelnora.minshair.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.office.apply.CreateActiveActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateAdjustmentActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateAkikoActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateApplyLeaveActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateAttendanceActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateBillingApplyActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateBussinessActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateCarApplyActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateCardActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateCitififyBorrowActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateDepartureApplyActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateEntertainActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateGoodsPurchaseActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateGoodsUseActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateMoneyPreActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateOutBuisinessActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateOvertimeActivity;
import com.pelnora.minshair.activity.work.office.apply.CreatePayApplyActivity;
import com.pelnora.minshair.activity.work.office.apply.CreatePositiveApplyActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateRecruitmentActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateRestActivity;
import com.pelnora.minshair.activity.work.office.apply.CreateSalaryApplyActivity;
import com.pelnora.minshair.constants.RecylerViewItemClikcListener;
import com.pelnora.minshair.entity.SelectApprovalTypeEntity;

import java.util.List;

public class ApplyTypeExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Used both to inflate rows and, on a tap, to start the chosen screen.
     */
    private Context mContext;
    private List<String> groupList;
    /**
     * Entries per group: the list at index i fills the grid under group i.
     */
    private List<List<SelectApprovalTypeEntity>> itemList;
    /**
     * Stays null until setOnItemClickListener is called, and only the reimbursement tile reads it.
     */
    private RecylerViewItemClikcListener mOnItemClickListener;


    public ApplyTypeExpandableAdapter(Context context, List<String> groupList, List<List<SelectApprovalTypeEntity>> itemList) {
        mContext = context;
        this.groupList = groupList;
        this.itemList = itemList;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return itemList.get(groupPosition).get(childPosition);

    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses a recycled header when one is passed in, and otherwise inflates a fresh one.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.expandablelist_group, null);
        }
        ImageView ivGroup = (ImageView) convertView.findViewById(R.id.iv_group);
        TextView tvGroup = (TextView) convertView.findViewById(R.id.tv_group);
        // The arrow is chosen again on every bind, so a recycled header never keeps the arrow of
        // the group it showed before.
        if (isExpanded) {
            //向下 打开状态
            ivGroup.setImageResource(R.drawable.arrows_down);
        } else {
            //关闭状态
            ivGroup.setImageResource(R.drawable.arrows_up);
        }
        tvGroup.setText(groupList.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.expandablelist_item, null);
        }
        // The cast requires the root of expandablelist_item to be a GridView. A recycled child is
        // reused through the same cast.
        GridView gvItem = (GridView) convertView;
        // A new grid adapter is built on every bind over the group's current list, so changes to
        // itemList appear once the list redraws.
        gvItem.setAdapter(new ApplyTypeGridViewAdapter(mContext, itemList.get(groupPosition)));
        // groupPosition is captured for the listener, and position is the tapped cell's index
        // within that group's list. For example, group 1, cell 2 reads itemList.get(1).get(2).
        gvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Matching uses the exact title text. A title missing from the chain below falls
                // through every branch and nothing happens.
                String title = itemList.get(groupPosition).get(position).getTitle();

                // One empty Intent is made per tap. Each branch only sets its target class, so no
                // extras reach the opened screen.
                Intent intent = new Intent();
                if ("请假申请".equals(title)) {
                    intent.setClass(mContext, CreateApplyLeaveActivity.class);
                    mContext.startActivity(intent);
                } else if ("外出申请".equals(title)) {
                    intent.setClass(mContext, CreateBussinessActivity.class);
                    mContext.startActivity(intent);
                } else if ("加班申请".equals(title)) {
                    intent.setClass(mContext, CreateOvertimeActivity.class);
                    mContext.startActivity(intent);
                } else if ("考勤异常".equals(title)) {
                    intent.setClass(mContext, CreateAttendanceActivity.class);
                    mContext.startActivity(intent);
                } else if ("出差申请".equals(title)) {
                    intent.setClass(mContext, CreateOutBuisinessActivity.class);
                    mContext.startActivity(intent);
                } else if ("调休申请".equals(title)) {
                    intent.setClass(mContext, CreateRestActivity.class);
                    mContext.startActivity(intent);
                } else if ("财务报销".equals(title)) {
                    // Passes the cell's index within its group, not the group index, to the
                    // registered listener. The field is called directly, so setOnItemClickListener
                    // must have run before this tile is tapped.
                    mOnItemClickListener.inItemClikcListener(position);
                } else if ("现金预支".equals(title)) {
                    intent.setClass(mContext, CreateMoneyPreActivity.class);
                    mContext.startActivity(intent);
                } else if ("付款申请".equals(title)) {
                    intent.setClass(mContext, CreatePayApplyActivity.class);
                    mContext.startActivity(intent);
                } else if ("开票申请".equals(title)) {
                    intent.setClass(mContext, CreateBillingApplyActivity.class);
                    mContext.startActivity(intent);
                } else if ("招聘申请".equals(title)) {
                    intent.setClass(mContext, CreateRecruitmentActivity.class);
                    mContext.startActivity(intent);
                } else if ("转正申请".equals(title)) {
                    intent.setClass(mContext, CreatePositiveApplyActivity.class);
                    mContext.startActivity(intent);
                } else if ("岗位调动".equals(title)) {
                    intent.setClass(mContext,CreateAdjustmentActivity.class);
                    mContext.startActivity(intent);
                } else if ("薪资调整".equals(title)) {
                    intent.setClass(mContext, CreateSalaryApplyActivity.class);
                    mContext.startActivity(intent);
                } else if ("离职申请".equals(title)) {
                    intent.setClass(mContext, CreateDepartureApplyActivity.class);
                    mContext.startActivity(intent);
                } else if ("用章申请".equals(title)) {
                    intent.setClass(mContext, CreateAkikoActivity.class);
                    mContext.startActivity(intent);
                } else if ("招待申请".equals(title)) {
                    intent.setClass(mContext, CreateEntertainActivity.class);
                    mContext.startActivity(intent);
                } else if ("名片申请".equals(title)) {
                    intent.setClass(mContext, CreateCardActivity.class);
                    mContext.startActivity(intent);
                } else if ("活动申请".equals(title)) {
                    intent.setClass(mContext, CreateActiveActivity.class);
                    mContext.startActivity(intent);
                } else if ("证件借用".equals(title)) {
                    intent.setClass(mContext, CreateCitififyBorrowActivity.class);
                    mContext.startActivity(intent);
                } else if ("车辆申请".equals(title)) {
                    intent.setClass(mContext, CreateCarApplyActivity.class);
                    mContext.startActivity(intent);
                } else if ("合同申请".equals(title)) {
                    // contract applications open nothing
                } else if ("物品领用".equals(title)) {
                    intent.setClass(mContext, CreateGoodsUseActivity.class);
                    mContext.startActivity(intent);
                } else if ("物品采购".equals(title)) {
                    intent.setClass(mContext, CreateGoodsPurchaseActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Registers the callback for the reimbursement tile. The field is read only at tap time, so it
     * can be set or replaced after the adapter is attached.
     */
    public void setOnItemClickListener(RecylerViewItemClikcListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
