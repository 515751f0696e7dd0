// Stand-in for Firebase Cloud Messaging's service base class. No push server delivers here; tests
// call onMessageReceived / onNewToken on the app's subclass directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // This returns no binder, and nothing here ever delivers messages or tokens to these
        // callbacks.
        return null;
    }

    public void onMessageReceived(@NonNull RemoteMessage message) {
    }

    public void onDeletedMessages() {
    }

    public void onMessageSent(@NonNull String msgId) {
    }

    public void onNewToken(@NonNull String token) {
    }
}
