/*
 * Draws a filled circle, optionally ringed by a stroked border that can carry a drop shadow,
 * inside the square set by the smaller of the view's width and height. init reads border and
 * shadow styling from XML attributes or the default style attribute and sets up the two paints.
 * onDraw then strokes the border ring into bounds and fills the inner circle. Setters change a
 * paint and invalidate so the next draw uses it.
 */
package com.lordavio.maxwell.framework.catalog.presentation.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lordavio.maxwell.framework.catalog.R;

public class CircleView extends View {

	private boolean shadowEnabled;

	private boolean borderEnabled;

	private Paint fillPaint = new Paint();

	private Paint borderPaint = new Paint();

	private int borderWidth;

	private float shadowRadius;

	private float shadowDx;

	private float shadowDy;

	private int shadowColor;

	private RectF bounds;

	public CircleView(Context context) {
		super(context);
		init(context, null, R.attr.circleViewDefault);
	}

	public CircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, R.attr.circleViewDefault);
	}

	public CircleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	private void init(Context context, AttributeSet attrs, int defStyle) {
		fillPaint.setAntiAlias(true);
		borderPaint.setAntiAlias(true);
		borderPaint.setStyle(Paint.Style.STROKE);
		// Software rendering is set because shadow layers on shapes are not drawn by hardware
		// acceleration on older Android versions.
		setLayerType(LAYER_TYPE_SOFTWARE, null);

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleView, defStyle, 0);
		borderEnabled = typedArray.getBoolean(R.styleable.CircleView_catalog_border, false);
		shadowEnabled = typedArray.getBoolean(R.styleable.CircleView_catalog_shadow, false);
		if (borderEnabled) {
			// The default is 2dp rounded to whole pixels, for example density 3 gives 6.5,
			// truncated to 6.
			int borderWidthDefault = (int) (2 * context.getResources().getDisplayMetrics().density + 0.5f);
			setBorderWidth(typedArray.getDimensionPixelOffset(R.styleable.CircleView_catalog_borderWidth, borderWidthDefault));
			setBorderColor(typedArray.getColor(R.styleable.CircleView_catalog_borderColor, Color.WHITE));
		}

		if (shadowEnabled) {
			shadowRadius = typedArray.getFloat(R.styleable.CircleView_catalog_shadowRadius, 4f);
			shadowDx = typedArray.getFloat(R.styleable.CircleView_catalog_shadowDx, 0f);
			shadowDy = typedArray.getFloat(R.styleable.CircleView_catalog_shadowDy, 2f);
			shadowColor = typedArray.getColor(R.styleable.CircleView_catalog_shadowColor, Color.BLACK);
			// The shadow goes on the border paint only, so it follows the ring and not the fill.
			setShadowEnabled(true);
		}
		bounds = new RectF(0f, 0f, 0f, 0f);
		typedArray.recycle();
	}

	private void applyShadow() {
		float radius = shadowEnabled ? shadowRadius : 0f;
		borderPaint.setShadowLayer(radius, shadowDx, shadowDy, shadowColor);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Example: width 100, height 80 and border 6 give size 80, fill radius (80 - 12) / 2 = 34
		// and fill centre (40, 40).
		int size = getWidth() < getHeight() ? getWidth() : getHeight();
		int radius = size / 2;
		int offset = 0;

		if(borderEnabled) {
			offset = borderWidth;
			radius = (size - offset * 2) / 2;

			fillPaint.setColorFilter(null);
			// A stroke is centred on its path, so the bounds are inset by half the border width to
			// keep the ring inside the square; with 6 the arc runs from 3 to 77. Odd widths lose
			// the half pixel to integer division.
			bounds.set(offset / 2, offset / 2, size - offset / 2, size - offset / 2);
			canvas.drawArc(bounds, 360f, 360f, false, borderPaint);
		}else {
			fillPaint.setColorFilter(null);
		}

		canvas.drawCircle(radius + offset, radius + offset, (size - offset * 2) / 2, fillPaint);

	}

	/**
	 * The argument is a color resource id that is resolved through the resources. If the lookup
	 * throws, the stack trace is printed, the fill color stays as it was, and no redraw is
	 * requested.
	 */
	public void setColor(int color) {
		try {
			fillPaint.setColor(getResources().getColor(color));
			this.invalidate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Calls requestLayout as well as invalidate because the border width changes how drawing is
	 * laid out.
	 */
	public void setBorderWidth(int width) {
		borderWidth = width;
		if(borderPaint != null) {
			borderPaint.setStrokeWidth(width);
		}
		requestLayout();
		invalidate();
	}

	public void setBorderColor(int color) {
		if(borderPaint != null) {
			borderPaint.setColor(color);
		}
		invalidate();
	}

	/**
	 * Disabling the shadow sets a radius of 0 in applyShadow, which clears the shadow layer.
	 */
	public void setShadowEnabled(boolean enabled) {
		shadowEnabled = enabled;
		applyShadow();
	}
}
