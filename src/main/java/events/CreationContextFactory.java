package events;

/** Makes the creation context a transport backend is built with (datatransport's CreationContextFactory). */
public interface CreationContextFactory {
}
