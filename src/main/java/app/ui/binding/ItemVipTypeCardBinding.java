/*
 * Holds typed references to the views of one VIP plan card from item_vip_type_card: a LinearLayout
 * container and four TextViews under a RelativeLayout root. Both inflate overloads inflate the
 * layout detached, add it to the parent only when asked, and pass it to bind. bind checks the five
 * children in a fixed order and builds the holder only when all are present. Otherwise it throws a
 * NullPointerException naming the first id that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnolia.qifufozhu.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemVipTypeCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout llVip;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTip;

    private ItemVipTypeCardBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llVip, @NonNull TextView tvDes,
            @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvTip) {
        this.rootLayout = rootView;
        this.llVip = llVip;
        this.tvDes = tvDes;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemVipTypeCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipTypeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                boolean attachToParent) {
        // The parent supplies layout params only; when attachToParent is true, addView needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.item_vip_type_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemVipTypeCardBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The checks run in the order ll_vip, tv_des, tv_name, tv_price, tv_tip; if both tv_des
        // and tv_tip are absent, the message names tv_des because the block is left at the first
        // null.
        missingId: {
            id = R.id.ll_vip;
            LinearLayout llVip = rootView.findViewById(id);
            if (llVip == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = rootView.findViewById(id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new ItemVipTypeCardBinding((RelativeLayout) rootView, llVip, tvDes, tvName, tvPrice, tvTip);
        }
        // Reached only through a break, so id is the lookup that failed; getResourceName turns it
        // into the full resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
