package app.community.search;

import h.a.a;

import life.ongo.android.app.repositories.OGHealthDataRepository;
import life.ongo.android.app.viewmodels.MeasurementsInputViewModel;

/**
 * Builds a new MeasurementsInputViewModel on each get(), backed by the health data repository.
 */
public final class MeasurementsInputViewModelFactory implements a {
   public final a<OGHealthDataRepository> repositoryProvider;

   public MeasurementsInputViewModelFactory(a<OGHealthDataRepository> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }

   @Override
   public Object get() {
      return new MeasurementsInputViewModel(this.repositoryProvider.get());
   }
}
