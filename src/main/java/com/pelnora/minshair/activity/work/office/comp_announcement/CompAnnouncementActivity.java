/*
 * Lets a user read company announcements on two pages: received ones on page 0 and the user's own
 * on page 1. A tapped announcement opens in a detail panel, and users with permission can publish,
 * edit or delete announcements. Three panels share the screen, and showPanel keeps exactly one of
 * them visible. The back button and the back view return to the list panel before leaving. load
 * puts each page's rows into mData, and createPage draws them into saved ListViews, whichever of
 * the two runs first. One publish form serves both new and edited announcements, told apart by
 * mEditId, which the right view clears and edit sets.
 */
package com.pelnora.minshair.activity.work.office.comp_announcement;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.office.OfficeBaseActivity;
import com.pelnora.minshair.activity.work.office.PageFragment;
import com.pelnora.minshair.adapter.AnnounPeopleLookNumAdapter;
import com.pelnora.minshair.adapter.CompAnnoPagerAdapter;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.AnnounPeopleLookNumBean;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司通告：收到的 / 我发出的两页；详情（我发出的可看已读、未读的人）；
 * 有发布权限的人发布通告（选发送部门），修改、删除自己发出的通告
 */
public class CompAnnouncementActivity extends OfficeBaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.ll_list)
    LinearLayout llList;
    @Bind(R.id.tv_received)
    TextView tvReceived;
    @Bind(R.id.tv_sent)
    TextView tvSent;
    @Bind(R.id.vp)
    ViewPager vp;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.tv_ann_title)
    TextView tvAnnTitle;
    @Bind(R.id.tv_ann_info)
    TextView tvAnnInfo;
    @Bind(R.id.tv_ann_content)
    TextView tvAnnContent;
    @Bind(R.id.ll_read)
    LinearLayout llRead;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.tv_unread)
    TextView tvUnread;
    @Bind(R.id.rv_people)
    RecyclerView rvPeople;
    @Bind(R.id.ll_publish)
    LinearLayout llPublish;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_range)
    TextView tvRange;
    @Bind(R.id.tv_publish)
    TextView tvPublish;
    /**
     * ListView of each page, saved by createPage; it stays null until that page's view exists,
     * which load checks before drawing.
     */
    private ListView[] mLvs = new ListView[2];
    /**
     * Rows of each page as raw JSON, replaced whole by load. Row handlers read from here by
     * position at click time, so they always see the latest array.
     */
    private JSONArray[] mData = {new JSONArray(), new JSONArray()};
    private List<AnnounPeopleLookNumBean.ResultBean> mPeople = new ArrayList<>();
    private AnnounPeopleLookNumAdapter mPeopleAdapter;
    /**
     * Id of the announcement in the detail panel. loadPeople sends it, so showDetail sets it
     * before calling loadPeople.
     */
    private String mDetailId;
    /**
     * Null while composing a new announcement and the edited id otherwise. publish picks the add
     * or update request from it, and only a new announcement needs a department range.
     */
    private String mEditId;
    /**
     * Comma-separated department ids picked in chooseRange; empty means none are picked.
     */
    private String mDepartIds = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comp_announcement);
        ButterKnife.bind(this);
        tvTitle.setText("公司通告");
        SharedPutils sp = SharedPutils.getPreferences(context);
        // The right view reads as a publish button only when the publish-notice flag or the admin
        // flag is "1". Otherwise its text is empty, and onClick uses that to ignore it.
        tvRight.setText("1".equals(sp.getis_pubnotice()) || "1".equals(sp.getIs_admin()) ? "发布" : "");
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(PageFragment.newPage(0));
        fragments.add(PageFragment.newPage(1));
        vp.setAdapter(new CompAnnoPagerAdapter(getSupportFragmentManager(), fragments));
        // selectTab is driven by the pager's page changes, so a tab click only needs to move the
        // pager. The explicit call below covers page 0 at start, since showing the first page
        // raises no selection event.
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position, tvReceived, tvSent);
            }
        });
        selectTab(0, tvReceived, tvSent);
        mPeopleAdapter = new AnnounPeopleLookNumAdapter(context, mPeople);
        rvPeople.setLayoutManager(new LinearLayoutManager(context));
        rvPeople.setAdapter(mPeopleAdapter);
        // Both pages are requested at once. If a reply arrives before its page view exists, the
        // data waits in mData until createPage draws it.
        load(0);
        load(1);
    }

    @Override
    protected View createPage(LayoutInflater inflater, ViewGroup container, final int page) {
        ListView lv = new ListView(context);
        mLvs[page] = lv;
        showRows(lv, mData[page], "title", "created_at");
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showDetail(mData[page].getJSONObject(position).getString("id"), page == 1);
            }
        });
        // Only the sent page offers edit and delete through a long press. Returning true consumes
        // the press, so it is not also handled as a tap.
        if (page == 1) {
            lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    final String annId = mData[1].getJSONObject(position).getString("id");
                    pick("通告", new String[]{"修改", "删除"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == 0) {
                                edit(annId);
                            } else {
                                confirm("确定删除这条通告？", new Runnable() {
                                    @Override
                                    public void run() {
                                        action(CommonConstants.DEL_COMP_ANNOUN, params("id", annId), new Runnable() {
                                            @Override
                                            public void run() {
                                                // Only the sent page is reloaded after a delete.
                                                load(1);
                                            }
                                        });
                                    }
                                });
                            }
                        }
                    });
                    return true;
                }
            });
        }
        return lv;
    }

    private void load(final int page) {
        // Page 0 requests received announcements and page 1 the user's own; the reply replaces
        // mData[page] whole.
        request(false, page == 0 ? CommonConstants.REAEIVED_COMP_ANNOUN : CommonConstants.MY_SUBMIT_COMP_ANNOUN,
                params(), new OnResult() {
                    @Override
                    public void onResult(String result, String message) {
                        mData[page] = JSON.parseArray(result);
                        if (mLvs[page] != null) {
                            showRows(mLvs[page], mData[page], "title", "created_at");
                        }
                    }
                });
    }

    private void showPanel(View panel) {
        // Exactly one of the three panels is visible after each call; passing any other view hides
        // all three.
        llList.setVisibility(panel == llList ? View.VISIBLE : View.GONE);
        llDetail.setVisibility(panel == llDetail ? View.VISIBLE : View.GONE);
        llPublish.setVisibility(panel == llPublish ? View.VISIBLE : View.GONE);
    }

    private void showDetail(final String id, final boolean mine) {
        request(false, CommonConstants.COMP_ANNOUN_INFO, params("id", id), new OnResult() {
            @Override
            public void onResult(String result, String message) {
                // The info line joins the author name and the creation time with two spaces. The
                // people list is emptied before the panel shows, so an earlier announcement's
                // readers never appear under this one. For someone else's announcement the readers
                // area stays hidden and nothing more is loaded.
                JSONObject json = JSONObject.parseObject(result);
                mDetailId = id;
                tvAnnTitle.setText(json.getString("title"));
                tvAnnInfo.setText(json.getString("name") + "  " + json.getString("created_at"));
                tvAnnContent.setText(json.getString("content"));
                llRead.setVisibility(mine ? View.VISIBLE : View.GONE);
                mPeople.clear();
                mPeopleAdapter.notifyDataSetChanged();
                showPanel(llDetail);
                if (mine) {
                    loadPeople(true);
                }
            }
        });
    }

    private void loadPeople(final boolean read) {
        // With read true this passes tab 0 to selectTab and requests the read list; with read
        // false it passes tab 1 and requests the other list. Either reply replaces mPeople whole
        // for mDetailId.
        selectTab(read ? 0 : 1, tvRead, tvUnread);
        request(false, read ? CommonConstants.REAEIVED_NOTICE_READ : CommonConstants.REAEIVED_NOTICE_READ_PEOPLE,
                params("id", mDetailId), new OnResult() {
                    @Override
                    public void onResult(String result, String message) {
                        mPeople.clear();
                        mPeople.addAll(JSON.parseArray(result, AnnounPeopleLookNumBean.ResultBean.class));
                        mPeopleAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void edit(final String id) {
        request(false, CommonConstants.COMP_ANNOUN_INFO, params("id", id), new OnResult() {
            @Override
            public void onResult(String result, String message) {
                JSONObject json = JSONObject.parseObject(result);
                // Setting mEditId switches publish to the update request, which sends no
                // departments, so the range view is hidden while editing.
                mEditId = id;
                etTitle.setText(json.getString("title"));
                etContent.setText(json.getString("content"));
                tvRange.setVisibility(View.GONE);
                showPanel(llPublish);
            }
        });
    }

    /**
     * 发送部门多选
     */
    private void chooseRange() {
        request(false, CommonConstants.COMPANY_ALL_DEPART_LIST, params(), new OnResult() {
            @Override
            public void onResult(String result, String message) {
                // The checked flags start all false on each call, so the picker never shows an
                // earlier selection, and confirming replaces that selection.
                final JSONArray departs = JSON.parseArray(result);
                final String[] names = new String[departs.size()];
                final boolean[] checked = new boolean[names.length];
                for (int i = 0; i < names.length; i++) {
                    names[i] = departs.getJSONObject(i).getString("name");
                }
                new AlertDialog.Builder(context).setTitle("发送范围")
                        .setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                checked[which] = isChecked;
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Collects the ids and names of checked rows in list order. With
                                // rows A, B and C where A and C are checked, mDepartIds becomes
                                // A's and C's ids joined by a comma, and the range text reads A、C.
                                // With nothing checked both become empty, and a new announcement
                                // then fails the check in publish.
                                List<String> ids = new ArrayList<>();
                                List<String> chosen = new ArrayList<>();
                                for (int i = 0; i < checked.length; i++) {
                                    if (checked[i]) {
                                        ids.add(departs.getJSONObject(i).getString("id"));
                                        chosen.add(names[i]);
                                    }
                                }
                                mDepartIds = TextUtils.join(",", ids);
                                tvRange.setText(TextUtils.join("、", chosen));
                            }
                        }).show();
            }
        });
    }

    private void publish() {
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        // Title and content are required after trimming; a department range is required only for a
        // new announcement.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content) || (mEditId == null && TextUtils.isEmpty(mDepartIds))) {
            ToastUtil.showToast(context, "请填写标题、内容和发送范围", Toast.LENGTH_SHORT);
            return;
        }
        // On success the list panel returns on the sent page with that page reloaded, so the new
        // or changed announcement appears there.
        Runnable done = new Runnable() {
            @Override
            public void run() {
                showPanel(llList);
                vp.setCurrentItem(1);
                load(1);
            }
        };
        if (mEditId == null) {
            action(CommonConstants.ADD_COMP_ANNOUN, params("title", title, "content", content, "depart_ids", mDepartIds),
                    done);
        } else {
            action(CommonConstants.UPDATA_COMP_ANNOUN, params("id", mEditId, "title", title, "content", content), done);
        }
    }

    @Override
    public void onBackPressed() {
        // While the detail or publish panel is open, back returns to the list instead of closing
        // the screen.
        if (llList.getVisibility() != View.VISIBLE) {
            showPanel(llList);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_right, R.id.tv_received, R.id.tv_sent, R.id.tv_read, R.id.tv_unread, R.id.tv_range,
            R.id.tv_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // The back view goes through onBackPressed, so it also closes an open panel first.
                onBackPressed();
                break;
            case R.id.tv_right:
                // An empty right view means the user may not publish, so the click does nothing.
                // Otherwise mEditId and every form field are reset, so an earlier edit cannot turn
                // this new announcement into an update.
                if (tvRight.length() > 0) {
                    mEditId = null;
                    mDepartIds = "";
                    etTitle.setText("");
                    etContent.setText("");
                    tvRange.setText("");
                    tvRange.setVisibility(View.VISIBLE);
                    showPanel(llPublish);
                }
                break;
            case R.id.tv_received:
                vp.setCurrentItem(0);
                break;
            case R.id.tv_sent:
                vp.setCurrentItem(1);
                break;
            case R.id.tv_read:
                loadPeople(true);
                break;
            case R.id.tv_unread:
                loadPeople(false);
                break;
            case R.id.tv_range:
                chooseRange();
                break;
            case R.id.tv_publish:
                publish();
                break;
        }
    }
}
