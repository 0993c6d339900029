package com.mivorio.dev127958.app126345;

import android.graphics.BitmapFactory;

public final class BitmapSizing {

	static int maxWidth = 0;
	static int maxHeight = 0;

	/**
	 * Returns a power-of-two sample size. The required size is replaced by maxWidth or maxHeight
	 * only when those are positive and under 1024.
	 */
	static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;

		int newWidth = maxWidth > 0 ? maxWidth : 1024;
		int newHeight = maxHeight > 0 ? maxHeight : 1024;

		reqWidth = 1024 > newWidth ? newWidth : reqWidth;
		reqHeight = 1024 > newHeight ? newHeight : reqHeight;

		// double the sample size until the image fits the limits
		int inSampleSize = 1;
		// For example, a 3000 x 2000 image with a 1024 x 1024 limit takes sample 4 (750 x 500).
		while (height / inSampleSize > reqHeight
				|| width / inSampleSize > reqWidth) {
			inSampleSize *= 2;
		}

		return inSampleSize;
	}
}
