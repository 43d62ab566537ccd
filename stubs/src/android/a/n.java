// Stand-in for android.databinding.ViewDataBinding: base of the generated *Binding classes. Maps a
// layout's tagged views to slots (mapBindings), keeps property callbacks on the bound observables
// (updateRegistration) and runs the subclass's bindings again when they report a change.
package android.a;

import android.databinding.Observable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class n extends a_2 {

    /** Root view -> the binding made for it (setRootTag), so a root is bound only once. */
    private static final Map<View, WeakReference<n>> ROOT_BINDINGS = new WeakHashMap<>();

    private final View rootView;
    private final FieldCallback[] fieldCallbacks;
    private n containingBinding;
    private boolean executing;
    private boolean rebindRequested;

    protected n(d_2 bindingComponent, View root, int localFieldCount) {
        this.rootView = root;
        this.fieldCallbacks = new FieldCallback[localFieldCount];
    }

    /** The binding already made for this root view, or null. */
    public static n bindingOf(View root) {
        WeakReference<n> binding = ROOT_BINDINGS.get(root);
        return binding == null ? null : binding.get();
    }

    /** setRootTag(View). */
    protected void a(View root) {
        ROOT_BINDINGS.put(root, new WeakReference<>(this));
    }

    public View getRoot() {
        return rootView;
    }

    /** executeBindings(): pushes dirty values into the views. */
    protected abstract void c();

    /** hasPendingBindings(). */
    public abstract boolean d();

    /** onFieldChange(localFieldId, observable, propertyId): true when a rebind is needed. */
    protected abstract boolean a(int localFieldId, Object object, int fieldId);

    /**
     * requestRebind(): an included binding asks the binding that contains it; otherwise the
     * pending bindings run now on the main thread, or are posted to it from any other thread.
     */
    protected void f() {
        if (containingBinding != null) {
            containingBinding.f();
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            executePendingBindings();
        } else {
            new Handler(Looper.getMainLooper()).post(this::executePendingBindings);
        }
    }

    /** Runs the pending bindings of the outermost binding. */
    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else {
            executeOwnBindings();
        }
    }

    private void executeOwnBindings() {
        if (executing) {
            // a view change made by c() fed back into the model: run once more after this pass
            rebindRequested = true;
            return;
        }
        executing = true;
        try {
            do {
                rebindRequested = false;
                if (d()) {
                    c();
                }
            } while (rebindRequested);
        } finally {
            executing = false;
        }
    }

    /** executeBindingsOn(other): runs an included binding's pending bindings within this pass. */
    protected void a(n other) {
        other.executeOwnBindings();
    }

    /** setContainedBinding(included). */
    protected void b(n included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    /**
     * updateRegistration(localFieldId, observable): listens to the observable so that its
     * notifyPropertyChanged(id) reaches a(localFieldId, observable, id); a null observable drops
     * the listener. Returns true when the registration changed.
     */
    protected boolean a(int localFieldId, Observable observable) {
        FieldCallback current = fieldCallbacks[localFieldId];
        if (current != null && current.target == observable) {
            return false;
        }
        if (current != null) {
            current.target.removeOnPropertyChangedCallback(current);
            fieldCallbacks[localFieldId] = null;
        }
        if (observable == null) {
            return current != null;
        }
        FieldCallback callback = new FieldCallback(this, localFieldId, observable);
        fieldCallbacks[localFieldId] = callback;
        observable.addOnPropertyChangedCallback(callback);
        return true;
    }

    private static final class FieldCallback extends Observable.OnPropertyChangedCallback {
        final n binding;
        final int localFieldId;
        final Observable target;

        FieldCallback(n binding, int localFieldId, Observable target) {
            this.binding = binding;
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (binding.a(localFieldId, sender, propertyId)) {
                binding.f();
            }
        }
    }

    /**
     * mapBindings: slot 0 gets the root (tag "layout/<name>_0"), a view tagged "binding_N" gets
     * slot N, a view whose id is in viewsWithIds gets that slot, and a layout included in a bound
     * ViewGroup (its root tagged "layout/<included>_0") gets, in the slot named by includes, the
     * binding made for it by its own bind.
     */
    protected static Object[] a(d_2 bindingComponent, View root, int numBindings,
                                b_2 includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(d_2 component, View view, Object[] bindings, b_2 includes,
                                    SparseIntArray viewsWithIds, boolean isRoot) {
        if (bindingOf(view) != null) {
            return;
        }
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        boolean bound = false;
        int slot = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            if (underscore > 0 && isNumber(tag, underscore + 1)) {
                slot = Integer.parseInt(tag.substring(underscore + 1));
                bound = true;
            }
        } else if (tag != null && tag.startsWith("binding_") && isNumber(tag, "binding_".length())) {
            slot = Integer.parseInt(tag.substring("binding_".length()));
            bound = true;
        }
        if (bound) {
            if (bindings[slot] == null) {
                bindings[slot] = view;
            }
        } else if (viewsWithIds != null && view.getId() > 0) {
            int idSlot = viewsWithIds.get(view.getId(), -1);
            if (idSlot >= 0 && bindings[idSlot] == null) {
                bindings[idSlot] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int includeParent = (bound && includes != null) ? slot : -1;
        int nextInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            boolean included = false;
            if (includeParent >= 0 && includes.layouts[includeParent] != null
                    && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                int slash = childTag.indexOf('/');
                if (childTag.startsWith("layout") && childTag.endsWith("_0") && slash > 0) {
                    String layoutName = childTag.substring(slash + 1, childTag.length() - 2);
                    String[] names = includes.layouts[includeParent];
                    for (int k = nextInclude; k < names.length; k++) {
                        if (names[k].equals(layoutName)) {
                            nextInclude = k + 1;
                            int includeSlot = includes.indexes[includeParent][k];
                            int layoutId = includes.layoutIds[includeParent][k];
                            bindings[includeSlot] = android.databinding.DataBindingUtil.bind(component, child, layoutId);
                            included = true;
                            break;
                        }
                    }
                }
            }
            if (!included) {
                mapBindings(component, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static boolean isNumber(String text, int start) {
        if (start >= text.length()) {
            return false;
        }
        for (int i = start; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** IncludedLayouts: per bound ViewGroup slot, the layouts included in it and their slots. */
    public static class b_2 {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public b_2(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /** setIncludes(index, layouts, indexes, layoutIds). */
        public void a(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
