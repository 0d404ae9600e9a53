package app.manager;

import android.content.Context;

import app.file.FileUtil;
import app.network.api.SubscriptionApi;

import life.ongo.android.app.managers.OGPaymentManager;

/**
 * Providers are stored, not resolved, so nothing is created until get() is called.
 */
public final class PaymentManagerFactory implements h.a.a {

  public final h.a.a<Context> contextProvider;
  public final h.a.a<FileUtil> paymentApiProvider;
  public final h.a.a<SubscriptionApi> configProvider;

  public PaymentManagerFactory(h.a.a<Context> contextProvider, h.a.a<FileUtil> paymentApiProvider,
      h.a.a<SubscriptionApi> configProvider) {
    super();
    this.contextProvider = contextProvider;
    this.paymentApiProvider = paymentApiProvider;
    this.configProvider = configProvider;
  }

  /**
   * Each call builds a new OGPaymentManager, passing Context, FileUtil and SubscriptionApi in that
   * order.
   */
  @Override
  public Object get() {
    return new OGPaymentManager(this.contextProvider.get(), this.paymentApiProvider.get(),
        this.configProvider.get());
  }
}
