package app.format;

import android.content.Context;
import android.os.RemoteException;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.onesignal.R$id;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.OGApplication;
import life.ongo.android.app.models.api.session.OGLocationDataPoint;

public final class MapUtils {
    /**
     * Returns null for an empty list instead of a camera update.
     */
    public static final e.e.a.f.i.a createBoundsUpdate(List<OGLocationDataPoint> locations) {
        Intrinsics.checkNotNullParameter(locations, "locations");
        // Infinite starting values let the first point set both latitudes; NaN in west and east
        // means no longitude has been seen yet.
        double south = Double.POSITIVE_INFINITY;
        double north = Double.NEGATIVE_INFINITY;
        double west = Double.NaN;
        double east = Double.NaN;
        boolean empty = true;
        for (OGLocationDataPoint locationDataPoint : locations) {
            LatLng latLng = locationDataPoint.toLatLng();
            south = Math.min(south, latLng.latitude);
            north = Math.max(north, latLng.latitude);
            double longitude = latLng.longitude;
            if (Double.isNaN(west)) {
                west = longitude;
                east = longitude;
            } else if (!(west <= east ? west <= longitude && longitude <= east : west <= longitude || longitude <= east)) {
                // widen the longitude range on the side that needs the smaller extension
                if ((west - longitude + 360.0d) % 360.0d < (longitude - east + 360.0d) % 360.0d) {
                    west = longitude;
                } else {
                    east = longitude;
                }
            }
            empty = false;
        }
        if (empty) {
            return null;
        }
        e.e.a.c.p1.e_2.x(!Double.isNaN(west), "no included points");
        LatLng southwest = new LatLng(south, west);
        LatLng northeast = new LatLng(north, east);
        LatLngBounds latLngBounds = new LatLngBounds(southwest, northeast);
        try {
            e.e.a.f.i.g.a factoryDelegate = e.e.a.c.p1.e_2.g;
            e.e.a.c.p1.e_2.t(factoryDelegate, "CameraUpdateFactory is not initialized");
            e.e.a.f.e.b_2 wrapper = factoryDelegate.D(latLngBounds, 50);
            return new e.e.a.f.i.a(wrapper);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    // Returns the highest altitude and the total climb, each -1.0 when not positive.
    public static final Pair<Double, Double> computeAltitudeRange(List<OGLocationDataPoint> locations) {
        // previous starts at 0, so the first point's whole altitude counts as gain. Example:
        // altitudes 100, 90, 120 give maximum 120 and gain 100 + 30 = 130.
        Intrinsics.checkNotNullParameter(locations, "locations");
        double gain = 0.0d;
        double maxAltitude = 0.0d;
        double previous = 0.0d;
        for (OGLocationDataPoint locationDataPoint : locations) {
            // Because the maximum starts at 0, a list with only zero or negative altitudes reports
            // -1.0.
            if (locationDataPoint.getAltitude() > maxAltitude) {
                maxAltitude = locationDataPoint.getAltitude();
            }
            double altitude = locationDataPoint.getAltitude() - previous;
            if (altitude > 0.0d) {
                gain += altitude;
            }
            previous = locationDataPoint.getAltitude();
        }
        if (gain <= 0.0d) {
            gain = -1.0d;
        }
        return new Pair<>(Double.valueOf(maxAltitude > 0.0d ? maxAltitude : -1.0d), Double.valueOf(gain));
    }

    /**
     * Either point may be null; the matching element of the returned pair is then null.
     */
    public static final Pair<e.e.a.f.i.h.f_2, e.e.a.f.i.h.f_2> createStartEndMarkers(OGLocationDataPoint start, OGLocationDataPoint finish) {
        Context context = OGApplication.Companion.getAppContext();
        e.e.a.f.i.h.f_2 finishMarker = null;
        e.e.a.f.i.h.f_2 startMarker = start != null ? new e.e.a.f.i.h.f_2() : null;
        if (startMarker != null) {
            startMarker.d(start.toLatLng());
            startMarker.h = context.getString(R.string.run_tracker_start);
            startMarker.j = e.e.a.c.p1.e_2.O(R.drawable.map_pin_start);
            startMarker.k = 0.5f;
            startMarker.l = 0.5f;
        }
        if (finish != null) {
            finishMarker = new e.e.a.f.i.h.f_2();
        }
        if (finishMarker != null) {
            finishMarker.d(finish.toLatLng());
            finishMarker.h = context.getString(R.string.run_tracker_finish);
            finishMarker.j = e.e.a.c.p1.e_2.O(R.drawable.map_pin_finish);
            finishMarker.k = 0.5f;
            finishMarker.l = 0.5f;
        }
        return new Pair<>(startMarker, finishMarker);
    }

    /**
     * Returns null for an empty list rather than an empty line; otherwise there is one point per
     * location, in list order.
     */
    public static final e.e.a.f.i.h.i_2 createRoutePolyline(List<OGLocationDataPoint> locations) {
        Intrinsics.checkNotNullParameter(locations, "locations");
        Context context = OGApplication.Companion.getAppContext();
        e.e.a.f.i.h.i_2 routeLine = null;
        if (!locations.isEmpty()) {
            routeLine = new e.e.a.f.i.h.i_2();
            routeLine.j = 10.0f;
            routeLine.h = 10.0f;
            routeLine.i = context.getColor(R.color.run_tracker_route);
            ArrayList<LatLng> points = new ArrayList<>(R$id.Q(locations, 10));
            Iterator<OGLocationDataPoint> it = locations.iterator();
            while (it.hasNext()) {
                points.add(it.next().toLatLng());
            }
            routeLine.d(points);
        }
        return routeLine;
    }
}
