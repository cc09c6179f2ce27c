/*
 * A menu action that opens ReportDialogFragment for the jid fixed at construction, with "chatroom"
 * as the second argument.
 */
package menu;

import androidx.fragment.app.FragmentActivity;

import app.chat.message.MessageItem;

import com.galtavik.happy.module.dialog.ReportDialogFragment;

/**
 * Opens the report dialog for the user who sent the message.
 */
public final class ReportAction extends MessageAction {
    public final FragmentActivity activity;
    public final String jid;

    public ReportAction(FragmentActivity activity, String label, String jid) {
        super(label);
        this.activity = activity;
        this.jid = jid;
    }

    @Override
    public void run(MessageItem item, FragmentActivity host) {
        // Uses the activity captured at construction, not the host passed to run, to get the
        // fragment manager; the message item is not read.
        ReportDialogFragment.newInstance(jid, "chatroom")
                .show(activity.getSupportFragmentManager(), ReportDialogFragment.class.getName());
    }
}
