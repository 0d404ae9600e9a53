/*
 * Lets kotlinx.serialization read and write ZonedDateTime values as single strings by delegating
 * the text format to one shared ZonedDateTimeAdapter instance.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import life.ongo.android.app.models.adapters.ZonedDateTimeAdapter;

import org.threeten.bp.ZonedDateTime;

/**
 * Serializes ZonedDateTime objects as strings using ZonedDateTimeAdapter.
 */
public final class ZonedDateTimeSerializer implements KSerializer<ZonedDateTime> {
    public static final ZonedDateTimeSerializer INSTANCE = new ZonedDateTimeSerializer();
    public static final ZonedDateTimeAdapter zonedDateTimeAdapter = new ZonedDateTimeAdapter();

    private ZonedDateTimeSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        // A primitive STRING descriptor tells formats to encode the value as a bare string rather
        // than an object, and the name ZonedDateTime identifies this descriptor.
        return SerialDescriptorsKt.PrimitiveSerialDescriptor("ZonedDateTime", PrimitiveKind.STRING.INSTANCE);
    }

    @Override
    public ZonedDateTime deserialize(Decoder decoder) {
        // Parsing, and what happens on malformed text, come entirely from the adapter's fromJson.
        return zonedDateTimeAdapter.fromJson(decoder.decodeString());
    }

    @Override
    public void serialize(Encoder encoder, ZonedDateTime value) {
        // Formatting uses the same adapter's toJson, so writing and then reading go through one
        // format.
        encoder.encodeString(zonedDateTimeAdapter.toJson(value));
    }
}
