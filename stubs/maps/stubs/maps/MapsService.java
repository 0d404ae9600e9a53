// Stand-in for the Play services maps service, a host program absent here: the binder interfaces that the
// maps client (play-services-maps) calls answer as the service would, with plain values (0, false, null) and
// a further stand-in for each interface a call returns. It draws no tiles. The screens ask for their map with
// getMapAsync; a test hands them the map from mapReady() through onMapReady, as the service would once ready.
package stubs.maps;

import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import java.lang.reflect.Array;
import java.lang.reflect.Proxy;

public final class MapsService {
    private MapsService() {}

    /** The map a screen asked for with getMapAsync, with the camera and marker factories the screens use. */
    public static GoogleMap mapReady() {
        CameraUpdateFactory.zza(answering(ICameraUpdateFactoryDelegate.class));
        BitmapDescriptorFactory.zza(answering(zze.class));
        return new GoogleMap(answering(IGoogleMapDelegate.class));
    }

    private static <T> T answering(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            Class<?> returned = method.getReturnType();
            if (returned.isInterface()) return answering(returned);
            if (returned.isPrimitive() && returned != void.class) return Array.get(Array.newInstance(returned, 1), 0);
            return null;
        }));
    }
}
