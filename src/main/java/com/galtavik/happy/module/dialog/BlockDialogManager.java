/*
 * Process-wide holder of at most one BlockDialog. show builds the dialog lazily and displays it
 * full screen while the session is blocked; when the session is not blocked, show calls dismiss
 * instead. dismiss disposes the countdown subscription, closes the window and drops the reference,
 * so the next show builds a fresh dialog from current block info. addListener and removeListener
 * edit a plain list.
 */
package com.galtavik.happy.module.dialog;

import android.content.Context;

import account.SessionManager;

import java.util.ArrayList;

/**
 * Handle the blocked dialog logic
 */
public final class BlockDialogManager {

    public static BlockDialogManager instance;
    public final ArrayList<BlockDialogListener> listeners = new ArrayList<>();
    public BlockDialog dialog;

    /**
     * Creates the instance on the first call, locking on the class so that concurrent first calls
     * construct only one.
     */
    public static BlockDialogManager getInstance() {
        if (instance == null) {
            synchronized (BlockDialogManager.class) {
                if (instance == null) {
                    instance = new BlockDialogManager();
                }
            }
        }
        return instance;
    }

    public final void show(final Context context) {
        if (SessionManager.isBlocked()) {
            // A dialog already built for an earlier context is reused, keeping the texts and
            // countdown it was built with.
            if (dialog == null) {
                dialog = new BlockDialog(context);
            }
            BlockDialog bd = dialog;
            androidx.appcompat.app.AlertDialog dialog = bd.dialog;
            if (dialog == null) return;
            // Any exception from showing or resizing is swallowed. The dialog reference stays set,
            // so a later show retries with the same instance.
            try {
                dialog.setCancelable(false);
                dialog.show();
                // Full-screen attributes are applied after show.
                bd.applyFullScreen();
            } catch (Exception e) {

            }
        } else {
            // When the session is not blocked, any open block dialog is closed.
            dismiss();
        }
    }

    public final void dismiss() {
        final BlockDialog blockDialog = dialog;
        if (blockDialog != null) {
            // Disposing first stops further ticks from updating views of a dialog that is being
            // discarded.
            if (blockDialog.countdownSubscription != null && !blockDialog.countdownSubscription.isDisposed()) {
                blockDialog.countdownSubscription.dispose();
            }
            final androidx.appcompat.app.AlertDialog alertDialog = blockDialog.dialog;
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            // Clearing the reference makes the next show build a new BlockDialog.
            dialog = null;
        }
    }

    public final void addListener(BlockDialogListener listener) {
        listeners.add(listener);
    }

    public final void removeListener(BlockDialogListener listener) {
        listeners.remove(listener);
    }

    public interface BlockDialogListener {
        void onBlockDialogChanged();
    }

}
