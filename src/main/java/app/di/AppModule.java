/*
 * Empty type whose instance AppComponent passes to each Retrofit service factory.
 */
package app.di;

public final class AppModule {

}
