package com.galtavik.happy.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TimeTicker$2 extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // always throws a NullPointerException
        throw null;
    }
}
