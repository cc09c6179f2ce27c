/*
 * Singleton call manager that keeps the shared list of calls and turns call events into outgoing
 * IQ stanzas, broadcasts and listener callbacks. Outgoing IQs, received signalling messages and
 * end-of-call work are posted to one handler thread. That thread sends IQs through XMPPIQManager,
 * queues each call's incoming messages and delivers them in sequence order, and runs teardown. A
 * second thread passes over mCallList about every 5 s: it sends heartbeats for CALLING calls,
 * removes ended calls and ends stalled ones. The isP2PCall flag picks between BaseRtcInfo and
 * MatchBaseRtcInfo stanzas, and init must supply a Context before any broadcast or version lookup.
 */
package co.weldania.xmpp.webrtc.xmpp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import co.weldania.xmpp.XMPPIQManager;
import co.weldania.xmpp.webrtc.iq.BaseRtcInfo;
import co.weldania.xmpp.webrtc.iq.MatchBaseRtcInfo;
import co.weldania.xmpp.webrtc.xmpp.Call.CallRole;
import co.weldania.xmpp.webrtc.xmpp.Call.CallState;
import co.weldania.xmpp.webrtc.xmpp.Call.VipCallStatus;

import rtc.RtcClient;

import java.util.ArrayList;

import org.jivesoftware.smack.packet.IQ.Type;
import org.json.JSONObject;

/**
 * Implements both the outgoing (send) and incoming (handle) call interfaces, so one object owns
 * each call's life from request to removal.
 */
public class XMPPCallManager implements ISendInterface, IHandleInterface {

	/**
	 * Outcome passed to the listener when a P2P call ends: CONNECT if the call had reached
	 * CALLING, CANCEL for the caller's own "self_cancel", and MISSED otherwise.
	 */
	public enum CallStatus {
		CONNECT,
		CANCEL,
		MISSED
	}
	
	public static final String 				ACTION_CALL_IN = "com.galtavik.rtc_action_callin";
	public static final String				ACTION_NEXT_MATCH = "com.example.rtc_next_match";
	public static final String 				EXTRA_CALL_SID = "call_sid";
	/**
	 * Created lazily by shared().
	 */
	private static XMPPCallManager 			_instance;
	private Context 						mContext;
	
	private HandlerThread 					mHandlerThread;
	
	private Handler 						mHandler;	
	
	/**
	 * Codes dispatched by the handler built in initHanlderThread.
	 */
	public static final int MSG_CALL_ERROR = 0;
	public static final int MSG_TRAN_RTC = 1;
	public static final int MSG_TRAN_CALL_IQ = 7;
	public static final int MSG_TRAN_RTC_IQ = 8;
	public static final int MSG_NEW_TRAN_RTC = 9;

	/**
	 * One flag for all calls, so the last call to sendP2pCall, sendCallAccept or sendChat decides
	 * the stanza class used by later sends.
	 */
	private boolean 	isP2PCall = false;
	
	/**
	 * When set, the heartbeat thread uses matchCallTimeOut (in ms) instead of 60 s as the timeout
	 * for calls in P2P roles.
	 */
	public boolean 		isMatchCall = false;
	public int matchCallTimeOut = 40*1000;
	/**
	 * Chooses how sendRtcMsgWithNo dispatches: through sendRtcIq (MSG_TRAN_RTC_IQ) when true, or
	 * through sendCallIqEx otherwise.
	 */
	boolean 			isErrCheckEnable = true;
	
	/**
	 * Held by handleCallEndEx and handleIceServer, so an ICE update cannot run while the same call
	 * is being marked ended.
	 */
	private Object mEndLock = new Object();
	
	public static XMPPCallManager shared() {
		if (_instance == null) {
			synchronized(XMPPCallManager.class) {
				if (_instance == null) {
					_instance = new XMPPCallManager();
				}
			}
		}

		return _instance;
	}
	
	private ICallManagerListener mCallManagerListener;
	
