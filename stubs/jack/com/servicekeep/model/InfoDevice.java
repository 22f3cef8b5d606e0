// Stand-in for the servicekeep library's device record.
package jack.com.servicekeep.model;

import io.realm.RealmObject;

public class InfoDevice extends RealmObject {
    public String country;
}
