/*
 * Gathers many unrelated callbacks in one class: the constructor stores a target and an int kind,
 * and each interface method casts target to the type it works on. accept, then and
 * subscribe(ObservableEmitter) switch on kind, with a default branch for any unlisted value. The
 * other methods ignore kind and assume one fixed target type. The pair given at construction must
 * therefore match, or the callback fails with ClassCastException only when it fires. The longest
 * path, onFileReady, parses a weight file into a TensorModel and passes it to per-task rule-file
 * callbacks, downloading rule files where needed.
 */
package app.callback;

import app.databinding.LiveRoomBinding;
import app.databinding.LoadingListBinding;
import app.databinding.WebBinding;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.ui.coin.LuckDrawBackgroundTarget;
import com.galtavik.happy.module.billing.ui.coin.LuckDrawImageTarget;
import com.galtavik.happy.module.billing.ui.coin.MiLuckDrawActivity;
import com.galtavik.happy.module.billing.ui.intent.BrowserPaymentActivity;
import com.galtavik.happy.module.billing.ui.vip.VipAdapter;
import com.galtavik.happy.module.dialog.ReportDialogFragment;
import com.galtavik.happy.module.home.CallRecordManager;
import com.galtavik.happy.module.home.HomeStartupFlow;
import com.galtavik.happy.module.live.fragment.VideoChatFragment;
import com.galtavik.happy.module.maintanance.MaintenanceDialogActivity;
import com.galtavik.happy.module.maintanance.MaintenancePrepareDialogActivity;
import com.galtavik.happy.module.paymenthistory.PaymentHistoryActivity;
import com.galtavik.happy.utility.AlphaUpdateListener;
import com.galtavik.happy.utility.FrameAnimationListener;
import com.galtavik.happy.utility.UIHelper;

import app.analytics.AnalyticsEvents;
import base.BaseBindingFragment;
import callstatus.CallStatusUtil;
import conversation.ConversationModel;
import presenter.BasePresenter;
import deferred.StateSaver;
import account.deleteui.DeleteAccountFragment;
import download.DownloadTask;
import events.Event;
import app.analytics2.EventsControl;
import app.crashlytics.ExecutorHolder;
import obradex.RecommendDialogFragment;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableCreate;
import app.dalranex.WebViewHelper;
import handlers.DisabledEventHandlerSource;
import handlers.EventHandler;
import handlers.EventHandlerSource;
import image.ImageLoader;
import app.dialog.ActivityHolder;
import homeevents.RecommendFriendLoader;
import app.maintenance.MaintenanceManager;
import media.download.MediaDownloader;
import logging.ErrorLogger;
import ml.ModelRegistry;
import ml.RuleFileCallback;
import ml.Tensor;
import ml.TensorModel;
import app.params.EventParams;
import app.persistence.TableQueries;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import app.encoding.Column;
import storage.StatusUtils;
import text.TextCharsets;
import chat.thread.ThreadEventObserver;
import chat.thread.ThreadListener;
import app.common.VideoCallRenderer;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.SurfaceViewRenderer;

