/*
 * Handles clicks on a web page's views by id. Only id 1 is handled, and it expects page to be a
 * HomeWebPage and url to be the address to load.
 */
package app.chat.entry;

import android.view.View;

/**
 * A web page's click, picked by its id. 1: the result page's load-state view loads the page again;
 * a page that cannot load is released.
 */
public final class PageListener implements View.OnClickListener {

    public final int id;
    public final BaseWebPage<?> page;
    public final String url;

    public PageListener(int id, BaseWebPage<?> page, String url) {
        this.id = id;
        this.page = page;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        switch (id) {
            case 1: {
                HomeWebPage home = (HomeWebPage) page;
                // A page whose binding is gone has no web view, so the click is dropped.
                if (home.binding == null) {
                    return;
                }
                try {
                    BaseWebPage.loadPageUrl(home.binding.webView, url);
                } catch (Exception e) {
                    e.printStackTrace();
                    home.release();
                }
                break;
            }
            default:
                // Any other id is a construction error, so it fails at once instead of being
                // ignored.
                throw new IllegalStateException("PageListener " + id);
        }
    }
}
