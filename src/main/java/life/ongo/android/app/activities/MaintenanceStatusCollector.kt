/*
 * Shows a warning snackbar on the given activity while maintenance is SCHEDULED and a message is
 * present. The snackbar stays up, and its close action asks the activity's view model to dismiss
 * the notice.
 */
package life.ongo.android.app.activities

import kotlinx.coroutines.flow.FlowCollector
import life.ongo.android.app.extensions.SnackbarIcon
import life.ongo.android.app.viewmodels.MaintenanceModeViewModel

class MaintenanceStatusCollector(private val activity: OGActivity) : FlowCollector<MaintenanceModeViewModel.State> {
    override suspend fun emit(value: MaintenanceModeViewModel.State) {
        if (value.mode == MaintenanceModeViewModel.Mode.SCHEDULED) {
            // A null message, or any other mode, shows nothing and hides nothing.
            value.message?.let { message ->
                activity.showSnackbar(
                    message,
                    requiresAction = true,
                    SnackbarIcon.WARNING,
                    actionText = "close",
                ) {
                    val model = activity.maintenanceModeViewModel
                    model.dismissModal()
                }
            }
        }
    }
}
