package target;

/** An image load's result handed on by onResult (the quick match's avatar pictures). */
public abstract class ResultCallback<T> extends ResourceTarget<T> {

    public abstract void onResult(T result);

    @Override
    public final void onResourceReady(T resource) {
        onResult(resource);
    }
}
