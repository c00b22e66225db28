// Stand-in for Firebase Realtime Database: one JSON tree in memory, addressed by slash paths.
// Writes replace the value at a path (null removes it); value listeners get the value at their
// path when they are added and again after every write at, above or below it. Callbacks arrive
// on the main looper, as from the real SDK.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final TreeMap<String, Object> root = new TreeMap<>();
    private final List<Object[]> listeners = new ArrayList<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    static String normalize(String path) {
        StringBuilder out = new StringBuilder();
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            if (out.length() > 0) out.append('/');
            out.append(part);
        }
        return out.toString();
    }

    synchronized Object read(String path) {
        Object node = root;
        if (!path.isEmpty()) {
            for (String part : path.split("/")) {
                if (!(node instanceof Map)) return null;
                node = ((Map<?, ?>) node).get(part);
            }
        }
        if (node instanceof Map && ((Map<?, ?>) node).isEmpty()) return null;
        return export(copy(node));
    }

    /** As the real SDK reads them back: a map keyed "0".."n-1" is a list. */
    @SuppressWarnings("unchecked")
    static Object export(Object value) {
        if (!(value instanceof Map)) return value;
        Map<String, Object> map = (Map<String, Object>) value;
        // Only a map whose keys are exactly "0" to size-1 becomes a list; the real SDK also turns
        // a sparse map into a list, with nulls in the gaps, when more than half of the indexes are
        // present.
        boolean isList = true;
        for (int i = 0; i < map.size(); i++) {
            if (!map.containsKey(String.valueOf(i))) {
                isList = false;
                break;
            }
        }
        if (isList) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < map.size(); i++) list.add(export(map.get(String.valueOf(i))));
            return list;
        }
        for (Map.Entry<String, Object> e : map.entrySet()) e.setValue(export(e.getValue()));
        return map;
    }

    @SuppressWarnings("unchecked")
    synchronized void write(String path, Object value) {
        Object copied = copy(value);
        if (path.isEmpty()) {
            root.clear();
            if (copied instanceof Map) root.putAll((Map<String, Object>) copied);
        } else {
            String[] parts = path.split("/");
            Map<String, Object> node = root;
            for (int i = 0; i < parts.length - 1; i++) {
                Object next = node.get(parts[i]);
                if (!(next instanceof Map)) {
                    if (copied == null) {
                        node = null;
                        break;
                    }
                    next = new TreeMap<String, Object>();
                    node.put(parts[i], next);
                }
                node = (Map<String, Object>) next;
            }
            if (node != null) {
                String last = parts[parts.length - 1];
                if (copied == null) node.remove(last);
                else node.put(last, copied);
            }
        }
        // Each related listener gets the value after every write, even when it did not change; the
        // real SDK calls a value listener only when the data under its path changes.
        for (Object[] entry : new ArrayList<>(listeners)) {
            String listenPath = (String) entry[0];
            if (related(listenPath, path)) {
                deliver(listenPath, (ValueEventListener) entry[1]);
            }
        }
    }

    static boolean related(String a, String b) {
        return a.isEmpty() || b.isEmpty() || a.equals(b) || a.startsWith(b + "/") || b.startsWith(a + "/");
    }

    synchronized void listen(String path, ValueEventListener listener, boolean once) {
        if (!once) {
            listeners.add(new Object[]{path, listener});
        }
        deliver(path, listener);
    }

    synchronized void unlisten(ValueEventListener listener) {
        listeners.removeIf(entry -> entry[1] == listener);
    }

    /**
     * Nothing here ever calls onCancelled, while the real SDK does so when a read is denied.
     */
    private void deliver(final String path, final ValueEventListener listener) {
        final Object value = read(path);
        final String key = path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
        main.post(() -> listener.onDataChange(new DataSnapshot(key, value)));
    }

    /** Deep copy of a tree value: maps become sorted maps, other values are kept. */
    @SuppressWarnings("unchecked")
    static Object copy(Object value) {
        if (value instanceof Map) {
            TreeMap<String, Object> out = new TreeMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                Object v = copy(e.getValue());
                if (v != null) out.put(e.getKey(), v);
            }
            return out;
        }
        if (value instanceof List) {
            TreeMap<String, Object> out = new TreeMap<>();
            List<Object> list = (List<Object>) value;
            for (int i = 0; i < list.size(); i++) {
                Object v = copy(list.get(i));
                if (v != null) out.put(String.valueOf(i), v);
            }
            return out;
        }
        if (value instanceof Integer) return ((Integer) value).longValue();
        if (value instanceof Float) return ((Float) value).doubleValue();
        return value;
    }
}
