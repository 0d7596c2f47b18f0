/*
 * Pull-to-refresh container that installs ultra-ptr's classic header from every constructor and
 * registers it as a UI handler, so the header follows the pull and refresh progress.
 * setLastUpdateTimeRelateObject passes straight through to that header.
 */
package com.pelnora.minshair.view.refresh;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

/**
 * 带经典头部（箭头、“下拉刷新”提示、上次更新时间）的下拉刷新容器，头部用ultra-ptr的PtrClassicDefaultHeader
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    private PtrClassicDefaultHeader mHeader;

    public PtrClassicFrameLayout(Context context) {
        super(context);
        initViews();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // The header is added before the XML content child, so the content stays the single child
        // that inflation adds.
        mHeader = new PtrClassicDefaultHeader(getContext());
        setHeaderView(mHeader);
        // Registering the header as a UI handler is what feeds it the pull distance and refresh
        // states; setHeaderView only places it.
        addPtrUIHandler(mHeader);
    }

    /**
     * 以该对象（页面）的类名为键保存并显示上次刷新时间
     */
    public void setLastUpdateTimeRelateObject(Object object) {
        // mHeader is never null here, because every constructor calls initViews.
        mHeader.setLastUpdateTimeRelateObject(object);
    }
}
