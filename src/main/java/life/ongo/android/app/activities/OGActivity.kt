/*
 * Hosts the main screen: a toolbar, a quick-action button and a bottom navigation whose four tabs
 * each own a NavHostFragment tagged bottomNavigation#0 to #3, with only the selected one attached.
 * onCreate takes its helpers from the application component, builds the tabs on a fresh start,
 * starts the maintenance check and asks Play for an app update. Each start offers to continue or
 * discard a saved run-tracker workout. The selected tab's NavController, published through
 * LiveData, takes up navigation and later deep links, and showSnackbar styles the top-anchored
 * messages shown here.
 */
package life.ongo.android.app.activities

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.forEach
import androidx.core.view.ViewCompat
import androidx.core.widget.AutoSizeableTextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.tasks.TaskExecutors
import io.intercom.android.sdk.Intercom
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import life.ongo.android.app.OGApplication
import life.ongo.android.app.extensions.SnackbarIcon
import life.ongo.android.app.extensions.dpToPx
import life.ongo.android.app.extensions.obtainNavHostFragment
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.models.api.community.OGCommunityType
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter
import life.ongo.android.app.utils.AuthUtil
import life.ongo.android.app.utils.file.OGFolder
import life.ongo.android.app.viewmodels.MaintenanceModeViewModel
import app.ongo.ui.handlers.ClearSavedWorkoutListener
import app.ongo.ui.handlers.NavigationBarSetup
import app.ongo.ui.handlers.QuickActionClickListener
import app.ongo.ui.handlers.SaveWorkoutDialogListener
import app.ongo.ui.handlers.SavedWorkoutCancelListener
import app.di.AppComponent
import app.manager.UpdateSnackbarHandler
import app.dialogs.FirstFragmentSelector
import app.dialogs.FragmentStateHolder
import app.dialogs.NavItemSelectedListener
import app.format.FileSerializerHolder
import timber.log.Timber

/*
 * Sets up the bottom navigation with a separate nav host for each top level item:
 * Home, Library, Community, Profile
 */
class OGActivity : AppCompatActivity() {

    /**
     * Assigned only by setupBottomNavigation, so it stays null until that runs; other classes can
     * read it but not replace it.
     */
    var bottomNavigation: BottomNavigationView? = null
        private set
    /**
     * Holds the selected tab's NavController; onNewIntent and onSupportNavigateUp do nothing while
     * it is null or has no value.
     */
    private var navControllerLiveData: LiveData<NavController>? = null
    private var toolbar: Toolbar? = null
    /**
     * Resolved on first use, which must come after setContentView in onCreate.
     */
    private val toolbarContainer: FrameLayout by lazy { findViewById<FrameLayout>(R.id.toolbarContainer) }

    /**
     * These three are filled at the top of onCreate; anything that reads them, including the
     * maintenance collector started in init, must run after that.
     */
    private lateinit var authUtil: AuthUtil
    lateinit var runTrackerAutoSaveUtil: FileSerializerHolder
    lateinit var maintenanceModeViewModel: MaintenanceModeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component: AppComponent = OGApplication.ogComponent
        authUtil = component.authUtil.get()
        runTrackerAutoSaveUtil = component.fileSerializerHolderProvider.get()
        maintenanceModeViewModel = component.maintenanceModeViewModel.get()

        setContentView(R.layout.activity_og)
        toolbar = findViewById(R.id.og_toolbar)
        setSupportActionBar(toolbar)

        val feedback = findViewById<ImageView>(R.id.action_button)
        val currentCommunity = OGCommunityManager.community
        // A community counts as running by its type or by this one fixed identifier; the flag
        // decides the button tint and goes to the click listener.
        val isRunningCommunity = (currentCommunity?.type == OGCommunityType.RUNNING) || (OGCommunityManager.communityIdentifier == "app.ongo.community.21cb4aa47ea1425baf1adc0504a656ec")
        if (!isRunningCommunity) {
            feedback.setColorFilter(getColor(R.color.colorPrimaryAction))
        }

        feedback.setOnClickListener(QuickActionClickListener(isRunningCommunity, this))

        // Only on a fresh start; after recreation onRestoreInstanceState builds the navigation, so
        // it is set up once per creation.
        if (savedInstanceState == null) {
            setupBottomNavigation()
        }

        // No status is fetched while the state's mode is DISMISSED.
        if (maintenanceModeViewModel.state.value.mode != MaintenanceModeViewModel.Mode.DISMISSED) {
            maintenanceModeViewModel.fetchStatus()
        }

