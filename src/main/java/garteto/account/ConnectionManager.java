/*
 * Describes which service to bind and leaves the binding itself to subclasses through bind.
 * ConnectionKey compares all five of its fields, both in equals and in hashCode. Two keys built
 * from the same values are therefore interchangeable as map keys.
 */
package garteto.account;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.net.Uri;

import java.util.Arrays;

/**
 * Binds Play-services style services shared by key; ServiceSupervisor does the binding.
 */
public abstract class ConnectionManager {
    public abstract boolean bind(ConnectionKey connectionKey, ServiceConnection serviceConnection, String tag);

    /**
     * Which service to bind: an action in a package (optionally looked up through the chimera
     * provider), or a component; with the bind flags.
     */
    public static final class ConnectionKey {
        /**
         * Built once when the class loads: a content URI with that authority and no path.
         */
        public static final Uri serviceLookupUri = new Uri.Builder().scheme("content").authority("com.google.android.gms.chimera").build();

        public final String action;
        public final String packageName;
        public final ComponentName componentName;
        public final int bindFlags;
        public final boolean useDynamicLookup;

        public ConnectionKey(String action, String packageName, ComponentName componentName, int bindFlags, boolean useDynamicLookup) {
            this.action = action;
            this.packageName = packageName;
            this.componentName = componentName;
            this.bindFlags = bindFlags;
            this.useDynamicLookup = useDynamicLookup;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ConnectionKey)) {
                return false;
            }
            ConnectionKey other = (ConnectionKey) o;
            // Two keys match only if all five fields match; null strings or components match only
            // another null.
            return equal(action, other.action) && equal(packageName, other.packageName)
                    && equal(componentName, other.componentName) && bindFlags == other.bindFlags
                    && useDynamicLookup == other.useDynamicLookup;
        }

        /**
         * For example, two keys that both have a null action and the same component compare equal
         * here, where calling equals on the null action would throw.
         */
        static boolean equal(Object a, Object b) {
            return a == null ? b == null : a.equals(b);
        }

        @Override
        public int hashCode() {
            // Uses the same five fields as equals, so equal keys always give equal hashes; the int
            // and boolean are boxed into the array.
            return Arrays.hashCode(new Object[]{action, packageName, componentName, bindFlags, useDynamicLookup});
        }

        @Override
        public String toString() {
            if (action != null) {
                return action;
            }
            // Reached only when action is null, and prints the component as package/class.
            return componentName.flattenToString();
        }
    }
}
