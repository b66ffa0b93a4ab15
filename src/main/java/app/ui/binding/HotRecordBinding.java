/*
 * Declares the typed binding for the fragment_hot_record layout, holding its RecyclerView and a
 * bindable HistoricalRecordViewModel; a concrete subclass supplies setViewModel. The static
 * inflate and bind overloads all resolve through ViewDataBinding with
 * R.layout.fragment_hot_record. The shorter overloads fill in the default DataBindingComponent, so
 * callers get back whatever binding the library creates for that layout.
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

public abstract class HotRecordBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView hotCourseRV;

    /**
     * Read back through getViewModel; the subclass decides whether setting it triggers a rebind.
     */
    @Bindable
    public HistoricalRecordViewModel viewModel;

    public HotRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            androidx.recyclerview.widget.RecyclerView hotCourseRV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hotCourseRV = hotCourseRV;
    }

    public abstract void setViewModel(@Nullable HistoricalRecordViewModel viewModel);

    @Nullable
    public HistoricalRecordViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static HotRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates without a parent and without attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HotRecordBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HotRecordBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<HotRecordBinding>inflateInternal(inflater, R.layout.fragment_hot_record
                , root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static HotRecordBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable Object _bindingComponent) {
        return ViewDataBinding.<HotRecordBinding>inflateInternal(inflater,
                R.layout.fragment_hot_record, null, false, _bindingComponent);
    }

    public static HotRecordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HotRecordBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast assumes the library returns a binding of this type for a view of
        // fragment_hot_record.
        return (HotRecordBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_hot_record);
    }
}
