/*
 * Glide bitmap transformation that center-crops the source to the requested output's aspect ratio
 * at the source's own resolution, then draws the crop with rounded corners. The radius is given in
 * output pixels and scaled to the crop. Until setRoundedCorners is called all four flags are
 * false, so every corner is painted square.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class RoundedCornersTransformation implements Transformation<Bitmap> {

	private float                 radius;
	private boolean               roundTopLeft        ;
	private boolean               roundTopRight       ;
	private boolean               roundBottomLeft     ;
	private boolean               roundBottomRight    ;

	private BitmapPool bitmapPool;

	public RoundedCornersTransformation(Context mContext, float radius) {
		bitmapPool = Glide.get(mContext).getBitmapPool();
		this.radius = radius;
	}


	@Override @NonNull public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
		Bitmap source = resource.get();
		int sourceWidth = source.getWidth();

		int width, height;
		// Example: a 200x100 output on a 600x200 source first gives height 300, more than the
		// source has. Height then becomes 200 and width 400, a 2:1 crop.
		if (outWidth > outHeight) { // 加载的图片是宽图
			float heightRatio = outHeight / (float) outWidth;
			width = sourceWidth;
			height = (int) ((float) source.getWidth() * heightRatio);
			if (height > source.getHeight()) {
				height = source.getHeight();
				width = (int) ((float) source.getHeight() * (outWidth / (float) outHeight));
			}
		} else if (outWidth < outHeight) { // 加载的图片是竖图
			float widthRatio = outWidth / (float) outHeight;
			width = (int) ((float) source.getHeight() * widthRatio);
			height = source.getHeight();
			if (width > source.getWidth()) {
				width = source.getWidth();
				height = (int) ((float) source.getWidth() * (outHeight / (float) outWidth));
			}
		} else {
			// For a square output both sides are taken from the source's shorter side.
			width = height = Math.min(source.getWidth(), source.getHeight());
		}

		// Converts the radius from output pixels to crop pixels: radius 10 with a 500-pixel-high
		// crop for a 100-pixel-high output becomes 50.
		float radius = this.radius * (float) height / outHeight; // 修正圆角大小
		Bitmap result = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
		if (result == null) {
			result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		}

		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		// The shader is shifted by half the unused width and height so the crop comes from the
		// source's centre; in the 600x200 example dx is 100.
		int dx = (source.getWidth() - width) / 2; // 大图素材使用正中部分即可
		int dy = (source.getHeight() - height) / 2;
		if (dx != 0 || dy != 0) {
			Matrix matrix = new Matrix();
			matrix.setTranslate(-dx, -dy);
			shader.setLocalMatrix(matrix);
		}
		paint.setShader(shader);
		paint.setAntiAlias(true);

		RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
		canvas.drawRoundRect(rectF, radius, radius, paint);
		// Each corner not marked round is repainted with the same shader as a radius-sized square,
		// covering the arc drawn there.
		if (!roundTopLeft) {
			canvas.drawRect(0, 0, radius, radius, paint);
		}
		if (!roundTopRight) {
			canvas.drawRect(canvas.getWidth() - radius, 0f, canvas.getWidth(), radius, paint);
		}
		if (!roundBottomLeft) {
			canvas.drawRect(0f, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
		}
		if (!roundBottomRight) {
			canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
		}
		// Wrapping the result with the pool lets Glide return the bitmap to it when the resource
		// is released.
		return BitmapResource.obtain(result, bitmapPool);
	}

	@Override public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
	}

	/**
	 * Which corners are drawn round; the others stay square.
	 */
	public void setRoundedCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
		roundTopLeft = topLeft;
		roundTopRight = topRight;
		roundBottomLeft = bottomLeft;
		roundBottomRight = bottomRight;
	}

}
