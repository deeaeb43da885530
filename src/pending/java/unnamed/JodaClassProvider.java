/*
 * Reports one class from the Joda-Time package as its target and gives out a shared instance.
 */
package unnamed;

class JodaClassProvider extends AbstractClassProvider implements ClassProvider {

    /**
     * Shared instance, though the protected constructor still lets subclasses create more.
     */
    static final JodaClassProvider INSTANCE = new JodaClassProvider();

    protected JodaClassProvider() {}

    @Override public Class<?> getTargetClass() {
        // The class literal is resolved when this line first runs, so Joda-Time must be on the
        // classpath then.
        return org.joda.time.u6bbu166fu12aeu3db1u4297u3cb8u368eu4154u2170u40d1u3cafu1243u1e87u1509ud9fu2c32u2d50u2d11ua21u3a03u37b1u11e1u3429u395u4354u1222u1bdeu1f3bu40cau3865u47cu7f4u3f77u16a8u3a6au3895ucb3u10d0u37b8u130fu1343u3c92u1751u142du114cu413cu3b97u1277u1d2.class;
    }

}
