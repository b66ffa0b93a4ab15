package com.maning.mndialoglibrary.config;

/** Stand-in for MNProgressDialog's MDialogConfig: the look of the progress dialog. */
public class MDialogConfig {
    public float cornerRadius = 6;
    public int progressSize = 40;
    public int minWidth = 80, minHeight = 80;
    public int backgroundViewColor = 0xB3000000;
    public int progressRimColor = 0x00000000;
    public int progressColor = 0xFFFFFFFF;
    public int progressRimWidth = 1;
    /**
     * Stored but never read by this MProgressDialog, unlike the library, which draws its spinning
     * bar at this width.
     */
    public float progressWidth = 2;
    public float textSize = 14;
    public boolean cancelable = false;

    public static class Builder {
        private final MDialogConfig config = new MDialogConfig();

        public Builder setCornerRadius(float cornerRadius) {
            config.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setProgressSize(int progressSize) {
            config.progressSize = progressSize;
            return this;
        }

        public Builder setMinWidthAndHeight(int minWidth, int minHeight) {
            config.minWidth = minWidth;
            config.minHeight = minHeight;
            return this;
        }

        public Builder setBackgroundViewColor(int color) {
            config.backgroundViewColor = color;
            return this;
        }

        public Builder setProgressRimColor(int color) {
            config.progressRimColor = color;
            return this;
        }

        public Builder setProgressColor(int color) {
            config.progressColor = color;
            return this;
        }

        public Builder setProgressRimWidth(int width) {
            config.progressRimWidth = width;
            return this;
        }

        public Builder setProgressWidth(float width) {
            config.progressWidth = width;
            return this;
        }

        public Builder setTextSize(float textSize) {
            config.textSize = textSize;
            return this;
        }

        public Builder isCancelable(boolean cancelable) {
            config.cancelable = cancelable;
            return this;
        }

        public MDialogConfig build() {
            return config;
        }
    }
}
