/*
 * Shows one run-tracker step of a session: the header's title, goal label and image come from the
 * fragment arguments, and the start button is handed to a StartRunTrackerClickListener built with
 * this fragment. An OK result for request code 1 advances the session through
 * sessionCompleteListener. Each resume re-sends the title, element type and element id to that
 * listener as labels.
 */
package app.ui.session.strength

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

import app.ongo.client.databinding.SessionRunTrackerBinding

import app.session.ui.SessionFragmentBase

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import life.ongo.android.app.models.local.run_tracker.RunTrackerTrackSessionMetaData

class RunTrackerElementFragment() : SessionFragmentBase() {
  companion object {}

  lateinit var binding: SessionRunTrackerBinding
  var sessionMetaData: RunTrackerTrackSessionMetaData? = null

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Only an OK result for request code 1 advances the session; any other request code or result,
    // a cancel included, is ignored.
    if(requestCode == 1 && resultCode == Activity.RESULT_OK) {
      sessionCompleteListener?.next()
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_session_run_tracker_element, container, false)

    binding.setTitle(arguments?.getString("title"))

    sessionMetaData = arguments?.getParcelable<RunTrackerTrackSessionMetaData>("metaData")
    // let is called on the nullable goal, not through ?.let, so the block always runs: with no
    // metadata or no goal the subtitle is set to null.
    sessionMetaData?.goal.let { goal ->
      binding.setSubtitle(goal?.goalLabel())
    }

    Glide.with(this)
      .load(arguments?.getString("imageUrl"))
      .transition(DrawableTransitionOptions.withCrossFade())
      .into(binding.sessionRunTrackerHeaderImage)

    binding.sessionRunTrackerStartButton.setOnClickListener(StartRunTrackerClickListener(this))

    return binding.root
  }

  override fun onResume() {
    super.onResume()

    // Missing arguments become empty strings, so setLabels always receives three non-null values.
    val title = arguments?.getString("title") ?: ""
    val type = arguments?.getString("elementType") ?: ""
    val id = arguments?.getString("elementId") ?: ""
    sessionCompleteListener?.setLabels(title, type, id)
  }

}
