package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the page indicator view of the PageIndicatorView library, which no registry here
 * serves: a row of dots, one per page, the selected one filled dark and the others light. Only the
 * members the app calls, and getSelection to read the selected dot back.
 */
public class PageIndicatorView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int count;
	private int selection;

	public PageIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCount(int count) {
		this.count = count;
		invalidate();
	}

	public void setSelected(int position) {
		selection = position;
		invalidate();
	}

	public int getSelection() {
		return selection;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (count == 0)
			return;
		float step = (float) getWidth() / count;
		float radius = Math.min(step, getHeight()) / 3;
		for (int i = 0; i < count; i++) {
			paint.setColor(i == selection ? 0xFF333333 : 0xFFCCCCCC);
			canvas.drawCircle(step * i + step / 2, getHeight() / 2f, radius, paint);
		}
	}
}
