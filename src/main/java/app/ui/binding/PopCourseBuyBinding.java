/*
 * Wraps the course-purchase popup layout: inflate builds the view tree, and bind resolves eight
 * required child views by id, throwing with the resource name of the first one absent. The top
 * container is not looked up but taken as the root view itself, so getRoot and llTop return the
 * same LinearLayout. One id comes from the com.lorvinix.basics resource class rather than the
 * app's own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.R;

/**
 * A view binding class for the layout file <code>pop_course_buy.xml</code>.
 *
 */
public final class PopCourseBuyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnBuy;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final ImageFilterView ivLogo;

    /**
     * Same object as rootView; see bind.
     */
    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final TextView tvD;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSelf;

    @NonNull
    public final TextView tvT;

    @NonNull
    public final TextView tvTip;

    private PopCourseBuyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBuy,
                                @NonNull TextView btnCancel, @NonNull ImageFilterView ivLogo,
                                @NonNull LinearLayout llTop, @NonNull TextView tvD,
                                @NonNull TextView tvPrice, @NonNull TextView tvSelf,
                                @NonNull TextView tvT, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.btnBuy = btnBuy;
        this.btnCancel = btnCancel;
        this.ivLogo = ivLogo;
        this.llTop = llTop;
        this.tvD = tvD;
        this.tvPrice = tvPrice;
        this.tvSelf = tvSelf;
        this.tvT = tvT;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopCourseBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopCourseBuyBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout parameters and the view is added below, so
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.pop_course_buy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopCourseBuyBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_buy;
            TextView btnBuy = rootView.findViewById(id);
            if (btnBuy == null) {
                break missingId;
            }

            // This id comes from the com.lorvinix.basics resources, not the app's R, so the layout
            // must use that id.
            id = com.lorvinix.basics.R.id.btn_cancel;
            TextView btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageFilterView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            // No lookup here: the root is cast, so a root that is not a LinearLayout fails with
            // ClassCastException rather than the missing-view error.
            LinearLayout llTop = (LinearLayout) rootView;

            id = R.id.tv_d;
            TextView tvD = rootView.findViewById(id);
            if (tvD == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_self;
            TextView tvSelf = rootView.findViewById(id);
            if (tvSelf == null) {
                break missingId;
            }

            id = R.id.tv_t;
            TextView tvT = rootView.findViewById(id);
            if (tvT == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            // The root is cast again for rootView, so rootView and llTop refer to the same view.
            return new PopCourseBuyBinding((LinearLayout) rootView, btnBuy, btnCancel, ivLogo, llTop,
                    tvD, tvPrice, tvSelf, tvT, tvTip);
        }
        // For example, if tv_price is absent, id is R.id.tv_price and the message ends with that
        // resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
