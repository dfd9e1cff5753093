package sessions;

/** Makes the ids of the app's sessions; the app holds one, from its Firebase components. */
public final class SessionGenerator {
}
