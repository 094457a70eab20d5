/*
 * Binds five views of the author share screen into fields of a FeedAuthorShareActivity: nickname,
 * fans, good-at, register date and a circular profile picture. No click handling is attached.
 * unbind nulls those fields and throws if called a second time.
 */
package com.calnetor.irr.home.homev2.share;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.home.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeedAuthorShareActivity_ViewBinding implements Unbinder {
  private FeedAuthorShareActivity target;

  @UiThread
  public FeedAuthorShareActivity_ViewBinding(FeedAuthorShareActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedAuthorShareActivity_ViewBinding(FeedAuthorShareActivity target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, throws here with the quoted field name in
    // the message.
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'mTvFans'", TextView.class);
    target.mTvGoodAt = Utils.findRequiredViewAsType(source, R.id.tv_good_at, "field 'mTvGoodAt'", TextView.class);
    target.mTvRegisterDate = Utils.findRequiredViewAsType(source, R.id.tv_register_date, "field 'mTvRegisterDate'", TextView.class);
    target.mIvProfilePicture = Utils.findRequiredViewAsType(source, R.id.iv_profile_picture, "field 'mIvProfilePicture'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedAuthorShareActivity target = this.target;
    // The target is read and cleared before the fields, so a repeated unbind finds null and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNickName = null;
    target.mTvFans = null;
    target.mTvGoodAt = null;
    target.mTvRegisterDate = null;
    target.mIvProfilePicture = null;
  }
}
