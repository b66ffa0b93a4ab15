/*
 * Binds the payment record activity layout: a LinearLayout root holding a TwinklingRefreshLayout,
 * a RecyclerView, and an included title bar. The included bar is wrapped in its own
 * TitleWhiteRightBinding. inflate creates the tree and bind finds each part in order. Callers
 * reach the title bar's views through the nested tt binding, not through direct fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public final class PayRecordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TwinklingRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvListReplay;

  @NonNull
  public final TitleWhiteRightBinding tt;

  private PayRecordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TwinklingRefreshLayout refresh, @NonNull RecyclerView rvListReplay,
      @NonNull TitleWhiteRightBinding tt) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvListReplay = rvListReplay;
    this.tt = tt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayRecordActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before testing it, so a break always reports the view that was actually
    // missing.
    missingId: {
      id = R.id.refresh;
      TwinklingRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_list_replay;
      RecyclerView rvListReplay = rootView.findViewById(id);
      if (rvListReplay == null) {
        break missingId;
      }

      id = R.id.tt;
      // The included layout is first found as a plain View, so a missing tt is reported through
      // the same missing-ID path as the other views.
      View tt = rootView.findViewById(id);
      if (tt == null) {
        break missingId;
      }
      // The found view becomes the root of the nested binding, and any failure inside
      // TitleWhiteRightBinding.bind surfaces from that call, not from this block.
      TitleWhiteRightBinding binding_tt = TitleWhiteRightBinding.bind(tt);

      // The nested binding is stored in place of the raw included view.
      return new PayRecordActivityBinding((LinearLayout) rootView, refresh, rvListReplay,
          binding_tt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
