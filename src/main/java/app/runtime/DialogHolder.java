package app.runtime;

/** The whistle screen's dialog holder: the same holder as app.internal.DialogHolder. */
public class DialogHolder extends app.internal.DialogHolder {
}
