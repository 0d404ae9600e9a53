package life.ongo.android.app.extensions

import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment

/**
 * Returns the nav host fragment stored under the tag, or creates one for the graph, adds it to the
 * container under that tag and returns it.
 */
fun FragmentManager.obtainNavHostFragment(fragmentTag: String, navGraphId: Int, containerId: Int): NavHostFragment {
    (findFragmentByTag(fragmentTag) as NavHostFragment?)?.let { return it }

    val navHostFragment = NavHostFragment.create(navGraphId)
    beginTransaction()
        .add(containerId, navHostFragment, fragmentTag)
        .commitNow()
    return navHostFragment
}
