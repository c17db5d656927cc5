// Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database is not
// served here). One in-process, in-memory JSON tree per process, starting empty: what the app or a
// test writes through DatabaseReference.setValue is what its listeners read. Listeners hear the
// current data when added and every change under their path after that, on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Unlike the Firebase client, whose getInstance throws IllegalStateException when no default
 * FirebaseApp is initialized, getInstance here creates its instance unconditionally, and the data
 * stays in memory, never persisted or synced.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    /** Never changed in place: a write builds new maps along its path, so snapshots stay as read. */
    private Map<String, Object> root = Collections.emptyMap();
    private final List<Registration> registrations = new ArrayList<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    synchronized void write(List<String> path, Object value) {
        Object newRoot = replace(root, path, 0, Mapper.toData(value));
        root = newRoot instanceof Map ? asMap(newRoot) : Collections.<String, Object>emptyMap();
        for (Registration registration : registrations) {
            DataSnapshot now = registration.query.snapshot();
            if (!Mapper.sameSnapshot(registration.last, now)) {
                post(registration, registration.last, now);
                registration.last = now;
            }
        }
    }

    /** Returns node with value at path, or null where that leaves the node empty. */
    private static Object replace(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        Map<String, Object> copy = node instanceof Map ? new TreeMap<>(asMap(node)) : new TreeMap<String, Object>();
        Object child = replace(copy.get(path.get(index)), path, index + 1, value);
        if (child == null) {
            copy.remove(path.get(index));
        } else {
            copy.put(path.get(index), child);
        }
        return copy.isEmpty() ? null : copy;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object node) {
        return (Map<String, Object>) node;
    }

    /** children: the listener hears child events; else it hears the whole value. */
    synchronized void register(Query query, Object listener, boolean children) {
        Registration registration = new Registration(query, listener, children);
        registration.last = query.snapshot();
        registrations.add(registration);
        post(registration, null, registration.last);
    }

    /**
     * Removes the listener wherever it is registered, whatever query it was added on, while the
     * Firebase client's removeEventListener removes it only from the location it is called on.
     */
    synchronized void unregister(Object listener, boolean children) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            if (registrations.get(i).listener == listener && registrations.get(i).children == children) {
                registrations.remove(i);
            }
        }
    }

    private synchronized boolean isRegistered(Registration registration) {
        return registrations.contains(registration);
    }

    private void post(final Registration registration, final DataSnapshot before, final DataSnapshot now) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isRegistered(registration)) {
                    registration.deliver(before, now);
                }
            }
        });
    }

    private static class Registration {
        final Query query;
        final Object listener;
        final boolean children;
        DataSnapshot last;

        Registration(Query query, Object listener, boolean children) {
            this.query = query;
            this.listener = listener;
            this.children = children;
        }

        void deliver(DataSnapshot before, DataSnapshot now) {
            if (!children) {
                ((ValueEventListener) listener).onDataChange(now);
                return;
            }
            ChildEventListener childListener = (ChildEventListener) listener;
            List<DataSnapshot> working = new ArrayList<>();
            if (before != null) {
                for (DataSnapshot child : before.getChildren()) {
                    if (now.childNamed(child.getKey()) == null) {
                        childListener.onChildRemoved(child);
                    } else {
                        working.add(child);
                    }
                }
            }
            // Walks the new order keeping working equal to it up to i, as a listener's own list is.
            String previous = null;
            int i = 0;
            for (DataSnapshot child : now.getChildren()) {
                int at = indexOf(working, child.getKey());
                if (at < 0) {
                    working.add(i, child);
                    childListener.onChildAdded(child, previous);
                } else {
                    DataSnapshot old = working.remove(at);
                    working.add(i, child);
                    if (at != i) {
                        childListener.onChildMoved(child, previous);
                    }
                    if (!Mapper.sameSnapshot(old, child)) {
                        childListener.onChildChanged(child, previous);
                    }
                }
                previous = child.getKey();
                i++;
            }
        }

        private static int indexOf(List<DataSnapshot> list, String key) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getKey().equals(key)) {
                    return i;
                }
            }
            return -1;
        }
    }
}
