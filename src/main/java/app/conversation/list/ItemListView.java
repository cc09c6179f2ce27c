/*
 * Contract for a list screen: supply its adapter, load items, update one conversation.
 */
package app.conversation.list;

import adapter.MatchAdapter;
import conversation.ConversationModel;

public interface ItemListView {
    MatchAdapter getPresenter();

    void loadData();

    void updateItem(ConversationModel conversationModel);
}
