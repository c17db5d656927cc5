// Stand-in for the Firebase Realtime Database client: see FirebaseDatabase in this folder.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, null, null, null);
    }

    /** A '/' in pathString nests, as "a/b" does in Firebase; '.', '#', '$', '[' and ']' are refused. */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (key.matches(".*[.#$\\[\\]].*")) {
                throw new DatabaseException("A database key may not hold '.', '#', '$', '[' or ']': " + pathString);
            }
            if (!key.isEmpty()) {
                childPath.add(key);
            }
        }
        return new DatabaseReference(database, childPath);
    }

    /**
     * Replaces what is at this path: a String, number or Boolean as it is, a Map entry by entry,
     * and any other object as the properties of its public getters; null removes it.
     */
    public void setValue(Object value) {
        database.write(path, value);
    }

    String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }
}
