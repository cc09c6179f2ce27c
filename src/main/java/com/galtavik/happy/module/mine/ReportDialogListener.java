/*
 * Confirm callback given to the work info dialog. It holds the fragment reference and declares no
 * methods of its own.
 */
package com.galtavik.happy.module.mine;

import com.galtavik.happy.ui.widgets.WorkInfoDialog;

public final class ReportDialogListener implements WorkInfoDialog.ConfirmCallback {
    public final MineFragment fragment;    // 外部类主体fragment引用，方便持有

    public ReportDialogListener(MineFragment fragment) {
        this.fragment = fragment;
    }
}
