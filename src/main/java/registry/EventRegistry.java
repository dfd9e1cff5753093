/*
 * Copies the given names into a HashSet, so duplicates collapse and contains needs an exact,
 * case-sensitive match.
 */
package registry;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** A set of event names. */
public final class EventRegistry {
    private final Set<String> names;

    public EventRegistry(String... names) {
        this.names = new HashSet<>(Arrays.asList(names));
    }

    public final boolean contains(String name) {
        return names.contains(name);
    }
}
