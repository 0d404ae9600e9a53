/*
 * Runs a strength-logging card on top of MediaElementFragment, where the user enters repetitions,
 * RPE and weight, each shown only when the arguments' capture metrics enable it. setupBindingViews
 * gives each control a listener built with this fragment and seeds the fields from metric
 * defaults. It then restores earlier entries from a per-element bundle in
 * sessionCompleteListener's strength state. onSaveInstanceState writes the positive values back
 * into that bundle under elementId, so entries outlive the view. The unit system is a companion
 * field shared by every instance, and onResume repaints the unit labels from it.
 */
package app.ui.session.strength

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.EditText

import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

import app.ongo.client.databinding.UnitSwitchDialogBinding

import app.di.AppComponent

import app.format.UnitFormatter

import app.util.filter.DecimalInputFilter
import app.util.filter.DecimalRangeInputFilter

import com.google.android.exoplayer2.SimpleExoPlayer

import java.util.Locale

import life.ongo.android.app.OGApplication
import life.ongo.android.app.extensions.hideKeyboard
import life.ongo.android.app.models.api.session.OGActivityMetric
import life.ongo.android.app.utils.UnitMeasurementSystem

class SessionStrengthFragment : MediaElementFragment<UnitSwitchDialogBinding>() {

  /**
   * unitSystem is static and shared by all instances: it starts from UnitFormatter.unitSystem when
   * the class loads, and any reassignment is seen by every other instance.
   */
  companion object {
    @JvmField
    var unitSystem: UnitMeasurementSystem = UnitFormatter.unitSystem
  }

  internal var player: SimpleExoPlayer? = null
  private lateinit var binding: UnitSwitchDialogBinding

  /**
   * Defaults come only from enabled repetitions and rpe metrics; weight has no default property.
   */
  var defaultReps: Int? = null
  var defaultRpe: Int? = null
  /**
   * Current entries, where null means unset; only values above zero are saved and restored.
   */
  var reps: Int? = null
  var rpe: Int? = null
  var weight: Double? = null

  override fun getPlayer(): SimpleExoPlayer? {
    return player
  }

  /**
   * binding is lateinit, so getBinding throws until setBinding has run.
   */
  override fun getBinding(): UnitSwitchDialogBinding {
    return binding
  }

  override fun setBinding(binding: UnitSwitchDialogBinding) {
    this.binding = binding
  }

  override fun updateProgress() {}

  override fun onCreate(savedInstanceState: Bundle?) {
    val appComponent = OGApplication.ogComponent
    val fileStore = appComponent.fileStoreProvider.get()
    super.onCreate(savedInstanceState)
  }

