/*
 * Lets the user edit a session-summary note of at most 400 characters, shows how many characters
 * are left, and saves it through NotesSaveClickListener. The note is read once from the view
 * model's presenter when the view is built, and that value is the baseline for deciding whether
 * leaving needs a confirmation dialog. The fragment is its own TextWatcher, so only
 * afterTextChanged does any work. Both back paths, the system back button and the toolbar home
 * item, end in the same dispatcher callback.
 */
package life.ongo.android.app.fragments.session.summary

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

import life.ongo.android.app.OGApplication
import app.ongo.client.databinding.SessionSummaryNotesBinding
import app.di.AppComponent
import app.nav.args.NoOpClickListener
import app.nav.args.NotesDiscardClickListener
import app.nav.args.NotesSaveClickListener
import life.ongo.android.app.viewmodels.SessionSummaryViewModel

class SessionSummaryNotesFragment : Fragment(), TextWatcher {
  lateinit var viewModel: SessionSummaryViewModel
  lateinit var binding: SessionSummaryNotesBinding

  // Limits the notes to 400 characters and shows how many are left
  override fun afterTextChanged(s: Editable?) {
    // Calling setText below fires this watcher again; on that second pass the length is at most
    // 400, so it only refreshes the counter. For example, pasting to 430 characters trims the text
    // to 400 and the counter shows 0.
    val len = binding.notesEditText.text.toString().length

    if (len > 400) {
      val newText = binding.notesEditText.text.toString().substring(0, 400)
      binding.notesEditText.setText(newText)
    }

    val charsLeft = 400 - binding.notesEditText.editableText.length
    binding.charCountText.setText(charsLeft.toString())
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    viewModel = (OGApplication.getAppComponent() as AppComponent).sessionSummaryViewModel.get()
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_session_summary_notes,
      container,
      false
    )
    // Captured once, so later edits are compared against the text the screen opened with.
    val notes = viewModel.presenter.value?.note

    binding.notesEditText.run {
      if (notes.isNullOrBlank().not()) setText(notes)
      // The watcher is attached after the note is filled in, so the initial text does not go
      // through afterTextChanged, and the counter is set by hand on the next statement.
      addTextChangedListener(this@SessionSummaryNotesFragment)
    }
    binding.charCountText.setText((400 - binding.notesEditText.editableText.length).toString())
    // Ask for confirmation before leaving with changed notes
    activity?.onBackPressedDispatcher?.addCallback(
      viewLifecycleOwner
    ) {
      val noteNew = binding.notesEditText.text.toString()
      // Two blank values count as unchanged. For example, a null original and a new "  " go
      // straight back, while an original "a" and a new "" show the dialog.
      val noteExists = !(noteNew.isBlank() && notes.isNullOrBlank()) && noteNew != notes
      // We will present some confirmation here
      if (noteExists) {
        AlertDialog.Builder(binding.root.context)
          .setTitle(R.string.session_summary_notes_exit_title)
          .setMessage(R.string.session_summary_notes_exit_body)
          .setNegativeButton(R.string.cancel, NoOpClickListener.INSTANCE)
          .setPositiveButton(
            R.string.session_summary_notes_exit_cta,
            NotesDiscardClickListener(this@SessionSummaryNotesFragment)
          )
          .show()
      } else {
        findNavController().navigateUp()
      }
    }
    binding.saveButton.setOnClickListener(NotesSaveClickListener(this))
    // Without this, onOptionsItemSelected would not be called for the toolbar home item.
    setHasOptionsMenu(true)
    return binding.root
  }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return if (item.itemId == android.R.id.home) {
      // This goes through the back dispatcher, so the toolbar arrow gets the same unsaved-changes
      // check as the back button.
      activity?.onBackPressed()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
  }

  companion object
}
