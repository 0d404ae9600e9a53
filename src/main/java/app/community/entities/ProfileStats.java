/*
 * Picks which three profile statistics to show for a community type: running communities get
 * distance, pace and session count, and every other type gets post, question and session count.
 */
package app.community.entities;

import java.util.Arrays;
import java.util.List;

import life.ongo.android.app.models.api.community.OGCommunityType;
import life.ongo.android.app.models.local.profile.ProfileStatType;

public final class ProfileStats {
    public static final List<ProfileStatType> getProfileStatTypes(OGCommunityType type) {
        // A null type throws NullPointerException at the switch, and the returned lists are
        // fixed-size.
        switch (type) {
            case RUNNING:
                return Arrays.asList(
                        ProfileStatType.RUN_DISTANCE,
                        ProfileStatType.RUN_PACE,
                        ProfileStatType.SESSION_COUNT
                );
            default:
                return Arrays.asList(
                        ProfileStatType.POST_COUNT,
                        ProfileStatType.QUESTION_COUNT,
                        ProfileStatType.SESSION_COUNT
                );
        }
    }
}
