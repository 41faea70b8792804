/*
 * Builds styled text one segment at a time. newBuilder creates a SpannableBuilder holding the
 * first segment, and setter calls record pending styles. append or build then flushes them: the
 * current segment is appended to a single SpannableStringBuilder, and a span for each pending
 * style is attached over just that segment's range. Each flush resets every style it applies and
 * the span flags, so those styles do not carry into the next segment.
 */
package com.albeza.v2_library.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

/**
 * Holds only the nested builder and its factory. The private constructor throws, so the outer
 * class cannot be instantiated, even through reflection.
 */
public class SpanBuilder {
	private SpanBuilder() {
		throw new UnsupportedOperationException("u can't instantiate me...");
	}
	/**
	 * Stores pending styles in fields that applySpans reads and then clears. Setters return this
	 * for chaining and affect only the current segment, which is the text last passed to
	 * newBuilder or append.
	 */
	public static class SpannableBuilder {

		/**
		 * Sentinel meaning no foreground, background or quote color is set. A color argument equal
		 * to this value produces no span.
		 */
		private int NO_COLOR = 0x12000000;

		private Context context;
		private CharSequence text;
		/**
		 * Span flags for the current segment only. applySpans resets them to
		 * SPAN_EXCLUSIVE_EXCLUSIVE after each flush.
		 */
		private int flags;
		@ColorInt
		private int foregroundColor;
		@ColorInt
		private int backgroundColor;
		private boolean hasLeadingMargin;
		private int leadingMarginFirst;
		private int leadingMarginRest;
		@ColorInt
		private int quoteColor;
		private boolean hasBullet;
		private int bulletGapWidth;
		private int bulletColor;
		private float relativeSize;
		private float scaleX;
		private boolean hasStrikethrough;
		private boolean hasUnderline;
		private boolean hasSuperscript;
		private boolean hasSubscript;
		private boolean hasBold;
		private boolean hasItalic;
		private boolean hasBoldItalic;
		private String typeface;
		private Layout.Alignment alignment;
		private boolean hasImageBitmap;
		private Bitmap imageBitmap;
		private boolean hasImageDrawable;
		private Drawable drawable;
		private boolean hasImageUri;
		private Uri imageUri;
		private boolean hasImageResource;
		@DrawableRes
		private int imageResId;
		private ClickableSpan clickSpan;
		private String url;
		private boolean hasBlurMask;
		private float blurRadius;
		private BlurMaskFilter.Blur blurStyle;
		private SpannableStringBuilder spannable;

		private SpannableBuilder(@NonNull Context context, @NonNull CharSequence text) {
			// The application context is kept for the bitmap, Uri and resource image spans, so the
			// builder does not retain the caller's context.
			this.context = context.getApplicationContext();
			this.text = text;
			this.flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
			this.foregroundColor = NO_COLOR;
			this.backgroundColor = NO_COLOR;
			this.quoteColor = NO_COLOR;
			// -1 marks relative size and horizontal scale as unset, so a proportion of exactly -1
			// is never applied.
			this.relativeSize = -1;
			this.scaleX = -1;
			this.spannable = new SpannableStringBuilder();
		}

		/**
		 * Quote and bullet spans ignore this value and are always attached with flags 0.
		 */
		public SpannableBuilder setSpanFlags(int flags) {
			this.flags = flags;
			return this;
		}

		public SpannableBuilder setForegroundColor(@ColorInt int color) {
			this.foregroundColor = color;
			return this;
		}

		public SpannableBuilder setBackgroundColor(@ColorInt int color) {
			this.backgroundColor = color;
			return this;
		}

		public SpannableBuilder setQuoteColor(@ColorInt int color) {
			this.quoteColor = color;
			return this;
		}

		/**
		 * first is the indent of a paragraph's first line and rest is the indent of its other
		 * lines, in pixels.
		 */
		public SpannableBuilder setLeadingMargin(int first, int rest) {
			this.leadingMarginFirst = first;
			this.leadingMarginRest = rest;
			this.hasLeadingMargin = true;
			return this;
		}

