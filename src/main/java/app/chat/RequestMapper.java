/*
 * RxJava mapping function with two uses chosen by action. With action 0, each emitted Long
 * triggers a new request: an ApiRequest on the chat header with code 9, dispatched through
 * ApiDispatchFunction(3) and mapped by OnlineStatusOrFollowMapper. That request is tied to the
 * fragment's lifecycle, subscribed on the io scheduler and observed on the main thread. With any
 * other action, the recommended-friend response passes through unchanged; a status of -3 is first
 * written into the stored friend_recommend_info JSON.
 */
package app.chat;

import app.databinding.MessageChatBinding;

import com.google.gson.Gson;
import com.galtavik.happy.module.api.ApiDispatchFunction;
import com.galtavik.happy.module.api.ApiRequest;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.header.MessageChatHeader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableHide;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.schedulers.Schedulers;
import com.trello.rxlifecycle3.LifecycleTransformer;

import app.status.OnlineStatusOrFollowMapper;

import homeevents.RecommendFriendLoader;

import obradex.RecommendPrefs;

import app.prefs.ConfigPreferences;

public final class RequestMapper implements Function {
    public final int action;
    public final Object target;

    public RequestMapper(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.action) {
            case 0:
                MessageContentFragment messageContentFragment = (MessageContentFragment) this.target;
                // The Long is cast but not otherwise used, so a non-Long emission fails here with
                // a ClassCastException.
                Long l = (Long) obj;
                MessageChatHeader messageChatHeader = ((MessageChatBinding) messageContentFragment.binding).header;
                // Taken from the fragment for each emission, so every returned observable ends
                // with the fragment's lifecycle.
                LifecycleTransformer anchor = messageContentFragment.bindToLifecycle();
                ApiRequest request = new ApiRequest(messageChatHeader, 9);
                Observable observable = new ObservableCreate<>(request).flatMap(new ApiDispatchFunction(3));
                OnlineStatusOrFollowMapper mapper = new OnlineStatusOrFollowMapper(messageChatHeader, 0);
                ObservableMap mapped = new ObservableMap<>(observable, mapper);
                // ObservableHide keeps downstream operators from seeing the map stage underneath.
                return new ObservableHide<>(mapped).compose(anchor).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            default:
                RecommendFriendLoader recommendFriendLoader = (RecommendFriendLoader) this.target;
                VCProto.RecommendFriendListResponse recommendFriendListResponse = (VCProto.RecommendFriendListResponse) obj;
                // This is a read-change-write of the saved object that replaces only its status
                // field. Any exception along the way is ignored, and the response is still
                // returned.
                if (recommendFriendListResponse.status == -3) {
                    try {
                        String info = ConfigPreferences.getInstance().readString("friend_recommend_info");
                        RecommendPrefs friendInfo = new Gson().fromJson(info, RecommendPrefs.class);
                        friendInfo.status = -3;
                        ConfigPreferences.getInstance().putString("friend_recommend_info", new Gson().toJson(friendInfo));
                    } catch (Exception unused) {
                    }
                }
                return recommendFriendListResponse;
        }
    }
}
