package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.ui.viewmodel.HistoricalRecordViewModel;

import c.b.l0;
import c.b.n0;
import c.n.c_2;
import c.n.m_2;

/**
 * Abstract binding for the fragment_fojing layout, with one list and a view model variable.
 */
public abstract class FragmentFojingBinding extends ViewDataBinding {
  @l0
  public final RecyclerView recyclerView;

  /**
   * Stays null until setViewModel runs; the subclass decides how the value is stored.
   */
  @c_2
  public HistoricalRecordViewModel viewModel;

  /**
   * The list arrives as imageTxtRV but is exposed as recyclerView.
   */
  public FragmentFojingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView imageTxtRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = imageTxtRV;
  }

  public abstract void setViewModel(@n0 HistoricalRecordViewModel viewModel);

  @n0
  public HistoricalRecordViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Delegates to the deprecated overload with m_2.i() as the component.
   */
  @l0
  public static FragmentFojingBinding inflate(@l0 LayoutInflater inflater) {
    return inflate(inflater, m_2.i());
  }

  @l0
  public static FragmentFojingBinding inflateWithParent(@l0 LayoutInflater inflater,
      @n0 ViewGroup parent, boolean attachToParent) {
    return inflateWithParent(inflater, parent, attachToParent, m_2.i());
  }

  @Deprecated
  @l0
  public static FragmentFojingBinding inflate(@l0 LayoutInflater inflater, @n0 Object component) {
    return (FragmentFojingBinding)inflateInternal(inflater, R.layout.fragment_fojing, null, false, component);
  }

  @Deprecated
  @l0
  public static FragmentFojingBinding inflateWithParent(@l0 LayoutInflater inflater,
      @n0 ViewGroup parent, boolean attachToParent, @n0 Object component) {
    return (FragmentFojingBinding)inflateInternal(inflater, R.layout.fragment_fojing, parent, attachToParent, component);
  }

  public static FragmentFojingBinding bind(@l0 View view) {
    return bind(view, m_2.i());
  }

  @Deprecated
  public static FragmentFojingBinding bind(@l0 View view, @n0 Object component) {
    // Calls ViewDataBinding's static bind, which takes the component first; the cast relies on
    // fragment_fojing being the layout given.
    return (FragmentFojingBinding)bind(component, view, R.layout.fragment_fojing);
  }
}
