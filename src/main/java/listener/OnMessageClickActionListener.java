/*
 * Callbacks of a message row: a tap passes the row's item untyped, and a long press passes the
 * pressed view with an OnlineStatusTarget.
 */
package listener;

import android.view.View;

import app.status.OnlineStatusTarget;

/**
 * What a row of the messages lists reports: a tap on its item, a long press on its view.
 */
public interface OnMessageClickActionListener {
    void onItemClick(Object item);

    void onItemLongClick(View view, OnlineStatusTarget item);
}
