package unnamed;

/** Interface for classes which transform one object into another. */
public interface Transformer<Param1T, ReturnT>
{
   /**
    * Transforms the object passed as the first parameter.
    * @param variable Parameter variable to be transformed.
    * @return The result of the transformation.
    */
   ReturnT apply(Param1T variable);
}
