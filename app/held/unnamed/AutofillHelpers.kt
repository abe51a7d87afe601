package unnamed

import android.util.SparseArray
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillValue

/**
 * Goes through the autofill [values] for the virtual children of [autofillHelper].
 * Only text values are accepted; date, list and toggle values are not implemented.
 */
fun validateFillValues(
  autofillHelper: AutofillHelper2,
  values: SparseArray<AutofillValue>,
) {
  // This walks by position. keyAt gives the virtual child id, which is also the key into the
  // callbacks map.
  for (index in 0 until values.size()) {
    val id = values.keyAt(index)
    val autofillValue = values[id]
    // A value matching none of these kinds falls through and is skipped.
    when {
      AutofillHelper.isTextValue(autofillValue) -> {
        val text = AutofillHelper.getTextValue(autofillValue).toString()
        // The callback is looked up but not invoked.
        val callback = autofillHelper.autofillTree.callbacks[id]
      }

      AutofillHelper.isDateValue(autofillValue) -> {
        TODO("b/138604541: Add onFill() callback for date")
      }

      AutofillHelper.isListValue(autofillValue) -> {
        TODO("b/138604541: Add onFill() callback for list")
      }

      AutofillHelper.isToggleValue(autofillValue) -> {
        TODO(
          "b/138604541: " +
            " Add onFill() callback for toggle",
        )
      }
    }
  }
}

/**
 * Fills a [ViewStructure] to be used as a Virtual child of the App.
 */
fun populateStructure(
  autofillHelper: AutofillHelper2,
  structure: ViewStructure,
) {
  val autofillApiHelper = AutofillHelper

  // Add children
  var addChildIndex = ViewStructureCompatHelper
    .addChildCount(structure, autofillHelper.autofillTree.callbacks.size)

  for (entry in autofillHelper.autofillTree.callbacks.entries) {
    val virtualAutofillHelperId = entry.key
    val virtualAutofillHelper = entry.value
    val childStructure: ViewStructure? =
      ViewStructureCompatHelper.newChild(structure, addChildIndex)
    if (childStructure == null) {
      addChildIndex++
      continue
    }
    // The host structure must already have an autofill id; the !! throws otherwise.
    val parentAutofillId = autofillApiHelper.getAutofillId(
      structure,
    )!!

    // The child id pairs the parent id with the callback key. validateFillValues later receives
    // that same id as a key in values.
    autofillApiHelper.setAutofillId(
      childStructure,
      parentAutofillId,
      virtualAutofillHelperId,
    )
    ViewStructureCompatHelper.setId(
      childStructure,
      // This sets the view id value inside the View
      /* id = */
      virtualAutofillHelperId,
      /* packageName= */
      autofillHelper.view.context.packageName,
      /* typeName= */
      null,
      /* entryName= */
      null,
    )

    // Mark child's autofill type
    autofillApiHelper.setAutofillType(
      childStructure,
      View.AUTOFILL_TYPE_TEXT,
    )

    // The node offers nothing further to fill in, so move on to the next child index.
    checkNotNull(virtualAutofillHelper)
    addChildIndex++
  }
}
