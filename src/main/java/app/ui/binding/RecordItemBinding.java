/*
 * Binds a record row whose LinearLayout root holds an image and four text views for date, money,
 * order and status. inflate builds the tree detached, attaches it only when attachToParent is
 * true, and defers to bind. bind finds the five children by id and either wraps them or throws
 * naming the first absent one. The fields are final and set once in the private constructor, so an
 * instance always refers to the same views.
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
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.R;

/**
 * View binding for the {@code item_record} layout.
 */
public final class RecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvStatus;

  private RecordItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
                            @NonNull TextView tvDate, @NonNull TextView tvMoney,
                            @NonNull TextView tvOrder, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvDate = tvDate;
    this.tvMoney = tvMoney;
    this.tvOrder = tvOrder;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding to it is the explicit step below, so the view
    // is attached at most once.
    View root = inflater.inflate(R.layout.item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemBinding bind(@NonNull View rootView) {
    int id;
    // The search order is iv, tv_date, tv_money, tv_order, tv_status. If both tv_money and
    // tv_status are missing, the break at tv_money ends the block and only tv_money is reported.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root type is
      // anything else.
      return new RecordItemBinding((LinearLayout) rootView, iv, tvDate, tvMoney, tvOrder,
          tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
