/*
 * Hooks called with the footer holder once when it is created and again on every bind.
 */
package app.recycler;

public interface FooterListener<S> {
    void onCreateFooter(S footer);

    void onFooterUpdate(S footer);
}
