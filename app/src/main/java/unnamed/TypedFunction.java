/*
 * Two-argument function whose behavior depends on the type fixed at construction. Type 0 converts
 * an Integer to sp with the given SizeConverter. Every other type casts its string and match id
 * arguments, then returns Unit.
 */
package unnamed;

import com.nornera.mobile.kmm.core.common.model.match.MatchUuid;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TypedFunction implements Function2
{

    public final int type;

    public TypedFunction(int type)
    {
        this.type = type;
    }

    @Override
    public final Object invoke(Object p0, Object p1)
    {
        switch (this.type)
        {
            case 0:
            {
                // An argument of the wrong type fails here with a ClassCastException.
                return ((SizeConverter) p0).toSp((Integer) p1);
            }

            default:
            {
                String text = (String) p0;
                MatchUuid matchUuid = (MatchUuid) p1;
                return Unit.INSTANCE;
            }
        }
    }
}
