/*
 * Fills a RecyclerView with a completed-session summary: a block of fixed section rows followed by
 * one row per graph-plan item, all read from a SessionSummaryPresenter at call time. The
 * presenter's condition list sets the size of the leading block and switches each section on or
 * off. getItemViewType turns each position into a Type value, onCreateViewHolder turns that value
 * back into a Type and inflates the matching layout, and onBindViewHolder fills the holder by
 * position. Before using a holder, binding checks its class, so a row whose type came out EMPTY
 * gets a bare view and stays blank. Most rows pick their text and tint colors by comparing
 * contrast against the primary color.
 */
package app.ongo.sessionsummary.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import app.ongo.client.databinding.BaseSessionPreviewSetHeaderBinding;
import app.ongo.client.databinding.CardImageBinding;
import app.ongo.client.databinding.SessionPreviewBaseBinding;
import app.ongo.client.databinding.SessionSummaryHeaderBinding;
import app.ongo.client.databinding.SessionSummaryMeasurementsBindingBase;
import app.ongo.client.databinding.SessionSummaryMediaBinding;
import app.ongo.client.databinding.TwoTextBinding;

import app.models.element.SessionGraphPlanItem;

import app.sessionsummary.ui.EmptyListRetryListener;
import app.sessionsummary.ui.SessionMeasurementsNavListener;
import app.sessionsummary.ui.MeasurementsViewHolder;
import app.sessionsummary.ui.MediaViewHolder;
import app.sessionsummary.ui.NotesNavClickListener;
import app.sessionsummary.ui.NotesViewHolder;
import app.sessionsummary.ui.PlanElementViewHolder;
import app.sessionsummary.ui.PlanHeaderViewHolder;
import app.sessionsummary.ui.RetryClickListener;
import app.sessionsummary.ui.SessionSummaryBaseHolder;
import app.sessionsummary.ui.SetHeaderViewHolder;
import app.sessionsummary.ui.SummaryHeaderViewHolder;

import app.format.UnitFormatter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import life.ongo.android.app.adapters.session_summary.SessionSummaryMeasurementsAdapter;
import life.ongo.android.app.adapters.session_summary.SessionSummaryPresenter;
import life.ongo.android.app.extensions.IntKt;
import life.ongo.android.app.managers.OGCommunityManager;
import life.ongo.android.app.models.api.common.OGResourceFile;
import life.ongo.android.app.models.api.health.OGHealthData;
import life.ongo.android.app.models.api.health.OGMeasurementType;
import life.ongo.android.app.models.api.session.OGActivityLog;
import life.ongo.android.app.models.api.session.OGActivityMetric;
import life.ongo.android.app.models.api.session.OGElement;
import life.ongo.android.app.models.api.session.OGElementContent;
import life.ongo.android.app.models.api.session.OGSessionComplete;
import life.ongo.android.app.models.api.session.OGSessionCompleteSummary;
import life.ongo.android.app.models.api.session.OGSessionSet;
import life.ongo.android.app.utils.UnitMeasurementSystem;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import timber.log.Timber;

/**
 * Keeps no copy of the list data: count, type and bind all query the presenter when called, so
 * whatever the presenter returns at that moment decides the rows.
 */
public final class SessionSummaryAdapter extends RecyclerView.Adapter {
    /**
     * Passed into each MediaViewHolder created here; the media grid adapter gets it back through
     * the holder's listener field.
     */
    public final SessionSummaryListener mediaListener;
    /**
     * Source of the conditions, graph plan, completed session, note, health data and measurement
     * types that every row reads.
     */
    public final SessionSummaryPresenter presenter;

    @Override
    public int getItemCount() {
        SessionSummaryPresenter presenter = this.presenter;
        int conditionCount = presenter.getConditions().size();
        // Every condition takes a row whether it is true or false, so five conditions and three
        // plan items give eight rows; a false condition still fills its slot and renders as an
        // empty row.
        return presenter.getGraphPlan().size() + conditionCount;
    }

