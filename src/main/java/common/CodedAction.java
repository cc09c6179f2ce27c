/*
 * A consumer whose one known id, 24, drops the value it receives. Any other id builds without
 * error but throws IllegalStateException on the first value it receives.
 */
package common;

import io.reactivex.functions.Consumer;

/**
 * A lambda group of the app: the id given by the caller picks what it does with a result.
 */
public final class CodedAction<T> implements Consumer<T> {
    public final int id;

    public CodedAction(int id) {
        this.id = id;
    }

    @Override
    public void accept(T value) {
        switch (id) {
            case 24:
                // MiLanguageEditActivity: the answer of the work that follows a language change
                // (com.facebook.t_2 27) is not used.
                break;
            default:
                throw new IllegalStateException("CodedAction accept " + id);
        }
    }
}
