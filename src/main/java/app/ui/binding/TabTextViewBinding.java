/*
 * Wraps the view_textview_tab_1 layout, whose root is itself the tab's TextView, so bind needs no
 * id lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.R;

public final class TabTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tabName;

  private TabTextViewBinding(@NonNull TextView rootView, @NonNull TextView tabName) {
    this.rootView = rootView;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_textview_tab_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTextViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a binding of null views, so a null root is refused here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tabName and rootView end up as the same object; a root that is not a TextView throws
    // ClassCastException.
    TextView tabName = (TextView) rootView;

    return new TabTextViewBinding((TextView) rootView, tabName);
  }
}
