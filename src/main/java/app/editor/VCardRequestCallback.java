/*
 * Always follows the user request with a VCard request. On success it hands the returned User to
 * the consumer as fallback data, and on failure it passes null. Both paths bind to the fragment
 * lifecycle and share an error handler that hides loading and closes the editor.
 */
package app.editor;

import co.weldania.core.dao.User;

import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiProvider;

import ui.gift.ApiExecutor;

public final class VCardRequestCallback implements ApiCallback {
    public final UserProfileEditFragment fragment;

    public VCardRequestCallback(UserProfileEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFail(String reason) {
        UserProfileEditFragment fragment = this.fragment;
        // With a null user, a status-2 VCard response closes the editor instead of building a
        // profile.
        ApiExecutor.request(ApiProvider.requestVCard(), fragment.bindLifecycle(), new VCardResponseConsumer(fragment, null), new VideoUploadErrorHandler(fragment));
    }

    @Override
    public final void onSuccess(Object o) {
        User response = (User) o;
        UserProfileEditFragment fragment = this.fragment;
        ApiExecutor.request(ApiProvider.requestVCard(), fragment.bindLifecycle(), new VCardResponseConsumer(fragment, response), new VideoUploadErrorHandler(fragment));
    }
}
