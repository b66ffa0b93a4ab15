/*
 * Binds the activity_file_download layout, whose LinearLayout root holds a RecyclerView and an
 * included title section. inflate loads the layout and hands the root to bind, which finds both
 * views in order or throws naming the first missing id.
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

public final class FileDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleWhiteRightBinding tt;

  private FileDownloadBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull TitleWhiteRightBinding tt) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tt = tt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so bind receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.activity_file_download, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileDownloadBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tt;
      // The included title is fetched as a plain View and then wrapped in its own binding, so its
      // children are reached through tt.
      View tt = rootView.findViewById(id);
      if (tt == null) {
        break missingId;
      }
      TitleWhiteRightBinding binding_tt = TitleWhiteRightBinding.bind(tt);

      // The cast fails if the layout root is not a LinearLayout.
      return new FileDownloadBinding((LinearLayout) rootView, rvList, binding_tt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
