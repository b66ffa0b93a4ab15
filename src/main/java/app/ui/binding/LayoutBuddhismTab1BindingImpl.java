/*
 * Concrete binding for layout_buddhism_tab_1, whose only mapped view is the root DslTabLayout. It
 * keeps a dirty-flag word under this object's lock. invalidateAll sets the flags and requests a
 * rebind, executeBindings clears them without touching the view, and hasPendingBindings reports
 * whether they are non-zero. No variable is routed anywhere, and onFieldChange always returns
 * false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LayoutBuddhismTab1BindingImpl extends LayoutBuddhismTab1Binding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no includes and no id table, mapBindings only places the root, in slot 0.
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    private long mDirtyFlags = -1;

    public LayoutBuddhismTab1BindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The mapped array has one slot, which holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LayoutBuddhismTab1BindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DslTabLayout) bindings[0]
            );
        // The tab layout is the root itself, so its tag is cleared before setRootTag stores this
        // binding on the same view.
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Uses the same lock as hasPendingBindings and invalidateAll, so a clear cannot interleave
        // with a set.
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks bit 0x1 under the lock before calling requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so nothing is observed and no change is ever
        // handled.
        return false;
    }
}
