/*
 * Stands in for a host type of a library part no registry here serves; AutoInitSettings' fifth
 * constructor takes it and reads nothing from it.
 */
package v2;

public interface Host {
}
