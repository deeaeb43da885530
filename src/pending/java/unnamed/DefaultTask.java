/*
 * Package-private subclass of FallbackHolder that adds no members of its own.
 */
package unnamed;

class DefaultTask extends FallbackHolder {

}
