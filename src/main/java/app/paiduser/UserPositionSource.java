package app.paiduser;

import android.text.TextUtils;

import java.util.List;

import operators.ObservableWrapper;

import app.source.Emitter;
import app.source.ObservableOnSubscribe;

/**
 * Looks up the row whose jid matches the loaded item.
 */
public final class UserPositionSource implements ObservableOnSubscribe<Integer> {
    public final ActiveUserCallback callback;
    public final PaidUserItem item;

    public UserPositionSource(ActiveUserCallback callback, PaidUserItem item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void subscribe(Emitter<Integer> emitter) throws Exception {
        // Emits the adapter position of the item with the same jid, or -1
        int index = -1;
        List<PaidUserItem> list = callback.fragment.getAdapterItems();
        for (int j = 0; j < list.size(); j++) {
            PaidUserItem userItem = list.get(j);
            // Matches the first row only; TextUtils.equals also treats two null jids as equal.
            if (TextUtils.equals(userItem.jid, item.jid)) {
                index = j;
                break;
            }
        }
        ((ObservableWrapper.SourceEmitter) emitter).onNext(index);
    }
}