    @Override
    public int getItemViewType(int position) {
        SessionSummaryPresenter presenter = this.presenter;
        SessionSummaryPresenter.Type type;
        // A position inside the conditions block whose flag is false falls to the else branch with
        // a negative plan index, and getOrNull returns null there, so the row becomes EMPTY; with
        // five conditions and position 2 false, the index is -3 and the media row is blank.
        if (position >= 0 && position < presenter.getConditions().size() && presenter.getConditions().get(position).booleanValue()) {
            if (position == 0) {
                type = SessionSummaryPresenter.Type.HEADER;
            } else if (position == 1) {
                type = SessionSummaryPresenter.Type.NOTES;
            } else if (position == 2) {
                type = SessionSummaryPresenter.Type.MEDIA;
            } else if (position == 3) {
                type = SessionSummaryPresenter.Type.MEASUREMENTS;
            } else if (position == 4) {
                type = SessionSummaryPresenter.Type.SESSION_PLAN;
            } else {
                // Condition positions from 5 upward have no section of their own, so they are
                // EMPTY even when their flag is true.
                type = SessionSummaryPresenter.Type.EMPTY;
            }
        } else {
            // Plan items start right after the conditions block: with five conditions, position 5
            // reads plan item 0, and an index past the plan's end also gives null and EMPTY.
            int planIndex = position - presenter.getConditions().size();
            SessionGraphPlanItem planItem = CollectionsKt.getOrNull(presenter.getGraphPlan(), planIndex);
            // The set is checked first, so an item that carries both a set and an element is shown
            // as a set header.
            if ((planItem == null ? null : planItem.getSet()) != null) {
                type = SessionSummaryPresenter.Type.SET;
            } else if ((planItem == null ? null : planItem.getElement()) != null) {
                type = SessionSummaryPresenter.Type.ELEMENT;
            } else {
                type = SessionSummaryPresenter.Type.EMPTY;
            }
        }
        // Returns the enum's int value, not its ordinal; onCreateViewHolder searches for the
        // constant that has this value.
        return type.getValue();
    }

