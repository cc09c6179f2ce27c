package app.common;

import app.dialog.ErrorConsumer;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.VideoHistoryInfo;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;

import ui.gift.ApiExecutor;

/**
 * 视频通话历史记录管理
 */
final public class VideoHistoryManager {

    /**
     * Process-wide singleton; listeners are notified after each saved record.
     */
    final public static VideoHistoryManager instance = new VideoHistoryManager();

    public interface VideoHistoryListener {
        void onHistoryChanged();

        void onHistoryReset();
    }

    final public ArrayList<VideoHistoryListener> listeners = new ArrayList<>();

    //视频通话历史
    final public static class InsertVideoHistoryObservable extends Observable<VideoHistoryInfo> {

        final public VideoHistoryInfo info;

        public InsertVideoHistoryObservable(VideoHistoryInfo info) {
            this.info = info;
        }

        /**
         * Runs the insert on the subscribing thread; a record with the same key is replaced, not
         * duplicated.
         */
        @Override
        public final void subscribeActual(Observer<? super VideoHistoryInfo> observer) {
            AbstractDao videoHistoryInfoDao = DaoCore.daoSession.getVideoHistoryInfoDao();
            VideoHistoryInfo historyInfo = info;
            videoHistoryInfoDao.insertOrReplace(historyInfo);
            observer.onNext(historyInfo);
        }
    }

    //添加视频记录
    public final void saveVideoHistory(VideoHistoryInfo historyInfo) {
        if (historyInfo == null) {
            return;
        }
        ApiExecutor.submit(new InsertVideoHistoryObservable(historyInfo), new Consumer<VideoHistoryInfo>(){
            @Override
            public final void accept(VideoHistoryInfo info) throws Exception {
                ArrayList<VideoHistoryListener> videoHistoryListeners = listeners;
                if (videoHistoryListeners != null && videoHistoryListeners.size() > 0) {
                    for (VideoHistoryListener historyListener : videoHistoryListeners) {
                        historyListener.onHistoryChanged();
                    }
                }
            }
        }, new ErrorConsumer());
    }
}
