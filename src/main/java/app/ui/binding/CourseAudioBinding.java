/*
 * Wraps a view tree inflated from activity_course_audio and exposes thirty-two of its child views
 * as typed final fields. The inflate methods inflate the layout and pass its root to bind. bind
 * can also be called directly on a tree that is already inflated. bind looks up every view by id
 * in a fixed order, then either builds the object with all of them or throws on the first one it
 * cannot find. The private constructor only stores references, and bind is its only caller, so an
 * instance exists only when every view was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welnolia.qifufozhu.R;

public final class CourseAudioBinding implements ViewBinding {
  /**
   * Handed out through getRoot. bind casts the view it receives to LinearLayout, so the top
   * element of the tree must be one or the cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, this is set once by the constructor from a lookup that bind
   * has already checked for null, so readers need no null check of their own.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final LinearLayout btnFufei;

  @NonNull
  public final TextView btnFufeiGo;

  @NonNull
  public final TextView btnFufeiTry;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final TextView btnPlayBs;

  @NonNull
  public final TextView btnPlayOr;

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
  public final ImageView ivLeft15;

  @NonNull
  public final ImageFilterView ivLogo;

  @NonNull
  public final ImageView ivRigh15;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final SeekBar pb;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final LinearLayout rlTop;

  @NonNull
  public final TextView tvAlock;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvPersonNum;

  @NonNull
  public final TextView tvRightTime;

  @NonNull
  public final TextView tvT;

  @NonNull
  public final ViewPager2 vpView;

  @NonNull
  public final TabLayout webTabLayout;

  /**
   * Stores the views as given. Many arguments share a type, so a swapped position would still
   * compile and silently wire the wrong view to a field; the order must match the call in bind.
   */
  private CourseAudioBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnDownload, @NonNull LinearLayout btnFufei, @NonNull TextView btnFufeiGo,
      @NonNull TextView btnFufeiTry, @NonNull ImageView btnPlay, @NonNull TextView btnPlayBs,
      @NonNull TextView btnPlayOr, @NonNull TextView btnTry, @NonNull TextView btnVip,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout flBigHoliday,
      @NonNull ImageView iconFVip, @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivLeft15,
      @NonNull ImageFilterView ivLogo, @NonNull ImageView ivRigh15, @NonNull ImageView ivVip,
      @NonNull LinearLayout llVip, @NonNull SeekBar pb, @NonNull RelativeLayout rlLeft,
      @NonNull LinearLayout rlTop, @NonNull TextView tvAlock, @NonNull TextView tvAuthor,
      @NonNull TextView tvCourseCount, @NonNull TextView tvLeft, @NonNull TextView tvLeftTime,
      @NonNull TextView tvPersonNum, @NonNull TextView tvRightTime, @NonNull TextView tvT,
      @NonNull ViewPager2 vpView, @NonNull TabLayout webTabLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDownload = btnDownload;
    this.btnFufei = btnFufei;
    this.btnFufeiGo = btnFufeiGo;
    this.btnFufeiTry = btnFufeiTry;
    this.btnPlay = btnPlay;
    this.btnPlayBs = btnPlayBs;
    this.btnPlayOr = btnPlayOr;
    this.btnTry = btnTry;
    this.btnVip = btnVip;
    this.coordinatorLayout = coordinatorLayout;
    this.flBigHoliday = flBigHoliday;
    this.iconFVip = iconFVip;
    this.ivAvatar = ivAvatar;
    this.ivLeft15 = ivLeft15;
    this.ivLogo = ivLogo;
    this.ivRigh15 = ivRigh15;
    this.ivVip = ivVip;
    this.llVip = llVip;
    this.pb = pb;
    this.rlLeft = rlLeft;
    this.rlTop = rlTop;
    this.tvAlock = tvAlock;
    this.tvAuthor = tvAuthor;
    this.tvCourseCount = tvCourseCount;
    this.tvLeft = tvLeft;
    this.tvLeftTime = tvLeftTime;
    this.tvPersonNum = tvPersonNum;
    this.tvRightTime = tvRightTime;
    this.tvT = tvT;
    this.vpView = vpView;
    this.webTabLayout = webTabLayout;
  }

  /**
   * Returns the same view that bind received; every field was found by searching from it.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller has to place it.
   */
  @NonNull
  public static CourseAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static CourseAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build layout params for the
    // root from the parent while leaving the add to the next step, so the returned view is the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_course_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root, not on parent, so lookups stay within this layout even
    // after it has been attached.
    return bind(root);
  }

  /**
   * findViewById searches the given view and all its descendants, so rootView must be the top of
   * an activity_course_audio tree or one with the same ids and classes; otherwise a lookup or the
   * final cast fails.
   */
  @NonNull
  public static CourseAudioBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; the exception below names its id.
    int id;
    // id is written before each lookup, so when a break leaves the block it still holds the id
    // that failed. Example: if btn_back and btn_download exist but btn_fufei does not, id equals
    // R.id.btn_fufei at the break, and the ids after it are never looked up.
    missingId: {
      id = R.id.btn_back;
      // The generic findViewById is cast to the declared variable type on assignment, so a view
      // with this id but a different class throws ClassCastException here instead of taking the
      // missing-view path.
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_download;
      TextView btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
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

      id = R.id.btn_play;
      ImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_play_bs;
      TextView btnPlayBs = rootView.findViewById(id);
      if (btnPlayBs == null) {
        break missingId;
      }

      id = R.id.btn_play_or;
      TextView btnPlayOr = rootView.findViewById(id);
      if (btnPlayOr == null) {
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

      id = R.id.iv_left_15;
      ImageView ivLeft15 = rootView.findViewById(id);
      if (ivLeft15 == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageFilterView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_righ_15;
      ImageView ivRigh15 = rootView.findViewById(id);
      if (ivRigh15 == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = rootView.findViewById(id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.pb;
      SeekBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = rootView.findViewById(id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_top;
      LinearLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_alock;
      TextView tvAlock = rootView.findViewById(id);
      if (tvAlock == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_course_count;
      TextView tvCourseCount = rootView.findViewById(id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView tvLeftTime = rootView.findViewById(id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_person_num;
      TextView tvPersonNum = rootView.findViewById(id);
      if (tvPersonNum == null) {
        break missingId;
      }

      id = R.id.tv_right_time;
      TextView tvRightTime = rootView.findViewById(id);
      if (tvRightTime == null) {
        break missingId;
      }

      id = R.id.tv_t;
      TextView tvT = rootView.findViewById(id);
      if (tvT == null) {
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

      // Reached only when all thirty-two lookups succeeded. The cast of rootView is the last
      // check, and if it fails it throws ClassCastException, not the missing-view exception.
      return new CourseAudioBinding((LinearLayout) rootView, btnBack, btnDownload, btnFufei,
          btnFufeiGo, btnFufeiTry, btnPlay, btnPlayBs, btnPlayOr, btnTry, btnVip,
          coordinatorLayout, flBigHoliday, iconFVip, ivAvatar, ivLeft15, ivLogo, ivRigh15, ivVip,
          llVip, pb, rlLeft, rlTop, tvAlock, tvAuthor, tvCourseCount, tvLeft, tvLeftTime,
          tvPersonNum, tvRightTime, tvT, vpView, webTabLayout);
    }
    // getResourceName gives the "package:type/entry" form, e.g.
    // "com.welnolia.qifufozhu:id/btn_back".
    String missingId = rootView.getResources().getResourceName(id);
    // Runs only after a break, so an absent view surfaces at once as a NullPointerException
    // carrying the resource name of the first missing id, rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
