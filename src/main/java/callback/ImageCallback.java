/*
 * Routes the target's onResourceReady into onLoaded, which subclasses implement; onResourceReady
 * is final, so subclasses cannot skip this hand-off.
 */
package callback;

import target.ResourceTarget;

/** An image load's result handed on by onLoaded (the quick match's blurred avatar). */
public abstract class ImageCallback<T> extends ResourceTarget<T> {

    public abstract void onLoaded(T data);

    @Override
    public final void onResourceReady(T resource) {
        onLoaded(resource);
    }
}
