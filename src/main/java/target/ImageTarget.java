package target;

/**
 * {@link ResourceTarget} under the name the image callers use.
 */
public abstract class ImageTarget<T> extends ResourceTarget<T> {
}
