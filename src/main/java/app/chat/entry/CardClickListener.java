package app.chat.entry;

import android.view.View;

import app.discovery.holder.LanguageHeaderAdapter;

/**
 * A row's click, picked by its id. 2: a language header hands its language to the list's item
 * listener.
 */
public final class CardClickListener implements View.OnClickListener {
    public final int id;
    public final Object owner;
    public final Object item;

    public CardClickListener(int id, Object owner, Object item) {
        this.id = id;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (id) {
            case 2:
            default:
                ((LanguageHeaderAdapter) owner).adapter.onItemClick(item);
                break;
        }
    }
}