		public SpannableBuilder setBullet(int gapWidth, int color) {
			this.bulletGapWidth = gapWidth;
			this.bulletColor = color;
			this.hasBullet = true;
			return this;
		}

		public SpannableBuilder setRelativeSize(float proportion) {
			this.relativeSize = proportion;
			return this;
		}

		public SpannableBuilder setScaleX(float proportion) {
			this.scaleX = proportion;
			return this;
		}

		public SpannableBuilder setStrikethrough() {
			this.hasStrikethrough = true;
			return this;
		}

		public SpannableBuilder setUnderline() {
			this.hasUnderline = true;
			return this;
		}

		public SpannableBuilder setSuperscript() {
			this.hasSuperscript = true;
			return this;
		}

		public SpannableBuilder setSubscript() {
			this.hasSubscript = true;
			return this;
		}

		public SpannableBuilder setBold() {
			this.hasBold = true;
			return this;
		}

		public SpannableBuilder setItalic() {
			this.hasItalic = true;
			return this;
		}

		/**
		 * Independent of setBold and setItalic. Setting several of these adds one StyleSpan for
		 * each.
		 */
		public SpannableBuilder setBoldItalic() {
			this.hasBoldItalic = true;
			return this;
		}

		public SpannableBuilder setTypeface(@Nullable String typeface) {
			this.typeface = typeface;
			return this;
		}

		public SpannableBuilder setAlignment(@Nullable Layout.Alignment alignment) {
			this.alignment = alignment;
			return this;
		}

		public SpannableBuilder setImageBitmap(@NonNull Bitmap imageBitmap) {
			this.imageBitmap = imageBitmap;
			this.hasImageBitmap = true;
			return this;
		}

		public SpannableBuilder setImageDrawable(@NonNull Drawable drawable) {
			this.drawable = drawable;
			this.hasImageDrawable = true;
			return this;
		}

		public SpannableBuilder setImageUri(@NonNull Uri imageUri) {
			this.imageUri = imageUri;
			this.hasImageUri = true;
			return this;
		}

		public SpannableBuilder setImageResource(@DrawableRes int imageResId) {
			this.imageResId = imageResId;
			this.hasImageResource = true;
			return this;
		}

		public SpannableBuilder setClickSpan(@NonNull ClickableSpan clickSpan) {
			this.clickSpan = clickSpan;
			return this;
		}

		public SpannableBuilder setUrl(@NonNull String url) {
			this.url = url;
			return this;
		}

		public SpannableBuilder setBlurMask(float radius, BlurMaskFilter.Blur style) {
			this.blurRadius = radius;
			this.blurStyle = style;
			this.hasBlurMask = true;
			return this;
		}

		/**
		 * Flushes the pending styles onto the current text before replacing it, so styles set
		 * before this call apply to the previous segment. For example, newBuilder(c,
		 * "Hi").setBold().append(" there").setUnderline().build() bolds range 0..2 and underlines
		 * range 2..8.
		 */
		public SpannableBuilder append(@NonNull CharSequence text) {
			applySpans();
			this.text = text;
			return this;
		}

		/**
		 * Flushes the last segment and returns the same SpannableStringBuilder that every flush
		 * appends to.
		 */
		public SpannableStringBuilder build() {
			applySpans();
			return spannable;
		}

