/* Stand-in for the data-binding runtime: the binding type that DataBinderMapper returns. */
package androidx.databinding;

/**
 * Empty here, unlike the library's ViewDataBinding, which extends BaseObservable and holds the
 * bound root view.
 */
public abstract class ViewDataBinding {
}
