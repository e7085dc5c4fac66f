/*
 * Shows one BottomView in a dialog pinned to the bottom edge, at full width and content height.
 * The constructor links the view to its dialog before making it the content, and show notifies the
 * view after the dialog is on screen.
 */
package bottomdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.tallalix.commonxy.R$style;
import com.tallalix.commonxy.dialog.BottomView;

/** A dialog at the bottom of the screen that holds one BottomView. */
public class BottomDialog extends Dialog {
    private final BottomView bottomView;

    public BottomDialog(Context context, BottomView bottomView, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context, R$style.BottomDialogStyle);
        this.bottomView = bottomView;
        bottomView.setBottomDialog(this);
        setContentView(bottomView);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = getWindow();
        // getWindow can return null; the gravity and size are then left to the style.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void show() {
        super.show();
        // Called after super.show, so the dialog is already showing when the view is notified.
        bottomView.onDialogReady();
    }

    public void dismissDialog() {
        // The check makes a repeat call do nothing once the dialog is gone.
        if (isShowing()) {
            dismiss();
        }
    }
}
