/*
 * An item decoration that draws one line over a carousel RecyclerView for each keyline in its
 * list, tinting each line by that keyline's mask. For every keyline it reads the carousel's
 * orientation and padded bounds through CarouselKeylineState. It then draws across the parent at
 * the keyline's offset. The keyline list starts empty, so nothing is drawn until a list is
 * assigned. The layout manager must be a CarouselLayoutManager, or the casts fail.
 */
package carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.ralledor.findmyphone.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {
    /**
     * One Paint is reused for every line; onDrawOver overwrites its stroke width and colour before
     * each line is drawn.
     */
    public final Paint paint = new Paint();
    /**
     * Iterated as Keyline objects in onDrawOver. Assign a whole new list to change what is drawn,
     * because this one is unmodifiable.
     */
    public List keylines = Collections.unmodifiableList(new ArrayList());

    public CarouselDebugDecoration() {
        // onDrawOver replaces these defaults before any line is drawn.
        paint.setStrokeWidth(5.0f);
        paint.setColor(-65281);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        float startX;
        float startY;
        float stopX;
        float stopY;
        float lineEnd;
        Paint paint = this.paint;
        // The width comes from a dimension resource, so it scales with screen density.
        paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        Iterator<Keyline> it = this.keylines.iterator();
        while (it.hasNext()) {
            Keyline next = it.next();
            next.getClass();
            // The keyline's mask blends magenta (mask 0) into blue (mask 1).
            float remaining = 1.0f - next.mask;
            float alpha = Color.alpha(-65281) * remaining;
            float alpha2 = Color.alpha(-16776961) * next.mask;
            float red = Color.red(-65281) * remaining;
            float red2 = Color.red(-16776961) * next.mask;
            float green = Color.green(-65281) * remaining;
            float green2 = Color.green(-16776961) * next.mask;
            float blue = Color.blue(-65281) * remaining;
            float blue2 = Color.blue(-16776961) * next.mask;
            // Each blended channel is truncated to int before the colour is built.
            paint.setColor(Color.argb((int) (alpha + alpha2), (int) (red + red2), (int) (green + green2), (int) (blue + blue2)));
            // A horizontal carousel gets vertical lines, which cross its main axis.
            boolean drawVertical = ((CarouselLayoutManager) recyclerView.getLayoutManager()).isHorizontal();
            startY = 0.0f;
            next.getClass();
            CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
            // In a horizontal carousel the line runs along y at x = the keyline's offset. Otherwise
            // it runs along x at y = the offset, from the parent's left to its right.
            if (drawVertical) {
                startY = CarouselKeylineState.of(carouselLayoutManager).getParentTop();
                CarouselKeylineState carouselKeylineState = CarouselKeylineState.of((CarouselLayoutManager) recyclerView.getLayoutManager());
                // The line's end depends on the state's mode. Mode 0 uses the height as it is; any
                // other mode subtracts the bottom padding from it.
                switch (carouselKeylineState.mode) {
                    case 0:
                        lineEnd = carouselKeylineState.layoutManager.getHeight();
                        break;
                    default:
                        RecyclerView.LayoutManager keylineLayoutManager = carouselKeylineState.layoutManager;
                        lineEnd = keylineLayoutManager.getHeight() - keylineLayoutManager.getPaddingBottom();
                        break;
                }
                stopY = lineEnd;
                startX = next.locOffset;
                stopX = next.locOffset;
            } else {
                startX = CarouselKeylineState.of(carouselLayoutManager).getParentLeft();
                stopX = CarouselKeylineState.of((CarouselLayoutManager) recyclerView.getLayoutManager()).getParentRight();
                startY = next.locOffset;
                stopY = next.locOffset;
            }
            canvas.drawLine(startX, startY, stopX, stopY, paint);
        }
    }
}
