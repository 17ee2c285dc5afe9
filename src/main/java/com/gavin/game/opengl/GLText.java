/*
 * Decodes the given encoded image bytes into a Bitmap once, at construction. data must not be
 * null, since its length is read, and bytes that don't decode leave mBitmap null.
 */
package com.gavin.game.opengl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * A picture that the game draws, here the discount notice, decoded from the image's bytes.
 */
public class GLText {
	private final Bitmap mBitmap;

	public GLText(byte[] data) {
		mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
	}
}