  override fun setupBindingViews() {
    val title = arguments?.getString("title")
    val weightInput = UnitFormatter.instance.getWeightUnit(unitSystem).uppercase(Locale.ROOT)

    getBinding().headerText.text = title
    // Child 1 is the idle input state; showInputState(true, …) switches to child 0 and resetFields
    // switches back.
    getBinding().unitViewSwitcher.displayedChild = 1
    getBinding().inputTitle.text = weightInput

    getBinding().cancelButton.setOnClickListener(NextFieldClickListener(this))
    getBinding().doneButton.setOnClickListener(StrengthValidateClickListener(this))
    getBinding().unitSwitch.setOnCheckedChangeListener(UnitSwitchListener(this))

    getBinding().inputEditText.onFocusChangeListener = RepsFocusChangeListener(this, binding)
    // Each field's filter caps what can be typed: reps 1 to 999, rpe 1 to 10, weight 0.1 to 999.9,
    // plus a DecimalInputFilter on weight.
    getBinding().inputEditText.filters = arrayOf(
      DecimalRangeInputFilter(1.0, 999.0)
    )

    getBinding().secondaryEditText.onFocusChangeListener = RpeFocusChangeListener(this, binding)
    getBinding().secondaryEditText.filters = arrayOf(
      DecimalRangeInputFilter(1.0, 10.0)
    )

    getBinding().notesEditText.onFocusChangeListener = WeightFocusChangeListener(this, binding)
    getBinding().notesEditText.filters = arrayOf(
      DecimalRangeInputFilter(0.1, 999.9),
      DecimalInputFilter(5, 2)
    )

    getBinding().controlsContainer.setOnClickListener(SessionLogSubmitClickListener(this))

    (arguments?.getParcelableArray("captureMetrics") as? Array<OGActivityMetric> ?: arrayOf()).forEach {
      // A metric of unknown type gives a null layout, so nothing is shown or seeded for it;
      // containers of absent or disabled metrics keep their layout visibility.
      if (it.enabled) {
        val layout = when (it.type) {
          "repetitions" -> Pair(getBinding().unitContainer, getBinding().inputEditText)
          "rpe" -> Pair(getBinding().metricContainer, getBinding().secondaryEditText)
          "weight" -> Pair(getBinding().imperialContainer, getBinding().notesEditText)
          else -> null
        }
        layout?.first?.visibility = View.VISIBLE

        // A weight default is only written into the text and is kept in no property, so weight
        // stays null until it is restored or typed.
        it.defaultValue?.let { default ->
          when (it.type) {
            "repetitions" -> defaultReps = default
            "rpe" -> defaultRpe = default
            else -> null
          }

          layout?.second?.setText(default.toString())
        }
      }
    }

    // A bundle exists only if an earlier onSaveInstanceState for this elementId stored at least
    // one positive value.
    sessionCompleteListener?.getStrengthState()?.getBundle(elementId)?.let { strengthState ->
      val repsInput = strengthState.getInt("repsInput")
      val rpeInput = strengthState.getInt("rpeInput")
      val weightInput = strengthState.getDouble("weightInput")
      reps = defaultReps
      rpe = defaultRpe

      // getInt gives 0 for a missing key, so > 0 means the value was saved; e.g. saved 12 with
      // default 10 sets reps to 12 and tints it as edited, while saved 10 keeps the plain tint.
      if (repsInput > 0) {
        reps = repsInput
        val isEdited = defaultReps == null || repsInput != defaultReps

        getBinding().inputEditText.setText(repsInput.toString()).let {
          setTextTint(getBinding().inputEditText, isEdited)
        }
      }

      if (rpeInput > 0) {
        rpe = rpeInput
        val isEdited = defaultRpe == null || rpeInput != defaultRpe

        getBinding().secondaryEditText.setText(rpeInput.toString()).let {
          setTextTint(getBinding().secondaryEditText, isEdited)
        }
      }

      // With no weight default to compare against, a restored weight is always tinted as edited.
      if (weightInput > 0) {
        weight = weightInput
        val isEdited = weightInput > 0

        getBinding().notesEditText.setText(weightInput.toString()).let {
          setTextTint(getBinding().notesEditText, isEdited)
        }
      }
    } ?: run {
      // No saved state for this element: start from the metric defaults with no weight.
      reps = defaultReps
      rpe = defaultRpe
      weight = null
    }
  }

  override fun onResume() {
    super.onResume()

    // Both branches keep the current value; the branch only passes it on to repaint the labels and
    // the switch.
    if (unitSystem == UnitMeasurementSystem.Imperial) {
      unitSystem = UnitMeasurementSystem.Imperial
      updateUnitLabels(unitSystem)
    } else {
      unitSystem = UnitMeasurementSystem.Metric
      updateUnitLabels(unitSystem)
    }

    // Runs after updateUnitLabels, so the upper-case unit replaces the title-case label it just
    // set.
    val newWeightUnit = UnitFormatter.instance.getWeightUnit(unitSystem).uppercase(Locale.ROOT)
    getBinding().inputTitle.text = newWeightUnit
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // Null entries become -1, so the positive checks below leave unset values out of the bundle.
    val repsInput = reps ?: -1
    val rpeInput = rpe ?: -1
    val weightInput = weight ?: -1.0
    val strengthState = Bundle().also {
      if (repsInput > 0) it.putInt("repsInput", repsInput)
      if (rpeInput > 0) it.putInt("rpeInput", rpeInput)
      if (weightInput > 0) it.putDouble("weightInput", weightInput)
    }

    // Nothing of these entries goes into outState; they live in the shared strength state, and an
    // all-unset card writes no bundle.
    if (elementId != null && !strengthState.isEmpty) {
      sessionCompleteListener?.getStrengthState()?.putBundle(elementId!!, strengthState)
    }

    super.onSaveInstanceState(outState)
  }

