package app.utils;

/** The same dialog holder under the name the start-dialog coroutines use. */
public class DialogHolder extends app.internal.DialogHolder {
}
