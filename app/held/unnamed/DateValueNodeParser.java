/*
 * Plugs date parsing into the segmentation parser, so a key's raw input becomes a date value node
 * under the library's default rules.
 */
package unnamed;

import com.wonderpush.sdk.segmentation.parser.ASTValueNode;
import com.wonderpush.sdk.segmentation.parser.ASTValueNodeParser;
import com.wonderpush.sdk.segmentation.parser.BadInputError;
import com.wonderpush.sdk.segmentation.parser.DefaultValueNodeParser;
import com.wonderpush.sdk.segmentation.parser.ParsingContext;

public final class DateValueNodeParser implements ASTValueNodeParser {

    @Override
    public final ASTValueNode parseValue(ParsingContext parsingContext, String key, Object input) throws BadInputError {
        // Delegates entirely, and any BadInputError from the default date parser reaches the
        // caller unchanged.
        return DefaultValueNodeParser.parseDate(parsingContext, key, input);
    }
}
