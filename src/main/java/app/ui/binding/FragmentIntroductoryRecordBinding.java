/*
 * mapBindings fills a two-slot array, slot 0 the root and slot 1 the list, which the constructor
 * casts into recyclerView. No expressions exist, so the dirty flags only track whether a rebind
 * was requested, and executeBindings simply clears them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.ui.viewmodel.HistoricalRecordViewModel;

/**
 * Data binding for fragment_introductory_record: the list of the saved introductory-course records.
 * The view model is only stored; no view is bound to an expression.
 */
public class FragmentIntroductoryRecordBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 must fit the array size of 2 passed to mapBindings.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected HistoricalRecordViewModel mViewModel;

    /**
     * -1 until the constructor runs invalidateAll, which sets 0x2; hasPendingBindings is then true
     * until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentIntroductoryRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentIntroductoryRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        recyclerView = (RecyclerView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which here only clears the flag.
        invalidateAll();
    }

    public void setViewModel(@Nullable HistoricalRecordViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Nullable
    public HistoricalRecordViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 2 is the id of the "viewModel" variable.
        if (variableId == 2) {
            setViewModel((HistoricalRecordViewModel) variable);
            return true;
        }
        // An unknown variable id returns false, telling the caller this binding has no such
        // variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable field is tracked, so changes in the view model never trigger
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
