/*
 * Shows the user's notes in a list whose rows can be tapped or deleted, loaded from a
 * memorandum-list request keyed by the user and company ids kept in preferences. onCreate sets up
 * the list and starts the first load. Each successful load replaces the data, the adapter and the
 * row callbacks, and shows or hides the empty placeholder. Tapping a row or the create button
 * opens EditAudioNoteActivity with request code 200, and an OK result for that code loads the list
 * again. Deleting a row sends a delete request, removes the row on success, then reloads the whole
 * list.
 */
package com.pelnora.minshair.activity.work.office.note;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.pelnora.minshair.view.SlideView.AudioDecoration;
import com.pelnora.minshair.view.SlideView.AudioNoteRvAdapter;
import com.pelnora.minshair.view.SlideView.ItemRemoveRecyclerView;
import com.pelnora.minshair.view.SlideView.NoteListEntity;
import com.pelnora.minshair.view.SlideView.OnItemClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AudioNoteActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.iv_creat)
    ImageView ivCreat;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    private ItemRemoveRecyclerView rv;
    /**
     * Replaced outright by each successful load. The callbacks read this field when a row is
     * tapped, so a position always indexes the latest loaded list.
     */
    private List<NoteListEntity.ResultBean> mdatas = new ArrayList<>();
    private AudioNoteRvAdapter adapter;
    private SharedPutils sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.work_activity_audionote);
        ButterKnife.bind(this);
        tvTitle.setText("记事本");
        // Must be set before noteList runs, because both requests read the user and company ids
        // from it.
        sp = SharedPutils.getPreferences(context);
        rv = (ItemRemoveRecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new AudioDecoration(this));
        noteList();


    }

    private void noteList() {
        // The wait dialog opened here is closed by the error callback and by the response
        // callback.
        showWaitDialog("", false, null);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", sp.getUserID());
        map.put("company_id", sp.getCompany_id());
        OkHttpUtils.get().url("http://www.office-app.example/apis/memorandum/memorandum-list").params(map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dialog.dismiss();

                try {
                    // Only code "200" counts as success. Any other code leaves the list and
                    // placeholder as they were, with no message. A missing code or unparsable body
                    // throws and ends in the server_error toast below.
                    if (JSONObject.parseObject(response).getString("code").equals("200")) {
                        String result = JSONObject.parseObject(response).getString("result");
                        mdatas = JSON.parseArray(result, NoteListEntity.ResultBean.class);
                        // A new adapter is built on every load instead of updating the old one. An
                        // empty result array gives size 0, which shows llEmpty.
                        adapter = new AudioNoteRvAdapter(AudioNoteActivity.this, mdatas);
                        rv.setAdapter(adapter);
                        if (mdatas.size() == 0) {
                            llEmpty.setVisibility(View.VISIBLE);
                        } else {
                            llEmpty.setVisibility(View.GONE);
                        }
                        // Set again on every load, along with the new adapter.
                        rv.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                //记事本详情
                                Intent intent = new Intent(AudioNoteActivity.this, EditAudioNoteActivity.class);
                                // The tapped note's fields go to the editor as extras. Its
                                // updated_at value is sent under the key "time".
                                intent.putExtra("label_id",mdatas.get(position).getLabel_id());
                                intent.putExtra("id",mdatas.get(position).getId());
                                intent.putExtra("memorandum",mdatas.get(position).getMemorandum());
                                intent.putExtra("time",mdatas.get(position).getUpdated_at());
                                intent.putExtra("colour",mdatas.get(position).getColour());
                                // Request code 200 must match the check in onActivityResult, or
                                // saving in the editor will not reload this list.
                                startActivityForResult(intent, 200);
                            }

                            @Override
                            public void onDeleteClick(int position) {
                                //删除记事本
                                delnoteList(mdatas.get(position).getId(), position);
                            }
                        });

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                }
            }
        });
    }


    /**
     * Unlike noteList, no wait dialog is shown while this request runs.
     */
    private void delnoteList(String id, final int pos) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", sp.getUserID());
        map.put("company_id", sp.getCompany_id());
        map.put("id", id);
        OkHttpUtils.get()
                .url("http://www.office-app.example/apis/memorandum/memorandum-del")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            if (JSONObject.parseObject(response).getString("code").equals("200")) {
                                // The row is removed at once, and then noteList fetches and
                                // rebinds the server's list. For example, deleting position 2 of 5
                                // rows first leaves 4 rows locally, and then the reload replaces
                                // them with whatever the server returns.
                                adapter.removeItem(pos);
                                String message = JSONObject.parseObject(response).getString("message");
                                ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                                noteList();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                        }
                    }
                });


    }

    /**
     * Wired to both views by the binder's click listeners.
     */
    @OnClick({ R.id.rl_back, R.id.iv_creat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_creat: //创建记事本
                Intent intent = new Intent(AudioNoteActivity.this, EditAudioNoteActivity.class);
                startActivityForResult(intent, 200);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed. An editor closed without RESULT_OK does not cause a reload, and
        // neither does a result for any other request code.
        if (resultCode == RESULT_OK && requestCode == 200) {
            noteList();
        }
    }
}
