// Stand-in for io.realm.RealmChangeListener: called after every committed write.
package io.realm;

public interface RealmChangeListener<T> {
    /** onChange(element) */
    void onChange(T element);
}
