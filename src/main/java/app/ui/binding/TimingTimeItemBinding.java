/*
 * Binds a timing list item whose RelativeLayout root doubles as the background view, with one
 * TextView child. inflate creates the item and passes it to bind, which checks for the text view
 * and builds the holder. Both rlBg and getRoot expose the same root object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.R;

public final class TimingTimeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tv1;

  private TimingTimeItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlBg,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.rlBg = rlBg;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimingTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimingTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_timming_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimingTimeItemBinding bind(@NonNull View rootView) {
    // No lookup is needed for the background, because it is the root view itself; the cast
    // requires the item's root to be a RelativeLayout.
    RelativeLayout rl_bg = (RelativeLayout) rootView;

    TextView tv_1 = rootView.findViewById(R.id.tv_1);
    if (tv_1 == null) {
      // With only one required child, the failure message is built directly, without tracking the
      // ID in a variable.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_1)));
    }

    // rootView and rlBg end up as the same instance.
    return new TimingTimeItemBinding((RelativeLayout) rootView, rl_bg, tv_1);
  }
}
