/*
 * An empty, non-final class with no members of its own beyond Object's.
 */
package app.downloads;

public class SessionDownloadBase {
}
