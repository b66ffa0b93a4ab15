/*
 * Binds the activity_course_video layout to typed fields. inflate turns the layout into a view
 * tree and hands its root to bind. bind looks up each required child by id and stores all of them
 * in one immutable holder. It either returns a holder with every field non-null or throws, naming
 * the first id it could not find, so callers never get a partly filled object. The root must be a
 * LinearLayout and is stored twice, as the root and as rlTop.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.utils.JzvdStdVideo;

/**
 * Every field is final and set once in the private constructor. Instances come only from inflate
 * or bind.
 */
public final class ActivityCourseVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as rlTop.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnDown;

  @NonNull
  public final LinearLayout btnFufei;

  @NonNull
  public final TextView btnFufeiGo;

  @NonNull
  public final TextView btnFufeiTry;

  @NonNull
  public final TextView btnTry;

  @NonNull
  public final TextView btnVip;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout flBigHoliday;

  @NonNull
  public final ImageView iconFVip;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final JzvdStdVideo jzVideo;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final LinearLayout rlTop;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvVisit;

  @NonNull
  public final ViewPager2 vpView;

  @NonNull
  public final TabLayout webTabLayout;

  /**
   * Receives views that bind has already checked for null. It does no lookups of its own.
   */
  private ActivityCourseVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnDown, @NonNull LinearLayout btnFufei, @NonNull TextView btnFufeiGo,
      @NonNull TextView btnFufeiTry, @NonNull TextView btnTry, @NonNull TextView btnVip,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout flBigHoliday,
      @NonNull ImageView iconFVip, @NonNull ImageFilterView ivAvatar, @NonNull JzvdStdVideo jzVideo,
      @NonNull LinearLayout llVip, @NonNull LinearLayout rlTop, @NonNull TextView tvAuthor,
      @NonNull TextView tvDuration, @NonNull TextView tvLeft, @NonNull TextView tvVisit,
      @NonNull ViewPager2 vpView, @NonNull TabLayout webTabLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDown = btnDown;
    this.btnFufei = btnFufei;
    this.btnFufeiGo = btnFufeiGo;
    this.btnFufeiTry = btnFufeiTry;
    this.btnTry = btnTry;
    this.btnVip = btnVip;
    this.coordinatorLayout = coordinatorLayout;
    this.flBigHoliday = flBigHoliday;
    this.iconFVip = iconFVip;
    this.ivAvatar = ivAvatar;
    this.jzVideo = jzVideo;
    this.llVip = llVip;
    this.rlTop = rlTop;
    this.tvAuthor = tvAuthor;
    this.tvDuration = tvDuration;
    this.tvLeft = tvLeft;
    this.tvVisit = tvVisit;
    this.vpView = vpView;
    this.webTabLayout = webTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes on the XML root are not resolved against any parent.
   */
  @NonNull
  public static ActivityCourseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand afterwards. The parent still
    // supplies layout params, and bind always receives the layout's own root rather than the
    // parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_course_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseVideoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each null lookup breaks out of this labeled block. Reaching the return inside it means every
    // view was found, and falling past the block means one was not.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_down;
      ImageView btnDown = rootView.findViewById(id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.btn_fufei;
      LinearLayout btnFufei = rootView.findViewById(id);
      if (btnFufei == null) {
        break missingId;
      }

      id = R.id.btn_fufei_go;
      TextView btnFufeiGo = rootView.findViewById(id);
      if (btnFufeiGo == null) {
        break missingId;
      }

      id = R.id.btn_fufei_try;
      TextView btnFufeiTry = rootView.findViewById(id);
      if (btnFufeiTry == null) {
        break missingId;
      }

      id = R.id.btn_try;
      TextView btnTry = rootView.findViewById(id);
      if (btnTry == null) {
        break missingId;
      }

      id = R.id.btn_vip;
      TextView btnVip = rootView.findViewById(id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.fl_big_holiday;
      LinearLayout flBigHoliday = rootView.findViewById(id);
      if (flBigHoliday == null) {
        break missingId;
      }

      id = R.id.icon_f_vip;
      ImageView iconFVip = rootView.findViewById(id);
      if (iconFVip == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.jz_video;
      JzvdStdVideo jzVideo = rootView.findViewById(id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = rootView.findViewById(id);
      if (llVip == null) {
        break missingId;
      }

      // rlTop is the root itself, taken by cast rather than by id, so it has no null check.
      LinearLayout rlTop = (LinearLayout) rootView;

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      // This id comes from com.lorvinix.basics.R, not the app's R. The layout must use that same id or
      // the lookup fails.
      id = com.lorvinix.basics.R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_visit;
      TextView tvVisit = rootView.findViewById(id);
      if (tvVisit == null) {
        break missingId;
      }

      id = R.id.vp_view;
      ViewPager2 vpView = rootView.findViewById(id);
      if (vpView == null) {
        break missingId;
      }

      id = R.id.web_tab_layout;
      TabLayout webTabLayout = rootView.findViewById(id);
      if (webTabLayout == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCourseVideoBinding((LinearLayout) rootView, btnBack, btnDown, btnFufei,
          btnFufeiGo, btnFufeiTry, btnTry, btnVip, coordinatorLayout, flBigHoliday, iconFVip,
          ivAvatar, jzVideo, llVip, rlTop, tvAuthor, tvDuration, tvLeft, tvVisit, vpView,
          webTabLayout);
    }
    // Turns the numeric id into its full resource name (package, type and entry name) for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because lookups after it never run. The exception
    // type is NullPointerException even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