	private XMPPCallManager() {
		initHanlderThread();
		
		// sends heartbeats for active calls, drops ended ones and times out pending ones
		mHeartThread = new Thread(){
			@Override
			public void run() {
				while(true){
					
					// With an empty list the thread waits on mRvBlock until addToCallList notifies
					// it, instead of polling.
					if(mCallList.size() > 0){
						for(int i=0;i<mCallList.size();i++){
													
							if(mCallList.get(i).getCallState() == CallState.CALLING){
								
								sendHeartBeat(mCallList.get(i).getSid());
								
							}else if(mCallList.get(i).isCallEnded()){
								// An ended call found with mCheckCount at 0 only has its count
								// raised. The next pass, about 5 s later, removes it under the
								// manager lock and destroys it.
								if(mCallList.get(i).mCheckCount > 0){
									Call endedCall;
									synchronized (XMPPCallManager.this) {
										endedCall = mCallList.remove(i);
									}
									endedCall.destroy();
									// Removal shifts later calls down one slot, so the index steps
									// back to avoid skipping the call that moved into slot i.
									i --;
								}else{
									mCallList.get(i).mCheckCount ++;
								}
							}
							else{
								
								Call targetCall = mCallList.get(i);
								// Non-P2P calls get 40 s. P2P calls get 60 s, or matchCallTimeOut
								// when isMatchCall is set. Example: a P2P caller not yet CALLING
								// 61 s after start is ended with "local_timeout", perhaps up to
								// one 5 s pass late.
								long timeOut = 40*1000;
								
								if(targetCall.getCallRole() == CallRole.P2P_CALLEE || targetCall.getCallRole() == CallRole.P2P_CALLER){
									timeOut = isMatchCall? matchCallTimeOut:60*1000;
								}
								if (System.currentTimeMillis() - targetCall.getCallStartTime() > timeOut && !targetCall.isCallEnded()) {
									handleCallEnd(targetCall.getSid(), "local_timeout", null);
								}
							}
							
																				
						}
						try {
							Thread.sleep(5000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}else{
						synchronized (mRvBlock) {
							try {
								mRvBlock.wait();
							} catch (InterruptedException e) {								
								e.printStackTrace();
							}
						}						
					}
					
					
				}
			}
		};
		
		mHeartThread.start();
	}
	
	/**
	 * Builds a WebRTCContent set IQ for the message's call, carrying the peer id and payload, and
	 * returns null when no call has that sid.
	 */
	private BaseRtcInfo buildRtcMsg(RtcTrsMsg trsMsg){
		
		BaseRtcInfo info = null;
		Call call = getCallById(trsMsg.getSid());
		if (call != null) {
			info = new BaseRtcInfo(call, "WebRTCContent");
			info.setmRtcJid(trsMsg.getPeerid());
			info.setmRtcMsg(trsMsg.getMessage());
			info.setType(Type.set);
		}
		
		return info;
	}
	
	// delivers queued messages in order of their numbers, restarting the scan after each delivery
	private synchronized void findMsg(Call call){
		
		try{
			// The scan runs while the call is not ended. mReceNo is the next number expected, so a
			// message that arrives early stays queued until the gap fills. Delivered messages are
			// not removed, but mReceNo only grows, so they never match again.
			for(int i=0; i < call.mReceMsgQueue.size() && !call.isCallEnded(); i++){			
				RtcTrsMsg msg =call.mReceMsgQueue.get(i);
				
				if(msg != null && msg.getmMsgNo() == call.mReceNo){
					
					call.mReceNo ++;
					
					RtcTrsMsg cpyMsg = new RtcTrsMsg(msg);
					call.getXmppChannel().onMsgReceive(cpyMsg.getPeerid(), cpyMsg.getMessage(), cpyMsg.getmMsgNo(),
							cpyMsg.getSid());
					// Setting -1 makes the loop increment restart at index 0. Example: queue [3,
					// 2] with mReceNo 2 delivers 2, restarts, then delivers 3.
					i = -1;
				}
								
			}						
		}catch(Exception e){
			e.printStackTrace();
		}
		
		
	}
	
	/**
	 * Every message below is handled one at a time on the "msg_receiver" thread, which keeps
	 * sends, queueing and teardown in posting order.
	 */
	private void initHanlderThread() {
		mHandlerThread = new HandlerThread("msg_receiver");
		mHandlerThread.start();
		
		mHandler = new Handler(mHandlerThread.getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case MSG_CALL_ERROR: {
					
					
					Bundle bundle = msg.getData();
					String sid = bundle.getString("sid");
					String reason = bundle.getString("reason");
					String detail = bundle.getString("detail");

					Call call = getCallById(sid);

					if (call != null) {	
						// The caller's own "self_cancel" is reported as CANCEL. Any other reason
						// counts as MISSED unless the call had been connected.
						CallStatus callStatus = CallStatus.MISSED;
						
						if(call.getCallRole()  == CallRole.P2P_CALLER){						
							if(TextUtils.equals( reason, "self_cancel")) callStatus = CallStatus.CANCEL;
						}
						
						if(mCallManagerListener != null && 
								(call.getCallRole() == CallRole.P2P_CALLER
									|| call.getCallRole() == CallRole.P2P_CALLEE)){
							// isSwap reverses which party is local, so myId and toId always name
							// this side first.
							String myId = call.isSwap()? call.getCallee():call.getCaller();
							String toId = call.isSwap()? call.getCaller():call.getCallee();

							// Branches on the state before handleCallEndEx set CANCEL. From IDLE
							// the listener gets duration 0. From CALLING it gets CONNECT with the
							// call time. Other prior states get no callback.
							if(call.getOldState() == CallState.IDLE){		
								
								mCallManagerListener.onCallEnded(callStatus, myId, toId, 0);								
							}else if(call.getOldState() == CallState.CALLING){
								
								callStatus = CallStatus.CONNECT;
								mCallManagerListener.onCallEnded(callStatus, myId, toId, call.getCallTime());								
							}
						}
						
						// A connected call is terminated, while one that never connected is
						// reported as an error. Exceptions from onCallError are printed so the
						// server notice below still goes out.
						if( call.getOldState() == CallState.CALLING){
							call.onCallTerminate(reason, detail);
						} else {
							try {
								call.onCallError(reason, detail);
							} catch(Exception e) {
								e.printStackTrace();
							}
						}
						
						// For failure reasons the server is told too. A "tmp-sid-" call is a chat
						// with no server sid yet, so it is cancelled by mid instead of by
						// SessionFail.
						if(isSessionFailed(reason)){
							
							if(sid.startsWith("tmp-sid-")){
								sendChatCancel(call.getMid());
							}else {
								sendRtcFail(sid);
							}
						}
					}		
				}
					break;
				
				case MSG_TRAN_RTC: {

					String sid = (String)msg.obj;					
					 
					Call call = getCallById(sid);					
					
					if(call != null){
						// Delivers whatever is now in order. Because this runs on the same thread
						// as MSG_NEW_TRAN_RTC, the message queued just before is already in
						// mReceMsgQueue.
						findMsg(call);
					}				
					
				}
				break;
				case MSG_TRAN_CALL_IQ: {
					
					Object obj = msg.obj;
					if(obj instanceof BaseRtcInfo){
						BaseRtcInfo iq = (BaseRtcInfo)obj;
						XMPPIQManager.share().sendCallIqEx(iq);
					}else if(obj instanceof MatchBaseRtcInfo){
						
						MatchBaseRtcInfo iq = (MatchBaseRtcInfo)obj;
						XMPPIQManager.share().sendCallIqEx(iq);
					}
					
				}
				break;
				case MSG_TRAN_RTC_IQ: {
					Object obj = msg.obj;
					if(obj instanceof BaseRtcInfo){
						BaseRtcInfo iq = (BaseRtcInfo)obj;
						XMPPIQManager.share().sendRtcIq(iq);
					}else if(obj instanceof MatchBaseRtcInfo){
						
						MatchBaseRtcInfo iq = (MatchBaseRtcInfo)obj;
						XMPPIQManager.share().sendRtcIq(iq);
					}
								
				}
				break;
				case MSG_NEW_TRAN_RTC:{
					
					RtcTrsMsg trsMsg = (RtcTrsMsg)msg.obj;
					Call call = getCallById(trsMsg.getSid());					
					if(call != null){
						try{
							// The queue is only added to here and only read in findMsg, and both
							// run on this thread.
							call.mReceMsgQueue.add(trsMsg);
						}catch(Exception e){
							e.printStackTrace();
						}
					}
					
				}break;
				}
			}
		};
	}
	
