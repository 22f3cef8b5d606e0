/*
 * Tests any object for emptiness: null, zero-length text and empty collections count as empty.
 */
package pribeno.solution.com.superspeed.utils;

import java.util.Collection;

public class EmptyUtils {

    /**
     * True for null, empty text and an empty collection.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        // A Map or an array is not a Collection, so it counts as not empty even with no entries.
        return obj instanceof Collection && ((Collection<?>) obj).isEmpty();
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
