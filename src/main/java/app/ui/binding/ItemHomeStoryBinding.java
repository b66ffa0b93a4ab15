/*
 * Holds the four views of the item_home_fojiaogushi layout, whose root is a QMUIRoundLinearLayout.
 * Inflation always ends in bind, which looks the views up by id in a fixed order and throws a
 * NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/**
 * 首页 佛教故事
 */
public final class ItemHomeStoryBinding implements ViewBinding {
    /**
     * Typed as QMUIRoundLinearLayout, so getRoot returns that type without a cast at the call
     * site.
     */
    @NonNull
    private final QMUIRoundLinearLayout rootView;

    @NonNull
    public final QMUIRadiusImageView ivCover;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvIntro;

    @NonNull
    public final TextView tvTitle;

    private ItemHomeStoryBinding(@NonNull QMUIRoundLinearLayout rootView,
                                 @NonNull QMUIRadiusImageView ivCover, @NonNull TextView tvCount,
                                 @NonNull TextView tvIntro, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvCount = tvCount;
        this.tvIntro = tvIntro;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public QMUIRoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeStoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout file is item_home_fojiaogushi, not a name derived from this class, so
        // renaming either one means updating this reference.
        View root = inflater.inflate(R.layout.item_home_fojiaogushi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeStoryBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the error.
        int id;
        // Lookups run cover, count, intro, title; a break leaves id on the failing view, so the
        // error names the first missing one in that order.
        missingId:
        {
            id = R.id.ivCover;
            QMUIRadiusImageView ivCover = rootView.findViewById(R.id.ivCover);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = rootView.findViewById(R.id.tvCount);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvIntro;
            TextView tvIntro = rootView.findViewById(R.id.tvIntro);
            if (tvIntro == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(R.id.tvTitle);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after all four views are found; a root of another type throws
            // ClassCastException here.
            return new ItemHomeStoryBinding((QMUIRoundLinearLayout) rootView, ivCover, tvCount, tvIntro,
                    tvTitle);
        }
        // getResourceName gives the id's package:type/name form, so the message names the exact
        // view to add to the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
