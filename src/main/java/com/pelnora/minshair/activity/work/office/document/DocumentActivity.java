/*
 * Lists the user's documents and, when one is tapped, fetches its detail and shows it in a panel
 * that replaces the list on the same screen. onCreate sets up the adapter and requests the list.
 * The item listener uses the row index into the raw JSON array to find the document id, and
 * showDetail swaps the list for the panel once the detail arrives. Back, whether from the system
 * key or the header button, closes the panel first and only leaves the screen while the list is
 * showing.
 */
package com.pelnora.minshair.activity.work.office.document;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.work.office.OfficeBaseActivity;
import com.pelnora.minshair.adapter.DocumentAdapter;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.constants.RecylerViewItemClikcListener;
import com.pelnora.minshair.entity.DocumentEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 文档：我的文档列表，点一行看文档详情
 */
public class DocumentActivity extends OfficeBaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.tv_doc_title)
    TextView tvDocTitle;
    @Bind(R.id.tv_doc_info)
    TextView tvDocInfo;
    @Bind(R.id.web)
    WebView mWeb;
    /**
     * The adapter holds this same list instance, so the response refills it in place instead of
     * replacing it.
     */
    private List<DocumentEntity> mList = new ArrayList<>();
    /**
     * Kept in the same order as mList, since mList is built from it; a row index selects the
     * matching raw object and its id.
     */
    private JSONArray mRaw = new JSONArray();
    private DocumentAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        ButterKnife.bind(this);
        tvTitle.setText("文档");
        mAdapter = new DocumentAdapter(context, mList);
        mAdapter.setItemClickListener(new RecylerViewItemClikcListener() {
            @Override
            public void inItemClikcListener(int pi) {
                // pi indexes mRaw; because both lists come from one response, row 2 in the adapter
                // is element 2 here.
                showDetail(mRaw.getJSONObject(pi).getString("id"));
            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(context));
        mRv.setAdapter(mAdapter);
        request(false, CommonConstants.DOCUMENT_LIST, params(), new OnResult() {
            @Override
            public void onResult(String result, String message) {
                mRaw = JSON.parseArray(result);
                mList.clear();
                mList.addAll(mRaw.toJavaList(DocumentEntity.class));
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void showDetail(String id) {
        request(false, CommonConstants.DETAILDOC, params("id", id), new OnResult() {
            @Override
            public void onResult(String result, String message) {
                JSONObject json = JSONObject.parseObject(result);
                tvDocTitle.setText(json.getString("title"));
                tvDocInfo.setText(json.getString("name") + "  " + json.getString("created_at"));
                String content = json.getString("content");
                // The base URL lets relative image paths in the content resolve against the image
                // server; a null body is shown as an empty page.
                mWeb.loadDataWithBaseURL(CommonConstants.IMG_URL, getHtmlData(content == null ? "" : content),
                        "text/html", "utf-8", null);
                mRv.setVisibility(View.GONE);
                llDetail.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While the detail panel is up, back only returns to the list.
        if (llDetail.getVisibility() == View.VISIBLE) {
            llDetail.setVisibility(View.GONE);
            mRv.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        onBackPressed();
    }
}
