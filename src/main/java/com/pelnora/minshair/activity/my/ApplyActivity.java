/*
 * Shows a screen of app entry tiles split into two grids, each wrapped in its own section layout.
 * On creation, initData walks the fixed title table, gives each recognised title an icon and puts
 * it into one of two lists. Each list then feeds an ApplyAdapter on its own grid, and a section is
 * hidden when its list is empty. When a tile is tapped, the adapter compares the tile's title
 * string with a fixed chain of titles and starts the matching activity. The title text is
 * therefore the only link between how a tile is built and where it leads.
 */
package com.pelnora.minshair.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.sign.SignActivity;
import com.pelnora.minshair.activity.sign.SignOutActivity;
import com.pelnora.minshair.activity.sign.SignRecordActivity;
import com.pelnora.minshair.activity.work.approve.ApproveActivity;
import com.pelnora.minshair.activity.work.colleague_group.ColleagueGroupActivity1;
import com.pelnora.minshair.activity.work.office.apply.SelectApplyTypeActivity;
import com.pelnora.minshair.activity.work.office.car_manager.CarManagerActivity;
import com.pelnora.minshair.activity.work.office.comp_announcement.CompAnnouncementActivity;
import com.pelnora.minshair.activity.work.office.contact.ContactActivity;
import com.pelnora.minshair.activity.work.office.document.DocumentActivity;
import com.pelnora.minshair.activity.work.office.meeting_room.MeetingRoomActivity;
import com.pelnora.minshair.activity.work.office.msg.MsgActivity;
import com.pelnora.minshair.activity.work.office.note.AudioNoteActivity;
import com.pelnora.minshair.activity.work.office.schedule.ScheduleActivity;
import com.pelnora.minshair.activity.work.office.task.TaskActivity;
import com.pelnora.minshair.activity.work.office.work_report.WorkReportAdminActivity;
import com.pelnora.minshair.activity.work.sell.client.ClientActivity;
import com.pelnora.minshair.activity.work.sell.clue.ClueActivity;
import com.pelnora.minshair.activity.work.sell.contract.ContractActivity;
import com.pelnora.minshair.activity.work.sell.data.DataInfoAvtivity;
import com.pelnora.minshair.activity.work.sell.follow.FollowRecordActivity;
import com.pelnora.minshair.activity.work.sell.product.ProductActivity;
import com.pelnora.minshair.activity.work.sell.rank.RankingListActivity;
import com.pelnora.minshair.activity.work.sell.sale.SaleTargetActivity;
import com.pelnora.minshair.activity.work.setting.SettingActivity;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.base.SimpleBaseAdapter;
import com.pelnora.minshair.entity.ApplygvEntity;
import com.pelnora.minshair.view.mGridView;

import java.util.ArrayList;
import java.util.List;

public class ApplyActivity extends BaseActivity {

