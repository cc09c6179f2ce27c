/*
 * Marks a Handler message asynchronous so a sync barrier does not hold it back.
 */
package handler;

import android.os.Message;

public final class AsyncMessages {
    public static void setAsynchronous(Message message) {
        message.setAsynchronous(true);
    }
}
