// Stand-in for the Firebase client's FirebaseApp (not served here): part of the in-memory
// Firebase Realtime Database stand-in in stubs/. There is nothing to configure: the one in-process
// database exists with or without this call.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp instance;

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