    // Positions 0 to 4 are the fixed sections (header, notes, media, measurements, plan header); the plan items follow.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on position rather than view type, and each branch re-checks the holder class,
        // so a section whose type came out EMPTY gets a plain holder that fails the check.
        if (position == 0) {
            SummaryHeaderViewHolder summaryHolder = holder instanceof SummaryHeaderViewHolder ? (SummaryHeaderViewHolder) holder : null;
            if (summaryHolder != null) {
                SessionSummaryPresenter presenter = this.presenter;
                OGSessionComplete sessionComplete = presenter.getSessionComplete();
                // Without a completed session nothing in the header is set.
                if (sessionComplete != null) {
                    String imageUrl = sessionComplete.getImageUrl();
                    // The same gray fills the image while it loads and after a failed load;
                    // centerCrop fills the view and trims the overflow.
                    Glide.with(summaryHolder.binding.getRoot().getContext()).load(imageUrl)
                            .placeholder(R.color.ogGray5).error(R.color.ogGray5).centerCrop().into(summaryHolder.binding.headerImage);
                    ZonedDateTime createdAt = sessionComplete.getCreatedAt();
                    String date;
                    try {
                        // Any exception from formatting is logged and leaves date null, which
                        // hides the timestamp view.
                        date = DateTimeFormatter.ofPattern("MMMM dd, yyyy").format(createdAt);
                    } catch (Exception exception) {
                        Timber.e(exception);
                        date = null;
                    }
                    TextView dateView = summaryHolder.binding.timestampText;
                    // The view shows only when date is non-null and not blank.
                    dateView.setVisibility(date != null && !StringsKt.isBlank(date) ? View.VISIBLE : View.GONE);
                    dateView.setText(date);
                    String sessionTitle = sessionComplete.getSessionTitle();
                    // Falls back to the track title only when the session title is null; a blank
                    // session title is kept and then hides the view.
                    if (sessionTitle == null) {
                        sessionTitle = sessionComplete.getTrackTitle();
                    }
                    TextView titleView = summaryHolder.binding.titleText;
                    titleView.setVisibility(sessionTitle != null && !StringsKt.isBlank(sessionTitle) ? View.VISIBLE : View.GONE);
                    titleView.setText(sessionTitle);
                    Double elapsedTime = sessionComplete.getElapsedTime();
                    // A missing elapsed time is shown as a duration of zero.
                    double elapsed = elapsedTime == null ? 0.0 : elapsedTime.doubleValue();
                    summaryHolder.binding.durationValueText.setText(UnitFormatter.instance.formatDuration(elapsed));
                    OGSessionCompleteSummary trackSessionSummary = sessionComplete.getTrackSessionSummary();
                    Iterable<OGActivityLog> activityLogs = trackSessionSummary == null ? null : trackSessionSummary.getActivityLogs();
                    if (activityLogs == null) {
                        // Without a summary or logs both loops see nothing, volume stays 0 and the
                        // volume views are hidden.
                        activityLogs = EmptyList.INSTANCE;
                    }
                    // Read once here for the weight conversion; the unit label further down reads
                    // the same global setting again.
                    UnitMeasurementSystem unitSystem = UnitFormatter.unitSystem;
                    List<OGActivityLog> repetitionLogs = new ArrayList<>();
                    // Only "repetitions" logs feed the map; the map's key is the log's group (one per
                    // logged set), so a weight log pairs with the repetitions of its own set.
                    for (OGActivityLog log : activityLogs) {
                        if (Objects.equals(log.getType(), "repetitions")) {
                            repetitionLogs.add(log);
                        }
                    }
                    List<Pair<String, Double>> repetitionPairs = new ArrayList<>(repetitionLogs.size());
                    for (OGActivityLog log : repetitionLogs) {
                        repetitionPairs.add(new Pair<>(log.getGroup(), log.getValue()));
                    }
                    // Kotlin's toMap keeps the last pair for a repeated key, so two repetitions
                    // logs in one group leave only the later value.
                    Map repetitionsBySet = MapsKt.toMap(repetitionPairs);
                    List<OGActivityLog> weightLogs = new ArrayList<>();
                    for (OGActivityLog log : activityLogs) {
                        if (Objects.equals(log.getType(), "weight")) {
                            weightLogs.add(log);
                        }
                    }
                    // Volume: each logged weight times the repetitions logged in the same set.
                    double volume = 0;
                    for (OGActivityLog log : weightLogs) {
                        Object repetitions = repetitionsBySet.get(log.getGroup());
                        // A weight whose group has no repetitions log counts as zero reps and adds
                        // nothing to the volume.
                        if (repetitions == null) {
                            repetitions = 0.0;
                        }
                        double repetitionCount = ((Number) repetitions).doubleValue();
                        double weight;
                        // Weights are converted into the display unit: under the imperial system
                        // any unit other than "lbs", null included, is divided by 0.4535924, and
                        // under any other system "lbs" values are multiplied by it; 20 with units
                        // "kg" shown as imperial becomes about 44.09, and with 10 reps adds about
                        // 440.9.
                        if (unitSystem == UnitMeasurementSystem.Imperial && !Objects.equals(log.getUnits(), "lbs")) {
                            weight = log.getValue() / 0.4535924;
                        } else if (unitSystem != UnitMeasurementSystem.Imperial && Objects.equals(log.getUnits(), "lbs")) {
                            weight = log.getValue() * 0.4535924;
                        } else {
                            weight = log.getValue();
                        }
                        volume = weight * repetitionCount + volume;
                    }
                    // A volume of zero, whether from no weights, no matching reps or zero values,
                    // hides both the spacer and the container.
                    boolean hasVolume = volume > 0.0;
                    View volumeBuffer = summaryHolder.binding.volumeBuffer;
                    volumeBuffer.setVisibility(hasVolume ? View.VISIBLE : View.GONE);
                    View volumeContainer = summaryHolder.binding.volumeContainer;
                    volumeContainer.setVisibility(hasVolume ? View.VISIBLE : View.GONE);
                    // Pattern "0" prints no decimals and rounds half-even, so 440.9 shows as "441"
                    // and 440.5 as "440".
                    String volumeValue = new DecimalFormat("0").format(volume);
                    // Uppercased with the root locale so the label does not depend on the device
                    // language.
                    String weightUnit = UnitFormatter.instance.getWeightUnit(UnitFormatter.unitSystem).toUpperCase(Locale.ROOT);
                    summaryHolder.binding.volumeValueText.setText(volumeValue + " " + weightUnit);
                }
            }
        } else if (position != 1) {
            if (position == 2) {
                MediaViewHolder mediaHolder = holder instanceof MediaViewHolder ? (MediaViewHolder) holder : null;
                if (mediaHolder != null) {
                    // A null health data list is treated as empty, which shows the subtitle
                    // instead of the grid.
                    List<OGHealthData> resourceFiles = this.presenter.getHealthDataList();
                    if (resourceFiles == null) {
                        resourceFiles = EmptyList.INSTANCE;
                    }
                    Context ctx = mediaHolder.binding.getRoot().getContext();
                    int dark = ctx.getColor(R.color.colorPrimary);
                    int light = ctx.getColor(R.color.white);
                    int gray = ctx.getColor(R.color.ogGray6);
                    // Picks white unless gray gives more contrast against the primary color; on a
                    // tie white wins because the comparison is strict.
                    int titleColor = ColorUtils.calculateContrast(light, dark) < ColorUtils.calculateContrast(gray, dark) ? gray : light;
                    mediaHolder.binding.sessionSummaryMediaTitle.setTextColor(titleColor);
                    // Tapping the card body goes to a listener that also gets the current list,
                    // while the add button's listener gets only the holder.
                    mediaHolder.binding.getRoot().setOnClickListener(new EmptyListRetryListener(resourceFiles, mediaHolder));
                    mediaHolder.binding.sessionSummaryMediaAddButton.setOnClickListener(new RetryClickListener(mediaHolder));
                    if (resourceFiles.isEmpty()) {
                        View view = mediaHolder.binding.sessionSummaryMediaGrid;
                        view.setVisibility(View.GONE);
                        View view2 = mediaHolder.binding.sessionSummaryMediaSubtitle;
                        view2.setVisibility(View.VISIBLE);
                    } else {
                        View view3 = mediaHolder.binding.sessionSummaryMediaGrid;
                        view3.setVisibility(View.VISIBLE);
                        View view4 = mediaHolder.binding.sessionSummaryMediaSubtitle;
                        view4.setVisibility(View.GONE);
                    }
                    // A new layout manager and media adapter are made on every bind, so the
                    // four-column grid reflects the list read just now.
                    GridLayoutManager layoutManager = new GridLayoutManager(ctx, 4);
                    SessionSummaryMediaAdapter adapter = new SessionSummaryMediaAdapter(resourceFiles, mediaHolder.listener);
                    RecyclerView recyclerView = mediaHolder.binding.sessionSummaryMediaGrid;
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                }
            } else if (position == 3) {
                MeasurementsViewHolder viewHolder = holder instanceof MeasurementsViewHolder ? (MeasurementsViewHolder) holder : null;
                // The card is filled only for one community identifier; for every other community
                // its root view is hidden, though the row still counts in getItemCount.
                if (Objects.equals(OGCommunityManager.Companion.getCommunityIdentifier(), "app.ongo.community.21a12f9e5ccd4c9d9c59c2dd07e04a09")) {
                    if (viewHolder != null) {
                        SessionSummaryPresenter presenter = this.presenter;
                        Map<OGMeasurementType, OGHealthData> measurementsData = new LinkedHashMap<>();
                        Iterable<OGHealthData> healthData = presenter.getOtherHealthDataList();
                        if (healthData != null) {
                            // Each health entry is paired with the first measurement type whose
                            // identifier equals its type; entries with no match, or any entry when
                            // the type list is null, are dropped.
                            for (OGHealthData data : healthData) {
                                OGMeasurementType measurementType = null;
                                Iterable<OGMeasurementType> measurementTypes = presenter.getMeasurementTypes();
                                if (measurementTypes != null) {
                                    for (OGMeasurementType candidate : measurementTypes) {
                                        if (Objects.equals(candidate.getIdentifier(), data.getType())) {
                                            measurementType = candidate;
                                            break;
                                        }
                                    }
                                }
                                if (measurementType != null) {
                                    // LinkedHashMap keeps the order in which types are first seen;
                                    // a later entry of the same type replaces the earlier value
                                    // but keeps its position.
                                    measurementsData.put(measurementType, data);
                                }
                            }
                        }
                        Context ctx = viewHolder.binding.getRoot().getContext();
                        int dark = ctx.getColor(R.color.colorPrimary);
                        int light = ctx.getColor(R.color.white);
                        int gray = ctx.getColor(R.color.ogGray6);
                        int titleColor = ColorUtils.calculateContrast(light, dark) < ColorUtils.calculateContrast(gray, dark) ? gray : light;
                        viewHolder.binding.measurementsTitle.setTextColor(titleColor);
                        View subtitle = viewHolder.binding.measurementsSubtitle;
                        // The subtitle appears only when no entry matched a measurement type.
                        subtitle.setVisibility(measurementsData.isEmpty() ? View.VISIBLE : View.GONE);
                        RecyclerView measurementsList = viewHolder.binding.measurementsRecyclerView;
                        measurementsList.setHasFixedSize(false);
                        // Orientation 1 is RecyclerView.VERTICAL, not reversed.
                        measurementsList.setLayoutManager(new LinearLayoutManager(ctx, 1, false));
                        measurementsList.setAdapter(new SessionSummaryMeasurementsAdapter(measurementsData, false));
                        viewHolder.itemView.setOnClickListener(SessionMeasurementsNavListener.INSTANCE);
                    }
                } else if (viewHolder != null) {
                    View view5 = viewHolder.binding.getRoot();
                    view5.setVisibility(View.GONE);
                }
            } else if (position != 4) {
                // Uses the same offset as getItemViewType: the plan index is the position minus
                // the conditions count.
                int index = this.presenter.getConditions().size();
                SessionGraphPlanItem planItem = CollectionsKt.getOrNull(this.presenter.getGraphPlan(), position - index);
                OGElement planElement = planItem == null ? null : planItem.getElement();
                OGSessionSet planSet = planItem == null ? null : planItem.getSet();
                if (planSet != null) {
                    SetHeaderViewHolder planHolder = holder instanceof SetHeaderViewHolder ? (SetHeaderViewHolder) holder : null;
                    // A holder of another class, for example when type and position disagree, is
                    // skipped.
                    if (planHolder != null) {
                        Context ctx2 = planHolder.itemView.getContext();
                        int dark = ctx2.getColor(R.color.colorPrimary);
                        int light = ctx2.getColor(R.color.white);
                        int titleColor = ctx2.getColor(R.color.ogGray6);
                        int color = ctx2.getColor(R.color.colorPrimaryAccent);
                        // The title ends up white unless gray contrasts better with the primary
                        // color, the same strict rule as the other rows.
                        if (!(ColorUtils.calculateContrast(light, dark) < ColorUtils.calculateContrast(titleColor, dark))) {
                            titleColor = light;
                        }
                        // The count and icon use the accent only when the title is white; with a
                        // gray title they turn white.
                        if (titleColor != light) {
                            color = light;
                        }
                        // The background resource follows the title choice: white_10a for a white
                        // title, ogGray6_10a for a gray one.
                        int backgroundColor = ctx2.getColor(titleColor == light ? R.color.white_10a : R.color.ogGray6_10a);
                        planHolder.binding.headerContainer.setBackgroundColor(backgroundColor);
                        planHolder.binding.headerTitleText.setTextColor(titleColor);
                        planHolder.binding.headerCountText.setTextColor(color);
                        planHolder.binding.headerIconImage.setColorFilter(color);
                        planHolder.binding.headerTitleText.setText(planSet.getTitle());
                        // The round count is shown as a bare number, so 3 rounds gives "3".
                        planHolder.binding.headerCountText.setText(String.valueOf(planSet.getRounds()));
                    }
                } else if (planElement != null) {
                    PlanElementViewHolder planHolder2 = holder instanceof PlanElementViewHolder ? (PlanElementViewHolder) holder : null;
                    if (planHolder2 != null) {
                        Context ctx3 = planHolder2.itemView.getContext();
                        int dark = ctx3.getColor(R.color.colorPrimary);
                        int light = ctx3.getColor(R.color.white);
                        int titleColor = ctx3.getColor(R.color.ogGray6);
                        int accent = ctx3.getColor(R.color.colorPrimaryAccent);
                        if (!(ColorUtils.calculateContrast(light, dark) < ColorUtils.calculateContrast(titleColor, dark))) {
                            titleColor = light;
                        }
                        // The description color mirrors the set header's count: accent with a
                        // white title, white with a gray one.
                        int descriptionColor = titleColor != light ? light : accent;
                        int backgroundColor2 = ctx3.getColor(titleColor == light ? R.color.white_10a : R.color.ogGray6_10a);
                        planHolder2.binding.getRoot().setBackgroundColor(backgroundColor2);
                        planHolder2.binding.subtitleText.setTextColor(titleColor);
                        planHolder2.binding.titleText.setTextColor(descriptionColor);
                        // Clipping to the outline keeps both preview images inside the container's
                        // shape, with the foreground drawable laid over them.
                        planHolder2.binding.container.setClipToOutline(true);
                        FrameLayout frameLayout = planHolder2.binding.container;
                        frameLayout.setForeground(ctx3.getDrawable(R.drawable.fg_session_summary_element));
                        OGResourceFile resourceFile = planElement.getResourceFile();
                        String thumbnail = resourceFile == null ? null : resourceFile.getThumbnailUrl();
                        RequestBuilder<Drawable> requestBuilder;
                        // Both branches set contentDuration to null so it is definitely assigned
                        // before the later content check, which replaces it only when the element
                        // has content.
                        Double contentDuration;
                        // With a thumbnail, the preview fills the frame without padding, and the
                        // same URL also loads into the background view under the blur transform.
                        if (thumbnail != null && !StringsKt.isBlank(thumbnail)) {
                            View preview = planHolder2.binding.leftIcon;
                            preview.setPadding(0, 0, 0, 0);
                            // If the background load fails, the primary color shows instead.
                            Glide.with(ctx3).load(thumbnail).error(R.color.colorPrimary)
                                    .transform(new BlurTransformation(12, 2)).into(planHolder2.binding.rightIcon);
                            requestBuilder = Glide.with(ctx3).load(thumbnail);
                            requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
                            contentDuration = null;
                        } else {
                            String elementType = planElement.getType();
                            int icon;
                            // Several element types share an icon, and any type not listed gets
                            // the default icon.
                            switch (elementType) {
                                case "og.stopwatch":
                                    icon = R.drawable.ic_element_activity;
                                    break;
                                case "og.audio":
                                    icon = R.drawable.ic_element_audio;
                                    break;
                                case "og.photo":
                                    icon = R.drawable.ic_element_photo;
                                    break;
                                case "og.video":
                                    icon = R.drawable.ic_element_video;
                                    break;
                                case "og.user-input.yes-no":
                                    icon = R.drawable.ic_element_user_input;
                                    break;
                                case "og.guided-meditation":
                                    icon = R.drawable.ic_element_audio;
                                    break;
                                case "og.user-input.multiple-choice":
                                    icon = R.drawable.ic_element_user_input;
                                    break;
                                case "og.activity":
                                    icon = R.drawable.ic_element_activity;
                                    break;
                                case "og.user-input.checklist":
                                    icon = R.drawable.ic_element_user_input;
                                    break;
                                case "og.countdown":
                                    icon = R.drawable.ic_element_activity;
                                    break;
                                case "og.counter":
                                    icon = R.drawable.ic_element_activity;
                                    break;
                                case "og.run-tracking":
                                    icon = R.drawable.ic_element_run;
                                    break;
                                default:
                                    icon = R.drawable.ic_element_default;
                                    break;
                            }
                            View preview = planHolder2.binding.leftIcon;
                            // The icon case pads the preview by 16 dp on each side, converted to
                            // pixels for this context, and clears the background image so a row
                            // reused from a thumbnail element shows no old blurred picture.
                            int padding = IntKt.dpToPx(16, ctx3);
                            preview.setPadding(padding, padding, padding, padding);
                            planHolder2.binding.rightIcon.setImageDrawable(null);
                            requestBuilder = Glide.with(ctx3).load(icon).centerInside();
                            contentDuration = null;
                        }
                        // Both branches meet here: the thumbnail or icon request loads into the
                        // left preview.
                        requestBuilder.into(planHolder2.binding.leftIcon);
                        planHolder2.binding.subtitleText.setText(planElement.getTitle());
                        List<String> list = new ArrayList<>();
                        OGResourceFile mediaFile = planElement.getResourceFile();
                        // -1 marks a missing media duration; only a positive duration is listed,
                        // formatted by UnitFormatter.
                        double mediaDuration = -1.0;
                        if (mediaFile != null) {
                            Double duration = mediaFile.getDuration();
                            if (duration != null) {
                                mediaDuration = duration;
                            }
                        }
                        if (mediaDuration > 0.0) {
                            list.add(UnitFormatter.instance.formatDuration(mediaDuration));
                        }
                        OGElementContent content = planElement.getContent();
                        if (content != null) {
                            contentDuration = content.getDuration();
                        }
                        long contentSeconds;
                        if (contentDuration == null) {
                            contentSeconds = -1L;
                        } else {
                            // The cast truncates toward zero, so 30.7 is listed as "30" and
                            // anything below 1 is left out.
                            contentSeconds = (long) contentDuration.doubleValue();
                        }
                        if (contentSeconds > 0L) {
                            list.add(String.valueOf(contentSeconds));
                        }
                        List<OGActivityMetric> captureMetrics = planElement.getCaptureMetrics();
                        if (captureMetrics == null) {
                            captureMetrics = EmptyList.INSTANCE;
                        }
                        for (OGActivityMetric metric : captureMetrics) {
                            String type = metric.getType();
                            // Switching on hashCode and then calling equals matches only the exact
                            // strings "weight", "rpe" and "repetitions"; weight adds just the unit
                            // label, the other two add their default value after a fixed prefix,
                            // and any other type adds nothing.
                            switch (type.hashCode()) {
                                case -791592328:
                                    if (!type.equals("weight")) {
                                        break;
                                    } else {
                                        String weightUnit = UnitFormatter.instance.getWeightUnit(UnitFormatter.unitSystem).toUpperCase(Locale.ROOT);
                                        list.add(weightUnit);
                                        break;
                                    }
                                case 113127:
                                    if (!type.equals("rpe")) {
                                        break;
                                    } else {
                                        list.add("RPE " + metric.getDefaultValue());
                                        break;
                                    }
                                case 984367650:
                                    if (!type.equals("repetitions")) {
                                        break;
                                    } else {
                                        list.add("REPS " + metric.getDefaultValue());
                                        break;
                                    }
                            }
                        }
                        // Parts join with " / " in the order media duration, content seconds, then
                        // metrics; a content duration of 30.7 plus an rpe metric gives "30 / RPE "
                        // followed by its default value, and with no parts the empty string hides
                        // the line.
                        String description = TextUtils.join(" / ", list);
                        View view6 = planHolder2.binding.titleText;
                        view6.setVisibility(!(StringsKt.isBlank(description)) ? View.VISIBLE : View.GONE);
                        planHolder2.binding.titleText.setText(description);
                    }
                }
            } else {
                PlanHeaderViewHolder planHolder3 = holder instanceof PlanHeaderViewHolder ? (PlanHeaderViewHolder) holder : null;
                if (planHolder3 != null) {
                    SessionPreviewBaseBinding headerBinding = planHolder3.binding;
                    int dark = headerBinding.getRoot().getContext().getColor(R.color.colorPrimary);
                    // The divider tint uses the half-transparent white unless the half-transparent
                    // gray contrasts better with the primary color.
                    int light = headerBinding.getRoot().getContext().getColor(R.color.white_50a);
                    int gray = headerBinding.getRoot().getContext().getColor(R.color.ogGray6_50a);
                    if (ColorUtils.calculateContrast(light, dark) < ColorUtils.calculateContrast(gray, dark)) {
                        light = gray;
                    }
                    Drawable divider = headerBinding.getRoot().getContext().getDrawable(R.drawable.view_session_summary_plan_separator);
                    // getDrawable can return null, and then the container keeps its existing
                    // background.
                    if (divider != null) {
                        divider.setTint(light);
                        headerBinding.sessionPreviewPlanElementPreviewContainer.setBackground(divider);
                    }
                    // The title uses a separate pair, white_80a against ogGray6, under the same
                    // contrast rule.
                    int titleColor = headerBinding.getRoot().getContext().getColor(R.color.white_80a);
                    int titleGray = headerBinding.getRoot().getContext().getColor(R.color.ogGray6);
                    if (ColorUtils.calculateContrast(titleColor, dark) < ColorUtils.calculateContrast(titleGray, dark)) {
                        titleColor = titleGray;
                    }
                    headerBinding.sessionPreviewPlanElementTitle.setTextColor(titleColor);
                    View view7 = headerBinding.sessionPreviewPlanElementPreview;
                    // Only the title and the tinted divider stay visible; the preview, description
                    // and progress views are hidden.
                    view7.setVisibility(View.GONE);
                    View view8 = headerBinding.sessionPreviewPlanElementDescription;
                    view8.setVisibility(View.GONE);
                    View view9 = headerBinding.sessionPreviewProgressBar;
                    view9.setVisibility(View.GONE);
                }
            }
        } else {
            NotesViewHolder notesHolder = holder instanceof NotesViewHolder ? (NotesViewHolder) holder : null;
            if (notesHolder != null) {
                String note = this.presenter.getNote();
                Context ctx4 = notesHolder.binding.getRoot().getContext();
                int dark = ctx4.getColor(R.color.colorPrimary);
                int light = ctx4.getColor(R.color.white);
                int gray = ctx4.getColor(R.color.ogGray6);
                if (ColorUtils.calculateContrast(light, dark) < ColorUtils.calculateContrast(gray, dark)) {
                    light = gray;
                }
                notesHolder.binding.mainText.setTextColor(light);
                // A null or blank note shows the empty-notes string in white_40a; otherwise the
                // note uses the same contrast-chosen color as the title.
                if (note == null || StringsKt.isBlank(note)) {
                    notesHolder.binding.subText.setText(ctx4.getString(R.string.session_summary_notes_empty));
                    notesHolder.binding.subText.setTextColor(ctx4.getColor(R.color.white_40a));
                } else {
                    notesHolder.binding.subText.setText(note);
                    notesHolder.binding.subText.setTextColor(light);
                }
                // Every notes row shares the one NotesNavClickListener instance.
                notesHolder.binding.getRoot().setOnClickListener(NotesNavClickListener.INSTANCE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Maps the int from getItemViewType back to a constant by scanning all values; an int with
        // no match becomes EMPTY.
        SessionSummaryPresenter.Type[] types = SessionSummaryPresenter.Type.values();
        int length = types.length;
        SessionSummaryPresenter.Type type = null;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            SessionSummaryPresenter.Type candidate = types[i];
            if (candidate.getValue() == viewType) {
                type = candidate;
                break;
            }
            i++;
        }
        // The cases go by ordinal, which is the declaration order of SessionSummaryPresenter.Type,
        // so reordering its constants changes which layout each type gets; ordinal 0 and any
        // ordinal above 7 fall to the default.
        switch ((type == null ? SessionSummaryPresenter.Type.EMPTY : type).ordinal()) {
            case 1:
                SessionSummaryHeaderBinding headerBinding = (SessionSummaryHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.view_session_summary_header_card, parent, false);
                return new SummaryHeaderViewHolder(headerBinding);
            case 2:
                SessionPreviewBaseBinding binding = (SessionPreviewBaseBinding) DataBindingUtil.inflate(inflater, R.layout.view_session_preview_plan_header, parent, false);
                return new PlanHeaderViewHolder(binding);
            case 3:
                BaseSessionPreviewSetHeaderBinding binding2 = (BaseSessionPreviewSetHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.view_session_preview_set_header, parent, false);
                return new SetHeaderViewHolder(binding2);
            case 4:
                CardImageBinding binding3 = (CardImageBinding) DataBindingUtil.inflate(inflater, R.layout.view_session_preview_plan_element, parent, false);
                return new PlanElementViewHolder(binding3);
            case 5:
                TwoTextBinding notesBinding = (TwoTextBinding) DataBindingUtil.inflate(inflater, R.layout.view_session_summary_notes, parent, false);
                return new NotesViewHolder(notesBinding);
            case 6:
                SessionSummaryMediaBinding mediaBinding = (SessionSummaryMediaBinding) DataBindingUtil.inflate(inflater, R.layout.view_session_summary_media, parent, false);
                // Only the media holder takes a listener, and it is the one passed to this
                // adapter.
                return new MediaViewHolder(mediaBinding, this.mediaListener);
            case 7:
                SessionSummaryMeasurementsBindingBase measurementsBinding = (SessionSummaryMeasurementsBindingBase) DataBindingUtil.inflate(inflater, R.layout.view_session_summary_measurements, parent, false);
                return new MeasurementsViewHolder(measurementsBinding);
            default:
                Context context = parent.getContext();
                // The default holder wraps a new empty View that no bind branch accepts, so such
                // rows stay blank.
                return new SessionSummaryBaseHolder(new View(context));
        }
    }

    /**
     * Stores both references and copies none of the presenter's data; the presenter must be
     * non-null because every count, type and bind call reads it.
     */
    public SessionSummaryAdapter(SessionSummaryPresenter presenter, SessionSummaryListener mediaListener) {
        this.presenter = presenter;
        this.mediaListener = mediaListener;
    }
}
