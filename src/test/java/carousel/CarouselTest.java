/*
 * The tests exercise carousel helpers against a real RecyclerView with a CarouselLayoutManager. It
 * is measured and laid out at 400×200 with padding 10, 20, 30, 40 and has no items.
 * CarouselKeylineState reports parent bounds per orientation and layout direction.
 * CarouselDebugDecoration draws one line per keyline on a recording canvas. CarouselLayoutListener
 * posts a refresh only when the view's bounds change, and that refresh requests a new layout.
 */
package carousel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.carousel.MultiBrowseCarouselStrategy;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CarouselTest {
    /**
     * The application's RTL-support flag is set so that LAYOUT_DIRECTION_RTL takes effect. The
     * adapter has no items, and onCreateViewHolder throws to show the layout never asks for a
     * view. Exact measure specs fix the size at 400×200.
     */
    static RecyclerView laidOut(int orientation, int layoutDirection) {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication());
        view.setLayoutManager(new CarouselLayoutManager(new MultiBrowseCarouselStrategy(), orientation));
        view.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int type) {
                throw new AssertionError("no items");
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 0;
            }
        });
        view.setLayoutDirection(layoutDirection);
        view.setPadding(10, 20, 30, 40);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 200);
        return view;
    }

    /**
     * Packs left, right, start and top in that order, to match the expected arrays below.
     */
    static int[] bounds(CarouselKeylineState state) {
        return new int[] {state.getParentLeft(), state.getParentRight(), state.getParentStart(), state.getParentTop()};
    }

    @Test
    public void keylineStateGivesTheParentBoundsForEachOrientation() {
        CarouselLayoutManager horizontal = (CarouselLayoutManager)
                laidOut(RecyclerView.HORIZONTAL, View.LAYOUT_DIRECTION_LTR).getLayoutManager();
        CarouselLayoutManager rtl = (CarouselLayoutManager)
                laidOut(RecyclerView.HORIZONTAL, View.LAYOUT_DIRECTION_RTL).getLayoutManager();
        CarouselLayoutManager vertical = (CarouselLayoutManager)
                laidOut(RecyclerView.VERTICAL, View.LAYOUT_DIRECTION_LTR).getLayoutManager();
        // left, right, start, top
        assertArrayEquals(new int[] {0, 400, 0, 20}, bounds(CarouselKeylineState.of(horizontal)));
        // Horizontally the bounds span the full width 0 to 400 and take the top padding 20. In RTL
        // only the start changes, to the right edge 400. Vertically left and right take the
        // padding: 10 and 400 - 30 = 370, and top is 0.
        assertArrayEquals(new int[] {0, 400, 400, 20}, bounds(CarouselKeylineState.of(rtl)));
        assertArrayEquals(new int[] {10, 370, 0, 0}, bounds(CarouselKeylineState.of(vertical)));
    }

    /**
     * Records each drawn line as start and end points rounded to whole numbers plus the paint
     * colour in ARGB hex, instead of drawing.
     */
    static final class RecordingCanvas extends Canvas {
        final List<String> lines = new ArrayList<>();

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            lines.add(String.format("%.0f,%.0f-%.0f,%.0f #%08X", startX, startY, stopX, stopY, paint.getColor()));
        }
    }

    @Test
    public void debugDecorationDrawsOneLinePerKeylineAtItsOffset() {
        CarouselDebugDecoration decoration = new CarouselDebugDecoration();
        // Keylines at offsets 50 and 120, with second values 0 and 1, which pick the two line
        // colours seen below.
        decoration.keylines = List.of(new Keyline(50, 0f), new Keyline(120, 1f));
        RecordingCanvas horizontal = new RecordingCanvas();
        decoration.onDrawOver(horizontal, laidOut(RecyclerView.HORIZONTAL, View.LAYOUT_DIRECTION_LTR), null);
        RecordingCanvas vertical = new RecordingCanvas();
        decoration.onDrawOver(vertical, laidOut(RecyclerView.VERTICAL, View.LAYOUT_DIRECTION_LTR), null);

        // Horizontal: each line is vertical at its offset, from the top padding 20 to 200 - 40 =
        // 160. Vertical: each line is horizontal, from the left padding 10 to 370. The colour is
        // 0xFFFF00FF for value 0 and 0xFF0000FF for value 1.
        assertEquals(List.of("50,20-50,160 #FFFF00FF", "120,20-120,160 #FF0000FF"), horizontal.lines);
        assertEquals(List.of("10,50-370,50 #FFFF00FF", "10,120-370,120 #FF0000FF"), vertical.lines);
        // The paint keeps the colour of the last keyline drawn.
        assertEquals(Color.BLUE, decoration.paint.getColor());
    }

    @Test
    public void layoutListenerPostsARefreshOnlyWhenTheBoundsChanged() {
        RecyclerView view = laidOut(RecyclerView.HORIZONTAL, View.LAYOUT_DIRECTION_LTR);
        List<Runnable> posted = new ArrayList<>();
        // The host records posted runnables instead of running them, so the test can count them
        // and run them later.
        View host = new View(RuntimeEnvironment.getApplication()) {
            @Override
            public boolean post(Runnable action) {
                return posted.add(action);
            }
        };
        CarouselLayoutListener listener =
                new CarouselLayoutListener((CarouselLayoutManager) view.getLayoutManager(), 0);
        // Old and new bounds are equal here, so nothing is posted. A width change from 400 to 500
        // posts exactly one refresh.
        listener.onLayoutChange(host, 0, 0, 400, 200, 0, 0, 400, 200);
        assertTrue(posted.isEmpty());
        listener.onLayoutChange(host, 0, 0, 500, 200, 0, 0, 400, 200);
        assertEquals(1, posted.size());

        // Running the posted refresh is what requests a new layout on the RecyclerView.
        assertFalse(view.isLayoutRequested());
        posted.get(0).run();
        assertTrue(view.isLayoutRequested());
    }
}
