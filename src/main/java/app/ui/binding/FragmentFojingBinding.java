/*
 * Declares the data-binding holder for the fragment_fojing layout, exposing its RecyclerView and a
 * bindable HistoricalRecordViewModel variable. setViewModel is abstract and implemented by
 * FragmentFojingBindingImpl, which stores the value in the viewModel field that getViewModel
 * reads. The non-deprecated inflate and bind overloads add DataBindingUtil's default component and
 * call the deprecated ones. Those pass the fragment_fojing layout id to ViewDataBinding and cast
 * the result back to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.ui.viewmodel.HistoricalRecordViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentFojingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView imageTxtRV;

  /**
   * Null until setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  public HistoricalRecordViewModel viewModel;

  /**
   * The RecyclerView argument comes from the bindings array mapped by the subclass; this
   * constructor only forwards the component, root and field count to ViewDataBinding.
   */
  public FragmentFojingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView imageTxtRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageTxtRV = imageTxtRV;
  }

  public abstract void setViewModel(@Nullable HistoricalRecordViewModel viewModel);

  @Nullable
  public HistoricalRecordViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Delegates to the deprecated overload with DataBindingUtil.getDefaultComponent() as the component.
   */
  @NonNull
  public static FragmentFojingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFojingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFojingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the inflated root gets no parent layout params.
    return (FragmentFojingBinding)inflateInternal(inflater, R.layout.fragment_fojing, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFojingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (FragmentFojingBinding)inflateInternal(inflater, R.layout.fragment_fojing, parent, attachToParent, component);
  }

  public static FragmentFojingBinding bind(@NonNull View view) {
    // Expects a view inflated from fragment_fojing; ViewDataBinding.bind receives that layout id
    // to select the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFojingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFojingBinding)bind(component, view, R.layout.fragment_fojing);
  }
}
