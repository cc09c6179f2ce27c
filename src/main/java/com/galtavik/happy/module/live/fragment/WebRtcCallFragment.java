/*
 * Base fragment for a one-to-one video call that ties a Call object to the shared
 * VideoCallRenderer and reports call stages as analytics events. onActivityCreated branches on the
 * app-wide call state: in CALL it builds an outgoing call from its arguments, and in RING it takes
 * the incoming call by id from XMPPCallManager. Both branches load the remote user and initialise
 * the peer connection. UI work from call callbacks is posted to a main-looper handler. onUpdateIce
 * creates the RtcPeer that onCallToPublish later uses to attach the local stream, and releaseCall
 * tears down client, remote surface, logger and call listeners, with subclasses reacting through
 * the abstract hooks.
 */
package com.galtavik.happy.module.live.fragment;

import app.analytics.AnalyticsEvents;
import app.common.AppHelper;
import app.common.CallState;
import app.common.LogHandler;
import app.common.VideoCallRenderer;
import app.common.WebRtcLogger;
import app.lifecycle.LifecycleSupportFragment;
import app.params.EventParams;
import app.prefs.ConfigPreferences;
import com.trello.rxlifecycle3.RxLifecycle;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableMap;
import app.action.AppPermissions;

import rtc.RtcClient;
import rtc.RtcConnectCallback;
import rtc.RtcPublishCallback;
import app.scheduling.ReleaseTask;
import config.AppConfig;
import permission.PermissionHelper;
import app.model.AnchorStatus;
import app.tasks2.CallErrorTask;
import com.trello.rxlifecycle3.android.FragmentEvent;
import ui.gift.ApiExecutor;
import io.reactivex.functions.Consumer;
import androidx.core.content.ContextCompat;

import account.SessionManager;
import signaling.SignalingClient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.e1_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import co.weldania.core.dao.User;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.ICallListener;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.galtavik.apprtc.LocalStreamSender;
import com.galtavik.apprtc.RtcConnectTask;
import com.galtavik.apprtc.RtcIceTask;
import com.galtavik.apprtc.RtcMediaHolder;
import com.galtavik.apprtc.RtcPeer;
import com.galtavik.apprtc.RtcSignalCallback;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.module.live.MiLiveActivity;
import com.galtavik.happy.random.MiRandomMatchActivity;
import com.galtavik.happy.utility.DeviceUtils;
import com.galtavik.happy.utility.UIHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

public abstract class WebRtcCallFragment extends LifecycleSupportFragment implements ICallListener, Handler.Callback {
    public static final int DEFAULT_STATE = 0;
    /**
     * Built only when session main info enables WebRTC log collection, and null otherwise, so the
     * code checks it before each use.
     */
    public final WebRtcLogger webrtcLogger;
    /**
     * Reset to false on every onActivityCreated.
     */
    public final AtomicBoolean isRtcReady = new AtomicBoolean(false);
    public final AtomicBoolean isCallEnded = new AtomicBoolean(false);
    /**
     * Holds error reason and detail plus, from releaseCall, the final call fields; as a
     * ConcurrentHashMap it rejects null values, which is why null reasons are stored as empty
     * strings.
     */
    public final ConcurrentHashMap eventParams;
    /**
     * The app's shared state LiveData, not a per-fragment copy; its value in onActivityCreated
     * selects caller (CALL) or callee (RING) setup.
     */
    public final MutableLiveData<CallState> stateLiveData;
    /**
     * Set when loadRemoteUser's consumer receives the user.
     */
    public User remoteUser;
    /**
     * Current call, null before setup and after releaseCall; callbacks compare its sid with their
     * id to skip events for other calls.
     */
    public Call call;
    /**
     * Main-looper handler with this fragment as callback, created in onActivityCreated and cleared
     * of pending work in onDestroy.
     */
    public Handler handler;
    /**
     * Created in onActivityCreated, registered only while the activity is alive, and unregistered
     * in onDestroy.
     */
    public BroadcastReceiver callInReceiver;
    public String source;
    public AnchorStatus anchorStatus = null;
    public volatile boolean isVipChat = false;
    public boolean isConnecting = false;
    public boolean isRestoring;
    public boolean wasDestroyed;
    public String contactId;
    public int anchorGrade;
    public int superstarLevel;
    public final HashSet pendingJids = new HashSet();
    public String stage = "initialize";
    public long lastEventTime;
    public long vipChatStartTime;
    public long callStartTime;
    public long connectStartTime;
    public long reconnectTime;
    public boolean isReady;

