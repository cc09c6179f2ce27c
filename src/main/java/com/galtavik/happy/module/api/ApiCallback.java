/*
 * Generic two-method callback; the type parameter fixes what a successful call delivers.
 */
package com.galtavik.happy.module.api;

/**
 * Result of an API call: the response on success, else the reason as text (which may be null).
 */
public interface ApiCallback<T> {

    void onSuccess(T data);

    void onFail(String reason);
}
