/*
 * Declares the data-binding holder for the video playback layout: eight child views as final
 * fields plus two bindable variables, a click listener and a VideoPlayViewModel. The setters for
 * both variables are abstract, so a concrete subclass supplies them; the getters here only read
 * the fields. Every inflate and bind overload funnels into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with layout activity_video_play. Unless a component is given, the default
 * one from DataBindingUtil is used, and the result is cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.ui.viewmodel.VideoPlayViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView endTimeView;

  /**
   * Public, but changed through setOnClickListener, which the concrete subclass implements;
   * getOnClickListener returns this field as is and may return null.
   */
  @Bindable
  public View.OnClickListener onClickListener;

  @NonNull
  public final LinearLayout llSeekView;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final RelativeLayout rlTouchView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView startTimeView;

  @NonNull
  public final SurfaceView surfaceView;

  @Bindable
  public VideoPlayViewModel viewModel;

  /**
   * Stores each view argument as given and passes the binding component, root and local field
   * count straight to the ViewDataBinding constructor.
   */
  public ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backView, TextView endTimeView, LinearLayout llSeekView, ImageView playView,
      RelativeLayout rlTouchView, SeekBar seekBar, TextView startTimeView,
      SurfaceView surfaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.endTimeView = endTimeView;
    this.llSeekView = llSeekView;
    this.playView = playView;
    this.rlTouchView = rlTouchView;
    this.seekBar = seekBar;
    this.startTimeView = startTimeView;
    this.surfaceView = surfaceView;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return onClickListener;
  }

  public abstract void setViewModel(@Nullable VideoPlayViewModel viewModel);

  @Nullable
  public VideoPlayViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned root gets no layout params from a
    // container.
    return (ActivityVideoPlayBinding)inflateInternal(inflater, R.layout.activity_video_play, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast assumes the binding created for activity_video_play is an instance of this type;
    // otherwise it throws ClassCastException.
    return (ActivityVideoPlayBinding)inflateInternal(inflater, R.layout.activity_video_play, parent, attachToParent, component);
  }

  /**
   * Binds an already inflated activity_video_play view tree using the default component.
   */
  public static ActivityVideoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The argument order differs from the public overload: ViewDataBinding.bind takes the
    // component first, then the view and the layout id it must have been inflated from.
    return (ActivityVideoPlayBinding)bind(component, view, R.layout.activity_video_play);
  }
}
