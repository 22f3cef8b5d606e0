// Stand-in for the Realm database, whose native library does not load on a plain JVM:
// one default instance that keeps its records in memory.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static final Realm DEFAULT = new Realm();

    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();

    public static Realm getDefaultInstance() {
        return DEFAULT;
    }

    public synchronized <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(new ArrayList<>(table(clazz)));
    }

    public synchronized void executeTransaction(Transaction transaction) {
        transaction.execute(this);
    }

    public synchronized <E extends RealmObject> E copyToRealm(E object) {
        E managed = copy(object);
        table(object.getClass()).add(managed);
        return managed;
    }

    public synchronized void delete(Class<? extends RealmObject> clazz) {
        table(clazz).clear();
    }

    /** The records stay in memory, so closing an instance releases nothing. */
    public void close() {
    }

    /** Gives an unmanaged copy of the record. */
    public <E extends RealmObject> E copyFromRealm(E object) {
        return copy(object);
    }

    private List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        try {
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            for (Field field : object.getClass().getFields()) {
                field.set(copy, field.get(object));
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
