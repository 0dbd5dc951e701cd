/*
 * Keeps keyed nodes in a circular doubly linked list. The header node has a null key and starts
 * out linked to itself, and nodesByKey maps each key to its node. toString walks from header.next
 * back round to the header and prints each key with the number of values it holds.
 */
package app.multimap;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class LinkedMultimap<K, V> {
    public final Node<K, V> header = new Node<K, V>(null);
    public final HashMap<K, Node<K, V>> nodesByKey;

    public static final class Node<K, V> {
        public final K key;
        public Node<K, V> next;
        public Node<K, V> prev;
        public ArrayList<V> values;

        public Node(Integer num) {
            this.key = (K) num;
            this.prev = this;
            this.next = this;
        }
    }

    public LinkedMultimap() {
        this.nodesByKey = new HashMap<>();
    }

    @Override
    public final String toString() {
        // With keys 1 holding three values and 2 holding no list, the result is "LinkedMultimap(
        // {1:3}, {2:0} )"; an empty list gives "LinkedMultimap(  )".
        StringBuilder sb = new StringBuilder("LinkedMultimap( ");
        Node<K, V> node = this.header.next;
        // The header node marks both ends of the circular list
        while (!Intrinsics.areEqual(node, this.header)) {
            sb.append('{');
            sb.append(node.key);
            sb.append(':');
            ArrayList<V> values = node.values;
            // A node whose values list was never created counts as zero values.
            sb.append(values == null ? 0 : values.size());
            sb.append('}');
            node = node.next;
            if (!Intrinsics.areEqual(node, this.header)) {
                sb.append(", ");
            }
        }
        sb.append(" )");
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder().apply(builderAction).toString()");
        return string;
    }
}
