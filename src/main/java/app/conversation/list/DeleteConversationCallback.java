/*
 * Handles the outcome of deleting a thread. On success it cancels that jid's notifications and
 * removes the row from the fragment that started the delete and, when that fragment is hosted in
 * MessagesFragment, from the sibling tab as well. On failure it shows a toast. onSubscribe ignores
 * the disposable, so the delete cannot be cancelled through this observer.
 */
package app.conversation.list;

import app.databinding.AbstractTabPagerBinding;
import conversation.ConversationModel;

import android.widget.Toast;

import com.galtavik.happy.R;
import com.galtavik.happy.module.messages.MessagesFragment;
import com.galtavik.happy.module.notify.NotifyManager;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class DeleteConversationCallback implements CompletableObserver {
    public final BaseConversationFragment fragment;
    public final ConversationModel conversation;

    public DeleteConversationCallback(BaseConversationFragment fragment, ConversationModel conversation) {
        this.fragment = fragment;
        this.conversation = conversation;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onComplete() {
        final BaseConversationFragment fragment = DeleteConversationCallback.this.fragment;
        final ConversationModel model = DeleteConversationCallback.this.conversation;
        String[] jids = {model.jid};
        NotifyManager.getInstance().cancelNotifications(jids);
        // indexOf returns -1 when the model is no longer listed, and removeItemAt ignores that.
        fragment.removeItemAt(fragment.adapter.items.indexOf(model));
        if (fragment.getParentFragment() instanceof MessagesFragment) {
            MessagesFragment messagesFragment = (MessagesFragment) fragment.getParentFragment();
            // Remove the same conversation from the sibling tab as well
            BaseConversationFragment removedFragment = null;
            // Only these two fragment types have a sibling to update; any other type removes only
            // its own row.
            if (fragment instanceof ContactListFragment) {
                removedFragment = ((AbstractTabPagerBinding) messagesFragment.binding).viewPager.getRewardConversationsFragment();
            } else if (fragment instanceof RewardSmsConversationFragment) {
                removedFragment = ((AbstractTabPagerBinding) messagesFragment.binding).viewPager.getConversationsFragment();
            }
            if (removedFragment != null) {
                String[] otherJids = {model.jid};
                NotifyManager.getInstance().cancelNotifications(otherJids);
                // The sibling is searched with indexOf on the same model, so its row is removed
                // only if an equal object is in that list; otherwise the -1 is ignored.
                removedFragment.removeItemAt(removedFragment.adapter.items.indexOf(model));
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        // Uses the fragment's context directly; nothing is shown if the fragment is no longer
        // attached when the error arrives.
        if (fragment.getContext() == null) {
            return;
        }
        Toast.makeText(fragment.getContext(), fragment.getContext().getString(R.string.delete_failed), Toast.LENGTH_SHORT).show();
    }
}
