/*
 * Installs a GridLayoutManager and an item decoration whose offsets split the spacing among the
 * cells of each row, through one shared stateless instance. Each call adds another decoration, so
 * calling it twice on one list adds the offsets twice.
 */
package appUtil;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Sets a RecyclerView up as a grid with even spacing between its cells.
 */
public class RecylerViewSupporInit {
    private static final RecylerViewSupporInit instance = new RecylerViewSupporInit();

    public static RecylerViewSupporInit getRecylerViewSupporInit() {
        return instance;
    }

    public void initGridLayoutManager(RecyclerView recyclerView, Context context, final int spanCount, int orientation, boolean hasFixedSize, final int spacing, final boolean includeEdge) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount, orientation, false));
        recyclerView.setHasFixedSize(hasFixedSize);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int column = parent.getChildAdapterPosition(view) % spanCount;
                // With spanCount 3 and spacing 30, columns get left/right 30/10, 20/20, 10/30, so
                // edges get full spacing, gaps 30 and every cell 40; without includeEdge they get
                // 0/20, 10/10, 20/0.
                if (includeEdge) {
                    outRect.left = spacing - column * spacing / spanCount;
                    outRect.right = (column + 1) * spacing / spanCount;
                    outRect.bottom = spacing;
                } else {
                    outRect.left = column * spacing / spanCount;
                    outRect.right = spacing - (column + 1) * spacing / spanCount;
                    outRect.top = spacing;
                }
            }
        });
    }
}
