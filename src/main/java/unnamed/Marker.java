/*
 * Empty class that implements Handler3 and adds no fields or methods.
 */
package unnamed;

public class Marker implements Handler3 {}
