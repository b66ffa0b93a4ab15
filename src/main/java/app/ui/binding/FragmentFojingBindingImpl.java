/*
 * Concrete binding for fragment_fojing. It maps the inflated tree into an array, takes the root
 * LinearLayout and the RecyclerView from it, and tracks pending work in a dirty-flag word guarded
 * by this object's lock. invalidateAll sets the flags and asks ViewDataBinding to schedule a
 * rebind, and executeBindings clears them without touching any view. setVariable routes the view
 * model to setViewModel, which only stores it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.ui.viewmodel.HistoricalRecordViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentFojingBindingImpl extends FragmentFojingBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Places the view with id imageTxtRV in slot 1 of the bindings array; slot 0 holds the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageTxtRV, 1);
    }

    @NonNull
    private final LinearLayout containerLayout;

    /**
     * -1 sets every bit, so hasPendingBindings() is true until executeBindings() first clears the flags.
     */
    private long mDirtyFlags = -1;

    public FragmentFojingBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills an array of 2 entries from root, using sViewsWithIds to find where
        // each child with an id goes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentFojingBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        // Slot 0 holds the root LinearLayout; its tag is cleared before setRootTag stores this
        // binding on the root.
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        // Stores this binding on the root view, so the binding can later be found from the view.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first rebind request sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Written under the same lock that hasPendingBindings() and invalidateAll() use, since long writes are not guaranteed
        // atomic without it.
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any previous flag value rather than adding to it; requestRebind is then
            // called outside the lock.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than 2, which tells the caller the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // 2 is the variable id of the view model
        if (2 == variableId) {
            setViewModel((HistoricalRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observable field is tracked
        // and every call returns false.
        return false;
    }

    @Override
    public void setViewModel(@Nullable HistoricalRecordViewModel Viewmodel) {
        // Only stores the model in the field read by getViewModel; no flag is set and no rebind is
        // requested here.
        this.viewModel = Viewmodel;
    }
}
