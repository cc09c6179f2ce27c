/*
 * Predicate that passes items equal to the stored value; a null item throws.
 */
package rx.lifecycle;

import io.reactivex.functions.Predicate;
public final class EqualsPredicate implements Predicate<Object> {

    public final Object expected;

    public EqualsPredicate(Object expected) {
        this.expected = expected;
    }

    @Override
    public boolean test(Object result) throws Exception {
        return result.equals(expected);
    }
}
