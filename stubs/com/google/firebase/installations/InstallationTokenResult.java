// Stand-in for Firebase Installations (com.google.firebase:firebase-installations): its tokens come
// from a Google server that can't be had here. The result type of getToken(); none is ever made.
package com.google.firebase.installations;

public abstract class InstallationTokenResult {
    public abstract String getToken();
}
