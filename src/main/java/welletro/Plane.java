/*
 * Declares Plane, an empty class with no fields or methods.
 */
package welletro;

public class Plane {
}
