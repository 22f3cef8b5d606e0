// Stand-in for Realm's duplicate primary key error (see io.realm.Realm).
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
}
