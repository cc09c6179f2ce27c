/*
 * A single shared holder whose public adapter field can be replaced or filled in at run time.
 */
package core;

/**
 * Holds the chat network's services; XMPPModule.activate installs them at start-up and
 * androidx.activity.n_2 hands them out.
 */
public final class Network {
    public static final Network shared = new Network();
    public NetworkAdapter adapter = new NetworkAdapter();
}
