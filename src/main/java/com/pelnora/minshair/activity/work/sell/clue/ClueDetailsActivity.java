/*
 * Shows one clue's details, owners and follow log, and lets the user follow, edit, reassign or
 * convert it. onCreate reads the "clueID" extra, and loadData sends three requests that fill
 * tvInfo, set isFzr and fill the log list. Every change except conversion goes through submit,
 * which posts "clue_update" for ClueActivity and reloads this screen; conversion posts the event
 * and finishes. When isFzr is false, only the back, record and follow buttons act.
 */
package com.pelnora.minshair.activity.work.sell.clue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.sell.SellBaseActivity;
import com.pelnora.minshair.activity.work.sell.follow.RecordDetailsActivity;
import com.pelnora.minshair.adapter.AddFzrAdapter;
import com.pelnora.minshair.adapter.ClueLogAdapter;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.AddFzrEntity;
import com.pelnora.minshair.entity.ClueLogEntity;
import com.pelnora.minshair.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 线索详情：资料、负责人（添加/删除）、使用记录、写跟进、转为客户。非负责人只能跟进该线索
 */
public class ClueDetailsActivity extends SellBaseActivity {

    /**
     * Paired by index: each info line is HINTS[i] followed by the value under KEYS[i], and the
     * edit form uses the same pairs.
     */
    private static final String[] KEYS = {"name", "mobile", "company_name", "next_date", "remark"};
    private static final String[] HINTS = {"姓名", "电话", "公司", "下次联系日期", "备注"};

    @Bind(R.id.tv_info)
    TextView tvInfo;
    @Bind(R.id.lv)
    ListView lv;
    private String clueID;
    /**
     * Starts false and is set only when the CLUE_IS_FZR response arrives, so until then onClick
     * takes the restricted branches.
     */
    private boolean isFzr;//是否负责人
    /**
     * Replaced on each info response. The tv_fzr picker maps its delete rows to these entries by
     * position, and each entry's "id" goes out as charge_id.
     */
    private JSONArray charges = new JSONArray();//负责人 {id, name}

