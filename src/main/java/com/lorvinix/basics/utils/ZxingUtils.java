/*
 * Renders text as a QR code bitmap. ZXing encodes content into a BitMatrix of the requested size,
 * and each set module becomes a black pixel while each clear one becomes white. The row-major
 * pixel array is then copied into an ARGB_8888 bitmap.
 */
package com.lorvinix.basics.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Describe:二维码生成
 */
public class ZxingUtils {

    /**
     * 生成二维码Bitmap
     *
     * @param content   内容
     * @param widthPix  图片宽度
     * @param heightPix 图片高度
     * @return 生成二维码图片
     */
    public static Bitmap encodeAsBitmap(String content, int widthPix, int heightPix) throws WriterException {
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result;
        try {
            // An IllegalArgumentException from encode makes the method return null, while a
            // WriterException propagates to the caller.
            result = writer.encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix);
        } catch (IllegalArgumentException iae) {
            // 参数处理出错
            return null;
        }
        // create the bitmap
        int pixels[] = new int[widthPix * heightPix];

        for (int y = 0; y < heightPix; y++) {
            // Row-major index: pixel (x, y) sits at y * widthPix + x, so with width 200 the pixel
            // (3, 2) is at 403.
            final int offset = y * widthPix;
            for (int x = 0; x < widthPix; x++) {
                pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
        return bitmap;
    }
}
