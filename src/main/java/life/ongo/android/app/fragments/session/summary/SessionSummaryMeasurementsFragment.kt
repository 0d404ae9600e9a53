/*
 * Shows a session's measurements as a list. onCreateView gets the summary view model, inflates the
 * layout, observes its measurements, then requests the measurements for the session in the
 * presenter's current value. That value is read once, not observed, so a session is found only if
 * the presenter already holds one when the view is created.
 */
package life.ongo.android.app.fragments.session.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ongo.client.android.R
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import app.nav.args.SessionSummaryMeasurementsObserver
import app.ongo.client.databinding.BaseSessionSummaryMeasurementsBinding
import app.di.AppComponent
import life.ongo.android.app.viewmodels.SessionSummaryViewModel

class SessionSummaryMeasurementsFragment : Fragment() {
    lateinit var sessionSummaryViewModel: SessionSummaryViewModel

    lateinit var binding: BaseSessionSummaryMeasurementsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        sessionSummaryViewModel =
            (OGApplication.component() as AppComponent).sessionSummaryViewModel.get()

        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_session_summary_measurements,
                container,
                false
            )

        binding.measurementsRecyclerView.setHasFixedSize(false)
        binding.measurementsRecyclerView.layoutManager = LinearLayoutManager(context)

        // Tied to the view lifecycle, so observation stops when the view is destroyed and restarts
        // with the next view.
        sessionSummaryViewModel.measurements.observe(viewLifecycleOwner, SessionSummaryMeasurementsObserver(this))
        // Loads the measurements of the session shown in the summary
        sessionSummaryViewModel.presenter.value?.sessionComplete?.objectId.orEmpty().run {
            // orEmpty turns a missing presenter, session or objectId into an empty string, so
            // loadMeasurementsPresenter is called in every case.
            sessionSummaryViewModel.loadMeasurementsPresenter(this)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the toolbar logo is hidden here; toolbar and bottom view visibility are left as
        // they are.
        super.onViewCreated(view, savedInstanceState)

        (activity as? OGActivity)?.setToolbarLogoVisible(false)
    }

    companion object {
        private const val defaultIndex = 0
    }
}
