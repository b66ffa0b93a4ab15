/*
 * Holds typed references to the views of the dialog_open_vip layout, made either by inflating it
 * or by binding an existing root. Both inflate overloads end in bind, which looks up each required
 * view by id in a fixed order and throws a NullPointerException naming the first one it cannot
 * find. The root must be a RelativeLayout, and it is exposed twice, as the root and as background.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.R;

/**
 * Every view field is final and is set only by the private constructor that bind calls.
 */
public final class DialogOpenVipBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnGoVip;

    /**
     * Same object as rootView; bind takes it from the root itself, not by id.
     */
    @NonNull
    public final RelativeLayout background;

    @NonNull
    public final ImageFilterView avatar;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final LinearLayout signLayout;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView title;

    private DialogOpenVipBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGoVip,
            @NonNull RelativeLayout background, @NonNull ImageFilterView avatar,
            @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
            @NonNull LinearLayout signLayout, @NonNull TextView label, @NonNull TextView title) {
        this.rootView = rootView;
        this.btnGoVip = btnGoVip;
        this.background = background;
        this.avatar = avatar;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.signLayout = signLayout;
        this.label = label;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout params, then adds
        // the view by hand; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_open_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOpenVipBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the error.
        int id;
        // Each break skips the return and lands on the error path with id still holding the view
        // that failed, so only the first missing view in this order is reported.
        missingId:
        {
            id = R.id.btn_go_vip;
            Button btnGoVip = rootView.findViewById(R.id.btn_go_vip);
            if (btnGoVip == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if it is not a RelativeLayout, before any
            // further lookup.
            RelativeLayout background = (RelativeLayout) rootView;

            id = R.id.iv_avatar;
            ImageFilterView avatar = rootView.findViewById(R.id.iv_avatar);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.iv_l;
            ImageView leftIcon = rootView.findViewById(R.id.iv_l);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.iv_r;
            ImageView rightIcon = rootView.findViewById(R.id.iv_r);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.ll_sign;
            LinearLayout signLayout = rootView.findViewById(R.id.ll_sign);
            if (signLayout == null) {
                break missingId;
            }

            id = R.id.tv_t;
            TextView label = rootView.findViewById(R.id.tv_t);
            if (label == null) {
                break missingId;
            }

            // The title id is taken from the com.lorvinix.basics resources; the layout's view must
            // carry that id to be found.
            id = com.lorvinix.basics.R.id.tv_title;
            TextView title = rootView.findViewById(com.lorvinix.basics.R.id.tv_title);
            if (title == null) {
                break missingId;
            }

            return new DialogOpenVipBinding((RelativeLayout) rootView, btnGoVip, background, avatar,
                    leftIcon, rightIcon, signLayout, label, title);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
