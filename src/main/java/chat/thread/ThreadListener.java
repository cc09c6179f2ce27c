/*
 * Callback pair that the conversation lists implement to hear about added threads and updated
 * threads.
 */
package chat.thread;

import conversation.ConversationModel;

public interface ThreadListener {

    void onThreadAdded(ConversationModel thread);

    void onThreadUpdated(ConversationModel thread);

}
