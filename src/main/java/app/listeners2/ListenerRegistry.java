/*
 * Process-wide singleton that holds a raw list of listeners, plus a callback interface that
 * receives a String gaid.
 */
package app.listeners2;

import java.util.ArrayList;

/**
 * 监听器注册管理
 * */
public final class ListenerRegistry {

    public static volatile ListenerRegistry instance;
    public final ArrayList listeners = new ArrayList();
    /**
     * 获取单例对象
     * */
    public static ListenerRegistry getInstance() {
        // Double-checked locking; the volatile field makes the constructed instance visible to
        // other threads.
        if (instance == null) {
            synchronized (ListenerRegistry.class) {
                if (instance == null)
                    instance = new ListenerRegistry();
            }
        }
        return instance;
    }

    /**
     * 接口-回调
     * */
    public interface Callback {
        void onResult(String gaid);
    }
}
