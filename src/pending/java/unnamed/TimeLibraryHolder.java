/*
 * Singleton Converter that reports one fixed Joda-Time class as its target class.
 */
package unnamed;

class TimeLibraryHolder extends Converter implements ClassProvider {
	/**
	 * Shared instance, because the protected constructor limits creation to this package and
	 * subclasses.
	 */
	static final TimeLibraryHolder INSTANCE = new TimeLibraryHolder();

	protected TimeLibraryHolder() {}

	@Override
	public Class<?> getTargetClass() {
		return org.joda.time.u35c4u42a9u30a6uc87u1e8cu39a8u3966u42ddu3524u3089u3cf3u377fu3bf5u3e43u303cu3667u2c5bu852u1d9bu1fc6u537u1f89u9bdu3adu210au3960u2d5au3c73u15d5u347bu7b1u3c89u2115u42d4u30bdu3722u1ea2u397eu15b4u986u30b1u1f96u17d7u437bu38c5u3a7.class;
	}
}
