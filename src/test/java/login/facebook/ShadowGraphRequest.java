/*
 * Replaces GraphRequest.executeAsync under Robolectric so a profile request never reaches the
 * network. It builds a JSON body holding the id of the request's own access token and delivers a
 * response built from it to the request's callback.
 */
package login.facebook;

import android.os.Handler;
import android.os.Looper;

import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stand-in for Facebook's Graph API (robolectric.properties names it), which the sign-in's success
 * step asks for the user's profile: the "me" request answers, on the main thread, with the id of the
 * token it carries; it reaches no network.
 */
@Implements(GraphRequest.class)
public class ShadowGraphRequest {
    @RealObject
    private GraphRequest request;

    @Implementation
    protected GraphRequestAsyncTask executeAsync() throws JSONException {
        // The id comes from the token the request carries, so the profile always matches the
        // account that signed in.
        JSONObject me = new JSONObject().put("id", request.getAccessToken().getUserId());
        // The answer is posted to the main looper instead of being called directly, so the
        // callback runs only once the main looper is idled, as an asynchronous answer would.
        new Handler(Looper.getMainLooper()).post(() ->
                request.getCallback().onCompleted(new GraphResponse(request, null, me.toString(), me)));
        return null;
    }
}
