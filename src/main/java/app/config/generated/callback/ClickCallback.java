/*
 * Lets one listener method serve several views: each view gets its own ClickCallback with a
 * distinct source id, and the owner tells the views apart by that id.
 */
package app.config.generated.callback;

import android.view.View;

/**
 * Click listener of a bound layout: passes each click, with the source id it was made with, to the
 * binding that owns it.
 */
public final class ClickCallback implements View.OnClickListener {
    private final ClickCallbackListener listener;
    private final int sourceId;

    public ClickCallback(ClickCallbackListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(sourceId, v);
    }

    public interface ClickCallbackListener {
        void onClick(int sourceId, View v);
    }
}