	/**
	 * Returns true only for the six listed reasons. Reasons such as "self_cancel", "local_timeout"
	 * or "rtc_failed" return false, so no SessionFail or ChatCancel is sent for them.
	 */
	private boolean isSessionFailed(String reason){
		boolean isFailed = false;
		
		if(reason.equals("publish_fail")) isFailed = true;
		else if(reason.equals("rtc_type_err")) isFailed = true;
		else if(reason.equals("rtc_exception")) isFailed = true;
		else if(reason.equals("call_exception")) isFailed = true;
		else if(reason.equals("call_type_err")) isFailed = true;
		else if(reason.equals("call_over")) isFailed = true;	
		
		return isFailed;
	}
	
	/**
	 * Nothing is sent if mHandler is null. The actual send happens later on the handler thread.
	 */
	private void sendCallIq(BaseRtcInfo iq){
		Message message = new Message();
		message.what = MSG_TRAN_CALL_IQ;
		message.obj = iq;
		if(mHandler != null){
			mHandler.sendMessage(message);
		}
	}
	
	/**
	 * delayed is in milliseconds and is passed to sendMessageDelayed.
	 */
	private void sendCallIqDelayed(BaseRtcInfo iq, long delayed){
		Message message = new Message();
		message.what = MSG_TRAN_CALL_IQ;
		message.obj = iq;
		if(mHandler != null){
			mHandler.sendMessageDelayed(message, delayed);
		}
	}
	
