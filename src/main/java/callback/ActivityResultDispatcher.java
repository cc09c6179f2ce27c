/*
 * Stands in for an activity-result lambda. owner and id are fixed at construction, and
 * onActivityResult switches on id, casting owner to the type that id implies. The result object
 * itself is never read, and an id without a case throws IllegalStateException naming the id.
 */
package callback;

import androidx.activity.result.ActivityResultCallback;

import app.payment2.PayChannelDialog;

/**
 * A lambda group of the app: the id given by the caller picks what it does with its owner when an
 * activity result comes back.
 */
public final class ActivityResultDispatcher implements ActivityResultCallback<Object> {
    public final Object owner;
    public final int id;

    public ActivityResultDispatcher(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (id) {
            case 6:
                // PayChannelDialog: the fill-user-info page has answered (its contract has told
                // the payment listener); the dialog that launched it goes.
                ((PayChannelDialog) owner).dismissAllowingStateLoss();
                break;
            default:
                throw new IllegalStateException("ActivityResultDispatcher " + id);
        }
    }
}
