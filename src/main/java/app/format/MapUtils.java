/*
 * Turns a list of recorded location points into Google Maps drawing pieces: a camera update that
 * frames every point, start and finish markers, and a route polyline. It also computes the
 * altitude peak and the total climb. The static methods share no state, and they read points only
 * through toLatLng() or getAltitude(). The marker and polyline builders load strings, drawables
 * and colours through the context from OGApplication, so that context must be available when they
 * run.
 */
package app.format;

import android.content.Context;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.OGApplication;
import life.ongo.android.app.models.api.session.OGLocationDataPoint;

public final class MapUtils {
    /**
     * Finds the smallest box holding every point, allowing the box to cross the 180th meridian,
     * and returns null for an empty list.
     */
    public static final CameraUpdate createBoundsUpdate(List<OGLocationDataPoint> locations) {
        Intrinsics.checkNotNullParameter(locations, "locations");
        // South starts at positive infinity and north at negative infinity, so the first latitude
        // sets both.
        double south = Double.POSITIVE_INFINITY;
        double north = Double.NEGATIVE_INFINITY;
        // NaN marks that no longitude has been seen yet.
        double west = Double.NaN;
        double east = Double.NaN;
        boolean empty = true;
        for (OGLocationDataPoint locationDataPoint : locations) {
            LatLng latLng = locationDataPoint.toLatLng();
            south = Math.min(south, latLng.latitude);
            north = Math.max(north, latLng.latitude);
            double longitude = latLng.longitude;
            // The first point sets both edges. After that, a point outside the current range
            // widens it. When west is greater than east, the range wraps past 180, and "inside"
            // means either side of the wrap.
            if (Double.isNaN(west)) {
                west = longitude;
                east = longitude;
            } else if (!(west <= east ? west <= longitude && longitude <= east : west <= longitude || longitude <= east)) {
                // widen the longitude range on the side that needs the smaller extension
                if ((west - longitude + 360.0d) % 360.0d < (longitude - east + 360.0d) % 360.0d) {
                    west = longitude;
                } else {
                    // Example: with west 170 and east 175, a point at -178 gives a west gap of 348
                    // and an east gap of 7, so east becomes -178 and the box spans 170 to -178
                    // across the meridian.
                    east = longitude;
                }
            }
            empty = false;
        }
        // Any iteration clears the empty flag, so null comes back only for an empty list, and
        // callers must handle it.
        if (empty) {
            return null;
        }
        if (Double.isNaN(west)) throw new IllegalStateException("no included points");
        LatLng southwest = new LatLng(south, west);
        LatLng northeast = new LatLng(north, east);
        // LatLngBounds accepts a west edge greater than the east edge and then treats the box as
        // spanning the antimeridian.
        LatLngBounds latLngBounds = new LatLngBounds(southwest, northeast);
        // 50 is the padding in pixels kept between the box and the map edges.
        return CameraUpdateFactory.newLatLngBounds(latLngBounds, 50);
    }

    // Returns the highest altitude and the total climb, each -1.0 when not positive.
    public static final Pair<Double, Double> computeAltitudeRange(List<OGLocationDataPoint> locations) {
        // previous starts at the first point's altitude, so the climb counts from there. Example:
        // altitudes 100, 90, 120 give maximum 120 and gain 30.
        Intrinsics.checkNotNullParameter(locations, "locations");
        double gain = 0.0d;
        // The maximum starts at 0, so a list whose altitudes are all zero or negative reports -1.0
        // as its maximum. An empty list gives (-1.0, -1.0).
        double maxAltitude = 0.0d;
        double previous = locations.isEmpty() ? 0.0d : locations.get(0).getAltitude();
        for (OGLocationDataPoint locationDataPoint : locations) {
            if (locationDataPoint.getAltitude() > maxAltitude) {
                maxAltitude = locationDataPoint.getAltitude();
            }
            double altitude = locationDataPoint.getAltitude() - previous;
            // Only rises are added and descents are ignored. The first point always adds 0 because
            // previous starts at its own altitude.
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
     * Either argument may be null; the matching slot in the returned pair is then null.
     */
    public static final Pair<MarkerOptions, MarkerOptions> createStartEndMarkers(OGLocationDataPoint start, OGLocationDataPoint finish) {
        Context context = OGApplication.Companion.getAppContext();
        MarkerOptions finishMarker = null;
        MarkerOptions startMarker = start != null ? new MarkerOptions() : null;
        if (startMarker != null) {
            startMarker.position(start.toLatLng());
            startMarker.title(context.getString(R.string.run_tracker_start));
            startMarker.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_start));
            // An anchor of 0.5, 0.5 centres the icon on the point instead of pinning its bottom
            // edge there.
            startMarker.anchor(0.5f, 0.5f);
        }
        if (finish != null) {
            finishMarker = new MarkerOptions();
        }
        if (finishMarker != null) {
            finishMarker.position(finish.toLatLng());
            finishMarker.title(context.getString(R.string.run_tracker_finish));
            finishMarker.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_finish));
            finishMarker.anchor(0.5f, 0.5f);
        }
        return new Pair<>(startMarker, finishMarker);
    }

    /**
     * Returns null for an empty list, so callers must check before adding the line to a map.
     */
    public static final PolylineOptions createRoutePolyline(List<OGLocationDataPoint> locations) {
        Intrinsics.checkNotNullParameter(locations, "locations");
        Context context = OGApplication.Companion.getAppContext();
        PolylineOptions routeLine = null;
        if (!locations.isEmpty()) {
            routeLine = new PolylineOptions();
            // A z-index of 10 draws the route above overlays that have a lower z-index. The width
            // of 10 is in pixels.
            routeLine.zIndex(10.0f);
            routeLine.width(10.0f);
            routeLine.color(context.getColor(R.color.run_tracker_route));
            // Points are copied in list order, so the line joins them in recording order.
            ArrayList<LatLng> points = new ArrayList<>(locations.size());
            Iterator<OGLocationDataPoint> it = locations.iterator();
            while (it.hasNext()) {
                points.add(it.next().toLatLng());
            }
            routeLine.addAll(points);
        }
        return routeLine;
    }
}
