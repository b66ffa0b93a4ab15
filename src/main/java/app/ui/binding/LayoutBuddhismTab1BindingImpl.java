package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;

import c.b.l0;
import c.b.n0;
import c.n.l_2;

/**
 * Concrete binding with one mapped slot and no variables.
 */
public class LayoutBuddhismTab1BindingImpl extends LayoutBuddhismTab1Binding {
    @n0
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @n0
    private static final SparseIntArray sViewsWithIds;

    static {
        // Neither included layouts nor views tracked by id alone exist here, so both tables stay
        // null.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so R() reports pending work until l() clears it.
     */
    private long mDirtyFlags = -1;

    public LayoutBuddhismTab1BindingImpl(@n0 l_2 bindingComponent,
            @l0 View root) {
        // One slot: bindings[0] is the tab layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LayoutBuddhismTab1BindingImpl(l_2 bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DslTabLayout) bindings[0]
            );
        // The tag is cleared once the view has been mapped into bindings.
        this.tabLayout.setTag(null);
        x0(root);
        T();
    }

    @Override
    public void l() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean R() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks bit 0x1 under the lock before calling l0().
     */
    @Override
    public void T() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        l0();
    }

    @Override
    public boolean setVariable(int variableId, @n0 Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change ever marks anything dirty.
        return false;
    }
}
