/*
 * Unchecked exception that adds an int code to its message, letting callers branch on the cause
 * without parsing text.
 */
package com.galtavik.happy.module.api.protocol;

/**
 * A failed lookup of an API address in the control center's answer; code tells the cause
 * (-1 server status, -3 signature, -4 no group, -5 no such name, 0 anything else).
 */
public class GetApiException extends RuntimeException {
    public final int code;

    public GetApiException(String message, int code) {
        super(message);
        this.code = code;
    }
}
