/*
 * Fills the three header fields of InviteFriendActivity.ViewHolder from the inflated header view.
 * Each id is treated as required, so a missing one fails at bind time. unbind nulls the fields and
 * throws on a second call. No click listeners are involved.
 */
package com.raldavan.ydyxmall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;

public class InviteFriendActivity$ViewHolder_ViewBinding implements Unbinder {
  private InviteFriendActivity.ViewHolder target;

  public InviteFriendActivity$ViewHolder_ViewBinding(InviteFriendActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.imgQrCodeContent = Utils.findRequiredViewAsType(source, R.id.img_qr_code_content, "field 'imgQrCodeContent'", ImageView.class);
    target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tvInvitationCode'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteFriendActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind reach the IllegalStateException above.
    this.target = null;

    target.imgQrCodeContent = null;
    target.tvInvitationCode = null;
    target.tvExplain = null;
  }
}
