/*
 * Holds one shared DataProvider plus an ImageLoader and a ThreadEventObserver, each created on its
 * first getter call and then reused by every later call.
 */
package chat.thread;

import image.ImageLoader;

public final class DataProvider {
    public static DataProvider instance;
    public ImageLoader store;
    public ThreadEventObserver observer;

    /**
     * The method is already synchronized on the class, so the inner block re-enters the same lock;
     * only the first caller ever finds the instance null.
     */
    public static synchronized DataProvider getInstance() {
        if (instance == null) {
            synchronized (DataProvider.class) {
                if (instance == null) {
                    instance = new DataProvider();
                }
            }
        }
        return instance;
    }

    public final ImageLoader getStore() {
        if (store == null) {
            store = new ImageLoader();
        }
        return store;
    }

    public final ThreadEventObserver getObserver() {
        if (observer == null) {
            // Constructing the observer subscribes it to the thread events at once, so the first
            // call here is what starts listening.
            observer = new ThreadEventObserver();
        }
        return observer;
    }

}
