/*
 * Loads a completed session's summary and its measurements from two repositories and publishes
 * them through LiveData. loadSessionSummary splits the session's health data series into a note,
 * progress media and body measurements and wraps them in a SessionSummaryPresenter. The media and
 * note methods rebuild that presenter from the current one with a single part changed. Work runs
 * in fresh coroutines: IO for loads, uploads and note saves, Main for measurement writes, with
 * off-main results posted. Successful measurement writes reload both the measurements map and the
 * summary.
 */
package life.ongo.android.app.viewmodels

import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.ongo.android.app.OGApplication
import life.ongo.android.app.adapters.session_summary.SessionSummaryPresenter
import life.ongo.android.app.models.api.health.OGHealthData
import life.ongo.android.app.models.api.health.OGMeasurementType
import life.ongo.android.app.repositories.OGHealthDataRepository
import life.ongo.android.app.repositories.SessionDataRepository
import app.ongo.sessionsummary.adapter.EmptySessionSummaryPresenter

/**
 * Both repositories are passed in, and the ViewModel keeps no state beyond its LiveData fields.
 */
class SessionSummaryViewModel(
    private val sessionDataRepository: SessionDataRepository,
    private val healthDataRepository: OGHealthDataRepository,
) : ViewModel() {

    /**
     * Null while a summary loads or before any has loaded; the media and note methods do nothing
     * while it is null.
     */
    val presenter = MutableLiveData<SessionSummaryPresenter?>(null)
    /**
     * Maps each default measurement type to one stored entry or to null; it is emptied before each
     * reload, so an empty map also appears while loading.
     */
    val measurements = MutableLiveData<Map<OGMeasurementType, OGHealthData?>>(mapOf())
    val mediaUri = MutableLiveData<Uri?>(null)

    fun loadSessionSummary(sessionCompleteId: String, isRequired: Boolean) {
        // The summary already shown is only reloaded when explicitly required
        val sessionCompleteObjectId = presenter.value?.sessionComplete?.objectId
        if (sessionCompleteId == sessionCompleteObjectId && !isRequired) {
            return
        }

        // Runs off the main thread, so results reach LiveData through postValue.
        CoroutineScope(Dispatchers.IO).launch {
            // Clearing first makes observers see null until the new presenter arrives, and a
            // repeat call for the same id meanwhile is no longer skipped.
            presenter.postValue(null)

            val sessionComplete =
                sessionDataRepository.getSessionSummary(sessionCompleteId = sessionCompleteId)
            val healthDataList = healthDataRepository.seriesFromSessionComplete(
                sessionCompleteId
            ) ?: emptyList()

            val measurementTypes = healthDataRepository.defaultMeasurementTypes()

            // Only the first note counts; it becomes the presenter's healthData, which
            // setNotesForCurrentSummary reads to choose between create and update.
            val note = healthDataList.firstOrNull {
                it.type == "journal.note"
            }

            // Progress media become healthDataList, the list that addProgressMedia and
            // deleteProgressMedia copy and edit.
            val images = healthDataList.filter {
                it.type == "journal.media.progress"
            }

            // The four body measurement types, oldest updatedAt first, become otherHealthDataList.
            val measurements = healthDataList.filter {
                it.type in listOf(
                    "measurement.body.weight",
                    "measurement.body.circumference.waist",
                    "measurement.body.circumference.chest",
                    "measurement.body.circumference.bicep",
                )
            }.sortedWith(SessionSummaryUpdatedAtComparator())

            // A missing session yields the EMPTY presenter rather than null, so the null loading
            // state ends either way.
            val presenter = if (sessionComplete != null) {
                SessionSummaryPresenter(
                    sessionComplete,
                    note,
                    images,
                    measurements,
                    measurementTypes
                )
            } else {
                EmptySessionSummaryPresenter.EMPTY
            }

            // Qualified because the local presenter shadows the LiveData field.
            this@SessionSummaryViewModel.presenter.postValue(presenter)
        }
    }

    /**
     * Clears the map at once, then fills it in the background with one entry per default type.
     */
    fun loadMeasurementsPresenter(sessionCompleteId: String) {
        measurements.postValue(mapOf())
        CoroutineScope(Dispatchers.IO).launch {
            val healthDataList = healthDataRepository.seriesFromSessionComplete(
                sessionCompleteId
            )?.sortedWith(MeasurementUpdatedAtComparator()) ?: emptyList()
            // A null list of types yields an empty map.
            val measurementTypes = healthDataRepository.defaultMeasurementTypes() ?: emptyList()
            // Because the list is sorted ascending by updatedAt, firstOrNull picks the earliest
            // entry per type: with two weight entries, weight maps to the one updated earlier.
            // Types with no entry map to null.
            measurements.postValue(measurementTypes.associateWith { type ->
                healthDataList.firstOrNull { it.type == type.identifier }
            })
        }
    }

    fun addProgressMedia(resourceUri: Uri, fileType: String, sessionCompleteId: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            // Without a loaded summary nothing is uploaded.
            presenter.value ?: return@launch
            val newMedia = healthDataRepository.createProgressResourceData(
                resourceUri = resourceUri,
                fileType = fileType,
                sessionCompleteId = sessionCompleteId
            )

            // A failed upload sets nothing. The presenter is read and replaced on the main thread, so
            // media added back to back each land on the latest list, appended at the end.
            withContext(Dispatchers.Main) {
                val currentPresenter = presenter.value ?: return@withContext
                // Starts from a copy of the current media rather than editing the old presenter's
                // list.
                val progressList = mutableListOf<OGHealthData>()
                currentPresenter.healthDataList?.let { healthDataList ->
                    progressList.addAll(healthDataList)
                }
                progressList.add(newMedia ?: return@withContext)

                presenter.value =
                    SessionSummaryPresenter(
                        sessionComplete = currentPresenter.sessionComplete,
                        healthData = currentPresenter.healthData,
                        healthDataList = progressList.toList(),
                        otherHealthDataList = currentPresenter.otherHealthDataList,
                        measurementTypes = currentPresenter.measurementTypes,
                    )
            }
        }
    }

    /**
     * Removes the item through the repository, then rebuilds the presenter from the snapshot taken
     * before that call, with the item dropped locally.
     */
    fun deleteProgressMedia(healthDataId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val currentPresenter = presenter.value ?: return@launch
            healthDataRepository.removeProgressResourceData(healthDataId)

            val progressList = mutableListOf<OGHealthData>()
            currentPresenter.healthDataList?.let { healthDataList ->
                progressList.addAll(healthDataList)
            }
            // Drops every item with a matching objectId; no match leaves the list as it was.
            progressList.removeAll { it?.objectId == healthDataId }

            presenter.postValue(
                SessionSummaryPresenter(
                    sessionComplete = currentPresenter.sessionComplete,
                    healthData = currentPresenter.healthData,
                    healthDataList = progressList.toList(),
                    otherHealthDataList = currentPresenter.otherHealthDataList,
                    measurementTypes = currentPresenter.measurementTypes,
                )
            )
        }
    }

    /**
     * Needs a loaded summary with a session id; otherwise nothing is saved.
     */
    fun setNotesForCurrentSummary(notes: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val presenter = presenter.value ?: return@launch

            val sessionCompleteId = presenter.sessionComplete?.objectId ?: return@launch

            // A presenter whose note has no text creates a new note; an existing note is passed to
            // updateNote instead.
            val healthData = if (presenter.healthData?.content?.note == null) {
                healthDataRepository.createNote(
                    note = notes,
                    sessionCompleteId = sessionCompleteId,
                )
            } else {
                healthDataRepository.updateNote(
                    healthData = presenter.healthData,
                    note = notes,
                )
            }

            // The returned note replaces healthData, leaving media and measurements untouched.
            this@SessionSummaryViewModel.presenter.postValue(
                SessionSummaryPresenter(
                    sessionComplete = presenter.sessionComplete,
                    healthData = healthData,
                    healthDataList = presenter.healthDataList,
                    otherHealthDataList = presenter.otherHealthDataList,
                    measurementTypes = presenter.measurementTypes,
                )
            )
        }
    }

    /**
     * Runs on Main, so the toast is shown directly; the session id is read before saving, and a
     * null one is still passed to the repository.
     */
    fun createMeasurementData(
        measurementType: OGMeasurementType,
        value: Double
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            val sessionCompleteId = presenter.value?.sessionComplete?.objectId

            // The map is cleared before saving and stays empty if the save fails.
            measurements.postValue(mapOf())

            val measurementData = healthDataRepository.createMeasurementData(
                measurementType = measurementType,
                value = value,
                sessionCompleteId = sessionCompleteId
            )

            if (measurementData == null || sessionCompleteId == null) {
                Toast.makeText(
                    OGApplication.getHelper(),
                    "Unable to save measurement",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                // Success reloads both the measurements map and the summary; true pushes the
                // summary reload past the same-id skip.
                loadMeasurementsPresenter(sessionCompleteId)
                loadSessionSummary(sessionCompleteId, true)
            }
        }
    }

    /**
     * Same flow as createMeasurementData, but the given entry is updated instead of a new one
     * created.
     */
    fun updateMeasurementData(healthData: OGHealthData, value: Double) {
        CoroutineScope(Dispatchers.Main).launch {
            val sessionCompleteId = presenter.value?.sessionComplete?.objectId

            measurements.postValue(mapOf())

            val measurementData = healthDataRepository.updateMeasurementData(
                healthData = healthData,
                value = value
            )

            // A null session id shows the toast even when the update itself returned data.
            if (measurementData == null || sessionCompleteId == null) {
                Toast.makeText(
                    OGApplication.getHelper(),
                    "Unable to update measurement",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                loadMeasurementsPresenter(sessionCompleteId)
                loadSessionSummary(sessionCompleteId, true)
            }
        }
    }
}