	private void sendCallIq(MatchBaseRtcInfo iq){
		Message message = new Message();
		message.what = MSG_TRAN_CALL_IQ;
		message.obj = iq;
		if(mHandler != null){
			mHandler.sendMessage(message);
		}
	}
	
	/**
	 * Sends an IQ that holds only the node name and the call's data, of type set. It does nothing
	 * when no call has this sid.
	 */
	private void sendSimpleCallIq(String sid, String nodeName) {
		Call call = getCallById(sid);
		if (call != null) {
			if(isP2PCall){
				BaseRtcInfo iq = new BaseRtcInfo(call, nodeName);
				iq.setType(Type.set);
				sendCallIq(iq);
			}else{
				MatchBaseRtcInfo iq = new MatchBaseRtcInfo(call, nodeName);
				iq.setType(Type.set);
				sendCallIq(iq);				
			}
			
		}
	}
	
	/**
	 * Read by the heartbeat thread, the handler thread and callers. Additions and removals lock
	 * this manager, the same monitor getCallById and findMsg hold.
	 */
	public ArrayList<Call> 		mCallList = new ArrayList<Call>();
	/**
	 * Monitor the heartbeat thread waits on while mCallList is empty.
	 */
	private Object mRvBlock = new Object();
	private Thread mHeartThread;
	
	public void addToCallList(Call call) {
		synchronized (this) {
			mCallList.add(call);
		}
		synchronized (mRvBlock) {
			// Wakes the heartbeat thread so the new call starts getting heartbeats and timeout
			// checks.
			mRvBlock.notifyAll();			
		}
	}

	
	public void cancelChat(String mid) {
		// Looks only at chat-role calls, matched by mid.
		Call call = getChatCallByMid(mid);

		if (call != null && !call.isCallEnded()) {
			handleCallEnd(call.getSid(), "self_cancel_chat", "cancel a match call");
		}
	}
	
	/**
	 * Linear scan that returns the first call with an equal, non-empty sid. An empty sid, no
	 * match, or an index or null error during the scan returns null.
	 */
	public synchronized Call getCallById(String sid) {
		Call call = null;
		if (!TextUtils.isEmpty(sid)) {				
			
			for (int i = 0; mCallList != null && i < mCallList.size(); i ++) {
				try {
					if(mCallList.get(i) != null 
							&& !TextUtils.isEmpty(mCallList.get(i).getSid())
							&& mCallList.get(i).getSid().equals(sid)){
						return mCallList.get(i);
					}
				} catch (IndexOutOfBoundsException ioe) {
					break;
				}
				catch (NullPointerException e){
					break;
				}
				
			}
		}
		
		return call;
	}
	
	/**
	 * Matches only CHAT_CALLER and CHAT_CALLEE calls. It is not synchronized and stops on an index
	 * error.
	 */
	public Call getChatCallByMid(String mid) {
		Call call = null;
		if (!TextUtils.isEmpty(mid)) {				
			for (int i = 0; mCallList != null && i < mCallList.size(); i ++) {
				try {
					if((mCallList.get(i).getCallRole() == CallRole.CHAT_CALLER 
						|| mCallList.get(i).getCallRole() == CallRole.CHAT_CALLEE) 
							&& !TextUtils.isEmpty(mid) && mCallList.get(i).getMid().equals(mid)) {
						return mCallList.get(i);
					}
				} catch (IndexOutOfBoundsException ioe) {
					break;
				}
			}
		}
		
		return call;
	}
	
