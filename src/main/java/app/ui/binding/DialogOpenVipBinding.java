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
 * Binds dialog_open_vip. Every field is a required view, and bind throws if any is absent.
 */
public final class DialogOpenVipBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnGoVip;

    @NonNull
    public final RelativeLayout background;

    @NonNull
    public final ImageFilterView ivAvatar;

    @NonNull
    public final ImageView ivL;

    @NonNull
    public final ImageView ivR;

    @NonNull
    public final LinearLayout llSign;

    @NonNull
    public final TextView tvT;

    @NonNull
    public final TextView tvTitle;

    private DialogOpenVipBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGoVip,
            @NonNull RelativeLayout background, @NonNull ImageFilterView ivAvatar,
            @NonNull ImageView ivL, @NonNull ImageView ivR,
            @NonNull LinearLayout llSign, @NonNull TextView tvT, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnGoVip = btnGoVip;
        this.background = background;
        this.ivAvatar = ivAvatar;
        this.ivL = ivL;
        this.ivR = ivR;
        this.llSign = llSign;
        this.tvT = tvT;
        this.tvTitle = tvTitle;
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
        // Inflating against parent gives the root the parent's layout params; attaching by hand
        // returns the root. parent must be non-null when attachToParent is true.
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
        // id is updated before each lookup and the lookups run in field order, so the exception
        // names the first missing view, not the last.
        missingId:
        {
            id = R.id.btn_go_vip;
            Button btnGoVip = rootView.findViewById(R.id.btn_go_vip);
            if (btnGoVip == null) {
                break missingId;
            }

            // background is the root itself, cast with no lookup; a root that is not a
            // RelativeLayout throws ClassCastException rather than the missing-view error.
            RelativeLayout background = (RelativeLayout) rootView;

            id = R.id.iv_avatar;
            ImageFilterView ivAvatar = rootView.findViewById(R.id.iv_avatar);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_l;
            ImageView ivL = rootView.findViewById(R.id.iv_l);
            if (ivL == null) {
                break missingId;
            }

            id = R.id.iv_r;
            ImageView ivR = rootView.findViewById(R.id.iv_r);
            if (ivR == null) {
                break missingId;
            }

            id = R.id.ll_sign;
            LinearLayout llSign = rootView.findViewById(R.id.ll_sign);
            if (llSign == null) {
                break missingId;
            }

            id = R.id.tv_t;
            TextView tvT = rootView.findViewById(R.id.tv_t);
            if (tvT == null) {
                break missingId;
            }

            // The title id is taken from the com.lorvinix.basics resources; the layout's view must
            // carry that id to be found.
            id = com.lorvinix.basics.R.id.tv_title;
            TextView tvTitle = rootView.findViewById(com.lorvinix.basics.R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogOpenVipBinding((RelativeLayout) rootView, btnGoVip, background, ivAvatar,
                    ivL, ivR, llSign, tvT, tvTitle);
        }
        // getResourceName turns the last assigned id into its full package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
