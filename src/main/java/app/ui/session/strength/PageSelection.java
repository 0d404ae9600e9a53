package app.ui.session.strength;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page position and total page count, both fixed when the object is built.
 */
public final class PageSelection implements ViewPager2.g_2 {
    public final int pageCount;
    public final int position;

    /**
     * Position comes first, then the page count.
     */
    public PageSelection(int i, int i2) {
        this.position = i;
        this.pageCount = i2;
    }
}
