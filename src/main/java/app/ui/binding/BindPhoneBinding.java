package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.R;

/**
 * A view binding class for the layout file <code>activity_bind_phone.xml</code>.
 *
 */
public final class BindPhoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bindButton;

    @NonNull
    public final TextView getCodeButton;

    @NonNull
    public final EditText codeEdit;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final LayoutWhiteTitleBinding includedLayout;

    private BindPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView bindButton,
                             @NonNull TextView getCodeButton, @NonNull EditText codeEdit,
                             @NonNull EditText phoneEdit,
                             @NonNull LayoutWhiteTitleBinding includedLayout) {
        this.rootView = rootView;
        this.bindButton = bindButton;
        this.getCodeButton = getCodeButton;
        this.codeEdit = codeEdit;
        this.phoneEdit = phoneEdit;
        this.includedLayout = includedLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding the view afterwards keeps root pointing at the inflated
        // layout. attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BindPhoneBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id first, so a break reports the first missing view by name.
        missingId:
        {
            id = R.id.bind;
            TextView bindButton = rootView.findViewById(id);
            if (bindButton == null) {
                break missingId;
            }

            id = R.id.btn_get;
            TextView getCodeButton = rootView.findViewById(id);
            if (getCodeButton == null) {
                break missingId;
            }

            id = R.id.et_code;
            EditText codeEdit = rootView.findViewById(id);
            if (codeEdit == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText phoneEdit = rootView.findViewById(id);
            if (phoneEdit == null) {
                break missingId;
            }

            // tt is the id of the include. Its own views are bound through
            // LayoutWhiteTitleBinding.bind rather than looked up here.
            id = R.id.tt;
            View includedLayout = rootView.findViewById(id);
            if (includedLayout == null) {
                break missingId;
            }
            LayoutWhiteTitleBinding binding_includedLayout = LayoutWhiteTitleBinding.bind(includedLayout);

            // The root must be a LinearLayout or this cast throws.
            return new BindPhoneBinding((LinearLayout) rootView, bindButton, getCodeButton,
                    codeEdit, phoneEdit, binding_includedLayout);
        }
        // Reached only by a break. id holds the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
