/*
 * Help action on the community share screen: it first leaves the screen with navigateUp, then
 * shows the support dialog through the fragment's ActivityHelper, and finally records an analytics
 * event carrying the draft parameters.
 */
package app.community.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.Map;

import app.manager.AnalyticsTracker;
import app.support.ActivityHelper;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.community.CommunityShareFragment;

public final class HelpClickListener implements View.OnClickListener {
    public final CommunityShareFragment fragment;

    public HelpClickListener(CommunityShareFragment communityShareFragment) {
        this.fragment = communityShareFragment;
    }

    @Override
    public final void onClick(View view) {
        CommunityShareFragment fragment = this.fragment;
        NavController controller = NavHostFragment.findNavController(fragment);
        controller.navigateUp();
        ActivityHelper supportUtil = fragment.factory;
        // factory is a late-initialised property; if it is unset this throws
        // UninitializedPropertyAccessException reporting supportUtil, after navigateUp has already
        // run and before any event is tracked.
        if (supportUtil == null) {
            Intrinsics.throwUninitializedPropertyAccessException("supportUtil");
            throw null;
        }
        supportUtil.showSupportDialog(fragment.getActivity());
        Map<String, Object> properties = fragment.buildDraftParams(fragment.getDraftType());
        // Tracked only after showSupportDialog returns.
        AnalyticsTracker.track("community-new-post-pressed-help", properties);
    }
}
