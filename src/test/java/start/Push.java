/*
 * Delivers a push data message to the app the way Firebase does. take parses key=value pairs into
 * a Bundle, then finds the app's service that handles com.google.firebase.MESSAGING_EVENT and
 * builds it with Robolectric. The message is handed to onMessageReceived on a separate thread,
 * joined, and then the service is destroyed.
 */
package start;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The push step of the start command (README, Start): {@code push:<key>=<value>&...} hands that data
 * message to the app's messaging service as Firebase does: the service the manifest names for
 * Firebase's messaging event is made, gets the message on a thread of its own, and is destroyed.
 * Keys and values may be %-encoded.
 */
final class Push {

    private Push() {
    }

    static void take(String arg) throws Exception {
        Bundle message = new Bundle();
        for (String pair : arg.split("&")) {
            // Splits at the first '=' only, so values may contain '='. A pair without '=' maps its
            // key to the empty string; keys and values are %-decoded.
            String[] kv = pair.split("=", 2);
            message.putString(Uri.decode(kv[0]), kv.length > 1 ? Uri.decode(kv[1]) : "");
        }
        // Stamps the message with the current time as its sent time.
        message.putLong("google.sent_time", System.currentTimeMillis());
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo service = app.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        @SuppressWarnings("unchecked")
        ServiceController<? extends Service> controller = Robolectric.buildService(
                (Class<? extends Service>) Class.forName(service.serviceInfo.name)).create();
        Thread delivery = new Thread(() -> ((FirebaseMessagingService) controller.get()).onMessageReceived(new RemoteMessage(message)),
                "firebase-messaging");
        delivery.start();
        // Joining means take returns only after onMessageReceived has finished, and only then is
        // the service destroyed.
        delivery.join();
        controller.destroy();
        System.out.println("   pushed to " + service.serviceInfo.name + ": " + message);
    }
}
