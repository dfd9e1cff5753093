// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime / -adapters, not
// served by any registry). Only the members the app and its generated-style bindings call.
package androidx.databinding;

public interface DataBindingComponent {
}
