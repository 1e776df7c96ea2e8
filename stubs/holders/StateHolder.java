/*
 * Stands in for a state holder type of a library part no registry here serves; AutoInitSettings'
 * fifth constructor takes it and reads nothing from it.
 */
package holders;

public interface StateHolder {
}
