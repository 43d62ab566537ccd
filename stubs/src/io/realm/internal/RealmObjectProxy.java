// Stand-in for io.realm.internal.RealmObjectProxy: marker of generated proxy classes (none exist here).
package io.realm.internal;

public interface RealmObjectProxy {
    /** realm$injectObjectContext() */
    void realm$injectObjectContext();
}
