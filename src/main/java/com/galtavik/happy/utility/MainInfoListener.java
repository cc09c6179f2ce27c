package com.galtavik.happy.utility;

/**
 * The result callback under the name the call screens and their helpers give it: the same thing
 * as ResultCallback, one result handed to onResult.
 */
public interface MainInfoListener<T> extends ResultCallback<T> {
}
