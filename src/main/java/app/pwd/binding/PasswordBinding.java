/*
 * Gives typed access to the views of activity_password: the root ConstraintLayout, a
 * MaterialToolbar and a PayPsdInputView named password. The inflate overloads build the layout and
 * route its root through bind, which either returns a binding with both children found or throws.
 */
package app.pwd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallalix.welvomex.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.tallalix.welvomex.views.PayPsdInputView;

/**
 * Binds activity_password.
 */
public final class PasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final PayPsdInputView password;

  public PasswordBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull PayPsdInputView password) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.password = password;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps bind working on the root itself;
    // with attachToParent true, parent must be given.
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so the exception below can name the first missing
    // view.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.password;
      PayPsdInputView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PasswordBinding((ConstraintLayout) rootView, toolbar, password);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
