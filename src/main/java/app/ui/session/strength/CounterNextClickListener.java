/*
 * Moves the counter fragment's ViewPager2 forward by one page on each click, using the pager's
 * default smooth scroll.
 */
package app.ui.session.strength;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.session.activity.CounterElementFragment;

public final class CounterNextClickListener implements View.OnClickListener {
    public final CounterElementFragment fragment;

    public CounterNextClickListener(CounterElementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CounterElementFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The fragment's viewPager must be assigned before the first click; otherwise an
        // uninitialized-property exception is thrown. The index is not checked here, so the pager
        // itself decides what happens past the last page.
        ViewPager2 viewPager2 = fragment.viewPager;
        if (viewPager2 != null) {
            viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
    }
}
