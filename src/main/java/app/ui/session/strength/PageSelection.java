package app.ui.session.strength;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Slot width and gap between slots in pixels, both fixed when the object is built. Each page is
 * pulled towards the current one so neighbouring numbers sit one slot plus one gap apart.
 */
public final class PageSelection implements ViewPager2.PageTransformer {
    public final int pageWidth;
    public final int pageMargin;

    /**
     * Width comes first, then the gap.
     */
    public PageSelection(int i, int i2) {
        this.pageWidth = i;
        this.pageMargin = i2;
    }

    @Override
    public final void transformPage(View page, float position) {
        // Position 1 is the next page, so it moves left by the page width less one slot and gap.
        float offset = page.getWidth() - (this.pageWidth + this.pageMargin);
        page.setTranslationX(-position * offset);
    }
}
