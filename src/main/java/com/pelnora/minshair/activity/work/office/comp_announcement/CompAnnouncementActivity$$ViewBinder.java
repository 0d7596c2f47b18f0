/*
 * Looks up the twenty views of the announcements screen in the given source and stores each one in
 * the matching field of the target activity. Clicks on eight of them go to the activity's single
 * onClick, which switches on the view id: back, the right view, the received and sent tabs, the
 * read and unread tabs, the range view and the publish view. The fields span the three panels the
 * activity switches between: the list with its pager, the detail with its readers list, and the
 * publish form. unbind clears all twenty fields again.
 */
package com.pelnora.minshair.activity.work.office.comp_announcement;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class CompAnnouncementActivity$$ViewBinder<T extends com.pelnora.minshair.activity.work.office.comp_announcement.CompAnnouncementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // Every click listener here is a DebouncingOnClickListener, which filters rapid repeat clicks
    // before forwarding the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The right view is always clickable here; the activity ignores the click while the view's
    // text is empty.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_list, "field 'llList'");
    target.llList = finder.castView(view, R.id.ll_list, "field 'llList'");
    // The two list tabs are plain clickable views; a click on either makes the activity move the
    // pager to that page.
    view = finder.findRequiredView(source, R.id.tv_received, "field 'tvReceived' and method 'onClick'");
    target.tvReceived = finder.castView(view, R.id.tv_received, "field 'tvReceived'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sent, "field 'tvSent' and method 'onClick'");
    target.tvSent = finder.castView(view, R.id.tv_sent, "field 'tvSent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager and the panel containers get no listener here; the activity adds the pager's page
    // listener itself.
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    view = finder.findRequiredView(source, R.id.tv_ann_title, "field 'tvAnnTitle'");
    target.tvAnnTitle = finder.castView(view, R.id.tv_ann_title, "field 'tvAnnTitle'");
    view = finder.findRequiredView(source, R.id.tv_ann_info, "field 'tvAnnInfo'");
    target.tvAnnInfo = finder.castView(view, R.id.tv_ann_info, "field 'tvAnnInfo'");
    view = finder.findRequiredView(source, R.id.tv_ann_content, "field 'tvAnnContent'");
    target.tvAnnContent = finder.castView(view, R.id.tv_ann_content, "field 'tvAnnContent'");
    view = finder.findRequiredView(source, R.id.ll_read, "field 'llRead'");
    target.llRead = finder.castView(view, R.id.ll_read, "field 'llRead'");
    // The read and unread tabs inside the detail panel choose which people list the activity
    // loads.
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_unread, "field 'tvUnread' and method 'onClick'");
    target.tvUnread = finder.castView(view, R.id.tv_unread, "field 'tvUnread'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_people, "field 'rvPeople'");
    target.rvPeople = finder.castView(view, R.id.rv_people, "field 'rvPeople'");
    view = finder.findRequiredView(source, R.id.ll_publish, "field 'llPublish'");
    target.llPublish = finder.castView(view, R.id.ll_publish, "field 'llPublish'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    // The range view also serves as a button that opens the department picker.
    view = finder.findRequiredView(source, R.id.tv_range, "field 'tvRange' and method 'onClick'");
    target.tvRange = finder.castView(view, R.id.tv_range, "field 'tvRange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llList = null;
    target.tvReceived = null;
    target.tvSent = null;
    target.vp = null;
    target.llDetail = null;
    target.tvAnnTitle = null;
    target.tvAnnInfo = null;
    target.tvAnnContent = null;
    target.llRead = null;
    target.tvRead = null;
    target.tvUnread = null;
    target.rvPeople = null;
    target.llPublish = null;
    target.etTitle = null;
    target.etContent = null;
    target.tvRange = null;
    target.tvPublish = null;
  }
}
