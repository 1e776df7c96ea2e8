/*
 * Turns a list of measurables and packed long constraints into Measurements.
 */
package app.richtext;

import java.util.ArrayList;

public interface TableMeasurer {
    Measurements measure(ArrayList measurables, long constraints);
}
