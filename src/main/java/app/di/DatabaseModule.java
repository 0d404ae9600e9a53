/*
 * Empty module type taken by DatabaseFactory and the six DAO factories.
 */
package app.di;

public final class DatabaseModule {}
