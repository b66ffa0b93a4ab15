/*
 * Implements the selector's crop hook with no crop screen. It decodes the source once, crops the
 * centre square and writes it out. Every path ends in a single posted onActivityResult call that
 * carries either the success extras or the error. The work runs synchronously on whatever thread
 * calls onStartCrop; only the result delivery is posted to the main looper.
 */
package com.lorvinix.basics.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Crop engine handed to the picture selector: cuts the centre square out of the chosen image,
 * writes it as JPEG to the destination the selector gives and hands the result back to the
 * selector's fragment as a crop result (output uri, width, height), or as a crop error.
 */
public class ImageFileCropEngine implements CropFileEngine {

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        Intent result = new Intent();
        int resultCode = Activity.RESULT_OK;
        ContentResolver resolver = fragment.requireContext().getContentResolver();
        // try-with-resources closes the input even when a step fails. A null stream from the
        // resolver makes decodeStream return null, which the check below turns into an error.
        try (InputStream in = resolver.openInputStream(srcUri)) {
            Bitmap image = BitmapFactory.decodeStream(in);
            if (image == null) {
                throw new IOException("not an image: " + srcUri);
            }
            // Example: a 1200x800 image gives size 800 and offsets (200, 0), which cuts out the
            // middle 800x800 square.
            int size = Math.min(image.getWidth(), image.getHeight());
            Bitmap square = Bitmap.createBitmap(image, (image.getWidth() - size) / 2, (image.getHeight() - size) / 2, size, size);
            try (OutputStream out = resolver.openOutputStream(destinationUri)) {
                // Writes at quality 90 of 100. A null output stream makes compress throw, which
                // the catch reports as a crop error.
                square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // The output uri goes under this literal key, next to the selector's Crop width,
            // height and aspect extras, where width equals height equals size and the ratio is 1.
            result.putExtra("com.yalantis.ucrop.OutputUri", destinationUri);
            result.putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, size);
            result.putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, size);
            result.putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 1f);
        } catch (IOException | RuntimeException e) {
            resultCode = Crop.RESULT_CROP_ERROR;
            result.putExtra(Crop.EXTRA_ERROR, e);
        }
        // resultCode is reassigned above, so the lambda needs this effectively final copy.
        int code = resultCode;
        // Posting delivers the result on the main thread after onStartCrop returns, even when
        // onStartCrop was itself called on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(requestCode, code, result));
    }
}
