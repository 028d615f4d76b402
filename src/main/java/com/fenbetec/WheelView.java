/*
 * Shows text items from an a adapter as a vertical wheel: the current item sits on the centre row
 * between two lines, with its neighbours above and below. Dragging adds to scrollOffset. Each full
 * row height of drag calls setCurrentItem, which wraps or clamps the index and tells the b
 * listeners. On release, a leftover of more than half a row moves one step more. With no adapter
 * or with zero items, the wheel draws nothing and ignores touches.
 */
package com.fenbetec;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：上下拖动逐项滚动，中间一行为当前项，当前项改变时通知监听者。
 */
public class WheelView extends View {

	private a<?> adapter;
	private int currentItem = 0;
	private int visibleItems = 5;
	/**
	 * When true, indexes wrap past either end instead of stopping at the first or last item.
	 */
	private boolean cyclic = false;
	private final List<b> changingListeners = new ArrayList<b>();

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint();
	// 拖动中尚未换项的偏移
	private float lastY;
	/**
	 * After each move step its size stays under one row height; a positive value means the rows
	 * are pushed down.
	 */
	private float scrollOffset;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		textPaint.setTextSize(16 * density);
		textPaint.setTextAlign(Paint.Align.CENTER);
		linePaint.setColor(Color.rgb(0xE0, 0x50, 0x30));
		linePaint.setStrokeWidth(density);
	}

	/** 换适配器：保留当前项，新列表较短时取最后一项，不通知监听者 */
	public void setAdapter(a<?> adapter) {
		this.adapter = adapter;
		int count = getCount();
		if (currentItem >= count) {
			// Example: current item 7 with a new list of 3 items becomes 2, and an empty list
			// gives 0.
			currentItem = Math.max(0, count - 1);
		}
		scrollOffset = 0;
		requestLayout();
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	/** 添加当前项改变的监听 */
	public void a(b listener) {
		// Duplicates are not filtered, so a listener added twice is called twice per change.
		changingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	private int getCount() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	private void setCurrentItem(int index) {
		int count = getCount();
		if (count == 0) {
			return;
		}
		if (cyclic) {
			// The double modulo maps any int into range: with 5 items, -1 gives 4 and 6 gives 1.
			index = ((index % count) + count) % count;
		} else {
			index = Math.max(0, Math.min(count - 1, index));
		}
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			// Iterating a copy lets a listener add listeners during the callback without a
			// ConcurrentModificationException.
			for (b listener : new ArrayList<b>(changingListeners)) {
				listener.a(this, old, index);
			}
		}
		invalidate();
	}

	private int getItemHeight() {
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		return (int) (fm.descent - fm.ascent) + (int) (12 * getResources().getDisplayMetrics().density);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = resolveSize(getItemHeight() * visibleItems, heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || getCount() == 0) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			scrollOffset = 0;
			getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		case MotionEvent.ACTION_MOVE:
			scrollOffset += event.getY() - lastY;
			lastY = event.getY();
			int itemHeight = getItemHeight();
			// 向上拖动一项的高度换到下一项
			int steps = (int) (scrollOffset / itemHeight);
			if (steps != 0) {
				// Example with row height 60: an offset of -130 gives steps -2, leaves -10 and
				// advances two items; an offset of +50 gives steps 0 and is kept.
				scrollOffset -= steps * itemHeight;
				setCurrentItem(currentItem - steps);
			}
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// 松手时超过半项则再走一项
			int half = getItemHeight() / 2;
			if (scrollOffset > half) {
				setCurrentItem(currentItem - 1);
			} else if (scrollOffset < -half) {
				setCurrentItem(currentItem + 1);
			}
			scrollOffset = 0;
			invalidate();
			return true;
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getCount();
		if (count == 0) {
			return;
		}
		int itemHeight = getItemHeight();
		float centerY = getHeight() / 2f;
		float x = getWidth() / 2f;
		int half = visibleItems / 2;
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		for (int i = -half - 1; i <= half + 1; i++) {
			int index = currentItem + i;
			if (cyclic) {
				index = ((index % count) + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			String text = adapter.getItem(index);
			if (text == null) {
				continue;
			}
			float y = centerY + i * itemHeight + scrollOffset;
			textPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
			// Shifting by half of ascent plus descent centres the glyphs on y instead of putting
			// the baseline there.
			canvas.drawText(text, x, y - (fm.ascent + fm.descent) / 2, textPaint);
		}
		canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
		canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
	}
}
