/*
 * A RecyclerView that decides per gesture whether a horizontal drag should scroll the touched row
 * to reveal its last child. The gesture starts in onInterceptTouchEvent, or in onTouchEvent when
 * no child took the down event. It is handed to onTouchEvent once the drag passes touchSlop, and
 * settled on release from velocity or the revealed fraction. Fields record the row under the
 * finger, the single open row and the down position across the events of one gesture. endGesture
 * resets them, and closeMenu, a vertical list drag or a detached row clears the open state.
 */
package com.work.xczx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 侧滑删除列表（我的结算卡）。
 * 每一行（itemView）是一个 ViewGroup，最后一个子 View 是菜单（item_slide_myjsk 里放 tv_delete 的那块），
 * 排在内容右边、行宽之外（如横向 LinearLayout：内容 match_parent，菜单固定宽度）。
 * 横向拖动一行时滚动这一行（scrollX 在 0 和菜单宽度之间）；松手时向左快滑或已露出一半以上菜单就展开，否则收起。
 * 同时只展开一行：展开时点在这一行的菜单上照常点击，点在别处（别的行、这一行的内容、空白处）只收起菜单，
 * 这一下不算点击。竖直滚动列表、行被移出列表时也收起。closeMenu() 立刻收起。
 */
public class SlideRecyclerView extends RecyclerView {

    private static final int SNAP_VELOCITY_DP = 600;//快滑速度（dp/秒）

