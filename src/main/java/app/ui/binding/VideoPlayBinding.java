/*
 * Subclass of ActivityVideoPlayBinding that supplies the player screen's views: mapBindings fills
 * a nine-slot array, slot 0 the root and slots 1 to 8 the views listed in sViewsWithIds, which the
 * constructor casts and passes to the base in slot order. Two variables, a click listener and the
 * view model, are stored in inherited fields; neither is bound to a view, so executeBindings only
 * clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.ui.viewmodel.VideoPlayViewModel;

/**
 * Binds activity_video_play: the player's views are found by id; the click listener and the view
 * model are only stored (the screen sets its listeners itself).
 */
public class VideoPlayBinding extends ActivityVideoPlayBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot number fixes a position in the super call: backView goes first as an
        // ImageView, surfaceView last as a SurfaceView.
        sViewsWithIds.put(R.id.backView, 1);
        sViewsWithIds.put(R.id.endTimeView, 2);
        sViewsWithIds.put(R.id.llSeekView, 3);
        sViewsWithIds.put(R.id.playView, 4);
        sViewsWithIds.put(R.id.rlTouchView, 5);
        sViewsWithIds.put(R.id.seekBar, 6);
        sViewsWithIds.put(R.id.startTimeView, 7);
        sViewsWithIds.put(R.id.surfaceView, 8);
    }

    private long mDirtyFlags = -1L;

    public VideoPlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private VideoPlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2],
                (LinearLayout) bindings[3], (ImageView) bindings[4], (RelativeLayout) bindings[5],
                (SeekBar) bindings[6], (TextView) bindings[7], (SurfaceView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void setViewModel(@Nullable VideoPlayViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 1 is the id of the click-listener variable, 2 that of "viewModel".
        if (variableId == 1) {
            setOnClickListener((View.OnClickListener) variable);
        } else if (variableId == 2) {
            setViewModel((VideoPlayViewModel) variable);
        } else {
            return false;
        }
        // Both known ids reach this true; only an unknown id returns false.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
