/*
 * Inflates teen_mode_dialog_fragment and binds it, exposing the root, the ok_btn button, the
 * open_layout LinearLayout and the teen_close image. The inflate overloads hand the new tree to
 * bind. bind searches for ten required ids beneath the root in a fixed order and builds the
 * binding only after every search succeeds. The first absent id is turned into its resource name
 * and thrown inside a NullPointerException, so bind never returns a partly bound object.
 */
package app.pwd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallalix.welvomex.R;

public final class WelvoMexDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button okBtn;

  /**
   * A LinearLayout container; bind fails with ClassCastException if the element under open_layout
   * is another type.
   */
  @NonNull
  public final LinearLayout openLayout;

  /**
   * Typed ImageView, so callers get this view without a lookup or a cast.
   */
  @NonNull
  public final ImageView teenClose;

  /**
   * Argument order mirrors the lookup order in bind. Swapping two views of the same type, such as
   * teenDes and teenTitle, would still compile but would connect the wrong views.
   */
  public WelvoMexDialogFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button okBtn,
      @NonNull LinearLayout openLayout, @NonNull ImageView teenClose, @NonNull TextView teenDes,
      @NonNull ImageView teenImage, @NonNull TextView teenOpen, @NonNull ImageView teenRight,
      @NonNull TextView teenTitle, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.okBtn = okBtn;
    this.openLayout = openLayout;
    this.teenClose = teenClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelvoMexDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelvoMexDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the layout root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.teen_mode_dialog_fragment, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelvoMexDialogFragmentBinding bind(@NonNull View rootView) {
    // Updated before each search; when a break exits the block, it holds the id that was not
    // found.
    int id;
    missingId: {
      // The search covers only the descendants of rootView; a view with this id elsewhere in the
      // window is not considered.
      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.open_layout;
      LinearLayout openLayout = ViewBindings.findChildViewById(rootView, id);
      if (openLayout == null) {
        break missingId;
      }

      id = R.id.teen_close;
      ImageView teenClose = ViewBindings.findChildViewById(rootView, id);
      if (teenClose == null) {
        break missingId;
      }

      id = R.id.teen_des;
      TextView teenDes = ViewBindings.findChildViewById(rootView, id);
      if (teenDes == null) {
        break missingId;
      }

      id = R.id.teen_image;
      ImageView teenImage = ViewBindings.findChildViewById(rootView, id);
      if (teenImage == null) {
        break missingId;
      }

      id = R.id.teen_open;
      TextView teenOpen = ViewBindings.findChildViewById(rootView, id);
      if (teenOpen == null) {
        break missingId;
      }

      id = R.id.teen_right;
      ImageView teenRight = ViewBindings.findChildViewById(rootView, id);
      if (teenRight == null) {
        break missingId;
      }

      id = R.id.teen_title;
      TextView teenTitle = ViewBindings.findChildViewById(rootView, id);
      if (teenTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      // view1 and view2 are checked only for presence, because the View type accepts any widget.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Runs only when all ten lookups returned non-null views.
      return new WelvoMexDialogFragmentBinding((ConstraintLayout) rootView, okBtn, openLayout,
          teenClose, teenDes, teenImage, teenOpen, teenRight, teenTitle, view1, view2);
    }
    // For example, with teen_right absent the checks stop at that step, teen_title and the later
    // ids are never searched, and the message names teen_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
