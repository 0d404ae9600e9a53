package life.ongo.android.app.session;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import life.ongo.android.app.downloads.SessionDownloadState;
import life.ongo.android.app.models.adapters.ZonedDateTimeAdapter;
import life.ongo.android.app.models.api.session.OGCoordinate;

import org.threeten.bp.ZonedDateTime;

/**
 * Room type conversions shared by the session DAOs. The converters that accept nullable input
 * return null for null, so a missing value is stored as a NULL column rather than as text.
 */
public final class SessionConverters {

    public final ZonedDateTimeAdapter zonedDateTimeAdapter = new ZonedDateTimeAdapter();


    public final int stateToId(SessionDownloadState state) {
        return state.getId();
    }

    /**
     * An id that no state carries comes back as UNKNOWN instead of raising an error.
     */
    public final SessionDownloadState stateFromId(int id) {
        SessionDownloadState[] values = SessionDownloadState.values();
        for (int index = 0; index < 7; index++) {
            SessionDownloadState state = values[index];
            if (state.getId() == id) return state;
        }
        return SessionDownloadState.UNKNOWN;
    }

    public final String formatZonedDateTime(ZonedDateTime time) {
        return time == null ? null : zonedDateTimeAdapter.toJson(time);
    }

    public final ZonedDateTime parseZonedDateTime(String value) {
        return value == null ? null : zonedDateTimeAdapter.fromJson(value);
    }

    /**
     * Joins with bare commas and no spaces: ["a","b"] gives "a,b", an empty list gives "" and null
     * gives null. A tag must not contain a comma, or splitTags will cut it in two.
     */
    public final String joinTags(List<String> tags) {
        if (tags == null) return null;
        String output = "";
        int index = 0;
        for (final String tag : tags) {
            output = output + tag;
            if (index != tags.size() - 1) output = output + ",";
            index++;
        }
        return output;
    }

    /**
     * Splits a comma-separated string into its parts; the empty string joinTags writes for an
     * empty list gives an empty list.
     */
    public final List<String> splitTags(String tags) {
        return tags == null ? null : tags.isEmpty() ? new ArrayList<>() : StringsKt.split(tags, new String[]{","}, false, 0);
    }

    /**
     * Writes the Double.toString forms around one comma, e.g. (51.5, -0.12) gives "51.5,-0.12".
     * This is the shape parseLatLngPair reads back.
     */
    public final String formatLatLngPair(Pair<Double, Double> pair) {
        if (pair == null) return null;
        return pair.getFirst().doubleValue() + "," + pair.getSecond().doubleValue();
    }

    /**
     * Parses a "lat,lng" string into a pair; null if there is no comma or either part is not a number.
     */
    public final Pair<Double, Double> parseLatLngPair(String value) {
        if (value == null) return null;
        // index of the first comma
        final int commaIndex = StringsKt.indexOf(value, ",", 0, false);
        // A comma at index 0 leaves no latitude text, so it is rejected along with a missing comma
        // (-1).
        if (commaIndex <= 0) return null;
        String latString = value.substring(0, commaIndex);
        // Everything after the first comma, including any further commas, is taken as the
        // longitude.
        String lngString = value.substring(commaIndex + 1, value.length());
        // each part becomes a Double, or null if it is not a number
        Double lat = StringsKt.toDoubleOrNull(latString);
        Double lng = StringsKt.toDoubleOrNull(lngString);
        if (lat == null || lng == null) return null;
        return new Pair<>(lat, lng);
    }

    public final Pair<Double, Double> toLatLngPair(OGCoordinate coordinate) {
        List<Double> coordinates = coordinate == null ? null : coordinate.getCoordinates();
        // Only a list of exactly two values is accepted, read as [latitude, longitude]. A null
        // coordinate or list gives null.
        if ((coordinates == null ? null : Integer.valueOf(coordinates.size())) == null ||
                coordinates.size() != 2) {
            return null;
        }
        return new Pair<>(coordinates.get(0), coordinates.get(1));
    }

    /**
     * Merges an optional pair of latitude, longitude values and creates an [OGCoordinate].
     * If there is an issue, this is null.
     */
    public final OGCoordinate toCoordinate(Pair<Double, Double> pair) {
        Double lat = (pair == null) ? null : pair.getFirst();
        Double lng = (pair == null) ? null : pair.getSecond();
        if (lat == null || lng == null) return null;
        // Builds [lat, lng] in the same order toLatLngPair reads, so the two convert back and
        // forth.
        return new OGCoordinate(CollectionsKt.listOf(lat, lng));
    }
}
