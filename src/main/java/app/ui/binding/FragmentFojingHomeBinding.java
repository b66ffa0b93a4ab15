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

import c.b.l0;
import c.b.n0;
import c.n.c_2;
import c.n.m_2;

/**
 * Abstract binding for the fragment_fojing_home layout: a list, a MuYuLayout, a refresh layout and
 * a TeachingViewModel variable.
 */
public abstract class FragmentFojingHomeBinding extends ViewDataBinding {
  @l0
  public final RecyclerView recyclerView;

  @l0
  public final MuYuLayout muYuLayout;

  @l0
  public final TwinklingRefreshLayout refreshLayout;

  /**
   * Null until the subclass's setViewModel stores a value, so getViewModel may return null.
   */
  @c_2
  public TeachingViewModel viewModel;

  /**
   * Views are taken by position: recycler view, MuYuLayout, refresh layout.
   */
  public FragmentFojingHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, MuYuLayout muYuLayout, TwinklingRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.muYuLayout = muYuLayout;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@n0 TeachingViewModel viewModel);

  @n0
  public TeachingViewModel getViewModel() {
    return viewModel;
  }

  @l0
  public static FragmentFojingHomeBinding inflate(@l0 LayoutInflater inflater) {
    // Uses m_2.i() as the component for the deprecated overload.
    return inflate(inflater, m_2.i());
  }

  @l0
  public static FragmentFojingHomeBinding inflateWithParent(@l0 LayoutInflater inflater,
      @n0 ViewGroup parent, boolean attachToParent) {
    return inflateWithParent(inflater, parent, attachToParent, m_2.i());
  }

  @Deprecated
  @l0
  public static FragmentFojingHomeBinding inflate(@l0 LayoutInflater inflater,
      @n0 Object component) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return (FragmentFojingHomeBinding)inflateInternal(inflater, R.layout.fragment_fojing_home, null, false, component);
  }

  @Deprecated
  @l0
  public static FragmentFojingHomeBinding inflateWithParent(@l0 LayoutInflater inflater,
      @n0 ViewGroup parent, boolean attachToParent, @n0 Object component) {
    return (FragmentFojingHomeBinding)inflateInternal(inflater, R.layout.fragment_fojing_home, parent, attachToParent, component);
  }

  public static FragmentFojingHomeBinding bind(@l0 View view) {
    return bind(view, m_2.i());
  }

  @Deprecated
  public static FragmentFojingHomeBinding bind(@l0 View view, @n0 Object component) {
    // Calls ViewDataBinding's static bind, component first; the cast relies on
    // fragment_fojing_home being the layout.
    return (FragmentFojingHomeBinding)bind(component, view, R.layout.fragment_fojing_home);
  }
}
