/*
 * Keeps one process-wide engine, with one group per activity and managers keyed to fragment view
 * lifecycle owners. bind stores a request per player view and hands it to the manager whose bucket
 * holds that view. Otherwise the request waits and is retried on each attach.
 */
package kohii.v1.exoplayer

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.ui.PlayerView
import kohii.v1.core.EngineSetUp1
import kohii.v1.core.EngineStickManager
import kohii.v1.core.EngineUnstickManager
import kohii.v1.core.Group
import kohii.v1.core.Manager
import kohii.v1.core.MemoryMode
import kohii.v1.core.Binder
import kohii.v1.core.EngineConfig
import kohii.v1.core.PlayerFactory
import java.util.WeakHashMap

/**
 * The app's video engine: screens register a manager with the lists that show videos, and video
 * requests bind to player views inside them.
 */
class Kohii private constructor(context: Context, val config: EngineConfig) {

  companion object {
    @Volatile private var instance: Kohii? = null

    @JvmStatic
    operator fun get(context: Context): Kohii = instance ?: synchronized(this) {
      // Only the application context is kept, and the config builder passes through EngineSetUp1
      // before build.
      instance ?: Kohii(
          context.applicationContext,
          EngineConfig.Builder().also(EngineSetUp1).build()
      ).also { instance = it }
    }

    @JvmStatic
    operator fun get(fragment: Fragment): Kohii = get(fragment.requireContext())
  }

  val groups = mutableListOf<Group>()

  val playerFactory: PlayerFactory<PlayerView> =
    CreateKohiiBridgeCreator(PlayerConfig(), context)(context)

  /** Requests waiting for their view to show inside a registered bucket. */
  private val pending = WeakHashMap<PlayerView, Binder>()

  private val attachListener = object : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
      // Each attach retries the bind, and the listener removes itself once the request is bound or
      // gone.
      if (tryBind(view as PlayerView)) view.removeOnAttachStateChangeListener(this)
    }

    override fun onViewDetachedFromWindow(view: View) = Unit
  }

  /** The manager of the fragment's view, made on the first call. */
  fun register(fragment: Fragment, memoryMode: MemoryMode): Manager {
    val activity = fragment.requireActivity()
    val owner = fragment.viewLifecycleOwner
    val group = groups.firstOrNull { it.activity === activity }
        ?: Group(this, activity).also { groups.add(it) }
    // When EngineStickManager(owner)(group) gives null, a new manager for the view lifecycle owner
    // joins the group.
    return EngineStickManager(owner)(group)
        ?: Manager(this, group, owner, memoryMode).also { group.managers.add(it) }
  }

  /** Pauses every video of the fragment's view. */
  fun stopPlayback(fragment: Fragment) {
    val group = groups.firstOrNull { it.activity === fragment.activity } ?: return
    EngineUnstickManager(fragment.viewLifecycleOwner)(group)?.playbacks?.forEach { it.pause() }
  }

  fun bind(binder: Binder, container: PlayerView) {
    // A newer binder replaces the older one for the view. The listener is removed first, so it is
    // never added twice.
    pending[container] = binder
    container.removeOnAttachStateChangeListener(attachListener)
    if (!tryBind(container)) container.addOnAttachStateChangeListener(attachListener)
  }

  private fun tryBind(container: PlayerView): Boolean {
    // No pending request counts as done, so an extra listener detaches itself.
    val binder = pending[container] ?: return true
    // False leaves the request pending until a registered bucket holds the view.
    val manager = groups.flatMap { it.managers }.firstOrNull { it.findBucket(container) != null }
        ?: return false
    pending.remove(container)
    manager.bind(container, binder.media, binder.options)
    return true
  }
}
