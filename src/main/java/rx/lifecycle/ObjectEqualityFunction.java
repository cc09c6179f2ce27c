/*
 * Compares two values by calling equals on the second and returns the result boxed.
 */
package rx.lifecycle;

import io.reactivex.functions.BiFunction;
public final class ObjectEqualityFunction implements BiFunction<Object, Object, Boolean> {
    @Override
    public Boolean apply(Object left, Object right) throws Exception {
        return right.equals(left);
    }
}
