/*
 * Holds an identifier, a name and a string value. The identifier and name must be non-null, but
 * stringValue may be null, so callers of getStringValue must handle null.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

public final class KeyValueItem {
    private final String _id;
    private final String name;
    private final String stringValue;

    public KeyValueItem(String _id, String name, String stringValue) {
        Intrinsics.checkNotNullParameter(_id, "_id");
        Intrinsics.checkNotNullParameter(name, "name");
        this._id = _id;
        this.name = name;
        this.stringValue = stringValue;
    }

    public final String getName() {
        return this.name;
    }

    public final String getStringValue() {
        return this.stringValue;
    }

    public final String get_id() {
        return this._id;
    }
}
