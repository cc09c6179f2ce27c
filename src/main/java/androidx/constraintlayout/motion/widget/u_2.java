/*
 * Runs a main-thread action chosen by id. Only id 6 is handled: it casts the second argument to a
 * WebPageBinding and reloads its web view, without reading the first argument. Other ids throw
 * IllegalStateException.
 */
package androidx.constraintlayout.motion.widget;

import app.databinding.WebPageBinding;

/**
 * A lambda group of the app (R8 put it in this package): a Runnable run on the main thread, the id
 * picking what it does with its arguments.
 */
public final class u_2 implements Runnable {
    public final int id;
    public final Object first;
    public final Object second;

    public u_2(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (id) {
            case 6:
                // ActivityWebCallback: the page asked to be loaded again (second: its binding).
                ((WebPageBinding) second).webView.reload();
                return;
            default:
                throw new IllegalStateException("u_2 run " + id);
        }
    }
}
