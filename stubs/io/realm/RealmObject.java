// Stand-in for Realm's record base class (see Realm).
package io.realm;

public abstract class RealmObject {
}
