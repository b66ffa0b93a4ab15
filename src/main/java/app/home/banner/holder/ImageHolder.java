/*
 * Wraps a banner page whose root view must itself be an ImageView; the constructor casts it and
 * keeps the typed reference for binding.
 */
package app.home.banner.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义Holder，仅作为ViewHolder，减少findViewById
 */
public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(@NonNull View view) {
        super(view);
        this.imageView = (ImageView) view;
    }
}
