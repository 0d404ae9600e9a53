package app.community.search;

import h.a.a;

import life.ongo.android.app.managers.OGPaymentManager;

public final class PaywallViewModelFactory implements a {
   public final a<OGPaymentManager> paymentManagerProvider;

   public PaywallViewModelFactory(a<OGPaymentManager> paymentManagerProvider) {
      this.paymentManagerProvider = paymentManagerProvider;
   }

   @Override
   public Object get() {
      // Builds a new PaywallViewModel on each get() with the provided payment manager.
      return new PaywallViewModel(this.paymentManagerProvider.get());
   }
}
