/*
 * Declares the data-binding holder for the fragment_fojing_home layout. It holds three child
 * views, a RecyclerView, a MuYuLayout and a TwinklingRefreshLayout, plus a bindable
 * TeachingViewModel variable. The concrete subclass implements setViewModel, and getViewModel only
 * returns the field. Each inflate or bind call without a component adds DataBindingUtil's default
 * component and reaches the deprecated overloads. Those pass fragment_fojing_home to
 * ViewDataBinding and cast the result to this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.common.MuYuLayout;
import com.welnolia.qifufozhu.fozhu.ui.viewmodel.TeachingViewModel;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentFojingHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MuYuLayout muYuLayout;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  /**
   * Null until the subclass setter stores a model; getViewModel reads it back unchanged.
   */
  @Bindable
  public TeachingViewModel viewModel;

  /**
   * Stores the three views as passed and forwards the component, root and local field count to
   * ViewDataBinding.
   */
  public FragmentFojingHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, MuYuLayout muYuLayout, TwinklingRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.muYuLayout = muYuLayout;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable TeachingViewModel viewModel);

  @Nullable
  public TeachingViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentFojingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil.getDefaultComponent() as the component for the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFojingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach choice and only supplies the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFojingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates standalone, with a null parent and no attaching.
    return (FragmentFojingHomeBinding)inflateInternal(inflater, R.layout.fragment_fojing_home, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFojingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, ViewDataBinding adds the inflated root to parent; the cast then
    // narrows the result to this type.
    return (FragmentFojingHomeBinding)inflateInternal(inflater, R.layout.fragment_fojing_home, parent, attachToParent, component);
  }

  public static FragmentFojingHomeBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_fojing_home, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFojingHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind takes the component first, then the view and the expected layout id.
    return (FragmentFojingHomeBinding)bind(component, view, R.layout.fragment_fojing_home);
  }
}
