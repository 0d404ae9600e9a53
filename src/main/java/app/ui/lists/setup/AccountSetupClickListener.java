/*
 * Handles a press on an account setup option button by passing the option's value to the listener
 * held by the row's view holder.
 */
package app.ui.lists.setup;

import android.view.View;

import life.ongo.android.app.models.local.onboarding.AccountSetupOption;

public final class AccountSetupClickListener implements View.OnClickListener {
   public final AccountSetupAdapter.AccountSetupViewHolder holder;
   public final AccountSetupOption option;

   public AccountSetupClickListener(AccountSetupAdapter.AccountSetupViewHolder holder, AccountSetupOption option) {
      this.holder = holder;
      this.option = option;
   }

   @Override
   public final void onClick(View view) {
      AccountSetupAdapter.AccountSetupViewHolder holder = this.holder;
      AccountSetupOption option = this.option;
      // The option is fixed when the listener is created at bind time, so each rebind must install
      // a new listener.
      holder.listener.onOptionSelected(option.getValue());
   }
}
