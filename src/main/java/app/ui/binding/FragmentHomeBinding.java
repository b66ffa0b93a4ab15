/*
 * Abstract data-binding holder for the home fragment layout. It exposes the layout's banner,
 * recycler views, scroll view and text views as final fields, plus a bindable HomeViewModel. The
 * constructor takes views the implementing subclass has already resolved. The static inflate and
 * bind overloads go through the data-binding runtime with the fragment_home layout and the default
 * binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.ui.viewmodel.HomeViewModel;
import com.youth.banner.Banner;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewModel; getViewModel returns whatever was last stored,
   * and null before any call.
   */
  @Bindable
  public HomeViewModel viewModel;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView fojiaochangshiMore;

  @NonNull
  public final TextView fojiaogushiMore;

  @NonNull
  public final TextView fojingMore;

  @NonNull
  public final RecyclerView hotCourseRV;

  @NonNull
  public final RecyclerView imageTxtRV;

  @NonNull
  public final RecyclerView introductoryCourseRV;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvSubTitle1;

  @NonNull
  public final TextView tvSubTitle2;

  @NonNull
  public final TextView tvSubTitle3;

  /**
   * Parameter order must match the subclass's super call, which passes views out of its binding
   * array by slot index.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, TextView fojiaochangshiMore, TextView fojiaogushiMore, TextView fojingMore,
      RecyclerView hotCourseRV, RecyclerView imageTxtRV, RecyclerView introductoryCourseRV,
      NestedScrollView scrollView, TextView tvSubTitle1, TextView tvSubTitle2,
      TextView tvSubTitle3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.fojiaochangshiMore = fojiaochangshiMore;
    this.fojiaogushiMore = fojiaogushiMore;
    this.fojingMore = fojingMore;
    this.hotCourseRV = hotCourseRV;
    this.imageTxtRV = imageTxtRV;
    this.introductoryCourseRV = introductoryCourseRV;
    this.scrollView = scrollView;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvSubTitle2 = tvSubTitle2;
    this.tvSubTitle3 = tvSubTitle3;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, so the result has no parent and must be attached by
    // the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the container only supplies layout params and the caller adds
    // getRoot() where it is needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the runtime mapping fragment_home to a FragmentHomeBinding subclass.
    return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_home instead of inflating a new one.
    return (FragmentHomeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_home);
  }
}
