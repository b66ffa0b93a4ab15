/*
 * Builds a themed dialog from an inflated layout: the Builder collects a title, a message or
 * custom body view, and up to two buttons with listeners, and create() applies them in one pass. A
 * button whose text is null is hidden; a button with text but no listener is shown without a click
 * handler. Button clicks only forward the dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE to the
 * listener, so dismissing is up to the listener. Each create() call inflates a new layout and
 * returns a new dialog from the Builder's current values.
 */
package app.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.common.Ui;

public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context);
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Fields start null; each setter overwrites the previous value and returns this for chaining,
     * and nothing is read until create().
     */
    public static class Builder {

        private View customView;
        private Context context;
        private String title;
        private String message;
        private String negativeText;
        private String positiveText;
        /**
         * OnClickListener here resolves to DialogInterface.OnClickListener, inherited through
         * Dialog.
         */
        private OnClickListener negativeListener;
        private OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public CommonDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CommonDialog dialog = new CommonDialog(context, R.style.Dialog);
            // Inflating with a null parent drops the root's own layout params, so the params
            // passed below decide its size.
            View layout = inflater.inflate(R.layout.dialog_normal_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            Ui.setText(Ui.findViewById(layout, R.id.title), title);
            if (positiveText != null) {
                Ui.setText(Ui.findViewById(layout, R.id.positiveButton), positiveText);
                if (positiveListener != null) {
                    // The anonymous listener captures the final dialog, so the callback receives
                    // the same instance this method returns.
                    Ui.setOnClickListener(Ui.findViewById(layout, R.id.positiveButton), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                // GONE hides the button and frees its space in the layout.
                setViewVisibility(Ui.findViewById(layout, R.id.positiveButton), View.GONE);
            }
            if (negativeText != null) {
                ((Button) Ui.findViewById(layout, R.id.negativeButton)).setText(negativeText);
                if (negativeListener != null) {
                    Ui.setOnClickListener(Ui.findViewById(layout, R.id.negativeButton), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            } else
                setViewVisibility(Ui.findViewById(layout, R.id.negativeButton), View.GONE);
            // A non-null message takes precedence; the custom view is used only when no message is
            // set, and it replaces every child of the content container, filling it in both
            // directions.
            if (message != null)
                Ui.setText(Ui.findViewById(layout, com.lorvinix.basics.R.id.message), message);
            else if (customView != null) {
                // if no message set
                // add the contentView to the dialog body
                Ui.removeAllViews(Ui.findViewById(layout, com.lorvinix.basics.R.id.content));
                Ui.addView(Ui.findViewById(layout, com.lorvinix.basics.R.id.content), customView,
                        new ViewGroup.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                                LinearLayout.LayoutParams.FILL_PARENT));
            }
            dialog.setContentView(layout);
            return dialog;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public Builder setMessage(int messageId) {
            // getText returns a CharSequence; the cast succeeds only for plain string resources,
            // while styled text throws ClassCastException.
            this.message = (String) context.getText(messageId);
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonId, OnClickListener negativeListener) {
            // Same plain-string requirement as setMessage(int); a null listener leaves the button
            // visible but without a click handler.
            this.negativeText = (String) context.getText(negativeButtonId);
            this.negativeListener = negativeListener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, OnClickListener negativeListener) {
            this.negativeText = negativeButtonText;
            this.negativeListener = negativeListener;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonId, OnClickListener positiveListener) {
            this.positiveText = (String) context.getText(positiveButtonId);
            this.positiveListener = positiveListener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, OnClickListener positiveListener) {
            this.positiveText = positiveButtonText;
            this.positiveListener = positiveListener;
            return this;
        }

        public Builder setTitle(int titleId) {
            this.title = (String) context.getText(titleId);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public void setViewVisibility(View view, int visibility) {
            // Null views are skipped, so a missing button view does not fail here.
            if (view != null)
                view.setVisibility(visibility);
        }
    }
}
