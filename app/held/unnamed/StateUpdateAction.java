/*
 * Submit handler for a validated input: it runs the validator on the current text, publishes the
 * result, starts a ValidationTask on the view model's scope when the result is Invalid, then
 * updates the screen controller and calls onDone, in that order.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdateAction implements Function0<Unit> {
    public final ValidationViewModel viewModel;

    public final ScreenController controller;

    public final Function0 onDone;

    public StateUpdateAction(ValidationViewModel viewModel, ScreenController controller, Function0 onDone) {
        this.viewModel = viewModel;
        this.controller = controller;
        this.onDone = onDone;
    }

    @Override
    public final Unit invoke() {
        ValidationViewModel viewModel = this.viewModel;
        ValidationResult result = viewModel.validator.validate((String) viewModel.input.getValue());
        viewModel.validationState.setValue(result);
        if (((ValidationResult) viewModel.validationState.getValue()) instanceof ValidationResult.Invalid) {
            // The task is told to submit only when the view model is enabled and the checked value
            // is true; a null checked value throws while unboxing.
            boolean shouldSubmit = viewModel.enabled && (Boolean) viewModel.checked.getValue();
            ValidationTask task = new ValidationTask(viewModel, shouldSubmit, null);
            CoroutineSupport.startAsyncWithDefaults(viewModel.scope, null, null, task, 3);
        }
        ScreenController controller = this.controller;
        controller.update(true);
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
