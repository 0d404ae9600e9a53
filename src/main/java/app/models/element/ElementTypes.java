/*
 * Collects string constants that tell element kinds apart (the "og."-prefixed ids), distance unit
 * codes and info media kinds. It also holds a fixed set of kinds that count as background
 * elements. The only instance is INSTANCE, which is needed because getBackgroundElementTypes is an
 * instance method.
 */
package app.models.element;

import java.util.List;

import java.util.Arrays;

public final class ElementTypes {
    public static final ElementTypes INSTANCE = new ElementTypes();

    public static final String AUDIO = "og.audio";
    public static final String STRENGTH = "og.activity";
    public static final String COUNTDOWN = "og.countdown";
    public static final String GUIDED_MEDITATION = "og.guided-meditation";
    public static final String LINK = "og.link";
    public static final String MARKDOWN = "og.markdown";
    public static final String PHOTO = "og.photo";
    public static final String QUOTE = "og.quote";
    public static final String REMINDER = "og.reminder";
    public static final String RUN_TRACKING = "og.run-tracking";
    public static final String STOPWATCH = "og.stopwatch";
    public static final String TEXT = "og.text";
    public static final String TEXT_CHECKLIST = "og.text-checklist";
    public static final String USER_INPUT_CHECKLIST = "og.user-input.checklist";
    public static final String USER_INPUT_MULTIPLE_CHOICE = "og.user-input.multiple-choice";
    public static final String USER_INPUT_YES_NO = "og.user-input.yes-no";
    public static final String VIDEO = "og.video";
    public static final String COUNTER = "og.counter";
    public static final String UNIT_MILE = "mi";
    public static final String UNIT_KILOMETER = "km";

    // Info media types
    public static final String INFO_MEDIA_PHOTO = "photo";
    public static final String INFO_MEDIA_VIDEO = "video";
    public static final String INFO_MEDIA_AUDIO = "audio";

    /**
     * The list is spelled with literals equal to AUDIO, VIDEO and COUNTDOWN rather than with those
     * constants, so changing one of them needs a matching edit here. Arrays.asList gives a
     * fixed-size list shared by every caller, and add or remove on it throws
     * UnsupportedOperationException.
     */
    private static final List<String> backgroundElementTypes = Arrays.asList(new String[]{"og.audio", "og.video", "og.countdown"});

    // Private constructor for singleton
    private ElementTypes()  {};

    public final List<String> getBackgroundElementTypes() {
        return backgroundElementTypes;
    }
}
