/*
 * Opens the media info screen for the element shown in a tapped preview row. onClick reads the
 * element bound to the row at the moment of the tap, not when the listener was made, so one
 * listener follows the row through rebinding. It puts the info file's type, a source URL, the
 * title, the description and the first activity template's id into a Bundle. It then navigates
 * from the session preview destination with default navigation options.
 */
package app.session.preview;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavOptions;

import app.ongo.client.databinding.ElementPreviewBinding;

import life.ongo.android.app.models.api.session.OGActivityTemplate;
import life.ongo.android.app.models.api.session.OGElement;

public final class MediaInfoClickListener implements View.OnClickListener {
    public final ElementPreviewBinding binding;

    public MediaInfoClickListener(ElementPreviewBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        OGElement element = binding.element;

        // A row with no element bound yet ignores the tap and does not navigate.
        if (element != null) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            Intrinsics.checkParameterIsNotNull(view, "$this$findNavController");
            NavController navController = Navigation.findNavController(view);
            Intrinsics.checkExpressionValueIsNotNull(navController, "Navigation.findNavController(this)");

            Bundle args = new Bundle();

            args.putString("Arg : Media Type", element.getInfoResourceFile() == null ? null : element.getInfoResourceFile().getType());
            // The source is the image URL when the type is exactly "og.photo" and the stream URL
            // for any other type, including a null type; with no info file both the type and the
            // source are null.
            args.putString("Arg : Media Source", Intrinsics.areEqual(element.getInfoResourceFile() == null ? null : element.getInfoResourceFile().getType(), "og.photo") ? (element.getInfoResourceFile() == null ? null : element.getInfoResourceFile().getImageUrl()) : (element.getInfoResourceFile() == null ? null : element.getInfoResourceFile().getStreamUrl()));
            args.putString("Arg : Media Title", element.getInfoTitle());
            args.putString("Arg : Media Description", element.getInfoDescription());

            List<OGActivityTemplate> templates = element.getActivityTemplates();

            // firstOrNull gives null for an empty list, so a null list and an empty one end up the
            // same way.
            OGActivityTemplate firstTemplate = templates == null ? null : (OGActivityTemplate) CollectionsKt.firstOrNull(templates);

            String activityID = firstTemplate == null ? null : firstTemplate.getObjectId();

            // A missing list, an empty list or a first template without an id all send an empty
            // string rather than null.
            if (activityID == null) {
                activityID = "";
            }

            args.putString("Arg : Media Activity Template", activityID);
            navController.navigate(R.id.action_sessionPreviewFragment_to_mediaInfoPreviewFragment, args, new NavOptions.Builder().build());
        }
    }
}
