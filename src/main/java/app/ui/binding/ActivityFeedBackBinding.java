/*
 * Connects the feedback screen's views to a click listener and a view model through the data
 * binding runtime. Construction maps six layout slots into the view fields, creates one
 * ClickCallback and calls invalidateAll, so the next executeBindings pass attaches that callback
 * to btnSubmit. Each click then reaches onClick, which forwards to whatever mClickListener holds
 * at that moment, so swapping listeners never touches the button.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.config.generated.callback.ClickCallback;

import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.ui.viewmodel.FeedbackViewModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binding for activity_feed_back; the getters read mClickListener and mViewModel directly, and
 * clicks on the submit button go through a ClickCallback to the current listener.
 */
public class ActivityFeedBackBinding extends ViewDataBinding implements ClickCallback.ClickCallbackListener {
  @NonNull
  public final QMUIRoundButton btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final View line;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvCount;

  /**
   * Read by onClick at each click; while it is null, clicks on the submit button do nothing.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Written only by setViewModel; executeBindings reads nothing from it, so setting it changes no
   * view.
   */
  @Bindable
  public FeedbackViewModel mViewModel;

  public ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btnSubmit, EditText etContent, View line, CommonTitleBar titleBar,
      TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.line = line;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public FeedbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parentView, boolean attachToParent) {
    return inflate(inflater, parentView, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The runtime creates this binding for the inflated root; the three-argument overload reaches
   * here with the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parentView, boolean attachToParent,
      @Nullable Object component) {
    return (ActivityFeedBackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_feed_back, parentView, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityFeedBackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_feed_back, null, false, component);
  }

  public static ActivityFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeedBackBinding) ViewDataBinding.bind(component, view, R.layout.activity_feed_back);
  }

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // Slot numbers must match the casts in the private constructor; slots 0 and 1, the root
        // layout and the submit button, are not listed here.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titleBar, 2);
        viewsWithIds.put(R.id.line, 3);
        viewsWithIds.put(R.id.etContent, 4);
        viewsWithIds.put(R.id.tvCount, 5);
    }

    @NonNull
    private LinearLayout rootLayout;
    /**
     * 0x4 means the button still needs its callback and 0x2 marks a new click listener; -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll sets 4.
     */
    private long dirtyFlags = -1;

    @Nullable
    private android.view.View.OnClickListener clickCallback;

    /**
     * Id 2 goes to setViewModel and id 1 to setClickListener; any other id returns false, meaning
     * this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((FeedbackViewModel) variable);
        } else if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so an earlier 0x2 is dropped and only the callback wiring
            // is redone.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * The local field count passed to the constructor is 0, and this always returns false, so no
     * field change asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int callbackId, android.view.View sourceView) {
        // One read means the null check and the call use the same listener; callbackId goes
        // unchecked because the only ClickCallback made here has id 1.
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClick(sourceView);
        }
    }
    public ActivityFeedBackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root LinearLayout, 1 the submit button, and 2 to 5 the views in
        // viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private ActivityFeedBackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, 0
            , (QMUIRoundButton) bindings[1]
            , (EditText) bindings[4]
            , (View) bindings[3]
            , (CommonTitleBar) bindings[2]
            , (TextView) bindings[5]
            );
        this.btnSubmit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll, since the first executeBindings attaches it to the
        // button.
        clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener Clicker) {

        mClickListener = Clicker;
        synchronized(this) {
            // executeBindings has no branch for 0x2, so the rebind below leaves the button alone;
            // its ClickCallback reads the new listener at click time.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable FeedbackViewModel ViewModel) {

        mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setter that runs during this pass keep
            // its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x4, set by invalidateAll, wires the button.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnSubmit.setOnClickListener(clickCallback);
        }
    }
}
