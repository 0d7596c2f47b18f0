/*
 * Creates or edits a note whose text, time, label id and colour arrive as intent extras; a blank
 * id means a new note. Tags load from the server at startup so the current label's name can be
 * shown. The same tags list backs the chooser dialog, and labelId and colour hold the current
 * choice until save. save posts the trimmed text to the add or edit endpoint, then returns
 * RESULT_OK and finishes.
 */
package com.pelnora.minshair.activity.work.office.note;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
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
import com.pelnora.minshair.activity.work.office.OfficeBaseActivity;
import com.pelnora.minshair.adapter.TagAdapter;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.entity.TagEntity;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 新建/编辑记事本，保存成功返回RESULT_OK
 */
public class EditAudioNoteActivity extends OfficeBaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.ll_tag)
    LinearLayout llTag;
    @Bind(R.id.tv_tag)
    TextView tvTag;
    @Bind(R.id.et_content)
    EditText etContent;

    /**
     * labelId and colour default to "" when their extras are blank, so the later equals and
     * matches calls never see null; id stays as given, and a blank id selects add mode.
     */
    private String id, labelId, colour;
    /**
     * The same list instance is handed to tagAdapter, so it is refilled in place rather than
     * replaced.
     */
    private List<TagEntity.ResultBean> tags = new ArrayList<>();
    private TagAdapter tagAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_audio_note);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        labelId = StringUtils.isBlank(getIntent().getStringExtra("label_id")) ? "" : getIntent().getStringExtra("label_id");
        colour = StringUtils.isBlank(getIntent().getStringExtra("colour")) ? "" : getIntent().getStringExtra("colour");
        tvTitle.setText(StringUtils.isBlank(id) ? "新建记事本" : "编辑记事本");
        tvRight.setText("保存");
        tvTime.setText(getIntent().getStringExtra("time"));
        etContent.setText(getIntent().getStringExtra("memorandum"));
        tagAdapter = new TagAdapter(context, tags);
        // Only a digits-only id reaches parseInt. For example, "3" selects position 3, while "" or
        // "a3" is skipped instead of throwing.
        if (labelId.matches("\\d+")) {
            tagAdapter.setSelectedPosition(Integer.parseInt(labelId));
        }
        // The startup load shows no wait dialog and opens no chooser; it only fills tags and the
        // current label name.
        loadTags(false);
    }

    /**
     * With showDialog true, a wait dialog covers the request and the chooser opens once the tags
     * arrive. With false, the load is silent.
     */
    private void loadTags(final boolean showDialog) {
        if (showDialog) {
            showWaitDialog("", false, null);
        }
        OkHttpUtils.get().url(CommonConstants.TAG_LIST).params(params()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The dialog is dismissed on both the error and response paths, before anything
                // else runs.
                dismissDialog();
                ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                try {
                    JSONObject object = JSONObject.parseObject(response);
                    // The code is compared as the string "200". Any other code shows the server
                    // message and leaves tags as they were.
                    if (!"200".equals(object.getString("code"))) {
                        ToastUtil.showToast(context, object.getString("message"), Toast.LENGTH_SHORT);
                        return;
                    }
                    // clear and addAll keep the list instance the adapter already holds.
                    tags.clear();
                    tags.addAll(JSON.parseArray(object.getString("result"), TagEntity.ResultBean.class));
                    // The loop does not break, so if two tags share labelId, the later label is
                    // shown.
                    for (TagEntity.ResultBean tag : tags) {
                        if (labelId.equals(tag.getId())) {
                            tvTag.setText(tag.getLabel());
                        }
                    }
                    if (showDialog) {
                        showTagDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * 选择标签
     */
    private void showTagDialog() {
        // Refreshes the adapter so the dialog reflects the latest tags and the current selection.
        tagAdapter.notifyDataSetChanged();
        new AlertDialog.Builder(context).setTitle("选择标签").setAdapter(tagAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is a position in the adapter, which draws from tags, so it indexes tags
                // directly.
                TagEntity.ResultBean tag = tags.get(which);
                labelId = tag.getId();
                colour = tag.getColour();
                tvTag.setText(tag.getLabel());
                // The selection is set from the tag's id value, not from which.
                tagAdapter.setSelectedPosition(Integer.parseInt(labelId));
            }
        }).show();
    }

    private void save() {
        // Trimming makes whitespace-only text count as empty, and such text is rejected.
        String content = etContent.getText().toString().trim();
        if (content.length() == 0) {
            ToastUtil.showToast(context, "请输入内容", Toast.LENGTH_SHORT);
            return;
        }
        boolean add = StringUtils.isBlank(id);
        // params takes key/value pairs; labelId and colour are sent as "" when no tag was ever
        // chosen.
        Map<String, String> map = params("memorandum", content, "label_id", labelId, "colour", colour);
        if (!add) {
            // Only edits carry the note id; adds leave it out.
            map.put("id", id);
        }
        // The Runnable given to action is the only place this screen sets RESULT_OK before
        // closing.
        action(add ? CommonConstants.ADD_NOTE : CommonConstants.EIDT_NOTE, map, new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.rl_right, R.id.ll_tag})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right:
                save();
                break;
            case R.id.ll_tag:
                // If tags is still empty, for example because the startup load failed, tags are
                // reloaded with a wait dialog and the chooser opens afterward. Otherwise the
                // chooser opens at once.
                if (tags.isEmpty()) {
                    loadTags(true);
                } else {
                    showTagDialog();
                }
                break;
        }
    }
}
