/*
 * Tracks the latest connection state from an app-wide event stream and tells listeners whenever it
 * changes. The constructor seeds the state from current network availability, then subscribes to
 * the stream filtered to seven connection event types. Each event whose type differs from the
 * stored state replaces it and is passed to every listener in list order. SingletonHolder provides
 * one shared instance.
 */
package app.dialog;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.functions.Functions;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.utility.DeviceUtils;

import events.Event;
import events.EventType;
import events.MessageEventFilter;

import java.util.ArrayList;

public final class ConnectionStateMonitor {
    public EventType state;
    public ArrayList<StateListener> listeners;

    public interface StateListener{
        void onStateChanged(EventType state);
    }

    /**
     * The JVM initialises the holder class, and with it the instance, only on first access to
     * INSTANCE.
     */
    public static final class SingletonHolder {
        public static final ConnectionStateMonitor INSTANCE = new ConnectionStateMonitor();
    }

    public ConnectionStateMonitor() {
        state = EventType.Disconnected;
        // Starts as Connected or Disconnected only; the other states arrive later through events.
        state = DeviceUtils.isNetworkAvailable(MiApp.instance) ? EventType.Connected : EventType.Disconnected;

        Observable<Event> source = androidx.activity.n_2.D().sourceOnMain();
        MessageEventFilter filter = new MessageEventFilter(new EventType[]{EventType.Connected, EventType.Authenticated,
                EventType.Disconnected, EventType.connectionClosed, EventType.Reconnecting, EventType.ConnectConflict,
                EventType.ReconnectNotAuthorized});
        new ObservableFilter<Event>(source, filter)
                .subscribe(new Consumer<Event>() {
                    @Override
                    public final void accept(Event event) throws Exception {
                        EventType newState = event.type;
                        // Repeated events of one type notify nobody, so two Connected events in a
                        // row produce one callback.
                        if (state != newState) {
                            state = newState;
                            // This class never creates the list. While it is null or empty, the
                            // state still updates but no one is told.
                            if (listeners != null && listeners.size() > 0) {
                                for (StateListener listener : listeners) {
                                    listener.onStateChanged(newState);
                                }
                            }
                        }
                    }
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
    }

}
