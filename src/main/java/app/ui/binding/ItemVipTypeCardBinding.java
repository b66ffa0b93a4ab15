package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnolia.qifufozhu.R;

import c.b.l0;
import c.b.n0;
import c.n0.c_2;

/**
 * Holds the card's root and its five child views, each found once by id in bind.
 */
public final class ItemVipTypeCardBinding implements c_2 {
    @l0
    private final RelativeLayout rootLayout;

    @l0
    public final LinearLayout llVip;

    @l0
    public final TextView tvDes;

    @l0
    public final TextView tvName;

    @l0
    public final TextView tvPrice;

    @l0
    public final TextView tvTip;

    private ItemVipTypeCardBinding(@l0 RelativeLayout rootView, @l0 LinearLayout llVip, @l0 TextView tvDes,
            @l0 TextView tvName, @l0 TextView tvPrice, @l0 TextView tvTip) {
        this.rootLayout = rootView;
        this.llVip = llVip;
        this.tvDes = tvDes;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvTip = tvTip;
    }

    @Override
    @l0
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @l0
    public static ItemVipTypeCardBinding inflate(@l0 LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since the view is added to it
     * directly. Inflating with false keeps the returned view as the card's own root rather than
     * the parent, while parent still supplies layout params.
     */
    @l0
    public static ItemVipTypeCardBinding inflateWithParent(@l0 LayoutInflater inflater, @n0 ViewGroup parent,
                boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_vip_type_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Throws NullPointerException naming the first id that is not found; ids after it are not
     * checked.
     */
    @l0
    public static ItemVipTypeCardBinding bind(@l0 View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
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

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ItemVipTypeCardBinding((RelativeLayout) rootView, llVip, tvDes, tvName, tvPrice, tvTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
