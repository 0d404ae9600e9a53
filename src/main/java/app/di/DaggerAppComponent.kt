package app.di

/**
 * The name OGApplication builds the graph through; AppComponent holds the builder itself.
 */
typealias DaggerAppComponent = AppComponent
