/*
 * Inflates fragment_edu_layout and binds it, exposing the root and the exit_edu TextView. The
 * inflate overloads pass the new tree to bind. bind requires container, edu_title and exit_edu, in
 * that order, and throws on the first one that is absent.
 */
package app.pwd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallalix.welvomex.R;

public final class FragmentEduLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Besides the root, this is the only view offered as a field; bind still insists that container
   * and edu_title exist.
   */
  @NonNull
  public final TextView exitEdu;

  public FragmentEduLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ConstraintLayout eduTitle,
      @NonNull TextView exitEdu) {
    this.rootView = rootView;
    this.exitEdu = exitEdu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEduLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEduLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent, because attachToParent is not passed on to
    // the inflater.
    View root = inflater.inflate(R.layout.fragment_edu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEduLayoutBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error path reports the first missing view; for example, an
    // absent edu_title gives a message naming edu_title, since container was found first.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edu_title;
      ConstraintLayout eduTitle = ViewBindings.findChildViewById(rootView, id);
      if (eduTitle == null) {
        break missingId;
      }

      id = R.id.exit_edu;
      TextView exitEdu = ViewBindings.findChildViewById(rootView, id);
      if (exitEdu == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentEduLayoutBinding((ConstraintLayout) rootView, container, eduTitle,
          exitEdu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
