/*
 * Maps a jid to a UserProfile through loadUserFromJid and UserProfile.convert; SessionManager's
 * startup action runs it on the current jid.
 */
package account;

import androidx.activity.n_2;

import com.galtavik.happy.model.UserProfile;

import io.reactivex.functions.Function;
public final class JidToProfileMapper implements Function<String, UserProfile> {
    @Override
    public final UserProfile apply(String str) throws Exception {
        return UserProfile.convert(n_2.w().loadUserFromJid(str));
    }
}
