// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database is not
// served by the registry). A value listener polls its node on a background thread and gets
// onDataChange on the main thread with the first value read and again whenever the value changes.
// A failed request is skipped and retried on the next poll.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Request;
import okhttp3.Response;

public class DatabaseReference {
    private static final long POLL_INTERVAL_MS = 200;
    private static final Gson GSON = new Gson();
    // Running polls by path and listener, so that any reference to the same path can remove them.
    private static final Map<String, Poll> POLLS = new ConcurrentHashMap<>();

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String child) {
        return new DatabaseReference(database, path + "/" + child);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Poll poll = new Poll(listener);
        POLLS.put(key(listener), poll);
        Thread thread = new Thread(poll, "firebase-database " + path);
        thread.setDaemon(true);
        thread.start();
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        Poll poll = POLLS.remove(key(listener));
        if (poll != null) {
            poll.stopped = true;
        }
    }

    static void stopAll() {
        for (String key : POLLS.keySet()) {
            Poll poll = POLLS.remove(key);
            if (poll != null) {
                poll.stopped = true;
            }
        }
    }

    private String key(ValueEventListener listener) {
        return path + "#" + System.identityHashCode(listener);
    }

    private class Poll implements Runnable {
        private final ValueEventListener listener;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        volatile boolean stopped;

        Poll(ValueEventListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            boolean delivered = false;
            Object last = null;
            while (!stopped) {
                Request request = new Request.Builder().url(database.url(path)).build();
                try (Response response = database.client.newCall(request).execute()) {
                    if (response.isSuccessful()) {
                        Object value = GSON.fromJson(response.body().string(), Object.class);
                        if (!delivered || !Objects.equals(value, last)) {
                            delivered = true;
                            last = value;
                            mainHandler.post(() -> {
                                if (!stopped) {
                                    listener.onDataChange(new DataSnapshot(value));
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Skipped: the next poll tries again.
                }
                try {
                    Thread.sleep(POLL_INTERVAL_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
