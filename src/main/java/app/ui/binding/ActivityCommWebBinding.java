/*
 * Built like the other ViewDataBinding classes: mapBindings walks the inflated layout and fills an
 * array whose slot 0 is the root and whose other slots are the views listed in sViewsWithIds, and
 * the constructor casts them into fields. Since nothing is bound, executeBindings only clears the
 * dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.ui.viewmodel.CommWebViewModel;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Data binding for activity_comm_web: the title bar and the container the web page goes into. The
 * view model is only stored; no view is bound to an expression.
 */
public class ActivityCommWebBinding extends ViewDataBinding {
    /**
     * Maps layout id to array slot: titleBar is slot 1 and webContainer slot 2, which the
     * three-slot array from mapBindings must match.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.webContainer, 2);
    }

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final LinearLayout webContainer;

    @Bindable
    protected CommWebViewModel mViewModel;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with the single bit
     * 0x2, and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityCommWebBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityCommWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        titleBar = (CommonTitleBar) bindings[1];
        webContainer = (LinearLayout) bindings[2];
        ((View) bindings[0]).setTag(null);
        // The root's layout tag has just been cleared; setRootTag stores this binding on the root
        // so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable CommWebViewModel viewModel) {
        // Only stored: no dirty bit is set and no rebind is requested, because no view reads the
        // model.
        mViewModel = viewModel;
    }

    @Nullable
    public CommWebViewModel getViewModel() {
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
            setViewModel((CommWebViewModel) variable);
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
