/*
 * Declares the data-binding holder for activity_csj_splash, with four views plus a SplashViewModel
 * variable. Every static inflate and bind goes through ViewDataBinding with the layout id, and
 * uses DataBindingUtil's default component when none is given. The object returned is a subclass
 * chosen by the binding library. setViewModel is abstract, so storing the model and scheduling a
 * rebind happen in that subclass. getViewModel only reads mViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.ui.viewmodel.SplashViewModel;

public abstract class ActivityCsjSplashBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final FrameLayout splashContainerHalfSize;

  @NonNull
  public final ImageView splashHalfSizeImage;

  @NonNull
  public final LinearLayout splashHalfSizeLayout;

  /**
   * Written by the subclass's setViewModel and read by getViewModel. It stays null until a model
   * is set.
   */
  @Bindable
  public SplashViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The super call keeps
   * it along with the root and component for later rebinds.
   */
  public ActivityCsjSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootView, FrameLayout splashContainer, FrameLayout splashContainerHalfSize,
      ImageView splashHalfSizeImage, LinearLayout splashHalfSizeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.splashContainer = splashContainer;
    this.splashContainerHalfSize = splashContainerHalfSize;
    this.splashHalfSizeImage = splashHalfSizeImage;
    this.splashHalfSizeLayout = splashHalfSizeLayout;
  }

  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  @Nullable
  public SplashViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCsjSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCsjSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is not attached and its layout params are not
    // resolved against any parent.
    return ViewDataBinding.<ActivityCsjSplashBinding>inflateInternal(inflater, R.layout.activity_csj_splash, null, false, component);
  }

  @NonNull
  public static ActivityCsjSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCsjSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Same path as the parentless form, except the library attaches the root to parent when
    // attachToParent is true.
    return ViewDataBinding.<ActivityCsjSplashBinding>inflateInternal(inflater, R.layout.activity_csj_splash, parent, attachToParent, component);
  }

  public static ActivityCsjSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCsjSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by checking it against this layout id. The cast assumes the
    // view came from activity_csj_splash.
    return (ActivityCsjSplashBinding)bind(component, view, R.layout.activity_csj_splash);
  }
}
