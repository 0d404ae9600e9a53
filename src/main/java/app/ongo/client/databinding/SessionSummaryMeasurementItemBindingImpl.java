/*
 * Binds a measurement item layout with no bound values. The three child views are found by id and
 * handed to the superclass, and a single dirty bit schedules one pass that only clears it.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

public class SessionSummaryMeasurementItemBindingImpl extends SessionSummaryMeasurementItemBinding {

        /**
         * Title, value and chevron sit in slots 1 to 3 and the root in slot 0, so mapBindings gets
         * four slots.
         */
        public static final SparseIntArray viewsWithIds;

        static {
            viewsWithIds = new SparseIntArray();
            viewsWithIds.put(R.id.sessionSummaryMeasurementItemTitle, 1);
            viewsWithIds.put(R.id.sessionSummaryMeasurementItemValue, 2);
            viewsWithIds.put(R.id.sessionSummaryMeasurementItemChevron, 3);
        }

        public final LinearLayout rootLayout;

        /**
         * Holds 1 while a pass is pending and 0 otherwise. The constructor replaces the starting
         * -1.
         */
        public long dirtyFlags = -1;

        // Collects the layout's views by index; index 0 is the root view
        public SessionSummaryMeasurementItemBindingImpl(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewsWithIds));
        }

        private SessionSummaryMeasurementItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {

            super(bindingComponent, root, 0,
                    (ImageView) views[3], (TextView) views[1], (TextView) views[2]);

            View linearLayout = (View) views[0];
            rootLayout = (LinearLayout) linearLayout;
            // Clears the root's binding tag once mapBindings has found the view, then stores the
            // binding on the view so it can be looked up later.
            rootLayout.setTag(null);
            root.setTag(R.id.dataBinding, this);
            synchronized (this) {
                dirtyFlags = 1L;
            }
            requestRebind();

        }

        /**
         * Nothing is bound, so a pass only resets the flags, which lets hasPendingBindings return
         * false afterwards.
         */
        @Override
        public void executeBindings() {
            synchronized (this) {
                dirtyFlags = 0;
            }
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    dirtyFlags = 1L;
            }
            requestRebind();
        }

        @Override
        public boolean setVariable(int variableId, Object variable)  {
            boolean variableSet = true;
                return variableSet;
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }


        /**
         * There are no observable fields here, so no field change is ever handled.
         */
        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
    }
