// Stand-in for io.realm.RealmCollection (aggregates part): min / max over a result.
package io.realm;

public interface RealmCollection {
    /** min(fieldName); null when no value */
    Number min(String fieldName);

    /** max(fieldName); null when no value */
    Number max(String fieldName);
}
