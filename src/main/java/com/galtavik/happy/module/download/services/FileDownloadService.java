/*
 * Runs a download engine inside an Android Service. onCreate registers the service as the shared
 * app context and copies the minimum progress step and time from the config into DownloadUtils. It
 * copies them only when running in the downloader process, and then builds the engine. onBind and
 * onStartCommand rebuild the engine whenever the weak reference comes back empty, then forward to
 * handleBind and handleStartCommand. onDestroy forwards to the engine's own onDestroy.
 */
package com.galtavik.happy.module.download.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.lang.ref.WeakReference;

import downloadcore.DownloadController;
import downloadcore.DownloadEngine;
import downloadcore.DownloadTaskConfig;

import downloadutil.DownloadUtils;
import downloadutil.FileDownloadConfig;
import downloadutil.ServiceContext;

@SuppressLint("Registered")
public class FileDownloadService extends Service{

    /**
     * The engine is exposed through this weak reference and kept alive by a strong field below;
     * callers still re-create it whenever get() returns null.
     */
    public WeakReference<DownloadController> downloaderRef;

    /**
     * This strong reference keeps the engine reachable, so downloaderRef keeps returning it while
     * this service instance lives.
     */
    private DownloadController downloader;

    /**
     * Each call builds a fresh engine from a default DownloadTaskConfig and replaces both the
     * strong field and the weak reference.
     */
    public final void initDownloader() {

        final DownloadTaskConfig taskConfig = new DownloadTaskConfig();
        final WeakReference<Service> serviceWeakReference = new WeakReference<>(this);

        DownloadEngine engine= new DownloadEngine(taskConfig);
        downloader = engine;
        downloaderRef = new WeakReference<>(engine);
    }

    @Override
    public final IBinder onBind(final Intent intent) {
        // The engine is rebuilt first if the reference no longer yields one.
        DownloadController controller = downloaderRef.get();
        if (controller == null) {
            initDownloader();
            // The strong field is read here because initDownloader has just set it.
            controller = downloader;
        }

        controller.handleBind();

        // No binder is returned, so binding only triggers handleBind and gives clients nothing to
        // call.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        ServiceContext.appContext = this;
        FileDownloadConfig configuration = FileDownloadConfig.InstanceHolder.INSTANCE;
        try {
            int minProcessStep = configuration.minProgressStep;
            // The check throws before the assignment. Outside the downloader process, neither
            // minProgressStep nor minProgressTime is set, because the first throw skips both.
            if (!DownloadUtils.isDownloaderProcess(ServiceContext.appContext)) {
                throw new IllegalAccessException("This value is used in the :filedownloader process, so set this value in your process is without effect. You can add 'process.non-separate=true' in 'filedownloader.properties' to share the main process to FileDownloadService. Or you can configure this value in 'filedownloader.properties' by 'download.min-progress-step'.");
            }
            DownloadUtils.minProgressStep = minProcessStep;
            final long minProcessTime = configuration.minProgressTime;
            if (!DownloadUtils.isDownloaderProcess(ServiceContext.appContext)) {
                throw new IllegalAccessException("This value is used in the :filedownloader process, so set this value in your process is without effect. You can add 'process.non-separate=true' in 'filedownloader.properties' to share the main process to FileDownloadService. Or you can configure this value in 'filedownloader.properties' by 'download.min-progress-time'.");
            }
            DownloadUtils.minProgressTime = minProcessTime;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // This runs after the try block, so the engine is built even when a process check failed.
        initDownloader();
    }

    @Override
    public final void onDestroy() {
        if(downloaderRef.get()!=null) {
            downloaderRef.get().onDestroy();
        }

        super.onDestroy();
    }



    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (downloaderRef.get() == null) {
            initDownloader();
        }

        // The second check guards the case where the rebuild still left the reference empty.
        if(downloaderRef.get()!=null) {
            try {
                // Exceptions from the engine are printed and do not stop the return below.
                downloaderRef.get().handleStartCommand();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // START_STICKY asks the system to recreate the service after its process is killed.
        return START_STICKY;
    }

    /**
     * This nested subclass adds nothing, so it inherits every lifecycle method above unchanged.
     */
    public static class SharedMainProcessService extends FileDownloadService {

    }
}
