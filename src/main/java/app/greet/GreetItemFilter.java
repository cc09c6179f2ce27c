/*
 * Predicate that passes only UserEntry instances, so a mixed item list narrows to users.
 */
package app.greet;

import chat.user.UserEntry;

import io.reactivex.functions.Predicate;
public final class GreetItemFilter implements Predicate<Object> {

    public GreetItemFilter() {
    }

    @Override
    public final boolean test(Object o) throws Exception {
        return o instanceof UserEntry;
    }
}
