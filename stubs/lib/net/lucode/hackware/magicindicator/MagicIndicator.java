/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves:
 * a container that follows a ViewPager's page; it keeps the selected page.
 */
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MagicIndicator extends FrameLayout {
    private int selected;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPageSelected(int position) {
        selected = position;
        invalidate();
    }
}