public final class CallbackDispatcher
        implements DownloadTask.Callback, EventHandlerSource, Continuation, Consumer, androidx.lifecycle.Observer, VipAdapter.OnVipActionListener, ReportDialogFragment.OnReportListener, CompletableOnSubscribe, ObservableOnSubscribe {
    public final Object target;
    /**
     * Read only by the three switching methods. For example, kind 0 in accept falls to its default
     * branch, which handles an events-control response.
     */
    public final int kind;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Begins a transaction on the target database and always returns null. Ending the transaction,
     * and marking it successful, is left to the caller on the same database.
     */
    public final Object beginDatabaseTransaction() {
        SQLiteDatabase database = (SQLiteDatabase) target;
        Column column = TableQueries.DEFAULT_ENCODING;
        database.beginTransaction();
        return null;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 7:
                // Kind 7 forwards the error to the load callback; a null callback is tolerated and
                // the error is dropped.
                BasePresenter.LoadCallback loadCallback = (BasePresenter.LoadCallback) this.target;
                Throwable throwable = (Throwable) o;
                if (loadCallback != null) {
                    loadCallback.onError(throwable);
                }
                return;
            case 9:
                BrowserPaymentActivity browserPaymentActivity = (BrowserPaymentActivity) this.target;
                Throwable error = (Throwable) o;
                // The bundle is tagged before tracking so the failure event records where it came
                // from. A null error is reported with an empty message, and the activity then
                // finishes with a failed result.
                browserPaymentActivity.resultBundle.putString("from", "paymentVerify");
                String message = error != null ? error.getMessage() : "";
                AnalyticsEvents.trackOtherPaymentVerify("failed", "paytm verify failed", browserPaymentActivity.resultBundle, message);
                browserPaymentActivity.finishWithResult("failed", "exception");
                return;

            case 13:
                HomeStartupFlow homeStartupFlow = (HomeStartupFlow) target;
                // The payload is a Pair whose first element is the recommend-friends response. The
                // flow state is set to 4 before either branch runs.
                VCProto.RecommendFriendListResponse response = (VCProto.RecommendFriendListResponse) ((Pair) o).first;
                homeStartupFlow.getClass();
                homeStartupFlow.state = 4;
                // A dialog is shown only when status is 1 and the anchor array is non-empty. A
                // null response, any other status, a null array or an empty array takes the else
                // branch.
                boolean hasAnchors = response != null && response.status == 1
                        && response.anchorInfo != null
                        && response.anchorInfo.length > 0;
                if (hasAnchors) {
                    AnalyticsEvents.trackRecommendFriendsAsk(null, true);
                    RecommendDialogFragment dialog = new RecommendDialogFragment();
                    Bundle args = new Bundle();
                    args.putParcelable("Resp", response);
                    dialog.setArguments(args);
                    dialog.show(homeStartupFlow.fragmentManager, RecommendDialogFragment.class.getSimpleName());
                    dialog.callback = new com.facebook.login.n_2(homeStartupFlow, 20);
                } else {
                    CallRecordManager.getInstance().recordRepository.getClass();
                    String failureReason = RecommendFriendLoader.describeFailure(response);
                    AnalyticsEvents.trackRecommendFriendsAsk(failureReason, false);
                    // The failure reason is logged and the flow advances twice here; the dialog
                    // branch does not advance at all.
                    homeStartupFlow.advanceState();
                    homeStartupFlow.advanceState();
                }
                return;
            case 16:
                VideoChatFragment videoChatFragment = (VideoChatFragment) target;
                List list = (List) o;
                int noFlag = VideoChatFragment.NO_FLAG;
                // Nothing starts once the fragment's activity is gone, and an empty or null list
                // also starts nothing.
                if (!UIHelper.isActivityAlive(videoChatFragment.getActivity())) {
                    return;
                }
                if (list != null && !list.isEmpty()) {
                    ArrayList<ValueAnimator> animators = videoChatFragment.animators;


                    LiveRoomBinding liveRoomBinding = videoChatFragment.binding;
                    // A one-element array is passed by reference, so any change the listener makes
                    // to index 0 stays visible to the next call.
                    final int[] currentIndex = new int[]{0};
                    // There are nine evenly spaced keyframes over 2500 ms, so each of the 8
                    // intervals spans 312.5 ms. Alpha rises from 0.3 to 1.0 in the first interval,
                    // holds for 1875 ms and falls back to 0.3 in the last.
                    ValueAnimator animator = ValueAnimator.ofFloat(0.3f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.3f);
                    animator.addUpdateListener(new AlphaUpdateListener(liveRoomBinding));
                    animator.addListener(new FrameAnimationListener(liveRoomBinding, list, currentIndex));
                    // -1 is ValueAnimator.INFINITE, so the animation loops until cancelled.
                    // Keeping it in the fragment's animators list is what lets it be stopped
                    // later.
                    animator.setRepeatCount(-1);
                    long duration = 2500;
                    animator.setDuration(duration);
                    animator.start();
                    animators.add(animator);

                    return;
                }
                return;
            case 17:
                MaintenanceManager maintenanceManager = (MaintenanceManager) target;
                VCProto.MaintananceStatusResponse response1 = (VCProto.MaintananceStatusResponse) o;
                // The fetching flag is cleared before the response is checked, so a new fetch may
                // start whether or not this one succeeded.
                maintenanceManager.fetching.set(false);
                if (response1 != null && response1.status == 1) {
                    response1.toString();
                    // True for any nonzero maintananceStatus. Together with a non-empty title and
                    // description it gates both dialogs.
                    boolean isMaintainanceStatusNormal = response1.maintananceStatus != 0;
                    boolean hasTitleAndDescribe = !TextUtils.isEmpty(response1.description) && !TextUtils.isEmpty(response1.title);
                    if (isMaintainanceStatusNormal && hasTitleAndDescribe) {
                        int status = response1.maintananceStatus;
                        // Status 1 opens the prepare dialog and 2 the maintenance dialog; any
                        // other value shows nothing.
                        if (1 == status) {
                            MaintenancePrepareDialogActivity.launch(response1.title, response1.description);
                            return;
                        } else if (2 == status) {
                            MaintenanceDialogActivity.launch(response1.title, response1.description);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 18:
                ThreadEventObserver threadEventObserver = (ThreadEventObserver) target;
                ConversationModel conversationModel = (ConversationModel) o;
                // The list is cast to ArrayList and each entry to ThreadListener. Every listener
                // receives the same conversation model, in list order.
                Iterator iterator = ((ArrayList) threadEventObserver.disposables).iterator();
                while (iterator.hasNext()) {
                    ((ThreadListener) iterator.next()).onThreadUpdated(conversationModel);
                }
                return;
            case 19:
                java.lang.Throwable failure = (java.lang.Throwable) o;
                PaymentHistoryActivity paymentHistoryActivity = (PaymentHistoryActivity) target;
                int defaultState = PaymentHistoryActivity.DEFAULT_STATE;
                // Kind 19 reacts to a failure without inspecting it; if the binding is already
                // null there is no view to reload.
                if (paymentHistoryActivity.binding == null) {
                    return;
                }
                // The web view is reset and then loaded with the URL built from targetUrl.
                paymentHistoryActivity.resetWebView();
                WebView webView = ((WebBinding) paymentHistoryActivity.binding).webView;
                // Any exception while building or loading the URL is printed and swallowed.
                try {
                    String buildGameUrl = WebViewHelper.buildGameUrl(paymentHistoryActivity.targetUrl);
                    webView.loadUrl(buildGameUrl);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 20:
                BaseBindingFragment deleteAccountFragment = (DeleteAccountFragment) target;
                java.lang.Throwable deleteError = (java.lang.Throwable) o;
                int deleteState = DeleteAccountFragment.DEFAULT_STATE;
                // Duration 0 is Toast.LENGTH_SHORT. The text is read through the application
                // context, so it does not depend on the fragment still being attached.
                deleteAccountFragment.dismissLoading();
                AnalyticsEvents.trackAccountDeletionReport("fail");
                Context appContext = MiApp.instance;
                Toast.makeText(appContext, appContext.getString(R.string.delete_failed), 0).show();
                return;
            default:
                EventsControl eventsControl = (EventsControl) target;
                VCProto.EventsControlResponse eventsControlResponse = (VCProto.EventsControlResponse) o;
                eventsControl.getClass();
                // Only a response with status 1 changes anything; a null response or any other
                // status leaves the previous settings in place.
                if (eventsControlResponse != null && eventsControlResponse.status == 1) {

                    // Enabled with no event list sets acceptedEvents to null, enabled with a list
                    // refills the set, and disabled sets an empty set. For example, enable with
                    // events {"a","b"} leaves acceptedEvents = {a, b}.
                    if (eventsControlResponse.enable) {
                        String[] events = eventsControlResponse.events;
                        if (events == null || events.length == 0) {
                            eventsControl.acceptedEvents = null;
                        } else {
                            if (eventsControl.acceptedEvents == null) {
                                eventsControl.acceptedEvents = new HashSet<>();
                            }
                            // An existing set is cleared and refilled in place rather than
                            // replaced by a new one.
                            eventsControl.acceptedEvents.clear();
                            Collections.addAll(eventsControl.acceptedEvents, eventsControlResponse.events);
                        }
                    } else {
                        eventsControl.acceptedEvents = new HashSet<>();
                    }
                    boolean enable = eventsControlResponse.enable;
                    eventsControl.enabled = enable;
                    // The flag and the set are saved in two separate apply calls. When
                    // acceptedEvents is null, putStringSet(null) removes the stored key.
                    eventsControl.holder.context.getSharedPreferences("events_control", 0).edit().putBoolean("enable_bi_events", enable).apply();
                    Set<String> set = eventsControl.acceptedEvents;
                    eventsControl.holder.context.getSharedPreferences("events_control", 0).edit().putStringSet("bi_accept_events", set).apply();
                }
                return;
        }
    }

    @Override
    public final void onFileReady(File file) {

        // The target is the list of tasks waiting for this model.
        List<ModelRegistry.Task> tasks = (List) target;
        HashMap keyMapping = TensorModel.keyMapping;

        // The file holds a little-endian header length, a JSON header of tensor shapes and then the float data
        HashMap<String, Tensor> tensors = null;
        try {
            InputStream inputStream = new FileInputStream(file);
            // available() is taken as the file size, and the whole file is read into one array
            // before parsing.
            int available = inputStream.available();
            DataInputStream dataInputStream = new DataInputStream(inputStream);
            byte[] bytes = new byte[available];
            dataInputStream.readFully(bytes);
            dataInputStream.close();
            // A file shorter than 4 bytes, or one whose declared header runs past the end, yields
            // no tensors.
            if (available >= 4) {
                ByteBuffer headerBuffer = ByteBuffer.wrap(bytes, 0, 4);
                headerBuffer.order(ByteOrder.LITTLE_ENDIAN);
                int headerLength = headerBuffer.getInt();
                // Float data starts right after the header; for example, a header length of 100
                // puts the first tensor at byte 104.
                int offset = headerLength + 4;
                if (available >= offset) {
                    JSONObject header = new JSONObject(new String(bytes, 4, headerLength, TextCharsets.DEFAULT_CHARSET));
                    JSONArray names = header.names();
                    int count = names.length();
                    String[] keys = new String[count];
                    for (int index = 0; index < count; index++) {
                        keys[index] = names.getString(index);
                    }
                    // Sorting makes the data block be read in key-name order, not JSON order. Each
                    // tensor's bytes follow the previous one's.
                    if (count > 1) {
                        Arrays.sort(keys);
                    }
                    HashMap<String, Tensor> parsed = new HashMap<>();
                    boolean complete = true;
                    for (String key : keys) {
                        if (key == null) {
                            continue;
                        }
                        JSONArray shapeJson = header.getJSONArray(key);
                        int[] shape = new int[shapeJson.length()];
                        // The element count is the product of the shape, so shape [2,3] gives 6
                        // floats (24 bytes). An empty shape gives 1 element.
                        int size = 1;
                        for (int dim = 0; dim < shape.length; dim++) {
                            shape[dim] = shapeJson.getInt(dim);
                            size *= shape[dim];
                        }
                        int byteCount = size * 4;
                        int end = offset + byteCount;
                        // A tensor running past the end marks the parse incomplete, so no partial
                        // map is ever used.
                        if (end > available) {
                            complete = false;
                            break;
                        }
                        ByteBuffer dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount);
                        dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
                        Tensor tensor = new Tensor(shape);
                        dataBuffer.asFloatBuffer().get(tensor.data, 0, size);
                        parsed.put(key, tensor);
                        // offset moves to the start of the next tensor in sorted order.
                        offset = end;
                    }
                    if (complete) {
                        tensors = parsed;
                    }
                }
            }
        } catch (Exception e) {
            // An unreadable file yields no model
            tensors = null;
        }

        // Keys found in keyMapping are renamed and unmapped keys keep their names. A key that maps
        // to null discards the whole model.
        HashMap renamed = null;
        if (tensors != null) {
            renamed = new HashMap<>();
            for (Map.Entry<String, Tensor> entry : tensors.entrySet()) {
                String key = entry.getKey();
                if (keyMapping.containsKey(entry.getKey())) {
                    key = (String) keyMapping.get(entry.getKey());
                    if (key == null) {
                        renamed = null;
                        break;
                    }
                }
                renamed.put(key, entry.getValue());
            }
        }

        TensorModel model;
        if (renamed != null) {
            // A constructor failure also yields no model, and with no model no rule file is
            // fetched.
            try {
                model = new TensorModel(renamed);
            } catch (Exception e) {
                model = null;
            }
        } else {
            model = null;
        }
        if (model == null) {
            return;
        }

        for (ModelRegistry.Task task : tasks) {
            String fileName = com.google.android.gms.measurement.internal.a_2.a(new StringBuilder().append(task.name).append('_'), task.version, "_rule");
            // Each task gets its own callback holding the shared model.
            RuleFileCallback callback = new RuleFileCallback(0, task, model);

            File ruleFile = new File(ErrorLogger.getMlDir(), fileName);

            String ruleUrl = task.ruleUrl;
            // An existing file, or a task with no rule URL, goes straight to the callback even
            // when the file does not exist. Otherwise the file is first downloaded to that path.
            if (ruleUrl == null || ruleFile.exists()) {
                callback.onFileReady(ruleFile);
            } else {
                new DownloadTask(ruleUrl, ruleFile, callback).execute(new String[0]);
            }

        }
    }

    @Override
    public final void onReportHandled() {
        // The target is an ActivityHolder; its activity is finished only if UIHelper judges it
        // valid.
        Activity activity = ((ActivityHolder) this.target).activity;
        if (UIHelper.isValidActivity(activity)) {
            activity.finish();
        }
    }

    @Override
    public final void registerHandler(EventHandler handler) {
        StateSaver stateSaver = (StateSaver) this.target;
        // The lock makes the source check and the registration one step for any other code
        // synchronized on the StateSaver. While the source is disabled the handler is also queued
        // in pendingHandlers; in both cases it is registered with the current source.
        synchronized (stateSaver) {
            if (stateSaver.source instanceof DisabledEventHandlerSource) {
                stateSaver.pendingHandlers.add(handler);
            }
            stateSaver.source.registerHandler(handler);
        }
    }

    @Override
    public final void onChanged(Object obj) {
        MiLuckDrawActivity miLuckDrawActivity = (MiLuckDrawActivity) target;
        VCProto.RechargePrizeResponse resp = (VCProto.RechargePrizeResponse) obj;
        int defaultValue = MiLuckDrawActivity.DEFAULT_VALUE;
        // A null response changes nothing, so the progress bar stays visible.
        if (resp != null) {
            ((LoadingListBinding) miLuckDrawActivity.binding).progressBar.setVisibility(8);

            // Prizes are copied into a new list before the adapter gets them. The wheel and
            // pointer images load into separate targets bound to the activity.
            miLuckDrawActivity.adapter.setItems(new ArrayList(Arrays.asList(resp.rechargePrizes)));
            ImageLoader.load(miLuckDrawActivity, resp.prizeWheel, new LuckDrawBackgroundTarget(miLuckDrawActivity));
            ImageLoader.load(miLuckDrawActivity, resp.prizePoint, new LuckDrawImageTarget(miLuckDrawActivity));

        } else {
            miLuckDrawActivity.getClass();
        }
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        MediaDownloader downloader = (MediaDownloader) target;

        final StringBuilder download = new StringBuilder();

        // Falls back to the internal files directory when external storage is unavailable.
        File externalFilesDir = MiApp.instance.getExternalFilesDir(null);
        // 获取存储路径
        String logDir = externalFilesDir == null ? MiApp.instance.getFilesDir().getAbsolutePath() : externalFilesDir.getAbsolutePath();
        // fileName becomes the messages root, e.g. <files>/WildChat/messages.
        downloader.fileName = download.append(logDir).append(File.separator).append("WildChat").append(File.separator).append("messages").toString();
        StatusUtils.createDirectoryIfAbsent(downloader.fileName);
        // Per-conversation folders are made only when the lookup yields an object with a non-empty
        // entity ID. Otherwise only the messages root is created and the other path fields keep
        // their earlier values.
        if (androidx.activity.n_2.x() != null && !TextUtils.isEmpty(androidx.activity.n_2.x().getEntityID())) {
            //先创建聊天对象文件夹
            downloader.coverUrl = downloader.fileName + File.separator + androidx.activity.n_2.x().getEntityID();
            // version points at the shared download folder beside messages, not inside the
            // conversation folder.
            downloader.version = new StringBuilder().append(logDir).append(File.separator).append("WildChat").append(File.separator).append("download").toString();
            //在对应聊天对象文件夹下创建子文件夹
            downloader.resourceType = downloader.coverUrl + File.separator + "voice" + File.separator + "send";
            downloader.language = downloader.coverUrl + File.separator + "voice" + File.separator + "receiver";
            downloader.cacheDir = downloader.coverUrl + File.separator + "picture" + File.separator + "send";
            downloader.sourceUrl = downloader.coverUrl + File.separator + "picture" + File.separator + "receiver";
            downloader.mediaType = downloader.coverUrl + File.separator + "thumbnail_picture" + File.separator + "send";
            downloader.downloadDir = downloader.coverUrl + File.separator + "thumbnail_picture" + File.separator + "receiver";
            StatusUtils.createDirectoryIfAbsent(downloader.coverUrl);
            StatusUtils.createDirectoryIfAbsent(downloader.version);
            StatusUtils.createDirectoryIfAbsent(downloader.resourceType);
            StatusUtils.createDirectoryIfAbsent(downloader.language);
            StatusUtils.createDirectoryIfAbsent(downloader.cacheDir);
            StatusUtils.createDirectoryIfAbsent(downloader.sourceUrl);
            StatusUtils.createDirectoryIfAbsent(downloader.mediaType);
            StatusUtils.createDirectoryIfAbsent(downloader.downloadDir);
        }
        // The emitter completes whether or not the conversation folders were made.
        emitter.onComplete();
    }

    @Override
    public final Object then(Task task) throws IOException {
        switch (this.kind) {
            case 5:
                // Kind 5 copies the finished task into the completion source: the result on
                // success, otherwise the exception. A failed task without an exception, such as a
                // cancelled one, leaves the source unset.
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) target;
                ExecutorService executor = ExecutorHolder.executor;
                if (task.isSuccessful()) {
                    taskCompletionSource.setResult(task.getResult());
                } else if (task.getException() != null) {
                    taskCompletionSource.setException(task.getException());
                }
                return null;
            default:
                // getResult(IOException.class) rethrows an IOException failure directly; other
                // failures surface as RuntimeExecutionException.
                Bundle result = (Bundle) ((Task<?>) task).getResult(IOException.class);
                if (result == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                // Returns registration_id, or else unregistered. When neither is set, error "RST"
                // becomes INSTANCE_ID_RESET, any other error text becomes the message, and no
                // error is logged and reported as SERVICE_NOT_AVAILABLE.
                String filterString = result.getString("registration_id");
                if (filterString == null) {
                    filterString = result.getString("unregistered");
                    if (filterString == null) {
                        String error = result.getString("error");
                        if ("RST".equals(error)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (error != null) {
                            throw new IOException(error);
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
                return filterString;

        }
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) throws IOException {
        switch (kind) {
            case 14:
                Event event = (Event) target;
                // Kind 14 marks the message read and saves it, then completes without emitting an
                // item.
                event.message.setIsRead(Boolean.TRUE);
                event.message.update();
                ObservableEmitter completer = (ObservableEmitter) emitter;

                completer.onComplete();
                return;
            case 15:
                SurfaceViewRenderer surfaceViewRenderer = (SurfaceViewRenderer) target;
                CameraVideoCapturer cameraVideoCapturer = VideoCallRenderer.videoCapturer;
                // Kind 15 releases the renderer when present; this branch signals neither an item
                // nor completion on the emitter.
                if (surfaceViewRenderer != null) {
                    surfaceViewRenderer.release();
                }
                return;
            default:
                Context context = (Context) target;
                EventParams<String, VCProto.VPBProp> eventParams = CallStatusUtil.props;
                // Emits the asset names under prefabs_gift as one array, then completes. An
                // IOException from the asset manager propagates out of subscribe, and RxJava
                // delivers it as an error.
                String[] list = context.getAssets().list("prefabs_gift");
                ObservableEmitter subscriber = (ObservableEmitter) emitter;
                subscriber.onNext(list);
                subscriber.onComplete();
                return;
        }
    }
}
