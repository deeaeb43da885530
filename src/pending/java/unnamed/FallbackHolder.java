/*
 * Package-private subclass of BaseHolder that adds no members of its own.
 */
package unnamed;

class FallbackHolder extends BaseHolder {
}
