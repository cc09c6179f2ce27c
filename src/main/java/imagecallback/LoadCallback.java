/*
 * Two outcomes of an animated load; the result is passed untyped as Object.
 */
package imagecallback;

/** The result of loading an animated picture: its AnimationHolder, or the failure. */
public interface LoadCallback {
    void onLoaded(Object result);

    void onError();
}
