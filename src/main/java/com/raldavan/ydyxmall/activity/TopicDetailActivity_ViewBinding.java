/*
 * Connects TopicDetailActivity's annotated fields and click handlers to the views under a given
 * root. The constructor finds each required view by id, casts it to the field's type, and for
 * clickable views installs a DebouncingOnClickListener that forwards to onViewClicked: layout_link
 * calls the no-argument overload, every other clickable view calls the View overload so the
 * activity can switch on the id. It also loads reasonList from the report_reason string array.
 * unbind undoes all of this and can be called once.
 */
package com.raldavan.ydyxmall.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lzy.ninegrid.NineGridView;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.widget.CircleImageView;
import com.raldavan.ydyxmall.widget.FollowButton;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind throw.
   */
  private TopicDetailActivity target;

  /**
   * The clickable views are kept here as well, so unbind can still detach their listeners after
   * the target's fields are cleared.
   */
  private View ivTitleBarBackView;
  private View btnSendView;
  private View edtCommentView;
  private View tvJbView;
  private View followButtonView;
  private View layoutLinkView;
  private View tvTitleRightView;

  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail; the description string names the field and method so
    // that failure says which binding broke.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "field 'ivTitleBarBack' and method 'onViewClicked'");
    target.ivTitleBarBack = Utils.castView(view, R.id.iv_title_bar_back, "field 'ivTitleBarBack'", ImageView.class);
    ivTitleBarBackView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, which is how one handler tells the back, send,
        // comment, report, follow and submit views apart.
        target.onViewClicked(v);
      }
    });
    // Views without a click binding use the combined find-and-cast lookup and keep no extra
    // reference.
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_comment, "field 'edtComment' and method 'onViewClicked'");
    target.edtComment = Utils.castView(view, R.id.edt_comment, "field 'edtComment'", TextView.class);
    edtCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_comment, "field 'recyclerView'", RecyclerView.class);
    target.cvDiscoverMerchantMyInterestIcon = Utils.findRequiredViewAsType(source, R.id.cv_discover_merchant_my_interest_icon, "field 'cvDiscoverMerchantMyInterestIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", NineGridView.class);
    target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircle'", TextView.class);
    // The report view both fills tvJb and triggers the switch into report mode.
    view = Utils.findRequiredView(source, R.id.tv_jb, "field 'tvJb' and method 'onViewClicked'");
    target.tvJb = Utils.castView(view, R.id.tv_jb, "field 'tvJb'", TextView.class);
    tvJbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvListTitle = Utils.findRequiredViewAsType(source, R.id.tv_list_title, "field 'tvListTitle'", TextView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.follow_button, "field 'followButton' and method 'onViewClicked'");
    target.followButton = Utils.castView(view, R.id.follow_button, "field 'followButton'", FollowButton.class);
    followButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUpShow = Utils.findRequiredViewAsType(source, R.id.tv_up_show, "field 'tvUpShow'", TextView.class);
    target.imgLink = Utils.findRequiredViewAsType(source, R.id.img_link, "field 'imgLink'", ImageView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_link, "field 'layoutLink' and method 'onViewClicked'");
    target.layoutLink = Utils.castView(view, R.id.layout_link, "field 'layoutLink'", LinearLayout.class);
    layoutLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The link row is bound to the no-argument onViewClicked, which reads the stored dynamic
        // rather than the view.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The string array comes from the root view's context resources, so it is available before
    // onCreate reads the extras.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.reasonList = res.getStringArray(R.array.report_reason);
  }

  @Override
  public void unbind() {
    // The target is read into a local, then the field is nulled, so any later unbind hits the
    // check above.
    TopicDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.ivTitleBarBack = null;
    target.tvTitleBarTitle = null;
    target.btnSend = null;
    target.edtComment = null;
    target.layoutBottom = null;
    target.recyclerView = null;
    target.cvDiscoverMerchantMyInterestIcon = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.gridView = null;
    target.tvCircle = null;
    target.tvJb = null;
    target.tvComment = null;
    target.tvOk = null;
    target.tvListTitle = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.followButton = null;
    target.tvUpShow = null;
    target.imgLink = null;
    target.tvLink = null;
    target.layoutLink = null;
    target.tvTitleRight = null;

    // Each listener captured the target in its constructor closure; removing them stops the views
    // from keeping the activity reachable.
    ivTitleBarBackView.setOnClickListener(null);
    ivTitleBarBackView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    edtCommentView.setOnClickListener(null);
    edtCommentView = null;
    tvJbView.setOnClickListener(null);
    tvJbView = null;
    followButtonView.setOnClickListener(null);
    followButtonView = null;
    layoutLinkView.setOnClickListener(null);
    layoutLinkView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
