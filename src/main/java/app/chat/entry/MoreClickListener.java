/*
 * Sends a click by id: id 0 reuses CardClickListener's reload, so owner must be a GameWebPage and
 * item its address string. Any other id casts owner to LanguageMoreAdapter.
 */
package app.chat.entry;

import android.view.View;

import app.discovery.holder.LanguageMoreAdapter;

/**
 * A row's click, picked by its id. 0: a web page's empty view retries, loading its address again;
 * 2: the "more languages" row hands its item to the list's item listener.
 */
public final class MoreClickListener implements View.OnClickListener {
    public final int id;
    public final Object owner;
    public final Object item;

    public MoreClickListener(int id, Object owner, Object item) {
        this.id = id;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (id == 0) {
            new CardClickListener(0, owner, item).onClick(v); // the same reload as the page's refresh button
            return;
        }
        ((LanguageMoreAdapter) owner).adapter.onItemClick(item);
    }
}
