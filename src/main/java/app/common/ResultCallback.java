/*
 * Receives an outcome made of a type, an auto-apply flag and a success flag.
 */
package app.common;

public interface ResultCallback {
    void onResult(int type, boolean autoApply, boolean result);
}
