/*
 * Reacts to each new list of session elements by pushing the current track and session details,
 * the graph metadata and the elements into the fragment's pager adapter, then rebuilding the page
 * keys and refreshing the pager. A null list is treated as empty. Each element gets a key, then
 * one closing "sessionComplete" key is added, so the pager has one page more than there are
 * elements. After a restore the pager jumps to the saved index once, and the progress bar's
 * maximum allows 100 units per page.
 */
package app.session.ui;

import android.widget.ProgressBar;

import androidx.viewpager2.widget.ViewPager2;

import app.idcache.SessionPagerAdapter;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.session.SessionFragment;
import life.ongo.android.app.models.api.common.OGObject;
import life.ongo.android.app.models.api.session.OGElement;
import life.ongo.android.app.models.api.session.OGSession;
import life.ongo.android.app.models.api.session.OGTrack;
import life.ongo.android.app.models.local.session.SessionElementMetaData;

public final class SessionElementsObserver implements Observer<Object> {
    public final SessionFragment fragment;

    public SessionElementsObserver(SessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SessionFragment fragment = this.fragment;
        List elements = (List<? extends OGElement>) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (elements == null) {
            elements = EmptyList.INSTANCE;
        }

        // The track id and title fall back to empty strings when there is no current track or the
        // value is null, so the adapter setters never receive null.
        OGObject track = fragment.getSessionManager().getCurrentTrack();
        String objectId = track != null ? track.getObjectId() : null;
        if (objectId == null) {
            objectId = "";
        }
        OGTrack track2 = fragment.getSessionManager().getCurrentTrack();
        String title = track2 != null ? track2.getTitle() : null;
        if (title == null) {
            title = "";
        }
        OGObject object = fragment.getSessionManager().getCurrentSession();
        if (object != null) {
            object.getObjectId();
        }
        // The session title goes to setSessionType, while setSessionName receives the track title.
        OGSession session = fragment.getSessionManager().getCurrentSession();
        String title2 = session != null ? session.getTitle() : null;
        if (title2 == null) {
            title2 = "";
        }
        OGSession session2 = fragment.getSessionManager().getCurrentSession();
        Boolean allowSpeechSynthesis = session2 != null ? session2.getAllowSpeechSynthesis() : null;
        // True when there is no current session or its allowSpeechSynthesis flag is null;
        // otherwise it takes the flag's value.
        boolean isComplete = allowSpeechSynthesis == null || allowSpeechSynthesis.booleanValue();

        SessionPagerAdapter sessionPagerAdapter = fragment.viewAdapter;

        // Throws when the fragment's viewAdapter has not been assigned, so element data must only
        // arrive after the adapter is set up.
        if (sessionPagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewAdapter");
            throw null;
        } else {
            sessionPagerAdapter.setSessionId(objectId);
            sessionPagerAdapter.setSessionName(title);
            sessionPagerAdapter.setSessionType(title2);
            sessionPagerAdapter.setCompleted(isComplete);
            List<SessionElementMetaData> graphMetaData = fragment.getSessionManager().getSessionGraph().getGraphMetaData();
            Intrinsics.checkNotNullParameter(graphMetaData, "<set-?>");
            sessionPagerAdapter.setMetaData(graphMetaData);
            Intrinsics.checkNotNullParameter(elements, "value");
            sessionPagerAdapter.setElements(elements);
            // Counts occurrences of each object id to make page keys unique, adding "#n" for the
            // nth repeat; ids [a, b, a, a] become keys a, b, a#2, a#3.
            ArrayList arrayList = new ArrayList();
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            Iterator it = elements.iterator();
            while (it.hasNext()) {
                String objectId2 = ((OGElement) it.next()).getObjectId();
                Object obj3 = linkedHashMap.get(objectId2);
                if (obj3 == null) {
                    obj3 = 0;
                }
                int intValue = ((Number) obj3).intValue() + 1;
                arrayList.add(intValue > 1 ? objectId2 + "#" + intValue : objectId2);
                linkedHashMap.put(objectId2, intValue);
            }
            // This trailing key stands for the completion page after the last element.
            arrayList.add("sessionComplete");
            sessionPagerAdapter.setElementUuids(arrayList);
            sessionPagerAdapter.notifyDataSetChanged();
            // The restored flag is cleared after one use, so later element updates leave the
            // current page alone; a negative index skips the jump but still clears the flag.
            if (fragment.getRestored()) {
                int i = fragment.getRestoredIndex();
                if (i >= 0) {
                    ViewPager2 viewPager2 = fragment.viewPager;
                    if (viewPager2 != null) {
                        viewPager2.setCurrentItem(i, false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                        throw null;
                    }
                }
                fragment.setRestored(false);
            }
            ProgressBar progressBar = fragment.viewIndicator;
            if (progressBar != null) {
                // One extra page is counted for completion: with 4 elements the maximum is 500.
                progressBar.setMax((elements.size() + 1) * 100);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewIndicator");
                throw null;
            }
        }
    }
}
