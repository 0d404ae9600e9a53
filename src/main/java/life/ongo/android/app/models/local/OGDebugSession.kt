/*
 * Builds a fixed, in-memory track for debugging without any API data. The builders chain downward:
 * the track wraps one pack, the pack wraps one session, and the session carries a constant id plus
 * two elements. Every call constructs new objects, so callers may change what they receive without
 * affecting later calls. Any builder can also be called on its own to get just that level.
 */
package life.ongo.android.app.models.local

import life.ongo.android.app.models.api.session.OGElement
import life.ongo.android.app.models.api.session.OGElementContent
import life.ongo.android.app.models.api.session.OGPack
import life.ongo.android.app.models.api.session.OGSession
import life.ongo.android.app.models.api.session.OGTrack

object OGDebugSession {

    /**
     * This is a compile-time constant, so code elsewhere can match a session against this id;
     * session() assigns it to the objectId of the session it creates.
     */
    const val sessionId = "debug_b9088935-fb8b-4bbc-9210-ea5195ab75ac"

    fun track(): OGTrack {
        val track = OGTrack()
        track.packs = listOf(pack())
        // Only the track sets apiVersion, to 6; pack and session set nothing beyond their nested
        // list, id and elements.
        track.apiVersion = 6

        return track
    }

    fun pack(): OGPack {
        val pack = OGPack()
        // Nesting works through calls rather than shared instances, so each pack gets its own
        // session list.
        pack.sessions = listOf(session())
        return pack
    }

    fun session(): OGSession {
        val session = OGSession()
        session.objectId = sessionId
        session.elements = elements()

        return session
    }

    /**
     * There are two elements, one per rendering type. The markdown element holds its text in
     * description, while the quote element holds its text and author in an OGElementContent
     * instead.
     */
    fun elements(): List<OGElement> {
        return listOf(
            OGElement().also {
                it.type = "og.markdown"
                it.description = "Hello world!"
                // Orderings 0 and 1 put the markdown element first and the quote second wherever
                // elements are sorted by ordering.
                it.ordering = 0
            },
            OGElement().also {
                it.type = "og.quote"
                val content = OGElementContent()
                // The quote text holds four newline separators, so it spans five paragraphs, and
                // it ends with a trailing space.
                content.quote =
                    "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nullam fringilla, dolor vitae rutrum tempor, urna ex venenatis odio, eu rhoncus libero justo ut ligula. Pellentesque habitant morbi tristique senectus et netus et malesuada fames ac turpis egestas. Duis blandit euismod quam. Nam vehicula arcu a neque fringilla, vel pellentesque libero dignissim. Sed consequat facilisis gravida. Ut feugiat, sem non elementum porta, velit ipsum ultricies ligula, non dignissim magna libero eget est. Suspendisse eget tempus leo. Donec mi nunc, ornare non tempus eget, congue eu enim. Duis a volutpat metus, in sollicitudin tellus. Aenean turpis ipsum, venenatis quis nulla quis, ultrices tincidunt leo.\nIn quis quam nunc. Morbi a dignissim dolor, in mattis dolor. Etiam augue tellus, pharetra in mi vel, maximus efficitur nisi. Nam vel viverra ante. Pellentesque ac lobortis diam, ac fringilla magna. Aenean ultrices consectetur dolor, posuere efficitur felis sodales sit amet. Sed metus urna, accumsan ut mauris nec, efficitur volutpat velit. In dapibus urna ac ipsum tincidunt suscipit.\nPraesent finibus purus in consectetur consectetur. Maecenas convallis ante nibh, sit amet pulvinar massa dapibus et. Aenean non magna non quam volutpat congue. Aliquam sollicitudin, augue vel pulvinar egestas, libero ligula scelerisque arcu, vitae pretium nisi mauris varius elit. Sed in finibus nisl, vel rhoncus justo. Nullam accumsan enim sed dictum rhoncus. Aenean vulputate blandit massa ornare eleifend. Aenean tincidunt nulla vel vulputate hendrerit. Nunc sollicitudin pharetra ipsum at varius. Aliquam ligula nisi, accumsan sit amet varius eu, porta ac ipsum. Sed risus urna, viverra eu justo in, ultricies aliquet neque. Ut cursus finibus libero at accumsan. Aliquam aliquam, quam at lacinia suscipit, nibh purus luctus velit, non facilisis nibh risus pretium enim.\nSed egestas nisl non blandit maximus. Nam bibendum mi quis ligula maximus consequat. Etiam egestas quam vel sem tincidunt, quis auctor est pulvinar. Nunc fringilla iaculis orci, at dictum neque luctus sit amet. Nunc eu sapien et erat commodo facilisis. In vel dapibus sem. Proin non rutrum odio. Aenean eget tortor at velit faucibus ultricies in ut urna. Cras a egestas turpis. Integer eget ante sit amet felis commodo ultrices.\nMaecenas tincidunt pharetra commodo. Vestibulum lacinia egestas neque ac laoreet. Cras imperdiet est mi, nec sagittis arcu vulputate eget. In sit amet cursus purus. Etiam id tellus arcu. Vivamus eget lobortis est. Morbi scelerisque quis ipsum et vestibulum. Proin sed libero sed lacus laoreet pellentesque. Cras faucibus malesuada odio, vel pulvinar libero. Aliquam dignissim felis consectetur leo vulputate hendrerit. Vestibulum tempus lacus ut nulla laoreet sollicitudin. Nullam risus erat, cursus vel convallis ac, pretium quis ante. In porta eros arcu, sit amet aliquet orci interdum nec. Nullam feugiat euismod sem tempor semper. "
                content.author = "Some guy on the internet"

                it.content = content
                it.ordering = 1
            }
        )
    }
}
