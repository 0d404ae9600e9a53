/*
 * Holds two single-element int arrays, exposed as shared static constants.
 */
package app.ongo.ui;

public final class AppResourceIds {
	public static final int[] primaryAttrIds = {2130969478};
	public static final int[] secondaryAttrIds = {2130968863};
}
