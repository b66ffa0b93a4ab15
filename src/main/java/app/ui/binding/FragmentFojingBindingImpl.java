package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.ui.viewmodel.HistoricalRecordViewModel;

import c.b.l0;
import c.b.n0;
import c.n.l_2;

public class FragmentFojingBindingImpl extends FragmentFojingBinding {
    @n0
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @n0
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // imageTxtRV is found by id and placed in slot 1; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageTxtRV, 1);
    }

    @l0
    private final LinearLayout containerLayout;

    /**
     * -1 sets every bit, so R() is true until l() first clears the flags.
     */
    private long mDirtyFlags = -1;

    public FragmentFojingBindingImpl(@n0 l_2 bindingComponent,
            @l0 View root) {
        // Two slots: bindings[0] is the root LinearLayout, bindings[1] the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentFojingBindingImpl(l_2 bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        // Any root type other than LinearLayout throws here.
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        x0(root);
        T();
    }

    @Override
    public void l() {
        // Written under the same lock that R() and T() use, since long writes are not guaranteed
        // atomic without it.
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

    @Override
    public void T() {
        synchronized(this) {
            // Sets only bit 0x2, the same value on every call.
            this.mDirtyFlags = 0x2L;
        }
        l0();
    }

    @Override
    public boolean setVariable(int variableId, @n0 Object variable) {
        boolean variableSet = true;
        // 2 is the variable id of the view model
        if (2 == variableId) {
            setViewModel((HistoricalRecordViewModel) variable);
        }
        else {
            // Any other id is rejected, so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@n0 HistoricalRecordViewModel Viewmodel) {
        this.viewModel = Viewmodel;
    }
}
