/*
 * Binds a VIP coin list item: a RelativeLayout root that is also exposed as the background, a
 * LinearLayout, and four TextViews for the description, name, price and tip. inflate creates the
 * item and hands it to bind. bind looks up the children in a fixed order and stops at the first
 * one missing, then builds the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.R;

public final class VipCoinItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTip;

  private VipCoinItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llVip,
      @NonNull RelativeLayout rlBg, @NonNull TextView tvDes, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.llVip = llVip;
    this.rlBg = rlBg;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCoinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCoinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_incoin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCoinItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is ll_vip, tv_des, tv_name, tv_price, tv_tip. For example, if tv_des and
    // tv_tip are both missing, the error names tv_des.
    missingId: {
      id = R.id.ll_vip;
      LinearLayout llVip = rootView.findViewById(id);
      if (llVip == null) {
        break missingId;
      }

      // rlBg is the root itself, so no lookup or null check is needed. The cast sits between the
      // lookups but leaves id unchanged, so it has no effect on which ID an error reports.
      RelativeLayout rlBg = (RelativeLayout) rootView;

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rlBg and getRoot return the same view.
      return new VipCoinItemBinding((RelativeLayout) rootView, llVip, rlBg, tvDes, tvName, tvPrice,
          tvTip);
    }
    // This line is reached only through a break, so the last value assigned to id names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
