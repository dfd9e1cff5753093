package carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l0_2;
import androidx.recyclerview.widget.o0_2;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.ralledor.findmyphone.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CarouselDebugDecoration extends l0_2 {
    public final Paint paint = new Paint();
    /**
     * Starts as an empty, unmodifiable list, so nothing is drawn until it is replaced. Callers
     * must swap in a new list rather than add to this one.
     */
    public List keylines = Collections.unmodifiableList(new ArrayList());

    public CarouselDebugDecoration() {
        paint.setStrokeWidth(5.0f);
        paint.setColor(-65281);
    }

    @Override // androidx.recyclerview.widget.l0_2
    public final void b(Canvas canvas, RecyclerView recyclerView) {
        float startX;
        float startY;
        float stopX;
        float stopY;
        float lineEnd;
        Paint paint = this.paint;
        // The stroke width is read from resources on every draw, which overrides the 5.0f set in
        // the constructor.
        paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        Iterator<Keyline> it = this.keylines.iterator();
        while (it.hasNext()) {
            Keyline next = it.next();
            next.getClass();
            ThreadLocal threadLocal = colors.ColorHelper.TEMP_VALUES;
            // The blend weight is fixed at zero, so remaining is 1.0. Each channel therefore comes
            // out as the first color's value plus 0, and the paint gets the first color every
            // time.
            float remaining = 1.0f - 0.0f;
            float alpha = Color.alpha(-65281) * remaining;
            float alpha2 = Color.alpha(-16776961) * 0.0f;
            float red = Color.red(-65281) * remaining;
            float red2 = Color.red(-16776961) * 0.0f;
            float green = Color.green(-65281) * remaining;
            float green2 = Color.green(-16776961) * 0.0f;
            float blue = Color.blue(-65281) * remaining;
            float blue2 = Color.blue(-16776961) * 0.0f;
            paint.setColor(Color.argb((int) (alpha + alpha2), (int) (red + red2), (int) (green + green2), (int) (blue + blue2)));
            // Casts the layout manager to CarouselLayoutManager without a check. A RecyclerView
            // with a different layout manager throws ClassCastException here.
            boolean drawVertical = ((CarouselLayoutManager) recyclerView.getLayoutManager()).E0();
            startY = 0.0f;
            next.getClass();
            CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
            // When E0() is true, the line runs along y at x = 0. Otherwise it runs along x at y =
            // 0, from q.c() to q.d().
            if (drawVertical) {
                startY = carouselLayoutManager.q.f();
                CarouselKeylineState carouselKeylineState = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                // The line's end depends on the state's mode. Mode 0 uses o as it is; any other
                // mode subtracts D() from o.
                switch (carouselKeylineState.mode) {
                    case 0:
                        lineEnd = carouselKeylineState.layoutManager.o;
                        break;
                    default:
                        o0_2 keylineLayoutManager = carouselKeylineState.layoutManager;
                        lineEnd = keylineLayoutManager.o - keylineLayoutManager.D();
                        break;
                }
                stopY = lineEnd;
                startX = 0.0f;
                stopX = 0.0f;
            } else {
                startX = carouselLayoutManager.q.c();
                stopX = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.d();
                stopY = 0.0f;
            }
            canvas.drawLine(startX, startY, stopX, stopY, paint);
        }
    }
}
