/*
 * Declares the data-binding holder for layout_buddhism_tab_1, exposing a single DslTabLayout and
 * no bindable variables. LayoutBuddhismTab1BindingImpl supplies the tab layout from its mapped
 * views. Overloads without a component add DataBindingUtil's default one and call the deprecated
 * forms. Those hand layout_buddhism_tab_1 to ViewDataBinding's inflateInternal or bind and cast
 * the result to this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.welnolia.qifufozhu.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutBuddhismTab1Binding extends ViewDataBinding {
    @NonNull
    public final DslTabLayout tabLayout;

    /**
     * Forwards the component, root and local field count to ViewDataBinding and keeps the tab
     * layout reference as given.
     */
    public LayoutBuddhismTab1Binding(Object _bindingComponent, View _root, int _localFieldCount,
            DslTabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
    }

    /**
     * Passes the value of DataBindingUtil.getDefaultComponent() as the component to the deprecated overload.
     */
    @NonNull
    public static LayoutBuddhismTab1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBuddhismTab1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Keeps the caller's parent and attach choice and adds only the default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutBuddhismTab1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates standalone, with a null parent and no attaching.
        return (LayoutBuddhismTab1Binding) inflateInternal(inflater, R.layout.layout_buddhism_tab_1, null, false,
                component);
    }

    @Deprecated
    @NonNull
    public static LayoutBuddhismTab1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object component) {
        return (LayoutBuddhismTab1Binding) inflateInternal(inflater, R.layout.layout_buddhism_tab_1, parent,
                attachToParent, component);
    }

    public static LayoutBuddhismTab1Binding bind(@NonNull View view) {
        // Binds an already inflated layout_buddhism_tab_1 tree with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBuddhismTab1Binding bind(@NonNull View view, @Nullable Object component) {
        // The component goes first in ViewDataBinding.bind, followed by the view and the layout id
        // it must match.
        return (LayoutBuddhismTab1Binding) bind(component, view, R.layout.layout_buddhism_tab_1);
    }
}
