// Stand-in for io.realm.RealmObject: plain base class of the stored model classes.
package io.realm;

public abstract class RealmObject {
    public RealmObject() {
    }
}
