/*
 * Flat variant of ButtonRectangle that installs its own defaults and draws a touch ripple frame by
 * frame. When clickAfterRipple is set, the click fires only after the ripple has spread across the
 * button.
 */
package com.fentedex.powerclean.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.shoujiqinglidashi.softbjkjcfrs.R;

public class ButtonFlat extends ButtonRectangle {

	public ButtonFlat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onInitDefaultValues() {
		this.textButton = new TextView(this.getContext());
		this.minHeight = 36;
		this.minWidth = 88;
		this.rippleSpeed = 6F;
		this.backgroundColor = Color.parseColor("#1E88E5");
		this.backgroundResId = R.drawable.background_transparent;
		this.rippleColor = Color.parseColor("#88DDDDDD");
	}

	@Override
	protected void onDraw(Canvas canvas) {

		// A rippleX of -1 means no ripple is running. While one runs, the radius grows by
		// rippleSpeed each frame once it is above the base height/rippleSize. For example, at 6
		// per frame, going from 20 to a 200 px width takes 30 frames before the reset and the
		// click.
		if (this.rippleX != -1) {
			Paint circle = new Paint();
			circle.setAntiAlias(true);

			if (this.rippleColor == null)
				circle.setColor(Color.parseColor("#88DDDDDD"));
			else
				circle.setColor(this.rippleColor.intValue());

			canvas.drawCircle(this.rippleX, this.rippleY, this.rippleRadius, circle);

			if (this.rippleRadius > this.getHeight() / this.rippleSize) {
				this.rippleRadius += this.rippleSpeed;
			}

			if (this.rippleRadius >= this.getWidth()) {
				this.rippleX = -1;
				this.rippleY = -1;
				this.rippleRadius = this.getHeight() / this.rippleSize;

				if (this.isEnabled() && this.clickAfterRipple && this.onClickListener != null) {
					this.onClickListener.onClick(this);
				}
			}
		}

		// Invalidating on every draw, ripple or not, keeps onDraw running continuously.
		this.invalidate();
	}

	@Override
	public void setBackgroundColor(int color) {
		super.setBackgroundColor(color);

		// Unless a custom ripple color was set, each background change resets the ripple to the
		// fixed translucent gray.
		if (!this.customRippleColor) {
			this.rippleColor = Color.parseColor("#88DDDDDD");
		}
	}

}
