/*
 * Keeps an in-memory map from string keys to Bundles for the lifetime of the view model; getBundle
 * and putBundle log and swallow any map exception instead of throwing.
 */
package app.community.search;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import java.util.concurrent.ConcurrentHashMap;

import life.ongo.android.app.managers.OGSessionManager;

public final class SessionBundleViewModel extends ViewModel {
   public boolean cacheEnabled = true;
   /**
    * ConcurrentHashMap rejects null keys and values, so a null lookup key or a null bundle throws
    * inside the try and is only logged.
    */
   public ConcurrentHashMap<String, Bundle> bundleCache = new ConcurrentHashMap<>();
   public int sequence;
   public final OGSessionManager sessionManager;

   public SessionBundleViewModel(OGSessionManager sessionManager) {
      super();
      this.sessionManager = sessionManager;
   }

   public final Bundle getBundle(String key) {
      Bundle bundle;
      try {
         bundle = this.bundleCache.get(key);
      } catch (Exception e) {
         timber.log.Timber.e(e);
         bundle = null;
      }

      return bundle;
   }

   public final void putBundle(String key, Bundle bundle) {
      if (key != null) {
         try {
            this.bundleCache.put(key, bundle);
         } catch (Exception e) {
            timber.log.Timber.e(e);
            return;
         }

      }
   }
}
