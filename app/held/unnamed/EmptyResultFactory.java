package unnamed;

import kotlin.jvm.functions.Function2;

public final class EmptyResultFactory implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        EventContext bind = (EventContext) obj;
        FactoryContext it = (FactoryContext) obj2;
        return new LengthClassifier();
    }
}