  fun updateUnitLabels(unitType: UnitMeasurementSystem) {
    // With no context, e.g. after detaching, the labels are left unchanged.
    val metricColor = context?.getColor(R.color.weight_selector_active_unit) ?: return
    val imperialColor = context?.getColor(R.color.weight_selector_inactive_unit) ?: return

    // The active colour always goes to the label of the chosen system, the inactive one to the
    // other.
    val metric = when (unitType) {
      UnitMeasurementSystem.Metric -> metricColor
      UnitMeasurementSystem.Imperial -> imperialColor
    }

    val imperial = when (unitType) {
      UnitMeasurementSystem.Metric -> imperialColor
      UnitMeasurementSystem.Imperial -> metricColor
    }

    val unit = when (unitType) {
      UnitMeasurementSystem.Metric -> R.string.session_strength_kg
      UnitMeasurementSystem.Imperial -> R.string.session_strength_lbs
    }

    val weightUnit = getString(unit)

    getBinding().metricLabel.setTextColor(metric)
    getBinding().imperialLabel.setTextColor(imperial)
    getBinding().inputTitle.text = weightUnit.replaceFirstChar { it.titlecase(Locale.ROOT) }
    // The switch is checked exactly when imperial units are in use.
    getBinding().unitSwitch.isChecked = unitType == UnitMeasurementSystem.Imperial
  }

  fun setTextTint(editText: EditText, isChanged: Boolean) {
    // Accent means the value differs from its default or was typed; black means default. Only the
    // background tint changes, and nothing happens without a context.
    val color = if (isChanged) {
      context?.getColor(R.color.colorPrimaryAccent)
    } else {
      context?.getColor(R.color.black)
    }

    if (color == null) {
      return
    }

    val csl = ColorStateList.valueOf(color)
    ViewCompat.setBackgroundTintList(editText, csl)
  }

  // 0-2 restore reps, rpe or weight to their defaults; 3-5 take them from the typed text
  fun updateFieldValue(editText: EditText, valueIndex: Int) {
    // The text is parsed first and then replaced by the stored value, so unparsable text is
    // cleared: index 3 with "abc" sets reps to null, empties the field and still tints it as
    // edited.
    val input = editText.text.toString()

    when (valueIndex) {
      0 -> reps = defaultReps
      1 -> rpe = defaultRpe
      2 -> weight = null
      3 -> reps = input.toIntOrNull()
      4 -> rpe = input.toIntOrNull()
      5 -> weight = input.toDoubleOrNull()
    }

    val inputText = when (valueIndex) {
      0 -> if (reps != null) reps.toString() else null
      1 -> if (rpe != null) rpe.toString() else null
      // A weight of zero or below is shown as an empty field; index 2 always empties it.
      2 -> weight?.let {
        if (it > 0) it.toString() else null
      }
      3 -> if (reps != null) reps.toString() else null
      4 -> if (rpe != null) rpe.toString() else null
      5 -> weight?.let {
        if (it > 0) it.toString() else null
      }
      else -> null
    }

    editText.setText(inputText)

    // An index outside 0 to 5 changes no property, empties the field and gives the default tint.
    val isEdited = when (valueIndex) {
      3 -> true
      4 -> true
      5 -> true
      else -> false
    }

    setTextTint(editText, isEdited)
  }

  fun showInputState(displayNormal: Boolean, showWeightToggle: Boolean) {
    // When displayNormal is false, only the divider is hidden and the switcher keeps its child;
    // INVISIBLE keeps the unit toggle's space in the layout, GONE frees the divider's.
    if (displayNormal) {
      getBinding().unitViewSwitcher.displayedChild = 0
      getBinding().unitLayout.visibility = if (showWeightToggle) View.VISIBLE else View.INVISIBLE
      getBinding().dividerView.visibility = View.VISIBLE
    } else {
      getBinding().dividerView.visibility = View.GONE
    }
  }

  fun resetFields() {
    // Clearing focus calls each field's focus-change listener with the focus lost.
    hideKeyboard()
    getBinding().unitViewSwitcher.displayedChild = 1
    clearEditFocus(getBinding().inputEditText)
    clearEditFocus(getBinding().secondaryEditText)
    clearEditFocus(getBinding().notesEditText)
  }

  fun clearEditFocus(editText: EditText) {
    if (editText.isFocused) {
      editText.clearFocus()
    }
  }

}
