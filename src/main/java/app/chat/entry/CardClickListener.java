/*
 * Handles a click according to the id it was built with, and casts owner and item to the types
 * that id expects. Callers must pair them to match: a mismatch throws ClassCastException, except
 * under id 0, where it is caught.
 */
package app.chat.entry;

import android.view.View;

import app.discovery.holder.LanguageHeaderAdapter;
import co.weldania.core.dao.User;
import com.galtavik.happy.module.mine.MiUserDetailActivity;
import follow.FollowItemHolder;

/**
 * A row's click, picked by its id. 0: a web page's refresh loads its address again; 2: a language
 * header hands its language to the list's item listener; 3: a follow row opens that person's
 * profile, its list's type as the source.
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
            case 0:
                // Any exception while reloading, including a wrong owner or item type, is printed
                // and the click does nothing more.
                try {
                    BaseWebPage.loadPageUrl(((GameWebPage) owner).binding.webView, (String) item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                MiUserDetailActivity.startWithJid(v.getContext(), ((User) item).getJId(), ((FollowItemHolder) owner).tag, null, -1);
                break;
            // Every id other than 0 and 3 takes this branch, so an unknown id also casts owner to
            // LanguageHeaderAdapter.
            case 2:
            default:
                ((LanguageHeaderAdapter) owner).adapter.onItemClick(item);
                break;
        }
    }
}
