/*
 * Builds a Google Play services FusedLocationProviderClient, the client used to request device
 * locations, from the injected Context.
 */
package app.di;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import javax.inject.Provider;

import android.content.Context;

public final class FusedLocationClientFactory implements Provider {
  public final LocationModule locationModule;

  public final Provider<Context> contextProvider;

  @Override
public Object get() {
    Context context = contextProvider.get();
    // Reads the shared location API constant; the value itself is not used.
    Api<Api.ApiOptions.NoOptions> api = LocationServices.API;
    // A new client is made on every call; nothing here keeps or reuses one. The Context passed in
    // is the one this client holds for its whole life.
    return new FusedLocationProviderClient(context);
  }

  public FusedLocationClientFactory(LocationModule locationModule, Provider<Context> contextProvider) {
    this.locationModule = locationModule;
    this.contextProvider = contextProvider;
  }
}
