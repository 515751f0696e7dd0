// Stand-in for Firebase's FirebaseApp. No Firebase project can be reached here; initializing only
// records the application context, so that the other Firebase stand-ins can be used.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            // No Firebase options are read, so this never returns null the way Firebase does when
            // it finds no configuration.
            instance = new FirebaseApp(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }
}
