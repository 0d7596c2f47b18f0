/*
 * Connects the colleague-circle screen's layout to its thirty view fields and wires fourteen of
 * them to the activity's single onClick. Views are looked up in layout order: the shared title
 * bar, the group list panel with its tabs, search box and list, the group feed panel, the member
 * panel, and the talk detail panel with likes and comments. Each click handler is debounced so
 * quick repeat taps are not delivered twice, and onClick then switches on the view id. Unbinding
 * clears every field to null in the same order.
 */
package com.pelnora.minshair.activity.work.colleague_group;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnora.minshair.R;

public class ColleagueGroupActivity1$$ViewBinder<T extends com.pelnora.minshair.activity.work.colleague_group.ColleagueGroupActivity1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing rl_back fails here with a message naming rlBack and onClick, so the layout must
    // carry every id bound below or binding stops at the first one absent.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The back area only forwards to onClick, which routes it through the activity's stepwise back
    // handling, so the same tap can close a detail panel or leave the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title text has no click handler; the activity sets its text once at creation.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The top-right text is clickable and, through onClick, opens the group notice screen.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The group list panel is one of four panels the activity shows one at a time; it holds the
    // tabs, the search box, the list and the create button.
    view = finder.findRequiredView(source, R.id.ll_groups, "field 'llGroups'");
    target.llGroups = finder.castView(view, R.id.ll_groups, "field 'llGroups'");
    // Both tab texts lead to onClick, which switches the list between my groups and all groups and
    // reloads the chosen one.
    view = finder.findRequiredView(source, R.id.tv_my_group, "field 'tvMyGroup' and method 'onClick'");
    target.tvMyGroup = finder.castView(view, R.id.tv_my_group, "field 'tvMyGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all_group, "field 'tvAllGroup' and method 'onClick'");
    target.tvAllGroup = finder.castView(view, R.id.tv_all_group, "field 'tvAllGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search box has no click handler; the activity attaches a text watcher that filters the
    // current list adapter.
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    // The group list gets only a field here; its item clicks are attached by the activity because
    // the item type depends on the tab.
    view = finder.findRequiredView(source, R.id.lv_group, "field 'lvGroup'");
    target.lvGroup = finder.castView(view, R.id.lv_group, "field 'lvGroup'");
    // Create group runs through onClick into a name prompt followed by a join-mode choice.
    view = finder.findRequiredView(source, R.id.tv_create_group, "field 'tvCreateGroup' and method 'onClick'");
    target.tvCreateGroup = finder.castView(view, R.id.tv_create_group, "field 'tvCreateGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Send talk on the list panel first asks which of the user's groups to post to.
    view = finder.findRequiredView(source, R.id.tv_send_talk, "field 'tvSendTalk' and method 'onClick'");
    target.tvSendTalk = finder.castView(view, R.id.tv_send_talk, "field 'tvSendTalk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The feed panel holds the open group's name, its actions, the member grid and the talk list.
    view = finder.findRequiredView(source, R.id.ll_feed, "field 'llFeed'");
    target.llFeed = finder.castView(view, R.id.ll_feed, "field 'llFeed'");
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'tvGroupName'");
    target.tvGroupName = finder.castView(view, R.id.tv_group_name, "field 'tvGroupName'");
    // The member text reloads the members and then opens the member panel.
    view = finder.findRequiredView(source, R.id.tv_members, "field 'tvMembers' and method 'onClick'");
    target.tvMembers = finder.castView(view, R.id.tv_members, "field 'tvMembers'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Post on the feed panel sends a talk straight to the open group, with no group picker.
    view = finder.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClick'");
    target.tvPost = finder.castView(view, R.id.tv_post, "field 'tvPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Edit and delete are bound for everyone, but the activity hides both unless the open group
    // marks the user as admin.
    view = finder.findRequiredView(source, R.id.tv_group_edit, "field 'tvGroupEdit' and method 'onClick'");
    target.tvGroupEdit = finder.castView(view, R.id.tv_group_edit, "field 'tvGroupEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_group_delete, "field 'tvGroupDelete' and method 'onClick'");
    target.tvGroupDelete = finder.castView(view, R.id.tv_group_delete, "field 'tvGroupDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The member grid and the talk list get item listeners from the activity: one toggles how many
    // members show, the other opens a talk's detail.
    view = finder.findRequiredView(source, R.id.gv_members, "field 'gvMembers'");
    target.gvMembers = finder.castView(view, R.id.gv_members, "field 'gvMembers'");
    view = finder.findRequiredView(source, R.id.lv_talk, "field 'lvTalk'");
    target.lvTalk = finder.castView(view, R.id.lv_talk, "field 'lvTalk'");
    // The member panel holds the admin label and the full member list, whose remove action is
    // wired by the activity.
    view = finder.findRequiredView(source, R.id.ll_members, "field 'llMembers'");
    target.llMembers = finder.castView(view, R.id.ll_members, "field 'llMembers'");
    view = finder.findRequiredView(source, R.id.tv_admin, "field 'tvAdmin'");
    target.tvAdmin = finder.castView(view, R.id.tv_admin, "field 'tvAdmin'");
    view = finder.findRequiredView(source, R.id.lv_members, "field 'lvMembers'");
    target.lvMembers = finder.castView(view, R.id.lv_members, "field 'lvMembers'");
    // The talk detail panel holds the talk text, the liker grid and the action texts.
    view = finder.findRequiredView(source, R.id.ll_talk, "field 'llTalk'");
    target.llTalk = finder.castView(view, R.id.ll_talk, "field 'llTalk'");
    view = finder.findRequiredView(source, R.id.tv_talk_content, "field 'tvTalkContent'");
    target.tvTalkContent = finder.castView(view, R.id.tv_talk_content, "field 'tvTalkContent'");
    view = finder.findRequiredView(source, R.id.gv_zan, "field 'gvZan'");
    target.gvZan = finder.castView(view, R.id.gv_zan, "field 'gvZan'");
    // Like goes to onClick, which sends a like or an unlike depending on the open talk's current
    // state.
    view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onClick'");
    target.tvLike = finder.castView(view, R.id.tv_like, "field 'tvLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Forward asks for one of the user's groups before the request is sent.
    view = finder.findRequiredView(source, R.id.tv_forward, "field 'tvForward' and method 'onClick'");
    target.tvForward = finder.castView(view, R.id.tv_forward, "field 'tvForward'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Delete talk is bound for every talk, but the activity shows it only on the user's own talks.
    view = finder.findRequiredView(source, R.id.tv_delete_talk, "field 'tvDeleteTalk' and method 'onClick'");
    target.tvDeleteTalk = finder.castView(view, R.id.tv_delete_talk, "field 'tvDeleteTalk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The comment list and the input box carry no click handler; typing @ in the box is caught by
    // a watcher in the activity.
    view = finder.findRequiredView(source, R.id.lv_comments, "field 'lvComments'");
    target.lvComments = finder.castView(view, R.id.lv_comments, "field 'lvComments'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
    // Send takes the box text and posts it as a comment or a reply, depending on which comment was
    // last tapped.
    view = finder.findRequiredView(source, R.id.tv_comment_send, "field 'tvCommentSend' and method 'onClick'");
    target.tvCommentSend = finder.castView(view, R.id.tv_comment_send, "field 'tvCommentSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing the fields lets the views be released; any code that runs after unbind sees null.
   */
  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llGroups = null;
    target.tvMyGroup = null;
    target.tvAllGroup = null;
    target.etSearch = null;
    target.lvGroup = null;
    target.tvCreateGroup = null;
    target.tvSendTalk = null;
    target.llFeed = null;
    target.tvGroupName = null;
    target.tvMembers = null;
    target.tvPost = null;
    target.tvGroupEdit = null;
    target.tvGroupDelete = null;
    target.gvMembers = null;
    target.lvTalk = null;
    target.llMembers = null;
    target.tvAdmin = null;
    target.lvMembers = null;
    target.llTalk = null;
    target.tvTalkContent = null;
    target.gvZan = null;
    target.tvLike = null;
    target.tvForward = null;
    target.tvDeleteTalk = null;
    target.lvComments = null;
    target.etComment = null;
    target.tvCommentSend = null;
  }
}
