package net.aihelp.init;

import android.content.Context;
import android.content.Intent;

import net.aihelp.config.ApiConfig;
import net.aihelp.ui.HelpActivity;

/**
 * Stand-in for the AIHelp customer-support SDK (not served): show opens a plain help screen with
 * the entrance and its welcome message; nothing goes over the network.
 */
public final class AIHelpSupport {
    static Context context;
    public static String userId;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static boolean isAIHelpShowing() {
        return HelpActivity.showing;
    }

    public static void show(ApiConfig config) {
        Intent intent = new Intent(context, HelpActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("entrance_id", config.entranceId);
        intent.putExtra("welcome_message", config.welcomeMessage);
        context.startActivity(intent);
    }
}
