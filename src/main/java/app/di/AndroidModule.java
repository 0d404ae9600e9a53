/*
 * Empty type with no members; AppComponent stores it and passes it to several provider factories.
 */
package app.di;

public final class AndroidModule {}
