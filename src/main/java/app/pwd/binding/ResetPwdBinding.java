/*
 * Gives typed access to the views of activity_reset_pwd: the root ConstraintLayout, a
 * MaterialToolbar and a LinearLayout named appealLayout. inflate creates the layout and passes its
 * root to bind, which finds both children and returns the binding, or throws when one is missing.
 */
package app.pwd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallalix.welvomex.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binds activity_reset_pwd.
 */
public final class ResetPwdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout appealLayout;

  public ResetPwdBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull LinearLayout appealLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.appealLayout = appealLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the root is attached by hand when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPwdBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the id of the missing view.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.appeal_layout;
      // The lookup is typed by the variable, so a view with this id that is not a LinearLayout
      // fails with ClassCastException rather than with the error below.
      LinearLayout appealLayout = ViewBindings.findChildViewById(rootView, id);
      if (appealLayout == null) {
        break missingId;
      }

      return new ResetPwdBinding((ConstraintLayout) rootView, toolbar, appealLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
