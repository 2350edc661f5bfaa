/*
 * Finds each child view by id under a source view, checks it against the expected widget type and
 * stores it in the matching field of the target view. unbind sets those fields and the stored
 * target back to null. Calling unbind a second time throws IllegalStateException.
 */
package com.dorvavo.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvavo.projecttemplate.R;

public class NativeStartAppView_ViewBinding implements Unbinder {
  private NativeStartAppView target;

  @UiThread
  public NativeStartAppView_ViewBinding(NativeStartAppView target) {
    // With no separate source, the target view itself is the root that is searched for the ids.
    this(target, target);
  }

  @UiThread
  public NativeStartAppView_ViewBinding(NativeStartAppView target, View source) {
    this.target = target;

    // The quoted field name is used in the error that is raised when the id is missing or the view
    // has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivAppIcon = Utils.findRequiredViewAsType(source, R.id.ivAppIcon, "field 'ivAppIcon'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
    target.nativeAdUnit = Utils.findRequiredViewAsType(source, R.id.native_ad_unit, "field 'nativeAdUnit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NativeStartAppView target = this.target;
    // The target reference is nulled just below, so any later call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivAppIcon = null;
    target.tvDescription = null;
    target.btnAction = null;
    target.nativeAdUnit = null;
  }
}
