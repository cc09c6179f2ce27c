package tasks;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.model.ClientInfoCache;
import com.galtavik.happy.model.DeviceInfoCache;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * A lambda group of the app: the id given by the caller picks what it does.
 */
public final class AppInitAction implements ObservableOnSubscribe<Object> {
    public final MiApp app;
    public final int id;

    public AppInitAction(MiApp app, int id) {
        this.app = app;
        this.id = id;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        switch (id) {
            case 4:
                // MiApp.onCreate, on the io thread: the device and client snapshots must first be
                // built off the main thread (they throw on it), so they are built here at start.
                DeviceInfoCache.get().getAndroidId(false);
                ClientInfoCache.get().getChannel();
                emitter.onComplete();
                break;
            default:
                throw new IllegalStateException("AppInitAction subscribe " + id);
        }
    }
}
