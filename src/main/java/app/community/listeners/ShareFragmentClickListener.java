/*
 * Click handler on the community share screen that either routes to the payment screen or selects
 * a post type, depending on the current value of AuthUtil.loggedIn.
 */
package app.community.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Triple;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.extensions.NavControllerKt;
import life.ongo.android.app.fragments.community.CommunityShareFragment;
import life.ongo.android.app.fragments.payments.PaywallContext;
import life.ongo.android.app.utils.AuthUtil;

public final class ShareFragmentClickListener implements View.OnClickListener {
    public final CommunityShareFragment fragment;

    public ShareFragmentClickListener(CommunityShareFragment communityShareFragment) {
        this.fragment = communityShareFragment;
    }

    @Override
    public final void onClick(View view) {
        CommunityShareFragment fragment = this.fragment;
        Boolean notSubscribed = Boolean.FALSE;
        // Only a value equal to Boolean.FALSE takes the paywall path; a null or true value falls
        // through to onTypeSelected.
        if (Intrinsics.areEqual(AuthUtil.loggedIn.getValue(), notSubscribed)) {
            String context = PaywallContext.COMMUNITY_QUESTION.getContext();
            // The action carries the COMMUNITY_QUESTION paywall context and is navigated with
            // navigateSafe from this fragment's NavController.
            CommunityCreateFragmentDirections.ActionCommunityCreateFragmentToCommunityPaymentFragment action =
                    new CommunityCreateFragmentDirections.ActionCommunityCreateFragmentToCommunityPaymentFragment(null, context, true);
            NavController controller = NavHostFragment.findNavController(fragment);
            NavControllerKt.navigateSafe(controller, action);
        } else {
            // The same Boolean.FALSE object used in the comparison above becomes the triple's
            // second item, giving (2, false, true).
            fragment.onTypeSelected(new Triple<>(2, notSubscribed, Boolean.TRUE));
        }
    }
}
