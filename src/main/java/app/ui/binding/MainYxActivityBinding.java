/*
 * Declares the data-binding contract for the activity_main_yx layout: a final reference to the
 * navigation bar and a bindable view-model slot that subclasses fill through setViewModel. Every
 * inflate and bind overload routes to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id, and the library picks the concrete binding class for that layout. The overloads
 * without a component argument substitute DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.ui.viewmodel.YXMainViewModel;
import com.next.easynavigation.view.EasyNavigationBar;

public abstract class MainYxActivityBinding extends ViewDataBinding {
  @NonNull
  public final EasyNavigationBar navigationBar;

  @Bindable
  public YXMainViewModel viewModel;

  public MainYxActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               EasyNavigationBar navigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationBar = navigationBar;
  }

  public abstract void setViewModel(@Nullable YXMainViewModel viewModel);

  @Nullable
  public YXMainViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static MainYxActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainYxActivityBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
    // A null parent with attach false yields a detached root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_yx, null, false, component);
  }

  @NonNull
  public static MainYxActivityBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainYxActivityBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_yx, root, attachToRoot, component);
  }

  public static MainYxActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainYxActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from activity_main_yx.
    return ViewDataBinding.bind(component, view, R.layout.activity_main_yx);
  }
}
