/*
 * Declares one operation, request, which takes a long count n.
 */
package unnamed;

public interface Subscription {
    void request(long n);
}
