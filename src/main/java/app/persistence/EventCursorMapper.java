/*
 * Holds a type code and three untyped slots, whose meaning depends on the entry point. apply reads
 * event rows from a cursor into StoredEvent objects; each payload comes either from the row itself
 * or from separate payload rows. accept either refreshes a gift entry presenter or applies online
 * statuses to anchors and emits the list.
 */
package app.persistence;

import android.database.Cursor;

import androidx.databinding.ViewDataBinding;

import app.chat.entry.GiftEntryPresenter;
import app.encoding.Column;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableCreate;
import app.listeners.TextViewListener;
import app.transport.EncodedPayload;
import app.transport.EventRecord;
import app.transport.TransportContext;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import match.AnchorItem;
import match.MatchViewModel;

import java.util.HashMap;
import java.util.List;

public final class EventCursorMapper implements TableQueries.CursorMapper, Consumer {
    /**
     * Selects the accept branch: 1 refreshes a presenter, and any other value, including the 2 set
     * by the map constructor, updates anchor statuses.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The list goes into second and the emitter into third, matching what the default accept
     * branch reads.
     */
    public EventCursorMapper(HashMap hashMap, ObservableEmitter subscriber, List list) {
        this.type = 2;
        this.first = hashMap;
        this.third = subscriber;
        this.second = list;
    }

    /**
     * Reads the slots as queries (first), output list (second) and transport context (third). Each
     * row adds one event to the list; the columns are id, name, time, elapsed time, encoding,
     * inline bytes, optional code and an inline flag, in that order.
     */
    @Override
    public final Object apply(Object obj) {
        Column encoding;
        TableQueries tableQueries = (TableQueries) this.first;
        List list = (List) this.second;
        TransportContext transportContext = (TransportContext) this.third;
        Cursor cursor = (Cursor) obj;
        tableQueries.getClass();
        while (cursor.moveToNext()) {
            long j = cursor.getLong(0);
            int i = cursor.getInt(7);
            EventRecord.Builder builder = new EventRecord.Builder();
            builder.metadata = new HashMap();
            builder.setName(cursor.getString(1));
            builder.time = Long.valueOf(cursor.getLong(2));
            builder.elapsedTime = Long.valueOf(cursor.getLong(3));
            // A nonzero column 7 means the bytes are inline in column 5. Otherwise they are
            // fetched from event_payloads for this id in sequence_num order and read through the
            // mapper passed to readCursor.
            if (i != 0) {
                String string = cursor.getString(4);
                // A null encoding column falls back to the default encoding, in both payload
                // branches.
                if (string != null) {
                    encoding = new Column(string);
                } else {
                    encoding = TableQueries.DEFAULT_ENCODING;
                }
                builder.setPayload(new EncodedPayload(encoding, cursor.getBlob(5)));
            } else {
                String string2 = cursor.getString(4);
                if (string2 != null) {
                    encoding = new Column(string2);
                } else {
                    encoding = TableQueries.DEFAULT_ENCODING;
                }
                builder.setPayload(new EncodedPayload(encoding, (byte[]) TableQueries.readCursor(tableQueries.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(j)}, null, null, "sequence_num"), new com.facebook.u_2(5))));
            }
            // The code is set only when column 6 is not null; otherwise the builder's code is left
            // untouched.
            if (!cursor.isNull(6)) {
                builder.code = Integer.valueOf(cursor.getInt(6));
            }
            list.add(new StoredEvent(j, transportContext, builder.build()));
        }
        return null;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 1:
                GiftEntryPresenter giftEntryPresenter = (GiftEntryPresenter) this.first;
                TextViewListener textViewListener = (TextViewListener) this.second;
                ViewDataBinding binding = (ViewDataBinding) this.third;
                giftEntryPresenter.refresh(textViewListener, binding);
                return;
            default:
                HashMap hashMap = (HashMap) this.first;
                ObservableEmitter subscriber = (ObservableEmitter) this.third;
                List list = (List) this.second;
                MatchViewModel viewModel = MatchViewModel.INSTANCE;
                // Each returned jid must be a key in the map, or the lookup yields null and the
                // assignment fails. Anchors are updated in place before the same list is emitted.
                for (VCProto.OnlineStatusInfo onlineStatusInfo : ((VCProto.GetMultiOnlineStatusResponse) obj).onlineStatusInfo) {
                    ((AnchorItem) hashMap.get(onlineStatusInfo.jid)).liveStatus = onlineStatusInfo.onlineStatus;
                }
                subscriber.onNext(list);
                return;
        }
    }

    public EventCursorMapper(int type, Object first, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
