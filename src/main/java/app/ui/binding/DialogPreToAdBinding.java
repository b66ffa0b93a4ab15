/*
 * Holds the one TextView of the dialog_pre_to_ad layout, made by inflating the layout or by
 * binding an existing root; bind throws a NullPointerException naming the id if that view is
 * absent.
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

public final class DialogPreToAdBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView preGoldCoin;

    private DialogPreToAdBinding(@NonNull RelativeLayout rootView, @NonNull TextView preGoldCoin) {
        this.rootView = rootView;
        this.preGoldCoin = preGoldCoin;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPreToAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPreToAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the view is added below when attachToParent
        // is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_pre_to_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPreToAdBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the error.
        int id;
        // With a single lookup, the error path can only report tv_pre_gold_coin.
        missingId:
        {
            id = R.id.tv_pre_gold_coin;
            TextView preGoldCoin = rootView.findViewById(R.id.tv_pre_gold_coin);
            if (preGoldCoin == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new DialogPreToAdBinding((RelativeLayout) rootView, preGoldCoin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
