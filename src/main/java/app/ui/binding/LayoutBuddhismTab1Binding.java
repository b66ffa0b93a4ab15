package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.welnolia.qifufozhu.R;

import c.b.l0;
import c.b.n0;
import c.n.m_2;

/**
 * Abstract binding; a subclass supplies the views. Only the tab layout is exposed.
 */
public abstract class LayoutBuddhismTab1Binding extends ViewDataBinding {
    @l0
    public final DslTabLayout tabLayout;

    public LayoutBuddhismTab1Binding(Object _bindingComponent, View _root, int _localFieldCount,
            DslTabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
    }

    /**
     * Passes the value of m_2.i() as the component to the deprecated overload.
     */
    @l0
    public static LayoutBuddhismTab1Binding inflate(@l0 LayoutInflater inflater) {
        return inflate(inflater, m_2.i());
    }

    @l0
    public static LayoutBuddhismTab1Binding inflateWithParent(@l0 LayoutInflater inflater, @n0 ViewGroup parent,
            boolean attachToParent) {
        return inflateWithParent(inflater, parent, attachToParent, m_2.i());
    }

    @Deprecated
    @l0
    public static LayoutBuddhismTab1Binding inflate(@l0 LayoutInflater inflater, @n0 Object component) {
        // The cast holds only because layout_buddhism_tab_1 is the resource inflated here.
        return (LayoutBuddhismTab1Binding) inflateInternal(inflater, R.layout.layout_buddhism_tab_1, null, false,
                component);
    }

    @Deprecated
    @l0
    public static LayoutBuddhismTab1Binding inflateWithParent(@l0 LayoutInflater inflater, @n0 ViewGroup parent,
            boolean attachToParent, @n0 Object component) {
        return (LayoutBuddhismTab1Binding) inflateInternal(inflater, R.layout.layout_buddhism_tab_1, parent,
                attachToParent, component);
    }

    public static LayoutBuddhismTab1Binding bind(@l0 View view) {
        return bind(view, m_2.i());
    }

    @Deprecated
    public static LayoutBuddhismTab1Binding bind(@l0 View view, @n0 Object component) {
        // Resolves to ViewDataBinding's static bind, which takes the component first, then view
        // and layout id; it is not this class's bind(View, Object).
        return (LayoutBuddhismTab1Binding) bind(component, view, R.layout.layout_buddhism_tab_1);
    }
}
