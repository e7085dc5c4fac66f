package widget

import android.app.Dialog
import android.content.Context
import android.view.View

/** A dialog that shows one view and is only left through that view's own buttons. */
class LoadingDialog(context: Context, view: View, themeResId: Int) : Dialog(context, themeResId) {
    init {
        setContentView(view)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