    /**
     * 可选为负责人的同事，id为用户id
     */
    public static class Fzr extends AddFzrEntity {
        /**
         * Filled by fastjson from each company user's "id" and sent as charge_id when that user is
         * picked.
         */
        public String id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clue_details);
        ButterKnife.bind(this);
        // Sent as leads_id in the clue requests below; the record screen gets it back as the
        // "clueID" extra.
        clueID = getIntent().getStringExtra("clueID");
        loadData();
    }

    @Override
    protected void loadData() {
        // The three requests are independent, and each updates only its own view or field when its
        // response comes.
        request(false, CommonConstants.CULE_INFO_NEW, params("leads_id", clueID), new OnResult() {
            @Override
            public void ok(String result) {
                JSONObject o = JSONObject.parseObject(result);
                // A response without "charge" leaves an empty array rather than null, so the owner
                // line and the tv_fzr picker still work with zero entries.
                charges = o.getJSONArray("charge") == null ? new JSONArray() : o.getJSONArray("charge");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < KEYS.length; i++) {
                    // A missing value prints as nothing after the colon; for example, a clue with
                    // no company gives the line 公司：
                    sb.append(HINTS[i]).append("：").append(o.getString(KEYS[i]) == null ? "" : o.getString(KEYS[i])).append("\n");
                }
                sb.append("负责人：");
                for (int i = 0; i < charges.size(); i++) {
                    // Names are separated by spaces, so two owners give 负责人：A B followed by a
                    // trailing space.
                    sb.append(charges.getJSONObject(i).getString("name")).append(" ");
                }
                tvInfo.setText(sb.toString());
            }
        });
        request(false, CommonConstants.CLUE_IS_FZR, params("leads_id", clueID), new OnResult() {
            @Override
            public void ok(String result) {
                // Only the exact body "1" sets it true.
                isFzr = "1".equals(result);
            }
        });
        request(false, CommonConstants.CLUE_FOLLOW_LOG_LIST, params("leads_id", clueID), new OnResult() {
            @Override
            public void ok(String result) {
                lv.setAdapter(new ClueLogAdapter(context, JSON.parseArray(result, ClueLogEntity.ResultBean.class)));
            }
        });
    }

    /**
     * 提交成功后刷新本页和线索列表
     */
    private void submit(String url, Map<String, String> map) {
        request(true, url, map, new OnResult() {
            @Override
            public void ok(String result) {
                // Posted before the reload so that ClueActivity's onEvent refreshes its list as
                // well.
                EventBus.getDefault().post("clue_update");
                loadData();
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_right, R.id.tv_follow, R.id.tv_record, R.id.tv_fzr, R.id.tv_convert})
    public void onClick(View view) {
        // Branch order matters. Back and record work for anyone, and tv_follow with isFzr false
        // offers to follow the clue. Any other button with isFzr false only shows a toast. The
        // remaining branches run only when isFzr is true, and there tv_follow opens the follow-up
        // form instead.
        if (view.getId() == R.id.rl_back) {
            finish();
        } else if (view.getId() == R.id.tv_record) {
            Intent intent = new Intent(context, RecordDetailsActivity.class);
            intent.putExtra("clueID", clueID);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_follow && !isFzr) {//跟进该线索
            confirm("确定跟进该线索？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    submit(CommonConstants.FOLLOW_CLUE, params("leads_id", clueID));
                }
            });
        } else if (!isFzr) {
            ToastUtil.showToast(context, "您不是该线索的负责人", Toast.LENGTH_SHORT);
        } else if (view.getId() == R.id.tv_follow) {//写跟进
            form("写跟进", new String[]{"remark", "lianxi_type", "next_date"}, new String[]{"跟进内容", "联系方式", "下次联系日期"},
                    null, new OnForm() {
                        @Override
                        public void ok(Map<String, String> values) {
                            // leads_id is added to the form's values so the follow-up is tied to
                            // this clue.
                            values.put("leads_id", clueID);
                            submit(CommonConstants.ADD_CLUE_FOLLOW, values);
                        }
                    });
        } else if (view.getId() == R.id.tv_right) {//编辑
            // Fetches the current record first and passes it to the form; the submitted values get
            // leads_id added before UPDATA_CLUE.
            request(false, CommonConstants.LOAD_CLUE_BY_ID, params("leads_id", clueID), new OnResult() {
                @Override
                public void ok(String result) {
                    form("编辑线索", KEYS, HINTS, JSONObject.parseObject(result), new OnForm() {
                        @Override
                        public void ok(Map<String, String> values) {
                            values.put("leads_id", clueID);
                            submit(CommonConstants.UPDATA_CLUE, values);
                        }
                    });
                }
            });
        } else if (view.getId() == R.id.tv_fzr) {
            // Row 0 adds an owner and row k deletes charges[k-1]. For example, with two owners the
            // picker has three rows, and which = 2 deletes using the second owner's "id".
            String[] items = new String[charges.size() + 1];
            items[0] = "添加负责人";
            for (int i = 0; i < charges.size(); i++) {
                items[i + 1] = "删除 " + charges.getJSONObject(i).getString("name");
            }
            pick("负责人", items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    if (which == 0) {
                        request(false, CommonConstants.TASK_GET_COMPANY_USERS, params(), new OnResult() {
                            @Override
                            public void ok(String result) {
                                addFzr(result);
                            }
                        });
                    } else {
                        submit(CommonConstants.DEL_CLUE_FZR, params("leads_id", clueID,
                                "charge_id", charges.getJSONObject(which - 1).getString("id")));
                    }
                }
            });
        } else if (view.getId() == R.id.tv_convert) {//先判定能否转换，再转为客户
            // The CLUE_CONVERSION_CUSTOMER check must succeed before the confirm dialog appears.
            // ADD_COM_CANTACTS then does the conversion, and on success the event is posted and
            // the screen finishes instead of reloading.
            request(false, CommonConstants.CLUE_CONVERSION_CUSTOMER, params("leads_id", clueID), new OnResult() {
                @Override
                public void ok(String result) {
                    confirm("确定将该线索转为客户？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            request(true, CommonConstants.ADD_COM_CANTACTS, params("leads_id", clueID), new OnResult() {
                                @Override
                                public void ok(String result) {
                                    EventBus.getDefault().post("clue_update");
                                    finish();
                                }
                            });
                        }
                    });
                }
            });
        }
    }

    /**
     * 同事列表（可按姓名筛选），点一人即添加为负责人
     */
    private void addFzr(String result) {
        // JSON.parseArray gives a List<Fzr>, which Java does not accept as a List<AddFzrEntity>,
        // so it is copied into a new ArrayList of the wider type.
        final AddFzrAdapter adapter = new AddFzrAdapter(context, new ArrayList<AddFzrEntity>(JSON.parseArray(result, Fzr.class)));
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        EditText et = new EditText(context);
        et.setHint("搜索姓名");
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        ll.addView(et);
        ll.addView(list);
        // d is kept so the item click can close the dialog before submitting.
        final AlertDialog d = new AlertDialog.Builder(context).setTitle("添加负责人").setView(ll).show();
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                d.dismiss();
                // The row is read through the adapter, which the filter acts on, rather than from
                // the parsed list; the cast holds because every item was parsed as Fzr.
                submit(CommonConstants.ADD_CLUE_FZR, params("leads_id", clueID, "charge_id", ((Fzr) adapter.getItem(i)).id));
            }
        });
    }
}
