// Stand-in for Realm's query over one record class (see Realm).
package io.realm;

import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final List<RealmObject> records;

    RealmQuery(List<RealmObject> records) {
        this.records = records;
    }

    @SuppressWarnings("unchecked")
    public E findFirst() {
        return records.isEmpty() ? null : (E) records.get(0);
    }
}
