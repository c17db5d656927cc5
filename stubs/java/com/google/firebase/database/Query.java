// Stand-in for the Firebase Realtime Database client: see FirebaseDatabase in this folder.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {

    final FirebaseDatabase database;
    final List<String> path;
    private final String orderKey;
    private final String start;
    private final String end;

    Query(FirebaseDatabase database, List<String> path, String orderKey, String start, String end) {
        this.database = database;
        this.path = path;
        this.orderKey = orderKey;
        this.start = start;
        this.end = end;
    }

    public Query orderByChild(String key) {
        return new Query(database, path, key, start, end);
    }

    /** With orderByChild: keeps the children whose value at that key is a String from value on. */
    public Query startAt(String value) {
        return new Query(database, path, orderKey, value, end);
    }

    public Query endAt(String value) {
        return new Query(database, path, orderKey, start, value);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.register(this, listener, false);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.register(this, listener, true);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unregister(listener, false);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.unregister(listener, true);
    }

    /** The data at this path now, its children filtered and ordered as this query asks. */
    DataSnapshot snapshot() {
        DatabaseReference ref = getRef();
        Object data = database.read(path);
        // Without orderByChild, the bounds are ignored here; Firebase would order by priority.
        if (!(data instanceof Map) || orderKey == null) {
            return new DataSnapshot(ref, data);
        }
        List<DataSnapshot> children = new ArrayList<>();
        for (Map.Entry<String, Object> entry : FirebaseDatabase.asMap(data).entrySet()) {
            Object value = orderValue(entry.getValue());
            // Only String values pass a bound; Firebase's endAt also keeps nulls, booleans and
            // numbers, and its startAt keeps nodes.
            boolean inRange = (start == null || (value instanceof String && ((String) value).compareTo(start) >= 0))
                    && (end == null || (value instanceof String && ((String) value).compareTo(end) <= 0));
            if (inRange) {
                children.add(new DataSnapshot(ref.child(entry.getKey()), entry.getValue()));
            }
        }
        Collections.sort(children, new Comparator<DataSnapshot>() {
            @Override
            public int compare(DataSnapshot a, DataSnapshot b) {
                int byValue = Mapper.compare(orderValue(a.getValue()), orderValue(b.getValue()));
                return byValue != 0 ? byValue : a.getKey().compareTo(b.getKey());
            }
        });
        return new DataSnapshot(ref, data, children);
    }

    private Object orderValue(Object child) {
        // orderKey is looked up as one key, not as a slash-separated path as Firebase allows.
        return child instanceof Map ? ((Map<?, ?>) child).get(orderKey) : null;
    }
}
