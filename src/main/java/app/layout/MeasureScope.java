/*
 * Density scope that can subcompose content under a slot id and returns a list.
 */
package app.layout;

import androidx.compose.ui.unit.Density;
import java.util.List;

import kotlin.jvm.functions.Function2;

public interface MeasureScope extends Density {

    public List subcompose(Object slotId, Function2 content);
}
