/*
 * A vertical wheel picker that draws a list of strings and treats whichever row overlaps a thin
 * band at the view's vertical center as selected. Each Item keeps a committed offset plus a
 * temporary scrollOffset. Touch moves set the temporary part, and on release settleScroll commits
 * it with move and starts a background thread that slides the rows onto the center. Fast swipes
 * first run flingScroll on its own thread, which keeps offsetting before it settles. The
 * background threads never redraw directly: they post MSG_INVALIDATE to the handler, which calls
 * invalidate on the thread that created the view.
 */
package com.albeza.albeza_v2.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.albeza.albeza_v2.AppResIds;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ScrollerNumberPicker extends View {
	/**
	 * The handler is bound to the looper of the thread that constructs the view; the fling and
	 * settle threads send MSG_INVALIDATE here so that invalidate runs on that thread.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_INVALIDATE:
				invalidate();
				break;

			default:
				break;
			}
		}

	};
	private static final int MSG_INVALIDATE = 1;
	private static final int FLING_STEPS = 5;

	/**
	 * True from ACTION_DOWN until ACTION_UP has been handled; isTouching exposes it.
	 */
	private boolean touching = false;

	//触点起始点y坐标
	private int touchStartY;
	private Paint dividerPaint;
	private OnSelectListener onSelectListener;
	// The fling and settle threads walk the items while setData may refill them on another thread.
	private List<Item> items = new CopyOnWriteArrayList<Item>();
	private ArrayList<String> data = new ArrayList<String>();
	private long touchStartTime = 0;
	/**
	 * A release counts as a fling only when it comes less than flingTimeout ms after the press and
	 * the finger has moved more than flingDistance px.
	 */
	private long flingTimeout = 200;//滑动超时
	private int flingDistance = 100;//快速滑动距离

	//阴影颜色
	private int shadowColor = 0xff000000;
	private float viewWidth;
	private float viewHeight;
	private float normalTextSize = 14.0f;
	private float selectedTextSize = 22.0f;
	private int itemHeight = 50;
	private int visibleCount = 7;
	private int normalTextColor = 0xff000000;
	private int selectedTextColor = 0xffff0000;
	private float shadowHeight = 48.0f;

	private boolean scrollable = true;

	private boolean autoSnap = false;

	/**
	 * Set while rebuildItems refills items, so drawItems skips drawing during that time.
	 */
	private boolean rebuilding = false;
	public ScrollerNumberPicker(Context context) {
		super(context);
		// Without attributes the field defaults stay (itemHeight 50, 7 visible rows), and data is
		// still empty, so no rows are built until setData.
		rebuildItems();

	}

	/**
	 * 此构造方法由视图定义时生成
	 * @param context
	 * @param attrs
	 */
	public ScrollerNumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
		rebuildItems();
	}

	public ScrollerNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		readAttributes(context, attrs);
		rebuildItems();
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// When not scrollable, every event is still consumed (true is returned) but nothing moves.
		if (scrollable){
			int y = (int) e.getY();
			switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    touching = true;
                    touchStartY = (int) e.getY();
                    touchStartTime = System.currentTimeMillis();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // The drag is applied as a scrollOffset measured from the press point, not
                    // added up, so each move event replaces the previous one.
                    offsetItems(y - touchStartY);
                    notifyScrolling();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    int deltaY = y - touchStartY;
                    if (deltaY <= 0) deltaY *= -1;
                    // Example: a 150 px swipe released after 120 ms flings; the same swipe over
                    // 300 ms, or an 80 px swipe, only settles.
                    if (System.currentTimeMillis() - touchStartTime < flingTimeout && deltaY > flingDistance) {
                        flingScroll(y - touchStartY);
                    } else {
                        settleScroll(y - touchStartY);
                    }
                    // This runs right after the fling thread starts, so during a fling it sees the
                    // drag position; the fling thread calls snapToCenter again when it finishes.
                    snapToCenter();
                    touching = false;
                    break;
                }
            }
		}
		return true;
	}

	private void notifyScrolling() {
		if (onSelectListener != null) {
			// Two neighbouring rows can touch the band at once, e.g. rows with tops at 140 and 190
			// against a 152–198 band, so onScrolling can fire twice for one move.
			for (Item item : items) {
				if (item.isSelected()) {
					onSelectListener.onScrolling(item.index, item.text);
				}
			}
		}
	}

    /**
     * 获取选择的项目index
     * @return
     */
	public int getSelected() {
		// Returns the first selected row counted from the top, or -1 when no row is in the band,
		// as after an overscroll or with no data.
		for (Item item : items) {
			if (item.isSelected()) {
				return item.index;
			}
		}
		return -1;
	}

    /**
     * 获取选择的项目文本
     * @return
     */
	public String getSelectedText() {
		for (Item item : items) {
			if (item.isSelected()) {
				return item.text;
			}
		}
		return "";
	}

    /**
     * 是否正在触摸
     * @return
     */
    public boolean isTouching() {
        return touching;
    }

    public boolean isScrollable() {
        return scrollable;
    }

    public void setEnable(boolean enable){
		scrollable = enable;
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Order matters: dividers first, then the text, then the shadow bands painted over the top
		// and bottom rows.
		drawDividers(canvas);
		drawItems(canvas);
		drawShadows(canvas);
	}

	private synchronized void drawItems(Canvas canvas){
		// Any exception while drawing is swallowed, which leaves the remaining rows undrawn for
		// that frame.
		if (!rebuilding) {
			try {
				for (Item item : items) {
					item.draw(canvas);
				}
			} catch (Exception ex){
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewWidth = getMeasuredWidth();
		// Once a width is known, height is forced to visibleCount × itemHeight, e.g. 7 × 50 = 350
		// px, and viewHeight follows it.
		if (viewWidth != 0){
			setMeasuredDimension(getMeasuredWidth(), visibleCount * itemHeight);
			viewWidth = getMeasuredWidth();
			viewHeight = getMeasuredHeight();
		}
	}


    /**
     * 快速滑动
     * @param scrollDelta
     */
	private synchronized void flingScroll(final int scrollDelta) {

        new Thread(new Runnable()
        {
            @Override
            public void run() {
                int i;
                // Steps 10 px every 5 ms up to FLING_STEPS × itemHeight; with itemHeight 50 that
                // is 25 steps reaching 240 px past the drag. The sign of scrollDelta sets the direction.
                for (i = 0; i < FLING_STEPS*itemHeight; i+=10){
                    try
                    {
                        Thread.sleep(5);
                    }
                    catch(InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                    offsetItemsAnimated(scrollDelta + (scrollDelta  > 0 ? i : i * -1));
                }
                // After the loop i is 250, so i - 10 = 240 matches the last animated step, and
                // that position is committed before the slide to center.
                settleScroll(scrollDelta + (scrollDelta > 0 ? i - 10 : -1 * i + 10));
                snapToCenter();
            }
        }).start();

	}

    /**
     * 没有选中项时移动到最接近的那一项
     */
	private void snapToCenter() {
		// Corrects only overscroll: when no item is in the band, the list has been dragged past an
		// end. An empty list is left as is.
		if (!autoSnap) return;
		boolean ok = false;
		for (Item item : items) {
			if (item.isSelected()) {
				ok = true;
				break;
			}
		}
		if (ok || items.isEmpty()) return;
		// The distance is center-top minus the row's top, so a negative value for the first row
		// means it sits below center and the list was pulled down past its start. Example with
		// 350/50 sizing: a first row at top 200 gives 150 - 200 = -50, which moves every row up 50
		// px. Otherwise the last row's distance is used to bring it back to center.
		int distance = (int) items.get(0).getDistanceFromCenter();
		if (distance < 0) {
			applyOffset(distance);
		} else {
			applyOffset((int) items.get(items.size() - 1).getDistanceFromCenter());
		}
		for (Item item : items) {
			if (item.isSelected()) {
				if (onSelectListener != null) {
					onSelectListener.onSelected(item.index, item.text);
				}
				break;
			}
		}
	}

	private void rebuildItems() {
		rebuilding = true;
		items.clear();
		for (int index = 0; index < data.size(); index++) {
			Item item = new Item();
			item.index = index;
			item.text = data.get(index);
			item.textX = 0;
			// Rows are stacked from the top of the view, one itemHeight each. With a 350 px view
			// and 50 px rows, row 3 starts at 150, exactly center-top (175 - 25), so it is
			// selected at first.
			item.offset = itemHeight * index;
			items.add(item);
		}
		rebuilding = false;
	}


    /**
     * 根据偏移量绘制
     * @param offset
     */
	private void offsetItems(int offset) {
		for (Item item : items) {
			item.setScrollOffset(offset);
		}
		// offsetItems is only called from touch handling on the UI thread, so it can invalidate
		// directly; offsetItemsAnimated below does the same work from the fling thread through the
		// handler.
		invalidate();
	}

    /**
     * 根据偏移量绘制(通过Handler刷新)
     * @param offset
     */
    private void offsetItemsAnimated(int offset) {
        for (Item item : items) {
            item.setScrollOffset(offset);
        }
		Message msg = new Message();
		msg.what = MSG_INVALIDATE;
		handler.sendMessage(msg);
    }

    /**
     * 移动到合适的位置
     * @param scrollDelta
     */
	private void settleScroll(final int scrollDelta) {
		int distance = 0;
		// The distance is read before move commits the drag. Because scrollOffset still equals
		// scrollDelta at that point, the row's position is the same before and after the commit. A
		// downward drag (positive delta) picks the first selected row from the top and an upward
		// drag the first from the bottom, which decides between two rows that both touch the band.
		if (scrollDelta > 0) {
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i).isSelected()) {
					distance = (int) items.get(i).getDistanceFromCenter();
					if (onSelectListener != null) {
						onSelectListener.onSelected(items.get(i).index, items.get(i).text);
					}
					break;
				}
			}
		} else {
			for (int i = items.size() - 1; i >= 0; i--) {
				if (items.get(i).isSelected()) {
					distance = (int) items.get(i).getDistanceFromCenter();
					if (onSelectListener != null) {
						onSelectListener.onSelected(items.get(i).index, items.get(i).text);
					}
					break;
				}
			}
		}
		for (Item item : items) {
			// move clears scrollOffset, so scrollDelta must be the whole drag, the same value last
			// passed to setScrollOffset.
			item.move(scrollDelta + 0);
		}
		animateSettle(distance);
		Message msg = new Message();
		msg.what = MSG_INVALIDATE;
		handler.sendMessage(msg);
	}

	private synchronized void animateSettle(final int distance){
        new Thread(new Runnable()
        {
            @Override
            public void run() {
                // Each step moves every row one pixel toward the center and posts a redraw, 2 ms
                // apart; the sign of distance sets the direction.
                int i = distance > 0 ? distance : distance * -1;
                for (i--; i > 0; i--){
                    for (Item item : items) {
                        item.move(1 * (distance > 0 ? 1 : -1));
                    }
                    Message msg = new Message();
                    msg.what = MSG_INVALIDATE;
                    handler.sendMessage(msg);
                    try
                    {
                        Thread.sleep(2);
                    }
                    catch(InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
                for (Item item : items) {
                    item.move(i * (distance > 0 ? 1 : -1));
                }
                Message msg = new Message();
                msg.what = MSG_INVALIDATE;
                handler.sendMessage(msg);
                try
                {
                    Thread.sleep(2);
                }
                catch(InterruptedException e)
                {
                    e.printStackTrace();
                }
                // The final onSelected is called from this settle thread, not the UI thread.
                for (Item item : items) {
                    if (item.isSelected()) {
                        if (onSelectListener != null) {
                            onSelectListener.onSelected(item.index, item.text);
                        }
                        break;
                    }
                }
            }
        }).start();
	}

	/**
	 * Commits the offset to every row and redraws through the handler, so it can be called from
	 * any thread.
	 */
	private void applyOffset(int offset) {
		for (Item item : items) {
			item.move(offset);
		}
		Message msg = new Message();
		msg.what = MSG_INVALIDATE;
		handler.sendMessage(msg);
	}

	private void drawDividers(Canvas canvas) {
		if (dividerPaint == null) {
			dividerPaint = new Paint();
			dividerPaint.setColor(Color.parseColor("#b8b8b8"));
			dividerPaint.setAntiAlias(true);
			dividerPaint.setStrokeWidth(1);
		}
		// The lines sit 2 px inside the edges of the band that isSelected tests; with 350/50
		// sizing they are at y 152 and 198. itemHeight / 2 is integer division.
		canvas.drawLine(0, viewHeight / 2f - itemHeight / 2 + 2, viewWidth, viewHeight / 2f - itemHeight / 2 + 2, dividerPaint);
		canvas.drawLine(0, viewHeight / 2f + itemHeight / 2 - 2, viewWidth, viewHeight / 2f + itemHeight / 2 - 2, dividerPaint);
	}

	private void drawShadows(Canvas canvas) {
		// Bands shadowHeight tall are painted at the top and bottom after the text, so they cover
		// it; the gradients and paints are rebuilt on every frame.
		LinearGradient topShadow = new LinearGradient(0, 0, 0, shadowHeight, 0xf2f2f2, 0xf2f2f2, Shader.TileMode.MIRROR);
		Paint paint = new Paint();
		paint.setShader(topShadow);
		canvas.drawRect(0, 0, viewWidth, shadowHeight, paint);
		LinearGradient bottomShadow = new LinearGradient(0, viewHeight - shadowHeight, 0, viewHeight, 0xf2f2f2, 0xf2f2f2, Shader.TileMode.MIRROR);
		Paint paint1 = new Paint();
		paint1.setShader(bottomShadow);
		canvas.drawRect(0, viewHeight - shadowHeight, viewWidth, viewHeight, paint1);
	}

	/**
	 * 选择监听
	 */
	public interface OnSelectListener {
		public void onSelected(int selectedIndex, String item);
		public void onScrolling(int index, String text);
	}

    /**
     * 读取xml属性
     * @param context
     * @param attrs
     */
	private void readAttributes(Context context, AttributeSet attrs) {
        // Indices 0–9 are read in styleable order, and each default applies when its attribute is
        // absent. The XML default itemHeight of 32 differs from the field default of 50 that the
        // one-argument constructor keeps.
        TypedArray a = context.obtainStyledAttributes(attrs, AppResIds.Styleables.NumberPicker);
        itemHeight = (int) a.getDimension(4, 32);
        normalTextSize = a.getDimension(1, 13);
        selectedTextSize = a.getDimension(3, 25);
        visibleCount = a.getInt(5, 7);
        normalTextColor = a.getColor(0, Color.parseColor("#909090"));
        selectedTextColor = a.getColor(2, Color.parseColor("#323232"));
        shadowColor =  a.getColor(6, 0xff000000);
        shadowHeight = a.getDimension(7, 48);
        autoSnap = a.getBoolean(8, false);
        scrollable = a.getBoolean(9, true);
        a.recycle();
        // viewHeight is set here and again in onMeasure; with the defaults it is 7 × 32 = 224 px.
        viewHeight = visibleCount * itemHeight;
	}

    /**
     * 设置选择数据
     * @param data
     */
	public void setData(ArrayList<String> data) {
		// Keeps the caller's list reference and rebuilds the rows at their first stacked
		// positions, dropping any scroll; call setDefault afterwards to center a row.
		this.data = data;
		rebuildItems();
	}

	public void setDefault(int position){
		// Moves every row so that the given row's top sits at center-top; position must be within
		// 0..size-1 or get throws. Example with 350/50 sizing: position 0 has distance 150, so
		// every row moves down 150 px.
		applyOffset((int) items.get(position).getDistanceFromCenter());
	}

	public int getListSize(){
		return items == null ? 0 : items.size();
	}

	public String getItemText(int index){
		// An index outside the rows throws rather than returning "".
		return items == null ? "" : items.get(index).text;
	}

	public void setOnSelectListener(OnSelectListener onSelectListener) {
		this.onSelectListener = onSelectListener;
	}

    /**
     * 选择项
     */
	private class Item {
		public int index = 0;
		public String text = "";
		public int textX = 0;
		/**
		 * offset is the committed top y of the row; scrollOffset is the temporary drag added on
		 * top of it until move commits it.
		 */
		public int offset = 0;
		public int scrollOffset = 0;

		private Paint paint;
        private Rect textBounds;

		public void draw(Canvas canvas) {
            if (paint == null)
            {
                paint = new Paint();
                paint.setAntiAlias(true);
            }

            if (textBounds == null) textBounds = new Rect();
            if (isSelected()) {
                paint.setColor(selectedTextColor);
                float distance = getDistanceFromCenter();
                if (!(distance > 0)) distance *= -1;
                // The text grows linearly as the row nears center: with sizes 14 and 22 and
                // itemHeight 50, distance 0 gives 22 and distance 25 gives 18.
                float size = normalTextSize + (selectedTextSize - normalTextSize) * (1 - (distance / itemHeight));
                paint.setTextSize(size);
            } else {
                paint.setColor(normalTextColor);
                paint.setTextSize(normalTextSize);
            }
            // textBounds must be measured before isVisible, which reads its height.
            paint.getTextBounds(text, 0, text.length(), textBounds);
            if (isVisible()) {
                // The text is centered horizontally, and its baseline is the row's middle plus
                // half the text height.
                canvas.drawText(text, textX + viewWidth /2f - textBounds.width() /2, offset + scrollOffset + itemHeight /2 + textBounds.height() /2, paint);
            }
		}

		public boolean isVisible() {
			// A row is hidden once its top is below the view's bottom or its baseline is above the
			// view's top.
			if ((offset + scrollOffset) > viewHeight) {
				return false;
			}
			if ((offset + scrollOffset + itemHeight /2 + textBounds.height() /2) < 0) {
				return false;
			}
			return true;
		}

		public void setScrollOffset(int scrollOffset) {
			this.scrollOffset = scrollOffset;
		}

		public void move(int offset) {
			// Zeroing scrollOffset while adding to offset commits the drag, so the caller must
			// pass the whole delta or the drag is lost.
			this.scrollOffset = 0;
			this.offset += offset;
		}

		public boolean isSelected() {
			// True when the row's top or bottom falls inside the band [viewHeight/2 - itemHeight/2
			// + 2, viewHeight/2 + itemHeight/2 - 2], or the row covers the whole band. Example
			// with 350/50 sizing: the band is 152–198, and a row with its top at 150 covers it, so
			// it is selected.
			return (offset + scrollOffset >= viewHeight /2f - itemHeight /2 + 2 && offset + scrollOffset <= viewHeight /2f + itemHeight /2 - 2
					|| offset + scrollOffset + itemHeight >= viewHeight /2f - itemHeight /2 + 2 && offset + scrollOffset + itemHeight <= viewHeight /2f + itemHeight /2 - 2
					|| offset + scrollOffset <= viewHeight /2f - itemHeight /2 + 2 && offset + scrollOffset + itemHeight >= viewHeight /2f + itemHeight /2 - 2);
		}

		public float getDistanceFromCenter() {
			// Zero when the row is exactly centered, positive when it sits above center and
			// negative when it sits below.
			return viewHeight /2f - itemHeight /2 - (offset + scrollOffset);
		}


        public Item() {

        }
    }
}
