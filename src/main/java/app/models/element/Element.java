/*
 * Holds one element record as a mutable bean on top of OGObject, with owner and type strings,
 * start and end times, source details, a numeric value, text content, tags, a mood and the stored
 * original data. The constructor seeds the timezone from the device default. Every other field
 * starts null, except value, which starts as NaN. Setters store their argument as given, with no
 * validation, and getters return the stored reference.
 */
package app.models.element;

import java.util.List;

import life.ongo.android.app.models.api.common.OGObject;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

public final class Element extends OGObject {
    private String timezone;
    private String owner;
    private String type;
    private ZonedDateTime startDate;
    private ZonedDateTime endDate;
    private String sourceName;
    private String sourceId;
    private String source;
    /**
     * NaN marks "no value". NaN never equals anything, not even itself, so test it with
     * Double.isNaN rather than ==.
     */
    private double value = Double.NaN;
    private String content;
    private List<String> tags;
    private String originalData;
    private String mood;

    // Constructor
    public Element() {
        // The zone is captured once, when the object is built, so a later change of the device
        // zone does not reach existing elements. setTimezone replaces it.
        String timezoneId = ZoneId.systemDefault().getId();
        this.timezone = timezoneId;
    }

    // Getters
    public final String getContent() { return this.content; }
    public final ZonedDateTime getEndDate() { return this.endDate; }
    public final String getMood() { return this.mood; }
    public final String getOriginalData() { return this.originalData; }
    public final String getOwner() { return this.owner; }
    public final String getSource() { return this.source; }
    public final String getSourceId() { return this.sourceId; }
    public final String getSourceName() { return this.sourceName; }
    public final ZonedDateTime getStartDate() { return this.startDate; }
    /**
     * Returns the same list object held in the field, so changes the caller makes to it show up in
     * this element.
     */
    public final List<String> getTags() { return this.tags; }
    public final String getTimezone() { return this.timezone; }
    public final String getType() { return this.type; }
    public final double getValue() { return this.value; }

    // Setters
    public final void setContent(String value) { this.content = value; }
    public final void setEndDate(ZonedDateTime value) { this.endDate = value; }
    public final void setMood(String value) { this.mood = value; }
    public final void setOriginalData(String value) { this.originalData = value; }
    public final void setOwner(String value) { this.owner = value; }
    public final void setSource(String value) { this.source = value; }
    public final void setSourceId(String value) { this.sourceId = value; }
    public final void setSourceName(String value) { this.sourceName = value; }
    public final void setStartDate(ZonedDateTime value) { this.startDate = value; }
    public final void setTags(List<String> value) { this.tags = value; }
    public final void setTimezone(String value) { this.timezone = value; }
    public final void setType(String value) { this.type = value; }
    public final void setValue(double value) { this.value = value; }
}
