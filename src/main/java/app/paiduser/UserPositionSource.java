/*
 * Finds where a given item's user sits in the paid user list and emits that position once, for
 * ItemUpdateConsumer to replace the row.
 */
package app.paiduser;

import android.text.TextUtils;

import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.operators.observable.ObservableCreate;

public final class UserPositionSource implements ObservableOnSubscribe<Integer> {
    public final ActiveUserCallback callback;
    public final PaidUserItem item;

    public UserPositionSource(ActiveUserCallback callback, PaidUserItem item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        // Emits the adapter position of the item with the same jid, or -1
        int index = -1;
        // Reads the adapter's live list at subscription time, so rows added later are not seen.
        List<PaidUserItem> list = callback.fragment.getAdapterItems();
        for (int j = 0; j < list.size(); j++) {
            PaidUserItem userItem = list.get(j);
            // The first match wins, and TextUtils.equals also counts two null jids as equal.
            if (TextUtils.equals(userItem.jid, item.jid)) {
                index = j;
                break;
            }
        }
        ((ObservableEmitter) emitter).onNext(index);
    }
}
