/*
 * Holds an empty companion object and declares no navigation actions.
 */
package app.community.listeners

class CommunityFragmentDirections2 {
    companion object {
    }
}
