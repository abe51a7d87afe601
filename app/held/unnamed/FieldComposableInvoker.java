/*
 * Holds every argument of a CommentSheet call so Compose can replay it. When invoked with a
 * Composer, it calls CommentSheet with the stored values in the same order the constructor
 * received them. The Integer argument is only unboxed. Two flag words travel along: changed gets
 * its lowest bit forced on before updateChangedFlags, and changedFlags goes through
 * updateChangedFlags as is.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FieldComposableInvoker
    implements Function2
{

    public final BottomSheetController shape;
    public final boolean selectable;
    public final Function2 content;
    public final int changedFlags;
    public final String helperText;
    public final androidx.compose.ui.focus.e focusProperties;
    public final boolean singleLine;
    public final boolean focusable;
    public final boolean error;
    public final CommentFieldColors colors;
    public final String label;
    public final boolean visible;
    public final String placeholder;
    public final boolean expanded;
    public final ListState trailingIcons;
    public final int changed;
    public final ListState leadingIcons;
    public final boolean enabled;
    public final boolean readOnly;

    public final CommentState state;
    public final boolean interactive;

    /**
     * Every parameter is stored one to one; changed and changedFlags are the caller's flag words,
     * which are converted again at invoke time.
     */
    public FieldComposableInvoker(CommentState state, boolean enabled, boolean readOnly, boolean singleLine,
        ListState leadingIcons, ListState trailingIcons, String label, String placeholder, boolean error, String helperText,
        boolean visible, boolean selectable, boolean focusable, boolean expanded,
        boolean interactive, androidx.compose.ui.focus.e focusProperties, Function2 content, BottomSheetController shape,
        CommentFieldColors colors, int changed, int changedFlags)
    {
        this.state = state;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.leadingIcons = leadingIcons;
        this.trailingIcons = trailingIcons;
        this.label = label;
        this.placeholder = placeholder;
        this.error = error;
        this.helperText = helperText;
        this.visible = visible;
        this.selectable = selectable;
        this.focusable = focusable;
        this.expanded = expanded;
        this.interactive = interactive;
        this.focusProperties = focusProperties;
        this.content = content;
        this.shape = shape;
        this.colors = colors;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
	public final Object invoke(Object obj, Object obj1) {
       Composer composer = (Composer) obj;
       ((Integer) obj1).intValue();
       // The argument order must match CommentSheet's parameter list exactly. Many booleans sit
       // next to each other, so swapping two of them would still compile but pass the wrong flags.
       CommentSheetKt.CommentSheet(state, enabled, readOnly, singleLine, leadingIcons, trailingIcons, label, placeholder, error, helperText, visible, selectable, focusable, expanded, interactive, focusProperties, content, shape, colors,
                composer, ComposeUtils.updateChangedFlags(changed | 1), ComposeUtils.updateChangedFlags(changedFlags));
       return Unit.INSTANCE;
    }
	
}
