/*
 * Holds the shared executor and the listener lists, keyed by action, that dispatch tasks read.
 */
package event;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import concurrent.NamedThreadFactory;

public class EventPool {
    public final ThreadPoolExecutor executor;

    public EventPool() {
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();
        // Ten threads feed from an unbounded queue, and because core timeout is allowed, idle
        // threads end after five seconds.
        executor = new ThreadPoolExecutor(10, 10, 5L, TimeUnit.SECONDS, queue, new NamedThreadFactory("EventPool"));
        executor.allowCoreThreadTimeOut(true);
    }

    public final HashMap<String, LinkedList<EventListener>> listeners = new HashMap<String, LinkedList<EventListener>>();
}
