// Stand-in for android.databinding.DataBindingUtil: inflates or installs a layout and makes its
// binding. The binding class is found from the layout's resource name the way the data-binding
// compiler names it: layout dialog_refuel of package P -> P.databinding.DialogRefuelBinding, made
// through its static bind(View, DataBindingComponent).
package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.a.d_2;
import android.a.n;

import java.lang.reflect.InvocationTargetException;

public final class DataBindingUtil {

    private DataBindingUtil() {
    }

    public static <T extends n> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content.getChildAt(content.getChildCount() - 1);
        return bind(null, root, layoutId);
    }

    public static <T extends n> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View inflated = inflater.inflate(layoutId, parent, attachToParent);
        View root = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : inflated;
        return bind(null, root, layoutId);
    }

    /** bind(component, root, layoutId): the root's existing binding, or a new one. */
    @SuppressWarnings("unchecked")
    public static <T extends n> T bind(d_2 component, View root, int layoutId) {
        n existing = n.bindingOf(root);
        if (existing != null) {
            return (T) existing;
        }
        String className = root.getResources().getResourcePackageName(layoutId) + ".databinding."
                + bindingName(root.getResources().getResourceEntryName(layoutId));
        try {
            Class<?> bindingClass = Class.forName(className, true, DataBindingUtil.class.getClassLoader());
            return (T) bindingClass.getMethod("bind", View.class, d_2.class).invoke(null, root, component);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no binding class " + className + " for layout " + layoutId, e);
        }
    }

    /** "dialog_refuel" -> "DialogRefuelBinding". */
    private static String bindingName(String layoutName) {
        StringBuilder name = new StringBuilder();
        for (String part : layoutName.split("_")) {
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return name.append("Binding").toString();
    }
}
