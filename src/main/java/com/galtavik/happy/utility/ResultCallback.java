/*
 * One-method callback, so a lambda can implement it; callers must handle null.
 */
package com.galtavik.happy.utility;

/**
 * Receives the result of an asynchronous request; the result may be null when the request failed.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
