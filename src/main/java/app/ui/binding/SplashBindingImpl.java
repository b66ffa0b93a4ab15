/*
 * Fills the splash binding's view fields from six layout slots and accepts a view model, but does
 * no binding work of its own. The constructor maps the slots, hands five views to the superclass
 * and calls invalidateAll; executeBindings only clears the dirty bits, and setViewModel stores the
 * model without marking anything dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welnolia.qifufozhu.fozhu.ui.viewmodel.SplashViewModel;

/**
 * The view fields and mViewModel are declared in ActivityCsjSplashBinding; this class supplies
 * their values.
 */
public class SplashBindingImpl extends ActivityCsjSplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public SplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root LinearLayout, and 1 to 5 come from sViewsWithIds and must match
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (FrameLayout) bindings[2]
                , (FrameLayout) bindings[4]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[3]
        );
        // All bits are set, so the binding counts as dirty until invalidateAll() runs.
        dirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with 2, so hasPendingBindings stays true until the next
            // executeBindings.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is bound to the view model.
        if (2 == variableId) {
            setViewModel((SplashViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SplashViewModel ViewModel) {
        // No dirty bit or rebind follows, as executeBindings reads nothing from the model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the local field count is 0, so this never triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears every pending bit without updating any view.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This one id comes from another package's R class while the others are the app's; all
        // five slot numbers must match the array indexes the constructor casts.
        sViewsWithIds.put(com.lorvinix.basics.R.id.rootView, 1);
        sViewsWithIds.put(com.welnolia.qifufozhu.R.id.splash_container, 2);
        sViewsWithIds.put(com.welnolia.qifufozhu.R.id.splash_half_size_layout, 3);
        sViewsWithIds.put(com.welnolia.qifufozhu.R.id.splash_container_half_size, 4);
        sViewsWithIds.put(com.welnolia.qifufozhu.R.id.splash_half_size_image, 5);
    }
}
