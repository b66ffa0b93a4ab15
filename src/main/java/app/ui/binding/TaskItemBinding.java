package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.R;

/**
 * View binding for the {@code item_tasks_manager} layout.
 */
public final class TaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button taskActionBtn;

  @NonNull
  public final TextView taskNameTv;

  @NonNull
  public final ProgressBar taskPb;

  @NonNull
  public final TextView taskStatusTv;

  private TaskItemBinding(@NonNull LinearLayout rootView, @NonNull Button taskActionBtn,
                          @NonNull TextView taskNameTv, @NonNull ProgressBar taskPb,
                          @NonNull TextView taskStatusTv) {
    this.rootView = rootView;
    this.taskActionBtn = taskActionBtn;
    this.taskNameTv = taskNameTv;
    this.taskPb = taskPb;
    this.taskStatusTv = taskStatusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the LinearLayout root, not the parent. The parent still
    // shapes layout params.
    View root = inflater.inflate(R.layout.item_tasks_manager, parent, false);
    // parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Button, name, progress bar and status are all mandatory. One null lookup aborts with
   * NullPointerException.
   */
  @NonNull
  public static TaskItemBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress, so the first missing view in this order is reported.
    int id;
    missingId: {
      id = R.id.task_action_btn;
      Button taskActionBtn = rootView.findViewById(id);
      if (taskActionBtn == null) {
        break missingId;
      }

      id = R.id.task_name_tv;
      TextView taskNameTv = rootView.findViewById(id);
      if (taskNameTv == null) {
        break missingId;
      }

      id = R.id.task_pb;
      ProgressBar taskPb = rootView.findViewById(id);
      if (taskPb == null) {
        break missingId;
      }

      id = R.id.task_status_tv;
      TextView taskStatusTv = rootView.findViewById(id);
      if (taskStatusTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new TaskItemBinding((LinearLayout) rootView, taskActionBtn, taskNameTv, taskPb,
          taskStatusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
