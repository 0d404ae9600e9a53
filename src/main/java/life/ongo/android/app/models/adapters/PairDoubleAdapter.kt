/*
 * Moshi adapter that reads a JSON array of numbers as a Pair of doubles and writes a Pair back as
 * a two-element array.
 */
package life.ongo.android.app.models.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class PairDoubleAdapter {

    @FromJson
    fun fromJson(list: List<Double>): Pair<Double, Double> {

        var n1 = 0.0
        var n2 = 0.0

        // An array shorter than two gives (0.0, 0.0), and entries after the second are ignored.
        if (list.size >= 2) {
            n1 = list[0]
            n2 = list[1]
        }

        return Pair(n1, n2)
    }

    @ToJson
    fun toJson(pair: Pair<Double, Double>): List<Double> {
        return arrayOf(pair.first, pair.second).asList()
    }
}
