/*
 * Binds the wallet activity layout, whose LinearLayout root holds purchase and record buttons,
 * avatar and background image views, a RadioGroup with two payment-method buttons, a RecyclerView,
 * an included title bar, and amount, name and tip TextViews. The inflate overloads create the tree
 * and pass it to bind. bind checks each view in the order its fields are declared. It wraps the
 * included bar in a nested TitleWhiteRightBinding and builds the holder only if every view was
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.R;

public final class WalletActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnGoRecord;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageFilterView ivBg;

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbWechat;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final RecyclerView rvList;

  /**
   * This is a nested binding for the included title bar, not a view; callers reach the bar's
   * children through it.
   */
  @NonNull
  public final TitleWhiteRightBinding tt;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  private WalletActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBuy,
      @NonNull TextView btnGoRecord, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageFilterView ivBg, @NonNull RadioButton rbAlipay,
      @NonNull RadioButton rbWechat, @NonNull RadioGroup rg, @NonNull RecyclerView rvList,
      @NonNull TitleWhiteRightBinding tt, @NonNull TextView tvAmount, @NonNull TextView tvName,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnGoRecord = btnGoRecord;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.rbAlipay = rbAlipay;
    this.rbWechat = rbWechat;
    this.rg = rg;
    this.rvList = rvList;
    this.tt = tt;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, while adding it is left to the check below,
    // which calls addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletActivityBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each lookup, the thrown message names the first missing view
    // in the order below. For example, if rb_wechat is absent, the message names rb_wechat even
    // when later views are missing too.
    missingId: {
      id = R.id.btn_buy;
      TextView btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_go_record;
      TextView btnGoRecord = rootView.findViewById(id);
      if (btnGoRecord == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageFilterView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      // The radio buttons are bound on their own as well as through rg, so callers can read or set
      // each one directly.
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

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tt;
      // The included title bar is found as a plain View and checked like every other child before
      // it is wrapped.
      View tt = rootView.findViewById(id);
      if (tt == null) {
        break missingId;
      }
      // id still equals R.id.tt at this point, but that only matters if a later lookup fails, and
      // every later lookup resets id first.
      TitleWhiteRightBinding binding_tt = TitleWhiteRightBinding.bind(tt);

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The constructor receives the wrapped title binding, not the raw tt view, and the root must
      // be a LinearLayout for the cast to succeed.
      return new WalletActivityBinding((LinearLayout) rootView, btnBuy, btnGoRecord, ivAvatar, ivBg,
          rbAlipay, rbWechat, rg, rvList, binding_tt, tvAmount, tvName, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
