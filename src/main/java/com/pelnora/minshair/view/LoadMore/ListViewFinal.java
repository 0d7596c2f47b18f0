/*
 * Keeps three flags (more data, loading, failed) and renders them into one footer TextView, where
 * failed wins over loading and loading wins over more data. Scrolling to the end starts a load
 * only when more data exists and no load or failure is pending. After a failure, only a tap on the
 * footer retries. Each state change ends in updateFooter(), so the footer text follows the flags.
 */
package com.pelnora.minshair.view.LoadMore;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnora.minshair.utils.DisplayUtil;

/**
 * 带“加载更多”底部栏的ListView。
 * 滚动到最后一项且setHasLoadMore(true)时回调loadMore()，底部显示“正在加载…”；
 * 调用方加载完后调用onLoadMoreComplete()，失败时调用showFailUI()，底部显示“加载失败，点击重试”。
 */
public class ListViewFinal extends ListView implements AbsListView.OnScrollListener {

    private TextView mFooter;
    private OnLoadMoreListener mListener;
    private boolean mHasLoadMore;//是否还有更多数据
    private boolean mLoading;//正在加载更多
    private boolean mFailed;//上次加载失败，等待点击重试

    public ListViewFinal(Context context) {
        this(context, null);
    }

    public ListViewFinal(Context context, AttributeSet attrs) {
        // Uses the platform list style, so an instance inflated from XML looks like a plain
        // ListView.
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public ListViewFinal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setTextColor(Color.parseColor("#999999"));
        // 12 dp converted to pixels for this display, applied to all four sides.
        int padding = DisplayUtil.dip2px(context, 12);
        mFooter.setPadding(padding, padding, padding, padding);
        mFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing unless the last load failed.
                if (mFailed) {
                    startLoadMore();
                }
            }
        });
        // Not selectable, so item clicks never report the footer's position.
        addFooterView(mFooter, null, false);
        setOnScrollListener(this);
        updateFooter();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mListener = listener;
    }

    /**
     * 是否还有更多数据（最后一页不满时传false）
     */
    public void setHasLoadMore(boolean hasLoadMore) {
        mHasLoadMore = hasLoadMore;
        // Setting the flag also clears a failure, so the retry message goes away.
        mFailed = false;
        updateFooter();
    }

    /**
     * 加载更多结束
     */
    public void onLoadMoreComplete() {
        mLoading = false;
        updateFooter();
    }

    /**
     * 加载失败：底部显示重试提示，点击后重新加载
     */
    public void showFailUI() {
        mLoading = false;
        mFailed = true;
        updateFooter();
    }

    private void startLoadMore() {
        // Without a listener no state changes, so the footer keeps its current text.
        if (mListener == null) {
            return;
        }
        // State and footer are set before calling the listener, so a listener that finishes at
        // once and calls onLoadMoreComplete is not overwritten afterwards.
        mLoading = true;
        mFailed = false;
        updateFooter();
        mListener.loadMore();
    }

    private void updateFooter() {
        // Checked in priority order: failed, then loading, then more data; otherwise the footer is
        // hidden.
        if (mFailed) {
            mFooter.setVisibility(VISIBLE);
            mFooter.setText("加载失败，点击重试");
        } else if (mLoading) {
            mFooter.setVisibility(VISIBLE);
            mFooter.setText("正在加载…");
        } else if (mHasLoadMore) {
            mFooter.setVisibility(VISIBLE);
            mFooter.setText("上拉加载更多");
        } else {
            mFooter.setVisibility(GONE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The footer is the last item, so seeing it means the list is scrolled to the end.
        boolean atEnd = visibleItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
        // With 10 rows plus the footer, totalItemCount is 11; if firstVisibleItem is 8 and
        // visibleItemCount is 3, 8+3 ≥ 11, so the end is reached. The visibleItemCount check skips
        // the moment before layout, when every count is 0. The loading and failed flags keep
        // repeated scroll callbacks from starting more loads.
        if (atEnd && mHasLoadMore && !mLoading && !mFailed) {
            startLoadMore();
        }
    }
}
