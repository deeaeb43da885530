/*
 * Contract for publishing typed events and receiving error-bearing event callbacks.
 */
package unnamed;

import java.util.List;

public interface EventDispatcher {
	<T> void publish(T event, ValueProvider<T> provider);

	void onEvent(Item eventName, int errorCode, List<Item> errors, Item detailsJSON);
}
