/*
 * Binds the onboarding landing layout without setting any values. The constructor gathers every
 * view by id through mapBindings, gives the views to the superclass and marks the single
 * full-rebind bit, which executeBindings then only clears. After construction the dirty word
 * therefore only ever holds 0 or 1.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

public class OnboardingLandingBindingImpl extends OnboardingLandingBinding {

        /**
         * Every view is found by its id. Slots 1 to 16 are filled this way and slot 0 is the root,
         * so mapBindings gets 17 slots.
         */
        public static final SparseIntArray viewsWithIds;

        static {
            viewsWithIds = new SparseIntArray();
            viewsWithIds.put(R.id.onboardingLandingBackground, 1);
            viewsWithIds.put(R.id.onboardingLandingHeroImage, 2);
            viewsWithIds.put(R.id.onboardingLandingButtonContainer, 3);
            viewsWithIds.put(R.id.onboardingLandingDescription, 4);
            viewsWithIds.put(R.id.onboardingCreateAccountButton, 5);
            viewsWithIds.put(R.id.onboardingFacebookButton, 6);
            viewsWithIds.put(R.id.onboardingLandingLoginContainer, 7);
            viewsWithIds.put(R.id.onboardingLandingLoginDesc, 8);
            viewsWithIds.put(R.id.onboardingLandingLoginButton, 9);
            viewsWithIds.put(R.id.onboardingLandingDisclaimerContainer, 10);
            viewsWithIds.put(R.id.onboardingLandingDisclaimer, 11);
            viewsWithIds.put(R.id.onboardingLandingTos, 12);
            viewsWithIds.put(R.id.onboardingLandingDisclaimerAnd, 13);
            viewsWithIds.put(R.id.onboardingLandingPrivacy, 14);
            viewsWithIds.put(R.id.onboardingLandingPoweredByOngo, 15);
            viewsWithIds.put(R.id.onboardingLandingEndpointSpinner, 16);
        }

        public final ConstraintLayout rootLayout;

        /**
         * 1 means a rebind is pending. The constructor replaces the starting -1 with 1.
         */
        public long dirtyFlags = -1;

        // Collects the layout's views by index; index 0 is the root view
        public OnboardingLandingBindingImpl(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewsWithIds));
        }

        private OnboardingLandingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {

            // The cast order must match the superclass parameters. For example, slot 5 is the
            // create-account button and slot 16 the endpoint spinner.
            super(bindingComponent, root, 0,
                    (Button) views[5], (Button) views[6], (ImageView) views[1], (LinearLayout) views[3], (TextView) views[4],
                    (TextView) views[11], (TextView) views[13], (LinearLayout) views[10], (Spinner) views[16],
                    (ImageView) views[2], (TextView) views[9], (LinearLayout) views[7], (TextView) views[8],
                    (ImageView) views[15], (TextView) views[14], (TextView) views[12]);

            View constraintLayout = (View) views[0];
            rootLayout = (ConstraintLayout) constraintLayout;
            // Clears the root's binding tag once mapBindings has used it to find the view.
            rootLayout.setTag(null);
            // Lets the library get this binding back from the root view.
            root.setTag(R.id.dataBinding, this);
            synchronized (this) {
                dirtyFlags = 1L;
            }
            // Runs executeBindings later rather than here, and that pass clears the bit set just
            // above.
            requestRebind();

        }

        /**
         * With no bound values there are no views to update. Resetting the flags is all a pass has
         * to do, and it makes hasPendingBindings return false.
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

        /**
         * Returns true only between a constructor or invalidateAll call and the next pass.
         */
        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }


        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
    }
