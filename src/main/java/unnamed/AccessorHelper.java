/*
 * Gson reflection accessor that makes a member accessible by calling setAccessible(true) on it
 * directly.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;

final class AccessorHelper extends com.google.gson.internal.reflect.ReflectionAccessor {

    @Override
    public void makeAccessible(AccessibleObject object) {
        object.setAccessible(true);
    }
}
