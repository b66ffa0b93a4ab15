/*
 * Declares the typed binding for the activity_xiuxing_his_record layout. It holds the nested tab
 * binding, a ViewPager2 and a CommonTitleBar, plus two bindable variables, a click listener and a
 * HistoricalRecordViewModel, whose setters a concrete subclass supplies. The static inflate and
 * bind overloads all go through ViewDataBinding with that layout id. The shorter overloads fill in
 * the default DataBindingComponent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.ui.viewmodel.HistoricalRecordViewModel;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class XiuxingHisRecordBinding extends ViewDataBinding {

    /**
     * Binding of the included tab layout, so its views are reached through includeTab rather than
     * directly from this class.
     */
    @NonNull
    public final LayoutBuddhismTab1Binding includeTab;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 mViewPager;

    @NonNull
    public final com.wuhenzhizao.titlebar.widget.CommonTitleBar titleBar;

    /**
     * Exposed through getClicker; whether setting it updates any view is up to the subclass.
     */
    @Bindable
    public android.view.View.OnClickListener clicker;

    @Bindable
    public HistoricalRecordViewModel viewModel;

    public XiuxingHisRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   LayoutBuddhismTab1Binding includeTab,
                                   androidx.viewpager2.widget.ViewPager2 mViewPager,
                                   CommonTitleBar titleBar) {
        // _localFieldCount is passed through unchanged; the subclass passes 1 for the included
        // tab.
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTab = includeTab;
        this.mViewPager = mViewPager;
        this.titleBar = titleBar;
    }

    public abstract void setClicker(@Nullable android.view.View.OnClickListener clicker);

    @Nullable
    public android.view.View.OnClickListener getClicker() {
        return clicker;
    }

    public abstract void setViewModel(@Nullable HistoricalRecordViewModel viewModel);

    @Nullable
    public HistoricalRecordViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static XiuxingHisRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XiuxingHisRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static XiuxingHisRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Both inflate paths name the same layout id, so the result is whichever binding class the
        // library maps to it.
        return ViewDataBinding.<XiuxingHisRecordBinding>inflateInternal(inflater, R.layout.activity_xiuxing_his_record
                , root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static XiuxingHisRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object _bindingComponent) {
        return ViewDataBinding.<XiuxingHisRecordBinding>inflateInternal(inflater,
                R.layout.activity_xiuxing_his_record, null, false, _bindingComponent);
    }

    public static XiuxingHisRecordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static XiuxingHisRecordBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast relies on the library returning this type for a view of that layout.
        return (XiuxingHisRecordBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_xiuxing_his_record);
    }
}
