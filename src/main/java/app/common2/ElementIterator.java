/*
 * Iterator over several kinds of source, chosen by kind. Kinds 0 to 3 wrap byte, int, long and
 * short arrays and box each element in a wrapper object; kind 4 walks a ViewGroup's children, kind
 * 5 a descriptor's array, kind 6 an ItemList, and any other kind a Map. position is the shared
 * cursor that hasNext compares and next moves. Only the ViewGroup kind supports remove, which
 * deletes the child returned last.
 */
package app.common2;

import android.view.View;
import android.view.ViewGroup;

import app.descriptors.GeneratedDescriptor;
import app.items.ItemList;
import kotlin.jvm.internal.markers.KMappedMarker;
import app.persistent.KeyMarker;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ElementIterator implements Iterator, KMappedMarker {

    /**
     * Selects the source type; data must be of the matching type, or the casts throw
     * ClassCastException.
     */
    public final int kind;
    public final Object data;

    /**
     * Cursor into the source; it counts up from 0 for every kind except 5, where it counts down to
     * 0.
     */
    public int position;
    /**
     * position starts at 0, so iteration begins with the first element.
     */
    public ElementIterator(int i, Object obj) {
        kind = i;
        data = obj;
    }

    public ElementIterator(GeneratedDescriptor descriptor) {
        kind = 5;
        data = descriptor;
        // Starts the countdown at descriptor.c. For example, with c = 3, next reads e[0], e[1] and
        // e[2] as position falls from 3 to 2 to 1, and hasNext turns false at 0.
        position = descriptor.c;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                return this.position < ((byte[]) this.data).length;
            case 1:
                return this.position < ((int[]) this.data).length;
            case 2:
                return this.position < ((long[]) this.data).length;
            case 3:
                return this.position < ((short[]) this.data).length;
            case 4:
                // Reads the child count on every call, so children added or removed during
                // iteration change the bound.
                return this.position < ((ViewGroup) this.data).getChildCount();
            case 5:
                return this.position > 0;
            case 6:
                return this.position < ((ItemList) this.data).getCount();
            default:
                // The Map kind compares the cursor with the map's current size.
                return this.position < ((Map) this.data).size();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (kind) {
            case 0: {
                int i = position;
                byte[] bytes = (byte[]) data;
                if (i < bytes.length) {
                    position = i + 1;
                    byte value = bytes[i];
                    // Each primitive kind boxes the value in its own wrapper type, not in a
                    // standard box.
                    return new Marker(value);
                }
                // Past the end, the exception message is the current position.
                throw new NoSuchElementException(String.valueOf(position));
            }
            case 1: {
                int i = position;
                int[] ints = (int[]) data;
                if (i < ints.length) {
                    position = i + 1;
                    int value = ints[i];
                    return new Functions(value);
                }
                throw new NoSuchElementException(String.valueOf(position));
            }
            case 2: {
                int i = position;
                long[] longs = (long[]) data;
                if (i < longs.length) {
                    position = i + 1;
                    long value = longs[i];
                    return new MfaLoadDevicesFailedState(value);
                }
                throw new NoSuchElementException(String.valueOf(position));
            }
            case 3: {
                int i = position;
                short[] shorts = (short[]) data;
                if (i < shorts.length) {
                    position = i + 1;
                    short value = shorts[i];
                    return new GrokConfigSource(value);
                }
                throw new NoSuchElementException(String.valueOf(position));
            }
            case 4: {
                // Advances before fetching, so a failed fetch still moves the cursor; a null child
                // at index i raises IndexOutOfBoundsException.
                int i = position;
                position = i + 1;
                ViewGroup viewGroup = (ViewGroup) data;
                View childAt = viewGroup.getChildAt(i);
                if (childAt == null) {
                    throw new IndexOutOfBoundsException();
                }
                return childAt;
            }
            case 5: {
                GeneratedDescriptor descriptor = (GeneratedDescriptor) this.data;
                // Post-decrement keeps the old position in the local, so the index is c minus the
                // old position, and the array is walked from index 0 upward.
                int position = this.position--;
                int index = descriptor.c - position;
                return descriptor.e[index];
            }
            case 6: {
                int i = position;
                // There is no bounds check here; an out-of-range index is left to
                // ItemList.getItem.
                position = i + 1;
                ItemList items = (ItemList) data;
                return items.getItem(i);
            }
            default: {
                if (hasNext()) {
                    KeyMarker marker = KeyMarker.instance;
                    this.position++;
                    Object obj = ((Map) this.data).get(marker);
                    if (obj == null) {
                        StringBuilder sb = new StringBuilder("Hash code of an element (");
                        sb.append(marker);
                        sb.append(") has changed after it was added to the persistent set.");
                        throw new ConcurrentModificationException(sb.toString());
                    }
                    throw new ClassCastException();
                }
                // When the cursor is at or past the map size, this throws NoSuchElementException
                // with no message.
                throw new NoSuchElementException();
            }
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (kind) {
            case 0:
                // Every kind except 4 is read-only.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 2:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 3:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 4:
                ViewGroup viewGroup = (ViewGroup) this.data;
                // Steps the cursor back first so it points at the child next returned. For
                // example, after next returned child 2, position is 3; remove drops it to 2 and
                // removes index 2, and the former child 3 becomes index 2, which next reads at
                // once.
                this.position--;
                viewGroup.removeViewAt(this.position);
                return;
            case 5:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 6:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
