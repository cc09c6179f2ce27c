/*
 * Mutable holder of three untyped public fields, null until assigned, with no behaviour of its
 * own.
 */
package com.facebook.accountkit.internal;

/**
 * The EGL state of one render thread (app code under an R8 name): a the EGLDisplay, b the
 * EGLContext, c the EGLSurface drawn to.
 */
public final class b_2 {
    public Object a;
    public Object b;
    public Object c;
}
