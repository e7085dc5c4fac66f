/*
 * Abstract ConstraintLayout base for bottom-sheet content that keeps a reference to its
 * BottomDialog; subclasses close the sheet through dismiss(), which needs that dialog set first.
 */
package com.tallalix.commonxy.dialog;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import bottomdialog.BottomDialog;

public abstract class BottomView extends ConstraintLayout {

    public BottomDialog bottomDialog;

    public BottomView(Context context) {
        super(context);
    }

    public abstract void dismiss();

    public void onDialogReady() {
    }

    public BottomDialog getBottomDialog() {
        return bottomDialog;
    }

    public void setBottomDialog(BottomDialog bottomDialog) {
        this.bottomDialog = bottomDialog;
    }
}