    {

        // Instance initialiser runs before any constructor body, so the logger decision is fixed
        // before onActivityCreated reads it.
        stateLiveData = MiApp.instance.stateLiveData;
        eventParams = new ConcurrentHashMap();
        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().mainInfo;
        // True only when main info, its collection property and that property's isEnable flag are
        // all present and set; no session info means no logger.
        boolean isEnableWebrtcLog = mainInfo != null && mainInfo.wLCproperty != null && mainInfo.wLCproperty.isEnable;
        webrtcLogger = isEnableWebrtcLog ? new WebRtcLogger() : null;
    }


    /**
     * Called by loadRemoteUser's consumer with the loaded user converted to a profile.
     */
    public abstract void onUserProfileLoaded(UserProfile userProfile);

    public abstract void onCallPrepared();

    /**
     * Called with true from onActivityCreated for a non-swappable outgoing call; the default does
     * nothing.
     */
    public void onCallStarted(boolean isOnStart) {
    }

    /**
     * Posted to the main handler from onCallEstablished.
     */
    public abstract void onCallConnected();

    /**
     * Posted to the main handler from onCallTerminate with the end reason, just before
     * releaseCall.
     */
    public abstract void onCallEnded(String reason);

    public void onCallSetup(String title) {
    }

    /**
     * Tears down in a fixed order: RTC client, remote surface, logger, then call. Every step is
     * null-checked and clears its reference, so a second call does nothing beyond disabling the
     * logger again.
     */
    public void releaseCall() {
        if (VideoCallRenderer.instance.rtcClient != null) {
            RtcClient rtcClient = VideoCallRenderer.instance.rtcClient;
            rtcClient.dispose();
            rtcClient.eventListener = null;
            // Clearing the shared field makes a later onUpdateIce skip peer setup, since it
            // requires a non-null client.
            VideoCallRenderer.instance.rtcClient = null;
        }
        if (VideoCallRenderer.instance.remoteRenderer != null) {
            // The surface is detached from its view parent before its release is queued.
            if (VideoCallRenderer.instance.remoteRenderer.getParent() != null) {
                ((ViewGroup) VideoCallRenderer.instance.remoteRenderer.getParent()).removeView(VideoCallRenderer.instance.remoteRenderer);
            }
            // The reference is captured here because the shared field is nulled right after the
            // release task is queued.
            SurfaceViewRenderer surface = VideoCallRenderer.instance.remoteRenderer;
            ApiExecutor.execute(new ObservableCreate<>(new ReleaseTask(surface, 14)));
            VideoCallRenderer.instance.remoteRenderer = null;
        }
        if (webrtcLogger != null) {
            // Clearing enabled also stops onCallEstablished from sending its logger message after
            // release.
            webrtcLogger.enabled = false;
            try {
                if (webrtcLogger.handler != null) {
                    Message msg = Message.obtain();
                    msg.what = 19;
                    msg.obj = webrtcLogger.cacheFile.getAbsolutePath();
                    webrtcLogger.handler.sendMessage(msg);
                    // Dropping the handler after sending means the closing message goes out at
                    // most once per logger.
                    webrtcLogger.handler = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (call != null) {
            // Final call details survive in eventParams after the call reference is cleared below.
            eventParams.put("target_jid", call.getCallee());
            eventParams.put("call_sid", call.getSid());
            eventParams.put("new_state", call.getCallState().name());
            eventParams.put("old_state", call.getOldState().name());
            eventParams.put("duration", String.valueOf(call.getCallTime()));

            // Both listeners are removed so the call no longer reports into this fragment after
            // release.
            call.setCallListener(null);
            call.setOnSidChangeListener(null);
        }
        call = null;
    }

    public boolean isCallbackEnabled() {
        SessionManager sessionManager = SessionManager.getInstance();
        VCProto.MainInfoResponse mainInfo = sessionManager.getMainInfo();
        // False whenever session main info has not been loaded.
        return mainInfo != null && mainInfo.enableCallback;
    }

    /**
     * For event tracking
     */
    public final String getRoot() {
        // The root comes from the hosting activity type; random matching uses a fixed label, and a
        // detached or other host yields null.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (activity instanceof MiLiveActivity) {
                return ((MiLiveActivity) activity).root;
            } else if (activity instanceof NewHomeActivity) {
                return ((NewHomeActivity) activity).getRoot();
            } else if (activity instanceof MiRandomMatchActivity) {
                return "matching_random";
            }
        }
        return null;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning true keeps the Handler from passing messages on to its own handleMessage; only
        // posted Runnables do work here.
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created before the early exit below, so onDestroy and any later post find a handler.
        handler = new Handler(Looper.getMainLooper(), this);
        // When wasDestroyed or isRestoring is set and there is no network, the activity closes;
        // with both false, setup goes on even offline.
        if ((wasDestroyed || isRestoring) && !DeviceUtils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.error_no_network_des), Toast.LENGTH_SHORT).show();
            getActivity().finish();
            return;
        }
        if (getArguments() != null) {
            // Without the key, source is the empty string rather than null.
            source = getArguments().getString("source", "");
        }
        // The renderer logs into this fragment's logger, or into nothing when it is null;
        // onDestroy detaches it again.
        VideoCallRenderer.instance.logSink = webrtcLogger;
        VideoCallRenderer.instance.init();
        isRtcReady.set(false);
        // Outgoing call: the caller account and the contact come from the fragment arguments.
        if (stateLiveData.getValue() == CallState.CALL) {
            final String account = getArguments().getString("EXTRA_ACCOUNT");
            final String contact = getArguments().getString("EXTRA_CONTACT");
            // Both ids are required; if either is empty the activity closes instead of placing a
            // call.
            if (!(TextUtils.isEmpty(account) || TextUtils.isEmpty(contact))) {
                contactId = contact;
                loadRemoteUser(contact);
                // Builds a P2P video call in the caller role with this fragment as listener; swap
                // is enabled only for SwappableCallFragment subclasses.
                call = new Call(account, contact, Call.CallType.P2P, Call.CallStreams.VIDEO, getRoot());
                call.putTransmitParam("enable_call_back", String.valueOf(isCallbackEnabled()));
                call.putTransmitParam("resource_name", AppConfig.instance.getString("xmpp_resource"));
                call.setCallListener(this);
                call.setCallRole(Call.CallRole.P2P_CALLER);
                call.setSwap(this instanceof SwappableCallFragment);
                // Sid changes go to a listener holding this fragment; releaseCall removes it.
                call.setOnSidChangeListener(new SidCacheListener(this));
                if (webrtcLogger != null) {
                    Call tempCall = call;
                    SessionManager sessionManager = SessionManager.getInstance();
                    VCProto.MainInfoResponse mainInfoResponse = sessionManager.getMainInfo();
                    if (mainInfoResponse != null) {
                        webrtcLogger.collectionProperty = mainInfoResponse.wLCproperty;
                        // The collection property is read again from current main info, so logging
                        // follows its present isEnable flag.
                        if (webrtcLogger.collectionProperty != null && webrtcLogger.collectionProperty.isEnable) {
                            webrtcLogger.enabled = true;
                            String logBasePath = MiApp.instance.getExternalCacheDir() + "/LiveLogger";
                            File baseDir = new File(logBasePath);
                            // Each call gets its own directory under LiveLogger named by the
                            // current millis, e.g. webrtc_log_123456, holding webrtc_log_0 and
                            // webrtc_stats_report.
                            String logDirPath = logBasePath + "/webrtc_log_" + System.currentTimeMillis();
                            webrtcLogger.cacheFile = new File(logDirPath);
                            webrtcLogger.logFile = new File(logDirPath + "/webrtc_log_0");
                            webrtcLogger.responseFile = new File(logDirPath + "/webrtc_stats_report");
                            try {
                                // Only createNewFile can throw the caught IOException; mkdirs
                                // reports failure through its return value alone.
                                baseDir.mkdirs();
                                webrtcLogger.cacheFile.mkdirs();
                                webrtcLogger.logFile.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Call info is saved in the logger's preferences under the directory
                            // path, linking the log files to sid, caller and callee.
                            if (tempCall != null && webrtcLogger.cacheFile != null) {
                                JSONObject callInfo = new JSONObject();
                                try {
                                    callInfo.put("sid", tempCall.getSid());
                                    callInfo.put("caller", tempCall.getCaller());
                                    callInfo.put("callee", tempCall.getCallee());
                                    callInfo.put("time", System.currentTimeMillis());
                                    WebRtcLogger.getPreferences().edit().putString(webrtcLogger.cacheFile.getAbsolutePath(), callInfo.toString()).apply();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // A dedicated HandlerThread runs the LogHandler so file work stays off
                            // the main thread; its first message, 17, is sent one second later.
                            HandlerThread thread = new HandlerThread(WebRtcLogger.class.getSimpleName());
                            thread.start();
                            Looper looper = thread.getLooper();
                            webrtcLogger.handler = new LogHandler(webrtcLogger, looper, thread);
                            webrtcLogger.handler.sendEmptyMessageDelayed(17, 1000L);
                        }
                    }
                }
                // Initialised only after the call and logger exist, for both the outgoing and
                // incoming branches.
                VideoCallRenderer.instance.initPeerConnection();
                // Swappable subclasses start the call themselves. Others start here when
                // permissions are held, or when there is no context or the fragment is not added,
                // in which case the permission check is skipped.
                if (!(this instanceof SwappableCallFragment)) {
                    if (getContext() == null || !isAdded()
                            || PermissionHelper.hasPermissions(getContext(), AppPermissions.requiredPermissions(getContext()))) {
                        onCallStarted(true);
                    }
                }
            } else {
                getActivity().finish();
            }
        } else if (stateLiveData.getValue() == CallState.RING) {
            final String callId = getArguments().getString("callid");
            call = XMPPCallManager.shared().getCallById(callId);
            if (call == null) {
                getActivity().finish();
            } else {
                String.valueOf(call.getCallState());
                contactId = call.getCaller();
                // A call that ended before this screen opened is reported as an error: CANCEL
                // becomes "canceled" and any other ended state "timeout", with duration 0.
                if (call.isCallEnded()) {
                    onCallError(callId, call.getCallState() == Call.CallState.CANCEL ? "canceled" : "timeout", "", 0L);
                } else {
                    // The listener is attached only to a live call, so an ended call sends no
                    // further callbacks here.
                    call.setCallListener(this);
                    String.valueOf(call);
                    loadRemoteUser(call.getCaller());
                    VideoCallRenderer.instance.initPeerConnection();
                }
            }
        }
        // Created on every path that reaches here, but registered only when the activity is alive.
        callInReceiver = new MiWebRtcFragment$4(this);
        if (AppHelper.isActivityAlive(getActivity())) {
            IntentFilter filter = new IntentFilter("com.galtavik.rtc_action_callin");
            // Priority 1000 places this receiver ahead of lower-priority ones for an ordered
            // broadcast.
            filter.setPriority(1000);
            // Android 13 added the export flag for runtime receivers; NOT_EXPORTED keeps
            // broadcasts from other apps out.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getActivity().registerReceiver(callInReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(callInReceiver, filter);
            }
        }
    }

    public final void loadRemoteUser(String contactId) {
        // Runs LoadUserFunction on ApiExecutor, bound to the fragment lifecycle so the consumer is
        // not called after DESTROY. The parameter shadows the contactId field, which is left
        // unchanged here.
        ApiExecutor.executeWithLifecycle(new ObservableMap<>(Observable.just(contactId), new LoadUserFunction()),
                RxLifecycle.bindUntilEvent(lifecycleSubject, FragmentEvent.DESTROY),
                new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        remoteUser = user;
                        onUserProfileLoaded(UserProfile.convert(user));
                    }
                });
    }


    @Override
    public final void onCallError(String callId, String reason, String message, long durationMillis) {
        if (call != null) {
            call.getSid();
        }
        // Null reason or detail becomes an empty string because eventParams rejects null values.
        eventParams.put("error_reason", reason == null ? "" : reason);
        eventParams.put("error_detail", message == null ? "" : message);
        final String source = AppHelper.getCallSource(call);
        final String root = getRoot();
        final String anchorGrade = String.valueOf(this.anchorGrade);
        final String superstar = String.valueOf(this.superstarLevel);
        EventParams params = AnalyticsEvents.newCommonParams();
        params.put("call_sid", callId);
        params.put("current_time", DeviceUtils.formatTime(System.currentTimeMillis()));
        params.put("error_reason", reason);
        params.put("error_detail", message);
        params.put("connect_time", String.valueOf(durationMillis));
        params.put("call_source", source);
        params.put("root", root);
        params.put("anchor_grade", anchorGrade);
        params.put("superstar", superstar);
        // connect_type is added only when MiApp reports ready; otherwise the key is absent from
        // the event.
        if (MiApp.instance.isReady) {
            params.put("connect_type", "match");
        }
        AnalyticsEvents.sendEvent("event_call_error", params);

        // Self-caused endings post the e1_2 runnable and return. E.g. "self_cancel" never reaches
        // the sid check, while "timeout" for another call's sid posts nothing.
        if (reason != null
                && (reason.equals("send_terminate")
                || reason.equals("self_reject")
                || reason.equals("self_cancel"))) {
            handler.post(new e1_2(this, 15));
            return;
        }
        if (call != null && TextUtils.equals(callId, call.getSid())) {
            handler.post(new CallErrorTask(11, this, reason));
        }
    }

    @Override
    public final void onCallEstablished(String callId, long duration) {
        callStartTime = System.currentTimeMillis();
        isConnecting = false;
        boolean hasSticker = !TextUtils.isEmpty(ConfigPreferences.getInstance().readString("selected_sticker_path"));
        boolean hasBeauty = !TextUtils.isEmpty(ConfigPreferences.getInstance().readString("selected_filter_path"));
        // This local call is looked up by id and shadows the field; the field alone is used for
        // sendRtcConnect below.
        Call call = XMPPCallManager.shared().getCallById(callId);
        final String caller = call == null ? null : call.getCaller();
        final String callee = call == null ? null : call.getCallee();
        final String callType = call == null ? null : String.valueOf(call.getCallType());
        // Without arguments the source defaults to "star_video"; with arguments but no key it is
        // null.
        final String source = getArguments() == null ? "star_video" : getArguments().getString("source");
        // Time since connectStartTime, kept apart from the duration argument, which is logged as
        // connect_time.
        long connectTime = AppHelper.elapsedSecondsSince(connectStartTime);
        final String callSource = AppHelper.getCallSource(call);
        final AnchorStatus anchorStatus = this.anchorStatus;
        final String root = getRoot();
        final String anchorGrade = String.valueOf(this.anchorGrade);
        final String superstar = String.valueOf(this.superstarLevel);
        EventParams params = com.google.android.gms.measurement.internal.a_2.c("call_sid", callId, "caller_jid", caller);
        params.put("callee_jid", callee);
        params.put("call_type", callType);
        params.put("current_time", DeviceUtils.formatTime(System.currentTimeMillis()));
        params.put("connect_time", String.valueOf(duration));
        params.put("has_sticker", String.valueOf(hasSticker));
        params.put("has_filter", String.valueOf(hasBeauty));
        params.put("source", source);

        boolean hasCameraPermission = ContextCompat.checkSelfPermission(MiApp.instance, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
        params.put("has_permission_camera", String.valueOf(hasCameraPermission));

        boolean hasRecordPermission = ContextCompat.checkSelfPermission(MiApp.instance, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED;
        params.put("has_permission_record", String.valueOf(hasRecordPermission));

        // BLUETOOTH_CONNECT exists only from Android 12, so the key is omitted on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            boolean hasBluetoothPermission = ContextCompat.checkSelfPermission(MiApp.instance, "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED;
            params.put("has_permission_bluetooth", String.valueOf(hasBluetoothPermission));
        }

        boolean isBlurStatus = ConfigPreferences.getInstance().readBoolean("blur_switcher");
        params.put("blur_status", String.valueOf(isBlurStatus));

        params.put("real_connecting_time", String.valueOf(connectTime));
        params.put("call_source", callSource);
        params.put("anchor_status", AnalyticsEvents.anchorStatusText(anchorStatus));
        params.put("anchor_grade", anchorGrade);
        params.put("superstar", superstar);
        params.put("root", root);
        if (MiApp.instance.isReady) {
            params.put("connect_type", "match");
        }
        AnalyticsEvents.sendEvent("event_video_connect_success", params);
        if (this.call != null) {
            XMPPCallManager.shared().sendRtcConnect(this.call.getSid());
        }
        // The subclass hook runs on the main thread, after the event and the connect notice.
        handler.post(new Runnable() {
            @Override
            public void run() {
                onCallConnected();
            }
        });
        if (webrtcLogger != null) {
            try {
                // Message 18 is sent only while logging is enabled and its handler still exists,
                // so not after releaseCall.
                if (webrtcLogger.enabled && webrtcLogger.handler != null) {
                    webrtcLogger.handler.sendEmptyMessage(18);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public final void onCallStateChange(String callId, Call.CallState oldState, Call.CallState newState) {
        String oldStateStr = oldState.toString();
        String newStateStr = newState.toString();
        final String source = AppHelper.getCallSource(call);
        EventParams params = AnalyticsEvents.newCommonParams();
        params.put("call_sid", callId);
        params.put("current_time", DeviceUtils.formatTime(System.currentTimeMillis()));
        params.put("old_state", oldStateStr);
        params.put("new_state", newStateStr);
        params.put("call_source", source);
        if (MiApp.instance.isReady) {
            params.put("connect_type", "match");
        }
        AnalyticsEvents.sendEvent("event_call_state_change", params);
    }

    @Override
    public void onCallTerminate(String sid, long duration, String errReason, String errMessage, long connectTime) {
        eventParams.put("error_reason", errReason == null ? "" : errReason);
        eventParams.put("error_detail", errMessage == null ? "" : errMessage);

        Call call = XMPPCallManager.shared().getCallById(sid);
        String caller = call == null ? null : call.getCaller();
        String callee = call == null ? null : call.getCallee();
        String callType = call == null ? null : String.valueOf(call.getCallType());
        long realConnectTime = AppHelper.elapsedSecondsSince(connectStartTime);
        String callSource = AppHelper.getCallSource(call);
        // The volatile flag is read once so the event uses one consistent value.
        boolean isVipChat = this.isVipChat;
        // Computed even outside VIP chat; vip_chat_mode tells the two cases apart.
        long vipChatTime = AppHelper.elapsedSecondsSince(vipChatStartTime);

        final String anchorGrade = String.valueOf(this.anchorGrade);
        final String superstar = String.valueOf(this.superstarLevel);
        EventParams params = com.google.android.gms.measurement.internal.a_2.c("call_sid", sid, "caller_jid", caller);
        params.put("callee_jid", callee);
        params.put("call_type", callType);
        params.put("current_time", DeviceUtils.formatTime(System.currentTimeMillis()));
        params.put("chat_time", String.valueOf(duration));
        params.put("error_reason", errReason);
        params.put("error_detail", errMessage);
        params.put("connect_time", String.valueOf(connectTime));
        params.put("real_connecting_time", String.valueOf(realConnectTime));
        params.put("call_source", callSource);
        params.put("vip_chat_mode", String.valueOf(isVipChat));
        params.put("vip_chat_time", String.valueOf(vipChatTime));
        params.put("anchor_grade", anchorGrade);
        params.put("superstar", superstar);
        if (MiApp.instance.isReady) {
            params.put("connect_type", "match");
        }
        AnalyticsEvents.sendEvent("event_end_video", params);

        // Self-caused endings return here, so neither onCallEnded nor releaseCall runs from this
        // method for them.
        if (errReason != null
                && (errReason.equals("send_terminate")
                || errReason.equals("self_reject")
                || errReason.equals("self_cancel"))) {
            return;
        }
        // Only the current call's sid triggers teardown; terminates for other sids are just
        // reported.
        if (this.call != null && TextUtils.equals(this.call.getSid(), sid)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The hook runs first because releaseCall nulls call and clears the shared
                    // renderer objects.
                    onCallEnded(errReason);
                    releaseCall();
                }
            });
        }
    }

    @Override
    public final void onCallToPublish(String callId) {
        handler.post(new CameraMirrorTask());
        RtcClient rtcClient = VideoCallRenderer.instance.rtcClient;
        if (rtcClient != null) {
            RtcPeer peer = rtcClient.peer;
            if (peer != null) {
                RtcPublishCallback publishCallback = new RtcPublishCallback(rtcClient);
                RtcMediaHolder mediaHolder = RtcMediaHolder.instance;
                // The shared stream is built once and reused by later publishes; the random label,
                // e.g. "Local-42", can be negative.
                if (mediaHolder.localStream == null) {
                    try {
                        String streamLabel = "Local" + new Random().nextInt();
                        (mediaHolder.localStream = mediaHolder.factory.createLocalMediaStream(streamLabel)).addTrack(mediaHolder.videoTrack);
                        mediaHolder.localStream.addTrack(mediaHolder.audioTrack);
                    } catch (Exception e) {
                        // publishing goes on without a local stream
                    }
                }
                MediaStream localStream = mediaHolder.localStream;
                // The peer's stream is overwritten even with null, so a failed build leaves it
                // without a stream.
                peer.localStream = localStream;
                if (localStream != null) {
                    peer.peerConnection.addStream(localStream);
                }
                VideoTrack videoTrack = RtcMediaHolder.instance.videoTrack;
                try {
                    JSONObject streamInfo = new JSONObject();
                    // streamId is the video track's toString, or "" when there is no track;
                    // attributes is an explicit JSON null.
                    streamInfo.put("streamId", videoTrack != null ? videoTrack.toString() : "");
                    streamInfo.put("type", "camera");
                    streamInfo.put("attributes", JSONObject.NULL);
                    JSONObject streamMessage = new JSONObject();
                    streamMessage.put("type", "stream-type");
                    streamMessage.put("data", streamInfo);
                    // The stream-type message goes to the peer's target with no callback.
                    peer.signalingClient.sendMessage(streamMessage.toString(), peer.targetId, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LocalStreamSender sender = new LocalStreamSender(publishCallback);
                // Queued on the peer's executor, the same one that runs the connect and ICE tasks
                // from onUpdateIce.
                peer.executor.execute(sender);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UIHelper.isValidActivity(getActivity()) && getActivity().getWindow() != null) {
            // keeps the call screen out of screenshots and recordings
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        VideoCallRenderer.instance.logSink = null;
        try {
            if (getActivity() != null) {
                // The catch covers a receiver that was never registered, as after the early exit
                // or with an activity that was not alive.
                getActivity().unregisterReceiver(callInReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFaceRecognition(String sid, boolean needSecondVerification) {

    }

    @Override
    public final void onPublishResult(String sid, boolean result, String errMessage) {
        Call call = XMPPCallManager.shared().getCallById(sid);
        String caller = call == null ? null : call.getCaller();
        String callee = call == null ? null : call.getCallee();
        String callType = call == null ? null : String.valueOf(call.getCallType());
        final String source = AppHelper.getCallSource(call);
        EventParams params = com.google.android.gms.measurement.internal.a_2.c("call_sid", sid, "caller_jid", caller);
        params.put("callee_jid", callee);
        params.put("call_type", callType);
        params.put("current_time", DeviceUtils.formatTime(System.currentTimeMillis()));
        params.put("result", String.valueOf(result));
        params.put("error_detail", errMessage);
        params.put("call_source", source);
        if (MiApp.instance.isReady) {
            params.put("connect_type", "match");
        }
        AnalyticsEvents.sendEvent("event_publish_result", params);
    }

    @Override
    public final void onStreamAdded(String sid) {
        Call call = XMPPCallManager.shared().getCallById(sid);
        String caller = call == null ? null : call.getCaller();
        String callee = call == null ? null : call.getCallee();
        String callType = call == null ? null : String.valueOf(call.getCallType());
        final String source = AppHelper.getCallSource(call);
        EventParams params = com.google.android.gms.measurement.internal.a_2.c("call_sid", sid, "caller_jid", caller);
        params.put("callee_jid", callee);
        params.put("call_type", callType);
        params.put("current_time", DeviceUtils.formatTime(System.currentTimeMillis()));
        params.put("call_source", source);
        if (MiApp.instance.isReady) {
            params.put("connect_type", "match");
        }
        AnalyticsEvents.sendEvent("event_stream_add", params);
    }

    @Override
    public void onUpdateIce(final String callId) {
        if (call != null && TextUtils.equals(callId, call.getSid())) {
            // remoteUserId takes the call's caller and the caller variable its callee, so
            // caller_jid and callee_jid hold caller and callee in that order.
            final String remoteUserId = call.getCaller();
            final String caller = call.getCallee();
            final String callType = String.valueOf(call.getCallType());
            final String callSource = AppHelper.getCallSource(call);
            EventParams params = com.google.android.gms.measurement.internal.a_2.c("caller_jid", remoteUserId, "callee_jid", caller);
            params.put("call_type", callType);
            params.put("call_sid", callId);
            params.put("call_source", callSource);
            params.put("current_time", DeviceUtils.formatTime(System.currentTimeMillis()));
            if (MiApp.instance.isReady) {
                params.put("connect_type", "match");
            }
            AnalyticsEvents.sendEvent("event_rtc_get_ice", params);
            // The field is replaced by the manager's instance; if none exists it becomes null and
            // the peer setup below is skipped.
            call = XMPPCallManager.shared().getCallById(callId);
            if (call != null) {
                String.valueOf(call.getCallRole());
            }
            // Stops before renderer work once the activity is gone or finishing; the event above
            // has already been sent.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            handler.post(new DelayedInvokeRunnable(this));
            VideoCallRenderer renderer = VideoCallRenderer.instance;
            Call currentCall = call;
            RtcClient rtcClient = renderer.rtcClient;
            if (rtcClient != null && currentCall != null) {
                // The call's XMPP channel becomes the client's signaling path.
                rtcClient.signalingClient = currentCall.getXmppChannel();
                // Cleared before refill, so a call with two servers leaves exactly two entries.
                RtcMediaHolder.instance.iceServers.clear();
                for (Call.IceServer server : currentCall.getIceServers()) {
                    PeerConnection.IceServer iceServer = new PeerConnection.IceServer(server.url, server.user,
                            server.password);
                    RtcMediaHolder.instance.iceServers.add(iceServer);
                }
                currentCall.setRtcService(renderer.rtcClient);
                RtcClient client = renderer.rtcClient;
                String currentUserEntityID = androidx.activity.n_2.j().getCurrentUserEntityID();
                SignalingClient signalingClient = client.signalingClient;
                // the peer is created only once per client
                if (signalingClient != null && currentUserEntityID != null && client.peer == null) {
                    // A missing signaling channel or user id leaves peer null, so a later update
                    // can try again.
                    RtcPeer newPeer = new RtcPeer(client.peerSettings, signalingClient);
                    client.peer = newPeer;
                    RtcConnectTask connectTask = new RtcConnectTask(newPeer, client.connectParams);
                    // The connect task is queued before the ICE task on the same executor.
                    newPeer.executor.execute(connectTask);
                    RtcPeer peer = client.peer;
                    ArrayList peerOptions = client.peerOptions;
                    // The peer takes the client's options and has its config cleared before ICE
                    // gathering is queued.
                    peer.peerConfig = null;
                    peer.peerOptions = peerOptions;
                    RtcIceTask iceTask = new RtcIceTask(peer);
                    peer.executor.execute(iceTask);
                    RtcPeer listenedPeer = client.peer;
                    RtcPeer.EventListener peerListener = client.peerListener;
                    // The client's listener is added so peer events reach the client.
                    listenedPeer.listeners.add(peerListener);
                    RtcPeer connectingPeer = client.peer;
                    RtcConnectCallback connectCallback = new RtcConnectCallback(client);
                    SignalingClient peerSignaling = connectingPeer.signalingClient;
                    // Signaling connects as the current user, passing the peer and the connect
                    // callback through RtcSignalCallback.
                    if (peerSignaling != null) {
                        peerSignaling.connect(currentUserEntityID, new RtcSignalCallback(connectingPeer, connectCallback));
                    }
                }
            }
        }
    }


}