        // Held weakly so the pending update check does not keep this activity alive.
        val act = WeakReference<Activity>(this)
        // The update manager checks Play for an update; the handler offers to install or restart
        val manager = AppUpdateManagerFactory.create(applicationContext ?: this)
        val ref = WeakReference(manager)
        val listener = UpdateSnackbarHandler(act, ref)
        // The success listener is called on the main thread.
        ref.get()?.appUpdateInfo?.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener)
    }

    init {
        /**
         * While maintenance is scheduled, show a snackbar whose action dismisses the notice
         */
        lifecycleScope.launchWhenStarted {
            // Collection begins only once the activity is started, after onCreate has set
            // maintenanceModeViewModel, and is suspended while it is stopped.
            maintenanceModeViewModel.state.collect(MaintenanceStatusCollector(this@OGActivity))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the NavigationBarSetup observer registered in setupBottomNavigation.
        navControllerLiveData?.removeObservers(this)
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts a login on an IO thread, off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            authUtil.login()
        }
    }

    override fun onStart() {
        super.onStart()

        // Every start that finds and decodes a saved workout shows the continue-or-discard dialog
        // again.
        val fileSerializer = runTrackerAutoSaveUtil.fileSerializer
        var tracker: RunTrackerPresenter? = null
        try {
            // A null stream leaves tracker null, so no dialog is shown.
            val stream = fileSerializer.fileUtil.openInput(OGFolder.RUN_TRACKER, "runTrackerSavedWorkout")
            if (stream != null) stream.use {
                val buffer = ByteArrayOutputStream()
                // Copies the stream byte by byte until read() returns -1 at its end, then decodes
                // the bytes as UTF-8 JSON.
                while (true) {
                    val read = stream.read()
                    if (read == -1) break
                    buffer.write(read)
                }
                val serialized = buffer.toString("UTF-8")
                // The target type is nullable, so a JSON null decodes to null and shows no dialog.
                tracker = Json.decodeFromString<RunTrackerPresenter?>(serialized)
            }
        } catch (ex: Exception) {
            // A read or decode failure is logged and leaves tracker null, so a corrupt
            // save never blocks start-up.
            Timber.e(ex)
        }
        if (tracker != null) {

            val continueListener = SaveWorkoutDialogListener(this, tracker)

            val discardListener = ClearSavedWorkoutListener(this)
            AlertDialog.Builder(this).apply {
                setTitle(R.string.run_tracker_continue_title)
                setMessage(R.string.run_tracker_continue_description)
                setPositiveButton(R.string.run_tracker_continue_continue, continueListener)
                setNegativeButton(R.string.run_tracker_continue_discard, discardListener)
                // Back or an outside tap cancels the dialog, which has its own handler apart from
                // discarding.
                setOnCancelListener(SavedWorkoutCancelListener(this@OGActivity))
            }.create().show()
        }
    }

    /**
     * Builds the four tab hosts, wires the tab listeners and publishes the selected tab's
     * NavController; called from onCreate on a fresh start and from onRestoreInstanceState after
     * recreation.
     */
    private fun setupBottomNavigation() {

        bottomNavigation = findViewById<BottomNavigationView>(R.id.bottom_navigation)

        // Set up the individual nav graphs with their respective hosts
        val navGraphIds = listOf(
            R.navigation.home,
            R.navigation.library,
            R.navigation.community,
            R.navigation.profile
        )

        // Null when the layout has no bottom_navigation view; then nothing is wired and
        // navControllerLiveData stays null.
        val navController = bottomNavigation?.let { bottomNavigation ->
            val fragmentManager = supportFragmentManager
            val startIntent = intent
            val tagLookup = SparseArray<String>()
            val selectedItemNavLiveData = MutableLiveData<NavController>()
            // Holds the graph id of index 0, not a tag, in a box shared with the back-stack
            // listener.
            val firstFragTag = Ref.IntRef()
            navGraphIds.forEachIndexed { i, navResId ->
                val tag = "bottomNavigation#$i"
                // The tag ties each host to its index; onNewIntent finds the hosts again by these
                // tags.
                val navHostFragment = fragmentManager.obtainNavHostFragment(tag, navResId, R.id.nav_host_container)
                val graphId = navHostFragment.navController.graph.id
                if (i == 0) {
                    firstFragTag.element = graphId
                }
                // Maps graph id to tag, so a menu item id, which must equal its graph id for the
                // check below, finds its host.
                tagLookup.put(graphId, tag)

                // Example: with the library graph's id selected, index 1 is attached and becomes
                // the LiveData value while indexes 0, 2 and 3 are detached.
                if (bottomNavigation.selectedItemId == graphId) {
                    selectedItemNavLiveData.value = navHostFragment.navController
                    // Only index 0 is made the primary navigation fragment here, and only when it
                    // is the selected tab.
                    val isPrimaryNav: Boolean = i == 0
                    fragmentManager.beginTransaction().apply {
                        attach(navHostFragment)
                        if (isPrimaryNav) {
                            setPrimaryNavigationFragment(navHostFragment)
                        }
                    }.commitNow()
                } else {
                    // commitNow applies each attach or detach at once, before the later lookups
                    // read the hosts.
                    fragmentManager.beginTransaction().apply {
                        detach(navHostFragment)
                    }.commitNow()
                }
            }

            // These values are shared with the listeners below, which update them
            val currentFragTag = Ref.ObjectRef<String?>()
            // With library selected this is bottomNavigation#1, firstFragmentTag is
            // bottomNavigation#0 and isOnFirstFragment starts false.
            currentFragTag.element = tagLookup.get(bottomNavigation.selectedItemId)
            val firstFragmentTag: String = tagLookup.get(firstFragTag.element)
            // Ref boxes let the listeners given them read and write one shared value, not copies.
            val isOnFirstFragment = Ref.BooleanRef()
            isOnFirstFragment.element = currentFragTag.element == firstFragmentTag

            val onNavDestinationSelected = NavItemSelectedListener(
                fragmentManager,
                tagLookup,
                currentFragTag,
                firstFragmentTag,
                isOnFirstFragment,
                selectedItemNavLiveData
            )
            bottomNavigation.setOnNavigationItemSelectedListener(onNavDestinationSelected)

            bottomNavigation.setOnNavigationItemReselectedListener(
                FragmentStateHolder(
                    tagLookup,
                    fragmentManager
                )
            )

            // Select the tab whose nav graph handles the start intent
            navGraphIds.forEachIndexed { i, navResId ->
                val fragment =
                    fragmentManager.obtainNavHostFragment("bottomNavigation#$i", navResId, R.id.nav_host_container)
                // Every tab's NavController is offered the start intent; a tab whose graph takes
                // it is selected, and if several take it the last one stays selected.
                if (fragment.navController.handleDeepLink(startIntent)) {
                    if (bottomNavigation.selectedItemId != fragment.navController.graph.id) {
                        // Setting selectedItemId runs the item-selected listener set above, the
                        // same path as a tap.
                        bottomNavigation.selectedItemId = fragment.navController.graph.id
                    }
                }
            }

            // Listen for back stack changes of the fragment manager
            val backStackChangeListener = FirstFragmentSelector(
                isOnFirstFragment,
                fragmentManager,
                firstFragmentTag,
                bottomNavigation,
                firstFragTag,
                selectedItemNavLiveData
            )

            fragmentManager.addOnBackStackChangedListener(backStackChangeListener)

            // Expose the NavController of the selected tab
            selectedItemNavLiveData
        }

        // The observer follows this activity's lifecycle and gets the current NavController and
        // each later one; onDestroy removes it.
        navController?.observe(this, NavigationBarSetup(this))

        navControllerLiveData = navController
    }

    /**
     * Hides or shows both the action bar and its container, so a hidden toolbar leaves no empty
     * space.
     */
    fun setToolbarVisible(visible: Boolean) {
        if (visible) {
            supportActionBar?.show()
        } else {
            supportActionBar?.hide()
        }

        toolbarContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Without requiresAction the snackbar lasts 7.5 seconds and actionText and actionHandler are
     * ignored; with it the bar stays until dismissed. The suppression covers the icon lambda
     * parameter shadowing the argument.
     */
    @Suppress("NAME_SHADOWING")
    fun showSnackbar(
        message: String,
        requiresAction: Boolean = false,
        icon: SnackbarIcon? = null,
        actionText: String = "Close",
        actionHandler: (() -> Unit)? = null,
    ) {
        // Returns without showing anything when the layout lacks ogActivityTop.
        val parentView = findViewById<View>(R.id.ogActivityTop) ?: return
        val snackbar = Snackbar.make(
            parentView,
            message,
            if (requiresAction) Snackbar.LENGTH_INDEFINITE else 7_500
        )

        icon?.let { icon ->
            val iconDrawable = icon
                .iconRes
                .let(snackbar.context::getDrawable)
            // A missing drawable leaves the text without an icon.
            iconDrawable?.run {
                // The icon is tinted with the action colour and set at the text's start, 16 dp
                // from it.
                this.setTint(snackbar.context.getColor(R.color.colorPrimaryAction))
                val textView =
                    snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                textView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    this,
                    null,
                    null,
                    null
                )
                textView?.compoundDrawablePadding =
                    16.dpToPx(snackbar.context)
            }
        }

        // Only indefinite snackbars get an action; its click runs actionHandler, which may be
        // null.
        if (requiresAction)
            snackbar.setAction(actionText) {
                actionHandler?.invoke()
            }

        // Gravity TOP and a fixed 58 dp height move the bar to the top of its parent, which needs
        // FrameLayout params.
        val params = snackbar.view.layoutParams as? FrameLayout.LayoutParams
        params?.gravity = Gravity.TOP
        params?.height = 58.dpToPx(this)
        snackbar.view.layoutParams = params
        snackbar.view.background = applicationContext.resources.getDrawable(R.drawable.bg_og_snackbar, null)
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.apply {
            this.maxLines = 3
        }

        // With window fitting off and the insets listener removed, the bar keeps its own padding
        // and is not padded by system bar insets.
        snackbar.view.fitsSystemWindows = false

        ViewCompat.setOnApplyWindowInsetsListener(snackbar.view, null)


        val textColor = getColor(R.color.ogGray6)
        // Reaches the message view through the snackbar view's first child, taken to be a
        // SnackbarContentLayout.
        val textView = ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView
        textView.setTextColor(textColor)
        snackbar.setActionTextColor(getColor(R.color.colorPrimaryAction))
        snackbar.setAnchorView(parentView)

        val textBox = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        textBox?.apply {
            this.gravity = Gravity.CENTER_VERTICAL
            this.typeface = ResourcesCompat.getFont(snackbar.context, R.font.scandia_regular)

            // Text shrinks from 14 sp to 12 sp in 1 sp steps to fit; from API 27 the platform
            // method is used, while older versions get it only when the view implements
            // AutoSizeableTextView.
            when {
                Build.VERSION.SDK_INT >= 27 -> this.setAutoSizeTextTypeUniformWithConfiguration(12, 14, 1, TypedValue.COMPLEX_UNIT_SP)
                this is AutoSizeableTextView -> (this as AutoSizeableTextView).setAutoSizeTextTypeUniformWithConfiguration(12, 14, 1, TypedValue.COMPLEX_UNIT_SP)
            }
        }
        val actionBox = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
        actionBox?.apply {
            this.typeface = ResourcesCompat.getFont(snackbar.context, R.font.scandia_medium)
            this.isAllCaps = false
        }
        snackbar.view.elevation = 24.dpToPx(snackbar.context).toFloat()


        // 20 dp on the left and 16 dp on the right, none above or below, since the fixed height
        // sets the bar's size.
        snackbar.view.setPadding(20.dpToPx(snackbar.context), 0, 16.dpToPx(snackbar.context), 0)
        snackbar.animationMode = Snackbar.ANIMATION_MODE_FADE
        snackbar.show()
    }

    /**
     * Rebuilds the tabs, which onCreate skipped, then restores the saved bar visibility,
     * defaulting to visible.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupBottomNavigation()
        setBottomViewVisible(savedInstanceState.getBoolean("showBottomView", true))
    }

    /**
     * The quick-action container is hidden or shown along with the bar.
     */
    fun setBottomViewVisible(visible: Boolean) {
        bottomNavigation?.visibility = if (visible) View.VISIBLE else View.GONE
        findViewById<View>(R.id.quickActionContainer)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setToolbarLogoVisible(visible: Boolean) {
        findViewById<ImageView>(R.id.og_toolbar_logo)?.run { visibility = if (visible) View.VISIBLE else View.GONE }
    }

    /**
     * Lets Intercom handle push messages and forwards deep links
     * to the NavController of the selected tab, or else of the tab whose graph lists them.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Intercom.client().handlePushMessage()

        // Intents without data still reach Intercom above but are not treated as deep links.
        if (intent?.data == null) return

        Timber.d("Deep link: ${intent.data}")
        // Works on a copy, so the received intent keeps its own flags.
        val newIntent = Intent(intent)
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The selected tab's NavController gets the link first; when it doesn't take it, the other
        // tabs' NavControllers are offered it, as at start-up. The one that takes it restarts the
        // app on the link.
        navControllerLiveData?.apply {
            // A null NavController counts as not handled; any() stops at the first index from 0 to
            // 3 whose host takes the link.
            if (value?.handleDeepLink(newIntent) != true) {
                (0..3).any { (supportFragmentManager.findFragmentByTag("bottomNavigation#$it") as? NavHostFragment)?.navController?.handleDeepLink(newIntent) == true }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        navControllerLiveData?.apply {
            // False when there is no selected NavController or it has nothing to go up to.
            return value?.navigateUp() ?: false
        }
        return false
    }

    /** A toolbar action shown with its word (app:actionLayout) takes the tap as its icon would. */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Listeners are set again each time the menu is prepared, replacing earlier ones on the
        // same views.
        menu.forEach { item -> item.actionView?.setOnClickListener { menu.performIdentifierAction(item.itemId, 0) } }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // True when the bar was never set up or is visible, matching the restore default, so only
        // an explicit hide survives recreation.
        outState.putBoolean("showBottomView", (bottomNavigation == null || bottomNavigation!!.visibility == View.VISIBLE))
        super.onSaveInstanceState(outState)
    }

    companion object

}
