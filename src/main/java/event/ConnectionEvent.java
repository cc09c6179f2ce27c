/*
 * Event that reports whether the service connection is connected, disconnected or lost.
 */
package event;

final public class ConnectionEvent extends Event {

    public final ConnectionState state;

    public enum ConnectionState {connected, disconnected, lost}

    public ConnectionEvent(ConnectionState state) {
        super();
        this.state = state;
    }
}
