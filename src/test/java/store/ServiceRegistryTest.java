/*
 * Checks that a freshly built ServiceRegistry starts with an empty entries collection and keeps
 * the exact factory it was given in its dispatcher field.
 */
package store;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import events.CreationContextFactory;

public class ServiceRegistryTest {
    @Test
    public void aNewRegistryHoldsNoEntriesAndKeepsItsFactory() {
        CreationContextFactory factory = new CreationContextFactory() { };
        ServiceRegistry registry = new ServiceRegistry(null, factory);
        assertTrue(registry.entries.isEmpty());
        assertSame(factory, registry.dispatcher);
    }
}
