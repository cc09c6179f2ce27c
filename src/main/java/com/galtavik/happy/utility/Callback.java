package com.galtavik.happy.utility;

/** The result callback under the name the call screen gives it for colours and animation ends. */
public interface Callback<T> extends MainInfoListener<T> {
}
