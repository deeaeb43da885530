/*
 * Singleton Firebase component factory that builds each requested component by passing the
 * container to ComponentHolder2.resolveComponent.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class ComponentRegistrar implements ComponentFactory {

    private static final ComponentRegistrar INSTANCE = new ComponentRegistrar();

    /**
     * A private constructor keeps INSTANCE the only instance, and getInstance hands it out.
     */
    private ComponentRegistrar() {

    }

    public static ComponentFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create(ComponentContainer component) {
        return ComponentHolder2.resolveComponent(component);
    }
}
