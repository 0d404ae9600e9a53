/*
 * Builds a MaintenanceModeViewModel from a SystemUploadService and the app Settings, creating a
 * new instance on every get call.
 */
package app.community.search;

import app.network.api.SystemUploadService;

import app.prefs.Settings;

import javax.inject.Provider;

import life.ongo.android.app.viewmodels.MaintenanceModeViewModel;

public final class MaintenanceModeViewModelFactory implements Provider {
   /**
    * modeProvider supplies the SystemUploadService and useCaseProvider the Settings, and the view
    * model receives them in that order.
    */
   public final Provider<SystemUploadService> modeProvider;
   public final Provider<Settings> useCaseProvider;

   public MaintenanceModeViewModelFactory(Provider<SystemUploadService> modeProvider, Provider<Settings> useCaseProvider) {
      this.modeProvider = modeProvider;
      this.useCaseProvider = useCaseProvider;
   }

   @Override
   public Object get() {
      return new MaintenanceModeViewModel(this.modeProvider.get(), this.useCaseProvider.get());
   }
}
