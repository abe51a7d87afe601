/*
 * Replaces a document's whole contents with the stored value, with field transform results merged
 * in. A local apply happens only when the precondition holds, and it marks the document as having
 * local mutations with no version. A remote apply always happens, takes the version from the write
 * outcome, and marks the mutation committed.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

/** Represents a Set transformation to a document. */
public final class SetMutation extends DocumentMutation {
    public final DocumentData value;

    public SetMutation(DocKey key, DocumentData value, WritePrecondition precondition, List<FieldOp> fieldTransforms) {
        super(key, precondition, fieldTransforms);
        this.value = value;
    }

    public final DocumentData getValue() {
        return this.value;
    }

    @Override
    public final MaskedFields applyLocal(MutableDoc document, MaskedFields fields, WriteTime localWriteTime) {
        validateDocument(document);

        if (!this.precondition.isValidFor(document)) {
            // A failed precondition returns the incoming mask unchanged and leaves the document
            // untouched.
            return fields;
        }

        HashMap transformResults = localTransformResults(localWriteTime, document);
        DocumentData newData = new DocumentData(this.value.rawValue());
        // Transform results are set over the stored value's fields, so a transformed field takes
        // its computed value instead of the stored one.
        newData.setAll(transformResults);
        document.markFound(document.version, newData);
        // markFound receives the old version first, and only then are the state and version
        // overwritten. The document therefore ends with HAS_LOCAL_MUTATIONS and VersionStamp.NONE.
        document.state = MutableDoc.State.HAS_LOCAL_MUTATIONS;
        document.version = VersionStamp.NONE;
        // Returns null after applying, as getMask also does for this mutation.
        return null;
    }

    @Override
    public final void applyRemote(MutableDoc document, WriteOutcome mutationResult) {
        validateDocument(document);

        DocumentData newData = new DocumentData(this.value.rawValue());
        newData.setAll(serverTransformResults(document, mutationResult.transformResults));
        // Unlike applyLocal, this path checks no precondition, and the version comes from the
        // server result.
        document.markFound(mutationResult.version, newData);
        document.state = MutableDoc.State.HAS_COMMITTED_MUTATIONS;
    }

    @Override
    public final MaskedFields getMask() {
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SetMutation that = (SetMutation) o;
        // Field transforms take part in equality but not in hashCode. Equal objects still hash
        // alike, because hashCode uses only parts that equals also compares.
        return (sameBase(that)) && value.equals(that.value) && this.fieldTransforms.equals(that.fieldTransforms);
    }

    @Override
    public final int hashCode() {
        int result = baseHashCode();
        result = 31 * result + value.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "SetMutation{" + baseToString() + ", value=" + value + "}";
    }
}
