/*
 * One-method callback, so a lambda can implement it for one typed answer.
 */
package com.galtavik.happy.utility;

/**
 * Receives one answer of an asynchronous request (an account fetch, a yes/no check).
 */
public interface ResponseListener<T> {
    void onResponse(T data);
}