	private String 	mClientIP;
	
	public String getClientIP() {
		if(TextUtils.isEmpty(mClientIP)) {
			return "";
		} else {
			return mClientIP;
		}
	}
	
	public String getPackageName(Context context) {
		if(context == null) {
			return "";
		}
		return context.getPackageName();
	}
	
	/**
	 * Returns 0 when the package lookup fails.
	 */
	public int getVersionCode(Context context) {
		int verCode = 0;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            verCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        
        return verCode;
	}
		
	@Override
	public void handleCallBlur(String sid, boolean blur) {
		Call call = getCallById(sid);

		if (call != null && !call.isCallEnded()) {				
			call.onCallBlur(blur);
		}		
	}

	/**
	 * Asks receivers to start the next match. It needs init to have set mContext.
	 */
	@Override
	public void handleCallCancel() {
		Intent it = new Intent(ACTION_NEXT_MATCH);
		mContext.sendBroadcast(it);
	}
	
	@Override
	public void handleCallEnd(String sid, String reason, String detail) {
		handleCallEndEx(sid, reason, detail, null);
	}
	
	public void handleCallEndEx(String sid, String reason, String detail, String local_reason) {
		
		// With any of these four local reasons the call is left running. They match node names
		// this class sends: heartbeat, recognition, VIP chat and VIP charging.
		if(local_reason != null && (local_reason.equals("SessionHeartbeat")
				|| local_reason.equals("Recognition")
				|| local_reason.equals("VipChat")
				|| local_reason.equals("VipCallCharging"))) return;	
		
		// Lookup, state change and posting happen under one lock. The listener call and teardown
		// run later on the handler thread.
		synchronized (mEndLock) {
			
			Call call = getCallById(sid);

			if (call != null && !call.isCallEnded()) {	
				
				// Stored as "" so the bundle never carries a null detail.
				if(detail == null) detail = "";
				
				
				call.setCallState(CallState.CANCEL, reason);
				
				Message message = new Message();
				message.what = MSG_CALL_ERROR;		
				Bundle bundle = new Bundle();
				bundle.putString("sid", sid);
				bundle.putString("reason", reason);
				bundle.putString("detail", detail);
				message.setData(bundle);
				
				mHandler.sendMessage(message);
			
				
			}
		}
	}

	@Override
	public void handleCallIn(String sid) {
		Intent it = new Intent(ACTION_CALL_IN);
		it.putExtra(EXTRA_CALL_SID, sid);

		// Ordered broadcast that only receivers holding this app's CALL_BROADCAST permission can
		// get.
		mContext.sendOrderedBroadcast(it, mContext.getPackageName() + ".permission.CALL_BROADCAST");
	}

	@Override
	public void handleCallResponse(String sid) {
		Call call = getCallById(sid);

		if (call != null && !call.isCallEnded()) {			
			// Answers the peer's response with CallReady if the call is still live.
			sendCallReady(sid);
		}
	}

	@Override
	public void handleFaceRecognition(String sid, boolean hasFace) {
		Call call = getCallById(sid);

		if (call != null && !call.isCallEnded()) {			
			call.onFaceRecognition(hasFace);
		}		
	}

	@Override
	public void handleIceServer(String sid) {
		synchronized (mEndLock) {
			Call call = getCallById(sid);

			if (call != null && !call.isCallEnded()) {				
				call.onUpdateIce();
			}
		}		
		
	}

	@Override
	public void handleRtcFailed(String sid) {
		Call call = getCallById(sid);

		if (call != null && !call.isCallEnded()) {	
			handleCallEnd(sid, "rtc_failed", null);
		}
	}
	
	public void handleRtcMsgWithNo(RtcTrsMsg msg) {
		Call call = getCallById(msg.getSid());
		if (call != null && !call.isCallEnded()) {
			boolean needTrans = true;
			// Messages from peer id "CalleeSync" are not queued for delivery.
			if(msg.getPeerid() != null && msg.getPeerid().equals("CalleeSync")) needTrans = false;
			if(needTrans) {
				try {
					// Parses the payload only to log bad JSON. The message is queued whether or
					// not the parse fails.
					JSONObject object = new JSONObject(msg.getMessage());
					object.getString("type");
				} catch (Exception e) {
					e.printStackTrace();
				}
				mHandler.obtainMessage(MSG_NEW_TRAN_RTC, msg).sendToTarget();
			}			

			// Until the RTC client leaves IDLE, messages only pile up in the queue. Any pending
			// scan is removed first so a burst of messages triggers one in-order pass.
			if(call.getRtcState() != RtcClient.RtcState.IDLE){
				mHandler.removeMessages(MSG_TRAN_RTC);
				Message message = new Message();
				message.what = MSG_TRAN_RTC;		
				message.obj = msg.getSid();				
				mHandler.sendMessage(message);
			}
		}
	}

