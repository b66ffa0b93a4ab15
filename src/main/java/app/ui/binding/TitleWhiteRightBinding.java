/*
 * Holds the back button, restore text and title of the title_white_right header, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which finds the three views by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.R;

/**
 * Like TitleWhiteBinding, but with btnRestore, a TextView, added; all fields are final and set
 * only through bind.
 */
public final class TitleWhiteRightBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView btnRestore;

    @NonNull
    public final TextView tvTitle;

    private TitleWhiteRightBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
                                   @NonNull TextView btnRestore, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnRestore = btnRestore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleWhiteRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleWhiteRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params; attachToParent true then
        // adds the view and needs a non-null parent.
        View root = inflater.inflate(R.layout.title_white_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleWhiteRightBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the error.
        int id;
        // Lookups run back, restore, title; a break leaves id on the failing one, so only the
        // first missing view in that order is reported.
        missingId:
        {
            id = R.id.btn_back;
            ImageView btnBack = rootView.findViewById(R.id.btn_back);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_restore;
            TextView btnRestore = rootView.findViewById(R.id.btn_restore);
            if (btnRestore == null) {
                break missingId;
            }

            // The title id comes from com.lorvinix.basics, the same one that TitleWhiteBinding and
            // DialogOpenVipBinding use.
            id = com.lorvinix.basics.R.id.tv_title;
            TextView tvTitle = rootView.findViewById(com.lorvinix.basics.R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached once all three views exist; a root that is not a RelativeLayout throws
            // ClassCastException here.
            return new TitleWhiteRightBinding((RelativeLayout) rootView, btnBack, btnRestore, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
