/*
 * Material-style button base. The constructor calls onInitDefaultValues first, so a subclass can
 * change the sizes, background resource or even textButton before they are applied. It then
 * converts the minimum sizes to pixels and adds the label centered. Touches only record the
 * ripple's centre and radius and call invalidate; a subclass's drawing turns them into the ripple
 * and, when clickAfterRipple is set, fires onClickListener.
 */
package com.fentedex.powerclean.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A button drawn by its subclass, with its label in a child TextView. A touch starts a ripple at
 * the touch point; releasing it grows the ripple, and the click fires once the ripple has spread
 * (clickAfterRipple) or at once.
 */
public class ButtonRectangle extends RelativeLayout {
	TextView textButton;
	int minHeight;
	int minWidth;
	float rippleSpeed = 10F;
	int backgroundColor = Color.parseColor("#1E88E5");
	int backgroundResId;
	/**
	 * Null until a color is set, so drawing code can tell "none given" apart from any real color.
	 */
	Integer rippleColor;
	/**
	 * -1 in rippleX and rippleY means no ripple is active.
	 */
	float rippleX = -1;
	float rippleY = -1;
	float rippleRadius = -1;
	int rippleSize = 3;
	boolean clickAfterRipple = true;
	View.OnClickListener onClickListener;
	boolean customRippleColor;

	public ButtonRectangle(Context context, AttributeSet attrs) {
		super(context, attrs);
		onInitDefaultValues();
		// A ViewGroup skips onDraw by default; this turns drawing back on for the ripple.
		setWillNotDraw(false);
		float density = getResources().getDisplayMetrics().density;
		// dp to pixels: 36 dp on a density-2.0 screen gives 72 px.
		setMinimumHeight((int) (minHeight * density));
		setMinimumWidth((int) (minWidth * density));
		if (backgroundResId != 0) {
			setBackgroundResource(backgroundResId);
		}
		// Only built here when onInitDefaultValues didn't already supply one.
		if (textButton == null) {
			textButton = new TextView(context);
		}
		if (attrs != null) {
			// android:text may be a string resource id or a literal; the id is tried first and the
			// literal is the fallback.
			int textId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
			textButton.setText(textId != 0 ? getResources().getString(textId)
					: attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
		}
		textButton.setTextColor(Color.WHITE);
		textButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(textButton, params);
	}

	/** Sets the defaults before the button is built from them. */
	protected void onInitDefaultValues() {
		minHeight = 36;
		minWidth = 80;
	}

	public void setText(String text) {
		textButton.setText(text);
	}

	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		onClickListener = listener;
		// The stored copy is what clicks go through; super also makes the view clickable.
		super.setOnClickListener(listener);
	}

	@Override
	public void setBackgroundColor(int color) {
		backgroundColor = color;
		super.setBackgroundColor(color);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			// Disabled buttons still take the touch, so it does not fall through to views below.
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			rippleX = event.getX();
			rippleY = event.getY();
			// Integer division: a 120 px tall button starts the ripple at radius 40.
			rippleRadius = getHeight() / rippleSize;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (event.getX() >= 0 && event.getX() <= getWidth() && event.getY() >= 0 && event.getY() <= getHeight()) {
				// Growing the radius past its start marks the release.
				rippleRadius++;
				if (!clickAfterRipple && onClickListener != null) {
					onClickListener.onClick(this);
				}
			} else {
				// Released outside the button: the ripple is dropped and no click happens.
				rippleX = -1;
				rippleY = -1;
			}
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			rippleX = -1;
			rippleY = -1;
		}
		invalidate();
		return true;
	}
}
