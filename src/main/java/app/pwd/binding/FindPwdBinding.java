/*
 * Gives typed access to the views of activity_find_pwd: the root ConstraintLayout, a
 * MaterialToolbar and six TextViews. inflate creates the layout and hands its root to bind, which
 * finds each child by id in a fixed order and either builds the binding or throws naming the first
 * absent view. All fields are final and set once, so a binding never switches to another layout.
 */
package app.pwd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallalix.welvomex.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binds activity_find_pwd.
 */
public final class FindPwdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView emailDescText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView findEmailCopy;

  @NonNull
  public final TextView notesText;

  @NonNull
  public final TextView resetCodeCopy;

  @NonNull
  public final TextView resetCodeText;

  /**
   * Takes views that are already found; bind is the path that checks them, and this constructor
   * does no checks of its own.
   */
  public FindPwdBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TextView emailDescText, @NonNull TextView emailText, @NonNull TextView findEmailCopy, @NonNull TextView notesText, @NonNull TextView resetCodeCopy, @NonNull TextView resetCodeText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.emailDescText = emailDescText;
    this.emailText = emailText;
    this.findEmailCopy = findEmailCopy;
    this.notesText = notesText;
    this.resetCodeCopy = resetCodeCopy;
    this.resetCodeText = resetCodeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the root is added by hand only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_find_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindPwdBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so a break leaves id pointing at the view that was
    // missing.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.email_desc_text;
      TextView emailDescText = ViewBindings.findChildViewById(rootView, id);
      if (emailDescText == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.find_email_copy;
      TextView findEmailCopy = ViewBindings.findChildViewById(rootView, id);
      if (findEmailCopy == null) {
        break missingId;
      }

      id = R.id.notes_text;
      TextView notesText = ViewBindings.findChildViewById(rootView, id);
      if (notesText == null) {
        break missingId;
      }

      id = R.id.reset_code_copy;
      TextView resetCodeCopy = ViewBindings.findChildViewById(rootView, id);
      if (resetCodeCopy == null) {
        break missingId;
      }

      // Checked last, so this view is reported missing only when all six before it were found.
      id = R.id.reset_code_text;
      TextView resetCodeText = ViewBindings.findChildViewById(rootView, id);
      if (resetCodeText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the given root is not a ConstraintLayout.
      return new FindPwdBinding((ConstraintLayout) rootView, toolbar, emailDescText, emailText, findEmailCopy, notesText, resetCodeCopy, resetCodeText);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
