/*
 * Reacts to a changed LiveData value according to the id it was built with. Only id 9 exists: the
 * value is a payment token string and the owner is a FillUserInfoActivity. A non-empty token makes
 * the activity's view model build the page URL, which the activity's web view then loads. Any
 * other outcome closes the activity. An unknown id throws at the first change, so callers must
 * pass an id that has a case.
 */
package observers;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.galtavik.happy.module.billing.ui.userinfo.FillUserInfoActivity;

/**
 * A lambda group of the app: the id given by the caller picks what it does with its owner.
 */
public final class ResultObserver implements Observer<Object> {
    public final Object owner;
    public final int id;

    public ResultObserver(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onChanged(Object value) {
        switch (id) {
            case 9: {
                // FillUserInfoActivity: the payment token has come (null when its request failed).
                // The page, which asks for the token through getToken, opens only with one; without
                // a token or a page URL the page closes with its result.
                FillUserInfoActivity activity = (FillUserInfoActivity) owner;
                String url = null;
                try {
                    if (!TextUtils.isEmpty((String) value)) {
                        // Only a non-empty token reaches buildPageUrl. If it throws, the exception
                        // is printed and url stays null, so a failed build also closes the
                        // activity instead of loading a page.
                        url = activity.viewModel.buildPageUrl();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (url == null) {
                    activity.finish();
                } else {
                    activity.binding.webView.loadUrl(url);
                }
                break;
            }
            default:
                throw new IllegalStateException("ResultObserver " + id);
        }
    }
}
