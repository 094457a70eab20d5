// Stand-in for the data binding runtime (androidx.databinding, not served here): inflates a layout
// as an activity's content and hands its root to the module mapper that knows the layout. The
// mappers are the modules' generated DataBinderMapperImpl classes with their dependencies, as the
// app's generated mapper lists them.
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class DataBindingUtil {
    /** The app's modules that have data binding layouts. */
    private static final String[] MODULE_MAPPERS = {
        "com.calnetor.iia.report.DataBinderMapperImpl",
        "com.calnetor.irr.balance.DataBinderMapperImpl",
    };
    private static final Map<View, ViewDataBinding> BOUND = new WeakHashMap<>();
    private static List<DataBinderMapper> sMappers;
    private static DataBindingComponent sDefaultComponent;

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    /** Sets layoutId as the activity's content and binds it. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return (T) bind(content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    static ViewDataBinding bind(View root, int layoutId) {
        ViewDataBinding bound = BOUND.get(root);
        if (bound != null) {
            return bound;
        }
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(sDefaultComponent, root, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        throw new IllegalArgumentException("no data binding for layout " + layoutId);
    }

    static void remember(View root, ViewDataBinding binding) {
        BOUND.put(root, binding);
    }

    private static synchronized List<DataBinderMapper> mappers() {
        if (sMappers == null) {
            sMappers = new ArrayList<>();
            for (String name : MODULE_MAPPERS) {
                try {
                    add((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    // the module is not in this build
                }
            }
        }
        return sMappers;
    }

    private static void add(DataBinderMapper mapper) {
        for (DataBinderMapper known : sMappers) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        sMappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(dependency);
        }
    }
}
