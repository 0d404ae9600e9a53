/*
 * Lists account setup options, each showing an icon and a title with a button. Pressing the button
 * sends the option's value string to the AccountSetupListener given to the adapter. The listener
 * passes from the adapter to each holder at creation, and from the holder to
 * AccountSetupClickListener at bind.
 */
package app.ui.lists.setup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android.R;

import java.util.List;

import life.ongo.android.app.models.local.onboarding.AccountSetupOption;

public final class AccountSetupAdapter extends RecyclerView.Adapter {
   public final AccountSetupAdapter.AccountSetupListener listener;
   public final List<AccountSetupOption> options;

   public AccountSetupAdapter(List<AccountSetupOption> dataSet, AccountSetupAdapter.AccountSetupListener listener) {
      super();
      this.options = dataSet;
      this.listener = listener;
   }

   @Override
   public int getItemCount() {
      // The options list must not be null, because size is called on it without a check.
      return this.options.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      AccountSetupAdapter.AccountSetupViewHolder holder = (AccountSetupAdapter.AccountSetupViewHolder)viewHolder;
      AccountSetupOption option = this.options.get(position);
      // The views are looked up on every bind rather than cached in the holder.
      ImageView icon = (ImageView)holder.view.findViewById(R.id.accountSetupOptionIcon);
      TextView title = (TextView)holder.view.findViewById(R.id.accountSetupOptionTitle);
      View button = holder.view.findViewById(R.id.accountSetupOptionButton);
      icon.setImageResource(option.getIcon());
      title.setText(option.getTitle());
      // A new click listener is set on each bind so it reports the option now shown; only the
      // button reacts, not the whole row.
      button.setOnClickListener(new AccountSetupClickListener(holder, option));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_setup_option, parent, false);
      return new AccountSetupAdapter.AccountSetupViewHolder(view, this.listener);
   }

   /**
    * Receives the value of the option whose button was pressed.
    */
   public interface AccountSetupListener {
      void onOptionSelected(String value);
   }

   public static final class AccountSetupViewHolder extends RecyclerView.ViewHolder {
      public final View view;
      public final AccountSetupAdapter.AccountSetupListener listener;

      public AccountSetupViewHolder(View view, AccountSetupAdapter.AccountSetupListener listener) {
         super(view);
         this.listener = listener;
         this.view = view;
      }
   }
}
