/*
 * Subclass of FragmentFojingHomeBinding that supplies its views: mapBindings fills a four-slot
 * array, slot 0 the root and slots 1 to 3 the list, the MuYuLayout and the refresh layout, and the
 * constructor passes them to the base constructor in that order. The view fields and the viewModel
 * field are inherited; this class only keeps the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.common.MuYuLayout;
import com.welnolia.qifufozhu.fozhu.ui.viewmodel.TeachingViewModel;

/**
 * Binds fragment_fojing_home: the list, the wooden-fish view and the refresh layout are found by
 * id; the view model is only stored.
 */
public class TeachingBinding extends FragmentFojingHomeBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers must match the casts in the constructor's super call.
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.muYuLayout, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
    }

    private long mDirtyFlags = -1L;

    public TeachingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TeachingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fail with ClassCastException if a view with one of these ids has another type
        // in the layout.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (MuYuLayout) bindings[2],
                (TwinklingRefreshLayout) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable TeachingViewModel viewModel) {
        // Stored without requesting a rebind, since no view reads the model.
        this.viewModel = viewModel;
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
            setViewModel((TeachingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
