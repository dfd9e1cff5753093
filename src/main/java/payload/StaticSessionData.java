package payload;

/** The static data of a native crash session. */
public final class StaticSessionData {
}
