package unnamed;

/**
 * A ClassResolver resolves a class to a lookup result.
 */
public interface ClassResolver {

    /**
     * Resolves the given class.
     *
     * @param aClass the class to resolve
     * @return the lookup result for the class
     */
    public ClassLookupResult resolve(Class<?> aClass);
}
