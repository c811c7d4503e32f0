/* Stand-in for AndEngine's Font: a typeface at a size, which measures text. */
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
	private final Paint mPaint = new Paint();

	public Font(final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mPaint.setColor(pColor);
	}

	/** Glyphs would be drawn onto the font's texture here. */
	public void load() {
	}

	/** The width of the widest line and the height of all lines. */
	public float[] measure(final CharSequence pText) {
		final String[] lines = pText.toString().split("\n", -1);
		float width = 0;
		for (final String line : lines) width = Math.max(width, mPaint.measureText(line));
		return new float[] { width, lines.length * mPaint.getFontSpacing() };
	}
}
