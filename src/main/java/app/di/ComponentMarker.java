/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package app.di;

public interface ComponentMarker {}
