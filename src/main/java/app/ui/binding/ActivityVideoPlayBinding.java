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

import c.b.l0;
import c.b.n0;
import c.n.c_2;
import c.n.m_2;

/**
 * Abstract binding for the video play screen: eight views plus two variables, a click listener and
 * a view model.
 */
public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
  @l0
  public final ImageView backView;

  @l0
  public final TextView endTimeView;

  /**
   * Stays null until the subclass's setOnClickListener stores a value.
   */
  @c_2
  public View.OnClickListener onClickListener;

  @l0
  public final LinearLayout llSeekView;

  @l0
  public final ImageView playView;

  @l0
  public final RelativeLayout rlTouchView;

  @l0
  public final SeekBar seekBar;

  @l0
  public final TextView startTimeView;

  @l0
  public final SurfaceView surfaceView;

  /**
   * Stays null until the subclass's setViewModel stores a value.
   */
  @c_2
  public VideoPlayViewModel viewModel;

  /**
   * Views are positional. There are two ImageViews and two TextViews, so swapping either pair
   * still compiles but binds the wrong views. The order is back, end time, seek row, play, touch
   * area, seek bar, start time, surface.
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

  public abstract void setOnClickListener(@n0 View.OnClickListener OnClickListener);

  /**
   * Returns null until a listener has been set.
   */
  @n0
  public View.OnClickListener getOnClickListener() {
    return onClickListener;
  }

  public abstract void setViewModel(@n0 VideoPlayViewModel viewModel);

  @n0
  public VideoPlayViewModel getViewModel() {
    return viewModel;
  }

  @l0
  public static ActivityVideoPlayBinding inflate(@l0 LayoutInflater inflater) {
    // Delegates with m_2.i() as the component.
    return inflate(inflater, m_2.i());
  }

  @l0
  public static ActivityVideoPlayBinding inflateWithParent(@l0 LayoutInflater inflater,
      @n0 ViewGroup parent, boolean attachToParent) {
    return inflateWithParent(inflater, parent, attachToParent, m_2.i());
  }

  @Deprecated
  @l0
  public static ActivityVideoPlayBinding inflate(@l0 LayoutInflater inflater, @n0 Object component) {
    return (ActivityVideoPlayBinding)inflateInternal(inflater, R.layout.activity_video_play, null, false, component);
  }

  @Deprecated
  @l0
  public static ActivityVideoPlayBinding inflateWithParent(@l0 LayoutInflater inflater,
      @n0 ViewGroup parent, boolean attachToParent, @n0 Object component) {
    return (ActivityVideoPlayBinding)inflateInternal(inflater, R.layout.activity_video_play, parent, attachToParent, component);
  }

  public static ActivityVideoPlayBinding bind(@l0 View view) {
    return bind(view, m_2.i());
  }

  @Deprecated
  public static ActivityVideoPlayBinding bind(@l0 View view, @n0 Object component) {
    // Resolves to ViewDataBinding's static bind with the component first; the cast depends on
    // activity_video_play being the layout passed.
    return (ActivityVideoPlayBinding)bind(component, view, R.layout.activity_video_play);
  }
}
