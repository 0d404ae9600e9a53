/*
 * Creates a PaywallViewModel from the injected OGPaymentManager; each get call builds a new view
 * model, whose plan flow comes from that manager.
 */
package app.community.search;

import javax.inject.Provider;

import life.ongo.android.app.managers.OGPaymentManager;

public final class PaywallViewModelFactory implements Provider {
   public final Provider<OGPaymentManager> paymentManagerProvider;

   public PaywallViewModelFactory(Provider<OGPaymentManager> paymentManagerProvider) {
      this.paymentManagerProvider = paymentManagerProvider;
   }

   @Override
   public Object get() {
      return new PaywallViewModel(this.paymentManagerProvider.get());
   }
}