    /**
     * The platform distance a finger must move before a move counts as a drag rather than a tap.
     */
    private final int touchSlop;
    private final int snapVelocity;
    private VelocityTracker velocityTracker;
    private ViewGroup touchRow;//本次手势按下的行
    private ViewGroup openRow;//当前展开的行
    private float downX, downY, lastX;
    private boolean sliding;//本次手势在横向拖动 touchRow
    private boolean closedOnDown;//本次按下时收起了菜单，抬起时不再当作点击

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The fling threshold in pixels per second, e.g. 600dp/s at density 3 is 1800px/s.
        snapVelocity = (int) (SNAP_VELOCITY_DP * context.getResources().getDisplayMetrics().density);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // A vertical drag of the list collapses any open menu before rows start moving.
                if (newState == SCROLL_STATE_DRAGGING) {
                    closeMenu();
                }
            }
        });
    }

    /**
     * 收起展开的菜单
     */
    public void closeMenu() {
        if (openRow != null) {
            openRow.scrollTo(0, 0);
            openRow = null;
        }
        // Also resets rows that are scrolled but not recorded as open, such as one left partly
        // dragged.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getScrollX() != 0) {
                child.scrollTo(0, 0);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                sliding = false;
                closedOnDown = false;
                downX = lastX = x;
                downY = y;
                // This is null when the touch is not on a row with at least two children, and such
                // a touch can never start a slide.
                touchRow = rowUnder(x, y);
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                // Discards samples from the previous gesture so velocity reflects only this one.
                velocityTracker.clear();
                velocityTracker.addMovement(e);
                // The open menu survives the down only when it lands on that row's visible menu;
                // any other down closes it and marks the gesture as used up.
                if (openRow != null && !(openRow == touchRow && onMenu(openRow, x))) {
                    closeMenu();
                    closedOnDown = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(e);
                }
                // Returning true sends CANCEL to the touched child and routes the rest of the
                // gesture to onTouchEvent.
                if (startSlide(x, y)) {
                    //子 View 收到 CANCEL，后续事件交给 onTouchEvent
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Intercepting UP cancels the child's press, so the down that closed a menu never
                // becomes a click.
                if (closedOnDown) {
                    //这一下只用来收起菜单：拦截抬起，按下的子 View 收到 CANCEL，不触发点击
                    endGesture();
                    return true;
                }
                endGesture();
                break;
            case MotionEvent.ACTION_CANCEL:
                endGesture();
                break;
        }
        // For all other cases RecyclerView's own logic decides whether to intercept for vertical
        // scrolling.
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        // DOWN is skipped because onInterceptTouchEvent already added it to the tracker.
        if (velocityTracker != null && action != MotionEvent.ACTION_DOWN) {
            velocityTracker.addMovement(e);
        }
        //没有子 View 接住按下（行不可点击）时，事件不经过 onInterceptTouchEvent，在这里判断横向拖动
        if (!sliding && action == MotionEvent.ACTION_MOVE) {
            startSlide(e.getX(), e.getY());
        }
        if (!sliding) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                endGesture();
            }
            // Without a slide, the event goes to RecyclerView as a normal list scroll or fling.
            return super.onTouchEvent(e);
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                int menuWidth = menuWidth(touchRow);
                // Moving the finger left raises scrollX. Example: scrollX 40, lastX 300, x 280
                // gives 60, clamped to between 0 and the menu width.
                int scroll = (int) (touchRow.getScrollX() + lastX - e.getX());
                touchRow.scrollTo(Math.max(0, Math.min(menuWidth, scroll)), 0);
                lastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
                float velocityX = 0;
                if (velocityTracker != null) {
                    // Units of 1000 give pixels per second; a negative value means a leftward
                    // swipe.
                    velocityTracker.computeCurrentVelocity(1000);
                    velocityX = velocityTracker.getXVelocity();
                }
                settle(velocityX);
                endGesture();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled slide uses zero velocity, so only the half-open rule decides.
                settle(0);
                endGesture();
                break;
        }
        return true;
    }

    @Override
    public void onChildDetachedFromWindow(@NonNull View child) {
        super.onChildDetachedFromWindow(child);
        //行被回收后会显示别的数据，不能带着展开状态
        if (child == openRow) {
            openRow = null;
        }
        if (child == touchRow) {
            touchRow = null;
            sliding = false;
        }
        // The scroll is reset even for rows that were not recorded as open.
        child.scrollTo(0, 0);
    }

    //横向移动超过 touchSlop 且比竖直移动多时，开始拖动按下的行
    private boolean startSlide(float x, float y) {
        if (sliding) {
            return true;
        }
        if (touchRow == null || menuWidth(touchRow) <= 0) {
            return false;
        }
        float dx = Math.abs(x - downX);
        float dy = Math.abs(y - downY);
        // With touchSlop 24: dx 30 and dy 10 starts a slide; dx 30 and dy 40 does not, so the list
        // keeps its vertical scroll.
        if (dx > touchSlop && dx > dy) {
            sliding = true;
            lastX = x;
            if (openRow != null && openRow != touchRow) {
                closeMenu();
            }
            ViewParent parent = getParent();
            if (parent != null) {
                // Keeps ancestors such as a horizontal pager from taking over the rest of the
                // drag.
                parent.requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        return false;
    }

    //松手后：向左快滑展开，向右快滑收起，否则看露出的菜单是否过半
    private void settle(float velocityX) {
        if (touchRow == null) {
            return;
        }
        int menuWidth = menuWidth(touchRow);
        boolean open;
        if (velocityX <= -snapVelocity) {
            open = true;
        } else if (velocityX >= snapVelocity) {
            open = false;
        } else {
            // With a 160px menu, scrollX 80 opens (160 is at least 160) and scrollX 79 closes (158
            // is less than 160).
            open = touchRow.getScrollX() * 2 >= menuWidth;
        }
        // A zero-width menu is never recorded as open, even after a fast leftward swipe.
        if (open && menuWidth > 0) {
            touchRow.scrollTo(menuWidth, 0);
            openRow = touchRow;
        } else {
            touchRow.scrollTo(0, 0);
            if (openRow == touchRow) {
                openRow = null;
            }
        }
    }

    private void endGesture() {
        sliding = false;
        closedOnDown = false;
        if (velocityTracker != null) {
            // The tracker is released after each gesture and obtained again on the next DOWN.
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    //(x, y) 下有菜单的行：至少两个子 View 的 ViewGroup
    private ViewGroup rowUnder(float x, float y) {
        View child = findChildViewUnder(x, y);
        // A row with fewer than two children has no separate menu, so it is treated as not
        // slideable.
        if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() >= 2) {
            return (ViewGroup) child;
        }
        return null;
    }

    private static int menuWidth(ViewGroup row) {
        // The width is the laid-out width, so it reads 0 before the menu has been laid out and
        // that row cannot slide.
        return row.getChildAt(row.getChildCount() - 1).getWidth();
    }

    //x（列表坐标）是否落在 row 露出的菜单上
    private static boolean onMenu(ViewGroup row, float x) {
        View menu = row.getChildAt(row.getChildCount() - 1);
        // Converts list x into the row's scrolled content coordinates. Example: row left 0,
        // scrollX 160, menu spanning 1080 to 1240, tap at x 1000 gives 1160, which is on the menu.
        float inRow = x - row.getLeft() + row.getScrollX();
        return inRow >= menu.getLeft() && inRow < menu.getRight();
    }
}