	@Override
	public void handleRtcTerminate(String sid) {
		Call call = getCallById(sid);

		if (call != null && !call.isCallEnded()) {
			handleCallEnd(sid, "by_terminate", null);
		}
	}
	
	public void handleVipCall(BaseRtcInfo iq) {
		Call call = getCallById(iq.getSid());
		if(call != null && !call.isCallEnded()) {
			String nodeAction = iq.getNodeAction();
			// exchangeInfo carries peer support, request asks for a VIP call, and response carries
			// accept or reject.
			if("exchangeInfo".equals(nodeAction)) {
				call.onVipCallInfo(iq.isSupport());
			} else if("request".equals(nodeAction)) {
				call.onVipCall(VipCallStatus.REQUEST);
			} else if("response".equals(nodeAction)) {
				call.onVipCall(iq.isVipCallAccept() ? VipCallStatus.ACCEPT : VipCallStatus.REJECT);
			}
		}
	}

	public void init(Context context) {
		mContext = context;
	}
	
	/**
	 * True when the list is empty or every call has ended. Any exception during the scan returns
	 * false.
	 */
	public boolean isIdle() {
		try {
			boolean isIdle = mCallList == null || mCallList.isEmpty();
			if(!isIdle) {
				int num = 0;
				
				for(Call call : mCallList) {
					if(call != null && !call.isCallEnded()) {
						num ++;
					}
				}
				
				isIdle = num == 0;
			}
			return isIdle;
		} catch (Exception e) {
			return false;
		}
	}
	
