// Stand-in for the dialog library com.dou361.dialogui (not served by any registry here): the
// loading dialog that the app shows while it connects.
package com.dou361.dialogui;

import android.app.Dialog;
import android.content.Context;

import com.dou361.dialogui.bean.BuildBean;

public final class DialogUIUtils {
    private DialogUIUtils() {}

    /** The stand-in keeps no app-wide state, so there is nothing to set up. */
    public static void init(Context appContext) {}

    public static BuildBean showLoading(Context context, CharSequence msg, boolean isVertical,
            boolean cancelable, boolean outsideTouchable, boolean isWhiteBg) {
        return new BuildBean(context, msg, isVertical, cancelable, outsideTouchable, isWhiteBg);
    }

    /** Closes the dialog if it is showing; null is allowed. */
    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
