/*
 * Binds the about-us layout to an AboutUsViewModel and a click handler. Setters and
 * observable-field callbacks set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and pushes only the affected values into the views.
 * The view model's two version fields are watched as local observables 0 and 1, so a change to
 * either re-runs only its own text update. The check-version button gets one ClickCallback on the
 * full rebind, and that callback forwards each click to whatever handler is set at click time.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.config.generated.callback.ClickCallback;
import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.ui.viewmodel.AboutUsViewModel;

public class AboutUsBinding extends ActivityAboutUsBinding implements ClickCallback.ClickCallbackListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 4 of the mapped array. The constructor reads slots 0 to 3 as the root, version,
        // check button and version state.
        sViewsWithIds.put(R.id.titleBar, 4);
    }

    // 0x1 versionState, 0x2 version, 0x4 viewModel, 0x8 clickHandler, 0x10 full rebind
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvVersion;
    @NonNull
    private final android.widget.TextView tvVersionState;

    public AboutUsBinding(@Nullable DataBindingComponent $$bindingComponent,
                          @NonNull View root) {
        // mapBindings fills a five-slot array with the root and the views listed in sViewsWithIds
        // or tagged in the layout; the private constructor then picks views out by slot.
        this($$bindingComponent, root, ViewDataBinding.mapBindings($$bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AboutUsBinding(@Nullable DataBindingComponent $$bindingComponent,
                           @NonNull View $$root, @NonNull Object[] $$children) {
        // 2 is the number of local observable fields and matches the two updateRegistration slots
        // used in executeBindings; slot 2 becomes btnCheckVersion and slot 4 the title bar in the
        // parent.
        super($$bindingComponent, $$root, 2
                , (android.widget.LinearLayout) $$children[2]
                , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) $$children[4]
        );
        // Clearing the tag removes the marker the layout used to locate this view during mapping.
        this.btnCheckVersion.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) $$children[0];
        this.rootLayout.setTag(null);
        this.tvVersion = (android.widget.TextView) $$children[1];
        this.tvVersion.setTag(null);
        this.tvVersionState = (android.widget.TextView) $$children[3];
        this.tvVersionState.setTag(null);
        // setRootTag stores this binding on the root view so it can later be looked up from that
        // view.
        setRootTag($$root);
        clickListener = new ClickCallback(this, 1);
        // Starts with only the full-rebind bit, so the first executeBindings sets the button
        // listener and both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: 0x10 alone passes every mask tested in
            // executeBindings, so the earlier bits add nothing.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 2 and 1 return false, so the caller can tell the variable does not belong
        // to this layout.
        if (2 == variableId) {
            setViewModel((AboutUsViewModel) variable);
        } else if (1 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index passed to updateRegistration: 0 for versionState and 1
        // for version. Each cast relies on that pairing.
        switch (localFieldId) {
            case 0:
                return onChangeVersionState((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeVersionField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVersionField(ObservableField<String> versionField, int fieldId) {
        // Only field id 0, the notification for the whole observable, sets bit 0x2 so the next
        // pass re-reads version; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVersionState(ObservableField<String> versionState, int fieldId) {
        // Same pattern for versionState with bit 0x1, which drives only tvVersionState.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Bit 0x8 is in none of the masks in executeBindings, so a new handler updates no
            // view; the existing ClickCallback picks it up at the next click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AboutUsViewModel viewModel) {
        // Bit 0x4 is part of both 0x15 and 0x16, so both version texts are re-read and both
        // observables re-registered against the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means changes that arrive during this
            // pass set fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVersionGet = null;
        java.lang.String viewModelVersionStateGet = null;
        AboutUsViewModel viewModel = this.viewModel;

        // 0x17 is the union of the full-rebind, view-model and both field bits; when only 0x8 is
        // set, no field is read.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                // read viewModel.versionState
                ObservableField<String> viewModelVersionState = null;
                if (viewModel != null) {
                    viewModelVersionState = viewModel.getVersionState();
                }
                // Registering slot 0 points the change listener at the current observable, so a
                // later set on it reaches onChangeVersionState.
                updateRegistration(0, viewModelVersionState);
                if (viewModelVersionState != null) {
                    viewModelVersionStateGet = viewModelVersionState.get();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                // read viewModel.version
                ObservableField<String> viewModelVersion = null;
                if (viewModel != null) {
                    viewModelVersion = viewModel.getVersion();
                }
                updateRegistration(1, viewModelVersion);
                if (viewModelVersion != null) {
                    viewModelVersionGet = viewModelVersion.get();
                }
            }
        }
        // Only the full rebind attaches the listener; later handler changes never reach this
        // branch.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnCheckVersion.setOnClickListener(clickListener);
        }
        // Example: a set on version gives flags 0x2. That passes 0x17 and 0x16 but not 0x15, so
        // only tvVersion is written.
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.tvVersion, viewModelVersionGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.tvVersionState, viewModelVersionStateGet);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Reading into a local keeps a concurrent setClickHandler from changing the handler
        // between the null check and the call; a null handler makes the click a no-op.
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        boolean clickHandlerJavaLangObjectNull = false;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onClick(callbackArg_0);
        }
    }
}
