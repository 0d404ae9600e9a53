/*
 * Declares an empty class that has only an empty companion object and carries no state or
 * behaviour.
 */
package app.ongo.onboarding.listeners

class PlaceholderArgsOne {
    companion object
}
