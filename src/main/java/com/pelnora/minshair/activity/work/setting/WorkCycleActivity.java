/*
 * Lets the user choose which weekdays are working days and returns that choice to the caller. The
 * caller passes a seven-entry int array under "week", where 1 marks a working day. initData builds
 * one list item per day name, starting with Monday, and marks the checked indices in state. The
 * adapter shows one checkbox row per day, and tapping a row flips both state and day at that
 * index. Submit returns the edited array as "work" with RESULT_OK; back finishes without a result.
 */
package com.pelnora.minshair.activity.work.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WorkCycleActivity extends BaseActivity {


    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.rl_right)
    RelativeLayout mRlRight;
    @Bind(R.id.lv)
    ListView mLv;
    private MyBaseAdapter adapter;
    /**
     * Day names in display order; the adapter receives this same list, so index i here is row i
     * and also day[i].
     */
    private ArrayList<Item> ItemListStr = new ArrayList<>();
    private String[] title;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * Keys are row positions, present only while that row is checked (the value is always true);
     * used to restore each checkbox on recycled views.
     */
    HashMap<Integer, Boolean> state = new HashMap<>();
    /**
     * Replaced in onCreate by the caller's array, which must be present with at least seven
     * entries because initData reads day[0] through day[6].
     */
    private int[] day = new int[7];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_cycle);
        ButterKnife.bind(this);
        Intent intent=getIntent();
        day=intent.getIntArrayExtra("week");
        // initData must run first because initView hands ItemListStr to the adapter.
        initData();
        initView();
    }

    private void initView() {
        doTitle();
        adapter = new MyBaseAdapter(WorkCycleActivity.this, ItemListStr);
        mLv.setAdapter(adapter);
    }

    private void doTitle() {
        // 标题
        mTvTitle.setText(R.string.work_cycle);
    }

    private void initData() {
        title = new String[]{getResources().getString(R.string.work_monday),
                getResources().getString(R.string.work_tuesday),
                getResources().getString(R.string.work_wednesday),
                getResources().getString(R.string.work_thurday),
                getResources().getString(R.string.work_friday),
                getResources().getString(R.string.work_saturday),
                getResources().getString(R.string.work_sunday)
        };
        // Example: a week of {1,1,1,1,1,0,0} puts keys 0 to 4 in state, so Monday to Friday start
        // checked.
        for (int i = 0; i < title.length; i++) {
            Item item = new Item();
            item.title = title[i];
            ItemListStr.add(item);
            // Any value other than 1 leaves the day unchecked.
            if(day[i]==1){
                state.put(i,true);
            }
        }
    }

    @OnClick({R.id.rl_back, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            // finish without setResult gives the caller RESULT_CANCELED, so edits made on this
            // screen are discarded.
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_submit:
                //确定保存
                Intent intent=new Intent();
                // day was edited in place by row taps, so it holds the final choice; unchecking
                // Friday in {1,1,1,1,1,0,0} returns {1,1,1,1,0,0,0}.
                intent.putExtra("work",day);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    public static class Item {
        public String title;
    }


    /**
     * Cached on each row view with setTag, so recycled rows skip the findViewById calls.
     */
    private static class ViewHolder {
        TextView tv;
        CheckBox cb;
    }

    public class MyBaseAdapter extends BaseAdapter {
        Context mContext;
        List<Item> data;

        MyBaseAdapter(Context context, List<Item> data) {
            mContext = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            Item item = (Item) getItem(position);
            final ViewHolder vh;
            // A null view means no recycled row is available, so a new row is inflated and its
            // holder is created.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_shortcut_key, null);
                vh = new ViewHolder();
                vh.tv = (TextView) view.findViewById(R.id.item_tv);
                vh.cb = (CheckBox) view.findViewById(R.id.item_cb);
                view.setTag(vh);
            } else {
                vh = (ViewHolder) view.getTag();
            }
            if (position == 0) {
                view.setVisibility(View.VISIBLE);
            }
            vh.tv.setText(item.title);
            // The checkbox is reset from state because a recycled view still shows the previous
            // row's check.
            vh.cb.setChecked(state.get(position) != null);
            // A new listener is set on every bind, replacing the old one, so each tap uses this
            // row's current position and holder.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The checkbox, state and day are flipped together so they stay in step.
                    if (vh.cb.isChecked()) {
                        vh.cb.setChecked(false);
                        state.remove(position);
                        day[position]=0;
                    } else {
                        vh.cb.setChecked(true);
                        state.put(position, true);
                        day[position]=1;
                    }
                }
            });
            return view;
        }
    }
}