	public boolean isNeedReject(String sid) {
		boolean res = false;
		
		try {
			// Looks at the first call that has not ended. It returns true when that call has
			// another sid, and false when no call is live. Example: live call "a" with sid "b"
			// gives true, and with sid "a" gives false.
			for(int i = 0; mCallList != null && i < mCallList.size(); i ++) {
				if(!mCallList.get(i).isCallEnded()) {
					res = !mCallList.get(i).getSid().equals(sid);
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return res;
	}
	
	public void requestVipChat(String sid) {
		Call call = getCallById(sid);
		if (call != null && !call.isCallEnded()) {	
			BaseRtcInfo iq = new BaseRtcInfo(call, "VipChat");
			iq.setNodeAction("request");
			iq.setType(Type.set);
			sendCallIq(iq);
		}
	}
	
	public void responseVipChat(String sid, boolean allowed) {
		Call call = getCallById(sid);
		if (call != null && !call.isCallEnded()) {	
			BaseRtcInfo iq = new BaseRtcInfo(call, "VipChat");
			iq.setNodeAction("response");
			iq.setType(Type.set);
			iq.setNodeResult(allowed ? "accept" : "reject");
			sendCallIq(iq);
		}
	}

	@Override
	public void sendBlur(String sid, boolean blur) {
		Call call = getCallById(sid);
		if (call != null && !call.isCallEnded()) {			
			BaseRtcInfo iq = new BaseRtcInfo(call, blur ? "Blur" : "BlurCancel");

			iq.setType(Type.set);
			sendCallIq(iq);
		}		

	}

	@Override
	public void sendCallAccept(String sid) {
		// The flag is set even when no call is found, so it affects later sends.
		isP2PCall = true;
		Call call = getCallById(sid);
		if (call != null) {			
			BaseRtcInfo iq = new BaseRtcInfo(call, "CallAccept");

			iq.setType(Type.set);
			sendCallIq(iq);
		}		

	}

	@Override
	public void sendCallCancel(String sid) {
		Call call = getCallById(sid);

		if (call != null) {			
			sendSimpleCallIq(sid, "CallCancel");
		}

		// Runs even when the call is missing, and in that case handleCallEndEx does nothing. For a
		// P2P caller, "self_cancel" is reported as CANCEL.
		handleCallEnd(sid, "self_cancel", null);		
	}
	
	@Override
	public void sendCallCheck(String sid){
		Call call = getCallById(sid);
		
		if (call != null) {			
			BaseRtcInfo iq = new BaseRtcInfo(call, "CallCheck");
			
			// A get request carrying OS, version code and package name.
			iq.setType(Type.get);
			iq.setOsType("android");
			iq.setVersionCode(""+getVersionCode(mContext));
			iq.setPkgName(getPackageName(mContext));
			sendCallIq(iq);
		}

		
	}

	@Override
	public void sendCallReady(String sid) {
		sendSimpleCallIq(sid, "CallReady");
	}

	@Override
	public void sendCallReject(String sid) {
		Call call = getCallById(sid);

		if (call != null) {			
			BaseRtcInfo iq = new BaseRtcInfo(call, "CallReject");
			
			iq.setType(Type.set);
			sendCallIq(iq);
			
			// Ends locally only after the reject IQ has been queued.
			handleCallEnd(sid, "self_reject", null);
		}

		
	}

	@Override
	public void sendChat(String mid, Call call) {
		
		isP2PCall = false;
		call.setMid(mid);
		// Gives the call a temporary sid "tmp-sid-" plus mid, which end paths use to choose
		// ChatCancel. The call is not added to mCallList here.
		call.setSid("tmp-sid-"+mid);
		MatchBaseRtcInfo iq = new MatchBaseRtcInfo(call, "Chat");
		
		iq.setMid(mid);
		iq.setType(Type.set);
		sendCallIq(iq);		

	}

	@Override
	public void sendChatCancel(String mid) {
		// Looks the call up by mid, so the temporary sid does not matter here.
		Call call = getChatCallByMid(mid);
		if (call != null) {	
			
			if(isP2PCall){
				BaseRtcInfo iq = new BaseRtcInfo(call, "ChatCancel");		
				iq.setMid(mid);
				iq.setType(Type.set);
				
				sendCallIq(iq);		
			}else{
				MatchBaseRtcInfo iq = new MatchBaseRtcInfo(call, "ChatCancel");		
				iq.setMid(mid);
				iq.setType(Type.set);
				
				sendCallIq(iq);
			}
					
		}

	}

	@Override
	public void sendFaceRecognition(String sid, boolean hasFace) {
		Call call = getCallById(sid);

		if (call != null && !call.isCallEnded()) {			
			BaseRtcInfo iq = new BaseRtcInfo(call, "Recognition");

			iq.setFaceHas(hasFace);
			iq.setType(Type.set);
			sendCallIq(iq);
		}		
		
	}
	
	/**
	 * Called by the heartbeat thread on each pass for calls in CALLING state.
	 */
	public void sendHeartBeat(String sid){
		sendSimpleCallIq(sid, "SessionHeartbeat");
	}

	@Override
	public void sendMatchChatCancel(Call call, String mid) {	
		if (call != null) {			
			// Sends a Transmit IQ whose action is chatCancel, targeted at mid.
			BaseRtcInfo iq = new BaseRtcInfo(call, "Transmit");
			iq.setType(Type.set);
			iq.setTransmitAction("chatCancel");
			iq.setTarget(mid);
			sendCallIq(iq);
		}	
	}

	@Override
	public void sendP2pCall(Call call) {
		
		// -1 is passed for user grade, anchor grade and the star flag.
		sendP2pCall(call, -1, -1, -1);
		
	}
	
	public void setCallManagerListener(ICallManagerListener listener) {
		mCallManagerListener = listener;
	}
	
	public void setClientIP(String ip) {
		mClientIP = ip;
	}
	
	/**
	 * Sends a VipCallCharging IQ for a live call.
	 */
	public void startVipCallCharge(String sid) {
		Call call = getCallById(sid);
		if (call != null && !call.isCallEnded()) {			
			BaseRtcInfo iq = new BaseRtcInfo(call, "VipCallCharging");
			sendCallIq(iq);
		}
	}
	
	@Override
	public void sendP2pCall(Call call, int userGrade, int anchorGrade, int isStar) {
		isP2PCall = true;
		BaseRtcInfo iq = new BaseRtcInfo(call, "SessionRequest");
				
		iq.setType(Type.set);
		iq.setOsType("android");
		iq.setVersionCode(""+getVersionCode(mContext));
		iq.setPkgName(getPackageName(mContext));
		
		iq.getStanzaId();
		// The request's stanza id becomes the call's sid, so later IQs for this session match it.
		call.setSid(iq.getStanzaId());
		iq.setSid(iq.getStanzaId());
		
		iq.setUserGrade(userGrade);
		iq.setAnchorGrade(anchorGrade);
		iq.setSuperstar(isStar);
		
		// Added before sending so a fast reply can already find the call by sid, and the heartbeat
		// thread starts its timeout clock.
		this.addToCallList(call);
		
		sendCallIq(iq);	
		
	}

	@Override
	public void sendRtcConnect(String sid) {
		Call call = getCallById(sid);

		if (call != null) {			
			sendSimpleCallIq(sid, "SessionSuccess");
		}

		
	}

	@Override
	public void sendRtcFail(String sid) {
		sendSimpleCallIq(sid, "SessionFail");
	}
	
	public void sendRtcMsgWithNo(RtcTrsMsg msg){
		Call call = getCallById(msg.getSid());
		
		if(call != null && !call.isCallEnded()) {

			if(isErrCheckEnable){				
				// -1 marks an unnumbered message, which takes the next send number. Example:
				// mSendNo 4 gives number 5.
				if(msg.getmMsgNo() == -1) msg.setmMsgNo(++call.mSendNo);

				try {
					JSONObject object = new JSONObject(msg.getMessage());
					object.getString("type");
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				Message message = new Message();
				message.what = MSG_TRAN_RTC_IQ;		
				BaseRtcInfo baseInfo = null;
				if(isP2PCall){
					baseInfo = new BaseRtcInfo(call, "WebRTCContent");
					baseInfo.setmRtcJid(msg.getPeerid());
					baseInfo.setmRtcMsg(msg.getMessage());
					baseInfo.setmRtcMsgNo(msg.getmMsgNo());
					baseInfo.setType(Type.set);
					message.obj = baseInfo;
				}else{
					MatchBaseRtcInfo matchInfo = new MatchBaseRtcInfo(call, "WebRTCContent");
					matchInfo.setmRtcJid(msg.getPeerid());
					matchInfo.setmRtcMsg(msg.getMessage());
					matchInfo.setmRtcMsgNo(msg.getmMsgNo());
					matchInfo.setType(Type.set);
					message.obj = matchInfo;					
				}
				
				if(mHandler != null){
					mHandler.sendMessage(message);
				}
									
			}else{
				// This path always renumbers, even a message that arrives with a number.
				msg.setmMsgNo(++call.mSendNo);
				if (isP2PCall) {
					BaseRtcInfo baseInfo = new BaseRtcInfo(call, "WebRTCContent");
					baseInfo.setmRtcJid(msg.getPeerid());
					baseInfo.setmRtcMsg(msg.getMessage());
					baseInfo.setmRtcMsgNo(msg.getmMsgNo());
					baseInfo.setType(Type.set);
					sendCallIq(baseInfo);					
				} else {
					MatchBaseRtcInfo matchInfo = new MatchBaseRtcInfo(call, "WebRTCContent");
					matchInfo.setmRtcJid(msg.getPeerid());
					matchInfo.setmRtcMsg(msg.getMessage());
					matchInfo.setmRtcMsgNo(msg.getmMsgNo());
					matchInfo.setType(Type.set);
					sendCallIq(matchInfo);
				}				
			}			

		}
	}

	@Override
	public void sendRtcTerminate(String sid) {
		Call call = getCallById(sid);

		if (call != null && !call.isCallEnded()) {			
			
				// Ends locally first, then tells the peer. Chat calls with a temporary sid are
				// cancelled by mid instead of sending SessionTerminate.
				handleCallEnd(sid, "send_terminate", null);
				
				if(sid.startsWith("tmp-sid-")){
					sendChatCancel(call.getMid());
				}else {					
					sendSimpleCallIq(sid, "SessionTerminate");
				}
						
		}
	}
	
	/**
	 * Tells the peer whether this side supports VIP chat, for a live call.
	 */
	public void sendVipChatExchangeInfo(String sid, boolean isAllowed) {
		Call call = getCallById(sid);
		if(call != null && !call.isCallEnded()) {
			BaseRtcInfo iq = new BaseRtcInfo(call, "VipChat");
			iq.setNodeAction("exchangeInfo");
			iq.setType(Type.set);
			iq.setIsSupport(isAllowed);
			sendCallIq(iq);
		}
	}

	
}
