/*
 * Same hand-off as ImageCallback, but onLoaded takes Object, so subclasses receive the resource
 * without its type T.
 */
package callback;

import target.ResourceTarget;

/** An image load's result handed on as a plain object (the prize screen's picture). */
public abstract class LoadCallback<T> extends ResourceTarget<T> {

    public abstract void onLoaded(Object resource);

    @Override
    public final void onResourceReady(T resource) {
        onLoaded(resource);
    }
}
