// Stand-in for the Firebase Realtime Database client: see FirebaseDatabase in this folder.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final DatabaseReference ref;
    private final Object data;
    private List<DataSnapshot> children;

    DataSnapshot(DatabaseReference ref, Object data) {
        this(ref, data, null);
    }

    /** children: those of a query, filtered and in its order; null for all, in key order. */
    DataSnapshot(DatabaseReference ref, Object data, List<DataSnapshot> children) {
        this.ref = ref;
        this.data = data;
        this.children = children;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public Iterable<DataSnapshot> getChildren() {
        if (children == null) {
            children = new ArrayList<>();
            if (data instanceof Map) {
                for (Map.Entry<String, Object> entry : FirebaseDatabase.asMap(data).entrySet()) {
                    children.add(new DataSnapshot(ref.child(entry.getKey()), entry.getValue()));
                }
            }
        }
        return children;
    }

    DataSnapshot childNamed(String key) {
        for (DataSnapshot child : getChildren()) {
            if (child.getKey().equals(key)) {
                return child;
            }
        }
        return null;
    }

    /** A String, Long, Double or Boolean as stored; a node with children as a Map in their order. */
    public Object getValue() {
        if (!(data instanceof Map)) {
            return data;
        }
        Map<String, Object> values = new LinkedHashMap<>();
        for (DataSnapshot child : getChildren()) {
            values.put(child.getKey(), child.getValue());
        }
        return values;
    }

    /** The stored properties set, through its setters, on a new instance of valueType. */
    public <T> T getValue(Class<T> valueType) {
        return Mapper.fromData(getValue(), valueType);
    }
}