		private void applySpans() {
			// start and end bracket only the newly appended text, so each span covers exactly this
			// segment. With "Hi" already present, appending " there" gives start 2 and end 8.
			int start = spannable.length();
			spannable.append(text);
			int end = spannable.length();
			if (foregroundColor != NO_COLOR) {
				spannable.setSpan(new ForegroundColorSpan(foregroundColor),
						start, end, flags);
				foregroundColor = NO_COLOR;
			}
			if (backgroundColor != NO_COLOR) {
				spannable.setSpan(new BackgroundColorSpan(backgroundColor),
						start, end, flags);
				backgroundColor = NO_COLOR;
			}
			if (hasLeadingMargin) {
				spannable.setSpan(new LeadingMarginSpan.Standard(
						leadingMarginFirst, leadingMarginRest), start, end,
						flags);
				hasLeadingMargin = false;
			}
			if (quoteColor != NO_COLOR) {
				spannable.setSpan(new QuoteSpan(quoteColor), start, end,
						0);
				quoteColor = NO_COLOR;
			}
			if (hasBullet) {
				spannable.setSpan(new BulletSpan(bulletGapWidth, bulletColor), start, end, 0);
				hasBullet = false;
			}
			if (relativeSize != -1) {
				spannable.setSpan(
						new RelativeSizeSpan(relativeSize), start, end, flags);
				relativeSize = -1;
			}
			if (scaleX != -1) {
				spannable.setSpan(new ScaleXSpan(scaleX), start, end, flags);
				scaleX = -1;
			}
			if (hasStrikethrough) {
				spannable.setSpan(new StrikethroughSpan(), start, end, flags);
				hasStrikethrough = false;
			}
			if (hasUnderline) {
				spannable.setSpan(new UnderlineSpan(), start, end, flags);
				hasUnderline = false;
			}
			if (hasSuperscript) {
				spannable.setSpan(new SuperscriptSpan(), start, end, flags);
				hasSuperscript = false;
			}
			if (hasSubscript) {
				spannable.setSpan(new SubscriptSpan(), start, end, flags);
				hasSubscript = false;
			}
			if (hasBold) {
				spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, flags);
				hasBold = false;
			}
			if (hasItalic) {
				spannable.setSpan(new StyleSpan(Typeface.ITALIC), start, end, flags);
				hasItalic = false;
			}
			if (hasBoldItalic) {
				spannable.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, flags);
				hasBoldItalic = false;
			}
			if (typeface != null) {
				spannable.setSpan(new TypefaceSpan(typeface), start, end, flags);
				typeface = null;
			}
			if (alignment != null) {
				spannable.setSpan(new AlignmentSpan.Standard(alignment), start, end, flags);
				alignment = null;
			}
			// Only one image span is attached per segment, chosen in the order bitmap, drawable,
			// Uri, resource. The image is drawn in place of the segment's characters.
			if (hasImageBitmap || hasImageDrawable || hasImageUri || hasImageResource) {
				if (hasImageBitmap) {
					spannable.setSpan(new ImageSpan(context, imageBitmap), start, end, flags);
					imageBitmap = null;
					hasImageBitmap = false;
				} else if (hasImageDrawable) {
					spannable.setSpan(new ImageSpan(drawable), start, end, flags);
					drawable = null;
					hasImageDrawable = false;
				} else if (hasImageUri) {
					spannable.setSpan(new ImageSpan(context, imageUri), start, end, flags);
					imageUri = null;
					hasImageUri = false;
				} else {
					spannable.setSpan(new ImageSpan(context, imageResId), start, end, flags);
					imageResId = 0;
					hasImageResource = false;
				}
			}
			if (clickSpan != null) {
				spannable.setSpan(clickSpan, start, end, flags);
				clickSpan = null;
			}
			if (url != null) {
				spannable.setSpan(new URLSpan(url), start, end, flags);
				url = null;
			}
			if (hasBlurMask) {
				spannable.setSpan(
						new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle)), start, end, flags);
				hasBlurMask = false;
			}
			// Restores the default flags, so a custom value from setSpanFlags affects only the
			// segment just flushed.
			flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
		}
	}
	/**
	 * Entry point. The given text becomes the first segment, and nothing is appended until append
	 * or build runs.
	 */
	public static SpannableBuilder newBuilder(@NonNull Context context, @NonNull CharSequence text) {
		return new SpannableBuilder(context, text);
	}

}
