/*
 * Declares a class whose only member is an empty companion object.
 */
package app.ongo.ui.settings

class DownloadNavDirections {
    companion object {
    }
}
