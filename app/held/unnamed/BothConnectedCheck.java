/*
 * Returns true only when the form's first and second results both currently hold
 * ValidationResult.Valid. A null value fails the instanceof test and so counts as not valid.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BothConnectedCheck implements Function0 {
    public final LoginFormState formState;

    public BothConnectedCheck(LoginFormState formState) {
        this.formState = formState;
    }

    @Override
    public final Object invoke() {
        LoginFormState formState = this.formState;
        return Boolean.valueOf(((ValidationResult) formState.firstResult.getValue()) instanceof ValidationResult.Valid
                && ((ValidationResult) formState.secondResult.getValue()) instanceof ValidationResult.Valid);
    }
}
