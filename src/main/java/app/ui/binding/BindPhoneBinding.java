/*
 * Wraps the phone-binding layout: inflate creates the view tree, and bind looks up five required
 * children by id, failing fast with the name of the first id that is missing. The title-bar child
 * is itself wrapped by LayoutWhiteTitleBinding.bind. All views are kept in final fields for the
 * caller.
 */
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
    public final TextView bind;

    @NonNull
    public final TextView btnGet;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPhone;

    /**
     * Nested binding for the included title bar, built from the view found under R.id.tt.
     */
    @NonNull
    public final LayoutWhiteTitleBinding tt;

    private BindPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView bind,
                             @NonNull TextView btnGet, @NonNull EditText etCode,
                             @NonNull EditText etPhone,
                             @NonNull LayoutWhiteTitleBinding tt) {
        this.rootView = rootView;
        this.bind = bind;
        this.btnGet = btnGet;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.tt = tt;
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
        // Inflates with attach set to false, so the parent only supplies layout parameters and the
        // view is added by hand below. With attachToParent true and a null parent, addView throws.
        View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BindPhoneBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.bind;
            TextView bind = rootView.findViewById(id);
            if (bind == null) {
                break missingId;
            }

            id = R.id.btn_get;
            TextView btnGet = rootView.findViewById(id);
            if (btnGet == null) {
                break missingId;
            }

            id = R.id.et_code;
            EditText etCode = rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.tt;
            View tt = rootView.findViewById(id);
            if (tt == null) {
                break missingId;
            }
            LayoutWhiteTitleBinding binding_tt = LayoutWhiteTitleBinding.bind(tt);

            return new BindPhoneBinding((LinearLayout) rootView, bind, btnGet,
                    etCode, etPhone, binding_tt);
        }
        // getResourceName turns the int id into its resource name for the message. The method
        // never returns null and throws NullPointerException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
