package support;

/** An empty object the settings screen creates and drops when it is constructed; it holds nothing. */
public final class InstanceHolder {
}
