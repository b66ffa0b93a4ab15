/*
 * Concrete binding for activity_main_yx. The constructor maps the view tree into a two-slot array,
 * with slot 0 the root RelativeLayout and slot 1 the navigation bar found through sViewsWithIds,
 * then passes the bar to the parent class. dirtyFlags records whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it. executeBindings
 * writes nothing to the views, so setting the view model only stores the reference.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.ui.viewmodel.YXMainViewModel;
import com.next.easynavigation.view.EasyNavigationBar;

public class MainYxActivityBindingImpl extends MainYxActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps the navigation bar's resource id to index 1 of the bindings array; index 0 holds the
    // root.
    sViewsWithIds.put(R.id.navigationBar, 1);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  private long dirtyFlags = -1;

  public MainYxActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private MainYxActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (EasyNavigationBar) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the tag the root layout carried before setRootTag records this binding on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 2 is accepted, cast to the view model; any other id returns false to say it
    // was not handled.
    if (2 == variableId) {
      setViewModel((YXMainViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable YXMainViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
