// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): FCM is a Google
// server that can't be had here, and the real client contacts it as soon as it starts. Topic
// subscriptions complete at once and are only remembered.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final Set<String> topics = new LinkedHashSet<>();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** Stand-in only (not in the real API): forgets the subscriptions, so each test starts from none. */
    public static synchronized void reset() {
        instance = null;
    }

    /** A completed Task; the topic ("/topics/" prefix dropped) is remembered. */
    public Task<Void> subscribeToTopic(String topic) {
        if (topic != null && topic.startsWith("/topics/")) {
            topic = topic.substring("/topics/".length());
        }
        synchronized (topics) {
            topics.add(topic);
        }
        return Tasks.forResult(null);
    }

    /** Stand-in only (not in the real API): the topics subscribed so far, in order, for tests. */
    public Set<String> getSubscribedTopics() {
        synchronized (topics) {
            return Collections.unmodifiableSet(new LinkedHashSet<>(topics));
        }
    }
}
