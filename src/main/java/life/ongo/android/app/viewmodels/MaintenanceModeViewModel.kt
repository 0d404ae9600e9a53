/*
 * Tracks backend maintenance status for the UI as a StateFlow of mode and message. fetchStatus
 * queries the status service and maps its web section to a mode. dismissModal replaces the mode
 * with DISMISSED. isBackendUnderMaintenance makes a fresh check that also takes the last stored
 * mode into account.
 */
package life.ongo.android.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.api.SystemUploadService
import life.ongo.android.app.services.retrofit.SystemStatusResponse
import app.prefs.Settings
import timber.log.Timber

class MaintenanceModeViewModel(
    private val externalAPIService: SystemUploadService,
    private val prefsUtil: Settings,
) : ViewModel() {



    enum class Mode {
        UNKNOWN,
        NONE,
        DISMISSED,
        SCHEDULED,
        UNDER_MAINTENANCE
    }

    data class State(val mode: Mode, val message: String?)

    /**
     * The mode stays UNKNOWN until the first fetch emits; only this class writes to it, and
     * observers read the read-only state below.
     */
    private val mutableState: MutableStateFlow<State> = MutableStateFlow(State(Mode.UNKNOWN, null))
    val state: StateFlow<State> = mutableState.asStateFlow()

    // The status endpoint is picked from the configured API host; failures are logged and yield null.
    private suspend fun getSystemStatus():
            SystemStatusResponse? {

        val host =
            if (prefsUtil.endpoint == "https://api.staging.example")
                "https://status-api.staging.example/system"
            else
                "https://status-api.production.example/system"

        return try {
            externalAPIService.systemStatus(host)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    fun dismissModal() {
        viewModelScope.launch {
            // The next fetchStatus call overwrites DISMISSED, so a dismissal lasts only until the
            // status is fetched again.
            mutableState.emit(State(Mode.DISMISSED, null))
        }
    }

    fun fetchStatus() {
        viewModelScope.launch {
            val statusResponse = getSystemStatus()
            // Maintenance takes priority over any alert. A missing web section or a blank alert
            // gives NONE, or UNKNOWN when the request failed. Otherwise the alert text becomes the
            // SCHEDULED message; for example, underMaintenance false with alert "Downtime tonight"
            // gives SCHEDULED with that text.
            val newState =
                if (statusResponse?.ongoWeb?.underMaintenance == true) {
                    State(Mode.UNDER_MAINTENANCE, "")
                }
                else if (statusResponse?.ongoWeb?.alert.isNullOrBlank()) {
                    State(if (statusResponse == null) Mode.UNKNOWN else Mode.NONE, "")
                }
                else {
                    State(Mode.SCHEDULED, statusResponse?.ongoWeb?.alert)
                }
            mutableState.emit(newState)
        }
    }

    suspend fun isBackendUnderMaintenance():
            Boolean = withContext(Dispatchers.IO) {
        val statusResponse = getSystemStatus()

        // This is true if the fresh check reports maintenance or the stored mode is still
        // UNDER_MAINTENANCE, so a failed check never clears an earlier maintenance result. The
        // stored state is not updated here.
        statusResponse?.ongoWeb?.underMaintenance == true ||
                mutableState.value.mode == Mode.UNDER_MAINTENANCE
    }

    companion object

}
