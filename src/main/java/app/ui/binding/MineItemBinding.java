/*
 * View binding for the mine_item layout. bind looks up the two required TextViews under a
 * LinearLayout root and throws with the missing view's resource name when one is absent. Both
 * inflate overloads inflate the layout and hand the result to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.R;

public final class MineItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView tvCacheSize;

    @NonNull
    public final TextView tvTitle;

    private MineItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvCacheSize,
            @NonNull TextView tvTitle)
    {
        this.root = rootView;
        this.tvCacheSize = tvCacheSize;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        return this.root;
    }

    @NonNull
    public static MineItemBinding bind(@NonNull View rootView)
    {
        // id always holds the last ID looked up, so when a lookup returns null the exception names
        // that view.
        int id = R.id.tvCacheSize;
        TextView tvCacheSize = rootView.findViewById(id);
        if (tvCacheSize != null)
        {
            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle != null)
            {
                // The root is cast to LinearLayout, so the bound view must be one.
                return new MineItemBinding((LinearLayout) rootView, tvCacheSize,
                        tvTitle);
            }
        }
        String msg = "Missing required view with ID: ";
        throw new NullPointerException(msg.concat(rootView.getResources()
                .getResourceName(id)));
    }

    @NonNull
    public static MineItemBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent)
    {
        // Inflated with attachToParent false, so the parent only supplies layout params and the
        // returned root is the item view itself. The view is then added by hand, which needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.mine_item, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

}
