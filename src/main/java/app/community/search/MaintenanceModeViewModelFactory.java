package app.community.search;

import app.network.api.SystemUploadService;

import app.prefs.Settings;

import h.a.a;

import life.ongo.android.app.viewmodels.MaintenanceModeViewModel;

/**
 * Builds a new MaintenanceModeViewModel on each get(), asking each provider once per call.
 */
public final class MaintenanceModeViewModelFactory implements a {
   public final a<SystemUploadService> modeProvider;
   public final a<Settings> useCaseProvider;

   public MaintenanceModeViewModelFactory(a<SystemUploadService> modeProvider, a<Settings> useCaseProvider) {
      this.modeProvider = modeProvider;
      this.useCaseProvider = useCaseProvider;
   }

   @Override
   public Object get() {
      // The upload service goes before the settings, matching the view model's parameter order.
      return new MaintenanceModeViewModel(this.modeProvider.get(), this.useCaseProvider.get());
   }
}
