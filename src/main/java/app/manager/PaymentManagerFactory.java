/*
 * Dependency-injection provider that builds a new OGPaymentManager on each get() call. By type,
 * paymentApiProvider supplies a FileUtil and configProvider a SubscriptionApi, which go in second
 * and third after the Context.
 */
package app.manager;

import javax.inject.Provider;

import android.content.Context;

import app.file.FileUtil;
import app.network.api.SubscriptionApi;

import life.ongo.android.app.managers.OGPaymentManager;

public final class PaymentManagerFactory implements Provider {

  public final Provider<Context> contextProvider;
  public final Provider<FileUtil> paymentApiProvider;
  public final Provider<SubscriptionApi> configProvider;

  public PaymentManagerFactory(Provider<Context> contextProvider, Provider<FileUtil> paymentApiProvider,
      Provider<SubscriptionApi> configProvider) {
    super();
    this.contextProvider = contextProvider;
    this.paymentApiProvider = paymentApiProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    // The raw Provider returns Object, so whoever calls get() must cast the result to
    // OGPaymentManager.
    return new OGPaymentManager(this.contextProvider.get(), this.paymentApiProvider.get(),
        this.configProvider.get());
  }
}