    /**
     * These fields are filled by the generated binder when ButterKnife.bind(this) runs; they are
     * null before that call.
     */
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.rl_right_img)
    RelativeLayout mRlRightImg;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.rl_right_text)
    RelativeLayout mRlRightText;
    @Bind(R.id.gv1)
    mGridView gv1;
    @Bind(R.id.ll_xtbg)
    LinearLayout llXtbg;
    @Bind(R.id.gv2)
    mGridView gv2;
    @Bind(R.id.ll_xsgl)
    LinearLayout llXsgl;
    @Bind(R.id.sv)
    ScrollView sv;
    /**
     * Twenty-six titles whose order sets the tile order inside each grid. A title is matched by
     * exact string in initData and again in the adapter's click handler, so renaming one means
     * changing all three places. "备忘录" matches no branch in initData, so it never gets a tile.
     */
    private String[] mTitle = new String[]{"日程", "任务", "申请", "审批", "外出打卡", "考勤记录", "工作汇报", "文档", "公司通告", "同事圈", "车辆管理", "会议室",  "备忘录",
            "客户" , "合同", "产品", "线索", "销售目标",  "数据看板", "排行榜", "跟进记录","记事本","消息", "联系人", "签到", "设置"};
    /**
     * Tiles for gv1, inside the ll_xtbg section; filled by initData in mTitle order.
     */
    private List<ApplygvEntity> mdatas1 = new ArrayList<>();
    /**
     * Tiles for gv2, inside the ll_xsgl section; filled the same way.
     */
    private List<ApplygvEntity> mdatas2 = new ArrayList<>();
    private ApplyAdapter adapter1;
    private ApplyAdapter adapter2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind looks the views up in it;
        // bind in turn must come before initData, which writes to mTvTitle, gv1 and gv2.
        setContentView(R.layout.activity_apply);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Bound by the generated binder to the back row; closing the activity is its only action.
     */
    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }

    /**
     * Builds both tile lists from mTitle, attaches one adapter per grid, then shows or hides each
     * section by list size.
     */
    private void initData() {
        mTvTitle.setText("应用");
        // Clearing first means a second call rebuilds the lists rather than appending a duplicate
        // set of tiles.
        mdatas1.clear();
        mdatas2.clear();
        // Example trace: i = 0 is "日程", which gets icon_work_rc and becomes the first tile of
        // mdatas1; i = 13 is "客户", which becomes the first tile of mdatas2, because the twelve
        // titles before it go to mdatas1 or match nothing.
        for (int i = 0; i < mTitle.length; i++) {
            ApplygvEntity entity = new ApplygvEntity();
            String msg = mTitle[i];
            // Every entry gets flag 0. An entry whose title matches no branch below is simply
            // dropped when the loop moves on.
            entity.flag = 0;
            // The order of these branches does not affect tile order; only mTitle's order does.
            // With the current table, 17 titles land in mdatas1 and 8 in mdatas2, for 25 of the
            // 26.
            if ("同事圈".equals(msg)) {
                entity.photo = R.drawable.icon_work_tsq;
                entity.title = mTitle[i];
                mdatas1.add(entity);
            } else if ("日程".equals(msg)) {
                //日程
                entity.photo = R.drawable.icon_work_rc;
                entity.title = mTitle[i];
                mdatas1.add(entity);
            } else if ("任务".equals(msg)) {
                //任务
                entity.photo = R.drawable.icon_work_rw;
                entity.title = mTitle[i];
                mdatas1.add(entity);
            } else if ("申请".equals(msg)) {
                entity.photo = R.drawable.icon_work_sq;
                entity.title = mTitle[i];
                mdatas1.add(entity);
            } else if ("审批".equals(msg)) {
                entity.photo = R.drawable.icon_work_sp;
                entity.title = mTitle[i];
                mdatas1.add(entity);
            } else if ("外出打卡".equals(msg)) {
                entity.photo = R.drawable.icon_work_wcdk;
                entity.title = mTitle[i];
                mdatas1.add(entity);
            } else if ("考勤记录".equals(msg)) {
                entity.photo = R.drawable.icon_work_kqjl;
                entity.title = mTitle[i];
                mdatas1.add(entity);
            } else if ("工作汇报".equals(msg)) {
                entity.photo = R.drawable.icon_work_gzhb;
                entity.title = mTitle[i];
                mdatas1.add(entity);
            } else if ("文档".equals(msg)) {
                entity.photo = R.drawable.icon_work_wd;
                entity.title = mTitle[i];
                mdatas1.add(entity);
            } else if ("会议室".equals(msg)) {
                entity.photo = R.drawable.icon_work_hys;
                entity.title = mTitle[i];
                mdatas1.add(entity);
            } else if ("公司通告".equals(msg)) {
                entity.photo = R.drawable.icon_work_gstg;
                entity.title = mTitle[i];
                mdatas1.add(entity);
            } else if ("记事本".equals(msg)) {
                entity.photo = R.drawable.icon_work_bwl;
                entity.title = mTitle[i];
                mdatas1.add(entity);
            } else if ("车辆管理".equals(msg)) {
                entity.photo = R.drawable.icon_work_clgl;
                entity.title = mTitle[i];
                mdatas1.add(entity);
            } else if ("消息".equals(msg)) {
                entity.photo = R.drawable.icon_work_xx;
                entity.title = mTitle[i];
                mdatas1.add(entity);
            } else if ("联系人".equals(msg)) {
                entity.photo = R.drawable.icon_work_lxr;
                entity.title = mTitle[i];
                mdatas1.add(entity);
            } else if ("签到".equals(msg)) {
                entity.photo = R.drawable.icon_work_dw;
                entity.title = mTitle[i];
                mdatas1.add(entity);
            } else if ("设置".equals(msg)) {
                entity.photo = R.drawable.icon_work_sz;
                entity.title = mTitle[i];
                mdatas1.add(entity);
            } else if ("线索".equals(msg)) {
                entity.photo = R.drawable.icon_work_xs;
                entity.title = mTitle[i];
                mdatas2.add(entity);
            } else if ("客户".equals(msg)) {
                entity.photo = R.drawable.icon_work_kh;
                entity.title = mTitle[i];
                mdatas2.add(entity);
            } else if ("合同".equals(msg)) {
                entity.photo = R.drawable.icon_work_ht;
                entity.title = mTitle[i];
                mdatas2.add(entity);
            } else if ("产品".equals(msg)) {
                entity.photo = R.drawable.icon_work_cp;
                entity.title = mTitle[i];
                mdatas2.add(entity);
            }else if ("排行榜".equals(msg)) {
                entity.photo = R.drawable.icon_work_phb;
                entity.title = mTitle[i];
                mdatas2.add(entity);
            }else if ("数据看板".equals(msg)) {
                entity.photo = R.drawable.icon_work_sjkb;
                entity.title = mTitle[i];
                mdatas2.add(entity);
            }else if ("销售目标".equals(msg)) {
                entity.photo = R.drawable.icon_work_xsmb;
                entity.title = mTitle[i];
                mdatas2.add(entity);
            }else if ("跟进记录".equals(msg)) {
                entity.photo = R.drawable.icon_work_gjjl;
                entity.title = mTitle[i];
                mdatas2.add(entity);
            }
        }

        // Each grid gets its own adapter instance, while both share the same getView and click
        // dispatch.
        adapter1 = new ApplyAdapter(context, mdatas1);
        gv1.setAdapter(adapter1);
        adapter2 = new ApplyAdapter(context, mdatas2);
        gv2.setAdapter(adapter2);
        // A section whose list is empty is hidden entirely. With the current table, both lists are
        // non-empty, so both sections show.
        if(mdatas1.size()>0){
            findViewById(R.id.ll_xtbg).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.ll_xtbg).setVisibility(View.GONE);
        }
        if(mdatas2.size()>0){
            findViewById(R.id.ll_xsgl).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.ll_xsgl).setVisibility(View.GONE);
        }
    }


    /**
     * Declared as an inner, non-static class so it can call the activity's startActivity and
     * findViewById and read mdatas1 and mdatas2 directly.
     */
    class ApplyAdapter extends SimpleBaseAdapter<ApplygvEntity> {

        public ApplyAdapter(Context context, List<ApplygvEntity> list) {
            super(context, list);
        }

        /**
         * Replaces the adapter's rows with newdata and redraws the grid, then reapplies the
         * section visibility rule from initData.
         */
        public void update(List<ApplygvEntity> newdata) {
            datas = newdata;
            notifyDataSetChanged();
            // Visibility is judged from the activity's two lists, not from newdata, so whichever
            // list is passed in, the sections follow the sizes of mdatas1 and mdatas2.
            if(mdatas1.size()>0){
                findViewById(R.id.ll_xtbg).setVisibility(View.VISIBLE);
            }else{
                findViewById(R.id.ll_xtbg).setVisibility(View.GONE);
            }
            if(mdatas2.size()>0){
                findViewById(R.id.ll_xsgl).setVisibility(View.VISIBLE);
            }else{
                findViewById(R.id.ll_xsgl).setVisibility(View.GONE);
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            viewHolder holder = null;
            // A null convertView means there is no recycled tile, so one is inflated and its child
            // views are looked up once and kept in a holder on the tag. A recycled tile reuses the
            // holder and skips those lookups.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.fragment_apply_gvitem, parent, false);
                holder = new viewHolder();
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_msgnum = (TextView) convertView.findViewById(R.id.tv_msgnum);
                holder.iv_content = (ImageView) convertView.findViewById(R.id.iv_content);
                convertView.setTag(holder);
            } else {
                holder = (viewHolder) convertView.getTag();
            }
            // A recycled tile may still show another entry's text and icon, so both are set again
            // on every call.
            holder.tv_name.setText(datas.get(position).title);
            holder.iv_content.setImageResource(datas.get(position).photo);
            // A new listener is attached on every call, replacing the one a recycled tile carried
            // from its previous position. It captures this position and reads the title only when
            // the tap happens.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The title string alone picks the target screen, and a title that matches no
                    // branch does nothing when tapped. Each of the 25 titles that initData turns
                    // into tiles has a branch here, though the branches run in a different order
                    // from mTitle.
                    if ("日程"
                            .equals(datas.get(position).title)) {
                        //日程
                        startActivity(new Intent(c, ScheduleActivity.class));
                    } else if ("任务"
                            .equals(datas.get(position).title)) {
                        //任务
                        startActivity(new Intent(c, TaskActivity.class));
                    } else if ("申请"
                            .equals(datas.get(position).title)) {
                        startActivity(new Intent(c, SelectApplyTypeActivity.class));
                    } else if ("审批"
                            .equals(datas.get(position).title)) {
                        startActivity(new Intent(c, ApproveActivity.class));
                    } else if ("外出打卡"
                            .equals(datas.get(position).title)) {
                        startActivity(new Intent(c, SignOutActivity.class));
                    } else if ("考勤记录"
                            .equals(datas.get(position).title)) {
                        startActivity(new Intent(c, SignRecordActivity.class));
                    } else if ("工作汇报"
                            .equals(datas.get(position).title)) {
                        startActivity(new Intent(c, WorkReportAdminActivity.class));
                    } else if ("文档"
                            .equals(datas.get(position).title)) {
                        startActivity(new Intent(c, DocumentActivity.class));
                    } else if ("会议室"
                            .equals(datas.get(position).title)) {
                        startActivity(new Intent(c, MeetingRoomActivity.class));
                    } else if ("公司通告"
                            .equals(datas.get(position).title)) {
                        startActivity(new Intent(c, CompAnnouncementActivity.class));
                    } else if ("同事圈"
                            .equals(datas.get(position).title)) {
                        startActivity(new Intent(c, ColleagueGroupActivity1.class));
                    } else if ("车辆管理"
                            .equals(datas.get(position).title)) {
                        startActivity(new Intent(c, CarManagerActivity.class));
                    } else if ("消息"
                            .equals(datas.get(position).title)) {
                        startActivity(new Intent(c, MsgActivity.class));
                    } else if ("联系人"
                            .equals(datas.get(position).title)) {
                        startActivity(new Intent(c, ContactActivity.class));
                    } else if ("签到"
                            .equals(datas.get(position).title)) {
                        startActivity(new Intent(c, SignActivity.class));
                    } else if ("设置"
                            .equals(datas.get(position).title)) {
                        startActivity(new Intent(c, SettingActivity.class));
                    }else if ("线索"
                            .equals(datas.get(position).title)) {
                        startActivity(new Intent(c, ClueActivity.class));
                    }else if ("客户"
                            .equals(datas.get(position).title)) {
                        startActivity(new Intent(c, ClientActivity.class));
                    }else if ("合同"
                            .equals(datas.get(position).title)) {
                        startActivity(new Intent(c, ContractActivity.class));
                    }else if ("产品"
                            .equals(datas.get(position).title)) {
                        startActivity(new Intent(c, ProductActivity.class));
                    }else if ("排行榜"
                            .equals(datas.get(position).title)) {
                        startActivity(new Intent(c, RankingListActivity.class));
                    }else if ("数据看板"
                            .equals(datas.get(position).title)) {
                        startActivity(new Intent(c, DataInfoAvtivity.class));
                    }else if ("销售目标"
                            .equals(datas.get(position).title)) {
                        startActivity(new Intent(c, SaleTargetActivity.class));
                    }else if ("跟进记录"
                            .equals(datas.get(position).title)) {
                        startActivity(new Intent(c, FollowRecordActivity.class));
                    }else if ("记事本"
                            .equals(datas.get(position).title)) {
                        startActivity(new Intent(c, AudioNoteActivity.class));
                    }
                }
            });
            // The returned view is the one the grid shows, whether it was newly inflated or
            // recycled.
            return convertView;
        }

        /**
         * Per-tile cache of child views, stored as the tile's tag so recycled tiles skip the
         * findViewById calls.
         */
        class viewHolder {
            TextView tv_name;
            ImageView iv_content;
            TextView tv_msgnum;
        }
    }
}
