/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which the registry
 * serves only in a version this build cannot use. It holds just the members that the project's
 * DataBinderMapperImpl classes override or call.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
