// Stand-in for the data binding runtime (androidx.databinding, not served here; only its
// annotations and Observable are): the component type the generated bindings take.
package androidx.databinding;

/** Holds the binding adapters of a binding; the project's bindings use none. */
public interface DataBindingComponent {
}
