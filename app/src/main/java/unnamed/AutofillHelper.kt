/*
 * Thin wrappers over Android autofill APIs: three functions forward hints, a virtual child's
 * autofill ID and the autofill type to a ViewStructure, while extensions expose AutofillValue type
 * checks, its text value and a structure's nullable autofill ID.
 */
package unnamed

import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue

object AutofillHelper {
    fun addAutofillHints(structure: ViewStructure, hints: Array<String>) {
        structure.setAutofillHints(hints)
    }

    fun setAutofillId(virtual: ViewStructure, parent: AutofillId, virtualId: Int) {
        virtual.setAutofillId(parent, virtualId)
    }

    fun setAutofillType(structure: ViewStructure, type: Int) {
        structure.setAutofillType(type)
    }

    fun AutofillValue.isDate(): Boolean = this.isDate

    fun AutofillValue.isText(): Boolean = this.isText

    fun AutofillValue.isList(): Boolean = this.isList

    fun AutofillValue.isToggle(): Boolean = this.isToggle

    fun AutofillValue.getTextValue(): CharSequence = this.textValue

    fun ViewStructure.getAutofillId(): AutofillId? = this.autofillId
}
