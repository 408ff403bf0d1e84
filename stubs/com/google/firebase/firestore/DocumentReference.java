// Stand-in for the Firebase Firestore service (com.google.firebase:firebase-firestore), which is not
// served here and would talk to Google's servers. Only the members the app (and its tests) call.
package com.google.firebase.firestore;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/** A document of the in-memory database, addressed by its path ("MatchList/m1"). */
public class DocumentReference {

    private final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /**
     * The listener gets the current snapshot (exists() false for a missing document) on the main
     * looper right after it is added, and again after each {@link #set(Object)} of the document.
     */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        Registration registration = new Registration(firestore, path, listener);
        firestore.addListener(registration);
        return registration;
    }

    /** As {@link #addSnapshotListener(EventListener)}, removed when {@code activity} stops. */
    public ListenerRegistration addSnapshotListener(Activity activity, MetadataChanges metadataChanges,
                                                    EventListener<DocumentSnapshot> listener) {
        Registration registration = new Registration(firestore, path, listener);
        registration.scopeTo(activity);
        firestore.addListener(registration);
        return registration;
    }

    /**
     * Replaces the document with {@code data} (a Map of fields; Integer values are stored as Long,
     * Float as Double, maps as HashMap and lists as ArrayList) and fires its listeners. This is
     * how a test or the run feeds a live change.
     */
    public Task<Void> set(Object data) {
        if (!(data instanceof Map)) {
            throw new IllegalArgumentException("This stand-in stores Map documents only, got " + data);
        }
        firestore.write(path, Values.normalizeFields((Map<?, ?>) data));
        return Tasks.forResult(null);
    }

    /** One snapshot listener; inactive once removed. */
    static final class Registration implements ListenerRegistration {
        private final FirebaseFirestore firestore;
        final String path;
        final EventListener<DocumentSnapshot> listener;
        private volatile boolean active = true;
        private Application application;
        private Application.ActivityLifecycleCallbacks callbacks;

        Registration(FirebaseFirestore firestore, String path, EventListener<DocumentSnapshot> listener) {
            this.firestore = firestore;
            this.path = path;
            this.listener = listener;
        }

        boolean isActive() {
            return active;
        }

        @Override
        public void remove() {
            active = false;
            firestore.removeListener(this);
            if (application != null) {
                application.unregisterActivityLifecycleCallbacks(callbacks);
                application = null;
            }
        }

        void scopeTo(final Activity activity) {
            application = activity.getApplication();
            if (application == null) {
                return;
            }
            callbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityStopped(Activity stopped) {
                    if (stopped == activity) {
                        remove();
                    }
                }

                @Override
                public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity a) {
                }
            };
            application.registerActivityLifecycleCallbacks(callbacks);
        }
    }
}
