/*
 * Gives typed access to the views of the VIP activity layout without data binding. inflate always
 * inflates with attachToRoot false, adds the root to the parent afterwards if asked, and then
 * hands it to bind. bind looks up each child view by id and fails fast with a NullPointerException
 * naming the first id it cannot find. Otherwise it builds an immutable holder whose getRoot
 * returns the top LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.R;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnCheckVip;

  @NonNull
  public final ImageFilterView ivAvatarLogo;

  @NonNull
  public final ImageView ivT;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbWechat;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvVipDate;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * argument is non-null.
   */
  private ActivityVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnBuy, @NonNull TextView btnCheckVip, @NonNull ImageFilterView ivAvatarLogo,
      @NonNull ImageView ivT, @NonNull ImageView ivVip, @NonNull RadioButton rbAlipay,
      @NonNull RadioButton rbWechat, @NonNull RadioGroup rg, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvContent, @NonNull TextView tvNickname, @NonNull TextView tvVipDate) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBuy = btnBuy;
    this.btnCheckVip = btnCheckVip;
    this.ivAvatarLogo = ivAvatarLogo;
    this.ivT = ivT;
    this.ivVip = ivVip;
    this.rbAlipay = rbAlipay;
    this.rbWechat = rbWechat;
    this.rg = rg;
    this.rlTop = rlTop;
    this.rvContent = rvContent;
    this.tvNickname = tvNickname;
    this.tvVipDate = tvVipDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller must place it, for
    // example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps the inflated view as the
    // return value; inflating with attach true would return the parent instead. The parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      TextView btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_check_vip;
      TextView btnCheckVip = rootView.findViewById(id);
      if (btnCheckVip == null) {
        break missingId;
      }

      id = R.id.iv_avatar_logo;
      ImageFilterView ivAvatarLogo = rootView.findViewById(id);
      if (ivAvatarLogo == null) {
        break missingId;
      }

      id = R.id.iv_t;
      ImageView ivT = rootView.findViewById(id);
      if (ivT == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.rb_alipay;
      RadioButton rbAlipay = rootView.findViewById(id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rb_wechat;
      RadioButton rbWechat = rootView.findViewById(id);
      if (rbWechat == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = rootView.findViewById(id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_vip_date;
      TextView tvVipDate = rootView.findViewById(id);
      if (tvVipDate == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the given
      // root is not a LinearLayout.
      return new ActivityVipBinding((LinearLayout) rootView, btnBack, btnBuy, btnCheckVip,
          ivAvatarLogo, ivT, ivVip, rbAlipay, rbWechat, rg, rlTop, rvContent, tvNickname,
          tvVipDate);
    }
    // Example: if btn_buy is absent, the walk stops right after btn_back, id holds R.id.btn_buy,
    // and the message ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
