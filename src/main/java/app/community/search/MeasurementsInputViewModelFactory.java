/*
 * Supplies a new MeasurementsInputViewModel backed by the health data repository each time get is
 * called.
 */
package app.community.search;

import javax.inject.Provider;

import life.ongo.android.app.repositories.OGHealthDataRepository;
import life.ongo.android.app.viewmodels.MeasurementsInputViewModel;

public final class MeasurementsInputViewModelFactory implements Provider {
   public final Provider<OGHealthDataRepository> repositoryProvider;

   public MeasurementsInputViewModelFactory(Provider<OGHealthDataRepository> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }

   @Override
   public Object get() {
      // The repository is fetched on each call, so whether view models share it depends on the
      // provider.
      return new MeasurementsInputViewModel(this.repositoryProvider.get());
   }
}
