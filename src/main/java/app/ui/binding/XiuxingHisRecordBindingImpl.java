/*
 * Concrete binding for activity_xiuxing_his_record that binds no expressions of its own. It maps
 * the root, title bar, ViewPager2 and an included tab layout. Invalidation, pending-binding
 * checks, the lifecycle owner and each binding pass are forwarded to that included tab binding.
 * The clicker and view model are only stored, so changing them updates no view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.ui.viewmodel.HistoricalRecordViewModel;

public class XiuxingHisRecordBindingImpl extends XiuxingHisRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Index 0 is the root LinearLayout containing the include. Slot 1 receives the
        // layout_buddhism_tab_1 binding rather than a plain view.
        sIncludes.setIncludes(0,
                new String[]{"layout_buddhism_tab_1"},
                new int[]{1},
                new int[]{R.layout.layout_buddhism_tab_1});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.mViewPager, 3);
    }

    // 0x1 includeTab, 0x8 full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public XiuxingHisRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the included tab binding, 2 the title bar and 3 the
        // ViewPager2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private XiuxingHisRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for includeTab, which onFieldChange handles.
        super(bindingComponent, root, 1
                , (app.ui.binding.LayoutBuddhismTab1Binding) bindings[1]
                , (androidx.viewpager2.widget.ViewPager2) bindings[3]
                , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[2]
        );
        // Makes this binding the tab binding's container, so rebind requests from the tab go
        // through this binding.
        setContainedBinding(this.includeTab);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The tab binding is invalidated too, so a full rebind refreshes both layouts.
        includeTab.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included tab counts as pending here even when this binding's own
        // flags are zero.
        if (includeTab.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((HistoricalRecordViewModel) variable);
        } else if (1 == variableId) {
            setClicker((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HistoricalRecordViewModel ViewModel) {
        // Only stored; no dirty bit or rebind request follows, and the same holds for setClicker.
        this.viewModel = ViewModel;
    }

    @Override
    public void setClicker(@Nullable android.view.View.OnClickListener Clicker) {
        this.clicker = Clicker;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The tab binding gets the same owner, so its observable data follows the same lifecycle.
        includeTab.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeTab((LayoutBuddhismTab1Binding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeTab(LayoutBuddhismTab1Binding Include, int fieldId) {
        // Field id 0 sets bit 0x1; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the tab's bindings as part of this pass, after this binding's own flags, which
        // drive no view, are cleared.
        executeBindingsOn(includeTab);
    }
}
