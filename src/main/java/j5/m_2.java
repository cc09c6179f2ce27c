/*
 * An Observable source that, for every id, maps a list of online-status targets to their jids and
 * emits that list once.
 */
package j5;

import java.util.ArrayList;
import java.util.List;

import app.status.OnlineStatusTarget;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * A source picked by its id. 11: the jids of the given online-status targets, as one list, for
 * the bulk status request.
 */
public final class m_2 implements ObservableOnSubscribe<Object> {
    public final Object value;
    public final int id;

    public m_2(Object value, int id) {
        this.value = value;
        this.id = id;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        switch (id) {
            case 11:
            default: {
                List<String> jids = new ArrayList<>();
                // value must be a List of OnlineStatusTarget; any other type throws
                // ClassCastException.
                for (Object target : (List<?>) value) {
                    jids.add(((OnlineStatusTarget) target).getJid());
                }
                // One emission, then completion; an empty input emits an empty list.
                emitter.onNext(jids);
                emitter.onComplete();
            }
        }
    }
}
