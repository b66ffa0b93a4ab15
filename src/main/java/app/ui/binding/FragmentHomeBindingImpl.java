/*
 * Concrete binding for the home fragment layout. A static table maps each view id to a slot, and
 * mapBindings walks the root once to fill a twelve-slot array. The constructor passes those slots
 * to the superclass as typed views and keeps slot 0 as the root layout. Binding state is one
 * dirty-flag word guarded by the instance lock: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnolia.qifufozhu.fozhu.ui.viewmodel.HomeViewModel;
import com.lorvinix.basics.R;
import com.youth.banner.Banner;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slot numbers here must agree with the indices the private constructor reads; for example, the
   * banner id goes to slot 2 and is read back as bindings[2], cast to Banner.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sIncludes = null;
    sViewsWithIds.put(R.id.scrollView, 1);
    sViewsWithIds.put(com.welnolia.qifufozhu.R.id.banner, 2);
    sViewsWithIds.put(com.welnolia.qifufozhu.R.id.tvSubTitle3, 3);
    sViewsWithIds.put(com.welnolia.qifufozhu.R.id.fojiaochangshi_more, 4);
    sViewsWithIds.put(com.welnolia.qifufozhu.R.id.imageTxtRV, 5);
    sViewsWithIds.put(com.welnolia.qifufozhu.R.id.tvSubTitle1, 6);
    sViewsWithIds.put(com.welnolia.qifufozhu.R.id.fojing_more, 7);
    sViewsWithIds.put(com.welnolia.qifufozhu.R.id.introductoryCourseRV, 8);
    sViewsWithIds.put(com.welnolia.qifufozhu.R.id.tvSubTitle2, 9);
    sViewsWithIds.put(com.welnolia.qifufozhu.R.id.fojiaogushi_more, 10);
    sViewsWithIds.put(com.welnolia.qifufozhu.R.id.hotCourseRV, 11);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts non-zero, so hasPendingBindings reports a pending rebind even before invalidateAll
   * first runs.
   */
  private long mDirtyFlags = -1L;

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the array size: slot 0 holds the root and slots 1 to 11 come from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Banner) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[10]
        , (TextView) bindings[7]
        , (RecyclerView) bindings[11]
        , (RecyclerView) bindings[5]
        , (RecyclerView) bindings[8]
        , (NestedScrollView) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[9]
        , (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // The tag on the layout root is cleared before setRootTag associates this binding with root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Invalidate and request a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value counts as pending, so hasPendingBindings returns true until
        // executeBindings next resets the flags to 0.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void setViewModel(@Nullable HomeViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 2 is accepted; any other id returns false and leaves the binding unchanged.
    if (2 == variableId) {
      setViewModel((HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The superclass was given a local field count of 0, so no observable fields are tracked and a
    // change notification never triggers a rebind.
    return false;
  }

}
