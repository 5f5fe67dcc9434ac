/* Stand-in for the data-binding runtime: the component type that DataBinderMapper passes on. */
package androidx.databinding;

public interface DataBindingComponent {
}
